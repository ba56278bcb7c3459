package co.calvotro.clover.ModelClasses;

import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Viewed you: an entry the server sends without its user is skipped, not a crash of the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class ProfileViewsObjectTest {

    @Test
    public void anEntryWithoutAUserHasNoText() {
        assertFalse(new ProfileViewsObject(new JSONObject()).hasText());
        assertFalse(new ProfileViewsObject(null).hasText());
    }
}
