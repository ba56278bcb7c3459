/*
 * Comparator that sorts billing purchases so the ones with larger purchase times come first, used
 * to order the purchase history before a matching subscription is searched.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.Purchase;

import java.util.Comparator;

class SubscriptionHelper$1$1$1 implements Comparator {
    final SubscriptionHelper$1$1 outer;

    SubscriptionHelper$1$1$1(SubscriptionHelper$1$1 outer) {
        this.outer = outer;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return this.comparePurchaseTime((Purchase)o1, (Purchase)o2);
    }

    // Orders purchases by purchase time, newest first
    public int comparePurchaseTime(Purchase p1, Purchase p2) {
        // Example: times 100 and 200 give 1, which puts the purchase at 200 ahead; equal times
        // give 0, so Collections.sort, being stable, keeps their existing order.
        if (p2.getPurchaseTime()
                > p1.getPurchaseTime())
            return 1;
        else if (p2.getPurchaseTime()
                < p1.getPurchaseTime())
            return -1;
        return 0;
    }
}
