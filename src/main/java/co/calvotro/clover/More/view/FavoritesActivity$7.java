/*
 * Receives the raw response text for FavoritesActivity, clears its loading state, hides the
 * progress view and passes the text to ApiResponse with a FavoritesActivity$7$1 that handles the
 * parsed result.
 */
package co.calvotro.clover.More.view;

import android.view.View;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FavoritesActivity$7 implements ApiCallback {

    final FavoritesActivity activity;

    FavoritesActivity$7(FavoritesActivity favoritesActivity) {
        this.activity = favoritesActivity;
    }

    @Override
    public void onResponse(String responseText) {

        // A finishing activity gets no updates, so its views stay untouched.
        if ((this.activity.isFinishing()) == true) return;

        FavoritesActivity.setLoadingMore(this.activity, false);

        FavoritesActivity.getProgressView(this.activity).setVisibility(View.GONE);
        ApiResponse.fetchJsonInto(FavoritesActivity.getListView(this.activity), responseText,
                new FavoritesActivity$7$1(this));

    }


}
