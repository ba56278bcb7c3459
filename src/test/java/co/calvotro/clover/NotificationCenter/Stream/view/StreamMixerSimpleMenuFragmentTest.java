/*
 * Adds a StreamMixerSimpleMenuFragment that holds a user to a plain activity, on the back stack
 * under a tag, then recreates the activity. It expects the restored menu to be either gone or no
 * longer added. The user is set only through the public field before adding, so the restored
 * instance starts without it.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import co.calvotro.clover.ModelClasses.ActivityUser;

/** Mixer likes menu: one brought back when its screen is recreated has no user (it is not saved), and closes itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class StreamMixerSimpleMenuFragmentTest {

    @Test
    public void aRecreatedMenuWithoutItsUserClosesItself() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StreamMixerSimpleMenuFragment menu = new StreamMixerSimpleMenuFragment();
        menu.user = new ActivityUser(new JSONObject().put("user_id", "42").put("username", "Ann"));
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, menu, "Stream/Mixer/Menu").addToBackStack("Stream/Mixer/Menu").commit();
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        // Running pending transactions again gives any removal the restored menu queued time to
        // finish before the check.
        controller.get().getSupportFragmentManager().executePendingTransactions();

        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("Stream/Mixer/Menu");
        // Passes when the tag finds nothing or finds a fragment that is not added; a menu still
        // attached fails.
        assertFalse(restored != null && restored.isAdded());
    }
}
