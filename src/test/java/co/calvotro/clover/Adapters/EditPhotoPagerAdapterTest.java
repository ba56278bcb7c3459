/*
 * Checks that the page EditPhotoPagerAdapter builds for position 1 still carries that photo's URL
 * and position after its host activity is recreated. The test asks the adapter for the second page
 * and adds it under a tag to a plain activity's fragment manager. It then recreates the activity
 * and reads the fragment back by that tag. Because the fragment manager restores a new instance,
 * the values pass only if the page keeps them in its arguments or saved state.
 */
package co.calvotro.clover.Adapters;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import co.calvotro.clover.Fragments.EditPhotoImageFragment;
import co.calvotro.clover.ModelClasses.Photo;

import java.util.ArrayList;

/** Edit photo pager: a page the system recreates (rotation, process restore) still knows its photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class EditPhotoPagerAdapterTest {

    @Test
    public void aRecreatedPageKeepsItsPhotoAndPosition() throws Exception {
        ArrayList<Photo> photos = new ArrayList<>();
        // Two photos are used so the page under test is at index 1. A lost photoPosition would
        // read as the int default 0, so index 0 could pass by accident.
        photos.add(new Photo(new JSONObject().put("url", "https://img/a")));
        photos.add(new Photo(new JSONObject().put("url", "https://img/b")));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // getItem is called directly rather than through a ViewPager, so the page is attached only
        // by the transaction below.
        Fragment page = new EditPhotoPagerAdapter(controller.get().getSupportFragmentManager(), photos).getItem(1);
        // Kept at CREATED: the page's view loads through PhotoManager, which needs CloverApp.
        controller.get().getSupportFragmentManager().beginTransaction().add(page, "page")
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();

        // recreate tears down the activity and builds a new one from its saved state, so the
        // fragment found afterwards is a new instance, not page.
        controller.recreate();

        // The cast expects getItem to have returned an EditPhotoImageFragment; any other type
        // fails here with ClassCastException.
        EditPhotoImageFragment restored = (EditPhotoImageFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page");
        assertEquals("https://img/b", restored.imageUrl);
        assertEquals(1, restored.photoPosition);
    }
}
