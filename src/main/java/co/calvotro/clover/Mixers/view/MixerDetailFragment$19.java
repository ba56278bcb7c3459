/*
 * Retry click handler: it hides the retry view, stops any pull-to-refresh spinner and asks the
 * owner to load the mixer again through loadMixer.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class MixerDetailFragment$19 extends ClickListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$19(MixerDetailFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.retryView.setVisibility(View.GONE);
        this.owner.pullRefreshLayout.setRefreshing(false);
        this.owner.loadMixer();
    }
}
