/*
 * Receives the raw reply to the purchase confirmation request and has
 * ApiResponse.handleVoidResponse parse it. The result is reported to a BoostPackActivity$9$1 that
 * shares this object's activity, item and purchase.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

class BoostPackActivity$9 implements ApiAskCallback {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    final BoostPackActivity activity;
    /**
     * item and purchase are kept here so that the retry Runnable can reach them through
     * this$1.this$0.
     */
    final BoostItem item;
    final Purchase purchase;

    BoostPackActivity$9(BoostPackActivity this$0, BoostItem boostItem, Purchase purchase) {
        this.activity = this$0;
        this.item = boostItem;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String str) {
        ApiResponse.handleVoidResponse(activity, str, new BoostPackActivity$9$1(this));
        oddCounter = (evenCounter + 45) % 128;
        if (oddCounter % 2 == 0) {
            int unreachable = 60 / 0;
        }
    }
}
