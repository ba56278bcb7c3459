/*
 * Receives the raw reply to a paged Faved You request and, only while the fragment is attached,
 * passes it to the JSON handler; the pointer is kept so a retry can repeat the same page.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ActivityLoader implements ApiAskCallback {
    final NotificationCenterFragment fragment;
    final String pointer;

    ActivityLoader(NotificationCenterFragment fragment, String pointer) {
        this.fragment = fragment;
        this.pointer = pointer;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.isAdded()) {
            ApiResponse.handleContextJsonResponse(fragment.activity, response,
                    new ActivityResponseCallback(ActivityLoader.this));
        }
    }
}
