/*
 * Handles a request's raw success body by parsing it as a JSON object through ApiResponse, with
 * FollowersFragment$6$1 receiving the parsed result or error.
 */
package co.calvotro.clover.More.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FollowersFragment$6 implements ApiCallback {

    final FollowersFragment this$0;

    FollowersFragment$6(FollowersFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onRequestSuccess(String response) {
        // Drops the response once the fragment is no longer added, so nothing reaches its host
        // activity or views.
        if (!this.this$0.isAdded()) {
            return;
        }
        ApiResponse.forJsonObject(FollowersFragment.getHostActivity(this.this$0), response,
                new FollowersFragment$6$1(this));
    }
}
