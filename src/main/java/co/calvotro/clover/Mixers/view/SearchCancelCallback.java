/*
 * Called through MixerSearchHandler, it clears the join button's text and shows its spinner on the
 * handler's activity, putting the button into a busy state.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.BaseCallback;

class SearchCancelCallback implements BaseCallback {
   final MixerSearchHandler handler;

   SearchCancelCallback(MixerSearchHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onCallback() {
      this.handler.activity.mixerButtonText.setText("");
      this.handler.activity.mixerButtonProgress.setVisibility(View.VISIBLE);
   }
}
