/*
 * Billing setup listener: on success it queries the purchase history with a listener that keeps a
 * reference back to this object, and through it to the helper; on failure it clears setupStarted
 * and disconnects billing so setup can be retried.
 */
package co.calvotro.clover.Purchase;

class SubscriptionHelper$1 implements SubscriptionManager.BillingSetupListener {
    final SubscriptionHelper outer;

    SubscriptionHelper$1(SubscriptionHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onSetupFinished() {
        this.outer.manager.queryPurchaseHistory(new SubscriptionHelper$1$1(this));
    }

    @Override
    public void onSetupError(int errorCode, String errorMessage) {
        this.outer.setupStarted = false;
        SubscriptionHelper.disconnectBilling(this.outer);
    }
}
