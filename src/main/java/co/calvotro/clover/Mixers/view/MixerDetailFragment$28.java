/*
 * Button callback for a MaterialDialog that, on click, passes the fragment's activity to
 * Utilities.handleDialogConfirm; the dialog and the pressed action are not examined.
 */
package co.calvotro.clover.Mixers.view;

import androidx.annotation.NonNull;

import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MixerDetailFragment$28 implements MaterialDialog.SingleButtonCallback {
    final MixerDetailFragment fragment;

    MixerDetailFragment$28(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        Utilities.handleDialogConfirm(this.fragment.activity);
    }
}
