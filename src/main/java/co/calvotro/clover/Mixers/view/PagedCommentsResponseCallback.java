/*
 * Applies a parsed comments page to MixerDetailActivity, reached through the askCallback that
 * created it. On success it copies paging flags, a target index and a server timestamp into the
 * activity and adapter, appends each valid comment to the activity's comments list, refreshes the
 * adapter and posts a PagedCommentsScrollRunnable to the list. On error it winds down whichever of
 * load-more or refresh was running and passes the code and message to access$10400.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedCommentsResponseCallback implements ApiResponseCallback {
   final PagedCommentsAskCallback askCallback;

   PagedCommentsResponseCallback(PagedCommentsAskCallback askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onError(Object data, int errorCode, String errorMessage) {
      // Load-more is checked first, so when both flags are set only load-more is wound down and
      // refreshing stays true.
      if(this.askCallback.activity.loadingMore) {
         MixerDetailActivity.access$10700(this.askCallback.activity);
         this.askCallback.activity.pagingProgressBar.setVisibility(View.GONE);
      } else if(this.askCallback.activity.refreshing) {
         this.askCallback.activity.refreshing = false;
         this.askCallback.activity.pullRefreshLayout.setRefreshing(false);
      }

      MixerDetailActivity.access$10400(this.askCallback.activity, errorCode, errorMessage);
   }

   @Override
   public void onSuccess(Object data) {
      JSONObject object = (JSONObject)data;
      int i;
      // Each key is applied only when present and non-null, so an absent key keeps the activity's
      // previous value.
      if(!object.isNull("is_first_page")) {
         // Only a value that Utilities.toInt turns into 1 sets the flag; 0 or 2 both clear it.
         i = Utilities.toInt(object.opt("is_first_page"));
         if(i == 1) {
            this.askCallback.activity.isFirstPage = true;
         } else {
            this.askCallback.activity.isFirstPage = false;
         }
      }

      if(!object.isNull("is_last_page")) {
         // The old value is kept so that access$7000 runs only when the last-page flag actually
         // changes.
         boolean wasLastPage = this.askCallback.activity.isLastPage;
         if(Utilities.toInt(object.opt("is_last_page")) == 1) {
            this.askCallback.activity.isLastPage = true;
         } else {
            this.askCallback.activity.isLastPage = false;
         }

         if(wasLastPage != this.askCallback.activity.isLastPage) {
            boolean lastPage = this.askCallback.activity.isLastPage;
            MixerDetailActivity.access$7000();
         }
      }

      if(!object.isNull("target_comment_index")) {
         // The page's target comment index is stored in the activity's retryCount field.
         this.askCallback.activity.retryCount = Utilities.toInt(object.opt("target_comment_index"));
      }

      if(!object.isNull("ts")) {
         long ts = Utilities.toLong(object.opt("ts"));
         // The server timestamp is handed to the adapter through its now field.
         this.askCallback.activity.commentAdapter.now = ts;
      }

      JSONArray commentsArray = object.optJSONArray("comments");
      if(commentsArray != null) {
         int length = commentsArray.length();

         // Comments are appended after those already held rather than replacing them; entries
         // failing isDataValid are skipped.
         for(i = 0; i < length; ++i) {
            MixerPost p = new MixerPost(commentsArray.optJSONObject(i));
            if(p.isDataValid()) {
               this.askCallback.activity.comments.add(p);
            }
         }
      }

      // The add-post container is shown after every successful page, even one with no comments.
      this.askCallback.activity.addPostContainer.setVisibility(View.VISIBLE);
      this.askCallback.activity.commentAdapter.notifyDataSetChanged();
      // Posting runs the scroll step on a later pass of the UI thread, after the change
      // notification above.
      this.askCallback.activity.recyclerView.post(new PagedCommentsScrollRunnable(this));
   }
}
