/*
 * Receives the raw profile response. Unless the activity is finishing, it turns off loading and
 * passes the string, with the activity's access$3800 value, to ApiResponse.fetchJson, which
 * reports to a new OthersProfileActivity$10$1.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class OthersProfileActivity$10 implements ApiCallback {
    final OthersProfileActivity this$0;

    OthersProfileActivity$10(OthersProfileActivity othersProfileActivity) {
        this$0 = othersProfileActivity;
    }

    @Override
    public void onResponse(String response) {
        if (this$0.isFinishing()) {
            return;
        }
        OthersProfileActivity.showLoading(this$0, false);
        ApiResponse.fetchJson(OthersProfileActivity.access$3800(this$0), response, new OthersProfileActivity$10$1(this));
    }
}
