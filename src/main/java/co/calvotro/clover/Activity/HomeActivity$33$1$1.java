/*
 * Runnable that resubmits a profile boost, taking the activity, boost item and purchase from the
 * outer object of the HomeActivity$33$1 it holds.
 */
package co.calvotro.clover.Activity;

class HomeActivity$33$1$1 implements Runnable {
    final HomeActivity$33$1 this$2;

    HomeActivity$33$1$1(HomeActivity$33$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        HomeActivity.invokeSubmitProfileBoost(this.this$2.this$1.activity, this.this$2.this$1.item, this.this$2.this$1.purchase);
    }
}
