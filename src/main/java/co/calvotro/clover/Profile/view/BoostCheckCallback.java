/*
 * Handles the reply to a boost balance request made from the crop screen. It first clears the
 * progress dialog and the upload indicator, then parses the reply. When there is no boost info,
 * the balance is zero or less, or the reply is an error, the screen finishes with RESULT_OK and
 * its own intent; otherwise it shows the boost prompt and stays open.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.FeatureBoostObject;
import co.calvotro.clover.Utilities.ApiResponse;

import org.json.JSONObject;

class BoostCheckCallback implements ApiAskCallback {
    final ProfilePhotoCropActivity activity;

    BoostCheckCallback(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String jsonResponse) {
        // Skips all work once the activity is finishing, so no dialog or result is touched on a
        // closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            this.activity.hideUploadProgress();
            ApiResponse.handleContextJsonResponse(this.activity, jsonResponse, new ApiResponseCallback() {
                public void onSuccess(Object objectResponse) {
                    JSONObject responseObj = (JSONObject) objectResponse;
                    // Without a positive boost balance the screen closes right away
                    if (responseObj.isNull("boost_info") || new FeatureBoostObject(responseObj.optJSONObject("boost_info")).getBalance() <= 0) {
                        BoostCheckCallback.this.activity.setResult(Activity.RESULT_OK, BoostCheckCallback.this.activity.getIntent());
                        BoostCheckCallback.this.activity.finish();
                        return;
                    }
                    BoostCheckCallback.this.activity.showBoostPrompt();
                }

                // An error is handled like a missing balance, so the caller still gets a success
                // result.
                public void onError(Object object, int errorCode, String errorMessage) {
                    BoostCheckCallback.this.activity.setResult(Activity.RESULT_OK, BoostCheckCallback.this.activity.getIntent());
                    BoostCheckCallback.this.activity.finish();
                }
            });
        }
    }
}
