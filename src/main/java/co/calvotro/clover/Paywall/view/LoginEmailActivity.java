/*
 * Runs a login screen that signs a user in with e-mail and password or with a Facebook login
 * result, then opens the next screen based on the saved session. Both paths follow the same chain:
 * show the loading overlay, register the device through DeviceHelper.registerDevice, wait for
 * DeviceHelper.whenReady, poll every second until neither DeviceHelper.requestRunning nor
 * DeviceHelper.keyRequestRunning is set, then send the login request with the device id under a
 * decoded parameter name. A successful response is turned into a SessionObject, saved together
 * with key material in Keys, and routed through PaywallHelper. Two flags are shared between the
 * paths and the cancel link, and every retry goes through the handler created in initFacebook, so
 * initFacebook must run before any login starts.
 */
package co.calvotro.clover.Paywall.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.E.Values;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.More.view.Account.AccountPasswordForgotActivity;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.lang.reflect.Method;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.DecodeCursor;
import unnamed.MixCursor;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

/**
 * Holds the screen's view references, the Facebook callback manager and the two login flags that
 * the cancel link checks.
 */
public class LoginEmailActivity extends BaseActivity {
    private AppCompatImageView logoView;
    private BaseEditText emailField;
    private BaseEditText passwordField;
    private AppCompatImageView checkmark1;
    private AppCompatImageView checkmark2;
    private TextView forgotText;
    private Button continueButton;
    private TextView cancelView;
    private TextView termsView;
    private TextView privacyView;
    private AppCompatImageView blockerImage;
    private View blockerView;


    /**
     * Created in initFacebook and fed from onActivityResult; without that forwarding the
     * LoginManager callback registered on it would never be called.
     */
    CallbackManager callbackManager;
    /**
     * Created in initFacebook on the thread that runs onCreate, and used for every one-second
     * retry in both login paths; it stays null until initFacebook has run.
     */
    private Handler handler;


    /**
     * Set when a Facebook result arrives and cleared on cancel, error or failed login; while it is
     * true the cancel link does nothing.
     */
    boolean facebookLoginStarted = false;
    /**
     * Set by the e-mail path in startLogin and cleared when that path fails; it also blocks the
     * cancel link while set.
     */
    private boolean facebookLoginInProgress = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_login_email);

        logoView = findViewById(R.id.iv_logo);

        emailField = findViewById(R.id.et1);
        passwordField = findViewById(R.id.et2);
        checkmark1 = findViewById(R.id.iv_checkmark1);
        checkmark2 = findViewById(R.id.iv_checkmark2);
        forgotText = findViewById(R.id.tv_forgot);
        continueButton = findViewById(R.id.btn_continue);
        cancelView = findViewById(R.id.tv_cancel);
        termsView = findViewById(R.id.tv_terms);
        privacyView = findViewById(R.id.tv_privacy);

        blockerImage = findViewById(R.id.iv_blocker);
        blockerView = findViewById(R.id.view_blocker);

        // Loads the animated logo into the blocker image so setLoadingVisible has a spinner to
        // show; no listener is passed.
        PhotoManager.getInstance().loadResourceWithListener(this, blockerImage, R.drawable.cloverlogo_spinanimation_colour, null);

        forgotText.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        // Both checkmarks start hidden and nothing in this class shows them again.
        checkmark1.setVisibility(View.GONE);
        checkmark2.setVisibility(View.GONE);

        continueButton.setText("LOGIN");

        // Runs before setupListeners and before any click can start a login, because the retry
        // handler is created here.
        initFacebook();
        setupListeners();

        // The email watcher is already registered at this point, so setting the saved email also
        // fires onTextChanged and enables the continue button when the saved value is not blank.
        String emailSaved = PreferencesManager.getInstance().getSavedEmail();
        emailField.setText(emailSaved);
        emailField.requestFocus();

    }

    /**
     * Wires back handling, the two text watchers, the keyboard action and every click handler; it
     * is called once from onCreate.
     */
    private void setupListeners() {
        // Back navigation is swallowed on this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        // The continue button is enabled when at least one field holds non-blank text, not both;
        // for example an email of "a@b" with an empty password still enables it, and it is
        // disabled only when both fields trim to empty.
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                continueButton.setEnabled(!emailField.getText().toString().trim().isEmpty() || !passwordField.getText().toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Repeats the same enable rule, so typing in either field updates the button.
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                continueButton.setEnabled(!emailField.getText().toString().trim().isEmpty() || !passwordField.getText().toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Lets the keyboard submit the form by simulating a button tap, so both routes share one
        // login path.
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean pressed = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    pressed = true;
                }
                // The event is null for plain IME actions, so it is checked before reading its key
                // code; either the Done action or a hardware Enter key counts as a submit.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    pressed = true;
                }
                if (pressed) {
                    continueButton.performClick();
                    // Returning true consumes the action so the keyboard does not handle it again.
                    return true;
                }
                return false;
            }
        });

        forgotText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext, AccountPasswordForgotActivity.class);
                // SINGLE_TOP keeps repeated taps from stacking copies of the reset screen when it
                // is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password goes into a StringBuilder rather than a String so doLogin can
                // overwrite its characters with clearBuilder once the request has been issued.
                StringBuilder b = new StringBuilder();
                b.append(passwordField.getText().toString().trim());
                // Both values are trimmed, so leading or trailing spaces never reach the server.
                startLogin(emailField.getText().toString().trim(), b);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is ignored while either login is running, so the screen cannot be closed
                // while a request or retry loop still refers to it.
                if (!facebookLoginInProgress && !facebookLoginStarted) {
                    finish();
                }
            }
        });
        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.openTerms(activityContext);
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.openPrivacyPolicy(activityContext);
            }
        });
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes fixed values to Utilities.updateWindow each time the screen leaves the
        // foreground.
        Utilities.updateWindow(getWindow(), 36, 34, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Facebook SDK first so its registered callback fires; the null
        // check covers results arriving before initFacebook has created the manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Begins the e-mail login by raising the flag and overlay, then registering the device; the
     * request itself is sent only after registration succeeds and DeviceHelper reports ready.
     */
    final void startLogin(final String username, final StringBuilder passwordStringBuilder) {
        facebookLoginInProgress = true;
        setLoadingVisible(true);


        DeviceHelper.registerDevice(this, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSettingsSuccess((JSONObject) result);
            }

            @Override
            public void onError(Object result, int code, String message) {
                handleSettingsError((JSONObject) result, code, message);
            }

            public void handleSettingsSuccess(JSONObject result) {
                // Registration succeeded, so the chain moves on to waiting for
                // DeviceHelper.whenReady with the same credentials.
                startRsaLogin(username, passwordStringBuilder);
            }

            public void handleSettingsError(JSONObject result, int code, String message) {
                // Code 10000 restarts the whole of startLogin after one second, registration
                // included, with the flag and overlay left on; this repeats for as long as that
                // code comes back.
                if (code == 10000) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLogin(username, passwordStringBuilder);
                        }
                    }, 1000L);
                }
                else {
                    // Any other code ends the attempt: the flag is cleared so cancel works again,
                    // the overlay is hidden and the server message is shown.
                    facebookLoginInProgress = false;
                    setLoadingVisible(false);
                    GlobalDialogs.getInstance().showErrorCode(activityContext, code, message, true);
                }
            }
        });
    }

    /**
     * Defers doLogin until DeviceHelper.whenReady calls back; the callback result is cast to Void
     * and not used.
     */
    private void startRsaLogin(final String username, final StringBuilder passwordStringBuilder) {
        DeviceHelper.whenReady(new BaseParamCallback() {
            @Override
            public void onResult(Object result) {
                onRsaReady((Void) result);
            }

            public void onRsaReady(Void nothing) {
                doLogin(username, passwordStringBuilder);
            }
        });
    }

    /**
     * Sends the e-mail login once DeviceHelper has no request in flight; otherwise it re-posts
     * itself every second until both flags are false.
     */
    private void doLogin(final String username, final StringBuilder passwordStringBuilder) {
        if (!DeviceHelper.requestRunning && !DeviceHelper.keyRequestRunning) {
            // Extra request parameters, holding a single entry that maps the decoded parameter
            // name to the device id.
            TreeMap<String, Object> map = new TreeMap<>();
            Object[] key = new Object[1];
            // Writes the parameter name into key[0]; the length, rotation and offset arguments are
            // computed from fixed values and characters of the package name.
            decodeString(12 - TextUtils.indexOf("", "", 0, 0), new char[]{}, false,
                    getPackageName().codePointAt(6) - 114, getPackageName().codePointAt(9) + 225, key);
            // Interning the decoded name makes it the same String instance as any equal literal
            // already in use.
            map.put(((String) key[0]).intern(), Keys.getDeviceId());

            // The password is passed as a String made from the builder, so clearing the builder
            // later leaves this request unchanged.
            new CloverAPI(this).loginWithEmail(username, passwordStringBuilder.toString(), map, new ApiResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleLogin((JSONObject) result);
                }

                @Override
                public void onError(Object result, int code, String message) {
                    // Every server error ends the attempt, clears any stored session and shows the
                    // returned code and message.
                    handleFbSuccess((JSONObject) result, code, message);
                }

                public void handleFbSuccess(JSONObject result, int code, String message) {
                    facebookLoginInProgress = false;
                    resetSessionState();
                    setLoadingVisible(false);
                    GlobalDialogs.getInstance().showErrorCode(activityContext, code, message, true);
                }

                public void handleLogin(JSONObject result) {
                    try {
                        // Parsing is inside the try block, so a malformed response lands in the
                        // generic error branch below instead of escaping the callback.
                        SessionObject sessionObject = new SessionObject(result);
                        if (sessionObject.isValid()) {
                            setLoadingVisible(false);

                            // The session is saved before the keys are read, so a missing user
                            // object or key field throws after the session is stored; the catch
                            // block then clears it again.
                            SessionHelper.saveSession(sessionObject);
                            // The key pair is stored, as the Facebook branch below and the older e-mail login (LoginSecondActivity$10$1) store it.
                            JSONObject user = result.optJSONObject("user");
                            // A missing user object makes optJSONObject return null and this call
                            // throw, and a missing field makes getString throw a JSONException;
                            // both end in the catch block.
                            Keys.setPublicKey(user.getString("public_key"));
                            Keys.setPrivateKey(user.getString("private_key"));

                            // Routing: a registered user is tracked with login type 2 and sent
                            // home, a user with unfinished setup gets the default search key as
                            // token and goes to the sign-in route, and anyone else goes straight
                            // home.
                            if (SessionHelper.isRegistered()) {
                                AnalyticTracker.trackLogin(activityContext, 2);
                                PaywallHelper.openHome(activityContext);
                            }
                            else if (!SessionHelper.isSetupFinished()) {
                                SessionHelper.setToken(SessionHelper.getDefaultSearchKey());
                                PaywallHelper.routeSignIn(activityContext);
                            }
                            else {
                                PaywallHelper.openHome(activityContext);
                            }

                        }
                        else {
                            // An invalid session is handled like a server error, except that a
                            // fixed message is shown instead of a server code.
                            facebookLoginInProgress = false;
                            resetSessionState();
                            setLoadingVisible(false);
                            showError("An unknown error has occurred.\nPlease try again later.");
                        }
                    }
                    catch (Exception e) {
                        facebookLoginInProgress = false;
                        resetSessionState();
                        setLoadingVisible(false);
                        showError("An unknown error has occurred.\nPlease try again later.");
                        e.printStackTrace();
                        // The exception is both printed and sent to BugReport, so failures show up
                        // in logs and in reports.
                        BugReport.report(e);
                    }
                }
            });
            // Runs as soon as the request has been handed to CloverAPI, not when its response
            // arrives.
            clearBuilder(passwordStringBuilder);
        }
        else {
            // Device requests are still running; try again shortly.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doLogin(username, passwordStringBuilder);
                }
            }, 1000L);
        }
    }

    /**
     * Kept as a single helper so every failure branch in both login paths clears the session the
     * same way.
     */
    private static void resetSessionState() {
        SessionHelper.clearSession();
    }

    // Overwrites the password characters before emptying the builder.
    private static void clearBuilder(StringBuilder sb) {
        // Each character is overwritten in place first; an empty builder skips the loop and is
        // simply left empty.
        for (int i = 0; i < sb.length(); i++) {
            sb.setCharAt(i, '0');
        }
        // Either the delete or setLength(0) alone would leave the length at zero; both run.
        sb.delete(0, sb.length());
        sb.setLength(0);
    }

    /**
     * The logo uses INVISIBLE rather than GONE so its layout space stays while the spinner and the
     * blocker on top of it are shown.
     */
    private void setLoadingVisible(boolean show) {
        logoView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        blockerImage.setVisibility(show ? View.VISIBLE : View.GONE);
        blockerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a plain message dialog, unlike the showErrorCode calls that also pass a server code.
     */
    private void showError(String message) {
        GlobalDialogs.getInstance().showError(this, message);
    }

    /**
     * Creates the retry handler and registers the Facebook result callback; every later retry and
     * the forwarding in onActivityResult depend on both existing.
     */
    private void initFacebook() {
        handler = new Handler();

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        // A successful Facebook result is only the first step; the server login
                        // happens later in facebookLogin.
                        handleFacebookResult(result);
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled Facebook login resets only its own flag and the overlay; the
                        // session is not touched.
                        facebookLoginStarted = false;
                        setLoadingVisible(false);
                        GlobalDialogs.getInstance().showAlert(activityContext, "Facebook Login Cancelled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // An authorization error while a token is still held logs out and asks for
                        // login again with the permissions in Values.VALUE_LIST, leaving the flag
                        // and overlay unchanged while the new attempt runs.
                        if (exception instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                                LoginManager.getInstance().logInWithReadPermissions(LoginEmailActivity.this, Values.VALUE_LIST);
                                return;
                            }
                        }
                        // Any other error, or an authorization error with no token, resets the
                        // flag and overlay, shows an alert and logs out of Facebook.
                        facebookLoginStarted = false;
                        setLoadingVisible(false);
                        GlobalDialogs.getInstance().showAlert(activityContext, "Facebook Login Error");
                        LoginManager.getInstance().logOut();
                    }
                });
    }

    /**
     * Mirrors startLogin for the Facebook path: raises the flag and overlay and registers the
     * device before the token is sent.
     */
    private void handleFacebookResult(final LoginResult loginResult) {
        facebookLoginStarted = true;
        setLoadingVisible(true);
        DeviceHelper.registerDevice(this, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                handleFbSuccess((JSONObject) result);
            }

            @Override
            public void onError(Object result, int code, String message) {
                handleFbError((JSONObject) result, code, message);
            }

            public void handleFbSuccess(JSONObject result) {
                startRsaFacebook(loginResult);
            }

            public void handleFbError(JSONObject result, int code, String message) {
                // Code 10000 re-runs handleFacebookResult after one second with the same
                // LoginResult; other codes end the attempt with an error dialog.
                if (code == 10000) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleFacebookResult(loginResult);
                        }
                    }, 1000L);
                }
                else {
                    facebookLoginStarted = false;
                    setLoadingVisible(false);
                    GlobalDialogs.getInstance().showErrorCode(activityContext, code, message, true);
                }
            }
        });
    }

    /**
     * Defers facebookLogin until DeviceHelper.whenReady calls back; the callback value is not
     * used.
     */
    private void startRsaFacebook(final LoginResult loginResult) {
        DeviceHelper.whenReady(new BaseParamCallback() {
            @Override
            public void onResult(Object result) {
                onRsaReadyFb((Void) result);
            }

            public void onRsaReadyFb(Void nothing) {
                facebookLogin(loginResult);
            }
        });
    }

    /**
     * Sends the Facebook token once DeviceHelper has no request in flight, otherwise re-posts
     * itself every second, matching doLogin.
     */
    private void facebookLogin(final LoginResult loginResult) {
        if (!DeviceHelper.requestRunning && !DeviceHelper.keyRequestRunning) {
            // Only the token string of the Facebook access token is sent to the server.
            String accessToken = loginResult.getAccessToken().getToken();

            TreeMap<String, Object> map = new TreeMap<>();

            Object[] key = new Object[1];
            // Writes the parameter name into key[0] using the same decoder as doLogin; the
            // rotation and offset come from the target SDK version and a character of a string
            // resource read through super.getResources().
            decodeString("".codePointAt(3) - 103, new char[]{}, false,
                    getApplicationInfo().targetSdkVersion - 29,
                    super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 235, key);

            map.put(((String) key[0]).intern(), Keys.getDeviceId());

            CloverAPI repository = new CloverAPI(this);
            // This call answers with a raw response string, which is passed to ApiResponse.parse
            // below to be split into success and error callbacks.
            repository.loginWithFacebook(accessToken, map, new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    // Once the activity is finishing, the response is dropped so no dialog or
                    // navigation starts from a closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    ApiResponse.parse(activityContext, response, new ApiResponseCallback() {
                        // Static inputs for decodeKey and decodeMethodName: the byte table, the
                        // seed that picks the first method name, and three constants folded into
                        // every output character.
                        private static final byte[] xorBytes = {};
                        private static final int xorSeed = 113;
                        private static long xorLong = -224262475958077301L;
                        private static char xorChar = '\u5853';
                        private static int xorInt = 1611774091;

                        @Override
                        public void onSuccess(Object result) {
                            handleLogin((JSONObject) result);
                        }

                        @Override
                        public void onError(Object result, int code, String message) {
                            // Server errors end the Facebook attempt and clear any stored session,
                            // like the e-mail error branch.
                            handleFbSuccessJson((JSONObject) result, code, message);
                        }

                        public void handleFbSuccessJson(JSONObject result, int code, String message) {
                            facebookLoginStarted = false;
                            resetSessionState();
                            setLoadingVisible(false);
                            GlobalDialogs.getInstance().showErrorCode(activityContext, code, message, true);
                        }

                        public void handleLogin(JSONObject result) {
                            try {
                                SessionObject sessionObject = new SessionObject(result);
                                if (sessionObject.isValid()) {
                                    setLoadingVisible(false);

                                    // As in the e-mail path, the session is saved before the key
                                    // fields are read, so a missing field throws into the catch
                                    // block, which clears it again.
                                    SessionHelper.saveSession(sessionObject);

                                    // Three names are decoded here: the response object that holds
                                    // the keys and the two field names inside it; a missing object
                                    // or field throws into the catch block.
                                    Object[] keysName = new Object[1];
                                    decodeKey((char) (KeyEvent.getDeadChar(0, 0) + 32839), new char[]{}, new char[]{},
                                            ViewConfiguration.getScrollBarSize() >> 8, new char[]{}, keysName);
                                    JSONObject keys = result.optJSONObject(((String) keysName[0]).intern());
                                    Object[] primaryName = new Object[1];
                                    decodeKey((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, new char[]{},
                                            -1 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, primaryName);
                                    // This path stores a primary and a secondary key, while the
                                    // e-mail path stores a public and a private key.
                                    Keys.setPrimaryKey(keys.getString(((String) primaryName[0]).intern()));
                                    Object[] secondaryName = new Object[1];
                                    decodeKey((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), new char[]{}, new char[]{},
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) - 467118218, new char[]{}, secondaryName);
                                    Keys.setSecondaryKey(keys.getString(((String) secondaryName[0]).intern()));

                                    // Routing is the same three-way choice as in the e-mail path.
                                    if (SessionHelper.isRegistered()) {
                                        AnalyticTracker.trackLogin(activityContext, 2);
                                        PaywallHelper.openHome(activityContext);
                                    }
                                    else if (!SessionHelper.isSetupFinished()) {
                                        SessionHelper.setToken(SessionHelper.getDefaultSearchKey());
                                        PaywallHelper.routeSignIn(activityContext);
                                    }
                                    else {
                                        PaywallHelper.openHome(activityContext);
                                    }
                                }
                                else {
                                    facebookLoginStarted = false;
                                    resetSessionState();
                                    setLoadingVisible(false);
                                    showError("An unknown error has occurred.\nPlease try again later.");
                                }
                            }
                            catch (Exception e) {
                                facebookLoginStarted = false;
                                resetSessionState();
                                setLoadingVisible(false);
                                showError("An unknown error has occurred.\nPlease try again later.");
                                e.printStackTrace();
                                BugReport.report(e);
                            }
                        }

                        // Decodes an obfuscated key name by mixing the data with a rolling key through looked-up methods.
                        private static void decodeKey(char seed, char[] data, char[] key, int offset, char[] mask, Object[] out) {
                            try {
                                MixCursor cursor = new MixCursor();
                                int maskLength = mask.length;
                                char[] maskCopy = new char[maskLength];
                                int keyLength = key.length;
                                char[] keyCopy = new char[keyLength];
                                // The mask and key are copied so the loop can update them without
                                // changing the caller's arrays.
                                System.arraycopy(mask, 0, maskCopy, 0, maskLength);
                                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                                maskCopy[0] ^= seed;
                                keyCopy[2] += (char) offset;
                                int length = data.length;
                                char[] result = new char[length];
                                cursor.index = 0;
                                while (cursor.index < length) {
                                    int keyIndex;
                                    try {
                                        Object[] args = {cursor};
                                        Object method = ReflectionCache.methods.get(-178979811);
                                        if (method == null) {
                                            int classId = View.resolveSize(0, 0) + 1176;
                                            float minVolume = AudioTrack.getMinVolume();
                                            Class type = (Class) ReflectionCache.findClass(classId,
                                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 42);
                                            byte first = (byte) (xorSeed & 7);
                                            byte second = (byte) (first - 1);
                                            Object[] name = new Object[1];
                                            decodeMethodName(first, second, (byte) second, name);
                                            method = type.getMethod((String) name[0], Object.class);
                                            ReflectionCache.methods.put(-178979811, method);
                                        }
                                        // The reflected call returns an Integer, which is unboxed
                                        // to the key index for this character.
                                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        // A reflected method's own exception arrives wrapped in an
                                        // InvocationTargetException, so its cause is rethrown to
                                        // surface the original error; a throwable with no cause is
                                        // rethrown unchanged.
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int maskIndex;
                                    try {
                                        Object[] args = {cursor};
                                        Object method = ReflectionCache.methods.get(1019122579);
                                        if (method == null) {
                                            float minVolume = AudioTrack.getMinVolume();
                                            Class type = (Class) ReflectionCache.findClass(1135
                                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                    (char) TextUtils.indexOf("", ""), 1 - View.MeasureSpec.getSize(0));
                                            byte first = (byte) 2;
                                            byte second = (byte) (first - 2);
                                            Object[] name = new Object[1];
                                            decodeMethodName(first, second, (byte) second, name);
                                            method = type.getMethod((String) name[0], Object.class);
                                            ReflectionCache.methods.put(1019122579, method);
                                        }
                                        maskIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The mask slot is picked with cursor.index modulo 4, so it
                                    // cycles through mask positions 0 to 3.
                                    int product = maskCopy[cursor.index % 4] * 32718;
                                    char keyChar = keyCopy[keyIndex];
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = (int) keyChar;
                                        args[1] = product;
                                        args[0] = cursor;
                                        Object method = ReflectionCache.methods.get(1892419394);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.findClass((ViewConfiguration.getScrollDefaultDelay()
                                                    >> 16) + 1586, (char) (48165 - AndroidCharacter.getMirror('0')),
                                                    -android.os.Process.getGidForName(""));
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            Object[] name = new Object[1];
                                            decodeMethodName(first, second, (byte) second, name);
                                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                                            ReflectionCache.methods.put(1892419394, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int maskProduct = maskCopy[maskIndex] * 32718;
                                    char keyChar2 = keyCopy[keyIndex];
                                    char mixed;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) keyChar2;
                                        args[0] = maskProduct;
                                        Object method = ReflectionCache.methods.get(554253936);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.findClass((ViewConfiguration.getScrollDefaultDelay()
                                                    >> 16) + 1842,
                                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 42938),
                                                    64 - (KeyEvent.getMaxKeyCode() >> 16)))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.methods.put(554253936, method);
                                        }
                                        mixed = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The mixed character and the cursor's current value update
                                    // the key and mask in place, so each character affects how the
                                    // following ones are decoded.
                                    keyCopy[maskIndex] = mixed;
                                    maskCopy[maskIndex] = cursor.value;
                                    int position = cursor.index;
                                    char dataChar = data[cursor.index];
                                    // The output is the updated mask character XOR the data
                                    // character XOR the three class constants, each first XORed
                                    // with the same 64-bit value.
                                    result[position] = (char) (int) (maskCopy[maskIndex] ^ dataChar
                                            ^ (xorLong ^ 0xfce342776011b88bL)
                                            ^ (int) (xorInt ^ 0xfce342776011b88bL)
                                            ^ (char) (int) (xorChar ^ 0xfce342776011b88bL));
                                    // This loop advances the index itself, unlike decodeString,
                                    // whose loops depend on the reflected call to move the cursor.
                                    cursor.index++;
                                }
                                out[0] = new String(result);
                            } catch (Throwable t) {
                                // Passes any throwable on unchanged, checked or not, without a
                                // throws clause on this method.
                                throw rethrow(t);
                            }
                        }

                        // Builds a method name from the key bytes.
                        private static void decodeMethodName(int first, short second, int third, Object[] out) {
                            int length = third * 3 + 1;
                            int index = 4 - second * 3;
                            int value = 100 - first;
                            byte[] bytes = xorBytes;
                            byte[] result = new byte[length];
                            int position = 0;
                            // A null table shifts the start value down by the length and moves the
                            // read index forward by one.
                            if (bytes == null) {
                                value += -length;
                                index++;
                            }
                            while (true) {
                                int next = position + 1;
                                result[position] = (byte) value;
                                if (next == length) {
                                    // The high-byte String constructor turns each byte into a char
                                    // with 0 as its upper byte.
                                    out[0] = new String(result, 0);
                                    return;
                                }
                                value += -bytes[index];
                                index++;
                                position = next;
                            }
                        }
                    });

                }
            });
        }
        else {
            // Device requests are still running; try again shortly.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    facebookLogin(loginResult);
                }
            }, 1000L);
        }
    }


    // Decodes an obfuscated string: each char is offset and mixed through a looked-up method,
    // then optionally rotated and reversed.
    private static void decodeString(int length, char[] chars, boolean reverse, int rotation, int offset, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.current = chars[cursor.index];
                // Each input character is shifted by offset before it is mixed.
                result[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    // The same class-wide charKey is passed as the second argument for every
                    // character.
                    args[1] = charKey;
                    args[0] = (int) result[position];
                    // The mixing method is looked up once and then cached under a fixed id, so
                    // each later character skips the class lookup.
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", "", 0) + 1739,
                                (char) (1011 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                61 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    // The reflected method returns a boxed Character, which is unboxed into the
                    // output slot.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.findClass(1540
                                - TextUtils.indexOf("", ""), (char) (View.MeasureSpec.getMode(0) + 30485),
                                -(byte) KeyEvent.getModifierMetaStateMask());
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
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
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" is copied
            // through the temporary array into "cdeab"; a rotation of 0 or less leaves the result
            // as it is.
            if (rotation > 0) {
                cursor.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
                System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
            }
            // Reverses the result into a new array, so "cdeab" becomes "baedc"; the cursor is
            // again advanced by the same cached reflected method.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            int classId = 1540 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char classKey = (char) (30485 - Color.green(0));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.findClass(classId, classKey,
                                    elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a method name from the key bytes.
    private static void decodeName(short first, short second, byte third, Object[] out) {
        int value = 104 - first * 2;
        int length = 1 - second * 4;
        int index = 4 - third * 4;
        byte[] bytes = stringKeyBytes;
        byte[] result = new byte[length];
        int position = 0;
        if (bytes == null) {
            value = -value + length;
            index++;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = -bytes[index] + value;
            position = next;
            index++;
        }
    }

    /**
     * Every resource lookup through this activity goes through ResourcesWrapper.wrap;
     * facebookLogin calls super.getResources() directly to read its string resource without the
     * wrapper.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        return ResourcesWrapper.wrap(resources);
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown as it is,
     * and the RuntimeException return type lets callers write throw rethrow(t) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }


    /**
     * Declared final without an initializer, so the static block below has to assign it exactly
     * once.
     */
    public static final int stringKeySeed;
    /**
     * The byte table read by decodeName after the first byte of a name.
     */
    public static final byte[] stringKeyBytes = {};

    /**
     * Passed as the second argument of the mixing method for every character in decodeString.
     */
    private static int charKey = 1932100720;

    static {
        stringKeySeed = 115;
    }




}
