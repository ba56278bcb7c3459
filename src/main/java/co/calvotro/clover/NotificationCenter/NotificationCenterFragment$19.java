package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class NotificationCenterFragment$19 implements ApiAskCallback {
    final NotificationCenterFragment this$0;

    NotificationCenterFragment$19(NotificationCenterFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(String result) {
        // Ignores responses arriving after the fragment is detached, since the callbacks touch its
        // views and context.
        if (this.this$0.isAdded()) {
            NotificationCenterFragment.hideFavedYouLoading(this.this$0);
            if (this.this$0.isTabSelected(1)) {
                NotificationCenterFragment.updateLoadingState(this.this$0);
            }
            // Drops the response if polling was stopped or another faved-you load, refresh or page
            // load is in progress.
            if (!this.this$0.favedYouPollActive || this.this$0.favedYouLoading || this.this$0.favedYouRefreshing || this.this$0.favedYouPageLoading) {
                return;
            }
            ApiResponse.handleContextJsonResponse(this.this$0.context, result, new NotificationCenterFragment$19$1(this));
        }
    }
}
