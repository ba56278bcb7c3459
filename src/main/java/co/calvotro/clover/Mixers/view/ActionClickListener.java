/*
 * Handles a delayed click by stopping any scroll of the activity's comment list, then handing
 * control to MixerDetailActivity.access$12400.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class ActionClickListener extends ClickListener {
   final MixerDetailActivity activity;

   ActionClickListener(MixerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDelayClick(View v) {
      this.activity.recyclerView.stopScroll();
      MixerDetailActivity.access$12400(this.activity);
   }
}
