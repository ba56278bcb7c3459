/*
 * Receives the purchase history after billing setup and sorts it newest first. It hands the first
 * purchase whose first product contains a fixed substring to requestBankItems. If no purchase
 * matches, the list is null, or loading fails, it clears the helper's setupStarted flag and
 * disconnects billing, so a later connectBilling call can start over.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

class SubscriptionHelper$1$1 implements SubscriptionManager.BillingHistoryListener {
    final SubscriptionHelper$1 outer;

    SubscriptionHelper$1$1(SubscriptionHelper$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onHistoryLoaded(List<Purchase> purchases) {
        if (purchases != null) {
            // Newest purchases first
            Collections.sort(purchases, new SubscriptionHelper$1$1$1(this));
            for (Purchase purchase : purchases) {
                // Only each purchase's first product is tested, and the loop stops at the first
                // hit, so only the newest matching purchase goes on to the bank item check.
                if (purchase.getProducts().get(0).contains(decode(new char[]{}).intern())) {
                    decode(new char[]{}).intern();
                    LogHelper.traceCaller();
                    decode(new char[]{}).intern();
                    purchase.getOrderId();
                    LogHelper.traceCaller();
                    // Returning here skips the reset below; setupStarted stays true while the
                    // server steps run.
                    SubscriptionHelper.requestBankItems(this.outer.outer, purchase);
                    return;
                }
            }
        }

        // No matching subscription, disable the billing service
        this.outer.outer.setupStarted = false;
        SubscriptionHelper.disconnectBilling(this.outer.outer);
    }

    @Override
    public void onHistoryError(int errorCode) {
        // Same reset as the no-match path, so a failed history query also leaves setupStarted
        // false for the next attempt.
        this.outer.outer.setupStarted = false;
        SubscriptionHelper.disconnectBilling(this.outer.outer);
    }

    private static long decodeKey = 2343839224616892262L;

    private static String decode(char[] subChars) {
        char dummyKey = subChars[0];
        char[] decodeChars = new char[subChars.length - 1];
        for (int index = 1; index < subChars.length; index++) {
            long mixed = subChars[index] ^ index * dummyKey;
            decodeChars[index - 1] = (char)(mixed ^ decodeKey);
        }
        return new String(decodeChars);
    }
}
