/*
 * Takes the raw reply of a photo request, clears the activity's loading state, and hands the text
 * to ApiResponse.fetchJson with a ProfilePhotosCropActivity$10$1 callback. An exception here is
 * printed and recorded with BugReport rather than thrown.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ProfilePhotosCropActivity$10 implements ApiCallback {
   final ProfilePhotosCropActivity activity;

   ProfilePhotosCropActivity$10(ProfilePhotosCropActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(String response) {
      try {
         ProfilePhotosCropActivity.setLoadingState(this.activity, false);
         ApiResponse.fetchJson(response, new ProfilePhotosCropActivity$10$1(this));
      } catch (Exception e) {
         e.printStackTrace();
         BugReport.record(e);
      }

   }
}
