/*
 * Retries a SKU details query. run() calls querySkuDetails on the owning manager again, with the
 * same SKU list and listener as the failed query, after the callback posted it with a delay.
 */
package co.calvotro.clover.Purchase;

class ConsumableManager$3$1 implements Runnable {
    private static int loopIndexAlt = 1;
    private static int loopIndex = 0;
    final /* synthetic */ ConsumableManager$3 outer;

    ConsumableManager$3$1(ConsumableManager$3 consumableManager$3) {
        this.outer = consumableManager$3;
    }

    @Override
    public void run() {
        int i = loopIndex + 39;
        loopIndexAlt = i % 128;
        if (i % 2 == 0) {
        }
        this.outer.outer.querySkuDetails(this.outer.val$skus, this.outer.val$listener);
        int i1 = loopIndexAlt + 91;
        loopIndex = i1 % 128;
        if (i1 % 2 != 0) {
        }
    }
}
