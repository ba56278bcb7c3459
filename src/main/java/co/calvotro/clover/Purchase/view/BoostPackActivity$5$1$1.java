/*
 * Orders boost items by price. compare casts both arguments to BoostItem and delegates to
 * comparePrices, which compares item1's price with item2's, so a cheaper first item yields a
 * negative value and equal prices yield 0.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.ModelClasses.BoostItem;

import java.util.Comparator;

/**
 * Comparator that orders boost items by price.
 */
class BoostPackActivity$5$1$1 implements Comparator {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity$5$1 parent;

    BoostPackActivity$5$1$1(BoostPackActivity$5$1 parent) {
        this.parent = parent;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        nextStep = (stepIndex + 11) % 128;
        int i = nextStep % 2;
        // An argument that is not a BoostItem makes the cast throw ClassCastException.
        int result = comparePrices((BoostItem) obj1, (BoostItem) obj2);
        // stepIndex is even after comparePrices (86 on the first call), so (86 + 43) % 128 = 1,
        // odd, and the check below is skipped.
        BoostPackActivity$5$1$1.nextStep = (BoostPackActivity$5$1$1.stepIndex + 43) % 128;
        if (BoostPackActivity$5$1$1.nextStep % 2 == 0) {
            int i2 = ((Object[]) null).length; // throws NullPointerException
        }
        return result;
    }

    /**
     * Compares two boost items based on their price value.
     */
    public int comparePrices(BoostItem item1, BoostItem item2) {
        // On the first call nextStep is 11, so (11 + 65) % 128 = 76, even, and the first branch
        // produces the result.
        BoostPackActivity$5$1$1.stepIndex = (BoostPackActivity$5$1$1.nextStep + 65) % 128;
        int result;
        if (BoostPackActivity$5$1$1.stepIndex % 2 == 0) {
            result = item1.getPrice().compareTo(item2.getPrice());
        } else {
            result = item1.getPrice().compareTo(item2.getPrice());
            ((BoostPackActivity$5$1$1) null).hashCode(); // throws NullPointerException
        }
        BoostPackActivity$5$1$1.stepIndex = (BoostPackActivity$5$1$1.nextStep + 75) % 128;
        boolean z = BoostPackActivity$5$1$1.stepIndex % 2 != 0;
        return result;
    }
}
