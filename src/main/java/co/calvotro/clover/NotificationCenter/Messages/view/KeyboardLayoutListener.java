/*
 * Resizes the message screen's root layout to the window's visible height on each global layout
 * pass, so the screen shrinks when a soft keyboard takes space, and moves the activity's progress
 * bar to match. The last height seen is kept in the activity's lastPosition, and work is done only
 * when the height changes.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import co.calvotro.clover.Utilities.UtilMethods;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LaunchedMessageActivity activity;
    final RelativeLayout layout;

    KeyboardLayoutListener(LaunchedMessageActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.getWindowVisibleDisplayFrame(activity.visibleRect);
        int change = activity.visibleRect.height();
        // requestLayout below causes another layout pass, and this check keeps that pass from
        // redoing the same work.
        if (change != activity.lastPosition) {
            layout.getLayoutParams().height = change;
            if (change < activity.lastPosition) {
                //shift layout down to match keyboard
                layout.setTop(activity.lastPosition - change);
            } else {
                //shift layout top down by 0
                layout.setTop(0);
            }
            activity.lastPosition = change;

            int marginTop;
            // E.g. a 1800px layout with a 1000px visible frame puts the bar at 800px plus 15dp; if
            // the visible height is not smaller than the layout, the bar falls back to 72dp.
            if ((layout.getHeight() - change) > 0) {
                marginTop = layout.getHeight() - change + UtilMethods.dpToPx(15);
            } else {
                marginTop = UtilMethods.dpToPx(72);
            }
            activity.progressBar.setY(marginTop);
            layout.requestLayout();
        }
    }
}
