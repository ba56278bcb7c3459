/*
 * Takes the code sent by SMS, submits it to the server, and can request a new code for the number
 * passed in as "phone_number". A TextWatcher styles the submit button as enabled only when exactly
 * five characters are typed. A successful submit opens ValidationSuccessfulActivity, and a failure
 * shows an error dialog. The resend button is guarded by canRequestCode, which a main-thread
 * handler resets after 500 ms whether or not the resend request has answered. Both response
 * callbacks return early once the activity is finishing.
 */
package co.calvotro.clover.Activity.AccountValidationActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import java.util.Map;
import java.util.TreeMap;

/**
 * Activity Entering validation code
 */
public class EnterValidationCodeActivity extends BaseSessionActivity {

    private String phoneNumber;
    private EditText codeInput;
    private Button submitCodeButton, requestAnotherCodeButton;
    private int whiteTextColor, grayTextColor;
    /**
     * Resend guard: cleared on an accepted tap and set back by the delayed runnable, not by the
     * server response.
     */
    private boolean canRequestCode = true;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (recoverAppNow()) return;

        setContentView(R.layout.activity_account_validation_enter_code);

        // Extras may be absent, and phoneNumber then stays null and is passed unchanged to the
        // resend call.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            phoneNumber = bundle.getString("phone_number");
        }

        codeInput = (EditText) findViewById(R.id.enter_code);
        submitCodeButton = (Button) findViewById(R.id.submit_code);
        requestAnotherCodeButton = (Button) findViewById(R.id.request_another_code);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The progress layer covers the screen for half a second after creation and is then
        // removed.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.progress_layer).setVisibility(View.GONE);
            }
        }, 500);

        whiteTextColor = ContextCompat.getColor(this, R.color.white);
        grayTextColor = ContextCompat.getColor(this, R.color.text_gray_b2);

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any characters count toward the length, not only digits: "12345" enables the
                // button, while "1234" or "123456" disables it again.
                if (editable.toString().length() == 5) {
                    submitCodeButton.setClickable(true);
                    submitCodeButton.setBackgroundResource(R.drawable.selectable_blue_button_background);
                    submitCodeButton.setTextColor(whiteTextColor);
                } else {
                    submitCodeButton.setClickable(false);
                    submitCodeButton.setBackgroundResource(R.drawable.round_corner_button_gray_light);
                    submitCodeButton.setTextColor(grayTextColor);
                }
            }
        });

        submitCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new client is built for each tap and reads whatever the field holds at that
                // moment.
                CloverApiBaseClient apiClient = new CloverAPI(EnterValidationCodeActivity.this);
                String code = codeInput.getText().toString();

                ApiAskCallback callback = new ApiAskCallback() {
                    @Override
                    public void onResponse(String result) {
                        // Skips handling once the activity is finishing, so no dialog or new
                        // screen starts from a closing one.
                        if (isFinishing()) return;

                        // ApiResponse routes the raw result string to onError or onSuccess.
                        ApiResponse.handleVoidResponse(EnterValidationCodeActivity.this, result, new ApiResponseCallback() {
                            @Override
                            public void onError(Object data, int code, String message) {
                                GlobalDialogs.getInstance().showErrorCodeMessage(EnterValidationCodeActivity.this, code, message, true);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // This screen is not finished, so it stays on the back stack
                                // beneath the success screen.
                                startActivity(new Intent(EnterValidationCodeActivity.this, ValidationSuccessfulActivity.class));
                            }
                        });
                    }
                };

                // Only the code is sent here; the phone number is not part of this request.
                Map<String, Object> params = new TreeMap<>();
                params.put("code", code);
                apiClient.sendRequest("profile/verify_sms_validation_code", "POST", "User", params, callback);
            }
        });

        requestAnotherCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canRequestCode) {
                    canRequestCode = false;

                    progressBar.setVisibility(View.VISIBLE);
                    // The label is cleared so the spinner shows alone; the runnable restores both
                    // after 500 ms.
                    requestAnotherCodeButton.setText("");
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canRequestCode = true;

                            progressBar.setVisibility(View.GONE);
                            requestAnotherCodeButton.setText("Request Another Code");
                        }
                    }, 500);

                    // Sent once per accepted tap. The button accepts taps again after 500 ms even
                    // if this request is still pending.
                    new CloverAPI(EnterValidationCodeActivity.this).sendSmsValidationCode(phoneNumber, new ApiAskCallback() {
                        @Override
                        public void onResponse(String result) {
                            if (isFinishing()) return;

                            ApiResponse.handleVoidResponse(EnterValidationCodeActivity.this, result, new ApiResponseCallback() {
                                @Override
                                public void onError(Object data, int code, String message) {
                                    GlobalDialogs.getInstance().showErrorCodeMessage(EnterValidationCodeActivity.this, code, message, true);
                                }

                                @Override
                                public void onSuccess(Object data) {
                                }
                            });
                        }
                    });
                }
            }
        });

        // Focus starts on the code field so typing goes there directly.
        codeInput.requestFocus();
    }

}
