/*
 * Shows a URL from the intent in a WebView, with a title bar and a full-screen spinner that hides
 * once the page is nearly loaded. Every link navigation goes through shouldOverrideUrlLoading. It
 * sends mail, Instagram and Twitter links to other apps or the Play Store, hands Instagram image
 * URLs from the API host to the picture activity, and loads anything else in the same WebView. A
 * result from that picture activity is passed back to the caller and the screen closes. Back walks
 * the WebView's history unless a page reload has set finishOnBack.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumPicturesActivity;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Utilities;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.List;

public class WebViewActivity extends AbsActivity {

    private WebView webView;
    /**
     * Request code for the picture activity. onActivityResult only reacts to this code.
     */
    private final int requestCode = 21001;
    /**
     * Set when the success-stories page is reloaded after the dialog return. The next back press
     * then closes the screen instead of going back through cleared history.
     */
    private boolean finishOnBack = false;

    private SpinnerPendingRunnable spinnerRunnable = new SpinnerPendingRunnable();
    private Handler handler = new Handler();

    class SpinnerPendingRunnable implements Runnable {
        long delayUntil;

        @Override
        public void run() {
            // Polls the WebView every 25 ms and hides the full-screen progress once progress
            // reaches 95 or more.
            if (webView.getProgress() < 95) {
                handler.postDelayed(this, 25);
            } else {
                findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prefixes for the API host's Instagram images endpoint, in both schemes. A navigation that
     * starts with either one is handed to the picture activity.
     */
    private String instagramImagesUrlHttp = "http://" + Config.API_HOST + "/v2/instagram/images?";
    private String instagramImagesUrlHttps = "https://" + Config.API_HOST + "/v2/instagram/images?";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
        spinnerRunnable.delayUntil = Long.MAX_VALUE;
        // The spinner is shown and polling begins before the first URL load.
        handler.post(spinnerRunnable);
        final String webViewUrl = getIntent().getStringExtra("webview");
        String webViewTitle = getIntent().getStringExtra("webview title");

        PackageManager pm = getPackageManager();

        if (!Utilities.isTwitterInstalled(pm)) {
            twitterInstalled = false;
        }
        if (!Utilities.isInstagramInstalled(pm)) {
            instagramInstalled = false;
        }
        titleText=(TextView)findViewById(R.id.tv_title_text);
        // On the Instagram connect page, a stored instagramT value hides the title bar.
        if("CONNECT TO INSTAGRAM".equals(webViewTitle)) {
            PreferenceManager preferenceManager = PreferenceManager.getInstance();
            boolean contains = preferenceManager.preferences.contains("instagramT");
            if(contains) {
                findViewById(R.id.webview_title_bar).setVisibility(View.GONE);
            }
        }
        // The title drops its scheme and is cut to 30 characters plus "...", so a 40-character
        // title becomes 33 characters.
        webViewTitle=webViewTitle.replace("http://", "");
        webViewTitle=webViewTitle.replace("https://", "");
        if (webViewTitle.length() > 30) {
            webViewTitle = webViewTitle.substring(0, 30) + "...";
        }
        titleText.setText(webViewTitle);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished (WebView view, String url) {
                boolean intercepted = false;
                // When the starting page is the success-stories page and a dialog-return URL
                // finishes loading, the starting page loads again and history is cleared so back
                // cannot reach the dialog.
                if(webViewUrl.contains("app-host.example/success_stories")) {
                    if(url.contains("facebook.com/dialog/return")) {
                        intercepted = true;
                        view.loadUrl(webViewUrl);
                        view.clearHistory();
                        finishOnBack = true;
                    }
                }
                if(!intercepted) {
                    super.onPageFinished(view, url);
                    spinnerRunnable.delayUntil = System.currentTimeMillis() + 100;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The method always returns true, so the WebView never navigates by itself;
                // ordinary links are loaded through view.loadUrl below.
                spinnerRunnable.delayUntil = Long.MAX_VALUE;
                if (url.startsWith("mailto:")) {
                    Uri uri = Uri.parse(url);

                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    // The first activity that handles the mailto link is started directly. With
                    // none, get(0) throws and a chooser with the subject "Press" is shown.
                    List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
                    try {
                        ResolveInfo info = activities.get(0);
                        intent.setClassName(info.activityInfo.packageName,
                                info.activityInfo.name);
                        startActivity(intent);
                    } catch (IndexOutOfBoundsException e) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Press");
                        startActivity(Intent.createChooser(intent, "Send Mail"));
                    }

                } else if (url.startsWith("intent://instagram")) {
                    if (instagramInstalled) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");

                        shareIntent.setPackage("com.instagram.android");
                        // If Instagram cannot take the share intent, its Play Store listing opens
                        // instead.
                        try {
                            startActivity(shareIntent);
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.instagram.android")));
                        }
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.instagram.android")));
                    }
                } else if (url.startsWith("twitter://")) {
                    // twitterInstalled was set in onCreate; without the app, the Play Store
                    // listing opens.
                    if (twitterInstalled) {
                        TweetComposer.Builder builder = new TweetComposer.Builder(WebViewActivity.this);
                        builder.show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.twitter.android")));
                    }
                } else if (url.contains("com.twitter.android")) {
                    // Twitter app links are ignored
                } else if (url.startsWith(instagramImagesUrlHttp) || url.startsWith(instagramImagesUrlHttps)) {
                    Intent data=new Intent(WebViewActivity.this,MoreProfileEditFacebookAlbumPicturesActivity.class);
                    data.putExtra("instagramT",url);
                    PreferenceManager preferenceManager = PreferenceManager.getInstance();
                    // The URL is saved in preferences under instagramT, which also makes the
                    // connect page hide its title bar next time.
                    preferenceManager.editor.putString("instagramT", url);
                    preferenceManager.editor.apply();
                    startActivityForResult(data,requestCode);
                } else { // Load the referenced webpage
                    view.loadUrl(url);
                }

                return true;
            }
        });

        webView.loadUrl(webViewUrl);

    }

    /**
     * Both start true and are cleared in onCreate when the app is not installed.
     */
    private boolean twitterInstalled = true;
    private boolean instagramInstalled = true;
    private final String twitterPackage = "com.twitter.android";
    private final String instagramPackage = "com.instagram.android";
    private TextView titleText;



    @Override
    public void onResume() {
        super.onResume();
        AnalyticTracker.trackScreen("webview");
    }

    @Override
    public void onBackPressed() {
        // finishOnBack is used once: it is reset, then the default back action closes the screen.
        if(finishOnBack) {
            finishOnBack = false;
            super.onBackPressed();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picture activity's result is handled: its result code is passed on and this
        // screen closes.
        if(requestCode == this.requestCode) {
            setResult(resultCode);
            finish();
        }
    }

}
