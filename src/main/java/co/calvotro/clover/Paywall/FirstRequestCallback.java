/*
 * Handles the reply to the first onboarding request. It clears OnBoardHelper's firstRequestSent
 * guard and, on success, copies the server's looking_for value onto the session's current user.
 * The error handler is empty.
 */
package co.calvotro.clover.Paywall;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;

import org.json.JSONObject;

class FirstRequestCallback implements ApiAskCallback {
    final OnBoardAdapter adapter;

    FirstRequestCallback(OnBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String result) {
        // When access$6600 is true for the adapter, this is skipped and the guard stays set.
        if (!OnBoardAdapter.access$6600(this.adapter)) {
            OnBoardHelper.getInstance().firstRequestSent = false;
            ApiResponse.handleResponse(result, new ApiResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    JSONObject jsonObject = (JSONObject) data;
                    String looking_for;
                    // isNull is true for a missing key and for JSON null, so both leave the user's
                    // value untouched. Example: {"looking_for":"  "} passes this check and stores
                    // "".
                    if (!jsonObject.isNull("looking_for")) {
                        looking_for = jsonObject.optString("looking_for");
                        if (looking_for == null || looking_for.trim().isEmpty()) {
                            looking_for = "";
                        }
                        SessionHelper.getCurrentUser().setLooking_for(looking_for);
                    }
                }

                @Override
                public void onError(Object errorType, int code, String response) {
                }
            });
        }
    }
}
