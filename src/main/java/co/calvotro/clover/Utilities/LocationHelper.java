package co.calvotro.clover.Utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.Network.CloverAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Follows the device location for the home screen: while tracking, each new fix is kept, sent to
 * the server and handed to the callback. Without a fix the location comes from the IP address.
 * Coordinates that are not known are NO_COORDINATE.
 */
public class LocationHelper {
    /** The value of a coordinate that is not known. */
    private static final double NO_COORDINATE = -10000.0;
    /**
     * Asks the providers for updates no more than every 60 s and 100 m apart.
     */
    private static final long MIN_INTERVAL_MS = 60000L;
    private static final float MIN_DISTANCE_M = 100f;
    /**
     * The most recently constructed helper. It is cleared only by that helper's own release().
     */
    private static LocationHelper instance;
    /**
     * Shared by all helpers and kept after release(), so getLocation() still answers once tracking
     * stops.
     */
    private static Location lastLocation;

    private final Context context;
    private BaseParamCallback callback;
    private boolean tracking;
    private boolean loading;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Context context) {
        this.context = context;
        // A newer helper replaces any earlier one as the instance.
        instance = this;
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    /** The callback hears every new location (an android.location.Location). */
    public void setCallback(BaseParamCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void startTracking() {
        // A second call while tracking does nothing. Without fine or coarse permission nothing
        // starts, and the callback hears nothing.
        if (tracking || !hasLocationPermission(context)) {
            return;
        }
        LocationManager manager = manager(context);
        if (manager == null) {
            return;
        }
        // Set before the loop, so tracking is on even when no provider is enabled. In that case
        // the IP lookup below is the only source.
        tracking = true;
        for (String provider : providers(manager)) {
            Location known = manager.getLastKnownLocation(provider);
            // Keeps the newest last-known fix across providers and against the saved one, by fix
            // time.
            if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                lastLocation = known;
            }
            // Updates come on the main looper, so the listener and the callback run on the main
            // thread.
            manager.requestLocationUpdates(provider, MIN_INTERVAL_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper());
        }
        // A known fix is passed on at once rather than waiting for the first update. The IP lookup
        // runs only when no fix exists at all.
        if (lastLocation != null) {
            onLocation(lastLocation);
        } else {
            requestIpLocation();
        }
    }

    public void stopTracking() {
        if (!tracking) {
            return;
        }
        tracking = false;
        LocationManager manager = manager(context);
        if (manager != null) {
            // Removes this listener from every provider it was registered with.
            manager.removeUpdates(listener);
        }
    }

    public void release() {
        stopTracking();
        callback = null;
        // Clears the instance only if it is still this helper, so a newer one stays reachable.
        if (instance == this) {
            instance = null;
        }
    }

    private void onLocation(Location location) {
        // Saved before the callback runs, so getLocation() inside the callback already returns
        // this fix.
        lastLocation = location;
        if (callback != null) {
            callback.onResult(location);
        }
        // Every fix is sent to the server, including the cached one from startTracking.
        reportLocation(location, null);
    }

    /** Sends the location to the server; the callback hears when the server has answered. */
    private void reportLocation(Location location, BaseCallback done) {
        // isLoadingActive reads this flag through isLocationRequestActive.
        setLoading(this, true);
        new CloverAPI(context).reportLocation(location.getLatitude(), location.getLongitude(), null, null,
                new LocationHelper$6(this, done));
    }

    /** Asks the server where the IP address is; the answer becomes the location. */
    private void requestIpLocation() {
        setLoading(this, true);
        new CloverAPI(context).getIpLocation(0, new LocationHelper$5(this, new BaseParamCallback<Double[]>() {
            @Override
            public void onResult(Double[] coordinates) {
                // The IP answer is used only when both coordinates are known and no real fix has
                // arrived in the meantime. Unlike a device fix, it is not reported back to the
                // server.
                if (coordinates[0] != NO_COORDINATE && coordinates[1] != NO_COORDINATE && lastLocation == null) {
                    // The provider name "ip" marks the fix as coming from the IP lookup.
                    Location location = new Location("ip");
                    location.setLatitude(coordinates[0]);
                    location.setLongitude(coordinates[1]);
                    // Stamped with the current time, so a later startTracking keeps it over any
                    // last-known fix older than now.
                    location.setTime(System.currentTimeMillis());
                    lastLocation = location;
                    if (callback != null) {
                        callback.onResult(location);
                    }
                }
            }
        }));
    }

    static void setLoading(LocationHelper helper, boolean loading) {
        helper.loading = loading;
    }

    static Context getContext(LocationHelper helper) {
        return helper.context;
    }

    /** The coordinates to use when the server gave none: the last fix, else unknown. */
    static Double[] getFallbackResult(LocationHelper helper) {
        if (lastLocation != null) {
            // A new array on each call, so callers may change it.
            return new Double[]{lastLocation.getLatitude(), lastLocation.getLongitude()};
        }
        return new Double[]{NO_COORDINATE, NO_COORDINATE};
    }

    /** The last known location, or null. */
    public static Location getLocation() {
        return lastLocation;
    }

    public static boolean isAvailable() {
        return lastLocation != null;
    }

    /** Whether a location is being looked up or sent right now. */
    public static boolean isLocationRequestActive(Context context) {
        // Reports only the current instance's flag.
        return instance != null && instance.loading;
    }

    public static double defaultCoordinate() {
        return NO_COORDINATE;
    }

    public static double getDefaultCoordinate() {
        return NO_COORDINATE;
    }

    public static double fallbackValue() {
        return NO_COORDINATE;
    }

    private static LocationManager manager(Context context) {
        // A null context falls back to the app's context.
        Context c = context != null ? context : CloverApp.getInstance().getContext();
        return (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> providers(LocationManager manager) {
        List<String> enabled = new ArrayList<>();
        // GPS is checked first, then network. A provider counts only if the device has it and it
        // is switched on.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    /** Whether location services are on. */
    public static boolean isLocationEnabled() {
        LocationManager manager = manager(null);
        // Location is on when GPS or network is on. Other providers are not considered.
        return manager != null && !providers(manager).isEmpty();
    }

    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may and can read the location. */
    public static boolean hasLocation(Context context) {
        return hasLocationPermission(context) && isLocationEnabled();
    }

    /** Distances are shown in miles in the United States, Liberia and Myanmar. */
    public static boolean usesMiles() {
        String country = Locale.getDefault().getCountry();
        // ISO country codes from the default locale. An empty country counts as metric.
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }

    public static boolean isMetric() {
        return !usesMiles();
    }

    /** Factor from the server's miles to the unit shown. */
    public static double getUnitFactor() {
        // 1 mile is 1.609344 km, e.g. 10 miles from the server is shown as 16.09 km.
        return usesMiles() ? 1.0 : 1.609344;
    }

    /** "City, ST" when there is a state code, else "City, Country"; empty parts are left out. */
    public static String formatLocation(String city, String state, String country) {
        // E.g. ("Springfield", "IL", "US") gives "Springfield, IL"; ("Lyon", "", "France") gives
        // "Lyon, France"; all empty gives "".
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(city)) {
            parts.add(city);
        }
        if (!TextUtils.isEmpty(state)) {
            parts.add(state);
        } else if (!TextUtils.isEmpty(country)) {
            parts.add(country);
        }
        return TextUtils.join(", ", parts);
    }

    public static String buildLocationName(String city, String state, String country) {
        return formatLocation(city, state, country);
    }

    public static String formatAddress(String address, String state, String country) {
        // The address takes the place of the city.
        return formatLocation(address, state, country);
    }
}
