package co.calvotro.clover.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.R;

/** Welcome carousel: each page of the paywall pager shows its own title and screenshot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class PaywallSlideFragmentTest {

    private static View page(int pageType) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaywallSlideFragment fragment = new PaywallSlideFragment();
        // The default type is set before the page type, as the fragment is set up here.
        fragment.setDefaultPageType(0);
        fragment.setPageType(pageType);
        // commitNow creates the view at once, so getView is non-null when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static int art(View page, int id) {
        // Drawables are compared by the resource they were created from, not by their pixels.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFirstPageShowsTheLogo() {
        View page = page(1);
        assertEquals(R.drawable.paywall_intro_logo, art(page, R.id.iv_main));
        // The first page's layout has no header view at all, so the lookup is null.
        assertNull(page.findViewById(R.id.iv_header));
    }

    @Test
    public void eachFeaturePageShowsItsTitleAndScreenshot() {
        View party = page(2);
        assertEquals(R.drawable.paywall_jointheparty_title, art(party, R.id.iv_header));
        assertEquals(R.drawable.paywall_jointheparty_screenshot, art(party, R.id.iv_body));

        View live = page(4);
        assertEquals(R.drawable.paywall_golive_title, art(live, R.id.iv_header));
        assertEquals(R.drawable.paywall_golive_screenshot, art(live, R.id.iv_body));

        // Type 0 is a real page, the leaderboards, not an unset type.
        View leaderboards = page(0);
        assertEquals(R.drawable.paywall_leaderboards_title, art(leaderboards, R.id.iv_header));
    }
}
