/*
 * Stops any running fling of the comment list, then hands control to the activity's back handling.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class BackClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    BackClickListener(MixerDetailActivity activity) {
        this.activity = activity;
    }

   @Override
   public void onClicked(View v) {
      this.activity.recyclerView.stopScroll();
      this.activity.handleBack();
   }
}
