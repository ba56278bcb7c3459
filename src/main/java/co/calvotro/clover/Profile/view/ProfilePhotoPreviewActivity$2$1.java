/*
 * Dialog click handler used by the image-load listener: it dismisses the dialog, then finishes the
 * activity held by that listener, which closes the preview screen.
 */
package co.calvotro.clover.Profile.view;

import android.content.DialogInterface;

class ProfilePhotoPreviewActivity$2$1 implements DialogInterface.OnClickListener {
    final ProfilePhotoPreviewActivity$2 listener;

    ProfilePhotoPreviewActivity$2$1(ProfilePhotoPreviewActivity$2 profilePhotoPreviewActivity$2) {
        this.listener = profilePhotoPreviewActivity$2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.listener.activity.finish();
    }
}
