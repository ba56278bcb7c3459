package co.calvotro.clover.Activity;

import android.view.MotionEvent;
import android.view.View;

// Lets the picture-in-picture overlay on Home be dragged with a finger.
class PipTouchListener implements View.OnTouchListener {
    final HomeActivity activity;
    private float offsetX;
    private float offsetY;

    PipTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gap between the view and the finger in screen coordinates, so the view
                // doesn't jump under the finger when dragged.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                return true;
            case MotionEvent.ACTION_UP:
                // Every lift counts as a click, even after a drag, so a drag also fires the view's
                // click listener.
                view.performClick();
                return true;
            default:
                return false;
        }
    }
}
