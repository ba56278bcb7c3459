/*
 * Drives the comment list from scroll events, reading and writing state held on the activity and
 * its comment adapter. When scrolling settles, it finishes a pending jump to a post by removing
 * header rows or pinning, resets the banner flag, and flashes the highlighted row once. When the
 * user starts a drag, it drops the pending post lookup and may show the scroll-up button shortly
 * after. On every scroll, it updates that button and asks for the next page once the bottom is
 * reached.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

class CommentScrollListener extends RecyclerView.OnScrollListener {
    final MixerDetailActivity activity;
    
    CommentScrollListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        
        // On idle, hasHeader means a jump has just ended, and pendingSearchState chooses how it
        // ends. State 1 removes the header rows and returns the list to normal. State 2 pins the
        // list and scrolls to the target post.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (activity.commentAdapter.hasHeader) {
                activity.commentAdapter.hasHeader = false;
                
                if (activity.commentAdapter.pendingSearchState == 1) {
                    activity.commentAdapter.isPinned = false;
                    // Header rows fill positions 0 to headerCount - 1, and they are dropped with a
                    // single range notification.
                    activity.commentAdapter.notifyItemRangeRemoved(0, activity.commentAdapter.headerCount);
                    activity.commentAdapter.isLookingUpParent = false;
                    MixerDetailActivity.clearCommentState(activity);
                    activity.rootContainer.setShouldDisableTouch(false);
                    activity.setScrollUpVisible(true);
                } else if (activity.commentAdapter.pendingSearchState == 2) {
                    int start = activity.comments.size();
                    activity.commentAdapter.isPinned = true;
                    activity.commentAdapter.isLookingUpParent = false;
                    // Setting the adapter again makes the list drop its current views and lay out
                    // afresh before the jump to position 1.
                    activity.recyclerView.setAdapter(activity.commentAdapter);
                    activity.recyclerView.scrollToPosition(1);
                    
                    // The target post is looked for at index 1, then at index 0. For example, with
                    // three comments where the second has the pending post's id, the list
                    // smooth-scrolls to position 1. If neither index matches, only the jump to
                    // position 1 above takes effect.
                    if (start > 1 && activity.comments.get(1).getId().equals(activity.commentAdapter.pendingPost.getId())) {
                        RecyclerView commentList = activity.recyclerView;
                        // smooth scroll only while the layout is not frozen and a layout manager is set
                        if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                            commentList.smoothScrollToPosition(1);
                        }
                    } else if (start > 0 && activity.comments.get(0).getId().equals(activity.commentAdapter.pendingPost.getId())) {
                        RecyclerView commentList = activity.recyclerView;
                        if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                            commentList.smoothScrollToPosition(0);
                        }
                    }
                    
                    // Turns touch back on after the comments response turned it off while the list
                    // was being moved.
                    activity.rootContainer.setShouldDisableTouch(false);
                }
            } else if (activity.commentAdapter.isPinned) {
                activity.commentAdapter.isPinned = false;
                activity.commentAdapter.isLookingUpParent = false;
                MixerDetailActivity.clearCommentState(activity);
                activity.commentAdapter.pendingSearchState = 0;
            }
            
            String imageUrl = activity.mixer.getBanner_url();
            // bannerExpanded is true only for a non-blank banner URL; a null or whitespace-only
            // URL leaves it false.
            activity.bannerExpanded = (imageUrl != null && !imageUrl.trim().isEmpty());
            
            // highlightOnIdle is a one-shot flag set by the jump-to-post code. It is cleared first
            // so the flash runs once per jump.
            if (activity.layoutManager.highlightOnIdle) {
                activity.layoutManager.highlightOnIdle = false;
                
                if (!activity.commentsLoaded) {
                    // The scroll-up button shows if the list is scrolled down, or if earlier pages
                    // exist above the loaded ones.
                    activity.setScrollUpVisible(recyclerView.computeVerticalScrollOffset() > 0 || !activity.isFirstPage);
                }
                
                // findViewHolderForAdapterPosition returns null when that row is not laid out, and
                // then no flash happens.
                if (recyclerView.findViewHolderForAdapterPosition(activity.commentAdapter.highlightedPosition) != null) {
                    activity.commentAdapter.flashHighlight(recyclerView.findViewHolderForAdapterPosition(activity.commentAdapter.highlightedPosition));
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Starting a drag abandons any pending post lookup.
            activity.commentAdapter.pendingPost.init();
            activity.commentAdapter.isLookingUpParent = false;
            
            // The offset is read 200 ms later, so the button appears only if the drag actually
            // moved the list away from the top.
            if (!activity.loadingScrollUp && !activity.commentAdapter.hasHeader && !activity.commentAdapter.isPinned && !activity.comments.isEmpty()) {
                activity.scrollUpProgressLayout.setVisibility(View.GONE);
                activity.scrollUpButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView.computeVerticalScrollOffset() > 0) {
                            activity.setScrollUpVisible(true);
                        }
                    }
                }, 200);
            }
        }
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        
        // At the top, the button is hidden only when the first page is loaded or an error is
        // showing. Otherwise earlier pages can still be fetched, so the button stays.
        if (recyclerView.computeVerticalScrollOffset() <= 0) {
            if (activity.isFirstPage) {
                activity.setScrollUpVisible(false);
            } else if (activity.errorShown) {
                activity.setScrollUpVisible(false);
            }
        }
        
        if (activity.loadingScrollUp) {
            // Records that the list moved while a scroll-up load was running.
            activity.hasPendingState = true;
        }
        
        if (activity.commentAdapter.hasHeader || activity.commentAdapter.isPinned) {
            return;
        }
        
        // load the next page only once the list cannot scroll further down
        if (activity.isLastPage || recyclerView.canScrollVertically(dy) || dy <= 0 || activity.loadingMore) {
            return;
        }
        
        // The last comment's pointer is the cursor for the next page. It goes in the second
        // argument with the third left null. For example, with 25 comments, index 24's pointer is
        // sent. Pull-to-refresh instead uses the third argument for earlier pages.
        if (!activity.comments.isEmpty()) {
            MixerDetailActivity.requestComments(activity, activity.comments.get(activity.comments.size() - 1).getPointer(), null);
        }
    }
}
