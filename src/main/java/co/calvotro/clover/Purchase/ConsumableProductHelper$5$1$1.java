/*
 * A Runnable that applies a boost purchase when run. It reaches the helper, boost item and
 * purchase through two enclosing objects and passes them to
 * ConsumableProductHelper.applyBoostPurchase.
 */
package co.calvotro.clover.Purchase;

class ConsumableProductHelper$5$1$1 implements Runnable {
    // Counters that only feed the parity checks below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    final ConsumableProductHelper$5$1 outer;

    ConsumableProductHelper$5$1$1(ConsumableProductHelper$5$1 consumableProductHelper$5$1) {
        this.outer = consumableProductHelper$5$1;
    }

    @Override
    public void run() {
        int i = primaryCounter + 9;
        secondaryCounter = i % 128;
        // The values are read through outer.outer when run executes, not when the Runnable is
        // created.
        ConsumableProductHelper.applyBoostPurchase(this.outer.outer.helper, this.outer.outer.boostItem, this.outer.outer.purchase);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
