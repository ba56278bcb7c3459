/*
 * Button listener for the message dialog shown after a bank-list error: it dismisses the dialog
 * and then closes the subscription activity through the activity's context accessor.
 */
package co.calvotro.clover.Purchase.view;

import android.content.DialogInterface;

import co.calvotro.clover.Utilities.Utilities;

class SubscriptionActivity$4$1$1 implements DialogInterface.OnClickListener {
    final /* synthetic */ SubscriptionActivity$4$1 this$2;

    SubscriptionActivity$4$1$1(SubscriptionActivity$4$1 subscriptionActivity$4$1) {
        this.this$2 = subscriptionActivity$4$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Utilities.closeActivity(SubscriptionActivity.activityContextOf(this.this$2.this$1.activity));
    }
}
