package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumableManager$4 implements ConsumeResponseListener {
    final ConsumableManager outer;
    final ConsumableManager.BillingResponseListener val$listener;

    ConsumableManager$4(ConsumableManager consumableManager, ConsumableManager.BillingResponseListener billingResponseListener) {
        this.outer = consumableManager;
        this.val$listener = billingResponseListener;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Only 0 (OK) means the purchase was consumed; the token argument is not used.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            this.val$listener.onResponseSuccess();
            return;
        }
        this.val$listener.onResponseError(responseCode, billingResult.getDebugMessage());
        // The listener hears of the failure before the manager records it.
        ConsumableManager.access$6200(this.outer, responseCode, billingResult.getDebugMessage());
    }
}
