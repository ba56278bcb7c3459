/*
 * Retry step for the full activity load: after the backoff delay it calls endActivityLoad and then
 * loadActivity to send the request again.
 */
package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$20$1$1 implements Runnable {
    final NotificationCenterFragment$20$1 outer;

    NotificationCenterFragment$20$1$1(NotificationCenterFragment$20$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        NotificationCenterFragment.endActivityLoad(this.outer.outer.fragment);
        this.outer.outer.fragment.loadActivity();
    }
}
