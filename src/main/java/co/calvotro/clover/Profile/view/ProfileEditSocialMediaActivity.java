/*
 * Lets the user edit three social media handles for the signed-in profile and send only the edited
 * ones to the server. On create, the stored handles are read from SessionHelper into baseline
 * fields and into the inputs. Text watchers then compare every edit against that baseline to
 * restyle the icons and switch the save button on or off. Saving gathers the differing fields into
 * a map whose keys come from decryptString, posts it through CloverAPI.updateProfile, and on
 * success writes all three inputs back to SessionHelper. decryptString and decodeText build their
 * strings at run time from static tables, static counters and methods found by reflection.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.TreeMap;

import unnamed.RemoteActionCompatParcelizer;
import unnamed.ReflectionCache;

/**
 * Screen tied to a session, inheriting session handling from BaseSessionActivity; the view fields
 * below stay null if onCreate returns early.
 */
public class ProfileEditSocialMediaActivity extends BaseSessionActivity {

    private ImageButton closeButton;
    private AppCompatTextView saveButton;
    private BaseEditText twitterInput;
    private BaseEditText instagramInput;
    private BaseEditText snapchatInput;
    private AppCompatImageView twitterIcon;
    private AppCompatImageView instagramIcon;
    private AppCompatImageView snapchatIcon;
    private ConstraintLayout progressLayout;

    /**
     * Baseline handle as loaded from the session, never null after loadFields; hasChanged and
     * onSave compare the live input text against it.
     */
    private String twitterValue = "";
    private String instagramValue = "";
    private String snapchatValue = "";
    /**
     * True from the moment onSave starts until the server answers; it blocks a second save and
     * keeps the save button disabled meanwhile.
     */
    private boolean saving = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow returns true, onCreate stops before the layout is inflated, so no
        // views are bound and no listeners are attached.
        if (recoverAppNow()) {
            return;
        }

        setContentView(R.layout.activity_profile_edit_social_media);

        closeButton = findViewById(R.id.ib_close);
        saveButton = findViewById(R.id.tv_save);
        twitterInput = findViewById(R.id.et_twitter);
        instagramInput = findViewById(R.id.et_instagram);
        snapchatInput = findViewById(R.id.et_snapchat);
        twitterIcon = findViewById(R.id.iv_twitter);
        instagramIcon = findViewById(R.id.iv_instagram);
        snapchatIcon = findViewById(R.id.iv_snapchat);
        progressLayout = findViewById(R.id.layout_progress);

        // loadFields must run before setupListeners: filling the inputs first means the setText
        // calls fire no text watchers, so the initial fill is not seen as an edit.
        loadFields();
        setupListeners();
    }

    /**
     * Copies the session's stored handles into the baseline fields, mapping null to an empty
     * string so equals comparisons later never meet null.
     */
    private void loadFields() {
        twitterValue = SessionHelper.getInstance().getTwitterHandle();
        if (twitterValue == null) {
            twitterValue = "";
        }
        instagramValue = SessionHelper.getInstance().getInstagramHandle();
        if (instagramValue == null) {
            instagramValue = "";
        }
        snapchatValue = SessionHelper.getInstance().getSnapchatHandle();
        if (snapchatValue == null) {
            snapchatValue = "";
        }

        // Starts with save disabled because the inputs are about to hold exactly the baseline, so
        // nothing has changed yet.
        setSaveEnabled(false);

        twitterInput.setText(twitterValue);
        instagramInput.setText(instagramValue);
        snapchatInput.setText(snapchatValue);

        // Puts the cursor after the prefilled text, for example at position 5 for a five-character
        // handle.
        twitterInput.setSelection(twitterValue.length());
        instagramInput.setSelection(instagramValue.length());
        snapchatInput.setSelection(snapchatValue.length());

        twitterInput.disableCustomActionModes();
        instagramInput.disableCustomActionModes();
        snapchatInput.disableCustomActionModes();

        // The watchers are not attached yet, so the icons are set up by hand here to match the
        // prefilled text.
        tintTwitterIcon();
        tintInstagramIcon();
        updateSnapchatIcon();
    }

    /**
     * Wires back, close, save and per-field change handling; every watcher re-runs hasChanged over
     * all three fields, not just its own.
     */
    private void setupListeners() {
        // The callback is enabled from the start, so every back press comes here instead of
        // finishing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With unsaved differences, a discard dialog is shown and the activity stays open;
                // with none, it simply finishes.
                if (hasChanged()) {
                    GlobalDialogs.getInstance()
                            .showDiscardChangesDialog(activityContext);
                } else {
                    finish();
                }
            }
        });

        // Close goes through the back dispatcher so that it shares the unsaved-changes check
        // above.
        closeButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        saveButton.setOnClickListener(v -> onSave());

        twitterInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Runs on every keystroke; for example a baseline of "abc" edited to "abcd" enables
            // save, and typing back to "abc" disables it again as long as the other two fields
            // still match.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                tintTwitterIcon();
                setSaveEnabled(hasChanged());
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        instagramInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                tintInstagramIcon();
                setSaveEnabled(hasChanged());
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        snapchatInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSnapchatIcon();
                setSaveEnabled(hasChanged());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Tints the Twitter icon with one of two color strings, chosen by whether the input is empty;
     * both strings are produced by decryptString and parsed with Color.parseColor.
     */
    private void tintTwitterIcon() {
        Drawable drawable = twitterIcon.getDrawable();
        Object[] result = new Object[1];
        if (twitterInput.getText().toString().length() > 0) {
            // Each branch passes its own argument set, computed in part from run-time values such
            // as targetSdkVersion, package name length and a resource string; the result string
            // lands in result[0].
            decryptString((short) Color.argb(0, 0, 0, 0),
                    607936741 + this.getApplicationInfo().targetSdkVersion,
                    super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 312901702,
                    (byte) (this.getPackageName().length() - 122),
                    Color.rgb(0, 0, 0) + 16777150,
                    result);
        } else {
            decryptString((short) 0,
                    607936735 + this.getApplicationInfo().targetSdkVersion,
                    TextUtils.indexOf("", "") + 312901738,
                    (byte) ("".codePointAt(1) - 11),
                    this.getPackageName().codePointAt(7) - 167,
                    result);
        }
        // The string is interned and parsed as a color; parseColor throws IllegalArgumentException
        // if the produced text is not a valid color.
        DrawableCompat.setTint(drawable, Color.parseColor(((String) result[0]).intern()));
    }

    /**
     * Same scheme as tintTwitterIcon for the Instagram icon, except that the empty case is tested
     * first and the color is kept in a local before tinting.
     */
    private void tintInstagramIcon() {
        Drawable drawable = instagramIcon.getDrawable();
        String color;
        Object[] result = new Object[1];
        if (instagramInput.getText().toString().length() <= 0) {
            decryptString((short) (this.getPackageName().length() - 16),
                    View.resolveSize(0, 0) + 607936768,
                    this.getApplicationInfo().targetSdkVersion + 312901705,
                    (byte) (this.getPackageName().length() + 22),
                    super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 70,
                    result);
            color = ((String) result[0]).intern();
        } else {
            short s = (short) (this.getApplicationInfo().targetSdkVersion - 33);
            decryptString(s,
                    607936762 - (ViewConfiguration.getEdgeSlop() >> 16),
                    super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 312901734,
                    (byte) (-67 - AndroidCharacter.getMirror('0')),
                    this.getApplicationInfo().targetSdkVersion - 99,
                    result);
            color = ((String) result[0]).intern();
        }
        DrawableCompat.setTint(drawable, Color.parseColor(color));
    }

    /**
     * Unlike the other two icons, Snapchat swaps between two drawables instead of tinting a single
     * one.
     */
    private void updateSnapchatIcon() {
        snapchatIcon.setImageDrawable(
                snapchatInput.getText().toString().length() > 0
                        ? ContextCompat.getDrawable(this, R.drawable.editprofile_snapchaticon_on)
                        : ContextCompat.getDrawable(this, R.drawable.editprofile_snapchaticon_off));
    }

    /**
     * Compares all three inputs exactly, so case or whitespace differences count as changes and
     * any single differing field makes the result true.
     */
    private boolean hasChanged() {
        String twitter = twitterInput.getText().toString();
        String instagram = instagramInput.getText().toString();
        String snapchat = snapchatInput.getText().toString();

        return !twitter.equals(twitterValue)
                || !instagram.equals(instagramValue)
                || !snapchat.equals(snapchatValue);
    }

    /**
     * Enabled state and clickability are always set together, and an ongoing save forces the
     * button off whatever enabled says.
     */
    private void setSaveEnabled(boolean enabled) {
        if (saving || !enabled) {
            saveButton.setEnabled(false);
            saveButton.setClickable(false);
        } else {
            saveButton.setEnabled(true);
            saveButton.setClickable(true);
        }
    }

    /**
     * The saving flag makes repeated taps harmless; it is cleared only in the response callbacks.
     */
    private void onSave() {
        if (saving) return;
        saving = true;

        setProgressVisible(true);
        // Hides the keyboard for whichever view has focus while the progress overlay is shown.
        Utilities.hideKeyboard(this, getCurrentFocus());

        String twitter = twitterInput.getText().toString();
        String instagram = instagramInput.getText().toString();
        String snapchat = snapchatInput.getText().toString();

        // Only fields that differ from the baseline become request parameters; if just Instagram
        // was edited, the map holds one entry. TreeMap keeps the keys in sorted order.
        TreeMap<String, Object> params = new TreeMap<>();
        if (!twitter.equals(twitterValue)) {
            Object[] result = new Object[1];
            // The parameter key for this field is built by decryptString, and the value is the
            // current input text.
            decryptString((short) (ViewConfiguration.getLongPressTimeout() >> 16),
                    607936708 + this.getApplicationInfo().targetSdkVersion,
                    this.getApplicationInfo().targetSdkVersion + 312901786,
                    (byte) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0) - 13),
                    super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 102,
                    result);
            params.put(((String) result[0]).intern(), twitterInput.getText().toString());
        }
        if (!instagram.equals(instagramValue)) {
            Object[] result = new Object[1];
            decryptString((short) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4),
                    607936747 - TextUtils.indexOf("", "", 0),
                    super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 312901804,
                    (byte) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 12),
                    this.getPackageName().length() - 80,
                    result);
            params.put(((String) result[0]).intern(), instagramInput.getText().toString());
        }
        if (!snapchat.equals(snapchatValue)) {
            // The Snapchat key is built the same way, with its arguments first computed into
            // locals; num5 adds the sign of the zoom controls timeout, -1, 0 or 1, to -64.
            int num2 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 607936719;
            int num3 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0) + 312901781;
            byte num4 = (byte) (this.getPackageName().codePointAt(7) + 17);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int num5 = -64 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decryptString((short) 0, num2, num3, num4, num5, result);
            params.put(((String) result[0]).intern(), snapchatInput.getText().toString());
        }

        // If no field changed the map is empty, but the request is still sent.
        new CloverAPI(this).updateProfile(params, new ApiCallback() {
            @Override
            public void onResponse(String responseString) {
                // A response that arrives after the activity has begun finishing is dropped, so no
                // dialog or result is set on a closing screen.
                if (isFinishing()) return;
                ApiResponse.handleVoidResponse(
                        ProfileEditSocialMediaActivity.this,
                        responseString,
                        new ApiResponseCallback<Void>() {
                            @Override
                            public void onError(Void resObj, int responseCode, String error) {
                                onSaveError(resObj, responseCode, error);
                            }
                            @Override
                            public void onSuccess(Void resObj) {
                                onSaveSuccess(resObj);
                            }

                            // Stores all three current inputs, not only the sent ones, so the
                            // session matches what the user sees; RESULT_OK is then returned to
                            // the caller before the activity closes.
                            public void onSaveSuccess(Void resObj) {
                                SessionHelper.getInstance().setTwitterHandle(twitterInput.getText().toString());
                                SessionHelper.getInstance().setInstagramHandle(instagramInput.getText().toString());
                                SessionHelper.getInstance().setSnapchatHandle(snapchatInput.getText().toString());

                                saving = false;
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            // Clears saving and hides the progress overlay so the user can retry
                            // after the error dialog.
                            public void onSaveError(Void resObj, int responseCode, String error) {
                                saving = false;
                                setProgressVisible(false);
                                GlobalDialogs.getInstance()
                                        .showErrorDialog(ProfileEditSocialMediaActivity.this, responseCode, error, true);
                            }
                        });
            }
        });
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Decodes an obfuscated string and stores it in parameters[0]
    private static void decryptString(short num1, int num2, int num3, byte num4, int num5, Object[] parameters) {
        // Any exception from the nested reflective calls, including checked ones, is rethrown
        // unchecked through sneakyThrow at the outer catch.
        try {
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            StringBuilder builder = new StringBuilder();
            // Reads the static seed; the static counters savedIndexA and savedIndexB are also
            // updated further down, so this state carries over from one call to the next.
            int seed = seedValue;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = num5;
                // Reflective methods are looked up once and cached in ReflectionCache.methodCache
                // under a fixed integer id, so later calls skip the class load and name lookup.
                Object method = ReflectionCache.methodCache.get(449664032);
                if (method == null) {
                    Class loaded = (Class) ReflectionCache.loadClass(1591
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (52665 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            (android.os.Process.myPid() >> 22) + 1);
                    byte first = (byte) 0;
                    byte second = first;
                    Object[] name = new Object[1];
                    decodeText(first, second, (byte) (second + 1), name);
                    method = loaded.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methodCache.put(449664032, method);
                }
                // The cached static method takes (num5, seedValue) and returns the character
                // count; a count of -1 selects the table path below.
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception, so the cause is rethrown when
                // present to surface the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useTable = count == -1 ? 1 : 0;
            if (useTable != 0) {
                // When byteData is present, each of its bytes is passed through another reflected
                // method into a new array; with an empty array the loop does nothing.
                byte[] data = byteData;
                if (data != null) {
                    int size = data.length;
                    byte[] decoded = new byte[size];
                    for (int index = 0; index < size; index++) {
                        byte raw = data[index];
                        byte value;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ReflectionCache.methodCache.get(1863615137);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(128 - TextUtils.indexOf("", '0'),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.getMode(0) + 31))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(1863615137, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                    }
                    data = decoded;
                }
                if (data != null) {
                    // Advances the counter pair: with savedIndexB at 1, next is 124, savedIndexA
                    // becomes 124, and the even value selects the else branch.
                    int next = savedIndexB + 123;
                    savedIndexA = next % 128;
                    int value;
                    if (next % 2 != 0) {
                        byte[] table = byteData;
                        int key = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = num2;
                            Object method = ReflectionCache.methodCache.get(449664032);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(1590
                                        - android.os.Process.getGidForName(""),
                                        (char) (TextUtils.indexOf("", '0') + 52667), 1 - KeyEvent.getDeadChar(0, 0));
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                decodeText(first, second, (byte) (second + 1), name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(449664032, method);
                            }
                            // The index into byteData comes from the same reflected method as the
                            // count, here called with (num2, keyA).
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        value = (byte) (int) (table[index] + 8690962816025307288L)
                                / (int) (seedValue / 8690962816025307288L);
                    } else {
                        byte[] table = byteData;
                        int key = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = num2;
                            Object method = ReflectionCache.methodCache.get(449664032);
                            if (method == null) {
                                int classId = 1591 - Drawable.resolveOpacity(0, 0);
                                char classKey = (char) (52665 - (byte) KeyEvent.getModifierMetaStateMask());
                                float length = PointF.length(0.0F, 0.0F);
                                Class loaded = (Class) ReflectionCache.loadClass(classId, classKey,
                                        1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                decodeText(first, second, (byte) (second + 1), name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(449664032, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        value = (byte) (int) (table[index] ^ 0x789c80a26d512898L)
                                + (int) (seedValue ^ 0x789c80a26d512898L);
                    }
                    // The table path narrows the computed value to a byte to get the count, then
                    // steps savedIndexA again from savedIndexB.
                    count = (byte) value;
                    savedIndexA = (savedIndexB + 17) % 128;
                } else {
                    // Without byteData, the count is read from shortKeys at num2 plus an offset
                    // derived from keyA.
                    count = (short) ((short) (int) (shortKeys[num2
                            + (int) (keyA ^ 0x789c80a26d512898L)]
                            ^ 0x789c80a26d512898L) + (int) (seedValue ^ 0x789c80a26d512898L));
                }
            }
            // A count of zero or less leaves the builder empty, so parameters[0] becomes an empty
            // string.
            if (count > 0) {
                // The read position starts at the end of the run and moves backward through the
                // table as characters are produced.
                int start = num2 + count - 2 + (int) (keyA ^ 0x789c80a26d512898L);
                int extra;
                if (useTable != 0) {
                    int next = savedIndexA + 123;
                    savedIndexB = next % 128;
                    // On the table path, the parity of the advanced counter adds 0 or 1 to the
                    // start position.
                    extra = next % 2 != 0 ? 1 : 0;
                } else {
                    extra = 0;
                }
                state.asInterface = start + extra;
                int key = keyB;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = key;
                    args[1] = num3;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1545653321);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(160
                                - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), Color.blue(0) + 35);
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeText(first, second, (byte) second, name);
                        method = loaded.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(1545653321, method);
                    }
                    // A reflected four-argument method seeds the state object's first character
                    // using num3 and keyB; that character is appended before the loop.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.ICustomTabsCallback$Stub);
                state.a = state.ICustomTabsCallback$Stub;
                byte[] data = byteData;
                if (data != null) {
                    int size = data.length;
                    byte[] decoded = new byte[size];
                    for (int index = 0; index < size; index++) {
                        decoded[index] = (byte) (int) (data[index] ^ 0x789c80a26d512898L);
                    }
                    data = decoded;
                }
                // The counter parity decides whether the loop reads from byteData or from
                // shortKeys.
                int useBytes;
                if (data != null) {
                    int next = savedIndexB + 115;
                    savedIndexA = next % 128;
                    useBytes = next % 2 != 0 ? 0 : 1;
                } else {
                    useBytes = 0;
                }
                // The first character is already in the builder, so counting starts at 1 and the
                // loop adds count - 1 more, giving count characters in total.
                state.asBinder = 1;
                while (state.asBinder < count) {
                    if (useBytes != 0) {
                        byte encodedByte = (byte) (int) (byteData[state.asInterface--]
                                ^ 0x789c80a26d512898L);
                        // Each character is the previous character plus the decoded table entry
                        // after adding num1 and XOR-ing with num4, so every output character
                        // depends on the one before it.
                        state.ICustomTabsCallback$Stub = (char) (state.a + ((byte) (encodedByte + num1) ^ num4));
                    } else {
                        short encodedShort = (short) (int) (shortKeys[state.asInterface--] ^ 0x789c80a26d512898L);
                        state.ICustomTabsCallback$Stub = (char) (state.a + ((short) (encodedShort + num1) ^ num4));
                    }
                    builder.append(state.ICustomTabsCallback$Stub);
                    state.a = state.ICustomTabsCallback$Stub;
                    state.asBinder++;
                }
            }
            // The result goes out through the array parameter instead of a return value; callers
            // read and intern result[0].
            parameters[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from keyBytes and stores it in collection[0]
    private static void decodeText(int key, byte signature, int integrity, Object[] collection) {
        // Fills a byte array of length 1 - 3 * signature: the first byte is 110 - integrity, and
        // each later byte adds the next delta from keyBytes, starting at index key * 2 + 4.
        byte[] source = keyBytes;
        int size = 1 - signature * 3;
        int value = 110 - integrity;
        int index = key * 2 + 4;
        byte[] output = new byte[size];
        int last = size - 1;
        int position;
        // Without a source table the start index and first value are shifted instead; the loop
        // below reads source only after writing the final position.
        if (source == null) {
            position = 0;
            index++;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            if (position == last) {
                // Builds the string with the deprecated String(byte[], int hibyte) constructor, so
                // each byte becomes one char with a high byte of 0.
                collection[0] = new String(output, 0);
                return;
            }
            byte step = source[index];
            position++;
            index++;
            value += step;
        }
    }

    /**
     * Alternative table of 16-bit entries that decryptString reads when byteData is absent or the
     * parity test picks it.
     */
    private static short[] shortKeys;

    public static final byte[] keyBytes = {};

    public static final int keySize;

    /**
     * savedIndexA and savedIndexB are kept in the range 0 to 127 by the modulo steps in
     * decryptString and change on every table-path call.
     */
    private static int savedIndexA;

    private static int savedIndexB;

    /**
     * Byte table for decryptString; the static block sets it to an empty array.
     */
    private static byte[] byteData;

    /**
     * seedValue, keyA and keyB are fixed static operands mixed into the count, the start position
     * and the first character.
     */
    private static int seedValue;

    private static int keyA;

    private static int keyB;

    static {
        keySize = 30;
        savedIndexA = 0;
        savedIndexB = 1;
        byteData = new byte[]{};
        seedValue = 1834035409;
        keyA = -1231898749;
        keyB = -2146937055;
    }

    @Override
    public Resources getResources() {
        // Every getResources call on this activity goes through this wrapper, while
        // decryptString's arguments use super.getResources to get the unwrapped resources.
        return unnamed.INotificationSideChannel$Stub$Proxy.a(super.getResources());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
