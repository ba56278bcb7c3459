/*
 * Builds the view of LiveStreamBattleViewerFragment directly through onCreateView with a host
 * activity's inflater, feeds it one message through onMessage, and checks the share control
 * through the binding. The container must no longer be clickable and the icon must carry a color
 * filter.
 */
package co.calvotro.clover.Live.battle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding;

/** Battle viewer: a message that ends the battle dims the share button instead of stopping the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class LiveStreamBattleViewerFragmentTest {

    @Test
    public void anIncomingMessageDimsTheShareButton() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveStreamBattleViewerFragment viewer = new LiveStreamBattleViewerFragment();
        // onCreateView is called by hand with no container and no saved state, outside any
        // fragment manager. onMessage and requireBinding must therefore work on the binding alone,
        // with the fragment never attached.
        viewer.onCreateView(LayoutInflater.from(host), null, null);

        viewer.onMessage(0, "The battle has ended");

        FragmentLiveStreamBattleViewerBinding binding = viewer.requireBinding();
        // Together, not clickable and a non-null color filter are the dimmed state this test
        // accepts.
        assertFalse(binding.viewShare.isClickable());
        assertNotNull(binding.ivShare.getColorFilter());
    }
}
