/*
 * Posted after a 2102 error on a full reload; clears refresh state, then reruns the whole Faved
 * You load from the first page.
 */
package co.calvotro.clover.NotificationCenter;

class FavedYouRetryRunnable implements Runnable {
    private final FavedYouResponseCallback callback;

    FavedYouRetryRunnable(FavedYouResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reset refresh
        NotificationCenterFragment.stopRefreshing(callback.loader.owner);
        callback.loader.owner.loadFavedYou();
    }
}
