/*
 * Lets the user pick a location by panning a map under a fixed center marker, then saves it as the
 * user's set location. Once the map is ready, the camera moves to the saved set location, the last
 * known location or just zoom 15. Each time the camera stops, the center point is sent to the
 * server for a place lookup, and the result replaces the location field and labels the marker.
 * Only one lookup runs at a time, and idle events that arrive meanwhile are folded into one
 * follow-up lookup. Save posts the location to the server, copies it into the session user, flags
 * the discover and dates screens for refresh and finishes with RESULT_OK; close and back show the
 * discard dialog instead.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.CustomViews.CustomMapFragment.TouchableMapFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.ModelClasses.Filters;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.LocationHelper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registered as the map's ready callback in onCreate, and all map listeners are installed in
 * onMapReady.
 */
public class LocationConfirmPromptMapActivity extends BaseSessionActivity implements OnMapReadyCallback {
    private ImageButton closeButton;
    private TextView saveText;
    /**
     * Label and container drawn over the map's center. They are hidden while the camera moves and
     * shown again with lookup results or the zoom prompt.
     */
    TextView markerText;
    private ImageView markerImageView;
    View markerView;
    GoogleMap googleMap;
    private TouchableMapFragment mapFragment;
    /**
     * The location that Save sends. It starts as the intent extra or an empty AppLocation and is
     * replaced by each successful lookup.
     */
    AppLocation location;
    /**
     * True from the start of a lookup request until its response arrives. While it is set, idle
     * events only raise idlePending.
     */
    boolean isUpdating = false;
    /**
     * Guards the start of the reverse-geocode report thread for inactive locations.
     */
    boolean isGeocoding = false;
    /**
     * Records that the camera settled again while a lookup was in flight, so one more lookup runs
     * for the newest position after the response.
     */
    boolean idlePending = false;
    /**
     * Marker text colors, resolved once in onCreate: red for prompts and a missing city, black for
     * a found city.
     */
    int redColor;
    int blackColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app must be recovered, the method stops here, before any view or map setup, so
        // none of the fields below are set.
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_filters_location_map);

        // Keeps this screen out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Without an extra, an empty AppLocation is used, so Save never reads a null location even
        // before any lookup has succeeded.
        location = getIntent().getParcelableExtra("data_intent");
        if (location == null) {
            location = new AppLocation();
        }
        blackColor = ContextCompat.getColor(this, R.color.text_black);
        redColor = ContextCompat.getColor(this, R.color.text_red);
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        saveText = (TextView) findViewById(R.id.tv_save);
        markerText = (TextView) findViewById(R.id.tv_marker);
        markerView = findViewById(R.id.view_marker);
        markerImageView = (ImageView) findViewById(R.id.iv_marker);
        mapFragment = (TouchableMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);

        closeButton.setOnClickListener(onClickListener);
        saveText.setOnClickListener(onClickListener);
        // onMapReady is called later with the map, and the listeners and first camera move happen
        // there.
        mapFragment.getMapAsync(this);
    }

    /**
     * Method gets called by OnClickListener, handles the action for specific click
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_close:
                    GlobalDialogs.getInstance().showDiscardChangesDialog(LocationConfirmPromptMapActivity.this);
                    break;
                case R.id.tv_save:
                    // First update server
                    AbstractMap<String, Object> params = new TreeMap<>();
                    params.put("location_auto_update", 0);
                    params.put("set_location_city", location.getCity());
                    params.put("set_location_state", location.getState());
                    params.put("set_location_country", location.getCountry());
                    params.put("set_location_state_code", location.getState_code());
                    params.put("set_lat", location.getLat());
                    params.put("set_lng", location.getLng());
                    params.put("force_location_update", 2);

                    CloverAPI cloverAPI = new CloverAPI(LocationConfirmPromptMapActivity.this);
                    // The request is sent with no callback, so the screen neither waits for nor
                    // reacts to the server's answer before finishing.
                    cloverAPI.sendRequest("profile/update/a", "POST", "User", params, null);

                    // then update local session
                    SessionHelper.getUser().setLocation_auto_update(0);
                    // The session user gets the same values as the request, so other screens see
                    // the new set location at once.
                    SessionHelper.getUser().setSet_location_city(location.getCity());
                    SessionHelper.getUser().setSet_location_state(location.getState());
                    SessionHelper.getUser().setSet_location_country(location.getCountry());
                    SessionHelper.getUser().setSet_location_state_code(location.getState_code());
                    SessionHelper.getUser().setSet_lat(location.getLat());
                    SessionHelper.getUser().setSet_lng(location.getLng());

                    // Makes the discover and dates screens reload with the new location.
                    Filters.setShouldRefreshDiscover(true);
                    Filters.setShouldRefreshDates(true);

                    // RESULT_OK tells the caller that a new location was saved.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };


    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Enabling the my-location layer throws SecurityException without location permission. The
        // map then keeps working without that layer.
        try {
            this.googleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // Hides the label while panning so an old city name is not left over a new spot.
                markerText.setVisibility(View.INVISIBLE);
                markerView.setVisibility(View.INVISIBLE);
            }
        });

        this.googleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override
            public void onCameraMoveCanceled() {
            }
        });

        this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Below zoom 10 no lookup is made. For example, at zoom 9.5 the marker only shows
                // the red prompt and isUpdating stays unchanged.
                if (googleMap.getCameraPosition().zoom < 10) {
                    markerText.setVisibility(View.VISIBLE);
                    markerView.setVisibility(View.VISIBLE);
                    markerText.setText("Please zoom to location...");
                    markerText.setTextColor(redColor);
                    return;
                }
                // isUpdating lets only one lookup run at a time; an idle event during a pending
                // request is remembered and a new lookup starts once the pending one returns.
                if (!isUpdating) {
                    isUpdating = true;

                    // The target is captured now because the camera may move again before the
                    // response. onSuccess stores these values, not the server's coordinates.
                    final double targetLat = googleMap.getCameraPosition().target.latitude;
                    final double targetLng = googleMap.getCameraPosition().target.longitude;

                    CloverAPI cloverAPI = new CloverAPI(LocationConfirmPromptMapActivity.this);
                    cloverAPI.getLocation(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude, new ApiAskCallback() {
                        @Override
                        public void onResponse(String response) {
                            // Once the activity is finishing, the response is dropped without
                            // touching any view.
                            if (isFinishing()) {
                                return;
                            }
                            // Cleared before the result is handled so the follow-up onCameraIdle
                            // call below can start a new request.
                            isUpdating = false;

                            ApiResponse.handleContextJsonResponse(LocationConfirmPromptMapActivity.this, response, new ApiResponseCallback() {
                                @Override
                                public void onError(Object data, int errorCode, String errorMessage) {
                                    // On error the marker reappears with whatever text it last
                                    // had.
                                    markerText.setVisibility(View.VISIBLE);
                                    markerView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    JSONObject jsonResponse = (JSONObject) data;
                                    double tmpLat = targetLat;
                                    double tmpLng = targetLng;
                                    // The parsed location replaces the field that Save reads, and
                                    // its lat and lng are then overwritten with the requested
                                    // target.
                                    location = new AppLocation(jsonResponse);
                                    location.setLatitude(tmpLat);
                                    location.setLongitude(tmpLng);

                                    // Country code is set to the country value, so formatLocation
                                    // below receives that same value as its country code.
                                    location.setCountry_code(location.getCountry());

                                    // For a location the server reports as inactive, a report is
                                    // built from the server's place id, city, state and country.
                                    if (!location.isActive()) {
                                        final Map<String, String> extraParams = new HashMap<>();
                                        extraParams.put("server_place_id", location.getPlaceId());
                                        extraParams.put("server_city", location.getCity());
                                        extraParams.put("server_state", location.getState());
                                        extraParams.put("server_country", location.getCountry());

                                        if (!isGeocoding) {
                                            isGeocoding = true;
                                            final double latitude = location.getLat();
                                            final double longitude = location.getLng();
                                            // Geocoder.getFromLocation blocks on a lookup, so it
                                            // runs on a new thread. The server report is sent from
                                            // there and its response is ignored.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        isGeocoding = false;

                                                        Geocoder geo = new Geocoder(LocationConfirmPromptMapActivity.this, Locale.getDefault());
                                                        List<Address> addresses = geo.getFromLocation(latitude, longitude, 1);
                                                        // Only the first address is used, and with no
                                                        // address no report is sent. Any exception is
                                                        // printed and passed to BugReport.
                                                        if (addresses.size() > 0) {
                                                            Address address = addresses.get(0);
                                                            Map<String, String> extraParamsGeolocation = new HashMap<>();

                                                            extraParamsGeolocation.put("gl_country", address.getCountryName());
                                                            extraParamsGeolocation.put("gl_administrativeArea", address.getAdminArea());
                                                            extraParamsGeolocation.put("gl_locality", address.getLocality());
                                                            extraParamsGeolocation.put("gl_subLocality", address.getSubLocality());

                                                            CloverAPI cloverAPI = new CloverAPI(LocationConfirmPromptMapActivity.this);
                                                            cloverAPI.reportLocation(latitude, longitude, extraParams, extraParamsGeolocation, new ApiAskCallback() {
                                                                @Override
                                                                public void onResponse(String responseback) {
                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        BugReport.logError(e);
                                                    }
                                                }
                                            }).start();
                                        }
                                    }


                                    String cityText;
                                    // A null or blank city shows red text. Otherwise the city,
                                    // state code and country code are formatted into the label.
                                    if (location.getCity() == null || location.getCity().trim().isEmpty()) {
                                        cityText = "Could not locate city";
                                    } else {
                                        cityText = LocationHelper.formatLocation(location.getCity(), location.getState_code(), location.getCountry_code());
                                    }
                                    markerText.setVisibility(View.VISIBLE);
                                    markerView.setVisibility(View.VISIBLE);
                                    markerText.setText(cityText);
                                    if (location.getCity() == null || location.getCity().trim().isEmpty()) {
                                        // No city specified, display red
                                        markerText.setTextColor(redColor);
                                    } else {
                                        // Zoom is checked again because the user may have zoomed
                                        // out below 10 while the request was pending.
                                        if (googleMap.getCameraPosition().zoom < 10) {
                                            markerText.setText("Please zoom to location...");
                                            markerText.setTextColor(redColor);
                                        } else {
                                            markerText.setTextColor(blackColor);
                                        }
                                    }
                                }
                            });
                            // One follow-up lookup covers any number of idle events that came in
                            // while waiting. The marker is hidden and onCameraIdle reads the
                            // camera's current target.
                            if (idlePending) {
                                idlePending = false;
                                markerText.setVisibility(View.INVISIBLE);
                                markerView.setVisibility(View.INVISIBLE);
                                onCameraIdle();
                            }
                        }
                    });
                } else {
                    idlePending = true;
                }
            }
        });

        LocationHelper.getInstance();
        // Real coordinates are never below -180, so the -10000 check rejects only values at or
        // below it, which the code treats as unset. Moving the camera ends in an idle event, which
        // starts the first lookup.
        double lat = SessionHelper.getUser().getSet_lat();
        double lng = SessionHelper.getUser().getSet_lng();
        if (lat > -10000 && lng > -10000) {
            LatLng currentLocation = new LatLng(lat, lng);
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
        } else {
            lat = SessionHelper.getUser().getLocation_lat();
            lng = SessionHelper.getUser().getLocation_lng();
            if (lat > -10000 && lng > -10000) {
                LatLng currentLocation = new LatLng(lat, lng);
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
            } else {
                // With neither location set, only the zoom changes and the camera stays where the
                // map placed it.
                this.googleMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            }
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Play services are checked on each resume unless the app is being recovered.
        if (!shouldRecoverApp()) {
            checkGooglePlayServices();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK for request 9900 recreates the activity, which rebuilds the views and
        // requests the map again.
        if (requestCode == 9900) {
            if (resultCode == RESULT_OK) {
                recreate();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving, like the close button, and saves nothing.
        GlobalDialogs.getInstance().showDiscardChangesDialog(this);
    }
}
