/*
 * Builds signed calls to the versioned API and runs them off the UI thread. sendRequest or
 * sendRequestWithDialog builds the URL and copies the method, auth target and params onto a fresh
 * client. They then check connectivity and start a DownloadWebpageTask bound to that client. The
 * task calls performRequest, which signs the call with HMAC-SHA512 or, for user calls, with RSA,
 * then sends it over a pinned HTTPS connection. Its result, or a JSON failure status, reaches the
 * callback on the UI thread.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Base64;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.MS.Network.RSA;
import co.calvotro.clover.C.SSLPinningManager;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class responsible for actually firing off the request
 *
 */
public class CloverApiBaseClient {
    private Context context;
    private final String apiPath;
    /**
     * Chooses which identity goes into the signature and headers: "User" adds the user id and the
     * device id, "Device" adds only the device id, and any other value adds neither.
     */
    private String authTarget;
    private String requestMethod;

    /**
     * Request parameters; Map values are sent as JSON text and any other value through
     * String.valueOf, so a null value becomes the text "null".
     */
    private Map<String, Object> params;


    /**
     * Shared by every client in the process and sized to the processor count, so sendRequest calls
     * can run in parallel up to that many at once.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    public CloverApiBaseClient(Context context) {
        apiPath = "/v2/";
        this.context = context;
    }


    /**
     * The method, auth target and params are kept on a client of this request's own and read later
     * by performRequest on a worker thread, so requests made on one client instance keep their own.
     * When there is no active connected network, the callback gets the network failure response and
     * nothing is sent.
     */
    public final void sendRequest(String pathUrl, String requestMethod, String authTarget, Map<String, Object> params, ApiAskCallback callback) {

        // The URL is built before the connectivity check, and for GET performRequest later appends
        // the query to this same StringBuilder.
        StringBuilder url = buildUrl(pathUrl);
        CloverApiBaseClient client = new CloverApiBaseClient(context);
        client.requestMethod = requestMethod;
        client.authTarget = authTarget;
        client.params = params;

        // Check network connectivity
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {

            if (callback != null) {
                callback.onResponse(ApiResponse.networkFailure());
            }
            return;
        }

        // Execute on a thread pool executor
        DownloadWebpageTask task = client.new DownloadWebpageTask(context, callback);
        // executeOnExecutor on the shared pool lets several sendRequest calls overlap, unlike
        // execute in sendRequestWithDialog.
        task.executeOnExecutor(threadPool, url);
    }

    /**
     * Kept on the instance that sendRequestWithDialog is called on, even though each task belongs
     * to a fresh client, so successive dialog requests on that instance replace one another.
     */
    DownloadWebpageTask downloadTask;



    /**
     * Same setup as sendRequest, but an offline device gets a dialog instead of a callback, and
     * the request runs through the task kept in downloadTask.
     */
    public final void sendRequestWithDialog(String pathUrl, String requestMethod, String authTarget, Map<String, Object> params, ApiAskCallback callback) {

        StringBuilder url = buildUrl(pathUrl);
        // Kept on a client of this request's own, since the worker thread reads them later.
        CloverApiBaseClient client = new CloverApiBaseClient(context);
        client.requestMethod = requestMethod;
        client.authTarget = authTarget;
        client.params = params;

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {

            // The method does not return after showing this dialog, so the task below is still
            // created and run; a failure inside it then comes back as the network failure JSON.
            try {
                GlobalDialogs.getInstance().showDialog(
                        context,
                        null,
                        "Please check your connection and try again",
                        "OK",
                        R.color.text_blue,
                        null,
                        null,
                        0,
                        null,
                        null,
                        false
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Ensure only one DownloadWebpageTask can execute at a time
        if (downloadTask == null) {
            downloadTask = client.new DownloadWebpageTask(context, callback);
        }
        else {
            // A task still held from an earlier call is cancelled with interruption, and the loop
            // waits until isCancelled reports it before the new task replaces it.
            downloadTask.cancel(true);
            while (!downloadTask.isCancelled()) {}
            downloadTask = client.new DownloadWebpageTask(context, callback);
        }

        // Plain execute uses AsyncTask's serial executor, so these tasks queue behind one another
        // instead of joining the shared pool.
        downloadTask.execute(url); // Execute serially (one at a time)
    }

    /**
     * Builds {"status":{"code":9000,"message":"Network Failure"}}; onPostExecute sends it to the
     * callback in place of a null or empty response.
     */
    private static String networkFailureJson() {
        JSONObject response = new JSONObject();
        JSONObject status = new JSONObject();
        try {
            status.put("code", 9000);
            status.put("message", "Network Failure");
            response.put("status", status);
        } catch (JSONException e) {
            BugReport.logError(e);
        }
        return response.toString();
    }

    /**
     * For pathUrl "items" the result is the scheme, the configured host, then "/v2/items". The
     * scheme is https unless the server is the VM one.
     */
    private static StringBuilder buildUrl(String pathUrl) {
        StringBuilder url = new StringBuilder();
        url.setLength(0);
        url.append("http");
        // Plain http only for the VM server
        if (Config.server != Config.Server.VM) {
            url.append('s');
        }
        url.append("://");
        url.append(Config.host);
        url.append("/v2/");
        url.append(pathUrl);
        return url;
    }

    /**
     * Inner, non-static task, so doInBackground reads method, auth target and params from the
     * client that created it.
     */
    class DownloadWebpageTask extends AsyncTask<StringBuilder, Void, String> {
        private Context appContext;
        private ApiAskCallback callback = null;

        DownloadWebpageTask(Context context, ApiAskCallback callback) {
            this.callback = callback;
            // Only the application context is kept, not the caller's context.
            this.appContext = context.getApplicationContext();
        }

        @Override
        protected String doInBackground(StringBuilder... params) {

            return fetchPage(params);
        }

        // onPostExecute is executed on the UI Thread. We should call the callback here
        @Override
        protected void onPostExecute(String response) {

            LogHelper.traceStack();
            BugReport.logDebug("Response: " + response);
            // Both failure paths end here: fetchPage returns "" after an exception, and
            // performRequest returns null when no pinned connection could be opened.
            if (response == null || response.isEmpty()) {
                response = networkFailureJson();
            }

            if (callback != null) {
                callback.onResponse(response);
            }
        }

        // Runs the request for the first URL and returns the response body,
        // or an empty string if the request failed.
        private String fetchPage(StringBuilder... urls) {
            String responseString;
            StringBuilder url = urls[0];

            try {
                // Any exception thrown by performRequest ends here, including one from the switch
                // when authTarget is null; it is logged with the URL.
                responseString = performRequest(url);
            } catch (Exception e) {
                new StringBuilder().append("Unable to retrieve web page. URL may be invalid: ").append(urls[0]).append(" with exception: ").append(e);
                LogHelper.traceStack();
                BugReport.logErrorWithMessage(e, (url != null && url.length() > 0 ? url.toString() : ""));
                responseString = "";
            }
            return responseString;
        }
    }

    /**
     * Runs on a worker thread, and its steps must stay in this order. The method signs the sorted
     * auth and request params and removes the auth params. It then adds the query for GET or
     * writes a form body for POST. A 200 response returns the body; any other code returns a
     * status JSON.
     */
    private String performRequest(StringBuilder url) throws Exception {
        LogHelper.traceStack();
        final String deviceId = Keys.getDeviceId();
        // Seconds since the epoch; for example, 1234567 ms gives "1234". The same value is signed
        // and sent in the timestamp header.
        final String timestamp = String.valueOf((System.currentTimeMillis() / 1000L));

        String signature = "";

        // Create auth parameters map
        Map<String, String> paramsForAuth = new TreeMap<>();
        paramsForAuth.put("auth_api", Keys.getApiKey());
        paramsForAuth.put("auth_authversion", "3.0");
        paramsForAuth.put("auth_timestamp", timestamp);

        switch (authTarget) {

            // Without a break, "User" falls through to "Device", so a user call puts both
            // auth_user and auth_device in the signed params.
            case "User":
                paramsForAuth.put("auth_user", Keys.getUserId());

            case "Device":
                paramsForAuth.put("auth_device", deviceId);

            default:
        }

        // Add the request params as if they were part of the query string
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    String value;
                    if (entry.getValue() instanceof Map) {
                        JSONObject val = new JSONObject((Map) entry.getValue());
                        value = val.toString();
                    }
                    else {
                        value = String.valueOf(entry.getValue());
                    }
                    paramsForAuth.put(entry.getKey(), value);
                } catch (Exception e) {
                    BugReport.logErrorWithMessage(e, (url != null ? url.toString() : ""));
                    e.getMessage();
                    LogHelper.traceStack();
                }

            }
        }

        StringBuilder consumerSecretSB = new StringBuilder();
        StringBuilder stringToSignSB = new StringBuilder();
        consumerSecretSB.append(Keys.getConsumerSecret());
        // Signed string is METHOD&enc(url)&enc(query). The URL here has no query yet, because the
        // GET query is appended only after signing.
        stringToSignSB.append(requestMethod);
        stringToSignSB.append('&');
        stringToSignSB.append(urlEncode(url.toString()));
        stringToSignSB.append('&');
        stringToSignSB.append(urlEncode(buildQuery(paramsForAuth)));
        // Secret is the consumer secret alone for other targets, consumer&device for "Device", and
        // consumer&device&userSecret for "User".
        switch (authTarget) {
            case "User" :
                consumerSecretSB.append('&');
                consumerSecretSB.append(deviceId);
                consumerSecretSB.append('&');
                consumerSecretSB.append(Keys.getUserSecret());
                break;
            case "Device":
                consumerSecretSB.append('&');
                consumerSecretSB.append(deviceId);
                break;
            default:
                break;
        }

        if (authTarget.equals("User")) {
            // User calls sign with RSA and not HMAC: the secret chain is URL-encoded and added to
            // the signed text itself, and the shared RSA instance is created on first use.
            stringToSignSB.append('&').append(java.net.URLEncoder.encode(consumerSecretSB.toString(), "UTF-8"));
            try {
                if(CloverAPI.rsa == null) {
                    CloverAPI.rsa = new RSA(context);
                }
                // Base64 output is URL-encoded whole, so its line breaks become %0A and are not
                // stripped as in the HMAC branch.
                signature = java.net.URLEncoder.encode(Base64.encodeToString(CloverAPI.rsa.sign(stringToSignSB.toString().getBytes()), Base64.DEFAULT), "UTF-8");
            }
            catch (Exception e) {
                e.printStackTrace();
                BugReport.logError(e);
            }
        }
        else {

            try {
                String signString = stringToSignSB.toString();
                String key = consumerSecretSB.toString();

                Mac mac = Mac.getInstance("HmacSHA512");
                mac.init(new SecretKeySpec(key.getBytes(), "HmacSHA512"));
                byte[] rawHmac = mac.doFinal(signString.getBytes());
                signature = Base64.encodeToString(rawHmac, Base64.DEFAULT);
                // Base64.DEFAULT wraps and ends the output with newlines, which are removed so the
                // value fits in one header.
                signature = signature.replace("\n", "").replace("\r", "");
            }
            catch (GeneralSecurityException e) {
                e.printStackTrace();
                BugReport.logError(e);
            }
        }

        // Auth values were needed only for signing; they are sent as headers below, so only
        // request params stay for the query or body.
        paramsForAuth.remove("auth_api");
        paramsForAuth.remove("auth_authversion");
        paramsForAuth.remove("auth_timestamp");
        paramsForAuth.remove("auth_user");
        paramsForAuth.remove("auth_device");

        if (requestMethod.equals("GET")) {
            String query = buildQuery(paramsForAuth);
            url.append('?');
            url.append(query);
        }

        // If the pinned connection cannot be opened, performRequest returns null, which
        // onPostExecute treats as a network failure.
        URL urlObj = new URL(url.toString());
        HttpsURLConnection conn = SSLPinningManager.openPinnedConnection(urlObj);
        if (conn == null) {
            return null;
        }
        // Both limits are 30000 ms, that is 30 seconds each for connecting and for reading.
        conn.setReadTimeout(30000);
        conn.setConnectTimeout(30000);
        conn.setRequestMethod(requestMethod);
        conn.setDoInput(true);

        conn.setRequestProperty("api", Keys.getApiKey());
        conn.setRequestProperty("authversion", "3.0");
        conn.setRequestProperty("version", "2.8.0");
        conn.setRequestProperty("timestamp", timestamp);
        conn.setRequestProperty("signature", signature);

        // Same fall-through as in the signed params: a user call sends both the user and device
        // headers.
        switch (authTarget) {
            case "User":
                conn.setRequestProperty("user", Keys.getUserId());
            case "Device":
                conn.setRequestProperty("device", deviceId);
            default:
                break;
        }



        // Builds the form body from the sorted request params, such as a=1&b=x%20y, with urlEncode
        // applied to keys and values.
        if (requestMethod.equals("POST")) {
            StringBuilder sb = new StringBuilder();
            for (Iterator<Map.Entry<String, String>> iterator = paramsForAuth.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry<String, String> entry = iterator.next();
                if (sb.length() != 0) {
                    sb.append('&');
                }
                sb.append(urlEncode(entry.getKey()));
                sb.append('=');
                sb.append(urlEncode(String.valueOf(entry.getValue())));
            }
            // Writing the body must come before connect and getResponseCode.
            conn.getOutputStream().write(sb.toString().getBytes("UTF-8"));
            conn.getOutputStream().close();
        }

        LogHelper.traceStack();
        LogHelper.traceStack();
        if (params != null) { LogHelper.traceStack(); }

        conn.getRequestProperty("api");
        LogHelper.traceStack();
        conn.getRequestProperty("authversion");
        LogHelper.traceStack();
        conn.getRequestProperty("version");
        LogHelper.traceStack();
        conn.getRequestProperty("timestamp");
        LogHelper.traceStack();
        conn.getRequestProperty("signature");
        LogHelper.traceStack();
        conn.getRequestProperty("device");
        LogHelper.traceStack();
        conn.getRequestProperty("user");
        LogHelper.traceStack();

        conn.connect();
        int responseCode=conn.getResponseCode();
        String responseMessage = conn.getResponseMessage();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Connect to URL: ");
        stringBuilder.append(urlObj.toString());
        stringBuilder.append(" ,");
        stringBuilder.append(" Http Response code: ");
        stringBuilder.append(String.valueOf(responseCode));
        stringBuilder.append(" ,");
        stringBuilder.append(" Http Response message: ");
        stringBuilder.append(responseMessage);

        LogHelper.traceStack();
        BugReport.logDebug(stringBuilder.toString());

        // Only 200 counts as success; other 2xx codes, such as 201, also go through errorJson.
        if (responseCode == HttpsURLConnection.HTTP_OK) {

            String responseString = readStream(conn.getInputStream());

            return responseString;
        }
        else {

            return errorJson(responseCode, responseMessage);
        }
    }

    /**
     * For 404 "Not Found" this gives {"status":{"code":404,"message":"Not Found"}}, the same shape
     * as the network failure JSON.
     */
    private static String errorJson(int errorCode, String description) {
        String response;
        {
            JSONObject errorJSON = new JSONObject();
            JSONObject statusJSON = new JSONObject();
            try {
                statusJSON.put("code", errorCode);
                statusJSON.put("message", description);
                errorJSON.put("status", statusJSON);
            } catch (JSONException e) {
                BugReport.logError(e);
            }
            response = errorJSON.toString();
        }
        return response;
    }




    /**
     * Reads with the platform default charset and drops line breaks, so a body of "a\nb" is
     * returned as "ab". A read error returns whatever was read before it.
     */
    private static String readStream(InputStream is) {

        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;

            while ( (line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.logError(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    BugReport.logError(e);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    BugReport.logError(e);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Turns form encoding into percent encoding: "a b*~" becomes "a+b*%7E" from URLEncoder and
     * then "a%20b%2A~".
     */
    public static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8")
                    .replace("+", "%20")
                    .replace("%7E", "~")
                    .replace("*", "%2A");
        } catch (UnsupportedEncodingException e) {
            BugReport.logError(e);
            // UTF-8 is always supported on the platform, so this rethrow is not expected to run.
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Entries come out in the map's iteration order, so the sorted TreeMap of {b:"2", a:"x y"}
     * gives "a=x%20y&b=2".
     */
    private static String buildQuery(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with a null key or value, or an empty key, add no key=value pair.
            if (key != null && value != null) {
                if (key.toString().isEmpty()) {
                    continue;
                }

                String v = "";
                if (value != null) {
                    v = value.toString();
                }
                sb.append(String.format("%s=%s", urlEncode(key.toString()), urlEncode(v)));
            }
        }
        return sb.toString();
    }
}
