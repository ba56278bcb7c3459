/*
 * Starts a purchase-history check once billing setup completes, then routes the newest matching
 * purchase to one of three handlers on the helper. A successful setup queries purchase history
 * through a listener that keeps a back-reference to this object, and through it reaches the shared
 * helper. The history is sorted newest first by purchase time, and only the first purchase whose
 * first product id contains one of three decoded substrings is handed on. A null list, a list with
 * no match, a setup error or a history error clears the helper's loading flag and calls
 * finishLoading instead.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import cipher.PairCipher;

class ConsumableProductHelper$1 implements ConsumableManager.BillingSetupListener {
    // Counters that only feed the parity checks below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    /**
     * The helper whose manager, loading flag and purchase handlers every callback in this file
     * works through.
     */
    final ConsumableProductHelper helper;

    ConsumableProductHelper$1(ConsumableProductHelper consumableProductHelper) {
        this.helper = consumableProductHelper;
    }

    @Override
    public void onSetupFinished() {
        // The history listener is given this object so that its results can reach the same helper
        // later.
        ConsumableProductHelper.getManager(this.helper).queryPurchaseHistory(new PurchaseHistoryListener(this));
        int i = primaryCounter + 13;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int quotient = 7 / 0;
        }
    }

    @Override
    public void onSetupError(int responseCode, String message) {
        int i = secondaryCounter + 5;
        primaryCounter = i % 128;
        // No history is queried after a setup failure, so the loading flag is cleared and
        // finishLoading is called here directly, in that order.
        ConsumableProductHelper.setLoading(this.helper, false);
        ConsumableProductHelper.finishLoading(this.helper);
        int i2 = secondaryCounter + 81;
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Receives the history queried in onSetupFinished and works through the purchases newest
     * first.
     */
    static class PurchaseHistoryListener implements ConsumableManager.BillingHistoryListener {
        // Counters that only feed the parity checks below.
        private static int secondaryCounter = 0;
        private static int primaryCounter = 1;
        /**
         * These four keys, together with cipherKey1 to cipherKey3 below, are passed to
         * PairCipher.decrypt for every pair, so changing any of them changes every string that
         * decode returns.
         */
        private static char cipherKey0 = '\u01fe';
        private static char cipherKey3 = '\u96c9';
        private static char cipherKey1 = '\uf02e';
        private static char cipherKey2 = '\u38ef';
        final ConsumableProductHelper$1 setupListener;

        PurchaseHistoryListener(ConsumableProductHelper$1 consumableProductHelper$1) {
            this.setupListener = consumableProductHelper$1;
        }

        @Override
        public void onHistoryReceived(List<Purchase> list) {
            // A null list skips the search and goes straight to the loading reset at the end of
            // the method.
            if (list != null) {
                // Newest purchase first
                Collections.sort(list, new PurchaseTimeComparator(this));
                // Because the list is already sorted, the first purchase that matches any check is
                // the newest one, and only that purchase is handled.
                Iterator<Purchase> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = iterator.next();
                    // Only the first product of each purchase is tested, so each purchase must
                    // have at least one product. The three checks run in a fixed order, so a
                    // product id that contains more than one of the substrings goes to the first
                    // check that matches.
                    if (purchase.getProducts().get(0).contains(decode(new char[]{}).intern())) {
                        decode(new char[]{}).intern();
                        LogHelper.debug();
                        decode(new char[]{}).intern();
                        purchase.getOrderId();
                        LogHelper.debug();
                        // The matched purchase goes to the first of the three helper routines.
                        ConsumableProductHelper.access$7400(this.setupListener.helper, purchase);
                        int i = primaryCounter + 23;
                        secondaryCounter = i % 128;
                        if (i % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        // Returning here skips the loading reset at the end of the method, and it
                        // also stops the search after a single purchase.
                        return;
                    }
                    if (purchase.getProducts().get(0).contains(decode(new char[]{}).intern())) {
                        decode(new char[]{}).intern();
                        LogHelper.debug();
                        decode(new char[]{}).intern();
                        purchase.getOrderId();
                        LogHelper.debug();
                        // The second substring sends the purchase to the second helper routine.
                        ConsumableProductHelper.access$7500(this.setupListener.helper, purchase);
                        return;
                    }
                    if (purchase.getProducts().get(0).contains(decode(new char[]{}).intern())) {
                        int i = secondaryCounter + 93;
                        primaryCounter = i % 128;
                        decode(new char[]{}).intern();
                        LogHelper.debug();
                        decode(new char[]{}).intern();
                        purchase.getOrderId();
                        LogHelper.debug();
                        // The third substring sends the purchase to the third helper routine.
                        ConsumableProductHelper.access$7600(this.setupListener.helper, purchase);
                        return;
                    }
                }
            }
            // This is reached for a null list, an empty list, or a list in which no purchase
            // matched.
            ConsumableProductHelper.setLoading(this.setupListener.helper, false);
            ConsumableProductHelper.finishLoading(this.setupListener.helper);
        }

        @Override
        public void onHistoryError(int responseCode) {
            int i = primaryCounter + 41;
            secondaryCounter = i % 128;
            // A failed history query leaves the helper in the same state as a setup failure:
            // loading is off and finishLoading has been called.
            ConsumableProductHelper.setLoading(this.setupListener.helper, false);
            ConsumableProductHelper.finishLoading(this.setupListener.helper);
            int i2 = secondaryCounter + 47;
            primaryCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int quotient = 84 / 0;
            }
        }

        // Decodes the characters pairwise; the first decoded char holds the length.
        private static String decode(char[] encoded) {
            // The output array has the same size as the input, but only the part counted by its
            // first char becomes the string.
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            int i = 0;
            // The input is read two chars at a time, so its length must be even; an odd length
            // makes encoded[i + 1] throw ArrayIndexOutOfBoundsException.
            while (i < encoded.length) {
                int i1 = secondaryCounter + 47;
                primaryCounter = i1 % 128;
                pair[0] = encoded[i];
                pair[1] = encoded[i + 1];
                PairCipher.decrypt(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
                decoded[i] = pair[0];
                decoded[i + 1] = pair[1];
                i += 2;
                int i2 = secondaryCounter + 41;
                primaryCounter = i2 % 128;
            }
            // For example, six input chars decode to six chars. If decoded[0] is 3, chars 1 to 3
            // form the result and the last two are unused. The length must not exceed
            // decoded.length - 1, or the String constructor throws.
            char length = decoded[0];
            return new String(decoded, 1, length);
        }

        /**
         * Orders purchases by descending purchase time for the Collections.sort call in
         * onHistoryReceived.
         */
        static class PurchaseTimeComparator implements Comparator {
            // Counters that only feed the parity checks below.
            private static int secondaryCounter = 0;
            private static int primaryCounter = 1;
            final PurchaseHistoryListener historyListener;

            PurchaseTimeComparator(PurchaseHistoryListener purchaseHistoryListener) {
                this.historyListener = purchaseHistoryListener;
            }

            @Override
            public int compare(Object o, Object o1) {
                int i = primaryCounter + 123;
                secondaryCounter = i % 128;
                // The comparator is raw, so anything in the list that is not a Purchase makes this
                // cast throw ClassCastException.
                int result = compareByPurchaseTime((Purchase) o, (Purchase) o1);
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                int i2 = secondaryCounter + 45;
                primaryCounter = i2 % 128;
                return result;
            }

            public int compareByPurchaseTime(Purchase first, Purchase second) {
                int i = primaryCounter + 9;
                secondaryCounter = i % 128;
                // Returning 1 when the second purchase is newer puts it first. For example, with
                // times 100 and 200, compare(100, 200) returns 1, so the purchase at 200 sorts
                // ahead of the one at 100.
                if (second.getPurchaseTime() > first.getPurchaseTime()) {
                    int i2 = secondaryCounter + 73;
                    primaryCounter = i2 % 128;
                    return 1;
                }
                if (second.getPurchaseTime() < first.getPurchaseTime()) {
                    int i2 = primaryCounter + 21;
                    secondaryCounter = i2 % 128;
                    int i3 = secondaryCounter + 73;
                    primaryCounter = i3 % 128;
                    if (i3 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return -1;
                }
                // Equal times compare as 0, and Collections.sort is stable, so purchases with the
                // same time keep their order from the history list.
                return 0;
            }
        }
    }
}
