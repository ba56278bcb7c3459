/*
 * Obtains a single location fix through the platform LocationManager and reports whether any
 * location provider is switched on. As a LocationListener it records each fix it receives, hands
 * it to the stored callback when one is set, then unregisters itself, so no further updates arrive
 * after the first fix. isLocationEnabled is static and reads the providers through the
 * application-wide context rather than through an instance.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Interfaces.BaseParamCallback;

@SuppressWarnings("unused")
public class LocationMethods implements LocationListener {
	private LocationManager locationManager;
	public Context context;
	/**
	 * Most recent fix; stays null until onLocationChanged runs.
	 */
	private Location lastLocation;
	private BaseParamCallback<Location> callback;

	public LocationMethods(Context c) {
		this.context = c;
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void onLocationChanged(Location location) {
		lastLocation = location;
		if(callback!=null){
			callback.onResult(lastLocation);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(CloverApp.getInstance().appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(CloverApp.getInstance().appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				// The permission result is not acted on; updates are removed either way.
			}
		}

		// Unregistering makes the listener one-shot: no more fixes reach this object until it is
		// registered again.
		locationManager.removeUpdates(this);
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	public void onProviderEnabled(String provider) {

	}

	public void onProviderDisabled(String provider) {

	}

	public static boolean isLocationEnabled(){
		LocationManager locationManager = (LocationManager) CloverApp.getInstance().appContext
				.getSystemService(Context.LOCATION_SERVICE);
		boolean locationServiceEnabled;
		try{
			boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// Either provider is enough, so network on and GPS off still counts as enabled.
			locationServiceEnabled = isNetworkEnabled || isGpsEnabled;
		}catch (Exception ex){
			ex.printStackTrace();
			BugReport.logError(ex);
			locationServiceEnabled = false;
		}
		return locationServiceEnabled;
	}
}
