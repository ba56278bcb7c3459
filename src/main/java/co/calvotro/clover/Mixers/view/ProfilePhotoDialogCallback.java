/*
 * Closes the dialog on a button press and opens ProfilePhotoActivity for a result under request
 * code 504, so the result returns to the activity's onActivityResult with that code.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import androidx.annotation.NonNull;

import co.calvotro.clover.Profile.view.ProfilePhotoActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ProfilePhotoDialogCallback implements MaterialDialog.SingleButtonCallback {
   final MixerDetailActivity activity;

   ProfilePhotoDialogCallback(MixerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
      // The dialog is dismissed before the new screen starts, whichever button was pressed, since
      // which is not checked.
      dialog.dismiss();
      Intent profilePhotoIntent = new Intent(this.activity, ProfilePhotoActivity.class);
      // An instance of the photo screen already on top is reused instead of stacked.
      profilePhotoIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.activity.startActivityForResult(profilePhotoIntent, 504);
   }
}
