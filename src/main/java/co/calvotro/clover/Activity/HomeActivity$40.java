/*
 * Receives the raw response string for a live-stream request and, unless the activity is
 * unavailable, calls access$4300 with false and parses the string into a HomeActivity$40$1
 * callback.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class HomeActivity$40 implements ApiCallback {
    final HomeActivity activity;

    HomeActivity$40(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(final String s) {
        if (this.activity.isUnavailable()) {
            return;
        }
        HomeActivity.access$4300(this.activity, false);
        ApiResponse.parse(this.activity.context, s, new HomeActivity$40$1(this));
    }
}
