package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$20$1$1 implements Runnable {
    final NotificationCenterFragment$20$1 this$2;

    NotificationCenterFragment$20$1$1(NotificationCenterFragment$20$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        // Runs after the backoff delay: clears the activity loading flag first so the reload can
        // start.
        NotificationCenterFragment.endActivityLoad(this.this$2.this$1.this$0);
        this.this$2.this$1.this$0.loadActivity();
    }
}
