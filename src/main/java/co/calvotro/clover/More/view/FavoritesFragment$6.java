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
      if(!this.fragment.isAdded()) {
         return;
      }
      FavoritesFragment.setFetching(this.fragment, false);
      if(FavoritesFragment.isRefreshing(this.fragment)) {
         FavoritesFragment.setRefreshing(this.fragment, false);
         FavoritesFragment.getSwipeRefreshLayout(this.fragment).setRefreshing(false);
         FavoritesFragment.getRecyclerView(this.fragment).scrollToPosition(0);
      }
      ApiResponse.fetchJson(FavoritesFragment.access$3800(this.fragment), response, new FavoritesFragment$6$1(this));
   }
}
