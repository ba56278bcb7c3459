/*
 * Click handler that dismisses the shared GlobalDialogs dialog and takes no other action.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.customviews.GlobalDialogs;

class HomeActivity$21 implements View.OnClickListener {
    final HomeActivity activity;

    HomeActivity$21(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalDialogs.getInstance().hide();
    }
}
