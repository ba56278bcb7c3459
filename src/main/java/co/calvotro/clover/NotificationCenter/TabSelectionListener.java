/*
 * Switches the shared recycler, pull-refresh spinner and paging bar between the Messages, Faved
 * You and Activity tabs. On each selection every running poll is cancelled first. The chosen tab's
 * adapter and indicators are then applied, and only that tab's polling is restarted: at once when
 * its refresh-pending flag is set, otherwise after 5000 ms. Faved You and Activity poll only for a
 * logged-in session, while Messages polls regardless.
 */
package co.calvotro.clover.NotificationCenter;

import com.google.android.material.tabs.TabLayout;
import android.view.View;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Global;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    private final NotificationCenterFragment owner;

    TabSelectionListener(NotificationCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Halts any fling still running on the shared recycler before its adapter is replaced.
        owner.notificationRecycler.stopScroll();

        // Cancel pending messages polling
        if (owner.messagesPolling) {
            owner.messagesPolling = false;
            owner.messagesPollHandler.removeCallbacksAndMessages(null);
        }

        // Cancel pending faved you polling
        if (owner.favedYouPolling) {
            owner.favedYouPolling = false;
            owner.favedYouPollHandler.removeCallbacksAndMessages(null);
        }

        // Cancel pending activity polling
        if (owner.activityPolling) {
            owner.activityPolling = false;
            owner.activityPollHandler.removeCallbacksAndMessages(null);
        }

        boolean logged = SessionHelper.isLoggedIn();
        int position = tab.getPosition();
        switch (position) {
            case 0: // Messages Tab
                // Set refreshing state
                owner.pullRefreshLayout.setRefreshing(owner.messagesRefreshing);
                owner.pagingProgressBar.setVisibility(owner.favedYouPaging ? View.VISIBLE : View.GONE);

                // Apply adapter
                owner.notificationRecycler.setAdapter(owner.messageAdapter);
                // A full dataset change follows each adapter swap because the list may have
                // changed while another adapter was attached.
                owner.messageAdapter.notifyDataSetChanged();

                NotificationCenterFragment.selectTab(owner, position);

                // When a refresh is pending, the last-page state is applied, the pending mark
                // updated, the tab prepared for loading and polling started with no delay, so the
                // list reloads at once.
                if (NotificationCenterFragment.Tab.messagesRefreshPending) { // If messages pending
                    NotificationCenterFragment.setLastPageState(owner,
                            owner.messagesLastPage);
                    NotificationCenterFragment.Tab.markMessagesPending();

                    NotificationCenterFragment.prepareTabLoad(owner);
                    owner.startMessagesPolling(0);
                } else {
                    // Update paging state, and update polling
                    NotificationCenterFragment.setLastPageState(owner,
                            owner.messagesLastPage);
                    // Without a pending refresh the first poll waits 5000 ms, so switching tabs
                    // does not fetch at once.
                    owner.startMessagesPolling(5000L);
                }
                break;

            case 1: // Faved You Tab
                // Set refreshing state
                owner.pullRefreshLayout.setRefreshing(owner.favedYouRefreshing);
                owner.pagingProgressBar.setVisibility(owner.favedYouPageLoading ? View.VISIBLE : View.GONE);

                // Apply adapter
                owner.notificationRecycler.setAdapter(owner.favedYouAdapter);
                owner.favedYouAdapter.notifyDataSetChanged();

                NotificationCenterFragment.selectTab(owner, position);

                // Faved You paging reads activityPending, the same flag that both Faved You
                // response callbacks set from is_last_page.
                if (NotificationCenterFragment.Tab.favedYouRefreshPending) { // If faved you pending
                    NotificationCenterFragment.setLastPageState(owner,
                            owner.activityPending);
                    NotificationCenterFragment.Tab.markFavedYouPending();

                    // Logged-out users still get the pending mark and the last-page state, but no
                    // load and no polling.
                    if (logged) {
                        NotificationCenterFragment.prepareTabLoad(owner);
                        owner.startFavedYouPolling(0);
                    }
                } else {
                    // Update paging state, and update polling
                    NotificationCenterFragment.setLastPageState(owner,
                            owner.activityPending);
                    if (logged) {
                        owner.startFavedYouPolling(5000L);
                    }
                }
                break;

            case 2: // Activity Tab
                // Set refreshing state
                owner.pullRefreshLayout.setRefreshing(owner.activityRefreshing);
                owner.pagingProgressBar.setVisibility(owner.activityPaging ? View.VISIBLE : View.GONE);

                // Apply adapter
                owner.notificationRecycler.setAdapter(owner.activityAdapter);
                owner.activityAdapter.notifyDataSetChanged();

                NotificationCenterFragment.selectTab(owner, position);

                // Reset stream counter, hide respective indicators
                Global.getInstance().notificationCounts.setStream(0);
                // With the stream count zeroed, the dot is hidden, and the home badge too once the
                // total is zero or less; the cast requires the host activity to be a HomeActivity.
                owner.activityDot.setVisibility(View.GONE);
                if (Global.getInstance().notificationCounts.getTotalCountInNotificationCenter() <= 0) {
                    ((HomeActivity) owner.activity).notificationBadge.setVisibility(View.GONE);
                }

                if (NotificationCenterFragment.Tab.activityRefreshPending) { // If activity pending
                    NotificationCenterFragment.setLastPageState(owner,
                            owner.activityLastPage);
                    NotificationCenterFragment.Tab.markActivityPending();

                    if (logged) {
                        NotificationCenterFragment.prepareTabLoad(owner);
                        owner.startActivityPolling(0);
                    }
                } else {
                    // Update paging state, and update polling
                    NotificationCenterFragment.setLastPageState(owner,
                            owner.activityLastPage);
                    if (logged) {
                        owner.startActivityPolling(5000L);
                    }
                }
                break;
        }
    }

    /**
     * Leaving Faved You re-runs its refresh.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Receives the position of the tab being left, not the one being selected.
        NotificationCenterFragment.updateTabPosition(owner, tab.getPosition());
        if (tab.getPosition() == 1) { // If this is the Faved You Tab
            NotificationCenterFragment.refreshFavedYouTab(owner);
        }
    }

    /**
     * Reselecting a tab does nothing, so there is no reload and no scroll to the top.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Unused
    }
}
