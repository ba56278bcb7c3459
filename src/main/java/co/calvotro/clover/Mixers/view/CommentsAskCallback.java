/*
 * Receives the raw reply to a comments request for one post and, unless the activity is finishing,
 * settles the scroll-up and refresh UI. When the activity has a pending state, the reply body is
 * not parsed: the flag is cleared, the adapter's pending post is reset and refreshing stops.
 * Otherwise the body goes to ApiResponse.handleContextJsonResponse with a CommentsResponseCallback
 * holding this object, through which the activity and postId stay reachable.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Mixers.MixerCommentAdapter;
import co.calvotro.clover.Utilities.ApiResponse;

class CommentsAskCallback implements ApiAskCallback {
   final MixerDetailActivity activity;
   final String postId;

   CommentsAskCallback(MixerDetailActivity activity, String postId) {
      this.activity = activity;
      this.postId = postId;
   }

   @Override
   public void onResponse(String response) {
      // A finishing activity gets no UI changes and no parsing.
      if(!this.activity.isFinishing()) {
         MixerDetailActivity.access$11600(this.activity);
         if(this.activity.hasPendingState) {
            this.activity.hasPendingState = false;
            MixerCommentAdapter adapter = this.activity.commentAdapter;
            adapter.pendingPost.init();
            adapter.isLookingUpParent = false;
            this.activity.scrollUpProgressLayout.setVisibility(View.GONE);
            MixerDetailActivity detailActivity = this.activity;
            boolean visible;
            // The scroll-up control stays shown only when the list is scrolled below its top; an
            // offset of 0 hides it.
            if(this.activity.recyclerView.computeVerticalScrollOffset() > 0) {
               visible = true;
            } else {
               visible = false;
            }

            detailActivity.setScrollUpVisible(visible);
            this.activity.pullRefreshLayout.setRefreshing(false);
         } else {
            this.activity.scrollUpProgressLayout.setVisibility(View.GONE);
            this.activity.setScrollUpVisible(false);
            MixerDetailActivity.access$10000(this.activity);
            ApiResponse.handleContextJsonResponse(this.activity, response, new CommentsResponseCallback(this));
         }
      }

   }
}
