/*
 * Wraps the Play Billing client for subscriptions. startConnection builds a client with a
 * purchase-update listener and connects, handing the result to SubscriptionManager$2, which may
 * call startConnection again. querySkuDetails, launchBillingFlow and queryPurchaseHistory each
 * send one asynchronous request through billingClient, so startConnection must run first. These
 * three methods and startConnection disconnect and return at once if the context is a finishing
 * Activity. The retryCount and setupAttempts counters have package access so the listener classes
 * can update them. Most error paths close the connection, and several also post the failure to the
 * server through logBillingFailure.
 */
package co.calvotro.clover.Purchase;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import codec.CharScrambler;
import codec.KeyRound;

/**
 * Manages google play billing API
 */
public class SubscriptionManager {
    /**
     * Key used by decodeString, both for CharScrambler.unscramble and for the per-position mixing.
     */
    private static long stringKey = -2392367114800523448L;
    Context appContext;
    private BillingClient billingClient;
    /**
     * Stored by startConnection so that launchBillingFlow can report a failed SKU lookup.
     */
    private BillingUpdateListener updateListener;
    /**
     * Reconnects made after lost connections, kept between 0 and 5 by SubscriptionManager$2.
     */
    int retryCount = 0;
    private final int retryLimit = 5;
    /**
     * SKU query retries, kept between 0 and 5 by SubscriptionManager$3.
     */
    int setupAttempts = 0;
    private final int attemptLimit = 5;

    public SubscriptionManager(Context appContext){
        this.appContext = appContext;
    }

    /**
     * open connection to google play service
     * @param setupListener Responce listener for connection attempt
     * @param updateListener listener for purchase monitoring
     */
    public void startConnection(final BillingSetupListener setupListener, final BillingUpdateListener updateListener) {
        // disconnect does nothing when no client has been built yet.
        if (appContext instanceof Activity && ((Activity) appContext).isFinishing()) {
            disconnect();
            return;
        }

        // Each call, including each retry from SubscriptionManager$2, builds a new client and
        // replaces billingClient.
        this.updateListener = updateListener;
        BillingClient.Builder builder = BillingClient.newBuilder(appContext);
        builder.setListener(new PurchasesUpdatedListener() {
                    private static final char maskChar = '\0';
                    private static final long maskLong = -5382761180585920428L;
                    private static final int maskInt = 0;

                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        int responseCode = billingResult.getResponseCode();
                        decodeString(new char[]{}, 0, new char[]{}, '\u2b3f', new char[]{}).intern();
                        LogHelper.trace();
                        if (purchases != null)
                            for (Purchase purchase : purchases)
                                LogHelper.debug();
                        // Cleared before the response is handled, so the flag set in
                        // launchBillingFlow ends with every update, whether it succeeded or
                        // failed.
                        Global.getInstance().purchaseInProgress = false;
                        switch (responseCode) {
                            case BillingResponseCode.OK:
                                // Only the first purchase reaches the listener; a null list is
                                // reported as onPurchaseUpdated(null).
                                if (purchases != null && purchases.get(0) != null)
                                    updateListener.onPurchaseUpdated(purchases.get(0));
                                else
                                    updateListener.onPurchaseUpdated(null);
                                break;
                            default:
                                updateListener.onUpdateError(responseCode, decodeString(new char[]{}, 0, new char[]{}, '\u2e1d', new char[]{}).intern() + String.valueOf(responseCode));
                                // A user cancellation is reported to the listener but not logged
                                // as a failure; the connection is closed in both cases.
                                if (responseCode != BillingResponseCode.USER_CANCELED) {
                                    logBillingFailure(SubscriptionManager.this, responseCode, decodeString(new char[]{}, 0, new char[]{}, '\u8308', new char[]{}).intern());
                                }
                                disconnect();
                        }
                    }

                    // Decodes an obfuscated string constant
                    private String decodeString(char[] data, int shift, char[] counterSeed, char keyXor, char[] keySeed) {
                        char[] key = keySeed.clone();
                        char[] counter = counterSeed.clone();
                        key[0] ^= keyXor;
                        counter[2] += (char) shift;
                        int length = data.length;
                        char[] result = new char[length];
                        int index = 0;
                        while (index < length) {
                            KeyRound.next(key, counter, index);
                            result[index] = (char) (int) (data[index] ^ key[(index + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
                            index++;
                        }
                        return new String(result);
                    }
                });
        // The Play Billing library refuses to build a client unless pending purchases are enabled.
        billingClient = builder.enablePendingPurchases().build();

        // SubscriptionManager$2 gets both listeners so it can call this method again on a lost
        // connection.
        billingClient.startConnection(new SubscriptionManager$2(this, setupListener, updateListener));
    }

    /**
     * query the details of the given subscriptions
     * @param skuList list of sub id's
     * @param listener response listener
     */
    public void querySkuDetails(final List<String> skuList, final BillingResponseListener listener) {

        if (appContext instanceof Activity && ((Activity) appContext).isFinishing()) {
            disconnect();
            return;
        }

        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setSkusList(skuList);
        paramsBuilder.setType(decodeString(new char[]{}).intern());

        // The SKU list is passed along so SubscriptionManager$3 can repeat this exact query.
        billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SubscriptionManager$3(this, listener, skuList));
    }

    /**
     * open the launch purchase dialog
     * @param activity current activity
     * @param sku sub id
     */
    public void launchBillingFlow(Activity activity, String sku) {

        if (appContext instanceof Activity && ((Activity) appContext).isFinishing()) {
            disconnect();
            return;
        }

        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
        SkuDetailsParams skuParams = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(sku))
                .setType(decodeString(new char[]{}).intern()).build();
        flowParams.setObfuscatedAccountId(SessionHelper.getUserId());
        // Set before the asynchronous lookup; it is cleared by the purchase listener, or by the
        // lookup callback when no details come back.
        Global.getInstance().purchaseInProgress = true;
        // The flow is started with the details of the sku, which the billing library needs; without
        // them the purchase ends as a failed update.
        billingClient.querySkuDetailsAsync(skuParams, (skuResult, skuDetailsList) -> {
            // Only the first returned SkuDetails is used. The flow is launched with the activity
            // argument; appContext serves only the finishing check.
            if (skuDetailsList != null && !skuDetailsList.isEmpty())
                billingClient.launchBillingFlow(activity, flowParams.setSkuDetails(skuDetailsList.get(0)).build());
            else {
                Global.getInstance().purchaseInProgress = false;
                updateListener.onUpdateError(skuResult.getResponseCode(), skuResult.getDebugMessage());
            }
        });
        // These run as soon as the lookup is queued, before its callback.
        decodeString(new char[]{}).intern();
        decodeString(new char[]{}).intern();
        LogHelper.debug();
    }

    /**
     * load the purchase history
     * @param listener the response listener
     */
    public void queryPurchaseHistory(BillingHistoryListener listener) {
        if (appContext instanceof Activity && ((Activity) appContext).isFinishing()) {
            disconnect();
            return;
        }

        // Reads the purchases the client reports for the product type from decodeString, and hands
        // them to the listener as its history.
        billingClient.queryPurchasesAsync(decodeString(new char[]{}).intern(), (result, purchases) -> {
        if (purchases != null)
            for (Purchase purchase : purchases)
                LogHelper.debug();
        int responseCode = result.getResponseCode();
        decodeString(new char[]{}).intern();
        LogHelper.debug();
        switch (responseCode) {
            case BillingResponseCode.OK:
                listener.onHistoryLoaded(purchases);
                break;
            default:
                // History errors are not sent to logBillingFailure, but the connection is still
                // closed.
                listener.onHistoryError(responseCode);
                disconnect();
                break;
        }
        });
    }

    /**
     * Purchase history callbacks
     */
    public static interface BillingHistoryListener {
        /**
         * Gets the purchase list from queryPurchaseHistory when the response code is 0.
         */
        void onHistoryLoaded(List<Purchase> purchaseHistory);
        /**
         * Gets any other response code; the connection is closed right after this call.
         */
        void onHistoryError(int responseCode);

    }

    /**
     * close connection to google service
     */
    public void disconnect() {
        // Returns quietly if startConnection has not built a client yet. A client closed by
        // endConnection cannot be reused, so later requests need a new startConnection.
        if (billingClient == null)
            return;
        billingClient.endConnection();
    }

    /**
     * report a failed billing request to the server and to the app events
     */
    static void logBillingFailure(SubscriptionManager manager, int responseCode, String message) {
        // The TreeMap holds the two parameters in key order.
        AbstractMap<String, Object> failureParams = new TreeMap<String, Object>();
        failureParams.put(decodeString(new char[]{}).intern(), responseCode);
        // The second value is a fixed prefix followed by the caller's message.
        failureParams.put(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern() + message);
        // Sends the parameters to the server endpoint bank/log_failed as a POST, then records the
        // response code as an app event.
        new CloverAPI(manager.appContext).sendRequest("bank/log_failed", "POST", "User", failureParams, null);
        AppEvent.logGoogleAutoRenewablePurchase(responseCode);
    }

    // Decodes an obfuscated string constant
    static String decodeString(char[] data) {
        char[] chars = CharScrambler.unscramble(stringKey, data);
        int index = 4;
        while (index < chars.length) {
            long mixed = chars[index] ^ chars[index % 4];
            chars[index] = (char) (int) (mixed ^ (index - 4) * stringKey);
            index++;
        }
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Listener for supported product responses
     */
    public interface BillingResponseListener {
        /**
         * Called without the details list after a zero code; onSkuError is called only after five
         * delayed retries have failed.
         */
        void onSkuSuccess();
        void onSkuError(int responseCode, String message);
    }

    /**
     * Purchase monitoring callbacks
     */
    public static interface BillingUpdateListener {
        /**
         * Gets the failing code and a message; from launchBillingFlow it gets the lookup's code
         * and debug message.
         */
        void onUpdateError(int responseCode, String message);
        /**
         * Gets the first purchase of an OK update, or null when the update carried no list.
         */
        void onPurchaseUpdated(Purchase purchase);

    }

    /**
     * Access to google play billing connection
     */
    public static interface BillingSetupListener {
        void onSetupFinished();
        /**
         * Gets -1 after five reconnects have failed, or the nonzero setup code.
         */
        void onSetupError(int responseCode, String message);

    }

}
