package co.calvotro.clover.NotificationCenter.Messages.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** GIF search: the GIPHY key goes in the request's URL, as the trending request sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class SearchGiphyTaskTest {

    /**
     * Saved when the test is created, so the selector replaced below can be restored.
     */
    private final ProxySelector original = ProxySelector.getDefault();

    @After
    public void restoreProxySelector() {
        ProxySelector.setDefault(original);
    }

    @Test
    public void theSearchRequestCarriesTheKeyInItsUrl() throws Exception {
        GiphyPickerActivity activity = new GiphyPickerActivity();
        // apiKey is private, so reflection sets it.
        Field key = GiphyPickerActivity.class.getDeclaredField("apiKey");
        key.setAccessible(true);
        key.set(activity, "test-key");

        // The request is seen where the connection asks which proxy to take, and goes no further.
        final URI[] requested = new URI[1];
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                requested[0] = uri;
                // Throwing here stops the request before any network access.
                throw new IllegalStateException("no network in tests");
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });

        // The failed connection makes doInBackground return null.
        assertNull(new SearchGiphyTask(activity, "cats", 0, true).doInBackground());
        // The full URI is the failure message, to show what was actually sent.
        assertTrue(requested[0].toString(), requested[0].getQuery().contains("api_key=test-key"));
        assertTrue(requested[0].toString(), requested[0].getQuery().contains("q=cats"));
    }
}
