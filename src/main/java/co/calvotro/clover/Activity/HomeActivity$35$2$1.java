/*
 * Runnable that reloads the activity's content through HomeActivity.reloadContent, and does
 * nothing while the activity's isActive reports true.
 */
package co.calvotro.clover.Activity;

    class HomeActivity$35$2$1 implements Runnable
    {
        final HomeActivity$35$2 outer;

        HomeActivity$35$2$1(HomeActivity$35$2 parent)
        {
            this.outer = parent;
        }

        @Override
        public void run()
        {
            if (this.outer.this$1.this$0.isActive()) {
                return;
            }
            HomeActivity.reloadContent(this.outer.this$1.this$0);
        }

    }
