package co.calvotro.clover.MS.Network;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.APIAuthorization;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.Utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.CertPathValidatorException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClassResolver;
import unnamed.DecodeState;
import unnamed.MediaBrowserCompat;
import unnamed.RemoteActionCompatParcelizer;

public class InstagramApiClient {

    private static int mixA;
    private static byte[] dataTable;
    private static int dataOffset;
    private static long longKey;
    private static short[] shortTable;
    private static int transactKey;
    public static final byte[] tableBytes = {};
    public static final int tableSize;
    private static int stateA;
    private static int stateB;
    private static int stateCounter;
    private static int stateIndex;
    private static ExecutorService executor;

    private Map<String, Object> extraParams;
    private String apiMode;
    private String httpMethod;
    private final String clientTag;
    private Context context;

    static {
        tableSize = 231;
        stateA = 0;
        stateB = 1;
        stateCounter = 0;
        stateIndex = 1;
        initTables();
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        int counter = stateCounter + 89;
        stateIndex = counter % 128;
        int parity = counter % 2;
    }

    public InstagramApiClient(Context context) {
        float friction = ViewConfiguration.getScrollFriction();
        Object[] decoded = new Object[1];
        decodeString((short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                -1050219067 - ExpandableListView.getPackedPositionType(0L),
                View.MeasureSpec.getMode(0) - 1734613648,
                (byte) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                Drawable.resolveOpacity(0, 0) - 7, decoded);
        clientTag = ((String) decoded[0]).intern();
        this.context = context;
    }

    public void sendRequest(String api, String method, String mode, boolean isNative, final Map<String, Object> extraParams, final ApiCallback callback) {
        int counter = stateCounter + 65;
        stateIndex = counter % 128;
        int parity = counter % 2;
        // Kept on a client of this request's own, since the pool thread reads them later.
        InstagramApiClient client = new InstagramApiClient(context);
        client.httpMethod = method;
        client.apiMode = mode;
        client.extraParams = extraParams;
        if (Utilities.isNetworkAvailable()) {
            StringBuilder appUrl = new StringBuilder(api);
            client.new DownloadWebpageTask(context, callback).executeOnExecutor(executor, appUrl);
            return;
        }

        if (callback != null) {
            callback.onResponse(ApiResponse.errorResponse());
        }
        counter = stateCounter + 121;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Sends a request to the given API URL; the flag selects which request mode is used.
     *
     * @param api API URL
     */
    public void request(String api, boolean isNative, final Map<String, Object> extraParams, ApiCallback callback) {
        Object modeValue;
        Object[] decoded = new Object[1];
        if (!isNative) {
            char[] chars = {};
            decodeChars(chars, 60353 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), decoded);
            modeValue = decoded[0];
        } else {
            int counter = stateCounter + 25;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                decodeString((short) (ViewConfiguration.getScrollBarSize() >> 8),
                        -1050219014 - (ViewConfiguration.getEdgeSlop() >> 16),
                        ExpandableListView.getPackedPositionType(0L) - 1734613627,
                        (byte) Color.blue(0),
                        ExpandableListView.getPackedPositionChild(0L) - 6, decoded);
                modeValue = decoded[0];
            } else {
                decodeString((short) (ViewConfiguration.getScrollBarSize() * 4),
                        (ViewConfiguration.getEdgeSlop() + 38) * -1050219014,
                        -1734613627 >>> ExpandableListView.getPackedPositionType(0L),
                        (byte) Color.blue(0),
                        85 >>> ExpandableListView.getPackedPositionChild(1L), decoded);
                modeValue = decoded[0];
            }
        }
        String mode = ((String) modeValue).intern();
        decodeString((short) TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getEdgeSlop() >> 16) - 1050218997,
                Color.rgb(0, 0, 0) - 1717836408,
                (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                TextUtils.getOffsetAfter("", 0) - 7, decoded);
        sendRequest(api, ((String) decoded[0]).intern(), mode, true, extraParams, callback);
        int counter = stateIndex + 9;
        stateCounter = counter % 128;
        int parity = counter % 2;
    }

    private String executeHttp(StringBuilder appUrl) {
        HttpsURLConnection urlConnection = null;
        OutputStream out = null;
        Object[] decoded = new Object[1];
        try {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            Map<String, Object> params = new TreeMap<>();

            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            decodeString((short) TextUtils.getCapsMode("", 0, 0),
                    -1050219052 - Color.green(0),
                    View.resolveSizeAndState(0, 0, 0) - 1734613598,
                    (byte) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                    (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) - 7, decoded);
            params.put(((String) decoded[0]).intern(), Keys.getApiKey());

            decodeString((short) View.combineMeasuredStates(0, 0),
                    -1050219044 - ExpandableListView.getPackedPositionGroup(0L),
                    -1734613598 - Color.blue(0),
                    (byte) (-1 - MotionEvent.axisFromString("")),
                    (ViewConfiguration.getTapTimeout() >> 16) - 7, decoded);
            params.put(((String) decoded[0]).intern(), Config.getAppVersion());

            float maxVolume = AudioTrack.getMaxVolume();
            float pointLength = PointF.length(0.0F, 0.0F);
            decodeString((short) KeyEvent.normalizeMetaState(0),
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1050219029,
                    TextUtils.getTrimmedLength("") - 1734613598,
                    (byte) Drawable.resolveOpacity(0, 0),
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 7, decoded);
            params.put(((String) decoded[0]).intern(), timestamp);

            // Mode-dependent authorization parameters
            String mode = apiMode;
            int modeIndex;
            int hashCode = mode.hashCode();
            if (hashCode == 2645995) {
                decodeChars(new char[]{}, 60353 - (ViewConfiguration.getKeyRepeatDelay() >> 16), decoded);
                modeIndex = mode.equals(((String) decoded[0]).intern()) ? 0 : -1;
            } else if (hashCode == 2043677302) {
                int counter = stateIndex + 3;
                stateCounter = counter % 128;
                int parity = counter % 2;
                float complex = TypedValue.complexToFloat(0);
                decodeString((short) (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                        View.getDefaultSize(0, 0) - 1050219014,
                        (ViewConfiguration.getPressedStateDuration() >> 16) - 1734613627,
                        (byte) TextUtils.indexOf("", "", 0),
                        -7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), decoded);
                modeIndex = mode.equals(((String) decoded[0]).intern()) ? 1 : -1;
            } else {
                modeIndex = -1;
            }

            switch (modeIndex) {
                case 0: {
                    decodeChars(new char[]{}, 20407 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), decoded);
                    params.put(((String) decoded[0]).intern(), APIAuthorization.getSessionId(context));
                    int counter = stateIndex + 85;
                    stateCounter = counter % 128;
                    int parity = counter % 2;
                }
                // fall through
                case 1: {
                    long group = ExpandableListView.getPackedPositionForGroup(0);
                    float length = PointF.length(0.0F, 0.0F);
                    decodeString((short) Color.red(0),
                            (group < 0L ? -1 : group == 0L ? 0 : 1) - 1050219008,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1734613598,
                            (byte) (Color.rgb(0, 0, 0) + 16777216),
                            -7 - (KeyEvent.getMaxKeyCode() >> 16), decoded);
                    params.put(((String) decoded[0]).intern(), APIAuthorization.getAuthToken(context));
                    break;
                }
                default:
                    break;
            }

            Map<String, Object> extra = extraParams;
            if (extra != null && !extra.isEmpty()) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    String value;
                    if (entry.getValue() instanceof Map) {
                        value = new JSONObject((Map) entry.getValue()).toString();
                    } else {
                        value = String.valueOf(entry.getValue());
                    }
                    params.put(entry.getKey(), value);
                }
            }

            StringBuilder signingKey = new StringBuilder();
            StringBuilder request = new StringBuilder();
            signingKey.append(Keys.getApiSecret());
            request.append(httpMethod);
            request.append('&');
            request.append(encodeValue(appUrl.toString()));
            request.append('&');
            request.append(encodeValue(buildQuery(params)));

            mode = apiMode;
            int keyMode;
            hashCode = mode.hashCode();
            if (hashCode != 2645995) {
                if (hashCode == 2043677302) {
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    decodeString((short) Color.green(0),
                            (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) - 1050219013,
                            -1734613627 - View.resolveSizeAndState(0, 0, 0),
                            (byte) (android.os.Process.myPid() >> 22),
                            TextUtils.getOffsetBefore("", 0) - 7, decoded);
                    keyMode = mode.equals(((String) decoded[0]).intern()) ? 1 : -1;
                } else {
                    keyMode = -1;
                }
            } else {
                decodeChars(new char[]{}, 60353 - (ViewConfiguration.getEdgeSlop() >> 16), decoded);
                keyMode = mode.equals(((String) decoded[0]).intern()) ? 0 : -1;
            }

            if (keyMode == 0) {
                signingKey.append('&');
                signingKey.append(APIAuthorization.getAuthToken(context));
                signingKey.append('&');
                signingKey.append(APIAuthorization.getTokenSecret(context));
            } else {
                int counter = stateIndex + 25;
                stateCounter = counter % 128;
                int parity = counter % 2;
                if (keyMode == 1) {
                    counter = stateIndex + 21;
                    stateCounter = counter % 128;
                    parity = counter % 2;
                    signingKey.append('&');
                    signingKey.append(APIAuthorization.getAuthToken(context));
                }
            }

            // One mode is signed with RSA, the others with an HMAC
            String signature;
            mode = apiMode;
            decodeChars(new char[]{}, TextUtils.lastIndexOf("", '0') + 60354, decoded);
            if (!mode.equals(((String) decoded[0]).intern())) {
                signature = signRequest(request.toString(), signingKey.toString());
            } else {
                int counter = stateIndex + 61;
                stateCounter = counter % 128;
                if (counter % 2 != 0) {
                    request.append('=');
                } else {
                    request.append('&');
                }
                request.append(CloverApiBaseClient.percentEncode(signingKey.toString()));
                if (CloverAPI.rsa == null) {
                    CloverAPI.rsa = new RSA(context);
                }
                signature = CloverApiBaseClient.percentEncode(Base64.encodeToString(CloverAPI.rsa.encrypt(request.toString().getBytes()), Base64.DEFAULT));
            }

            decodeString((short) KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getScrollBarSize() >> 8) - 1050219052,
                    View.MeasureSpec.makeMeasureSpec(0, 0) - 1734613598,
                    (byte) Drawable.resolveOpacity(0, 0),
                    -7 - (ViewConfiguration.getWindowTouchSlop() >> 8), decoded);
            params.remove(((String) decoded[0]).intern());
            decodeString((short) (48 - AndroidCharacter.getMirror('0')),
                    -1050219044 - Color.blue(0),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1734613598,
                    (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                    -7 - View.resolveSize(0, 0), decoded);
            params.remove(((String) decoded[0]).intern());
            float minVolume = AudioTrack.getMinVolume();
            decodeString((short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1050219028,
                    -1734613598 - View.MeasureSpec.getMode(0),
                    (byte) (-16777216 - Color.rgb(0, 0, 0)),
                    -8 - android.os.Process.getGidForName(""), decoded);
            params.remove(((String) decoded[0]).intern());
            decodeChars(new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 20408, decoded);
            params.remove(((String) decoded[0]).intern());
            decodeString((short) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1050219008,
                    ImageFormat.getBitsPerPixel(0) - 1734613597,
                    (byte) View.resolveSizeAndState(0, 0, 0),
                    41 - AndroidCharacter.getMirror('0'), decoded);
            params.remove(((String) decoded[0]).intern());

            String method = httpMethod;
            float length = PointF.length(0.0F, 0.0F);
            long elapsed = SystemClock.elapsedRealtime();
            long threadTime = SystemClock.currentThreadTimeMillis();
            long threadTimeAgain = SystemClock.currentThreadTimeMillis();
            decodeString((short) Color.argb(0, 0, 0, 0),
                    -1050218997 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1734613625,
                    (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                    (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) - 8, decoded);
            if (method.equals(((String) decoded[0]).intern())) {
                String query = buildQuery(params);
                appUrl.append('?');
                appUrl.append(query);
            }

            URL url = new URL(appUrl.toString());
            urlConnection = PinningManager.getInstance().openConnection(url);
            if (urlConnection == null) {
                return null;
            }
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(30000);
            urlConnection.setRequestMethod(httpMethod);
            urlConnection.setDoInput(true);
            decodeChars(new char[]{}, TextUtils.getCapsMode("", 0, 0) + 1249, decoded);
            urlConnection.setRequestProperty(((String) decoded[0]).intern(), Keys.getApiKey());
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            decodeChars(new char[]{}, 19477 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), decoded);
            urlConnection.setRequestProperty(((String) decoded[0]).intern(), Config.getAppVersion());
            decodeChars(new char[]{}, 16649 - Color.alpha(0), decoded);
            urlConnection.setRequestProperty(((String) decoded[0]).intern(), Config.getOsVersion());
            decodeChars(new char[]{}, 16519 - Color.green(0), decoded);
            urlConnection.setRequestProperty(((String) decoded[0]).intern(), timestamp);
            decodeChars(new char[]{}, Color.green(0) + 51991, decoded);
            urlConnection.setRequestProperty(((String) decoded[0]).intern(), signature);
            urlConnection.setInstanceFollowRedirects(true);

            mode = apiMode;
            int headerMode;
            hashCode = mode.hashCode();
            if (hashCode == 2645995) {
                decodeChars(new char[]{}, 60353 - (android.os.Process.myPid() >> 22), decoded);
                headerMode = mode.equals(((String) decoded[0]).intern()) ? 0 : -1;
            } else if (hashCode != 2043677302) {
                headerMode = -1;
            } else {
                int counter = stateCounter + 65;
                stateIndex = counter % 128;
                int parity = counter % 2;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                headerMode = -1;
                decodeString((short) Gravity.getAbsoluteGravity(0, 0),
                        -1050219014 - ExpandableListView.getPackedPositionType(0L),
                        -1734613627 - (android.os.Process.myTid() >> 22),
                        (byte) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 7, decoded);
                if (mode.equals(((String) decoded[0]).intern())) {
                    headerMode = 1;
                }
            }

            switch (headerMode) {
                case 0: {
                    long group = ExpandableListView.getPackedPositionForGroup(0);
                    decodeString((short) Color.argb(0, 0, 0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) - 1050218994,
                            (group < 0L ? -1 : group == 0L ? 0 : 1) - 1734613578,
                            (byte) View.combineMeasuredStates(0, 0),
                            (byte) KeyEvent.getModifierMetaStateMask() - 6, decoded);
                    urlConnection.setRequestProperty(((String) decoded[0]).intern(), APIAuthorization.getSessionId(context));
                }
                // fall through
                case 1:
                    decodeChars(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 59093, decoded);
                    urlConnection.setRequestProperty(((String) decoded[0]).intern(), APIAuthorization.getAuthToken(context));
                    break;
                default:
                    break;
            }

            method = httpMethod;
            decodeChars(new char[]{}, 42131 - View.resolveSize(0, 0), decoded);
            if (method.equals(((String) decoded[0]).intern())) {
                StringBuilder result = new StringBuilder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (result.length() != 0) {
                        int counter = stateIndex + 3;
                        stateCounter = counter % 128;
                        if (counter % 2 != 0) {
                            result.append('\t');
                        } else {
                            result.append('&');
                        }
                    }
                    result.append(encodeValue(entry.getKey()));
                    result.append('=');
                    result.append(encodeValue(String.valueOf(entry.getValue())));
                }
                out = urlConnection.getOutputStream();
                String queryP = result.toString();
                float volume = AudioTrack.getMaxVolume();
                decodeString((short) (1 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1)),
                        -1050218990 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1734613610,
                        (byte) TextUtils.getOffsetAfter("", 0),
                        -7 - View.getDefaultSize(0, 0), decoded);
                out.write(queryP.getBytes(((String) decoded[0]).intern()));
            }

            urlConnection.connect();
            int respCode = urlConnection.getResponseCode();
            String respMessage = urlConnection.getResponseMessage();

            float friction = ViewConfiguration.getScrollFriction();
            decodeString((short) Color.argb(0, 0, 0, 0),
                    -1050218984 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) - 1734613628,
                    (byte) Color.blue(0),
                    -7 - ExpandableListView.getPackedPositionGroup(0L), decoded);
            String prefix = ((String) decoded[0]).intern();
            StringBuilder logLine = new StringBuilder(prefix).append(url.toString());
            decodeChars(new char[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 62119, decoded);
            logLine.append(((String) decoded[0]).intern()).append(String.valueOf(respCode));
            decodeString((short) View.MeasureSpec.getSize(0),
                    -1050218921 - AndroidCharacter.getMirror('0'),
                    -1734613662 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                    (byte) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                    -7 - ExpandableListView.getPackedPositionGroup(0L), decoded);
            BugReport.log(logLine.append(((String) decoded[0]).intern()).append(respMessage).toString());
            HttpURLConnection.setFollowRedirects(true);

            if (respCode == HttpURLConnection.HTTP_OK) {
                int counter = stateIndex + 117;
                stateCounter = counter % 128;
                String result = readStream(urlConnection.getInputStream());
                if (counter % 2 != 0) {
                    int trap = 51 / 0;
                }
                return result;
            } else {
                String error = buildErrorJson(respCode, respMessage);
                return error;
            }

        } catch (Exception e) {
            String reportUrl = "";
            if (appUrl != null) {
                int counter = stateCounter + 57;
                stateIndex = counter % 128;
                int parity = counter % 2;
                if (appUrl.length() > 0) {
                    reportUrl = appUrl.toString();
                }
            }
            BugReport.report(e, reportUrl);

            if (!(e instanceof SSLHandshakeException) && !(e instanceof CertPathValidatorException)) {
                int counter = stateCounter + 69;
                stateIndex = counter % 128;
                int parity = counter % 2;
                return null;
            }

            long group = ExpandableListView.getPackedPositionForGroup(0);
            decodeChars(new char[]{}, (group < 0L ? -1 : group == 0L ? 0 : 1) + 40163, decoded);
            return buildErrorJson(1001, ((String) decoded[0]).intern());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private static String buildErrorJson(int code, String errorMsg) {
        JSONObject errObj = new JSONObject();
        JSONObject dataObj = new JSONObject();
        try {
            Object[] decoded = new Object[1];
            decodeChars(new char[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2437, decoded);
            dataObj.put(((String) decoded[0]).intern(), code);
            decodeChars(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 61002, decoded);
            dataObj.put(((String) decoded[0]).intern(), errorMsg);
            long elapsed = SystemClock.elapsedRealtime();
            decodeString((short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    -1050218943 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    -1734613581 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (byte) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                    -7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), decoded);
            errObj.put(((String) decoded[0]).intern(), dataObj);
        } catch (JSONException e) {
            BugReport.logException(e);
        }
        String json = errObj.toString();
        int counter = stateIndex + 69;
        stateCounter = counter % 128;
        int parity = counter % 2;
        return json;
    }

    private static String readStream(InputStream in) {
        StringBuilder data = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                int counter = stateCounter + 91;
                stateIndex = counter % 128;
                int parity = counter % 2;
                data.append(line);
            }
        } catch (Exception e) {
            data.setLength(0);
            e.printStackTrace();
            BugReport.logException(e);
            if (in != null) {
                int counter = stateIndex + 9;
                stateCounter = counter % 128;
                if (counter % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    BugReport.logException(e);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    BugReport.logException(e);
                }
            }
        }

        String result = data.toString();
        int counter = stateIndex + 45;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 16 / 0;
        }
        return result;
    }

    private static String signRequest(String data, String key) throws
            GeneralSecurityException, UnsupportedEncodingException {
        /*
         * the signature is an HMAC of the data keyed with the given key,
         * then encoded with base64
         */
        Object[] decoded = new Object[1];
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodeString((short) Drawable.resolveOpacity(0, 0),
                ExpandableListView.getPackedPositionChild(0L) - 1050219062,
                -1734613623 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (byte) (TextUtils.lastIndexOf("", '0') + 1),
                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 8, decoded);
        Mac mac = Mac.getInstance(((String) decoded[0]).intern());
        byte[] keyBytes = key.getBytes();
        float friction = ViewConfiguration.getScrollFriction();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        float minVolume = AudioTrack.getMinVolume();
        decodeString((short) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                -1050219063 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1734613623,
                (byte) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                -7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decoded);
        String algorithm = ((String) decoded[0]).intern();
        mac.init(new SecretKeySpec(keyBytes, algorithm));
        String hashedRequest = Base64.encodeToString(mac.doFinal(data.getBytes()), Base64.DEFAULT);
        decodeString((short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                ExpandableListView.getPackedPositionChild(0L) - 1050219052,
                AndroidCharacter.getMirror('0') - 1734613733,
                (byte) View.resolveSize(0, 0),
                41 - AndroidCharacter.getMirror('0'), decoded);
        hashedRequest = hashedRequest.replace(((String) decoded[0]).intern(), "");
        char[] chars = {'\u8f03'};
        decodeChars(chars, MotionEvent.axisFromString("") + 46440, decoded);
        hashedRequest = hashedRequest.replace(((String) decoded[0]).intern(), "");
        int counter = stateIndex + 103;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return hashedRequest;
    }

    private static String encodeValue(String value) {
        int counter = stateIndex + 123;
        stateCounter = counter % 128;
        int parity = counter % 2;
        String encoded = CloverApiBaseClient.percentEncode(value);
        counter = stateCounter + 97;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 12 / 0;
        }
        return encoded;
    }

    private static String buildQuery(Map<?, ?> params) {
        StringBuilder uriQueryBuffer = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            int counter = stateCounter + 17;
            stateIndex = counter % 128;
            int parity = counter % 2;
            if (uriQueryBuffer.length() > 0) {
                counter = stateCounter + 121;
                stateIndex = counter % 128;
                uriQueryBuffer.append(counter % 2 == 0 ? '9' : '&');
            }

            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && value != null) {
                String keyStr = key.toString();
                if (!keyStr.isEmpty()) {
                    String valueStr;
                    if (value != null) {
                        valueStr = value.toString();
                        counter = stateCounter + 39;
                        stateIndex = counter % 128;
                        parity = counter % 2;
                    } else {
                        valueStr = "";
                    }
                    Object[] args = {encodeValue(keyStr), encodeValue(valueStr)};
                    float length = PointF.length(0.0F, 0.0F);
                    Object[] decoded = new Object[1];
                    decodeString((short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                            TextUtils.lastIndexOf("", '0', 0) - 1050218936,
                            View.resolveSizeAndState(0, 0, 0) - 1734613658,
                            (byte) (-1 - ImageFormat.getBitsPerPixel(0)),
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 7, decoded);
                    uriQueryBuffer.append(String.format(Locale.US, ((String) decoded[0]).intern(), args));
                }
            }
        }

        return uriQueryBuffer.toString();
    }

    private static void decodeString(short charSeed, int startIndex, int builderKey, byte xorMask, int lengthSeed, Object[] out) {
        try {
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            StringBuilder builder = new StringBuilder();
            int mix = mixA;
            int count;
            int hasCount;
            try {
                Object[] args = new Object[2];
                args[1] = mix;
                args[0] = lengthSeed;
                Object method = ClassResolver.cache.get(449664032);
                if (method == null) {
                    long uptime = SystemClock.uptimeMillis();
                    Class resolved = (Class) ClassResolver.resolve((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1590,
                            (char) (52666 - Drawable.resolveOpacity(0, 0)),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1);
                    byte zero = (byte) 0;
                    byte first = (byte) zero;
                    Object[] name = new Object[1];
                    decodeMethodName(zero, first, (byte) (first + 2), name);
                    method = resolved.getMethod((String) name[0], int.class, int.class);
                    ClassResolver.cache.put(449664032, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
                hasCount = count == -1 ? 0 : 1;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useBytes;
            if (hasCount != 1) {
                int tick = stateB + 15;
                stateA = tick % 128;
                if (tick % 2 != 0) {
                    useBytes = 0;
                } else {
                    useBytes = 1;
                }
                tick = stateB + 35;
                stateA = tick % 128;
                int parity = tick % 2;
            } else {
                useBytes = 0;
            }
            if (useBytes != 0) {
                byte[] table = dataTable;
                if (table != null) {
                    int size = table.length;
                    byte[] mappedTable = new byte[size];
                    for (int i = 0; i < size; i++) {
                        byte value = table[i];
                        byte mapped;
                        try {
                            Object[] args = {(int) value};
                            Object method = ClassResolver.cache.get(1863615137);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 129,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                        31 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", int.class);
                                ClassResolver.cache.put(1863615137, method);
                            }
                            mapped = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mappedTable[i] = mapped;
                    }
                    table = mappedTable;
                }
                if (table != null) {
                    byte[] raw = dataTable;
                    int offset = dataOffset;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = startIndex;
                        Object method = ClassResolver.cache.get(449664032);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0) + 1592,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 52667),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                            byte zero = (byte) 0;
                            byte first = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, first, (byte) (first + 2), name);
                            method = resolved.getMethod((String) name[0], int.class, int.class);
                            ClassResolver.cache.put(449664032, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    count = (byte) ((byte) (int) (raw[index] ^ 0x789c80a26d512898L)
                            + (int) (mixA ^ 0x789c80a26d512898L));
                } else {
                    count = (short) ((short) (int) (shortTable[startIndex
                            + (int) (dataOffset ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (mixA ^ 0x789c80a26d512898L));
                }
            }
            if (count > 0) {
                int start = startIndex + count - 2 + (int) (dataOffset ^ 0x789c80a26d512898L);
                int adjust;
                if (useBytes != 1) {
                    int tick = stateB + 93;
                    stateA = tick % 128;
                    int parity = tick % 2;
                    adjust = 0;
                } else {
                    int tick = stateB + 117;
                    stateA = tick % 128;
                    adjust = 1;
                }
                parcelizer.asInterface = start + adjust;
                int key = transactKey;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = key;
                    args[1] = builderKey;
                    args[0] = parcelizer;
                    Object method = ClassResolver.cache.get(1545653321);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 160,
                                (char) TextUtils.getTrimmedLength(""),
                                34 - ImageFormat.getBitsPerPixel(0));
                        byte zero = (byte) 0;
                        byte first = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, first, (byte) (first + 1), name);
                        method = resolved.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ClassResolver.cache.put(1545653321, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(parcelizer.ICustomTabsCallback$Stub);
                parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                byte[] table = dataTable;
                if (table != null) {
                    int tick = stateA + 43;
                    stateB = tick % 128;
                    int size;
                    byte[] mappedTable;
                    int i;
                    if (tick % 2 == 0) {
                        size = table.length;
                        mappedTable = new byte[size];
                        i = 1;
                    } else {
                        size = table.length;
                        mappedTable = new byte[size];
                        i = 0;
                    }
                    for (; i < size; i++) {
                        mappedTable[i] = (byte) (int) (table[i] ^ 0x789c80a26d512898L);
                    }
                    table = mappedTable;
                }
                int fromBytes;
                if (table != null) {
                    int tick = stateB + 69;
                    stateA = tick % 128;
                    if (tick % 2 == 0) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                } else {
                    fromBytes = 0;
                }
                parcelizer.asBinder = 1;
                while (parcelizer.asBinder < count) {
                    if (fromBytes == 0) {
                        short value = (short) (int) (shortTable[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                        parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((short) (value + charSeed) ^ xorMask));
                    } else {
                        int tick = stateA + 99;
                        stateB = tick % 128;
                        if (tick % 2 == 0) {
                            byte[] raw = dataTable;
                            int position = parcelizer.asInterface;
                            parcelizer.asInterface = position * 0;
                            byte value = (byte) (int) (raw[position] * 8690962816025307288L);
                            parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a / ((byte) (value % charSeed) ^ xorMask));
                        } else {
                            byte value = (byte) (int) (dataTable[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                            parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((byte) (value + charSeed) ^ xorMask));
                        }
                    }
                    builder.append(parcelizer.ICustomTabsCallback$Stub);
                    parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                    parcelizer.asBinder++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void decodeChars(char[] chars, int key, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ClassResolver.cache.get(-1988969826);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolve(Color.argb(0, 0, 0, 0) + 1305,
                                (char) (KeyEvent.getDeadChar(0, 0) + 20249), 41 - TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte last = (byte) tableBytes[2];
                        Object[] name = new Object[1];
                        decodeMethodName(zero, (byte) zero, last, name);
                        method = resolved.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ClassResolver.cache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = value ^ (longKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.cache.get(2057350650);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolve(MotionEvent.axisFromString("") + 1347,
                                (char) (52502 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 43);
                        byte zero = (byte) 0;
                        byte first = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, first, (byte) first, name);
                        method = resolved.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.cache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int tick = stateA + 89;
                stateB = tick % 128;
                int parity = tick % 2;
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int tick = stateA + 43;
                stateB = tick % 128;
                int parity = tick % 2;
                result[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.cache.get(2057350650);
                    if (method == null) {
                        int classId = TextUtils.getOffsetAfter("", 0) + 1346;
                        long elapsed = SystemClock.elapsedRealtime();
                        Class resolved = (Class) ClassResolver.resolve(classId,
                                (char) (52503 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                TextUtils.getOffsetBefore("", 0) + 43);
                        byte zero = (byte) 0;
                        byte first = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, first, (byte) first, name);
                        method = resolved.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.cache.put(2057350650, method);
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
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        dataTable = new byte[]{};
        mixA = 1834035358;
        dataOffset = 1405631139;
        transactKey = 171258407;
        longKey = 8791361647315850394L;
    }

    static String executeRequest(InstagramApiClient client, StringBuilder appUrl) {
        int counter = stateIndex + 113;
        stateCounter = counter % 128;
        boolean odd = counter % 2 != 0;
        String result = client.executeHttp(appUrl);
        if (odd) {
            ((Object) null).hashCode();
        }
        counter = stateCounter + 89;
        stateIndex = counter % 128;
        int parity = counter % 2;
        return result;
    }

    private static void decodeMethodName(byte positionSeed, int sizeSeed, short valueSeed, Object[] out) {
        int value = 111 - valueSeed;
        int position = positionSeed * 4 + 4;
        int size = sizeSeed * 2 + 1;
        byte[] table = tableBytes;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            int previous = position;
            position++;
            index = 0;
            value = last + previous;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            position++;
            index = next;
            value += delta;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Runs the request off the main thread and passes the result to the callback.
     * AsyncTask<Params, Progress, Result>:
     * <Params> – the URL to fetch.
     * <Result> – the response passed to the callback.
     */
    class DownloadWebpageTask extends AsyncTask<StringBuilder, Void, String> {
        public static final byte[] tableBytes = {};
        public static final int tableSize = 15;
        private static int stateA = 0;
        private static int stateB = 1;
        private static int taskState = 0;
        private static int taskCounter = 1;
        private static char[] decodeTable = new char[]{};
        private ApiCallback callback;
        private Context appContext;

        @Override
        protected String doInBackground(StringBuilder... appUrls) {
            int counter = taskState + 91;
            taskCounter = counter % 128;
            int parity = counter % 2;
            String result = buildResult(appUrls);
            counter = taskState + 33;
            taskCounter = counter % 128;
            parity = counter % 2;
            return result;
        }

        @Override
        protected void onPostExecute(String results) {
            int counter = taskCounter + 19;
            taskState = counter % 128;
            int parity = counter % 2;
            deliverResult(results);
            counter = taskCounter + 77;
            taskState = counter % 128;
            parity = counter % 2;
        }

        private DownloadWebpageTask(Context context, ApiCallback callback) {
            this.callback = callback;
            appContext = context.getApplicationContext();
        }

        protected String buildResult(StringBuilder... appUrls) {
            int counter = taskState + 93;
            taskCounter = counter % 128;
            InstagramApiClient client;
            StringBuilder appUrl;
            if (counter % 2 == 0) {
                client = InstagramApiClient.this;
                appUrl = appUrls[1];
            } else {
                client = InstagramApiClient.this;
                appUrl = appUrls[0];
            }
            String result = InstagramApiClient.executeRequest(client, appUrl);
            counter = taskState + 25;
            taskCounter = counter % 128;
            int parity = counter % 2;
            return result;
        }

        /**
         * Logs the result and passes it, or the default error response when it is
         * missing or empty, to the callback.
         *
         * @param results Result from #buildResult after the background
         *                computation finishes
         */
        protected void deliverResult(String results) {
            byte[] flags = {};
            int[] params = {};
            Object[] decoded = new Object[1];
            decodeTaskString(flags, false, params, decoded);
            String message = ((String) decoded[0]).intern();
            BugReport.log(new StringBuilder(message).append(results).toString());

            if (results != null) {
                int counter = taskCounter + 113;
                taskState = counter % 128;
                int parity = counter % 2;
                if (results.isEmpty()) {
                    results = ApiResponse.errorResponse();
                }
            } else {
                results = ApiResponse.errorResponse();
            }

            ApiCallback callback = this.callback;
            if (callback != null) {
                int counter = taskCounter + 79;
                taskState = counter % 128;
                int parity = counter % 2;
                callback.onResponse(results);
            }
        }

        private static void decodeTaskString(byte[] flags, boolean reverse, int[] params, Object[] out) {
            try {
                MediaBrowserCompat compat = new MediaBrowserCompat();
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotate = params[3];
                char[] table = DownloadWebpageTask.decodeTable;
                if (table != null) {
                    int tick = stateA + 101;
                    stateB = tick % 128;
                    int parity = tick % 2;
                    int size = table.length;
                    char[] mappedTable = new char[size];
                    for (int i = 0; i < size; i++) {
                        char current = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) current};
                            Object method = ClassResolver.cache.get(135092870);
                            if (method == null) {
                                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                Class resolved = (Class) ClassResolver.resolve(196
                                                - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
                                        (char) (14457 - KeyEvent.keyCodeFromString("")),
                                        AndroidCharacter.getMirror('0') - 3);
                                byte zero = (byte) 0;
                                byte first = (byte) zero;
                                Object[] name = new Object[1];
                                decodeTaskMethodName(zero, first, (byte) first, name);
                                method = resolved.getMethod((String) name[0], int.class);
                                ClassResolver.cache.put(135092870, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mappedTable[i] = mapped;
                    }
                    table = mappedTable;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (flags != null) {
                    int tick = stateA + 13;
                    stateB = tick % 128;
                    char[] result;
                    char previous;
                    if (tick % 2 != 0) {
                        result = new char[length];
                        previous = '\0';
                        compat.a = 0;
                    } else {
                        result = new char[length];
                        compat.a = 0;
                        previous = '\u0001';
                    }
                    while (compat.a < length) {
                        if (flags[compat.a] == 1) {
                            int flagTick = stateA + 37;
                            stateB = flagTick % 128;
                            int parity = flagTick % 2;
                            int position = compat.a;
                            char current = chars[compat.a];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ClassResolver.cache.get(1421996385);
                                if (method == null) {
                                    int classId = 1542 - TextUtils.getTrimmedLength("");
                                    char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class resolved = (Class) ClassResolver.resolve(classId, classKey,
                                            1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte first = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeTaskMethodName(zero, first, (byte) (first + 1), name);
                                    method = resolved.getMethod((String) name[0], int.class, int.class);
                                    ClassResolver.cache.put(1421996385, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            result[position] = mapped;
                        } else {
                            int position = compat.a;
                            char current = chars[compat.a];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ClassResolver.cache.get(244049620);
                                if (method == null) {
                                    int classId = TextUtils.getOffsetAfter("", 0) + 843;
                                    char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 32907);
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class resolved = (Class) ClassResolver.resolve(classId, classKey,
                                            keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    byte first = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeTaskMethodName(zero, first, (byte) (first + 3), name);
                                    method = resolved.getMethod((String) name[0], int.class, int.class);
                                    ClassResolver.cache.put(244049620, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            result[position] = mapped;
                        }
                        int position = compat.a;
                        previous = result[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = compat;
                            args[0] = compat;
                            Object method = ClassResolver.cache.get(-1200895906);
                            if (method == null) {
                                int classId = (android.os.Process.myPid() >> 22) + 760;
                                char classKey = (char) KeyEvent.getDeadChar(0, 0);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class resolved = (Class) ClassResolver.resolve(classId, classKey,
                                        43 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte last = (byte) tableBytes.length;
                                Object[] name = new Object[1];
                                decodeTaskMethodName(zero, (byte) zero, last, name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.cache.put(-1200895906, method);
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
                if (rotate > 0) {
                    int tick = stateA + 27;
                    stateB = tick % 128;
                    int parity = tick % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotate;
                    System.arraycopy(copy, 0, chars, split, rotate);
                    System.arraycopy(copy, rotate, chars, 0, split);
                }
                if (reverse) {
                    int tick = stateB + 33;
                    stateA = tick % 128;
                    char[] reversedResult = new char[length];
                    compat.a = 0;
                    while (compat.a < length) {
                        reversedResult[compat.a] = chars[length - compat.a - 1];
                        compat.a++;
                    }
                    chars = reversedResult;
                }
                if (shift > 0) {
                    int tick = stateB + 63;
                    stateA = tick % 128;
                    int parity = tick % 2;
                    compat.a = 0;
                    while (compat.a < length) {
                        chars[compat.a] = (char) (chars[compat.a] - params[2]);
                        compat.a++;
                        int loopTick = stateA + 79;
                        stateB = loopTick % 128;
                        int loopParity = loopTick % 2;
                    }
                }
                out[0] = new String(chars);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private static void decodeTaskMethodName(short sizeSeed, short positionSeed, int valueSeed, Object[] out) {
            int value = valueSeed + 117;
            int size = 1 - sizeSeed * 3;
            byte[] table = tableBytes;
            int position = 4 - positionSeed * 3;
            byte[] result = new byte[size];
            int last = size - 1;
            int index;
            if (table == null) {
                index = 0;
                value = last + position++;
            } else {
                index = 0;
            }
            while (true) {
                result[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                index++;
                byte delta = table[position];
                position++;
                value = delta + value;
            }
        }
    }
}
