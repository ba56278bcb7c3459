package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$19$1$1 implements Runnable {
    final NotificationCenterFragment$19$1 this$2;

    NotificationCenterFragment$19$1$1(NotificationCenterFragment$19$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        // Runs after the backoff delay: clears the faved-you loading flag first so the refresh can
        // start a new request.
        NotificationCenterFragment.hideFavedYouLoading(this.this$2.this$1.this$0);
        this.this$2.this$1.this$0.refreshFavedYou();
    }
}
