/*
 * Runnable that puts the activity into its error state. Unless isActive reports true, it stops the
 * refresh indicator, hides the content, list, header and footer views, shows the error view and
 * sets its text to an empty string.
 */
package co.calvotro.clover.Activity;

import android.view.View;

    class HomeActivity$35$2$2 implements Runnable
    {
        final HomeActivity$35$2 outer;

        HomeActivity$35$2$2(HomeActivity$35$2 parent)
        {
            this.outer = parent;
        }

        @Override
        public void run()
        {
            if (this.outer.this$1.this$0.isActive())
            {
                return;
            }
            // The refresh layout can be null, so it is checked before setRefreshing; the other
            // views are used without a check.
            if (HomeActivity.getRefreshLayout(this.outer.this$1.this$0) != null)
            {
                HomeActivity.getRefreshLayout(this.outer.this$1.this$0).setRefreshing(false);
            }
            HomeActivity.getContentView(this.outer.this$1.this$0).setVisibility(View.GONE);
            HomeActivity.getListView(this.outer.this$1.this$0).setVisibility(View.GONE);
            HomeActivity.getHeaderView(this.outer.this$1.this$0).setVisibility(View.GONE);
            HomeActivity.getFooterView(this.outer.this$1.this$0).setVisibility(View.GONE);
            HomeActivity.getErrorView(this.outer.this$1.this$0).setVisibility(View.VISIBLE);
            HomeActivity.getErrorTextView(this.outer.this$1.this$0).setText("");
        }

    }
