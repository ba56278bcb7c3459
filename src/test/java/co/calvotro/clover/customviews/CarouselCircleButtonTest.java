package co.calvotro.clover.customviews;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.Discover.view.DiscoverScrollView;

/** Profile circle buttons: a drag the system cancels leaves no drag state, so the next tap still clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class CarouselCircleButtonTest {

    @Test
    public void aTapAfterACancelledDragClicks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarouselCircleButton button = new CarouselCircleButton(host);
        button.setScrollView(new DiscoverScrollView(host));
        final AtomicBoolean clicked = new AtomicBoolean(false);
        button.setOnClickListener(v -> clicked.set(true));

        // MotionEvent times use the uptime clock, so the events are built on it.
        long t = SystemClock.uptimeMillis();
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A 290 px vertical move is well past touch slop, so the gesture becomes a drag.
        button.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        // The gesture ends in a cancel with no ACTION_UP, so the drag state has to be cleared
        // here.
        button.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_CANCEL, 10, 300, 0));

        // A new gesture at the same point, 50 ms from down to up: a plain tap.
        button.onTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.onTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, 10, 10, 0));

        assertTrue(clicked.get());
    }
}
