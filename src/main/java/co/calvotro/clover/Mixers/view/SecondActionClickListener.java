/*
 * Handles a delayed click by stopping any scroll of the activity's comment list, then handing
 * control to MixerDetailActivity.access$8700.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class SecondActionClickListener extends ClickListener {
   final MixerDetailActivity activity;

   SecondActionClickListener(MixerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDelayClick(View v) {
      this.activity.recyclerView.stopScroll();
      MixerDetailActivity.access$8700(this.activity);
   }
}
