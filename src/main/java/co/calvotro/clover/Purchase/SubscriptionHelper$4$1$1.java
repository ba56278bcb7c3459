/*
 * Runnable posted by the retry path; it calls subscribe again with the same helper, item and
 * purchase held by its enclosing callbacks.
 */
package co.calvotro.clover.Purchase;

class SubscriptionHelper$4$1$1 implements Runnable {
    final SubscriptionHelper$4$1 outer;

    SubscriptionHelper$4$1$1(SubscriptionHelper$4$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        SubscriptionHelper.subscribe(this.outer.outer.helper, this.outer.outer.item, this.outer.outer.purchase);
    }
}
