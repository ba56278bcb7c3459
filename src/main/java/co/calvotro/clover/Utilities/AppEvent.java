/*
 * Sends usage and error events to a stats server as fire-and-forget HTTP requests. Every tracking
 * method builds a colon-joined user_content string on the calling thread. It then starts a new
 * thread that picks a base address from Config.server, appends bucket, user_content, a seconds
 * timestamp and a user_id query parameter, opens the connection through SSLPinningManager and
 * reads only the response code. The log and share wrappers fix a bucket or sub type and delegate
 * to trackBankItemError or logSharePressed. Failures while building the content go to
 * BugReport.logError; failures on the background thread are only printed.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.C.SSLPinningManager;
import co.calvotro.clover.Profile.SessionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * This class has methods to track user activities
 */

@SuppressWarnings("unused")
public class AppEvent {

    /**
     * Reports an app_open event for the signed-in user. Unlike the trackers that substitute the
     * text NULL, it sends nothing at all when either the user id from Keys or the app id from
     * SessionHelper is null or blank.
     */
    public static void trackAppOpen() {
        try {
            String userId = Keys.getUserId();
            // Blank means empty after trim, so an id made only of spaces also stops the event
            // here.
            if (userId == null || userId.trim().isEmpty()) return;

            String userContent;
            String appId = SessionHelper.getAppId();
            // The version sent is a fixed literal, not read from the installed package, so the
            // reported version only changes when this literal is edited.
            String versionCode = "2.8.0";

            if (appId == null || appId.trim().isEmpty())
                return;

            // Both parts are percent-encoded before joining, so a colon inside either value
            // becomes %3A and only the joining colon stays literal. For example a user id "a b"
            // gives "a%20b:" followed by the encoded version.
            userContent = urlEncode(userId) + ":" + urlEncode(versionCode);
            final String bucket = "app_open";
            // Final copies are needed because the anonymous Runnable below can only capture final
            // or effectively final locals.
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            // Each call starts a new Thread and returns at once; the caller never learns whether
            // the request was sent or succeeded.
            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            // Config.server is read when the thread runs, not when the event was
                            // recorded, so a server switch in between sends the event to the new
                            // base.
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            // The default branch uses the same base as PROD, so any server value
                            // other than BETA or ALPHA reports there.
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        // The US locale fixes the decimal separator to a dot whatever the device
                        // locale is, and the pattern gives exactly four fraction digits with no
                        // grouping separators.
                        decimalFormat.applyPattern("0.0000");
                        // Milliseconds are divided by 1000.0 to get seconds as a double; for
                        // example 1234567 ms becomes 1234.567 and is formatted as 1234.5670.
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        // A null connection from SSLPinningManager ends the thread without sending
                        // anything; the finally block then finds nothing to disconnect.
                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        // No request body is ever written, so all event data travels in the query
                        // string built above.
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        // Both timeouts are 30000 ms, so an unresponsive server can hold this
                        // thread for about 30 seconds while connecting and up to 30 more while
                        // waiting for a response.
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        // Reading the response code makes the connection send the request and read
                        // the status line; the code itself is discarded, so a server error is not
                        // reported anywhere.
                        urlConnection.getResponseCode();

                    } catch (Exception ex) {
                        // Network and URL failures on the background thread are only printed to
                        // the stack trace output, never passed to BugReport.
                        ex.printStackTrace();
                    } finally {
                        // Disconnect runs whether the request succeeded or threw, so the
                        // connection is released in both cases.
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            // This outer catch only covers work done before the thread starts, such as reading the
            // ids and encoding the content.
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * Reports an android_encryption event for a user id and version given by the caller instead of
     * the stored ones. A null user_id becomes the text NULL inside user_content, while the raw
     * parameter goes to the thread, which writes user_id=NULL when it is null or blank.
     */
    public static void trackEncryption(final String user_id, final String version_code) {
        try {
            // An empty id is kept and encoded as empty, so the content then starts with the
            // joining colon, as in ":" followed by the version.
            String userId = user_id == null ? "NULL" : user_id;
            String userContent;
            String versionCode = version_code;

            userContent = urlEncode(userId) + ":" + urlEncode(versionCode);
            final String bucket = "android_encryption";
            final String userContentFinal = userContent;
            // Keeps the original parameter rather than the substituted userId, so the null and
            // blank checks on the thread still see the caller's value.
            final String userIdFinal = user_id;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        // The timestamp is taken when the thread runs, not when trackEncryption
                        // was called, so a late thread start shifts it.
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (userIdFinal == null || userIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(userIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * Reports an android_error_code event. Its user_content is the encoded user id, the encoded
     * error code and a third field. That field is the literal Rooted Device!! text when
     * UtilMethods.isFeatureAllowed returns true for the app context, and NULL otherwise. For
     * example user u1 with code E5, where that check is false, gives u1:E5:NULL.
     */
    public static void trackErrorCode(final String user_id, final String error_code) {
        try {
            String userId = user_id;
            // This check runs on the calling thread and needs CloverApp.getInstance() to be
            // available; any failure here is caught below and nothing is sent.
            String rooted = UtilMethods.isFeatureAllowed(CloverApp.getInstance().appContext) ? "Rooted Device!!" : "NULL";
            userId = userId == null ? "NULL" : userId;
            String userContent;

            userContent = urlEncode(userId) + ":" + urlEncode(error_code) + ":" + rooted;
            final String bucket = "android_error_code";
            final String userContentFinal = userContent;
            // As in trackEncryption, user_id on the thread comes from the raw parameter, not from
            // the NULL-substituted copy.
            final String userIdFinal = user_id;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        // The source is whole milliseconds, so after division at most three
                        // fraction digits carry information and the fourth comes out as 0.
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (userIdFinal == null || userIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(userIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        // Every tracker in this class opens its connection through this same
                        // pinning helper.
                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * Reports a bank_item_error event for a failed purchase. user_content is the encoded user id
     * and version followed by the owner type, sub type and numeric error code. For example
     * reportError(42) arrives here as API and Consumable, giving userId:version:API:Consumable:42.
     * A null user id or app id becomes the text NULL rather than stopping the event as
     * trackAppOpen does.
     */
    private static void trackBankItemError(String ownerType, String subType, int error_code) {
        try {
            String userId = Keys.getUserId();
            // The user id always comes from Keys here, not from a parameter, so purchase errors
            // are tied to the stored user.
            userId = userId == null ? "NULL" : userId;
            String versionCode = "2.8.0";
            String userContent;
            String appId = SessionHelper.getAppId();
            // A blank but non-null app id passes this check and is turned into NULL later by the
            // user_id check on the thread.
            appId = appId == null ? "NULL" : appId;

            userContent = urlEncode(userId) + ":" +
                    urlEncode(versionCode) + ":" +
                    ownerType + ":" +
                    subType + ":" +
                    String.valueOf(error_code);

            final String bucket = "bank_item_error";
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        // When no pinned connection is available the purchase error is dropped;
                        // nothing is stored for a later attempt.
                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        // The event is sent once; a failed response or a timeout is not retried.
                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * The four purchase loggers differ only in the owner type (GOOGLE or API) and sub type
     * (Auto-Renewable or Consumable) they pass to trackBankItemError.
     */
    public static void logGoogleAutoRenewablePurchase(int error_code) {
        trackBankItemError("GOOGLE", "Auto-Renewable", error_code);
    }

    public static void logApiAutoRenewablePurchase(int error_code) {
        trackBankItemError("API", "Auto-Renewable", error_code);
    }

    public static void logApiConsumablePurchase(int error_code) {
        trackBankItemError("API", "Consumable", error_code);
    }

    public static void logGoogleConsumablePurchase(int error_code) {
        trackBankItemError("GOOGLE", "Consumable", error_code);
    }

    /**
     * Reports a SubscriptionPurchase event. When subscriptionName is non-null it becomes a third
     * colon-separated field, so a null name yields only userId:version.
     */
    public static void logSubscriptionPurchase(String subscriptionName) {
        try {
            String userId = Keys.getUserId();
            userId = userId == null ? "NULL" : userId;
            String versionCode = "2.8.0";
            String userContent;
            String appId = SessionHelper.getAppId();
            appId = appId == null ? "NULL" : appId;

            userContent = urlEncode(userId) + ":" + urlEncode(versionCode);
            if (subscriptionName != null)
                userContent += ":" + subscriptionName;

            final String bucket = "SubscriptionPurchase";
            // A separate final copy is needed because userContent may be reassigned just above and
            // so cannot be captured by the Runnable directly.
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        // This request runs on its own thread like every other event, so several
                        // purchase events logged together open separate connections with no
                        // ordering between them.
                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * Same shape as logSubscriptionPurchase, posting to the purchase_boosts bucket with the boost
     * name as the optional third field.
     */
    public static void logBoostPurchase(String boostName) {
        try {
            String userId = Keys.getUserId();
            userId = userId == null ? "NULL" : userId;
            String versionCode = "2.8.0";
            String userContent;
            String appId = SessionHelper.getAppId();
            appId = appId == null ? "NULL" : appId;

            userContent = urlEncode(userId) + ":" + urlEncode(versionCode);
            if (boostName != null)
                userContent += ":" + boostName;

            final String bucket = "purchase_boosts";
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        // The boost name travels only inside user_content; the user_id parameter
                        // stays the app id.
                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * Records the value after a gender change purchase in the purchase_change_gender bucket; a
     * null changedTo leaves only the id and version.
     */
    public static void logGenderChange(String changedTo) {
        try {
            String userId = Keys.getUserId();
            userId = userId == null ? "NULL" : userId;
            String versionCode = "2.8.0";
            String userContent;
            String appId = SessionHelper.getAppId();
            appId = appId == null ? "NULL" : appId;

            userContent = urlEncode(userId) + ":" + urlEncode(versionCode);
            if (changedTo != null)
                userContent += ":" + changedTo;

            final String bucket = "purchase_change_gender";
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * Records a name change under purchase_change_name, in the same content format as
     * logGenderChange.
     */
    public static void logNameChange(String changedTo) {
        try {
            String userId = Keys.getUserId();
            userId = userId == null ? "NULL" : userId;
            String versionCode = "2.8.0";
            String userContent;
            String appId = SessionHelper.getAppId();
            appId = appId == null ? "NULL" : appId;

            userContent = urlEncode(userId) + ":" + urlEncode(versionCode);
            if (changedTo != null)
                userContent += ":" + changedTo;

            final String bucket = "purchase_change_name";
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.logError(ex);
        }
    }

    /**
     * Shared by every share logger. The bucket is built from the network name, so facebook gives
     * sharing_facebook_pressed, and after the :android suffix added on the thread the query holds
     * bucket=sharing_facebook_pressed:android. user_content holds only the encoded user id and
     * version.
     */
    private static void logSharePressed(String social_network_name) {
        try {
            // The network name goes into the bucket without encoding; every caller in this class
            // passes a fixed lowercase word.
            String eventName = "sharing_" + social_network_name + "_pressed";

            String userId = Keys.getUserId();
            userId = userId == null ? "NULL" : userId;
            String versionCode = "2.8.0";
            String userContent;
            String appId = SessionHelper.getAppId();
            // Here a blank app id is also replaced by NULL up front, while the purchase loggers
            // only replace null.
            if (appId == null || appId.trim().isEmpty())
                appId = "NULL";

            userContent = urlEncode(userId) + ":" + urlEncode(versionCode);

            final String bucket = eventName;
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        // Share taps logged close together each get their own thread and
                        // connection; nothing is batched.
                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            BugReport.logError(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Each share wrapper passes a fixed network word to logSharePressed; logRateApp and
     * logReferFriends further down reuse the karma and sms words.
     */
    public static void logFacebookShare() {
        logSharePressed("facebook");
    }

    public static void logInstagramShare() {
        logSharePressed("instagram");
    }

    public static void logTwitterShare() {
        logSharePressed("twitter");
    }

    public static void logEmailShare() {
        logSharePressed("email");
    }

    public static void logSmsShare() {
        logSharePressed("sms");
    }

    /**
     * Sends the same sharing_sms_pressed bucket as logSmsShare, but the user_id query parameter
     * takes the caller's userIdParam instead of the session app id. A null argument is sent as
     * NULL.
     */
    public static void logSmsShareWithContent(final String userIdParam) {
        try {
            String social_network_name = "sms";
            String eventName = "sharing_" + social_network_name + "_pressed";

            // user_content still carries the stored user id from Keys; only the user_id query
            // parameter differs from logSmsShare.
            String userId = Keys.getUserId();
            userId = userId == null ? "NULL" : userId;
            String userContent;
            String appId = userIdParam;
            appId = appId == null ? "NULL" : appId;

            userContent = urlEncode(userId) + ":" + urlEncode("2.8.0");

            final String bucket = eventName;
            final String userContentFinal = userContent;
            final String appIdFinal = appId;

            new Thread(new Runnable() {
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {

                        // create request url
                        StringBuilder urlString = new StringBuilder();

                        // add base url
                        switch (Config.server) {
                            case PROD:
                                urlString.append("https://stats.service.example/?");
                                break;
                            case BETA:
                                urlString.append("http://stats-beta.service.example/?");
                                break;
                            case ALPHA:
                                urlString.append("http://stats-alpha.service.example/?");
                                break;
                            default:
                                urlString.append("https://stats.service.example/?");
                                break;
                        }

                        // bucket
                        urlString.append("bucket=").append(bucket).append(":android");

                        // Content
                        urlString.append("&user_content=").append(userContentFinal);

                        // Time stamp
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                        decimalFormat.applyPattern("0.0000");
                        String timeStampFinal = decimalFormat.format((System.currentTimeMillis() / 1000.0));
                        urlString.append("&timestamp=").append(timeStampFinal);

                        // app id
                        if (appIdFinal == null || appIdFinal.trim().isEmpty())
                            urlString.append("&user_id=NULL");
                        else
                            urlString.append("&user_id=").append(appIdFinal);

                        // create url
                        URL url = new URL(urlString.toString());

                        urlConnection = SSLPinningManager.openPinnedConnection(url);
                        if (urlConnection == null)
                            return;

                        // Create the request to server
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(30000);
                        urlConnection.connect();

                        urlConnection.getResponseCode();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                }
            }).start();
        } catch (Exception ex) {
            BugReport.logError(ex);
            ex.printStackTrace();
        }
    }

    /** A consumable purchase the server refused, with its error code. */
    public static void reportError(int errorCode) {
        // Routes through logApiConsumablePurchase, so the event lands in bank_item_error with API
        // and Consumable as owner type and sub type.
        logApiConsumablePurchase(errorCode);
    }

    public static void logMessageShare() {
        logSharePressed("message");
    }

    /** Rate the App, from the karma boost dialog. */
    public static void logRateApp() {
        // Goes through the karma bucket, so a rate-app tap sends exactly what
        // trackSharePressedKarma sends.
        trackSharePressedKarma();
    }

    /** Refer Friends, which opens an SMS. */
    public static void logReferFriends() {
        // Sends exactly what logSmsShare sends, so the recorded event is the same for both.
        logSmsShare();
    }

    public static void trackSharePressedKarma() {
        logSharePressed("karma");
    }

    /**
     * Percent-encodes a value as UTF-8 for a query string. URLEncoder does form encoding, so
     * spaces come back as + and are turned into %20, and a tilde, which it escapes, is restored.
     * For example "a b~" becomes "a+b%7E" and then "a%20b~"; a literal + in the input was already
     * %2B and is left as is.
     */
    private static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8")
                    .replace("+", "%20")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException ex) {
            BugReport.logError(ex);
            throw new UnsupportedOperationException(ex);
        }
    }
}
