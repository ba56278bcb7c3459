/*
 * Stops any running list scroll, then applies filter 0 through the activity's setFilter.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class SetFilterClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    SetFilterClickListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClicked(View v) {
        activity.recyclerView.stopScroll();
        activity.setFilter(0);
    }
}
