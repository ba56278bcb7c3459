/*
 * Handles a dialog click: it dismisses the dialog, then opens the Play Store through
 * BaseActivity.openPlayStore for the activity given to the constructor.
 */
package co.calvotro.clover.Activity;

import android.content.DialogInterface;

class LoginPromptClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    LoginPromptClickListener(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseActivity.openPlayStore(activity);
    }
}
