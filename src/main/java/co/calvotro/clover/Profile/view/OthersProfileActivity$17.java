/*
 * Handles a click on a control tied to the viewed profile. It passes that profile user's id to one
 * activity helper, calls a second helper, and then dismisses the shared global dialog, in that
 * order.
 */
package co.calvotro.clover.Profile.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.customviews.GlobalDialogs;

class OthersProfileActivity$17 extends ClickListener {
    final OthersProfileActivity activity;

    OthersProfileActivity$17(OthersProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view) {
        OthersProfileActivity current = this.activity;
        // The user id is read through getProfileUser at click time, so it reflects whichever
        // profile the activity currently holds.
        OthersProfileActivity.access$4300(current,
                OthersProfileActivity.getProfileUser(current).getUserId());
        OthersProfileActivity.access$4000(this.activity);
        // The dialog is dismissed last, after both activity helpers have returned.
        GlobalDialogs.getInstance().dismiss();
    }
}
