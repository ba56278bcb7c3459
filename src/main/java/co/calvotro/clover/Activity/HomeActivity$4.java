/*
 * Reacts to tab selection in HomeActivity's TabLayout. For positions 0, 1, 3 and 4, a stored
 * result callback takes priority and receives the pending result. Otherwise a stored param
 * callback receives the pending param, and if neither is set the tab's default screen opens.
 * Position 2 always opens discover. Each callback is cleared together with its pending value right
 * after it runs, so it fires only once. Reselecting or leaving a tab does nothing.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseParamCallback;

import com.google.android.material.tabs.TabLayout;

class HomeActivity$4 implements TabLayout.OnTabSelectedListener {
    final HomeActivity this$0;

    HomeActivity$4(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The selected index is recorded on the activity before any callback or screen change
        // runs.
        HomeActivity.invokeSetSelectedTab(this.this$0, position);
        // Position 0 is handled after this chain, at the first-tab checks further down.
        if (position != 0) {
            if (position == 1) {
                if (HomeActivity.getSecondTabResultCallback(this.this$0) != null) {
                    // The callback runs first and is then cleared, so if it stores a new callback
                    // for the same tab, that one is wiped along with the pending result.
                    HomeActivity.getSecondTabResultCallback(this.this$0).onCallback(HomeActivity.getPendingResult(this.this$0));
                    HomeActivity.setSecondTabResultCallback(this.this$0, null);
                    HomeActivity.clearPendingResult(this.this$0);
                    return;
                } else if (HomeActivity.getSecondTabPendingCallback(this.this$0) != null) {
                    HomeActivity.getSecondTabPendingCallback(this.this$0).onCallback(HomeActivity.getPendingParam(this.this$0));
                    HomeActivity.setSecondTabPendingCallback(this.this$0, null);
                    HomeActivity.clearPendingParam(this.this$0);
                    return;
                } else {
                    // With no stored callback for this tab, its default screen is opened.
                    this.this$0.openPartyFragment();
                    return;
                }
            } else if (position == 2) {
                this.this$0.openDiscover();
                return;
            } else if (position == 3) {
                if (HomeActivity.getFourthTabResultCallback(this.this$0) != null) {
                    HomeActivity.getFourthTabResultCallback(this.this$0).onCallback(HomeActivity.getPendingResult(this.this$0));
                    HomeActivity.setFourthTabResultCallback(this.this$0, null);
                    HomeActivity.clearPendingResult(this.this$0);
                    return;
                } else if (HomeActivity.getFourthTabPendingCallback(this.this$0) != null) {
                    HomeActivity.getFourthTabPendingCallback(this.this$0).onCallback(HomeActivity.getPendingParam(this.this$0));
                    HomeActivity.setFourthTabPendingCallback(this.this$0, null);
                    HomeActivity.clearPendingParam(this.this$0);
                    return;
                } else {
                    this.this$0.showNotifications();
                    return;
                }
            } else if (position == 4) {
                if (HomeActivity.getFifthTabResultCallback(this.this$0) != null) {
                    HomeActivity.getFifthTabResultCallback(this.this$0).onCallback(HomeActivity.getPendingResult(this.this$0));
                    HomeActivity.setFifthTabResultCallback(this.this$0, null);
                    HomeActivity.clearPendingResult(this.this$0);
                    return;
                } else if (HomeActivity.getFifthTabPendingCallback(this.this$0) != null) {
                    HomeActivity.getFifthTabPendingCallback(this.this$0).onCallback(HomeActivity.getPendingParam(this.this$0));
                    HomeActivity.setFifthTabPendingCallback(this.this$0, null);
                    HomeActivity.clearPendingParam(this.this$0);
                    return;
                } else {
                    this.this$0.showCurrentTabFragment();
                    return;
                }
            } else {
                // Positions outside 0 to 4 are ignored.
                return;
            }
        }
        // The first tab uses its own result callback but the general pending callback, and clears
        // the same shared pending result and param as the other tabs.
        if (HomeActivity.getFirstTabResultCallback(this.this$0) != null) {
            HomeActivity.getFirstTabResultCallback(this.this$0).onCallback(HomeActivity.getPendingResult(this.this$0));
            HomeActivity.setFirstTabResultCallback(this.this$0, null);
            HomeActivity.clearPendingResult(this.this$0);
        } else if (HomeActivity.getPendingCallback(this.this$0) != null) {
            HomeActivity.getPendingCallback(this.this$0).onCallback(HomeActivity.getPendingParam(this.this$0));
            // The cast picks the setPendingCallback overload that takes a BaseParamCallback.
            HomeActivity.setPendingCallback(this.this$0, (BaseParamCallback) null);
            HomeActivity.clearPendingParam(this.this$0);
        } else {
            this.this$0.openLiveStream();
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
