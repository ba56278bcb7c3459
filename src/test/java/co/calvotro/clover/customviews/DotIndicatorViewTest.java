package co.calvotro.clover.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Gift pages indicator: a wrap-content indicator grows to the new page count after it was laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class DotIndicatorViewTest {

    @Test
    public void wrapContentWidthFollowsTheItemCount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        DotIndicatorView indicator = new DotIndicatorView(host);
        parent.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        host.setContentView(parent);
        indicator.setItemCount(2);
        shadowOf(Looper.getMainLooper()).idle();

        indicator.setItemCount(4);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(30 * 4 - 10, indicator.getWidth()); // 20 px dots, 10 px gaps at mdpi
    }
}
