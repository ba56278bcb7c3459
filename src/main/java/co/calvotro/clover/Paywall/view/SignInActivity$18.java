/*
 * Network callback that ignores the response string once the activity is finishing. Otherwise it
 * passes the string and the activity's context to ApiResponse.handleResponse, with
 * SignInActivity$18$1 handling the result.
 */
package co.calvotro.clover.Paywall.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class SignInActivity$18
        implements ApiCallback {

    final SignInActivity activity;

    SignInActivity$18(SignInActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        if (activity.isFinishing())
            return;
        ApiResponse.handleResponse(SignInActivity.getContext(activity), s, new SignInActivity$18$1(this));
    }
}
