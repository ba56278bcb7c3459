/*
 * Receives the raw response body for a boost purchase and, only when the activity reports it is
 * not active, clears its connected flag and passes the body to ApiResponse.fetchJson with a
 * HomeActivity$33$1 that tracks the boost or retries.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Profile.model.ProfileBoostItem;

import com.android.billingclient.api.Purchase;

class HomeActivity$33 implements ApiCallback {
    final HomeActivity activity;
    final ProfileBoostItem item;
    final Purchase purchase;

    HomeActivity$33(HomeActivity activity, ProfileBoostItem item, Purchase purchase) {
        this.activity = activity;
        this.item = item;
        this.purchase = purchase;
    }

    @Override
    public void onResult(String body) {
        if (!this.activity.isActive()) {
            HomeActivity.setOnConnected(this.activity, false);
            ApiResponse.fetchJson(this.activity.context, body, new HomeActivity$33$1(this));
        }
    }
}
