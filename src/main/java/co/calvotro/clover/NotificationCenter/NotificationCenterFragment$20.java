package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class NotificationCenterFragment$20 implements ApiAskCallback {
    final NotificationCenterFragment this$0;

    NotificationCenterFragment$20(NotificationCenterFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(String result) {
        // Skips responses arriving after the fragment is detached, because the callbacks use its
        // views and context.
        if (this.this$0.isAdded()) {
            ApiResponse.handleContextJsonResponse(this.this$0.context, result, new NotificationCenterFragment$20$1(this));
        }
    }
}
