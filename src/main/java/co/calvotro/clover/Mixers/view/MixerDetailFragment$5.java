/*
 * Click handler that first resets the comments recycler view's state, then calls returnToMixers on
 * the owning fragment.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class MixerDetailFragment$5 extends ClickListener {
    final MixerDetailFragment fragment;

    MixerDetailFragment$5(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClicked(View v) {
        this.fragment.commentsRecyclerView.resetState();
        this.fragment.returnToMixers();
    }
}
