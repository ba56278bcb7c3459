/*
 * Runnable acting on the captured val$homeActivity: it does nothing while that activity is
 * stopped. Otherwise it refreshes at once when access$4400 returns true, or records a pending
 * refresh when it returns false.
 */
package co.calvotro.clover.Activity;

class HomeActivity$40$1$1 implements Runnable {
    final HomeActivity$40$1 this$1;

    HomeActivity$40$1$1(HomeActivity$40$1 homeActivity$40$1) {
        this.this$1 = homeActivity$40$1;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The double negation reduces to isStopped(), so a stopped activity is left untouched.
        if (!(!this.this$1.this$0.val$homeActivity.isStopped())) {
            return;
        }
        if (!(!HomeActivity.access$4400(this.this$1.this$0.val$homeActivity))) {
            this.this$1.this$0.val$homeActivity.refresh(false);
        } else {
            // No refresh happens now; the pending flag records that one is still owed.
            HomeActivity.setRefreshPending(this.this$1.this$0.val$homeActivity, true);
        }
    }
}
