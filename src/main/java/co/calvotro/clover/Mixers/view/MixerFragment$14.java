/*
 * Receives the raw attending response and, only while the fragment is added, shows the attending
 * loading state and passes the string to ApiResponse for handling by MixerFragment$14$1.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class MixerFragment$14 implements ApiAskCallback {
   final MixerFragment fragment;

   MixerFragment$14(MixerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(String response) {
      if(this.fragment.isAdded()) {
         MixerFragment.showAttendingLoading(this.fragment);
         ApiResponse.handleContextJsonResponse(this.fragment.context, response, new MixerFragment$14$1(this));
      }

   }
}
