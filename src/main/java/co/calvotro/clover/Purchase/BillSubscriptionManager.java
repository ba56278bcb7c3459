/*
 * Wraps a Google Play Billing client for a subscription product: it builds and connects the
 * client, fetches product details, opens the purchase screen, lists owned purchases and purchase
 * history, and acknowledges purchases the store pushes back. Listener results are moved onto the
 * main thread and handed to one of three callbacks set through chained setters. Failures other
 * than accepted codes are sent as an event through CloverAPI. The query and launch methods call
 * billingClient directly, so connect or isConnected must have built the client first. Product-type
 * and event-key strings come from private decoding routines whose helper methods are resolved by
 * reflection and cached.
 */
package co.calvotro.clover.Purchase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Utilities.CloverApp;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PendingPurchasesParams;
import java.util.Objects;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.DecoderCursor;
import unnamed.DecoderRegistry;
import unnamed.DecoderState;

/**
 * Holds one BillingClient per instance plus the mutable state its listeners share: the
 * pending-query flag, the last setup response code, the cached product details and three callbacks
 * that disconnect clears together.
 */
public class BillSubscriptionManager {

    private final int retryLimit = 5;
    /**
     * Last response code from a connection setup, written by both connect and isConnected and read
     * through getErrorCode; it starts at 0, the OK code.
     */
    private int lastErrorCode = 0;

    /**
     * Receives onSuccess once connect finishes setup with response code 0; disconnect clears it,
     * so a setup that completes after disconnect notifies nobody.
     */
    private BaseCallback callback;
    /**
     * Package-visible; gets each purchase the update listener acknowledges successfully and, in
     * querySubscription, each owned purchase without acknowledgement; also receives onError when
     * an update carries a failure.
     */
    BankManager.BillingCallback<Purchase> purchaseCallback;
    /**
     * Receives the first ProductDetails of a successful queryProductDetails, null when none came
     * back, or onError with the response code.
     */
    private BankManager.BillingCallback<ProductDetails> detailsCallback;

    private BillingClient billingClient;
    /**
     * True from the start of queryProductDetails until its response, a forwarded result or a
     * service disconnect clears it; isBusy exposes it.
     */
    private boolean queryPending = false;

    /**
     * Replaced wholesale by each successful details response with a non-null list;
     * launchBillingFlow refuses to start while it is empty, so a details query must have succeeded
     * first.
     */
    List<ProductDetails> productDetailsList = new ArrayList<>(3);
    /**
     * Bound to the main looper so posted tasks run on the UI thread regardless of which thread
     * delivers a billing listener call.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillSubscriptionManager() {
    }

    /**
     * Each setter returns this so the three chain; the stored value is only read later, when a
     * listener fires, and may be null.
     */
    public BillSubscriptionManager setCallback(BaseCallback callback) {
        this.callback = callback;
        return this;
    }

    public BillSubscriptionManager setDetailsCallback(BankManager.BillingCallback<ProductDetails> detailsCallback) {
        this.detailsCallback = detailsCallback;
        return this;
    }

    public BillSubscriptionManager setPurchaseCallback(BankManager.BillingCallback<Purchase> purchaseCallback) {
        this.purchaseCallback = purchaseCallback;
        return this;
    }

    /**
     * Returns true only for an existing, ready client. Otherwise it starts a connection and
     * returns false at once, so callers poll it: with no client it first builds one, and with a
     * client that is not ready it calls startConnection again. The setup listener records the
     * response code and forwards non-OK results, which clears queryPending, but unlike connect it
     * never calls the success callback.
     */
    public boolean isConnected() {
        boolean hasClient = billingClient != null;
        // hasClient is captured before connectBilling runs, so a client built here still falls
        // through to startConnection below instead of being reported ready.
        if (!hasClient) connectBilling();
        if (hasClient && billingClient.isReady()) {
            return true;
        }
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    setErrorCode(BillSubscriptionManager.this, billingResult.getResponseCode());
                    if (billingResult.getResponseCode() != 0) {
                        forwardBillingResult(BillSubscriptionManager.this, billingResult, billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    setQueryPending(BillSubscriptionManager.this, false);
                }
            });
        } catch (Throwable t) {
            // If connectBilling failed and left the field null, startConnection raises here; the
            // handler logs it and disconnects, which drops all callbacks.
            t.printStackTrace();
            disconnect();
        }
        return false;
    }

    /**
     * Starts a connection and reports the outcome: a non-OK code goes through
     * forwardBillingResult, code 0 calls the BaseCallback's onSuccess on the main thread.
     */
    public void connect() {
        // Builds the client on first use only; a later call reuses the same client and just
        // restarts its connection.
        if (billingClient == null) connectBilling();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The code is stored before the hop to the main thread, so getErrorCode reflects
                // it even while the task waits in the handler queue.
                setErrorCode(BillSubscriptionManager.this, billingResult.getResponseCode());
                runOnMainThreadFor(BillSubscriptionManager.this, () -> {
                    if (billingResult.getResponseCode() != 0) {
                        forwardBillingResult(BillSubscriptionManager.this, billingResult, billingResult.getDebugMessage());
                    } else if (getCallback(BillSubscriptionManager.this) != null) {
                        getCallback(BillSubscriptionManager.this).onSuccess();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost service connection ends any pending details query from this object's
                // point of view; nothing here reconnects automatically.
                setQueryPending(BillSubscriptionManager.this, false);
            }
        });
    }

    /**
     * Creates the client against the application-wide context and installs the update listener
     * that routes every purchase change, with pending purchases enabled for one-time products.
     */
    private void connectBilling() {
        BillingClient.Builder builder = BillingClient.newBuilder(CloverApp.getInstance());
        PendingPurchasesParams.Builder pendingBuilder = PendingPurchasesParams.newBuilder();
        pendingBuilder.enableOneTimeProducts();
        PendingPurchasesParams pendingParams = pendingBuilder.build();
        builder.enablePendingPurchases(pendingParams);
        builder.setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                int responseCode = billingResult.getResponseCode();
                // Only an OK result with a list counts as success; each purchase in it is
                // acknowledged, and the purchase callback hears about a purchase only after its
                // acknowledgement succeeds.
                if (responseCode == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        acknowledgePurchaseFor(BillSubscriptionManager.this, purchase,
                                getPurchaseCallback(BillSubscriptionManager.this));
                    }
                    return;
                }
                // Reached for any non-OK code and for OK with a null list. reportError drops the
                // accepted codes 0, 1 and -1 silently, yet the purchase callback below still gets
                // onError, for example with code 1 when the buyer cancels.
                reportErrorFor(BillSubscriptionManager.this, responseCode, billingResult.getDebugMessage());
                // The callback is read inside the task rather than before posting, so a disconnect
                // that runs first makes the null check skip the notification.
                runOnMainThreadFor(BillSubscriptionManager.this, () -> {
                    BankManager.BillingCallback listener = getPurchaseCallback(BillSubscriptionManager.this);
                    if (listener != null) {
                        listener.onError(null, responseCode, billingResult.getDebugMessage());
                    }
                });
            }
        });
        // A build failure is logged and followed by disconnect, leaving billingClient null, which
        // isConnected then meets inside its own catch.
        try {
            billingClient = builder.build();
        } catch (Throwable t) {
            t.printStackTrace();
            disconnect();
        }
    }

    /**
     * Requests details for one product id. The product type is decoded first; the response caches
     * the returned list and passes its first entry, or null, to the details callback on the main
     * thread.
     */
    public void queryProductDetails(String productID) {
        queryPending = true;
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
        builder.setProductId(productID);
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] typeOut = new Object[1];
        // The ternary folds the thread CPU time to -1, 0 or 1 and adds 3 to give the decoded
        // length; a time of 250 ms gives 1 and a length of 4.
        decodeString(new char[]{}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3, typeOut);
        // intern returns the canonical String instance, so equal decoded values share one object
        // across calls.
        builder.setProductType(((String) typeOut[0]).intern());
        productList.add(builder.build());
        QueryProductDetailsParams.Builder detailsParamsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productList);
        QueryProductDetailsParams queryParams = detailsParamsBuilder.build();
        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // Cleared before the code is checked, so both the error and success paths end the
                // pending state.
                setQueryPending(BillSubscriptionManager.this, false);
                int responseCode = billingResult.getResponseCode();
                // On failure the code is reported and the details callback gets onError with a
                // null value; the cached list keeps its previous contents.
                if (responseCode != 0) {
                    reportErrorFor(BillSubscriptionManager.this, responseCode, billingResult.getDebugMessage());
                    runOnMainThreadFor(BillSubscriptionManager.this, () -> {
                        BankManager.BillingCallback listener = getDetailsCallback(BillSubscriptionManager.this);
                        if (listener != null) {
                            listener.onError(null, responseCode, billingResult.getDebugMessage());
                        }
                    });
                    return;
                }
                // A null list leaves the cache untouched, while an empty list clears it, which
                // later makes launchBillingFlow return without doing anything.
                if (list != null) {
                    getProductDetailsList(BillSubscriptionManager.this).clear();
                    getProductDetailsList(BillSubscriptionManager.this).addAll(list);
                }
                runOnMainThreadFor(BillSubscriptionManager.this, () -> {
                    BankManager.BillingCallback listener = getDetailsCallback(BillSubscriptionManager.this);
                    if (listener == null) {
                        return;
                    }
                    // Only the first product is handed on, since a single product id was
                    // requested.
                    if (list != null && !list.isEmpty()) {
                        listener.onSuccess(list.get(0));
                    } else {
                        listener.onSuccess(null);
                    }
                });
            }
        });
    }

    /**
     * Opens the store purchase screen for the first subscription offer of productDetails. It does
     * nothing when no details are cached, the activity is null or finishing, and it finishes the
     * activity when the product has no subscription offers or the first offer's token is blank.
     * The outcome of the purchase itself arrives through the update listener built in
     * connectBilling.
     */
    public void launchBillingFlow(Activity activity, ProductDetails productDetails) {
        // The cache check only requires that some details query has succeeded; the passed
        // productDetails need not be among the cached entries.
        if (productDetailsList == null || productDetailsList.isEmpty() || activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // Finishing the activity closes the screen that asked for the purchase, since without an
        // offer token no subscription flow can be built.
        if (productDetails == null || productDetails.getSubscriptionOfferDetails() == null
                || productDetails.getSubscriptionOfferDetails().isEmpty()) {
            activity.finish();
            return;
        }

        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
        if (offerDetailsList == null || offerDetailsList.isEmpty()) {
            activity.finish();
            return;
        }

        // Always the first offer; any other offers in the list are ignored.
        String offerToken = offerDetailsList.get(0).getOfferToken();
        if (offerToken == null || offerToken.trim().isEmpty()) {
            activity.finish();
            return;
        }

        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(productDetails);
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            paramsBuilder.setProductDetails(productDetails);
        }
        // The offer token selects which subscription offer the flow charges for.
        paramsBuilder.setOfferToken(offerToken);
        Objects.requireNonNull(productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        Objects.requireNonNull(offerToken, "offerToken is required for constructing ProductDetailsParams.");
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                paramsBuilder.build();

        // A single-entry list, so the flow covers exactly one product.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(productDetailsParams);
        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        flowBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
        BillingFlowParams billingFlowParams = flowBuilder.build();
        int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
    }

    /**
     * Lists purchases the user currently owns for the decoded product type and reports on the main
     * thread: onSuccess with the list, onSuccess(null) when it is empty or missing, or onError
     * after forwarding the result.
     */
    public void queryPurchases(BankManager.BillingCallback<List<Purchase>> callback) {
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] typeOut = new Object[1];
        // The sign of fraction becomes -1, 0 or 1 and 4 is added; a fraction of 0 gives a decoded
        // length of 4.
        decodeString(new char[]{}, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4, typeOut);
        builder.setProductType(((String) typeOut[0]).intern());
        if (typeOut[0] == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        QueryPurchasesParams params = builder.build();
        // The callback argument is used directly, not through the fields, so disconnect does not
        // stop this delivery.
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
                runOnMainThreadFor(BillSubscriptionManager.this, new Runnable() {
                    @Override
                    public void run() {
                        if (result.getResponseCode() == 0) {
                            if (list != null && !list.isEmpty()) {
                                callback.onSuccess(list);
                            } else {
                                callback.onSuccess(null);
                            }
                            return;
                        }
                        int responseCode = result.getResponseCode();
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Object[] tagOut = new Object[1];
                        // On failure a tag is decoded from the key table with an offset of 128
                        // minus the sign of the global action key timeout; a positive timeout
                        // gives 127, a zero one 128.
                        decodeStringKeyed(null, null, new byte[]{},
                                128 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), tagOut);
                        // Forwarding clears queryPending before the caller's onError runs; the
                        // caller gets the list as returned, the raw code and an empty message.
                        forwardBillingResult(BillSubscriptionManager.this, result, ((String) tagOut[0]).intern());
                        callback.onError(list, responseCode, "");
                    }
                });
            }
        });
    }

    /**
     * Asks the store for the user's subscriptions: each one it holds goes to the purchase callback,
     * and the callback hears when the store has answered (under Robolectric none does).
     */
    public void querySubscription(final BaseCallback callback) {
        queryPurchases(new BankManager.BillingCallback<List<Purchase>>() {
            @Override
            public void onSuccess(List<Purchase> data) {
                // Purchases go straight to the purchase callback without acknowledgement, in the
                // order returned; a null list or an unset purchase callback skips this step.
                if (data != null && purchaseCallback != null) {
                    for (Purchase purchase : data) {
                        purchaseCallback.onSuccess(purchase);
                    }
                }
                // onComplete runs after all purchases are delivered, so the caller sees them
                // before completion.
                callback.onComplete();
            }

            @Override
            public void onError(List<Purchase> data, int responseCode, String errorMessage) {
                // Errors end the same way as success; the response code and message are dropped.
                callback.onComplete();
            }
        });
    }

    /**
     * Same shape as queryPurchases but over purchase history records, with the debug message used
     * as the forwarding tag; the product type length is 4 plus the type ExpandableListView reports
     * for packed position 0.
     */
    public void queryPurchaseHistory(BankManager.BillingCallback<List<PurchaseHistoryRecord>> callback) {
        QueryPurchaseHistoryParams.Builder builder = QueryPurchaseHistoryParams.newBuilder();
        Object[] typeOut = new Object[1];
        decodeString(new char[]{}, ExpandableListView.getPackedPositionType(0L) + 4, typeOut);
        builder.setProductType(((String) typeOut[0]).intern());
        if (typeOut[0] == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        QueryPurchaseHistoryParams params = builder.build();
        billingClient.queryPurchaseHistoryAsync(params, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
                // Calls runOnMainThread directly instead of the static helper; the effect is the
                // same.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getResponseCode() == 0) {
                            if (list != null && !list.isEmpty()) {
                                callback.onSuccess(list);
                            } else {
                                callback.onSuccess(null);
                            }
                            return;
                        }
                        int responseCode = result.getResponseCode();
                        forwardBillingResult(BillSubscriptionManager.this, result, result.getDebugMessage());
                        // queryPending is cleared by the forwarding step before onError reaches
                        // the caller.
                        callback.onError(list, responseCode, "");
                    }
                });
            }
        });
    }

    /**
     * Acknowledges one purchase by its token. On OK the given callback, if any, gets the purchase
     * on the main thread; on failure the result is forwarded, which clears queryPending, and the
     * callback hears nothing.
     */
    final void acknowledgePurchase(Purchase purchase, BankManager.BillingCallback<Purchase> callback) {
        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        AcknowledgePurchaseParams params = builder.build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                runOnMainThread(() -> {
                    if (billingResult.getResponseCode() == 0) {
                        if (callback != null) {
                            callback.onSuccess(purchase);
                        }
                    } else {
                        forwardBillingResult(BillSubscriptionManager.this, billingResult, billingResult.getDebugMessage());
                    }
                });
            }
        });
    }

    /**
     * Unlike isConnected, this never starts a connection; it only reports the current state.
     */
    public boolean isReady() { return billingClient != null && billingClient.isReady(); }

    /**
     * Reflects queryPending, which only queryProductDetails sets to true.
     */
    public boolean isBusy() { return queryPending; }

    /**
     * Every forwarded result ends the pending state, whatever its code.
     */
    private void handleBillingResult(BillingResult result) {
        queryPending = false;
        boolean shouldReport = !checkResultCode(result.getResponseCode());
        if (shouldReport) {
            String dbg = result.getDebugMessage();
        }
    }

    /**
     * Drops all three callbacks so listener calls that arrive afterwards find null and skip
     * notification; callbacks passed directly to query methods are captured by their listeners and
     * stay unaffected.
     */
    private void resetState() {
        callback = null;
        detailsCallback = null;
        purchaseCallback = null;
    }

    /**
     * Clears callbacks before ending the connection and keeps the field pointing at the ended
     * client rather than setting it to null.
     */
    public void disconnect() {
        resetState();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Treats 0 (OK), 1 (USER_CANCELED) and -1 (SERVICE_DISCONNECTED) as expected outcomes; any
     * other code, such as 7 for an item already owned, makes reportError send an event.
     */
    public boolean checkResultCode(int result) {
        if (result == 0) {
            return true;
        }
        boolean isExpected = (result == 1 || result == -1);
        return isExpected;
    }

    /**
     * Builds a two-entry sorted map under decoded keys, one holding the numeric code and the other
     * a decoded prefix followed by the message, then sends it as an event through a fresh
     * CloverAPI bound to the application instance.
     */
    private void reportError(int result, String message) {
        if (checkResultCode(result)) {
            return;
        }
        AbstractMap<String, Object> params = new TreeMap<>();
        Object[] codeKeyOut = new Object[1];
        // The key length is 13 minus the thread id shifted right by 22; any id below 4194304
        // shifts to 0, giving 13.
        decodeString(new char[]{}, 13 - (android.os.Process.myTid() >> 22), codeKeyOut);
        params.put(((String) codeKeyOut[0]).intern(), result);
        Object[] prefixOut = new Object[1];
        // A fade duration below 65536 shifts to 0, so the prefix length is 9.
        decodeString(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        // StringBuilder appends a null message as the text null.
        StringBuilder text = new StringBuilder(prefix).append(message);
        Object[] messageKeyOut = new Object[1];
        // A touch slop below 256 shifts to 0, giving a key length of 16.
        decodeString(new char[]{}, 16 - (ViewConfiguration.getTouchSlop() >> 8), messageKeyOut);
        params.put(((String) messageKeyOut[0]).intern(), text.toString());
        CloverAPI api = new CloverAPI(CloverApp.getInstance());
        api.sendEvent(params, null);
    }

    /**
     * Runs the task inline when already on the main looper, so delivery is synchronous there;
     * otherwise it is queued behind earlier posted tasks.
     */
    private void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * These static accessors and mutators let the anonymous listeners and lambdas read and write
     * this instance's private fields through an explicit manager argument; each performs a single
     * field access or call.
     */
    static BankManager.BillingCallback getPurchaseCallback(BillSubscriptionManager manager) {
        BankManager.BillingCallback<Purchase> callback = manager.purchaseCallback;
        return callback;
    }

    static int getErrorCode(BillSubscriptionManager manager) {
        int code = manager.lastErrorCode;
        return code;
    }

    static BankManager.BillingCallback getDetailsCallback(BillSubscriptionManager manager) {
        BankManager.BillingCallback<ProductDetails> callback = manager.detailsCallback;
        return callback;
    }

    static void forwardBillingResult(BillSubscriptionManager manager, BillingResult result, String tag) {
        manager.handleBillingResult(result);
    }

    static BaseCallback getCallback(BillSubscriptionManager manager) {
        BaseCallback callback = manager.callback;
        return callback;
    }

    static void reportErrorFor(BillSubscriptionManager manager, int result, String message) {
        manager.reportError(result, message);
    }

    static void runOnMainThreadFor(BillSubscriptionManager manager, Runnable task) {
        manager.runOnMainThread(task);
    }

    static List getProductDetailsList(BillSubscriptionManager manager) {
        List<ProductDetails> list = manager.productDetailsList;
        return list;
    }

    static void setErrorCode(BillSubscriptionManager manager, int code) {
        manager.lastErrorCode = code;
    }

    static void acknowledgePurchaseFor(BillSubscriptionManager manager, Purchase purchase,
            BankManager.BillingCallback callback) {
        manager.acknowledgePurchase(purchase, callback);
    }

    static void setQueryPending(BillSubscriptionManager manager, boolean pending) {
        manager.queryPending = pending;
    }

    /**
     * Read by decodeShortKey only when more than one output byte is needed; every call here asks
     * for one.
     */
    public static final byte[] emptyBytes = {};
    public static final int keySeed = 118;
    /**
     * Key material for decodeString: keyCharB and keyCharC are XORed with a 64-bit constant and
     * narrowed before use in each round, while keyCharA and keyCharD go to the round helper as
     * they are.
     */
    private static char keyCharA = '\u5ce4';
    private static char keyCharB = '\u13fb';
    private static char keyCharC = '\u0caa';
    private static char keyCharD = '\u47ca';

    /**
     * Read by decodeIntKey on the same terms as emptyBytes.
     */
    public static final byte[] keyedNameBytes = {};
    public static final int keyedSeed = 111;
    /**
     * Choose decodeStringKeyed's branch; both start true and nothing in this class assigns them,
     * so the byte-input branch runs.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    /**
     * Each char is remapped through a reflected helper on every decodeStringKeyed call; the mapped
     * copy is used and the field itself is never changed.
     */
    private static char[] keyedTable = {};
    /**
     * Passed through a reflected helper to get the value subtracted from every looked-up table
     * char.
     */
    private static int keyedOffset = 434479412;

    /**
     * Decodes an encoded char array pairwise, 16 rounds per pair, through reflectively resolved helpers.
     */
    private static void decodeString(char[] input, int flag, Object[] outValues) {
        // Any failure, including exceptions from reflected helpers, is rethrown unchecked through
        // sneakyThrow.
        try {
            DecoderState parcelerHelper = new DecoderState();
            // The buffer has the input's length; only the first flag chars become the string.
            char[] result = new char[input.length];
            parcelerHelper.position = 0;
            char[] charVariables = new char[2];
            // Reads position + 1, so the input length must be even; position changes only in the
            // helper invoked after each pair.
            while (parcelerHelper.position < input.length) {
                charVariables[0] = input[parcelerHelper.position];
                charVariables[1] = input[parcelerHelper.position + 1];
                // Round constant: it starts at 58224 and drops by 40503 per round, ending at 58224
                // - 16 × 40503 = -589824 after the 16 rounds.
                int intVal = 58224;
                int charVal = 0;
                while (charVal < 16) {
                    char right = charVariables[1];
                    // Precedence makes this (left + intVal) XOR ((left << 4) + key), since + binds
                    // tighter than ^.
                    int combinedA = charVariables[0] + intVal
                            ^ (charVariables[0] << 4) + (char) (int) (keyCharB ^ 0x91cc56f5ae6b9a0bL);
                    int combinedB = charVariables[0] >>> 5;
                    char keyD = keyCharD;
                    char newRight;
                    try {
                        Object[] args = new Object[]{(int) right, combinedA, combinedB, (int) keyD};
                        // The method is cached under a fixed integer id, so the class load and
                        // name decode happen once per process and later rounds reuse the result.
                        Object methodObj = DecoderRegistry.methodCache.get(87103898);
                        if (methodObj == null) {
                            // The class id, key and third argument come from platform calls folded
                            // into small integers before DecoderRegistry.loadClass resolves the
                            // helper class.
                            int classId = View.MeasureSpec.getSize(0) + 1085;
                            char classKey = (char) Color.argb(0, 0, 0, 0);
                            float length = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) DecoderRegistry.loadClass(classId, classKey,
                                    49 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            Object[] nameOut = new Object[1];
                            // The method name is built by decodeShortKey, so the lookup depends on
                            // it and on emptyBytes.
                            decodeShortKey(1, (short) 0, (byte) 0, nameOut);
                            methodObj = decoderClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                    int.class);
                            DecoderRegistry.methodCache.put(87103898, methodObj);
                        }
                        // The helper is static, hence the null receiver, and returns a boxed
                        // Character that becomes the new right half.
                        newRight = (Character) ((Method) methodObj).invoke(null, args);
                    } catch (Throwable throwable) {
                        // Reflection wraps helper exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original one.
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    charVariables[1] = newRight;

                    // The second half-round mirrors the first: left is updated from the new right,
                    // with keyCharC and keyCharA in place of keyCharB and keyCharD.
                    char left = charVariables[0];
                    int combinedC = charVariables[1] + intVal
                            ^ (charVariables[1] << 4) + (char) (int) (keyCharC ^ 0x91cc56f5ae6b9a0bL);
                    int combinedD = charVariables[1] >>> 5;
                    char keyA = keyCharA;
                    char newLeft;
                    try {
                        Object[] args = new Object[]{(int) left, combinedC, combinedD, (int) keyA};
                        // Same cache id as the first half-round, so whichever half runs first
                        // resolves the method for both.
                        Object methodObj = DecoderRegistry.methodCache.get(87103898);
                        if (methodObj == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int classId = 1085 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class decoderClass = (Class) DecoderRegistry.loadClass(classId, classKey,
                                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 48);
                            Object[] nameOut = new Object[1];
                            decodeShortKey(1, (short) 0, (byte) 0, nameOut);
                            methodObj = decoderClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                    int.class);
                            DecoderRegistry.methodCache.put(87103898, methodObj);
                        }
                        newLeft = (Character) ((Method) methodObj).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    charVariables[0] = newLeft;
                    intVal -= 40503;
                    charVal++;
                }
                // The pair is written back only after all 16 rounds.
                result[parcelerHelper.position] = charVariables[0];
                result[parcelerHelper.position + 1] = charVariables[1];
                try {
                    // The state object is passed as both arguments; this call is the only place
                    // position changes, so the outer loop relies on it to move past the pair.
                    Object[] args = new Object[]{parcelerHelper, parcelerHelper};
                    Object methodObj = DecoderRegistry.methodCache.get(-371574924);
                    if (methodObj == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int classId = 1591 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char classKey = (char) (203 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class decoderClass = (Class) DecoderRegistry.loadClass(classId, classKey,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1);
                        Object[] nameOut = new Object[1];
                        decodeShortKey(0, (short) 0, (byte) 0, nameOut);
                        methodObj = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        DecoderRegistry.methodCache.put(-371574924, methodObj);
                    }
                    ((Method) methodObj).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // flag must not exceed the input length, or the String constructor throws and
            // sneakyThrow passes that on.
            outValues[0] = new String(result, 0, flag);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes text by indexing a key table, read backwards from one of the given inputs.
     */
    private static void decodeStringKeyed(int[] keyIntegers, char[] keyChars, byte[] encodedBytes, int offsetFlag,
            Object[] outValues) {
        try {
            // The cursor's rawValue serves as the loop index and size as the input length, both
            // shared with the helper that may advance it.
            DecoderCursor helperClass = new DecoderCursor();
            char[] table = keyedTable;
            if (table != null) {
                int length = table.length;
                char[] buffer = new char[length];
                // Every table char goes through the same reflected mapping before any lookup, so
                // the table is rebuilt on each call.
                for (int idx = 0; idx < length; idx++) {
                    char mapped;
                    try {
                        Object[] args = new Object[]{(int) table[idx]};
                        Object methodObj = DecoderRegistry.methodCache.get(-1773083432);
                        if (methodObj == null) {
                            int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1995;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            long packedPosition1 = ExpandableListView.getPackedPositionForGroup(0);
                            // Resolves the method on the loaded class and caches it under its own
                            // id, separate from decodeString's entries.
                            methodObj = ((Class) DecoderRegistry.loadClass(classId,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    28 - (packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            DecoderRegistry.methodCache.put(-1773083432, methodObj);
                        }
                        mapped = (Character) ((Method) methodObj).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    buffer[idx] = mapped;
                }
                table = buffer;
            }

            // result is derived once per call from keyedOffset and subtracted from every output
            // char.
            int keyOffset = keyedOffset;
            int result;
            try {
                Object[] args = new Object[]{keyOffset};
                Object methodObj = DecoderRegistry.methodCache.get(-1180936822);
                if (methodObj == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class decoderClass = (Class) DecoderRegistry.loadClass(
                            884 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            (char) TextUtils.indexOf("", ""), View.MeasureSpec.makeMeasureSpec(0, 0) + 42);
                    Object[] nameOut = new Object[1];
                    decodeIntKey(0, 0, (byte) 1, nameOut);
                    methodObj = decoderClass.getMethod((String) nameOut[0], int.class);
                    DecoderRegistry.methodCache.put(-1180936822, methodObj);
                }
                result = (Integer) ((Method) methodObj).invoke(null, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            char[] resultStr;
            // Three branches: int keys when both flags are false, char keys when only flagA is
            // false, encoded bytes otherwise.
            if (!flagA) {
                if (!flagB) {
                    helperClass.size = keyIntegers.length;
                    resultStr = new char[helperClass.size];
                    helperClass.rawValue = 0;
                    while (helperClass.rawValue < helperClass.size) {
                        // Reads keys from last to first, subtracts offsetFlag and looks up the
                        // table; this branch increments rawValue itself.
                        resultStr[helperClass.rawValue] = (char) (table[keyIntegers[helperClass.size - 1
                                - helperClass.rawValue] - offsetFlag] - result);
                        helperClass.rawValue++;
                    }
                    outValues[0] = new String(resultStr);
                    return;
                }
                // The char-key branch leaves the increment to the helper invoked after each char.
                helperClass.size = keyChars.length;
                resultStr = new char[helperClass.size];
                helperClass.rawValue = 0;
                while (helperClass.rawValue < helperClass.size) {
                    resultStr[helperClass.rawValue] = (char) (table[keyChars[helperClass.size - 1
                            - helperClass.rawValue] - offsetFlag] - result);
                    try {
                        Object[] args = new Object[]{helperClass, helperClass};
                        Object methodObj = DecoderRegistry.methodCache.get(1090187998);
                        if (methodObj == null) {
                            Class decoderClass = (Class) DecoderRegistry.loadClass(View.MeasureSpec.getSize(0) + 1582,
                                    (char) (13366 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1);
                            Object[] nameOut = new Object[1];
                            decodeIntKey(0, 0, (byte) 0, nameOut);
                            methodObj = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            DecoderRegistry.methodCache.put(1090187998, methodObj);
                        }
                        ((Method) methodObj).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                outValues[0] = new String(resultStr);
                return;
            }

            // Bytes are signed and offsetFlag is added to each before indexing: a byte of -5 with
            // offsetFlag 127 reads table[122], minus result.
            helperClass.size = encodedBytes.length;
            resultStr = new char[helperClass.size];
            helperClass.rawValue = 0;
            while (helperClass.rawValue < helperClass.size) {
                resultStr[helperClass.rawValue] = (char) (table[encodedBytes[helperClass.size - 1
                        - helperClass.rawValue] + offsetFlag] - result);
                try {
                    // Shares cache id 1090187998 with the char-key branch; only this call advances
                    // rawValue, so the loop ends only when the helper increments it.
                    Object[] args = new Object[]{helperClass, helperClass};
                    Object methodObj = DecoderRegistry.methodCache.get(1090187998);
                    if (methodObj == null) {
                        Class decoderClass = (Class) DecoderRegistry.loadClass(
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1582,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 13367),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1);
                        Object[] nameOut = new Object[1];
                        decodeIntKey(0, 0, (byte) 0, nameOut);
                        methodObj = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        DecoderRegistry.methodCache.put(1090187998, methodObj);
                    }
                    ((Method) methodObj).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            outValues[0] = new String(resultStr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short name from the bytes of {@code emptyBytes}.
     */
    private static void decodeShortKey(int encodedLen, short keyA, byte keyB, Object[] outValues) {
        // The first output byte starts at encodedLen × 55 + 67; each later byte subtracts the
        // encoded byte at an index that starts at 3 - 2 × keyA and is incremented before each
        // read.
        int value = encodedLen * 55 + 67;
        int index = 3 - keyA * 2;
        // Output length is 4 × keyB + 1; every call here passes keyB 0, so one byte is written and
        // the loop returns before reading encodedBytes.
        int length = keyB * 4 + 1;
        byte[] encodedBytes = emptyBytes;
        byte[] result = new byte[length];
        int maxIndex = length - 1;
        int i = 0;
        // A null source would replace the starting value; emptyBytes is non-null, so this branch
        // does not run.
        if (encodedBytes == null) {
            value = index + -maxIndex;
        }
        while (true) {
            result[i] = (byte) value;
            index++;
            int next = i + 1;
            if (i == maxIndex) {
                // This String constructor sets every char's high byte to 0, mapping each byte to
                // the char with the same unsigned value.
                outValues[0] = new String(result, 0);
                return;
            }
            byte encByte = encodedBytes[index];
            i = next;
            value += -encByte;
        }
    }

    /**
     * Builds a short name from the bytes of {@code keyedNameBytes}.
     */
    private static void decodeIntKey(int encodedLen, int keyA, byte keyB, Object[] outValues) {
        // Mirrors decodeShortKey with the argument roles shifted: keyB lowers the starting value
        // from 114 and encodedLen sets the length; every call passes encodedLen 0, so one byte
        // results.
        int value = 114 - keyB;
        int index = 3 - keyA * 2;
        byte[] encodedBytes = keyedNameBytes;
        int length = encodedLen * 4 + 1;
        byte[] result = new byte[length];
        int maxIndex = length - 1;
        int pos = 0;
        if (encodedBytes == null) {
            value = index + -value;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            if (pos == maxIndex) {
                outValues[0] = new String(result, 0);
                return;
            }
            // Not reached for a one-byte result, since the loop returns at pos == maxIndex first.
            byte encByte = encodedBytes[index];
            pos++;
            value += -encByte;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call, so the cast goes unchecked and the
        // original throwable propagates as is; the RuntimeException return type lets callers write
        // throw to end their catch block.
        throw (T) thrown;
    }

}
