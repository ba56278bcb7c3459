/*
 * Frame layout that reports the start and end of a touch to one listener while still passing every
 * event on to its children.
 */
package co.calvotro.clover.CustomViews.CustomMapFragment;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout{
    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // getAction includes pointer bits, so only the first finger down and the last finger
            // up match; extra fingers are not reported.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouchUp();
                    break;
            }
        }
        // Always forwarded, so the listener observes touches without consuming them.
        return super.dispatchTouchEvent(event);
    }

    private TouchableWrapper.OnTouchListener touchListener;

    public void setTouchListener(TouchableWrapper.OnTouchListener listener) {
        this.touchListener = listener;
    }

    public interface OnTouchListener {
        void onTouchUp();
        void onTouchDown();
    }
}
