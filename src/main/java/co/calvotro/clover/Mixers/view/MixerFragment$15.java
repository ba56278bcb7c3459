/*
 * Receives the raw attending paging response and, only while the fragment is added, shows the
 * attending paging loader and passes the string to ApiResponse for handling by MixerFragment$15$1.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class MixerFragment$15 implements ApiAskCallback {
   final MixerFragment fragment;

   MixerFragment$15(MixerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(String response) {
      if(this.fragment.isAdded()) {
         MixerFragment.showAttendingPagingLoading(this.fragment);
         ApiResponse.handleContextJsonResponse(this.fragment.context, response, new MixerFragment$15$1(this));
      }

   }
}
