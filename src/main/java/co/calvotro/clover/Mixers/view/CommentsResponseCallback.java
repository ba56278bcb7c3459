package co.calvotro.clover.Mixers.view;

import android.view.View;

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

/**
 * Merges a fetched comment page: appended when paging down, prepended when refreshing.
 */
class CommentsResponseCallback implements ApiAskCallback {
    final MixerDetailActivity activity;
    
    CommentsResponseCallback(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
        // Skip responses arriving after the activity began finishing.
        if (activity.isFinishing()) {
            return;
        }
        
        MixerDetailActivity.showCommentsLoading(activity);
        
        ApiResponse.handle(activity, response, new ApiResponseCallback() {
            @Override
            public void onError(Object key, int status, String message) {
                // Error clears whichever loading mode is active; loadingMore wins if both are set.
                if (activity.loadingMore) {
                    MixerDetailActivity.hideCommentsLoading(activity);
                    activity.pagingProgressBar.setVisibility(View.GONE);
                } else if (activity.refreshing) {
                    activity.refreshing = false;
                    activity.pullRefreshLayout.setRefreshing(false);
                }
                
                MixerDetailActivity.showCommentsError(activity, status, message);
            }
            
            @Override
            public void onSuccess(Object userObject) {
                JSONObject root = (JSONObject) userObject;
                
                if (!root.isNull("is_first_page")) {
                    boolean previousValue = activity.isFirstPage;
                    activity.isFirstPage = Utilities.toInt(root.opt("is_first_page")) == 1;
                    
                    // Hook fires only when the first-page flag goes from true to false.
                    if (previousValue && previousValue != activity.isFirstPage) {
                        MixerDetailActivity.onFirstPageChanged(activity);
                    }
                }
                
                if (!root.isNull("is_last_page")) {
                    boolean previousValue = activity.isLastPage;
                    activity.isLastPage = Utilities.toInt(root.opt("is_last_page")) == 1;
                    
                    if (previousValue != activity.isLastPage) {
                        MixerDetailActivity.onLastPageChanged();
                    }
                }
                
                // Server timestamp used by the adapter as the current time.
                if (!root.isNull("ts")) {
                    long now = Utilities.toLong(root.opt("ts"));
                    activity.commentAdapter.now = now;
                }
                
                // Size before merging; inserted counts derive from it.
                int start = activity.comments.size();
                List<MixerPost> posts = new ArrayList<>();
                JSONArray comments = root.optJSONArray("comments");
                
                if (comments != null) {
                    int count = comments.length();
                    
                    for (int i = 0; i < count; i++) {
                        MixerPost post = new MixerPost(comments.optJSONObject(i));
                        // Entries failing isDataValid are dropped.
                        if (post.isDataValid()) {
                            posts.add(post);
                        }
                    }
                }
                
                if (activity.loadingMore) {
                    if (!posts.isEmpty()) {
                        activity.comments.addAll(posts);
                    }
                } else if (activity.refreshing) {
                    if (!posts.isEmpty()) {
                        activity.comments.addAll(0, posts);
                    }
                }
                
                // Globally stored pending posts are inserted at the head once, then replaced by
                // empty posts so they are not inserted again.
                if (Global.getInstance().pendingPost.isDataValid()) {
                    activity.comments.add(0, Global.getInstance().pendingPost);
                    Global.getInstance().pendingPost = new MixerPost(new JSONObject());
                }
                
                // Runs after the pending post, so the top post ends at index 0 above it.
                if (Global.getInstance().pendingTopPost.isDataValid()) {
                    activity.comments.add(0, Global.getInstance().pendingTopPost);
                    Global.getInstance().pendingTopPost = new MixerPost(new JSONObject());
                }
                
                if (activity.loadingMore) {
                    MixerDetailActivity.hideCommentsLoading(activity);
                    activity.pagingProgressBar.setVisibility(View.GONE);
                    // Counts the page plus any pending posts; e.g. start 30, 10 posts and 1
                    // pending gives 11 from 30.
                    int inserted = activity.comments.size() - start;
                    activity.commentAdapter.notifyItemRangeInserted(start, inserted);
                } else if (activity.refreshing) {
                    activity.refreshing = false;
                    activity.pullRefreshLayout.setRefreshing(false);
                    int inserted = activity.comments.size() - start;
                    // Refresh counts insertions from row 0, since prepended rows and pending posts
                    // share the head.
                    activity.commentAdapter.notifyItemRangeInserted(0, inserted);
                    
                    if (!activity.isFirstPage) {
                        // Keeps the previous top comment in view below the new rows, offset 53dp,
                        // when more pages exist above.
                        activity.layoutManager.ˏ(inserted, UtilMethods.dpToPx(53));
                    }
                }
                
                activity.recyclerView.ˊ();
            }
        });
    }
}
