/*
 * Network callback for PassedFragment's list request. On a reply it clears the loading flag; then,
 * only while the fragment is attached, it ends any pull-to-refresh, scrolls to the top, and passes
 * the raw string to ApiResponse.handle with PassedFragment$5$1 as the handler for the parsed
 * reply.
 */
package co.calvotro.clover.More.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class PassedFragment$5 implements ApiCallback {
    final PassedFragment this$0;

    PassedFragment$5(PassedFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String success) {
        // Cleared before the isAdded check, so the loading flag is reset even when the fragment
        // has been detached.
        PassedFragment.setLoadingFlag(this.this$0, false);
        if (this.this$0.isAdded()) {
            if (PassedFragment.isRefreshing(this.this$0)) {
                PassedFragment.setRefreshing(this.this$0, false);
                PassedFragment.getSwipeRefresh(this.this$0).setRefreshing(false);
                PassedFragment.getRecyclerView(this.this$0).scrollToPosition(0);
            }
            ApiResponse.handle(PassedFragment.getContext(this.this$0), success, new PassedFragment$5$1(this));
        }
    }
}
