package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

/**
 * Delegates to the activity's back handling.
 */
class BackClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    BackClickListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDelayClick(View view) {
        activity.handleBack();
    }
}
