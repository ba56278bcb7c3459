/*
 * Runs the sign-in screen, which offers Facebook, Snapchat and email login and turns a provider
 * sign-in into a CloverAPI login request. onCreate binds the views, decodes the header and footer
 * text, turns Snapchat off below API 23, and registers the Facebook and Snapchat callbacks. Only
 * after that does it attach the click listeners. Both provider paths follow the same chain: set an
 * in-progress flag and show the loading overlay, run DeviceHelper.checkDevice, wait on
 * DeviceHelper.whenDeviceReady, then poll once per second until no device check or update is
 * running, and finally post the login with the device id. Static bridge methods let the anonymous
 * callbacks reach private members and the inherited context, and most methods also step the shared
 * static counters.
 */
package co.calvotro.clover.Paywall.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.E.Values;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.belrorix.loginkit.LoginStateCallback;
import com.belrorix.loginkit.SnapLoginProvider;
import com.belrorix.loginkit.UserDataQuery;
import com.belrorix.loginkit.UserDataResultCallback;
import com.belrorix.loginkit.exceptions.LoginException;
import com.belrorix.loginkit.exceptions.UserDataException;
import com.belrorix.loginkit.models.MeData;
import com.belrorix.loginkit.models.UserData;
import com.belrorix.loginkit.models.UserDataResult;

import java.lang.reflect.Method;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.ClassResolver;
import unnamed.DecodeState;

/**
 * Provider callbacks and Handler runnables both change instance state here. Both handlers are
 * built with the no-argument Handler constructor inside onCreate, so they post to the main looper.
 * That means the one-second retries run on the same thread as the click listeners and lifecycle
 * methods.
 */
public class LoginActivity extends BaseActivity {

    /**
     * spinnerImage is the iv_blocker view. It gets the animated logo in onCreate, and showLoading
     * shows or hides it together with blockerView, the opposite of logoImage.
     */
    private AppCompatImageView logoImage, facebookIcon, snapchatIcon, spinnerImage;
    private AppCompatTextView headerText, loginText, footerText, termsText, privacyText;
    private CloverButton facebookButton, snapchatButton, emailButton;
    /**
     * blockerView is shown and hidden only by showLoading, always with the same visibility as the
     * spinner.
     */
    private View blockerView;

    /**
     * callbackManager is created in registerFacebookCallback. onActivityResult passes activity
     * results into it, and that is how LoginManager reaches the registered FacebookCallback.
     */
    private CallbackManager callbackManager;
    /**
     * snapchatUnsupported is set once in onCreate, to true below API 23, and every Snapchat method
     * checks it. snapLoginCancelled is set by the Snapchat failure callback and is read and
     * cleared once by onPostResume.
     */
    private boolean snapchatUnsupported = false, snapLoginCancelled = false;
    /**
     * These handlers carry the one-second delayed retries. snapHandler is created only when
     * Snapchat is supported, and only the Snapchat paths post to it.
     */
    private Handler facebookHandler, snapHandler;
    /**
     * facebookLoginInProgress is set to true by prepareFacebookLogin and set back to false when
     * the device check reports a non-retryable error. While it is true, the back callback does not
     * finish the activity.
     */
    boolean facebookLoginInProgress = false;
    /**
     * snapLoginInProgress is the Snapchat twin of the Facebook flag. prepareSnapLogin sets it, a
     * device-check failure clears it, and the back callback reads it.
     */
    private boolean snapLoginInProgress = false;
    /**
     * The registered Snapchat state callback is kept here so that removeSnapCallback can
     * unregister the same instance. It stays null when Snapchat is unsupported.
     */
    private LoginStateCallback snapCallback;

    private static int stepCounter = 0;
    /**
     * decodeString writes stepNext as stepCounter plus a constant, taken mod 128, so stepNext
     * stays within 0..127.
     */
    private static int stepNext = 1;
    /**
     * Nearly every method rewrites counterA and counterB as one of the counters plus a small
     * constant, taken mod 128. Both start non-negative, so they always stay within 0..127.
     */
    static int counterA = 0;
    static int counterB = 1;
    /**
     * counterC is passed, unchanged, as the second argument to the first reflective call that
     * decodeString makes for each character.
     */
    private static int counterC = 1932100843;
    /**
     * decodeBytes walks cipherData as a table of byte deltas. decodeString seeds that walk with
     * cipherData[3] minus one.
     */
    public static final int cipherLength = 93;

    public static final byte[] cipherData = {};

    /**
     * Returns the context field inherited from BaseActivity. It is static so the email button's
     * anonymous listener can reach it. The counter updates around the read never change the value
     * returned.
     */
    static Context contextOf(LoginActivity activity) {
        int step = counterB + 59;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 107;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    static Context hostContext(LoginActivity activity) {
        int step = counterB + 31;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterA + 123;
        counterB = next % 128;
        int nextParity = next % 2;
        return context;
    }

    static Context activityContext(LoginActivity activity) {
        int step = counterB + 85;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 19;
        counterA = next % 128;
        int nextParity = next % 2;
        return context;
    }

    static Context ownerContext(LoginActivity activity) {
        int step = counterA + 103;
        counterB = step % 128;
        Context context = activity.context;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int next = counterB + 113;
        counterA = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Supplies the context for the Facebook "cancelled" message. The anonymous FacebookCallback
     * calls it in place of reading the field directly.
     */
    static Context facebookCancelContext(LoginActivity activity) {
        int step = counterA + 49;
        counterB = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterA + 35;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    static Context screenContext(LoginActivity activity) {
        int step = counterB + 107;
        counterA = step % 128;
        Context context = activity.context;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    static Context uiContext(LoginActivity activity) {
        int step = counterB + 85;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 115;
        counterA = next % 128;
        int nextParity = next % 2;
        return context;
    }

    static Context dialogContext(LoginActivity activity) {
        int step = counterB + 123;
        counterA = step % 128;
        Context context = activity.context;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = counterA + 41;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 73 / 0;
        }
        return context;
    }

    static Context viewContext(LoginActivity activity) {
        int step = counterB + 47;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterA + 37;
        counterB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    /**
     * Supplies the context for the API error dialog when the Snapchat device check fails with any
     * code other than 10000.
     */
    static Context snapDeviceErrorContext(LoginActivity activity) {
        int step = counterA + 13;
        counterB = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 13;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    static Context loginContext(LoginActivity activity) {
        int step = counterA + 73;
        counterB = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 97;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    /**
     * Supplies the context for the generic "Facebook Login Error" message in the FacebookCallback
     * error branch.
     */
    static Context facebookErrorContext(LoginActivity activity) {
        int step = counterB + 63;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 71;
        counterA = next % 128;
        int nextParity = next % 2;
        return context;
    }

    static Context callbackContext(LoginActivity activity) {
        int step = counterB + 5;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 81;
        counterA = next % 128;
        int nextParity = next % 2;
        return context;
    }

    static Context parentContext(LoginActivity activity) {
        int step = counterA + 103;
        counterB = step % 128;
        Context context = activity.context;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    static Context windowContext(LoginActivity activity) {
        int step = counterA + 57;
        counterB = step % 128;
        Context context = activity.context;
        if (step % 2 == 0) {
            int trap = 23 / 0;
        }
        return context;
    }

    static Context displayContext(LoginActivity activity) {
        int step = counterB + 103;
        counterA = step % 128;
        Context context = activity.context;
        if (step % 2 != 0) {
            int trap = 48 / 0;
        }
        int next = counterB + 101;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
        return context;
    }

    /**
     * Supplies the context that the privacy link's listener passes to Utilities.openPrivacyPolicy.
     */
    static Context privacyContext(LoginActivity activity) {
        int step = counterB + 23;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterA + 63;
        counterB = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Supplies the context that the terms link's listener passes to Utilities.openTerms.
     */
    static Context termsContext(LoginActivity activity) {
        int step = counterB + 79;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 51;
        counterA = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Supplies the context for the API error dialog when the Facebook device check fails with any
     * code other than 10000.
     */
    static Context deviceErrorContext(LoginActivity activity) {
        int step = counterA + 27;
        counterB = step % 128;
        Context context = activity.context;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = counterB + 1;
        counterA = next % 128;
        int nextParity = next % 2;
        return context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must run before bindViews, because findViewById only finds views in the
        // inflated layout. Reversing the order would leave every view field null.
        setContentView(R.layout.activity_login);
        bindViews();
        // Loads the animated spinner drawable into spinnerImage through the PhotoManager
        // singleton, with no completion listener. The view stays hidden until showLoading makes it
        // visible.
        PhotoManager.getInstance().loadResourceWithListener(this, this.spinnerImage, R.drawable.cloverlogo_spinanimation_colour, null);
        TextView header = this.headerText;
        // Three values feed the header decode. The length is targetSdkVersion minus 19, and the
        // rotation comes from touch slop shifted right by 8, plus 14. The base is 4 plus 125,
        // which is 129, because substring(0, 4).length() is 4 whenever the resource string has at
        // least four characters.
        int headerLength = getApplicationInfo().targetSdkVersion - 19;
        char[] headerChars = {};
        int headerShift = (ViewConfiguration.getTouchSlop() >> 8) + 14;
        int headerBase = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 125;
        Object[] headerOut = new Object[1];
        decodeString(headerLength, headerChars, true, headerShift, headerBase, headerOut);
        // intern returns the pooled canonical instance of the decoded text. That instance is what
        // ends up as the header label.
        header.setText(((String) headerOut[0]).intern());
        // INVISIBLE hides loginText but keeps its layout space, so the views around it do not
        // shift.
        this.loginText.setVisibility(View.INVISIBLE);
        boolean unsupported;
        // Below API 23 the Snapchat path is marked unsupported. The same flag later makes
        // setupSnapLogin, onSnapchatClicked and removeSnapCallback return early.
        if (Build.VERSION.SDK_INT < 23) {
            int step = counterA + 97;
            counterB = step % 128;
            int parity = step % 2;
            unsupported = true;
        } else {
            unsupported = false;
        }
        snapchatUnsupported = unsupported;
        if (unsupported) {
            // GONE removes both Snapchat views from layout entirely. The footer is then
            // re-decoded: length 4 plus 30, which is 34, and base 155 plus the sign of
            // uptimeMillis, which is 156 for any positive uptime.
            snapchatIcon.setVisibility(View.GONE);
            snapchatButton.setVisibility(View.GONE);
            TextView footer = footerText;
            int footerLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 30;
            char[] footerChars = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            int footerBase = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 155;
            Object[] footerOut = new Object[1];
            decodeString(footerLength, footerChars, false, 14, footerBase, footerOut);
            footer.setText(((String) footerOut[0]).intern());
            int step = counterA + 57;
            counterB = step % 128;
            int parity = step % 2;
        }
        // The order matters. setupSnapLogin reads snapchatUnsupported, so it must follow the flag
        // assignment. The listeners are attached last, once the views and callbackManager exist.
        registerFacebookCallback();
        setupSnapLogin();
        bindClickListeners();
    }

    private void bindViews() {
        logoImage = findViewById(R.id.iv_logo);
        headerText = findViewById(R.id.tv_header);
        facebookIcon = findViewById(R.id.iv_facebook);
        facebookButton = findViewById(R.id.btn_facebook);
        snapchatIcon = findViewById(R.id.iv_snapchat);
        snapchatButton = findViewById(R.id.btn_snapchat);
        emailButton = findViewById(R.id.btn_email);
        footerText = findViewById(R.id.tv_footer);
        loginText = findViewById(R.id.tv_login);
        termsText = findViewById(R.id.tv_terms);
        privacyText = findViewById(R.id.tv_privacy);
        spinnerImage = findViewById(R.id.iv_blocker);
        blockerView = findViewById(R.id.view_blocker);
    }

    @Override
    public void onPostResume() {
        // Shows "Snapchat Login Cancelled" only after a Snapchat login failure. The check runs
        // after super.onPostResume in both branches.
        int step = counterA + 39;
        counterB = step % 128;
        if (step % 2 == 0) {
            super.onPostResume();
            boolean cancelled = this.snapLoginCancelled;
            ((Object) null).hashCode();
            if (!cancelled) {
                return;
            }
        } else {
            super.onPostResume();
            if (!this.snapLoginCancelled) {
                return;
            }
        }
        int next = counterA + 89;
        counterB = next % 128;
        int parity = next % 2;
        // The flag is cleared before the dialog is shown. Each failure therefore produces at most
        // one message, and later resumes with no new failure show nothing.
        this.snapLoginCancelled = false;
        GlobalDialogs.getInstance().showMessage(context, "Snapchat Login Cancelled");
    }

    private void bindClickListeners() {
        // The back callback is registered already enabled and is tied to this activity's
        // lifecycle. A press finishes the activity only when neither login flag is true; otherwise
        // it is swallowed.
        getOnBackPressedDispatcher()
                .addCallback(
                        this,
                        new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                if (!LoginActivity.isFacebookLoginInProgress(LoginActivity.this)
                                        && !LoginActivity.isSnapLoginInProgress(LoginActivity.this)) {
                                    LoginActivity.this.finish();
                                }
                            }
                        }
                );
        // Facebook login shows the overlay first and then starts LoginManager with the
        // Values.VALUE_LIST read permissions. The result comes back through onActivityResult and
        // callbackManager. facebookLoginInProgress is not set here, so back can still finish the
        // activity until success reaches prepareFacebookLogin.
        facebookButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.setLoading(
                                LoginActivity.this, true
                        );
                        LoginManager.getInstance()
                                .logInWithReadPermissions(
                                        LoginActivity.this, Values.VALUE_LIST
                                );
                    }
                }
        );
        // The Snapchat button uses the app's ClickListener type, which has an onClicked method. It
        // defers to handleSnapchatClick so the private onSnapchatClicked can be called from the
        // anonymous class.
        snapchatButton.setOnClickListener(
                new ClickListener() {
                    @Override
                    public void onClicked(View v) {
                        LoginActivity.handleSnapchatClick(
                                LoginActivity.this
                        );
                    }
                }
        );
        // Email login starts no provider flow and no loading overlay. It only hands the inherited
        // context to PaywallHelper.openLoginEmail.
        emailButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaywallHelper.openLoginEmail(
                                contextOf(LoginActivity.this)
                        );
                    }
                }
        );
        // The terms and privacy links each open their page through Utilities, using their matching
        // static context accessor.
        termsText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utilities.openTerms(termsContext(LoginActivity.this));
                    }
                }
        );
        privacyText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utilities.openPrivacyPolicy(privacyContext(LoginActivity.this));
                    }
                }
        );
        int step = counterA + 79;
        counterB = step % 128;
        if (step % 2 == 0) {
            int trap = 28 / 0;
        }
    }

    private void registerFacebookCallback() {
        // Because the handler is created during onCreate on the main thread, prepareFacebookLogin
        // and loginWithFacebook post their one-second retries to the main looper.
        this.facebookHandler = new Handler();
        // callbackManager has to exist before any Facebook result comes back. That holds here
        // because onCreate runs before the button listener that starts the login is attached.
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance()
                .registerCallback(
                        this.callbackManager, new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult result) {
                                // A successful provider login enters the device-check chain
                                // through the static bridge. Nothing is sent to CloverAPI until
                                // the device is ready.
                                LoginActivity.beginFacebookLogin(LoginActivity.this, result);
                            }

                            @Override
                            public void onCancel() {
                                // On cancel the overlay is hidden and a message is shown. No
                                // in-progress flag needs clearing, because it is only set once
                                // success arrives.
                                LoginActivity.setLoading(
                                        LoginActivity.this, false
                                );
                                GlobalDialogs.getInstance()
                                        .showMessage(
                                                facebookCancelContext(LoginActivity.this),
                                                "Facebook Login Cancelled"
                                        );
                            }

                            @Override
                            public void onError(FacebookException exception) {
                                // An authorization error while a cached token exists triggers a
                                // log out and an immediate new login with the same permissions,
                                // and the overlay stays up. LoginManager.logOut clears the current
                                // access token, so a second such failure falls through to the
                                // error branch, which limits this retry to one per chain.
                                if (exception instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance()
                                            .logOut();
                                    LoginManager.getInstance()
                                            .logInWithReadPermissions(
                                                    LoginActivity.this, Values.VALUE_LIST
                                            );
                                    return;
                                }
                                // Any other error hides the overlay, shows the error message and
                                // logs out. The next attempt then starts without a stale token.
                                LoginActivity.setLoading(
                                        LoginActivity.this, false
                                );
                                GlobalDialogs.getInstance()
                                        .showMessage(
                                                facebookErrorContext(LoginActivity.this),
                                                "Facebook Login Error"
                                        );
                                LoginManager.getInstance()
                                        .logOut();
                            }
                        }
                );
        int step = counterB + 7;
        counterA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    private void prepareFacebookLogin(LoginResult loginResult) {
        // The flag is set before the device check starts, so back presses are ignored for the
        // whole wait. Only the non-retryable error branch clears it in this method.
        this.facebookLoginInProgress = true;
        showLoading(true);
        DeviceHelper.checkDevice(
                this, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onError(JSONObject response, int code, String message) {
                        // Code 10000 is treated as retryable. After 1000 ms the whole step runs
                        // again through beginFacebookLogin, which re-runs checkDevice with the
                        // same LoginResult. The flag stays set, and there is no retry limit.
                        if (code == 10000) {
                            LoginActivity.facebookHandlerOf(LoginActivity.this)
                                    .postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoginActivity.beginFacebookLogin(LoginActivity.this, loginResult);
                                                }
                                            },
                                            1000L
                                    );
                            return;
                        }
                        // Any other code ends the attempt: the flag is cleared, the overlay is
                        // hidden, and GlobalDialogs.showApiError shows the code and message with
                        // true as its last argument.
                        LoginActivity.setFacebookLoginInProgress(LoginActivity.this, false);
                        LoginActivity.setLoading(LoginActivity.this, false);
                        GlobalDialogs.getInstance()
                                .showApiError(
                                        LoginActivity.deviceErrorContext(LoginActivity.this),
                                        code, message, true
                                );
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // A successful device check still waits on whenDeviceReady before the API
                        // call. The Snapchat path uses the same two-stage wait.
                        LoginActivity.waitForDeviceThenFacebookLogin(LoginActivity.this, loginResult);
                    }
                }
        );
        int step = counterA + 89;
        counterB = step % 128;
        int parity = step % 2;
    }

    private void awaitDeviceForFacebook(LoginResult loginResult) {
        // Registers a one-shot wait with DeviceHelper.whenDeviceReady. Its Void result only
        // signals readiness, and it then moves to the API login through the static bridge.
        DeviceHelper.whenDeviceReady(
                new BaseParamCallback<Void>() {
                    @Override
                    public void onResult(Void result) {
                        LoginActivity.startFacebookApiLogin(LoginActivity.this, loginResult);
                    }
                }
        );
        int step = counterB + 57;
        counterA = step % 128;
        int parity = step % 2;
    }

    private void loginWithFacebook(LoginResult loginResult) {
        int step = counterB + 47;
        counterA = step % 128;
        int parity = step % 2;
        // The login is sent only when both DeviceHelper.deviceCheckRunning and deviceUpdateRunning
        // are false. If either is true, control drops to the delayed repost below, which polls
        // every second until both are clear.
        if (!DeviceHelper.deviceCheckRunning) {
            int next = counterA + 113;
            counterB = next % 128;
            boolean updating;
            if (next % 2 != 0) {
                updating = DeviceHelper.deviceUpdateRunning;
            } else {
                updating = DeviceHelper.deviceUpdateRunning;
                int trap = 52 / 0;
            }
            if (!updating) {
                // The token string is read from the LoginResult captured when the Facebook
                // callback first succeeded. The same result object is reused on every poll.
                String accessToken = loginResult.getAccessToken()
                        .getToken();
                // The TreeMap keeps its keys in sorted order. It holds a single entry: a decoded
                // key mapped to Keys.getDeviceId().
                TreeMap<String, Object> params = new TreeMap<>();
                // getMirror returns '0' itself because the character has no mirrored form, so the
                // length is 60 minus 48, which is 12. The rotation is targetSdkVersion minus 23.
                int keyLength = 60 - AndroidCharacter.getMirror('0');
                char[] keyChars = {};
                int keyShift = getApplicationInfo().targetSdkVersion - 23;
                int keyBase = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 134;
                Object[] keyOut = new Object[1];
                decodeString(keyLength, keyChars, true, keyShift, keyBase, keyOut);
                params.put(((String) keyOut[0]).intern(), Keys.getDeviceId());
                // A new CloverAPI is built for this request, and the response goes to the
                // LoginActivity$11 callback.
                new CloverAPI(this).loginWithFacebook(accessToken, params, new LoginActivity$11(this));
                return;
            }
        }
        // The device is still busy, so the same method runs again after 1000 ms through
        // startFacebookApiLogin.
        this.facebookHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.startFacebookApiLogin(LoginActivity.this, loginResult);
                    }
                }, 1000L
        );
        int next = counterB + 41;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void setupSnapLogin() {
        int step = counterA + 19;
        counterB = step % 128;
        boolean unsupported;
        if (step % 2 == 0) {
            unsupported = this.snapchatUnsupported;
            int trap = 61 / 0;
        } else {
            unsupported = this.snapchatUnsupported;
        }
        // When Snapchat is unsupported this returns before creating snapHandler and snapCallback,
        // so both stay null. removeSnapCallback checks the same flag for that reason.
        if (unsupported) {
            int next = counterB + 43;
            counterA = next % 128;
            if (next % 2 != 0) {
                int trap = 53 / 0;
            }
            return;
        }
        this.snapHandler = new Handler();
        // The callback drives the overlay through the Snapchat login states. onStart shows it,
        // onFailure and onLogout hide it, and onSuccess keeps it up while user data is fetched.
        this.snapCallback = new LoginStateCallback() {
            @Override
            public void onStart() {
                LoginActivity.setLoading(LoginActivity.this, true);
            }

            @Override
            public void onSuccess(String token) {
                LoginActivity.setLoading(LoginActivity.this, true);
                LoginActivity.requestSnapUserData(LoginActivity.this);
            }

            // A failure hides the overlay and sets snapLoginCancelled. The message itself is shown
            // later, by onPostResume.
            @Override
            public void onFailure(LoginException exception) {
                LoginActivity.setLoading(LoginActivity.this, false);
                LoginActivity.setSnapLoginCancelled(LoginActivity.this, true);
            }

            @Override
            public void onLogout() {
                LoginActivity.setLoading(LoginActivity.this, false);
            }
        };
        // The callback is registered on the provider for this context. onDestroy must remove it
        // through removeSnapCallback.
        SnapLoginProvider.get(context).addLoginStateCallback(this.snapCallback);
    }

    private void onSnapchatClicked() {
        int step = counterA + 83;
        counterB = step % 128;
        boolean unsupported;
        if (step % 2 == 0) {
            unsupported = this.snapchatUnsupported;
            ((Object) null).hashCode();
        } else {
            unsupported = this.snapchatUnsupported;
        }
        // With Snapchat unsupported the click does nothing. The button is already GONE in that
        // case.
        if (unsupported) {
            int next = counterB + 17;
            counterA = next % 128;
            int parity = next % 2;
            return;
        }
        try {
            // If a Snapchat session already exists, login is skipped and user data is fetched at
            // once. Otherwise initialize is called, and in this class the fetch then happens only
            // through snapCallback.onSuccess.
            if (SnapLoginProvider.get(context).isUserLoggedIn()) {
                fetchSnapUserData();
                return;
            }
            SnapLoginProvider.get(context).initialize();
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
            showLoading(false);
            showError("There was a problem connecting to Snapchat.\nPlease try again later");
        }
    }

    private void fetchSnapUserData() {
        // The builder's three flags are set as shown, and builder.asInterface() produces the query
        // handed to fetchUserData.
        UserDataQuery.Builder builder = UserDataQuery.a();
        builder.asBinder = true;
        builder.asInterface = true;
        builder.ICustomTabsCallback = true;
        UserDataQuery query = builder.asInterface();
        SnapLoginProvider.get(context)
                .fetchUserData(
                        query, new UserDataResultCallback() {
                            @Override
                            public void onSuccess(UserDataResult userDataResult) {
                                // The flow continues only when ICustomTabsCallback$Stub() returns
                                // false and the result's a field is non-null. Every other outcome,
                                // including onFailure, hides the overlay and shows the same
                                // connection error.
                                if (!userDataResult.ICustomTabsCallback$Stub() && userDataResult.a != null) {
                                    // The result's a field is cast to UserData and its asInterface
                                    // member is read. A null value there also ends in the
                                    // connection error.
                                    MeData meData = ((UserData) userDataResult.a).asInterface;
                                    if (meData == null) {
                                        LoginActivity.setLoading(LoginActivity.this, false);
                                        LoginActivity.displayError(LoginActivity.this, "There was a problem connecting to Snapchat.\nPlease try again later");
                                        return;
                                    }
                                    // meData.a and meData.asBinder become the displayName and
                                    // externalId arguments of the Snapchat device-check chain.
                                    LoginActivity.beginSnapLogin(LoginActivity.this, meData.a, meData.asBinder);
                                    return;
                                }
                                LoginActivity.setLoading(LoginActivity.this, false);
                                LoginActivity.displayError(LoginActivity.this, "There was a problem connecting to Snapchat.\nPlease try again later");
                            }

                            @Override
                            public void onFailure(UserDataException exception) {
                                LoginActivity.setLoading(LoginActivity.this, false);
                                LoginActivity.displayError(LoginActivity.this, "There was a problem connecting to Snapchat.\nPlease try again later");
                            }
                        }
                );
        int step = counterA + 1;
        counterB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void prepareSnapLogin(String displayName, String externalId) {
        // This mirrors prepareFacebookLogin. The Snapchat flag blocks back presses, and the
        // overlay shows while the device is checked.
        this.snapLoginInProgress = true;
        showLoading(true);
        DeviceHelper.checkDevice(
                this, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onError(JSONObject response, int code, String message) {
                        // Code 10000 re-runs this step through beginSnapLogin after 1000 ms, with
                        // the same two strings. There is no retry limit.
                        if (code == 10000) {
                            LoginActivity.snapHandlerOf(LoginActivity.this)
                                    .postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoginActivity.beginSnapLogin(LoginActivity.this, displayName, externalId);
                                                }
                                            },
                                            1000L
                                    );
                            return;
                        }
                        // Any other code clears the flag, hides the overlay and shows the API
                        // error dialog.
                        LoginActivity.setSnapLoginInProgress(LoginActivity.this, false);
                        LoginActivity.setLoading(LoginActivity.this, false);
                        GlobalDialogs.getInstance()
                                .showApiError(
                                        LoginActivity.snapDeviceErrorContext(LoginActivity.this),
                                        code, message, true
                                );
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // On success the chain moves to the whenDeviceReady wait, through the
                        // static bridge.
                        LoginActivity.waitForDeviceThenSnapLogin(LoginActivity.this, displayName, externalId);
                    }
                }
        );
        int step = counterA + 31;
        counterB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void awaitDeviceForSnap(String displayName, String externalId) {
        // Waits for DeviceHelper readiness and then calls loginWithSnapchat, through
        // startSnapApiLogin.
        DeviceHelper.whenDeviceReady(
                new BaseParamCallback<Void>() {
                    @Override
                    public void onResult(Void result) {
                        LoginActivity.startSnapApiLogin(LoginActivity.this, displayName, externalId);
                    }
                }
        );
        int step = counterB + 43;
        counterA = step % 128;
        int parity = step % 2;
    }

    private void loginWithSnapchat(String displayName, String externalId) {
        int step = counterB + 67;
        counterA = step % 128;
        int parity = step % 2;
        // If either device flag is still true, the method reposts itself on snapHandler after 1000
        // ms and sends nothing yet.
        if (DeviceHelper.deviceCheckRunning || DeviceHelper.deviceUpdateRunning) {
            this.snapHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            LoginActivity.startSnapApiLogin(LoginActivity.this, displayName, externalId);
                        }
                    }, 1000L
            );
            return;
        }
        // The parameters hold a single entry, mapping a decoded key to the device id.
        TreeMap<String, Object> params = new TreeMap<>();
        // The length is 4 plus 8, which is 12, the same length as the Facebook key.
        int keyLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 8;
        char[] keyChars = {};
        int keyShift = "".codePointAt(3) - 105;
        // The base is 170 whenever the process id is below 4194304, because the shift by 22 bits
        // is then zero.
        int keyBase = 170 - (android.os.Process.myPid() >> 22);
        Object[] keyOut = new Object[1];
        decodeString(keyLength, keyChars, true, keyShift, keyBase, keyOut);
        params.put(((String) keyOut[0]).intern(), Keys.getDeviceId());
        // displayName and externalId are passed through as received, and LoginActivity$17 handles
        // the response.
        new CloverAPI(this).loginWithSnapchat(displayName, externalId, params, new LoginActivity$17(this));
        int next = counterA + 61;
        counterB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void removeSnapCallback() {
        int step = counterA + 83;
        counterB = step % 128;
        boolean unsupported;
        if (step % 2 == 0) {
            unsupported = this.snapchatUnsupported;
            ((Object) null).hashCode();
        } else {
            unsupported = this.snapchatUnsupported;
        }
        // When Snapchat is unsupported, snapCallback was never created, so the method returns
        // before passing null to removeLoginStateCallback.
        if (unsupported) {
            int next = counterA + 115;
            counterB = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        // Unregisters the exact instance that setupSnapLogin added.
        SnapLoginProvider.get(context)
                .removeLoginStateCallback(this.snapCallback);
        int next = counterA + 109;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int step = counterB + 121;
        counterA = step % 128;
        int parity = step % 2;
        CallbackManager manager = this.callbackManager;
        // Results are forwarded to callbackManager before the superclass sees them, and only when
        // it exists. That is how Facebook login outcomes reach the registered callback.
        if (manager != null) {
            manager.onActivityResult(requestCode, resultCode, data);
            int next = counterB + 17;
            counterA = next % 128;
            int nextParity = next % 2;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        int step = counterB + 35;
        counterA = step % 128;
        int parity = step % 2;
        super.onStop();
        int next = counterA + 89;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 48 / 0;
        }
    }

    @Override
    public void onDestroy() {
        int step = counterA + 69;
        counterB = step % 128;
        if (step % 2 == 0) {
            // The Snapchat callback is removed after super.onDestroy, so the provider no longer
            // calls into a destroyed activity.
            super.onDestroy();
            removeSnapCallback();
            ((Object) null).hashCode();
        } else {
            super.onDestroy();
            removeSnapCallback();
        }
        int next = counterA + 45;
        counterB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void resetSession() {
        int step = counterB + 79;
        counterA = step % 128;
        int parity = step % 2;
        // Delegates to SessionHelper.clear(). In this class it is reached only through
        // resetSessionFor.
        SessionHelper.clear();
        int next = counterA + 83;
        counterB = next % 128;
        int nextParity = next % 2;
    }

    private void showLoading(boolean visible) {
        // The logo is hidden while loading and shown again afterwards. The spinner and blockerView
        // take the opposite state: VISIBLE while loading, GONE otherwise.
        AppCompatImageView logo = this.logoImage;
        int logoVisibility;
        if (visible) {
            int step = counterB + 9;
            counterA = step % 128;
            logoVisibility = step % 2 != 0 ? 5 : View.INVISIBLE;
        } else {
            logoVisibility = View.VISIBLE;
        }
        logo.setVisibility(logoVisibility);
        AppCompatImageView spinner = this.spinnerImage;
        int spinnerVisibility;
        if (visible) {
            int step = counterA + 67;
            counterB = step % 128;
            int parity = step % 2;
            spinnerVisibility = View.VISIBLE;
        } else {
            spinnerVisibility = View.GONE;
        }
        spinner.setVisibility(spinnerVisibility);
        // blockerView always gets the same visibility as the spinner in both states.
        this.blockerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showError(String message) {
        int step = counterA + 3;
        counterB = step % 128;
        if (step % 2 != 0) {
            // The alert is raised through the GlobalDialogs singleton, with this activity as host.
            GlobalDialogs.getInstance().showAlert(this, message);
        } else {
            GlobalDialogs.getInstance().showAlert(this, message);
            ((Object) null).hashCode();
        }
        int next = counterB + 43;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    // Decodes an obfuscated string; each character is transformed and the cursor advanced through reflectively resolved helpers.
    private static void decodeString(int length, char[] source, boolean reverse, int rotation, int base, Object[] out) {
        try {
            // DecodeState carries index, the current character and the shift value between this
            // method and the reflective helpers.
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            // The loop never increments state.index itself. Progress depends on the second
            // reflective call, which receives state as both of its arguments.
            while (state.index < length) {
                int step = stepCounter + 111;
                stepNext = step % 128;
                int parity = step % 2;
                state.current = source[state.index];
                // Each output character starts as base plus the source character. It is then
                // replaced by the result of a two-int reflective call, made with that value and
                // counterC.
                result[state.index] = (char) (base + state.current);
                int position = state.index;
                char value = result[position];
                int key = counterC;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // The reflective method is resolved once and stored in ClassResolver.cache
                    // under a fixed int key. Later characters and later decodes reuse the cached
                    // Method.
                    Object method = ClassResolver.cache.get(1741952746);
                    if (method == null) {
                        method = ((Class<?>) ClassResolver.resolve((KeyEvent.getMaxKeyCode() >> 16) + 1739,
                                (char) (1012 - Color.argb(0, 0, 0, 0)), (KeyEvent.getMaxKeyCode() >> 16) + 62))
                                .getMethod("", int.class, int.class);
                        ClassResolver.cache.put(1741952746, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                result[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.cache.get(1215437583);
                    if (method == null) {
                        Class<?> type = (Class<?>) ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 1540,
                                (char) (Color.alpha(0) + 30485), -TextUtils.indexOf("", '0', 0, 0));
                        // The helper's method name is itself rebuilt by decodeBytes. All three
                        // seeds come from cipherData[3] minus one.
                        byte nameSeed = (byte) (cipherData[3] - 1);
                        byte lengthSeed = nameSeed;
                        Object[] nameOut = new Object[1];
                        decodeBytes(nameSeed, lengthSeed, lengthSeed, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ClassResolver.cache.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // This step rotates the result left by rotation places. For length 5, shift 2 and
            // "abcde", the first two characters move to the end, giving "cdeab". Rotation must not
            // exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                int step = stepCounter + 9;
                stepNext = step % 128;
                int parity = step % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                int next = stepCounter + 55;
                stepNext = next % 128;
                int nextParity = next % 2;
            }
            // After any rotation the characters are reversed: reversed[i] takes result[length - 1
            // - i]. The cached state helper again moves the index forward.
            if (reverse) {
                int step = stepCounter + 49;
                stepNext = step % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ClassResolver.cache.get(1215437583);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class<?> type = (Class<?>) ClassResolver.resolve((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1540,
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30485),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 1);
                            byte nameSeed = (byte) (cipherData[3] - 1);
                            byte lengthSeed = nameSeed;
                            Object[] nameOut = new Object[1];
                            decodeBytes(nameSeed, lengthSeed, lengthSeed, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ClassResolver.cache.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                result = reversed;
            }
            // The single-element out array works as a return slot. Callers read out[0] and cast it
            // to String.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bridge that lets the whenDeviceReady callback and the delayed runnables call the private
     * loginWithFacebook.
     */
    static void startFacebookApiLogin(LoginActivity activity, LoginResult result) {
        int step = counterB + 43;
        counterA = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        activity.loginWithFacebook(result);
        if (flag == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Bridge from the Snapchat device-check success callback to awaitDeviceForSnap.
     */
    static void waitForDeviceThenSnapLogin(LoginActivity activity, String displayName, String externalId) {
        int step = counterA + 21;
        counterB = step % 128;
        int parity = step % 2;
        activity.awaitDeviceForSnap(displayName, externalId);
        int next = counterA + 95;
        counterB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Lets the Snapchat device-check error path clear the private in-progress flag.
     */
    static void setSnapLoginInProgress(LoginActivity activity, boolean inProgress) {
        int step = counterB + 11;
        counterA = step % 128;
        int parity = step % 2;
        activity.snapLoginInProgress = inProgress;
        int next = counterB + 117;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 93 / 0;
        }
    }

    /**
     * The back callback reads this to decide whether a press may finish the activity.
     */
    static boolean isFacebookLoginInProgress(LoginActivity activity) {
        int step = counterB + 93;
        counterA = step % 128;
        int parity = step % 2;
        boolean inProgress = activity.facebookLoginInProgress;
        int next = counterB + 83;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return inProgress;
    }

    /**
     * Gives the Facebook retry branch access to the handler that onCreate created.
     */
    static Handler facebookHandlerOf(LoginActivity activity) {
        int step = counterA + 93;
        counterB = step % 128;
        Handler handler = activity.facebookHandler;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return handler;
    }

    /**
     * Every anonymous callback goes through this to show or hide the overlay.
     */
    static void setLoading(LoginActivity activity, boolean visible) {
        int step = counterA + 11;
        counterB = step % 128;
        int parity = step % 2;
        activity.showLoading(visible);
        int next = counterA + 31;
        counterB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Used by the Snapchat button listener to reach the private click handler.
     */
    static void handleSnapchatClick(LoginActivity activity) {
        int step = counterA + 117;
        counterB = step % 128;
        int parity = step % 2;
        activity.onSnapchatClicked();
        int next = counterA + 13;
        counterB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Called from snapCallback.onSuccess to start the user-data fetch.
     */
    static void requestSnapUserData(LoginActivity activity) {
        int step = counterA + 107;
        counterB = step % 128;
        int parity = step % 2;
        activity.fetchSnapUserData();
        int next = counterA + 61;
        counterB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Static route to resetSession. The activity argument is not read.
     */
    static void resetSessionFor(LoginActivity activity) {
        int step = counterB + 111;
        counterA = step % 128;
        if (step % 2 == 0) {
            resetSession();
        } else {
            resetSession();
            int length = ((Object[]) null).length;
        }
        int next = counterA + 121;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Lets the user-data callbacks show an alert through the private showError.
     */
    static void displayError(LoginActivity activity, String message) {
        int step = counterA + 109;
        counterB = step % 128;
        int parity = step % 2;
        activity.showError(message);
        int next = counterB + 57;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Entry point to the Snapchat device-check chain, used after user data is fetched and by the
     * code 10000 retry.
     */
    static void beginSnapLogin(LoginActivity activity, String displayName, String externalId) {
        int step = counterA + 31;
        counterB = step % 128;
        int flag = step % 2 == 0 ? 83 : 85;
        activity.prepareSnapLogin(displayName, externalId);
        if (flag == 83) {
            int length = ((Object[]) null).length;
        }
        int next = counterB + 99;
        counterA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Written by the Snapchat failure callback and read by onPostResume.
     */
    static void setSnapLoginCancelled(LoginActivity activity, boolean cancelled) {
        int step = counterB + 49;
        counterA = step % 128;
        if (step % 2 == 0) {
            activity.snapLoginCancelled = cancelled;
        } else {
            activity.snapLoginCancelled = cancelled;
            int trap = 81 / 0;
        }
    }

    /**
     * Gives the Snapchat retry branch access to snapHandler.
     */
    static Handler snapHandlerOf(LoginActivity activity) {
        int step = counterA + 81;
        counterB = step % 128;
        Handler handler;
        if (step % 2 != 0) {
            handler = activity.snapHandler;
        } else {
            handler = activity.snapHandler;
            int trap = 40 / 0;
        }
        int next = counterB + 95;
        counterA = next % 128;
        int nextParity = next % 2;
        return handler;
    }

    /**
     * Bridge from the Facebook device-check success callback to awaitDeviceForFacebook.
     */
    static void waitForDeviceThenFacebookLogin(LoginActivity activity, LoginResult result) {
        int step = counterB + 111;
        counterA = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        activity.awaitDeviceForFacebook(result);
        if (flag == 0) {
            int trap = 24 / 0;
        }
        int next = counterB + 65;
        counterA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Lets the Facebook device-check error path clear facebookLoginInProgress.
     */
    static void setFacebookLoginInProgress(LoginActivity activity, boolean inProgress) {
        int step = counterA + 61;
        counterB = step % 128;
        int flag = step % 2 == 0 ? 3 : 52;
        activity.facebookLoginInProgress = inProgress;
        if (flag != 52) {
            ((Object) null).hashCode();
        }
        int next = counterB + 73;
        counterA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Entry point to the Facebook device-check chain, used by FacebookCallback.onSuccess and by
     * the code 10000 retry.
     */
    static void beginFacebookLogin(LoginActivity activity, LoginResult result) {
        int step = counterA + 113;
        counterB = step % 128;
        int parity = step % 2;
        activity.prepareFacebookLogin(result);
        int next = counterB + 49;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Bridge that lets the whenDeviceReady callback and the delayed runnables call the private
     * loginWithSnapchat.
     */
    static void startSnapApiLogin(LoginActivity activity, String displayName, String externalId) {
        int step = counterA + 21;
        counterB = step % 128;
        int parity = step % 2;
        activity.loginWithSnapchat(displayName, externalId);
        int next = counterA + 49;
        counterB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * The back callback reads this alongside the Facebook flag.
     */
    static boolean isSnapLoginInProgress(LoginActivity activity) {
        int step = counterA + 53;
        counterB = step % 128;
        int flag = step % 2 == 0 ? 60 : 55;
        boolean inProgress = activity.snapLoginInProgress;
        if (flag == 60) {
            int length = ((Object[]) null).length;
        }
        return inProgress;
    }

    // Builds a method name from the cipher table.
    private static void decodeBytes(int indexSeed, int lengthSeed, int valueSeed, Object[] out) {
        byte[] data = cipherData;
        // The start index is seed times 3 plus 4, the count is 1 minus 4 times the length seed,
        // and the first byte is 104 minus 4 times the value seed. With all seeds at -1 that gives
        // index 1, count 5 and a first value of 108. The count must be at least 1.
        int index = indexSeed * 3 + 4;
        int count = 1 - lengthSeed * 4;
        int value = 104 - valueSeed * 4;
        byte[] bytes = new byte[count];
        int position = 0;
        if (data == null) {
            index++;
            value = count + value;
        }
        // Each byte after the first is the previous value plus the next table delta. Building
        // count bytes therefore reads count minus 1 entries, starting at the computed index.
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == count) {
                // The String constructor with high byte 0 maps each byte to a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value += delta;
            position = nextPosition;
        }
    }

    @Override
    public Resources getResources() {
        int step = counterA + 93;
        counterB = step % 128;
        int parity = step % 2;
        // Every getResources call on this activity returns the wrapped object. Code in this class
        // that calls super.getResources() reads the unwrapped resources instead.
        Resources resources = super.getResources();
        Resources wrapped = unnamed.ResourcesWrapper.wrap(resources);
        int next = counterB + 105;
        counterA = next % 128;
        int nextParity = next % 2;
        return wrapped;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the call site
        // still ends the method.
        throw (T) thrown;
    }
}
