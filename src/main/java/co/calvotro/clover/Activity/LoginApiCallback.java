/*
 * Receives the result of registering the device at the start of a Facebook login. Success moves on
 * to DeviceHelper.prepareDevice with a LoginSuccessCallback. Code 99999 retries the registration
 * after one second with a fresh callback. Any other error ends the attempt, hides the progress
 * overlay and may show a dialog.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.facebook.login.LoginResult;

class LoginApiCallback implements ApiResponseCallback {
    final SignUpFirstActivity activity;
    final LoginResult result;

    LoginApiCallback(final SignUpFirstActivity signupfirstactivity, LoginResult loginresult) {
        activity = signupfirstactivity;
        result = loginresult;
    }

    @Override
    public final void onSuccess(Object obj) {
        DeviceHelper.prepareDevice(new LoginSuccessCallback(activity, result));
    }

    @Override
    public final void onError(Object obj, int i, String s) {
        if (i == 99999) {
            // retry the device registration after a short delay
            activity.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The retry sets the logging-in state again, keeping the back button blocked
                    // and the overlay shown while registration is repeated.
                    activity.isLoggingIn = true;
                    activity.progressBarContainer.setVisibility(View.VISIBLE);

                    DeviceHelper.registerDevice(activity, new LoginApiCallback(activity, result));
                }
            }, 1000L);
            return;
        }
        activity.isLoggingIn = false;
        activity.progressBarContainer.setVisibility(View.GONE);
        GlobalDialogs globaldialogs = GlobalDialogs.getInstance();
        SignUpFirstActivity signupfirstactivity = activity;
        // As in ApiAskLoginCallback, codes 1000 and 1001 and any code that handleErrorCode handles
        // show no dialog.
        if (i != 1000 && i != 1001 && !globaldialogs.handleErrorCode(signupfirstactivity, i)) {
            globaldialogs.showDialog(signupfirstactivity, null, s, "OK", R.color.text_blue, null, null, 0, null, null, true);
        }
    }
}
