/*
 * Brings the post with the activity's pendingPostId into view through parent.outer.activity. On
 * the last page, it scrolls to the index held in retryCount. Otherwise it looks for the post at
 * index 1, then at index 0, of the loaded comments. Every scroll collapses the app bar with
 * animation and sets highlightOnIdle, so the comment scroll listener flashes the row once
 * scrolling stops.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;

class ScrollToPendingPostRunnable implements Runnable {
    final PendingPostResponseCallback parent;
    
    ScrollToPendingPostRunnable(PendingPostResponseCallback parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        // With a null pendingPostId there is nothing to show, so nothing runs.
        if (parent.outer.activity.pendingPostId != null) {
            int size = parent.outer.activity.comments.size();
            
            if (parent.outer.activity.isLastPage) {
                parent.outer.activity.appBarLayout.setExpanded(false, true);
                parent.outer.activity.layoutManager.highlightOnIdle = true;
                // retryCount is used as both the highlighted row and the scroll target.
                parent.outer.activity.commentAdapter.highlightedPosition = parent.outer.activity.retryCount;
                RecyclerView commentList = parent.outer.activity.recyclerView;
                int position = parent.outer.activity.retryCount;
                // smooth scroll only while the layout is not frozen and a layout manager is set
                if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                    commentList.smoothScrollToPosition(position);
                }
            } else if (size > 1 && parent.outer.activity.comments.get(1).getId().equals(parent.outer.activity.pendingPostId)) {
                parent.outer.activity.appBarLayout.setExpanded(false, true);
                parent.outer.activity.layoutManager.highlightOnIdle = true;
                // The post at index 1 gets row 1 both as the highlight and as the scroll target.
                parent.outer.activity.commentAdapter.highlightedPosition = 1;
                RecyclerView commentList = parent.outer.activity.recyclerView;
                if (!commentList.isLayoutSuppressed() && commentList.getLayoutManager() != null) {
                    commentList.smoothScrollToPosition(1);
                }
            } else if (size > 0 && parent.outer.activity.comments.get(0).getId().equals(parent.outer.activity.pendingPostId)) {
                // At index 0 no scroll is needed, so the app bar state is refreshed and the row is
                // flashed right away instead of waiting for idle.
                parent.outer.activity.updateAppBarExpanded();
                parent.outer.activity.commentAdapter.flashHighlight(parent.outer.activity.recyclerView.findViewHolderForAdapterPosition(0));
            }
        }
    }
}
