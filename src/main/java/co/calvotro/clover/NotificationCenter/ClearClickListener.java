package co.calvotro.clover.NotificationCenter;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Profile.SessionHelper;

/**
 * Clears all three tabs and reloads them, then restarts polling only for the selected tab.
 */
class ClearClickListener extends ClickListener {
    private final NotificationCenterFragment owner;

    ClearClickListener(NotificationCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDelayClick(View view) {
        NotificationCenterFragment.clearMessagesPending(owner);

        // Clear message data, notify messages dataset changed
        owner.messageItems.clear();
        owner.messageAdapter.notifyDataSetChanged();
        NotificationCenterFragment.resetPagingState(owner);

        NotificationCenterFragment.clearFavedYouPending(owner);

        // Clear faved you data, notify faved you dataset changed
        owner.favedYouItems.clear();
        owner.favedYouAdapter.notifyDataSetChanged();

        NotificationCenterFragment.clearActivityPending(owner);
        NotificationCenterFragment.clearActivityPaging(owner);

        // Clear stream data, notify stream dataset changed
        owner.activityItems.clear();
        owner.activityAdapter.notifyDataSetChanged();

        // Reload messages
        owner.loadMessages();

        // If logged, reload faved you and stream
        boolean logged = SessionHelper.isLoggedIn();
        if (logged) {
            owner.loadFavedYou();
            owner.loadActivity();
        }

        // Start polling based on selected tab
        int position = owner.tabLayout.getSelectedTabPosition();
        switch (position) {
            case 0: // Messages
                owner.startMessagesPolling(5000L);
                break;

            case 1: // Faved You
                if (logged) { // If user is logged in
                    owner.startFavedYouPolling(5000L);
                }
                break;

            case 2: // Stream
                if (logged) { // If user is logged in
                    owner.startActivityPolling(5000L);
                }
                break;
        }
    }
}
