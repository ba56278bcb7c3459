/*
 * Receives the raw reply to a comments page request; unless the activity is finishing, it calls
 * access$10000 and access$9800 on the activity, hides both progress layouts, and passes the body
 * to ApiResponse.handleContextJsonResponse with a PagedCommentsResponseCallback holding this
 * object.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class PagedCommentsAskCallback implements ApiAskCallback {
   final MixerDetailActivity activity;

   PagedCommentsAskCallback(MixerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      if(!this.activity.isFinishing()) {
         MixerDetailActivity.access$10000(this.activity);
         MixerDetailActivity.access$9800(this.activity);
         this.activity.commentProgressLayout.setVisibility(View.GONE);
         this.activity.progressLayout.setVisibility(View.GONE);
         ApiResponse.handleContextJsonResponse(this.activity, response, new PagedCommentsResponseCallback(this));
      }

   }
}
