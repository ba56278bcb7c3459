/*
 * Receives the raw server reply to a purchase request, clears the activity's purchasing flag, and
 * passes the text to ApiResponse.handle with a SubscriptionActivity$8$1. That callback reads the
 * activity, item and purchase from this object's final fields.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.ModelClasses.BankItem;

import com.android.billingclient.api.Purchase;

class SubscriptionActivityPurchaseCallback implements ApiCallback {
    final SubscriptionActivity activity;
    final BankItem val$item;
    final Purchase val$purchase;

    SubscriptionActivityPurchaseCallback(SubscriptionActivity activity, BankItem bankItem, Purchase purchase) {
        this.activity = activity;
        this.val$item = bankItem;
        this.val$purchase = purchase;
    }

    @Override // co.calvotro.clover.MS.Network.ApiCallback
    public void onResponse(String str) {
        // The flag is cleared before parsing, so it is off whichever callback then runs.
        SubscriptionActivity.setPurchasing(this.activity, false);
        ApiResponse.handle(SubscriptionActivity.contextFor(this.activity), str, new SubscriptionActivity$8$1(this));
    }
}
