/*
 * Receives the raw top-of-list activity poll response while the fragment is attached. It ends the
 * refresh state and, on tab 2, updates the loading state. The JSON goes to
 * NotificationCenterFragment$22$1 only if polling is still active and no full load, refresh or
 * page load is running.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class NotificationCenterFragment$22 implements ApiAskCallback {
    final NotificationCenterFragment fragment;

    NotificationCenterFragment$22(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        if (this.fragment.isAdded()) {
            NotificationCenterFragment.endActivityRefresh(this.fragment);
            if (this.fragment.isTabSelected(2)) {
                NotificationCenterFragment.updateLoadingState(this.fragment);
            }
            if (!this.fragment.activityPollActive || this.fragment.activityLoading || this.fragment.activityRefreshing || this.fragment.activityPaging) {
                return;
            }
            ApiResponse.handleContextJsonResponse(this.fragment.context, result, new NotificationCenterFragment$22$1(this));
        }
    }
}
