package co.calvotro.clover.Fragments;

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

import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.R;

/** Same-interest list: the user menu outlives its screen being recreated (the user is set only when first opened). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class InterestUserListMenuFragmentTest {

    @Test
    public void theMenuKeepsItsUserWhenTheScreenIsRecreated() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        InterestUserListMenuFragment menu = new InterestUserListMenuFragment();
        // The user is set by hand before the add. A menu rebuilt after recreation is a new
        // instance that never gets this call, so the name can only come from saved state.
        menu.setUser(new ActivityUser(new JSONObject().put("user_id", "42").put("name", "Ann")));
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();

        // This destroys and rebuilds the activity, and the fragment manager brings the menu back.
        controller.recreate();

        Fragment restored = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The label is built from the name "Ann", so "Message Ann" shows the user survived.
        assertEquals("Message Ann", ((TextView) restored.getView().findViewById(R.id.tv_menu_message)).getText().toString());
    }
}
