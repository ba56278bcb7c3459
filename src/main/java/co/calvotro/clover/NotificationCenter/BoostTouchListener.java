/*
 * Gives the boost view pressed feedback: touch down tints it with the transparent_black_percent_30
 * colour as a filter, and touch up clears the filter.
 */
package co.calvotro.clover.NotificationCenter;

import androidx.core.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import co.calvotro.clover.R;

class BoostTouchListener implements View.OnTouchListener {
    final NotificationCenterFragment fragment;

    BoostTouchListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.featureBoostView.setColorFilter(ContextCompat.getColor(fragment.activity,
                    R.color.transparent_black_percent_30));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            fragment.featureBoostView.setColorFilter(0);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
