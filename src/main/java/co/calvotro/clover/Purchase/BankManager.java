/*
 * Lazily creates one subscription manager and one consumable manager, and returns the same
 * instance on every later call, until release disconnects whichever has been created. Several
 * getters are aliases: four return the subscription manager and two return the consumable manager.
 */
package co.calvotro.clover.Purchase;

public class BankManager {
    private BillSubscriptionManager subscriptionManager;
    private BillConsumableManager consumableManager;

    public interface BillingCallback<T> {
        void onSuccess(T data);
        void onError(T data, int responseCode, String errorMessage);
    }

    public BillSubscriptionManager getSubscriptionManager() {
        if (subscriptionManager == null) {
            subscriptionManager = new BillSubscriptionManager();
        }
        return subscriptionManager;
    }

    public BillConsumableManager getConsumableManager() {
        if (consumableManager == null) {
            consumableManager = new BillConsumableManager();
        }
        return consumableManager;
    }

    public BillSubscriptionManager getBillingClient() {
        return getSubscriptionManager();
    }

    public BillSubscriptionManager getBilling() {
        return getSubscriptionManager();
    }

    public BillSubscriptionManager getBillingManager() {
        return getSubscriptionManager();
    }

    public BillSubscriptionManager getConnection() {
        return getSubscriptionManager();
    }

    public BillConsumableManager billing() {
        return getConsumableManager();
    }

    public BillConsumableManager requester() {
        return getConsumableManager();
    }

    /**
     * A manager that was never requested is skipped, so nothing is built just to be closed. The
     * fields are not cleared, so getters called afterwards return the same disconnected instances.
     */
    public void release() {
        if (subscriptionManager != null) subscriptionManager.disconnect();
        if (consumableManager != null) consumableManager.disconnect();
    }
}
