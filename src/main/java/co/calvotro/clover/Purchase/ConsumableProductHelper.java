/*
 * Drives consumable in-app purchases for the Play Billing library, from connecting a billing
 * manager through reporting each purchase to a backend and consuming its token. start() creates a
 * ConsumableManager and connects it with a callback object and a BillingUpdateListener. The static
 * methods take the helper as an argument: loadItems fetches the consumable item list,
 * purchaseBoosts, changeGender and changeName POST the purchase's order id, time, product and
 * token, and the consume methods hand the token to the manager with a callback object that holds
 * the helper and purchase. A boolean flag per request blocks a second send while it is set, and
 * per-request retry counters are reached through static accessors. Request parameter keys are
 * produced by decode() from a shared character table.
 */
package co.calvotro.clover.Purchase;

import android.content.Context;

import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.Purchase;

import java.util.AbstractMap;
import java.util.List;
import java.util.TreeMap;

public class ConsumableProductHelper {

    // Branch state shared by the scrambled control flow of this class.
    static int flowCounter = 0;
    /**
     * Each static method reads one of these two counters and writes the other modulo 128, so both
     * stay in 0..127, and their parity decides which switch branch runs; the values depend on the
     * order of calls across all instances.
     */
    static int flowIndex = 1;
    // Encoded character table and key used by decode().
    private static char[] encodedChars = {};
    private static long encodingKey = 9197871632177831124L;

    /**
     * Stays null until setBoostItems stores a list; getBoostItems returns whatever was stored
     * last, including null.
     */
    List<BoostItem> boostItems;
    /**
     * Created in start(); consumeGenderPurchase, consumeNamePurchase and consumeBoostPurchase
     * dereference it directly, so they need start() to have run first.
     */
    ConsumableManager consumableManager;
    /**
     * Set by start() so a repeated call does not build a second manager; the billing listener
     * clears it, which lets a later start() connect again.
     */
    boolean started = false;
    /**
     * Set before the item request is sent and checked by loadItems, so a call made while it is
     * true sends nothing.
     */
    boolean loadingItems = false;
    /**
     * Guard for purchaseBoosts with the same rule: true means a boost request is already out and
     * further calls are ignored.
     */
    boolean boostInProgress = false;
    /**
     * Incremented and read through the static accessors below rather than directly.
     */
    int boostRetryCount = 0;
    /**
     * Guard for changeGender; setGenderUpdating is the only method here that can clear it.
     */
    boolean genderUpdating = false;
    int genderRetryCount = 0;
    /**
     * Guard for changeName; cleared only through setNameUpdating.
     */
    boolean nameUpdating = false;
    int nameRetryCount = 0;
    /**
     * Handed to the ConsumableManager and to every API client created for a request.
     */
    Context context;

    /**
     * Returns the count from before the call, as a postfix ++ would; only the odd-step branch adds
     * one. Example: flowCounter 0 gives step 53, which is odd, so a count of 2 is returned and
     * becomes 3.
     */
    static int incrementGenderRetryCount(ConsumableProductHelper helper) {
        int step = flowCounter + 53;
        flowIndex = step % 128;
        int previous;
        switch (step % 2 == 0 ? 0 : 1) {
            case 0:
                previous = helper.genderRetryCount;
                helper.genderRetryCount = previous >> 0;
                break;
            default:
                previous = helper.genderRetryCount;
                helper.genderRetryCount = previous + 1;
                break;
        }
        return previous;
    }

    /**
     * Postfix increment: the old count is returned and the field grows by one, so a caller
     * comparing the result with a limit sees the value before this attempt.
     */
    static int incrementBoostRetryCount(ConsumableProductHelper helper) {
        int step = flowIndex + 59;
        flowCounter = step % 128;
        int previous = helper.boostRetryCount++;
        int next = flowCounter + 19;
        flowIndex = next % 128;
        return previous;
    }

    /**
     * Same postfix contract as the boost counter: the value before the increment is returned.
     */
    static int incrementNameRetryCount(ConsumableProductHelper helper) {
        int step = flowCounter + 25;
        flowIndex = step % 128;
        int previous = helper.nameRetryCount++;
        int next = flowCounter + 123;
        flowIndex = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                break;
            default:
                int length = ((Object[]) null).length;
                break;
        }
        return previous;
    }

    /**
     * Static accessor that lets code holding only a helper reference reach the manager.
     */
    static ConsumableManager getConsumableManager(ConsumableProductHelper helper) {
        int step = flowCounter + 123;
        flowIndex = step % 128;
        ConsumableManager manager;
        switch (step % 2 == 0 ? 0 : 1) {
            case 0:
                manager = helper.consumableManager;
                int trap = 63 / 0;
                break;
            default:
                manager = helper.consumableManager;
                break;
        }
        return manager;
    }

    /**
     * Returns the list it stored, so a call can be used as a value the way an assignment
     * expression can.
     */
    static List setBoostItems(ConsumableProductHelper helper, List list) {
        int step = flowCounter + 83;
        flowIndex = step % 128;
        helper.boostItems = list;
        int next = flowIndex + 105;
        flowCounter = next % 128;
        return list;
    }

    /**
     * Stores the flag and returns it; clearing it is what lets changeName send again.
     */
    static boolean setNameUpdating(ConsumableProductHelper helper, boolean value) {
        int step = flowIndex + 75;
        flowCounter = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
            case 0:
                helper.nameUpdating = value;
                break;
            default:
                helper.nameUpdating = value;
                int trap = 83 / 0;
                break;
        }
        return value;
    }

    static int getBoostRetryCount(ConsumableProductHelper helper) {
        int step = flowCounter + 101;
        flowIndex = step % 128;
        int count;
        switch (step % 2 == 0 ? 85 : 43) {
            case 43:
                count = helper.boostRetryCount;
                break;
            default:
                count = helper.boostRetryCount;
                int trap = 84 / 0;
                break;
        }
        int next = flowIndex + 83;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 95 : 4) {
            case 4:
                break;
            default:
                int trap = 10 / 0;
                break;
        }
        return count;
    }

    /**
     * Overwrites the counter, typically to reset it, and returns the value written.
     */
    static int setGenderRetryCount(ConsumableProductHelper helper, int value) {
        int step = flowCounter + 61;
        flowIndex = step % 128;
        helper.genderRetryCount = value;
        int next = flowIndex + 17;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                break;
            default:
                int trap = 85 / 0;
                break;
        }
        return value;
    }

    /**
     * Clearing this flag is the only way for loadItems to send another item request.
     */
    static boolean setLoadingItems(ConsumableProductHelper helper, boolean value) {
        int step = flowCounter + 5;
        flowIndex = step % 128;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                helper.loadingItems = value;
                break;
            default:
                helper.loadingItems = value;
                int length = ((Object[]) null).length;
                break;
        }
        return value;
    }

    static List getBoostItems(ConsumableProductHelper helper) {
        int step = flowCounter + 11;
        flowIndex = step % 128;
        List<BoostItem> list = helper.boostItems;
        int next = flowIndex + 67;
        flowCounter = next % 128;
        return list;
    }

    /**
     * Stores the boost guard; purchaseBoosts sends nothing while it is true.
     */
    static boolean setBoostInProgress(ConsumableProductHelper helper, boolean value) {
        int step = flowCounter + 47;
        flowIndex = step % 128;
        switch (step % 2 == 0 ? 0 : 1) {
            case 0:
                helper.boostInProgress = value;
                int length = ((Object[]) null).length;
                break;
            default:
                helper.boostInProgress = value;
                break;
        }
        int next = flowIndex + 55;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 85 : 38) {
            case 85:
                int length = ((Object[]) null).length;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Overwrites the boost counter and returns the value written.
     */
    static int setBoostRetryCount(ConsumableProductHelper helper, int value) {
        int step = flowIndex + 3;
        flowCounter = step % 128;
        helper.boostRetryCount = value;
        int next = flowIndex + 73;
        flowCounter = next % 128;
        return value;
    }

    /**
     * Used by the billing listener to clear the started flag.
     */
    static boolean setStarted(ConsumableProductHelper helper, boolean value) {
        int step = flowCounter + 83;
        flowIndex = step % 128;
        switch (step % 2 == 0 ? 71 : 84) {
            case 84:
                helper.started = value;
                break;
            default:
                helper.started = value;
                int trap = 2 / 0;
                break;
        }
        int next = flowCounter + 123;
        flowIndex = next % 128;
        switch (next % 2 == 0 ? 51 : 29) {
            case 51:
                int trap = 31 / 0;
                break;
            default:
                break;
        }
        return value;
    }

    static int setNameRetryCount(ConsumableProductHelper helper, int value) {
        int step = flowCounter + 67;
        flowIndex = step % 128;
        helper.nameRetryCount = value;
        int next = flowCounter + 69;
        flowIndex = next % 128;
        return value;
    }

    /**
     * Gives code outside the instance the context needed for new API clients.
     */
    static Context getContext(ConsumableProductHelper helper) {
        int step = flowIndex + 73;
        flowCounter = step % 128;
        Context result;
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                result = helper.context;
                ((Object) null).hashCode();
                return result;
            default:
                result = helper.context;
                return result;
        }
    }

    /**
     * Stores the gender guard read by changeGender.
     */
    static boolean setGenderUpdating(ConsumableProductHelper helper, boolean value) {
        int step = flowCounter + 11;
        flowIndex = step % 128;
        switch (step % 2 == 0 ? 0 : 1) {
            case 1:
                helper.genderUpdating = value;
                break;
            default:
                helper.genderUpdating = value;
                int trap = 18 / 0;
                break;
        }
        return value;
    }

    static int getGenderRetryCount(ConsumableProductHelper helper) {
        int step = flowCounter + 79;
        flowIndex = step % 128;
        int count;
        switch (step % 2 == 0 ? 20 : 81) {
            case 20:
                count = helper.genderRetryCount;
                ((Object) null).hashCode();
                break;
            default:
                count = helper.genderRetryCount;
                break;
        }
        int next = flowIndex + 49;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 53 : 69) {
            case 53:
                ((Object) null).hashCode();
                break;
            default:
                break;
        }
        return count;
    }

    static int getNameRetryCount(ConsumableProductHelper helper) {
        int step = flowCounter + 83;
        flowIndex = step % 128;
        int count = helper.nameRetryCount;
        int next = flowIndex + 43;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 1:
                int trap = 81 / 0;
                break;
            default:
                break;
        }
        return count;
    }

    /**
     * Stores only the context; nothing touches billing until start() is called.
     */
    public ConsumableProductHelper(Context context)
    {

        this.context = context;

    }

    public void start()
    {
        int step = flowCounter + 39;
        flowIndex = step % 128;
        decode(0, 26, '\u3f25').intern();
        LogHelper.log();

        // A second call while a connection is active does nothing.
        if (!started)
        {
            started = true;

            // A fresh manager is built on every start that passes the guard, so a restart after
            // the listener clears the flag replaces the stored reference.
            consumableManager = new ConsumableManager(context);

            // The first argument is the connection callback, which receives this helper; the
            // listener below reacts to purchase updates and errors.
            consumableManager.connect(new ConsumableProductHelper$1(this), new ConsumableManager.BillingUpdateListener() {
                // These counters belong to this listener instance and are separate from the
                // class-wide pair.
                private int listenerCounter = 0;
                private int listenerIndex = 1;

                @Override
                public void onPurchaseUpdated(Purchase purchase)
                {
                    // Both branches clear started, so every purchase update marks the helper as
                    // not started.
                    int listenerStep = listenerIndex + 53;
                    listenerCounter = listenerStep % 128;
                    switch (listenerStep % 2 != 0 ? 1 : 0) {
                        case 1:
                            setStarted(ConsumableProductHelper.this, false);
                            break;
                        default:
                            setStarted(ConsumableProductHelper.this, false);
                            break;
                    }
                }

                @Override
                public void onUpdateError(int responseCode, String errorMessage)
                {
                    // listenerIndex starts at 1 and is only written here, moving by 24 each call
                    // (1, 25, 49 ...), so it stays odd; odd plus 29 is even, which selects the
                    // branch that clears started. Example: 1 + 29 = 30, even, so started becomes
                    // false and listenerIndex becomes (30 + 123) % 128 = 25.
                    int listenerStep = listenerIndex + 29;
                    listenerCounter = listenerStep % 128;
                    switch (listenerStep % 2 != 0 ? 0 : 1) {
                        case 0:
                            setStarted(ConsumableProductHelper.this, true);
                            break;
                        default:
                            setStarted(ConsumableProductHelper.this, false);
                            break;
                    }
                    int listenerNext = listenerCounter + 123;
                    listenerIndex = listenerNext % 128;
                }
            });

            int next = flowIndex + 97;
            flowCounter = next % 128;
            switch (next % 2 == 0 ? 93 : 1) {
                case 1:
                    int trap = 24 / 0;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Requests the consumable item list once per loading cycle; the callback receives both the
     * helper and the purchase that triggered the load.
     */
    static void loadItems(ConsumableProductHelper helper, Purchase purchase) {
        int step = flowCounter + 1;
        flowIndex = step % 128;
        boolean loading;
        switch (step % 2 == 0 ? 1 : 0) {
            case 1:
                loading = helper.loadingItems;
                int trap = 69 / 0;
                break;
            default:
                loading = helper.loadingItems;
                break;
        }
        // Setting the flag before sending means a second call made before the response arrives is
        // ignored.
        if (!loading) {
            helper.loadingItems = true;
            CloverApiBaseClient client = new CloverAPI(helper.context);
            ConsumableProductHelper$3 callback = new ConsumableProductHelper$3(helper, purchase);
            // A TreeMap keeps the parameters ordered by key, so the request always lists them in
            // the same order.
            AbstractMap<String, Object> params = new TreeMap<>();
            params.put("product_type", "Consumable");
            client.sendRequest("bank/items", "GET", "User", params, callback);
        }
        int next = flowCounter + 113;
        flowIndex = next % 128;
    }

    /**
     * Consumes the purchase by its token; the callback gets the helper and purchase so it can
     * continue the gender flow once consumption reports back.
     */
    static void consumeGenderPurchase(ConsumableProductHelper helper, Purchase purchase) {
        helper.consumableManager.consume(
                purchase.getPurchaseToken(),
                new ConsumableProductHelper$6(helper, purchase));
        int next = flowIndex + 45;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 2 : 44) {
            case 2:
                int length = ((Object[]) null).length;
                break;
            default:
                break;
        }
    }

    /**
     * Same consumption step for a name-change purchase, with its own callback object.
     */
    static void consumeNamePurchase(ConsumableProductHelper helper, Purchase purchase) {
        helper.consumableManager.consume(
                purchase.getPurchaseToken(),
                new ConsumableProductHelper$8(helper, purchase));
        int next = flowCounter + 97;
        flowIndex = next % 128;
    }

    /**
     * Does nothing when start() has not yet created a manager.
     */
    static void destroyManager(ConsumableProductHelper helper) {
        int step = flowIndex + 37;
        flowCounter = step % 128;
        if (helper.consumableManager != null) {
            int next = flowIndex + 13;
            flowCounter = next % 128;
            switch (next % 2 != 0 ? 0 : 1) {
                case 0:
                    helper.consumableManager.destroy();
                    int length = ((Object[]) null).length;
                    break;
                default:
                    helper.consumableManager.destroy();
                    break;
            }
        }
    }

    /**
     * Consumes a boost purchase; the callback also receives the boost item so the result can be
     * tied to it.
     */
    static void consumeBoostPurchase(ConsumableProductHelper helper, BoostItem item, Purchase purchase) {
        helper.consumableManager.consume(
                purchase.getPurchaseToken(),
                new ConsumableProductHelper$4(helper, item, purchase));
        int next = flowIndex + 15;
        flowCounter = next % 128;
    }

    /**
     * Posts a boost purchase to the backend at most once while boostInProgress is set; the flag
     * stays true until setBoostInProgress clears it.
     */
    static void purchaseBoosts(ConsumableProductHelper helper, BoostItem item, Purchase purchase) {
        int step = flowIndex + 111;
        flowCounter = step % 128;
        boolean inProgress;
        switch (step % 2 != 0 ? 28 : 50) {
            case 28:
                inProgress = helper.boostInProgress;
                int trap = 52 / 0;
                break;
            default:
                inProgress = helper.boostInProgress;
                break;
        }
        // The guard is set before the request so overlapping calls drop out here.
        if (!inProgress) {
            helper.boostInProgress = true;
            decode(26, 4, '\0').intern();
            item.getId();
            decode(30, 7, '\0').intern();
            purchase.getProducts().get(0);
            LogHelper.log();
            // Order id, purchase time, first product id and token are added under keys built by
            // the same decode calls used in the other purchase requests.
            AbstractMap<String, Object> params = new TreeMap<>();
            params.put(decode(37, 8, '\u2b71').intern(), purchase.getOrderId());
            params.put(decode(45, 13, '\0').intern(), purchase.getPurchaseTime());
            params.put(decode(58, 14, '\0').intern(), decode(72, 1, '\ue610').intern());
            // Only the first product of the purchase is sent; an empty product list would make
            // get(0) throw.
            params.put(decode(73, 3, '\uafd7').intern(), purchase.getProducts().get(0));
            params.put(decode(76, 5, '\u526c').intern(),
                    purchase.getPurchaseToken());
            params.put(decode(81, 5, '\0').intern(), 1);
            new CloverAPI(helper.context)
                    .sendRequest("bank/purchase_boosts", "POST", "User", params,
                            new ConsumableProductHelper$5(helper, item, purchase));
        }
        int next = flowIndex + 51;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                break;
            default:
                int length = ((Object[]) null).length;
                break;
        }
    }

    /**
     * Reports a failed purchase; purchase may be null, in which case only the response code and
     * error message are sent.
     */
    static void logFailedPurchase(ConsumableProductHelper helper, Purchase purchase, int responseCode, String errorMessage) {
        AbstractMap<String, Object> params = new TreeMap<>();
        params.put(decode(115, 13, '\uf562').intern(), responseCode);
        params.put(decode(128, 16, '\0').intern(), errorMessage);
        // Purchase details are added only when a purchase object exists, since every field read
        // needs it.
        if (purchase != null) {
            int step = flowIndex + 63;
            flowCounter = step % 128;
            params.put(decode(37, 8, '\u2b71').intern(), purchase.getOrderId());
            params.put(decode(45, 13, '\0').intern(), purchase.getPurchaseTime());
            params.put(decode(73, 3, '\uafd7').intern(), purchase.getProducts().get(0));
            params.put(decode(76, 5, '\u526c').intern(),
                    purchase.getPurchaseToken());
        }
        // A null callback is passed, so nothing here waits on the outcome of this report.
        new CloverAPI(helper.context).sendRequest("bank/log_failed", "POST", "User", params, null);
        int next = flowCounter + 29;
        flowIndex = next % 128;
    }

    /**
     * Sends a gender change backed by a purchase, once per cycle of the genderUpdating flag.
     */
    static void changeGender(ConsumableProductHelper helper, Purchase purchase) {
        if (!helper.genderUpdating) {
            helper.genderUpdating = true;
            AbstractMap<String, Object> params = new TreeMap<>();
            String key = decode(86, 6, '\0').intern();
            String value;
            // The session's gender flag chooses which of two one-character decoded values is sent.
            if (SessionHelper.hasGenderFlag()) {
                value = decode(92, 1, '\0').intern();
                int step = flowIndex + 75;
                flowCounter = step % 128;
            } else {
                value = decode(93, 1, '\0').intern();
            }
            params.put(key, value);
            params.put(decode(37, 8, '\u2b71').intern(), purchase.getOrderId());
            params.put(decode(58, 14, '\0').intern(), decode(72, 1, '\ue610').intern());
            params.put(decode(45, 13, '\0').intern(), purchase.getPurchaseTime());
            params.put(decode(73, 3, '\uafd7').intern(), purchase.getProducts().get(0));
            params.put(decode(76, 5, '\u526c').intern(),
                    purchase.getPurchaseToken());
            // One field is always sent as an empty string.
            params.put(decode(94, 17, '\uae22').intern(), "");
            params.put(decode(81, 5, '\0').intern(), 1);
            new CloverAPI(helper.context)
                    .sendRequest("bank/change_gender", "POST", "User", params, new ConsumableProductHelper$7(helper, purchase));
            int next = flowCounter + 19;
            flowIndex = next % 128;
        }
    }

    /**
     * Sends a name change backed by a purchase, guarded by nameUpdating the same way the gender
     * request is.
     */
    static void changeName(ConsumableProductHelper helper, Purchase purchase) {
        int step = flowCounter + 1;
        flowIndex = step % 128;
        if (!helper.nameUpdating) {
            helper.nameUpdating = true;
            AbstractMap<String, Object> params = new TreeMap<>();
            // The name comes from the current session, not from the purchase.
            params.put(decode(111, 4, '\ua910').intern(), SessionHelper.getName());
            params.put(decode(37, 8, '\u2b71').intern(), purchase.getOrderId());
            params.put(decode(58, 14, '\0').intern(), decode(72, 1, '\ue610').intern());
            params.put(decode(45, 13, '\0').intern(), purchase.getPurchaseTime());
            params.put(decode(73, 3, '\uafd7').intern(), purchase.getProducts().get(0));
            params.put(decode(76, 5, '\u526c').intern(),
                    purchase.getPurchaseToken());
            params.put(decode(94, 17, '\uae22').intern(), "");
            params.put(decode(81, 5, '\0').intern(), 1);
            new CloverAPI(helper.context)
                    .sendRequest("bank/change_name", "POST", "User", params, new ConsumableProductHelper$9(helper, purchase));
            int next = flowIndex + 69;
            flowCounter = next % 128;
        }
    }

    // Decodes a string from the encoded character table.
    static String decode(int offset, int length, char key) {
        // Length 0 yields an empty string without reading the table.
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            switch (index < length ? 1 : 0) {
                case 0: {
                    String result = new String(chars);
                    int step = flowIndex + 37;
                    flowCounter = step % 128;
                    return result;
                }
                default: {
                    // flowIndex is not written inside the loop, so every character of one call
                    // goes through the same branch.
                    int step = flowIndex + 13;
                    flowCounter = step % 128;
                    switch (step % 2 != 0 ? 34 : 12) {
                        case 12:
                            // Each output character is the table entry XOR index times encodingKey
                            // XOR the per-call key, cut to 16 bits; at index 0 the product is 0,
                            // so the first character is the entry XOR key alone.
                            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * encodingKey ^ key);
                            index++;
                            continue;
                        default: {
                            long encoded = encodedChars[offset - index];
                            long position = index;
                            chars[index] = (char) (int) (encoded * (position ^ encodingKey) % key);
                            index += 80;
                            continue;
                        }
                    }
                }
            }
        }
    }

}
