/*
 * Dismisses the dialog when its button is pressed. The fragment it holds is kept but not read, so
 * no fragment state changes here.
 */
package co.calvotro.clover.NotificationCenter;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissButtonCallback implements MaterialDialog.SingleButtonCallback {
    final NotificationCenterFragment fragment;

    DismissButtonCallback(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
