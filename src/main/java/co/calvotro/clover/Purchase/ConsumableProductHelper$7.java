/*
 * Receives the server reply for a purchase. It first resets helper state through access$7100, then
 * lets ApiResponse.handleVoidResponse route the reply to a $7$1 callback.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

class ConsumableProductHelper$7 implements ApiAskCallback {
    final ConsumableProductHelper helper;
    final Purchase purchase;

    ConsumableProductHelper$7(ConsumableProductHelper helper, Purchase purchase) {
        this.helper = helper;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String response) {
        // This runs before the reply is parsed, so the reset happens whether the reply ends in
        // success or error.
        ConsumableProductHelper.access$7100(this.helper, false);
        ApiResponse.handleVoidResponse(ConsumableProductHelper.access$7000(this.helper), response, new ConsumableProductHelper$7$1(this));
    }
}
