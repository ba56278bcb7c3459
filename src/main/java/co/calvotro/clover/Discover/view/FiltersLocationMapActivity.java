package co.calvotro.clover.Discover.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.LocationHelper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map picker for a custom location (the location filter and the profile's location). The location
 * comes in the extras and goes back under the same extra once the map's centre resolved to a place.
 */
public class FiltersLocationMapActivity extends BaseSessionActivity implements OnMapReadyCallback {
    private GoogleMap map;
    private TextView titleView;
    private View subtitleView;
    int textColor;
    int resolvedTextColor;
    /**
     * This is set while a place lookup is pending. It blocks further lookups until cleared through
     * setLocationReported.
     */
    private boolean locationReported = false;
    /**
     * This is true only once the server named the place at the current centre. Save is ignored
     * until then.
     */
    boolean locationResolved = false;
    AppLocation appLocation;
    private String locationKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_filters_location_map);
        // The caller's extra key is kept as it came, so the result goes back under the same key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With several AppLocation extras, the last one the key set yields wins. With none,
            // locationKey stays null.
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof AppLocation) {
                    locationKey = key;
                    appLocation = (AppLocation) extras.get(key);
                }
            }
        }
        if (appLocation == null) {
            // Without a passed location, a blank one is used and filled in from the map.
            appLocation = new AppLocation();
        }
        // The title is drawn in textColor, or in resolvedTextColor once a place is resolved.
        textColor = ContextCompat.getColor(this, R.color.text_red);
        resolvedTextColor = ContextCompat.getColor(this, R.color.text_black);
        titleView = findViewById(R.id.tv_marker);
        subtitleView = findViewById(R.id.view_marker);
        ImageButton closeButton = findViewById(R.id.ib_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLocation();
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void saveLocation() {
        if (!locationResolved) {
            return;
        }
        Intent data = new Intent();
        // When the caller passed no location extra, the result carries none, though it still
        // reports RESULT_OK.
        if (locationKey != null) {
            data.putExtra(locationKey, appLocation);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // The labels hide while the map moves, since they describe the previous centre.
                titleView.setVisibility(View.INVISIBLE);
                subtitleView.setVisibility(View.INVISIBLE);
            }
        });
        map.setOnCameraIdleListener(new FiltersLocationMapActivity$7(this));
        double unset = LocationHelper.getDefaultCoordinate();
        // Both coordinates must be above LocationHelper's default coordinate to count as set.
        // Otherwise only the zoom changes and the camera keeps its starting point.
        if (appLocation.getLatitude() > unset && appLocation.getLongitude() > unset) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(appLocation.getLatitude(), appLocation.getLongitude()), 15f));
        } else {
            map.moveCamera(CameraUpdateFactory.zoomTo(15f));
        }
    }

    /** Asks the server for the place at the map's centre; one request at a time. */
    private void onCameraMoved(double latitude, double longitude) {
        if (locationReported) {
            return;
        }
        locationReported = true;
        // Save waits until this new centre has been resolved.
        locationResolved = false;
        appLocation.setLatitude(latitude);
        appLocation.setLongitude(longitude);
        // The centre is stored before the lookup, so the answer's place is paired with these
        // coordinates.
        new CloverAPI(this).getLocationDetails(latitude, longitude, new FiltersLocationMapActivity$11(this));
    }

    static Context getContext(FiltersLocationMapActivity activity) {
        return activity;
    }

    static GoogleMap getMap(FiltersLocationMapActivity activity) {
        return activity.map;
    }

    static TextView getTitleView(FiltersLocationMapActivity activity) {
        return activity.titleView;
    }

    static View getSubtitleView(FiltersLocationMapActivity activity) {
        return activity.subtitleView;
    }

    static int getTextColor(FiltersLocationMapActivity activity) {
        return activity.textColor;
    }

    static void onCameraMoved(FiltersLocationMapActivity activity, double latitude, double longitude) {
        activity.onCameraMoved(latitude, longitude);
    }

    static void setLocationReported(FiltersLocationMapActivity activity, boolean reported) {
        activity.locationReported = reported;
    }
}
