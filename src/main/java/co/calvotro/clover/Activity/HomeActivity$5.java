/*
 * Click listener that recreates the HomeActivity it holds, so the activity is rebuilt from
 * scratch.
 */
package co.calvotro.clover.Activity;

import android.view.View;

class HomeActivity$5 implements View.OnClickListener {
    final HomeActivity activity;

    HomeActivity$5(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.recreate();
    }
}
