/*
 * Runnable that resubmits the purchase, passing the activity, item and purchase held by the
 * enclosing callbacks back to submitPurchaseFor.
 */
package co.calvotro.clover.Purchase.view;

class SubscriptionActivity$8$1$1 implements Runnable {
    final /* synthetic */ SubscriptionActivity$8$1 this$2;

    SubscriptionActivity$8$1$1(SubscriptionActivity$8$1 subscriptionActivity$8$1) {
        this.this$2 = subscriptionActivity$8$1;
    }

    @Override
    public void run() {
        SubscriptionActivity.submitPurchaseFor(this.this$2.this$0.activity, this.this$2.this$0.val$item, this.this$2.this$0.val$purchase);
    }
}
