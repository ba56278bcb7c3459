/*
 * Keeps the suggested query for a paging request. When the raw response comes back and the
 * fragment is still added, it shows the suggested paging loader and hands the response to
 * MixerFragment$13$1, whose retry reuses this query.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class MixerFragment$13 implements ApiAskCallback {
   final MixerFragment fragment;
   final String query;

   MixerFragment$13(MixerFragment fragment, String query) {
      this.fragment = fragment;
      this.query = query;
   }

   @Override
   public void onResponse(String response) {
      if(this.fragment.isAdded()) {
         MixerFragment.showSuggestedPagingLoading(this.fragment);
         ApiResponse.handleContextJsonResponse(this.fragment.context, response, new MixerFragment$13$1(this));
      }

   }
}
