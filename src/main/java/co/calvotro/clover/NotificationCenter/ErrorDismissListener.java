/*
 * Runs the fragment's onErrorDismissed handler whenever the dialog it is registered on is
 * dismissed, whatever caused the dismissal.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnDismissListener {
    final NotificationCenterFragment fragment;

    ErrorDismissListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NotificationCenterFragment.onErrorDismissed(fragment);
    }
}
