/*
 * Shows the sign-up entry screen, with links to the sign-up, login, terms and privacy pages and a
 * Facebook login button. A Facebook login runs as a chain. The SDK result arrives through
 * onActivityResult and the registered FacebookCallback, which registers the device
 * (LoginApiCallback). Next the device is prepared (LoginSuccessCallback), the chain waits while
 * DeviceHelper is busy (DelayedLoginRunnable), and the token is posted to the server
 * (ApiAskLoginCallback). Those helpers share this activity's handler, progress overlay and
 * isLoggingIn flag through package-private fields.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.calvotro.clover.C.KeyStrings;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class SignUpFirstActivity extends AppCompatActivity {
    private Button loginButton;
    Button signUpButton;
    private Button termsButton;
    private Button privacyButton;

    private Button facebookLoginButton;

    /**
     * Created in onCreate, so it is bound to the main thread's looper; the login helpers post
     * their one-second retries on it.
     */
    Handler handler;
    private ImageButton closeButton;

    ImageView facebookLoginIcon;
    RelativeLayout progressBarContainer;

    private CallbackManager callbackManager;

    /**
     * Set from a successful Facebook sign-in until one of the failure branches clears it;
     * onBackPressed ignores the back key while it is set.
     */
    boolean isLoggingIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup_first);

        handler = new Handler();
        closeButton = (ImageButton) findViewById(R.id.ib_close);

        facebookLoginIcon = (ImageView) findViewById(R.id.img_fb_login);
        facebookLoginButton = (Button) findViewById(R.id.btn_fb_login);

        signUpButton = (Button) findViewById(R.id.sign_up_first_btn1);
        loginButton = (Button) findViewById(R.id.sign_up_first_btn2);
        termsButton = (Button) findViewById(R.id.sign_up_first_btn3);
        privacyButton = (Button) findViewById(R.id.sign_up_first_btn4);

        progressBarContainer = (RelativeLayout) findViewById(R.id.progress_bar_container);

        //to close current activity
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // facebook login
        facebookLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before the SDK opens, but isLoggingIn stays false, so back
                // still works until the SDK reports success.
                progressBarContainer.setVisibility(View.VISIBLE);
                LoginManager.getInstance().logInWithReadPermissions(SignUpFirstActivity.this, KeyStrings.FACEBOOK_PERMISSIONS);
            }
        });

        // go to sign up button
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUpFirstActivity.this, SignUpSecondActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Passes the button's top edge in pixels relative to its parent, read at click
                // time after layout, under the key sb_position.
                intent.putExtra("sb_position", signUpButton.getTop());

                startActivity(intent);
                // This screen finishes after starting the next one, unlike the terms and privacy
                // links, which keep it on the stack.
                finish();
            }
        });

        // go to login button
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUpFirstActivity.this, LoginFirstActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);
                finish();
            }
        });

        // go to terms page
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUpFirstActivity.this, WebViewActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("webview", "https://app.example/terms");
                intent.putExtra("webview title", "TERMS OF USE");

                startActivity(intent);
            }
        });

        // go to privacy policy page
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUpFirstActivity.this, WebViewActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("webview", "https://app.example/privacy");
                intent.putExtra("webview title", "PRIVACY POLICY");

                startActivity(intent);
            }
        });

        // Swaps the Facebook icon for its pressed image while the button is held. Returning false
        // leaves the event to the button, so its click listener still fires.
        this.facebookLoginButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        facebookLoginIcon.setImageResource(R.drawable.icon_facebook_ffffff_press);
                        break;
                    case MotionEvent.ACTION_UP:
                        facebookLoginIcon.setImageResource(R.drawable.icon_facebook_ffffff);
                        break;
                }

                return false;
            }
        });

        // The callback manager receives the SDK result through onActivityResult and passes it to
        // the callback registered below.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // From here until a failure the back key is blocked; device registration
                        // must finish before the token is sent to the server.
                        isLoggingIn = true;
                        progressBarContainer.setVisibility(View.VISIBLE);

                        DeviceHelper.registerDevice(SignUpFirstActivity.this, new LoginApiCallback(SignUpFirstActivity.this, loginResult));
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only hides the overlay; isLoggingIn was never set, so nothing
                        // else needs resetting.
                        progressBarContainer.setVisibility(View.GONE);
                        GlobalDialogs.getInstance().showMessage(SignUpFirstActivity.this, "Facebook Login Cancelled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // An authorization error while a token is still current clears that token,
                        // the profile and the SDK session, then starts one fresh login. Because
                        // the token is cleared first, another authorization error on that retry
                        // falls through to the message branch, unless a new token was set
                        // meanwhile.
                        if (exception instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                            // drop the stale session and try the login again
                            LoginManager loginManager = LoginManager.getInstance();
                            AccessToken.setCurrentAccessToken(null);
                            Profile.setCurrentProfile(null);
                            loginManager.logOut();
                            LoginManager.getInstance().logInWithReadPermissions(SignUpFirstActivity.this, KeyStrings.FACEBOOK_PERMISSIONS);
                            return;
                        }
                        progressBarContainer.setVisibility(View.GONE);
                        GlobalDialogs.getInstance().showMessage(SignUpFirstActivity.this, "Facebook Login Error");
                        LoginManager loginManager = LoginManager.getInstance();
                        // Any other error also clears the SDK's token, profile and session, so the
                        // next attempt starts without them.
                        AccessToken.setCurrentAccessToken(null);
                        Profile.setCurrentProfile(null);
                        loginManager.logOut();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen each time it comes to the foreground, not only on creation.
        AnalyticTracker.trackScreen("signUp");
    }

    @Override
    public void onBackPressed() {
        // The close button calls this too, so it is also ignored during a login.
        if (!isLoggingIn) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without forwarding the result here, the FacebookCallback registered in onCreate would
        // never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
