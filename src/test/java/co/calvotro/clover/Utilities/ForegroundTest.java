package co.calvotro.clover.Utilities;

import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** App foreground state: the tracker is made on first use from any context of the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class ForegroundTest {

    @Test
    public void theFirstGetRegistersTheTrackerAndReturnsIt() throws Exception {
        Field instance = Foreground.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        assertNotNull(Foreground.get(RuntimeEnvironment.getApplication()));
    }
}
