package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class ConsumableManager$2 implements BillingClientStateListener {
    final ConsumableManager outer;
    final ConsumableManager.BillingSetupListener val$listener;
    final ConsumableManager.BillingUpdateListener val$updateListener;

    ConsumableManager$2(ConsumableManager consumableManager, ConsumableManager.BillingSetupListener billingSetupListener,
            ConsumableManager.BillingUpdateListener billingUpdateListener) {
        this.outer = consumableManager;
        this.val$listener = billingSetupListener;
        this.val$updateListener = billingUpdateListener;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Only OK (0) counts as set up; any other code reports an error and ends the connection.
        if (responseCode == 0) {
            ConsumableManager.access$5700(this.outer, 0);
            this.val$listener.onSetupFinished();
            return;
        }
        this.val$listener.onSetupError(responseCode, billingResult.getDebugMessage());
        ConsumableManager.access$6200(this.outer, responseCode, billingResult.getDebugMessage());
        // The listener is told of the error before the connection ends.
        this.outer.endConnection();
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The connection is tried again while fewer than 5 retries were made
        if (ConsumableManager.access$6000(this.outer) < 5) {
            ConsumableManager.access$5900(this.outer);
            // The same listeners are passed again, so a reconnect reports to the original caller.
            this.outer.connect(this.val$listener, this.val$updateListener);
        }
    }
}
