/*
 * Answers the product details query made by BoostPackActivity$6. On success it starts the purchase
 * flow through access$4200 for the stored productId; on error it calls access$7500 with false,
 * then reports the code and message through access$7800.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.Purchase.ConsumableManager;

class BoostPackActivity$6$1 implements ConsumableManager.BillingResponseListener {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    /**
     * The id that was queried, kept so that the purchase launched later is for the same product.
     */
    final String productId;
    final BoostPackActivity$6 this$0;

    BoostPackActivity$6$1(BoostPackActivity$6 this$1, String str) {
        this.this$0 = this$1;
        this.productId = str;
    }

    @Override
    public void onResponseSuccess() {
        evenCounter = (oddCounter + 109) % 128;
        BoostPackActivity.access$4200(this$0.activity).launchPurchaseFlow(this$0.activity, productId);
        oddCounter = (evenCounter + 99) % 128;
    }

    @Override
    public void onResponseError(int i, String str) {
        evenCounter = (oddCounter + 109) % 128;
        BoostPackActivity.access$7500(this$0.activity, false);
        BoostPackActivity.access$7800(this$0.activity, i, str);
    }
}
