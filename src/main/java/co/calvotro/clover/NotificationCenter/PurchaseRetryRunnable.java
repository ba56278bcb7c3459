/*
 * Retries the boost purchase report by calling sendBoostPurchase again with the fragment, item and
 * purchase, reached through the response callback's ask callback.
 */
package co.calvotro.clover.NotificationCenter;

class PurchaseRetryRunnable implements Runnable {
    final PurchaseResponseCallback responseCallback;

    PurchaseRetryRunnable(PurchaseResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        NotificationCenterFragment.sendBoostPurchase(responseCallback.askCallback.fragment, responseCallback.askCallback.item, responseCallback.askCallback.purchase);
    }
}
