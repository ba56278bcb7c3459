/*
 * Runs once the device is prepared and sends the Facebook access token to the login API. While
 * DeviceHelper is still registering or refreshing, it hands off to DelayedLoginRunnable instead.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

import com.facebook.login.LoginResult;

class LoginSuccessCallback implements BaseParamCallback {
    final SignUpFirstActivity activity;

    final LoginResult result;

    LoginSuccessCallback(final SignUpFirstActivity signupfirstactivity, LoginResult loginresult) {
        activity = signupfirstactivity;
        result = loginresult;
    }

    @Override
    public final void onSuccess(Object obj) {
        // wait until the device helper is idle before logging in
        if (DeviceHelper.isRegistering || DeviceHelper.isRefreshing) {
            activity.handler.postDelayed(new DelayedLoginRunnable(activity, result), 1000L);
        } else {
            // The token comes from the LoginResult kept since the SDK's success callback;
            // ApiAskLoginCallback takes over the server's reply.
            String token = result.getAccessToken().getToken();

            (new CloverAPI(activity)).facebookLogin(token, new ApiAskLoginCallback(activity));
        }
    }
}
