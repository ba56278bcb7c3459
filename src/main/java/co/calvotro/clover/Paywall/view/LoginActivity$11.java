/*
 * Passes a raw API response for the login screen to ApiResponse.handleResponse, with a
 * LoginActivity$11$1 that handles the parsed success or error.
 */
package co.calvotro.clover.Paywall.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class LoginActivity$11 implements ApiCallback {
    final LoginActivity activity;

    LoginActivity$11(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // co.calvotro.clover.MS.Network.ApiCallback
    public void onResponse(String str) {
        // A finishing activity gets no dialogs or navigation from a late response.
        if (this.activity.isFinishing()) {
            return;
        }
        ApiResponse.handleResponse(LoginActivity.contextOf(this.activity), str, new LoginActivity$11$1(this));
    }
}
