package co.calvotro.clover.Paywall.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;

import org.json.JSONObject;

/**
 * Result of the session check made after the sign-in of SignInActivity.
 */
class SignInActivity$18$1
        implements ApiResponseCallback<JSONObject> {

    final SignInActivity$18 outer;

    SignInActivity$18$1(SignInActivity$18 outer) {
        this.outer = outer;
    }

    /**
     * Both outcomes go back to SignInActivity. It clears its in-progress flag and spinner before
     * routing on or showing the error.
     */
    @Override
    public void onSuccess(JSONObject response) {
        outer.activity.onSessionChecked();
    }

    @Override
    public void onError(JSONObject response, int code, String message) {
        outer.activity.onSessionCheckFailed(code, message);
    }
}
