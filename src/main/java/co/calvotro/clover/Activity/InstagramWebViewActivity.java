package co.calvotro.clover.Activity;

import android.content.Intent;
import android.os.Bundle;

import co.calvotro.clover.C.Config;

/**
 * Instagram connection of the photo menus: the API's Instagram page in WebViewActivity, as the photo
 * manager opens it, so the images callback leads on to the picture list and its result comes back.
 */
public class InstagramWebViewActivity extends WebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults are filled in only when missing and before super.onCreate, so WebViewActivity
        // reads them; an extra set by the caller wins.
        if (!intent.hasExtra("webview")) {
            intent.putExtra("webview", Config.BASE_URL + "/v2/instagram/images");
        }
        if (!intent.hasExtra("webview title")) {
            intent.putExtra("webview title", "CONNECT TO INSTAGRAM");
        }
        super.onCreate(savedInstanceState);
    }
}
