package co.calvotro.clover.NotificationCenter.Stream.view;

import android.view.View;

import co.calvotro.clover.customviews.GlobalDialogs;

class StreamMenuFragment$12 implements View.OnClickListener {
    final StreamMenuFragment this$0;
    final String val$username;

    StreamMenuFragment$12(StreamMenuFragment this$0, String str) {
        this.this$0 = this$0;
        this.val$username = str;
    }

    @Override
    public void onClick(View v) {
        StreamMenuFragment.sendFavorite(this.this$0, this.val$username);
        GlobalDialogs.getInstance().dismiss();
    }
}
