/*
 * Waits for a billing response about one purchase of one BoostItem. Success passes the item and
 * purchase to access$8100. An error calls access$6500 and access$7500 with false before reporting
 * the code and message through access$7800.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Purchase.ConsumableManager;

import com.android.billingclient.api.Purchase;

class BoostPackActivity$8 implements ConsumableManager.BillingResponseListener {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    /**
     * purchase and item are held from construction, so the success callback hands on the same pair
     * this listener was made for.
     */
    final Purchase purchase;
    final BoostItem item;
    final BoostPackActivity activity;

    BoostPackActivity$8(BoostPackActivity this$0, BoostItem boostItem, Purchase purchase) {
        this.activity = this$0;
        this.item = boostItem;
        this.purchase = purchase;
    }

    @Override
    public void onResponseSuccess() {
        evenCounter = (oddCounter + 93) % 128;
        BoostPackActivity.access$8100(activity, item, purchase);
        evenCounter = (oddCounter + 79) % 128;
    }

    @Override
    public void onResponseError(int i, String str) {
        oddCounter = (evenCounter + 57) % 128;
        BoostPackActivity.access$6500(activity, false);
        BoostPackActivity.access$7500(activity, false);
        BoostPackActivity.access$7800(activity, i, str);
        evenCounter = (oddCounter + 15) % 128;
    }
}
