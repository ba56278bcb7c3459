/*
 * Runs the screen where the user types a five-character code, sends it to
 * CloverAPI.validatePhoneCode, or asks requestPhoneCode to send a new one. onCreate reads two
 * intent extras, a string and a boolean, wires the listeners and enables submit only when the code
 * is exactly five characters long. instantiate and resendCode each set their own in-flight flag,
 * show the progress layout and hand the reply to ApiResponse.handleResponse.
 * SubmitResponseCallback then either opens ProfileValidationSuccessActivity or resets the screen
 * and shows an error dialog. Back navigation finishes only while neither request is in flight, and
 * extra keys and labels are produced at run time by the decodeString helpers, which call methods
 * fetched by reflection through MethodCache.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.MediaBrowserCompat;
import unnamed.MethodCache;

public class ProfileValidationPhoneCodeActivity extends BaseSessionActivity {

    /**
     * Byte table that decodeMethodName walks with a running index; each byte it reads is added to
     * a running value to produce the next byte of a method name.
     */
    public static final byte[] methodNameBytes = {};
    /**
     * Written by decodeString as a value plus a constant, modulo 128.
     */
    private static int decodeCounterA = 0;
    /**
     * No code in this class writes this field, so it stays 1 and every parity test built on it in
     * decodeString always takes the same branch.
     */
    private static int decodeCounterB = 1;
    /**
     * Source table for decodeString: every char is first mapped through a reflective one-argument
     * method, then a slice of it is taken using params[0] and params[1].
     */
    private static char[] encodedChars = new char[]{};
    /**
     * blueColor, pressedColor and whiteColor style the submit button when the code has five
     * characters; parsedColor and grayColor style it otherwise.
     */
    private int blueColor;
    private int pressedColor;
    private int whiteColor;
    private int parsedColor;
    private int grayColor;
    /**
     * Holds the string extra after normalization: it is never null once onCreate has run, is sent
     * to requestPhoneCode and is forwarded to the success screen.
     */
    private String extraString;
    /**
     * Boolean extra that swaps the title and close control, is passed to both API calls and is
     * forwarded to the success screen.
     */
    private boolean validateTitle = false;
    /**
     * Set by instantiate before the validate call and cleared only in
     * SubmitResponseCallback.onError; while it is true, taps on submit and presses of back are
     * ignored.
     */
    private boolean validateInFlight = false;
    /**
     * Set by resendCode and cleared in its response handler unless the activity is finishing; it
     * also blocks back navigation while true.
     */
    private boolean resendInFlight = false;
    private TextView titleView;
    private TextView closeTextView;
    private ImageButton closeButton;
    BaseEditText codeEditText;
    private CloverButton submitButton;
    private CloverButton requestButton;
    private ConstraintLayout progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below runs only when recoverAppNow() returns false; otherwise no layout is
        // set and none of the view fields are assigned.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_profile_validation_phone_code);
            Bundle extras = getIntent().getExtras();
            // The ternary yields 1 only for null, so the extras are read only when the bundle
            // exists; otherwise both fields keep their defaults.
            if ((extras == null ? 1 : 0) != 1) {
                Object[] obj = new Object[1];
                // The key for the string extra is produced at run time by decodeString, with the
                // flags array choosing which transform each character gets.
                decodeString(new byte[]{1, 1, 1, 1}, true, new int[]{}, obj);
                this.extraString = extras.getString(((String) obj[0]).intern());
                Object[] obj2 = new Object[1];
                decodeString(new byte[]{}, true, new int[]{}, obj2);
                this.validateTitle = extras.getBoolean(((String) obj2[0]).intern());
            }
            // Normalizes the extra so that missing and whitespace-only values both become an empty
            // string; for example "  " becomes "" while "abc" is kept as is.
            if ((this.extraString != null ? 0 : 1) == 0) {
                if (this.extraString.trim().isEmpty()) {
                    this.extraString = "";
                }
            } else {
                this.extraString = "";
            }
            this.blueColor = ContextCompat.getColor(this.activityContext, R.color.cloverBlue);
            this.pressedColor = ContextCompat.getColor(this.activityContext, R.color.button_press_state_blue);
            this.whiteColor = ContextCompat.getColor(this, R.color.white);
            // The disabled-button background colour comes from a decoded string handed to
            // Color.parseColor, which throws IllegalArgumentException if it cannot parse the text.
            Object[] obj3 = new Object[1];
            decodeString(new byte[]{0, 0, 0, 0, 1, 1, 0}, true, new int[]{}, obj3);
            this.parsedColor = Color.parseColor(((String) obj3[0]).intern());
            this.grayColor = ContextCompat.getColor(this, R.color.text_gray_b2);
            this.titleView = findViewById(R.id.tv_title);
            this.closeButton = findViewById(R.id.ib_close);
            this.closeTextView = findViewById(R.id.tv_close);
            this.codeEditText = findViewById(R.id.edit_text);
            this.submitButton = findViewById(R.id.btn_submit);
            this.requestButton = findViewById(R.id.btn_request);
            this.progressLayout = findViewById(R.id.layout_progress);
            // The expression is 0 exactly when validateTitle is true; in that case the title text
            // is replaced and the text close control is shown in place of the icon button.
            if ((this.validateTitle ? 0 : 1) == 0) {
                this.titleView.setText("VALIDATE PHONE NUMBER");
                this.closeTextView.setVisibility(View.VISIBLE);
                this.closeButton.setVisibility(View.GONE);
            }
            // This callback is enabled from the start and consumes every back press: it finishes
            // only when both flags are false, so a back press during a request does nothing.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!validateInFlight) {
                        // resendInFlight false yields 'K', so this test passes only when no resend
                        // is pending.
                        if ((resendInFlight ? '.' : 'K') == 'K') {
                            finish();
                        }
                    }
                }
            });
            // The icon goes through the back dispatcher so that the same in-flight guard applies
            // to it as to the system back key.
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });
            // The text close control, shown only when validateTitle is true, asks for confirmation
            // instead of leaving at once.
            this.closeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileValidationPhoneCodeActivity.this.showCancelDialog();
                }
            });
            this.codeEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a length of exactly five enables submit: "1234" leaves it gray and
                    // unclickable, "12345" turns it blue with white text.
                    if (s.toString().length() == 5) {
                        ProfileValidationPhoneCodeActivity.this.submitButton.setClickable(true);
                        ProfileValidationPhoneCodeActivity.this.submitButton.setButtonColor(ProfileValidationPhoneCodeActivity.this.blueColor);
                        ProfileValidationPhoneCodeActivity.this.submitButton.setButtonPressedColor(ProfileValidationPhoneCodeActivity.this.pressedColor);
                        ProfileValidationPhoneCodeActivity.this.submitButton.setTextColor(ProfileValidationPhoneCodeActivity.this.whiteColor);
                        return;
                    }
                    // The disabled branch sets the background and text colour but leaves the
                    // pressed colour from any earlier enabled state unchanged.
                    ProfileValidationPhoneCodeActivity.this.submitButton.setClickable(false);
                    ProfileValidationPhoneCodeActivity.this.submitButton.setButtonColor(ProfileValidationPhoneCodeActivity.this.parsedColor);
                    ProfileValidationPhoneCodeActivity.this.submitButton.setTextColor(ProfileValidationPhoneCodeActivity.this.grayColor);
                }
            });
            this.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reached only through a click, and clicks are turned off by
                    // setClickable(false) until the code has five characters.
                    ProfileValidationPhoneCodeActivity.this.instantiate();
                }
            });
            this.requestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileValidationPhoneCodeActivity.this.resendCode();
                }
            });
            this.codeEditText.disableCustomActionModes();
            // Both the normal and the pressed drawable of the resend button get the same one-dp
            // gray outline, so the border does not change when the button is pressed.
            this.requestButton.getNormalDrawable().setStroke(Utilities.dpToPx(1), ContextCompat.getColor(this, R.color.text_gray_b2));
            this.requestButton.getPressedDrawable().setStroke(Utilities.dpToPx(1), ContextCompat.getColor(this, R.color.text_gray_b2));
            // Focus goes to the code field so that typing can start at once.
            this.codeEditText.requestFocus();
        }
    }

    /**
     * Builds a confirmation dialog from the cancel layout: the positive button only dismisses it,
     * and the negative button dismisses it and finishes the activity. Each char ternary is true
     * only for a non-null value, so nothing is set up if the dialog or its root view is missing.
     * The dialog is handed to GlobalDialogs.setDialog, and no show call appears here.
     */
    private void showCancelDialog() {
        final CloverDialog dialog = new CloverDialog.Builder(this.activityContext).setLayout(R.layout.dialog_cancel_cashout).build();
        if ((dialog != null ? 'Q' : '0') != '0') {
            if ((dialog.getRootView() != null ? (char) 5 : 'E') == 5) {
                TextView bodyView = dialog.getRootView().findViewById(R.id.tv_body);
                Object[] obj0 = new Object[1];
                // The flags argument is null, so decodeString skips its per-character mixing step
                // for the body text.
                decodeString(null, true, new int[]{}, obj0);
                bodyView.setText(((String) obj0[0]).intern());
                AppCompatButton appCompatButton = dialog.getRootView().findViewById(R.id.btn_positive);
                AppCompatButton appCompatButton2 = dialog.getRootView().findViewById(R.id.btn_negative);
                Object[] obj = new Object[1];
                decodeString(new byte[]{0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1}, false, new int[]{}, obj);
                appCompatButton.setText(((String) obj[0]).intern());
                appCompatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Object[] obj2 = new Object[1];
                decodeString(new byte[]{0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0}, false, new int[]{}, obj2);
                appCompatButton2.setText(((String) obj2[0]).intern());
                appCompatButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        ProfileValidationPhoneCodeActivity.this.finish();
                    }
                });
                // Registration happens only after both buttons have their text and listeners, so
                // any display triggered by setDialog sees a complete dialog.
                GlobalDialogs.getInstance().setDialog(dialog);
            }
        }
    }

    /**
     * true maps to 'E' and therefore VISIBLE; false maps to char 0 and therefore GONE, so the
     * layout is removed from the layout pass rather than only hidden.
     */
    private void setProgressVisible(boolean visible) {
        this.progressLayout.setVisibility((visible ? 'E' : (char) 0) != 'E' ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the entered code for validation; the flag is raised before the network call so that
     * repeated taps cannot start a second request.
     */
    private void instantiate() {
        if (this.validateInFlight) {
            return;
        }
        this.validateInFlight = true;
        setProgressVisible(true);
        Utilities.hideKeyboard(this.activityContext, getCurrentFocus());
        new CloverAPI(this).validatePhoneCode(this.codeEditText.getText().toString(), this.validateTitle, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // If the activity is finishing, the reply is dropped and validateInFlight stays
                // true, which is harmless because the screen is going away.
                if (isFinishing()) {
                    return;
                }
                // Success and error handling live in SubmitResponseCallback, which holds this
                // activity so that it can reach its fields.
                ApiResponse.handleResponse(ProfileValidationPhoneCodeActivity.this.activityContext, response,
                        new SubmitResponseCallback(ProfileValidationPhoneCodeActivity.this));
            }
        });
    }

    /**
     * Asks for a new code, sending the normalized string extra and validateTitle; a second tap
     * while a request is pending is ignored.
     */
    private void resendCode() {
        if (!this.resendInFlight) {
            this.resendInFlight = true;
            setProgressVisible(true);
            Utilities.hideKeyboard(this.activityContext, getCurrentFocus());
            new CloverAPI(this).requestPhoneCode(this.extraString, this.validateTitle, new ApiCallback() {
                @Override
                public void onResponse(String errorMsg) {
                    if (!isFinishing()) {
                        // The flag and progress are cleared before handleResponse so that the
                        // screen is usable again whichever path the response takes; success needs
                        // no further action.
                        resendInFlight = false;
                        setProgressVisible(false);
                        Utilities.showKeyboard(codeEditText);
                        ApiResponse.handleResponse(ProfileValidationPhoneCodeActivity.this.activityContext, errorMsg, new ApiResponseCallback<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                            }

                            @Override
                            public void onError(Void result, int statusCode, String message) {
                                GlobalDialogs.getInstance().showErrorDialog(ProfileValidationPhoneCodeActivity.this.activityContext, statusCode, message, true);
                            }
                        });
                    }
                }
            });
        }
    }

    // Decodes an obfuscated string constant; the character transforms are resolved reflectively.
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Builds out[0] in six ordered steps: map every encodedChars char through a reflective
        // method; copy params[1] chars starting at params[0]; if flags is non-null, transform each
        // char according to its flag and the char produced before it; optionally rotate by
        // params[3]; optionally reverse; and subtract params[2] from each char when it is
        // positive. Any failure, checked or not, leaves the method unchecked through sneakyThrow.
        try {
            MediaBrowserCompat state = new MediaBrowserCompat();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] transformed = new char[sourceLength];
                int round = decodeCounterB + 55;
                decodeCounterA = round % 128;
                for (int index = 0; index < sourceLength; index++) {
                    char value = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) value};
                        // The method is looked up in MethodCache under a fixed key; on a miss it
                        // is resolved once by class and decoded name and stored, so later chars
                        // reuse it.
                        Object method = MethodCache.cache.get(135092870);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass(195 - KeyEvent.normalizeMetaState(0),
                                    (char) (KeyEvent.keyCodeFromString("") + 14457), 45 - Color.green(0));
                            byte seed = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(seed, seed, seed, name);
                            method = type.getMethod((String) name[0], int.class);
                            MethodCache.cache.put(135092870, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = charValue;
                }
                source = transformed;
            }
            char[] chars = new char[length];
            // Copies the requested slice; an offset plus length beyond the table throws, and that
            // exception leaves the method through the outer catch.
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                state.a = 0;
                // previous starts at '\0' and is updated to each produced char, so every output
                // char depends on the one decoded before it as well as on its own input.
                char previous = '\0';
                // state.a is both the loop index and the position written; no code in this method
                // increments it, so the loop relies on the reflective call that follows each char
                // to advance it.
                while (state.a < length) {
                    // A flag other than 1 selects the method cached under 244049620, and a flag of
                    // 1 selects the one cached under 1421996385; both take the current and
                    // previous char.
                    if (flags[state.a] != 1) {
                        int position = state.a;
                        char current = chars[state.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodCache.cache.get(244049620);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 843,
                                        (char) (32906 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte seed = (byte) 0;
                                byte limit = (byte) (seed + 3);
                                Object[] name = new Object[1];
                                decodeMethodName(seed, limit, (byte) (limit - 3), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                MethodCache.cache.put(244049620, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                    } else {
                        int position = state.a;
                        char current = chars[state.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodCache.cache.get(1421996385);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) MethodCache.loadClass((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 1542, (char) View.MeasureSpec.getSize(0),
                                        -ImageFormat.getBitsPerPixel(0));
                                byte seed = (byte) 0;
                                byte limit = (byte) (seed + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(seed, limit, (byte) (limit - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                MethodCache.cache.put(1421996385, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                    }
                    previous = mixed[state.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.cache.get(-1200895906);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass(760
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 42);
                            byte limit = (byte) methodNameBytes.length;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, limit, (byte) (limit - 4), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(-1200895906, method);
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
                chars = mixed;
            }
            int reverseStart;
            // Because decodeCounterB stays 1, round is 122 and even, so only the second branch
            // runs: a left rotation by rotation places. For example "abcde" with rotation 2
            // becomes "cdeab".
            if (rotation <= 0) {
                reverseStart = 0;
            } else {
                int round = decodeCounterB + 121;
                decodeCounterA = round % 128;
                if (round % 2 != 0) {
                    char[] copy = new char[length];
                    reverseStart = 0;
                    System.arraycopy(chars, 0, copy, 1, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 1, length % rotation);
                } else {
                    reverseStart = 0;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            // Writes chars back to front into a new array, so "abc" becomes "cba"; reverseStart is
            // 0 at this point on every path.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    state.a = reverseStart;
                    if (state.a >= length) {
                        chars = reversed;
                        break;
                    }
                    reversed[state.a] = chars[length - state.a - 1];
                    reverseStart = state.a + 1;
                }
            }
            // round is always 36 here, so the subtraction branch runs for each char; with shift 3,
            // 'd' becomes 'a'.
            if (shift > 0) {
                int position = 0;
                while (true) {
                    state.a = position;
                    if (state.a >= length) {
                        break;
                    }
                    int round = decodeCounterB + 35;
                    decodeCounterA = round % 128;
                    if (round % 2 != 0) {
                        chars[state.a] = (char) (chars[state.a] >> params[5]);
                        position = state.a % 1;
                        continue;
                    }
                    chars[state.a] = (char) (chars[state.a] - params[2]);
                    position = state.a + 1;
                }
            }
            // Result is returned through out[0] instead of a return value; callers intern it
            // before using it as a key or label.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the name of a reflectively invoked method.
    private static void decodeMethodName(byte indexSeed, byte valueSeed, byte lengthSeed, Object[] out) {
        // Derives the start index, the output length and the first byte from the three seeds; with
        // all seeds 0 the length is 1, so the loop stops after one byte and reads nothing from
        // data.
        int index = indexSeed * 3 + 4;
        int length = 1 - lengthSeed * 4;
        byte[] data = methodNameBytes;
        int value = valueSeed + 117;
        byte[] result = new byte[length];
        int position;
        // With no table, the first value is offset by the start index and the index moves one step
        // before the loop begins.
        if (data == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // This String constructor sets the high byte of each char to 0, so each byte b
                // becomes the char (b & 0xff).
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous value plus the next table entry, so an error at one
            // position carries into every byte after it.
            value += data[index];
            index++;
            position = next;
        }
    }

    /**
     * Every caller of this activity's getResources() receives the object returned by the helper
     * for super.getResources(), not the base Resources.
     */
    @Override
    public Resources getResources() {
        return unnamed.INotificationSideChannel$Stub$Proxy.a(super.getResources());
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, is
     * thrown as is without being declared. The RuntimeException return type lets callers write
     * "throw sneakyThrow(e)" so the compiler sees that the branch ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles the validate reply for a given activity: success moves to the success screen
     * carrying both extras, and error restores the input state so that the user can retry.
     */
    static class SubmitResponseCallback implements ApiResponseCallback<Void> {
        public static final byte[] methodNameBytes = {};
        private static int decodeCounterA = 0;
        private static int decodeCounterB = 1;
        /**
         * Passed as the second argument to the per-character transform in this class's
         * decodeString.
         */
        private static int cipherKey = 1932100742;
        final ProfileValidationPhoneCodeActivity activity;

        SubmitResponseCallback(ProfileValidationPhoneCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Void result) {
            // SINGLE_TOP reuses an existing success activity at the top of the task instead of
            // stacking a second copy.
            Intent intent = new Intent(activity.activityContext, ProfileValidationSuccessActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char[] keyChars = {};
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int rotation = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 3;
            int base = 183 - MotionEvent.axisFromString("");
            Object[] os = new Object[1];
            // The length, rotation and base of each extra key are computed from platform calls at
            // run time and handed to decodeString, which returns the key in os[0].
            decodeString(5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), keyChars, false, rotation, base, os);
            intent.putExtra(((String) os[0]).intern(), activity.extraString);
            float maxVolume = AudioTrack.getMaxVolume();
            int flagLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
            char[] flagChars = {};
            int flagRotation = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int flagBase = 222 - AndroidCharacter.getMirror('0');
            Object[] os1 = new Object[1];
            decodeString(flagLength, flagChars, false, flagRotation, flagBase, os1);
            intent.putExtra(((String) os1[0]).intern(), activity.validateTitle);
            // The activity is finished right after the success screen starts, so back from there
            // does not return here; validateInFlight is left set because this instance is going
            // away.
            activity.startActivity(intent);
            activity.finish();
        }

        @Override
        public void onError(Void result, int statusCode, String message) {
            // Clearing the flag before anything else lets the user tap submit again once the error
            // dialog is closed.
            activity.validateInFlight = false;
            activity.setProgressVisible(false);
            Utilities.showKeyboard(activity.codeEditText);
            GlobalDialogs.getInstance().showErrorDialog(activity.activityContext, statusCode, message, true);
        }

        // Decodes an obfuscated extra key; the character transforms are resolved reflectively.
        private static void decodeString(int length, char[] source, boolean reverse, int rotation, int base, Object[] out) {
            // Builds each char as base plus the source char, passes it with cipherKey to a
            // reflective method and stores the result; it then optionally rotates left by rotation
            // and optionally reverses. A method cached under 1215437583 is called with state after
            // every char in both loops.
            try {
                CipherState state = new CipherState();
                char[] chars = new char[length];
                state.index = 0;
                // state.index is not incremented here, so the loop depends on the reflective call
                // at the end of each pass to advance it.
                while (state.index < length) {
                    int round = decodeCounterA + 3;
                    decodeCounterB = round % 128;
                    state.current = source[state.index];
                    // Adds base to the source code unit: with base 100 and a source char of 5 the
                    // value is 105 before the transform.
                    chars[state.index] = (char) (base + state.current);
                    int position = state.index;
                    char value = chars[position];
                    int key = cipherKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) value;
                        Object method = MethodCache.cache.get(1741952746);
                        if (method == null) {
                            int classId = TextUtils.getOffsetBefore("", 0) + 1739;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) MethodCache.loadClass(classId,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1011),
                                    62 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("", int.class, int.class);
                            MethodCache.cache.put(1741952746, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[position] = charValue;
                    // Same method key as in the reverse loop, so whichever loop resolves it first
                    // fills the cache for both.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.cache.get(1215437583);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass(TextUtils.getTrimmedLength("")
                                    + 1540, (char) (30485 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    View.resolveSize(0, 0) + 1);
                            byte seed = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(seed, seed, seed, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(1215437583, method);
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
                // Left rotation by rotation places: "abcd" with rotation 1 becomes "bcda"; a
                // rotation larger than length makes the copy throw.
                if (rotation > 0) {
                    state.offset = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.offset, state.offset);
                    System.arraycopy(copy, state.offset, chars, 0, length - state.offset);
                }
                // As in the first loop, each pass depends on the reflective call with state to
                // move state.index forward.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int round = decodeCounterB + 89;
                        decodeCounterA = round % 128;
                        reversed[state.index] = chars[length - state.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.cache.get(1215437583);
                            if (method == null) {
                                int classId = Drawable.resolveOpacity(0, 0) + 1540;
                                float maxVolume = AudioTrack.getMaxVolume();
                                long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) MethodCache.loadClass(classId,
                                        (char) (30486 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1);
                                byte seed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName(seed, seed, seed, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1215437583, method);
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
                    chars = reversed;
                }
                out[0] = new String(chars);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Decodes the name of a reflectively invoked method.
        private static void decodeMethodName(int indexSeed, byte lengthSeed, short valueSeed, Object[] out) {
            // Length is lengthSeed*4+1, so a zero lengthSeed yields one byte and nothing is read
            // from the table.
            int length = lengthSeed * 4 + 1;
            int value = valueSeed * 4 + 104;
            byte[] data = methodNameBytes;
            int index = 3 - indexSeed * 3;
            byte[] result = new byte[length];
            int position = -1;
            int last = length - 1;
            if (data == null) {
                // With no table, the first byte is replaced by the start index minus the last
                // position.
                value = index + -last;
            }
            while (true) {
                // The index moves before the first table read, so the first entry used is at the
                // initial index plus one; each later byte is the previous value minus that entry.
                position++;
                index++;
                result[position] = (byte) value;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                value += -data[index];
            }
        }
    }
}
