/*
 * Second billing stage, which handles the result of querying current purchases. On error it marks
 * billing as stopped and releases the subscription manager. On success it sends at most one server
 * request at a time, guarded by the activity's bank-items-requested flag, which is set here and
 * cleared by HomeActivity$29$1$1 when the reply comes in.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Purchase.BankManager;

import com.android.billingclient.api.Purchase;

import java.util.List;

class HomeActivity$29$1 implements BankManager.BillingCallback {
    final HomeActivity$29 this$1;

    HomeActivity$29$1(HomeActivity$29 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onError(Object result, int code, String message) {
        // The result is cast without a check; a value that is not a List throws
        // ClassCastException.
        onPurchaseFailed((List) result, code, message);
    }

    @Override
    public void onSuccess(Object result) {
        handlePurchases((List) result);
    }

    public void onPurchaseFailed(List<Purchase> purchases, int code, String message) {
        HomeActivity.setBillingStarted(this.this$1.activity, false);
        HomeActivity.getSubscriptionManager(this.this$1.activity).release();
    }

    public void handlePurchases(List<Purchase> purchases) {
        // While a request is in flight, further successes are ignored and billing is not stopped
        // here.
        if(!HomeActivity.isBankItemsRequested(this.this$1.activity)) {
            HomeActivity.setBankItemsRequested(this.this$1.activity, true);
            CloverAPI api = new CloverAPI(this.this$1.activity.activityContext);
            // The purchases list is passed to the reply callback, which stores it as
            // val$purchases.
            api.sendRequest(new HomeActivity$29$1$1(this, purchases));
        }

    }
}
