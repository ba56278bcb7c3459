/*
 * Scroll listener for the comment list. It finishes deferred adapter work once scrolling stops,
 * and it drives the scroll-up control and paging down. On idle it applies the adapter's pending
 * action, closes a finished repositioning, refreshes hasBanner and plays a pending highlight. When
 * a drag starts it clears the highlight and schedules a delayed check of the scroll-up control.
 * onScrolled hides that control at the very top of the first page, records scrolling during a
 * submit, and requests the next page at the bottom.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Mixers.MixerCommentAdapter;
import co.calvotro.clover.ModelClasses.MixerPost;

class MixerDetailFragment$16 extends RecyclerView.OnScrollListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$16(MixerDetailFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE and state 1, handled further down, is
        // SCROLL_STATE_DRAGGING. Settling is ignored.
        if (newState == 0) {
            if (this.owner.commentAdapter.hasPendingAction) {
                this.owner.commentAdapter.hasPendingAction = false;
                // Pending action 1 announces a removal at the head of the list, and pending action
                // 2 rebinds the list and jumps near the highlighted post. Any other value only
                // clears hasPendingAction.
                if (this.owner.commentAdapter.pendingAction == 1) {
                    this.owner.commentAdapter.isRepositioning = false;
                    // The removal of removedItemCount rows starting at position 0 is announced
                    // only here, once the list is idle.
                    this.owner.commentAdapter.notifyItemRangeRemoved(0, this.owner.commentAdapter.removedItemCount);
                    this.owner.commentAdapter.showHighlight = false;
                    MixerDetailFragment.access$13200(this.owner);
                    this.owner.setWindowCallback(true);
                    this.owner.setScrollUpVisible(true);
                } else if (this.owner.commentAdapter.pendingAction == 2) {
                    // oldCount guards both get() calls below, so with 0 or 1 comments the id
                    // comparisons that would go out of range are skipped.
                    int oldCount = this.owner.comments.size();
                    this.owner.commentAdapter.isRepositioning = true;
                    this.owner.commentAdapter.showHighlight = false;
                    // Setting the same adapter again throws away the current views and rebinds
                    // every row, after which the list jumps straight to row 1.
                    this.owner.commentsRecyclerView.setAdapter(this.owner.commentAdapter);
                    this.owner.commentsRecyclerView.scrollToPosition(1);
                    // A short smooth scroll then goes to whichever of the first two rows holds
                    // highlightedPost's id, checking row 1 before row 0. The suppressed-layout and
                    // layout-manager checks skip the scroll when the list cannot move.
                    if (oldCount > 1 && ((MixerPost) this.owner.comments.get(1)).getId().equals(this.owner.commentAdapter.highlightedPost.getId())) {
                        RecyclerView recyclerView = this.owner.commentsRecyclerView;
                        if (!recyclerView.isLayoutSuppressed() && recyclerView.getLayoutManager() != null) {
                            recyclerView.smoothScrollToPosition(1);
                        }
                    } else if (oldCount > 0 && ((MixerPost) this.owner.comments.get(0)).getId().equals(this.owner.commentAdapter.highlightedPost.getId())) {
                        RecyclerView recyclerView = this.owner.commentsRecyclerView;
                        if (!recyclerView.isLayoutSuppressed() && recyclerView.getLayoutManager() != null) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                    this.owner.setWindowCallback(true);
                }
            } else if (this.owner.commentAdapter.isRepositioning) {
                // A repositioning that ended with no pending action is closed here: the highlight
                // is cleared and pendingAction goes back to 0.
                this.owner.commentAdapter.isRepositioning = false;
                this.owner.commentAdapter.showHighlight = false;
                MixerDetailFragment.access$13200(this.owner);
                this.owner.commentAdapter.pendingAction = 0;
            }
            String banner_url = this.owner.mixer.getBanner_url();
            // hasBanner is true only for a non-null URL that is not blank. XOR with true negates
            // isEmpty, so a URL made only of spaces gives false.
            boolean z = banner_url != null && (banner_url.trim().isEmpty() ^ true);
            this.owner.hasBanner = z;
            // pendingHighlight is set by the scroll-up click handler before it starts a smooth
            // scroll. The highlight is shown once that scroll comes to rest.
            if (this.owner.layoutManager.pendingHighlight) {
                this.owner.layoutManager.pendingHighlight = false;
                // The control stays visible below the top of the list, and anywhere at all while a
                // later page is loaded.
                boolean z2 = view.computeVerticalScrollOffset() > 0 || !this.owner.isFirstPage;
                this.owner.setScrollUpVisible(z2);
                // findViewHolderForAdapterPosition returns null when the row is not laid out, and
                // in that case the animation is skipped.
                if (view.findViewHolderForAdapterPosition(this.owner.commentAdapter.highlightedPosition) != null) {
                    this.owner.commentAdapter.animateHighlight(view.findViewHolderForAdapterPosition(this.owner.commentAdapter.highlightedPosition));
                }
            }
        } else if (newState == 1) {
            // When a drag starts, any highlight is reset at once.
            MixerCommentAdapter mixerCommentAdapter = this.owner.commentAdapter;
            mixerCommentAdapter.highlightedPost.init();
            mixerCommentAdapter.showHighlight = false;
            if (!this.owner.isSubmitting && !this.owner.commentAdapter.hasPendingAction && !this.owner.commentAdapter.isRepositioning && !this.owner.comments.isEmpty()) {
                // setVisibility(8) is View.GONE. The check 200 ms later is skipped while a submit,
                // deferred action or repositioning is running, or when there are no comments.
                this.owner.scrollUpProgress.setVisibility(8);
                this.owner.scrollUpButton.postDelayed(new MixerDetailFragment$16$1(this, view), 200);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // The control is hidden only at the top of the first page. When a later page is loaded,
        // offset 0 is not the start of the thread.
        if (view.computeVerticalScrollOffset() <= 0 && this.owner.isFirstPage) {
            this.owner.setScrollUpVisible(false);
        }
        // Records that the user scrolled while a submit was in flight.
        if (this.owner.isSubmitting) {
            this.owner.hasScrolledWhileSubmitting = true;
        }
        // Paging down starts only on a downward scroll (dy > 0) that cannot go further, with no
        // deferred adapter work, more pages left and no page request already running. The last
        // comment's pointer goes in the first argument and null in the second.
        if (!this.owner.commentAdapter.hasPendingAction && !this.owner.commentAdapter.isRepositioning && !this.owner.isLastPage && !this.owner.isPagingDown && dy > 0 && !view.canScrollVertically(dy) && !this.owner.comments.isEmpty()) {
            MixerDetailFragment.access$7800(this.owner, ((MixerPost) this.owner.comments.get(this.owner.comments.size() - 1)).getPointer(), null);
        }
    }
}
