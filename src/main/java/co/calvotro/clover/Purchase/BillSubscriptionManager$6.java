/*
 * Listener passed to the billing client's acknowledgement call. It keeps the manager, the optional
 * callback and the purchase, and hands each response to the manager's callback thread so that it
 * can be handled there.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class BillSubscriptionManager$6 implements AcknowledgePurchaseResponseListener {

    final BillSubscriptionManager outer;
    final BankManager.BillingCallback callback;
    final Purchase purchase;

    BillSubscriptionManager$6(BillSubscriptionManager billSubscriptionManager, BankManager.BillingCallback billingCallback, Purchase purchase) {
        this.outer = billSubscriptionManager;
        this.callback = billingCallback;
        this.purchase = purchase;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A new Runnable is made for each response, and it carries this listener and the result it
        // received.
        BillSubscriptionManager.runOnCallbackThread(this.outer, new BillSubscriptionManager$6$1(this, billingResult));
    }
}
