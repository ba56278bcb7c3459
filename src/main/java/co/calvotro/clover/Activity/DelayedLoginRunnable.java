/*
 * Polls once a second until DeviceHelper is neither registering nor refreshing, then sends the
 * Facebook access token to the login API, with ApiAskLoginCallback handling the reply.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

import com.facebook.login.LoginResult;

class DelayedLoginRunnable implements Runnable {
    final SignUpFirstActivity activity;

    final LoginResult result;

    DelayedLoginRunnable(final SignUpFirstActivity signupfirstactivity, LoginResult loginresult) {
        activity = signupfirstactivity;
        result = loginresult;
    }

    @Override
    public final void run() {
        if (DeviceHelper.isRegistering || DeviceHelper.isRefreshing) {
            // Each retry posts a fresh runnable on the activity's handler, so the wait has no
            // limit while either flag stays set.
            activity.handler.postDelayed(new DelayedLoginRunnable(activity, result), 1000L);
        } else {
            String token = result.getAccessToken().getToken();

            (new CloverAPI(activity)).facebookLogin(token, new ApiAskLoginCallback(activity));
        }
    }
}
