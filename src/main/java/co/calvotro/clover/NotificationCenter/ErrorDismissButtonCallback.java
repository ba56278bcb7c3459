/*
 * Forwards a dialog button press to the fragment's onErrorDismissed handler without dismissing the
 * dialog itself. ErrorDismissListener calls the same handler when a dialog is dismissed.
 */
package co.calvotro.clover.NotificationCenter;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ErrorDismissButtonCallback implements MaterialDialog.SingleButtonCallback {
    final NotificationCenterFragment fragment;

    ErrorDismissButtonCallback(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        NotificationCenterFragment.onErrorDismissed(fragment);
    }
}
