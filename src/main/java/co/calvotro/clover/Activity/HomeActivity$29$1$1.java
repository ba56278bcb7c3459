/*
 * Handles the server reply that follows a purchases query. When the activity is not active, it
 * clears the bank-items-requested flag and parses the reply with a nested callback. It then marks
 * billing as stopped and releases the subscription manager.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

import java.util.List;

class HomeActivity$29$1$1 implements ApiCallback {
    final HomeActivity$29$1 this$2;
    final List val$purchases;

    HomeActivity$29$1$1(HomeActivity$29$1 outer, List purchases) {
        this.this$2 = outer;
        this.val$purchases = purchases;
    }

    @Override
    public void onSuccess(String response) {
        // When the activity reports active, the flag stays true, so
        // HomeActivity$29$1.handlePurchases will not send another request.
        if(!this.this$2.this$1.activity.isActive()) {
            HomeActivity.setBankItemsRequested(this.this$2.this$1.activity, false);
            try {
                ApiResponse.parse(this.this$2.this$1.activity.activityContext, response,
                        new HomeActivity$29$1$1$1(this));
            } catch (Throwable e) {}
            // This runs whether or not parsing threw, because every Throwable from parse is caught
            // and dropped above.
            HomeActivity.setBillingStarted(this.this$2.this$1.activity, false);
            HomeActivity.getSubscriptionManager(this.this$2.this$1.activity).release();
        }

    }
}
