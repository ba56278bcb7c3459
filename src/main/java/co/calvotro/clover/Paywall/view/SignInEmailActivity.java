package co.calvotro.clover.Paywall.view;

import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Email step of the sign-up: the email and a password are entered, the device is registered
 * (SignInEmailActivity$11 retries on code 10000), the account is created and the sign-up goes on to
 * the detail steps.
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

        String savedEmail = PreferencesManager.getInstance().getSavedEmail();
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
        DeviceHelper.registerDevice(this, new SignInEmailActivity$11(this, email, password));
    }

    // The device is registered: once its keys are ready the account is created.
    static void continueSignIn(SignInEmailActivity activity, String email, StringBuilder password) {
        DeviceHelper.whenReady(new BaseParamCallback() {
            @Override
            public void onResult(Object result) {
                activity.registerAccount(email, password);
            }
        });
    }

    // The account is created as SignUpSecondActivity.registerAccount does; the email is kept for the
    // login screen and the sign-up goes on to the details.
    private void registerAccount(String email, StringBuilder password) {
        CloverAPI api = new CloverAPI(context);
        Map<String, Object> params = new TreeMap<>();
        api.addDefaultParameters(params);
        params.put("email", email);
        params.put("password", password.toString());
        api.request("user/register/a", "POST", "Device", params, response -> {
            if (isFinishing()) {
                return;
            }
            ApiResponse.handle(context, response, new ApiResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject json) {
                    requestInProgress = false;
                    setLoading(false);
                    try {
                        SessionObject session = new SessionObject(json);
                        if (!session.isDataValid()) {
                            GlobalDialogs.getInstance().showMessage(context, "An unknown error has occurred.\nPlease try again later.");
                            return;
                        }
                        SessionHelper.setSession(session);
                        // The steps work with the sign-up's token (SignOnBoard reads the questionnaire's place from it): the session's search key.
                        SessionHelper.setToken(SessionHelper.getDefaultSearchKey());
                        JSONObject user = json.optJSONObject("user");
                        Keys.setPublicKey(user.getString("public_key"));
                        Keys.setPrivateKey(user.getString("private_key"));
                        PreferencesManager.getInstance().putDefault(email);
                        PreferencesManager.getInstance().apply();
                        PaywallHelper.openSignInDetail(context, 3);
                    } catch (Exception e) {
                        Keys.clear();
                        SessionHelper.setSession(new SessionObject(null));
                        GlobalDialogs.getInstance().showMessage(context, "An unknown error has occurred.\nPlease try again later.");
                    }
                }

                @Override
                public void onError(JSONObject json, int code, String message) {
                    requestInProgress = false;
                    setLoading(false);
                    GlobalDialogs.getInstance().showApiError(context, code, message, true);
                }
            });
        });
    }

    static Handler getHandler(SignInEmailActivity activity) {
        return activity.handler;
    }

    static void setRequestInProgress(SignInEmailActivity activity, boolean inProgress) {
        activity.requestInProgress = inProgress;
    }

    static void submitEmail(SignInEmailActivity activity, String email, StringBuilder password) {
        activity.submitEmail(email, password);
    }

    static void setLoading(SignInEmailActivity activity, boolean visible) {
        activity.setLoading(visible);
    }
}
