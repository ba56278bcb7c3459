/*
 * Sign-in API callback with three outcomes. On success it passes the stored email and password on
 * to runEmailDeviceCheck. Error code 10000 reschedules the same sign-in after one second. Any
 * other error clears the in-progress and loading flags and shows the API error dialog.
 */
package co.calvotro.clover.Paywall.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.customviews.GlobalDialogs;

import org.json.JSONObject;

class SignInActivity$15
        implements ApiResponseCallback {

    final SignInActivity activity;
    final String email;
    final String password;

    SignInActivity$15(SignInActivity activity, String email, String password) {
        super();
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onError(Object obj, int code, String message) {
        handleError((JSONObject) obj, code, message);
    }

    @Override
    public void onSuccess(Object obj) {
        handleSuccess((JSONObject) obj);
    }

    public void handleSuccess(JSONObject jsonobject) {
        SignInActivity.runEmailDeviceCheck(activity, email, password);
    }

    public void handleError(JSONObject jsonobject, int code, String message) {
        // Error code 10000 retries after a second instead of showing an error
        if (code == 0x2710) {
            // The retry reads activity, email and password from this callback, so it repeats the
            // same request and leaves the progress and loading flags as they are.
            SignInActivity.getHandler(activity).postDelayed(new SignInActivity$15$1(this), 1000L);
            return;
        } else {
            SignInActivity.setSignInInProgress(activity, false);
            SignInActivity.setLoading(activity, false);
            GlobalDialogs.getInstance().showApiError(SignInActivity.getContext(activity), code, message, true);
            return;
        }
    }
}
