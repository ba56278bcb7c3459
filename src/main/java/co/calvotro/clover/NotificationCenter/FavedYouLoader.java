/*
 * Receives the raw reply to a full Faved You reload and, only while the fragment is attached,
 * passes it to the JSON handler with a callback that replaces the list.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FavedYouLoader implements ApiAskCallback {
    final NotificationCenterFragment owner;

    FavedYouLoader(NotificationCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        if (owner.isAdded()) {
            ApiResponse.handleContextJsonResponse(owner.activity, response,
                    new FavedYouResponseCallback(FavedYouLoader.this));
        }
    }
}
