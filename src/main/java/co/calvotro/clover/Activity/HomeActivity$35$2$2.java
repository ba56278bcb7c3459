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
            if (this.outer.this$1.this$0.isActive())
            {
                return;
            }
            if (HomeActivity.getRefreshLayout(this.outer.this$1.this$0) != null)
            {
                HomeActivity.getRefreshLayout(this.outer.this$1.this$0).setRefreshing(false);
            }
            HomeActivity.getContentView(this.outer.this$1.this$0).setVisibility(8);
            HomeActivity.getListView(this.outer.this$1.this$0).setVisibility(8);
            HomeActivity.getHeaderView(this.outer.this$1.this$0).setVisibility(8);
            HomeActivity.getFooterView(this.outer.this$1.this$0).setVisibility(8);
            HomeActivity.getErrorView(this.outer.this$1.this$0).setVisibility(0);
            HomeActivity.getErrorTextView(this.outer.this$1.this$0).setText("");
        }

    }
