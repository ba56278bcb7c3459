package co.calvotro.clover.ModelClasses;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Fave from another member's profile: sending the fave marks the user faved (updateState), and the
 * fave button reads that state (getRelationship 1 or 3) to take the fave back on the next tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class ProfileUserRelationshipTest {

    @Test
    public void aFaveSentFromTheProfileReadsAsFaved() {
        ProfileUser user = new ProfileUser();
        // A new user starts at relationship 0, not faved.
        assertEquals(0, user.getRelationship());

        // One call moves the state from 0 to 1.
        user.updateState();

        assertEquals(1, user.getRelationship());
    }
}
