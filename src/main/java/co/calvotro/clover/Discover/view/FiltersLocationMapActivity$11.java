/*
 * Handles the response of an API call from FiltersLocationMapActivity by clearing its
 * location-reported flag and passing the text to ApiResponse.handle with a nested callback.
 */
package co.calvotro.clover.Discover.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FiltersLocationMapActivity$11 implements ApiCallback {
    final FiltersLocationMapActivity activity;

    FiltersLocationMapActivity$11(FiltersLocationMapActivity activity) {
        this.activity = activity;
    }

    @Override // co.calvotro.clover.MS.Network.ApiCallback
    public void onResponse(String response) {
        // Nothing runs once the activity is finishing, so its context is not used during teardown.
        if (!this.activity.isFinishing()) {
            FiltersLocationMapActivity.setLocationReported(this.activity, false);
            ApiResponse.handle(FiltersLocationMapActivity.getContext(this.activity), response, new FiltersLocationMapActivity$11$1(this));
        }
    }
}
