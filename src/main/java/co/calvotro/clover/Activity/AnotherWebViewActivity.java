/*
 * Shows a web page whose URL and title come from the Intent extras "webview" and "webview title".
 * JavaScript, wide-viewport fitting and zoom controls are turned on, a progress bar hides once a
 * page finishes, and Back walks the page history before leaving the screen.
 */
package co.calvotro.clover.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.calvotro.clover.R;

public class AnotherWebViewActivity extends AbsActivity {

    private WebView webView;
    private TextView titleTextView;

    /**
     * Declared final, so no subclass can swap the layout this screen hands to AbsActivity.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_another_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTextView = findViewById(R.id.tv_title_text);
        String testTitle = getIntent().getStringExtra("webview title");
        // Long titles are cut. A 45-character title becomes its first 30 characters plus "...", 33
        // characters in all, while a title of exactly 30 is kept as is.
        if (testTitle.length() > 30) {
            testTitle = testTitle.substring(0, 30) + "...";
        }
        titleTextView.setText(testTitle);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every page load, but nothing shows the bar again, so it stays hidden
                // after the first page completes.
                findViewById(R.id.progress_bar).setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webview"));

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else
            super.onBackPressed();
    }
}
