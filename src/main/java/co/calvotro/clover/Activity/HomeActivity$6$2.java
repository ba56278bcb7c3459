/*
 * Handles the dialog's other button by only dismissing it, leaving the stream, trackers and
 * preferences untouched.
 */
package co.calvotro.clover.Activity;

import android.content.DialogInterface;

class HomeActivity$6$2 implements DialogInterface.OnClickListener { final HomeActivity$6 outer;


    HomeActivity$6$2(HomeActivity$6 parent) {
        this.outer = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
