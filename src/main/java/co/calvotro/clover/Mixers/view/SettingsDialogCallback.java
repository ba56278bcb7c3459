/*
 * Any button press on this dialog opens the app's system settings screen through
 * Utilities.openAppSettings; the button pressed is not checked and the dialog is not dismissed
 * here.
 */
package co.calvotro.clover.Mixers.view;

import androidx.annotation.NonNull;

import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SettingsDialogCallback implements MaterialDialog.SingleButtonCallback {
   final MixerDetailActivity activity;

   SettingsDialogCallback(MixerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
      Utilities.openAppSettings(this.activity);
   }
}
