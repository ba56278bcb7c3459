package co.calvotro.clover.More;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.ModelClasses.ProfileViewsObject;
import co.calvotro.clover.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Viewed-you list: a row's menu button tapped while the row has no adapter position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class ViewedYouAdapterTest {

    @Test
    public void menuTapOnARowWithoutPositionOpensNothing() {
        List<ProfileViewsObject> profiles = new ArrayList<>();
        profiles.add(new ProfileViewsObject(new JSONObject()));
        ViewedYouAdapter adapter = new ViewedYouAdapter(RuntimeEnvironment.getApplication(), profiles, 0);
        // A row that is not (or no longer) in a list has no adapter position (-1), as during its removal.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));

        holder.itemView.findViewById(R.id.iv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // ClickListener's re-enable
    }
}
