/*
 * Runnable that, when run, calls ViewedYouFragment.resetViewCount on the fragment reached through
 * this$0.this$1.this$0.
 */
package co.calvotro.clover.More.view;

class ViewedYouFragment$7$1$1 implements Runnable {
    final ViewedYouFragment$7$1 this$0;

    ViewedYouFragment$7$1$1(ViewedYouFragment$7$1 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        ViewedYouFragment.resetViewCount(this.this$0.this$1.this$0);
    }
}
