package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileBoostItem;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.Purchase.BillSubscriptionManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.party.PartyFragment;

import com.android.billingclient.api.Purchase;
import java.util.AbstractMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {

    // Counters stepped on every guarded branch; their parity selects the path taken.
    static int sequenceCounter;
    static int sequenceCounterNext;
    private BankManager bankManager;
    private Handler handler;
    private boolean onConnectionFailed;
    private boolean onConnected;
    private boolean disposed;
    private boolean loadRequested;
    private boolean submitting;
    boolean initStarted;
    BaseParamCallback<Bundle> bundleCallback;
    boolean read;
    BaseParamCallback<Bundle> secondaryBundleCallback;

    final void checkFragments() {
        if (Global.getInstance().isSuspended()) {
            return;
        }
        if ((!SessionHelper.isSessionActive() ? 1 : 0) != 0) {
            int next = sequenceCounterNext + 103;
            sequenceCounter = next % 128;
            int parity = next % 2;
            initManager();
            if (parity != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if ((fragmentManager != null ? 70 : 20) == 70) {
            int[] notificationKeys = {};
            int notificationOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 18;
            Object[] notificationTag = new Object[1];
            decodeString(notificationKeys, notificationOffset, notificationTag);
            Fragment notificationFragment = (NotificationCenterFragment) fragmentManager.findFragmentByTag(((String) notificationTag[0])
                    .intern());
            if ((notificationFragment != null ? 0 : 1) != 1 && notificationFragment.isAdded()) {
                return;
            }
            char[] moreKeys = {};
            int moreOffset = getApplicationInfo().targetSdkVersion + 59080;
            Object[] moreTag = new Object[1];
            decryptString(moreKeys, moreOffset, moreTag);
            MoreFragment moreFragment = (MoreFragment) fragmentManager.findFragmentByTag(((String) moreTag[0]).intern());
            if (moreFragment != null && moreFragment.isAdded() && moreFragment.callbacks() != null) {
                int next = sequenceCounterNext + 51;
                sequenceCounter = next % 128;
                int parity = next % 2;
                if (moreFragment.callbacks().getController().isActive()) {
                    return;
                }
            }
        }
        observeBankState();
    }

    private void initManager() {
        try {
            int next = sequenceCounterNext + 7;
            sequenceCounter = next % 128;
            Exception failure;
            if ((next % 2 != 0 ? 96 : 77) != 96) {
                if (initStarted) {
                    return;
                }
            } else {
                boolean started;
                try {
                    started = initStarted;
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (started) {
                    return;
                }
            }
            try {
                initStarted = true;
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            BillSubscriptionManager billingManager;
            try {
                billingManager = bankManager.getBillingManager();
            } catch (Exception e) {
                throw e;
            }
            int ready;
            try {
                ready = billingManager.isReady() ? 1 : 0;
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            if (ready != 1) {
                bankManager.getBillingManager().setSetupListener(new HomeActivity$28(this)).startConnection();
                return;
            }
            onConnected();
            int after = sequenceCounter + 27;
            sequenceCounterNext = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void onConnected() {
        try {
            bankManager.getBillingManager().getProductDetails(new HomeActivity$29(this));
        } catch (Exception e) {
            throw e;
        }
        int next = sequenceCounter + 115;
        sequenceCounterNext = next % 128;
        if ((next % 2 == 0 ? 96 : 19) != 19) {
            try {
                int trap = 71 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final void submitBankPurchase(BankItem bankItem, Purchase purchase, boolean restored) {
        int next = sequenceCounter + 17;
        sequenceCounterNext = next % 128;
        int parity = next % 2;
        boolean alreadySubmitting = submitting;
        String orderId = null;
        if (alreadySubmitting) {
            int skip = sequenceCounter + 85;
            sequenceCounterNext = skip % 128;
            if ((skip % 2 == 0 ? 82 : 16) != 16) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        submitting = true;
        TreeMap params = new TreeMap<>();
        int[] orderKeys = {};
        int orderOffset = getPackageName().length() - 8;
        Object[] orderKey = new Object[1];
        decodeString(orderKeys, orderOffset, orderKey);
        String orderIdKey = ((String) orderKey[0]).intern();
        String rawOrderId = purchase.asBinder.optString("orderId");
        if (TextUtils.isEmpty(rawOrderId)) {
            int empty = sequenceCounterNext + 61;
            sequenceCounter = empty % 128;
            if ((empty % 2 != 0 ? 98 : 97) == 98) {
                try {
                    int trap = 44 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            orderId = rawOrderId;
        }
        params.put(orderIdKey, orderId);
        char[] timeKeys = {};
        int timeOffset = getPackageName().codePointAt(6) + 24513;
        Object[] timeKey = new Object[1];
        decryptString(timeKeys, timeOffset, timeKey);
        params.put(((String) timeKey[0]).intern(), purchase.asBinder.optLong("purchaseTime"));
        int[] stateKeys = {};
        Object[] stateKey = new Object[1];
        decodeString(stateKeys, 14, stateKey);
        params.put(((String) stateKey[0]).intern(), purchase.asBinder.optInt("purchaseState", 1) != 4 ? 1 : 2);
        char[] productKeys = {};
        int productOffset = 17783 - KeyEvent.getDeadChar(0, 0);
        Object[] productKey = new Object[1];
        decryptString(productKeys, productOffset, productKey);
        params.put(((String) productKey[0]).intern(), purchase.ICustomTabsCallback$Stub().get(0));
        char[] tokenKeys = {};
        int tokenOffset = Color.rgb(0, 0, 0) + 16798427;
        Object[] tokenKey = new Object[1];
        decryptString(tokenKeys, tokenOffset, tokenKey);
        String tokenKeyName = ((String) tokenKey[0]).intern();
        JSONObject purchaseJson = purchase.asBinder;
        params.put(tokenKeyName, purchaseJson.optString("token", purchaseJson.optString("purchaseToken")));
        String flagValue;
        if ((purchase.asInterface() ? 1 : 0) != 1) {
            int[] valueKeys = {-212468064, -629878960};
            int valueOffset = -TextUtils.lastIndexOf("", '0');
            Object[] value = new Object[1];
            decodeString(valueKeys, valueOffset, value);
            flagValue = ((String) value[0]).intern();
        } else {
            int flagged = sequenceCounter + 87;
            sequenceCounterNext = flagged % 128;
            int flaggedParity = flagged % 2;
            char[] valueKeys = {'\ue945'};
            int valueOffset = getApplicationInfo().targetSdkVersion + 40310;
            Object[] value = new Object[1];
            decryptString(valueKeys, valueOffset, value);
            flagValue = ((String) value[0]).intern();
        }
        char[] flagKeys = {};
        int flagOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) + 50178;
        Object[] flagKey = new Object[1];
        decryptString(flagKeys, flagOffset, flagKey);
        params.put(((String) flagKey[0]).intern(), flagValue);
        if ((!restored ? 91 : 12) == 91) {
            int[] extraKeys = {};
            int extraOffset = getPackageName().length() - 11;
            Object[] extraKey = new Object[1];
            decodeString(extraKeys, extraOffset, extraKey);
            params.put(((String) extraKey[0]).intern(), 1);
        }
        new CloverAPI(context).sendSubscriptionPurchase(params, new HomeActivity$30(this, bankItem, purchase, restored));
    }

    private void observeBankState() {
        int next = sequenceCounterNext + 19;
        sequenceCounter = next % 128;
        connected: {
            if ((next % 2 != 0 ? 84 : 65) != 84) {
                if (!bankManager.getConnection().isConnected()) {
                    break connected;
                }
            } else {
                boolean isConnected = bankManager.getConnection().isConnected();
                try {
                    int trap = 31 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!isConnected) {
                    break connected;
                }
            }
            int after = sequenceCounterNext + 99;
            sequenceCounter = after % 128;
            if ((after % 2 != 0 ? 22 : 28) != 28) {
                onConnectionFailed();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                onConnectionFailed();
            }
            return;
        }
        bankManager.getConnection().setCallback(new HomeActivity$31(this)).connect();
    }

    private void onConnectionFailed() {
        bankManager.getConnection().setCallback(new HomeActivity$32(this));
        int branch;
        try {
            int next = sequenceCounter + 43;
            sequenceCounterNext = next % 128;
            branch = next % 2 == 0 ? 16 : 58;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 16) {
            return;
        }
        try {
            int trap = 63 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    final void submitProfileBoost(ProfileBoostItem profileBoostItem, Purchase purchase) {
        int next = sequenceCounter + 49;
        sequenceCounterNext = next % 128;
        int parity = next % 2;
        if (onConnected) {
            return;
        }
        onConnected = true;
        TreeMap params = new TreeMap<>();
        int[] orderKeys = {};
        int orderOffset = 8 - View.resolveSizeAndState(0, 0, 0);
        Object[] orderKey = new Object[1];
        decodeString(orderKeys, orderOffset, orderKey);
        String orderIdKey = ((String) orderKey[0]).intern();
        String orderId = purchase.asBinder.optString("orderId");
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
            int empty = sequenceCounterNext + 95;
            sequenceCounter = empty % 128;
            int emptyParity = empty % 2;
        }
        params.put(orderIdKey, orderId);
        char[] timeKeys = {};
        int timeOffset = getPackageName().codePointAt(8) + 24517;
        Object[] timeKey = new Object[1];
        decryptString(timeKeys, timeOffset, timeKey);
        params.put(((String) timeKey[0]).intern(), purchase.asBinder.optLong("purchaseTime"));
        int[] stateKeys = {};
        int stateOffset = "".codePointAt(2) - 22;
        Object[] stateKey = new Object[1];
        decodeString(stateKeys, stateOffset, stateKey);
        String stateKeyName = ((String) stateKey[0]).intern();
        int state;
        if ((purchase.asBinder.optInt("purchaseState", 1) != 4 ? 0 : 1) != 0) {
            state = 2;
        } else {
            int first = sequenceCounter + 35;
            sequenceCounterNext = first % 128;
            int firstParity = first % 2;
            int second = sequenceCounter + 57;
            sequenceCounterNext = second % 128;
            int secondParity = second % 2;
            state = 1;
        }
        params.put(stateKeyName, state);
        char[] productKeys = {};
        int productOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) + 17734;
        Object[] productKey = new Object[1];
        decryptString(productKeys, productOffset, productKey);
        params.put(((String) productKey[0]).intern(), purchase.ICustomTabsCallback$Stub().get(0));
        char[] tokenKeys = {};
        int tokenOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 21162;
        Object[] tokenKey = new Object[1];
        decryptString(tokenKeys, tokenOffset, tokenKey);
        String tokenKeyName = ((String) tokenKey[0]).intern();
        JSONObject purchaseJson = purchase.asBinder;
        params.put(tokenKeyName, purchaseJson.optString("token", purchaseJson.optString("purchaseToken")));
        new CloverAPI(context).sendBoostPurchase(params, new HomeActivity$33(this, profileBoostItem, purchase));
        int after = sequenceCounterNext + 47;
        sequenceCounter = after % 128;
        if ((after % 2 != 0 ? 72 : 20) != 20) {
            try {
                int trap = 63 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final void sendPurchaseEvent(Purchase purchase, int code, String message) {
        AbstractMap map = new TreeMap<>();
        char[] codeKeys = {};
        int codeOffset = 8419 - KeyEvent.getDeadChar(0, 0);
        Object[] codeKey = new Object[1];
        decryptString(codeKeys, codeOffset, codeKey);
        map.put(((String) codeKey[0]).intern(), code);
        char[] messageKeys = {};
        int messageOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 34119;
        Object[] messageKey = new Object[1];
        decryptString(messageKeys, messageOffset, messageKey);
        map.put(((String) messageKey[0]).intern(), message);
        if ((purchase != null ? 9 : 16) != 16) {
            int[] orderKeys = {};
            int orderOffset = getApplicationInfo().targetSdkVersion - 25;
            Object[] orderKey = new Object[1];
            decodeString(orderKeys, orderOffset, orderKey);
            String orderIdKey = ((String) orderKey[0]).intern();
            String orderId = purchase.asBinder.optString("orderId");
            if ((TextUtils.isEmpty(orderId) ? 43 : 51) == 43) {
                int empty = sequenceCounterNext + 55;
                sequenceCounter = empty % 128;
                int emptyParity = empty % 2;
                orderId = null;
            }
            map.put(orderIdKey, orderId);
            char[] timeKeys = {};
            int timeOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2)
                    + 24595;
            Object[] timeKey = new Object[1];
            decryptString(timeKeys, timeOffset, timeKey);
            map.put(((String) timeKey[0]).intern(), purchase.asBinder.optLong("purchaseTime"));
            char[] productKeys = {};
            int productOffset = "".codePointAt(0) + 17746;
            Object[] productKey = new Object[1];
            decryptString(productKeys, productOffset, productKey);
            map.put(((String) productKey[0]).intern(), purchase.ICustomTabsCallback$Stub().get(0));
            char[] tokenKeys = {};
            int tokenOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 21207;
            Object[] tokenKey = new Object[1];
            decryptString(tokenKeys, tokenOffset, tokenKey);
            String tokenKeyName = ((String) tokenKey[0]).intern();
            JSONObject purchaseJson = purchase.asBinder;
            map.put(tokenKeyName, purchaseJson.optString("token", purchaseJson.optString("purchaseToken")));
            int after = sequenceCounterNext + 85;
            sequenceCounter = after % 128;
            int afterParity = after % 2;
        }
        new CloverAPI(this).reportPurchase(map, null);
    }

    private void releaseManager() {
        int next = sequenceCounter + 123;
        sequenceCounterNext = next % 128;
        int parity = next % 2;
        int absent = 0;
        BankManager manager;
        if (parity == 0) {
            manager = bankManager;
            int present;
            try {
                ((Object) null).hashCode();
                present = manager != null ? 1 : absent;
            } catch (Throwable e) {
                throw e;
            }
            if (present == 0) {
                return;
            }
        } else {
            manager = bankManager;
            if ((manager != null ? 1 : absent) != 1) {
                return;
            }
        }
        manager.release();
        int after = sequenceCounterNext + 31;
        sequenceCounter = after % 128;
        int afterParity = after % 2;
    }

    final void read() {
        int zero;
        guarded: {
            oddBranch: {
                boolean requested;
                try {
                    int next = sequenceCounter + 35;
                    sequenceCounterNext = next % 128;
                    int parity = next % 2;
                    zero = 0;
                    if ((parity == 0 ? 1 : 0) != 1) {
                        break oddBranch;
                    }
                    requested = loadRequested;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int trap = 15 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (requested) {
                    return;
                }
                break guarded;
            }
            if (loadRequested) {
                return;
            }
        }
        loadRequested = true;
        new CloverAPI(this).loadReadStatus(new HomeActivity$34(this));
        int after = sequenceCounter + 111;
        sequenceCounterNext = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
