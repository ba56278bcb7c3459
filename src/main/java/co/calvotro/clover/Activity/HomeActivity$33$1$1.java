package co.calvotro.clover.Activity;

class HomeActivity$33$1$1 implements Runnable {
    final HomeActivity$33$1 this$2;

    HomeActivity$33$1$1(HomeActivity$33$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        HomeActivity.submitProfileBoost(this.this$2.this$1.this$0, this.this$2.this$1.val$item, this.this$2.this$1.val$purchase);
    }
}
