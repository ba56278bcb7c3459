/*
 * Receives the result of DeviceHelper.updateDeviceInfo and starts the Facebook login request. If
 * DeviceHelper is still busy, it hands off to LoginFirstActivity$10, which retries each 1000 ms
 * until the helper is idle.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

import com.facebook.login.LoginResult;

class LoginFirstActivity$9 implements BaseParamCallback {
    final LoginFirstActivity activity;
    final LoginResult result;

    LoginFirstActivity$9(LoginFirstActivity activity, LoginResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onResult(Object resultResponse) {
        // Wait until the device helper is idle before logging in
        if (DeviceHelper.registering || DeviceHelper.updating) {
            this.activity.handler.postDelayed(new LoginFirstActivity$10(this.activity, this.result), 1000);
            return;
        }
        // resultResponse is never read; the token comes only from the LoginResult given at
        // construction.
        String fbToken = this.result.getAccessToken().getToken();
        new CloverAPI(this.activity).facebookLogin(fbToken, new LoginFirstActivity$11(this.activity));
    }
}
