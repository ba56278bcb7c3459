/*
 * Builds the launcher's layout in a plain AppCompatActivity and hosts PartyFragment in a plain
 * FragmentActivity. Each screen then goes to tapEach with the ids of its controls. For each
 * control, tapEach checks that its bounds are non-empty and lie inside the decor view, and that a
 * touch at its centre reaches it. tapEach must run after the content is in place, because it finds
 * views by id.
 */
package co.calvotro.clover;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import co.calvotro.clover.party.PartyFragment;

/**
 * The way in from the start, on a phone of 360 by 740 dp with native graphics. The launcher (PaywallActivity) and
 * Home stop in their hidden strings before they are created (BaseActivity's static initialiser, see README), so the
 * walk goes as far as the program's code runs: the launcher's screen as its onCreate sets it, and Home's Party tab.
 * Each control that the code looks up must have a size, lie on the screen and take a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h740dp") // CloverApp stops in its hidden strings (README)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalkTest {

    @Test
    public void eachControlOnTheWayInHasASizeLiesOnTheScreenAndTakesATouch() {
        AppCompatActivity first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The layout is set after setup(), so only its inflation runs here, with no activity code
        // of the program.
        first.setContentView(R.layout.activity_paywall);
        tapEach(first, R.id.view_pager, R.id.btn_signup, R.id.tv_login, R.id.tv_privacy_notice);

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so et_chat can be found in the next step.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PartyFragment()).commitNow();
        tapEach(home, R.id.et_chat);
    }

    private static void tapEach(FragmentActivity screen, int... ids) {
        // Runs queued main-thread work, such as the pending layout pass, so widths and heights are
        // set before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        Rect display = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (int id : ids) {
            View control = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            // Screen coordinates: at (16,400) with size 328×48, place is (16,400,344,448) and its
            // centre is (180,424).
            Rect place = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
            assertTrue(name + " has no size: " + place, place.width() > 0 && place.height() > 0);
            assertTrue(name + " lies off the screen: " + place, display.contains(place));

            List<View> reached = new ArrayList<>();
            // Returning false leaves the touch unconsumed, so the control's own handling still
            // sees it.
            control.setOnTouchListener((v, event) -> reached.add(v) && false);
            long now = SystemClock.uptimeMillis();
            // CANCEL follows DOWN, so each gesture ends without a click before the next control is
            // touched.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
                MotionEvent touch = MotionEvent.obtain(now, now, action, place.exactCenterX(), place.exactCenterY(), 0);
                // A view above the control that consumes the DOWN keeps it from being reached.
                screen.dispatchTouchEvent(touch);
                touch.recycle();
            }
            assertTrue(name + " is not reached by a touch at its centre", reached.contains(control));
        }
    }
}
