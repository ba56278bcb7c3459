/*
 * Receives the raw reply to a comment request and ignores it once the fragment is no longer added.
 * If an update was pending, it only clears that flag and resets the loading indicators. Otherwise
 * it stops the indicators and hands the reply to ApiResponse.handleObjectResponse, with
 * MixerDetailFragment$24$1 doing the parsing.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Mixers.MixerCommentAdapter;
import co.calvotro.clover.Utilities.ApiResponse;

class MixerDetailFragment$24 implements ApiAskCallback {
    final MixerDetailFragment fragment;

    MixerDetailFragment$24(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        boolean z = false;
        if (this.fragment.isAdded()) {
            // access$12100 runs for every reply while the fragment is attached, before either
            // branch.
            MixerDetailFragment.access$12100(this.fragment);
            // A pending update discards this reply: the flag is cleared and nothing is parsed.
            if (this.fragment.isPendingUpdate) {
                this.fragment.isPendingUpdate = false;
                MixerCommentAdapter adapter = this.fragment.commentAdapter;
                adapter.loadMoreListener.init();
                adapter.isLoadingMore = false;
                this.fragment.scrollUpProgress.setVisibility(8);
                MixerDetailFragment mixerDetailFragment = this.fragment;
                // z stays false unless the list is scrolled below its top.
                if (this.fragment.commentsRecyclerView.computeVerticalScrollOffset() > 0) {
                    z = true;
                }
                mixerDetailFragment.setScrollUpVisible(z);
                this.fragment.pullRefreshLayout.setRefreshing(false);
                return;
            }
            this.fragment.pullRefreshLayout.setRefreshing(false);
            this.fragment.scrollUpProgress.setVisibility(8);
            this.fragment.setScrollUpVisible(false);
            // On the normal path the scroll-up control is hidden outright instead of following the
            // scroll offset.
            MixerDetailFragment.access$10100(this.fragment);
            ApiResponse.handleObjectResponse(this.fragment.activity, response, new MixerDetailFragment$24$1(this));
        }
    }
}
