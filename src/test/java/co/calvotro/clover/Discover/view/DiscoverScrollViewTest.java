package co.calvotro.clover.Discover.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.R;

/** Discover card: the scroll view reads the photo carousel DiscoverFragment sets (a tap on the sticky photo opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class DiscoverScrollViewTest {

    @Test
    public void theStickyPhotoReadsDiscoversCarousel() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflated without a parent so the root can be handed to setContentView below.
        View root = LayoutInflater.from(host).inflate(R.layout.fragment_discover, null);
        // Set up as DiscoverFragment.initViews does
        DiscoverScrollView scrollView = root.findViewById(R.id.parent_carousel_scroll_view);
        // Without these three calls the sticky photo would have no click listener to run.
        scrollView.setStickyView(root.findViewById(R.id.stickyView));
        scrollView.setLayoutMode(DiscoverScrollView.LayoutMode.CAROUSEL);
        scrollView.setCircleButtonNameAgeContainer(root.findViewById(R.id.circle_button_name_age_container));
        RecyclerView carousel = root.findViewById(R.id.carousel_recycler_view);
        // An empty photo list is enough, because the test needs only an attached adapter.
        carousel.setAdapter(new CarouselPhotoAdapter(host, new ArrayList<ProfileUser>()));
        host.setContentView(root);
        // Runs the posted main-thread work before the click is made.
        shadowOf(Looper.getMainLooper()).idle();

        // performClick returns true only when a listener ran, so this fails if none was set.
        assertTrue(root.findViewById(R.id.stickyView).performClick());
    }
}
