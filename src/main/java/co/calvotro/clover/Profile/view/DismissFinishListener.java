/*
 * When a dialog is dismissed, returns RESULT_OK to the caller with the activity's own launching
 * intent as data and closes the crop screen.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener {
    final ProfilePhotoCropActivity activity;

    DismissFinishListener(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog) {
        this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
        this.activity.finish();
    }
}
