/*
 * First billing stage, which handles a purchase-history query. On error it marks billing as
 * stopped and releases the subscription manager. On success it asks the billing manager for
 * current purchases, with HomeActivity$29$1 as the next callback.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Purchase.BankManager;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

class HomeActivity$29 implements BankManager.BillingCallback {
    final HomeActivity activity;

    HomeActivity$29(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object result, int code, String message) {
        onPurchaseFailed((List) result, code, message);
    }

    @Override
    public void onSuccess(Object result) {
        handlePurchases((List) result);
    }

    public void onPurchaseFailed(List<PurchaseHistoryRecord> records, int code, String message) {
        HomeActivity.setBillingStarted(this.activity, false);
        HomeActivity.getSubscriptionManager(this.activity).release();
    }

    public void handlePurchases(List<PurchaseHistoryRecord> records) {
        // The history records are not read; a successful query only moves the flow on to the
        // purchases query.
        HomeActivity.getSubscriptionManager(this.activity).getBillingManager().queryPurchases(new HomeActivity$29$1(this));
    }
}
