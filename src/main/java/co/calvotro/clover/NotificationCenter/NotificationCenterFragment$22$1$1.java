/*
 * Retry step for the top-of-list activity poll: after the backoff delay it calls
 * endActivityRefresh and loadActivityTop to ask for new items again.
 */
package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$22$1$1 implements Runnable {
    final NotificationCenterFragment$22$1 outer;

    NotificationCenterFragment$22$1$1(NotificationCenterFragment$22$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        NotificationCenterFragment.endActivityRefresh(this.outer.outer.fragment);
        NotificationCenterFragment.loadActivityTop(this.outer.outer.fragment);
    }
}
