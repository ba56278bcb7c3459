/*
 * Receives the raw reply to the favorite request from toggleFavorite and passes it, with the
 * fragment's context, to ApiResponse.handle, which calls the FavedYouMenuFragment$10$1 handler.
 */
package co.calvotro.clover.NotificationCenter.FavedYou;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FavedYouMenuFragment$10 implements ApiCallback {
    final FavedYouMenuFragment fragment;

    FavedYouMenuFragment$10(FavedYouMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.handle(FavedYouMenuFragment.getContextFor(fragment), response, new FavedYouMenuFragment$10$1(this));
    }
}
