/*
 * Dialog button listener for the purchase flow: a tap dismisses the dialog and then closes the
 * subscription activity through the context returned by callerContextOf.
 */
package co.calvotro.clover.Purchase.view;

import android.content.DialogInterface;

import co.calvotro.clover.Utilities.Utilities;

class SubscriptionActivity$8$1$2 implements DialogInterface.OnClickListener {
    final /* synthetic */ SubscriptionActivity$8$1 this$2;

    SubscriptionActivity$8$1$2(SubscriptionActivity$8$1 subscriptionActivity$8$1) {
        this.this$2 = subscriptionActivity$8$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Utilities.closeActivity(SubscriptionActivity.callerContextOf(this.this$2.this$0.activity));
    }
}
