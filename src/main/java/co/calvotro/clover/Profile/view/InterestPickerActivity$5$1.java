/*
 * Closes the confirmation dialog when its negative button is tapped and does nothing else, so no
 * selected interest is removed.
 */
package co.calvotro.clover.Profile.view;

import android.content.DialogInterface;

class InterestPickerActivity$5$1 implements DialogInterface.OnClickListener {
    final InterestPickerActivity$5 this$1;

    InterestPickerActivity$5$1(InterestPickerActivity$5 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
