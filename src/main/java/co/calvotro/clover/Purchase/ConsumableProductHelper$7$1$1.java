/*
 * Delayed retry: when run, it calls access$8100 again with the helper and purchase held by the
 * enclosing $7, reached through its $7$1 callback.
 */
package co.calvotro.clover.Purchase;

class ConsumableProductHelper$7$1$1 implements Runnable {
    final ConsumableProductHelper$7$1 outer;

    ConsumableProductHelper$7$1$1(ConsumableProductHelper$7$1 callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        ConsumableProductHelper.access$8100(this.outer.callback.helper, this.outer.callback.purchase);
    }
}
