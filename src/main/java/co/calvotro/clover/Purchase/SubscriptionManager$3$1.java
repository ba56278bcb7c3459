/*
 * Runnable that repeats the outer listener's querySkuDetails call with the same SKU list and
 * response listener.
 */
package co.calvotro.clover.Purchase;

class SubscriptionManager$3$1 implements Runnable {
    final SubscriptionManager$3 this$1;

    SubscriptionManager$3$1(SubscriptionManager$3 response) {
        this$1 = response;
    }

    @Override
    public void run() {
        this$1.this$0.querySkuDetails(this$1.requestedSkus, this$1.responseListener);
    }
}
