/*
 * Image view that works as a drag handle for a DiscoverScrollView. A vertical drag that starts on
 * it is passed to the scroll view with scrollBy, and a quick release becomes a fling. A touch that
 * never passes the touch slop becomes a click. setScrollView must be called first; until then
 * every event goes to the plain image view. The fields lastY, downY, dragging, offsetY and
 * velocityTracker hold the state of one gesture and are reset on ACTION_UP and ACTION_CANCEL.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Discover.view.DiscoverScrollView;

public class CarouselCircleButton extends AppCompatImageView {
    private DiscoverScrollView scrollView;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging = false;
    private int offsetY = 0;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private float touchSlop;

    public CarouselCircleButton(Context context) {
        super(context);
        init(context);
    }

    public CarouselCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public CarouselCircleButton(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Caches the system's touch slop and fling velocity limits, scaled for the device density;
     * each constructor calls this.
     */
    public void init(Context context) {
        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public void setScrollView(DiscoverScrollView scrollView) {
        this.scrollView = scrollView;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollView == null)
            return super.onTouchEvent(event);
        // The button moves along with the scrolled content, so shift the event back by the distance scrolled.
        if (dragging) {
            event.offsetLocation(0, offsetY);
        }

        final int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                lastY = event.getY();
                downY = event.getY();
                scrollView.fling(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();

                }
                velocityTracker.addMovement(event);
                // Returning true on ACTION_DOWN is what makes Android send this view the rest of
                // the gesture.
                return true;
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);
                // Slop is measured from the down point, and once dragging is set it stays set
                // until the gesture ends.
                int totalMovement = (int) Math.abs(event.getY() - downY);
                // Positive when the finger moves up, which scrollBy takes as scrolling the content
                // further down; for example, lastY 100 and Y 90 give 10. The int cast drops
                // fractions, so a step under one pixel is not scrolled.
                int distanceY = (int) (lastY - event.getY());
                if (totalMovement > touchSlop)
                    dragging = true;
                if (distanceY != 0 && dragging) {
                    if(scrollView.canScrollVertically(distanceY)) {
                        // offsetY only follows steps the scroll view could actually take, so the
                        // correction at the top of this method matches how far the button itself
                        // moved.
                        offsetY -= distanceY;
                    }
                    setPressed(false);

                    scrollView.scrollBy(0, distanceY);
                }
                lastY = event.getY();
            }
            break;
            case MotionEvent.ACTION_UP: {
                offsetY = 0;
                setPressed(false);
                if (!dragging)
                    if (super.hasOnClickListeners()) {
                        super.callOnClick();
                    }

                // Velocity in pixels per second, capped at the scaled maximum. It is negated for
                // fling because an upward swipe gives a negative Y velocity but should scroll
                // forward.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    scrollView.fling((int) -velocityY);

                }
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

            }
            break;
            // A cancelled gesture is reset without a click or a fling.
            case MotionEvent.ACTION_CANCEL:
                offsetY = 0;
                setPressed(false);
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        return true;
    }
}
