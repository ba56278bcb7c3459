package co.calvotro.clover.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.calvotro.clover.R;

/**
 * Blog page of a deep link: DeepLinksActivity passes the whole link in "blog_deep_link", and the
 * address is what follows "blog=".
 */
public class DeepLinksWebViewActivity extends AbsActivity {

    private static final String BLOG_PARAMETER = "blog=";

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webView);
        findViewById(R.id.tv_title_text).setVisibility(View.INVISIBLE);
        String link = getIntent().getStringExtra("blog_deep_link");
        String url = blogUrl(link);
        // A link with no "blog=" part, a blank address after it, or no extra at all closes the
        // screen before anything loads.
        if (url == null) {
            finish();
            return;
        }
        findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    // "clover://blog=https://example.com/post" gives "https://example.com/post"; null when there is none.
    static String blogUrl(String link) {
        if (link == null) {
            return null;
        }
        int start = link.indexOf(BLOG_PARAMETER);
        if (start < 0) {
            return null;
        }
        // Everything after the first "blog=" is kept, including any later query text; only
        // surrounding whitespace is removed.
        String url = link.substring(start + BLOG_PARAMETER.length()).trim();
        return url.isEmpty() ? null : url;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
