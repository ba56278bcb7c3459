package co.calvotro.clover.Purchase;

/**
 * Lazily creates at most one subscription manager and one consumable manager per instance; the
 * getters are not synchronized, so concurrent first calls may create two managers.
 */
public class BankManager {
    private BillSubscriptionManager subscriptionManager;
    private BillConsumableManager consumableManager;

    public interface BillingCallback<T> {
        void onComplete(T data);
        void onResult(T data, int responseCode, String errorMessage);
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

    /**
     * Only managers already created are disconnected, so calling this never instantiates one.
     */
    public void disconnect() {
        if (subscriptionManager != null) subscriptionManager.disconnect();
        if (consumableManager != null) consumableManager.disconnect();
    }
}
