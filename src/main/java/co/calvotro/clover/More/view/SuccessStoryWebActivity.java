/*
 * Shows the success-stories web page in a WebView with a close button and a loading overlay. The
 * overlay is shown when the activity is created and hidden by the WebViewClient once a page
 * finishes loading. The back key steps through the WebView's history before leaving the activity.
 */
package co.calvotro.clover.More.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.Utilities;

public class SuccessStoryWebActivity extends AppCompatActivity{

    private RelativeLayout progressLayout;
    private String storyUrl;
    private WebView webView;
    private ImageButton closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_story_web);

        // The fixed address goes through Utilities.buildUrl before loading; what that call adds is
        // decided there.
        storyUrl = Utilities.buildUrl("https://app.example/success_stories/app");

        closeButton = findViewById(R.id.ib_close);
        webView = findViewById(R.id.web_view);
        progressLayout= (RelativeLayout)findViewById(R.id.view_progress);

        // The overlay is set hidden and then visible, so it ends up showing until the first
        // onPageFinished.
        progressLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // JavaScript is on for the page; overview mode with a wide viewport fits wide pages to the
        // screen, and pinch zoom works without on-screen zoom buttons.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // Hides the overlay on every finished page load; nothing in this activity shows it
            // again on later navigations.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressLayout.setVisibility(View.GONE);
            }

            // Errors only reach the default handling and do not change the overlay.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);


            }
        });



        webView.loadUrl(storyUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticTracker.trackScreen("Success Stories");
    }

    /**
     * Back first walks back through pages visited inside the WebView and closes the activity only
     * when there is no earlier page.
     */
    public void onBackPressed() {
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
