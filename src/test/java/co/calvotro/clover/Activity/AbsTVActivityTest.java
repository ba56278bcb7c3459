package co.calvotro.clover.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.calvotro.clover.R;

/** Photo picker screens on AbsTVActivity: the close button closes the screen, also while offline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class AbsTVActivityTest {

    /** The base with the layout MoreProfileEditFacebookAlbumPicturesActivity gives it. */
    public static class PicturesScreen extends AbsTVActivity {
        @Override
        protected int getLayoutID() {
            return R.layout.activity_more_profile_edit_facebook_album_pictures;
        }
    }

    @Test
    public void theCloseButtonClosesTheScreenOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device reads as offline, and the close button still has to
        // finish the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        PicturesScreen screen = Robolectric.buildActivity(PicturesScreen.class).setup().get();

        // The click only works if the layout set above has a view with id ib_close_button.
        screen.findViewById(R.id.ib_close_button).performClick();

        // isFinishing is true once finish() was called, so the close is seen without destroying
        // the activity.
        assertTrue(screen.isFinishing());
    }
}
