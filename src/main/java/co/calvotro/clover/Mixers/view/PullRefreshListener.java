/*
 * Decides what a pull-to-refresh gesture does: it either fetches earlier comments or fully reloads
 * the first page.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.customviews.CloverPullRefreshLayout;

class PullRefreshListener implements CloverPullRefreshLayout.CloverOnRefreshListener {
    final MixerDetailActivity activity;
    
    PullRefreshListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRefresh() {
        // When earlier pages exist, the first comment's pointer fetches them. When the first page
        // is loaded but the list is not at its top row, nothing is requested.
        if ((!activity.isFirstPage && !activity.comments.isEmpty()) || activity.layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
            if (!activity.isFirstPage) {
                MixerDetailActivity.requestComments(activity, null, activity.comments.get(0).getPointer());
            }
        } else {
            // A full reload sets the refresh flags and clears the search state before
            // loadComments, so the response handlers see a clean refresh.
            activity.refreshing = true;
            activity.addPostPending = true;
            activity.commentAdapter.isLookingUpParent = false;
            activity.commentAdapter.hasHeader = false;
            activity.commentAdapter.isPinned = false;
            activity.loadComments();
        }
    }
}
