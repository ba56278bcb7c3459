/*
 * Pull-to-refresh handler for the comment list. When the first page is loaded, or the list is
 * empty, and the top row is fully visible, it clears the adapter's highlight and deferred-action
 * flags and reloads comments. When a later page is loaded, it calls access$7800 with the first
 * comment's pointer instead. On the first page but not at the top, it does nothing.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.ModelClasses.MixerPost;

class MixerDetailFragment$15 implements CloverPullRefreshLayout.CloverOnRefreshListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$15(MixerDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, so an
        // empty list also passes the <= 0 test.
        if ((this.owner.isFirstPage || this.owner.comments.isEmpty()) && this.owner.layoutManager.findFirstCompletelyVisibleItemPosition() <= 0) {
            this.owner.isRefreshing = true;
            this.owner.isPendingUpdate = true;
            this.owner.commentAdapter.showHighlight = false;
            this.owner.commentAdapter.hasPendingAction = false;
            this.owner.commentAdapter.isRepositioning = false;
            this.owner.loadComments();
        } else if (!this.owner.isFirstPage) {
            // The first comment's pointer goes in the second argument with null in the first. This
            // mirrors the paging-down call in the scroll listener, which fills the first argument.
            MixerDetailFragment.access$7800(this.owner, null, ((MixerPost) this.owner.comments.get(0)).getPointer());
        }
    }
}
