package co.calvotro.clover.Paywall.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverButton;

/**
 * First step of the sign-up started by "Get Started": the way to sign up is chosen here. Email goes on to
 * SignInEmailActivity; members go to the login screen, where the Facebook and Snapchat sign-in live.
 */
public class SignInActivity extends BaseActivity {

    private final Handler handler = new Handler();
    private boolean signInInProgress = false;

    private AppCompatImageView logoImage;
    private AppCompatImageView spinnerImage;
    private View blockerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        logoImage = findViewById(R.id.iv_logo);
        spinnerImage = findViewById(R.id.iv_blocker);
        blockerView = findViewById(R.id.view_blocker);
        CloverButton emailButton = findViewById(R.id.btn_email);
        TextView loginText = findViewById(R.id.tv_login);
        TextView termsText = findViewById(R.id.tv_terms);
        TextView privacyText = findViewById(R.id.tv_privacy);
        findViewById(R.id.iv_facebook).setVisibility(View.GONE);
        findViewById(R.id.btn_facebook).setVisibility(View.GONE);
        findViewById(R.id.iv_snapchat).setVisibility(View.GONE);
        findViewById(R.id.btn_snapchat).setVisibility(View.GONE);
        setLoading(false);

        emailButton.setOnClickListener(v -> {
            if (!signInInProgress) {
                startActivity(new Intent(context, SignInEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        loginText.setOnClickListener(v -> PaywallHelper.openLogin(context));
        termsText.setOnClickListener(v -> Utilities.openTerms(context));
        privacyText.setOnClickListener(v -> Utilities.openPrivacyPolicy(context));
    }

    @Override
    public void onBackPressed() {
        if (!signInInProgress) {
            super.onBackPressed();
        }
    }

    private void setLoading(boolean visible) {
        logoImage.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        spinnerImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        blockerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Signs in with the given credentials; SignInActivity$15 retries on code 10000 and goes on to the check.
    private void signIn(String email, String password) {
        signInInProgress = true;
        setLoading(true);
        new CloverAPI(context).loginWithEmail(email, password, null, new SignInActivity$15(this, email, password));
    }

    // After the sign-in the session is checked before the sign-up steps go on (SignInActivity$18).
    static void runEmailDeviceCheck(SignInActivity activity, String email, String password) {
        new CloverAPI(activity.context).fetchStatus(new SignInActivity$18(activity));
    }

    // The session check passed: the sign-up continues at the step the session asks for.
    final void onSessionChecked() {
        signInInProgress = false;
        setLoading(false);
        PaywallHelper.routeSignIn(context);
    }

    final void onSessionCheckFailed(int code, String message) {
        signInInProgress = false;
        setLoading(false);
        GlobalDialogs.getInstance().showApiError(context, code, message, true);
    }

    static Handler getHandler(SignInActivity activity) {
        return activity.handler;
    }

    static Context getContext(SignInActivity activity) {
        return activity.context;
    }

    static void setLoading(SignInActivity activity, boolean visible) {
        activity.setLoading(visible);
    }

    static void setSignInInProgress(SignInActivity activity, boolean inProgress) {
        activity.signInInProgress = inProgress;
    }

    static void signIn(SignInActivity activity, String email, String password) {
        activity.signIn(email, password);
    }
}
