package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Receives the Play Billing consume result and hands it, wrapped with this object in a
 * BillConsumableManager$6$1, to BillConsumableManager.runOnMainThread, where all retry, reporting
 * and callback work happens. The manager, callback and purchase captured here are reached through
 * this object; the purchase token is ignored.
 */
class BillConsumableManager$6 implements ConsumeResponseListener
{
    final BillConsumableManager this$0;
    final BankManager.BillingCallback val$callback;
    final Purchase val$purchase;
    
    BillConsumableManager$6(final BillConsumableManager this$0, final BankManager.BillingCallback val$callback, final Purchase val$purchase) {
        this.this$0 = this$0;
        this.val$callback = val$callback;
        this.val$purchase = val$purchase;
    }
    
    @Override
    public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        BillConsumableManager.runOnMainThread(this.this$0, new BillConsumableManager$6$1(this, billingResult));
    }
}
