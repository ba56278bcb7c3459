/*
 * Syncs a Play Billing subscription with the server in a fixed order: connect billing, load the
 * purchase history, check the newest matching purchase against the server's bank items, then post
 * it to the subscribe endpoint. The anonymous callback classes call back into the package-private
 * static methods and share this object's fields. Three flags guard the steps: setupStarted for the
 * whole flow, requestSent for the bank items request and subscribing for the subscribe request.
 * Each flag is cleared when its step ends, so the step can run again. retryCount is shared with
 * the subscribe error handler.
 */
package co.calvotro.clover.Purchase;

import android.content.Context;

import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.Purchase;

import java.util.AbstractMap;
import java.util.TreeMap;

/**
 * Helper for syncing Google Play Billing subscriptions with the server.
 */
public class SubscriptionHelper {
    Context context;
    boolean setupStarted = false;
    boolean requestSent = false;
    boolean subscribing = false;
    /**
     * Number of retries of the current subscribe call; only SubscriptionHelper$4$1 raises and
     * resets it.
     */
    int retryCount = 0;
    /**
     * Created anew by each connectBilling call that gets past the setupStarted guard; it stays
     * null until then, which is why disconnectBilling checks it.
     */
    SubscriptionManager manager;

    public SubscriptionHelper(Context context) {
        this.context = context;
    }

    /**
     * Start connecting to the Google Play services and get the purchase history.
     * The newest matching purchase is checked against the server's bank items
     * and then synchronized with the server.
     */
    public void connectBilling() {
        decode('\0', 0, 15).intern();
        LogHelper.traceFrame();

        // A second call while a flow is running returns here; the error, no-match and purchase
        // update paths clear the flag.
        if (setupStarted)
            return;
        setupStarted = true;

        // Create the billing manager
        manager = new SubscriptionManager(context);

        // Get the subscription status from the billing manager
        manager.startConnection(new SubscriptionHelper$1(this), new SubscriptionManager.BillingUpdateListener() {
            @Override
            public void onPurchaseUpdated(Purchase purchase) {
                setupStarted = false;
            }

            @Override
            public void onUpdateError(final int errorCode, final String errorMessage) {
                setupStarted = false;
            }
        });
    }

    // Validate that the purchased item exists in the server's bank items
    static void requestBankItems(SubscriptionHelper helper, Purchase purchase) {
        // A repeat call while a bank items request is pending is dropped; SubscriptionHelper$3
        // clears the flag when any response arrives.
        if (!helper.requestSent) {
            helper.requestSent = true;
            CloverApiBaseClient client = new CloverAPI(helper.context);
            SubscriptionHelper$3 callback = new SubscriptionHelper$3(helper, purchase);
            client.sendRequest("bank/items", "GET", "User", new TreeMap<>(), callback);
        }
    }

    static void disconnectBilling(SubscriptionHelper helper) {
        if (helper.manager != null)
            helper.manager.disconnect();
    }

    // Call API for subscription
    static void subscribe(SubscriptionHelper helper, BankItem item, Purchase purchase) {
        // Prevents overlapping subscribe requests; SubscriptionHelper$4 clears the flag when the
        // response arrives, before retry handling.
        if (helper.subscribing)
            return;
        helper.subscribing = true;

        // TreeMap keeps the request parameters sorted by key.
        AbstractMap<String, Object> params = new TreeMap<>();
        params.put(decode('\u130e', 15, 8).intern(), purchase.getOrderId());
        params.put(decode('\u8462', 23, 13).intern(), purchase.getPurchaseTime());
        params.put(decode('\0', 36, 14).intern(), decode('\0', 50, 1).intern());
        params.put(decode('\u42f3', 51, 3).intern(), purchase.getProducts().get(0));
        params.put(decode('\ue730', 54, 5).intern(),
                purchase.getPurchaseToken());
        params.put(decode('\ubbf3', 59, 13).intern(),
                purchase.isAutoRenewing() ? decode('\0', 72, 1).intern() : decode('\0', 50, 1).intern());
        params.put(decode('\ub9bf', 73, 5).intern(), 1);

        new CloverAPI(helper.context)
                .sendRequest("bank/subscribe", "POST", "User", params, new SubscriptionHelper$4(helper, item, purchase));
    }

    // Report a failed subscription to the server
    static void logFailedSubscription(SubscriptionHelper helper, Purchase purchase, int errorCode, String errorMessage) {
        // The error code and message are always sent; the purchase details are added only when a
        // purchase is given.
        AbstractMap<String, Object> params = new TreeMap<>();
        params.put(decode('\0', 78, 13).intern(), errorCode);
        params.put(decode('\0', 91, 16).intern(), errorMessage);
        if (purchase != null) {
            params.put(decode('\u130e', 15, 8).intern(), purchase.getOrderId());
            params.put(decode('\u8462', 23, 13).intern(), purchase.getPurchaseTime());
            params.put(decode('\u42f3', 51, 3).intern(), purchase.getProducts().get(0));
            params.put(decode('\ue730', 54, 5).intern(),
                    purchase.getPurchaseToken());
        }

        // No callback is passed, so the result of this report is not handled here.
        new CloverAPI(helper.context).sendRequest("bank/log_failed", "POST", "User", params, null);
    }

    private static char[] encodedChars = {};
    private static long cipherKey = -3226900639841833056L;

    static String decode(char dummyKey, int startIndex, int length) {
        char[] subChars = new char[length];
        for (int index = 0; index < length; index++)
            subChars[index] = (char)(encodedChars[startIndex + index] ^ ((long)index * cipherKey) ^ dummyKey);
        return new String(subChars);
    }
}
