/*
 * Runnable that, when run, calls HomeActivity.access$4600 with the activity, token, extra and
 * callback held two levels out.
 */
package co.calvotro.clover.Activity;

class HomeActivity$30$1$1 implements Runnable {
    final HomeActivity$30$1 outer;

    HomeActivity$30$1$1(HomeActivity$30$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        HomeActivity.access$4600(this.outer.outer.activity, this.outer.outer.token, this.outer.outer.extra, this.outer.outer.callback);
    }
}
