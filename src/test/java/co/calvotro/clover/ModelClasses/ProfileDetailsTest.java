package co.calvotro.clover.ModelClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Edit profile details: the screen enables saving while its edited details differ from the saved ones
 * (ProfileEditDetailsActivity compares them with equals), and after a save it copies the edits into the
 * saved details (setDetails(getDetails())).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class ProfileDetailsTest {

    @Test
    public void anEditedSchoolOrHeightCountsAsAChangeUntilItIsSaved() {
        ProfileDetails edited = new ProfileDetails(null);
        ProfileDetails saved = new ProfileDetails(null);
        // Two details built from null start out equal.
        assertEquals(saved, edited);

        edited.setHeight(175);
        assertNotEquals(saved, edited);
        // Height back to zero alone would match again; the school keeps them different.
        edited.setHeight(0);
        edited.setSchool("3");
        assertNotEquals(saved, edited);
        edited.setHeight(175);

        // After the copy both sides hold the same values, so they compare equal.
        saved.setDetails(edited.getDetails());

        assertEquals(saved, edited);
    }
}
