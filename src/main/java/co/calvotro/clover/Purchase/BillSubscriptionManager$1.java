/*
 * Listens for billing state changes for the manager. Both callbacks wrap their work in a Runnable
 * and hand it to access$3900. A finished setup goes to BillSubscriptionManager$1$1 with its
 * result, and a disconnect goes to the retry logic in BillSubscriptionManager$1$2.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillSubscriptionManager$1 implements BillingClientStateListener {

    final BillSubscriptionManager this$0;

    BillSubscriptionManager$1(BillSubscriptionManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        BillSubscriptionManager.access$3900(this.this$0, new BillSubscriptionManager$1$1(this, result));
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillSubscriptionManager.access$3900(this.this$0, new BillSubscriptionManager$1$2(this));
    }
}
