/*
 * Runnable that, when run, calls consumePurchase on the manager with the purchase and callback
 * held by the enclosing listener.
 */
package co.calvotro.clover.Purchase;

class BillConsumableManager$6$1$1 implements Runnable {
    final BillConsumableManager$6$1 outer;

    BillConsumableManager$6$1$1(final BillConsumableManager$6$1 consumableMgrOuterListener) {
        this.outer = consumableMgrOuterListener;
    }

    @Override
    public void run() {
        outer.parent.this$0.consumePurchase(outer.parent.val$purchase, outer.parent.val$callback);
    }
}
