package co.calvotro.clover.NotificationCenter.Stream;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.ModelClasses.StreamMixerObject;

/**
 * Mixer likes and invites lists: a row that is no longer in the list (no adapter position, e.g.
 * while it is being removed) opens nothing when tapped or long-pressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class StreamSimpleAdapterTest {

    @Test
    public void aTapOnARowThatLeftTheListOpensNothing() {
        // The lists are hosted by AppCompat screens; only the host's context and fragment manager are used.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).get();
        List<StreamMixerObject> likes = new ArrayList<>();
        // One item makes position 0 valid for getItemViewType.
        likes.add(new StreamMixerObject(new JSONObject()));
        StreamSimpleAdapter adapter = new StreamSimpleAdapter(host, likes);
        // The holder is neither bound nor attached to a RecyclerView, so its adapter position is
        // NO_POSITION, as for a row being removed.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), adapter.getItemViewType(0));

        row.itemView.performClick();
        row.itemView.performLongClick();

        // Null means no activity was started from the host by either the tap or the long press.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
