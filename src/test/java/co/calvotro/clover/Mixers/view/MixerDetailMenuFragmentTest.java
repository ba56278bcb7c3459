package co.calvotro.clover.Mixers.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.R;

/** Mixer menu on Home: Report opens the report menu, and back closes it again rather than leaving Home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class MixerDetailMenuFragmentTest {

    @Test
    public void backClosesTheReportMenu() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Give the host a view with id home_container, the container the menu is added to below.
        FrameLayout homeContainer = new FrameLayout(host);
        homeContainer.setId(R.id.home_container);
        host.setContentView(homeContainer);
        MixerDetailMenuFragment menu = new MixerDetailMenuFragment();
        // A blank MixerItem, set before the add so the menu has an item when its view is built.
        menu.mixerItem = new MixerItem();
        // The back stack entry keeps Home's menu under the report menu.
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.home_container, menu, "Mixers/Menu").addToBackStack(null).commit();
        // commit() is asynchronous, and idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();

        menu.getView().findViewById(R.id.menu_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("Report/Menu"));

        // Back must pop only the report menu, leaving the activity running.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(host.getSupportFragmentManager().findFragmentByTag("Report/Menu"));
        assertFalse(host.isFinishing());
    }
}
