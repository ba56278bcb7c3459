/*
 * Lets the user pan a Google map to choose a location, look it up on the server, and save it as
 * the location filter. onCreate reads an AppLocation from the intent, wires the close, save and
 * back actions, and asks for the map; onMapReady centres the camera and installs camera listeners.
 * Each time the camera settles at zoom 10 or more, updateLocation stores the centre in appLocation
 * and requests location details, guarded by the cancelled flag. Saving sends the fields to the
 * server, copies them into SessionHelper, raises the ControlCenter flag and finishes with
 * RESULT_OK. Request keys and marker text come from static decode helpers that find their methods
 * by reflection and keep them in ReflectionCache.methods.
 */
package co.calvotro.clover.Discover.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.CustomViews.CustomMapFragment.TouchableMapFragment;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import unnamed.CharDecoderState;
import unnamed.DecoderState;
import unnamed.LongDecoderState;
import unnamed.ReflectionCache;
import unnamed.ResourceWrapper;

/**
 * Registers itself as the map callback through getMapAsync in onCreate, so googleMap stays null
 * until onMapReady runs.
 */
public class LocationConfirmPromptMapActivity extends BaseSessionActivity implements OnMapReadyCallback {
    /**
     * Package-private so the idle listener and the getRedColor accessor can reach it; it colours
     * the zoom warning under the marker.
     */
    int redColor;
    /**
     * One-shot guard read by updateLocation: after the first request it is true, and later idle
     * events send nothing until something calls setCancelled(activity, false).
     */
    boolean cancelled = false;
    /**
     * Never null after onCreate, because a missing extra is replaced by an empty AppLocation.
     * updateLocation overwrites its coordinates, and the save path and the geocode runnable read
     * it.
     */
    private AppLocation appLocation;
    private GoogleMap googleMap;
    private Handler handler;
    private Runnable locationRunnable;
    /**
     * Keeps at most one geocode thread pending: scheduleLocationFetch sets it and returns early
     * while it is true, and the runnable clears it when it starts.
     */
    private boolean runnablePosted = false;
    private TouchableMapFragment mapFragment;

    private ImageButton closeButton;
    private AppCompatTextView saveText;
    private AppCompatTextView markerText;
    private View markerView;
    private AppCompatImageView markerIcon;
    private int blackColor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow() returns true, onCreate stops here, so no layout, listeners or map
        // request are set up on this instance.
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_filters_location_map);
        // FLAG_SECURE makes the window show blank in screenshots, screen recordings and the
        // recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // TextUtils.lastIndexOf returns -1 when the character is absent, so the offset passed
        // below is 1 + (-1) = 0. decodeString writes its result into os[0].
        char[] cs = {};
        int i = 1 + TextUtils.lastIndexOf("", '0');
        Object[] os = new Object[1];
        decodeString(cs, i, os);
        // The decoded, interned string is the extra name under which the caller put the
        // AppLocation parcelable.
        appLocation = getIntent().getParcelableExtra(((String) os[0]).intern());
        // The fallback means the save path and the runnable can call getters without a null check.
        if (appLocation == null) {
            appLocation = new AppLocation();
        }
        handler = new Handler();
        locationRunnable = new Runnable() {
            @Override
            public void run() {

                // Catches every Exception, including the IOException that Geocoder.getFromLocation
                // may throw, so a failed lookup never crashes the worker thread.
                try {
                    // Returns without clearing runnablePosted, so a closing activity does not
                    // schedule any further lookups.
                    if (isFinishing()) return;
                    // Cleared before the slow lookup so that a new fetch can be scheduled while
                    // this one is still running.
                    runnablePosted = false;
                    double latitude = appLocation.getLatitude();
                    double longitude = appLocation.getLongitude();

                    // Uses the device default locale, so the place names that come back depend on
                    // the user's language settings.
                    Geocoder gcd = new Geocoder(context, Locale.getDefault());
                    // Blocking reverse-geocode call that asks for at most one result for the
                    // stored coordinates.
                    List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);

                    // When no address is found, nothing is sent to the server.
                    if (addresses.size() > 0) {
                        // Holds the app's own country, state, city and area, each under a key
                        // decoded at runtime.
                        Map<String, String> clData = new HashMap<>();
                        byte[] bs = {};
                        // Each key comes from decodeChars, given an empty byte array and an offset
                        // computed from platform calls; the string arrives in the one-element
                        // array and is interned before use.
                        int i = 128 + TextUtils.lastIndexOf("", '0', 0, 0);
                        Object[] os = new Object[1];
                        decodeChars(null, null, bs, i, os);
                        clData.put(((String) os[0]).intern(), appLocation.getCountry());
                        byte[] bs1 = {};
                        int i1 = 126 + (int) (ViewConfiguration.getZoomControlsTimeout() >= 0 ? (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) : -1);
                        Object[] os1 = new Object[1];
                        decodeChars(null, null, bs1, i1, os1);
                        clData.put(((String) os1[0]).intern(), appLocation.getState());
                        byte[] bs2 = {};
                        int i2 = 127 + Color.red(0);
                        Object[] os2 = new Object[1];
                        decodeChars(null, null, bs2, i2, os2);
                        clData.put(((String) os2[0]).intern(), appLocation.getCity());
                        byte[] bs3 = {};
                        int i3 = 127 - (android.os.Process.myPid() >> 22);
                        Object[] os3 = new Object[1];
                        decodeChars(null, null, bs3, i3, os3);
                        clData.put(((String) os3[0]).intern(), appLocation.getArea());

                        // Only the first, best match is used; its country, admin area, locality
                        // and sub-locality fill the second map under their own decoded keys.
                        Address place = addresses.get(0);
                        // Values may be null when the geocoder has no such component for the
                        // address.
                        Map<String, String> trimmedAddress = new HashMap<>();
                        byte[] bs4 = {};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i4 = 127 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1));
                        Object[] os4 = new Object[1];
                        decodeChars(null, null, bs4, i4, os4);
                        trimmedAddress.put(((String) os4[0]).intern(), place.getCountryName());
                        byte[] bs5 = {};
                        int i5 = 127 + Gravity.getAbsoluteGravity(0, 0);
                        Object[] os5 = new Object[1];
                        decodeChars(null, null, bs5, i5, os5);
                        trimmedAddress.put(((String) os5[0]).intern(), place.getAdminArea());
                        byte[] bs6 = {};
                        int i6 = 127 + TextUtils.indexOf("", "", 0);
                        Object[] os6 = new Object[1];
                        decodeChars(null, null, bs6, i6, os6);
                        trimmedAddress.put(((String) os6[0]).intern(), place.getLocality());
                        byte[] bs7 = {};
                        int i7 = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] os7 = new Object[1];
                        decodeChars(null, null, bs7, i7, os7);
                        trimmedAddress.put(((String) os7[0]).intern(), place.getSubLocality());
                        // Sends the coordinates with both maps, so the server receives the stored
                        // values side by side with the geocoder's. The empty callback discards the
                        // response.
                        new CloverAPI(context).updateGeocodedLocation(latitude, longitude, clData, trimmedAddress, new ApiCallback() {
                            @Override
                            public void onResponse(String response) {
                            }
                        });
                    }
                } catch (Exception e) {
                    // Failures are printed and also passed to BugReport.report; nothing is
                    // retried.
                    e.printStackTrace();
                    BugReport.report(e);
                }

            }
        };

        // Both colours are resolved once here. The idle listener uses redColor, and blackColor is
        // reached through the getBlackColor accessor.
        blackColor = ContextCompat.getColor(this, R.color.text_black);
        redColor = ContextCompat.getColor(this, R.color.text_red);
        closeButton = findViewById(R.id.ib_close);
        saveText = findViewById(R.id.tv_save);
        markerText = findViewById(R.id.tv_marker);
        markerView = findViewById(R.id.view_marker);
        markerIcon = findViewById(R.id.iv_marker);
        // The cast requires the layout's google_map fragment to be a TouchableMapFragment; any
        // other fragment type throws ClassCastException.
        mapFragment = (TouchableMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);

        // Created enabled, so every back press goes to the discard dialog instead of closing the
        // screen directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmDiscard();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the dispatcher rather than calling finish, so the close button
                // shows the same discard confirmation as back.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLocationAndFinish();
            }
        });
        // The map loads asynchronously; camera setup and listeners wait for onMapReady.
        mapFragment.getMapAsync(this);
    }

    /**
     * Shows the shared discard dialog with this activity as its host; this method does not finish
     * the activity itself.
     */
    private void confirmDiscard() {
        GlobalDialogs.getInstance().showDiscardConfirm(this);
    }

    /**
     * Builds the request in a TreeMap, so entries are sent in key order whatever order they are
     * added in. It then mirrors the values into SessionHelper and finishes without waiting for the
     * server.
     */
    private void saveLocationAndFinish() {
        TreeMap<String, Object> clData = new TreeMap<>();
        char[] cs = {};
        // Calls super.getResources(), which skips the ResourceWrapper applied in this class's
        // getResources override. The offset comes from a code point of the resource string.
        String string = super.getResources().getString(R.string.exo_track_resolution);
        int length = string.substring(0, 4).codePointAt(1);
        int i = length - 49;
        Object[] os = new Object[1];
        decodeString(cs, i, os);
        // The first and last entries are the constants 0 and 2; the entries between carry the
        // AppLocation fields.
        clData.put(((String) os[0]).intern(), 0);
        char[] cs1 = {};
        String string1 = super.getResources().getString(R.string.exo_item_list);
        int length1 = string1.substring(0, 4).codePointAt(2);
        int i1 = length1 - 36;
        Object[] os1 = new Object[1];
        decodeString(cs1, i1, os1);
        clData.put(((String) os1[0]).intern(), appLocation.getState());
        char[] cs2 = {};
        // This offset depends on the app's targetSdkVersion, and the one at 230 depends on the
        // package name length, so changing either changes which key is decoded.
        int i2 = getApplicationInfo().targetSdkVersion - 33;
        Object[] os2 = new Object[1];
        decodeString(cs2, i2, os2);
        clData.put(((String) os2[0]).intern(), appLocation.getCity());
        char[] cs3 = {};
        int i3 = -1 - TextUtils.lastIndexOf("", '0');
        Object[] os3 = new Object[1];
        decodeString(cs3, i3, os3);
        clData.put(((String) os3[0]).intern(), appLocation.getArea());
        char[] cs4 = {};
        int i4 = getPackageName().length() - 16;
        Object[] os4 = new Object[1];
        decodeString(cs4, i4, os4);
        clData.put(((String) os4[0]).intern(), appLocation.getAddress());
        char[] cs5 = {};
        int i5 = 1 + TextUtils.indexOf("", '0', 0, 0);
        Object[] os5 = new Object[1];
        decodeString(cs5, i5, os5);
        clData.put(((String) os5[0]).intern(), appLocation.getLatitude());
        char[] cs6 = {};
        int i6 = getPackageName().length() - 16;
        Object[] os6 = new Object[1];
        decodeString(cs6, i6, os6);
        clData.put(((String) os6[0]).intern(), appLocation.getLongitude());
        char[] cs7 = {};
        Object[] os7 = new Object[1];
        decodeString(cs7, 0, os7);
        clData.put(((String) os7[0]).intern(), 2);
        CloverAPI cloverAPI = new CloverAPI(this);
        // A null callback means the result of the filter update is never checked here.
        cloverAPI.updateLocationFilters(clData, null);

        // Location type 0 is stored together with the chosen fields, so later reads from
        // SessionHelper match what was sent to the server.
        SessionHelper.getInstance().setLocationType(0);
        SessionHelper.getInstance().setState(appLocation.getState());
        SessionHelper.getInstance().setCity(appLocation.getCity());
        SessionHelper.getInstance().setArea(appLocation.getArea());
        SessionHelper.getInstance().setAddress(appLocation.getAddress());
        SessionHelper.getInstance().setLatitude(appLocation.getLatitude());
        SessionHelper.getInstance().setLongitude(appLocation.getLongitude());
        // Raises the shared location-changed flag on the ControlCenter singleton.
        ControlCenter.getInstance().setLocationChanged(true);

        // RESULT_OK is set before finish so the launching screen can tell a save from a discard.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Marks the session active on every resume unless isSessionExpired() reports that it has
     * already expired.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (!isSessionExpired()) {
            setSessionActive(true);
        }
    }

    /**
     * Starts the geocode runnable on a new Thread. A second call while one lookup is still pending
     * does nothing.
     */
    final void scheduleLocationFetch() {
        if (runnablePosted) return;
        runnablePosted = true;
        // Geocoder.getFromLocation does blocking network I/O, so the lookup runs off the main thread.
        new Thread(locationRunnable).start();
    }

    /**
     * Stores the map, installs the camera listeners and then centres the camera. The first valid
     * saved coordinates win over the device coordinates.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        try {
            // Throws SecurityException when location permission is missing. It is caught so the
            // map still works, just without the my-location layer.
            googleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides the marker label and view while the user drags, so stale text is not shown over a
        // moving map.
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                markerText.setVisibility(View.INVISIBLE);
                markerView.setVisibility(View.INVISIBLE);
            }
        });
        googleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override
            public void onCameraMoveCanceled() {

            }
        });
        // When the camera settles, a zoom of 10 or more requests details for the centre (for
        // example, 15 requests them), while a lower zoom such as 9.5 shows red warning text
        // instead.
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (googleMap.getCameraPosition().zoom >= 10) {
                    // The coordinates passed here are the same camera target that updateLocation
                    // also writes into appLocation.
                    updateLocation(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);
                } else {
                    markerText.setVisibility(View.VISIBLE);
                    markerView.setVisibility(View.VISIBLE);
                    Object[] os = new Object[1];
                    // The text is decoded from the idleChars table, and the decoded string is
                    // stored in os[0].
                    decodeIdleChars((char) (53442 - android.os.Process.getGidForName("")), 26 - TextUtils.getOffsetAfter("", 0), ExpandableListView.getPackedPositionGroup(0L), os);
                    markerText.setText(((String) os[0]).intern());
                    markerText.setTextColor(redColor);
                }

            }
        });
        // LocationHelper's default coordinate serves as the threshold, and both latitude and
        // longitude must be strictly above it before a stored position is used.
        double current_lat = LocationHelper.getDefaultCoordinate();
        double lat = SessionHelper.getInstance().getLatitude();
        double lng = SessionHelper.getInstance().getLongitude();

        // Tries the saved session location first and centres there at zoom 15.
        if (lat > current_lat && lng > current_lat) {
            LatLng latLng = new LatLng(lat, lng);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            return;
        }
        // Falls back to the device's current location as kept in SessionHelper.
        lat = SessionHelper.getInstance().getCurrentLatitude();
        lng = SessionHelper.getInstance().getCurrentLongitude();
        if (lat > current_lat && lng > current_lat) {
            LatLng latLng = new LatLng(lat, lng);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            return;
        }
        // With no usable coordinates, only the zoom changes and the camera target stays where the
        // map put it.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
    }

    /**
     * Copies the camera target into appLocation and asks the server for details on the given
     * coordinates. ActivityApiCallback gets this activity to handle the reply.
     */
    private void updateLocation(double lat, double lng) {

        // Without this guard, every camera idle at zoom 10 or more would send another request.
        if (this.cancelled) return;
        this.cancelled = true;
        appLocation.setLatitude(googleMap.getCameraPosition().target.latitude);
        appLocation.setLongitude(googleMap.getCameraPosition().target.longitude);
        CloverAPI cloverAPI = new CloverAPI(this);
        cloverAPI.getLocationDetails(Double.valueOf(lat), Double.valueOf(lng), new ActivityApiCallback(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9900 with RESULT_OK rebuilds the activity through recreate, which runs
        // onCreate and the map setup again. Any other result is ignored.
        if (requestCode == 9900) {
            if (resultCode == RESULT_OK) {
                this.recreate();
            }
        }

    }

    // Decodes the text shown under the marker when the map is zoomed out too far.
    private static void decodeIdleChars(char c, int length, int offset, Object[] strings) {
        // Two passes. The first turns each idleChars entry into a long through cached reflective
        // methods, mixing in its position, idleKey and c. The second narrows each long to a char.
        try {
            LongDecoderState state = new LongDecoderState();
            long[] longs = new long[length];
            state.index = 0;
            // state.index is not incremented in this loop; it depends on the invoked method moving
            // the shared state forward, or it would not end.
            while (state.index < length) {
                int index = state.index;
                char tableChar = idleChars[offset + state.index];
                long charValue;
                try {
                    Object[] args = {(int) tableChar};
                    // Each reflective Method is cached in ReflectionCache.methods under a fixed
                    // int id. Only the first call loads the class with ReflectionCache.loadClass
                    // and decodes the method name.
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(718 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) View.combineMeasuredStates(0, 0), Drawable.resolveOpacity(0, 0) + 42);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeIdleKey(b, b1, (byte) (b1 + 1), name);
                        method = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the cause, so callers see the exception the invoked method threw
                    // rather than InvocationTargetException.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.index;
                long seed = idleKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        int classId = 1539 - KeyEvent.keyCodeFromString("");
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeIdleKey(b, b1, (byte) (b1 & 0x35), name);
                        method = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored by the index captured before the call, because the call below changes
                // state.index.
                longs[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 1586,
                                (char) (48116 - android.os.Process.getGidForName("")),
                                (ViewConfiguration.getTouchSlop() >> 8) + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeIdleKey(b, b1, (byte) (b1 & 0x33), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] cs = new char[length];
            state.index = 0;
            while (state.index < length) {
                // The int cast comes before the char cast, so only the low 16 bits of each long
                // are kept.
                cs[state.index] = (char) (int) longs[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1586,
                                (char) (Color.green(0) + 48117), 1 - Color.alpha(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeIdleKey(b, b1, (byte) (b1 & 0x33), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result always has exactly length characters, one for each table entry read from
            // offset onward.
            strings[0] = new String(cs);
        } catch (Throwable undeclared) {
            // Rethrows checked throwables without declaring them, keeping the method signature
            // free of throws clauses.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a byte array of length 1 - 3 * lengthSeed. Each later byte is the previous one minus
     * the next idleKeyBytes entry. Every caller passes lengthSeed 0, so the length is 1 and the
     * loop returns before reading idleKeyBytes.
     */
    private static void decodeIdleKey(byte lengthSeed, short positionSeed, byte valueSeed, Object[] strings) {
        byte[] keyBytes = idleKeyBytes;
        int position = positionSeed + 4;
        int length = 1 - lengthSeed * 3;
        int value = 119 - valueSeed;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (keyBytes == null) {
            index = 0;
            // This branch runs only for a null table. idleKeyBytes is a non-null final array, so
            // the else branch is the one taken.
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor makes each char from one byte with the high byte 0, so
                // every char falls in the range 0 to 255.
                strings[0] = new String(result, 0);
                return;
            }
            index++;
            value = -keyBytes[position] + value;
        }
    }

    // Decodes the request keys used when reporting the geocoded location.
    private static void decodeChars(int[] ints, char[] chars, byte[] bytes, int offset, Object[] strings) {
        // Optionally remaps charDecoder through a reflective method, gets an int key from charKey,
        // and then builds the string in reverse: result[i] = table[source[len-1-i] ± offset] -
        // key.
        try {
            CharDecoderState state = new CharDecoderState();
            char[] table = charDecoder;
            // When the table is non-null, every char is replaced, and the new table is used only
            // for this call; the static charDecoder is left unchanged.
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i = 0; i < length; i++) {
                    char tableChar = table[i];
                    char decoded;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.methods.get(-1773083432);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 1995,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 28)).getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = decoded;
                }
                table = decodedTable;
            }
            int key;
            try {
                // charKey is turned into the subtracted key by a cached reflective call whose
                // method name comes from decodeRunnableKey.
                Object[] args = {charKey};
                Object method = ReflectionCache.methods.get(-1180936822);
                if (method == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 884,
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            42 - TextUtils.getCapsMode("", 0, 0));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 1);
                    Object[] name = new Object[1];
                    decodeRunnableKey(b, b1, (byte) (b1 - 1), name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1180936822, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Both flags start true, and nothing in this class changes them, so the byte path is
            // the one taken. Only this path adds the offset; the char and int paths subtract it.
            if (useByteTable) {
                state.length = bytes.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // Reads the source back to front, so the first result char comes from the last
                    // byte.
                    result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float length = PointF.length(0.0F, 0.0F);
                            float length1 = PointF.length(0.0F, 0.0F);
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass((complexToFraction > 0.0F
                                    ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1582,
                                    (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13367),
                                    1 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] name = new Object[1];
                            decodeRunnableKey(b, b1, b1, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                strings[0] = new String(result);
                return;
            }
            // Reached only when useByteTable is false; it indexes the table with chars and
            // subtracts the offset.
            if (useCharTable) {
                state.length = chars.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            int classId = TextUtils.getOffsetBefore("", 0) + 1582;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (13366
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    -android.os.Process.getGidForName(""));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] name = new Object[1];
                            decodeRunnableKey(b, b1, b1, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                strings[0] = new String(result);
                return;
            }
            // The final path, for int sources, advances the index directly rather than through a
            // reflective call.
            state.length = ints.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[ints[state.length - 1 - state.index] - offset] - key);
                state.index++;
            }
            strings[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of 1 - 3 * lengthSeed bytes. The first byte comes from valueSeed, and each
     * later byte adds the next runnableKeyBytes entry, read from position 4 - 3 * positionSeed
     * onward. Every caller passes lengthSeed 0, giving a single-byte result.
     */
    private static void decodeRunnableKey(int lengthSeed, short valueSeed, short positionSeed, Object[] strings) {
        byte[] keyBytes = runnableKeyBytes;
        int length = 1 - lengthSeed * 3;
        int value = 114 - valueSeed;
        int position = 4 - positionSeed * 3;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (keyBytes == null) {
            index = 0;
            // Used only for a null table; runnableKeyBytes is non-null, so this branch is skipped.
            value = last + position++;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                strings[0] = new String(result, 0);
                return;
            }
            byte delta = keyBytes[position];
            position++;
            index = next;
            value = delta + value;
        }
    }

    /**
     * Same scheme as decodeRunnableKey with different constants: the length is 4 * lengthSeed + 1
     * and the start position is 2 * positionSeed + 4. Both callers pass lengthSeed 0, so the
     * length is 1 and EMPTY_BYTES is never read.
     */
    private static void decodeLabel(int positionSeed, int lengthSeed, byte valueSeed, Object[] strings) {
        int value = valueSeed * 4 + 112;
        int position = positionSeed * 2 + 4;
        byte[] labelBytes = EMPTY_BYTES;
        int length = lengthSeed * 4 + 1;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (labelBytes == null) {
            position++;
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                strings[0] = new String(result, 0);
                return;
            }
            byte delta = labelBytes[position];
            position++;
            index = next;
            value = delta + value;
        }
    }

    /**
     * Unpacks cArr with a key derived from mixKey and offset i. The first four unpacked chars act
     * as a rolling XOR mask: chars[k] ^ chars[k % 4]. Each char from index 4 on is then passed,
     * with its position k - 4 and mixKey, to a reflective method.
     */
    private static void decodeString(char[] cArr, int i, Object[] objArr) {
        try {
            DecoderState state = new DecoderState();
            char[] chars = DecoderState.unpack(mixKey ^ 0x440c0a7f3e4f22c7L, cArr, i);
            // Starting at 4 leaves the mask chars untouched, so later iterations still XOR against
            // the original values.
            state.index = 4;
            while (state.index < chars.length) {
                // Position is relative to the payload, so the first decoded char gets position 0.
                state.position = state.index - 4;
                int index = state.index;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = mixKey;
                    args[1] = (long) state.position;
                    args[0] = (long) (chars[state.index] ^ chars[state.index % 4]);
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        int classId = android.os.Process.getGidForName("") + 1261;
                        char classKey = (char) (8618 - ExpandableListView.getPackedPositionGroup(0L));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        decodeLabel(b, b1, (byte) (b1 + 1), name);
                        method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        int classId = Gravity.getAbsoluteGravity(0, 0) + 803;
                        char classKey = (char) TextUtils.indexOf("", "");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        decodeLabel(b, b1, b1, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Skips the four mask chars, so the result is chars.length - 4 long. Fewer than four
            // unpacked chars would make the count negative and throw.
            objArr[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable passes through. The
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final byte[] EMPTY_BYTES = {};
    public static final int LABEL_SEED = 252;

    private static final byte[] runnableKeyBytes = {};
    private static final int runnableKeySeed = 236;
    /**
     * Selects the decodeChars source path; both start true, so the byte path runs.
     */
    private static boolean useByteTable = true;
    private static boolean useCharTable = true;
    /**
     * Lookup table for decodeChars; charKey is the raw value turned into the subtracted key.
     */
    private static char[] charDecoder = {};
    private static int charKey = 434479540;

    private static final byte[] idleKeyBytes = {};
    private static final int idleKeySeed = 212;
    /**
     * Source table for decodeIdleChars, read from the caller's offset; idleKey is the seed passed
     * to its per-char transform.
     */
    private static char[] idleChars = {};
    private static long idleKey = -451101498095421801L;

    /**
     * Counters that every accessor and getResources rewrite as (other + constant) % 128, so they
     * stay within 0 to 127. Nothing else in this class reads them.
     */
    static int opSeed = 1;
    static int opIndex = 0;
    /**
     * decodeString passes mixKey to each per-char call and derives its unpack key from mixKey XOR
     * a fixed constant.
     */
    private static long mixKey = 1216259534128146765L;

    /**
     * Returns the activity's context field. With opIndex 0, opSeed becomes (0 + 71) % 128 = 71,
     * and then opIndex becomes (71 + 123) % 128 = 66.
     */
    static Context getBaseContext(LocationConfirmPromptMapActivity activity) {
        opSeed = (opIndex + 71) % 128;
        Context activity1 = activity.context;
        opIndex = (opSeed + 123) % 128;
        return activity1;
    }

    /**
     * Reads the same context field as getBaseContext and changes opSeed twice; the second write
     * replaces the first.
     */
    static Context getAppContext(LocationConfirmPromptMapActivity activity) {
        opSeed = (opIndex + 121) % 128;
        Context activity1 = activity.context;
        opSeed = (opIndex + 9) % 128;
        return activity1;
    }

    static int getBlackColor(LocationConfirmPromptMapActivity activity) {
        opIndex = (opSeed + 43) % 128;
        int color = activity.blackColor;
        opIndex = (opSeed + 1) % 128;
        return color;
    }

    static AppLocation getAppLocation(LocationConfirmPromptMapActivity activity) {
        opSeed = (opIndex + 75) % 128;
        AppLocation location = activity.appLocation;
        opIndex = (opSeed + 1) % 128;
        return location;
    }

    /**
     * Lets code outside the instance reset the single-fetch guard that scheduleLocationFetch
     * checks.
     */
    static void setRunnablePosted(LocationConfirmPromptMapActivity activity, boolean b) {
        opSeed = (opIndex + 55) % 128;
        activity.runnablePosted = b;
        opIndex = (opSeed + 51) % 128;
    }

    static View getMarkerView(LocationConfirmPromptMapActivity activity) {
        opIndex = (opSeed + 57) % 128;
        View view = activity.markerView;
        opIndex = (opSeed + 23) % 128;
        return view;
    }

    /**
     * Replaces the AppLocation that saving and geocoding later read, so a reply handler can
     * install a fully populated location.
     */
    static void setAppLocation(LocationConfirmPromptMapActivity activity, AppLocation appLocation1) {
        opIndex = (opSeed + 27) % 128;
        activity.appLocation = appLocation1;
        opIndex = (opSeed + 7) % 128;
    }

    /**
     * Static entry point for other classes, because the instance method is private.
     */
    static void saveLocationAndFinish(LocationConfirmPromptMapActivity activity) {
        opSeed = (opIndex + 95) % 128;
        activity.saveLocationAndFinish();
        opSeed = (opIndex + 37) % 128;
    }

    static int getRedColor(LocationConfirmPromptMapActivity activity) {
        opSeed = (opIndex + 99) % 128;
        int color = activity.redColor;
        opSeed = (opIndex + 75) % 128;
        return color;
    }

    /**
     * Setting false lets the next qualifying camera idle send another details request from
     * updateLocation.
     */
    static void setCancelled(LocationConfirmPromptMapActivity activity, boolean cancelled) {
        opIndex = (opSeed + 67) % 128;
        activity.cancelled = cancelled;
        opSeed = (opIndex + 73) % 128;
    }

    /**
     * Changes only opIndex before returning the map, which is null until onMapReady has run.
     */
    static GoogleMap getGoogleMap(LocationConfirmPromptMapActivity activity) {
        opIndex = (opSeed + 41) % 128;
        return activity.googleMap;
    }

    static void updateLocation(LocationConfirmPromptMapActivity activity, double lat, double lng) {
        opSeed = (opIndex + 47) % 128;
        activity.updateLocation(lat, lng);
        opSeed = (opIndex + 35) % 128;
    }

    static AppCompatTextView getMarkerText(LocationConfirmPromptMapActivity activity) {
        opIndex = (opSeed + 23) % 128;
        AppCompatTextView textView = activity.markerText;
        opSeed = (opIndex + 3) % 128;
        return textView;
    }

    /**
     * Ignores lat, lng and map; the runnable reads its coordinates from appLocation instead.
     */
    static void scheduleLocationFetch(LocationConfirmPromptMapActivity activity, double lat, double lng, Map map) {
        opIndex = (opSeed + 73) % 128;
        activity.scheduleLocationFetch();
        opSeed = (opIndex + 77) % 128;
    }

    static void confirmDiscard(LocationConfirmPromptMapActivity activity) {
        opSeed = (opIndex + 53) % 128;
        activity.confirmDiscard();
        opIndex = (opSeed + 85) % 128;
    }

    /**
     * Wraps the base Resources in ResourceWrapper on every call, so all resource lookups through
     * this activity go through the wrapper, except the direct super.getResources() calls in
     * saveLocationAndFinish.
     */
    @Override
    public Resources getResources() {
        opIndex = (opSeed + 75) % 128;
        Resources resources = ResourceWrapper.wrap(super.getResources());
        opIndex = (opSeed + 73) % 128;
        return resources;
    }


}
