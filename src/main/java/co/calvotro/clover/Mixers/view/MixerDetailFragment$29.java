/*
 * Button callback for a MaterialDialog that closes the dialog and opens
 * MoreProfileEditManagePhotosActivity.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import androidx.annotation.NonNull;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotosActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MixerDetailFragment$29 implements MaterialDialog.SingleButtonCallback {
    final MixerDetailFragment fragment;

    MixerDetailFragment$29(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        // The dialog is dismissed explicitly before the new activity starts, and the start goes
        // through the fragment rather than its activity.
        materialDialog.dismiss();
        this.fragment.startActivity(new Intent(this.fragment.activity, MoreProfileEditManagePhotosActivity.class));
    }
}
