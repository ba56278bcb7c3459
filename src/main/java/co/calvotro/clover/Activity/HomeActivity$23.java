/*
 * Receives a home request's raw response text; unless the activity reports itself active, it
 * clears the home-requested flag and passes the text to ApiResponse.fetchJson with a
 * HomeActivity$23$1 handler.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class HomeActivity$23 implements ApiCallback {
    final HomeActivity activity;

    HomeActivity$23(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.isActive()) {
            return;
        }
        HomeActivity.setHomeRequested(activity, false);
        ApiResponse.fetchJson(response, new HomeActivity$23$1(this));
    }
}
