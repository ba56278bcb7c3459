/*
 * Calls the fragment's onSettingsDismissed handler each time the dialog it is registered on is
 * dismissed, whatever caused the dismissal.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnDismissListener {
    final NotificationCenterFragment fragment;

    SettingsDismissListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NotificationCenterFragment.onSettingsDismissed(fragment);
    }
}
