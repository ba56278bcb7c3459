package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingResult;

/**
 * Handles a billing result: 0 (OK) reports success to the plain callback; any other code is
 * handled and passed to the purchase callback with no purchase.
 */
class BillConsumableManager$1$1 implements Runnable {
    final BillConsumableManager$1 outer;
    final BillingResult billingResult;

    BillConsumableManager$1$1(BillConsumableManager$1 listener, BillingResult billingResult) {
        this.outer = listener;
        this.billingResult = billingResult;
    }

    @Override
    public void run() {
        // Clears the cancel state and stores the code before either callback runs.
        BillConsumableManager.setCancelState(this.outer.manager, 0);
        int responseCode = this.billingResult.getResponseCode();
        BillConsumableManager.setLastResponseCode(this.outer.manager, responseCode);
        if (responseCode == 0) {
            if (BillConsumableManager.getCallback(this.outer.manager) != null) {
                BillConsumableManager.getCallback(this.outer.manager).onSuccess();
            }
            return;
        }
        BillConsumableManager.handleResult(this.outer.manager, this.billingResult, this.billingResult.getDebugMessage());
        if (BillConsumableManager.getPurchaseCallback(this.outer.manager) != null) {
            BillConsumableManager.getPurchaseCallback(this.outer.manager).onError(null, responseCode,
                    this.billingResult.getDebugMessage());
        }
    }
}
