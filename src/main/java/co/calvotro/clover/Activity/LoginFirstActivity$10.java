/*
 * Polls on the activity's handler, re-posting itself every 1000 ms while DeviceHelper is still
 * registering or updating. Once both flags are false, it sends the Facebook access token to
 * CloverAPI.facebookLogin with a LoginFirstActivity$11 to handle the reply.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

import com.facebook.login.LoginResult;

class LoginFirstActivity$10 implements Runnable {
    final LoginFirstActivity activity;
    final LoginResult result;

    LoginFirstActivity$10(LoginFirstActivity activity, LoginResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (DeviceHelper.registering || DeviceHelper.updating) {
            this.activity.handler.postDelayed(this, 1000);
            return;
        }
        String fbToken = this.result.getAccessToken().getToken();
        new CloverAPI(this.activity).facebookLogin(fbToken, new LoginFirstActivity$11(this.activity));
    }
}
