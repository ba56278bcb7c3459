/*
 * Collects a country code and a phone number and asks the server to send a verification SMS. On
 * success it opens EnterValidationCodeActivity with the joined number. Tapping the country code
 * field starts CountryCodeSelectionActivity for a result. onActivityResult writes the returned
 * code and name back, falling back to "+1" and "Canada" when either is blank. A TextWatcher
 * enables the request button when the number, stripped of brackets, dashes and spaces, is 7 to 13
 * characters long. The close button and back both go through confirmExit, which may ask before
 * discarding the number and hides or shows the soft keyboard around the dialog.
 */
package co.calvotro.clover.Activity.AccountValidationActivities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Activity entering phone number
 */
public class PhoneValidationActivity extends BaseSessionActivity {

    private EditText countryCodeInput, phoneNumberInput;
    private TextView countryNameView;
    /**
     * Matched in onActivityResult to recognise the country picker's result.
     */
    private final int countryCodeRequest = 1234;
    private Button requestCodeButton;
    private InputMethodManager inputMethodManager;
    /**
     * Both stay null until the picker returns RESULT_OK; selectedCountryCode is passed back to the
     * picker so it can highlight the current entry.
     */
    private String selectedCountryCode, selectedCountryName;
    private int whiteTextColor, grayTextColor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (recoverAppNow()) return;

        setContentView(R.layout.activity_account_validation_phone);

        grayTextColor = ContextCompat.getColor(this, R.color.text_gray_b2);
        whiteTextColor = ContextCompat.getColor(this, R.color.white);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });

        countryCodeInput = (EditText) findViewById(R.id.country_code);
        countryNameView = (TextView) findViewById(R.id.country_name);

        countryCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhoneValidationActivity.this, CountryCodeSelectionActivity.class);
                // With SINGLE_TOP, a picker already at the top of the task is reused instead of
                // stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("country_code", selectedCountryCode);
                startActivityForResult(intent, countryCodeRequest);
            }
        });

        phoneNumberInput = (EditText) findViewById(R.id.phone_number);
        phoneNumberInput.requestFocus();

        // The listener reads requestCodeButton, which is assigned further down; this works because
        // it only fires on edits made after onCreate has run.
        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "(555) 123-4567" becomes "5551234567", length 10, so the button is
                // enabled; "555-12" gives 5 and disables it.
                int length = editable.toString().replaceAll("[\\(\\)\\- ]", "").trim().length();

                if (length >= 7 && length <= 13) {
                    requestCodeButton.setClickable(true);
                    requestCodeButton.setBackgroundResource(R.drawable.selectable_blue_button_background);
                    requestCodeButton.setTextColor(whiteTextColor);
                } else {
                    requestCodeButton.setClickable(false);
                    requestCodeButton.setBackgroundResource(R.drawable.round_corner_button_gray_light);
                    requestCodeButton.setTextColor(grayTextColor);
                }
            }
        });

        requestCodeButton = (Button) findViewById(R.id.request_code);
        requestCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before validation and hidden again in both branches below.
                findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);

                // The country code loses its "+" and is joined to the number, with brackets,
                // dashes and spaces removed.
                final String phone = (countryCodeInput.getText().toString().replace("+", "") +
                        phoneNumberInput.getText().toString().replace("(","")
                                .replace(")","")
                                .replace("-", "")
                                .replace(" ", ""));

                // The pattern is checked against the raw input, not the stripped number built
                // above. When it fails, nothing is sent and the progress layer is hidden again.
                if (Patterns.PHONE.matcher(phoneNumberInput.getText().toString()).matches()) {
                    // The value sent is the joined number, e.g. "+1" with "(555) 123-4567" gives
                    // "15551234567". Unlike the code entry screen, this callback does not check
                    // isFinishing.
                    new CloverAPI(PhoneValidationActivity.this).sendSmsValidationCode(phone, new ApiAskCallback() {
                        @Override
                        public void onResponse(String result) {
                            // The layer is hidden before the result is judged, so it clears on
                            // both error and success.
                            findViewById(R.id.progress_layer).setVisibility(View.GONE);

                            ApiResponse.handleVoidResponse(PhoneValidationActivity.this, result, new ApiResponseCallback() {
                                @Override
                                public void onError(Object data, int code, String message) {
                                    GlobalDialogs.getInstance().showErrorCodeMessage(PhoneValidationActivity.this, code, message, true);
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    Intent intent = new Intent(PhoneValidationActivity.this, EnterValidationCodeActivity.class);
                                    // The next screen reuses this joined number when it requests
                                    // another code.
                                    intent.putExtra("phone_number", phone);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                } else {
                    findViewById(R.id.progress_layer).setVisibility(View.GONE);
                }
            }
        });
        // View.setOnClickListener marks a view clickable, so this must come after the listener is
        // set to start the button disabled until the watcher sees a valid length.
        requestCodeButton.setClickable(false);

    }

    /**
     * Capture country code and country from intent
     * @param requestCode key identifying which request we are responding to
     * @param resultCode code indicating whether the result was successful or not
     * @param data intent data returned from started activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // countryCodeInput is null when onCreate returned early through recoverAppNow, and any
        // result is ignored then.
        if (countryCodeInput == null) {
            return;
        }

        if (requestCode == countryCodeRequest) {

            if (resultCode == RESULT_OK) {
                // The picker always attaches an intent when it returns RESULT_OK, so data is not
                // null on this path.
                selectedCountryCode = data.getStringExtra("country_code");
                selectedCountryName = data.getStringExtra("country_name");

                if (selectedCountryCode != null && !selectedCountryCode.trim().isEmpty()) {
                    countryCodeInput.setText("+" + selectedCountryCode);
                } else {
                    // selectedCountryCode itself stays blank here, so the next picker launch
                    // highlights no row even though "+1" is shown.
                    countryCodeInput.setText("+1");
                }

                if (selectedCountryName != null && !selectedCountryName.trim().isEmpty()) {
                    countryNameView.setText(selectedCountryName);
                } else {
                    countryNameView.setText("Canada");
                }
            }

            // Runs after any return from the picker, including a close without a result.
            setKeyboardVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Confirming exiting activity
     */
    private void confirmExit() {
        setKeyboardVisible(false);
        // Unlike the watcher, this counts the raw text with brackets, dashes and spaces: "(555)
        // 123" is 9 here but 6 after stripping.
        int length = phoneNumberInput.getText().toString().length();

        // Only a number in this range prompts before leaving; shorter or longer input exits at
        // once.
        if (length >= 7 && length <= 13) {
            GlobalDialogs.getInstance().showDiscardChangesDialog(PhoneValidationActivity.this, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                            // First callback: close the dialog and leave the screen.
                            dialog.dismiss();
                            finish();
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Second callback: keep editing and bring the keyboard back.
                            dialog.dismiss();
                            setKeyboardVisible(true);
                        }
                    },
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Dismissing the dialog any other way also restores the keyboard.
                            dialogInterface.dismiss();
                            setKeyboardVisible(true);
                        }
                    }
            );
        } else {
            finish();
        }
    }

    /**
     * Set keyboard visible according to parameter pass
     * @param visible true if want to make keyboard visible
     */
    private void setKeyboardVisible(boolean visible) {
        if (visible) {
            phoneNumberInput.requestFocus();
            // toggleSoftInput flips the keyboard's current state rather than only showing it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            // Uses the phone field's window token, which closes the keyboard whichever field has
            // focus.
            inputMethodManager.hideSoftInputFromWindow(phoneNumberInput.getWindowToken(), 0);
        }
    }

}
