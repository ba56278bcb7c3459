/*
 * Click handler that resets the comments recycler view's state before calling access$11200 on the
 * owning fragment; the clicked view is not used.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class MixerDetailFragment$8 extends ClickListener {
    final MixerDetailFragment fragment;

    MixerDetailFragment$8(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClicked(View v) {
        this.fragment.commentsRecyclerView.resetState();
        MixerDetailFragment.access$11200(this.fragment);
    }
}
