/*
 * Dialog button callback that opens ProfileEditLocationActivity from the fragment's context when
 * pressed. The dialog and action arguments are ignored, so any button registered with this
 * callback leads to the same screen.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import androidx.annotation.NonNull;

import co.calvotro.clover.Profile.view.ProfileEditLocationActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MixerFragment$16$1 implements MaterialDialog.SingleButtonCallback {
   final MixerFragment$16 outer;

   MixerFragment$16$1(MixerFragment$16 outer) {
      this.outer = outer;
   }

   @Override
   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
      // An instance already on top is reused instead of a second being stacked.
      Intent intent = (new Intent(this.outer.fragment.context, ProfileEditLocationActivity.class)).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.outer.fragment.context.startActivity(intent);
   }
}
