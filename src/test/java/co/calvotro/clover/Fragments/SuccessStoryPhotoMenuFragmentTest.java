/*
 * Clicks the two entries of SuccessStoryPhotoMenuFragment inside a plain host activity and reads,
 * through Robolectric's activity shadow, what the host was asked to start. One test expects the
 * Facebook album screen with the success-story flag. The other expects a document picker started
 * for a result. Each test attaches the fragment synchronously so its view exists before the click.
 */
package co.calvotro.clover.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumActivity;
import co.calvotro.clover.R;

/** Success story photo: the Facebook choice opens the albums as a pick for the story, under the album screen's key;
 * import opens the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class SuccessStoryPhotoMenuFragmentTest {

    @Test
    public void theFacebookChoiceOpensTheAlbumsForTheStory() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SuccessStoryPhotoMenuFragment menu = new SuccessStoryPhotoMenuFragment();
        // commitNow runs the transaction at once, so getView is non-null on the next line; with a
        // plain commit the view would still be missing.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();

        menu.getView().findViewById(R.id.tv_menu_photo_by_facebook).performClick();

        // getNextStartedActivity takes the oldest intent the host started, and yields null if none
        // was started, which would fail with a NullPointerException on the next line.
        Intent albums = shadowOf(host).getNextStartedActivity();
        assertEquals(MoreProfileEditFacebookAlbumActivity.class.getName(), albums.getComponent().getClassName());
        // The extra defaults to false here, so a missing or renamed key fails the assertion.
        assertTrue(albums.getBooleanExtra("FACEBOOK_ALBUM_FROM_SUCCESS_STORY", false));
    }

    @Test
    public void importOpensTheDocumentPickerWithoutStoragePermissionOnRecentAndroid() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SuccessStoryPhotoMenuFragment menu = new SuccessStoryPhotoMenuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();

        menu.getView().findViewById(R.id.tv_menu_photo_by_import).performClick();

        // The picker must be started for a result. If the click requested a storage permission
        // first, nothing would be started and picker would be null.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The request code is pinned at 11, so a change in the fragment must be matched here.
        assertEquals(11, picker.requestCode);
    }
}
