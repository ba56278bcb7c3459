/*
 * Tapping retry hides the retry layout, stops any refresh spinner and calls loadMixer again.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class RetryClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    RetryClickListener(MixerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View v) {
        activity.tapRetryLayout.setVisibility(View.GONE);
        activity.pullRefreshLayout.setRefreshing(false);
        activity.loadMixer();
    }
}
