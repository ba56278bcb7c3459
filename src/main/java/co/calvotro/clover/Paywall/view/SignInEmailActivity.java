package co.calvotro.clover.Paywall.view;

import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Email step of the sign-up: the email and a password are entered, the email is sent to the server
 * (SignInEmailActivity$11 retries on code 10000) and the sign-up goes on to the detail steps.
 */
public class SignInEmailActivity extends BaseActivity {

    private final Handler handler = new Handler();
    private boolean requestInProgress = false;

    private BaseEditText emailField;
    private BaseEditText passwordField;
    private Button continueButton;
    private AppCompatImageView logoImage;
    private AppCompatImageView spinnerImage;
    private View blockerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email);
        logoImage = findViewById(R.id.iv_logo);
        emailField = findViewById(R.id.et1);
        passwordField = findViewById(R.id.et2);
        continueButton = findViewById(R.id.btn_continue);
        spinnerImage = findViewById(R.id.iv_blocker);
        blockerView = findViewById(R.id.view_blocker);
        findViewById(R.id.iv_checkmark1).setVisibility(View.GONE);
        findViewById(R.id.iv_checkmark2).setVisibility(View.GONE);
        findViewById(R.id.tv_forgot).setVisibility(View.GONE);
        TextView cancelText = findViewById(R.id.tv_cancel);
        TextView termsText = findViewById(R.id.tv_terms);
        TextView privacyText = findViewById(R.id.tv_privacy);
        setLoading(false);

        String savedEmail = PreferenceManager.getInstance().preferences.getString(PreferenceConstant.preFillEmail, "");
        if (savedEmail != null && !savedEmail.isEmpty()) {
            emailField.setText(savedEmail);
        }

        continueButton.setOnClickListener(v -> onContinue());
        cancelText.setOnClickListener(v -> finish());
        termsText.setOnClickListener(v -> Utilities.openTerms(context));
        privacyText.setOnClickListener(v -> Utilities.openPrivacyPolicy(context));
    }

    @Override
    public void onBackPressed() {
        if (!requestInProgress) {
            super.onBackPressed();
        }
    }

    private void onContinue() {
        if (requestInProgress) {
            return;
        }
        String email = emailField.getText() == null ? "" : emailField.getText().toString().trim();
        String password = passwordField.getText() == null ? "" : passwordField.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError("Please enter a valid email address");
            return;
        }
        if (password.trim().isEmpty()) {
            passwordField.setError("Please enter a password");
            return;
        }
        submitEmail(email, new StringBuilder(password));
    }

    private void setLoading(boolean visible) {
        logoImage.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        spinnerImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        blockerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        setViewEnabled(!visible, continueButton);
    }

    private void submitEmail(String email, StringBuilder password) {
        requestInProgress = true;
        setLoading(true);
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        new CloverAPI(context).submitEmail(params, response -> {
            if (isFinishing()) {
                return;
            }
            ApiResponse.handleResponse(context, response, new SignInEmailActivity$11(this, email, password));
        });
    }

    // The server took the email: it is kept for the login screen and the sign-up goes on to the details.
    static void continueSignIn(SignInEmailActivity activity, String email, StringBuilder password) {
        activity.requestInProgress = false;
        activity.setLoading(false);
        PreferenceManager.getInstance().editor.putString(PreferenceConstant.preFillEmail, email).apply();
        PaywallHelper.openSignInDetail(activity.context, 3);
    }

    static Handler getHandler(SignInEmailActivity activity) {
        return activity.handler;
    }

    static void access$4300(SignInEmailActivity activity, boolean inProgress) {
        activity.requestInProgress = inProgress;
    }

    static void access$4700(SignInEmailActivity activity, String email, StringBuilder password) {
        activity.submitEmail(email, password);
    }

    static void access$5100(SignInEmailActivity activity, boolean visible) {
        activity.setLoading(visible);
    }
}
