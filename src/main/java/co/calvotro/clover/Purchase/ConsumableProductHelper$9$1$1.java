/*
 * Delayed retry: when run, it calls access$8200 again with the helper and purchase of the
 * enclosing $9, reached through its $9$1 callback.
 */
package co.calvotro.clover.Purchase;

class ConsumableProductHelper$9$1$1 implements Runnable {
    final ConsumableProductHelper$9$1 outer;

    ConsumableProductHelper$9$1$1(ConsumableProductHelper$9$1 callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        ConsumableProductHelper.access$8200(this.outer.outer.helper, this.outer.outer.purchase);
    }
}
