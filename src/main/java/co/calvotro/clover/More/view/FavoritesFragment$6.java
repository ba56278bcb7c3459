/*
 * Receives the raw favorites response string and clears the fragment's started flag; while the
 * fragment is attached it ends any pull-refresh reset by stopping the spinner and scrolling to the
 * top, then parses the text through ApiResponse.fetchJson with a FavoritesFragment$6$1 callback.
 */
package co.calvotro.clover.More.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FavoritesFragment$6 implements ApiCallback {

  final FavoritesFragment fragment;


   FavoritesFragment$6(FavoritesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(String response) {
      FavoritesFragment.setStarted(this.fragment, false);
      // A detached fragment drops the response, so no parsing or list update happens.
      if(!this.fragment.isAdded()) {
         return;
      }
      if(FavoritesFragment.isResetting(this.fragment)) {
         FavoritesFragment.setResetting(this.fragment, false);
         FavoritesFragment.getPullRefreshLayout(this.fragment).setRefreshing(false);
         FavoritesFragment.getRecyclerView(this.fragment).scrollToPosition(0);
      }
      ApiResponse.fetchJson(FavoritesFragment.getResponseContext(this.fragment), response, new FavoritesFragment$6$1(this));
   }
}
