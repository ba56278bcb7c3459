/*
 * Calls the fragment's onSettingsDismissed handler when the dialog button is pressed. This class
 * does not dismiss the dialog itself, and SettingsDismissListener calls the same handler on
 * dismissal.
 */
package co.calvotro.clover.NotificationCenter;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SettingsDismissButtonCallback implements MaterialDialog.SingleButtonCallback {
    final NotificationCenterFragment fragment;

    SettingsDismissButtonCallback(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        NotificationCenterFragment.onSettingsDismissed(fragment);
    }
}
