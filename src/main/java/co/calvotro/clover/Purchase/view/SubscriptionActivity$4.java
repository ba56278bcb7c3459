package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class SubscriptionActivity$4 implements ApiCallback {
    final /* synthetic */ SubscriptionActivity activity;

    SubscriptionActivity$4(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public void onResponse(String apiPath) {
        if (!this.activity.isFinishing()) {
            SubscriptionActivity.setBankRequestDone(this.activity, false);
            ApiResponse.fetch(SubscriptionActivity.getAppContext(this.activity), apiPath, new SubscriptionActivity$4$1(this));
        }
    }
}
