package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$21$1$1 implements Runnable {
    final NotificationCenterFragment$21$1 this$1;

    NotificationCenterFragment$21$1$1(NotificationCenterFragment$21$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // Runs after the backoff delay: clears the paging flag, then requests the same page URL
        // again.
        NotificationCenterFragment.endActivityPagingLoad(this.this$1.this$0.fragment);
        NotificationCenterFragment.loadActivityPage(this.this$1.this$0.fragment, this.this$1.this$0.pageUrl);
    }
}
