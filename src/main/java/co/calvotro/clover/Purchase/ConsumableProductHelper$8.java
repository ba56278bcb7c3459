/*
 * Billing listener for one purchase, shaped like $6, but success passes the purchase to
 * access$8200. On error it passes false to access$6800 and calls access$7700.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.Purchase;

class ConsumableProductHelper$8 implements ConsumableManager.BillingResponseListener {
    final ConsumableProductHelper helper;
    final Purchase purchase;

    ConsumableProductHelper$8(ConsumableProductHelper helper, Purchase purchase) {
        this.helper = helper;
        this.purchase = purchase;
    }

    @Override
    public void onResponseSuccess() {
        ConsumableProductHelper.access$8200(this.helper, this.purchase);
    }

    @Override
    public void onResponseError(int code, String message) {
        ConsumableProductHelper.access$6800(this.helper, false);
        ConsumableProductHelper.access$7700(this.helper);
    }
}
