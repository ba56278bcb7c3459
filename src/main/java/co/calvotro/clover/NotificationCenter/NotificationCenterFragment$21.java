/*
 * Receives the raw response for one activity page and, while the fragment is attached, parses it
 * into NotificationCenterFragment$21$1. pageUrl is kept so that the retry can request the same
 * page.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class NotificationCenterFragment$21 implements ApiAskCallback {
    final NotificationCenterFragment fragment;
    final String pageUrl;

    NotificationCenterFragment$21(NotificationCenterFragment fragment, String str) {
        this.fragment = fragment;
        this.pageUrl = str;
    }

    @Override
    public void onResponse(String result) {
        if (this.fragment.isAdded()) {
            ApiResponse.handleContextJsonResponse(this.fragment.context, result, new NotificationCenterFragment$21$1(this));
        }
    }
}
