/*
 * Collects an email address and saves it to the server before the paywall flow continues. If a
 * session already exists in onCreate, the activity instead starts PaywallActivity in a cleared
 * task and never inflates its layout. The isLoggedIn flag then makes the later lifecycle callbacks
 * skip work that needs the form. Otherwise the form checks the address as it is typed, and the
 * continue button posts it to profile/update/a while setLoading shows a blocking spinner and
 * isRequesting ignores repeat taps. On success the email is stored in the local profile and
 * PaywallHelper picks the next screen.
 */
package co.calvotro.clover.Paywall.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.PaywallActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.More.view.Account.AccountPasswordForgotActivity;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalAccountSettings;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.Utilities;

import java.util.AbstractMap;
import java.util.TreeMap;

public class SignInSnapchatEmailActivity extends BaseActivity {

    private ImageView logoImage, blockerImage;
    EditText emailField;
    private EditText passwordField;
    ImageView emailCheckmark;
    private ImageView passwordCheckmark;
    private TextView forgotText;
    Button continueButton;
    private TextView cancelText;
    private TextView termsText, privacyText;
    private View blockerView;

    /**
     * Set just before the request is sent and cleared when a response arrives. While it is true,
     * taps on continue are ignored.
     */
    boolean isRequesting = false;
    /**
     * True only when onCreate redirected without inflating the layout. Every view field is then
     * null, which is why onPostResume and onPause check this flag.
     */
    private boolean isLoggedIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SessionHelper.isLoggedIn()) {
            isLoggedIn = true;

            // Go straight to Paywall
            Intent i = new Intent(this, PaywallActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, this
            // one included, before PaywallActivity starts, so no finish() call is made here.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);

            // Override transition
            overridePendingTransition(0, 0);
        } else {
            // Only this path inflates the layout and attaches the listeners below.
            setContentView(R.layout.activity_login_email);

            logoImage = findViewById(R.id.iv_logo);
            emailField = findViewById(R.id.et1);
            passwordField = findViewById(R.id.et2);
            emailCheckmark = findViewById(R.id.iv_checkmark1);
            passwordCheckmark = findViewById(R.id.iv_checkmark2);
            forgotText = findViewById(R.id.tv_forgot);
            continueButton = findViewById(R.id.btn_continue);
            cancelText = findViewById(R.id.tv_cancel);
            termsText = findViewById(R.id.tv_terms);
            privacyText = (TextView) findViewById(R.id.tv_privacy);
            blockerImage = (ImageView) findViewById(R.id.iv_blocker);
            blockerView = findViewById(R.id.view_blocker);

            PhotoManager.getInstance();
            // The spinner drawable is loaded into the blocker image up front, so setLoading only
            // has to change visibility.
            PhotoManager.loadResource(this, blockerImage, R.drawable.cloverlogo_spinanimation_colour);

            // Hide password field and other views here
            passwordField.setVisibility(View.GONE);
            forgotText.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
            emailCheckmark.setVisibility(View.GONE);
            passwordCheckmark.setVisibility(View.GONE);

            continueButton.setText("CONTINUE");

            // EMAIL TEXT
            emailField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                // The text is trimmed, so input that is only whitespace keeps the button disabled.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Enable the button only when an email is entered
                    continueButton.setEnabled(!emailField.getText().toString().trim().isEmpty());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing the field hides the checkmark with INVISIBLE, which keeps its
                    // space, unlike the GONE set at start. Any non-empty text shows a valid or
                    // invalid marker according to isValidEmail.
                    if (editable.toString().isEmpty()) {
                        emailCheckmark.setVisibility(View.INVISIBLE);
                    } else {
                        if (GlobalAccountSettings.isValidEmail(editable.toString())) {
                            emailCheckmark.setVisibility(View.VISIBLE);
                            emailCheckmark.setBackgroundResource(R.drawable.inputfield_valid);
                        } else {
                            emailCheckmark.setVisibility(View.VISIBLE);
                            emailCheckmark.setBackgroundResource(R.drawable.inputfield_invalid);
                        }
                    }
                }
            });

            emailField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // An IME action can arrive with a null event, while a hardware Enter arrives
                    // with a key event. Either one submits the form.
                    if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        // performClick runs the listener even when the button is disabled, so the
                        // empty check inside the click handler is still reached from here.
                        continueButton.performClick();
                        handled = true;
                    }
                    return handled;
                }
            });

            forgotText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, AccountPasswordForgotActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                }
            });

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation runs in order: first the text is checked for being empty after
                    // trimming, then isValidEmail checks the untrimmed text. Each failure shows a
                    // one-button dialog and sends nothing.
                    if (!isRequesting) {
                        String email = emailField.getText().toString();
                        if (email.trim().isEmpty()) {
                            GlobalDialogs.getInstance().showDialog(
                                    SignInSnapchatEmailActivity.this,
                                    null,
                                    "An email address is required.",
                                    "OK",
                                    R.color.text_blue,
                                    null,
                                    null,
                                    0,
                                    null,
                                    null,
                                    true);
                        } else if (!GlobalAccountSettings.isValidEmail(email)) {
                            GlobalDialogs.getInstance().showDialog(
                                    SignInSnapchatEmailActivity.this,
                                    null,
                                    "You have entered an invalid email.\n" +
                                            "Please try again.",
                                    "OK",
                                    R.color.text_blue,
                                    null,
                                    null,
                                    0,
                                    null,
                                    null,
                                    true);
                        } else {
                            // The keyboard is hidden and the flag is set before the call, so a
                            // second tap or an Enter during the request does nothing.
                            Utilities.hideKeyboard(context, getCurrentFocus());
                            isRequesting = true;
                            setLoading(true);
                            // The request body has a single key, email. It is filled from the
                            // field's current text, which is the same string validated above.
                            AbstractMap<String, Object> objects = new TreeMap<>();
                            objects.put("email", emailField.getText().toString());
                            CloverAPI api = new CloverAPI(SignInSnapchatEmailActivity.this);
                            api.sendRequest("profile/update/a", "POST", "User", objects, new ApiAskCallback() {
                                @Override
                                public void onResponse(String response) {
                                    // The flag is cleared before the finishing check, so it resets
                                    // even when the activity is closing.
                                    isRequesting = false;

                                    // Responses that arrive after the activity starts finishing
                                    // are dropped, so no dialog or navigation is attempted on a
                                    // closing screen.
                                    if (!isFinishing()) {
                                        ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                                            @Override
                                            public void onError(Object data, int errorCode, String errorMessage) {
                                                // The spinner is removed only on error. On success
                                                // it stays visible while PaywallHelper navigates
                                                // away.
                                                setLoading(false);
                                                GlobalDialogs.getInstance().showErrorCodeMessage(SignInSnapchatEmailActivity.this, errorCode, errorMessage, true);
                                            }

                                            // The stored email is read from the field when the
                                            // response arrives, not taken from the value that was
                                            // sent.
                                            @Override
                                            public void onSuccess(Object data) {
                                                // Success, go to PaywallHelper
                                                SessionHelper.getProfile().setEmail(emailField.getText().toString());

                                                // Users whose account has no password are routed to
                                                // set one before the remaining paywall steps.
                                                if (SessionHelper.getUser().isPasswordless()) {
                                                    PaywallHelper.openSignInAndEmail(context);
                                                } else {
                                                    PaywallHelper.routeSignIn(context);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
            });

            termsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utilities.openTermsOfService(context);
                }
            });

            privacyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utilities.openPrivacyPolicy(context);
                }
            });

            // Focus starts on the email field. The keyboard is hidden again once a valid submit
            // begins.
            emailField.requestFocus();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Screen tracking runs only when the form was actually shown.
        if (!isLoggedIn)
            AnalyticTracker.trackScreen("signUp/snapchatEmail");
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs only when the form was inflated; the redirect path leaves no window content of
        // its own to adjust.
        if (!isLoggedIn)
            Utilities.updateSoftInputMode(getWindow(), 36, 34, false);
    }

    /**
     * Because super is not called, every back press is swallowed. The user leaves this screen only
     * through the continue flow.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    /**
     * Passing true hides the logo and shows the spinner image with the blocker view over the form.
     * Passing false reverses this and uses GONE, so the blocker takes no layout space. It touches
     * views set up after setContentView, so it must only run on the non-redirect path.
     */
    final void setLoading(boolean status) {
        logoImage.setVisibility(status ? View.INVISIBLE : View.VISIBLE);
        blockerImage.setVisibility(status ? View.VISIBLE : View.GONE);
        blockerView.setVisibility(status ? View.VISIBLE : View.GONE);
    }
}
