/*
 * Shows a grid of photos picked from one of two sources and returns the chosen one to the caller.
 * If the intent carries an album id, a single Graph request loads that whole album into FBPhoto
 * objects. Without an id, pages of image URLs come from a signed HTTPS request run by
 * InstagramPicturesAsync, and scrolling near the end of the grid asks for the next page. The
 * paging flags are shared between the scroll listener and the async callback. A tap either returns
 * the URL directly or opens an editor, whose result onActivityResult passes back to this
 * activity's caller.
 */
package co.calvotro.clover.Activity.MoreProfileEditActivities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import co.calvotro.clover.Activity.AbsTVActivity;
import co.calvotro.clover.Activity.WebViewActivity;
import co.calvotro.clover.Adapters.FacebookPhotosAdapter;
import co.calvotro.clover.C.APIAuthorization;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.MS.Network.RSA;
import co.calvotro.clover.C.SSLPinningManager;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.Mixers.view.MixerCreateCatchPhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreProfileEditFacebookAlbumPicturesActivity extends AbsTVActivity
{
    /**
     * Intent extra keys. sINTENT_FROM_FACEBOOK is set on the editor intent, and onActivityResult
     * checks for it in the returned data to decide whether to forward that data unchanged.
     */
    public static final String sINTENT_FACEBOOK_URL_TAG = "intent facebook url tag", sINTENT_FACEBOOK_ID_TAG = "intent facebook id tag", sINTENT_FROM_FACEBOOK = "intent from facebook";
    public static final int
            iFACEBOOK_PHOTO_INTENT_REQUEST_CODE = 10234;  // Request code when jumping to manage photos

    private FacebookPhotosAdapter adapter;
    /**
     * Filled only by loadAlbumThumb. The mixer branch of the click listener reads it by grid
     * position.
     */
    private ArrayList<FBPhoto> alFBPhoto = new ArrayList<>();

    private String sSelectedID;
    private GridView gvAlbumPictures;
    private TextView tvAlbumTitle;
    /**
     * Album size from the intent, sent as the Graph "limit" so one request asks for the whole
     * album. It defaults to 0 when the extra is missing.
     */
    private int iPhotoCount = 0;
    private boolean isFromMixer = false;
    private boolean isFromSuccessStory = false;

    /**
     * Holds the raw JSON of the first page that parses without error. It is written only once,
     * because of the null check.
     */
    private String sFirstPage = null;
    private int iFirstItem, iPreloadLimit;
    /**
     * i_update_spot is the last-visible index at which the previous page fetch was started, so the
     * same scroll position cannot start a second fetch.
     */
    private int scrollPosition, i_update_spot = 0;
    /**
     * boDoneLoading is set true when a page fetch starts and false when its response is handled.
     * While it is true, scrolling starts no other fetch. isLastPage comes from the server's
     * is_last_page field.
     */
    private boolean noMore = false, boDoneLoading = false, isLastPage = false;
    /**
     * Number of non-empty pages received so far. It is sent as the "pointer" pair on the next
     * request.
     */
    private int iPageCount = 0;

    @Override
    public int getLayoutID()
    {
        return R.layout.activity_more_profile_edit_facebook_album_pictures;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A present album id selects Facebook mode. A missing id selects the Instagram branch
        // below.
        sSelectedID = getIntent().getStringExtra("facebook album id");
        gvAlbumPictures = (GridView) findViewById(R.id.gv_more_profile_facebook_album_pictures);
        tvAlbumTitle	= (TextView)	findViewById(R.id.tv_more_profile_edit_facebook_album_title);
        tvAlbumTitle.setText(getIntent().getStringExtra("facebook album name"));
        iPhotoCount = getIntent().getIntExtra("facebook album count", 0);
        isFromMixer = getIntent().getBooleanExtra("is_from_mixer", false);
        isFromSuccessStory = getIntent().getBooleanExtra("FACEBOOK_ALBUM_FROM_SUCCESS_STORY", false);

        // The overlay stays up until the first response arrives. loadAlbumThumb's callback or the
        // async callback hides it.
        showLoading(true);
        if(sSelectedID!=null) {
            loadAlbumThumb(sSelectedID);
        }
        else{
            tvAlbumTitle.setText("INSTAGRAM PHOTOS");
            // The first page is requested right away. Later pages are requested only from
            // onScroll.
            runAsync();
            gvAlbumPictures.setOnScrollListener(new AbsListView.OnScrollListener()
            {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState)
                {

                }

                @Override
                public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
                {
                    // Example: firstVisibleItem 12 and visibleItemCount 9 give lastInScreen 21.
                    // With 28 items loaded, 21 >= 20, so the next page is fetched, unless 21
                    // already triggered a fetch, a fetch is in flight, or the last page has
                    // arrived. The adapter != null check waits for the first page.
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    scrollPosition = lastInScreen;
                    iFirstItem = firstVisibleItem;
                    if (adapter != null && !isLastPage && (lastInScreen >= totalItemCount - 8) && lastInScreen != i_update_spot && !boDoneLoading && noMore == false) {
                        i_update_spot = lastInScreen;
                        boDoneLoading = true;
                        runAsync();
                    }
                }
            });


        }
        // The click listener is set in both modes.
        setListener();
    }

    private void runAsync(){
        // The extra is read again on every call. runAsync passes it as params[0], which
        // doInBackground uses as the request URL.
        String sInstagramT = getIntent().getStringExtra("instagramT");

        Boolean isLogin = sInstagramT != null;
        if(isLogin == false){
            // Without the extra, the activity ends with result code 31313 and sends no request.
            setResult(31313);
            finish();
        } else {
            Object[] params = new Object[]{sInstagramT, isLogin};
            new InstagramPicturesAsync(new ApiCallBack() {
                @Override
                public void onResponse(Object data) {
                    // Null or non-String results are ignored. The paging flag and overlay are
                    // still reset, so a failed page does not block later scrolling.
                    if(data != null && data instanceof String){
                        parseInstagramList(data.toString());
                    }
                    boDoneLoading = false;
                    showLoading(false);
                }
            }).execute(params);
        }

    }

    private void parseInstagramList(String instagramData){
        final ArrayList<Object> cloneList;
        // On the first page, the adapter is built around an empty list, and later pages are
        // appended to that same list. Later pages are used only when the adapter's list already
        // holds Strings.
        if(adapter == null) {
            cloneList = new ArrayList<>();
            adapter = new FacebookPhotosAdapter(cloneList, MoreProfileEditFacebookAlbumPicturesActivity.this);
            gvAlbumPictures.setAdapter(adapter);
        } else {
            ArrayList adapterList = adapter.getList();
            if(adapterList != null && !adapterList.isEmpty() && (adapterList.get(0) instanceof String))
                cloneList = adapterList;
            else
                cloneList = null;
        }

        try {
            JSONObject object = new JSONObject(instagramData);
            // Expected shape: {"images": [url strings], "is_last_page": "1" or 1}.
            JSONArray arr = object.getJSONArray("images");
            int len = arr.length();
            for(int i = 0; i < len; i++) {
                cloneList.add(arr.getString(i));
            }
            if(sFirstPage == null) {
                sFirstPage = instagramData.toString();
            }
            // Only a non-empty page advances iPageCount. An empty page makes the next request send
            // the same pointer again.
            if (arr.length() > 0) {
                iPageCount++;
            }

            // is_last_page counts as true only when it is the string "1" or the integer 1. A
            // missing or null field, another type, or another value leaves paging on.
            isLastPage =  (!object.isNull("is_last_page")) && ((object.get("is_last_page") instanceof String) ?
                            "1".equals(object.getString("is_last_page")):
                            (object.get("is_last_page") instanceof Integer) ?
                            object .getInt("is_last_page") == 1 : false);
        } catch (JSONException | NullPointerException e) {
            // A parse failure is only logged. The finally block still clears the in-flight flag,
            // and the grid is refreshed either way.
            e.printStackTrace();
        } finally {
            boDoneLoading = false;
        }

        adapter.notifyDataSetChanged();
    }

    private void setListener()
    {
        gvAlbumPictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
            {
                // A success story takes the picked photo's address back to its form, which downloads it.
                if(isFromSuccessStory) {
                    // The success-story check comes first, so it wins even when the mixer flag is
                    // also set. Action 3 is the value onActivityResult also matches when
                    // forwarding.
                    Intent storyIntent = new Intent();
                    storyIntent.putExtra("extra_success_story_photo_action", 3);
                    storyIntent.putExtra("extra_success_story_photo_gallery_path", adapter.getItem(pos).toString());
                    setResult(RESULT_OK, storyIntent);
                    finish();
                } else if(!isFromMixer) {
                    Intent partnerIntent = new Intent(MoreProfileEditFacebookAlbumPicturesActivity.this, MoreProfileEditManagePhotoEditPhotoActivity.class);
                    partnerIntent.putExtra(sINTENT_FROM_FACEBOOK, true);
                    partnerIntent.putExtra(sINTENT_FACEBOOK_URL_TAG, adapter.getItem(pos).toString());
                    // Passes the caller's sign-in flag on to the editor.
                    if(getIntent().hasExtra("from_sign_in_detail")){
                        partnerIntent.putExtra("from_sign_in_detail", true);
                    }
                    // The editor's answer comes back through onActivityResult under this request
                    // code.
                    startActivityForResult(partnerIntent, iFACEBOOK_PHOTO_INTENT_REQUEST_CODE);
                } else if (isFromMixer) {
                    Intent successIntent = new Intent(MoreProfileEditFacebookAlbumPicturesActivity.this, MixerCreateCatchPhotoActivity.class);
                    // The mixer gets the URL of the first image variant of the tapped album photo.
                    successIntent.putExtra("photo_from", 3);
                    successIntent.putExtra(sINTENT_FACEBOOK_URL_TAG, alFBPhoto.get(pos).images[0].source);
                    startActivityForResult(successIntent, iFACEBOOK_PHOTO_INTENT_REQUEST_CODE);
                }
            }
        });
    }

    // loads the photos of the given facebook album and shows them in the grid
    private void loadAlbumThumb(String fid)
    {
        Bundle params = new Bundle();
        // Asks for every photo in the album at once, with only the "images" field, so there is no
        // paging in this mode.
        params.putInt("limit", iPhotoCount);
        params.putString("fields", "images");

        GraphRequest.executeBatchAsync(new GraphRequest[]{
                new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + fid + "/photos", params, HttpMethod.GET, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        FBImage img[];
                        int i, j;

                        try {
                            JSONObject photo, image;
                            // Each photo's "images" array becomes FBImage objects in response
                            // order. Missing numeric fields become 0 through optInt.
                            JSONArray data = response.getJSONObject().optJSONArray("data");

                            for (i = 0; i < data.length(); i++) {
                                photo = data.getJSONObject(i);
                                JSONArray images = photo.optJSONArray("images");
                                img = new FBImage[images.length()];

                                for (j = 0; j < images.length(); j++) {
                                    image = images.optJSONObject(j);
                                    int height = image.optInt("height");
                                    String source = image.optString("source");
                                    int width = image.optInt("width");
                                    img[j] = new FBImage(source, width, height);
                                }
                                String id = photo.optString("id");
                                alFBPhoto.add(new FBPhoto(id, img));
                            }

                            // The adapter is created only after the whole response is parsed. It
                            // is backed by alFBPhoto, so grid positions match that list.
                            adapter = new FacebookPhotosAdapter(alFBPhoto, MoreProfileEditFacebookAlbumPicturesActivity.this);
                            gvAlbumPictures.setAdapter(adapter);

                        } catch (JSONException jsonException) {
                            BugReport.report(jsonException);
                            jsonException.printStackTrace();
                        }

                        // The overlay is hidden whether parsing succeeded or not.
                        showLoading(false);
                    }
                })
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results from this activity's own request code are handled. Any other code is
        // ignored.
        if (requestCode == iFACEBOOK_PHOTO_INTENT_REQUEST_CODE)
        {
            Intent resultIntent = new Intent();
            // 9999 marks an error from the child; its error extras are copied and passed back
            // under the same result code.
            if (resultCode == 9999) //Error happened!
            {
                resultIntent.putExtra("error response", data.getStringExtra("error response"));
                resultIntent.putExtra("error response code", data.getStringExtra("error response code"));
                setResult(resultCode, resultIntent);
                finish();
            }

            // A result flagged as coming from the editor, or carrying success-story action 3, is
            // forwarded unchanged. Any other OK result returns an empty intent with RESULT_OK. A
            // result code other than 9999 or OK leaves this activity open.
            if(resultCode == RESULT_OK)
            {
                if(data != null)
                {
                    if(data.getBooleanExtra(sINTENT_FROM_FACEBOOK, false)) //Comes from manage profile photo
                    {
                        setResult(resultCode, data);
                        finish();
                        return;
                    }
                    else if(data.getIntExtra("extra_success_story_photo_action", -1)==3)
                    {
                        setResult(resultCode, data);
                        finish();
                        return;
                    }
                }
                setResult(resultCode, resultIntent);
                finish();
            }
        }
    }

    private void showLoading(boolean show)
    {
        // A single full-screen progress view serves every load in both modes.
        findViewById(R.id.ll_fullscreen_progress).setVisibility(show ? View.VISIBLE : View.GONE);
    }


    // reads the whole stream into a string, dropping line breaks
    public static String getInputStream(InputStream input)
    {
        // readLine drops the line terminators, so "a\nb" comes back as "ab". On an IO error, the
        // text read so far is returned. The reader and the stream are both closed afterwards.
        BufferedReader bReader = null;
        StringBuilder total = new StringBuilder();
        try
		{
			bReader = new BufferedReader(new InputStreamReader(input));
			String line;
			while ((line = bReader.readLine()) != null ) {
				total.append(line);
			}
		}
		catch (IOException e)
		{
			BugReport.report(e);
			e.printStackTrace();
		} finally {
			try
			{
				if (bReader != null)  {
					bReader.close();
				}
				if (input != null)  {
					input.close();
				}
			}
			catch (IOException e)
			{
                BugReport.report(e);
				e.printStackTrace();
			}
		}
		return total.toString();
    }

    static String urlEncodeUTF8(String s) {
        try {
            // Turns URLEncoder's form encoding into RFC 3986 style. For example, "a b*~" becomes
            // "a+b*%7E" and then "a%20b%2A~". A literal "+" was already encoded as %2B, so the
            // first replace does not touch it.
            return URLEncoder.encode(s, "UTF-8").
                    replace("+", "%20").replace("%7E", "~").replace("*", "%2A");
        } catch (UnsupportedEncodingException e) {
            BugReport.report(e);
            // Java platforms are required to support UTF-8, so this branch is not expected to run.
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Joins the pairs as key=value with "&", encoding both sides, in the map's iteration order. A
     * TreeMap therefore gives sorted keys, e.g. {a:1, b:"x y"} gives "a=1&b=x%20y". A null key or
     * value, or an empty key, adds no pair.
     */
    public static String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && value != null) {
                String strKey = key.toString();
                if (strKey.isEmpty() == false) {
                    String strValue = "";
                    if (value != null) {
                        strValue = value.toString();
                    }
                    sb.append(String.format("%s=%s", urlEncodeUTF8(strKey), urlEncodeUTF8(strValue)));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Sends one signed GET request in the background and passes the response body, as a String, or
     * null to the callback.
     */
    class InstagramPicturesAsync extends AsyncTask<Object, Void, Object> {
        ApiCallBack callBack;

        public InstagramPicturesAsync(ApiCallBack _callBack) {
            callBack = _callBack;
        }

        @Override
        protected Object doInBackground(Object... params) {
            Object sResponse = null;

            String baseUrl = (String) params[0];
            HttpsURLConnection cConnection;

            String code = "";
            if (baseUrl.contains("?code=")) {
                int iEndPoint = baseUrl.indexOf("?code=") + 6;
                code = baseUrl.substring(iEndPoint);
            }

            // A Unix time in seconds. The same value is signed and sent as the timestamp header,
            // so both must match.
            String sTimeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
            Map<String, Object> headerPairs = new TreeMap<>();
            headerPairs.put("auth_api", Keys.getApiKey());
            headerPairs.put("auth_authversion", "3.0");
            headerPairs.put("auth_timestamp", sTimeStamp);
            if (!code.isEmpty()) {
                headerPairs.put("code", code);
            }

            headerPairs.put("auth_user", APIAuthorization.getUser(MoreProfileEditFacebookAlbumPicturesActivity.this));
            headerPairs.put("auth_device", APIAuthorization.getDevice(MoreProfileEditFacebookAlbumPicturesActivity.this));
            // The pointer pair is added only after at least one non-empty page. The first request
            // carries none.
            if (iPageCount > 0) {
                headerPairs.put("pointer", iPageCount);
            }

            StringBuilder header = new StringBuilder();
            // The secret key, device and token are joined with "&", URL-encoded, and appended as
            // the last part of the signed string.
            StringBuilder sb = new StringBuilder(Keys.getSecretKey());

            // The signed base string is "GET&<encoded base URL without the ?code=
            // part>&<double-encoded sorted params>"; TreeMap keeps the params in key order, so the
            // server must sort the same way. A baseUrl with no "?code=" is signed whole.
            header.append("GET").append('&').append(urlEncodeUTF8(baseUrl.contains("?code=") ? baseUrl.substring(0, baseUrl.indexOf("?code=")) : baseUrl)).append('&').append(urlEncodeUTF8(urlEncodeUTF8(headerPairs)));
            sb.append('&').append(APIAuthorization.getDevice(MoreProfileEditFacebookAlbumPicturesActivity.this)).append('&').append(APIAuthorization.getToken(MoreProfileEditFacebookAlbumPicturesActivity.this));
            try {
                header.append('&').append(URLEncoder.encode(sb.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String rsaSig = null;
            try {
                // The RSA helper is created lazily and cached in the static CloverAPI.rsa, so
                // other code can reuse it. If encryption fails, rsaSig stays null and the request
                // is still sent.
                if (CloverAPI.rsa == null) CloverAPI.rsa = new RSA(MoreProfileEditFacebookAlbumPicturesActivity.this);
                byte[] encrypted = CloverAPI.rsa.encrypt(header.toString().getBytes());
                rsaSig = URLEncoder.encode(Base64.encodeToString(encrypted, Base64.DEFAULT), "UTF-8");
            } catch (Exception e) {
                try {
                    BugReport.report(e);
                } catch (Exception el) {
                    BugReport.report(el);
                }
            }

            // The auth pairs were needed only for signing; they travel as request headers below.
            // After removal, only "pointer" can remain for the query string.
            headerPairs.remove("auth_api");
            headerPairs.remove("auth_authversion");
            headerPairs.remove("auth_timestamp");
            headerPairs.remove("auth_user");
            headerPairs.remove("auth_device");
            headerPairs.remove("code");

            String encodedHeaders = urlEncodeUTF8(headerPairs);

            if (encodedHeaders != null && !encodedHeaders.isEmpty()) {
                // The pair is added after "&". For example, pointer 2 makes the URL end in
                // "&pointer=2".
                baseUrl = baseUrl.concat("&").concat(encodedHeaders);
            }
            try {
                // runAsync always passes a Boolean here. Any other value skips the request and
                // returns null.
                if (params[1] instanceof Boolean) {
                    int responseCode = -1;
                    do {
                        //------------------ open & set connection Object ------------------
                        if((cConnection = SSLPinningManager.openPinnedConnection(new URL(baseUrl))) == null) {
                            return sResponse;
                        }

                        //------------------ Manually handle redirect with cookie ------------------
                        if (responseCode >= 300 && responseCode < 400) {
                            String cookieStr = CookieManager.getInstance().getCookie(baseUrl);
                            if(cookieStr == null)
                                cookieStr = CookieManager.getInstance().getCookie(baseUrl.replace("https://api.", "https://www."));

                            if (cookieStr != null) {
                                cConnection.setRequestProperty("Cookie", cookieStr);
                            } else {
                                Intent i = new Intent(MoreProfileEditFacebookAlbumPicturesActivity.this, WebViewActivity.class);
                                i.putExtra("webview", "https://api-beta.photos-app.example/v2/instagram/images");
                                i.putExtra("webview title", "CONNECT TO INSTAGRAM");
                                startActivity(i);
                                finish();

                            }
                        }

                        cConnection.setRequestMethod("GET");
                        cConnection.setDoInput(true);
                        cConnection.setRequestProperty("api", Keys.getApiKey());
                        cConnection.setRequestProperty("authversion", "3.0");
                        cConnection.setRequestProperty("version", "2.8.0");
                        cConnection.setRequestProperty("timestamp", sTimeStamp);
                        cConnection.setRequestProperty("signature", rsaSig);
                        cConnection.setRequestProperty("user", APIAuthorization.getUser(MoreProfileEditFacebookAlbumPicturesActivity.this));
                        cConnection.setRequestProperty("device", APIAuthorization.getDevice(MoreProfileEditFacebookAlbumPicturesActivity.this));

                        cConnection.setReadTimeout(30000);
                        cConnection.setConnectTimeout(30000);
                        // Redirects are followed by the connection itself. The loop only handles a
                        // 3xx that still reaches this point.
                        cConnection.setInstanceFollowRedirects(true);

                        responseCode = cConnection.getResponseCode();
                        // For a redirect, the Location header becomes the next URL. For any other
                        // code it may be null, but the loop then exits without using it.
                        baseUrl = cConnection.getHeaderField("Location");
                        // setFollowRedirects is a static setting, so it changes the default for
                        // every later HttpURLConnection in the process.
                        HttpURLConnection.setFollowRedirects(true);
                    } while (responseCode >= 300 && responseCode < 400);

                    //------------------ get input stream for response ------------------
                    InputStream receiver = cConnection.getInputStream();
                    sResponse = getInputStream(receiver);

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return sResponse;
        }

        @Override
        protected void onPostExecute(Object o) {
            // A null response, from a failed connection or IO error, also reaches the callback,
            // so the loading overlay is hidden and paging can resume.
            if(callBack != null){
                // The callback runs on the UI thread, so it can update the grid and the overlay
                // directly.
                callBack.onResponse(o);
            }
            super.onPostExecute(o);
        }
    }

    // object for facebook photo
    public class FBPhoto
    {
        /**
         * One album photo with its image variants in Graph order. toString returns the first
         * variant's source, or null when there are none.
         */
        public String id;
        public FBImage[] images;

        public FBPhoto(String id, FBImage img[])
        {
            this.id = id;
            images = img;
        }

        public String toString()
        {
            String s;

            if (images != null && images.length > 0)
                 s = images[0].toString();
            else s = null;

            return s;
        }
    }

    // object for facebook image
    public class FBImage
    {
        /**
         * One image variant. toString returns its source URL.
         */
        public int height, width;
        public String source;

        public FBImage(String src, int w, int h)
        {
            source = src;
            height = h;
            width  = w;
        }

        public String toString()
        {
            return source;
        }
    }
}
