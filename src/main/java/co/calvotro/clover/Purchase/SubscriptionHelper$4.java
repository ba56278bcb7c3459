/*
 * Callback for the subscribe request that keeps the helper, bank item and purchase for the result
 * handlers.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

class SubscriptionHelper$4 implements ApiAskCallback {
    final SubscriptionHelper helper;
    final BankItem item;
    final Purchase purchase;

    SubscriptionHelper$4(SubscriptionHelper helper, BankItem item, Purchase purchase) {
        this.helper = helper;
        this.item = item;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String body) {
        // Cleared before the body is handled, so a retry or a later subscribe started from
        // SubscriptionHelper$4$1 is not rejected by the guard in subscribe.
        this.helper.subscribing = false;

        // Handle the subscription response data
        ApiResponse.handleVoidResponse(this.helper.context, body, new SubscriptionHelper$4$1(this));
    }
}
