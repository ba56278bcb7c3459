/*
 * Retry step for an activity page load: after the backoff delay it calls endActivityPagingLoad and
 * requests the same pageUrl again through loadActivityPage.
 */
package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$21$1$1 implements Runnable {
    final NotificationCenterFragment$21$1 outer;

    NotificationCenterFragment$21$1$1(NotificationCenterFragment$21$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        NotificationCenterFragment.endActivityPagingLoad(this.outer.outer.fragment);
        NotificationCenterFragment.loadActivityPage(this.outer.outer.fragment, this.outer.outer.pageUrl);
    }
}
