/*
 * Callback for the save-selection request. Unless the activity is finishing, it calls access$3700
 * and setBusy with false before handing the reply to ApiResponse with InterestPickerActivity$8$1.
 * Busy state is therefore cleared for both success and failure.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class InterestPickerActivity$8 implements ApiCallback {
    final InterestPickerActivity activity;

    InterestPickerActivity$8(InterestPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.isFinishing()) {
            return;
        }
        InterestPickerActivity.access$3700(activity, false);
        InterestPickerActivity.setBusy(activity, false);
        ApiResponse.handleResponse(activity, response, new InterestPickerActivity$8$1(this));
    }
}
