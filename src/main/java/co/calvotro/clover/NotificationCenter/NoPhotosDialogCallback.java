package co.calvotro.clover.NotificationCenter;

import android.content.Intent;
import androidx.annotation.NonNull;

import co.calvotro.clover.Profile.view.ProfilePhotoActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NoPhotosDialogCallback implements MaterialDialog.SingleButtonCallback {
    final BoostInfoResponseCallback responseCallback;

    NoPhotosDialogCallback(BoostInfoResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The dialog is dismissed before the activity starts.
        dialog.dismiss();
        // Request code 504 must match what the fragment checks in onActivityResult.
        this.responseCallback.askCallback.fragment.startActivityForResult(new Intent(this.responseCallback.askCallback.fragment.context, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 504);
    }
}
