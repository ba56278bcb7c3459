/*
 * Receives the reply to DeviceHelper.registerDevice during Facebook login. Success moves on to
 * DeviceHelper.updateDeviceInfo with a LoginFirstActivity$9. Error code 99999 repeats the
 * registration after 1000 ms, and any other error ends the attempt and may show a dialog.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.facebook.login.LoginResult;

class LoginFirstActivity$8 implements ApiResponseCallback {
    final LoginFirstActivity activity;
    final LoginResult result;

    LoginFirstActivity$8(LoginFirstActivity activity, LoginResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(Object response) {
        DeviceHelper.updateDeviceInfo(new LoginFirstActivity$9(this.activity, this.result));
    }

    @Override
    public void onError(Object response, int errorCode, String body) {
        if (errorCode == 99999) {
            // Retry the device registration after a short delay
            this.activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.loginInProgress = true;
                    activity.progressBarContainer.setVisibility(View.VISIBLE);
                    DeviceHelper.registerDevice(activity, new LoginFirstActivity$8(activity, result));
                }
            }, 1000);
            return;
        }
        this.activity.loginInProgress = false;
        this.activity.progressBarContainer.setVisibility(false ? View.VISIBLE : View.GONE);
        GlobalDialogs dialogs = GlobalDialogs.getInstance();
        LoginFirstActivity activity = this.activity;
        // Codes 1000 and 1001 show nothing. Other codes show the body only when handleErrorCode
        // returns false.
        if (errorCode != 1000 && errorCode != 1001 && !dialogs.handleErrorCode(activity, errorCode)) {
            dialogs.showDialog(activity, null, body, "OK", R.color.text_blue, null, null, 0, null, null, true);
        }
    }
}
