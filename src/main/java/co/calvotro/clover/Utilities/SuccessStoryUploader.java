/*
 * Queues files and uploads each one in chunks followed by a save request, using static state
 * shared by all the nested types. uploadPhoto enqueues, and processNext passes the queue head to
 * UploadingService. Its onStartCommand calls startUpload, which builds a thumbnail, splits the
 * file into SHA-1-tagged chunks and posts the first one. chunkResponseHandler sorts each reply
 * with classifyResponse into next chunk, delayed retry, restart, failure or saveUpload, whose
 * reply SuccessStoryUploader$4 handles. UploadApiBaseClient RSA-signs each request over its sorted
 * parameters and writes the multipart body on one background thread; reset clears everything.
 */
package co.calvotro.clover.Utilities;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import co.calvotro.clover.C.APIAuthorization;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.MS.Network.RSA;
import co.calvotro.clover.C.SSLPinningManager;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessStoryUploader {

    /**
     * Shared client for all requests; reset replaces it with a fresh one, and saveUpload changes
     * its part settings for the save request.
     */
    static UploadApiBaseClient apiClient = new UploadApiBaseClient();
    /**
     * Started service that hosts the upload; each startService call carrying a pending object
     * begins that object's upload on the main thread.
     */
    public static class UploadingService extends Service {
        private final IBinder binder = new LocalBinder();

        public class LocalBinder extends Binder {
        }

        @Override
        public int onStartCommand(Intent i, int flags, int startId) {
            // The callback field is not written to the parcel, so it is restored from the static
            // responseCallback that processNext sets before starting the service.
            MediaPendingObject mpend = i.getParcelableExtra("success_story_pending_object");
            mpend.callback = responseCallback;
            startUpload(mpend);
            // Not sticky, so the system does not recreate the service after the process is killed
            // unless new start intents are pending.
            return START_NOT_STICKY;
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {

            // Binding only returns an empty LocalBinder; all work goes through onStartCommand.
            return binder;
        }

        /**
         * Set by processNext to the callback of the object being started.
         */
        private static ApiCallBack responseCallback;
    }
    /**
     * Created on the first scheduleRetry and bound to the looper of the thread that made that
     * call.
     */
    private static Handler handler;
    /**
     * Single Runnable reused for every retry; it resends the current chunk without advancing the
     * byte count.
     */
    private static Runnable retryTask;
    private static Intent uploadServiceIntent;
    /**
     * Per-chunk failure count. retryChunk gives up on the sixth failure, and both an accepted
     * chunk and processNext reset it. post sets it to 6 when offline, so any later retryChunk call
     * exceeds the limit at once.
     */
    private static int attemptCount = 0;
    /**
     * Backoff steps for code-110 replies; capped at 15 in the handler and reset for each new file
     * in startUpload.
     */
    private static int retryCount = 0;
    private static int chunkIndex = 0;
    private static int totalChunks = 0;
    /**
     * Raw bytes of each chunk, indexed by chunkIndex; sendMultipartRequest reads the file part
     * from here rather than from the request parameters.
     */
    private static final List<byte[]> chunkData = new ArrayList<>();
    /**
     * Hex SHA-1 of each chunk, sent as sha1_file with the matching chunk.
     */
    private static final List<String> chunkSha1s = new ArrayList<>();
    /**
     * Bytes counted as sent: -1 before a file is split and 0 after. It grows by each chunk's
     * length just before that chunk is first posted.
     */
    private static int totalBytesSent = -1;
    private static int fileSize = 0;
    /**
     * Sent as sha1_file in the save request.
     */
    final static StringBuilder fileSha1 = new StringBuilder();
    private static final StringBuilder hexBuilder = new StringBuilder();
    private static MessageDigest sha1Digest;
    /**
     * Parameters common to every chunk of the current file: file_id, plus receiver, media type and
     * feature for media items.
     */
    private static final TreeMap<String, Object> baseParams = new TreeMap<>();
    static Context context;
    /**
     * Describes the current request; its partHeader string also serves as the parameter key that
     * carries the chunk index.
     */
    static UrlUploadRequestItem requestItem;
    static byte[] thumbnailBytes;
    /**
     * True from startUpload until processNext; uploadPhoto starts the queue only while this is
     * false and nothing is current.
     */
    static boolean uploading = false;
    /**
     * The head of the queue is the object being uploaded; later objects wait until processNext
     * removes it.
     */
    private static LinkedList<MediaPendingObject> pendingQueue = new LinkedList<>();
    static MediaPendingObject currentObject;
    /**
     * Receives each chunk reply from UploadTask.onPostExecute, or synchronously from post when the
     * device is offline.
     */
    private static ApiCallBack chunkResponseHandler = new ApiCallBack() {
        @Override
        public void onResponse(Object response) {
            try {
                // A cancel requested while a chunk request is in flight takes effect when its
                // reply arrives; the real reply is replaced by a code 123456 status.
                if(cancelled) {
                    if(callback != null) {
                        JSONObject status = new JSONObject();
                        status.put("code", 123456);
                        status.put("message", "You have cancelled submitting success story.");
                        JSONObject cancelResponse = new JSONObject();
                        cancelResponse.put("status", status);
                        callback.onResponse(cancelResponse.toString());
                        callback = null;
                    }
                    uploading = false;
                    cancelled = false;
                    finishCurrent();
                    processNext();
                } else {
                    // Spaces are removed so that the "code":N substring checks match whatever
                    // spacing the server used.
                    final String cleanedResponse = response.toString().replace(" ", "");

                    switch(classifyResponse(cleanedResponse)) {
                        case 0:
                            retryChunk(response);
                            break;
                        case 1:
                            if (cleanedResponse.contains("\"code\":2600")) { // chunk accepted
                                attemptCount = 0;
                                // Example: with 3 chunks, accepting chunk 0 moves the index to 1
                                // and sends that chunk. Accepting chunk 2 makes the index 3, which
                                // leads to the save.
                                if (++chunkIndex < totalChunks) {
                                    reportProgress(chunkIndex);
                                    uploadNextChunk(false);
                                    break;
                                }
                                //saving
                                reportProgress(totalChunks);
                                saveUpload();
                                break;
                            }

                            //saving
                            reportProgress(totalChunks);
                            // Success codes other than 2600 end the chunk phase at once: progress
                            // jumps to full and the save request is posted.
                            saveUpload();
                            break;
                        case 2:
                            // Category 2 is only reached through code 44 or 11002, so the caller
                            // always gets the generic network-failure JSON here.
                            failUpload(networkErrorResponse);
                            break;
                        case 3:
                            restartUpload();
                            break;
                        case 4:
                            // Backoff for code-110 replies: the delay grows by 2 s per reply, so
                            // the third waits 6 s, up to 30 s at the cap of 15.
                            scheduleRetry(Math.min(++retryCount, 15));
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                // An exception while handling the reply counts as one failed chunk attempt,
                // retried with the usual delay.
                retryChunk(networkErrorResponse);
                e.printStackTrace();
                BugReport.logError(e);
            }
        }
    };
    /**
     * Generic network-failure JSON given to callers for offline, missing-file, read and
     * exhausted-retry failures.
     */
    final static String networkErrorResponse = ApiResponse.networkFailureJson();
    /**
     * Caller callback for the current upload; null after a cancel has been reported.
     */
    static ApiCallBack callback;
    /**
     * Set by cancelUpload and cleared once the cancel has been reported.
     */
    static boolean cancelled = false;

    static class UploadTools {
        private UploadTools() { }

        /**
         * Calculates Sample Size for a given set of options.
         * @param options the images options
         * @param reqWidth the required width
         * @param reqHeight the required Height
         * @return the first power of two above the smaller size ratio, or 0 when the image is smaller
         */
        private static byte calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            // Takes the smaller of the two dimension ratios; for example, a 4000x3000 image
            // against 288 gives 13 and 10, so the ratio is 10.
            byte ratio = (byte) (height / reqHeight);
            if (width / reqWidth < ratio)
                ratio = (byte) (width / reqWidth);

            byte inSampleSize;
            if (ratio == 0) {
                // 0 decodes at full size, because BitmapFactory treats values below 1 as 1.
                inSampleSize = 0;
            } else {
                // Doubles until it passes the ratio, so a ratio of 10 gives 16 and a ratio of 4
                // gives 8.
                for (inSampleSize = 1; inSampleSize <= ratio; inSampleSize *= 2) { }
            }

            return inSampleSize;
        }

        static byte[] createThumbnail(String path) {
            // The target edge scales with screen width: 192 px on a 720 px wide screen, 288 px on
            // a 1080 px one.
            int size = AssetsLoad.getDisplayMetrics2().widthPixels * 192 / 720;
            File photoSrc = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoSrc.getAbsolutePath(), options);
            byte[] thumbData;
            // A size of -1 means the file could not be decoded as an image, so no thumbnail is
            // made.
            if(options.outWidth != -1 && options.outHeight != -1) {
                options.inJustDecodeBounds = false;
                options.inSampleSize = calculateInSampleSize(options, size, size);
                Bitmap bmp = BitmapFactory.decodeFile(path, options);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG at quality 100, kept as bytes so that saveUpload can both upload it and
                // decode it for the notification.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                thumbData = baos.toByteArray();
            } else {
                thumbData = null;
            }
            return thumbData;
        }
    }

    static class UploadApiBaseClient {

        /**
         * Credentials refreshed by each UploadTask constructor and shared by all instances.
         */
        private static String userToken;
        private static String apiKey;
        private static String deviceToken;
        private final boolean useSsl = true;
        private final String userLabel = "user";
        private final String postLabel = "post";
        private String urlString;
        private StringBuilder urlBuilder;
        private URL url;
        /**
         * One background thread, so requests run one after another in submission order.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private static ConnectivityManager connectivityManager;
        private final StringBuilder debugBuilder = new StringBuilder();
        private final Map<String, Object> sigParams = new TreeMap<>();
        private final StringBuilder tokenBuilder = new StringBuilder();
        private final StringBuilder baseStringBuilder = new StringBuilder();
        private final StringBuilder boundaryBuilder = new StringBuilder();
        /**
         * Multipart boundary, also sent in the Content-Type header; it must not occur inside any
         * part.
         */
        private static final String boundary = "0xKhTmLbOuNdArY-A81C33C8-6F80-46DC-8878-AB82C6C75726";
        /**
         * The boundary byte forms are built on the first request and reused afterwards.
         */
        private static byte[] boundaryBytes;
        private static byte[] closingBoundaryBytes;
        private static byte[] newLineBytes;
        /**
         * Form field name of the file part: the request item's part name for chunks, or "thumb"
         * for a save request with a thumbnail.
         */
        public String partFieldName = "photo";
        /**
         * Serves both as the content-type line of the file part and as the params key that marks
         * the chunk-index entry.
         */
        public String partHeader = "Content-Type: image/jpeg";
        public long fileSize;
        public byte[] thumbnailBytes = null;

        private UploadApiBaseClient() { }

        /**
         * Builds scheme, host and path into urlBuilder: https unless Config.server is the VM
         * server, which gets plain http.
         */
        private void buildUrl(String url) {
            if (urlBuilder == null) urlBuilder = new StringBuilder();
            urlBuilder.setLength(0);
            urlBuilder.append("http");

            if (Config.server != Config.Server.VM)
                urlBuilder.append('s');

            urlBuilder.append("://").append(Config.host).append(url);
        }

        public final void post(String url, Map<String, Object> params, ApiCallBack callback, String sessionId) {
            // The URL text is rebuilt only when the path changes, for example when switching from
            // the chunk endpoint to the save endpoint.
            if(lastUrl == null || !lastUrl.equals(url)) {
                lastUrl = url;
                buildUrl(url);
            }

            // The connectivity service is looked up once, through the shared context.
            if (connectivityManager == null)
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            final String urlStr = urlBuilder.toString();

            BugReport.logDebug(urlStr);
            if (info == null || !info.isConnected()) {
                // Offline: the callback is called synchronously on the calling thread, and no
                // request is queued.
                attemptCount = 6;
                callback.onResponse(networkErrorResponse);
            } else
                new UploadTask(callback, params, sessionId).executeOnExecutor(executor, urlBuilder);
        }

        /**
         * Empties the per-request builders; called from sendMultipartRequest's finally so that
         * each request starts clean.
         */
        private void clearBuffers() {
            sigParams.clear();
            baseStringBuilder.setLength(0);
            tokenBuilder.setLength(0);
            boundaryBuilder.setLength(0);
        }

        private String lastUrl;

        /**
         * Signs and sends one multipart POST and returns the body as a string. It returns null
         * when no pinned connection could be opened, and the network-failure JSON when there is no
         * user token.
         */
        private String sendMultipartRequest(String url, String method, String type, Map<String, Object> params, String sessionId) throws IOException {
            final String timestamp;

            if (userToken == null) {

                return networkErrorResponse;
            }

            debugBuilder.setLength(0);


            // The session id is used as the signed timestamp, so every request of a session
            // carries the same value.
            timestamp = sessionId;

            sigParams.clear();
            sigParams.put("auth_api", apiKey);
            sigParams.put("auth_authversion", "3.0");
            sigParams.put("auth_timestamp", timestamp);

            // There is no break after User, so a User request also adds the device token; Device
            // adds only that token.
            switch (type) {
                case "User":
                    sigParams.put("auth_user", userToken);
                case "Device":
                    sigParams.put("auth_device", deviceToken);
                default:
                    break;
            }

            Object value;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    // Map values are rendered as JSON text and other values by String.valueOf, so
                    // every signed value is a string; for example, chunk index 2 becomes "2".
                    value = entry.getValue() instanceof Map ? new JSONObject(String.valueOf(entry.getValue())).toString() : String.valueOf(entry.getValue());
                    sigParams.put(entry.getKey(), value);
                } catch(Exception e) { BugReport.logError(e); }

            }

            // The signing token is the signing key, the device token and the API signing token
            // joined by '&'; it is URL-encoded and appended as the last section of the base
            // string.
            tokenBuilder.append(Keys.signingKey()); // Add signing key to StringBuilder

            // Base string: method & encoded URL & encoded sorted query & encoded token. The
            // TreeMap keeps the parameters in key order, so the same inputs always give the same
            // string.
            baseStringBuilder.append(method);
            baseStringBuilder.append('&').append(percentEncode(url));
            baseStringBuilder.append('&').append(percentEncode(buildQueryString(sigParams)));

            // Add device token to StringBuilder
            tokenBuilder.append('&').append(deviceToken);

            // Add signing token from APIAuthorization to StringBuilder
            tokenBuilder.append('&').append(APIAuthorization.getSigningToken(context));
            baseStringBuilder.append('&').append(URLEncoder.encode(tokenBuilder.toString(), "UTF-8"));

            // Creates signature
            String signature = null;

            // The RSA signature of the base string is Base64-encoded and then URL-encoded; if
            // signing throws, the error is logged and signature stays null.
            try {
                debugBuilder.append("BASE STRING: ").append(baseStringBuilder);

                // Creates RSA object if one does not already exist
                if (CloverAPI.rsa == null)
                    CloverAPI.rsa = new RSA(context);

                // Creates Signature from RSA
                signature = URLEncoder.encode(Base64.encodeToString(CloverAPI.rsa.sign(baseStringBuilder.toString().getBytes()), Base64.DEFAULT), "UTF-8");

                debugBuilder.append("\nSIGNATURE SENT: ").append(signature);
            } catch (Exception e) { try { BugReport.logError(e); } catch (Exception e1) {BugReport.logError(e1);} }


            debugBuilder.setLength(0);
            debugBuilder.append("baseString: ").append(baseStringBuilder);
            debugBuilder.append("\n").append("signingToken: ").append(tokenBuilder);
            debugBuilder.append("\n").append("signature: ").append(signature);

            HttpsURLConnection conn;

            try {
                if (urlBuilder == null || lastUrl == null || !lastUrl.equals(url)) {
                    urlString = url;
                    this.url = new URL(url);
                }
                // A null connection ends the request with a null result.
                conn = SSLPinningManager.openPinnedConnection(this.url);

                if (conn == null) {
                    return null;
                }

                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");

                conn.setRequestProperty("api", apiKey);
                conn.setRequestProperty("authversion", "3.0");
                conn.setRequestProperty("version", "2.8.0");
                conn.setRequestProperty("timestamp", timestamp);
                conn.setRequestProperty("signature", signature);
                conn.setRequestProperty("Content-Type", "multipart/form-data; charset=utf-8; boundary=" + boundary);
                // X-File-Size carries the size of the whole file, not of the chunk.
                conn.setRequestProperty("X-File-Size", Long.toString(fileSize));
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setReadTimeout(30000);
                conn.setConnectTimeout(30000);

                // Same fall-through as above: User requests send both the user and device headers.
                switch (type) {
                    case "User":
                        conn.setRequestProperty("user", userToken);
                    case "Device":
                        conn.setRequestProperty("device", deviceToken);
                    default:
                        break;
                }

                debugBuilder.setLength(0);
                debugBuilder.append("URL: ").append(this.url);
                debugBuilder.append("\n").append("HTTP_API: ").append(conn.getRequestProperty("api"));
                debugBuilder.append("\n").append("HTTP_AUTHVERSION: ").append(conn.getRequestProperty("authversion"));
                debugBuilder.append("\n").append("HTTP_VERSION: ").append(conn.getRequestProperty("version"));
                debugBuilder.append("\n").append("HTTP_TIMESTAMP: ").append(conn.getRequestProperty("timestamp"));
                debugBuilder.append("\n").append("HTTP_SIGNATURE: ").append(conn.getRequestProperty("signature"));
                debugBuilder.append("\n").append("HTTP_DEVICE: ").append(conn.getRequestProperty("device"));
                debugBuilder.append("\n").append("HTTP_USER: ").append(conn.getRequestProperty("user"));

                final OutputStream outputStream = conn.getOutputStream();

                try {
                    // Lazy setup of the shared boundary byte arrays; an encoding failure here is
                    // only logged.
                    if (boundaryBytes == null) { boundaryBytes = ("--" + boundary + "\r\n").getBytes("UTF-8"); }
                    if (newLineBytes == null) { newLineBytes = "\r\n".getBytes("UTF-8"); }
                    if (closingBoundaryBytes == null) { closingBoundaryBytes = ("--" + boundary + "--" + "\r\n").getBytes("UTF-8"); }
                } catch (UnsupportedEncodingException e1) {
                    BugReport.logError(e1);
                    e1.printStackTrace();
                }

                boundaryBuilder.setLength(0);
                // Body parts follow sigParams key order. The auth_* entries travel only as headers
                // and in the signature, not as form fields.
                for (Map.Entry<String, Object> entry : sigParams.entrySet()) {
                    if ("auth_api".equals(entry.getKey()) || "auth_authversion".equals(entry.getKey())
                            || "auth_timestamp".equals(entry.getKey()) || "auth_user".equals(entry.getKey())
                            || "auth_device".equals(entry.getKey()))
                        continue;

                    // The chunk bytes come from chunkData; an index past the end writes the part
                    // headers with an empty body.
                    if (partHeader.equals(entry.getKey())) {
                        // the value of this entry is the index of the chunk to send
                        boundaryBuilder.setLength(0);
                        outputStream.write(boundaryBytes);
                        boundaryBuilder.append("Content-Disposition: form-data; name=\"").append(partFieldName).append("\"; filename=\"").append(percentEncode("image.jpg"))
                                .append("\"").append("\r\n");
                        outputStream.write(boundaryBuilder.toString().getBytes("UTF-8"));

                        boundaryBuilder.setLength(0);
                        boundaryBuilder.append(partHeader).append("\r\n\r\n");
                        outputStream.write(boundaryBuilder.toString().getBytes("UTF-8"));
                        int cIndex = Integer.parseInt(entry.getValue().toString());
                        if (chunkData.size() > cIndex)
                            outputStream.write(chunkData.get(cIndex));


                        outputStream.write(newLineBytes);
                    } else {
                        boundaryBuilder.setLength(0);
                        outputStream.write(boundaryBytes);
                        boundaryBuilder.append("Content-Disposition: form-data; name=\"").append(percentEncode(entry.getKey())).append("\"");
                        boundaryBuilder.append("\r\n\r\n");
                        outputStream.write(boundaryBuilder.toString().getBytes("UTF-8"));
                        // Field values are percent-encoded in the body too, so "a b" is written as
                        // a%20b.
                        outputStream.write(percentEncode((String) entry.getValue()).getBytes("UTF-8"));
                        outputStream.write(newLineBytes);
                    }


                }

                // Set by saveUpload for media items that have a thumbnail: the thumbnail goes
                // last, as an image2.jpg file part.
                if ("thumb".equals(partFieldName)) {
                    boundaryBuilder.setLength(0);
                    outputStream.write(boundaryBytes);
                    boundaryBuilder.append("Content-Disposition: form-data; name=\"").append(partFieldName).append("\"; filename=\"").append(percentEncode("image2.jpg"))
                            .append("\"").append("\r\n");
                    outputStream.write(boundaryBuilder.toString().getBytes("UTF-8"));

                    boundaryBuilder.setLength(0);
                    boundaryBuilder.append(partHeader).append("\r\n\r\n");
                    outputStream.write(boundaryBuilder.toString().getBytes("UTF-8"));
                    outputStream.write(thumbnailBytes);

                    outputStream.write(newLineBytes);
                }

                boundaryBuilder.setLength(0);
                outputStream.write(closingBoundaryBytes);
                outputStream.flush();
                outputStream.close();

                // Reading the input stream waits for the reply; an HTTP error status makes
                // getInputStream throw an IOException, which executeRequest turns into a code
                // string.
                conn.connect();

                return readResponse(conn.getInputStream());
            } finally {
                clearBuffers();
            }
        }

        /**
         * Joins the reply lines without separators and closes both streams; on a read error the
         * error is logged and the text read so far is returned.
         */
        private String readResponse(InputStream inputStream) {

            responseBuilder.setLength(0);

            BufferedReader reader = null;
            String line;

            try {
                reader = new BufferedReader(new InputStreamReader(inputStream));
                while ((line = reader.readLine()) != null)
                    responseBuilder.append(line);
            } catch (IOException e) {
                BugReport.logError(e);
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null)
                        reader.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    BugReport.logError(e);
                    e.printStackTrace();
                }
            }

            return responseBuilder.toString();
        }

        private final StringBuilder responseBuilder = new StringBuilder();

        /**
         * Encodes as UTF-8 URL form, then switches to RFC 3986 style: space becomes %20, * becomes
         * %2A and ~ is kept; for example, "a b*~" becomes a%20b%2A~.
         */
        private static String percentEncode(String value) {
            try {
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%7E", "~").replace("*", "%2A");
            } catch (UnsupportedEncodingException e) {

                BugReport.logError(e);
                throw new UnsupportedOperationException(e);
            }
        }

        /**
         * Builds key=value pairs joined by '&' from the sorted map, percent-encoding both sides;
         * null keys or values, empty keys and the chunk-index entry are left out of the signature.
         */
        private String buildQueryString(final Map<?, ?> params) {
            paramBuilder.setLength(0);
            Object key;
            Object value;
            String keyStr;

            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (paramBuilder.length() > 0)
                    paramBuilder.append('&');

                key = entry.getKey();
                value = entry.getValue();

                if ((key == null) || (value == null) || partHeader.equals(key.toString())) continue;

                keyStr = key.toString();

                if (!keyStr.isEmpty()) paramBuilder.append(String.format("%s=%s", percentEncode(keyStr), percentEncode(value.toString())));
            }

            return paramBuilder.toString();
        }

        private final StringBuilder paramBuilder = new StringBuilder();

        /**
         * Runs one request: the constructor runs on the posting thread, the network work on the
         * executor, and delivery in onPostExecute on the main thread.
         */
        class UploadTask extends AsyncTask<StringBuilder, Void, String> {

            private ApiCallBack callback = null;
            private final Map<String, Object> params;
            private final String method = "POST";
            /**
             * Always signed as a User request, so both the user and the device tokens are sent.
             */
            private final String type = "User";
            private final String sessionId;

            private UploadTask(ApiCallBack callback, Map<String, Object> params, String sessionId) {
                this.callback = callback;
                this.params = params;
                this.sessionId = sessionId;
                // Tokens are read again for each request, so a changed login is picked up by the
                // next chunk.
                apiKey = Keys.apiKey();
                deviceToken = APIAuthorization.getDeviceToken(context);
                userToken = APIAuthorization.getUserToken(context);
            }

            @Override
            protected String doInBackground(StringBuilder... urls) {
                return executeRequest(urls);
            }

            @Override
            protected void onPostExecute(String result) {

                LogHelper.traceStack();
                BugReport.logDebug(result);

                // A null result (no connection opened) becomes code 11002, which classifyResponse
                // treats as a failure.
                if (result == null)
                    result = errorResponse(11002, "");

                // A task with no callback drops its result.
                if (callback != null)
                    callback.onResponse(result);

            }

            /**
             * Turns I/O failures into bare code strings for classifyResponse.
             * FileNotFoundException is caught first as the narrower type and gives code 50
             * (restart); any other IOException gives code 44.
             */
            private String executeRequest(StringBuilder... urls) {
                String response = null;

                try {
                    response = sendMultipartRequest(urls[0].toString(), method, type, params, sessionId);
                } catch (FileNotFoundException e) {
                    BugReport.logError(e);
                    response = "\"code\":50";
                } catch (IOException e) {
                    BugReport.logError(e);
                    e.printStackTrace();

                    response = "\"code\":44";
                }

                return response;
            }
        }

    }

    /**
     * Sorts a reply with spaces removed into 0 retry chunk, 1 success, 2 network failure, 3
     * restart upload or 4 backoff retry, using substring checks on "code":N in this order.
     */
    static byte classifyResponse(String cleanedResponse) {
        // The default of 3 covers code 4410 and code 50, both of which lead to a restart.
        int severity = 3;
        // 4410 is tested before 44 because it also contains "code":44. Raising uploadRetries to 4
        // allows at most one more restart: restartUpload raises it to 5, which is below 6, and the
        // next restart makes it 6.
        if(cleanedResponse.contains("\"code\":4410")) {
            if(uploadRetries < 4) {
                uploadRetries = 4;
            }
        } else if(cleanedResponse.contains("\"code\":21")
                || cleanedResponse.contains("\"code\":20")
                || cleanedResponse.contains("\"code\":26")) {
            // These are substring matches, so codes such as 200, 2100 or 2600 all count as
            // success.
            severity = 1;
        } else if(cleanedResponse.contains("\"code\":44") || cleanedResponse.contains("\"code\":11002")) {
            severity = 2;
        } else if(!cleanedResponse.contains("\"code\":50")) {
            // 110 is a substring check, so 1100 and similar codes also take the backoff path;
            // 11002 is caught above. Any other unmatched code retries the chunk.
            severity = cleanedResponse.contains("\"code\":110") ? 4 : 0;
        }
        return (byte) severity;
    }

    /**
     * Builds the completion notice; the large-icon size is looked up once and falls back to 128 px
     * when there is no context.
     */
    static Notification buildCompletionNotification(Bitmap thumbnail) {
        if(notificationIconSize == -1) {
            if(context != null)
                notificationIconSize = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
            else
                notificationIconSize = 128;
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.clover_uploaded_icon)
                .setColor(ContextCompat.getColor(context, R.color.cloverBlue))
                .setContentTitle("Clover")
                .setContentText("Your upload is complete!")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, 0));
        if(thumbnail != null)
            builder.setLargeIcon(Bitmap.createScaledBitmap(thumbnail, notificationIconSize, notificationIconSize, false));
        return builder.build();
    }

    /**
     * Percent done, counted in chunks; for example, with no offset and 4 chunks, 1 uploaded gives
     * 25 and 4 give 100. Only MediaUploadApiCallback callers get progress.
     */
    static void reportProgress(int uploadedChunks) {
        if (callback instanceof MediaUploadApiCallback) {
            int total = progressOffset + totalChunks;
            int max = Math.max(total, Math.min(total, progressMax <= 0 ? 9999 : progressMax));
            int cur = Math.min(progressOffset + uploadedChunks, max);
            int percent = (int) (cur * 100.0f) / max;
            ((MediaUploadApiCallback) callback).onUploadProgress(percent);
        }
    }

    /**
     * Passes a final reply to the caller, records the object as finished and moves the queue on.
     */
    static void failUpload(Object response) {
        if (callback != null)
            callback.onResponse(response);
        finishCurrent();
        processNext();
    }

    /**
     * Unlike failUpload, this leaves the queue alone; the caller decides whether to advance it.
     */
    static void deliverResponse(Object response) {
        if (callback != null)
            callback.onResponse(response);
    }

    /**
     * Posts the request that completes the upload from its chunks, to the media or the
     * success-story save endpoint depending on the request type. The reply goes to
     * SuccessStoryUploader$4 along with the decoded thumbnail.
     */
    static void saveUpload() {
        saveParams.clear();
        Bitmap bitmap = thumbnailBytes == null ? null : BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes.length);
        if(requestItem instanceof MediaUrlUploadRequestItem) {
            MediaUrlUploadRequestItem mrqi = (MediaUrlUploadRequestItem) requestItem;
            saveParams.put("user_id_receiver", mrqi.userIdReceiver);
            if(mrqi.conversationId != null)
                saveParams.put("conversation_id", mrqi.conversationId);
            if(mrqi.mixerId != null)
                saveParams.put("mixer_id", mrqi.mixerId);
            saveParams.put("tracking_id", trackingId);
            saveParams.put("feature", mrqi.feature);
            // Only with a thumbnail are the size fields sent and the client switched to a "thumb"
            // file part, which sendMultipartRequest adds after the fields.
            if(thumbnailBytes != null) {
                saveParams.put("width", mrqi.width);
                saveParams.put("height", mrqi.height);
                apiClient.partFieldName = "thumb";
                apiClient.thumbnailBytes = thumbnailBytes;
                apiClient.partHeader = "Content-Type: image/jpeg";
            }
            saveParams.put("media_type", mrqi.mediaType);
        }
        saveParams.put("file_id", fileId);
        saveParams.put("sha1_file", fileSha1.toString());
        // The import flag is sent as 1 or 0.
        saveParams.put("import", requestItem.importFlag ? 1 : 0);
        SuccessStoryUploader$4 saveCallback = new SuccessStoryUploader$4(bitmap);
        if(requestItem instanceof MediaUrlUploadRequestItem)
            apiClient.post("/v2/media/save_multipart", saveParams, saveCallback, sessionId);
        else
            apiClient.post("/v2/photo/save_multipart_success_story", saveParams, saveCallback, sessionId);
    }

    /**
     * Restarts the current file from chunk 0 by sending it to the service again. Once
     * uploadRetries reaches 6, the caller gets the network-failure JSON and the queue moves on;
     * starting from 0, that allows five restarts.
     */
    static void restartUpload() {
        if (currentObject != null && ++uploadRetries < 6) {
            startUploadService(currentObject);
        } else {
            String response = networkErrorResponse;
            if (callback != null)
                callback.onResponse(response);
            finishCurrent();
            processNext();
        }
    }

    /**
     * Retries the current chunk after 2 s times the attempt number, that is 2, 4, 6, 8 and then 10
     * s. The sixth failure passes the reply to the caller and moves the queue on.
     */
    static void retryChunk(Object response) {
        if (++attemptCount < 6) {
            scheduleRetry(attemptCount);
        } else {
            if (callback != null)
                callback.onResponse(response);
            finishCurrent();
            processNext();
        }
    }

    /**
     * Sets up state for one pending object and starts its chunk upload; called from
     * UploadingService.onStartCommand, both for a new object and for a restart.
     */
    static void startUpload(MediaPendingObject mpend) {
        uploading = true;
        UrlUploadRequestItem reqItem = mpend.requestItem;
        callback = mpend.callback;
        sessionId = mpend.sessionId;
        // Objects from uploadPhoto carry no request item. A previous non-media item is reused with
        // photo part settings; otherwise a new photo item is made.
        if (reqItem == null) {
            if (requestItem != null && !(requestItem instanceof MediaUrlUploadRequestItem)) {
                boolean imp = requestItem.importFlag;
                requestItem.partHeader = "Content-Type: image/jpeg";
                requestItem.partName = "photo";
                requestItem.importFlag = imp;
            } else {
                requestItem = new UrlUploadRequestItem("Content-Type: image/jpeg", "photo");
            }
        } else {
            requestItem = reqItem;
        }
        apiClient.partFieldName = requestItem.partName;
        apiClient.partHeader = requestItem.partHeader;

        File file = new File(mpend.filePath);
        if (file.exists()) {
            byte[] thumbnail = mpend.thumbnail;
            // A parcelled object without a thumbnail arrives with an empty array, hence the length
            // check. The thumbnail is then built from the file and may be null for non-images.
            thumbnailBytes = thumbnail != null && thumbnail.length > 0 ? mpend.thumbnail : UploadTools.createThumbnail(file.getPath());
            retryCount = 0;
            splitFileIntoChunks(file);
        } else {
            // A missing file is reported to the caller as a failure.
            failUpload(networkErrorResponse);
        }
    }

    /**
     * Progress offset and maximum used by reportProgress; SuccessStoryUploader$4 sets both to zero
     * after each save.
     */
    static int progressOffset = 0;
    static int progressMax = 0;

    /**
     * Serializable so that MediaPendingObject can write it to a parcel with writeSerializable.
     */
    public static class UrlUploadRequestItem implements Serializable {

        public String partHeader;
        /**
         * Sent as import 1 or 0 in the save request.
         */
        public boolean importFlag;
        public String partName;

        public UrlUploadRequestItem(String partHeader, String partName) {
            this.partHeader = partHeader;
            this.partName = partName;
            importFlag = false;
        }
    }

    public static class MediaUrlUploadRequestItem extends UrlUploadRequestItem {
        public String userIdReceiver;
        public String conversationId;
        public String mixerId;
        public String feature;
        public String mediaType;
        public int width;
        public int height;

        /**
         * Part header and part name start as null; startUpload copies them into the client
         * unchanged.
         */
        protected MediaUrlUploadRequestItem() {
            super(null, null);
        }
    }

    /**
     * Parameters of the save request, rebuilt on each saveUpload call.
     */
    private static final TreeMap<String, Object> saveParams = new TreeMap<>();
    /**
     * Number of whole-file restarts for the current object; reset by processNext.
     */
    static int uploadRetries = 0;

    /**
     * The queue head is the current object and stays in the queue while it uploads, so this
     * method removes it.
     */
    static void processNext() {
        if(currentObject != null && !pendingQueue.isEmpty())
            pendingQueue.removeFirst();
        // The counters are reset here so that each object starts with a full retry budget.
        uploading = false;
        uploadRetries = 0;
        attemptCount = 0;
        // reset clears the context, so it is fetched again from the app before a service can be
        // started.
        if(context == null) context = CloverApp.getInstance().appContext;
        if(pendingQueue != null && !pendingQueue.isEmpty()) {
            currentObject = pendingQueue.getFirst();
            // The callback is not parcelled, so it is stored where onStartCommand can attach it
            // again.
            UploadingService.responseCallback = currentObject.callback;
            startUploadService(currentObject);
        } else {
            // With an empty queue, the service is stopped and the state cleared only if a service
            // was started through startUploadService.
            if(uploadServiceIntent != null) {
                context.stopService(uploadServiceIntent);
                currentObject = null;
                uploadServiceIntent = null;
                context = null;
            }
        }
    }

    /**
     * One Intent is reused: putExtra replaces the object, and each startService call triggers a
     * new onStartCommand on the running service.
     */
    private static void startUploadService(MediaPendingObject pend) {
        if(uploadServiceIntent == null) {
            uploadServiceIntent = new Intent(context, UploadingService.class);
        }
        uploadServiceIntent.putExtra("success_story_pending_object", pend);
        context.startService(uploadServiceIntent);
    }

    static void finishCurrent() {
        // Records the current object as done. Callers then call processNext, which removes it
        // from the queue and starts the next one.
        if(completedObjects == null) completedObjects = new ArrayList<>();
        if(currentObject != null) completedObjects.add(currentObject);
    }

    private static List<MediaPendingObject> completedObjects;

    /**
     * Synchronized so that concurrent calls enqueue one at a time. The session id is created once,
     * as epoch seconds, and kept for every later upload until reset.
     */
    public static synchronized void uploadPhoto(File file, ApiCallBack callback) {
        cancelled = false;

        if (sessionId == null)
            sessionId = String.valueOf(System.currentTimeMillis() / 1000);

        MediaPendingObject object = new MediaPendingObject(file.getAbsolutePath(), callback, sessionId);

        pendingQueue.add(object);

        // Starts the queue only when idle; otherwise the object waits for processNext.
        if(!uploading && currentObject == null) {
            processNext();
        }
    }

    /**
     * Queue entry holding the file path, session id, optional request item and thumbnail; only
     * these four cross the parcel, not the callback.
     */
    public static class MediaPendingObject implements Parcelable {
        final UrlUploadRequestItem requestItem;
        ApiCallBack callback;
        final String filePath;
        final String sessionId;
        final byte[] thumbnail;

        public MediaPendingObject(String filePath, ApiCallBack callback, String sessionId) {
            this.filePath = filePath;
            this.callback = callback;
            this.requestItem = null;
            this.sessionId = sessionId;
            this.thumbnail = null;
        }

        /**
         * Assumes the writer always wrote a length; writeToParcel writes an empty array for a null
         * thumbnail, so the reader and writer agree on this.
         */
        public MediaPendingObject(Parcel in) {
            // The read order must match writeToParcel: item, path, session id, length, then bytes.
            requestItem = (UrlUploadRequestItem) in.readSerializable();
            filePath = in.readString();
            sessionId = in.readString();
            thumbnail = new byte[in.readInt()];
            in.readByteArray(thumbnail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(requestItem);
            dest.writeString(filePath);
            dest.writeString(sessionId);
            // A null thumbnail is written as length 0 with an empty array.
            if(thumbnail != null) {
                dest.writeInt(thumbnail.length);
                dest.writeByteArray(thumbnail);
            } else {
                dest.writeInt(0);
                dest.writeByteArray(new byte[0]);
            }
        }

        public static final Creator<MediaPendingObject> CREATOR = new Creator<MediaPendingObject>() {
            @Override
            public MediaPendingObject createFromParcel(Parcel in) {
                return new MediaPendingObject(in);
            }

            @Override
            public MediaPendingObject[] newArray(int size) {
                return new MediaPendingObject[size];
            }
        };
    }

    /**
     * Only raises the flag; the upload stops when the next chunk is about to be sent or the next
     * reply arrives.
     */
    public static void cancelUpload() { cancelled = true; }

    static String sessionId;

    /**
     * Posts the shared retry task after attempts × 2 s; for example, 3 gives 6000 ms.
     */
    private static void scheduleRetry(int attempts) {
        if(handler == null) handler = new Handler();
        if(retryTask == null)
            retryTask = new Runnable() {
                @Override
                public void run() { uploadNextChunk(true); }
            };
        handler.postDelayed(retryTask, (attempts * 2 * 1000));
    }

    /**
     * Stops the service if one is running and clears the queue, counters, buffers, identifiers and
     * pending retries, so the next uploadPhoto starts over with a new session id.
     */
    public static void reset() {
        if(uploadServiceIntent != null) {
            context.stopService(uploadServiceIntent);
            currentObject = null;
            sessionId = null;
            if(pendingQueue != null) pendingQueue.clear();
            uploadServiceIntent = null;
            context = null;
        }
        // A fresh client, so its builders, cached URL and part settings start empty.
        apiClient = new UploadApiBaseClient();
        attemptCount = 0;
        retryCount = 0;
        chunkIndex = 0;
        totalChunks = 0;
        if(chunkData != null) chunkData.clear();
        if(chunkSha1s != null) chunkSha1s.clear();
        totalBytesSent = -1;
        fileSize = 0;
        if(hexBuilder != null) hexBuilder.setLength(0);
        if(baseParams != null) baseParams.clear();
        context = null;
        requestItem = null;
        thumbnailBytes = null;
        uploading = false;
        if(pendingQueue != null) pendingQueue.clear();
        if(completedObjects != null) {
            completedObjects.clear();
            completedObjects = null;
        }
        cancelled = false;
        progressOffset = 0;
        progressMax = 0;
        // Removes any queued retry so that it cannot resend a chunk after the reset.
        if(handler != null) handler.removeCallbacksAndMessages(null);
        if(retryTask != null) retryTask = null;
        if(saveParams != null) saveParams.clear();
        uploadServiceIntent = null;
        currentObject = null;
        uploadRetries = 0;
        if(chunkParams != null) chunkParams.clear();
        sessionId = null;
        trackingId = null;
        fileId = null;
        if(sha1Digest != null) { sha1Digest.reset(); sha1Digest = null; }
    }

    /**
     * Time-based id created in splitFileIntoChunks and sent with chunks and the save.
     */
    static String trackingId;
    /**
     * -1 until first computed in buildCompletionNotification.
     */
    static int notificationIconSize = -1;
    /**
     * Empty intent used as the notification's tap action.
     */
    static Intent notificationIntent = new Intent();
    private static final TreeMap<String, Object> chunkParams = new TreeMap<>();
    /**
     * Sends chunk chunkIndex with the common params plus its SHA-1, the chunk-index entry and
     * end_byte_position. A retry resends the same chunk without counting its bytes again.
     */
    private static void uploadNextChunk(boolean retry) {
        try {
            if(cancelled) {
                // A cancel seen here stops sending and drops the request item.
                requestItem = null;
                return;
            }

            chunkParams.clear();
            chunkParams.putAll(baseParams);

            chunkParams.put("sha1_file", chunkSha1s.size() > chunkIndex ? chunkSha1s.get(chunkIndex) : "");
            chunkParams.put(requestItem.partHeader, chunkIndex);
            if(!retry) {
                totalBytesSent += chunkData.size() > chunkIndex ? chunkData.get(chunkIndex).length : 0;
            }

            if(requestItem instanceof MediaUrlUploadRequestItem) {
                // For end_byte_position, chunks of 100, 100 and 50 bytes make totalBytesSent run
                // 100, 200 and 250, which gives 99, 199 and then 250 for the last chunk.
                if(chunkIndex < (totalChunks - 1))
                    chunkParams.put("end_byte_position", totalBytesSent - 1);
                else
                    chunkParams.put("end_byte_position", totalBytesSent);
                apiClient.post("/v2/media/upload_multipart_chunk", chunkParams, chunkResponseHandler, sessionId);
            } else {
                if (chunkIndex < (totalChunks - 1))
                    chunkParams.put("end_byte_position", totalBytesSent - 1);
                else
                    chunkParams.put("end_byte_position", totalBytesSent);
                apiClient.post("/v2/photo/upload_multipart_chunk_success_story", chunkParams, chunkResponseHandler, sessionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            failUpload(networkErrorResponse);
        }
    }

    /**
     * Reads the whole file into memory as chunk arrays with their SHA-1s, sets the file ids, then
     * sends the first chunk; any exception fails the upload.
     */
    private static void splitFileIntoChunks(File file) {
        int _chunkSize = 0;
        chunkIndex = 0;
        long newTime = (System.currentTimeMillis() * 10);
        StringBuilder timeBuilder = new StringBuilder(Long.toString(newTime));
        // Milliseconds times ten, with a dot before the last four digits; for example, 123456 ms
        // gives "123.4560".
        trackingId = timeBuilder.insert(timeBuilder.length() - 4, '.').toString();
        // file_id is the user id and the tracking id joined by '_'.
        fileId = new StringBuilder().append(SessionHelper.getUserId()).append("_").append(trackingId).toString();
        totalBytesSent = -1;
        fileSize = 0;
        chunkData.clear();
        chunkSha1s.clear();
        try {

            // Photo uploads must have an image MIME type, judged by file extension; otherwise they
            // fail with code 10001.
            if (!(requestItem instanceof MediaUrlUploadRequestItem)) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                boolean photoValid = false;
                if (type != null && type.startsWith("image"))
                    photoValid = true;
                if (!photoValid) {
                    if (chunkResponseHandler != null) {
                        CloverApp.getInstance();
                        String errorMessage = errorResponse(10001, "Photo is invalid");
                        failUpload(errorMessage);
                    }
                    return;
                }
            }

            _chunkSize = DeviceSettings.getInstance().photoChunkSize;

            baseParams.clear();
            baseParams.put("file_id", fileId);
            if (requestItem instanceof MediaUrlUploadRequestItem) {
                baseParams.put("user_id_receiver", ((MediaUrlUploadRequestItem) requestItem).userIdReceiver);
                baseParams.put("media_type", ((MediaUrlUploadRequestItem) requestItem).mediaType);
                baseParams.put("feature", ((MediaUrlUploadRequestItem) requestItem).feature);
                // Media items use the media chunk size instead of the photo one.
                _chunkSize = DeviceSettings.getInstance().mediaChunkSize;
            }

            InputStream reader = new FileInputStream(file);
            // The stream's available() count is taken as the file size.
            fileSize = reader.available();

            int len;
            // The first buffer is the chunk size, or the whole file if that is smaller; a
            // zero-byte file gives a zero-length buffer and no chunks.
            int size = Math.min(_chunkSize, fileSize);
            byte[] buffer = new byte[size];

            len = reader.read(buffer, 0, buffer.length);
            while (len > 0) {
                // The digest is created once and reused; digest() also resets it for the next
                // chunk.
                chunkSha1s.add(toHex((sha1Digest == null ? sha1Digest = MessageDigest.getInstance("SHA-1") : sha1Digest).digest(buffer)));
                // Cloned because the same buffer is filled again by the next read.
                chunkData.add(buffer.clone());
                size = Math.min(_chunkSize, reader.available());
                // The buffer shrinks only for the last, shorter chunk; for example, 250 bytes in
                // 100-byte chunks reads 100, 100, then 50 into a new 50-byte array.
                if(size > 0 && size != _chunkSize) buffer = new byte[size];
                len = reader.read(buffer, 0, buffer.length);
            }

            totalChunks = chunkData.size();

            reader.close();

            // 0 from here on, so sending the first chunk sets it to that chunk's length.
            totalBytesSent = 0;

            // Setting up API client
            apiClient.partHeader = requestItem.partHeader;
            apiClient.partFieldName = requestItem.partName;
            apiClient.fileSize = fileSize;
            uploadNextChunk(false);
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.logError(e);
            failUpload(networkErrorResponse);
        }
    }

    /**
     * Two lowercase hex digits per byte: adding 0x100 forces three digits and substring drops the
     * first, so 0x0A gives "10a" and then "0a".
     */
    private static String toHex(byte[] bytes) {
        hexBuilder.setLength(0);
        for (byte b : bytes) {
            hexBuilder.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }
        return hexBuilder.toString();
    }

    /**
     * File id built in splitFileIntoChunks; sent with every chunk and with the save.
     */
    static String fileId;

    /**
     * Builds {"status":{"code":..,"message":..}}, the same shape as the cancel reply.
     */
    private static String errorResponse(int code, String message) {
        JSONObject response = new JSONObject();
        JSONObject status = new JSONObject();
        try {
            status.put("code", code);
            status.put("message", message);

            response.put("status", status);
        } catch (JSONException e) {
            BugReport.logError(e);
        }

        return response.toString();
    }

}
