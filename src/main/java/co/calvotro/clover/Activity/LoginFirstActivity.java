/*
 * Login screen whose Facebook button starts a chain of callbacks. The SDK result arrives through
 * onActivityResult and callbackManager. A successful login then registers the device
 * (LoginFirstActivity$8), updates device info ($9), waits for DeviceHelper to go idle ($10) and
 * finally logs in against CloverAPI ($11). Those helpers read and write handler,
 * progressBarContainer and loginInProgress, so these fields stay package-private. Other buttons
 * open the second login screen or web pages showing the terms and privacy texts.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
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
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class LoginFirstActivity extends AppCompatActivity {

    private CallbackManager callbackManager;

    private ImageButton closeButton;
    private Button fbLoginButton;
    ImageView fbLoginImage;
    Button loginFirstBtn1;
    private Button loginFirstBtn2;
    private Button loginFirstBtn3;
    /**
     * Created in onCreate and so bound to the main thread's looper. The helper callbacks use it
     * for their 1000 ms delayed retries.
     */
    Handler handler;

    RelativeLayout progressBarContainer;

    /**
     * Set to true when the Facebook SDK reports success or a device-registration retry starts, and
     * cleared on the failure paths. While it is true, onBackPressed does nothing.
     */
    boolean loginInProgress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_first);
        handler = new Handler();
        closeButton = findViewById(R.id.ib_close);
        fbLoginImage = findViewById(R.id.img_fb_login);
        fbLoginButton = findViewById(R.id.btn_fb_login);
        loginFirstBtn1 = findViewById(R.id.login_first_btn1);
        loginFirstBtn2 = findViewById(R.id.login_first_btn2);
        loginFirstBtn3 = findViewById(R.id.login_first_btn3);
        progressBarContainer = findViewById(R.id.progress_bar_container);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the overlay before the Facebook dialog opens. loginInProgress is not set
                // yet, so Back still works until the SDK reports success.
                progressBarContainer.setVisibility(true ? View.VISIBLE : View.GONE);
                LoginManager.getInstance().logInWithReadPermissions(LoginFirstActivity.this, KeyStrings.FACEBOOK_PERMISSIONS);
            }
        });


        loginFirstBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginFirstActivity.this, LoginSecondActivity.class);
                // Passes the button's top offset within its parent as "sb_position", then finishes
                // this screen so Back from the next one does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("sb_position", loginFirstBtn1.getTop());
                startActivity(intent);
                finish();

            }
        });

        loginFirstBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginFirstActivity.this, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("webview", "https://app.example/terms");
                intent.putExtra("webview title", "TERMS OF USE");
                startActivity(intent);
            }
        });


        loginFirstBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginFirstActivity.this, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("webview", "https://app.example/privacy");
                intent.putExtra("webview title", "PRIVACY POLICY");
                startActivity(intent);

            }
        });


        // Only swaps the Facebook icon between its pressed and normal images. Returning false
        // leaves the event unconsumed, so the click listener above still fires.
        fbLoginButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        fbLoginImage.setImageResource(R.drawable.icon_facebook_ffffff_press);
                        break;
                    case MotionEvent.ACTION_UP:
                        fbLoginImage.setImageResource(R.drawable.icon_facebook_ffffff);
                        break;
                }
                return false;
            }
        });


        // Must exist before any login result comes back, because onActivityResult forwards every
        // result to it.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Blocks Back from here on and passes the LoginResult down the device-registration
                // chain, which finally reads its access token.
                loginInProgress = true;
                progressBarContainer.setVisibility(View.VISIBLE);
                DeviceHelper.registerDevice(LoginFirstActivity.this,
                        new LoginFirstActivity$8(LoginFirstActivity.this, loginResult));
            }

            @Override
            public void onCancel() {
                // Cancelling hides the overlay and shows a message; loginInProgress is not touched
                // because it was never set for this attempt.
                progressBarContainer.setVisibility(false ? View.VISIBLE : View.GONE);
                GlobalDialogs.getInstance().showMessage(LoginFirstActivity.this,
                        "Facebook Login Cancelled");

            }

            @Override
            public void onError(FacebookException error) {
                // If an authorization error occurs while a token is still cached, that token is
                // logged out and the login restarts at once with the same permissions, with the
                // overlay still showing. Any other error hides the overlay, shows a message and
                // logs out.
                if (error instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().logInWithReadPermissions(LoginFirstActivity.this, KeyStrings.FACEBOOK_PERMISSIONS);
                }
                else {
                    progressBarContainer.setVisibility(false ? View.VISIBLE : View.GONE);
                    GlobalDialogs.getInstance().showMessage(LoginFirstActivity.this,
                            "Facebook Login Error");
                    LoginManager.getInstance().logOut();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticTracker.trackScreen("login");
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a login request is running, so the screen cannot close in the
        // middle of the callback chain.
        if (!loginInProgress)
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Facebook SDK; without this, the FacebookCallback
        // registered in onCreate would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
