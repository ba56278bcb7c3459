/*
 * Runs the second sign-up screen, where the user enters an email and password, and registers the
 * account through CloverAPI. If the server answers with code 4612, it offers a Facebook sign-in
 * instead. Registration and Facebook sign-in both ask DeviceHelper to prepare the device first,
 * then poll once a second through the activity's Handler until DeviceHelper is neither preparing
 * nor updating, and only then send the request. The static helpers take the activity as a
 * parameter and share its fields: signUpInProgress and facebookLoginActive block the back button
 * while work is pending, progressBarContainer shows progress, and callbackManager carries Facebook
 * results from onActivityResult. A valid session response stores the session and key pair and
 * opens onboarding or home in a fresh task; an invalid one clears the stored keys and session.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.C.KeyStrings;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.view.LoginActivity;
import co.calvotro.clover.Paywall.view.SignOnBoardActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Static helpers receive the activity explicitly and write to its package-private fields, so they
 * must run on the main thread, where the Handler and the views live.
 */
public class SignUpSecondActivity extends AppCompatActivity {

    /**
     * Starts registration by setting the busy state, then asking DeviceHelper to prepare the
     * device. On success it waits for DeviceHelper.whenReady before calling registerAccount,
     * passing the same password builder along so it can be wiped after the request is sent. On
     * failure it resets the busy state and may show an error dialog.
     */
    private static void startRegistration(final SignUpSecondActivity signUpSecondActivity, final String emailAddress, final StringBuilder password) {
        // Set before any asynchronous work so onBackPressed ignores the back key from this point
        // until a failure path clears the flag again.
        signUpSecondActivity.signUpInProgress = true;
        signUpSecondActivity.progressBarContainer.setVisibility(View.VISIBLE);

        // Make sure the device is ready before registering the account
        DeviceHelper.prepareDevice(signUpSecondActivity, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DeviceHelper.whenReady(new BaseParamCallback() {
                    @Override
                    public void call(Object o) {
                        registerAccount(signUpSecondActivity, emailAddress, password);
                    }
                });
            }

            @Override
            public void onError(Object result, int errorCode, String errorMessage) {
                // Clearing the flag and hiding the progress overlay lets the user leave or retry
                // after a preparation failure.
                signUpSecondActivity.signUpInProgress = false;
                signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);

                // Codes 1000 and 1001 never produce a dialog here. For any other code,
                // handleErrorCode is tried first, and the plain message dialog is shown only when
                // it returns false.
                GlobalDialogs dialogs = GlobalDialogs.getInstance();
                // Show global dialog if given error code is not a reserved value
                if (errorCode != 1000
                        && errorCode != 1001
                        && !dialogs.handleErrorCode(signUpSecondActivity, errorCode)) {
                    dialogs.showDialog(signUpSecondActivity, null, errorMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                }
            }
        });
    }

    /**
     * Sends the registration request once DeviceHelper is idle. Otherwise it re-posts itself on
     * the handler every 1000 ms and checks again. Each retry reuses the same StringBuilder, which
     * is wiped only after the request call, so the password survives any number of retries.
     */
    private static void registerAccount(final SignUpSecondActivity signUpSecondActivity, final String emailAddress, final StringBuilder password) {
        // Both DeviceHelper flags must be false; if either is true, the else branch below
        // schedules another attempt one second later.
        if (!DeviceHelper.isPreparing && !DeviceHelper.isUpdating) {
            // Device helper is idle
            CloverAPI cloverAPI = new CloverAPI(signUpSecondActivity);

            // The password is turned into a String here because wipeBuilder empties the builder
            // right after the request call below.
            final String passwordString = password.toString();

            // Handles the raw server reply. ApiResponse.handle splits it into the onSuccess and
            // onError paths, and both end in either navigation or a reset of the busy state.
            ApiAskCallback callback = new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    // When the activity is already finishing, the reply is dropped entirely, so no
                    // dialog, navigation or key change happens.
                    if (!signUpSecondActivity.isFinishing()) {
                        ApiResponse.handle(signUpSecondActivity, response, new ApiResponseCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                JSONObject jsonObject = (JSONObject) result;

                                // Any exception inside this block, including a JSONException from
                                // a missing key, goes to the catch below. The catch resets the UI
                                // and wipes keys and session.
                                try {
                                    SessionObject sessionObject = new SessionObject(jsonObject);
                                    // Only a session that passes isDataValid is stored. Otherwise
                                    // the else branch shows a generic error and clears keys and
                                    // session.
                                    if (sessionObject.isDataValid()) {
                                        // Response data is valid
                                        SessionHelper.setSession(sessionObject);

                                        // Get data for User object
                                        JSONObject userData = jsonObject.optJSONObject("user");

                                        // Update API client-specific key pair
                                        Keys.setPublicKey(userData.getString("public_key"));
                                        // getString throws JSONException when "public_key" or
                                        // "private_key" is missing. At that point the session has
                                        // already been set, and the catch block replaces it with
                                        // an empty SessionObject.
                                        Keys.setPrivateKey(userData.getString("private_key"));

                                        // Sign up completed
                                        AnalyticTracker.Facebook.logRegistration(signUpSecondActivity);

                                        // A missing or JSON-null "new_user" counts as 0. So
                                        // {"new_user": 1} goes to onboarding, while {"new_user":
                                        // null} falls through to the isOnboardingPending check.
                                        int newUser;
                                        if (userData.isNull("new_user")) {
                                            newUser = 0;
                                        } else {
                                            newUser = Utilities.toInt(userData.opt("new_user"));
                                        }

                                        // Routing: new users always go to SignOnBoardActivity;
                                        // existing users go there only if onboarding is pending,
                                        // otherwise to HomeActivity.
                                        if (newUser == 1) {
                                            // The restricted flag is stored only for new users,
                                            // and only when the key is present and not null;
                                            // otherwise the stored value is left untouched.
                                            if (!userData.isNull("user_restricted")) {
                                                SessionHelper.setUserRestricted(Utilities.toBoolean(userData.opt("user_restricted")));
                                            }

                                            Intent homeActivityIntent = new Intent(signUpSecondActivity, SignOnBoardActivity.class);
                                            // NEW_TASK together with CLEAR_TASK removes this
                                            // screen and everything below it, so back from the
                                            // next screen cannot return to sign-up.
                                            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            signUpSecondActivity.startActivity(homeActivityIntent);
                                        } else {
                                            if (SessionHelper.isOnboardingPending()) {
                                                Intent homeActivityIntent = new Intent(signUpSecondActivity, SignOnBoardActivity.class);
                                                homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                signUpSecondActivity.startActivity(homeActivityIntent);
                                            } else {
                                                Intent homeActivityIntent = new Intent(signUpSecondActivity, HomeActivity.class);
                                                homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                signUpSecondActivity.startActivity(homeActivityIntent);
                                            }
                                        }
                                    } else {
                                        // Response data is not valid
                                        signUpSecondActivity.signUpInProgress = false;
                                        // The progress overlay is hidden before the dialog so the
                                        // dialog is not shown over a spinner.
                                        signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);

                                        GlobalDialogs.getInstance().showDialog(signUpSecondActivity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);

                                        // Wipe old keys
                                        Keys.clear();

                                        // Invalidate old session
                                        SessionHelper.setSession(new SessionObject(null));
                                    }
                                } catch (Exception e) {
                                    // Handle exception
                                    signUpSecondActivity.signUpInProgress = false;
                                    signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);

                                    GlobalDialogs.getInstance().showDialog(signUpSecondActivity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);

                                    // Wipe old keys
                                    Keys.clear();

                                    // Invalidate old session
                                    SessionHelper.setSession(new SessionObject(null));

                                    // The stack trace and bug report run after the UI and stored
                                    // credentials are reset, so a failure in reporting cannot
                                    // leave the screen stuck in the busy state.
                                    e.printStackTrace();
                                    BugReport.report(e);
                                }
                            }

                            @Override
                            public void onError(Object result, int errorCode, String errorMessage) {
                                // Every server error resets signUpInProgress first, so the back
                                // key works again whatever the code.
                                signUpSecondActivity.signUpInProgress = false;
                                signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);
                                switch (errorCode) {
                                    // Code 4612 shows a Facebook login dialog instead of an error
                                    // message. In this branch the stored keys and session are not
                                    // cleared; only the default branch below clears them.
                                    case 4612:
                                        GlobalDialogs.getInstance().showFacebookLoginDialog(signUpSecondActivity, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // facebookLoginActive now takes over from
                                                // signUpInProgress, which was already cleared above,
                                                // to keep the back key blocked while Facebook login
                                                // runs.
                                                signUpSecondActivity.facebookLoginActive = true;
                                                signUpSecondActivity.progressBarContainer.setVisibility(View.VISIBLE);

                                                // The CallbackManager and its callback are created
                                                // only on the first click, so later clicks reuse the
                                                // single registered callback. onActivityResult needs
                                                // this instance to pass Facebook results on.
                                                if (signUpSecondActivity.callbackManager == null) {
                                                    signUpSecondActivity.callbackManager = CallbackManager.Factory.create();
                                                    LoginManager.getInstance().registerCallback(signUpSecondActivity.callbackManager, new FacebookCallback<LoginResult>() {
                                                        @Override
                                                        public void onSuccess(LoginResult loginResult) {
                                                            // Facebook login successful, sign in to Clover
                                                            startFacebookSignIn(signUpSecondActivity, loginResult);
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            signUpSecondActivity.facebookLoginActive = false;
                                                            signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);

                                                            // Show the cancellation message
                                                            GlobalDialogs.getInstance().showMessage(signUpSecondActivity, "Facebook Login Cancelled");
                                                        }

                                                        @Override
                                                        public void onError(FacebookException error) {
                                                            // An authorization error while a token exists clears
                                                            // the token and profile, logs out, and asks for read
                                                            // permissions again. Progress and
                                                            // facebookLoginActive stay on, because a new login
                                                            // attempt is under way.
                                                            if (error instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                                                                // Log the user out and request the permissions again
                                                                LoginManager loginManager = LoginManager.getInstance();
                                                                AccessToken.setCurrentAccessToken(null);
                                                                Profile.setCurrentProfile(null);
                                                                loginManager.logOut();

                                                                LoginManager.getInstance().logInWithReadPermissions(signUpSecondActivity, KeyStrings.FACEBOOK_PERMISSIONS);
                                                            } else {
                                                                // Any other Facebook error ends the attempt: the
                                                                // flags and overlay are reset, a short message is
                                                                // shown, and the Facebook state is logged out.
                                                                signUpSecondActivity.facebookLoginActive = false;
                                                                signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);
                                                                // Handle exception
                                                                GlobalDialogs.getInstance().showMessage(signUpSecondActivity, "Facebook Login Error");
                                                                LoginManager loginManager = LoginManager.getInstance();
                                                                AccessToken.setCurrentAccessToken(null);
                                                                Profile.setCurrentProfile(null);
                                                                loginManager.logOut();
                                                            }
                                                        }
                                                    });
                                                }
                                                // Runs on every dialog click, including the first,
                                                // after the one-time callback registration above.
                                                LoginManager.getInstance().logInWithReadPermissions(signUpSecondActivity, KeyStrings.FACEBOOK_PERMISSIONS);
                                            }
                                        });
                                        break;
                                    // Every code other than 4612 goes through the same
                                    // reserved-code check as startRegistration, then wipes keys
                                    // and session.
                                    default:
                                        GlobalDialogs dialogs = GlobalDialogs.getInstance();

                                        // Show global dialog if given error code is not a reserved value
                                        if (errorCode != 1000
                                                && errorCode != 1001
                                                && !dialogs.handleErrorCode(signUpSecondActivity, errorCode)) {
                                            // Code is not for a global dialog
                                            dialogs.showDialog(signUpSecondActivity, null, errorMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                                        }

                                        // Wipe old keys
                                        Keys.clear();

                                        // Invalidate old session
                                        SessionHelper.setSession(new SessionObject(null));
                                        break;
                                }
                            }
                        });
                    }
                }
            };

            // A TreeMap keeps the parameters ordered by key. Because email and password are put
            // after addDefaultParameters, they replace any default entries with the same keys,
            // whereas timezone, put before, could be replaced by a default.
            Map<String, Object> parameters = new TreeMap<>();
            TimeZone timeZone = TimeZone.getDefault();
            // Sends the device's time zone ID, for example "Europe/London", not an offset.
            parameters.put("timezone", timeZone.getID());

            cloverAPI.addDefaultParameters(parameters);

            parameters.put("email", emailAddress);
            parameters.put("password", passwordString);
            // Posts to "user/register/a"; the callback above receives the reply asynchronously.
            cloverAPI.request("user/register/a", "POST", "Device", parameters, callback);
            // The builder is wiped right after the request call, so only the passwordString copy
            // captured for the request still holds the password.
            wipeBuilder(password);
        } else {
            // Device helper is busy, try again shortly
            signUpSecondActivity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Retry after the one-second delay; the check at the top of registerAccount
                    // decides again whether to send or wait.
                    registerAccount(signUpSecondActivity, emailAddress, password);
                }
            }, 1000);
        }
    }

    /**
     * Starts the Clover sign-in for a completed Facebook login. It follows the same
     * prepare-then-whenReady pattern as startRegistration, but error code 99999 retries the whole
     * step after 1000 ms instead of reporting an error.
     */
    private static void startFacebookSignIn(final SignUpSecondActivity signUpSecondActivity, final LoginResult loginResult) {
        signUpSecondActivity.facebookLoginActive = true;
        signUpSecondActivity.progressBarContainer.setVisibility(View.VISIBLE);

        // Make sure the device is ready before signing in
        DeviceHelper.prepareDevice(signUpSecondActivity, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DeviceHelper.whenReady(new BaseParamCallback() {
                    @Override
                    public void call(Object o) {
                        signInWithToken(signUpSecondActivity, loginResult);
                    }
                });
            }

            @Override
            public void onError(Object result, int errorCode, String errorMessage) {
                // 99999 leaves facebookLoginActive and the progress overlay on and schedules a new
                // attempt. Every other code ends the attempt and may show a dialog under the
                // reserved-code rule.
                if (errorCode == 99999) {
                    // Try again shortly
                    signUpSecondActivity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFacebookSignIn(signUpSecondActivity, loginResult);
                        }
                    }, 1000);
                } else {
                    signUpSecondActivity.facebookLoginActive = false;
                    signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);

                    GlobalDialogs dialogs = GlobalDialogs.getInstance();
                    // Show global dialog if given error code is not a reserved value
                    if (errorCode != 1000
                            && errorCode != 1001
                            && !dialogs.handleErrorCode(signUpSecondActivity, errorCode)) {
                        dialogs.showDialog(signUpSecondActivity, null, errorMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                    }
                }
            }
        });
    }

    /**
     * Sends the Facebook access token to Clover through loginWithFacebook once DeviceHelper is
     * idle, re-posting itself every 1000 ms while it is busy. The success path stores the session
     * and routes exactly as registerAccount does.
     */
    private static void signInWithToken(final SignUpSecondActivity signUpSecondActivity, final LoginResult loginResult) {
        if (!DeviceHelper.isPreparing && !DeviceHelper.isUpdating) {
            // Device helper is idle
            // Get the access token
            String token = loginResult.getAccessToken().getToken();

            // Upload token to Clover
            CloverAPI cloverAPI = new CloverAPI(signUpSecondActivity);
            cloverAPI.loginWithFacebook(token, new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    ApiResponse.handle(signUpSecondActivity, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            JSONObject jsonObject = (JSONObject) result;
                            try {
                                final SessionObject sessionObject = new SessionObject(jsonObject);
                                if (sessionObject.isDataValid()) {
                                    // The session is stored before the keys are read, so a missing
                                    // key lands in the catch with this session still set.
                                    SessionHelper.setSession(sessionObject);

                                    // Get data for User object
                                    JSONObject userData = jsonObject.optJSONObject("user");

                                    // Update API client-specific key pair
                                    Keys.setPublicKey(userData.getString("public_key"));
                                    Keys.setPrivateKey(userData.getString("private_key"));

                                    // Sign up completed
                                    AnalyticTracker.Facebook.logRegistration(signUpSecondActivity);

                                    // Same "new_user" rule as in registration: missing or null
                                    // counts as 0, and only the value 1 forces onboarding.
                                    int newUser;
                                    if (userData.isNull("new_user")) {
                                        newUser = 0;
                                    } else {
                                        newUser = Utilities.toInt(userData.opt("new_user"));
                                    }

                                    // New users always go to SignOnBoardActivity; existing users
                                    // go there only if onboarding is pending, otherwise to
                                    // HomeActivity. The task is cleared in each case.
                                    if (newUser == 1) {
                                        if (!userData.isNull("user_restricted")) {
                                            SessionHelper.setUserRestricted(Utilities.toBoolean(userData.opt("user_restricted")));
                                        }

                                        Intent homeActivityIntent = new Intent(signUpSecondActivity, SignOnBoardActivity.class);
                                        homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        signUpSecondActivity.startActivity(homeActivityIntent);
                                    } else {
                                        if (SessionHelper.isOnboardingPending()) {
                                            Intent homeActivityIntent = new Intent(signUpSecondActivity, SignOnBoardActivity.class);
                                            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            signUpSecondActivity.startActivity(homeActivityIntent);
                                        } else {
                                            Intent homeActivityIntent = new Intent(signUpSecondActivity, HomeActivity.class);
                                            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            signUpSecondActivity.startActivity(homeActivityIntent);
                                        }
                                    }
                                } else {
                                    // Wipe session data
                                    // Wipe old keys
                                    Keys.clear();

                                    // Invalidate old session
                                    SessionHelper.setSession(new SessionObject(null));

                                    // In this branch keys and session are cleared before the UI is
                                    // reset, the reverse of the order used in registerAccount.
                                    signUpSecondActivity.facebookLoginActive = false;
                                    signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);
                                    // Show error dialog
                                    GlobalDialogs.getInstance().showDialog(signUpSecondActivity, null, "There was a problem with the server response.  Please try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);
                                }
                            } catch (final Exception e) {
                                // The error dialog adds the exception's localized message after a
                                // fixed first line.
                                signUpSecondActivity.facebookLoginActive = false;
                                signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);
                                // Handle error in processing data
                                GlobalDialogs.getInstance().showDialog(signUpSecondActivity, null, "There was a problem processing the session data.\n" + e.getLocalizedMessage(), "OK", R.color.text_blue, null, null, 0, null, null, true);

                                e.printStackTrace();
                                BugReport.report(e);
                            }
                        }

                        @Override
                        public void onError(Object result, int errorCode, String errorMessage) {
                            // Every server error ends the Facebook attempt. After the switch, keys
                            // and session are wiped for all codes, including 4613.
                            signUpSecondActivity.facebookLoginActive = false;
                            signUpSecondActivity.progressBarContainer.setVisibility(View.GONE);

                            switch (errorCode) {
                                // 4613 starts the Facebook login again with read permissions and
                                // shows no dialog. Its result reaches the callback registered
                                // earlier, if callbackManager was created.
                                case 4613:
                                    LoginManager.getInstance().logInWithReadPermissions(signUpSecondActivity, KeyStrings.FACEBOOK_PERMISSIONS);
                                    break;
                                default:
                                    final GlobalDialogs dialogs = GlobalDialogs.getInstance();
                                    // Show global dialog if given error code is not a reserved value
                                    if (errorCode != 1000
                                            && errorCode != 1001
                                            && !dialogs.handleErrorCode(signUpSecondActivity, errorCode)) {
                                        // Error code is not for a global dialog
                                        dialogs.showDialog(signUpSecondActivity, null, errorMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                                    }
                                    break;
                            }

                            // Wipe session data
                            // Wipe old keys
                            Keys.clear();

                            // Invalidate old session
                            SessionHelper.setSession(new SessionObject(null));
                        }
                    });
                }
            });
        } else {
            // Device helper is busy, try again shortly
            signUpSecondActivity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    signInWithToken(signUpSecondActivity, loginResult);
                }
            }, 1000);
        }
    }

    /**
     * Either flag being true makes onBackPressed ignore the back key and the close button. Each
     * flow sets its own flag at the start and clears it on failure.
     */
    boolean facebookLoginActive = false,
            signUpInProgress = false;

    /**
     * Taken from the "sb_position" extra, 0 when absent. It is used as the continue button's top
     * margin in pixels and passed on to the terms and login screens.
     */
    private int statusBarPosition;

    private ImageButton closeButton;
    private Button termsButton,
            loginHelpButton;

    private Button secondaryActionButton;

    EditText emailField,
            passwordField;

    ImageView emailIcon,
            passwordIndicator;

    Button continueButton;

    /**
     * Created in onCreate on the main thread, so the one-second retry Runnables run on the main
     * thread's looper and can touch the views directly.
     */
    Handler handler;

    /**
     * Null until the Facebook login dialog is first confirmed; created and registered in that
     * click handler.
     */
    CallbackManager callbackManager;

    /**
     * Overlay shown by every helper while a request is pending and hidden on each failure path.
     */
    RelativeLayout progressBarContainer;

    /**
     * Binds the views, pre-fills the email, and wires the listeners. The Next button's enabled
     * state depends only on the email watcher; the password field only updates the strength icon.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_second);

        // Initialize handler
        handler = new Handler();

        // Get the arguments from the intent
        Bundle intentExtras = getIntent().getExtras();
        // Without extras, statusBarPosition falls back to 0, the same default getInt uses when the
        // key is missing.
        if (intentExtras != null) {
            // Intent has extras
            statusBarPosition = intentExtras.getInt("sb_position", 0);
        } else {
            statusBarPosition = 0;
        }

        // Widget setup
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        emailField = (EditText) findViewById(R.id.sign_up_sec_et1);
        passwordField = (EditText) findViewById(R.id.sign_up_sec_et2);
        emailIcon = (ImageView) findViewById(R.id.sign_up_sec_iv1);
        passwordIndicator = (ImageView) findViewById(R.id.password_indicator);
        continueButton = (Button) findViewById(R.id.sign_up_sec_btn1);
        termsButton = (Button) findViewById(R.id.sign_up_sec_btn2);
        loginHelpButton = (Button) findViewById(R.id.sign_up_sec_btn3);
        secondaryActionButton = (Button) findViewById(R.id.sign_up_sec_btn4);

        progressBarContainer = (RelativeLayout) findViewById(R.id.progress_bar_container);

        // getInstance is called first, as getPreFillEmail is a static call that reads from that
        // helper.
        PreferenceManagerHelper.getInstance();
        // The saved email is put into the field here; the watcher is added further down, so it
        // does not see this initial text.
        String savedUsername = PreferenceManagerHelper.getPreFillEmail();
        emailField.setText(savedUsername);

        // Back Options
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close the current page
                onBackPressed();
            }
        });

        // EditText
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId 0 is EditorInfo.IME_NULL and action 0 is KeyEvent.ACTION_DOWN. Key
                // codes 66 and 160 are KEYCODE_ENTER and KEYCODE_NUMPAD_ENTER. So pressing either
                // Enter key on a hardware keyboard submits through the Next button's click
                // handler, which also respects the button's enabled state.
                if (actionId == 0
                        && (event.getAction() == 0
                        && (event.getKeyCode() == 66 || event.getKeyCode() == 160))) {
                    // Fake a click on the button
                    continueButton.performClick();
                    // Returning true consumes the key-down so the field does not also handle Enter
                    // itself.
                    return true;
                }
                return false;
            }
        });

        // Get the layout parameters of the button
        ViewGroup.MarginLayoutParams currentMarginParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();

        // Set the new margins for the button
        currentMarginParams.setMargins(
                UtilMethods.dpToPx(20),
                statusBarPosition,
                UtilMethods.dpToPx(20),
                0);
        // Apply the new margin parameters
        continueButton.setLayoutParams(currentMarginParams);

        // The Next button
        continueButton.setOnClickListener(new View.OnClickListener() {
            // The email is read as typed; the password goes straight from the Editable into a
            // StringBuilder that registerAccount wipes after sending.
            @Override
            public void onClick(View v) {
                // Read the email address
                final String username = emailField.getText().toString();
                // Copy the password into a StringBuilder so it can be wiped after use
                final StringBuilder password = new StringBuilder(passwordField.getText());
                // Request to register a new account on the given Email address and password
                startRegistration(SignUpSecondActivity.this, username, password);
            }
        });

        // Terms button
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page in SignupWebActivity. The status-bar offset goes under the
                // extra key "position" here, not "sb_position".
                Intent intent = new Intent(SignUpSecondActivity.this, SignupWebActivity.class);
                intent.putExtra("url", co.calvotro.clover.C.Config.BASE_URL + "/terms");
                intent.putExtra("position", statusBarPosition);
                intent.putExtra("clean", true);
                startActivity(intent);
            }
        });

        // Validate the Email Address field while typing
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Spaces are removed first, then the email is classified. Empty input forces the
            // keyboard visible and clears the icon; invalid input shows thumbs down; a valid
            // address enables Next and shows thumbs up. Both the empty and invalid cases disable
            // Next.
            @Override
            public void afterTextChanged(Editable s) {
                // Email Address textbox does not allow blank space
                UtilMethods.removeSpaces(emailField);

                // Testing if current input
                if (s == null || s.toString().isEmpty()) {
                    // Input is empty
                    if (getWindow() != null && getWindow().getAttributes().softInputMode != (WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)) {
                        // The mode is set only when it differs, so typing does not reapply the
                        // same window attributes on every change.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }

                    // Disable the Next button
                    continueButton.setEnabled(false);

                    // Change icon into clear (nothing)
                    emailIcon.setImageResource(android.R.color.transparent);
                } else {
                    // Input is not empty
                    // Testing if current input is email address
                    if (!UtilMethods.isValidEmail(s)) {
                        // Input is not an email address
                        // Disable the Next button
                        continueButton.setEnabled(false);

                        // Change icon into "no"
                        emailIcon.setImageResource(R.drawable.ic_thumb_down_black_24dp);
                    } else {
                        // Email address is valid
                        // Enable the Next button
                        continueButton.setEnabled(true);

                        // Change icon into "check"
                        emailIcon.setImageResource(R.drawable.ic_thumb_up_black_24dp);
                    }
                }
            }
        });

        // Show the password strength while typing
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // WEAK, EMPTY and BLANK all show the one-bar icon, MEDIUM shows two bars and STRONG
            // shows three; any other value leaves the current icon unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                // Testing Strong or Weak
                switch (UtilMethods.getPasswordStrength(s.toString())) {
                    case WEAK:
                        passwordIndicator.setImageResource(R.drawable.ic_signal_cellular_1_bar_black_24dp);
                        break;
                    case MEDIUM:
                        passwordIndicator.setImageResource(R.drawable.ic_signal_cellular_2_bar_black_24dp);
                        break;
                    case STRONG:
                        passwordIndicator.setImageResource(R.drawable.ic_signal_cellular_3_bar_black_24dp);
                        break;
                    case EMPTY:
                    case BLANK:
                        passwordIndicator.setImageResource(R.drawable.ic_signal_cellular_1_bar_black_24dp);
                        break;
                    default:
                        break;
                }
            }
        });

        // Open the log in screen
        loginHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen and passes on the status-bar offset and the "clean" flag.
                Intent intent = new Intent(SignUpSecondActivity.this, LoginActivity.class);
                intent.putExtra("sb_position", statusBarPosition);
                intent.putExtra("clean", true);
                startActivity(intent);
            }
        });

        // Open the log in screen
        secondaryActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same intent as the login help button, with the same extras, using
                // chained putExtra calls.
                Intent intent = new Intent(SignUpSecondActivity.this, LoginActivity.class
                ).putExtra("sb_position", statusBarPosition
                ).putExtra("clean", true
                );
                startActivity(intent);
            }
        });

        // The email field gets focus at the end of setup so typing starts there.
        emailField.requestFocus();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going back to hidden keyboard and pan mode on pause undoes the visible/resize mode that
        // the email watcher sets when the field becomes empty.
        applySoftInputMode();
    }

    /**
     * Back is ignored while registration or Facebook sign-in is pending. The close button calls
     * this method, so it is blocked in the same way.
     */
    @Override
    public void onBackPressed() {
        if (!facebookLoginActive && !signUpInProgress)
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Facebook CallbackManager so the LoginManager callback
        // registered in the 4612 dialog receives the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overwrites each character with '0', then empties the builder. For example, "abc" becomes
     * "000" and then has length 0.
     */
    static void wipeBuilder(StringBuilder builder) {
        for (int i = 0; i < builder.length(); i++)
            builder.setCharAt(i, '0');
        builder.delete(0, builder.length());
        builder.setLength(0);
    }

    /**
     * Applies the default SoftInputMode to the Activity window.
     */
    final void applySoftInputMode() {
        // Sets SOFT_INPUT_STATE_HIDDEN with ADJUST_PAN only when the window exists and is not
        // already in exactly that combined mode.
        if (getWindow() != null && getWindow().getAttributes().softInputMode != (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
