/*
 * Runnable that calls access$3800 with false, then passes the response held by the enclosing
 * FollowersFragment$7 to access$4100, in that order.
 */
package co.calvotro.clover.More.view;

class FollowersFragment$7$1$1 implements Runnable {

    final FollowersFragment$7$1 this$2;

    FollowersFragment$7$1$1(FollowersFragment$7$1 outer) {
        this.this$2 = outer;
    }

    @Override
    public void run() {
        FollowersFragment.access$3800(this.this$2.this$1.this$0, false);
        FollowersFragment.access$4100(this.this$2.this$1.this$0, this.this$2.this$1.val$response);
    }
}
