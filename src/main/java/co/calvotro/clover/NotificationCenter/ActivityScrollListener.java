package co.calvotro.clover.NotificationCenter;

import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.MessageObject;
import co.calvotro.clover.ModelClasses.StreamObject;

/**
 * Pages each tab's list when a downward scroll hits the bottom, using the last item as the cursor
 * for the next page.
 */
class ActivityScrollListener extends RecyclerView.OnScrollListener {
    private final NotificationCenterFragment owner;

    ActivityScrollListener(NotificationCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Once scrolling settles, the owner gets the current tab position; -1 is passed when no
        // tab is selected.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // If list is idle
            NotificationCenterFragment.updateTabPosition(owner,
                    owner.tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) { // If scrolling downwards
            // canScrollVertically with a positive dy is false only at the bottom edge.
            if (!recyclerView.canScrollVertically(dy)) { // If bottom reached
                int position = owner.tabLayout.getSelectedTabPosition();
                NotificationCenterFragment.updateTabPosition(owner, position);

                int count;
                switch (position) {
                    case 0: // Messages
                        // No page is requested while paging is already flagged or the last page
                        // was reached, so repeated scroll events do not stack requests.
                        if (!owner.favedYouPaging && !owner.messagesLastPage) {
                            // While a refresh runs, the list is nudged up one pixel so that it
                            // leaves the bottom edge.
                            if (owner.messagesRefreshing) { // Refresh in progress
                                recyclerView.scrollBy(0, -1);
                            }

                            // Check if at end of list and paging is needed
                            count = owner.messageItems.size();
                            // An empty list has no cursor, so nothing is loaded; the first page
                            // comes from the regular load.
                            if (count > 0) { // Ensure list isn't empty
                                // Get last item, ensure the item is valid
                                MessageObject last = owner.messageItems.get(count - 1);
                                // The last conversation's last_updated value is the paging cursor;
                                // a zero or negative value means there is no usable cursor.
                                if (last != null && last.getLast_updated() > 0) {
                                    long timestamp = last.getLast_updated();
                                    // Load next page
                                    NotificationCenterFragment.loadMessagesFrom(
                                            owner, String.valueOf(timestamp));
                                }
                            }
                        }
                        break;

                    case 1: // Faved You
                        if (!owner.favedYouPageLoading && !owner.activityPending) {
                            if (owner.favedYouRefreshing) { // Refresh in progress
                                recyclerView.scrollBy(0, -1);
                            }

                            // Check if at end of list and paging is needed
                            count = owner.favedYouItems.size();
                            if (count > 0) { // Ensure list isn't empty
                                // Get last item, ensure the item is valid
                                ActivityUser item = (ActivityUser) owner.favedYouItems.get(count - 1);
                                // The cast assumes every Faved You item is an ActivityUser;
                                // otherwise a ClassCastException is thrown.
                                if (item.isDataValid()) {
                                    String pointer = item.getPointer();
                                    // Load next page
                                    NotificationCenterFragment.loadPageFrom(
                                            owner, pointer);
                                }
                            }
                        }
                        break;

                    case 2: // Activity
                        if (!owner.activityPaging && !owner.activityLastPage) {
                            if (owner.activityRefreshing) { // Refresh in progress
                                recyclerView.scrollBy(0, -1);
                            }

                            // Check if at end of list and paging is needed
                            count = owner.activityItems.size();
                            if (count > 0) { // Ensure list isn't empty
                                // Get last item, ensure the item is valid
                                StreamObject item = (StreamObject) owner.activityItems.get(count - 1);
                                if (item.isDataValid()) {
                                    String pointer = item.getPointer();
                                    // Load next page
                                    NotificationCenterFragment.loadStreamFrom(
                                            owner, pointer);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }
}
