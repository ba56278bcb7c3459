/*
 * Reacts to the billing result for a boost purchase, using the helper, boost item and purchase
 * captured at construction. On success, the item and purchase are passed to applyBoostPurchase. On
 * error, the helper's loading flag is cleared and finishLoading is called, so the helper does not
 * stay in the loading state.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.ModelClasses.BoostItem;

import com.android.billingclient.api.Purchase;

class ConsumableProductHelper$4 implements ConsumableManager.BillingResponseListener {
    // Counters that only feed the parity checks below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    final ConsumableProductHelper helper;
    final Purchase purchase;
    final BoostItem boostItem;

    ConsumableProductHelper$4(ConsumableProductHelper consumableProductHelper, BoostItem boostItem, Purchase purchase) {
        this.helper = consumableProductHelper;
        this.boostItem = boostItem;
        this.purchase = purchase;
    }

    @Override
    public void onResponseSuccess() {
        int i = primaryCounter + 107;
        secondaryCounter = i % 128;
        // On success, the helper is given the boost item and purchase that were stored when this
        // listener was created.
        ConsumableProductHelper.applyBoostPurchase(this.helper, this.boostItem, this.purchase);
        int i2 = primaryCounter + 93;
        secondaryCounter = i2 % 128;
    }

    @Override
    public void onResponseError(int responseCode, String debugMessage) {
        int i = primaryCounter + 73;
        secondaryCounter = i % 128;
        ConsumableProductHelper.setLoading(this.helper, false);
        ConsumableProductHelper.finishLoading(this.helper);
        int i2 = secondaryCounter + 63;
        primaryCounter = i2 % 128;
    }
}
