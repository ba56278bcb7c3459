/*
 * Network callback for a HomeActivity request. It does nothing once the activity is closing.
 * Otherwise it clears the request-pending flag, parses the body through HomeActivity$37$1, and
 * passes the raw text and the stored flag to access$5000.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class HomeActivity$37 implements ApiCallback {
    final HomeActivity activity;
    final boolean flag;

    HomeActivity$37(HomeActivity homeActivity, boolean flag) {
        this.activity = homeActivity;
        this.flag = flag;
    }

    @Override
    public void onResponse(String str) {
        if (this.activity.isClosing()) {
            return;
        }
        HomeActivity.setRequestPending(this.activity, false);
        ApiResponse.fetchJson(str, new HomeActivity$37$1(this));
        HomeActivity.access$5000(this.activity, str, this.flag);
    }
}
