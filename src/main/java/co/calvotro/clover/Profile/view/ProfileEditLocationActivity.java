/*
 * Lets the user switch between a location that follows the device and a custom one picked on a
 * map, then saves the choice to the server and to SessionHelper. onCreate loads the saved location
 * twice: customLocation is the copy the screen edits, and originalLocation is the baseline it is
 * compared with. The toggle handler enables save when the two differ and the custom one has a
 * non-blank city and country. Back and close finish at once when nothing changed and ask to
 * discard otherwise. A successful save copies the fields into SessionHelper, returns RESULT_OK and
 * finishes. Keys, labels and intent actions come from decode helpers whose reflective workers are
 * resolved once and cached.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.view.FiltersLocationMapActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.ReflectionCache;
import unnamed.ResourceWrapper;
import unnamed.ShuffleState;
import unnamed.TableState;

/**
 * Screen controller built on BaseSessionActivity. The inherited recoverAppNow and shouldRecoverApp
 * decide, in onCreate, onPostResume and onRequestPermissionsResult, whether the rest of the setup
 * or refresh runs. Instance fields hold the bound views, the two AppLocation copies and the two
 * flags. Static fields hold the counters, masks and keys read by the decode helpers, plus the step
 * counters that every method advances.
 */
public class ProfileEditLocationActivity extends BaseSessionActivity {
    /**
     * Byte source that buildName adds from when it assembles a worker method name. Every call in
     * this class passes half 0, so each name is a single byte and this array is never indexed.
     */
    public static final byte[] EMPTY_BYTES = {};
    /**
     * decodeTable masks this with 3 to get the first argument it passes to buildName: 253 & 3 is
     * 1.
     */
    public static final int KEY_MASK;
    /**
     * Counters stepped by decodeTable and decodeKeyed. Each update adds an odd constant to one
     * counter and stores the result modulo 128 in the other, so both stay within 0..127.
     */
    private static int decodeIndexA;
    private static int decodeIndexB;
    /**
     * Step counters shared by all instance methods, the static accessors and the UI listeners.
     * Each update adds an odd constant to one counter, keeps the value modulo 128 in the other,
     * and takes a branch from the parity of the sum. They are static, so a second instance of this
     * screen steps the same values as the first.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Select which index array decodeTable reads. With typedMode set it reads the byte array and
     * adds offset. With only readMode set it reads the char array and subtracts offset. With
     * neither set it reads the int array. Only class initialization assigns these flags, so
     * decodeTable always takes the byte path.
     */
    private static boolean typedMode;
    private static boolean readMode;
    /**
     * Table that decodeTable indexes into. When it is non-null, each call first maps its entries
     * through a reflective worker into a fresh local array and reads from that. This static itself
     * is never replaced, so the mapping is repeated on every call.
     */
    private static char[] charTable;
    /**
     * Argument for the reflective call in decodeTable that yields shift, the amount subtracted
     * from every looked-up table char.
     */
    private static int intKey;
    /**
     * XORed with a fixed constant, then XORed into every intermediate long in decodeKeyed before
     * that long is narrowed to a char.
     */
    private static long longKey;
    /**
     * Shows toggle_on while the location follows the device and toggle_off while a custom location
     * is in use.
     */
    private AppCompatImageView toggleImage;
    /**
     * Shows the formatted current city, region and country after a decoded prefix. It is hidden
     * when that text is blank or when auto update is off.
     */
    private TextView locationCurrentText;
    private TextView locationCustomText;
    /**
     * The location being edited. It starts as a copy of the saved values and is replaced by the
     * picker's result. updateLocationViews rewrites its type: 1 while following the device, 0 for
     * a custom location. Every save and every enable check reads from it.
     */
    private AppLocation customLocation;
    private TextView recommendText;
    /**
     * Baseline built at the same time as customLocation but as a separate object, so setType calls
     * on customLocation never change it. Equality against it decides whether back finishes
     * directly and whether save can be enabled.
     */
    private AppLocation originalLocation;
    private TextView customOptionText;
    private TextView saveText;
    private ImageButton closeButton;
    private TextView autoUpdateText;
    private View autoUpdateView;
    /**
     * Overlay that setProgressVisible shows while the save request runs and hides again when a
     * response arrives.
     */
    private ConstraintLayout progressLayout;
    private View customView;
    /**
     * Whether the screen follows the device location. onCreate sets it from the saved type (1
     * means on), the toggle listener flips it, and updateLocationViews turns it into the type
     * stored in customLocation.
     */
    private boolean autoUpdate = false;
    /**
     * Set when a save request starts and cleared by the success handler. While it is set,
     * saveLocation returns at once and the back callback does nothing, so a second tap cannot send
     * a duplicate request or leave the screen mid-request.
     */
    private boolean saving = false;

    static {
        // Class initialization assigns the keys, flags and counters before any static helper of
        // this class can run, so the decode helpers see these values on their first use.
        KEY_MASK = 253;
        decodeIndexA = 0;
        decodeIndexB = 1;
        stateA = 0;
        stateB = 1;
        typedMode = true;
        readMode = true;
        charTable = new char[]{};
        intKey = 434479467;
        longKey = -7111938024077082034L;
    }

    /**
     * Builds the screen from the saved session values and wires it up. The order of the final
     * calls matters: the views are rendered from customLocation, save is disabled, the listeners
     * are attached, and only then does the permission and GPS check run. That check may put a
     * dialog or a system prompt over the finished layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int step = stateB + 43;
        stateA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            // On both counter paths super.onCreate runs first, and the method stops when
            // recoverAppNow returns true, before any view is bound.
            super.onCreate(savedInstanceState);
            // Returning here leaves every view field null. onActivityResult checks closeButton for
            // this case before it touches any view.
            if (recoverAppNow()) {
                return;
            }
        } else {
            super.onCreate(savedInstanceState);
            boolean missing = recoverAppNow();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (missing) {
                return;
            }
        }
        setContentView(R.layout.activity_profile_edit_location);
        // The two AppLocation objects are built from separate reads of the same saved city,
        // region, country, coordinates and mode. They start with equal contents but are distinct
        // instances, so edits such as setType on the edited copy never reach the baseline.
        String city = SessionHelper.getInstance().getSavedCity();
        String region = SessionHelper.getInstance().getSavedRegion();
        String country = SessionHelper.getInstance().getSavedCountry();
        double latitude = SessionHelper.getInstance().getSavedLatitude();
        double longitude = SessionHelper.getInstance().getSavedLongitude();
        customLocation = new AppLocation(city, region, country, latitude, longitude,
                SessionHelper.getInstance().getSavedLocationMode());
        String originalCity = SessionHelper.getInstance().getSavedCity();
        String originalRegion = SessionHelper.getInstance().getSavedRegion();
        String originalCountry = SessionHelper.getInstance().getSavedCountry();
        double originalLatitude = SessionHelper.getInstance().getSavedLatitude();
        double originalLongitude = SessionHelper.getInstance().getSavedLongitude();
        originalLocation = new AppLocation(originalCity, originalRegion, originalCountry, originalLatitude,
                originalLongitude, SessionHelper.getInstance().getSavedLocationMode());
        // Binds every view the screen uses from activity_profile_edit_location. findViewById
        // returns null for an id missing from that layout, and the first call on that field would
        // then fail.
        closeButton = findViewById(R.id.ib_close);
        saveText = findViewById(R.id.tv_save);
        autoUpdateView = findViewById(R.id.view_location_auto_update);
        autoUpdateText = findViewById(R.id.tv_location_auto_update);
        locationCurrentText = findViewById(R.id.tv_location_current);
        toggleImage = findViewById(R.id.iv_location_auto_update);
        recommendText = findViewById(R.id.tv_location_recommend);
        customView = findViewById(R.id.view_location_custom);
        customOptionText = findViewById(R.id.tv_location_custom_option);
        locationCustomText = findViewById(R.id.tv_location_custom);
        progressLayout = (ConstraintLayout) findViewById(R.id.layout_progress);
        // Message for recommendText. Part of it becomes a tappable link to the location settings
        // when the phrase searched for below is present.
        SpannableStringBuilder sb = new SpannableStringBuilder("Your current location may be inaccurate because GPS is disabled. Please turn on location services with high accuracy mode");
        String text = sb.toString();
        byte[] linkData = {};
        // The offset for decodeTable is derived from a resource string, and the decoded result is
        // the phrase searched for in the message. substring(0, 4) requires that string to have at
        // least four chars.
        int linkOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 78;
        Object[] linkOut = new Object[1];
        decodeTable(null, null, linkData, linkOffset, linkOut);
        // lastIndexOf gives the start of the phrase's last occurrence, or -1 when it is absent.
        // The link always covers 17 characters from that start.
        int location = text.lastIndexOf(((String) linkOut[0]).intern());
        int clickEnd = location + 17;
        // The spans are added only when the phrase was found and the 17-character range ends
        // strictly before the end of the text. For a message of length L, a match at L - 17 gives
        // clickEnd L and gets no link.
        if ((location >= 0 ? 1 : 0) == 1 && clickEnd < sb.length()) {
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.cloverBlue));
            // Tapping the span opens the device location settings through the static helper, which
            // starts them for result code 20 so that onActivityResult re-renders on return.
            sb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Turns off the default link underline. The colour comes from the separate
                    // ForegroundColorSpan set on the same range.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    ProfileEditLocationActivity.openLocationSettingsFor(ProfileEditLocationActivity.this);
                }
            }, location, clickEnd, 18);
            sb.setSpan(blueSpan, location, clickEnd, 18);
            // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan, so
            // the link would render but do nothing.
            recommendText.setMovementMethod(LinkMovementMethod.getInstance());
            int spanStep = stateA + 107;
            stateB = spanStep % 128;
            int spanParity = spanStep % 2;
        }
        recommendText.setText(sb);
        // Type 1 in the saved mode means the location follows the device. This seeds the toggle
        // before the first render.
        autoUpdate = customLocation.getType() == 1;
        updateLocationViews();
        // Save starts disabled because customLocation still matches originalLocation. Only the
        // toggle listener and a picker result change this.
        setSaveEnabled(false);
        setupBackAndClicks();
        // The check runs last so that its dialog or system prompt appears over the fully wired
        // screen. It calls updateLocationViews again itself.
        checkLocationPermission();
    }

    /**
     * Renders one of two modes and keeps customLocation's type in step with autoUpdate. With auto
     * update on, it hides the custom row, shows the current location and toggle_on, and shows the
     * GPS recommendation only while location services are off. With it off, it shows the custom
     * row and toggle_off, and fills the custom text only when the custom city and country are both
     * non-blank. Callers rely on the type it writes, since equality with originalLocation is often
     * checked right after.
     */
    private void updateLocationViews() {
        int step = stateB + 111;
        stateA = step % 128;
        int branch = step % 2 != 0 ? 49 : 82;
        int goneVisibility = View.GONE;
        autoUpdateOff: {
            int recommendVisibility;
            if (branch != 49) {
                if (!autoUpdate) {
                    break autoUpdateOff;
                }
                recommendVisibility = View.VISIBLE;
            } else {
                if (!autoUpdate) {
                    break autoUpdateOff;
                }
                recommendVisibility = 1;
            }
            int nextStep = stateA + 65;
            stateB = nextStep % 128;
            int nextParity = nextStep % 2;
            // Writing the type here is what makes the toggle change customLocation. The toggle
            // listener compares it with originalLocation right after calling this.
            customLocation.setType(1);
            customView.setVisibility(View.GONE);
            customOptionText.setVisibility(View.GONE);
            locationCustomText.setVisibility(View.GONE);
            // Uses the current city, region and country from SessionHelper, not the saved ones, so
            // this row shows where the device is now rather than what was stored.
            String cityStateTxt = LocationHelper.formatLocation(SessionHelper.getInstance().getCurrentCity(),
                    SessionHelper.getInstance().getCurrentRegion(),
                    SessionHelper.getInstance().getCurrentCountry());
            // A formatted result that trims to nothing hides the row instead of showing only the
            // prefix.
            if ((cityStateTxt.trim().isEmpty() ? 1 : 0) != 0) {
                locationCurrentText.setVisibility(View.GONE);
            } else {
                locationCurrentText.setVisibility(View.VISIBLE);
                TextView view = locationCurrentText;
                byte[] prefixData = {};
                // The prefix offset comes from the package name length. The decoded prefix is put
                // in front of the formatted location text.
                int prefixOffset = getPackageName().length() + 111;
                Object[] prefixOut = new Object[1];
                decodeTable(null, null, prefixData, prefixOffset, prefixOut);
                String prefix = ((String) prefixOut[0]).intern();
                view.setText(new StringBuilder(prefix).append(cityStateTxt).toString());
            }
            toggleImage.setImageResource(R.drawable.toggle_on);
            // The recommendation is shown only while LocationHelper reports location services
            // disabled. Otherwise it is GONE, so it takes no layout space.
            recommendText.setVisibility(!LocationHelper.isLocationEnabled() ? recommendVisibility : goneVisibility);
            return;
        }
        // Custom mode: type 0 is written back before the views switch, so a following equality
        // check sees the custom type.
        customLocation.setType(0);
        toggleImage.setImageResource(R.drawable.toggle_off);
        locationCurrentText.setVisibility(View.GONE);
        recommendText.setVisibility(View.GONE);
        customView.setVisibility(View.VISIBLE);
        customOptionText.setVisibility(View.VISIBLE);
        locationCustomText.setVisibility(View.VISIBLE);
        // The custom text is filled only when city and country are both non-null and non-blank.
        // Every failing case sets an empty text, so no stale text from an earlier pick stays on
        // screen.
        if (customLocation.getCity() != null
                && (!customLocation.getCity().trim().isEmpty() ? 98 : 94) == 98) {
            int checkStep = stateB + 115;
            stateA = checkStep % 128;
            if ((checkStep % 2 != 0 ? 67 : 12) != 12) {
                String country = customLocation.getCountry();
                try {
                    int crash = 4 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (country == null) {
                    locationCustomText.setText("");
                    return;
                }
            } else if ((customLocation.getCountry() != null ? 70 : 31) != 70) {
                locationCustomText.setText("");
                return;
            }
            if ((!customLocation.getCountry().trim().isEmpty() ? 44 : 76) == 44) {
                // Formats the custom city, state and country. The state may be blank, because only
                // city and country are checked above.
                locationCustomText.setText(LocationHelper.formatLocation(customLocation.getCity(), customLocation.getState(), customLocation.getCountry()));
                return;
            }
        }
        locationCustomText.setText("");
    }

    /**
     * Registers the back callback and the four click listeners. The close button goes through the
     * back dispatcher, so it follows the same unsaved-changes rule as the system back action.
     */
    private void setupBackAndClicks() {
        OnBackPressedDispatcher onBackPressedDispatcher;
        try {
            onBackPressedDispatcher = getOnBackPressedDispatcher();
        } catch (Exception e) {
            throw e;
        }
        // Created enabled, so this callback receives back presses in place of the default
        // behaviour, which would simply finish the activity.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is ignored while a save is in flight or the activity is already finishing,
                // so the response handler is what ends the screen during a save.
                if (!ProfileEditLocationActivity.isSaving(ProfileEditLocationActivity.this)
                        && !ProfileEditLocationActivity.this.isFinishing()) {
                    // With no change the screen just finishes. Otherwise the discard dialog takes
                    // over, and nothing in this callback finishes the activity on that path.
                    if (ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                            .equals(ProfileEditLocationActivity.getOriginalLocation(ProfileEditLocationActivity.this))) {
                        ProfileEditLocationActivity.this.finish();
                        return;
                    }
                    ProfileEditLocationActivity.confirmDiscardFor(ProfileEditLocationActivity.this);
                }
            }
        };
        try {
            // Registered with this activity as the lifecycle owner, so the dispatcher drops the
            // callback when the activity is destroyed.
            onBackPressedDispatcher.addCallback(this, backCallback);
            ProfileEditLocationActivity owner = this;
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routed through the dispatcher instead of calling finish, so the close button
                    // also gets the comparison with originalLocation and the discard prompt.
                    owner.getOnBackPressedDispatcher().onBackPressed();
                }
            });
            saveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileEditLocationActivity.saveLocationFor(ProfileEditLocationActivity.this);
                }
            });
            autoUpdateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips autoUpdate, then re-renders, which writes the new type into
                    // customLocation before the comparison below reads it.
                    ProfileEditLocationActivity activity = ProfileEditLocationActivity.this;
                    ProfileEditLocationActivity.setAutoUpdate(activity,
                            !ProfileEditLocationActivity.getAutoUpdate(activity));
                    ProfileEditLocationActivity.updateViewsFor(ProfileEditLocationActivity.this);
                    // Save is enabled here only when the custom location has a non-blank city and
                    // country and is not equal to originalLocation. Example: turning auto update
                    // off on a location saved with type 1 rewrites the type to 0 before the
                    // comparison runs. When the custom city or country is missing, save is
                    // disabled whichever mode was chosen.
                    if (ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                            .getCity() != null
                            && !ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                            .getCity().trim().isEmpty()
                            && ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                            .getCountry() != null
                            && !ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                            .getCountry().trim().isEmpty()) {
                        ProfileEditLocationActivity target = ProfileEditLocationActivity.this;
                        ProfileEditLocationActivity.setSaveEnabledFor(target,
                                !ProfileEditLocationActivity.getCustomLocation(target)
                                .equals(ProfileEditLocationActivity.getOriginalLocation(ProfileEditLocationActivity.this)));
                        return;
                    }
                    ProfileEditLocationActivity.setSaveEnabledFor(ProfileEditLocationActivity.this, false);
                }
            });
            customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the map picker for request code 903, which onActivityResult handles.
                    ProfileEditLocationActivity.openCustomPickerFor(ProfileEditLocationActivity.this);
                }
            });
        } catch (Exception e) {
            throw e;
        }
        int tailStep = stateA + 101;
        stateB = tailStep % 128;
        if ((tailStep % 2 == 0 ? 31 : 65) != 31) {
            return;
        }
        try {
            int crash = 43 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sends the edited location. After the saving guard it disables save, shows progress, builds a
     * sorted parameter map and posts it. The type is always sent. City, state, state code,
     * country, latitude and longitude are added only for type 0, so switching to auto update sends
     * just the mode.
     */
    private void saveLocation() {
        // A request is already pending, so this tap is dropped and only the counters move.
        if (saving) {
            int step = stateA + 51;
            stateB = step % 128;
            int parity = step % 2;
            return;
        }
        // The flag, the button and the overlay are all set before the request, so repeated taps
        // and back presses stay blocked for the whole request.
        saving = true;
        setSaveEnabled(false);
        setProgressVisible(true);
        // TreeMap iterates its keys in sorted order, so the parameters are laid out the same way
        // whatever order the puts run in.
        TreeMap params = new TreeMap<>();
        byte[] modeData = {};
        int modeOffset = "".codePointAt(2) + 91;
        Object[] modeKey = new Object[1];
        decodeTable(null, null, modeData, modeOffset, modeKey);
        // Each key in this method is produced by a decode call with its own seed. The values are
        // boxed from the AppLocation getters, and null city or state values are stored as they
        // are, since TreeMap accepts null values.
        params.put(((String) modeKey[0]).intern(), customLocation.getType());
        // Only custom locations send their detailed fields. The counter step inside this branch
        // does not touch the map.
        if ((customLocation.getType() == 0 ? 26 : 81) != 81) {
            int step = stateB + 63;
            stateA = step % 128;
            int parity = step % 2;
            byte[] cityData = {};
            // TextUtils.lastIndexOf on a string with no '0' returns -1, so the city key's offset
            // is 127.
            int cityOffset = TextUtils.lastIndexOf("", '0') + 128;
            Object[] cityKey = new Object[1];
            decodeTable(null, null, cityData, cityOffset, cityKey);
            params.put(((String) cityKey[0]).intern(), customLocation.getCity());
            char[] regionChars = {};
            // When substring(0, 4) succeeds its length is 4, so the region seed is 56149. The
            // longitude seed below is built the same way and comes to 50069.
            int regionSeed = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 56145;
            Object[] regionKey = new Object[1];
            decodeKeyed(regionChars, regionSeed, regionKey);
            params.put(((String) regionKey[0]).intern(), customLocation.getState());
            byte[] regionCodeData = {};
            int regionCodeOffset = getPackageName().length() + 111;
            Object[] regionCodeKey = new Object[1];
            decodeTable(null, null, regionCodeData, regionCodeOffset, regionCodeKey);
            params.put(((String) regionCodeKey[0]).intern(), customLocation.getState_code());
            byte[] countryData = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The country key's offset is 128 minus the sign of the scroll friction: 127 for a
            // positive friction, 128 for zero, 129 for a negative value.
            int countryOffset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] countryKey = new Object[1];
            decodeTable(null, null, countryData, countryOffset, countryKey);
            params.put(((String) countryKey[0]).intern(), customLocation.getCountry());
            char[] latitudeChars = {};
            int latitudeSeed = getPackageName().codePointAt(11) + 47419;
            Object[] latitudeKey = new Object[1];
            decodeKeyed(latitudeChars, latitudeSeed, latitudeKey);
            params.put(((String) latitudeKey[0]).intern(), customLocation.getLatitude());
            char[] longitudeChars = {};
            int longitudeSeed = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 50065;
            Object[] longitudeKey = new Object[1];
            decodeKeyed(longitudeChars, longitudeSeed, longitudeKey);
            params.put(((String) longitudeKey[0]).intern(), customLocation.getLongitude());
        }
        // This callback runs once the request completes. It is the only place where a successful
        // save clears saving and finishes the screen.
        new CloverAPI(this).updateLocation(params, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // If the activity is already finishing, the response is dropped without touching
                // views or session.
                if (ProfileEditLocationActivity.this.isFinishing()) {
                    return;
                }
                // ApiResponse.handle receives the raw response and this callback. The callback's
                // onSuccess and onFailure cast the payload to JSONObject before handling it.
                ApiResponse.handle(ProfileEditLocationActivity.this, response, new ApiResponseCallback() {
                    // Static state of the callback class: a byte source and key for buildCallName,
                    // counters stepped by its methods, and three masks XORed into every output
                    // char of decodeShuffled.
                    public static final byte[] CALL_NAME_BYTES = {};
                    public static final int CALL_NAME_KEY;
                    private static int cycleA;
                    private static int cycleB;
                    private static int turnA;
                    private static int turnB;
                    private static long mixLong;
                    private static char mixChar;
                    private static int mixInt;

                    static {
                        CALL_NAME_KEY = 232;
                        cycleA = 0;
                        cycleB = 1;
                        turnA = 0;
                        turnB = 1;
                        mixLong = -224262475958077301L;
                        mixChar = '\uc7ba';
                        mixInt = 1611774091;
                    }

                    @Override
                    public void onFailure(Object response, int errorCode, String errorMessage) {
                        int current;
                        try {
                            current = turnA;
                        } catch (Exception e) {
                            throw e;
                        }
                        int step = current + 79;
                        int next = step % 128;
                        try {
                            turnB = next;
                            int parity = step % 2;
                        } catch (Exception e) {
                            throw e;
                        }
                        handleFailure((JSONObject) response, errorCode, errorMessage);
                        int afterStep = turnA + 77;
                        turnB = afterStep % 128;
                        if ((afterStep % 2 == 0 ? 1 : 0) != 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        int step = turnA + 55;
                        turnB = step % 128;
                        int parity = step % 2;
                        handleSuccess((JSONObject) response);
                        int branch;
                        try {
                            int nextStep = turnA + 107;
                            turnB = nextStep % 128;
                            branch = nextStep % 2 == 0 ? 87 : 4;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (branch != 4) {
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }

                    // Writes the new state into SessionHelper, then closes the screen. The mode is
                    // stored first, then a label read from the response; a missing, null or blank
                    // value is stored as an empty string. For a custom location the city, region,
                    // region code, country and coordinates follow. Finally saving is cleared,
                    // progress is hidden, RESULT_OK is set and the activity finishes, in that
                    // order.
                    public void handleSuccess(JSONObject jsonObject) {
                        SessionHelper.getInstance()
                                .setLocationMode(ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                .getType());
                        // This value and the thread priority feed the char key and offset for
                        // decodeShuffled. The decoded text names the response field checked below.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int filled = 1;
                        char[] keyInput = {};
                        char[] keyTable = {};
                        int keyOffset = -1343413103 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char[] keySeed = {};
                        Object[] keyOut = new Object[1];
                        decodeShuffled((char) (16259 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                keyInput, keyTable, keyOffset, keySeed, keyOut);
                        String label;
                        // isNull is true both for an absent key and for a JSON null, and either
                        // case stores an empty label.
                        if ((!jsonObject.isNull(((String) keyOut[0]).intern()) ? 64 : 83) == 64) {
                            char valueKey = (char) (ImageFormat.getBitsPerPixel(0) + 16261);
                            char[] valueInput = {};
                            char[] valueTable = {};
                            int valueOffset = (ViewConfiguration.getScrollBarSize() >> 8) - 1343413103;
                            char[] valueSeed = {};
                            Object[] valueOut = new Object[1];
                            decodeShuffled(valueKey, valueInput, valueTable, valueOffset, valueSeed, valueOut);
                            // The label is read with optString under a second decoded name, then
                            // checked for null and for blank text before it is stored.
                            label = jsonObject.optString(((String) valueOut[0]).intern());
                            if ((label != null ? 25 : 6) != 6) {
                                int step = turnA + 117;
                                turnB = step % 128;
                                int parity = step % 2;
                                // A label that trims to nothing is replaced by an empty string;
                                // for example, "   " is stored as "".
                                if ((label.trim().isEmpty() ? 0 : filled) == 0) {
                                    int emptyStep = turnA + 93;
                                    turnB = emptyStep % 128;
                                    if (emptyStep % 2 == 0) {
                                        try {
                                            int crash = 2 / 0;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    label = "";
                                }
                            } else {
                                label = "";
                            }
                        } else {
                            label = "";
                        }
                        SessionHelper.getInstance().setLocationLabel(label);
                        // Type 0 means a custom location, so its fields are copied into the
                        // session. In auto mode the session keeps its stored city and coordinates,
                        // and only the mode and label change.
                        if ((ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                .getType() == 0 ? 55 : 40) != 40) {
                            SessionHelper.getInstance()
                                    .setCity(ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                    .getCity());
                            SessionHelper.getInstance()
                                    .setRegion(ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                    .getState());
                            SessionHelper.getInstance()
                                    .setRegionCode(ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                    .getState_code());
                            SessionHelper.getInstance()
                                    .setCountry(ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                    .getCountry());
                            SessionHelper.getInstance()
                                    .setLatitude(ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                    .getLatitude());
                            SessionHelper.getInstance()
                                    .setLongitude(ProfileEditLocationActivity.getCustomLocation(ProfileEditLocationActivity.this)
                                    .getLongitude());
                        }
                        // Clearing the flag before finishing releases the back guard. setResult
                        // runs before finish so the calling activity receives RESULT_OK.
                        ProfileEditLocationActivity.setSaving(ProfileEditLocationActivity.this, false);
                        ProfileEditLocationActivity.setProgressVisibleFor(ProfileEditLocationActivity.this, false);
                        ProfileEditLocationActivity.this.setResult(Activity.RESULT_OK);
                        ProfileEditLocationActivity.this.finish();
                    }

                    // Hides the progress overlay and shows the API error, with its code and
                    // message, through GlobalDialogs. Nothing here calls setSaveEnabled, so the
                    // button keeps the disabled state that saveLocation gave it until another edit
                    // changes it.
                    public void handleFailure(JSONObject jsonObject, int errorCode, String errorMessage) {
                        int current;
                        try {
                            current = turnB;
                        } catch (Exception e) {
                            throw e;
                        }
                        int step = current + 93;
                        int next = step % 128;
                        int branch;
                        try {
                            turnA = next;
                            branch = step % 2 != 0 ? 72 : 88;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (branch != 88) {
                            ProfileEditLocationActivity.setSaving(ProfileEditLocationActivity.this, true);
                        } else {
                            ProfileEditLocationActivity.setSaving(ProfileEditLocationActivity.this, false);
                        }
                        ProfileEditLocationActivity.setProgressVisibleFor(ProfileEditLocationActivity.this, false);
                        GlobalDialogs.getInstance().showApiError(ProfileEditLocationActivity.this, errorCode, errorMessage, true);
                        int afterStep = turnB + 65;
                        turnA = afterStep % 128;
                        if ((afterStep % 2 != 0 ? 20 : 53) != 53) {
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }

                    // Builds a string with one char per input char. It copies seed and table so
                    // the caller's arrays stay unchanged, folds key into the first seed entry and
                    // offset into the third table entry. For each position it calls four
                    // reflective workers: two give indices, one updates the ShuffleState, and one
                    // gives a char that is written back into the table copy. The output char is
                    // the state value stored in the seed copy, XORed with the input char and three
                    // masked statics. A worker failure ends the loop and is rethrown.
                    private static void decodeShuffled(char key, char[] input, char[] table, int offset, char[] seed, Object[] out) {
                        try {
                            ShuffleState state = new ShuffleState();
                            int seedLength = seed.length;
                            char[] seedCopy = new char[seedLength];
                            int tableLength = table.length;
                            char[] tableCopy = new char[tableLength];
                            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
                            System.arraycopy(table, 0, tableCopy, 0, tableLength);
                            seedCopy[0] ^= key;
                            tableCopy[2] += (char) offset;
                            int inputLength = input.length;
                            char[] result = new char[inputLength];
                            state.position = 0;
                            int step = cycleA + 21;
                            cycleB = step % 128;
                            int parity = step % 2;
                            Exception failure;
                            while (true) {
                                if ((state.position < inputLength ? 1 : 0) != 1) {
                                    out[0] = new String(result);
                                    return;
                                }
                                int loopStep = cycleA + 47;
                                cycleB = loopStep % 128;
                                int loopParity = loopStep % 2;
                                int first;
                                try {
                                    Object[] args = {state};
                                    // Each worker is resolved once. On a cache miss the class is
                                    // loaded, the method name is built and the Method is stored
                                    // under this integer key, and later calls reuse it.
                                    Object method = ReflectionCache.cache.get(-178979811);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                                '0') + 1177, (char) TextUtils.indexOf("", "", 0, 0),
                                                Drawable.resolveOpacity(0, 0) + 42);
                                        byte start = (byte) CALL_NAME_BYTES[3];
                                        byte next = (byte) (start + 1);
                                        Object[] name = new Object[1];
                                        buildCallName(start, next, (byte) -next, name);
                                        method = type.getMethod((String) name[0], Object.class);
                                        ReflectionCache.cache.put(-178979811, method);
                                    }
                                    first = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break;
                                    }
                                }
                                int second;
                                try {
                                    Object[] args = {state};
                                    Object method = ReflectionCache.cache.get(1019122579);
                                    if (method == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class type = (Class) ReflectionCache.loadClass((complexToFraction
                                                > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1135,
                                                (char) (1
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1);
                                        byte start = (byte) CALL_NAME_BYTES[3];
                                        byte same = (byte) start;
                                        Object[] name = new Object[1];
                                        buildCallName(start, same, (byte) (same - 1), name);
                                        method = type.getMethod((String) name[0], Object.class);
                                        ReflectionCache.cache.put(1019122579, method);
                                    }
                                    second = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break;
                                    }
                                }
                                int position;
                                try {
                                    position = state.position;
                                } catch (Exception error) {
                                    failure = error;
                                    break;
                                }
                                // The seed copy is read at position modulo 4, so positions 0, 4
                                // and 8 share entry 0, positions 1, 5 and 9 share entry 1, and so
                                // on.
                                int mixed = seedCopy[position % 4] * 32718;
                                char tableChar = tableCopy[first];
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = (int) tableChar;
                                    args[1] = mixed;
                                    args[0] = state;
                                    // The update worker receives the state, the mixed seed value
                                    // and a table char. The args are passed by position to a
                                    // method declared as (Object, int, int), so their order in the
                                    // array matters.
                                    Object method = ReflectionCache.cache.get(1892419394);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(1585
                                                - TextUtils.indexOf("", '0'),
                                                (char) (48116 - ExpandableListView.getPackedPositionChild(0L)),
                                                1 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte start = (byte) CALL_NAME_BYTES[3];
                                        byte next = (byte) (start + 2);
                                        Object[] name = new Object[1];
                                        buildCallName(start, next, (byte) (next - 3), name);
                                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                                        ReflectionCache.cache.put(1892419394, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break;
                                    }
                                }
                                int mixedSecond = seedCopy[second] * 32718;
                                char tableSecond = tableCopy[first];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) tableSecond;
                                    args[0] = mixedSecond;
                                    Object method = ReflectionCache.cache.get(554253936);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                                >> 16) + 1842, (char) (42938 - TextUtils.getOffsetBefore("", 0)),
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 64))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(554253936, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break;
                                    }
                                }
                                // Writing the worker results back into both copies makes each
                                // position's output depend on every earlier position.
                                tableCopy[second] = charValue;
                                seedCopy[second] = state.value;
                                int index = state.position;
                                char inputChar = input[state.position];
                                // mixLong is used as a long, mixInt is narrowed to an int and
                                // mixChar to a char, each after the same XOR mask, and the result
                                // is cut to a char.
                                result[index] = (char) (int) (seedCopy[second] ^ inputChar ^ (mixLong ^ 0xfce342776011b88bL)
                                        ^ (int) (mixInt ^ 0xfce342776011b88bL)
                                        ^ (char) (int) (mixChar ^ 0xfce342776011b88bL));
                                state.position++;
                            }
                            throw failure;
                        } catch (Throwable thrown) {
                            throw rethrowUnchecked(thrown);
                        }
                    }

                    // Assembles a method name as a running sum. The first byte is start + 98, and
                    // each later byte adds the next CALL_NAME_BYTES entry to the previous value.
                    // The name has length * 4 + 1 bytes, so 5 for a length of 1. new String(bytes,
                    // 0) maps each byte to a char whose high byte is 0.
                    private static void buildCallName(short length, int start, short index, Object[] out) {
                        byte[] source = CALL_NAME_BYTES;
                        int size = length * 4 + 1;
                        int value = start + 98;
                        int position = index + 4;
                        byte[] bytes = new byte[size];
                        int cursor = -1;
                        int last = size - 1;
                        if (source == null) {
                            value += position;
                            cursor = -1;
                        }
                        while (true) {
                            cursor++;
                            bytes[cursor] = (byte) value;
                            position++;
                            if (cursor == last) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            value = source[position] + value;
                        }
                    }
                });
            }
        });
    }

    /**
     * Re-renders each time the screen resumes, so returning from a settings screen or a permission
     * prompt shows the current GPS state. The refresh is skipped when shouldRecoverApp returns
     * true.
     */
    @Override
    public void onPostResume() {
        int step = stateA + 11;
        stateB = step % 128;
        int resumeStep;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            super.onPostResume();
            boolean expired = shouldRecoverApp();
            try {
                int crash = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (expired) {
                resumeStep = stateA + 7;
                stateB = resumeStep % 128;
                int resumeParity = resumeStep % 2;
                return;
            }
        } else {
            super.onPostResume();
            if (shouldRecoverApp()) {
                resumeStep = stateA + 7;
                stateB = resumeStep % 128;
                int resumeParity = resumeStep % 2;
                return;
            }
        }
        updateLocationViews();
    }

    /**
     * Handles the three screens this activity starts: 903 for the map picker, 32 for app settings
     * and 20 for location settings. Nothing runs when closeButton is null, which is the case where
     * onCreate returned before binding the views.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int step = stateB + 65;
        stateA = step % 128;
        int branch = step % 2 != 0 ? 94 : 2;
        int none = 0;
        if (branch != 2) {
            super.onActivityResult(requestCode, resultCode, data);
            ImageButton closeButton = this.closeButton;
            try {
                int crash = 89 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (closeButton == null) {
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (this.closeButton == null) {
                return;
            }
        }
        // Picker result: customLocation is replaced only for RESULT_OK with non-null data that
        // carries the expected extra. A cancelled pick keeps the current location.
        if (requestCode == 903) {
            if (resultCode == Activity.RESULT_OK) {
                int okStep = stateA + 57;
                stateB = okStep % 128;
                if (okStep % 2 == 0) {
                    try {
                        int crash = 98 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (data == null) {
                        return;
                    }
                } else if (data == null) {
                    return;
                }
                char[] keyChars = {};
                // The key seed uses the same expression as the putExtra key in
                // openCustomLocationPicker, so both decode from identical inputs.
                int keySeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 65430;
                Object[] keyOut = new Object[1];
                decodeKeyed(keyChars, keySeed, keyOut);
                if (data.hasExtra(((String) keyOut[0]).intern())) {
                    char[] extraChars = {};
                    int extraSeed = ExpandableListView.getPackedPositionGroup(0L) + 65479;
                    Object[] extraOut = new Object[1];
                    decodeKeyed(extraChars, extraSeed, extraOut);
                    // The location itself is read under a second decoded key. A null value leaves
                    // customLocation and the views unchanged.
                    AppLocation loc = (AppLocation) data.getParcelableExtra(((String) extraOut[0]).intern());
                    if (loc == null) {
                        return;
                    }
                    // Replacing customLocation and re-rendering rewrites its type from autoUpdate,
                    // so the picked location carries the mode currently shown.
                    customLocation = loc;
                    updateLocationViews();
                    // Save is set from a comparison with originalLocation only when the picked
                    // city and country are both non-blank. Any missing or blank part falls through
                    // to the line that disables save.
                    incomplete: {
                        if ((customLocation.getCity() != null ? 42 : 80) != 80) {
                            int cityStep = stateB + 99;
                            stateA = cityStep % 128;
                            if (cityStep % 2 != 0) {
                                boolean empty = customLocation.getCity().trim()
                                        .isEmpty();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (empty) {
                                    break incomplete;
                                }
                            } else if (customLocation.getCity().trim().isEmpty()) {
                                break incomplete;
                            }
                            int countryStep = stateA + 27;
                            stateB = countryStep % 128;
                            if (countryStep % 2 == 0) {
                                String country = customLocation.getCountry();
                                try {
                                    ((Object) null).hashCode();
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (country == null) {
                                    break incomplete;
                                }
                            } else if (customLocation.getCountry() == null) {
                                break incomplete;
                            }
                            if (!customLocation.getCountry().trim().isEmpty()) {
                                int enableStep = stateA + 123;
                                stateB = enableStep % 128;
                                setSaveEnabled(enableStep % 2 == 0
                                        ? customLocation.equals(originalLocation) ^ false
                                        : !customLocation.equals(originalLocation));
                                int endStep = stateA + 77;
                                stateB = endStep % 128;
                                if ((endStep % 2 == 0 ? 44 : 98) != 44) {
                                    return;
                                }
                                try {
                                    ((Object) null).hashCode();
                                    return;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        }
                    }
                    setSaveEnabled(false);
                }
            }
            return;
        }
        // Returning from app settings (32) or location settings (20) re-renders, because the
        // permission or GPS state may have changed there.
        if ((requestCode != 32 ? 0 : 1) == 1 || (requestCode == 20 ? 1 : none) == 1) {
            updateLocationViews();
        }
    }

    /**
     * Acts on the answer to the permission request made with code 32. An empty permissions array
     * returns at once, before grantResults is indexed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int step = stateB + 25;
        stateA = step % 128;
        if (step % 2 != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            int length = permissions.length;
            int branch;
            try {
                ((Object) null).hashCode();
                branch = length > 0 ? 79 : 53;
            } catch (Throwable e) {
                throw e;
            }
            if (branch == 53) {
                return;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (permissions.length <= 0) {
                return;
            }
        }
        // Nothing below runs while shouldRecoverApp returns true.
        if (!shouldRecoverApp()) {
            int checkStep = stateB + 59;
            stateA = checkStep % 128;
            int checkParity = checkStep % 2;
            if ((requestCode == 32 ? 1 : 0) == 1) {
                int matchStep = stateB + 15;
                stateA = matchStep % 128;
                int matchParity = matchStep % 2;
                // Only the first requested permission is examined. It is compared with a decoded
                // permission name, and grantResults[0] is the answer for that same entry.
                String permission = permissions[0];
                char[] permissionChars = {};
                int permissionSeed = getPackageName().length() + 36277;
                Object[] permissionOut = new Object[1];
                decodeKeyed(permissionChars, permissionSeed, permissionOut);
                if (permission.equals(((String) permissionOut[0]).intern())) {
                    // 0 is PackageManager.PERMISSION_GRANTED. After a grant the check is run
                    // again, and this time it moves on to the GPS check.
                    if ((grantResults[0] == 0 ? 1 : 0) != 0) {
                        checkLocationPermission();
                        return;
                    }
                    char[] rationaleChars = {};
                    int rationaleSeed = getApplicationInfo().targetSdkVersion + 36260;
                    Object[] rationaleOut = new Object[1];
                    decodeKeyed(rationaleChars, rationaleSeed, rationaleOut);
                    // When the platform says a rationale should be shown, this dialog's positive
                    // button can ask for the permission again. Otherwise the dialog further down
                    // offers only the app settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, ((String) rationaleOut[0]).intern())) {
                        CloverDialog.Builder builder = new CloverDialog.Builder(activityContext);
                        Context context = activityContext;
                        CloverDialog.Builder messageBuilder = builder.setMessage("We recommend enabling location permission and GPS with high accuracy mode to help Lumio find potential matches in your area");
                        // Positive button handler. It dismisses the dialog, then checks the
                        // rationale again: if that is now false it opens app settings, and
                        // otherwise it requests LOCATION_PERMISSIONS again.
                        DialogInterface.OnClickListener onConfirmRequest = new DialogInterface.OnClickListener() {
                            // Static state of the handler class: a byte source for
                            // buildLookupName, counters stepped by its methods, and the mask used
                            // by decodeSequence.
                            public static final byte[] LOOKUP_BYTES = {};
                            public static final int LOOKUP_KEY;
                            private static int loopA;
                            private static int loopB;
                            private static int tickA;
                            private static int tickB;
                            private static long sequenceKey;

                            static {
                                LOOKUP_KEY = 32;
                                loopA = 0;
                                loopB = 1;
                                tickA = 0;
                                tickB = 1;
                                sequenceKey = -2893721371050236053L;
                            }

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int clickStep = tickB + 71;
                                tickA = clickStep % 128;
                                int clickParity = clickStep % 2;
                                // The dialog is dismissed before anything is launched, so it is
                                // gone when settings or the system prompt open.
                                dialog.dismiss();
                                ProfileEditLocationActivity activity = ProfileEditLocationActivity.this;
                                char[] input = {};
                                float length = PointF.length(0.0F, 0.0F);
                                int none = 0;
                                Object[] out = new Object[1];
                                // The key is 51407 plus the sign of PointF.length(0, 0). The
                                // length of the zero vector is 0, so the key is 51407.
                                decodeSequence(input, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 51407, out);
                                if ((ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                        ((String) out[0]).intern()) ? 48 : 30) != 48) {
                                    ProfileEditLocationActivity.openAppSettingsFor(ProfileEditLocationActivity.this);
                                    return;
                                }
                                int requestStep = tickB + 33;
                                tickA = requestStep % 128;
                                if ((requestStep % 2 != 0 ? 1 : none) != 1) {
                                    ActivityCompat.requestPermissions(ProfileEditLocationActivity.this,
                                            BaseActivity.LOCATION_PERMISSIONS, 32);
                                    return;
                                }
                                ActivityCompat.requestPermissions(ProfileEditLocationActivity.this,
                                        BaseActivity.LOCATION_PERMISSIONS, 47);
                            }

                            // Uses the same two-pass scheme as decodeKeyed, with sequenceKey as
                            // the mask. The first pass turns each input char into a masked long
                            // through a reflective worker and advances the state through another
                            // worker. The second pass narrows each long to a char. Neither loop
                            // increments the position itself, so each ends only if the advancing
                            // worker moves state.position forward.
                            private static void decodeSequence(char[] input, int key, Object[] out) {
                                try {
                                    DecodeState state = new DecodeState();
                                    state.key = key;
                                    int length = input.length;
                                    long[] values = new long[length];
                                    state.position = 0;
                                    while (true) {
                                        // Once the first pass reaches the end, the second pass
                                        // resets the position and rebuilds the chars from the
                                        // stored longs.
                                        if ((state.position < input.length ? 38 : 12) != 38) {
                                            char[] result = new char[length];
                                            state.position = 0;
                                            while ((state.position < input.length ? 70 : 77) != 77) {
                                                int loopStep = loopB + 35;
                                                loopA = loopStep % 128;
                                                int loopParity = loopStep % 2;
                                                // Narrowing keeps only the low 16 bits of each
                                                // stored long.
                                                result[state.position] = (char) (int) values[state.position];
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = state;
                                                    args[0] = state;
                                                    Object method = ReflectionCache.cache.get(2057350650);
                                                    if (method == null) {
                                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                        Class type = (Class) ReflectionCache.loadClass((globalActionKeyTimeout
                                                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1345,
                                                                (char) (52502 - TextUtils.getCapsMode("", 0, 0)),
                                                                43 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                                        byte start = (byte) 1;
                                                        byte next = (byte) -start;
                                                        Object[] name = new Object[1];
                                                        buildLookupName(start, next, (byte) (next + 1), name);
                                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                                        ReflectionCache.cache.put(2057350650, method);
                                                    }
                                                    ((Method) method).invoke(null, args);
                                                } catch (Throwable e) {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                }
                                                int endStep = loopA + 7;
                                                loopB = endStep % 128;
                                                int endParity = endStep % 2;
                                            }
                                            out[0] = new String(result);
                                            return;
                                        }
                                        int position = state.position;
                                        char c = input[state.position];
                                        long longValue;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = state;
                                            args[1] = state;
                                            args[0] = (int) c;
                                            Object method = ReflectionCache.cache.get(-1988969826);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass(1304
                                                        - TextUtils.indexOf("", '0'),
                                                        (char) (KeyEvent.keyCodeFromString("") + 20249),
                                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41);
                                                byte start = (byte) 0;
                                                byte next = (byte) (start - 1);
                                                Object[] name = new Object[1];
                                                buildLookupName(start, next, (byte) (next + 1), name);
                                                method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                                                ReflectionCache.cache.put(-1988969826, method);
                                            }
                                            longValue = (Long) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        // The mask is applied to every long before it is stored.
                                        // Applying the same XOR again would restore the worker's
                                        // value.
                                        values[position] = longValue ^ (sequenceKey ^ 0xa461ac454a659b94L);
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = ReflectionCache.cache.get(2057350650);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                                        + 1346, (char) (52502 - Color.blue(0)),
                                                        43 - TextUtils.getOffsetBefore("", 0));
                                                byte start = (byte) 1;
                                                byte next = (byte) -start;
                                                Object[] name = new Object[1];
                                                buildLookupName(start, next, (byte) (next + 1), name);
                                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                                ReflectionCache.cache.put(2057350650, method);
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
                                } catch (Throwable thrown) {
                                    throw rethrowUnchecked(thrown);
                                }
                            }

                            // Builds a method name from LOOKUP_BYTES by a running difference. The
                            // first byte is shift * 3 + 108, and each later byte subtracts the
                            // next source byte. Both calls here pass half 0, which gives a
                            // one-byte name and no reads from the source.
                            private static void buildLookupName(byte shift, short start, short half, Object[] out) {
                                byte[] source = LOOKUP_BYTES;
                                int size = half * 2 + 1;
                                int position = start + 4;
                                int value = shift * 3 + 108;
                                byte[] bytes = new byte[size];
                                int cursor;
                                if (source == null) {
                                    value = -value + position;
                                    cursor = 0;
                                } else {
                                    cursor = 0;
                                }
                                while (true) {
                                    position++;
                                    bytes[cursor] = (byte) value;
                                    if (++cursor == size) {
                                        out[0] = new String(bytes, 0);
                                        return;
                                    }
                                    value = -source[position] + value;
                                }
                            }
                        };
                        // The positive button label is decoded from these two chars with a seed of
                        // 8689 plus Color.green(0), which is 0.
                        char[] buttonChars = {'\u5995', '\u7860'};
                        int buttonSeed = Color.green(0) + 8689;
                        Object[] buttonOut = new Object[1];
                        decodeKeyed(buttonChars, buttonSeed, buttonOut);
                        CloverDialog.Builder buttonBuilder = messageBuilder.setPositiveButton(((String) buttonOut[0]).intern(), onConfirmRequest);
                        byte[] cancelData = {};
                        int cancelOffset = getPackageName().codePointAt(14) + 26;
                        Object[] cancelOut = new Object[1];
                        decodeTable(null, null, cancelData, cancelOffset, cancelOut);
                        // The negative button gets a decoded label but no listener in this code.
                        CloverDialog dialog = buttonBuilder.setNegativeButton(((String) cancelOut[0]).intern()).build();
                        // Shown through GlobalDialogs, the same manager whose dismissCurrent runs
                        // in checkLocationPermission before its GPS dialog is shown.
                        GlobalDialogs.getInstance().showDialog(dialog);
                        return;
                    }
                    // Reached when no rationale should be shown. The dialog uses the same message,
                    // but its positive button opens the app settings directly, where the
                    // permission can be granted by hand.
                    CloverDialog.Builder builder = new CloverDialog.Builder(activityContext);
                    Context context = activityContext;
                    CloverDialog.Builder messageBuilder = builder.setMessage("We recommend enabling location permission and GPS with high accuracy mode to help Lumio find potential matches in your area");
                    DialogInterface.OnClickListener onConfirmOpenSettings = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissing first keeps the dialog from remaining on screen when the
                            // user comes back from settings.
                            dialog.dismiss();
                            ProfileEditLocationActivity.openAppSettingsFor(ProfileEditLocationActivity.this);
                        }
                    };
                    byte[] settingsData = {};
                    Object[] settingsOut = new Object[1];
                    decodeTable(null, null, settingsData, 127, settingsOut);
                    CloverDialog.Builder buttonBuilder = messageBuilder.setPositiveButton(((String) settingsOut[0]).intern(), onConfirmOpenSettings);
                    byte[] cancelData = {};
                    Object[] cancelOut = new Object[1];
                    decodeTable(null, null, cancelData, 127, cancelOut);
                    CloverDialog dialog = buttonBuilder.setNegativeButton(((String) cancelOut[0]).intern()).build();
                    GlobalDialogs.getInstance().showDialog(dialog);
                }
            }
        }
    }

    /**
     * Re-renders, then checks the location permission. If it is not granted, it requests
     * LOCATION_PERMISSIONS with code 32, answered in onRequestPermissionsResult, and returns true.
     * If it is granted but location services are off, it shows a dialog offering the location
     * settings and returns false. It also returns false when both are fine.
     */
    private boolean checkLocationPermission() {
        int step = stateA + 41;
        stateB = step % 128;
        if ((step % 2 == 0 ? 17 : 0) != 0) {
            updateLocationViews();
            char[] permissionChars = {};
            // Both branches compute the same seed. Color.argb(0, 1, 1, 0) is 0x00010100, and a
            // Java int shift uses only the low five bits of its count, which are 0 here. So 36293
            // shifted by it stays 36293, equal to 36293 + Color.argb(0, 0, 0, 0).
            int permissionSeed = 36293 << Color.argb(0, 1, 1, 0);
            Object[] permissionOut = new Object[1];
            decodeKeyed(permissionChars, permissionSeed, permissionOut);
            // checkSelfPermission returns 0 for a granted permission, so any other value starts
            // the request.
            if (ContextCompat.checkSelfPermission(this, ((String) permissionOut[0]).intern()) != 0) {
                ActivityCompat.requestPermissions(this, ProfileEditLocationActivity.LOCATION_PERMISSIONS, 32);
                return true;
            }
        } else {
            // Rendering before the check keeps the views in line with the current GPS state even
            // when a prompt follows.
            updateLocationViews();
            char[] permissionChars = {};
            int permissionSeed = Color.argb(0, 0, 0, 0) + 36293;
            Object[] permissionOut = new Object[1];
            decodeKeyed(permissionChars, permissionSeed, permissionOut);
            if (ContextCompat.checkSelfPermission(this, ((String) permissionOut[0]).intern()) != 0) {
                ActivityCompat.requestPermissions(this, ProfileEditLocationActivity.LOCATION_PERMISSIONS, 32);
                return true;
            }
        }
        if (!LocationHelper.isLocationEnabled()) {
            // Any dialog already showing is dismissed first, so the GPS prompt does not stack over
            // an earlier one.
            GlobalDialogs.getInstance().dismissCurrent();
            CloverDialog.Builder builder = new CloverDialog.Builder(activityContext);
            Context context = activityContext;
            CloverDialog.Builder messageBuilder = builder.setMessage("We recommend enabling GPS with high accuracy mode to help Lumio find potential matches in your area");
            ProfileEditLocationActivity owner = this;
            DialogInterface.OnClickListener onConfirmOpenLocationSettings = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Opens the location settings for result code 20, so returning from them
                    // re-renders the screen.
                    ProfileEditLocationActivity.openLocationSettingsFor(owner);
                }
            };
            byte[] settingsData = {};
            int settingsOffset = getApplicationInfo().targetSdkVersion + 94;
            Object[] settingsOut = new Object[1];
            decodeTable(null, null, settingsData, settingsOffset, settingsOut);
            CloverDialog.Builder buttonBuilder = messageBuilder.setPositiveButton(((String) settingsOut[0]).intern(), onConfirmOpenLocationSettings);
            byte[] cancelData = {};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The cancel offset is 128 minus the sign of the global action key timeout: 127 for a
            // positive timeout, 128 for zero, 129 for a negative one.
            int cancelOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] cancelOut = new Object[1];
            decodeTable(null, null, cancelData, cancelOffset, cancelOut);
            CloverDialog dialog = buttonBuilder.setNegativeButton(((String) cancelOut[0]).intern()).build();
            GlobalDialogs.getInstance().showDialog(dialog);
            int endStep = stateA + 63;
            stateB = endStep % 128;
            int endParity = endStep % 2;
        }
        return false;
    }

    /**
     * Starts a location settings screen for result code 20, whose return makes onActivityResult
     * re-render. The action comes from decodeKeyed. If starting it throws, for example because no
     * activity handles the intent, a second action from decodeTable is started with the same code.
     * An exception from that fallback is not caught here.
     */
    private void openLocationSettings() {
        try {
            char[] actionChars = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The seed is 34296 plus the sign of the elapsed real time since boot.
            int actionSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 34296;
            Object[] actionOut = new Object[1];
            decodeKeyed(actionChars, actionSeed, actionOut);
            String action = ((String) actionOut[0]).intern();
            Intent intent = new Intent(action);
            intent.setFlags(0);
            startActivityForResult(intent, 20);
        } catch (Exception e) {
            // The first failure is only logged before the fallback action is tried.
            e.printStackTrace();
            byte[] fallbackData = {};
            int fallbackOffset = getApplicationInfo().targetSdkVersion + 94;
            Object[] fallbackOut = new Object[1];
            decodeTable(null, null, fallbackData, fallbackOffset, fallbackOut);
            String action = ((String) fallbackOut[0]).intern();
            Intent intent = new Intent(action);
            intent.setFlags(0);
            startActivityForResult(intent, 20);
            return;
        }
        int step = stateB + 29;
        stateA = step % 128;
        if ((step % 2 != 0 ? 54 : 45) != 54) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Opens this app's settings page for result code 32, which makes onActivityResult re-render.
     * If starting it throws, a decoded fallback action with no data is started with the same code.
     * Code 32 is also the permission request code, but the permission answer arrives in
     * onRequestPermissionsResult, not onActivityResult.
     */
    private void openAppSettings() {
        int none = 0;
        try {
            char[] actionChars = {};
            int actionSeed = TextUtils.indexOf("", "") + 23879;
            Object[] actionOut = new Object[1];
            decodeKeyed(actionChars, actionSeed, actionOut);
            String action = ((String) actionOut[0]).intern();
            Intent intent = new Intent(action);
            intent.setFlags(0);
            byte[] schemeData = {};
            int schemeOffset = getApplicationInfo().targetSdkVersion + 94;
            Object[] schemeOut = new Object[1];
            decodeTable(null, null, schemeData, schemeOffset, schemeOut);
            // Uri.fromParts with a null fragment builds an opaque uri made of the decoded scheme
            // and this package name, which ties the settings page to this app.
            intent.setData(Uri.fromParts(((String) schemeOut[0]).intern(), getPackageName(), null));
            startActivityForResult(intent, 32);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] fallbackData = {};
            int fallbackOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 123;
            Object[] fallbackOut = new Object[1];
            decodeTable(null, null, fallbackData, fallbackOffset, fallbackOut);
            String action = ((String) fallbackOut[0]).intern();
            Intent intent = new Intent(action);
            intent.setFlags(0);
            startActivityForResult(intent, 32);
            return;
        }
        int step = stateB + 21;
        stateA = step % 128;
        if ((step % 2 == 0 ? 1 : none) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sets both enabled and clickable, so the save text neither looks active nor reacts to taps
     * while disabled.
     */
    private void setSaveEnabled(boolean enabled) {
        int step = stateB + 111;
        stateA = step % 128;
        int parity = step % 2;
        saveText.setEnabled(enabled);
        saveText.setClickable(enabled);
        int nextStep = stateA + 79;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void confirmDiscard() {
        int step = stateA + 105;
        stateB = step % 128;
        int parity = step % 2;
        // This method only shows the discard dialog. It does not finish the activity itself.
        GlobalDialogs.getInstance().showDiscardChangesDialog(this);
        int nextStep = stateB + 17;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 25 : 57) != 57) {
            try {
                int crash = 4 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Shows the overlay for true and sets it GONE for false, so it takes no layout space while
     * hidden.
     */
    private void setProgressVisible(boolean visible) {
        int step = stateA + 1;
        stateB = step % 128;
        int parity = step % 2;
        View progressLayout = this.progressLayout;
        int visibility;
        if ((visible ? 44 : 98) != 44) {
            visibility = View.GONE;
            int hideStep = stateA + 79;
            stateB = hideStep % 128;
            int hideParity = hideStep % 2;
        } else {
            int showStep = stateB + 1;
            stateA = showStep % 128;
            int showParity = showStep % 2;
            visibility = View.VISIBLE;
        }
        progressLayout.setVisibility(visibility);
        int endStep = stateA + 3;
        stateB = endStep % 128;
        if ((endStep % 2 == 0 ? 48 : 83) != 83) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Starts the map picker with the current customLocation as a parcelable extra under a decoded
     * key. FLAG_ACTIVITY_SINGLE_TOP reuses a picker instance already at the top instead of
     * stacking another. The result arrives in onActivityResult under code 903.
     */
    private void openCustomLocationPicker() {
        Intent intent = new Intent(this, FiltersLocationMapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        char[] keyChars = {};
        int keySeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 65430;
        Object[] keyOut = new Object[1];
        decodeKeyed(keyChars, keySeed, keyOut);
        intent.putExtra(((String) keyOut[0]).intern(), customLocation);
        startActivityForResult(intent, 903);
        int step = stateA + 119;
        stateB = step % 128;
        int parity = step % 2;
    }

    /**
     * Builds a string by table lookup. When charTable is set it first maps the table through a
     * reflective worker. It then gets shift from a second worker called with intKey. For each
     * output position it reads an index from the chosen index array, adjusts it by offset, looks
     * up the char and subtracts shift. Indices are read back to front: with three indices, outputs
     * 0, 1 and 2 use indices 2, 1 and 0. Any failure is rethrown unchecked.
     */
    private static void decodeTable(int[] indices, char[] charIndices, byte[] byteIndices, int offset, Object[] out) {
        try {
            TableState state = new TableState();
            char[] table = charTable;
            if ((table != null ? 32 : 67) != 67) {
                int step = decodeIndexB + 83;
                decodeIndexA = step % 128;
                int length;
                char[] decoded;
                if ((step % 2 != 0 ? 57 : 24) != 57) {
                    length = table.length;
                    decoded = new char[length];
                } else {
                    length = table.length;
                    decoded = new char[length];
                }
                int index = 0;
                while ((index < length ? 0 : 1) != 1) {
                    int loopStep = decodeIndexB + 21;
                    decodeIndexA = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cache.get(-1773083432);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1996
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) View.MeasureSpec.getSize(0),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 28))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-1773083432, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = charValue;
                        index %= 1;
                        continue;
                    }
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.cache.get(-1773083432);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1995
                                    - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    28 - View.resolveSize(0, 0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                    index++;
                }
                table = decoded;
            }
            int shift;
            Exception failure;
            try {
                // shift comes from one reflective worker given intKey. Its Method is cached under
                // its own key like the others, so later calls skip the lookup.
                int key = intKey;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-1180936822);
                    if (method == null) {
                        int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 884;
                        char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41);
                        byte start = (byte) (KEY_MASK & 3);
                        byte next = (byte) -start;
                        Object[] name = new Object[1];
                        buildName(start, next, (byte) (next + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(-1180936822, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            } catch (Exception error) {
                failure = error;
                throw failure;
            }
            // Byte path: each output char is table[index + offset] - shift. The loop has no
            // increment of its own and ends only if the invoked worker advances state.rawValue.
            if (typedMode) {
                int length = byteIndices.length;
                char[] decoded;
                try {
                    state.count = length;
                    decoded = new char[state.count];
                    state.rawValue = 0;
                } catch (Exception error) {
                    failure = error;
                    throw failure;
                }
                while (state.rawValue < state.count) {
                    decoded[state.rawValue] = (char) (table[byteIndices[state.count - 1 - state.rawValue] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(1090187998);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1581
                                    - android.os.Process.getGidForName(""),
                                    (char) (13367 - TextUtils.indexOf("", "", 0)), TextUtils.indexOf("", "", 0) + 1);
                            byte start = (byte) 0;
                            byte next = (byte) (start - 1);
                            Object[] name = new Object[1];
                            buildName(start, next, (byte) (next + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // The string is built from the whole decoded array, so its length equals the
                // number of indices read.
                out[0] = new String(decoded);
                return;
            }
            if (readMode) {
                int step = decodeIndexB + 77;
                decodeIndexA = step % 128;
                int parity = step % 2;
                state.count = charIndices.length;
                char[] decoded = new char[state.count];
                state.rawValue = 0;
                while (state.rawValue < state.count) {
                    int loopStep = decodeIndexB + 125;
                    decodeIndexA = loopStep % 128;
                    if ((loopStep % 2 != 0 ? 1 : 0) != 1) {
                        decoded[state.rawValue] = (char) (table[charIndices[state.count - 1 - state.rawValue] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(1090187998);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(1582 - Color.alpha(0),
                                        (char) (13367 - Color.alpha(0)), (android.os.Process.myTid() >> 22) + 1);
                                byte start = (byte) 0;
                                byte next = (byte) (start - 1);
                                Object[] name = new Object[1];
                                buildName(start, next, (byte) (next + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1090187998, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    decoded[state.rawValue] = (char) (table[charIndices[state.count + 0 << state.rawValue] / offset] % shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(1090187998);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1582
                                    - TextUtils.indexOf("", "", 0),
                                    (char) (13366 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1);
                            byte start = (byte) 0;
                            byte next = (byte) (start - 1);
                            Object[] name = new Object[1];
                            buildName(start, next, (byte) (next + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                out[0] = new String(decoded);
                return;
            }
            // Int path: the same reverse lookup with offset subtracted, advanced by a plain
            // increment instead of a worker.
            state.count = indices.length;
            char[] decoded = new char[state.count];
            state.rawValue = 0;
            while (state.rawValue < state.count) {
                decoded[state.rawValue] = (char) (table[indices[state.count - 1 - state.rawValue] - offset] - shift);
                state.rawValue++;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds one char per input char in two passes, after storing the key in the state. The first
     * pass turns each char into a long through a reflective worker given the char and the state,
     * masks it with longKey, and advances through a second worker. The second pass resets the
     * position and narrows each long to a char, again advancing through that worker. Neither loop
     * increments the position itself, so each ends only if the worker moves state.position
     * forward.
     */
    private static void decodeKeyed(char[] input, int key, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            int length = input.length;
            long[] values = new long[length];
            state.position = 0;
            while (state.position < input.length) {
                try {
                    int step = decodeIndexA + 73;
                    decodeIndexB = step % 128;
                    int parity = step % 2;
                } catch (Exception e) {
                    throw e;
                }
                int position = state.position;
                char c = input[state.position];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.cache.get(-1988969826);
                    if (method == null) {
                        int classId = Color.blue(0) + 1305;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (20250 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                Color.green(0) + 41);
                        byte next = (byte) -1;
                        Object[] name = new Object[1];
                        buildName((byte) 6, next, (byte) (next + 1), name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(-1988969826, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is an XOR, so applying it twice would restore the worker's value.
                values[position] = longValue ^ (longKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2057350650);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 1345, (char) (52502 - KeyEvent.normalizeMetaState(0)),
                                43 - View.resolveSize(0, 0));
                        byte start = (byte) 3;
                        byte next = (byte) (start - 4);
                        Object[] name = new Object[1];
                        buildName(start, next, (byte) (next + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int endStep = decodeIndexA + 13;
                decodeIndexB = endStep % 128;
                int endParity = endStep % 2;
            }
            char[] result = new char[length];
            state.position = 0;
            try {
                int step = decodeIndexA + 21;
                decodeIndexB = step % 128;
                int parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            while (true) {
                if ((state.position < input.length ? 94 : 97) != 94) {
                    out[0] = new String(result);
                    return;
                }
                // Narrowing keeps only the low 16 bits of the stored long.
                result[state.position] = (char) (int) values[state.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2057350650);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 1346,
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 52502),
                                Color.rgb(0, 0, 0) + 16777259);
                        byte start = (byte) 3;
                        byte next = (byte) (start - 4);
                        Object[] name = new Object[1];
                        buildName(start, next, (byte) (next + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(2057350650, method);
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
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Gives the anonymous listeners and callbacks access to the edited location. It returns the
     * live field, not a copy, so callers read and change the same instance the screen renders.
     */
    static AppLocation getCustomLocation(ProfileEditLocationActivity activity) {
        int current;
        try {
            current = stateA;
        } catch (Exception e) {
            throw e;
        }
        int step = current + 3;
        int next = step % 128;
        try {
            stateB = next;
        } catch (Exception e) {
            throw e;
        }
        int parity = step % 2;
        AppLocation location = activity.customLocation;
        int endStep = stateA + 103;
        stateB = endStep % 128;
        int endParity = endStep % 2;
        return location;
    }

    /**
     * Lets the save callback show or hide the progress overlay, which is a private method of the
     * activity.
     */
    static void setProgressVisibleFor(ProfileEditLocationActivity activity, boolean visible) {
        int current;
        try {
            current = stateB;
        } catch (Exception e) {
            throw e;
        }
        int step = current + 125;
        int next = step % 128;
        try {
            stateA = next;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        activity.setProgressVisible(visible);
        int endStep = stateA + 59;
        stateB = endStep % 128;
        if ((endStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int crash = 15 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the baseline object itself. The shown callers only compare it with equals and never
     * modify it.
     */
    static AppLocation getOriginalLocation(ProfileEditLocationActivity activity) {
        try {
            int current;
            Exception failure;
            try {
                current = stateB;
            } catch (Exception error) {
                failure = error;
                throw failure;
            }
            int step = current + 37;
            int next = step % 128;
            try {
                stateA = next;
            } catch (Exception error) {
                failure = error;
                throw failure;
            }
            int parity = step % 2;
            AppLocation location = activity.originalLocation;
            int endStep = stateB + 103;
            stateA = endStep % 128;
            int endParity = endStep % 2;
            return location;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes autoUpdate only. Callers must run updateLocationViews afterwards for the views and
     * customLocation's type to follow, as the toggle listener does.
     */
    static void setAutoUpdate(ProfileEditLocationActivity activity, boolean enabled) {
        int step = stateA + 47;
        stateB = step % 128;
        int crashFlag = step % 2 == 0 ? 1 : 0;
        activity.autoUpdate = enabled;
        if (crashFlag == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int branch;
        try {
            int nextStep = stateB + 105;
            stateA = nextStep % 128;
            branch = nextStep % 2 != 0 ? 57 : 58;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 58) {
            try {
                int crash = 71 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Lets the custom-row listener start the map picker for result code 903.
     */
    static void openCustomPickerFor(ProfileEditLocationActivity activity) {
        int step = stateB + 75;
        stateA = step % 128;
        int parity = step % 2;
        activity.openCustomLocationPicker();
        int endStep = stateA + 65;
        stateB = endStep % 128;
        if ((endStep % 2 == 0 ? 61 : 16) != 61) {
            return;
        }
        try {
            int crash = 26 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Used by both the message link and the GPS dialog to start the location settings.
     */
    static void openLocationSettingsFor(ProfileEditLocationActivity activity) {
        try {
            int step = stateB + 63;
            stateA = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        activity.openLocationSettings();
        try {
            int step = stateA + 9;
            stateB = step % 128;
            int parity = step % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Used by both permission dialogs to open this app's settings page.
     */
    static void openAppSettingsFor(ProfileEditLocationActivity activity) {
        int step = stateB + 51;
        stateA = step % 128;
        int crashFlag = step % 2 != 0 ? 1 : 0;
        activity.openAppSettings();
        if (crashFlag == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Re-renders on behalf of the toggle listener, which compares the locations right after this
     * returns.
     */
    static void updateViewsFor(ProfileEditLocationActivity activity) {
        int branch;
        try {
            int step = stateB + 81;
            stateA = step % 128;
            branch = step % 2 != 0 ? 41 : 22;
        } catch (Exception e) {
            throw e;
        }
        activity.updateLocationViews();
        if (branch == 41) {
            try {
                int crash = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int endStep = stateB + 51;
        stateA = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Called by the save button listener. The saving guard inside saveLocation takes care of
     * repeated taps.
     */
    static void saveLocationFor(ProfileEditLocationActivity activity) {
        int step = stateB + 59;
        stateA = step % 128;
        int branch = step % 2 != 0 ? 8 : 4;
        activity.saveLocation();
        if (branch == 8) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int endStep = stateB + 73;
        stateA = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Lets the toggle listener set the save button state.
     */
    static void setSaveEnabledFor(ProfileEditLocationActivity activity, boolean enabled) {
        try {
            int step = stateA + 85;
            stateB = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        activity.setSaveEnabled(enabled);
        int endStep = stateB + 87;
        stateA = endStep % 128;
        if ((endStep % 2 != 0 ? 93 : 9) != 93) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Read by the back callback, which ignores back presses while a request is pending.
     */
    static boolean isSaving(ProfileEditLocationActivity activity) {
        int step = stateA + 35;
        stateB = step % 128;
        int parity = step % 2;
        boolean value;
        int branch;
        try {
            value = activity.saving;
            int nextStep = stateA + 59;
            stateB = nextStep % 128;
            branch = nextStep % 2 == 0 ? 71 : 77;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 77) {
            try {
                int crash = 54 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Called by the response handlers to release or set the saving guard.
     */
    static void setSaving(ProfileEditLocationActivity activity, boolean value) {
        int step = stateB + 15;
        stateA = step % 128;
        int parity = step % 2;
        activity.saving = value;
        int endStep = stateA + 87;
        stateB = endStep % 128;
        if ((endStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Read by the toggle listener, which flips the flag.
     */
    static boolean getAutoUpdate(ProfileEditLocationActivity activity) {
        int step = stateB + 17;
        stateA = step % 128;
        int parity = step % 2;
        boolean value;
        try {
            value = activity.autoUpdate;
        } catch (Exception e) {
            throw e;
        }
        int endStep = stateB + 117;
        stateA = endStep % 128;
        if ((endStep % 2 != 0 ? 74 : 5) != 74) {
            return value;
        }
        try {
            ((Object) null).hashCode();
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a worker method name as a running sum. The first byte is 114 - shift, and each later
     * byte adds the next EMPTY_BYTES entry. The length is half * 2 + 1, and every call here passes
     * half 0, so the name is a single byte and the loop returns before reading the source.
     */
    private static void buildName(int shift, byte start, int half, Object[] out) {
        byte[] source = EMPTY_BYTES;
        int size = half * 2 + 1;
        int value = 114 - shift;
        int position = start + 4;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int cursor;
        if (source == null) {
            value += last;
            cursor = 0;
        } else {
            cursor = 0;
        }
        while (true) {
            position++;
            bytes[cursor] = (byte) value;
            int nextCursor = cursor + 1;
            if (cursor == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
            cursor = nextCursor;
        }
    }

    /**
     * Lets the back callback show the discard dialog when the edited location differs from the
     * baseline.
     */
    static void confirmDiscardFor(ProfileEditLocationActivity activity) {
        int step = stateA + 119;
        stateB = step % 128;
        int branch = step % 2 == 0 ? 53 : 85;
        activity.confirmDiscard();
        if (branch != 85) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int endStep = stateB + 7;
        stateA = endStep % 128;
        if ((endStep % 2 != 0 ? 1 : 35) != 35) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Every resource lookup made through this activity passes through ResourceWrapper.wrap. Calls
     * written as super.getResources() in this class read the unwrapped resources instead.
     */
    @Override
    public Resources getResources() {
        int step = stateA + 15;
        stateB = step % 128;
        int parity = step % 2;
        Resources resources = ResourceWrapper.wrap(super.getResources());
        int endStep = stateB + 125;
        stateA = endStep % 128;
        int endParity = endStep % 2;
        return resources;
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is unchecked and erased, so checked
     * exceptions pass through. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(e), which tells the compiler the path ends there. The method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
