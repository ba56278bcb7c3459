/*
 * Handles the server reply for a comments page, where askCallback supplies the activity and a post
 * id. On error, it resets the paging or refresh indicators, cancels the pending lookup and hands
 * the code and message to the activity. On success, it updates the paging flags and the adapter's
 * clock, then replaces the activity's comment list with the valid posts from the reply. After
 * that, it either reports a deleted parent, moves the list to the pending post's parent, or falls
 * back to a normal load when no comments came back.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Mixers.MixerCommentAdapter;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsResponseCallback implements ApiResponseCallback {
   /**
    * Every state change in this class goes through askCallback.activity.
    */
   final CommentsAskCallback askCallback;

   CommentsResponseCallback(CommentsAskCallback askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onError(Object data, int errorCode, String errorMessage) {
      boolean defaultVisible = false;
      // A failed page append and a failed refresh are handled in separate branches. The append
      // calls access$10700 and hides the paging spinner. The refresh stops the pull-to-refresh
      // indicator.
      if(this.askCallback.activity.loadingMore) {
         MixerDetailActivity.access$10700(this.askCallback.activity);
         this.askCallback.activity.pagingProgressBar.setVisibility(View.GONE);
      } else if(this.askCallback.activity.refreshing) {
         this.askCallback.activity.refreshing = false;
         this.askCallback.activity.pullRefreshLayout.setRefreshing(false);
      }

      MixerCommentAdapter adapter = this.askCallback.activity.commentAdapter;
      adapter.pendingPost.init();
      adapter.isLookingUpParent = false;
      this.askCallback.activity.scrollUpProgressLayout.setVisibility(View.GONE);
      MixerDetailActivity detailActivity = this.askCallback.activity;
      boolean visible;
      // The scroll-up button stays visible only if the list is scrolled away from the top; at
      // offset 0 it is hidden.
      if(this.askCallback.activity.recyclerView.computeVerticalScrollOffset() > 0) {
         visible = true;
      } else {
         visible = defaultVisible;
      }

      detailActivity.setScrollUpVisible(visible);
      // The error code and message are passed on only after every indicator has been reset.
      MixerDetailActivity.access$10400(this.askCallback.activity, errorCode, errorMessage);
   }

   @Override
   public void onSuccess(Object data) {
      boolean trueValue = true;
      JSONObject object = (JSONObject)data;
      // A paging flag changes only when the reply carries a non-null value for it; otherwise the
      // previous value is kept. Values go through Utilities.toInt, and only 1 counts as true, so 0
      // and 2 both mean false.
      if(!object.isNull("is_first_page")) {
         int firstPage = Utilities.toInt(object.opt("is_first_page"));
         if(firstPage == 1) {
            this.askCallback.activity.isFirstPage = trueValue;
         } else {
            this.askCallback.activity.isFirstPage = false;
         }
      }

      if(!object.isNull("is_last_page")) {
         boolean wasLastPage = this.askCallback.activity.isLastPage;
         if(Utilities.toInt(object.opt("is_last_page")) == 1) {
            this.askCallback.activity.isLastPage = trueValue;
         } else {
            this.askCallback.activity.isLastPage = false;
         }

         // access$7000 runs only when is_last_page actually flips compared with the previous
         // value.
         if(wasLastPage != this.askCallback.activity.isLastPage) {
            boolean lastPage = this.askCallback.activity.isLastPage;
            MixerDetailActivity.access$7000();
         }
      }

      if(!object.isNull("ts")) {
         long ts = Utilities.toLong(object.opt("ts"));
         // The reply's ts becomes the adapter's now.
         this.askCallback.activity.commentAdapter.now = ts;
      }

      // The list is cleared before parsing, so a missing or empty comments array leaves it empty
      // and leads to loadComments below.
      this.askCallback.activity.comments.clear();
      JSONArray commentsArray = object.optJSONArray("comments");
      int defaultValue = 0;
      int deletedParentFound;
      int count;
      if(commentsArray == null) {
         deletedParentFound = 0;
      } else {
         count = commentsArray.length();
         deletedParentFound = 0;

         for(int index = 0; index < count; ++index) {
            MixerPost post = new MixerPost(commentsArray.optJSONObject(index));
            // Invalid posts are skipped. A deleted parent matching the requested post id sets the
            // flag, but parsing goes on so the list stays complete.
            if(post.isDataValid()) {
               this.askCallback.activity.comments.add(post);
               if(post.isParentValid() && post.getParentPost().getId().equals(this.askCallback.postId) && post.getParentPost().isDeleted()) {
                  deletedParentFound = 1;
               }
            }
         }
      }

      // Branches are checked in this order: the deleted-post dialog first, then positioning when
      // comments exist, then a fresh load.
      if(deletedParentFound != 0) {
         this.askCallback.activity.commentAdapter.notifyDataSetChanged();
         GlobalDialogs.getInstance().showDialog(this.askCallback.activity, null, "This post has been deleted", "OK", R.color.text_blue, null, null, defaultValue, null, null, false);
      } else if(this.askCallback.activity.comments.size() > 0) {
         // Touch is turned off and the app bar collapsed without animation before the list moves.
         // Touch comes back on later, either in the not-pinned branch below or in the scroll
         // listener's idle handling.
         this.askCallback.activity.rootContainer.setShouldDisableTouch(trueValue);
         this.askCallback.activity.appBarLayout.setExpanded(false, false);
         if(this.askCallback.activity.isLastPage) {
            this.askCallback.activity.commentAdapter.notifyDataSetChanged();
            // Posting the runnable to the list queues the scroll behind the data change that was
            // just notified.
            this.askCallback.activity.recyclerView.post(new CommentsScrollRunnable(this));
         } else {
            MixerCommentAdapter adapter = this.askCallback.activity.commentAdapter;
            count = adapter.posts.size();
            // In state 1, the target is the pending post's parent, looked for at index 1 and then
            // at index 0 of the adapter's posts. Header rows come first, so the position is
            // shifted by headerCount. For example, headerCount 2 with the parent at index 1
            // scrolls to position 3.
            if(adapter.pendingSearchState == 1) {
               if(count > 1 && adapter.posts.get(1).getId().equals(adapter.pendingPost.getParentPost().getId())) {
                  adapter.isPinned = trueValue;
                  adapter.notifyDataSetChanged();
                  RecyclerView view = adapter.recyclerView;
                  int position = adapter.headerCount + 1;
                  if(!view.isLayoutSuppressed() && view.getLayoutManager() != null) {
                     view.smoothScrollToPosition(position);
                  }
               } else if(count > 0 && adapter.posts.get(0).getId().equals(adapter.pendingPost.getParentPost().getId())) {
                  adapter.isPinned = trueValue;
                  adapter.notifyDataSetChanged();
                  RecyclerView view = adapter.recyclerView;
                  int position = adapter.headerCount;
                  if(!view.isLayoutSuppressed() && view.getLayoutManager() != null) {
                     view.smoothScrollToPosition(position);
                  }
               }
            } else if(adapter.pendingSearchState == 2) {
               adapter.isPinned = trueValue;
               adapter.notifyDataSetChanged();
               // In state 2, the list jumps to the row just before the posts, moves up 1 pixel,
               // then smooth-scrolls to the top. For example, headerCount 3 jumps to position 2.
               adapter.recyclerView.scrollToPosition(adapter.headerCount - 1);
               adapter.recyclerView.scrollBy(0, -1);
               RecyclerView view = adapter.recyclerView;
               if(!view.isLayoutSuppressed() && view.getLayoutManager() != null) {
                  view.smoothScrollToPosition(0);
               }
            }

            // If nothing was pinned, for example in state 0 or in state 1 with no parent found,
            // the search ends: touch is turned back on, the state is reset and all rows rebind.
            if(!this.askCallback.activity.commentAdapter.isPinned) {
               this.askCallback.activity.rootContainer.setShouldDisableTouch(false);
               this.askCallback.activity.commentAdapter.pendingSearchState = 0;
               this.askCallback.activity.commentAdapter.notifyDataSetChanged();
            }
         }
      } else {
         this.askCallback.activity.loadComments();
      }

   }
}
