/*
 * Takes the raw login response string and, unless the LoginActivity is finishing, has ApiResponse
 * parse it with a LoginActivity$17$1 that applies the result.
 */
package co.calvotro.clover.Paywall.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class LoginActivity$17 implements ApiCallback
{

    final LoginActivity activity;

    @Override
    public void onResponse(String json)
    {
        if (activity.isFinishing())
        {
            return;
        }
        ApiResponse.parse(LoginActivity.contextOf(activity), json, new LoginActivity$17$1(this));
    }

    LoginActivity$17
            (LoginActivity activity) {

        this.activity = activity;
    }
}
