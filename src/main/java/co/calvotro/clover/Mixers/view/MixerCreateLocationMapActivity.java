/*
 * Lets the user choose a place by panning a map. Each time the camera stops, the server resolves
 * the centre point to a CloverLocation and a label is shown in a bubble; confirm stores the last
 * resolved location in Global.getInstance().mixerLocation. Startup runs onCreate, then
 * getMapAsync, then onMapReady; location permission follows, and then requestLocation places the
 * camera at a last known fix, a single provider update or an IP-based position. The fields
 * lastLocation, selectedLocation and lastMapMoveTime are shared between these callbacks;
 * lastMapMoveTime lets a lookup result be dropped when the map was touched after that lookup
 * started. When the server marks a result as not dependable, a background thread also
 * reverse-geocodes the point on the device and posts both results to "location/report".
 */
package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.CustomViews.CustomMapFragment.MapStateListener;
import co.calvotro.clover.CustomViews.CustomMapFragment.TouchableMapFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.CallbackWithTimeStamp;
import co.calvotro.clover.ModelClasses.CloverLocation;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LocationMethods;
import co.calvotro.clover.Utilities.LocationMethods$2;
import co.calvotro.clover.Utilities.Utilities;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The activity is also the LocationListener it registers with LocationManager; it is used for a
 * single position update.
 */
public class MixerCreateLocationMapActivity extends BaseSessionActivity implements OnMapReadyCallback, LocationListener {

    GoogleMap googleMap;

    /**
     * These three flags are written by getBestProvider and requestLocation.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean providerFound = false;
    LocationManager locationManager;
    /**
     * Holds the camera's starting point. It can be filled by a provider's last known location, by
     * the IP lookup, or by onLocationChanged.
     */
    Location lastLocation;

    ImageButton closeButton;
    TextView confirmButton;
    TextView locationLabel;
    RelativeLayout bubbleContainer;

    TouchableMapFragment mapFragment;

    private int blackTextColor;
    private int redTextColor;

    /**
     * Because the field is final and set from a constant, it can serve as a case label in
     * onRequestPermissionsResult.
     */
    final int permissionRequestCode = 1234;
    /**
     * Stays null until the first fresh server lookup succeeds, and until then the confirm button
     * does nothing.
     */
    CloverLocation selectedLocation = null;


    /**
     * The time of the last touch on the map, in milliseconds; a lookup counts only if it started
     * after this value.
     */
    long lastMapMoveTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(recoverAppNow())
            return;
        setContentView(R.layout.activity_filter_location_map);
        // FLAG_SECURE blocks screenshots and hides the window's content in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);


        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        blackTextColor = ContextCompat.getColor(MixerCreateLocationMapActivity.this, R.color.text_black);
        redTextColor = ContextCompat.getColor(MixerCreateLocationMapActivity.this, R.color.text_red);


        closeButton = findViewById(R.id.close_button);
        confirmButton = findViewById(R.id.confirm_button);
        locationLabel = findViewById(R.id.location_found);

        bubbleContainer = findViewById(R.id.bubble_text_container);
        // The bubble stays hidden until a lookup result arrives.
        bubbleContainer.setVisibility(View.GONE);


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(selectedLocation != null) {


                    Global.getInstance().mixerLocation = selectedLocation;
                    finish();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout's google_map fragment must be a TouchableMapFragment, or this cast throws
        // ClassCastException.
        mapFragment = (TouchableMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        mapFragment.getMapAsync(MixerCreateLocationMapActivity.this);
    }

    /**
     * Without fine location permission on Android M and later, the location steps wait for
     * onRequestPermissionsResult. The camera listener is attached in either case, so panning works
     * before a position is known.
     */
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(MixerCreateLocationMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }
        else
        {
            this.googleMap.setMyLocationEnabled(true);
            requestLocation();
            // getLastKnownLocation can fill lastLocation synchronously. If it does not, the camera
            // is moved later from onLocationChanged or from the IP callback.
            if(lastLocation != null)
            {
                moveCameraToLastLocation();
            }

        }


        new MapStateListener(googleMap, mapFragment, MixerCreateLocationMapActivity.this)
        {
            @Override
            public void onTouchDown() {
                // responses requested before this moment are outdated
                lastMapMoveTime = System.currentTimeMillis();
            }

            @Override
            public void onCameraMoveStarted() {

                // The fade-out runs only while the bubble is visible, so repeated camera moves do
                // not replay it on a view that is already hidden.
                if(bubbleContainer.getVisibility() == View.VISIBLE)
                {
                    fadeOutView(bubbleContainer);
                }
            }

            @Override
            public void onCameraIdle() {

                // The target is copied into finals when the camera goes idle, so the callbacks
                // that run later label and store the point this lookup was made for.
                final double latitude =  googleMap.getCameraPosition().target.latitude;
                final double longitude = googleMap.getCameraPosition().target.longitude;

                // The comparison is strict. Example: a touch at t=1000 and an idle lookup starting
                // at t=1500 give 1500 > 1000, so the result is shown; if the user touches again at
                // t=1600 before the reply arrives, 1500 > 1600 fails and the reply is dropped.
                final CallbackWithTimeStamp cb = new CallbackWithTimeStamp()
                {
                    @Override
                    public void onTimedResponse(Object responseObj, long oldTime)
                    {
                        if(oldTime > lastMapMoveTime)
                        {
                            if(responseObj != null)
                            {
                                CloverLocation location = (CloverLocation)responseObj;
                                location.setLatLng(latitude, longitude);
                                selectedLocation = location;

                                fadeInView(bubbleContainer);

                                String label;
                                String city = location.getCity();
                                String state = location.getState();
                                String country = location.getCountry();

                                // The label is the city alone, city plus state, or city plus
                                // country when there is no state; for example city "Lyon", an
                                // empty state and country "France" give "Lyon, France". Without a
                                // city the text reads "Could not locate city" in black, yet the
                                // location is still selected.
                                if(city != null && !city.trim().isEmpty())
                                {
                                    label = city;

                                    if(state != null && !state.trim().isEmpty())
                                        label += ", " + state;
                                    else if(country != null && !country.trim().isEmpty())
                                        label += ", " + country;
                                }
                                else
                                    label = "Could not locate city";

                                locationLabel.setText(label);
                                locationLabel.setTextColor(blackTextColor);
                            }
                            else
                            {
                                // On a failed lookup the message turns red and selectedLocation
                                // keeps its earlier value, so confirm can still store the previous
                                // place.
                                fadeInView(bubbleContainer);
                                locationLabel.setText("Could not locate city");
                                locationLabel.setTextColor(redTextColor);
                            }
                        }
                    }
                };

                // The timestamp is taken before the request is sent, so the staleness check is
                // measured from when the lookup began, not from when it finished.
                final long timeBeforeCall = System.currentTimeMillis();


                // Only the camera target's coordinates are sent; the reply is split by
                // ApiResponse.handleMapResponse into the onSuccess and onError paths below.
                new CloverAPI(MixerCreateLocationMapActivity.this).getLocation(latitude, longitude, new ApiAskCallback() {
                    @Override
                    public void onResponse(String response) {

                        ApiResponse.handleMapResponse(MixerCreateLocationMapActivity.this, response, new ApiResponseCallback() {
                            @Override
                            public void onSuccess(Object responseObject) {

                                // The success payload is used as a string-keyed map, which feeds
                                // both the CloverLocation constructor and the report built below.
                                Map<String, Object> responseMap = (Map<String, Object>) responseObject;

                                CloverLocation currLocation = new CloverLocation(responseMap);
                                currLocation.setLatLng(latitude, longitude);

                                cb.onTimedResponse(currLocation, timeBeforeCall);




                                // if the server's location isn't dependable,
                                // look it up with the device geocoder
                                // and report both results to the server
                                if(!currLocation.getDependable())
                                {
                                    // The device Geocoder blocks while it looks up the address, so
                                    // this lookup and report run on their own thread and not on
                                    // the UI thread.
                                    Thread dataMapper = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Geocoder geocoder;
                                            List<Address> addresses;
                                            geocoder = new Geocoder(MixerCreateLocationMapActivity.this, Locale.getDefault());

                                            try
                                            {
                                                // At most one address is requested. When the list is
                                                // empty, nothing is reported.
                                                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                                if(addresses.size() > 0) {


                                                    CloverApiBaseClient cApiClient = new CloverAPI(MixerCreateLocationMapActivity.this);
                                                    Double lat = latitude;
                                                    Double lng = longitude;
                                                    String glLocaleCountryText = addresses.get(0).getCountryName();
                                                    String glAdministrativeAreaText = addresses.get(0).getAdminArea();
                                                    String glLocalityText = addresses.get(0).getLocality();
                                                    String glSubLocalityText = addresses.get(0).getSubLocality();

                                                    ApiAskCallback apiCallback = new ApiAskCallback() {
                                                        @Override
                                                        public void onResponse(String rawResponse) {
                                                            // the response is ignored
                                                        }
                                                    };

                                                    // Because a TreeMap is used, the top-level body keys
                                                    // are kept in sorted order.
                                                    Map<String, Object> bodyParams = new TreeMap<>();
                                                    bodyParams.put("lat", lat);
                                                    bodyParams.put("lng", lng);

                                                    Map<String, Object> serverMap = new HashMap();

                                                    // When responseMap is null, "server_data" is sent as
                                                    // an empty map.
                                                    if(responseMap != null)
                                                    {
                                                        String s_country = Utilities.asString(responseMap.get("country"));
                                                        String s_placeId = Utilities.asString(responseMap.get("place_id"));
                                                        String s_state = Utilities.asString(responseMap.get("state"));
                                                        String s_city = Utilities.asString(responseMap.get("city"));

                                                        serverMap.put("server_country", s_country);
                                                        serverMap.put("server_place_id", s_placeId);
                                                        serverMap.put("server_state", s_state);
                                                        serverMap.put("server_city", s_city);
                                                    }

                                                    bodyParams.put("server_data", serverMap);



                                                    Map<String, Object> googleGeocoderData = new HashMap<>();
                                                    googleGeocoderData.put("gl_country", glLocaleCountryText);
                                                    googleGeocoderData.put("gl_administrativeArea", glAdministrativeAreaText);
                                                    googleGeocoderData.put("gl_locality", glLocalityText);
                                                    googleGeocoderData.put("gl_subLocality", glSubLocalityText);

                                                    bodyParams.put("data", googleGeocoderData);
                                                    bodyParams.put("device_language", Locale.getDefault().getLanguage());


                                                    // The report is sent without waiting for it, and its
                                                    // response is discarded by apiCallback.
                                                    cApiClient.sendRequest("location/report", "POST", "User", bodyParams, apiCallback);
                                                }
                                            }
                                            catch(Exception ex)
                                            {
                                                // This catch covers failures in the geocoder lookup
                                                // and in building or sending the report. Nothing is
                                                // shown to the user.
                                                BugReport.logError(ex);
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                    dataMapper.start();
                                }

                            }

                            @Override
                            public void onError(Object errorDescription, int errorCode, String minimumVersion) {

                                // Errors go through the same time check with a null result, so a
                                // fresh failure shows the red message and a stale one is ignored.
                                cb.onTimedResponse(null, timeBeforeCall);

                            }
                        });


                    }
                });


            }
        };

    }



    /**
     * If permission is granted, the same steps as onMapReady run. If it is denied, or grantResults
     * is empty because the dialog was interrupted, the screen closes.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                    requestLocation();
                    if (lastLocation != null)
                        moveCameraToLastLocation();
                } else
                    finish();
                return;
            }
        }
    }

    public void fadeInView(View view)
    {
        Animation inAnimation = AnimationUtils.loadAnimation(MixerCreateLocationMapActivity.this, R.anim.controller_fade_in);
        // The view is made visible before the animation starts, so the fade-in can be seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(inAnimation);
    }

    /**
     * The view is set to GONE only when the animation ends, so it stays visible while it fades.
     */
    public void fadeOutView(final View view)
    {
        Animation outAnimation = AnimationUtils.loadAnimation(MixerCreateLocationMapActivity.this, R.anim.controller_fade_out);
        outAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

        view.startAnimation(outAnimation);
    }

    /**
     * If LocationMethods.isLocationEnabled() returns false, the position comes from an IP lookup.
     * Otherwise it comes from the preferred enabled provider: first its last known fix, then a
     * single live update.
     */
    private void requestLocation() {
        if (!LocationMethods.isLocationEnabled()) {




            LocationMethods locationGetter = new LocationMethods(MixerCreateLocationMapActivity.this);
            BaseParamCallback cb = new BaseParamCallback() {
                @Override
                public final void onResult(Object latLngObj) {

                    // A null LatLng from the IP lookup is ignored, and the camera stays where it
                    // is.
                    LatLng latLng = (LatLng) latLngObj;

                    if (latLng != null)
                    {
                        // The "ip_location" provider string only labels the Location;
                        // moveCameraToLastLocation reads just its latitude and longitude.
                        Location loc = new Location("ip_location");
                        loc.setLatitude(latLng.latitude);
                        loc.setLongitude(latLng.longitude);

                        lastLocation = loc;
                        moveCameraToLastLocation();
                    }
                }
            };
            CloverAPI cApiClient = new CloverAPI(locationGetter.context);
            // The IP lookup's result is passed through LocationMethods$2 to cb above.
            cApiClient.getIpLocation(0, new LocationMethods$2(locationGetter, cb));
        }
        else
        {
            try
            {
                String providerName = getBestProvider();
                if(providerName != null)
                {
                    providerFound = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && ContextCompat.checkSelfPermission(MixerCreateLocationMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(MixerCreateLocationMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                    }



                    // getLastKnownLocation can return null when the provider has no cached fix.
                    lastLocation = locationManager.getLastKnownLocation(providerName);
                }

                if(lastLocation == null)
                {
                    // A minimum time and distance of 0 ask for updates as soon as the provider has
                    // them. onLocationChanged unregisters after the first one.
                    locationManager.requestLocationUpdates(providerName, 0, 0, MixerCreateLocationMapActivity.this);
                }
            }
            catch (Exception ex)
            {
                // Failures here are logged, for example a SecurityException when location
                // permission is missing, and the camera stays where it is.
                ex.printStackTrace();
                BugReport.logError(ex);
            }
        }
    }

    /**
     * The network provider is preferred over GPS. For example, when both are enabled this returns
     * NETWORK_PROVIDER; when neither is enabled it returns null, and requestLocation then skips
     * getLastKnownLocation.
     */
    private String getBestProvider()
    {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if(networkEnabled)
            return LocationManager.NETWORK_PROVIDER;
        else if(gpsEnabled)
            return LocationManager.GPS_PROVIDER;
        else
            return null;

    }

    /**
     * lastLocation and googleMap must both be set before this runs. The camera jumps without
     * animation to zoom level 13.
     */
    private void moveCameraToLastLocation()
    {
        LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13);
        googleMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        // After the first fix is applied, updates are removed, so later fixes do not pull the
        // camera away from where the user has panned.
        moveCameraToLastLocation();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(MixerCreateLocationMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(MixerCreateLocationMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
        }
        locationManager.removeUpdates(MixerCreateLocationMapActivity.this);
    }

    /**
     * These three provider callbacks are required by LocationListener and do nothing here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


}
