/*
 * Dialog button listener that dismisses the dialog, then opens ProfilePhotoActivity from the
 * profile screen and waits for its result under request code 501.
 */
package co.calvotro.clover.Profile.view;

import android.content.DialogInterface;
import android.content.Intent;

class PhotoRedirectListener implements DialogInterface.OnClickListener{
    final ProfileResponseCallback responseCallback;

    PhotoRedirectListener(ProfileResponseCallback callback){
        this.responseCallback=callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // FLAG_ACTIVITY_SINGLE_TOP stops a second copy from being created when that activity
        // already sits at the top of the task.
        Intent intent=(new Intent(ProfileActivity.access$3800(this.responseCallback.loadCallback.activity),ProfilePhotoActivity.class)).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.responseCallback.loadCallback.activity.startActivityForResult(intent,501);
    }
}
