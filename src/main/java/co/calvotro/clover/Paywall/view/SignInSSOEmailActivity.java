/*
 * Runs the email step of sign-in: the user types an address, it is checked locally, and a valid
 * one is sent to the server through CloverAPI.submitEmail. A successful reply saves the email in
 * SessionHelper and then opens the paywall or shows an alert; a failed reply hides the blocker and
 * shows an error dialog. A user who is already logged in never sees the screen, because onCreate
 * moves them straight to PaywallActivity in a fresh task. The anonymous listener classes reach the
 * activity's private fields and methods through package-level static accessors, and each accessor
 * also advances the shared static counters flowState and flowStep. User-facing messages and the
 * request's parameter name are built at runtime by decoder methods, which look up helper methods
 * by reflection and keep them in RuntimeClasses.methodCache.
 */
package co.calvotro.clover.Paywall.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.PaywallActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.More.view.Account.AccountPasswordForgotActivity;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.CharDecoder;
import unnamed.RuntimeClasses;
import unnamed.StringDecoder;

public class SignInSSOEmailActivity extends BaseActivity {
    /**
     * Byte source for decodeMethodName: once its loop goes past the first output byte, each byte
     * read here is added to the running value to give the next output byte.
     */
    public static final byte[] decodeTable = {};
    public static final int decodeSeed = 88;
    /**
     * Both counters are changed on every pass of decodeString's loop, but their values never feed
     * into the decoded characters.
     */
    private static int decodeStep = 0;
    private static int decodeState = 1;
    // Counters driving the opaque branch checks
    private static int flowState = 0;
    /**
     * Every update has the form (other counter + constant) % 128 on non-negative values, so both
     * counters stay within 0..127; for example flowState 0 plus 75 gives flowStep 75.
     */
    private static int flowStep = 1;
    /**
     * decodeString passes this key, XORed with a fixed mask, to StringDecoder.prepare, and also
     * passes it unchanged as the third argument of the per-character helper.
     */
    private static long decodeKey = -7808243536334840433L;
    /**
     * Set to true by submitLogin and cleared in the API callback's onResponse. While it is true,
     * both the continue click handler and submitLogin return early, so only one request can be
     * outstanding at a time.
     */
    private boolean requestInFlight = false;
    /**
     * Set only on the logged-in redirect path of onCreate. onPause checks it to skip the window
     * adjustment, because on that path the layout was never inflated.
     */
    private boolean redirecting = false;
    /**
     * These views are bound only on onCreate's normal path and stay null after the redirect
     * return, so code that touches them must not run on that path.
     */
    private AppCompatImageView logoImage, blockerImage, checkmarkOne, checkmarkTwo;
    private BaseEditText emailField, emailFieldTwo;
    private TextView forgotText, cancelText, termsText, privacyText;
    private Button continueButton;
    private View blockerView;

    @Override
    public void onCreate(Bundle bundle) {
        // This counter step runs before super.onCreate, which is why even the redirect path
        // advances flowStep.
        int i = flowState + 75;
        flowStep = i % 128;
        int i2 = i % 2;
        super.onCreate(bundle);

        // With an existing session the screen is skipped. NEW_TASK plus CLEAR_TASK starts
        // PaywallActivity as the root of a new task and removes this activity from the back stack,
        // and overridePendingTransition(0, 0) turns off the switch animation.
        if (SessionHelper.isLoggedIn()) {
            this.redirecting = true;
            Intent intent = new Intent(this, PaywallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            int i3 = flowStep + 91;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 73 / 0;
            }
            return;
        }
        // Inflating the layout and binding views must come before setupListeners, which uses every
        // bound field.
        setContentView(R.layout.activity_login_email);
        this.logoImage = findViewById(R.id.iv_logo);
        this.emailField = findViewById(R.id.et1);
        this.emailFieldTwo = (BaseEditText) findViewById(R.id.et2);
        this.checkmarkOne = (AppCompatImageView) findViewById(R.id.iv_checkmark1);
        this.checkmarkTwo = (AppCompatImageView) findViewById(R.id.iv_checkmark2);
        this.forgotText = findViewById(R.id.tv_forgot);
        this.continueButton = findViewById(R.id.btn_continue);
        this.cancelText = (TextView) findViewById(R.id.tv_cancel);
        this.termsText = (TextView) findViewById(R.id.tv_terms);
        this.privacyText = (TextView) findViewById(R.id.tv_privacy);
        this.blockerImage = (AppCompatImageView) findViewById(R.id.iv_blocker);
        this.blockerView = findViewById(R.id.view_blocker);
        // The spinning logo goes into blockerImage, which stays hidden until setLoadingState(true)
        // shows it during a request.
        PhotoManager.getInstance().loadImage(this, this.blockerImage, R.drawable.cloverlogo_spinanimation_colour, null);
        // At first only the first email field, the continue button and the links are visible. The
        // second field, the forgot link, the cancel link and both checkmarks start GONE, and
        // afterTextChanged later makes checkmarkOne visible.
        this.emailFieldTwo.setVisibility(View.GONE);
        this.forgotText.setVisibility(View.GONE);
        this.cancelText.setVisibility(View.GONE);
        this.checkmarkOne.setVisibility(View.GONE);
        this.checkmarkTwo.setVisibility(View.GONE);
        // The button label is set in code here, so it replaces any text given in the layout.
        this.continueButton.setText("CONTINUE");
        setupListeners();
        // Focus goes to the email field so typing and the IME action apply to it straight away.
        this.emailField.requestFocus();
    }

    private void setupListeners() {
        // The inner listener classes use self with the static accessors instead of touching
        // private fields directly.
        final SignInSSOEmailActivity self = this;

        // The callback is registered with this activity as its lifecycle owner and is created
        // enabled. While the activity is started, back presses reach this empty handler instead of
        // closing the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Intentionally do nothing
            }
        });

        this.emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The button is enabled only when the trimmed text is non-empty, so input made
                // only of spaces leaves it disabled.
                SignInSSOEmailActivity.getContinueButton(self).setEnabled(!SignInSSOEmailActivity.getEmailField(self).getText().toString().trim().isEmpty());
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input uses INVISIBLE rather than GONE, so the checkmark keeps its space in
                // the layout once it has been shown.
                if (editable.toString().isEmpty()) {
                    SignInSSOEmailActivity.getCheckmarkOne(self).setVisibility(View.INVISIBLE);
                    return;
                }

                // The checkmark is visible in both cases; only its background drawable changes to
                // show a valid or an invalid address.
                if (SessionHelper.isValidEmail(editable.toString())) {
                    SignInSSOEmailActivity.getCheckmarkOne(self).setVisibility(View.VISIBLE);
                    SignInSSOEmailActivity.getCheckmarkOne(self).setBackgroundResource(R.drawable.inputfield_valid);
                } else {
                    SignInSSOEmailActivity.getCheckmarkOne(self).setVisibility(View.VISIBLE);
                    SignInSSOEmailActivity.getCheckmarkOne(self).setBackgroundResource(R.drawable.inputfield_invalid);
                }
            }
        });

        this.emailField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME actions usually arrive with a null KeyEvent, hence the null check. Both the
                // Done action and the Enter key go through the continue button's click handler, so
                // they get the same validation, and true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    SignInSSOEmailActivity.getContinueButton(self).performClick();
                    return true;
                }
                return false;
            }
        });

        this.forgotText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // forgotText is set GONE in onCreate, so this listener can fire only after that
                // visibility changes.
                Intent intent = new Intent(SignInSSOEmailActivity.getContextForForgot(self), AccountPasswordForgotActivity.class);
                // SINGLE_TOP reuses an AccountPasswordForgotActivity already at the top of the
                // stack instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                self.startActivity(intent);
            }
        });

        this.continueButton.setOnClickListener(new View.OnClickListener() {
            // clickNameTable feeds decodeClickMethodName. The three clickKey fields are XORed with
            // a mask and mixed into every character that decodeClickMessage outputs.
            public static final byte[] clickNameTable = {};
            public static final int clickNameSeed = 176;
            private static int clickDecodeStep = 0;
            private static int clickDecodeState = 1;
            private static int clickFlowState = 0;
            private static int clickFlowStep = 1;
            private static long clickKeyMask = -2893895243669900922L;
            private static char clickKeyChar = '\ub88b';
            private static int clickKeyInt = 1611774091;

            @Override
            public void onClick(View v) {
                // This counter step chooses between two branches that both return early when a
                // request is already in flight.
                int i = clickFlowStep + 11;
                clickFlowState = i % 128;
                if (i % 2 != 0) {
                    boolean inFlight = SignInSSOEmailActivity.isRequestInFlight(SignInSSOEmailActivity.this);
                    int length = ((Object[]) null).length;
                    if (inFlight) {
                        return;
                    }
                } else if (SignInSSOEmailActivity.isRequestInFlight(SignInSSOEmailActivity.this)) {
                    return;
                }

                String email = SignInSSOEmailActivity.getEmailField(SignInSSOEmailActivity.this).getText().toString();
                // Blank input shows a message built by decodeClickMessage. The arguments are
                // computed from platform calls at this point, and the result arrives in os[0].
                if (email.trim().isEmpty()) {
                    int i1 = clickFlowState + 65;
                    clickFlowStep = i1 % 128;
                    int i2 = i1 % 2;
                    SignInSSOEmailActivity activity = SignInSSOEmailActivity.this;
                    char c = (char) (25446 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    char[] cs = {};
                    char[] cs1 = {};
                    int i3 = -1159917581 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    char[] cs2 = {};
                    Object[] os = new Object[1];
                    decodeClickMessage(c, cs, cs1, i3, cs2, os);
                    // The decoded string is interned and shown through runShowMessage; nothing is
                    // submitted.
                    SignInSSOEmailActivity.runShowMessage(activity, ((String) os[0]).intern());
                } else {
                    // An address that fails SessionHelper.isValidEmail gets its own decoded
                    // message and returns before any request is made.
                    if (!SessionHelper.isValidEmail(email)) {
                        SignInSSOEmailActivity activity = SignInSSOEmailActivity.this;
                        char c = (char) (35134 - TextUtils.indexOf("", '0'));
                        char[] cs = {};
                        char[] cs1 = {};
                        int i1 = KeyEvent.getMaxKeyCode() >> 16;
                        char[] cs2 = {};
                        Object[] os = new Object[1];
                        decodeClickMessage(c, cs, cs1, i1, cs2, os);
                        SignInSSOEmailActivity.runShowMessage(activity, ((String) os[0]).intern());
                        int i2 = clickFlowStep + 121;
                        clickFlowState = i2 % 128;
                        int i3 = i2 % 2;
                        return;
                    }
                    // The keyboard is hidden before submitting. The in-flight flag is set inside
                    // submitLogin, not here.
                    Utilities.hideKeyboard(SignInSSOEmailActivity.getContextForKeyboard(SignInSSOEmailActivity.this), SignInSSOEmailActivity.this.getCurrentFocus());
                    SignInSSOEmailActivity.runSubmitLogin(SignInSSOEmailActivity.this);
                }

            }

            // Decodes an obfuscated message into os[0]
            private static void decodeClickMessage(char c, char[] cs, char[] cs1, int i, char[] cs2, Object[] os) {
                // Works on copies of cs2 and cs1 (cs3 and cs4), so the caller's arrays are never
                // changed. For each position of cs, three reflected helpers update and read the
                // shared CharDecoder, a fourth returns a character, and that character is XORed
                // with the input and the key fields to give the output.
                try {
                    CharDecoder decoder = new CharDecoder();
                    int length = cs2.length;
                    char[] cs3 = new char[length];
                    int length1 = cs1.length;
                    char[] cs4 = new char[length1];
                    System.arraycopy(cs2, 0, cs3, 0, length);
                    System.arraycopy(cs1, 0, cs4, 0, length1);
                    cs3[0] ^= c;
                    cs4[2] += (char) i;
                    int length2 = cs.length;
                    char[] cs5 = new char[length2];
                    // decoder.index is the loop counter here, and the reflected helpers can also
                    // read it because each one is given the decoder.
                    decoder.index = 0;
                    while (decoder.index < length2) {
                        int i1 = clickDecodeStep + 61;
                        clickDecodeState = i1 % 128;
                        int i2 = i1 % 2;
                        int intValue;
                        try {
                            Object[] args = {decoder};
                            // The method is looked up by a fixed integer key. On a miss, the class
                            // is found through RuntimeClasses.resolveClass, the method name is
                            // decoded, and the Method is stored, so later passes skip reflection.
                            Object o = RuntimeClasses.methodCache.get(-178979811);
                            if (o == null) {
                                int i3 = View.combineMeasuredStates(0, 0) + 1176;
                                char c1 = (char) Drawable.resolveOpacity(0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class c2 = (Class) RuntimeClasses.resolveClass(i3, c1,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 43);
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeClickMethodName(b, b1, (byte) (b1 - 1), name);
                                o = c2.getMethod((String) name[0], Object.class);
                                RuntimeClasses.methodCache.put(-178979811, o);
                            }
                            // The method is invoked as a static method (null receiver); its
                            // Integer result is used below as an index into cs4.
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflection wraps exceptions thrown by the helper, so the cause is
                            // rethrown when there is one; otherwise the original throwable is
                            // rethrown as is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int intValue1;
                        try {
                            Object[] args = {decoder};
                            Object o = RuntimeClasses.methodCache.get(1019122579);
                            if (o == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class c1 = (Class) RuntimeClasses.resolveClass((elapsedRealtimeNanos < 0L
                                        ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1134,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1);
                                byte b = (byte) (clickNameTable[2] - 1);
                                byte b1 = (byte) (b - 2);
                                Object[] name = new Object[1];
                                decodeClickMethodName(b, b1, (byte) (b1 - 1), name);
                                o = c1.getMethod((String) name[0], Object.class);
                                RuntimeClasses.methodCache.put(1019122579, o);
                            }
                            intValue1 = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The value from cs3 at (index % 4) is scaled and passed with a character
                        // from cs4 to the third helper, which updates the decoder's state.
                        int i3 = cs3[decoder.index % 4] * 32718;
                        char c1 = cs4[intValue];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) c1;
                            args[1] = i3;
                            args[0] = decoder;
                            Object o = RuntimeClasses.methodCache.get(1892419394);
                            if (o == null) {
                                Class c2 = (Class) RuntimeClasses.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 1586, (char) (MotionEvent.axisFromString("") + 48118),
                                        Color.argb(0, 0, 0, 0) + 1);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeClickMethodName(b, b1, (byte) (b1 - 1), name);
                                o = c2.getMethod((String) name[0], Object.class, int.class, int.class);
                                RuntimeClasses.methodCache.put(1892419394, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The fourth helper combines a scaled cs3 value with a cs4 character and
                        // returns the character used to refill the work arrays.
                        int i4 = cs3[intValue1] * 32718;
                        char c2 = cs4[intValue];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) c2;
                            args[0] = i4;
                            Object o = RuntimeClasses.methodCache.get(554253936);
                            if (o == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                o = ((Class) RuntimeClasses.resolveClass(1842
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (42986 - AndroidCharacter.getMirror('0')),
                                        64 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("", int.class, int.class);
                                RuntimeClasses.methodCache.put(554253936, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The working arrays are refreshed for the next pass: cs4 gets the
                        // helper's character, and cs3 gets the decoder's current value.
                        cs4[intValue1] = charValue;
                        cs3[intValue1] = decoder.current;
                        int index = decoder.index;
                        char c3 = cs[decoder.index];
                        // The output character is cs3[intValue1] XOR the input character XOR the
                        // three key terms. The final cast to char keeps only the low 16 bits of
                        // that long expression.
                        cs5[index] = (char) (int) (cs3[intValue1] ^ c3
                                ^ (clickKeyMask ^ 0xfce342776011b88bL)
                                ^ (int) (clickKeyInt ^ 0xfce342776011b88bL)
                                ^ (char) (int) (clickKeyChar ^ 0xfce342776011b88bL));
                        decoder.index++;
                        int i5 = clickDecodeStep + 35;
                        clickDecodeState = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    // Every position of cs has an output character by now, so the result has the
                    // same length as cs.
                    os[0] = new String(cs5);
                } catch (Throwable undeclared) {
                    // sneakyThrow lets a checked throwable leave this method even though it
                    // declares no throws clause.
                    throw sneakyThrow(undeclared);
                }
            }

            // Decodes a reflected method name into os[0]
            private static void decodeClickMethodName(int i, short s, byte b, Object[] os) {
                // Builds a byte array of length s*3 + 1. The first byte is 100 - i, and each later
                // byte subtracts the next table byte, read from index b + 5 onward. Both call
                // sites pass s = 0, so the array holds one byte and the table is never read.
                int i1 = 100 - i;
                byte[] bs = clickNameTable;
                int i2 = s * 3 + 1;
                int i3 = b + 4;
                byte[] bs1 = new byte[i2];
                int i4 = i2 - 1;
                int i5 = 0;
                // clickNameTable is a final, initialized array, so this adjustment applies only if
                // that table is null.
                if (bs == null) {
                    i1 = -i1 + i4;
                }
                while (true) {
                    bs1[i5] = (byte) i1;
                    i3++;
                    if (i5 == i4) {
                        // String(byte[], int hibyte) with hibyte 0 turns each byte into a char
                        // with a zero high byte.
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    byte b1 = bs[i3];
                    i5++;
                    i1 = -b1 + i1;
                }
            }
        });

        this.termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms and privacy links both pass the inherited activityContext to
                // Utilities.
                Utilities.openTerms(SignInSSOEmailActivity.getContextForTerms(self));
            }
        });

        this.privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.openPrivacyPolicy(SignInSSOEmailActivity.getContextForPrivacy(self));
            }
        });

        // This counter step runs after every listener is registered.
        int i = flowStep + 51;
        flowState = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    private void submitLogin() {
        int i = flowStep + 47;
        flowState = i % 128;
        int i2 = i % 2;
        // A second guard besides the one in the click handler, so direct calls through
        // runSubmitLogin cannot start a duplicate request.
        if (this.requestInFlight) {
            return;
        }

        // The flag is set and the blocker shown before the request starts, so taps made while it
        // is pending are ignored.
        this.requestInFlight = true;
        setLoadingState(true);

        // A TreeMap keeps its keys sorted; here it holds a single entry whose key comes from
        // decodeString.
        TreeMap<String, String> map = new TreeMap<>();
        char[] cs = {};
        int i3 = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] os = new Object[1];
        decodeString(cs, i3, os);
        // The value is the untrimmed field text, read again at submit time rather than taken from
        // the click handler.
        map.put(((String) os[0]).intern(), this.emailField.getText().toString());

        CloverAPI api = new CloverAPI(this);
        api.submitEmail(map, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // The flag is cleared before the isFinishing check, so it never stays set once a
                // response has arrived.
                SignInSSOEmailActivity.setRequestInFlight(SignInSSOEmailActivity.this, false);

                // If the activity is closing, the response is dropped before it is parsed or
                // shown.
                if (SignInSSOEmailActivity.this.isFinishing()) {
                    return;
                }

                // ApiResponse.parse routes the raw response to onSuccess or onFailure below, using
                // the activity context.
                ApiResponse.parse(SignInSSOEmailActivity.getContextForResponse(SignInSSOEmailActivity.this), response, new ApiResponseCallback() {
                    // responseNameTable feeds decodeResponseMethodName, and responseDecodeKey
                    // seeds decodeResponseMessage.
                    public static final byte[] responseNameTable = {};
                    public static final int responseNameSeed = 147;
                    private static int responseDecodeStep = 0;
                    private static int responseDecodeState = 1;
                    private static int responseFlowState = 0;
                    private static int responseFlowStep = 1;
                    private static long responseDecodeKey = -7205700560070395661L;

                    @Override
                    public void onSuccess(Object body) {
                        int i3 = responseFlowStep + 105;
                        responseFlowState = i3 % 128;
                        int i4 = i3 % 2;
                        // The body is cast to JSONObject, so a body of any other non-null type
                        // throws ClassCastException here.
                        handleSuccess((JSONObject) body);
                        int i5 = responseFlowStep + 63;
                        responseFlowState = i5 % 128;
                        int i6 = i5 % 2;
                    }

                    @Override
                    public void onFailure(Object body, int errorCode, String message) {
                        boolean z = false;
                        int i3 = responseFlowState + 59;
                        responseFlowStep = i3 % 128;
                        int i4 = i3 % 2;
                        if (i4 == 0) {
                            z = true;
                        }
                        handleFailure((JSONObject) body, errorCode, message);
                        if (z) {
                            int i5 = 60 / 0;
                        }
                    }

                    public void handleSuccess(JSONObject body) {
                        int i3 = responseFlowStep + 55;
                        responseFlowState = i3 % 128;
                        int i4 = i3 % 2;
                        // The submitted email is saved to the session before the paywall decision,
                        // whichever branch is taken.
                        SessionHelper.getInstance().setEmail(SignInSSOEmailActivity.getEmailField(SignInSSOEmailActivity.this).getText().toString());
                        // Without a custom paywall, a decoded alert is shown and the method
                        // returns. With one, PaywallHelper opens the paywall. Unlike
                        // handleFailure, neither branch hides the blocker.
                        if (!SessionHelper.useCustomPaywall()) {
                            int i5 = responseFlowState + 67;
                            responseFlowStep = i5 % 128;
                            boolean z = i5 % 2 != 0;

                            Context context;
                            Object text;

                            // Both branches use the same context. They differ only in the second
                            // argument passed to decodeResponseMessage, which is chosen by the
                            // parity of the counter.
                            if (z) {
                                context = SignInSSOEmailActivity.getContextForMessage(SignInSSOEmailActivity.this);
                                char[] cs = {};
                                int i6 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                Object[] os = new Object[1];
                                decodeResponseMessage(cs, i6, os);
                                text = os[0];
                            } else {
                                context = SignInSSOEmailActivity.getContextForMessage(SignInSSOEmailActivity.this);
                                char[] cs = {};
                                int i6 = (android.os.Process.getThreadPriority(1) - 101) % 58;
                                Object[] os = new Object[1];
                                decodeResponseMessage(cs, i6, os);
                                text = os[0];
                            }

                            Utilities.showAlert(context, ((String) text).intern());
                            return;
                        }
                        PaywallHelper.openPaywall(SignInSSOEmailActivity.getContextForPaywall(SignInSSOEmailActivity.this));
                    }

                    public void handleFailure(JSONObject body, int errorCode, String message) {
                        int i3 = responseFlowState + 125;
                        responseFlowStep = i3 % 128;
                        int i4 = i3 % 2;
                        // The blocker is hidden and the logo shown again before the error dialog.
                        // requestInFlight was already cleared in onResponse, so the user can
                        // submit again.
                        SignInSSOEmailActivity.runSetLoadingState(SignInSSOEmailActivity.this, false);
                        SignInSSOEmailActivity.runShowErrorDialog(SignInSSOEmailActivity.this, errorCode, message);
                        int i5 = responseFlowStep + 95;
                        responseFlowState = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = 49 / 0;
                        }
                    }

                    // Decodes an obfuscated message into os[0]
                    private static void decodeResponseMessage(char[] cs, int i, Object[] os) {
                        // Decodes the same way as decodeString but with responseDecodeKey.
                        // Characters from position 4 onward are rewritten, and the first four act
                        // as a repeating mask.
                        try {
                            StringDecoder decoder = new StringDecoder();
                            char[] cs1 = StringDecoder.prepare(responseDecodeKey ^ 0x440c0a7f3e4f22c7L, cs, i);
                            // The loop never advances decoder.index itself. It ends only because
                            // the helper stored under key 2100891592, which receives the decoder,
                            // moves the index forward.
                            decoder.index = 4;
                            while (decoder.index < cs1.length) {
                                int i2 = responseDecodeStep + 85;
                                responseDecodeState = i2 % 128;
                                int i3 = i2 % 2;
                                decoder.offset = decoder.index - 4;
                                int i4 = decoder.index;
                                // The mask position is index % 4. For example, index 5 is XORed
                                // with cs1[1] and index 8 with cs1[0], and the offset passed along
                                // is index - 4.
                                long l = cs1[decoder.index] ^ cs1[decoder.index % 4];
                                long l1 = decoder.offset;
                                long l2 = responseDecodeKey;
                                char charValue;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = l2;
                                    args[1] = l1;
                                    args[0] = l;
                                    // This cache key is shared with decodeString; whichever method
                                    // runs first stores the Method, and the other reuses it.
                                    Object o = RuntimeClasses.methodCache.get(-1889512434);
                                    if (o == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class c = (Class) RuntimeClasses.resolveClass((zoomControlsTimeout
                                                < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1259,
                                                (char) (8618 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                                1 - Color.green(0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeResponseMethodName(b, b1, (byte) (b1 + 1), name);
                                        o = c.getMethod((String) name[0], long.class, long.class, long.class);
                                        RuntimeClasses.methodCache.put(-1889512434, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                cs1[i4] = charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = decoder;
                                    args[0] = decoder;
                                    Object o = RuntimeClasses.methodCache.get(2100891592);
                                    if (o == null) {
                                        int i5 = 803 - View.MeasureSpec.getSize(0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class c = (Class) RuntimeClasses.resolveClass(i5,
                                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                40 - View.MeasureSpec.getMode(0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeResponseMethodName(b, b1, (byte) b1, name);
                                        o = c.getMethod((String) name[0], Object.class, Object.class);
                                        RuntimeClasses.methodCache.put(2100891592, o);
                                    }
                                    ((Method) o).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int i5 = responseDecodeStep + 5;
                                responseDecodeState = i5 % 128;
                                int i6 = i5 % 2;
                            }
                            // The four mask characters are dropped. For example, a 10-character
                            // work array gives a 6-character result.
                            os[0] = new String(cs1, 4, cs1.length - 4);
                        } catch (Throwable undeclared) {
                            throw sneakyThrow(undeclared);
                        }
                    }

                    // Decodes a reflected method name into os[0]
                    private static void decodeResponseMethodName(short s, int i, int i1, Object[] os) {
                        // The output length is 1 - 3i. Both call sites pass i = 0, so the name is
                        // a single byte taken from i1*4 + 112, and the table is never read.
                        int i2 = 1 - i * 3;
                        byte[] bs = responseNameTable;
                        int i3 = i1 * 4 + 112;
                        int i4 = 4 - s * 2;
                        byte[] bs1 = new byte[i2];
                        int i5 = -1;
                        int i6 = i2 - 1;
                        if (bs == null) {
                            i4++;
                            i3 = i6 + i3;
                        }
                        while (true) {
                            i5++;
                            bs1[i5] = (byte) i3;
                            if (i5 == i6) {
                                // As in the other name builders, each byte becomes one char with a
                                // zero high byte.
                                os[0] = new String(bs1, 0);
                                return;
                            }
                            byte b = bs[i4];
                            i4++;
                            i3 += b;
                        }
                    }
                });

            }
        });
        int i4 = flowState + 29;
        flowStep = i4 % 128;
        int i5 = i4 % 2;
    }

    private void setLoadingState(boolean loading) {
        int i2 = flowStep + 95;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // While loading, the logo becomes INVISIBLE, keeping its space, and returns to VISIBLE
        // afterwards.
        AppCompatImageView appCompatImageView = this.logoImage;
        int logoVisibility;
        if (loading) {
            int i4 = flowStep + 37;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            logoVisibility = View.INVISIBLE;
        } else {
            logoVisibility = View.VISIBLE;
        }
        appCompatImageView.setVisibility(logoVisibility);
        AppCompatImageView appCompatImageView2 = this.blockerImage;
        int blockerVisibility;
        if (loading) {
            int i6 = flowStep + 9;
            flowState = i6 % 128;
            blockerVisibility = i6 % 2 != 0 ? 1 : 0;
        } else {
            // 8 is the value of View.GONE.
            blockerVisibility = 8;
        }
        appCompatImageView2.setVisibility(blockerVisibility);
        View view = this.blockerView;
        // The blocker view is shown only while loading and removed from the layout otherwise.
        int i6 = loading ? View.VISIBLE : View.GONE;
        view.setVisibility(i6);
        int i7 = flowStep + 25;
        flowState = i7 % 128;
        int i8 = i7 % 2;
    }

    private void showMessage(String message) {
        boolean z;
        int i2 = flowStep + 59;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        // Messages go through the GlobalDialogs singleton with this activity as their host.
        GlobalDialogs.getInstance().showMessage(this, message);
        if (z) {
            ((Object) null).hashCode();
        }
    }

    private void showErrorDialog(int code, String message) {
        // The error code and server message go straight to GlobalDialogs.showError.
        int i1 = flowStep + 31; flowState = i1 % 128; int i2 = i1 % 2; GlobalDialogs.getInstance().showError(this, code, message, true);
        int i3 = flowStep + 121; flowState = i3 % 128; if (i3 % 2 != 0) { int length = ((Object[]) null).length; }
    }

    /**
     * Package-level static accessors like this one let the anonymous listener classes read private
     * fields. Each one also advances the shared counters.
     */
    static AppCompatImageView getCheckmarkOne(SignInSSOEmailActivity activity) {
        int i = flowStep + 45; flowState = i % 128; boolean z = i % 2 != 0;
        AppCompatImageView appCompatImageView = activity.checkmarkOne; if (z) {
            int length = ((Object[]) null).length;
        }
        int i2 = flowState + 39; flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 83 / 0;
        }
        return appCompatImageView;
    }

    static BaseEditText getEmailField(SignInSSOEmailActivity activity) {
        int i2 = flowStep + 53; flowState = i2 % 128; boolean z = (i2 % 2 != 0); BaseEditText baseEditText2 = activity.emailField;
        if (z) {
            int length = ((Object[]) null).length;
        } return baseEditText2;
    }

    /**
     * Read by the continue click handler before any validation, so a tap during a pending request
     * does nothing.
     */
    static boolean isRequestInFlight(SignInSSOEmailActivity activity) {
        int i = flowStep + 13;
        flowState = i % 128;
        boolean z = i % 2 != 0;
        boolean z2 = activity.requestInFlight;
        if (z) {
            int length = ((Object[]) null).length;
        }
        int i2 = flowStep + 89;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return z2;
    }

    static Button getContinueButton(SignInSSOEmailActivity activity) {
        int i1 = flowStep + 45;
        flowState = i1 % 128; int i2 = i1 % 2;
        Button button = activity.continueButton; int i3 = flowStep + 107;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return button;
    }

    /**
     * Called from onResponse. Both branches store the new value before the counter check that
     * follows.
     */
    static void setRequestInFlight(SignInSSOEmailActivity activity, boolean inFlight) {
        int i1 = flowState + 85;
        flowStep = i1 % 128;
        boolean even = i1 % 2 == 0;
        if (!even) {
            activity.requestInFlight = inFlight;
        } else {
            activity.requestInFlight = inFlight;
            int length = ((Object[]) null).length;
        }

        int i3 = flowState + 3;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    /**
     * activityContext is not declared in this class, so it comes from BaseActivity; all the
     * context accessors below return that same field.
     */
    static Context getContextForKeyboard(SignInSSOEmailActivity activity) {
        int i = flowStep + 11;
        flowState = i % 128;
        int i1 = i % 2;
        Context context = activity.activityContext;
        int i2 = flowState + 111;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 75 / 0;
        }
        return context;
    }

    static Context getContextForResponse(SignInSSOEmailActivity activity) {
        int i = flowStep + 55;
        flowState = i % 128;
        Context context = activity.activityContext;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    static Context getContextForTerms(SignInSSOEmailActivity activity) {
        int i = flowStep + 111;
        flowState = i % 128;
        Context context = activity.activityContext;
        if (i % 2 != 0) {
            int i1 = 15 / 0;
        }
        return context;
    }

    static Context getContextForPrivacy(SignInSSOEmailActivity activity) {
        int i = flowStep + 117;
        flowState = i % 128;
        boolean odd = i % 2 != 0;
        Context context = activity.activityContext;
        if (odd) {
            int i3 = 28 / 0;
        }
        return context;
    }

    static Context getContextForPaywall(SignInSSOEmailActivity activity) {
        int i = flowState + 17;
        flowStep = i % 128;
        boolean even = i % 2 == 0;
        Context context = activity.activityContext;
        if (even) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    static Context getContextForMessage(SignInSSOEmailActivity activity) {
        int i = flowStep + 39;
        flowState = i % 128;
        Context context = activity.activityContext;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    static Context getContextForForgot(SignInSSOEmailActivity activity) {
        int i = flowState + 73;
        flowStep = i % 128;
        Context context = activity.activityContext;
        if (i % 2 == 0) {
            int i1 = 74 / 0;
        }
        return context;
    }

    /**
     * Entry point from the click handler once validation has passed; submitLogin checks the
     * in-flight flag again itself.
     */
    static void runSubmitLogin(SignInSSOEmailActivity activity) {
        int i = flowStep + 49;
        flowState = i % 128;
        int i1 = i % 2;
        activity.submitLogin();
        int i2 = flowState + 83;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void runShowMessage(SignInSSOEmailActivity activity, String message) {
        int i = flowStep + 91;
        flowState = i % 128;
        boolean odd = i % 2 != 0;
        activity.showMessage(message);
        if (odd) {
            int i2 = 99 / 0;
        }
        int i3 = flowStep + 111;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Used by handleFailure to undo the loading layout set in submitLogin.
     */
    static void runSetLoadingState(SignInSSOEmailActivity activity, boolean loading) {
        int i = flowState + 77;
        flowStep = i % 128;
        int i1 = i % 2;
        activity.setLoadingState(loading);
        int i2 = flowState + 23;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Passes the failure's code and message unchanged to showErrorDialog.
     */
    static void runShowErrorDialog(SignInSSOEmailActivity activity, int code, String message) {
        int i = flowStep + 69;
        flowState = i % 128;
        boolean odd = i % 2 != 0;
        activity.showErrorDialog(code, message);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i2 = flowStep + 35;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes an obfuscated string into os[0]
    private static void decodeString(char[] cs, int i, Object[] os) {
        // prepare builds the work array from the XORed key, cs and i. Positions 4 onward are then
        // decoded in place, each from its character XOR the mask character at index % 4, its
        // offset (index - 4) and decodeKey. The result skips the first four characters.
        try {
            StringDecoder decoder = new StringDecoder();
            char[] cs1 = StringDecoder.prepare(decodeKey ^ 0x440c0a7f3e4f22c7L, cs, i);
            decoder.index = 4;
            while (decoder.index < cs1.length) {
                int i1 = decodeState + 125;
                decodeStep = i1 % 128;
                int i2 = i1 % 2;
                decoder.offset = decoder.index - 4;
                int i3 = decoder.index;
                long l = cs1[decoder.index] ^ cs1[decoder.index % 4];
                long l1 = decoder.offset;
                long key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = l1;
                    args[0] = l;
                    // This cache key is shared with decodeResponseMessage, so the Method found by
                    // either method is reused by the other.
                    Object o = RuntimeClasses.methodCache.get(-1889512434);
                    if (o == null) {
                        Class c = (Class) RuntimeClasses.resolveClass(Color.green(0) + 1260,
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 8618),
                                1 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(b, b1, (byte) b1, name);
                        o = c.getMethod((String) name[0], long.class, long.class, long.class);
                        RuntimeClasses.methodCache.put(-1889512434, o);
                    }
                    charValue = (Character) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cs1[i3] = charValue;
                // This helper gets the decoder as both arguments, and it is the only call in the
                // loop that can advance decoder.index.
                try {
                    Object[] args = new Object[2];
                    args[1] = decoder;
                    args[0] = decoder;
                    Object o = RuntimeClasses.methodCache.get(2100891592);
                    if (o == null) {
                        int i4 = 803 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class c = (Class) RuntimeClasses.resolveClass(i4,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                KeyEvent.keyCodeFromString("") + 40);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeMethodName(b, b1, (byte) b1, name);
                        o = c.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeClasses.methodCache.put(2100891592, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result string leaves out the four leading mask characters, so an array of length
            // n gives n - 4 characters.
            String s = new String(cs1, 4, cs1.length - 4);
            int i1 = decodeState + 41;
            decodeStep = i1 % 128;
            int i2 = i1 % 2;
            os[0] = s;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a reflected method name into os[0]
    private static void decodeMethodName(byte b, byte b1, int i, Object[] os) {
        // The output length is 1 - 2i. Both call sites pass i = 0, so one byte is built from b*4 +
        // 112. If more bytes were needed, table reads would start at index 4 - 2*b1
        // (pre-incremented from 3 - 2*b1).
        int i1 = 1 - i * 2;
        byte[] bs = decodeTable;
        int i2 = 3 - b1 * 2;
        int i3 = b * 4 + 112;
        byte[] bs1 = new byte[i1];
        int i4 = i1 - 1;
        int i5 = 0;
        if (bs == null) {
            i3 += i4;
        }
        while (true) {
            bs1[i5] = (byte) i3;
            if (i5 == i4) {
                os[0] = new String(bs1, 0);
                return;
            }
            i2++;
            byte b2 = bs[i2];
            i5++;
            i3 = b2 + i3;
        }
    }

    @Override
    public void onPause() {
        // super.onPause runs on both branches before the redirect check.
        int i2 = flowState + 111;
        flowStep = i2 % 128;
        boolean z = i2 % 2 != 0;
        if (z) {
            super.onPause();
            // After the logged-in redirect the layout was never set up, so the window adjustment
            // below is skipped.
            if (this.redirecting) {
                return;
            }
        } else {
            super.onPause();
            boolean z2 = this.redirecting;
            ((Object) null).hashCode();

            if (z2) {
                return;
            }
        }

        // Otherwise adjustWindow runs with the same fixed arguments on every pause.
        Utilities.adjustWindow(getWindow(), 36, 34, false);

        int i4 = flowState + 107;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
    @Override
    public Resources getResources() {
        int i1 = flowStep + 1;
        flowState = i1 % 128;
        boolean odd = i1 % 2 != 0;
        // wrap is applied on every call, so resource lookups made through this activity's
        // getResources all go through unnamed.ResourceWrapper.
        Resources resources = super.getResources();

        Resources wrap;
        if (odd) {
            wrap = unnamed.ResourceWrapper.wrap(resources);
            int i3 = 95 / 0;
            return wrap;
        }
        wrap = unnamed.ResourceWrapper.wrap(resources);

        return wrap;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so callers need no throws clause.
        // The RuntimeException return type lets callers write "throw sneakyThrow(x)"; the method
        // itself never returns.
        throw (T) thrown;
    }
}
