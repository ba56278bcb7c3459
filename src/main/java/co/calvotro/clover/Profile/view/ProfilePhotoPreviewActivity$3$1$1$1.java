/*
 * Dialog click handler that dismisses the dialog, then follows its parent's loadRunnable and outer
 * references to finish the host activity.
 */
package co.calvotro.clover.Profile.view;

import android.content.DialogInterface;

class ProfilePhotoPreviewActivity$3$1$1$1 implements DialogInterface.OnClickListener {
    final ProfilePhotoPreviewActivity$3$1$1 parent;

    ProfilePhotoPreviewActivity$3$1$1$1(ProfilePhotoPreviewActivity$3$1$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.parent.loadRunnable.outer.hostActivity.finish();
    }
}
