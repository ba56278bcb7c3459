/*
 * Click handler that resets the comments recycler view's state before calling access$13100 on the
 * owning fragment; the clicked view is not used.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class MixerDetailFragment$6 extends ClickListener {
    final MixerDetailFragment fragment;

    MixerDetailFragment$6(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClicked(View v) {
        this.fragment.commentsRecyclerView.resetState();
        MixerDetailFragment.access$13100(this.fragment);
    }
}
