package co.calvotro.clover.Live;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import co.calvotro.clover.Live.model.LiveStreamInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Mod banner: the stream it shows comes back with the fragment when the activity is recreated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class LiveStreamModBannerFragmentTest {

    @Test
    public void theStreamSurvivesARecreatedActivity() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        LiveStreamInfo info = new LiveStreamInfo();
        info.assignStreamId("7");
        // Kept short of its view: the banner's title decodes a hidden string (README).
        LiveStreamModBannerFragment banner = LiveStreamModBannerFragment.Companion.newInstance(new LiveChatStreamObject(), info);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(banner, "mod").setMaxLifecycle(banner, Lifecycle.State.CREATED).commitNow();

        controller.recreate();

        Object restored = controller.get().getSupportFragmentManager().findFragmentByTag("mod");
        Field streamInfo = LiveStreamModBannerFragment.class.getDeclaredField("streamInfo");
        streamInfo.setAccessible(true);
        assertEquals("7", ((LiveStreamInfo) streamInfo.get(restored)).getStreamId());
    }
}
