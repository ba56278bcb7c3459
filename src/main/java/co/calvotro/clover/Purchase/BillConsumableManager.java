/*
 * Wraps a Google Play Billing client for one-time consumable products: it builds and connects the
 * client, queries product details, owned purchases and purchase history, launches the purchase
 * screen and consumes purchases. Results from the billing library reach listener callbacks, which
 * hand them to runOnMainThread; that either runs them at once on the main thread or posts them to
 * mainHandler, and from there they go to the BankManager.BillingCallback registered through the
 * setters. The static accessor methods near the end let the nested listener classes read and write
 * this manager's private fields. Product-type strings, report keys and reflective method names are
 * rebuilt at run time by decode, decodeChars, decodeBlocks and the decodeName routines.
 * connectIfNeeded must have built a client before any query, launch or consume call, because those
 * methods use billingClient directly.
 */
package co.calvotro.clover.Purchase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Utilities.CloverApp;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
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

import unnamed.BlockCipherState;
import unnamed.CharDecodeState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * Per-instance state is the billing client, the two handlers, three callbacks and a few status
 * fields, while counters, keys and encoded tables are static and shared by every instance; the
 * nested Runnable classes declare their own separate static tables and counters with the same
 * names.
 */
public class BillConsumableManager {
    /**
     * Static counter paired with flagCounterBackup: most methods add a constant to one of the two
     * and store the result modulo 128 in the other, so with non-negative starting values both stay
     * between 0 and 127. Because they are static, calls on any instance advance the same pair.
     */
    static int flagCounter = 0;
    /**
     * Partner of flagCounter, written by the methods that read flagCounter and read by the methods
     * that write it.
     */
    static int flagCounterBackup = 1;
    /**
     * Created by startConnection and set back to null by disconnect. queryProductDetails,
     * launchBillingFlow, queryPurchases, queryPurchaseHistory and consumePurchase dereference it
     * directly, so connectIfNeeded must have created it first or those calls throw
     * NullPointerException.
     */
    private BillingClient billingClient;
    /**
     * Bound to the main looper at construction, so postToMainThread can move billing results onto
     * the main thread from any calling thread.
     */
    private Handler mainHandler;
    /**
     * Bound to the looper of the thread that constructs the manager; resetState removes everything
     * queued on it and getBackgroundHandler hands it to the listener classes.
     */
    private Handler backgroundHandler;

    /**
     * Set to true by queryProductDetails; cleared through setPending when an acknowledged purchase
     * succeeds, and rewritten by handleResult. isPending reports it.
     */
    private boolean pending = false;
    /**
     * General listener stored by setCallback, dropped by resetState and readable only through
     * getCallback.
     */
    private BaseCallback callback;
    /**
     * Listener for product detail results; this file only stores it, clears it in resetState and
     * exposes it through getDetailsCallback.
     */
    private BankManager.BillingCallback<ProductDetails> detailsCallback;
    /**
     * Target for purchase outcomes from the purchase listener and, through consumePurchase, from
     * the consume listener. After resetState sets it to null those paths skip the callback.
     */
    BankManager.BillingCallback<Purchase> purchaseCallback;
    /**
     * Written and read only through setLastResponseCode and getLastResponseCode; starts at 0.
     */
    private int lastResponseCode = 0;

    /**
     * Created with room for three entries; launchBillingFlow does nothing while it is empty, and
     * getProductDetailsList hands the same list object to other classes, so changes made there are
     * seen here.
     */
    List<ProductDetails> productDetailsList;

    /**
     * Delta table read by the top-level decodeName; each entry adjusts the running byte value of a
     * reflective method name.
     */
    public static final byte[] encodedBytes = new byte[]{};
    public static final int seedB = 163;
    /**
     * counterA and counterB are advanced inside decode in the same modulo-128 way as flagCounter.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Byte table that decode reads backward to rebuild characters; when it is null, decode reads
     * encodedShorts instead.
     */
    private static byte[] encodedSecret = new byte[]{};
    /**
     * keyA, keyB and keyC are passed to reflected helpers in decode and, after an XOR with a fixed
     * 64-bit mask, shift the length and starting index computed there.
     */
    private static int keyA = 1834035342;
    private static int keyB = -117522766;
    private static int keyC = 2086463728;
    /**
     * Short-valued alternative to encodedSecret, consulted by decode only when encodedSecret is
     * null.
     */
    private static short[] encodedShorts;
    private final int pollLimit = 10;
    /**
     * Written and read only through setCancelState and getCancelState.
     */
    private int cancelState = 0;
    /**
     * Exposed through getRetryCount and setRetryCount, which read and write it with no other
     * effect.
     */
    private int retryCount = 0;
    private final int retryLimit = 5;

    /**
     * Must run on a thread that has a Looper, because the no-argument Handler constructor binds to
     * the calling thread's looper and throws if there is none. The billing client is not built
     * here; connectIfNeeded builds it on first use.
     */
    public BillConsumableManager() {
        productDetailsList = new ArrayList<ProductDetails>(3);
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundHandler = new Handler();
    }

    /**
     * Stores the listener and returns this, so the three setters can be chained before connecting.
     */
    public BillConsumableManager setCallback(BaseCallback callback) {
        int counter = flagCounterBackup + 91;
        flagCounter = counter % 128;
        boolean conditionResult = counter % 2 != 0;
        this.callback = callback;
        if (conditionResult) {
            Object[] missing = null;
            int length = missing.length;
        }
        return this;
    }

    /**
     * Stores the listener for product detail results; other classes read it back through
     * getDetailsCallback.
     */
    public BillConsumableManager setDetailsCallback(BankManager.BillingCallback<ProductDetails> callback) {
        int counter = flagCounter + 89;
        flagCounterBackup = counter % 128;
        boolean conditionResult = counter % 2 == 0;
        this.detailsCallback = callback;
        if (conditionResult) {
            int out = 60 / 0;
        }
        int next = flagCounter + 19;
        flagCounterBackup = next % 128;
        return this;
    }

    /**
     * Stores the listener that receives onSuccess or onError for purchases. If it is null when a
     * purchase result arrives, the purchase listener reports nothing for that result.
     */
    public BillConsumableManager setPurchaseCallback(BankManager.BillingCallback<Purchase> callback) {
        int counter = flagCounterBackup + 55;
        flagCounter = counter % 128;
        if (counter % 2 == 0) {
            this.purchaseCallback = callback;
        } else {
            this.purchaseCallback = callback;
            int out = 54 / 0;
        }
        int next = flagCounterBackup + 45;
        flagCounter = next % 128;
        return this;
    }

    /**
     * Returns true only when a client already exists and reports isReady. In every other case it
     * makes sure a client exists, building one with startConnection when none does, asks that
     * client to connect with a BillConsumableManager$1 listener and returns false; the connection
     * outcome goes to that listener, not to this return value, so a caller has to check again
     * later.
     */
    public boolean connectIfNeeded() {
        int counter = flagCounterBackup + 61;
        flagCounter = counter % 128;
        boolean hasClient;
        if (counter % 2 == 0) {
            if (billingClient != null) {
                hasClient = true;
            } else {
                startConnection();
                hasClient = false;
            }
        } else {
            BillingClient client = billingClient;
            Object[] missing = null;
            int length = missing.length;
            if (client != null) {
                hasClient = true;
            } else {
                startConnection();
                hasClient = false;
            }
        }
        // A client built just now leaves hasClient false, so the code goes straight to starting
        // its connection; an existing client that is not ready is reconnected the same way.
        if (hasClient && billingClient.isReady()) {
            int next = flagCounter + 1;
            flagCounterBackup = next % 128;
            return true;
        }
        // If startConnection failed to build a client, disconnect has already set billingClient to
        // null, so this call throws; the catch prints the throwable and calls disconnect again,
        // which drops the callbacks and leaves the manager with no client.
        try {
            billingClient.startConnection(new BillConsumableManager$1(this));
        } catch (Throwable e) {
            e.printStackTrace();
            disconnect();
        }
        int next = flagCounter + 97;
        flagCounterBackup = next % 128;
        return false;
    }

    /**
     * Builds the client against the application instance from CloverApp, with pending one-time
     * purchases enabled and a purchase listener attached, but does not connect it; connectIfNeeded
     * makes the connection call afterwards. If build throws, the manager is disconnected and
     * billingClient stays null.
     */
    private void startConnection() {
        BillingClient.Builder builder = BillingClient.newBuilder(CloverApp.getInstance());
        PendingPurchasesParams.Builder pendingPurchasesBuilder = PendingPurchasesParams.newBuilder();
        // The billing library refuses to build a client unless pending purchases are enabled, and
        // enableOneTimeProducts lets pending one-time purchases reach the listener below.
        pendingPurchasesBuilder.enableOneTimeProducts();
        PendingPurchasesParams pendingPurchasesParams = pendingPurchasesBuilder.build();
        int counter = flagCounterBackup + 97;
        flagCounter = counter % 128;
        builder.enablePendingPurchases(pendingPurchasesParams);
        // Every purchase update is wrapped in a Runnable and passed to runOnMainThread, so the
        // decision logic and the callbacks run on the main thread.
        builder.setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                runOnMainThread(BillConsumableManager.this, new Runnable() {
                    // These tables and counters are statics of this Runnable class and are
                    // separate from the outer manager's fields of the same names.
                    public static final byte[] encodedBytes = {};
                    public static final int seedB = 212;
                    private static int counterA = 0;
                    private static int counterB = 1;
                    private static int localCounter = 0;
                    private static int localCounterBackup = 1;
                    // XORed with a fixed constant and then with each value returned by the
                    // reflected helper in decodeChars.
                    private static long charKey = 1551393232526733290L;

                    @Override
                    public void run() {
                        // Outcomes, checked in order: a null or empty list goes to the generic
                        // error at the end; a non-zero response code reports an error for the
                        // first purchase; with code 0 the first purchase's state selects success,
                        // consumption or one of two fixed errors. Purchases after the first in the
                        // list are never examined.
                        int counter = localCounter + 1;
                        localCounterBackup = counter % 128;
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        // A null or blank debug message is replaced, so the error report and
                        // onError below never receive null.
                        if (debugMessage == null || debugMessage.trim().isEmpty()) {
                            debugMessage = "";
                        }
                        BillConsumableManager manager = BillConsumableManager.this;
                        if (purchases != null) {
                            int next = localCounterBackup + 97;
                            localCounter = next % 128;
                            boolean empty;
                            if (next % 2 != 0) {
                                empty = purchases.isEmpty();
                                int out = 2 / 0;
                            } else {
                                empty = purchases.isEmpty();
                            }
                            if (!empty) {
                                // Only this first purchase is reported, so the callback gets one
                                // result per update even when the library delivers several
                                // purchases.
                                Purchase purchase = purchases.get(0);
                                // Failure path: handleResult updates pending, dispatchErrorReport
                                // sends a report unless isResponseOk accepts the code, and the
                                // callback gets onError with a decoded prefix followed by the
                                // numeric code, for example the prefix then 7 for code 7.
                                if (responseCode != 0) {
                                    Object[] decoded = new Object[1];
                                    // The second argument becomes the DecodeState key; each call
                                    // site uses a different constant adjusted by a platform call.
                                    decodeChars(new char[]{}, Drawable.resolveOpacity(0, 0) + 37463, decoded);
                                    handleResult(manager, billingResult, ((String) decoded[0]).intern());
                                    dispatchErrorReport(manager, responseCode, debugMessage);
                                    if (getPurchaseCallback(manager) != null) {
                                        BankManager.BillingCallback billingCallback = getPurchaseCallback(manager);
                                        Object[] prefix = new Object[1];
                                        decodeChars(new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 50262, prefix);
                                        String message = ((String) prefix[0]).intern();
                                        billingCallback.onError(purchase, responseCode,
                                                new StringBuilder(message).append(String.valueOf(responseCode)).toString());
                                        return;
                                    }
                                } else {
                                    // PENDING maps to 2; every other purchase state maps to 0 or
                                    // 1, and the branches below act on that value.
                                    int purchaseState;
                                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                                        int stateCounter = localCounterBackup + 21;
                                        localCounter = stateCounter % 128;
                                        purchaseState = stateCounter % 2 != 0 ? 0 : 1;
                                    } else {
                                        purchaseState = 2;
                                    }
                                    // With value 1 an acknowledged purchase counts as finished, so
                                    // pending is cleared and onSuccess is called; an
                                    // unacknowledged one is handed to consumePurchase.
                                    if (purchaseState == 1) {
                                        if (purchase.isAcknowledged()) {
                                            if (getPurchaseCallback(manager) != null) {
                                                int successCounter = localCounter + 21;
                                                localCounterBackup = successCounter % 128;
                                                // pending is cleared before onSuccess, so a callback
                                                // that checks isPending already sees false.
                                                setPending(manager, false);
                                                getPurchaseCallback(manager).onSuccess(purchase);
                                                return;
                                            }
                                        } else if (getPurchaseCallback(manager) != null) {
                                            // consumePurchase reports this purchase to the same
                                            // callback once the consume request completes; pending
                                            // is not changed on this path here.
                                            manager.consumePurchase(purchase, getPurchaseCallback(manager));
                                            return;
                                        }
                                    } else if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                                        Object[] decoded = new Object[1];
                                        decodeChars(new char[]{}, TextUtils.indexOf("", "", 0) + 18251, decoded);
                                        handleResult(manager, billingResult, ((String) decoded[0]).intern());
                                        if (getPurchaseCallback(manager) != null) {
                                            int errorCounter = localCounter + 93;
                                            localCounterBackup = errorCounter % 128;
                                            BankManager.BillingCallback billingCallback = getPurchaseCallback(manager);
                                            CloverApp.getInstance();
                                            billingCallback.onError(purchase, 10002,
                                                    "Your transaction is not successful. Please check your payment method and try again");
                                        }
                                    } else {
                                        // A PENDING purchase is not consumed; the callback gets
                                        // code 10001 and a message asking the user to wait until
                                        // the transaction completes.
                                        Object[] decoded = new Object[1];
                                        decodeChars(new char[]{}, TextUtils.lastIndexOf("", '0', 0) + 33404, decoded);
                                        handleResult(manager, billingResult, ((String) decoded[0]).intern());
                                        if (getPurchaseCallback(manager) != null) {
                                            BankManager.BillingCallback billingCallback = getPurchaseCallback(manager);
                                            CloverApp.getInstance();
                                            billingCallback.onError(purchase, 10001,
                                                    "Your transaction is currently in progress. Please try again after your transaction is complete");
                                            return;
                                        }
                                    }
                                }
                                // Reached after the 10002 error, or when no purchase callback was
                                // registered on the other branches; the run ends without reaching
                                // the generic error below.
                                int last = localCounter + 59;
                                localCounterBackup = last % 128;
                                return;
                            }
                        }
                        // Generic error for a null or empty purchase list, which includes a
                        // response code of 0 with no purchases: the callback receives a null
                        // purchase together with the library's code and debug message.
                        Object[] decoded = new Object[1];
                        decodeChars(new char[]{}, View.resolveSize(0, 0) + 61001, decoded);
                        handleResult(manager, billingResult, ((String) decoded[0]).intern());
                        if (getPurchaseCallback(manager) != null) {
                            getPurchaseCallback(manager).onError(null, responseCode, debugMessage);
                        }
                    }

                    // Decodes an obfuscated char array into output[0]
                    private static void decodeChars(char[] chars, int key, Object[] output) {
                        // Each input char is passed with the state to a reflected helper that
                        // returns a long; the long is XORed with the masked charKey and stored,
                        // and a second reflected helper then advances the state. A second pass
                        // narrows every stored long to a char, and the finished string goes into
                        // output[0].
                        DecodeState state = new DecodeState();
                        state.key = key;
                        int length = chars.length;
                        long[] values = new long[length];
                        state.index = 0;
                        // The loop depends on the second helper advancing state.index, since
                        // nothing else in the loop body changes it.
                        while (state.index < chars.length) {
                            int index = state.index;
                            char current = chars[state.index];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) current;
                                // Reflected methods are looked up once and cached in
                                // ReflectionCache.methods under a fixed integer key, so the lookup
                                // code below runs only on a cache miss.
                                Object method = ReflectionCache.methods.get(-1988969826);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    // Each findClass argument is a constant shifted by the sign,
                                    // -1, 0 or 1, of a platform value, so the same class is found
                                    // as long as those signs stay the same.
                                    Class holder = (Class) ReflectionCache.findClass(1305
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) (20250 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 40);
                                    byte first = (byte) encodedBytes[3];
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    // The name comes from decodeName, and getMethod needs the
                                    // exact parameter types, here one int and two Objects.
                                    method = holder.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1988969826, method);
                                }
                                // invoke with a null receiver requires the helper to be static;
                                // the result is unboxed from Long, which throws if the helper
                                // returns null.
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps the helper's own exception in
                                // InvocationTargetException, so the cause is unwrapped and thrown
                                // unchecked through rethrow; throwables without a cause, such as
                                // lookup failures, are thrown as they are.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            // The helper's value is XORed with the masked charKey, so both the
                            // helper and this key decide each output char.
                            values[index] = value ^ (charKey ^ 0xa461ac454a659b94L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(2057350650);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class holder = (Class) ReflectionCache.findClass((complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1) + 1346,
                                            (char) (52502 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 43);
                                    byte first = (byte) (encodedBytes[3] - 1);
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    // Same advancing helper as in the second pass below; both
                                    // sites share the cache key 2057350650, so whichever runs
                                    // first performs the lookup.
                                    method = holder.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(2057350650, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        // Second pass: state.index restarts at 0, each stored long is narrowed to
                        // a char, and the advancing helper steps the index again.
                        char[] result = new char[length];
                        state.index = 0;
                        int counter = counterB + 93;
                        counterA = counter % 128;
                        while (state.index < chars.length) {
                            // The cast keeps only the low 16 bits of the long, so higher bits
                            // produced by the XOR do not affect the char.
                            result[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(2057350650);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.findClass((android.os.Process.myPid() >> 22)
                                            + 1346, (char) (TextUtils.getTrimmedLength("") + 52502),
                                            43 - TextUtils.indexOf("", ""));
                                    byte first = (byte) (encodedBytes[3] - 1);
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = holder.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(2057350650, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            counter = counterA + 69;
                            counterB = counter % 128;
                        }
                        String decoded = new String(result);
                        int last = counterB + 113;
                        counterA = last % 128;
                        if (last % 2 != 0) {
                            int out = 80 / 0;
                        }
                        // The caller reads the result from output[0] and interns it.
                        output[0] = decoded;
                    }

                    // Builds a reflective method name from encodedBytes into output[0]
                    private static void decodeName(short offset, byte start, int length, Object[] output) {
                        // Produces length*4+1 bytes: the first is 111 - offset*3 and each later
                        // byte adds the next entry of encodedBytes, read forward from position 4 -
                        // start*2. For length 2 that means nine bytes and eight table reads.
                        byte[] table = encodedBytes;
                        int value = 111 - offset * 3;
                        int position = 4 - start * 2;
                        int size = length * 4 + 1;
                        byte[] bytes = new byte[size];
                        int index = 0;
                        // Only a null table shifts the starting value by position and moves
                        // position forward one step.
                        if (table == null) {
                            value += position++;
                        }
                        while (true) {
                            int next = index + 1;
                            // The byte cast wraps the running value into -128..127, and new
                            // String(bytes, 0) then maps each byte to the char with the same low 8
                            // bits and a zero high byte.
                            bytes[index] = (byte) value;
                            if (next == size) {
                                output[0] = new String(bytes, 0);
                                return;
                            }
                            byte delta = table[position];
                            position++;
                            value = delta + value;
                            index = next;
                        }
                    }
                });
            }
        });
        try {
            // If build throws, disconnect clears the callbacks and the client and the method
            // returns with billingClient null, so the connect call in connectIfNeeded then fails
            // inside its own try block.
            billingClient = builder.build();
        } catch (Throwable e) {
            e.printStackTrace();
            disconnect();
            return;
        }
        int next = flagCounter + 75;
        flagCounterBackup = next % 128;
        if (next % 2 != 0) {
            return;
        }
        Object[] missing = null;
        int length = missing.length;
    }

    /**
     * Requests details for one product, using the argument as its product id and a decoded string
     * as its product type; the answer goes to a BillConsumableManager$3 listener. pending becomes
     * true before the request is sent and stays true until something else changes it.
     */
    public void queryProductDetails(String productType) {
        pending = true;
        // One product per request; details for several products need one call each.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
        productBuilder.setProductId(productType);
        // The five decode arguments are constants adjusted by platform values shifted right by 16
        // or 22 bits, or by the sign of a platform value.
        short fragmentId = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int poolIndex = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1783654908;
        int opcode = -286113792 - android.os.Process.getGidForName("");
        byte packetIndex = (byte) (android.os.Process.myPid() >> 22);
        int seed = -23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decode(fragmentId, poolIndex, opcode, packetIndex, seed, decoded);
        // intern returns the canonical String instance for the decoded text, so equal decoded
        // strings share one object.
        productBuilder.setProductType(((String) decoded[0]).intern());
        productList.add(productBuilder.build());
        QueryProductDetailsParams.Builder productDetailsParamsBuilder =
                QueryProductDetailsParams.newBuilder().setProductList(productList);
        QueryProductDetailsParams queryProductDetailsParams = productDetailsParamsBuilder.build();
        // Throws NullPointerException if connectIfNeeded has not built a client yet.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new BillConsumableManager$3(this));
        int counter = flagCounterBackup + 17;
        flagCounter = counter % 128;
    }

    /**
     * Opens the purchase screen for one product. Nothing happens when productDetailsList is null
     * or empty, activity is null, or the activity is finishing. A null product, or one without a
     * one-time offer, finishes the activity instead. Only the productDetails argument is bought;
     * the list acts only as a check that details have been loaded.
     */
    public void launchBillingFlow(Activity activity, ProductDetails productDetails) {
        List<ProductDetails> list = productDetailsList;
        if (list != null && !list.isEmpty() && activity != null) {
            int counter = flagCounterBackup + 77;
            flagCounter = counter % 128;
            if (!activity.isFinishing()) {
                if (productDetails != null) {
                    // A product without a one-time offer cannot go through this flow, so the
                    // activity is closed rather than left waiting for a result.
                    if (productDetails.getOneTimePurchaseOfferDetails() == null) {
                        activity.finish();
                        return;
                    }
                    BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                            BillingFlowParams.ProductDetailsParams.newBuilder();
                    productDetailsParamsBuilder.setProductDetails(productDetails);
                    if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                        int next = flagCounter + 59;
                        flagCounterBackup = next % 128;
                        if (next % 2 == 0) {
                            productDetails.getOneTimePurchaseOfferDetails();
                            productDetailsParamsBuilder.setProductDetails(productDetails);
                            Object missing = null;
                            missing.hashCode();
                        } else {
                            productDetails.getOneTimePurchaseOfferDetails();
                            productDetailsParamsBuilder.setProductDetails(productDetails);
                        }
                    }
                    Objects.requireNonNull(productDetails,
                            "ProductDetails is required for constructing ProductDetailsParams.");
                    Objects.requireNonNull(productDetails.getOneTimePurchaseOfferDetails(),
                            "offerToken is required for constructing ProductDetailsParams.");
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            productDetailsParamsBuilder.build();
                    // The flow takes a list of products; here it holds exactly one entry and is
                    // copied into a fresh ArrayList for the builder.
                    List productDetailsParamsList = new ArrayList<>();
                    productDetailsParamsList.add(productDetailsParams);
                    BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                    billingFlowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                    BillingFlowParams flowParams = billingFlowParamsBuilder.build();
                    // The purchase outcome does not come from this return value; it arrives at the
                    // PurchasesUpdatedListener set in startConnection, which reports through
                    // purchaseCallback.
                    int responseCode = billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
                    int last = flagCounterBackup + 13;
                    flagCounter = last % 128;
                } else {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Queries owned purchases of the decoded product type and hands the asynchronous result,
     * together with the caller's callback, to a BillConsumableManager$4 listener.
     */
    public void queryPurchases(BankManager.BillingCallback<List<Purchase>> callback) {
        int counter = flagCounter + 109;
        flagCounterBackup = counter % 128;
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        // Same pattern of platform-derived decode arguments as in queryProductDetails.
        short fragmentId = (short) View.MeasureSpec.getMode(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int poolIndex = 1783654909 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int opcode = -286113791 - TextUtils.indexOf("", "", 0);
        byte packetIndex = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int seed = -23 - KeyEvent.keyCodeFromString("");
        Object[] decoded = new Object[1];
        decode(fragmentId, poolIndex, opcode, packetIndex, seed, decoded);
        builder.setProductType(((String) decoded[0]).intern());
        if (decoded[0] == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        QueryPurchasesParams params = builder.build();
        int next = flagCounterBackup + 3;
        flagCounter = next % 128;
        // Requires a client; throws NullPointerException when connectIfNeeded has not built one.
        billingClient.queryPurchasesAsync(params, new BillConsumableManager$4(this, callback));
    }

    /**
     * Queries purchase history for the decoded product type. The inline listener moves the answer
     * to the main thread and reports: a non-zero response code updates pending and calls onError
     * with the list and an empty message; a zero code with a null or empty list calls
     * onSuccess(null); otherwise onSuccess receives the list. Callers must handle a null success
     * value.
     */
    public void queryPurchaseHistory(BankManager.BillingCallback<List<PurchaseHistoryRecord>> callback) {
        int counter = flagCounter + 99;
        flagCounterBackup = counter % 128;
        QueryPurchaseHistoryParams.Builder builder = QueryPurchaseHistoryParams.newBuilder();
        short fragmentId = (short) View.getDefaultSize(0, 0);
        int poolIndex = 1783654908 - (android.os.Process.myPid() >> 22);
        float minVolume = AudioTrack.getMinVolume();
        int opcode = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 286113791;
        byte packetIndex = (byte) TextUtils.getTrimmedLength("");
        int seed = TextUtils.getCapsMode("", 0, 0) - 23;
        Object[] decoded = new Object[1];
        decode(fragmentId, poolIndex, opcode, packetIndex, seed, decoded);
        builder.setProductType(((String) decoded[0]).intern());
        if (decoded[0] == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        QueryPurchaseHistoryParams params = builder.build();
        int next = flagCounterBackup + 117;
        flagCounter = next % 128;
        // The answer is wrapped in a Runnable and passed to runOnMainThread, so the caller's
        // callback runs on the main thread.
        billingClient.queryPurchaseHistoryAsync(params, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                runOnMainThread(BillConsumableManager.this, new Runnable() {
                    public static final byte[] encodedBytes = {};
                    public static final int seedB = 24;
                    private static int counterA = 0;
                    private static int counterB = 1;
                    private static int localCounter = 0;
                    private static int localCounterBackup = 1;
                    private static int[] cipherKeys = new int[]{};

                    @Override
                    public void run() {
                        int counter = localCounter + 85;
                        localCounterBackup = counter % 128;
                        int responseCode = billingResult.getResponseCode();
                        // Any non-zero code counts as failure here, unlike isResponseOk, which
                        // also accepts 1 and -1.
                        if (responseCode != 0) {
                            int next = localCounter + 69;
                            localCounterBackup = next % 128;
                            Object message;
                            if (next % 2 != 0) {
                                Object[] decoded = new Object[1];
                                // The text handed to handleResult comes from decodeBlocks.
                                decodeBlocks(new int[]{}, 25 - Drawable.resolveOpacity(0, 0), decoded);
                                message = decoded[0];
                            } else {
                                Object[] decoded = new Object[1];
                                decodeBlocks(new int[]{}, 127 % Drawable.resolveOpacity(1, 0), decoded);
                                message = decoded[0];
                            }
                            handleResult(BillConsumableManager.this, billingResult, ((String) message).intern());
                            // The history list is passed along with the error as the library gave
                            // it, so it may be null.
                            callback.onError(purchaseHistoryRecordList, responseCode, "");
                            int last = localCounterBackup + 87;
                            localCounter = last % 128;
                            if (last % 2 != 0) {
                                int out = 18 / 0;
                            }
                            return;
                        }
                        // An OK answer with no records is reported as success with null rather
                        // than with an empty list.
                        if (purchaseHistoryRecordList == null || purchaseHistoryRecordList.isEmpty()) {
                            callback.onSuccess(null);
                            return;
                        }
                        callback.onSuccess(purchaseHistoryRecordList);
                    }

                    // Decodes obfuscated int blocks into output[0] using the round keys
                    private static void decodeBlocks(int[] blocks, int length, Object[] output) {
                        // Runs a 16-round Feistel scheme: every two ints of blocks form a 64-bit
                        // block split into left and right halves, the halves are mixed with
                        // roundKeys and a round function, and the result is written as four 16-bit
                        // chars. The output buffer holds two chars per input int and is cut to the
                        // length argument when the String is made.
                        BlockCipherState state = new BlockCipherState();
                        char[] halves = new char[4];
                        char[] result = new char[blocks.length * 2];
                        int[] keys = cipherKeys;
                        // cipherKeys is unpacked element by element through a reflected int-to-int
                        // helper; this copy in keys is used only for its length, which sizes
                        // roundKeys below.
                        if (keys != null) {
                            int keyCount = keys.length;
                            int[] unpacked = new int[keyCount];
                            int position = 0;
                            while (position < keyCount) {
                                int counter = counterB + 21;
                                counterA = counter % 128;
                                if (counter % 2 != 0) {
                                    int key = keys[position];
                                    int value;
                                    try {
                                        Object[] args = {key};
                                        Object method = ReflectionCache.methods.get(343352785);
                                        if (method == null) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            method = ((Class) ReflectionCache.findClass((scrollFriction > 0.0F ? 1
                                                    : scrollFriction == 0.0F ? 0 : -1) + 1633,
                                                    (char) (View.MeasureSpec.getSize(0) + 60460),
                                                    64 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                                            ReflectionCache.methods.put(343352785, method);
                                        }
                                        // The helper's result is unboxed from Integer, and the
                                        // same cached method serves all three unpacking loops in
                                        // this routine.
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw rethrow(cause);
                                        }
                                        throw rethrow(e);
                                    }
                                    unpacked[position] = value;
                                    position += 0;
                                    continue;
                                }
                                int key = keys[position];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.findClass(View.resolveSize(0, 0) + 1634,
                                                (char) (View.getDefaultSize(0, 0) + 60460),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 64))
                                                .getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                unpacked[position] = value;
                                position++;
                            }
                            int counter = counterB + 105;
                            counterA = counter % 128;
                            keys = unpacked;
                        }
                        // roundKeys receives keyCount values from a second unpacking of
                        // cipherKeys; the round loop reads indexes 0 through 17, so fewer than 18
                        // keys throw ArrayIndexOutOfBoundsException.
                        int keyCount = keys.length;
                        int[] roundKeys = new int[keyCount];
                        int[] source = cipherKeys;
                        if (source != null) {
                            int counter = counterA + 59;
                            counterB = counter % 128;
                            int sourceLength = source.length;
                            int[] unpacked = new int[sourceLength];
                            for (int index = 0; index < sourceLength; index++) {
                                int key = source[index];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.findClass(1634
                                                - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                (char) (Color.rgb(0, 0, 0) + 16837676),
                                                ExpandableListView.getPackedPositionType(0L) + 64))
                                                .getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                unpacked[index] = value;
                            }
                            source = unpacked;
                        }
                        // Copies exactly keyCount values, so source must be at least as long as
                        // the unpacked keys array.
                        System.arraycopy(source, 0, roundKeys, 0, keyCount);
                        state.index = 0;
                        while (true) {
                            // Ends once state.index reaches blocks.length; nothing in this method
                            // advances state.index, so the reflected helper called after each
                            // block has to.
                            if (state.index >= blocks.length) {
                                output[0] = new String(result, 0, length);
                                return;
                            }
                            // Each int is split into its high and low 16 bits; the char cast keeps
                            // only 16 bits, so the sign extension of >> cannot leak into them.
                            halves[0] = (char) (blocks[state.index] >> 16);
                            halves[1] = (char) blocks[state.index];
                            halves[2] = (char) (blocks[state.index + 1] >> 16);
                            halves[3] = (char) blocks[state.index + 1];
                            // Recombining two 16-bit chars restores the original int, since chars
                            // are unsigned.
                            state.left = (halves[0] << 16) + halves[1];
                            state.right = (halves[2] << 16) + halves[3];
                            // prepareKeys is called on roundKeys before the rounds of every block
                            // and again after its output halves are formed.
                            BlockCipherState.prepareKeys(roundKeys);
                            int round = 0;
                            while (true) {
                                if (round >= 16) {
                                    // After 16 rounds the last swap is undone and the final two
                                    // keys are XORed in; >>> then extracts the high char without
                                    // sign bits.
                                    int swap = state.left;
                                    state.left = state.right;
                                    state.right = swap;
                                    state.right ^= roundKeys[16];
                                    state.left ^= roundKeys[17];
                                    halves[0] = (char) (state.left >>> 16);
                                    halves[1] = (char) state.left;
                                    halves[2] = (char) (state.right >>> 16);
                                    halves[3] = (char) state.right;
                                    BlockCipherState.prepareKeys(roundKeys);
                                    // The four output chars land at state.index*2 through
                                    // state.index*2+3, so consecutive blocks fill result in order
                                    // only if state.index advances by 2 per block.
                                    result[state.index * 2] = halves[0];
                                    result[state.index * 2 + 1] = halves[1];
                                    result[state.index * 2 + 2] = halves[2];
                                    result[state.index * 2 + 3] = halves[3];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(-1149249803);
                                        if (method == null) {
                                            Class holder = (Class) ReflectionCache.findClass(1346
                                                    - TextUtils.indexOf("", "", 0, 0),
                                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52502),
                                                    43 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            Object[] name = new Object[1];
                                            decodeName(first, second, (byte) (second + 1), name);
                                            method = holder.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(-1149249803, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw rethrow(cause);
                                        }
                                        throw rethrow(e);
                                    }
                                    break;
                                }
                                // One round: left is XORed with that round's key and passed
                                // through roundFunction, then a reflected helper combines the
                                // result with the state to give the new right half, while the old
                                // right becomes left.
                                state.left ^= roundKeys[round];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(172641193);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class holder = (Class) ReflectionCache.findClass(633
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                (char) (3787 - ExpandableListView.getPackedPositionChild(0L)),
                                                (ViewConfiguration.getEdgeSlop() >> 16) + 44);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = holder.getMethod((String) name[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionCache.methods.put(172641193, method);
                                    }
                                    // The helper receives the state three times and the
                                    // round-function value as its int argument, and returns the
                                    // new right half as a boxed Integer.
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                state.left = state.right;
                                state.right = value;
                                round++;
                            }
                        }
                    }

                    // Builds a reflective method name from encodedBytes into output[0]
                    private static void decodeName(short start, int length, byte offset, Object[] output) {
                        // Second name builder: it produces length*2+1 bytes, the first being
                        // offset*3 + 103 and each later byte subtracting the next encodedBytes
                        // entry, read forward from position 4 - start*2.
                        int position = 4 - start * 2;
                        byte[] table = encodedBytes;
                        int size = length * 2 + 1;
                        int value = offset * 3 + 103;
                        byte[] bytes = new byte[size];
                        int last = size - 1;
                        int index = 0;
                        if (table == null) {
                            position++;
                            // Only a null table changes the starting value, to last minus the
                            // computed value, and moves position forward one step.
                            value = last + -value;
                        }
                        while (true) {
                            bytes[index] = (byte) value;
                            if (index == last) {
                                output[0] = new String(bytes, 0);
                                return;
                            }
                            index++;
                            byte delta = table[position];
                            position++;
                            value += -delta;
                        }
                    }
                });
            }
        });
    }

    /**
     * Consumes the purchase by token so the product can be bought again; the asynchronous result
     * goes to a BillConsumableManager$6 listener along with the callback and the purchase. A null
     * token throws IllegalArgumentException before any request is sent.
     */
    public void consumePurchase(Purchase purchase, BankManager.BillingCallback<Purchase> callback) {
        int counter = flagCounter + 75;
        flagCounterBackup = counter % 128;
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        // The token is set on the builder before the null check; when the check throws, the
        // builder is simply discarded.
        builder.setPurchaseToken(purchase.getPurchaseToken());
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams params = builder.build();
        int next = flagCounterBackup + 37;
        flagCounter = next % 128;
        billingClient.consumeAsync(params, new BillConsumableManager$6(this, callback, purchase));
    }

    /**
     * Returns false when no client exists instead of throwing, so it can be called before
     * connectIfNeeded or after disconnect.
     */
    public boolean isReady() {
        int counter = flagCounter + 43;
        flagCounterBackup = counter % 128;
        BillingClient client = billingClient;
        if (client != null) {
            boolean response = client.isReady();
            int next = flagCounter + 47;
            flagCounterBackup = next % 128;
            if (next % 2 != 0) {
                return response;
            }
            Object[] missing = null;
            int length = missing.length;
            return response;
        }
        return false;
    }

    /**
     * Returns the pending flag described at its field.
     */
    public boolean isPending() {
        int counter = flagCounterBackup + 39;
        flagCounter = counter % 128;
        boolean result = pending;
        if (counter % 2 != 0) {
            Object missing = null;
            missing.hashCode();
        }
        return result;
    }

    /**
     * Updates pending for a billing result and returns early when isResponseOk accepts its code.
     */
    private void handleResult(BillingResult billingResult) {
        int counter = flagCounterBackup + 67;
        flagCounter = counter % 128;
        if (counter % 2 != 0) {
            pending = true;
            if (isResponseOk(billingResult.getResponseCode())) {
                return;
            }
        } else {
            pending = false;
            if (isResponseOk(billingResult.getResponseCode())) {
                return;
            }
        }
        String debugMessage = billingResult.getDebugMessage();
        int next = flagCounter + 33;
        flagCounterBackup = next % 128;
        if (next % 2 != 0) {
            return;
        }
        Object[] missing = null;
        int length = missing.length;
    }

    /**
     * Detaches the manager from its listeners: all three callbacks become null and every message
     * and runnable queued on backgroundHandler is removed, since a null token matches all of them.
     * Runnables already posted to mainHandler still run, but they read the purchase callback
     * through getPurchaseCallback and skip it once it is null.
     */
    private void resetState() {
        int counter = flagCounterBackup + 31;
        flagCounter = counter % 128;
        if (counter % 2 == 0) {
            callback = null;
            detailsCallback = null;
            purchaseCallback = null;
            Handler handler = backgroundHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } else {
            callback = null;
            detailsCallback = null;
            purchaseCallback = null;
            Handler handler = backgroundHandler;
            int out = 85 / 0;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        int next = flagCounter + 3;
        flagCounterBackup = next % 128;
    }

    /**
     * Drops the callbacks, ends the connection when a client exists and sets billingClient to
     * null, so the next connectIfNeeded builds a new client. With no client it only clears state.
     */
    public void disconnect() {
        int counter = flagCounter + 23;
        flagCounterBackup = counter % 128;
        BillingClient client;
        boolean hasClient;
        if (counter % 2 == 0) {
            resetState();
            client = billingClient;
            int out = 77 / 0;
            hasClient = client != null;
        } else {
            resetState();
            client = billingClient;
            hasClient = client != null;
        }
        if (hasClient) {
            int next = flagCounter + 125;
            flagCounterBackup = next % 128;
            // endConnection releases the library connection; the reference is dropped right after,
            // so no later call reuses this client.
            client.endConnection();
        }
        billingClient = null;
        int last = flagCounterBackup + 73;
        flagCounter = last % 128;
        if (last % 2 != 0) {
            int out = 97 / 0;
        }
    }

    /**
     * Sends a report for codes that isResponseOk rejects: a TreeMap with two decoded keys, one
     * mapped to the numeric code and one to a decoded prefix followed by the message, goes to
     * CloverAPI.sendEvent with a null second argument. Accepted codes return without sending
     * anything.
     */
    private void dispatchErrorReport(int responseCode, String message) {
        int counter = flagCounterBackup + 125;
        flagCounter = counter % 128;
        boolean isOk;
        if (counter % 2 == 0) {
            isOk = isResponseOk(responseCode);
        } else {
            isOk = isResponseOk(responseCode);
            int out = 99 / 0;
        }
        if (isOk) {
            int next = flagCounter + 31;
            flagCounterBackup = next % 128;
            if (next % 2 != 0) {
                return;
            }
            Object missing = null;
            missing.hashCode();
            return;
        }
        // TreeMap keeps its keys sorted, so the two entries reach sendEvent in key order whatever
        // the insertion order.
        AbstractMap<String, Object> data = new TreeMap<>();
        // Each decode call gets five arguments built from constants adjusted by platform values,
        // as in the query methods.
        short codeFragment = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int codePool = 1783654870 - Drawable.resolveOpacity(0, 0);
        int codeOpcode = -286113782 - KeyEvent.keyCodeFromString("");
        byte codePacket = (byte) (48 - AndroidCharacter.getMirror('0'));
        long uptimeMillis = SystemClock.uptimeMillis();
        int codeSeed = -22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] codeKey = new Object[1];
        decode(codeFragment, codePool, codeOpcode, codePacket, codeSeed, codeKey);
        data.put(((String) codeKey[0]).intern(), responseCode);
        short prefixFragment = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int prefixPool = 1783654883 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int prefixOpcode = -286113825 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte prefixPacket = (byte) (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
        int prefixSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 23;
        Object[] prefix = new Object[1];
        decode(prefixFragment, prefixPool, prefixOpcode, prefixPacket, prefixSeed, prefix);
        String prefixText = ((String) prefix[0]).intern();
        // The message follows the decoded prefix; the purchase listener, its caller in this file,
        // has already replaced a null debug message.
        StringBuilder builder = new StringBuilder(prefixText).append(message);
        short messageFragment = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int messagePool = 1783654892 - (android.os.Process.myPid() >> 22);
        int messageOpcode = Color.rgb(0, 0, 0) - 269336566;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte messagePacket = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int messageSeed = -23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] messageKey = new Object[1];
        decode(messageFragment, messagePool, messageOpcode, messagePacket, messageSeed, messageKey);
        data.put(((String) messageKey[0]).intern(), builder.toString());
        // A new CloverAPI is built for the application instance on every report.
        new CloverAPI(CloverApp.getInstance()).sendEvent(data, null);
    }

    /**
     * Runs the runnable synchronously when already on the main looper, otherwise posts it to
     * mainHandler. A caller on the main thread therefore sees callbacks fire before
     * runOnMainThread returns, while a caller on another thread gets them later, in queue order.
     */
    private void postToMainThread(Runnable runnable) {
        int counter = flagCounter + 111;
        flagCounterBackup = counter % 128;
        boolean onMainThread;
        if (counter % 2 == 0) {
            Looper looper = Looper.myLooper();
            Looper mainLooper = Looper.getMainLooper();
            int out = 44 / 0;
            onMainThread = looper == mainLooper;
        } else {
            // Looper.myLooper() returns null on a thread without a looper, which never equals the
            // main looper, so such calls are posted.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
        if (onMainThread) {
            int next = flagCounterBackup + 11;
            flagCounter = next % 128;
            runnable.run();
            return;
        }
        mainHandler.post(runnable);
        int next = flagCounter + 29;
        flagCounterBackup = next % 128;
        if (next % 2 != 0) {
            return;
        }
        Object missing = null;
        missing.hashCode();
    }

    // Decodes an obfuscated string into output[0]
    private static void decode(short fragmentId, int poolIndex, int opcode, byte packetIndex, int seed, Object[] output) {
        // Rebuilds a string from encodedSecret or encodedShorts. A reflected int,int helper
        // applied to seed and keyA gives the length, and the result -1 means the length is read
        // from a table entry chosen from poolIndex. With a positive length, a first char comes
        // from another reflected helper and each further char adds a masked table entry, shifted
        // by fragmentId and XORed with packetIndex, to the previous char. The text lands in
        // output[0].
        CharDecodeState state = new CharDecodeState();
        StringBuilder resultBuilder = new StringBuilder();
        int lengthKey = keyA;
        int lengthValue;
        try {
            Object[] args = new Object[2];
            args[1] = lengthKey;
            args[0] = seed;
            Object method = ReflectionCache.methods.get(449664032);
            if (method == null) {
                int classIndex = 1590 - ExpandableListView.getPackedPositionChild(0L);
                float complexToFloat = TypedValue.complexToFloat(0);
                Class holder = (Class) ReflectionCache.findClass(classIndex,
                        (char) (52666 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                        ExpandableListView.getPackedPositionGroup(0L) + 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = holder.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(449664032, method);
            }
            // The helper's result is unboxed from Integer; any value other than -1 is used as the
            // length directly.
            lengthValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // usePrimary also adds 1 to the starting index computed below.
        boolean usePrimary = lengthValue == -1;
        if (usePrimary) {
            // encodedSecret is unpacked byte by byte through a reflected int-to-byte helper into a
            // new array; that array decides only which branch supplies the length, while the
            // length byte itself is read from encodedSecret.
            byte[] secret = encodedSecret;
            if (secret != null) {
                int secretLength = secret.length;
                byte[] unpacked = new byte[secretLength];
                int index = 0;
                while (index < secretLength) {
                    int counter = counterB + 95;
                    counterA = counter % 128;
                    if (counter % 2 != 0) {
                        byte current = secret[index];
                        byte value;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methods.get(1863615137);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float maxVolume = AudioTrack.getMaxVolume();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.findClass(130
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        31 - (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1))).getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        unpacked[index] = value;
                        index <<= 1;
                        continue;
                    }
                    byte current = secret[index];
                    byte value;
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.methods.get(1863615137);
                        if (method == null) {
                            int classIndex = TextUtils.getOffsetBefore("", 0) + 129;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.findClass(classIndex,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    32 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(1863615137, method);
                        }
                        value = (Byte) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    unpacked[index] = value;
                    index++;
                }
                secret = unpacked;
            }
            if (secret != null) {
                byte[] table = encodedSecret;
                int tableKey = keyB;
                int tableIndex;
                try {
                    Object[] args = new Object[2];
                    args[1] = tableKey;
                    args[0] = poolIndex;
                    Object method = ReflectionCache.methods.get(449664032);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.findClass((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 1591, (char) (52665 - TextUtils.indexOf("", '0', 0, 0)),
                                TextUtils.indexOf("", "") + 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = holder.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(449664032, method);
                    }
                    // The same int,int helper as at the start, now applied to poolIndex and keyB,
                    // picks the table position that holds the length.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
                // The length is the table byte at that position, masked, plus a value derived from
                // keyA. The (int) cast keeps the low 32 bits of the 64-bit XOR and the (byte)
                // casts keep only the low 8, so the result lies in -128..127 and a negative value
                // skips the character loop.
                lengthValue = (byte) ((byte) (int) (table[tableIndex] ^ 0x789c80a26d512898L)
                        + (int) (keyA ^ 0x789c80a26d512898L));
            } else {
                // Without encodedSecret the length comes from encodedShorts at poolIndex offset by
                // the masked keyB, narrowed to 16 bits.
                lengthValue = (short) ((short) (int) (encodedShorts[poolIndex + (int) (keyB ^ 0x789c80a26d512898L)]
                        ^ 0x789c80a26d512898L) + (int) (keyA ^ 0x789c80a26d512898L));
            }
        }
        // When lengthValue is zero or negative, nothing is appended to resultBuilder.
        if (lengthValue > 0) {
            // Starting index: poolIndex plus the length minus 2, offset by the masked keyB and by
            // 1 when usePrimary. Example with poolIndex 10, length 4, masked keyB 3 and usePrimary
            // false: it starts at 15 and the loop reads indexes 15, 14 and 13.
            state.index = poolIndex + lengthValue - 2 + (int) (keyB ^ 0x789c80a26d512898L) + (usePrimary ? 1 : 0);
            int builderKey = keyC;
            Object builder;
            try {
                Object[] args = new Object[4];
                args[3] = resultBuilder;
                args[2] = builderKey;
                args[1] = opcode;
                args[0] = state;
                Object method = ReflectionCache.methods.get(1545653321);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class holder = (Class) ReflectionCache.findClass((complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1) + 160, (char) Color.argb(0, 0, 0, 0),
                            TextUtils.indexOf("", '0') + 36);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second + 1), name);
                    method = holder.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                    ReflectionCache.methods.put(1545653321, method);
                }
                // The helper receives the state, opcode, keyC and resultBuilder and returns a
                // StringBuilder; the char appended next is whatever state.current holds after this
                // call.
                builder = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            ((StringBuilder) builder).append(state.current);
            // previous starts at the first char, so every later char is an offset from the one
            // before it.
            state.previous = state.current;
            // A masked copy of encodedSecret is built, and whether it exists sets useBytes:
            // encodedSecret is read when present, encodedShorts otherwise.
            byte[] working = encodedSecret;
            if (working != null) {
                int workingLength = working.length;
                byte[] tempCopy = new byte[workingLength];
                int index = 0;
                while (index < workingLength) {
                    byte data = (byte) (int) (working[index] ^ 0x789c80a26d512898L);
                    tempCopy[index] = data;
                    index++;
                }
                working = tempCopy;
            }
            boolean useBytes;
            if (working != null) {
                int counter = counterA + 119;
                counterB = counter % 128;
                useBytes = true;
            } else {
                useBytes = false;
            }
            // Runs lengthValue - 1 times because the first char is already appended, giving
            // lengthValue chars in all.
            for (state.counter = 1; state.counter < lengthValue; state.counter++) {
                if (useBytes) {
                    // state.index-- reads the current entry and then moves one position down the
                    // table.
                    byte currentByte = (byte) (int) (encodedSecret[state.index--] ^ 0x789c80a26d512898L);
                    // Example: previous char 100, masked table value 5, fragmentId 2 and
                    // packetIndex 0 give 100 + ((5 + 2) ^ 0) = 107. The byte cast wraps the inner
                    // sum to -128..127 and the char cast wraps the total modulo 65536.
                    state.current = (char) (state.previous + ((byte) (currentByte + fragmentId) ^ packetIndex));
                } else {
                    short currentShort = (short) (int) (encodedShorts[state.index--] ^ 0x789c80a26d512898L);
                    state.current = (char) (state.previous + ((short) (currentShort + fragmentId) ^ packetIndex));
                }
                resultBuilder.append(state.current);
                state.previous = state.current;
            }
        }
        output[0] = resultBuilder.toString();
    }

    /**
     * Static accessors such as this one give the nested listener classes access to private fields
     * of the manager passed in; each reads or writes one field of that instance.
     */
    static BankManager.BillingCallback getPurchaseCallback(BillConsumableManager billConsumableManager) {
        int counter = flagCounter + 75;
        flagCounterBackup = counter % 128;
        boolean conditionResult = counter % 2 == 0;
        BankManager.BillingCallback<Purchase> billingCallback = billConsumableManager.purchaseCallback;
        if (conditionResult) {
            Object missing = null;
            missing.hashCode();
        }
        int next = flagCounterBackup + 83;
        flagCounter = next % 128;
        return billingCallback;
    }

    /**
     * Stores n in cancelState, which only getCancelState reads.
     */
    static void setCancelState(BillConsumableManager billConsumableManager, int n) {
        int counter = flagCounterBackup + 109;
        flagCounter = counter % 128;
        boolean conditionResult = counter % 2 != 0;
        billConsumableManager.cancelState = n;
        if (conditionResult) {
            Object[] missing = null;
            int length = missing.length;
        }
    }

    /**
     * Sets pending; the purchase listener calls it with false after a successful acknowledged
     * purchase, just before onSuccess.
     */
    static void setPending(BillConsumableManager billConsumableManager, boolean bl) {
        int counter = flagCounterBackup + 47;
        flagCounter = counter % 128;
        if (counter % 2 != 0) {
            billConsumableManager.pending = bl;
            Object[] missing = null;
            int length = missing.length;
        } else {
            billConsumableManager.pending = bl;
        }
    }

    /**
     * Returns the callback stored by setCallback, or null after resetState.
     */
    static BaseCallback getCallback(BillConsumableManager billConsumableManager) {
        int counter = flagCounter + 119;
        flagCounterBackup = counter % 128;
        BaseCallback baseCallback = billConsumableManager.callback;
        int next = flagCounter + 23;
        flagCounterBackup = next % 128;
        return baseCallback;
    }

    /**
     * Stores the code for getLastResponseCode.
     */
    static void setLastResponseCode(BillConsumableManager billConsumableManager, int n) {
        int counter = flagCounter + 109;
        flagCounterBackup = counter % 128;
        boolean conditionResult = counter % 2 == 0;
        billConsumableManager.lastResponseCode = n;
        if (conditionResult) {
            int out = 71 / 0;
        }
        int next = flagCounter + 77;
        flagCounterBackup = next % 128;
    }

    /**
     * Forwards to the private dispatchErrorReport of the given manager.
     */
    static void dispatchErrorReport(BillConsumableManager billConsumableManager, int n, String string) {
        int counter = flagCounter + 75;
        flagCounterBackup = counter % 128;
        billConsumableManager.dispatchErrorReport(n, string);
        int next = flagCounter + 109;
        flagCounterBackup = next % 128;
    }

    /**
     * Forwards to postToMainThread; the purchase listener and the history listener both route
     * their work through here.
     */
    static void runOnMainThread(BillConsumableManager billConsumableManager, Runnable runnable) {
        int counter = flagCounterBackup + 109;
        flagCounter = counter % 128;
        billConsumableManager.postToMainThread(runnable);
        int next = flagCounterBackup + 51;
        flagCounter = next % 128;
    }

    /**
     * Plain read with no counter updates, unlike most accessors here.
     */
    static int getRetryCount(BillConsumableManager billConsumableManager) {
        return billConsumableManager.retryCount;
    }

    static void setRetryCount(BillConsumableManager billConsumableManager, int n) {
        billConsumableManager.retryCount = n;
    }

    /**
     * Returns the value last stored by setCancelState, 0 before any store.
     */
    static int getCancelState(BillConsumableManager billConsumableManager) {
        int counter = flagCounterBackup + 49;
        flagCounter = counter % 128;
        boolean conditionResult = counter % 2 != 0;
        int n = billConsumableManager.cancelState;
        if (conditionResult) {
            Object missing = null;
            missing.hashCode();
        }
        return n;
    }

    /**
     * Returns the value last stored by setLastResponseCode, 0 before any store.
     */
    static int getLastResponseCode(BillConsumableManager billConsumableManager) {
        int counter = flagCounterBackup + 5;
        flagCounter = counter % 128;
        boolean conditionResult = counter % 2 != 0;
        int n = billConsumableManager.lastResponseCode;
        if (conditionResult) {
            int out = 66 / 0;
        }
        return n;
    }

    /**
     * Returns the listener stored by setDetailsCallback, or null after resetState.
     */
    static BankManager.BillingCallback getDetailsCallback(BillConsumableManager billConsumableManager) {
        int counter = flagCounter + 15;
        flagCounterBackup = counter % 128;
        boolean conditionResult = counter % 2 == 0;
        BankManager.BillingCallback<ProductDetails> billingCallback = billConsumableManager.detailsCallback;
        if (conditionResult) {
            Object[] missing = null;
            int length = missing.length;
        }
        int next = flagCounter + 1;
        flagCounterBackup = next % 128;
        return billingCallback;
    }

    /**
     * Returns the manager's own list object, not a copy, so additions made through it decide
     * whether launchBillingFlow proceeds.
     */
    static List getProductDetailsList(BillConsumableManager billConsumableManager) {
        int counter = flagCounter + 55;
        flagCounterBackup = counter % 128;
        List<ProductDetails> list = billConsumableManager.productDetailsList;
        if (counter % 2 == 0) {
            Object missing = null;
            missing.hashCode();
        }
        int next = flagCounter + 7;
        flagCounterBackup = next % 128;
        if (next % 2 != 0) {
            return list;
        }
        int out = 80 / 0;
        return list;
    }

    /**
     * Forwards the billing result to the instance handleResult of the given manager.
     */
    static void handleResult(BillConsumableManager billConsumableManager, BillingResult billingResult, String message) {
        int counter = flagCounter + 115;
        flagCounterBackup = counter % 128;
        boolean conditionResult = counter % 2 == 0;
        billConsumableManager.handleResult(billingResult);
        if (conditionResult) {
            Object missing = null;
            missing.hashCode();
        }
    }

    /**
     * Returns the handler bound to the constructing thread's looper.
     */
    static Handler getBackgroundHandler(BillConsumableManager billConsumableManager) {
        int counter = flagCounterBackup + 3;
        flagCounter = counter % 128;
        Handler handler = billConsumableManager.backgroundHandler;
        if (counter % 2 != 0) {
            Object[] missing = null;
            int length = missing.length;
        }
        int next = flagCounter + 67;
        flagCounterBackup = next % 128;
        if (next % 2 != 0) {
            return handler;
        }
        Object[] missing = null;
        int length = missing.length;
        return handler;
    }

    // Builds a reflective method name from encodedBytes into output[0]
    private static void decodeName(int length, byte start, short offset, Object[] output) {
        // Third name builder: it produces length*3+1 bytes, the first being offset + 109 and each
        // later byte subtracting the next encodedBytes entry, read forward from position 4 -
        // start*4. For length 1 that means four bytes and three table reads.
        int position = 4 - start * 4;
        byte[] table = encodedBytes;
        int value = offset + 109;
        int size = length * 3 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index = 0;
        if (table == null) {
            value = position + -value;
            position++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                output[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            index++;
            value += -delta;
            position++;
        }
    }

    /**
     * Accepts 0, 1 and -1 and rejects every other code. In the Play Billing library these are OK,
     * USER_CANCELED and SERVICE_DISCONNECTED, so a cancelled or disconnected result sends no
     * report from dispatchErrorReport and lets handleResult return early.
     */
    public boolean isResponseOk(int n) {
        if (n != 0) {
            int counter = flagCounter + 101;
            flagCounterBackup = counter % 128;
            if (n != 1) {
                int next = flagCounterBackup + 49;
                flagCounter = next % 128;
                if (next % 2 != 0) {
                    Object[] missing = null;
                    int length = missing.length;
                    if (n != -1) {
                        return false;
                    }
                } else if (n != -1) {
                    return false;
                }
            }
        }
        return true;
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable, checked or not, leaves without a
        // throws clause. The method never returns; its RuntimeException return type lets callers
        // write throw rethrow(e), so the compiler sees that the catch block ends there.
        throw (T) thrown;
    }
}
