package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$22$1$1 implements Runnable {
    final NotificationCenterFragment$22$1 this$1;

    NotificationCenterFragment$22$1$1(NotificationCenterFragment$22$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // Runs after the backoff delay: clears the refresh flag, then asks for the newest items
        // again.
        NotificationCenterFragment.endActivityRefresh(this.this$1.this$0.fragment);
        NotificationCenterFragment.loadActivityTop(this.this$1.this$0.fragment);
    }
}
