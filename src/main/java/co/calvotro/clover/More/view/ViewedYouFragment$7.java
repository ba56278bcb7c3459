/*
 * Network callback for ViewedYouFragment's request. Only while the fragment is attached does it
 * clear the pending-request flag, stop the refresh spinner and scroll to the top if a refresh is
 * active, then pass the raw reply to ApiResponse.handle with ViewedYouFragment$7$1. A reply that
 * arrives after detach changes nothing, so the pending flag stays set.
 */
package co.calvotro.clover.More.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ViewedYouFragment$7 implements ApiCallback {
    final ViewedYouFragment this$0;

    ViewedYouFragment$7(ViewedYouFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String success) {
        if (this.this$0.isAdded()) {
            ViewedYouFragment.setRequestPending(this.this$0, false);
            if (ViewedYouFragment.isRefreshing(this.this$0)) {
                ViewedYouFragment.setLoadingFlag(this.this$0, false);
                ViewedYouFragment.getSwipeRefresh(this.this$0).setRefreshing(false);
                ViewedYouFragment.getRecyclerView(this.this$0).scrollToPosition(0);
            }
            ApiResponse.handle(ViewedYouFragment.getContext(this.this$0), success, new ViewedYouFragment$7$1(this));
        }
    }
}
