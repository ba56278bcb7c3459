package co.calvotro.clover.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.calvotro.clover.R;

/**
 * Web page of the old sign-up (the terms), from the "url" extra; links stay in this view.
 */
public class SignupWebActivity extends AbsActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webView);
        findViewById(R.id.tv_title_text).setVisibility(View.INVISIBLE);
        // The progress cover shows from the start and only onPageFinished hides it.
        findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or blank url closes the screen; the client is already set, but nothing loads.
        if (url == null || url.trim().isEmpty()) {
            finish();
            return;
        }
        webView.loadUrl(url);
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
