/*
 * Network callback for a HomeActivity request: when the raw body arrives it turns loading off and
 * hands the body to ApiResponse.fetchJson, with a HomeActivity$39$1 that parses the result.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class HomeActivity$39 implements ApiCallback {
    final HomeActivity this$0;

    HomeActivity$39(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override // co.calvotro.clover.MS.Network.ApiCallback
    public void onResponse(String body) {
        // A finishing activity gets no UI update; the body is dropped and the loading state is
        // left unchanged.
        if (this.this$0.isFinishing()) {
            return;
        }
        HomeActivity.setLoading(this.this$0, false);
        ApiResponse.fetchJson(body, new HomeActivity$39$1(this));
    }
}
