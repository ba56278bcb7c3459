/*
 * Sends a click on the bound view to the message activity's back-press handling through the
 * onDelayClick hook of ClickListener.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class BackClickListener extends ClickListener {
    final LaunchedMessageActivity activity;

    BackClickListener(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelayClick(View view) {
        activity.onBackPressed();
    }
}
