/*
 * Callback for a comment-page reply. It drops replies that arrive after the fragment is detached,
 * calls access$10100, then lets ApiResponse.handle separate success from error. On success it
 * updates the page flags and the adapter timestamp, parses valid posts, and appends them when
 * paging down or prepends them when refreshing. It then puts any pending post and comment held in
 * Global at the top and announces the inserted ranges to the adapter. On error it ends the paging
 * or refresh state and passes the code and message to access$9300.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MixerDetailFragment$23 implements ApiAskCallback {
    final MixerDetailFragment fragment;

    MixerDetailFragment$23(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String data) {
        // isAdded() is false once the fragment has left its activity, and the reply is then
        // ignored without touching any views.
        if (this.fragment.isAdded()) {
            MixerDetailFragment.access$10100(this.fragment);
            ApiResponse.handle(this.fragment.activity, data, new ApiResponseCallback() {
                @Override
                public void onError(Object data, int i, String msg) {
                    // Only one state is closed, and paging is checked before refreshing.
                    // access$11700 and hiding the paging indicator end a page-down request,
                    // exactly as on the success path.
                    if (MixerDetailFragment$23.this.fragment.isPagingDown) {
                        MixerDetailFragment.access$11700(MixerDetailFragment$23.this.fragment);
                        MixerDetailFragment$23.this.fragment.pagingProgress.setVisibility(8);
                    } else if (MixerDetailFragment$23.this.fragment.isRefreshing) {
                        MixerDetailFragment$23.this.fragment.isRefreshing = false;
                        MixerDetailFragment$23.this.fragment.pullRefreshLayout.setRefreshing(false);
                    }
                    // The error code and message reach access$9300 whichever state was active.
                    MixerDetailFragment.access$9300(MixerDetailFragment$23.this.fragment, i, msg);
                }

                @Override
                public void onSuccess(Object data) {
                    JSONObject responseJSON = (JSONObject) data;
                    // A flag stays unchanged when its key is missing or null. Otherwise a
                    // converted value of 1 means true and any other value means false.
                    if (!responseJSON.isNull("is_first_page")) {
                        MixerDetailFragment$23.this.fragment.isFirstPage = Utilities.toInt(responseJSON.opt("is_first_page")) == 1;
                    }
                    if (!responseJSON.isNull("is_last_page")) {
                        MixerDetailFragment$23.this.fragment.isLastPage = Utilities.toInt(responseJSON.opt("is_last_page")) == 1;
                    }
                    if (!responseJSON.isNull("ts")) {
                        MixerDetailFragment$23.this.fragment.commentAdapter.timestamp = Utilities.toLong(responseJSON.opt("ts"));
                    }
                    // This size is taken before any insertion and is used below to work out how
                    // many rows were added.
                    int oldCommentsSize = MixerDetailFragment$23.this.fragment.comments.size();
                    int i;
                    MixerPost post;
                    int refreshCount;
                    int pageCount;
                    List<MixerPost> newComments = new ArrayList();
                    JSONArray commentsArray = responseJSON.optJSONArray("comments");
                    if (commentsArray != null) {
                        int length = commentsArray.length();
                        for (i = 0; i < length; i++) {
                            post = new MixerPost(commentsArray.optJSONObject(i));
                            // Posts that fail isDataValid are dropped, so newComments can be
                            // shorter than the array.
                            if (post.isDataValid()) {
                                newComments.add(post);
                            }
                        }
                    }
                    // A page fetched while paging down goes at the end, and a refresh puts the new
                    // posts in front. When neither state is set, the response's posts are not
                    // added.
                    if (MixerDetailFragment$23.this.fragment.isPagingDown) {
                        if (!newComments.isEmpty()) {
                            MixerDetailFragment$23.this.fragment.comments.addAll(newComments);
                        }
                    } else if (MixerDetailFragment$23.this.fragment.isRefreshing && !newComments.isEmpty()) {
                        MixerDetailFragment$23.this.fragment.comments.addAll(0, newComments);
                    }
                    // The pending post, then the pending comment, go in at index 0 in every mode,
                    // so with both present the comment ends up first. Each is then replaced by a
                    // MixerPost built from an empty JSONObject, so it is inserted only once.
                    if (Global.getInstance().pendingMixerPost.isDataValid()) {
                        MixerDetailFragment$23.this.fragment.comments.add(0, Global.getInstance().pendingMixerPost);
                        Global.getInstance().pendingMixerPost = new MixerPost(new JSONObject());
                    }
                    if (Global.getInstance().pendingMixerComment.isDataValid()) {
                        MixerDetailFragment$23.this.fragment.comments.add(0, Global.getInstance().pendingMixerComment);
                        Global.getInstance().pendingMixerComment = new MixerPost(new JSONObject());
                    }
                    if (MixerDetailFragment$23.this.fragment.isPagingDown) {
                        MixerDetailFragment.access$11700(MixerDetailFragment$23.this.fragment);
                        MixerDetailFragment$23.this.fragment.pagingProgress.setVisibility(8);
                        // The count includes the pending posts inserted at 0; they are reported at
                        // the front and the page at the end.
                        pageCount = MixerDetailFragment$23.this.fragment.comments.size() - oldCommentsSize;
                        // For example, 30 comments plus a page of 10 and one pending post gives
                        // size 41 and pageCount 11. One row is announced at 0, and 10 rows at 30 +
                        // 11 - 10 = 31.
                        if (pageCount > newComments.size()) {
                            MixerDetailFragment$23.this.fragment.commentAdapter.notifyItemRangeInserted(0, pageCount - newComments.size());
                        }
                        if (!newComments.isEmpty()) {
                            MixerDetailFragment$23.this.fragment.commentAdapter.notifyItemRangeInserted(oldCommentsSize + pageCount - newComments.size(), newComments.size());
                        }
                    } else if (MixerDetailFragment$23.this.fragment.isRefreshing) {
                        MixerDetailFragment$23.this.fragment.isRefreshing = false;
                        MixerDetailFragment$23.this.fragment.pullRefreshLayout.setRefreshing(false);
                        // In refresh mode every added row sits at the front, so one range from 0
                        // covers them all. For example, 5 new posts on top of 20 gives
                        // refreshCount 5.
                        refreshCount = MixerDetailFragment$23.this.fragment.comments.size() - oldCommentsSize;
                        if (refreshCount > 0) {
                            MixerDetailFragment$23.this.fragment.commentAdapter.notifyItemRangeInserted(0, refreshCount);
                            if (!MixerDetailFragment$23.this.fragment.isFirstPage) {
                                // When a later page is loaded, the first previously shown row, now
                                // at refreshCount, is placed 53 dp from the top, so the user's
                                // earlier content stays in view.
                                MixerDetailFragment$23.this.fragment.layoutManager.scrollToPositionWithOffset(refreshCount, UtilMethods.dpToPx(53));
                            }
                        }
                    }
                    MixerDetailFragment$23.this.fragment.commentsRecyclerView.stopScroll();
                }
            });
        }
    }
}
