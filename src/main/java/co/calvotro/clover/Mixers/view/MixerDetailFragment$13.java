/*
 * Click handler that drops the active comment filter. It sets commentFilter to 0, shows the filter
 * button again, hides the filter bar and blanks its label, then rebuilds the list without a
 * filter.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class MixerDetailFragment$13 extends ClickListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$13(MixerDetailFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.commentsRecyclerView.stopScroll();
        // Clear the active comment filter and reload
        MixerDetailFragment fragment = this.owner;
        fragment.commentFilter = 0;
        fragment.filterButton.setVisibility(View.VISIBLE);
        fragment.filterBar.setVisibility(View.GONE);
        fragment.filterLabel.setText("");
        fragment.commentFilter = 0;
        // The banner state is updated while commentFilter is already 0, and only then are comments
        // reloaded.
        fragment.updateBannerExpanded();
        fragment.loadComments();
    }
}
