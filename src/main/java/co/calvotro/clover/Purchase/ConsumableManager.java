/*
 * Wraps a Play Billing BillingClient for buying, querying and consuming consumable products, and
 * reports results through the four listener interfaces at the end of the class. connect builds the
 * client and starts its connection. querySkuDetails, launchPurchaseFlow, queryPurchaseHistory and
 * consume all use that client, so connect must run first. Each of those five methods, connect
 * included, first checks whether the context is a finishing Activity; if it is, the method closes
 * the connection and does nothing else. Failed SKU detail queries are retried using attemptCount,
 * which the ConsumableManager$3 callback reads and writes through the static access methods.
 * Billing failures are posted to the backend by access$6200.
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
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class ConsumableManager {
    /**
     * helperSeed and helperSeedAlt are static counters. Each update sets one to the other plus a
     * constant, modulo 128, so both stay within 0 to 127, and their parity selects which branch a
     * method takes.
     */
    static int helperSeed = 0;
    /**
     * XORed into every output char of decodeString, together with the index-times-seed term.
     */
    private static long decodeKey = 3671654798393435908L;
    static int helperSeedAlt = 1;
    private BillingClient billingClient;
    /**
     * Used to build the BillingClient and, when it is an Activity, to skip work once it is
     * finishing. access$6200 also passes it to CloverAPI.
     */
    Context context;
    /**
     * Read and updated through access$5700, access$5900 and access$6000. It is separate from
     * attemptCount.
     */
    int retryCount = 0;
    private final int maxRetries = 5;
    /**
     * Counts the retries spent on the current SKU details query chain. ConsumableManager$3 retries
     * while it is below 5 and sets it back to 0 on success or when it gives up.
     */
    int attemptCount = 0;
    private final int retryLimit = 5;

    /**
     * A post-increment accessor for attemptCount. On its incrementing path it stores the old value
     * plus one and returns the old value; for example, 2 becomes 3 and 2 is returned, just as
     * attemptCount++ would.
     */
    static int access$4200(ConsumableManager manager) {
        try {
            int i = helperSeed + 17;
            helperSeedAlt = i % 128;
            int i1;
            switch (i % 2 == 0 ? 0 : 93) {
                case 0:
                    try {
                        i1 = manager.attemptCount;
                        manager.attemptCount = i1 % 0;
                        break;
                    } catch (Exception e) {
                        throw e;
                    }
                default:
                    i1 = manager.attemptCount;
                    manager.attemptCount = i1 + 1;
                    break;
            }
            int i2;
            Exception e;
            try {
                i2 = helperSeedAlt;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i2 + 101;
            int i4 = i3 % 128;
            try {
                helperSeed = i4;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            switch (i3 % 2 != 0 ? 92 : 97) {
                case 97:
                    break;
                default:
                    try {
                        int i5 = 60 / 0;
                        break;
                    } catch (Throwable e1) {
                        throw e1;
                    }
            }
            return i1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores i in retryCount and returns i, the same value as the expression retryCount = i.
     */
    static int access$5700(ConsumableManager manager, int i) {
        int i1 = helperSeed + 99;
        helperSeedAlt = i1 % 128;
        if (i1 % 2 == 0) {}
        try {
            manager.retryCount = i;
        } catch (Exception e) {
            throw e;
        }
        int i2 = helperSeed + 97;
        helperSeedAlt = i2 % 128;
        if (i2 % 2 == 0) {}
        return i;
    }

    /**
     * Returns attemptCount. ConsumableManager$3 calls it for the retry check, and again after
     * incrementing to compute the delay.
     */
    static int access$5800(ConsumableManager manager) {
        int i = helperSeedAlt + 45;
        helperSeed = i % 128;
        int i1;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                i1 = manager.attemptCount;
                try {
                    int i2 = 65 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                i1 = manager.attemptCount;
                break;
        }
        int i2 = helperSeedAlt + 111;
        helperSeed = i2 % 128;
        switch (i2 % 2 != 0 ? 15 : 72) {
            case 15:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        return i1;
    }

    /**
     * Adds one to retryCount and returns the value from before the increment.
     */
    static int access$5900(ConsumableManager manager) {
        int i = helperSeed + 15;
        helperSeedAlt = i % 128;
        if (i % 2 == 0) {}
        int i1 = manager.retryCount++;
        int i2;
        try {
            int i3 = helperSeed + 35;
            helperSeedAlt = i3 % 128;
            i2 = i3 % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        switch (i2) {
            case 0:
                break;
            default:
                try {
                    ((ConsumableManager) null).super$hashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return i1;
    }

    /**
     * Returns retryCount without changing it.
     */
    static int access$6000(ConsumableManager manager) {
        int i = helperSeedAlt + 75;
        helperSeed = i % 128;
        if (i % 2 != 0) {}
        int i1 = manager.retryCount;
        int i2;
        try {
            i2 = helperSeedAlt;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i2 + 109;
        int i4 = i3 % 128;
        int i5;
        try {
            helperSeed = i4;
            i5 = i3 % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        switch (i5) {
            case 0:
                try {
                    int i6 = 11 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        return i1;
    }

    /**
     * Stores i in attemptCount and returns i. ConsumableManager$3 passes 0 here to reset the retry
     * chain.
     */
    static int access$6100(ConsumableManager manager, int i) {
        int i1 = helperSeedAlt + 45;
        helperSeed = i1 % 128;
        if (i1 % 2 != 0) {}
        manager.attemptCount = i;
        int i2;
        try {
            int i3 = helperSeed + 125;
            helperSeedAlt = i3 % 128;
            i2 = i3 % 2 == 0 ? 19 : 1;
        } catch (Exception e) {
            throw e;
        }
        switch (i2) {
            case 1:
                break;
            default:
                try {
                    ((ConsumableManager) null).super$hashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return i;
    }

    /**
     * Only stores the context; no billing client exists until connect runs.
     */
    public ConsumableManager(Context context) {
        this.context = context;
    }

    /**
     * Returns early without creating a client when the context is a finishing Activity, which
     * leaves billingClient unchanged. Otherwise it builds a new client, replacing any earlier one,
     * and passes both listeners to ConsumableManager$2 to receive the setup outcome.
     */
    public void connect(final BillingSetupListener listener, BillingUpdateListener updateListener) {
        try {
            int i = helperSeed + 101;
            helperSeedAlt = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        switch (context instanceof Activity ? 1 : 0) {
            case 0:
                break;
            default:
                {
                    int i = helperSeedAlt + 1;
                    helperSeed = i % 128;
                    if (i % 2 != 0) {}
                    switch (((Activity) context).isFinishing() ? 96 : 73) {
                        case 96:
                            endConnection();
                            return;
                        default:
                            break;
                    }
                    break;
                }
        }
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // Receives the result of every purchase flow started on this client.
        builder.setListener(new PurchasesUpdatedListener() {
            private static int anonSeed = 0;
            private static long anonKey = -5977267448959316964L;
            private static int anonSeedAlt = 1;

            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                int i = billingResult.getResponseCode();
                int i2 = 0;
                int i4 = anonSeed + 13;
                anonSeedAlt = i4 % 128;
                if (i4 % 2 == 0) {}
                decodeSeeded(new char[]{}).intern();
                LogHelper.traceFrame();
                if (list != null) {
                    for (Purchase purchase : list) {
                        int i5 = anonSeed + 89;
                        anonSeedAlt = i5 % 128;
                        if (i5 % 2 == 0) {}
                        LogHelper.traceCaller();
                    }
                }
                // Cleared on every outcome, matching the true value set in launchPurchaseFlow.
                Global.getInstance().purchaseFlowActive = false;
                switch (i) {
                    case 0:
                        // Only the first purchase is forwarded. A null list or a null first entry
                        // is reported as onPurchaseUpdated(null), so listeners must accept null.
                        if (!(list == null || list.get(0) == null)) {
                            i2 = 1;
                        }
                        if (i2 != 0) {
                            int i5 = anonSeed + 55;
                            anonSeedAlt = i5 % 128;
                            updateListener.onPurchaseUpdated(list.get(0));
                            return;
                        } else {
                            updateListener.onPurchaseUpdated(null);
                            return;
                        }
                    default:
                        // The message is a fixed prefix followed by the numeric response code.
                        updateListener.onUpdateError(i, decodeSeeded(new char[]{}).intern() + String.valueOf(i));
                        // Code 1 is the billing library's USER_CANCELED. A cancelled purchase
                        // therefore reaches the listener but is not posted to the backend failure
                        // log.
                        if (i != 1) {
                            ConsumableManager.access$6200(ConsumableManager.this, i,
                                    decodeSeeded(new char[]{}).intern());
                        }
                        // Any non-zero code closes the connection, so connect is needed before the
                        // next purchase.
                        ConsumableManager.this.endConnection();
                        return;
                }
            }

            // Decodes an encrypted string constant.
            private static String decodeSeeded(char[] cs) {
                int i;
                try {
                    i = anonSeedAlt;
                } catch (Exception e1) {
                    throw e1;
                }
                int i1 = i + 75;
                int i2 = i1 % 128;
                int i3;
                try {
                    anonSeed = i2;
                    i3 = i1 % 2 != 0 ? 16 : 60;
                } catch (Exception e1) {
                    throw e1;
                }
                char c;
                char[] cs1;
                int i4;
                switch (i3) {
                    case 16:
                        c = cs[0];
                        cs1 = new char[cs.length + 1];
                        i4 = 1;
                        break;
                    default:
                        c = cs[0];
                        cs1 = new char[cs.length - 1];
                        i4 = 1;
                        break;
                }
                while (true) {
                    switch (i4 < cs.length ? 1 : 0) {
                        case 0:
                            return new String(cs1);
                        default:
                            {
                                int i5 = anonSeedAlt + 89;
                                anonSeed = i5 % 128;
                                switch (i5 % 2 != 0 ? 0 : 1) {
                                    case 0:
                                        cs1[i4 / 1] = (char) (int) ((cs[i4] ^ i4 >>> c) * anonKey);
                                        i4 += 49;
                                        break;
                                    default:
                                        {
                                            // On this path cs[0] is the seed c, and output char
                                            // k-1 is cs[k] ^ (k * c) ^ anonKey cut to 16 bits. The
                                            // result is one char shorter than cs.
                                            int i6 = i4 - 1;
                                            long l = cs[i4] ^ i4 * c;
                                            try {
                                                cs1[i6] = (char) (int) (l ^ anonKey);
                                                i4++;
                                                break;
                                            } catch (Exception e1) {
                                                throw e1;
                                            }
                                        }
                                }
                                int i6 = anonSeedAlt + 123;
                                anonSeed = i6 % 128;
                                if (i6 % 2 != 0) {}
                                continue;
                            }
                    }
                }
            }
        });
        this.billingClient = builder.enablePendingPurchases().build();
        this.billingClient.startConnection(new ConsumableManager$2(this, listener, updateListener));
    }

    /**
     * Looks up details for the given SKUs asynchronously. ConsumableManager$3 handles the response
     * and may call this method again, after a delay, with the same list and listener, so this
     * method runs once per retry.
     */
    public void querySkuDetails(List<String> list, final BillingResponseListener billingResponseListener) {
        int i = helperSeed + 113;
        helperSeedAlt = i % 128;
        checkActivity: {
            if (i % 2 == 0) {
                boolean isActivity = context instanceof Activity;
                int i1;
                try {
                    int i2 = 78 / 0;
                    i1 = isActivity ? 20 : 94;
                } catch (Throwable e) {
                    throw e;
                }
                switch (i1) {
                    case 94:
                        break checkActivity;
                    default:
                        break;
                }
            } else {
                switch (context instanceof Activity ? 0 : 1) {
                    case 0:
                        break;
                    default:
                        break checkActivity;
                }
            }
            // Reached only when the context is an Activity. If it is finishing, the connection is
            // closed and the query is skipped, so the listener gets no callback on this path.
            if (((Activity) context).isFinishing()) {
                int i1 = helperSeedAlt + 117;
                helperSeed = i1 % 128;
                if (i1 % 2 != 0) {}
                endConnection();
                return;
            }
        }
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(list);
        // The product type set on the params is a fixed string constant.
        builder.setType(decodeString(new char[]{}).intern());
        this.billingClient.querySkuDetailsAsync(builder.build(),
                new ConsumableManager$3(this, billingResponseListener, list));
    }

    /**
     * Queries details for one fixed SKU through querySkuDetails, so the same retry handling
     * applies.
     */
    public void queryProducts(BillingResponseListener billingResponseListener) {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(decodeString(new char[]{}).intern());
        querySkuDetails(arrayList, billingResponseListener);
        int i = helperSeed + 5;
        helperSeedAlt = i % 128;
        switch (i % 2 == 0 ? 15 : 68) {
            case 68:
                break;
            default:
                try {
                    int i1 = 5 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Works like queryProducts but with its own fixed SKU.
     */
    public void queryProductDetails(BillingResponseListener billingResponseListener) {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(decodeString(new char[]{}).intern());
        querySkuDetails(arrayList, billingResponseListener);
        int i = helperSeedAlt + 17;
        helperSeed = i % 128;
        if (i % 2 != 0) {}
    }

    /**
     * Buys the SKU str in two steps: it fetches the SKU's details, then opens the billing screen
     * on activity. The finishing check looks at the stored context, not at the activity argument.
     */
    public void launchPurchaseFlow(Activity activity, String str) {
        int i = helperSeedAlt + 125;
        helperSeed = i % 128;
        if (i % 2 != 0) {}
        if (context instanceof Activity) {
            int i1 = helperSeed + 69;
            helperSeedAlt = i1 % 128;
            if (i1 % 2 == 0) {}
            if (((Activity) context).isFinishing()) {
                endConnection();
                return;
            }
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetailsParams skuParams = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(str))
                .setType(decodeString(new char[]{}).intern()).build();
        // Attaches the session's user id as the account id on the flow params.
        builder.setObfuscatedAccountId(SessionHelper.getUserId());
        // Set before the asynchronous query starts. onPurchasesUpdated sets it back to false when
        // the flow reports a result.
        Global.getInstance().purchaseFlowActive = true;
        // The flow is started with the details of the sku, which the billing library needs.
        this.billingClient.querySkuDetailsAsync(skuParams, (skuResult, skuDetailsList) -> {
            // The flow launches only when at least one details entry comes back; skuResult is not
            // checked.
            if (skuDetailsList != null && !skuDetailsList.isEmpty())
                this.billingClient.launchBillingFlow(activity, builder.setSkuDetails(skuDetailsList.get(0)).build());
        });
        decodeString(new char[]{}).intern();
        decodeString(new char[]{}).intern();
        LogHelper.traceCaller();
        int i2 = helperSeedAlt + 83;
        helperSeed = i2 % 128;
        switch (i2 % 2 != 0 ? 9 : 94) {
            case 94:
                break;
            default:
                try {
                    int i3 = 50 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Starts the purchase flow for one fixed SKU.
     */
    public void launchPurchase(Activity activity) {
        int i = helperSeed + 79;
        helperSeedAlt = i % 128;
        if (i % 2 == 0) {}
        launchPurchaseFlow(activity, decodeString(new char[]{}).intern());
        int i1 = helperSeedAlt + 57;
        helperSeed = i1 % 128;
        if (i1 % 2 != 0) {}
    }

    /**
     * Starts the purchase flow on activity for a fixed SKU. Both branches pass the same
     * decodeString call.
     */
    public void purchaseConsumable(Activity activity) {
        int i = 0;
        int i1 = helperSeed + 15;
        helperSeedAlt = i1 % 128;
        switch (i1 % 2 == 0 ? 1 : 0) {
            case 0:
                launchPurchaseFlow(activity, decodeString(new char[]{}).intern());
                break;
            default:
                launchPurchaseFlow(activity, decodeString(new char[]{}).intern());
                try {
                    int i2 = 61 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i2 = helperSeedAlt + 45;
        helperSeed = i2 % 128;
        switch (i2 % 2 == 0 ? 1 : i) {
            case 1:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls queryPurchasesAsync, which returns the purchases the account currently owns for the
     * product type rather than past ones. A consumable that was bought but not yet consumed
     * appears here.
     */
    public void queryPurchaseHistory(BillingHistoryListener billingHistoryListener) {
        if (context instanceof Activity) {
            int i = helperSeed + 75;
            helperSeedAlt = i % 128;
            if (i % 2 == 0) {}
            switch (((Activity) context).isFinishing() ? 0 : 1) {
                case 0:
                    {
                        int i1 = helperSeedAlt + 41;
                        helperSeed = i1 % 128;
                        if (i1 % 2 != 0) {
                            endConnection();
                            try {
                                int i2 = 22 / 0;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        endConnection();
                        return;
                    }
                default:
                    break;
            }
        }
        this.billingClient.queryPurchasesAsync(decodeString(new char[]{}).intern(), (result, purchases) -> {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                LogHelper.traceCaller();
            }
        }
        int responseCode = result.getResponseCode();
        decodeString(new char[]{}).intern();
        LogHelper.traceCaller();
        // On code 0 the list goes straight to the listener. Any other code is passed to
        // onHistoryError, and the connection is closed.
        switch (responseCode) {
            case 0:
                billingHistoryListener.onHistoryLoaded(purchases);
                return;
            default:
                billingHistoryListener.onHistoryError(responseCode);
                endConnection();
                return;
        }
        });
    }

    /**
     * Consumes the purchase identified by token str, which lets the same product be bought again.
     * ConsumableManager$4 receives the result together with the listener.
     */
    public void consume(String str, final BillingResponseListener billingResponseListener) {
        int i = helperSeed + 65;
        helperSeedAlt = i % 128;
        if (i % 2 == 0) {}
        // Skips the consume and closes the connection when the context is a finishing Activity.
        checkActivity: switch (context instanceof Activity ? 42 : 15) {
            case 42:
                {
                    int i1 = helperSeedAlt + 57;
                    helperSeed = i1 % 128;
                    switch (i1 % 2 != 0 ? 0 : 1) {
                        case 0:
                            {
                                boolean finishing = ((Activity) context).isFinishing();
                                int i2;
                                try {
                                    int i3 = 67 / 0;
                                    i2 = finishing ? 1 : 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                switch (i2) {
                                    case 0:
                                        break checkActivity;
                                    default:
                                        endConnection();
                                        return;
                                }
                            }
                        default:
                            if (((Activity) context).isFinishing()) {
                                break;
                            }
                            break checkActivity;
                    }
                    endConnection();
                    return;
                }
            default:
                break;
        }
        this.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(str).build(), new ConsumableManager$4(this, billingResponseListener));
    }

    /**
     * Same as endConnection, for callers tearing the manager down.
     */
    public void destroy() {
        endConnection();
    }

    /**
     * The null check covers calls made before connect has built a client. The field still holds
     * the ended client afterwards, so only a new connect gives a working one.
     */
    public void endConnection() {
        int i = helperSeed + 59;
        helperSeedAlt = i % 128;
        if (i % 2 == 0) {}
        switch (this.billingClient != null ? 54 : 34) {
            case 54:
                {
                    int i1 = helperSeed + 77;
                    helperSeedAlt = i1 % 128;
                    switch (i1 % 2 == 0 ? 1 : 0) {
                        case 0:
                            try {
                                this.billingClient.endConnection();
                                break;
                            } catch (Exception e) {
                                throw e;
                            }
                        default:
                            this.billingClient.endConnection();
                            try {
                                int i2 = 55 / 0;
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                    break;
                }
            default:
                break;
        }
        int i1 = helperSeed + 85;
        helperSeedAlt = i1 % 128;
        if (i1 % 2 == 0) {}
    }

    // Reports a failed billing request to the backend and records an app event.
    static void access$6200(ConsumableManager manager, int i, String s) {
        // The TreeMap keeps the two request fields in key order. The second value is a fixed
        // prefix followed by s.
        AbstractMap<String, Object> map = new TreeMap<>();
        map.put(decodeString(new char[]{}).intern(), i);
        map.put(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern() + s);
        // Posts the map to the bank/log_failed endpoint with the POST method.
        new CloverAPI(manager.context).sendRequest("bank/log_failed", "POST", "User", map, null);
        // Also records the response code as an app event, separately from the request above.
        AppEvent.logGoogleConsumablePurchase(i);
        int i1 = helperSeed + 37;
        helperSeedAlt = i1 % 128;
        if (i1 % 2 == 0) {}
    }

    // Decodes an encrypted string constant.
    private static String decodeString(char[] cArr) {
        // cArr[0] is the seed c, and each later char k produces output k-1 = cArr[k] ^ (k * c) ^
        // decodeKey. Multiplication binds tighter than ^, and the char cast keeps the low 16 bits
        // of the long result. The output is one char shorter than the input.
        int i = helperSeed + 117;
        helperSeedAlt = i % 128;
        if (i % 2 == 0) {
        }
        char c = cArr[0];
        char[] cArr2 = new char[(cArr.length - 1)];
        int i3 = 1;
        while (i3 < cArr.length) {
            try {
                int i2 = helperSeedAlt + 103;
                helperSeed = i2 % 128;
                int i5 = i2 % 2;
            } catch (Exception e) {
                throw e;
            }
            cArr2[i3 - 1] = (char) (int) (cArr[i3] ^ i3 * c ^ decodeKey);
            i3++;
            int i4 = helperSeedAlt + 123;
            helperSeed = i4 % 128;
            if (i4 % 2 != 0) {
            }
        }
        return new String(cArr2);
    }

    /**
     * Throws th unchanged. The cast to T is erased at runtime, so checked exceptions pass out
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Receives the outcome of queryPurchaseHistory: the purchase list on code 0, otherwise just
     * the response code.
     */
    public interface BillingHistoryListener {
        void onHistoryError(int responseCode);

        void onHistoryLoaded(List<Purchase> purchases);
    }

    /**
     * Receives purchase flow outcomes from onPurchasesUpdated; onPurchaseUpdated may be given
     * null.
     */
    public interface BillingUpdateListener {
        void onUpdateError(int responseCode, String message);

        void onPurchaseUpdated(Purchase purchase);
    }

    /**
     * Receives the final outcome of querySkuDetails after its retries, and is passed to
     * ConsumableManager$4 by consume.
     */
    public interface BillingResponseListener {
        void onResponseError(int responseCode, String message);

        void onResponseSuccess();
    }

    /**
     * connect passes this listener to ConsumableManager$2 together with the update listener.
     */
    public interface BillingSetupListener {
        void onSetupFinished();

        void onSetupError(int responseCode, String message);
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
