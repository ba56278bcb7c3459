/*
 * Receives the raw suggested response and, only if the fragment is still added, shows the
 * suggested loading state and passes the string to ApiResponse with MixerFragment$12$1 as the JSON
 * handler.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class MixerFragment$12 implements ApiAskCallback {
   final MixerFragment fragment;

   MixerFragment$12(MixerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(String response) {
      if(this.fragment.isAdded()) {
         MixerFragment.showSuggestedLoading(this.fragment);
         ApiResponse.handleContextJsonResponse(this.fragment.context, response, new MixerFragment$12$1(this));
      }

   }
}
