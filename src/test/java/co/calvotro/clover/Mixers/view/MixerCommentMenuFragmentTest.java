package co.calvotro.clover.Mixers.view;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Comment row menu: one brought back by the framework has no post (it is not saved), and closes itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class MixerCommentMenuFragmentTest {

    @Test
    public void aMenuWithoutItsPostClosesItself() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the framework makes it again after recreation: the public post field is left unset.
        MixerCommentMenuFragment menu = new MixerCommentMenuFragment();

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        // If the menu closes itself while being created, that removal may be queued, so it is run
        // before the check.
        host.getSupportFragmentManager().executePendingTransactions();

        // The menu removed itself rather than showing with no post.
        assertFalse(menu.isAdded());
    }
}
