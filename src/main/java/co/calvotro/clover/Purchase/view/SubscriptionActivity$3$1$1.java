/*
 * Delayed retry step for the settings request: it clears the activity's request-done flag and asks
 * the activity to fetch settings again.
 */
package co.calvotro.clover.Purchase.view;

class SubscriptionActivity$3$1$1 implements Runnable {
    final /* synthetic */ SubscriptionActivity$3$1 this$2;

    SubscriptionActivity$3$1$1(SubscriptionActivity$3$1 subscriptionActivity$3$1) {
        this.this$2 = subscriptionActivity$3$1;
    }

    @Override
    public void run() {
        SubscriptionActivity.setRequestDone(this.this$2.this$1.activity, false);
        SubscriptionActivity.fetchSettingsFor(this.this$2.this$1.activity);
    }
}
