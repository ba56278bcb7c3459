/*
 * Handles the server reply to liking a post at a fixed list position. Success leaves the post
 * unchanged. An error clears user_likes, lowers the like count, redraws the row and shows the
 * error message.
 */
package co.calvotro.clover.Mixers;

import android.app.Activity;
import android.content.Context;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

class MixerCommentLikeCallback implements ApiAskCallback {

    final MixerCommentAdapter adapter;
    /**
     * The position is fixed when the request is made, and the error path reads and writes posts at
     * this same index.
     */
    final int position;

    MixerCommentLikeCallback(MixerCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        Context context = adapter.context;

        // A finishing activity gets no update, so no list change or dialog is attempted after the
        // screen closes.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        ApiResponse.handleVoidResponse(context, response, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object response) {
            }

            // Revert the UI
            @Override
            public void onError(Object errorObject,
                                int error_code,
                                String ERROR) {
                MixerPost post = adapter.posts.get(position);
                post.setUser_likes(0);
                int likesNo = post.getLikes_count();
                // The count drops by one but never below zero, so 5 becomes 4 and 0 stays 0.
                if (likesNo > 0) {
                    likesNo--;
                    post.setLikes_count(likesNo);
                } else {
                    post.setLikes_count(0);
                }
                adapter.posts.set(position, post);
                // Only that row is redrawn with the restored like state.
                adapter.notifyItemChanged(position);
                GlobalDialogs.getInstance().showErrorCodeMessage(adapter.context, error_code, ERROR, true);
            }
        });
    }
}
