/*
 * Sends signed HTTPS API calls and hands each reply back to an ApiCallback. request and
 * requestExclusive build the URL and copy the call's settings onto a fresh client. An
 * ApiRequestTask bound to that client runs performRequest in the background and delivers the
 * result on completion. performRequest gathers parameters in key order, signs them with either an
 * HMAC or the shared RSA helper, sends them as query or body with extra headers, and turns
 * failures into JSON error text or null. Every literal it needs comes from decodeString,
 * decryptChars or decodeTaskString at the point of use; these call helper methods that are looked
 * up once and kept in DecoderMethods.cache.
 */
package co.calvotro.clover.MS.Network;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.Utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BlockDecodeState;
import unnamed.DecodeState;
import unnamed.DecoderMethods;
import unnamed.TableDecodeState;

public class CloverApiBaseClient {
	/**
	 * Byte table read by decodeStringTable and by the decode helpers, which derive a start index
	 * from its fourth element.
	 */
	public static final byte[] encodedData = new byte[] { };

	public static final int encodedLength = 220;

	// Tables and keys used to decode the strings of ApiRequestTask
	public static final byte[] taskEncodedData = new byte[] { };

	public static final int taskEncodedLength = 35;

	/**
	 * Round and mix constants for the 16-round block decode in decodeTaskString; the mix keys are
	 * XORed with a long constant and cut to a char before use.
	 */
	private static final char TASK_ROUND_KEY_2 = '\ufaec';
	private static final char TASK_MIX_KEY_1 = '\u1e93';
	private static final char TASK_MIX_KEY_2 = '\uc412';
	private static final char TASK_ROUND_KEY_1 = '\uac50';

	/**
	 * Static decoder state set by initDecoderKeys. It is shared by every decryptChars and
	 * decodeString call, so it must be set before the first decode runs.
	 */
	private static char[] charTable;
	private static long decodeKey;
	private static int charOffset;
	private static boolean useCharTable;
	private static boolean useByteTable;
	/**
	 * One pool shared by all clients, sized to the processor count, so plain request calls can run
	 * in parallel up to that many at once.
	 */
	private static ExecutorService executor;

	static {
		// The decoder keys are set before the pool is created, so any decode that runs during
		// class setup already sees its keys.
		initDecoderKeys();
		executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}

	/**
	 * Sets the key used by decodeString, the flags that choose decryptChars' input path, the char
	 * table and the offset that yields decryptChars' shift.
	 */
	static void initDecoderKeys() {
		decodeKey = 512683580784329021L;
		useByteTable = true;
		useCharTable = true;
		charTable = new char[] { };
		charOffset = 434479139;
	}

	/**
	 * Decoded once per instance in the constructor and interned, so equal strings share one
	 * object.
	 */
	private final String urlSeparator;

	/**
	 * Holds the HTTP verb string passed to setRequestMethod, which also starts the signature base
	 * string; request fills it from its secret argument.
	 */
	private String requestMethod;

	/**
	 * Selects which of the two known signing modes apply; each check compares its hash first and
	 * then confirms with equals.
	 */
	private String signMode;
	/**
	 * Caller parameters merged into the signed set; values that are Maps are sent as JSON text.
	 */
	private Map<String, Object> params;
	private Context context;
	/**
	 * Task started by requestExclusive on this instance; a later exclusive call cancels it before
	 * starting its own task.
	 */
	ApiRequestTask currentTask;

	/**
	 * Each construction decodes one string, so clients made per request in request and
	 * requestExclusive each repeat that decode.
	 */
	public CloverApiBaseClient(Context paramContext) {
		super();
		Object[] decoded = new Object[1];
		decodeString(new char[] { }, View.resolveSizeAndState(0, 0, 0) + 44809, decoded);
		urlSeparator = ((String) decoded[0]).intern();
		this.context = paramContext;
	}

	/**
	 * Ends in one of three ways: an error response if Utilities is not initialized, a
	 * no-connection response if the network is down, or a task on the shared pool. With a null
	 * callback the first two end silently.
	 */
	public void request(String key, String secret,
			String method, boolean local, Map<String, Object> postData,
			ApiCallback callback) {
		// Built before the checks, so the URL exists even when no request is sent.
		final StringBuilder sb = buildUrl(key);

		// Kept on a client of this request's own, since the pool thread reads them later.
		CloverApiBaseClient client = new CloverApiBaseClient(context);
		client.requestMethod = secret;
		client.signMode = method;
		client.params = postData;
		if (!Utilities.isInitialized()) {
			if (callback != null) {
				callback.onResponse(ApiResponse.errorResponse());
			}
		} else if (Utilities.isNetworkAvailable(context)) {
			// client.new binds the task to the per-request client, so performRequest later reads
			// that client's requestMethod, signMode and params rather than this instance's.
			ApiRequestTask task = client.new ApiRequestTask(context, callback);
			task.executeOnExecutor(executor, sb);
		} else if (callback != null) {
			callback.onResponse(ApiResponse.noConnectionResponse());
		}
	}

	/**
	 * Same checks and outcomes as request, but the task is tracked in currentTask, so starting a
	 * new call cancels the one still running.
	 */
	public void requestExclusive(String key, String secret, String method, boolean local,
			Map<String, Object> postData, ApiCallback callback) {
		final StringBuilder sb = buildUrl(key);
		// Kept on a client of this request's own, since the task reads them later.
		CloverApiBaseClient client = new CloverApiBaseClient(context);
		client.requestMethod = secret;
		client.signMode = method;
		client.params = postData;
		if (!Utilities.isInitialized()) {
			if ((callback != null)) {
				callback.onResponse(ApiResponse.errorResponse());
			}
		} else if (!Utilities.isNetworkAvailable(context)) {
			if (callback != null) {
				callback.onResponse(ApiResponse.noConnectionResponse());
			}
		} else {
			// The first exclusive call has nothing to cancel and just creates the task.
			if (currentTask == null) {
				currentTask = client.new ApiRequestTask(
						this.context, callback);
			} else {
				// cancel(true) marks the old task cancelled and may interrupt its thread; the loop
				// below holds this thread until isCancelled reports that mark.
				currentTask.cancel(true);
				// Waits until the previous task reports itself cancelled
				while (!currentTask.isCancelled()) {

				}
				currentTask = client.new ApiRequestTask(
						this.context, callback);
			}

			// execute uses AsyncTask's default executor, not the shared pool, so exclusive tasks
			// do not take pool threads.
			this.currentTask.execute(sb);
		}
	}

	/**
	 * Joins Config.getLabel(), a decoded separator and the given path. The returned builder is
	 * later extended in place with a query string for some verbs.
	 */
	private static StringBuilder buildUrl(String uri) {
		final StringBuilder sb = new StringBuilder();
		sb.setLength(0);
		sb.append(Config.getLabel());
		Object[] decoded = new Object[1];
		decodeString(new char[] { }, (ViewConfiguration.getWindowTouchSlop() >> 8) + 44809, decoded);
		sb.append(((String) decoded[0]).intern()).append(uri);
		return sb;
	}

	/**
	 * Runs performRequest on a worker thread in doInBackground and passes its String, which may be
	 * null, to handleResult on the thread AsyncTask uses for onPostExecute.
	 */
	class ApiRequestTask extends AsyncTask<StringBuilder, Void, String> {
		private String requestUrl;
		private Context context;
		private ApiCallback callback;

		private ApiRequestTask(Context context, ApiCallback callback) {
			this.callback = callback;
			// Only the application context is kept, so the task does not hold on to a
			// shorter-lived context passed in.
			this.context = context.getApplicationContext();
		}

		@Override
		protected String doInBackground(StringBuilder... builders) {
			return runRequest(builders);
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}

		/**
		 * Only the first builder is used; it is recorded in requestUrl before performRequest can
		 * append a query to it.
		 */
		protected String runRequest(StringBuilder... key) {
			StringBuilder bl = key[0];
			String result;
			requestUrl = bl.toString();
			result = performRequest(key[0]);

			return result;
		}

		/**
		 * Logs a decoded prefix followed by the raw result before any substitution, so a null
		 * result is logged as the text "null".
		 */
		protected void handleResult(String result) {
			Object[] decoded = new Object[1];
			decodeTaskString(new char[] { }, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10, decoded);
			BugReport.log(new StringBuilder(((String) decoded[0]).intern()).append(result).toString());
			// Null comes from performRequest when no connection is opened or a non-certificate
			// error occurs; empty can come from a 200 reply with an empty body. Both reach the
			// callback as the generic error response.
			if (result == null || result.isEmpty()) {
				result = ApiResponse.errorResponse();
			}

			if (callback != null) {
				callback.onResponse(result);
			}
		}
	}

	/**
	 * Builds the sorted parameter set, signs it, sends it over HTTPS and returns the reply text. A
	 * 200 gives the body, any other code gives JSON built by buildErrorJson, certificate failures
	 * give error code 1001, and other failures give null.
	 */
	private String performRequest(final StringBuilder key) {
		Map<String, Object> apiParams;
		URL url;
		String apiPath;
		HttpsURLConnection connection = null;
		Object[] decoded = new Object[1];
		try {
			apiPath = Keys.getApiKey();
			// Seconds since the epoch, so 12,345,678 ms becomes "12345". The same string is signed
			// and sent as a header, so both carry one value.
			String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
			// A TreeMap keeps keys sorted, so buildQuery produces the same order for signing and
			// for sending.
			apiParams = new TreeMap<String, Object>();
			decryptChars(null, new byte[] { }, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), decoded);
			apiParams.put(((String) decoded[0]).intern(), Keys.getAppId());
			decryptChars(null, new byte[] { }, null, ImageFormat.getBitsPerPixel(0) + 128, decoded);
			apiParams.put(((String) decoded[0]).intern(), Config.getAppVersion());
			decryptChars(null, new byte[] { }, null, KeyEvent.keyCodeFromString("") + 127, decoded);
			apiParams.put(((String) decoded[0]).intern(), timestamp);

			// 0 and 1 are the two known signing modes, -1 any other
			int mode = -1;
			// The hash only narrows the choice; equals against the decoded string decides. Any
			// other signMode leaves mode at -1 and adds neither entry below.
			int hashCode = signMode.hashCode();
			if (hashCode == 2645995) {
				decodeString(new char[] { }, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24749, decoded);
				if (signMode.equals(((String) decoded[0]).intern())) {
					mode = 0;
				}
			} else if (hashCode == 2043677302) {
				decodeString(new char[] { }, 49663 - Color.argb(0, 0, 0, 0), decoded);
				if (signMode.equals(((String) decoded[0]).intern())) {
					mode = 1;
				}
			}
			// Mode 0 adds the access token as well as the entry added below; mode 1 adds only the
			// entry below.
			if (mode == 0) {
				decryptChars(null, new byte[] { }, null, TextUtils.getCapsMode("", 0, 0) + 127, decoded);
				apiParams.put(((String) decoded[0]).intern(), Keys.getAccessToken());
			}
			if (mode == 0 || mode == 1) {
				decodeString(new char[] { }, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34847, decoded);
				apiParams.put(((String) decoded[0]).intern(), apiPath);
			}

			// Caller entries go in after the fixed ones, so a caller key equal to a fixed key
			// replaces the fixed value.
			if (params != null && !params.isEmpty()) {
				String paramValue;
				for (Map.Entry<String, Object> paramEntry : this.params
						.entrySet()) {
					// A Map value becomes JSON text via JSONObject; any other value goes through
					// String.valueOf, so a null value becomes the text "null".
					if (paramEntry.getValue() instanceof Map) {
						Map paramValues = (Map) paramEntry.getValue();
						JSONObject jsonObject = new JSONObject(paramValues);
						paramValue = jsonObject.toString();
					} else {
						paramValue = String.valueOf(paramEntry.getValue());
					}
					apiParams.put(paramEntry.getKey(), paramValue);
				}
			}

			// auth becomes the signing key and data the message: data is the verb, then the
			// encoded URL, then the encoded sorted query, joined by '&'.
			StringBuilder auth = new StringBuilder();
			StringBuilder data = new StringBuilder();

			auth.append(Keys.getApiSecret());
			data.append(requestMethod);

			// The URL is encoded before any query is appended, so the signed URL never includes
			// the query.
			data.append('&').append(percentEncode(key.toString()));

			data.append('&').append(percentEncode(buildQuery(apiParams)));

			mode = -1;
			hashCode = signMode.hashCode();
			if (hashCode == 2645995) {
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				decodeString(new char[] { }, 24750 - (elapsedRealtimeNanos < 0L ? -1
						: elapsedRealtimeNanos == 0L ? 0 : 1), decoded);
				if (signMode.equals(((String) decoded[0]).intern())) {
					mode = 0;
				}
			} else if (hashCode == 2043677302) {
				decodeString(new char[] { }, Gravity.getAbsoluteGravity(0, 0) + 49663, decoded);
				if (signMode.equals(((String) decoded[0]).intern())) {
					mode = 1;
				}
			}
			// Mode 0 keys the signature with the API secret, apiPath and the token secret; mode 1
			// leaves out the token secret; other modes use the secret alone.
			if (mode == 0) {
				auth.append('&').append(apiPath);
				auth.append('&').append(Keys.getTokenSecret());
			} else if (mode == 1) {
				auth.append('&').append(apiPath);
			}

			String signature;

			decodeString(new char[] { }, 24749 - KeyEvent.getDeadChar(0, 0), decoded);
			// On a match, the encoded key material is appended to the message and the whole is
			// encrypted with the shared RSA helper, then Base64- and URL-encoded. Otherwise the
			// message is signed with sign().
			if (this.signMode.equals(((String) decoded[0]).intern())) {
				data.append('&').append(urlEncode(auth.toString()));
				// The helper is created lazily on first use and kept in a static field of
				// CloverAPI for later requests.
				if (CloverAPI.rsa == null) {
					CloverAPI.rsa = new RSA(this.context);
				}
				signature = urlEncode(Base64.encodeToString(
						CloverAPI.rsa.encrypt(data.toString().getBytes()), Base64.DEFAULT));
			} else {
				signature = sign(data.toString(), auth.toString());
			}
			// Five entries are removed once the signature is computed; only what remains is sent
			// as query or body, while the signed values travel as headers below.
			decryptChars(null, new byte[] { }, null, KeyEvent.getDeadChar(0, 0) + 127, decoded);
			apiParams.remove(((String) decoded[0]).intern());
			float maxVolume = AudioTrack.getMaxVolume();
			decryptChars(null, new byte[] { }, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
					decoded);
			apiParams.remove(((String) decoded[0]).intern());
			decryptChars(null, new byte[] { }, null, View.MeasureSpec.getMode(0) + 127, decoded);
			apiParams.remove(((String) decoded[0]).intern());
			decryptChars(null, new byte[] { }, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127,
					decoded);
			apiParams.remove(((String) decoded[0]).intern());
			decodeString(new char[] { }, 34847 - (ViewConfiguration.getScrollDefaultDelay() >> 16), decoded);
			apiParams.remove(((String) decoded[0]).intern());
			decodeString(new char[] { }, View.combineMeasuredStates(0, 0) + 21149, decoded);
			// For the verb matching this decoded string, the remaining parameters are appended to
			// the URL builder after '?', so the sent URL differs from the signed one.
			if (requestMethod.equals(((String) decoded[0]).intern())) {
				final String apiData = buildQuery(apiParams);
				key.append('?');
				key.append(apiData);
			}
			String hc = key.toString();
			url = new URL(hc);
			// If PinningManager gives no connection, the method returns null without sending, and
			// handleResult turns that into the generic error response.
			connection = PinningManager.getInstance().openConnection(url);

			if (connection == null) {
				return null;
			}
			// Read and connect timeouts are 30 seconds each.
			connection.setReadTimeout(30000 /* milliseconds */);
			connection.setConnectTimeout(30000 /* milliseconds */);
			connection.setRequestMethod(requestMethod);
			connection.setDoInput(true);
			double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			decryptChars(null, new byte[] { }, null, (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 127,
					decoded);
			connection.setRequestProperty(((String) decoded[0]).intern(), Keys.getAppId());
			decryptChars(null, new byte[] { }, null, Color.alpha(0) + 127, decoded);
			connection.setRequestProperty(((String) decoded[0]).intern(), Config.getAppVersion());
			decryptChars(null, new byte[] { }, null, TextUtils.getOffsetAfter("", 0) + 127, decoded);
			connection.setRequestProperty(((String) decoded[0]).intern(), Config.getDeviceId());
			decryptChars(null, new byte[] { }, null, View.MeasureSpec.getMode(0) + 127, decoded);
			connection.setRequestProperty(((String) decoded[0]).intern(), timestamp);
			// The signature computed above goes in this header; the headers before it repeat app
			// id, version, device id and the timestamp used in signing.
			decodeString(new char[] { }, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 44171, decoded);
			connection.setRequestProperty(((String) decoded[0]).intern(), signature);

			mode = -1;
			hashCode = signMode.hashCode();
			if (hashCode == 2645995) {
				decodeString(new char[] { }, 24749 - (ViewConfiguration.getJumpTapTimeout() >> 16), decoded);
				if (signMode.equals(((String) decoded[0]).intern())) {
					mode = 0;
				}
			} else if (hashCode == 2043677302) {
				decodeString(new char[] { }, TextUtils.getTrimmedLength("") + 49663, decoded);
				if (signMode.equals(((String) decoded[0]).intern())) {
					mode = 1;
				}
			}
			// Same mode choice as before signing, so the headers sent match the entries that were
			// signed.
			if (mode == 0) {
				decryptChars(null, new byte[] { }, null, 175 - AndroidCharacter.getMirror('0'), decoded);
				connection.setRequestProperty(((String) decoded[0]).intern(), Keys.getAccessToken());
			}
			if (mode == 0 || mode == 1) {
				decryptChars(null, new byte[] { }, null, TextUtils.indexOf("", '0', 0, 0) + 128, decoded);
				connection.setRequestProperty(((String) decoded[0]).intern(), apiPath);
			}

			decodeString(new char[] { }, View.combineMeasuredStates(0, 0) + 53939, decoded);
			// For the verb matching this decoded string, the remaining parameters are written as a
			// form body of encoded key=value pairs joined by '&'.
			if (requestMethod.equals(((String) decoded[0]).intern())) {
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, Object> entry : apiParams.entrySet()) {
					// No '&' before the first pair, so two entries give "k1=v1&k2=v2" after
					// encoding.
					if (body.length() != 0) {
						body.append('&');
					}
					body.append(percentEncode(entry.getKey()));
					body.append('=');
					body.append(percentEncode(String.valueOf(entry.getValue())));
				}
				OutputStream out = null;
				try {
					out = connection.getOutputStream();
					String bodyText = body.toString();
					float scrollFriction = ViewConfiguration.getScrollFriction();
					decryptChars(null, new byte[] { }, null,
							(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, decoded);
					// The body bytes use the charset named by the decoded string. A failure while
					// writing is printed and swallowed, and the request still goes on to connect.
					out.write(bodyText.getBytes(((String) decoded[0]).intern()));
				} catch (Exception e_) {
					e_.printStackTrace();
				} finally {
					if (out != null) {
						try {
							out.close();
						} catch (IOException e_) {
							e_.printStackTrace();
						}
					}
				}
			}
			// If getOutputStream already opened the connection, connect() has no further effect.
			connection.connect();

			String response;

			// Let's read the response
			int responseCode = connection.getResponseCode();
			String responseMsg = connection.getResponseMessage();

			long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			decryptChars(null, new byte[] { }, null,
					(childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 128, decoded);
			StringBuilder logLine = new StringBuilder(((String) decoded[0]).intern()).append(url.toString());
			decryptChars(null, new byte[] { }, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, decoded);
			logLine.append(((String) decoded[0]).intern()).append(String.valueOf(responseCode));
			long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
			decodeString(new char[] { }, 613 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), decoded);
			BugReport.log(logLine.append(((String) decoded[0]).intern()).append(responseMsg).toString());

			// Only 200 counts as success; any other status, 201 included, is returned as error
			// JSON built from the code and message.
			if (responseCode == 200) {
				response = readStream(connection.getInputStream());
			} else {
				response = buildErrorJson(responseCode, responseMsg);
			}
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			BugReport.reportException(
					e,
					(key == null || key.length() <= 0) ? "" : key.toString());
			// Wrapped causes are unwrapped first, so a certificate failure nested inside an I/O or
			// SSL exception is still recognized.
			final Throwable theCause = findRootCause(e);
			if (theCause instanceof CertPathValidatorException
					|| theCause instanceof CertificateException
					|| theCause instanceof CertificateExpiredException
					|| theCause instanceof CertificateNotYetValidException) {
				decodeString(new char[] { }, 48156 - MotionEvent.axisFromString(""), decoded);
				// Certificate failures yield error code 1001 with a decoded message; every other
				// failure returns null.
				return buildErrorJson(1001, ((String) decoded[0]).intern());
			} else {
				return null;
			}
		} finally {
			// Runs on every path, including the early null return, so the connection is released.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Follows getCause until it returns null. For an IOException wrapping an SSL exception that
	 * wraps a CertPathValidatorException, it returns the CertPathValidatorException.
	 */
	private Throwable findRootCause(Throwable e) {
		while (e.getCause() != null) {
			e = e.getCause();

		}
		return e;
	}

	/**
	 * Builds an object with one entry whose value is a nested object holding the code and the
	 * message. If put fails, the exception is logged and whatever was built so far is returned.
	 */
	private static String buildErrorJson(int errorCode, String errorMsg) {
		JSONObject resultJson = new JSONObject();
		JSONObject errorJSON = new JSONObject();
		try {
			Object[] decoded = new Object[1];
			float pointLength = PointF.length(0.0F, 0.0F);
			decodeString(new char[] { }, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 12853, decoded);
			errorJSON.put(((String) decoded[0]).intern(), errorCode);
			decodeString(new char[] { }, 36187 - View.resolveSizeAndState(0, 0, 0), decoded);
			errorJSON.put(((String) decoded[0]).intern(), errorMsg);
			decryptChars(null, new byte[] { }, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), decoded);
			resultJson.put(((String) decoded[0]).intern(), errorJSON);

		} catch (JSONException e) {
			BugReport.logException(e);
		}
		return resultJson.toString();
	}

	/**
	 * Reads lines with the default charset and joins them with no separator, so a body of "a",
	 * newline, "b" comes back as "ab". On an error the exception is logged and the text read so
	 * far is returned.
	 */
	private static String readStream(InputStream in) {
		BufferedReader reader = null;
		StringBuilder outputBuilder = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			String line;
			while ((line = reader.readLine()) != null) {
				outputBuilder.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
			BugReport.logException(e);
		} finally {
			// Closes the reader and then the stream it wraps, logging each close failure
			// separately.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
					BugReport.logException(ioe);
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
					BugReport.logException(ioe);
				}
			}
		}

		return outputBuilder.toString();
	}

	/**
	 * Computes a MAC over the message's bytes, with the secret's bytes as key and algorithm names
	 * taken from decoded strings. It returns the Base64 text with two one-character strings
	 * removed.
	 */
	private static String sign(String message, String secret) throws GeneralSecurityException, UnsupportedEncodingException {
		Object[] decoded = new Object[1];
		decryptChars(null, new byte[] { }, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, decoded);
		Mac mac = Mac.getInstance(((String) decoded[0]).intern());
		// Both byte conversions use the platform default charset, so signer and verifier must
		// agree on it for non-ASCII text.
		byte[] keyByte = secret.getBytes();
		long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		decryptChars(null, new byte[] { }, null,
				128 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), decoded);
		SecretKeySpec secret_key = new SecretKeySpec(keyByte, ((String) decoded[0]).intern());
		mac.init(secret_key);
		byte[] bytemsg = mac.doFinal(message.getBytes());

		// Base64.DEFAULT adds line breaks to its output; the two replacements below run on this
		// text before it is returned.
		String result = Base64.encodeToString(bytemsg, Base64.DEFAULT);
		long uptimeMillis = SystemClock.uptimeMillis();
		decodeString(new char[] { '\udaa3' }, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 63246,
				decoded);
		// The decoded string has the same length as its one-character input, so each replacement
		// removes every copy of one character.
		String StringReplChars = ((String) decoded[0]).intern();
		result = result.replace(StringReplChars, "");
		decodeString(new char[] { '\udaa4' }, 44970 - TextUtils.indexOf("", '0', 0, 0), decoded);
		String StringReplChars1 = ((String) decoded[0]).intern();
		result = result.replace(StringReplChars1, "");
		return result;
	}

	/**
	 * Encodes with URLEncoder under the charset named by a decoded string; an unsupported charset
	 * is logged and rethrown as UnsupportedOperationException.
	 */
	public static String urlEncode(String param) {
		try {
			Object[] decoded = new Object[1];
			decryptChars(null, new byte[] { }, null, TextUtils.indexOf("", '0', 0) + 128, decoded);
			return URLEncoder.encode(param, ((String) decoded[0]).intern());
		} catch (UnsupportedEncodingException e) {
			BugReport.logException(e);
			throw new UnsupportedOperationException(e);
		}
	}

	/**
	 * URL-encodes, then applies three replacements in order, each on the output of the one before.
	 * Reordering them can change the result when a replacement produces text a later target
	 * matches.
	 */
	public static String percentEncode(String param) {
		try {
			String encoded = urlEncode(param);
			Object[] decoded = new Object[1];
			decodeString(new char[] { '\uda82' }, TextUtils.getOffsetBefore("", 0) + 34123, decoded);
			String target = ((String) decoded[0]).intern();
			decryptChars(null, new byte[] { }, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, decoded);
			encoded = encoded.replace(target, ((String) decoded[0]).intern());
			decryptChars(null, new byte[] { }, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127,
					decoded);
			target = ((String) decoded[0]).intern();
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			decryptChars(null, new byte[] { -90 }, null,
					(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, decoded);
			encoded = encoded.replace(target, ((String) decoded[0]).intern());
			decryptChars(null, new byte[] { -89 }, null, 126 - ExpandableListView.getPackedPositionChild(0L),
					decoded);
			target = ((String) decoded[0]).intern();
			decodeString(new char[] { }, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4703, decoded);
			return encoded.replace(target, ((String) decoded[0]).intern());
		} catch (Exception e) {
			BugReport.logException(e);
			// The try block only throws unchecked exceptions, so rethrowing the caught Exception
			// needs no throws clause.
			throw e;
		}
	}

	/**
	 * Joins formatted key/value pieces with '&' in the map's iteration order; with a TreeMap that
	 * is sorted key order. Entries with a null key or value, or an empty key, produce no piece.
	 */
	private static String buildQuery(Map<?, ?> params) {
		final StringBuilder sb = new StringBuilder();
		for (final Map.Entry<?, ?> param : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			final Object key = param.getKey();
			final Object value = param.getValue();

			if (key == null || value == null) {
				continue;
			}
			final String k = key.toString();
			if (k.isEmpty()) {
				continue;
			}
			String v = value != null ? value.toString() : "";
			Object[] args = { percentEncode(k), percentEncode(v) };
			Object[] decoded = new Object[1];
			float complexToFloat = TypedValue.complexToFloat(0);
			decryptChars(null, new byte[] { }, null,
					127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), decoded);
			// Locale.US keeps String.format independent of the device locale; both arguments are
			// already percent-encoded.
			sb.append(String.format(Locale.US, ((String) decoded[0]).intern(), args));
		}
		return sb.toString();
	}

	// Decodes an obfuscated string through the decoder methods looked up at runtime
	private static void decodeString(char[] encoded, int key, Object[] out) {
		// Works in two passes over the input: the first computes one long per character, the
		// second cuts each to a char. The output always has the same length as the input, so an
		// empty input gives an empty string.
		try {
			// The state carries the key and the index; the looked-up helpers read it and move the
			// index forward.
			DecodeState state = new DecodeState();
			state.key = key;
			int len = encoded.length;
			long[] mixedValues = new long[len];

			state.index = 0;
			while (state.index < encoded.length) {
				int position = state.index;
				char current = encoded[state.index];
				long mixed;
				try {
					// The helper is found by reflection once, then taken from the shared cache on
					// later calls.
					Object method = DecoderMethods.cache.get(-1988969826);
					if (method == null) {
						Class<?> decoder = (Class<?>) DecoderMethods.loadClass(View.combineMeasuredStates(0, 0) + 1305,
								(char) (20249 - (ViewConfiguration.getScrollBarSize() >> 8)),
								41 - View.resolveSizeAndState(0, 0, 0));
						byte first = (byte) (encodedData[3] + 1);
						byte second = (byte) first;
						Object[] name = new Object[1];
						decodeStringTable(first, second, (byte) second, name);
						method = decoder.getMethod((String) name[0], int.class, Object.class, Object.class);
						DecoderMethods.cache.put(-1988969826, method);
					}
					// Returns a Long for the current char under state's key; the index is read
					// before this call because the next helper moves it.
					mixed = (Long) ((Method) method).invoke(null, (int) current, state, state);
				} catch (Throwable error) {
					// Method.invoke wraps a helper's exception, so the cause is rethrown to
					// surface the original; an error with no cause is rethrown as it is.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				// Each value is XORed with decodeKey and a fixed long, so changing decodeKey
				// changes every string decoded here.
				mixedValues[position] = mixed ^ (decodeKey ^ 0xa461ac454a659b94L);
				try {
					Object method = DecoderMethods.cache.get(2057350650);
					if (method == null) {
						int classId = 1346 - (ViewConfiguration.getLongPressTimeout() >> 16);
						char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 52502);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						Class<?> decoder = (Class<?>) DecoderMethods.loadClass(classId, classKey,
								(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42);
						byte first = (byte) (encodedData[3] + 1);
						byte second = (byte) (first + 3);
						Object[] name = new Object[1];
						decodeStringTable(first, second, (byte) (second - 3), name);
						method = decoder.getMethod((String) name[0], Object.class, Object.class);
						DecoderMethods.cache.put(2057350650, method);
					}
					((Method) method).invoke(null, state, state);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}

			// The loop body never increments the index; the helper invoked below advances it, and
			// without that call the loop would not end.
			char[] decoded = new char[len];
			state.index = 0;
			while (state.index < encoded.length) {
				// The cast keeps only the low 16 bits of each mixed value.
				decoded[state.index] = (char) (int) mixedValues[state.index];
				try {
					Object method = DecoderMethods.cache.get(2057350650);
					if (method == null) {
						Class<?> decoder = (Class<?>) DecoderMethods.loadClass(
								ExpandableListView.getPackedPositionType(0L) + 1346,
								(char) (KeyEvent.getDeadChar(0, 0) + 52502),
								TextUtils.lastIndexOf("", '0', 0, 0) + 44);
						byte first = (byte) (encodedData[3] + 1);
						byte second = (byte) (first + 3);
						Object[] name = new Object[1];
						decodeStringTable(first, second, (byte) (second - 3), name);
						method = decoder.getMethod((String) name[0], Object.class, Object.class);
						DecoderMethods.cache.put(2057350650, method);
					}
					((Method) method).invoke(null, state, state);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			out[0] = new String(decoded);
		} catch (Throwable thrown) {
			// rethrow lets checked exceptions from the helpers leave this method without a throws
			// clause.
			throw rethrow(thrown);
		}
	}

	// Decodes an obfuscated string by indexing the character table
	private static void decryptChars(int[] intInput, byte[] byteInput,
			char[] charInput, int offset, Object[] out) {
		// Maps the char table through a looked-up helper, gets a shift from charOffset, then
		// builds each output char from one of three inputs read back to front. The input is picked
		// by useByteTable and useCharTable.
		try {
			TableDecodeState state = new TableDecodeState();

			char[] table = charTable;
			// With a null table the mapping step is skipped and table stays null.
			if (table != null) {
				int length = table.length;
				char[] mapped = new char[length];
				for (int i = 0; i < length; i++) {
					char current = table[i];
					char value;
					try {
						Object method = DecoderMethods.cache.get(-1773083432);
						if (method == null) {
							int classId = -16775221 - Color.rgb(0, 0, 0);
							long threadTime = SystemClock.currentThreadTimeMillis();
							method = ((Class<?>) DecoderMethods.loadClass(classId,
									(char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
									(ViewConfiguration.getFadingEdgeLength() >> 16) + 28)).getMethod("", int.class);
							DecoderMethods.cache.put(-1773083432, method);
						}
						value = (Character) ((Method) method).invoke(null, (int) current);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					mapped[i] = value;
				}
				// The mapped copy is used only in this call; charTable itself is never replaced.
				table = mapped;
			}

			int shift;
			try {
				Object method = DecoderMethods.cache.get(-1180936822);
				if (method == null) {
					int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 884;
					char classKey = (char) (android.os.Process.myPid() >> 22);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					Class<?> decoder = (Class<?>) DecoderMethods.loadClass(classId, classKey,
							(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 41);
					byte first = (byte) (encodedData[3] + 1);
					byte second = (byte) (first + 5);
					Object[] name = new Object[1];
					decodeStringTable(first, second, (byte) (second - 5), name);
					method = decoder.getMethod((String) name[0], int.class);
					DecoderMethods.cache.put(-1180936822, method);
				}
				// The shift comes from charOffset through a helper and is subtracted from every
				// table lookup below.
				shift = (Integer) ((Method) method).invoke(null, charOffset);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}

			// With useByteTable set, the byte path at the end runs; otherwise useCharTable picks
			// the char input over the int input.
			if (!useByteTable) {
				if (useCharTable) {
					state.length = charInput.length;
					char[] result = new char[state.length];
					state.index = 0;
					while (state.index < state.length) {
						// Input is read from the end, so output position 0 uses the last input
						// element; the table is indexed by that element minus offset.
						result[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset] - shift);
						try {
							Object method = DecoderMethods.cache.get(1090187998);
							if (method == null) {
								Class<?> decoder = (Class<?>) DecoderMethods.loadClass(
										(ViewConfiguration.getFadingEdgeLength() >> 16) + 1582,
										(char) ((ViewConfiguration.getTapTimeout() >> 16) + 13367),
										-TextUtils.indexOf("", '0', 0));
								byte first = (byte) (encodedData[3] + 1);
								byte second = (byte) (encodedData[3] + 1);
								Object[] name = new Object[1];
								decodeStringTable(first, (byte) (first | 6), second, name);
								method = decoder.getMethod((String) name[0], Object.class, Object.class);
								DecoderMethods.cache.put(1090187998, method);
							}
							((Method) method).invoke(null, state, state);
						} catch (Throwable error) {
							Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
					}
					out[0] = new String(result);
					return;
				}
				state.length = intInput.length;
				char[] result = new char[state.length];
				state.index = 0;
				while (state.index < state.length) {
					// Unlike the other two paths, this loop advances the index itself.
					result[state.index] = (char) (table[intInput[state.length - 1 - state.index] - offset] - shift);
					state.index++;
				}
				out[0] = new String(result);
				return;
			}

			state.length = byteInput.length;
			char[] result = new char[state.length];
			state.index = 0;
			while (state.index < state.length) {
				// Bytes are signed, so an element of -90 with an offset of 126 indexes table[36];
				// here the offset is added rather than subtracted.
				result[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset] - shift);
				try {
					Object method = DecoderMethods.cache.get(1090187998);
					if (method == null) {
						int classId = View.resolveSizeAndState(0, 0, 0) + 1582;
						char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13367);
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						Class<?> decoder = (Class<?>) DecoderMethods.loadClass(classId, classKey,
								elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
						byte first = (byte) (encodedData[3] + 1);
						byte second = (byte) (encodedData[3] + 1);
						Object[] name = new Object[1];
						decodeStringTable(first, (byte) (first | 6), second, name);
						method = decoder.getMethod((String) name[0], Object.class, Object.class);
						DecoderMethods.cache.put(1090187998, method);
					}
					((Method) method).invoke(null, state, state);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			out[0] = new String(result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Builds a decoder method name from the encoded byte table
	private static void decodeStringTable(short start, int seed, int count, Object[] out) {
		// Three running values come from the arguments. For example start 2 gives pos 10, seed 0
		// gives a first byte of 108, and count -1 gives size 5.
		int pos = start * 3 + 4;
		int value = seed + 108;
		// count must be zero or negative for size to be positive: count 0 gives one byte, and each
		// step down adds four.
		int size = 1 - count * 4;
		byte[] table = encodedData;
		byte[] bytes = new byte[size];
		int index = -1;
		int last = size - 1;
		// With no table, the start value takes pos in as well and pos moves on one.
		if (table == null) {
			value = pos + value;
			pos++;
		}
		while (true) {
			index++;
			// Each byte after the first is the previous value plus table[pos], so the table holds
			// differences between neighbouring bytes.
			bytes[index] = (byte) value;
			if (index == last) {
				// The hibyte constructor puts 0 in each char's high byte, so each byte becomes the
				// char with the same value from 0 to 255.
				out[0] = new String(bytes, 0);
				return;
			}
			value += table[pos];
			pos++;
		}
	}

	// Decodes a string of ApiRequestTask, two characters per block in 16 rounds
	private static void decodeTaskString(char[] encoded, int length, Object[] out) {
		// Each pair of chars goes through 16 Feistel-style rounds whose two halves call the same
		// looked-up helper. The output is cut to the given length, which must not exceed the input
		// length.
		try {
			BlockDecodeState state = new BlockDecodeState();
			char[] decoded = new char[encoded.length];
			state.index = 0;
			char[] block = new char[2];
			// Pairs are read at index and index + 1, so the input length must be even; the helper
			// called after each pair moves the index on.
			while (state.index < encoded.length) {
				block[0] = encoded[state.index];
				block[1] = encoded[state.index + 1];
				// The round sum starts at 58224 and drops by 40503 after each round, giving 17721
				// after the first; it stays an int and goes negative.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char right = block[1];
					// Addition binds tighter than XOR, so this is (left + sum) XOR ((left << 4) +
					// key).
					int mixedLeft = block[0] + sum ^ (block[0] << 4) + (char) (int) (TASK_MIX_KEY_1 ^ 0x91cc56f5ae6b9a0bL);
					int shiftedLeft = block[0] >>> 5;
					char roundKey = TASK_ROUND_KEY_1;
					char newRight;
					try {
						Object method = DecoderMethods.cache.get(87103898);
						if (method == null) {
							Class<?> decoder = (Class<?>) DecoderMethods.loadClass(1085 - View.MeasureSpec.getSize(0),
									(char) (KeyEvent.getMaxKeyCode() >> 16), 49 - KeyEvent.keyCodeFromString(""));
							byte first = (byte) 0;
							byte second = (byte) first;
							Object[] name = new Object[1];
							decodeTaskMethodName(first, second, (byte) (second + 1), name);
							method = decoder.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							DecoderMethods.cache.put(87103898, method);
						}
						// The helper takes the right half, both mixed terms and the round key, and
						// returns the new right half, which the second half of the round then
						// uses.
						newRight = (Character) ((Method) method).invoke(null, (int) right, mixedLeft, shiftedLeft,
								(int) roundKey);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					block[1] = newRight;
					char left = block[0];
					// The left half is updated from the new right half, with the second mix key
					// and round key.
					int mixedRight = block[1] + sum ^ (block[1] << 4) + (char) (int) (TASK_MIX_KEY_2 ^ 0x91cc56f5ae6b9a0bL);
					int shiftedRight = block[1] >>> 5;
					char secondRoundKey = TASK_ROUND_KEY_2;
					char newLeft;
					try {
						Object method = DecoderMethods.cache.get(87103898);
						if (method == null) {
							int classId = 1085 - (ViewConfiguration.getEdgeSlop() >> 16);
							char classKey = (char) View.MeasureSpec.getSize(0);
							float maxVolume = AudioTrack.getMaxVolume();
							Class<?> decoder = (Class<?>) DecoderMethods.loadClass(classId, classKey,
									50 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
							byte first = (byte) 0;
							byte second = (byte) first;
							Object[] name = new Object[1];
							decodeTaskMethodName(first, second, (byte) (second + 1), name);
							method = decoder.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							DecoderMethods.cache.put(87103898, method);
						}
						newLeft = (Character) ((Method) method).invoke(null, (int) left, mixedRight, shiftedRight,
								(int) secondRoundKey);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					block[0] = newLeft;
					sum -= 40503;
				}
				// Both halves are stored only after all 16 rounds.
				decoded[state.index] = block[0];
				decoded[state.index + 1] = block[1];
				try {
					Object method = DecoderMethods.cache.get(-371574924);
					if (method == null) {
						int classId = 1590 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
						char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 203);
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						Class<?> decoder = (Class<?>) DecoderMethods.loadClass(classId, classKey,
								1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
						byte first = (byte) 0;
						byte second = (byte) first;
						Object[] name = new Object[1];
						decodeTaskMethodName(first, second, (byte) second, name);
						method = decoder.getMethod((String) name[0], Object.class, Object.class);
						DecoderMethods.cache.put(-371574924, method);
					}
					((Method) method).invoke(null, state, state);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			// Only the first length chars are kept, so padding used to fill the last pair is
			// dropped.
			out[0] = new String(decoded, 0, length);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Builds a decoder method name for ApiRequestTask from its encoded byte table
	private static void decodeTaskMethodName(short start, byte count, int seed, Object[] out) {
		// With count 0, size is 1, so the loop stores the start value and returns without reading
		// the table; seed then sets that single byte as seed * 55 + 67.
		int value = seed * 55 + 67;
		int pos = 4 - start * 3;
		int size = 1 - count * 2;
		byte[] table = taskEncodedData;
		byte[] bytes = new byte[size];
		int last = size - 1;
		int index = 0;
		// With no table, the start value becomes last + pos and pos moves on one.
		if (table == null) {
			value = last + pos;
			pos++;
		}
		while (true) {
			// Unlike decodeStringTable, the index starts at 0 and moves after each write, so the
			// first byte is the start value.
			bytes[index] = (byte) value;
			if (index == last) {
				out[0] = new String(bytes, 0);
				return;
			}
			index++;
			value += table[pos];
			pos++;
		}
	}

	// Throws any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so the cast is unchecked and the throwable leaves as it is; the
		// RuntimeException return type lets callers write throw rethrow(...) and keep the
		// compiler's flow checks.
		throw (T) thrown;
	}
}
