/*
 * Receives the raw explore response string and, only while the fragment is still attached, shows
 * the explore loading state and hands the string to ApiResponse for JSON handling by
 * MixerFragment$10$1.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class MixerFragment$10 implements ApiAskCallback {
   final MixerFragment fragment;

   MixerFragment$10(MixerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(String response) {
      if(this.fragment.isAdded()) {
         MixerFragment.showExploreLoading(this.fragment);
         ApiResponse.handleContextJsonResponse(this.fragment.context, response, new MixerFragment$10$1(this));
      }

   }
}
