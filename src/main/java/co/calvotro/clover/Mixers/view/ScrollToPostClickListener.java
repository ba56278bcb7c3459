/*
 * Moves the list to the adapter's pending post, or back to the top when there is none. The
 * scroll-up button is hidden and any running scroll stopped first. A pending post already in the
 * loaded comments is scrolled to, with highlightOnIdle set so the scroll listener flashes it once
 * the list settles. A pending post not yet loaded is requested by id with pendingSearchState 2.
 * With no pending post, the list returns to row 0 and the comments reload as a first-page refresh.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.MixerPost;

class ScrollToPostClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    ScrollToPostClickListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDelayClick(View v) {
        activity.setScrollUpVisible(false);
        activity.recyclerView.stopScroll();
        activity.bannerExpanded = false;
        MixerPost pendingPost = activity.commentAdapter.pendingPost;
        
        // An id that is blank after trimming means there is no pending post.
        if (!pendingPost.getId().trim().isEmpty()) {
            boolean commentExists = false;
            int commentCount = activity.comments.size();
            
            // The search is a linear scan by id; the first match wins and ends the loop.
            for (int currentCommentIndex = 0; currentCommentIndex < commentCount; currentCommentIndex++) {
                MixerPost currentPost = activity.comments.get(currentCommentIndex);
                if (currentPost.getId().equals(pendingPost.getId())) {
                    commentExists = true;
                    
                    MixerDetailActivity.resetCommentScroll(activity);
                    activity.layoutManager.highlightOnIdle = true;
                    activity.commentAdapter.highlightedPosition = currentCommentIndex;
                    int currentFirstVisibleCommentIndex = activity.layoutManager.findFirstVisibleItemPosition();
                    // A positive diff means the target is above the first visible row; a negative
                    // diff means it is below.
                    int diff = currentFirstVisibleCommentIndex - currentCommentIndex;
                    
                    // For targets more than 20 rows away, the list first jumps to a point 20 rows
                    // from the target, then animates only those last 20 rows. For example, first
                    // visible 100 and target 30 give diff 70, so the list jumps to row 10 and
                    // smooth-scrolls down to row 30.
                    if (Math.abs(diff) > 20) {
                        if (diff > 0) {
                            activity.recyclerView.scrollToPosition(currentCommentIndex - 20);
                            RecyclerView commentList = activity.recyclerView;
                            // smooth scroll only while the layout is not frozen and a layout manager is set
                            if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                                commentList.smoothScrollToPosition(currentCommentIndex);
                            }
                        } else {
                            activity.recyclerView.scrollToPosition(currentCommentIndex + 20);
                            RecyclerView commentList = activity.recyclerView;
                            if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                                commentList.smoothScrollToPosition(currentCommentIndex);
                            }
                        }
                    } else {
                        RecyclerView commentList = activity.recyclerView;
                        if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                            commentList.smoothScrollToPosition(currentCommentIndex);
                        }
                    }
                    
                    break;
                }
            }
            
            if (!commentExists) {
                // State 2 is the value that the comments response and the idle handler treat as
                // pin and scroll, once the page holding this post arrives.
                activity.commentAdapter.pendingSearchState = 2;
                activity.loadCommentsPage(pendingPost.getId());
            }
        } else {
            // When more than 19 rows down, the list jumps to row 19 first, so the smooth scroll to
            // 0 covers at most 19 rows. For example, with first visible row 80, it jumps to row 19
            // and then animates up to 0.
            if (activity.layoutManager.findFirstVisibleItemPosition() > 19) {
                activity.recyclerView.scrollToPosition(19);
            }
            
            RecyclerView commentList = activity.recyclerView;
            if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                commentList.smoothScrollToPosition(0);
            }
            // These flags are set before loadComments so the reload is treated as a refresh of the
            // first page.
            activity.isFirstPage = true;
            activity.refreshing = true;
            activity.updateAppBarExpanded();
            activity.loadComments();
        }
    }
}
