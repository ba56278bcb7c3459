/*
 * Receives the raw response of a full activity load and, while the fragment is attached, parses it
 * into NotificationCenterFragment$20$1, with no further polling checks.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class NotificationCenterFragment$20 implements ApiAskCallback {
    final NotificationCenterFragment fragment;

    NotificationCenterFragment$20(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        if (this.fragment.isAdded()) {
            ApiResponse.handleContextJsonResponse(this.fragment.context, result, new NotificationCenterFragment$20$1(this));
        }
    }
}
