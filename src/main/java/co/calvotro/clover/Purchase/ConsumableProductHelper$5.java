/*
 * Carries the helper, boost item and purchase to the point where the server reply arrives.
 * onResponse gives the raw reply to ApiResponse.handleVoidResponse, together with a $5$1 that
 * reads these three fields.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

class ConsumableProductHelper$5 implements ApiAskCallback {
    final ConsumableProductHelper helper;
    final BoostItem item;
    final Purchase purchase;

    ConsumableProductHelper$5(ConsumableProductHelper helper, BoostItem item, Purchase purchase) {
        this.helper = helper;
        this.item = item;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.handleVoidResponse(ConsumableProductHelper.access$7000(this.helper), response, new ConsumableProductHelper$5$1(this));
    }
}
