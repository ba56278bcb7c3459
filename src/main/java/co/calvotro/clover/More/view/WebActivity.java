/*
 * Shows one web page in a WebView on a screen with a title bar, a close button, an optional share
 * button and a progress overlay, all set up from the launching Intent in onCreate. Intent extra
 * names, JSON field names, intent actions and some compared strings are built at runtime by four
 * families of decoding routines. Those routines find their helper methods by reflection and keep
 * each Method in MethodCache.cache under a fixed integer id. A boolean extra chooses between
 * loading the address at once and going through loadPage, which may first fetch a session token
 * and append it. The WebViewClient and the back callback share the finishOnBack flag.
 */
package co.calvotro.clover.More.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.SessionUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CustomWebView;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

import unnamed.CharCursor;
import unnamed.CipherCursor;
import unnamed.DecodeState;
import unnamed.KeyStreamState;
import unnamed.MethodCache;
import unnamed.ResourcesWrapper;

/**
 * Instance fields hold the extras and bound views for one screen. The static fields are read only
 * by decodeString and decodeMethodName, so changing any of them changes every string those
 * routines produce.
 */
public class WebActivity extends BaseActivity {
    /**
     * Only two bits are used: keySeed & 1 (1) and keySeed & 2 (2) become the base argument of two
     * decodeMethodName calls in decodeString. The third lookup there passes 0.
     */
    public static final int keySeed = 15;
    /**
     * Subtraction table for decodeMethodName, which consumes one byte per output byte after the
     * first. Every call in decodeString asks for a one-byte name, so that loop returns before it
     * reads this table.
     */
    public static final byte[] keyBytes;
    /**
     * Each of the three cipher fields is XORed with the same 64-bit constant and folded into every
     * character decodeString emits. The result is narrowed to char, so only the low 16 bits of
     * each XOR reach the output.
     */
    private static long cipherKey = -224262475958077301L;
    private static char cipherChar = '\ude83';
    private static int cipherSalt = 1611774091;
    /**
     * Text for the title bar, shortened in onCreate when longer than 30 characters. The share
     * action sends the WebView's own page title, not this field.
     */
    private String title;
    /**
     * Address from the Intent, read by the load paths and by onPageFinished through getUrl, and
     * compared with a decoded string to decide on the share button. loadPage may append a token
     * when loading, but it never stores the longer string back here.
     */
    private String url;
    private TextView titleView;
    private ImageButton closeButton;
    private CustomWebView webView;
    private ConstraintLayout progressLayout;
    private boolean showShare;
    private AppCompatImageButton shareButton;
    /**
     * Set to true only in onPageFinished and never reset. Once it is set, the back callback
     * finishes the activity instead of walking WebView history.
     */
    private boolean finishOnBack;

    static {
        // keyBytes is final and is assigned here once, when the class is initialised.
        keyBytes = new byte[]{};
    }

    /**
     * Order matters here. The layout is set before views are bound, and the extras are read before
     * the title is shown. The WebViewClient is installed before any loadUrl call, so the first
     * page already gets overlay handling and link routing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent titleIntent = getIntent();
        // decodeString returns nothing; it writes the finished string into slot 0 of its last
        // array argument, which is then cast back and interned. Every decode call in this file
        // follows that out-parameter pattern.
        Object[] titleKey = new Object[1];
        decodeString((char) ("".codePointAt(1) - 49), new char[]{}, new char[]{}, 1409159683, new char[]{}, titleKey);
        String titleExtra = titleIntent.getStringExtra(((String) titleKey[0]).intern());
        // A missing title extra becomes the empty string, so the trim check below never sees null.
        title = titleExtra != null ? titleExtra : "";

        // Example: a 40-character title keeps characters 0 to 26 (30 - 3 = 27 of them) and then
        // gets the decoded suffix appended. A title of exactly 30 characters is left as it is, and
        // a whitespace-only title becomes empty.
        if (!title.trim().isEmpty()) {
            if (title.length() > 30) {
                StringBuilder sb = new StringBuilder().append(title.substring(0, 30 - 3));
                Object[] suffix = new Object[1];
                // The seed and salt for this suffix are computed from the package name, so they
                // depend on the application id the code runs under.
                decodeString((char) (getPackageName().codePointAt(12) + 19562), new char[]{}, new char[]{},
                        getPackageName().length() - 979398872, new char[]{}, suffix);
                title = sb.append(((String) suffix[0]).intern()).toString();
            }
        } else {
            title = "";
        }

        Intent urlIntent = getIntent();
        Object[] urlKey = new Object[1];
        decodeString((char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 1657),
                new char[]{}, new char[]{}, View.resolveSizeAndState(0, 0, 0) - 495432525, new char[]{}, urlKey);
        // getStringExtra returns null when the extra is absent, and no default is substituted
        // here.
        url = urlIntent.getStringExtra(((String) urlKey[0]).intern());

        Intent shareIntent = getIntent();
        Object[] shareKey = new Object[1];
        decodeString((char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1)
                + 10997), new char[]{}, new char[]{}, getPackageName().codePointAt(1) + 71135490, new char[]{}, shareKey);
        // An absent extra means false. The value is read only at the end of onCreate, to choose
        // between loadPage and a direct load.
        showShare = shareIntent.getBooleanExtra(((String) shareKey[0]).intern(), false);

        // These ids come from activity_web. setContentView must run first, or findViewById returns
        // null for each of them.
        titleView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.ib_close);
        shareButton = findViewById(R.id.ib_share);
        webView = findViewById(R.id.web_view);
        progressLayout = findViewById(R.id.layout_progress);

        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // handles back presses while the activity is started. Example: with finishOnBack false,
        // after following two links, two presses step back through history and a third closes the
        // screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!finishOnBack && getWebView(WebActivity.this).canGoBack()) {
                    getWebView(WebActivity.this).goBack();
                } else {
                    finish();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher rather than calling finish, so the close button
                // follows the same history-first rule as the system back gesture.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // setShareVisible(true) shows progressLayout. The overlay stays up until the first
        // onPageFinished passes false.
        setShareVisible(true);
        // Shows the possibly shortened Intent title; nothing in this file replaces it with the
        // page's own title later.
        titleView.setText(title);

        // JavaScript is on for every page this WebView loads, including pages that
        // shouldOverrideUrlLoading keeps inside it.
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport zooms out so that wide pages fit the screen
        // width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Built-in zoom keeps pinch zooming, while setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // NORMAL asks WebView for no layout changes such as text reflow.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // One client handles three events: hiding the overlay and resetting history when a page
        // finishes, routing link clicks, and closing on load errors once history exists. Its
        // static fields feed only decodeClientString and decodeClientMethodName.
        webView.setWebViewClient(new WebViewClient() {
            public static final byte[] clientKeyBytes = {};
            private static char[] clientChars = {};
            // Passed unchanged as the third long to the reflected mixing method, for every
            // character decodeClientString produces.
            private static long clientCipherKey = -1298825665217459951L;

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, redirects included. Nothing in this client shows
                // the overlay again, so after the first load it stays hidden.
                setShareVisible(false);

                Object[] firstMatch = new Object[1];
                decodeClientString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 28944),
                        25 - ExpandableListView.getPackedPositionType(0L), (byte) KeyEvent.getModifierMetaStateMask() + 1,
                        firstMatch);
                // As in WebViewActivity: the first address is this screen's own page, the second the page that
                // finished; this screen's page is loaded again with its history cleared, and Back then closes it.
                if (getUrl(WebActivity.this).contains(((String) firstMatch[0]).intern())) {
                    Object[] secondMatch = new Object[1];
                    decodeClientString((char) (64709 - TextUtils.getOffsetAfter("", 0)),
                            25 - MotionEvent.axisFromString(""), 24 - TextUtils.indexOf("", '0', 0, 0), secondMatch);
                    // Here url is the callback parameter, the page that just finished, which
                    // shadows the field; the field is reached only through getUrl. A finished page
                    // that lacks the second decoded string falls back to default handling.
                    if (!url.contains(((String) secondMatch[0]).intern())) {
                        super.onPageFinished(view, url);
                        return;
                    }
                    view.loadUrl(getUrl(WebActivity.this));
                    view.clearHistory();
                    // finishOnBack is never cleared, so from here on every back press closes the
                    // activity, even after the user follows new links.
                    finishOnBack = true;
                    return;
                }
                super.onPageFinished(view, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // complexToFloat(0) is 0.0, so seed is 0.
                float complexToFloat = TypedValue.complexToFloat(0);
                char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                // Any tap timeout under 65536 ms shifts to 0, giving length 7. A positive
                // elapsedRealtimeNanos gives offset 52 - 1 = 51.
                int length = 7 - (ViewConfiguration.getTapTimeout() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = 52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] prefix = new Object[1];
                decodeClientString(seed, length, offset, prefix);
                // Addresses that do not start with the decoded prefix load in this same WebView;
                // those that do start with it go to openUrl and leave this screen.
                if (!url.startsWith(((String) prefix[0]).intern())) {
                    view.loadUrl(url);
                    return true;
                }
                openUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // super runs first. The activity then finishes only if the WebView has back
                // history, so an error while there is no history leaves the screen open.
                super.onReceivedError(view, request, error);
                if (getWebView(WebActivity.this).canGoBack()) {
                    finish();
                }
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeClientString(char seed, int length, int offset, Object[] out) {
                // Two passes share one DecodeState. The first reads length chars of clientChars
                // starting at offset, maps each through a reflected int-to-long method, and mixes
                // it with its index, clientCipherKey and seed through a four-argument reflected
                // method. The second pass narrows each long to a char. Neither loop increments
                // state.index itself; progress depends on the reflected two-argument call that
                // receives state twice.
                try {
                    DecodeState state = new DecodeState();
                    long[] values = new long[length];
                    // Reset before each pass, because both passes share the same state object.
                    state.index = 0;
                    while (state.index < length) {
                        // position is captured before the reflected calls, so the store into
                        // values[position] uses this iteration's index.
                        int position = state.index;
                        char source = clientChars[offset + state.index];
                        long mapped;
                        try {
                            Object[] args = {(int) source};
                            // On a cache miss, the class comes from MethodCache.loadClass and the
                            // name from decodeClientMethodName, and the Method is stored under
                            // -400040601. Later calls reuse it and skip both steps for as long as
                            // the cache holds it.
                            Object method = MethodCache.cache.get(-400040601);
                            if (method == null) {
                                int classId = KeyEvent.keyCodeFromString("") + 718;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) MethodCache.loadClass(classId,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        42 - TextUtils.getCapsMode("", 0, 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                // All three name lookups in this client pass size 0, so
                                // decodeClientMethodName builds a one-byte name and returns before
                                // it reads clientKeyBytes.
                                decodeClientMethodName(zero, zero, zero, name);
                                method = owner.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(-400040601, method);
                            }
                            mapped = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // index and key are widened to long to match the reflected method's three
                        // long parameters; seed is passed as an int.
                        long index = state.index;
                        long key = clientCipherKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = key;
                            args[1] = index;
                            args[0] = mapped;
                            Object method = MethodCache.cache.get(-1399445463);
                            if (method == null) {
                                int classId = AndroidCharacter.getMirror('0') + 1491;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) MethodCache.loadClass(classId,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        Color.red(0) + 1);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeClientMethodName((byte) 53, zero, zero, name);
                                method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                MethodCache.cache.put(-1399445463, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        values[position] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Advances state. The same id, -961145294, is used in both passes, so
                            // whichever pass misses first fills the cache for the other.
                            Object method = MethodCache.cache.get(-961145294);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1587,
                                        (char) (48117 - View.MeasureSpec.getSize(0)),
                                        1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeClientMethodName((byte) 51, zero, zero, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The narrowing to char happens only after the first pass has produced every
                    // value.
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        // Keeps only the low 16 bits of each mixed long.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.cache.get(-961145294);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass(1586
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 48117),
                                        TextUtils.getCapsMode("", 0, 0) + 1);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeClientMethodName((byte) 51, zero, zero, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The result has exactly length characters.
                    out[0] = new String(chars);
                } catch (Throwable thrown) {
                    // sneakyThrow lets checked throwables from reflection leave this method
                    // without a throws clause.
                    throw sneakyThrow(thrown);
                }
            }

            // Decodes a reflected method name into out[0].
            private static void decodeClientMethodName(short base, short size, byte start, Object[] out) {
                // Output has size * 4 + 1 bytes. The first byte is 119 - base, and each following
                // byte subtracts clientKeyBytes[position] from the running value, starting at 4 -
                // start * 3 and moving up by one. new String(bytes, 0) maps each byte to the char
                // with the same low 8 bits and a zero high byte.
                int position = 4 - start * 3;
                int count = size * 4 + 1;
                int value = 119 - base;
                byte[] data = clientKeyBytes;
                byte[] bytes = new byte[count];
                int last = count - 1;
                int index;
                // With a null table, the first byte becomes count - 1 minus the start position,
                // instead of 119 - base.
                if (data == null) {
                    int previous = position;
                    index = 0;
                    position++;
                    value = last + -previous;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    byte next = data[position];
                    position++;
                    value += -next;
                }
            }
        });

        // True goes through loadPage, which may fetch a token first. False loads url immediately
        // and then decides whether to offer sharing.
        if (showShare) {
            loadPage();
        } else {
            webView.loadUrl(url);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] shareUrl = new Object[1];
            // AudioTrack.getMaxVolume() is positive, so the seed is 1 - 1 = 0.
            decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), new char[]{}, new char[]{}, 0,
                    new char[]{}, shareUrl);
            // The share button appears only when url equals the decoded string exactly. Otherwise
            // it is left as the layout defines it and gets no click handler.
            if (url.equals(((String) shareUrl[0]).intern())) {
                shareButton.setVisibility(View.VISIBLE);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    public static final byte[] shareKeyBytes = {};
                    private static long shareCipherKey = -6279047828142664803L;

                    @Override
                    public void onClick(View v) {
                        // The bundle carries the WebView's current title and address, not the
                        // Intent's values, so after navigation the page shared is the one on
                        // screen.
                        try {
                            Bundle bundle = new Bundle();
                            char[] titleKeyChars = {'\u3de2', '\u3d86', '\u3749', '\u4672', '\u2a0d', '\uc8cd', '\uf5cc',
                                    '\ua1a3', '\uf8d5', '\u01ff', '\u60b4', '\ub8ad', '\ub746'};
                            Object[] titleKey = new Object[1];
                            decodeShareString(titleKeyChars, KeyEvent.keyCodeFromString(""), titleKey);
                            bundle.putString(((String) titleKey[0]).intern(), getWebView(WebActivity.this).getTitle());

                            Object[] urlKey = new Object[1];
                            decodeShareString(new char[]{}, KeyEvent.getMaxKeyCode() >> 16, urlKey);
                            bundle.putString(((String) urlKey[0]).intern(), getWebView(WebActivity.this).getUrl());

                            // The menu fragment is added on top of R.id.root_view and pushed onto
                            // the back stack with no name. Any exception is printed, and the click
                            // then has no further effect.
                            Fragment f = new WebShareMenuFragment();
                            f.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().add(R.id.root_view, f).addToBackStack(null).commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Decodes an obfuscated string into out[0].
                    private static void decodeShareString(char[] source, int count, Object[] out) {
                        // KeyStreamState.prepare builds a char array from shareCipherKey (XORed
                        // with a constant), source and count. Positions 0 to 3 are never
                        // overwritten, so each later char i is XORed with chars[i % 4]. It is then
                        // passed with offset i - 4 and shareCipherKey to a reflected method whose
                        // returned char is stored back in place. Example: a prepared array of 10
                        // chars yields a 6-char string built from positions 4 to 9.
                        try {
                            KeyStreamState state = new KeyStreamState();
                            char[] chars = KeyStreamState.prepare(shareCipherKey ^ 0x440c0a7f3e4f22c7L, source, count);
                            state.index = 4;
                            while (state.index < chars.length) {
                                // offset is the position within the final string, since the first
                                // four chars are dropped at the end.
                                state.offset = state.index - 4;
                                int position = state.index;
                                long value = chars[state.index] ^ chars[state.index % 4];
                                long offset = state.offset;
                                long key = shareCipherKey;
                                char decoded;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = key;
                                    args[1] = offset;
                                    args[0] = value;
                                    Object method = MethodCache.cache.get(-1889512434);
                                    if (method == null) {
                                        Class owner = (Class) MethodCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1261,
                                                (char) (View.resolveSize(0, 0) + 8618), 1 - TextUtils.indexOf("", ""));
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        // Both name lookups in this listener use size 0, so
                                        // decodeShareMethodName returns a one-byte name without
                                        // reading shareKeyBytes.
                                        decodeShareMethodName(zero, zero, (byte) (zero - 1), name);
                                        method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                                        MethodCache.cache.put(-1889512434, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                chars[position] = decoded;
                                // state.index moves only through this reflected call, which
                                // receives state twice.
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.cache.get(2100891592);
                                    if (method == null) {
                                        Class owner = (Class) MethodCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                                >> 16) + 803, (char) View.combineMeasuredStates(0, 0),
                                                TextUtils.indexOf("", '0', 0) + 41);
                                        byte one = (byte) 1;
                                        byte zero = (byte) (one - 1);
                                        Object[] name = new Object[1];
                                        decodeShareMethodName(one, zero, (byte) (zero - 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        MethodCache.cache.put(2100891592, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            // Drops the four leading key chars. prepare must return at least four
                            // chars, or the length passed here goes negative.
                            out[0] = new String(chars, 4, chars.length - 4);
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Decodes a reflected method name into out[0].
                    private static void decodeShareMethodName(short base, short size, int start, Object[] out) {
                        // Produces size * 4 + 1 bytes, starting from 116 - base * 4. position
                        // starts at start + 4 and is incremented before each read, so with start
                        // -1 the first table byte read is shareKeyBytes[4].
                        int count = size * 4 + 1;
                        int position = start + 4;
                        int value = 116 - base * 4;
                        byte[] data = shareKeyBytes;
                        byte[] bytes = new byte[count];
                        int index;
                        if (data == null) {
                            value += -position;
                            index = 0;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            position++;
                            int next = index + 1;
                            bytes[index] = (byte) value;
                            if (next == count) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            value += -data[position];
                            index = next;
                        }
                    }
                });
            }
        }
    }

    private void loadPage() {
        // A non-empty session token means the address is loaded as it is, without the token
        // appended. With an empty token, a request to a decoded path is sent and its reply decides
        // what happens. A token found in the reply is saved and appended for loading; any other
        // outcome shows a dialog whose dismissal finishes the activity.
        if (!SessionHelper.getUser().getToken().isEmpty()) {
            webView.loadUrl(url);
            return;
        }

        CloverAPI api = new CloverAPI(this);
        char seed = (char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0)
                - 37);
        // The salt is 1475893917 - 1 = 1475893916 whenever uptimeMillis is positive.
        long uptimeMillis = SystemClock.uptimeMillis();
        int salt = 1475893917 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] path = new Object[1];
        decodeString(seed, new char[]{}, new char[]{}, salt, new char[]{}, path);

        // The path is decoded on every call. Both callback paths below cast the parsed tag to
        // JSONObject before using it.
        api.request(((String) path[0]).intern(), new ApiCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiResponse.parse(WebActivity.this.context, responseString, new ApiResponseCallback() {
                    public static final byte[] responseKeyBytes = {};
                    public static final int responseKeySeed = 207;
                    private static char[] responseChars = {};

                    @Override
                    public void onError(Object tag, int errorCode, String message) {
                        showError((JSONObject) tag, errorCode, message);
                    }

                    @Override
                    public void onSuccess(Object tag) {
                        handleResponse((JSONObject) tag);
                    }

                    // Walks from the response to its data object to the token field. Three checks
                    // must all pass: the top-level key is not JSON null, its value is an object,
                    // and the token field is present and non-empty. Each read decodes its key
                    // again with the same arguments.
                    public void handleResponse(JSONObject response) {
                        if (response != null) {
                            Object[] dataKey = new Object[1];
                            decodeResponseString(new byte[]{}, false, new int[]{}, dataKey);
                            if (!response.isNull(((String) dataKey[0]).intern())) {
                                Object[] dataKeyAgain = new Object[1];
                                decodeResponseString(new byte[]{}, false, new int[]{}, dataKeyAgain);
                                JSONObject data = response.optJSONObject(((String) dataKeyAgain[0]).intern());
                                if (data != null) {
                                    Object[] valueKey = new Object[1];
                                    decodeResponseString(new byte[]{1, 1, 1, 1, 1, 0, 1, 1, 1}, false, new int[]{}, valueKey);
                                    if (!data.isNull(((String) valueKey[0]).intern())) {
                                        Object[] checkKey = new Object[1];
                                        decodeResponseString(new byte[]{1, 1, 1, 1, 1, 0, 1, 1, 1}, false, new int[]{},
                                                checkKey);
                                        if (!data.optString(((String) checkKey[0]).intern()).isEmpty()) {
                                            SessionUser user = SessionHelper.getUser();
                                            Object[] readKey = new Object[1];
                                            decodeResponseString(new byte[]{1, 1, 1, 1, 1, 0, 1, 1, 1}, false, new int[]{},
                                                    readKey);
                                            user.setToken(data.optString(((String) readKey[0]).intern()));
                                            // The address is built from SessionHelper.getUser()
                                            // again, not from the local data, so it relies on
                                            // setToken above having updated the object getUser
                                            // returns. The token is concatenated with no
                                            // separator, so url must already end where the token
                                            // belongs.
                                            String pageUrl = getUrl(WebActivity.this) + SessionHelper.getUser().getToken();
                                            getWebView(WebActivity.this).loadUrl(pageUrl);
                                            return;
                                        }
                                    }
                                }
                                // Reached when the top-level key exists but the data object or
                                // token is missing or empty. The fixed message is shown, and
                                // dismissing it finishes the activity through onDialogDismiss.
                                GlobalDialogs dialogs = GlobalDialogs.getInstance();
                                Context context = WebActivity.this.context;
                                dialogs.showDialog(context, "An unknown error has occurred.\nPlease try again later.",
                                        this::onDialogDismiss);
                                return;
                            }
                        }
                        // Reached for a null response or a JSON-null top-level key. It shows the
                        // same message and finishes on dismiss, written as a lambda.
                        GlobalDialogs dialogs = GlobalDialogs.getInstance();
                        Context context = WebActivity.this.context;
                        dialogs.showDialog(context, "An unknown error has occurred.\nPlease try again later.",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    WebActivity.this.finish();
                                });
                    }

                    // Listener for the dialog above. It closes the dialog and then the whole
                    // screen, leaving no way to retry from here.
                    void onDialogDismiss(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        WebActivity.this.finish();
                    }

                    // Shows the message unchanged, and dismissing the dialog finishes the
                    // activity.
                    public void showError(JSONObject tag, int errorCode, String message) {
                        GlobalDialogs.getInstance().showDialog(WebActivity.this.context, message, (dialog, which) -> {
                            dialog.dismiss();
                            WebActivity.this.finish();
                        });
                    }

                    // Decodes an obfuscated string into out[0].
                    private static void decodeResponseString(byte[] flags, boolean reverse, int[] params, Object[] out) {
                        // params holds, in order, start, count, shift and rotation. The steps run
                        // in a fixed order. First, every responseChars entry is mapped through a
                        // reflected method when the array is non-null, and count chars are copied
                        // from start. Each char is then transformed by one of two reflected
                        // methods chosen by flags and fed the previous output char. Finally the
                        // result is rotated left, optionally reversed, and shifted down. Because
                        // the flag step chains each char on the one before, reordering the steps
                        // changes the output.
                        try {
                            CharCursor cursor = new CharCursor();
                            int start = params[0];
                            int count = params[1];
                            int shift = params[2];
                            int rotation = params[3];
                            char[] source = responseChars;
                            if (source != null) {
                                int length = source.length;
                                char[] mapped = new char[length];
                                int i = 0;
                                while (i < length) {
                                    char current = source[i];
                                    char value;
                                    try {
                                        Object[] args = {(int) current};
                                        Object method = MethodCache.cache.get(135092870);
                                        if (method == null) {
                                            Class owner = (Class) MethodCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                                    >> 16) + 195, (char) (View.MeasureSpec.getSize(0) + 14457),
                                                    45 - (android.os.Process.myTid() >> 22));
                                            byte zero = (byte) 0;
                                            Object[] name = new Object[1];
                                            decodeResponseMethodName(zero, zero, (byte) (zero - 1), name);
                                            method = owner.getMethod((String) name[0], int.class);
                                            MethodCache.cache.put(135092870, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    mapped[i] = value;
                                    i++;
                                }
                                source = mapped;
                            }
                            char[] chars = new char[count];
                            // Copies only the window from start up to start + count; params[0] and
                            // params[1] must keep that window inside the array.
                            System.arraycopy(source, start, chars, 0, count);
                            // flags needs at least count entries. An entry of 1 selects the method
                            // cached under 1421996385; anything else selects the one under
                            // 244049620.
                            if (flags != null) {
                                char[] result = new char[count];
                                cursor.position = 0;
                                // previous starts as the NUL char for position 0 and then holds
                                // the last output char, so each result depends on all earlier
                                // ones.
                                char previous = '\0';
                                while (cursor.position < count) {
                                    if (flags[cursor.position] != 1) {
                                        int position = cursor.position;
                                        char current = chars[cursor.position];
                                        char value;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MethodCache.cache.get(244049620);
                                            if (method == null) {
                                                Class owner = (Class) MethodCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                                        >> 24) + 843,
                                                        (char) (32906 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                                        Gravity.getAbsoluteGravity(0, 0) + 1);
                                                // 207 & 3 is 3 and second is 0, so this lookup asks
                                                // for a one-byte name (size 0).
                                                byte first = (byte) (responseKeySeed & 3);
                                                byte second = (byte) (first - 3);
                                                Object[] name = new Object[1];
                                                decodeResponseMethodName(first, second, (byte) (second - 1), name);
                                                method = owner.getMethod((String) name[0], int.class, int.class);
                                                MethodCache.cache.put(244049620, method);
                                            }
                                            value = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        result[position] = value;
                                    } else {
                                        int position = cursor.position;
                                        char current = chars[cursor.position];
                                        char value;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MethodCache.cache.get(1421996385);
                                            if (method == null) {
                                                float minVolume = AudioTrack.getMinVolume();
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                Class owner = (Class) MethodCache.loadClass((minVolume
                                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1542,
                                                        (char) (-1 - (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1)),
                                                        1 - (android.os.Process.myTid() >> 22));
                                                // 207 & 1 is 1 and second is 0, so this lookup also
                                                // asks for a one-byte name.
                                                byte first = (byte) (responseKeySeed & 1);
                                                byte second = (byte) (first - 1);
                                                Object[] name = new Object[1];
                                                decodeResponseMethodName(first, second, (byte) (second - 1), name);
                                                method = owner.getMethod((String) name[0], int.class, int.class);
                                                MethodCache.cache.put(1421996385, method);
                                            }
                                            value = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        result[position] = value;
                                    }
                                    // The cursor is advanced only by the reflected call below, so
                                    // this loop depends on it to end.
                                    previous = result[cursor.position];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        Object method = MethodCache.cache.get(-1200895906);
                                        if (method == null) {
                                            Class owner = (Class) MethodCache.loadClass(760
                                                    - Drawable.resolveOpacity(0, 0), (char) Color.blue(0),
                                                    Color.argb(0, 0, 0, 0) + 42);
                                            byte first = (byte) responseKeyBytes.length;
                                            byte second = (byte) (first - 4);
                                            Object[] name = new Object[1];
                                            decodeResponseMethodName(first, second, (byte) (second - 1), name);
                                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                                            MethodCache.cache.put(-1200895906, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                chars = result;
                            }
                            // Rotates left by rotation. Example: count 5, rotation 2 and "abcde"
                            // give split 3; copy[0..1] goes to positions 3 and 4 and copy[2..4] to
                            // positions 0 to 2, giving "cdeab". rotation must not exceed count.
                            if (rotation > 0) {
                                char[] copy = new char[count];
                                System.arraycopy(chars, 0, copy, 0, count);
                                int split = count - rotation;
                                System.arraycopy(copy, 0, chars, split, rotation);
                                System.arraycopy(copy, rotation, chars, 0, split);
                            }
                            // Reversal reuses cursor.position as its loop counter, after the flag
                            // step has finished with the cursor.
                            if (reverse) {
                                char[] reversed = new char[count];
                                int next = 0;
                                while (true) {
                                    cursor.position = next;
                                    if (cursor.position >= count) {
                                        break;
                                    }
                                    reversed[cursor.position] = chars[count - cursor.position - 1];
                                    next = cursor.position + 1;
                                }
                                chars = reversed;
                            }
                            // Subtracts params[2], the same value as shift, from every char. A
                            // char smaller than shift wraps around through the char cast.
                            if (shift > 0) {
                                cursor.position = 0;
                                while (cursor.position < count) {
                                    chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                                    cursor.position++;
                                }
                            }
                            out[0] = new String(chars);
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Decodes a reflected method name into out[0].
                    private static void decodeResponseMethodName(int base, short size, byte start, Object[] out) {
                        // Produces 1 - size * 2 bytes, so size 0 gives one byte and negative sizes
                        // give more. The first byte is base + 117, and each later byte subtracts
                        // responseKeyBytes[position]. position starts at start + 4 and is
                        // incremented before every read.
                        byte[] data = responseKeyBytes;
                        int value = base + 117;
                        int position = start + 4;
                        int count = 1 - size * 2;
                        byte[] bytes = new byte[count];
                        int last = count - 1;
                        int index;
                        if (data == null) {
                            value = -value + position;
                            index = 0;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            bytes[index] = (byte) value;
                            int next = index + 1;
                            position++;
                            if (index == last) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            value = -data[position] + value;
                            index = next;
                        }
                    }
                });
            }
        });
    }

    private void openUrl(String url) {
        // Builds an Intent from a decoded action and the address, then asks PackageManager for
        // activities that accept it as a default-category match. The first match is started by
        // explicit package and class. If starting it throws, a chooser over the same intent is
        // shown instead.
        Uri uri = Uri.parse(url);
        // Any touch slop below 256 shifts to 0, giving seed 24329. With positive elapsed time, the
        // salt is 1 - 1 = 0.
        char seed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 24329);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int salt = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] action = new Object[1];
        decodeString(seed, new char[]{}, new char[]{}, salt, new char[]{}, action);
        String actionName = ((String) action[0]).intern();
        Intent intent = new Intent(actionName, uri);
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
        if (activities != null && !activities.isEmpty()) {
            try {
                // Takes the first entry in the order queryIntentActivities returned, so that order
                // decides which app opens the link.
                ResolveInfo info = activities.get(0);
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                startActivity(intent);
                return;
            } catch (Exception e) {
                // Any exception from setClassName or startActivity lands here. The link is then
                // offered through a chooser with a decoded title.
                e.printStackTrace();
                char chooserSeed = (char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .length() - 4);
                int chooserSalt = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0)
                        + 1914197858;
                Object[] chooserTitle = new Object[1];
                decodeString(chooserSeed, new char[]{}, new char[]{}, chooserSalt, new char[]{}, chooserTitle);
                startActivity(Intent.createChooser(intent, ((String) chooserTitle[0]).intern()));
                return;
            }
        }
        // Reached only when no activity matched, not after a failed start, because both branches
        // above return.
        openExternal(url);
    }

    private void openExternal(String url) {
        // The seed, 24329 plus MeasureSpec.getMode(0) (which is 0), matches openUrl's action seed.
        // The salt is targetSdkVersion - 33, equal to openUrl's 0 only when targetSdkVersion is
        // 33. Any exception, including one from startActivity, shows the fixed error message
        // instead of propagating.
        try {
            Object[] action = new Object[1];
            decodeString((char) (View.MeasureSpec.getMode(0) + 24329), new char[]{}, new char[]{},
                    getApplicationInfo().targetSdkVersion - 33, new char[]{}, action);
            String actionName = ((String) action[0]).intern();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(actionName, uri);
            Object[] chooserTitle = new Object[1];
            decodeString((char) (getApplicationInfo().targetSdkVersion - 33), new char[]{}, new char[]{},
                    1914197862 + getApplicationInfo().targetSdkVersion, new char[]{}, chooserTitle);
            startActivity(Intent.createChooser(intent, ((String) chooserTitle[0]).intern()));
        } catch (Exception e) {
            GlobalDialogs.getInstance().showMessage(context, "An unknown error has occurred.\nPlease try again later.");
        }
    }

    /**
     * Edits the passed configuration in place before handing it to super, so the base class
     * applies the reduced uiMode.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Night mode is cleared on API 21 to 25.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 25) {
            // Clears only the night bits, leaving UI_MODE_NIGHT_UNDEFINED; the UI_MODE_TYPE bits
            // stay as they were.
            overrideConfiguration.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Every lookup through this.getResources() goes via ResourcesWrapper.wrap. The seeds in
     * onCreate, loadPage and openUrl call super.getResources(), so they read the unwrapped object.
     */
    @Override
    public Resources getResources() {
        return ResourcesWrapper.wrap(super.getResources());
    }

    private void setShareVisible(boolean visible) {
        // Only progressLayout's visibility changes: true shows it, and false sets GONE so it also
        // leaves the layout.
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(char seed, char[] input, char[] keyTail, int salt, char[] keyHead, Object[] out) {
        // Copies keyHead and keyTail so the caller's arrays stay unchanged, XORs seed into head[0]
        // and adds salt into tail[2]. It then produces one output char per input char. For each
        // index, two reflected calls on cursor give keyIndex and swapIndex, a third receives the
        // cursor with a head and a tail value, and a fourth mixes values into tail[swapIndex].
        // head[swapIndex] then takes cursor.value and is XORed with the input char and the three
        // cipher fields.
        try {
            CipherCursor cursor = new CipherCursor();
            int headLength = keyHead.length;
            char[] head = new char[headLength];
            int tailLength = keyTail.length;
            char[] tail = new char[tailLength];
            System.arraycopy(keyHead, 0, head, 0, headLength);
            System.arraycopy(keyTail, 0, tail, 0, tailLength);
            head[0] ^= seed;
            // The char cast keeps only the low 16 bits of salt; for example, a salt of 65537 adds
            // 1.
            tail[2] += (char) salt;
            int length = input.length;
            char[] output = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int keyIndex;
                try {
                    Object[] args = {cursor};
                    Object method = MethodCache.cache.get(-178979811);
                    if (method == null) {
                        Class owner = (Class) MethodCache.loadClass(android.os.Process.getGidForName("")
                                + 1177, (char) KeyEvent.normalizeMetaState(0),
                                ExpandableListView.getPackedPositionType(0L) + 42);
                        // keySeed & 1 is 1 and second is -1, so decodeMethodName gets start -1 and
                        // size 0.
                        byte first = (byte) (keySeed & 1);
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        MethodCache.cache.put(-178979811, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int swapIndex;
                try {
                    Object[] args = {cursor};
                    Object method = MethodCache.cache.get(1019122579);
                    if (method == null) {
                        Class owner = (Class) MethodCache.loadClass(1135
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte first = (byte) (keySeed & 2);
                        byte second = (byte) (first - 3);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        MethodCache.cache.put(1019122579, method);
                    }
                    swapIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // head is read at index % 4, so it needs four entries once the input is that long.
                // Each entry is at most 65535, and 65535 * 32718 = 2,144,174,130 still fits in an
                // int, so this product never overflows.
                int headValue = head[cursor.index % 4] * 32718;
                char tailValue = tail[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tailValue;
                    args[1] = headValue;
                    args[0] = cursor;
                    Object method = MethodCache.cache.get(1892419394);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class owner = (Class) MethodCache.loadClass(1587
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (48117 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                1 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        MethodCache.cache.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int swapHeadValue = head[swapIndex] * 32718;
                char swapTailValue = tail[keyIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) swapTailValue;
                    args[0] = swapHeadValue;
                    Object method = MethodCache.cache.get(554253936);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) MethodCache.loadClass(1843
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (42938 - TextUtils.indexOf("", "", 0, 0)),
                                64 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        MethodCache.cache.put(554253936, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // tail[swapIndex] and head[swapIndex] are updated for every char, so later chars
                // depend on earlier ones and the input must be processed in order.
                tail[swapIndex] = mixed;
                head[swapIndex] = cursor.value;
                int position = cursor.index;
                char encoded = input[cursor.index];
                // The XOR is computed as a long and cut to its low 16 bits by the casts. The
                // cipherSalt term is first cut to 32 bits and the cipherChar term to 16.
                output[position] = (char) (int) (head[swapIndex] ^ encoded
                        ^ (cipherKey ^ 0xfce342776011b88bL)
                        ^ (int) (cipherSalt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (cipherChar ^ 0xfce342776011b88bL));
                // Unlike decodeClientString, this loop advances its own index directly.
                cursor.index++;
            }
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static accessor used by the anonymous listeners and callbacks, which call
     * getWebView(WebActivity.this) to reach the field.
     */
    static CustomWebView getWebView(WebActivity activity) {
        return activity.webView;
    }

    /**
     * Returns the Intent address. Callers that concatenate onto it build new strings and leave the
     * field unchanged.
     */
    static String getUrl(WebActivity activity) {
        return activity.url;
    }

    // Decodes a reflected method name into out[0].
    private static void decodeMethodName(byte base, int start, short size, Object[] out) {
        // Builds size * 4 + 1 bytes: the first is 100 - base, and each following byte subtracts
        // keyBytes at a position that starts at start + 4 and is incremented before each read. All
        // three callers in decodeString pass start -1 and size 0, so the name is one byte and
        // keyBytes is not read.
        int position = start + 4;
        int count = size * 4 + 1;
        int value = 100 - base;
        byte[] data = keyBytes;
        byte[] bytes = new byte[count];
        int last = count - 1;
        int index;
        if (data == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = -data[position] + value;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
