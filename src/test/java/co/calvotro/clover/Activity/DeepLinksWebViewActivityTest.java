package co.calvotro.clover.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.R;

/** Deep links: a clover://blog= link opens the blog post in the in-app web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class DeepLinksWebViewActivityTest {

    private static DeepLinksWebViewActivity open(String link) {
        // The activity reads the link from this extra, not from the intent's data.
        Intent intent = new Intent().putExtra("blog_deep_link", link);
        // setup() runs create, start and resume, so the load has happened before the checks.
        return Robolectric.buildActivity(DeepLinksWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void aBlogLinkLoadsThePost() {
        DeepLinksWebViewActivity activity = open("clover://blog=https://blog.example/post-1");

        WebView webView = activity.findViewById(R.id.webView);
        assertFalse(activity.isFinishing());
        assertEquals("https://blog.example/post-1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aLinkWithoutAPostCloses() {
        // An empty address after blog= and a link of another kind both end the activity.
        assertTrue(open("clover://blog=").isFinishing());
        assertTrue(open("clover://favedme").isFinishing());
    }
}
