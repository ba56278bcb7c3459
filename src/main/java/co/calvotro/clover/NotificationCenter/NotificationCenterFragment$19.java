/*
 * Receives the raw favedYou poll response and drops it once the fragment is detached. It hands the
 * JSON to NotificationCenterFragment$19$1 only while polling is active and no other favedYou load,
 * refresh or page load is running.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class NotificationCenterFragment$19 implements ApiAskCallback {
    final NotificationCenterFragment fragment;

    NotificationCenterFragment$19(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        if (this.fragment.isAdded()) {
            NotificationCenterFragment.hideFavedYouLoading(this.fragment);
            if (this.fragment.isTabSelected(1)) {
                NotificationCenterFragment.updateLoadingState(this.fragment);
            }
            // The loading indicators are updated before this check, so a dropped response still
            // updates them.
            if (!this.fragment.favedYouPollActive || this.fragment.favedYouLoading || this.fragment.favedYouRefreshing || this.fragment.favedYouPageLoading) {
                return;
            }
            ApiResponse.handleContextJsonResponse(this.fragment.context, result, new NotificationCenterFragment$19$1(this));
        }
    }
}
