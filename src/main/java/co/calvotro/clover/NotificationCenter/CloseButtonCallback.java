/*
 * Dismisses the dialog its button belongs to and does nothing else. The stored fragment reference
 * is never read by the click handler.
 */
package co.calvotro.clover.NotificationCenter;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CloseButtonCallback implements MaterialDialog.SingleButtonCallback {
    final NotificationCenterFragment fragment;

    CloseButtonCallback(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
