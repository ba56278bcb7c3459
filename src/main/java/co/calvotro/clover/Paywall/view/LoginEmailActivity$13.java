/*
 * Receives the raw login response string. If the activity is still active, it hands the string to
 * ApiResponse.fetchJson with a LoginEmailActivity$13$1 that handles the parsed success or failure.
 */
package co.calvotro.clover.Paywall.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class LoginEmailActivity$13 implements ApiCallback {
    final LoginEmailActivity activity;

    LoginEmailActivity$13(LoginEmailActivity loginEmailActivity) {
        this.activity = loginEmailActivity;
    }

    @Override // co.calvotro.clover.MS.Network.ApiCallback
    public void onResponse(String str) {
        // A finishing activity drops the response, so no dialog or navigation is started.
        if (this.activity.isFinishing()) {
            return;
        }
        ApiResponse.fetchJson(LoginEmailActivity.getApiContext(this.activity), str,
                new LoginEmailActivity$13$1(this));
    }
}
