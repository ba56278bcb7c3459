package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class SubscriptionActivity$3 implements ApiCallback {
    final /* synthetic */ SubscriptionActivity activity;

    SubscriptionActivity$3(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public void onResponse(String apiPath) {
        if (!this.activity.isFinishing()) {
            ApiResponse.fetch(SubscriptionActivity.getContext(this.activity), apiPath, new SubscriptionActivity$3$1(this));
        }
    }
}
