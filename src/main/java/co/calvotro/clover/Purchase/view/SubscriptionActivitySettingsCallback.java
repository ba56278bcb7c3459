/*
 * Network callback for settings. Unless the activity is finishing, it fetches the returned API
 * path and hands the response to SubscriptionActivity$3$1, which saves it or retries; unlike the
 * bank callback, it leaves the requested flag alone.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class SubscriptionActivitySettingsCallback implements ApiCallback {
    final /* synthetic */ SubscriptionActivity activity;

    SubscriptionActivitySettingsCallback(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public void onResponse(String apiPath) {
        if (!this.activity.isFinishing()) {
            ApiResponse.fetch(SubscriptionActivity.contextOf(this.activity), apiPath, new SubscriptionActivity$3$1(this));
        }
    }
}
