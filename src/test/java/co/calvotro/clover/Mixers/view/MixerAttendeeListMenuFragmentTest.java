package co.calvotro.clover.Mixers.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.R;

/** Mixer attendees: the attendee menu outlives its screen being recreated (the attendee is set only when first opened). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class MixerAttendeeListMenuFragmentTest {

    @Test
    public void theMenuKeepsItsAttendeeWhenTheScreenIsRecreated() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MixerAttendeeListMenuFragment menu = new MixerAttendeeListMenuFragment();
        // The attendee goes in through the field. A menu rebuilt after recreation is a new
        // instance that never gets this assignment, so the name must come from saved state.
        menu.attendee = new MixerAttendeeUser(new JSONObject().put("user_id", "42").put("username", "Ann"));
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();

        // This destroys and rebuilds the activity, and the fragment manager brings the menu back.
        controller.recreate();

        Fragment restored = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The label is built from the username "Ann", so "Message Ann" shows the attendee
        // survived.
        assertEquals("Message Ann", ((TextView) restored.getView().findViewById(R.id.tv_menu_message)).getText().toString());
    }
}
