/*
 * Receives Play Billing purchase-history responses for one BillSubscriptionManager and one
 * BankManager.BillingCallback, both fixed at construction. Each response is wrapped, together with
 * this listener, into a BillSubscriptionManager$5$1 runnable and passed with the manager to
 * access$3900.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class BillSubscriptionManager$5 implements PurchaseHistoryResponseListener {

    final BillSubscriptionManager this$0;

    final BankManager.BillingCallback val$callback;

    BillSubscriptionManager$5(BillSubscriptionManager billSubscriptionManager, BankManager.BillingCallback billingCallback) {
        this.this$0 = billSubscriptionManager;
        this.val$callback = billingCallback;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        BillSubscriptionManager.access$3900(this.this$0, new BillSubscriptionManager$5$1(this, billingResult, list));
    }
}
