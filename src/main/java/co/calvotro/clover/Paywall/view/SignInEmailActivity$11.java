/*
 * An API callback for a sign-in request that keeps the activity, email and password builder so it
 * can act on the result. On success it continues sign-in with the same credentials. Error code
 * 10000 schedules a retry one second later on the activity's handler, and any other error clears
 * the request-in-progress and loading flags and shows an error dialog.
 */
package co.calvotro.clover.Paywall.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.customviews.GlobalDialogs;

import org.json.JSONObject;

class SignInEmailActivity$11 implements ApiResponseCallback {
    final SignInEmailActivity activity;
    final String email;
    final StringBuilder password;

    SignInEmailActivity$11(SignInEmailActivity activity, String email, StringBuilder password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onError(Object obj, int errorCode, String errorMessage) {
        // The payload is cast to JSONObject, so a payload of any other type throws
        // ClassCastException here.
        handleError((JSONObject) obj, errorCode, errorMessage);
    }

    @Override
    public void onSuccess(Object obj) {
        handleSuccess((JSONObject) obj);
    }

    public void handleSuccess(JSONObject json) {
        SignInEmailActivity.continueSignIn(activity, email, password);
    }

    public void handleError(JSONObject json, int errorCode, String errorMessage) {
        // Error code 10000 is retried after a short delay.
        if (errorCode == 10000) {
            // It returns before the flags are cleared, so the request stays marked in progress and
            // loading through the delayed retry. The retry can repeat as long as the code keeps
            // coming back.
            SignInEmailActivity.getHandler(activity)
                    .postDelayed(new SignInEmailActivity$11$1(this), 1000L);
            return;
        }

        // Both flags are reset before the dialog is shown, so the activity is no longer blocked
        // behind a pending request while the error is displayed.
        SignInEmailActivity.setRequestInProgress(activity, false);
        SignInEmailActivity.setLoading(activity, false);
        GlobalDialogs.getInstance().showErrorDialog(activity, errorCode, errorMessage, true);
    }
}
