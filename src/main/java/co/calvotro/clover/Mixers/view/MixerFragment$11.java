package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

/**
 * Receives the raw explore paging reply; query is kept for a 2102 retry.
 */
class MixerFragment$11 implements ApiAskCallback {
   final MixerFragment fragment;
   final String query;

   MixerFragment$11(MixerFragment fragment, String query) {
      this.fragment = fragment;
      this.query = query;
   }

   @Override
   public void onResponse(String response) {
      // Does nothing once the fragment is detached, including no retry.
      if(this.fragment.isAdded()) {
         MixerFragment.showExplorePagingLoading(this.fragment);
         ApiResponse.handleContextJsonResponse(this.fragment.context, response, new MixerFragment$11$1(this));
      }

   }
}
