/*
 * Posted after a 2102 error; clears the refresh state, then requests the same page again using the
 * pointer the original loader held.
 */
package co.calvotro.clover.NotificationCenter;

class ActivityRetryRunnable implements Runnable {
    private final ActivityResponseCallback callback;

    ActivityRetryRunnable(ActivityResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reset refresh
        NotificationCenterFragment.stopActivityRefresh(callback.loader.fragment);
        NotificationCenterFragment.loadPageFrom(callback.loader.fragment, callback.loader.pointer);
    }
}
