/*
 * Takes the raw server reply for LocationConfirmPromptMapActivity, clears the activity's cancelled
 * flag and hands the text to ApiResponse.parse, with an ApiResponseHandler that writes the result
 * back.
 */
package co.calvotro.clover.Discover.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ActivityApiCallback implements ApiCallback {
    final LocationConfirmPromptMapActivity activity;

    ActivityApiCallback(LocationConfirmPromptMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A finishing activity gets no update, so its views are never touched.
        if (activity.isFinishing()) return;

        LocationConfirmPromptMapActivity.setCancelled(activity, false);

        // Handle the response
        ApiResponse.parse(activity, response, new ApiResponseHandler(ActivityApiCallback.this));
    }
}
