/*
 * Lets a signed-in user pick a reason and deactivate their account. Checking a button in
 * reasonGroup enables the deactivate button, which opens a confirmation dialog when a network
 * connection is available. Confirming posts the chosen reason code to user/deactivate behind a
 * full-screen progress overlay. On success the user either goes to the success-story share screen
 * or is logged out. Cancelling, or reaching the share screen, calls resetState, which clears the
 * choice and disables the button again.
 */
package co.calvotro.clover.More.view.Account;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.SuccessStory.SuccessStoryShareActivity;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.AbstractMap;
import java.util.TreeMap;

public class AccountDeactivateActivity extends BaseSessionActivity {

    RadioGroup reasonGroup;
    RadioButton metSomeoneOnCloverRadio;
    Button deactivateButton;
    MaterialDialog.SingleButtonCallback confirmCallback;
    MaterialDialog.SingleButtonCallback cancelCallback;
    /**
     * Gate for the confirmation dialog: true only while a reason is checked, set by the check
     * listener and cleared by resetState.
     */
    boolean deactivateEnabled;

    private ImageButton closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is built only when recoverAppNow() returns false; otherwise no views are
        // looked up and the view fields stay null.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_settings_deactivate);

            closeButton = findViewById(R.id.ib_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            reasonGroup = findViewById(R.id.rg_deactivate_account);
            metSomeoneOnCloverRadio = findViewById(R.id.rb_deactivate_account_met_someone_in_clover);
            deactivateButton = findViewById(R.id.btn_more_settings_deactivate);

            confirmCallback = new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                    // The account email is stored for pre-filling before the deactivation request
                    // is sent.
                    PreferenceManagerHelper.getInstance().savePreFillEmail(SessionHelper.getUser().getEmail());

                    findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
                    // The flag stays true from here until the server answers, when onResponse
                    // resets it before handling the result.
                    DeviceHelper.deactivating = true;
                    final CloverApiBaseClient mCApi = new CloverAPI(AccountDeactivateActivity.this);
                    AbstractMap<String, Object> apiParams = new TreeMap<String, Object>();
                    // The reason is found by position: the checked button's index among
                    // reasonGroup's children picks the DeactivateReason with that ordinal, so the
                    // buttons must sit in the group in enum order. For example, the third child
                    // (index 2) maps to NOT_ENOUGH_PEOPLE and sends reason 2. A button must be
                    // checked here, which holds because the dialog only opens while
                    // deactivateEnabled is true.
                    apiParams.put("reason", DeactivateReason.values()[reasonGroup.indexOfChild(reasonGroup.findViewById(reasonGroup.getCheckedRadioButtonId()))].reasonCode);
                    mCApi.sendRequest("user/deactivate", "POST", "User", apiParams, new ApiAskCallback() {
                        @Override
                        public void onResponse(String response) {
                            DeviceHelper.deactivating = false;
                            ApiResponse.handleVoidResponse(AccountDeactivateActivity.this, response, new ApiResponseCallback() {
                                @Override
                                public void onError(Object data, int error, String message) {
                                    // The overlay is hidden on error so the user can try again;
                                    // the selected reason is left in place.
                                    findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
                                    GlobalDialogs.getInstance().showErrorCodeMessage(AccountDeactivateActivity.this, error, message, true);
                                }

                                @Override
                                public void onSuccess(Object data) {

                                    // Compares view ids to see whether metSomeoneOnCloverRadio is
                                    // the checked button; only that reason leads to the share
                                    // screen instead of logout.
                                    if (metSomeoneOnCloverRadio.getId() == reasonGroup.getCheckedRadioButtonId()) {
                                        resetState();
                                        findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);

                                        Intent storyIntent = new Intent(AccountDeactivateActivity.this, SuccessStoryShareActivity.class);
                                        // NEW_TASK together with CLEAR_TASK drops this activity
                                        // and the rest of the back stack, so back from the share
                                        // screen cannot return here.
                                        storyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(storyIntent);
                                    } else {
                                        // Every other reason ends the session here.
                                        Utilities.logout(AccountDeactivateActivity.this);
                                    }
                                }
                            });
                        }
                    });
                }
            };
            cancelCallback = new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Cancelling clears the choice, so a reason has to be picked again before the
                    // dialog can reopen.
                    resetState();
                    dialog.dismiss();
                }
            };

            // Starts with no reason checked and the button in its off style; the check listener is
            // not attached yet at this point.
            resetState();

            reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // clearCheck() reports View.NO_ID; nothing is selected then
                    if (i == View.NO_ID) {
                        return;
                    }
                    // Any real selection unlocks the confirmation dialog and switches the button
                    // to its on style.
                    deactivateEnabled = true;
                    deactivateButton.setBackground(ContextCompat.getDrawable(AccountDeactivateActivity.this, R.drawable.custom_border_deactivate_button_on));
                    deactivateButton.setTextColor(ContextCompat.getColor(AccountDeactivateActivity.this, R.color.white));
                }
            });

            deactivateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a connection only a notice is shown and no confirmation opens,
                    // whatever deactivateEnabled is.
                    if (!Utilities.isNetworkAvailable(AccountDeactivateActivity.this)) {
                        GlobalDialogs.getInstance().showDialog(AccountDeactivateActivity.this, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
                        return;
                    }
                    // Taps before a reason is picked do nothing.
                    if(deactivateEnabled){
                        GlobalDialogs.getInstance().showDialog(AccountDeactivateActivity.this, "Confirm Deactivation", "Deactivating your account will permanently remove your connections, mixers and messages from Brightleaf.\n\nYou can reactivate your account and restore your profile within 60 days by logging in with the same account you used to sign up.", "DEACTIVATE", R.color.text_red, confirmCallback, "CANCEL", R.color.text_blue, cancelCallback, null, false);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking is skipped when shouldRecoverApp() returns true.
        if (!shouldRecoverApp()) {
            AnalyticTracker.trackScreen("deactivate");
        }
    }

    /**
     * Clears the selection first; clearCheck reports View.NO_ID to the listener, which returns
     * early, so the disabled flag and off style set here are not overwritten.
     */
    final void resetState() {
        reasonGroup.clearCheck();
        deactivateEnabled = false;
        deactivateButton.setBackground(ContextCompat.getDrawable(AccountDeactivateActivity.this, R.drawable.custom_border_deactivate_button_off));
        deactivateButton.setTextColor(ContextCompat.getColor(AccountDeactivateActivity.this, R.color.text_black));
    }

    /**
     * Looked up by ordinal from the checked button's position in reasonGroup; reasonCode is the
     * value sent to the server, and it need not equal the ordinal (the first two entries send 20
     * and 21).
     */
    enum DeactivateReason {
        I_MET_SOMEONE_ON_CLOVER(20),
        I_MET_SOMEONE_SOMEWHERE_ELSE(21),
        NOT_ENOUGH_PEOPLE(2),
        TOO_MANY_MESSAGES(4),
        HARASSING_MESSAGES(5),
        TOO_DIFFICULT_TO_USE(6),
        CRASHES_TOO_MUCH(7),
        RATHER_NOT_SAY(8);

        int reasonCode;

        DeactivateReason(int i) {
            reasonCode = i;
        }
    }


}
