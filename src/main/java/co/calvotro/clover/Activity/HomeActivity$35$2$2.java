package co.calvotro.clover.Activity;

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
            if (this.outer.outer.activity.isClosing())
            {
                return;
            }
            if (HomeActivity.getRefreshLayout(this.outer.outer.activity) != null)
            {
                HomeActivity.getRefreshLayout(this.outer.outer.activity).setRefreshing(false);
            }
            HomeActivity.getContentView(this.outer.outer.activity).setVisibility(8);
            HomeActivity.getListView(this.outer.outer.activity).setVisibility(8);
            HomeActivity.getHeaderView(this.outer.outer.activity).setVisibility(8);
            HomeActivity.getFooterView(this.outer.outer.activity).setVisibility(8);
            HomeActivity.getErrorView(this.outer.outer.activity).setVisibility(0);
            HomeActivity.getErrorTextView(this.outer.outer.activity).setText("");
        }

    }
