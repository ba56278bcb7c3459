/*
 * Takes the raw server reply to the boost info request and acts only while the fragment is still
 * attached: it clears the loading state, then passes the reply to JSON handling by
 * BoostInfoResponseCallback.
 */
package co.calvotro.clover.NotificationCenter;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class BoostInfoAskCallback implements ApiAskCallback {
    final NotificationCenterFragment fragment;

    BoostInfoAskCallback(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.isAdded()) {
            fragment.featureUserLoading = false;
            fragment.featureProgressBar.setVisibility(View.GONE);
            ApiResponse.handleContextJsonResponse(fragment.activity, response, new BoostInfoResponseCallback(this));
        }
    }
}
