/*
 * Click handler holding a fragment and a username: a click sends a favorite for that username
 * through StreamMenuFragment.sendFavorite, then calls dismiss on the shared GlobalDialogs
 * instance.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.view.View;

import co.calvotro.clover.customviews.GlobalDialogs;

class StreamMenuFragment$12 implements View.OnClickListener {
    final StreamMenuFragment fragment;
    final String username;

    StreamMenuFragment$12(StreamMenuFragment fragment, String username) {
        this.fragment = fragment;
        this.username = username;
    }

    @Override
    public void onClick(View v) {
        StreamMenuFragment.sendFavorite(this.fragment, this.username);
        GlobalDialogs.getInstance().dismiss();
    }
}
