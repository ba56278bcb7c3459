/*
 * Handles the parsed reply to a comment request for the mixer detail screen. On success it copies
 * the paging flags and timestamp into the fragment and its adapter, rebuilds the fragment's
 * comment list from the response, then redraws, refreshes or asks for comments again. On error it
 * undoes the paging or refresh state, resets load-more, and passes the code and message to the
 * fragment. MixerDetailFragment$24 creates it, and every field it touches belongs to the fragment
 * reached through parent.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Mixers.MixerCommentAdapter;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

class MixerDetailFragment$24$1 implements ApiResponseCallback {
    /**
     * Enclosing reply callback; its fragment field holds all the state read and written here.
     */
    final MixerDetailFragment$24 parent;

    MixerDetailFragment$24$1(MixerDetailFragment$24 parent) {
        this.parent = parent;
    }

    public void onSuccess(Object response) {
        JSONObject res = (JSONObject) response;
        // Each flag is updated only when its key is present and not JSON null, so a missing key
        // keeps the previous page state. A value of 1 means true and anything else false.
        if (!res.isNull("is_first_page")) {
            this.parent.fragment.isFirstPage = Utilities.toInt(res.opt("is_first_page")) == 1;
        }
        if (!res.isNull("is_last_page")) {
            boolean lastPage;
            MixerDetailFragment mixerDetailFragment = this.parent.fragment;
            if (Utilities.toInt(res.opt("is_last_page")) == 1) {
                lastPage = true;
            } else {
                lastPage = false;
            }
            mixerDetailFragment.isLastPage = lastPage;
        }
        // The timestamp is stored on the adapter, not the fragment.
        if (!res.isNull("ts")) {
            this.parent.fragment.commentAdapter.lastTimestamp = Utilities.toLong(res.opt("ts"));
        }
        // The list is cleared before parsing, so the response replaces the shown comments instead
        // of extending them, even when the comments array is missing.
        this.parent.fragment.comments.clear();
        JSONArray commentsJson = res.optJSONArray("comments");
        if (commentsJson != null) {
            int length = commentsJson.length();
            for (int i = 0; i < length; i++) {
                MixerPost comment = new MixerPost(commentsJson.optJSONObject(i));
                // Entries that fail isDataValid are skipped without notice.
                if (comment.isDataValid()) {
                    // Drop an existing comment with the same id before adding the new one
                    int s = this.parent.fragment.comments.size();
                    // Because the list was just cleared, this only catches ids repeated inside
                    // this response: ids A, B, A end as B, A, with the later copy kept at the end.
                    for (int j = 0; j < s; j++) {
                        if (((MixerPost) this.parent.fragment.comments.get(j)).getId().equals(comment.getId())) {
                            this.parent.fragment.comments.remove(j);
                            break;
                        }
                    }
                    this.parent.fragment.comments.add(comment);
                }
            }
        }
        // An empty result calls loadComments again instead of showing an empty list.
        if (this.parent.fragment.comments.size() > 0) {
            this.parent.fragment.setWindowCallback(false);
            this.parent.fragment.appBarLayout.setExpanded(false, false);
            // On the last page the whole dataset is redrawn and a follow-up task is posted to the
            // recycler view's queue, so it runs after the current UI work. Otherwise the adapter's
            // refreshComments is used.
            if (this.parent.fragment.isLastPage) {
                this.parent.fragment.commentAdapter.notifyDataSetChanged();
                this.parent.fragment.commentsRecyclerView.post(new MixerDetailFragment$24$1$1(this));
                return;
            }
            this.parent.fragment.commentAdapter.refreshComments();
        } else {
            this.parent.fragment.loadComments();
        }
    }

    public void onError(Object response, int errorCode, String errorMessage) {
        boolean z;
        // Only one mode is undone; paging down wins when both paging down and refreshing are set.
        if (this.parent.fragment.isPagingDown) {
            MixerDetailFragment.access$11700(this.parent.fragment);
            this.parent.fragment.pagingProgress.setVisibility(8);
        } else if (this.parent.fragment.isRefreshing) {
            this.parent.fragment.isRefreshing = false;
            this.parent.fragment.pullRefreshLayout.setRefreshing(false);
        }
        // Load-more state is reset on every error, whichever mode was active.
        MixerCommentAdapter adapter = this.parent.fragment.commentAdapter;
        adapter.loadMoreListener.init();
        adapter.isLoadingMore = false;
        this.parent.fragment.scrollUpProgress.setVisibility(8);
        MixerDetailFragment mixerDetailFragment = this.parent.fragment;
        // The scroll-up control shows only when the list is scrolled away from its top, that is,
        // when the offset is above zero.
        if (this.parent.fragment.commentsRecyclerView.computeVerticalScrollOffset() > 0) {
            z = true;
        } else {
            z = false;
        }
        mixerDetailFragment.setScrollUpVisible(z);
        // The code and message go to access$9300 last, after the UI state is restored.
        MixerDetailFragment.access$9300(this.parent.fragment, errorCode, errorMessage);
    }
}
