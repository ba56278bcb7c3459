package co.calvotro.clover.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Base64;

import co.calvotro.clover.C.APIAuthorization;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.MS.Network.RSA;
import co.calvotro.clover.C.SSLPinningManager;
import co.calvotro.clover.Interfaces.ApiAskCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs every request with the API key, timestamp and tokens, then sends it over a pinned HTTPS
 * connection on a shared pool and returns the body as a string.
 */
public class InstagramApiClient {

	//region Class members

	/**
	 * A value to hold the API version of the API.
	 */
	private final String apiPath = "/v2/";

	/**
	 * The context.
	 */
	private Context context;

	/**
	 * The type of HTTP method used for the request.
	 */
	private String httpMethod;

	/**
	 * The type of authorization used for the request.
	 */
	private String authType;

	/**
	 * The thread pool to help run the asynchronous task.
	 */
	private static ExecutorService threadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

	/**
	 * The URL parameters to send with the request.
	 */
	private Map<String, Object> params;

	//endregion Class members

	/**
	 * Constructs a new API client.
	 * @param context The context.
	 */
	public InstagramApiClient(Context context) {
		this.context = context;
	}

	/**
	 * Perform an API request.
	 * @param apiUrl The URL of the API.
	 * @param httpMethod The HTTP method.
	 * @param authType The authorization method.
	 * @param params The request parameters.
	 * @param apiCallback The callback when a response is returned.
	 */
	public final void request(String apiUrl, String httpMethod, String authType, Map<String, Object> params, ApiAskCallback apiCallback) {

		// These are stored on a separate client for this request and read later on a pool thread,
		// so concurrent requests on one client keep their own method, auth type and parameters.
		InstagramApiClient client = new InstagramApiClient(context);
		client.httpMethod = httpMethod;
		client.authType = authType;
		client.params = params;

		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()) {
			StringBuilder url = new StringBuilder(apiUrl);
			client.new DownloadWebpageTask(context, apiCallback).executeOnExecutor(threadPool, url);
		} else {
			apiCallback.onResponse(ApiResponse.noNetworkResponse());
		}
	}

	/**
	 * Get a response when a network failure occurs.
	 * @return The default response.
	 */
	private static String networkFailureResponse() {
		// Produces a body such as {"status":{"code":9000,"message":"Network Failure"}} so callers
		// always parse the same shape.
		JSONObject json = new JSONObject();
		JSONObject status = new JSONObject();
		try {
			status.put("code", 9000);
			status.put("message", "Network Failure");
			json.put("status", status);
		} catch (JSONException e) {
			BugReport.logError(e);
		}
		return json.toString();
	}

	/**
	 * The async task to fetch the result of the URL.
	 */
	class DownloadWebpageTask extends AsyncTask<StringBuilder, Void, String> {

		/**
		 * The application context.
		 */
		private Context appContext;

		/**
		 * The callback to receive the response from the server.
		 */
		private ApiAskCallback callback = null;

		/**
		 * Creates the task.
		 * @param context The context.
		 * @param apiCallback The callback in which to receive the webpage content string when ready.
		 */
		DownloadWebpageTask(Context context, ApiAskCallback apiCallback) {
			callback = apiCallback;
			appContext = context.getApplicationContext();
		}

		/**
		 * Fetch the URL content as a string,
		 * @param params The URL.
		 * @return The web page content. It will be empty if the request fails.
		 */
		@Override
		protected String doInBackground(StringBuilder... params) {
			return fetchPage(params);
		}

		/**
		 * Fetch the URL content as a string,
		 * @param params The URL.
		 * @return The web page content. It will be empty if the request fails.
		 */
		private String fetchPage(StringBuilder... params) {
			// Starts empty so that any failure reaches onPostExecute as "" and is turned into the
			// network-failure body there.
			String response = "";

			try {
				response = executeRequest(params[0]);
			} catch (TimeoutException | IOException e) {
				BugReport.logErrorWithMessage(e, (params[0] == null) ? "" : params[0].toString());
				new StringBuilder()
						.append("Unable to retrieve web page. URL may be invalid: ")
						.append(params[0])
						.append(" with exception: ")
						.append(e);
				LogHelper.traceStack();
			}

			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			String response = result;
			LogHelper.traceStack();
			BugReport.logDebug("Response: " + response);

			// Null comes from executeRequest when no pinned connection could be opened; both null
			// and empty are reported as code 9000.
			if (response == null || response.isEmpty()) {
				response = networkFailureResponse();
			}

			if (callback != null) {
				callback.onResponse(response);
			}
		}
	}

	/**
	 * Builds the signature base as METHOD&encoded-URL&encoded-sorted-query, signs it, then sends
	 * only the caller's parameters with the auth values moved into headers.
	 */
	private String executeRequest(StringBuilder url) throws TimeoutException, IOException {
		String tim = String.valueOf(System.currentTimeMillis()/1000);
		// A TreeMap keeps keys sorted, so the signed query has the same order every time; for
		// example, auth_api comes before auth_timestamp.
		Map<String, String> map = new TreeMap<>();
		StringBuilder key = new StringBuilder();
		HttpsURLConnection conn;

		map.put("auth_api", Keys.getApiKey());
		map.put("auth_authversion", "3.0");
		map.put("auth_timestamp", tim);

		// User authorization also sends the device token.
		switch (authType){
			case "User":
				map.put("auth_user", APIAuthorization.getUserToken(context));
			case "Device":
				map.put("auth_device", APIAuthorization.getDeviceToken(context));
				break;
		}

		if (params != null) {
			for (Map.Entry<String, Object> param : params.entrySet()) {

				try {
					String value;
					String key1 = param.getKey();
					// Nested maps are sent as JSON text; any other value is sent through
					// String.valueOf, so null becomes "null".
					if(param.getValue() instanceof Map){
						JSONObject jsonObject = new JSONObject((Map)param.getValue());
						value = jsonObject.toString();
					}
					else{
						value = String.valueOf(param.getValue());
					}
					map.put(key1, value);
				} catch (Exception e) {
					BugReport.logErrorWithMessage(e, (url == null) ? "" : url.toString());
					e.getMessage();
					LogHelper.traceStack();

					continue;
				}
			}
		}

		String signature = "";

		StringBuilder finalString = new StringBuilder();
		key.append(Keys.getApiSecret());
		finalString.append(httpMethod);
		finalString.append('&');
		finalString.append(urlEncode(url.toString()));
		finalString.append('&');
		finalString.append(urlEncode(buildQuery(map)));

		// The signing key is secret, or secret&deviceToken, or secret&deviceToken&userSecret,
		// depending on the auth type.
		switch (authType){
			case "User":
				key.append('&');
				key.append(APIAuthorization.getDeviceToken(context));
				key.append('&');
				key.append(APIAuthorization.getUserSecret(context));
				break;
			case "Device":
				key.append('&');
				key.append(APIAuthorization.getDeviceToken(context));
				break;
		}

		// User auth appends the encoded key to the base string and RSA-encrypts the result; a
		// failure leaves the signature empty and the request is still sent.
		if (authType.equals("User")) {
			finalString.append('&');
			finalString.append(URLEncoder.encode(key.toString(), "UTF-8"));
			try {
				if (CloverAPI.rsa == null) {
					CloverAPI.rsa = new RSA(context);
				}
				signature = URLEncoder.encode(Base64.encodeToString(CloverAPI.rsa.encrypt(finalString.toString().getBytes()), Base64.DEFAULT), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				BugReport.logError(e);
			}
		} else {
			try {
				Mac mac = Mac.getInstance("HmacSHA512");
				SecretKeySpec secret = new SecretKeySpec(key.toString().getBytes(), "HmacSHA512");
				mac.init(secret);
				// Line breaks are stripped because Base64.DEFAULT wraps its output and the result
				// goes into a header.
				signature = Base64.encodeToString(mac.doFinal(finalString.toString().getBytes()), Base64.DEFAULT).replace("\n", "").replace("\r", "");

			} catch (GeneralSecurityException e) {
				e.printStackTrace();
				BugReport.logError(e);
			}
		}

		// The auth fields were only needed for signing, so they are removed here to keep them out
		// of the query string and body.
		map.remove("auth_api");
		map.remove("auth_authversion");
		map.remove("auth_timestamp");
		map.remove("auth_user");
		map.remove("auth_device");

		// For GET the parameters go in the query string after signing; the signed URL is the bare
		// one without them.
		if (httpMethod.equals("GET")) {
			String query = buildQuery(map);
			url.append('?');
			url.append(query);
		}


		URL requestUrl = new URL(url.toString());
		conn = SSLPinningManager.openPinnedConnection(requestUrl);

		if(conn == null){
			return null;
		}

		conn.setReadTimeout(30000 /* milliseconds */);
		conn.setConnectTimeout(30000 /* milliseconds */);
		conn.setRequestMethod(httpMethod);
		conn.setDoInput(true);

		conn.setRequestProperty("api", Keys.getApiKey());
		conn.setRequestProperty("authversion", "3.0");
		conn.setRequestProperty("version", "2.8.0");
		conn.setRequestProperty("timestamp", tim);
		conn.setRequestProperty("signature", signature);
		conn.setInstanceFollowRedirects(true);

		// Same fall-through as above: "User" sends both the user and device headers.
		switch (authType){
			case "User":
				conn.setRequestProperty("user", APIAuthorization.getUserToken(context));
			case "Device":
				conn.setRequestProperty("device", APIAuthorization.getDeviceToken(context));
				break;
		}

		if (httpMethod.equals("POST")) {
			StringBuilder bodyString = new StringBuilder();

			for (Map.Entry<String, String> entry : map.entrySet()) {

				if (bodyString.length() != 0) {
					bodyString.append('&');
				}
				bodyString.append(urlEncode(entry.getKey()));
				bodyString.append('=');
				bodyString.append(urlEncode(String.valueOf(entry.getValue())));
			}

			conn.getOutputStream().write(bodyString.toString().getBytes("UTF-8"));
			conn.getOutputStream().close();
		}

		LogHelper.traceStack();
		LogHelper.traceStack();
		if (params != null) {
			LogHelper.traceStack();
		}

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

		int responseCode = conn.getResponseCode();
		String message = conn.getResponseMessage();

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Connect to URL: ").append(requestUrl.toString());
		stringBuilder.append(" , Http Response code: ").append(String.valueOf(responseCode));
		stringBuilder.append(" , Http Response message: ").append(message);
		LogHelper.traceStack();
		BugReport.logDebug(stringBuilder.toString());

		// This changes the JVM-wide default for every HttpURLConnection, not just this one.
		HttpURLConnection.setFollowRedirects(true);

		// Only 200 returns the body; every other code, including 201 and 204, is wrapped as a
		// status error.
		if (responseCode == HttpsURLConnection.HTTP_OK) {
			return readStream(conn.getInputStream());
		} else {
			return errorResponse(responseCode, message);
		}
	}

	private static String errorResponse(int responseCode, String message) {
		JSONObject json = new JSONObject();
		JSONObject status = new JSONObject();
		try {
			status.put("code", responseCode);
			status.put("message", message);
			json.put("status", status);
		} catch (JSONException e) {
			BugReport.logError(e);
		}

		return json.toString();
	}

	private static String readStream(InputStream inputStream) {
		StringBuilder stringBuilder;
		BufferedReader br = null;
		stringBuilder = new StringBuilder();

		String line;
		try {
			br = new BufferedReader(new InputStreamReader(inputStream));
			// readLine drops line breaks, so a multi-line body comes back joined onto one line.
			while ((line = br.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (Exception e) {
			stringBuilder.setLength(0);
			e.printStackTrace();
			BugReport.logError(e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
					BugReport.logError(e);
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					BugReport.logError(e);
				}
			}
		}
		return stringBuilder.toString();
	}

	private static String urlEncode(String s) {
		try {
			// Adjusts URLEncoder to RFC 3986 style: a space becomes %20, ~ stays as it is, and *
			// becomes %2A, so the signature base matches the server's.
			return URLEncoder.encode(s, "UTF-8")
					.replace("+", "%20")
					.replace("%7E", "~")
					.replace("*", "%2A");
		} catch (UnsupportedEncodingException wow) {
			BugReport.logError(wow);
			throw new UnsupportedOperationException(wow);
		}
	}

	private static String buildQuery(Map<?, ?> params) {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<?, ?> entry : params.entrySet()) {
			// The separator is added before the null and empty-key checks, so a skipped entry can
			// leave a stray or doubled '&'.
			if (result.length() > 0) {
				result.append('&');
			}

			Object k = entry.getKey();
			Object v = entry.getValue();
			if (k == null || v == null) {
				continue;
			}

			String key = k.toString();
			if (key.isEmpty()) {
				continue;
			}

			String val = "";
			if (v != null) {
				val = v.toString();
			}

			result.append(String.format("%s=%s", urlEncode(key), urlEncode(val)));
		}
		return result.toString();
	}
}
