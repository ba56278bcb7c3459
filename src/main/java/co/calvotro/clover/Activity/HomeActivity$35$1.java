/*
 * Runnable that calls HomeActivity.mainHandler with the activity held by the enclosing
 * HomeActivity$35 instance.
 */
package co.calvotro.clover.Activity;

    class HomeActivity$35$1 implements Runnable
    {
        final HomeActivity$35 outer;

        HomeActivity$35$1(HomeActivity$35 parent)
        {
            this.outer = parent;
        }

        @Override
        public void run()
        {
            HomeActivity.mainHandler(outer.this$0);
        }

}
