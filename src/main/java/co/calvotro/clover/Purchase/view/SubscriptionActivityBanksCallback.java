/*
 * Network callback for the bank list. Once an API path arrives, and only if the activity is not
 * finishing, it clears the requested flag and fetches that path, with SubscriptionActivity$4$1
 * handling the JSON result.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class SubscriptionActivityBanksCallback implements ApiCallback {
    final /* synthetic */ SubscriptionActivity activity;

    SubscriptionActivityBanksCallback(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public void onResponse(String apiPath) {
        if (!this.activity.isFinishing()) {
            SubscriptionActivity.setRequested(this.activity, false);
            ApiResponse.fetch(SubscriptionActivity.appContextOf(this.activity), apiPath, new SubscriptionActivity$4$1(this));
        }
    }
}
