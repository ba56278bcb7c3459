/*
 * Runs after the retry delay: it raises the shared retry count by one, then passes the same token
 * back to sendPushToken through sendPushTokenOf.
 */
package co.calvotro.clover.Utilities;

class PushTokenRetry implements Runnable {

    final PushTokenResponseCallback callback;

    PushTokenRetry(PushTokenResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CloverApp app = callback.parent.outer;
        CloverApp.setRetryCount(app, CloverApp.retryCountOf(app) + 1);
        CloverApp.sendPushTokenOf(callback.parent.outer, callback.parent.token);
    }
}
