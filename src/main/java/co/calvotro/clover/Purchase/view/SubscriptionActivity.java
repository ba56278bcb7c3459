/*
 * Runs the subscription purchase screen. onCreate first lets DeviceHelper check device settings,
 * then reads the intent extras to choose between the on-board flow (cancelFlow) and the regular
 * SubscriptionFragment flow. On the first resume it asks the backend for the item list through
 * CloverAPI. When the user picks an item, onSelected drives the Play Billing client held by
 * BankManager: connect, query product details, launch the purchase flow, and post the finished
 * purchase back to the backend, while handleResult turns failures into dialogs or a restart. The
 * flags requested, requestDone, purchasing, hasSelection and resumeRequested gate repeat requests
 * and decide what a later resume does, and static package-level accessors expose private state to
 * callback classes in other files.
 */
package co.calvotro.clover.Purchase.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.Purchase.Banks;
import co.calvotro.clover.Purchase.template.SubscriptionFragment;
import co.calvotro.clover.Purchase.template.SubscriptionOnBoardFragment;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.ByteCipherState;
import unnamed.CharCipherState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

/**
 * Extends BaseActivity and reads its inherited context field for dialogs, broadcasts and every
 * static context accessor below; most methods also step the shared counters stateHigh and stateLow
 * before or after their real work.
 */
public class SubscriptionActivity extends BaseActivity {

    private static short[] shortData;
    /**
     * Table that decryptBytes subtracts from when it builds a reflective method name longer than
     * one byte; every call in this class asks for a single byte, so it is never indexed here.
     */
    public static final byte[] cipherBytes = {};
    public static final int cipherSeed;
    // Counters that drive the obfuscated control flow.
    private static int counterA;
    /**
     * counterA and counterB are read and written only inside decryptText and decryptChars, apart
     * from their start values; they never touch stateHigh or stateLow.
     */
    private static int counterB;
    /**
     * Shared by all instances; each step stores (counter + constant) % 128, and since both start
     * at 0 or 1 and only positive constants are added, both stay in 0..127, with the sum's parity
     * picking between two branches.
     */
    static int stateHigh;
    static int stateLow;
    /**
     * Byte table that decryptText reads when its count query returns -1; each byte read is XORed
     * with a fixed 64-bit constant and narrowed before use.
     */
    private static byte[] cipherData;
    /**
     * seedA feeds the count query and the count adjustment in decryptText, seedB the
     * start-position query and the read offset, and seedC the call that produces the first
     * character.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * Round keys for decryptChars: charKeyA and charKeyD mix the first half of each character
     * pair, and charKeyC and charKeyB mix the second half.
     */
    private static char charKeyB;
    private static char charKeyA;
    private static char charKeyC;
    private static char charKeyD;

    /**
     * Item list offered to the user; setBanks can replace it, and onSelected and the purchase
     * callback index into getBankItems() at call time, so a stored index must still fit the
     * current list.
     */
    private Banks banks;
    /**
     * Owner of the billing client; created in readIntentExtras, reached from callbacks through
     * getBankManager, and released in onDestroy.
     */
    private BankManager bankManager;
    /**
     * True only when the action extra, trimmed, equals a fixed decoded value; it picks the
     * on-board fragment, the settings key, the error dialog's target and where completeFlow leads.
     */
    private boolean cancelFlow;
    /**
     * Raw action extra exactly as read, null when absent and untrimmed even though the comparison
     * trims it; classes outside this file read it through getPendingAction.
     */
    String pendingAction;

    /**
     * Container whose view id both fragment transactions in showFragments add into.
     */
    private FrameLayout fragmentRoot;
    /**
     * Overlay toggled by setProgressVisible; it is null until readIntentExtras runs after
     * setContentView.
     */
    private ConstraintLayout progressLayout;
    /**
     * Set on the first fetchBanks call so later calls return at once; setRequested(false) reopens
     * the request.
     */
    private boolean requested = false;
    /**
     * The same one-shot guard for fetchSettings; while it is true, completeFlow does nothing and
     * canSkipResume reports true.
     */
    private boolean requestDone = false;
    /**
     * Set by submitPurchase so a second submission is dropped; in this class only setPurchasing
     * can clear it again.
     */
    private boolean purchasing = false;
    /**
     * Read and written in this class only through getSelection and setSelection.
     */
    int selection = 0;
    /**
     * Read and written in this class only through getMode and setMode.
     */
    private int mode = 0;
    /**
     * Position in banks.getBankItems() chosen in onSelected; it is read again when the billing
     * client reports a connection.
     */
    private int selectedIndex = 0;
    /**
     * Set by onSelected and cleared by shouldRetry the first time shouldRetry gets past
     * canSkipResume.
     */
    private boolean hasSelection = false;
    /**
     * Integer extra with default 0, handed to a newly created SubscriptionFragment as an argument.
     */
    private int initialPosition = 0;
    /**
     * Result of DeviceHelper.fetchDeviceSettings in onCreate; when true, the layout and fields are
     * never set up, and onPostResume and onActivityResult return immediately.
     */
    private boolean handled = false;
    /**
     * True from onCreate until the first onPostResume that reaches fetchBanks; during that first
     * fetch it keeps fetchBanks from showing progress, and it keeps the first resume off the retry
     * branch.
     */
    private boolean resumeRequested = false;

    static {
        // Counters start at stateHigh 0 and stateLow 1, so for example the first contextOf call
        // computes 1 + 45 = 46 and stores 46 % 128 = 46 in stateHigh.
        cipherSeed = 171;
        counterA = 0;
        counterB = 1;
        stateHigh = 0;
        stateLow = 1;
        cipherData = new byte[]{};
        seedA = 1834035393;
        seedB = -1725444338;
        seedC = 1562890242;
        charKeyB = '\u9901';
        charKeyA = '\u97cf';
        charKeyC = '\ufe87';
        charKeyD = '\u578b';
    }

    /**
     * Gives classes outside this file the activity's inherited context; every ...Of accessor here
     * returns that same field and differs only in how it steps the shared counters.
     */
    static Context contextOf(SubscriptionActivity activity) {
        int step = stateLow + 45;
        stateHigh = step % 128;
        int branch = step % 2 != 0 ? 66 : 21;
        Context context = activity.context;
        if (branch != 21) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    /**
     * Both counter writes go to stateLow, so only the second survives; with stateHigh at 46 it
     * ends as (46 + 107) % 128 = 25.
     */
    static Context contextFor(SubscriptionActivity activity) {
        int step = stateHigh + 43;
        stateLow = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = stateHigh + 107;
        stateLow = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Both parity branches read the same activity.context; stateLow is set from stateHigh + 85.
     */
    static Context hostContextOf(SubscriptionActivity activity) {
        int step = stateHigh + 85;
        stateLow = step % 128;
        Context context;
        if ((step % 2 == 0 ? 15 : 47) != 15) {
            context = activity.context;
        } else {
            context = activity.context;
            ((Object) null).hashCode();
        }
        return context;
    }

    /**
     * Returns the same context field; stateLow is written twice, from stateHigh + 3 and then from
     * stateHigh + 19, so the second value is what remains.
     */
    static Context appContextOf(SubscriptionActivity activity) {
        int step = stateHigh + 3;
        stateLow = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        Context context = activity.context;
        if (branch != 1) {
            ((Object) null).hashCode();
        }
        int next = stateHigh + 19;
        stateLow = next % 128;
        int parity = next % 2;
        return context;
    }

    /**
     * Chains the counters: stateHigh comes from stateLow + 103, and stateLow then comes from that
     * new stateHigh + 121.
     */
    static Context baseContextOf(SubscriptionActivity activity) {
        int step = stateLow + 103;
        stateHigh = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = stateHigh + 121;
        stateLow = next % 128;
        if ((next % 2 == 0 ? 63 : 79) != 79) {
            int trap = 72 / 0;
            return context;
        }
        return context;
    }

    /**
     * Both writes go to stateHigh and both start from the unchanged stateLow, so the result is
     * (stateLow + 59) % 128; with stateLow 1 that is 60.
     */
    static Context screenContextOf(SubscriptionActivity activity) {
        int step = stateLow + 35;
        stateHigh = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = stateLow + 59;
        stateHigh = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Both branches read activity.context; zero is the flag value chosen when stateHigh + 41 is
     * odd.
     */
    static Context ownerContextOf(SubscriptionActivity activity) {
        int step = stateHigh + 11;
        stateLow = step % 128;
        int branch = step % 2 == 0 ? 64 : 47;
        int zero = 0;
        Context context;
        if (branch != 64) {
            context = activity.context;
        } else {
            context = activity.context;
            int trap = 46 / 0;
        }
        int next = stateHigh + 41;
        stateLow = next % 128;
        int flag = next % 2 == 0 ? 1 : zero;
        if (flag != 0) {
            int length = ((Object[]) null).length;
            return context;
        }
        return context;
    }

    /**
     * Same context field; stateLow comes from stateHigh + 109, and stateHigh then from that
     * stateLow + 93.
     */
    static Context activityContextOf(SubscriptionActivity activity) {
        int step = stateHigh + 109;
        stateLow = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = stateLow + 93;
        stateHigh = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Same context field; both writes go to stateHigh from stateLow, leaving (stateLow + 101) %
     * 128.
     */
    static Context viewContextOf(SubscriptionActivity activity) {
        int step = stateLow + 29;
        stateHigh = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = stateLow + 101;
        stateHigh = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Same context field; stateLow is written from stateHigh + 75 and then stateHigh + 77.
     */
    static Context callerContextOf(SubscriptionActivity activity) {
        int step = stateHigh + 75;
        stateLow = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = stateHigh + 77;
        stateLow = next % 128;
        if ((next % 2 == 0 ? 95 : 4) != 95) {
            return context;
        }
        ((Object) null).hashCode();
        return context;
    }

    /**
     * Lets other classes read the private action extra; the result is null whenever the launching
     * intent had no such extra.
     */
    static String getPendingAction(SubscriptionActivity activity) {
        int step = stateLow + 23;
        stateHigh = step % 128;
        String action;
        if ((step % 2 != 0 ? 14 : 2) != 14) {
            action = activity.pendingAction;
        } else {
            action = activity.pendingAction;
            ((Object) null).hashCode();
        }
        int next = stateLow + 9;
        stateHigh = next % 128;
        int parity = next % 2;
        return action;
    }

    /**
     * Forwards only message to showErrorDialog; the code argument is not used.
     */
    static void showErrorDialogFor(SubscriptionActivity activity, int code, String message) {
        int step = stateHigh + 43;
        stateLow = step % 128;
        int parity = step % 2;
        activity.showErrorDialog(message);
        int next = stateLow + 69;
        stateHigh = next % 128;
        int branch = next % 2 != 0 ? 65 : 9;
        if (branch != 65) {
            return;
        }
        int trap = 32 / 0;
    }

    /**
     * Replaces the list that onSelected and the purchase callback later index into.
     */
    static void setBanks(SubscriptionActivity activity, Banks banks) {
        int step = stateLow + 3;
        stateHigh = step % 128;
        int branch = step % 2 != 0 ? 83 : 23;
        activity.banks = banks;
        if (branch == 83) {
            int trap = 67 / 0;
        }
    }

    /**
     * Routes a result code from another class into handleResult, which hides the progress overlay
     * before anything else.
     */
    static void handleResultFor(SubscriptionActivity activity, int responseCode) {
        int step = stateLow + 97;
        stateHigh = step % 128;
        int branch = step % 2 != 0 ? 90 : 14;
        activity.handleResult(responseCode);
        if (branch == 90) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Hands a matched item and its purchase to submitPurchase, which returns without sending while
     * purchasing is already true.
     */
    static void submitPurchaseFor(SubscriptionActivity activity, BankItem item,
                                 Purchase purchase) {
        int step = stateHigh + 31;
        stateLow = step % 128;
        int parity = step % 2;
        activity.submitPurchase(item, purchase);
        int next = stateLow + 13;
        stateHigh = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Passing false lets the next fetchBanks call, from onPostResume or fetchBanksFor, send the
     * request again.
     */
    static void setRequested(SubscriptionActivity activity, boolean requested) {
        int step = stateLow + 31;
        stateHigh = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        activity.requested = requested;
        if (branch == 1) {
            int trap = 67 / 0;
        }
    }

    /**
     * Read by the error dialog's click handler to choose between opening home and finishing.
     */
    static boolean getCancelFlow(SubscriptionActivity activity) {
        int step = stateHigh + 41;
        stateLow = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        boolean cancel = activity.cancelFlow;
        if (branch == 1) {
            ((Object) null).hashCode();
        }
        return cancel;
    }

    /**
     * Called by the success branch of the device-settings callback registered in onCreate.
     */
    static void restartActivityFor(SubscriptionActivity activity) {
        int step = stateHigh + 121;
        stateLow = step % 128;
        int parity = step % 2;
        activity.restartActivity();
        int next = stateLow + 85;
        stateHigh = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Only way this class reads selection; setSelection is the only writer after construction.
     */
    static int getSelection(SubscriptionActivity activity) {
        int step = stateHigh + 99;
        stateLow = step % 128;
        int selection;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            selection = activity.selection;
            ((Object) null).hashCode();
        } else {
            selection = activity.selection;
        }
        int next = stateHigh + 11;
        stateLow = next % 128;
        int parity = next % 2;
        return selection;
    }

    /**
     * Read inside onSelected's connection callback, so it returns whatever index the latest
     * onSelected stored, not the one current when connect was called.
     */
    static int getSelectedIndex(SubscriptionActivity activity) {
        int step = stateLow + 63;
        stateHigh = step % 128;
        int selectedIndex;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            selectedIndex = activity.selectedIndex;
        } else {
            selectedIndex = activity.selectedIndex;
            int length = ((Object[]) null).length;
        }
        int next = stateLow + 87;
        stateHigh = next % 128;
        if ((next % 2 != 0 ? 29 : 59) != 29) {
            return selectedIndex;
        }
        int length = ((Object[]) null).length;
        return selectedIndex;
    }

    /**
     * Calls fetchBanks, which returns at once while requested is true.
     */
    static void fetchBanksFor(SubscriptionActivity activity) {
        int step = stateLow + 67;
        stateHigh = step % 128;
        int branch = step % 2 != 0 ? 31 : 15;
        activity.fetchBanks();
        if (branch != 15) {
            int trap = 66 / 0;
        }
        int next = stateLow + 125;
        stateHigh = next % 128;
        int flag = next % 2 != 0 ? 50 : 72;
        if (flag != 72) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Lets other classes show the generic error dialog, whose button leads into completeFlow.
     */
    static void showUnknownErrorFor(SubscriptionActivity activity) {
        int step = stateHigh + 113;
        stateLow = step % 128;
        int parity = step % 2;
        activity.showUnknownError();
        int next = stateHigh + 81;
        stateLow = next % 128;
        int nextParity = next % 2;
    }

    /**
     * showFragments uses fragmentRoot, so this must only run after readIntentExtras has found it.
     */
    static void showFragmentsFor(SubscriptionActivity activity) {
        int step = stateLow + 27;
        stateHigh = step % 128;
        int parity = step % 2;
        activity.showFragments();
        int next = stateLow + 119;
        stateHigh = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Used by onSelected's callbacks to reach the billing client; it is null if onCreate returned
     * early because handled was true.
     */
    static BankManager getBankManager(SubscriptionActivity activity) {
        int step = stateHigh + 113;
        stateLow = step % 128;
        int parity = step % 2;
        BankManager manager = activity.bankManager;
        int next = stateLow + 13;
        stateHigh = next % 128;
        int nextParity = next % 2;
        return manager;
    }

    /**
     * Only writer of mode after construction.
     */
    static void setMode(SubscriptionActivity activity, int mode) {
        int step = stateLow + 113;
        stateHigh = step % 128;
        int parity = step % 2;
        activity.mode = mode;
        int next = stateHigh + 103;
        stateLow = next % 128;
        if ((next % 2 == 0 ? 64 : 69) != 69) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passing false reopens fetchSettings and lets completeFlow and canSkipResume see no pending
     * settings request.
     */
    static void setRequestDone(SubscriptionActivity activity, boolean done) {
        int step = stateLow + 105;
        stateHigh = step % 128;
        int parity = step % 2;
        activity.requestDone = done;
        int next = stateLow + 69;
        stateHigh = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Only reader of mode in this class.
     */
    static int getMode(SubscriptionActivity activity) {
        int step = stateLow + 5;
        stateHigh = step % 128;
        int parity = step % 2;
        int mode = activity.mode;
        int next = stateLow + 71;
        stateHigh = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int trap = 30 / 0;
            return mode;
        }
        return mode;
    }

    /**
     * Called with false when the device-settings check fails, and with true from the error dialog
     * in the cancel flow.
     */
    static void openHomeFor(SubscriptionActivity activity, boolean viplogin) {
        int step = stateHigh + 27;
        stateLow = step % 128;
        int branch = step % 2 == 0 ? 30 : 22;
        activity.openHome(viplogin);
        if (branch != 22) {
            int trap = 72 / 0;
        }
        int next = stateLow + 33;
        stateHigh = next % 128;
        if ((next % 2 != 0 ? 74 : 11) != 11) {
            int trap = 59 / 0;
        }
    }

    /**
     * Used by onSelected's callbacks, so they read the list current at callback time.
     */
    static Banks getBanksFor(SubscriptionActivity activity) {
        int step = stateLow + 73;
        stateHigh = step % 128;
        int parity = step % 2;
        Banks banks = activity.banks;
        int next = stateHigh + 45;
        stateLow = next % 128;
        int nextParity = next % 2;
        return banks;
    }

    /**
     * Only writer of selection after construction.
     */
    static void setSelection(SubscriptionActivity activity, int selection) {
        int step = stateHigh + 121;
        stateLow = step % 128;
        int parity = step % 2;
        activity.selection = selection;
        int next = stateLow + 45;
        stateHigh = next % 128;
        if ((next % 2 != 0 ? 52 : 43) != 52) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * purchase may be null; reportPurchase then sends only the response code and message.
     */
    static void reportPurchaseFor(SubscriptionActivity activity, Purchase purchase, int responseCode,
                                  String message) {
        int step = stateHigh + 83;
        stateLow = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        activity.reportPurchase(purchase, responseCode, message);
        if (branch != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Besides submitPurchase, the only writer of purchasing; passing false lets the next
     * submission through and lets completeFlow finish.
     */
    static void setPurchasing(SubscriptionActivity activity, boolean purchasing) {
        int step = stateHigh + 55;
        stateLow = step % 128;
        int parity = step % 2;
        activity.purchasing = purchasing;
        int next = stateLow + 5;
        stateHigh = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Calls fetchSettings, which runs at most once until setRequestDone(false) is called.
     */
    static void fetchSettingsFor(SubscriptionActivity activity) {
        int step = stateLow + 81;
        stateHigh = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        activity.fetchSettings();
        if (branch != 0) {
            int trap = 13 / 0;
        }
        int next = stateLow + 55;
        stateHigh = next % 128;
        if ((next % 2 != 0 ? 14 : 67) != 14) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null rather than savedInstanceState means the framework restores no saved
        // fragments, so showFragments looks up and, if needed, adds its fragment again.
        super.onCreate(null);
        // Set before anything else so the first onPostResume fetches without toggling progress and
        // skips the retry branch.
        resumeRequested = true;
        // A true result means device settings took over: setContentView and readIntentExtras are
        // skipped, and handled also makes onPostResume and onActivityResult return; the callback
        // later restarts this screen on success or opens home with false on failure.
        if (handled = DeviceHelper.fetchDeviceSettings(this,
                new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                SubscriptionActivity.restartActivityFor(SubscriptionActivity.this);
            }

            @Override
            public void onFailure(JSONObject response, int code, String msg) {
                SubscriptionActivity.openHomeFor(SubscriptionActivity.this, false);
            }
        })) {
            return;
        }
        // Must come before readIntentExtras, which looks up fragmentRoot and progressLayout in
        // this layout.
        setContentView(R.layout.activity_subscription);
        this.readIntentExtras();
        boolean cancel = this.cancelFlow;
        // In the regular flow the overlay is shown and true is broadcast before returning; only
        // the cancel flow refreshes CloverApp and loads DiscoverHelper.
        if ((cancel ? 70 : 7) != 70) {
            this.setProgressVisible(true);
            this.broadcastUpdate(true);
            int step = stateLow + 7;
            stateHigh = step % 128;
            int parity = step % 2;
            return;
        }
        // Both parity branches refresh CloverApp and then load DiscoverHelper with this activity.
        int step = stateLow + 11;
        stateHigh = step % 128;
        if ((step % 2 == 0 ? 53 : 7) != 53) {
            CloverApp.getInstance().refresh();
            DiscoverHelper.getInstance().load(this);
            ((Object) null).hashCode();
            return;
        }
        CloverApp.getInstance().refresh();
        DiscoverHelper.getInstance().load(this);
    }

    /**
     * Reads the launch extras, sets cancelFlow and initialPosition, creates the billing manager
     * and item list, binds the views and disables back navigation; it expects the layout to be set
     * already.
     */
    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // Each argument to decryptText comes from a platform call plus a constant; for example
        // View.resolveSizeAndState(0, 0, 0) returns 0 here, so shift is -93.
        short shift = (short) (View.resolveSizeAndState(0, 0, 0) - 93);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int start = 193534082 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int seed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 813103158;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) - 80;
        Object[] actionKeyOut = new Object[1];
        decryptText(shift, start, seed, mask, length, actionKeyOut);
        // getStringExtra returns null when the extra is absent, which leads to the miss block
        // below and leaves cancelFlow false.
        String action = intent.getStringExtra(((String) actionKeyOut[0]).intern());
        this.pendingAction = action;
        boolean isCancelAction;
        check:
        {
            // Only a non-null action is trimmed and compared, so leading or trailing spaces in the
            // extra still match.
            if ((action != null ? 76 : 81) == 76) {
                int step = stateLow + 69;
                stateHigh = step % 128;
                int parity = step % 2;
                String trimmed = action.trim();
                char[] actionCipher = {};
                int actionLength = 22 - TextUtils.indexOf("", "", 0);
                Object[] actionOut = new Object[1];
                decryptChars(actionCipher, actionLength, actionOut);
                // A match sets isCancelAction and leaves the labelled block at once, skipping the
                // miss assignment.
                if ((trimmed.equals(((String) actionOut[0]).intern()) ? 9 : 66) != 66) {
                    int matchStep = stateLow + 33;
                    stateHigh = matchStep % 128;
                    int matchParity = matchStep % 2;
                    isCancelAction = true;
                    break check;
                }
            }
            // Reached both for a null action and for one that does not match after trimming.
            int missStep = stateLow + 33;
            stateHigh = missStep % 128;
            int missParity = missStep % 2;
            isCancelAction = false;
        }
        this.cancelFlow = isCancelAction;
        Intent extrasIntent = getIntent();
        char[] positionCipher = {};
        int positionLength = 57 - AndroidCharacter.getMirror('0');
        Object[] positionOut = new Object[1];
        decryptChars(positionCipher, positionLength, positionOut);
        // A missing extra gives position 0.
        this.initialPosition = extrasIntent.getIntExtra(((String) positionOut[0]).intern(), 0);
        // A fresh manager and list on each creation; onSelected, completeFlow and canSkipResume
        // all call getBillingClient on this manager, so it must exist first.
        this.bankManager = new BankManager();
        this.banks = new Banks();
        this.fragmentRoot = this.findViewById(R.id.fragment_root_view);
        this.progressLayout = this.findViewById(R.id.layout_progress);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is dropped on destroy without manual removal.
        this.getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back navigation is disabled on this screen.
            }
        });
    }

    /**
     * Requests the item list once, optionally showing progress, and leaves the reply to
     * SubscriptionActivityBanksCallback.
     */
    private void fetchBanks() {
        // A request already sent or still open ends the call here, so repeated resumes do not
        // stack requests.
        if (this.requested) {
            int step = stateLow + 89;
            stateHigh = step % 128;
            int parity = step % 2;
            return;
        }
        this.requested = true;
        // Progress is shown only when resumeRequested is false; on the first resume onCreate has
        // already shown it in the regular flow.
        if ((!this.resumeRequested ? 25 : 64) != 64) {
            int step = stateHigh + 95;
            stateLow = step % 128;
            int parity = step % 2;
            this.setProgressVisible(true);
            int next = stateLow + 47;
            stateHigh = next % 128;
            int nextParity = next % 2;
        }
        // The callback receives this activity and can reach its private state only through the
        // static accessors above.
        new CloverAPI(this).fetchBanks(new SubscriptionActivityBanksCallback(this));
        int step = stateLow + 79;
        stateHigh = step % 128;
        int parity = step % 2;
    }

    /**
     * Requests settings once, choosing the key by flow, and hands the reply to
     * SubscriptionActivitySettingsCallback.
     */
    final void fetchSettings() {
        int step = stateLow + 69;
        stateHigh = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            boolean done = this.requestDone;
            ((Object) null).hashCode();
            if (done) {
                return;
            }
        } else if (this.requestDone) {
            return;
        }
        // Set before the request is sent, so completeFlow stays blocked until something calls
        // setRequestDone(false).
        this.requestDone = true;
        String settingsKey;
        // The regular flow sends an empty key; only the cancel flow decodes a key of its own.
        if ((this.cancelFlow ? 37 : 66) != 37) {
            int next = stateHigh + 121;
            stateLow = next % 128;
            int parity = next % 2;
            settingsKey = "";
        } else {
            short shift = (short) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1)
                    - 121);
            int start = 193534058 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            byte mask = (byte) (getPackageName().codePointAt(3) - 99);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = -77 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decryptText(shift, start, -813103139, mask, length, out);
            settingsKey = ((String) out[0]).intern();
        }
        new CloverAPI(this).fetchSettings(settingsKey, new SubscriptionActivitySettingsCallback(this));
    }

    /**
     * Shows the fragment for the current flow: on-board when cancelFlow is true,
     * SubscriptionFragment otherwise, reusing an existing one found by tag.
     */
    final void showFragments() {
        int step = stateHigh + 65;
        stateLow = step % 128;
        FragmentManager fm;
        onBoard:
        {
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                fm = this.getSupportFragmentManager();
                if (!this.cancelFlow) {
                    break onBoard;
                }
            } else {
                fm = this.getSupportFragmentManager();
                boolean cancel = this.cancelFlow;
                int trap = 77 / 0;
                int flag = cancel ? 0 : 1;
                if (flag == 1) {
                    break onBoard;
                }
            }
            int onBoardStep = stateLow + 93;
            stateHigh = onBoardStep % 128;
            int onBoardParity = onBoardStep % 2;
            char[] tagCipher = {};
            int tagLength = getApplicationInfo().targetSdkVersion - 13;
            Object[] tagOut = new Object[1];
            decryptChars(tagCipher, tagLength, tagOut);
            // Looking up by tag first means repeated calls reuse one fragment; an existing
            // on-board fragment only gets postResumeTask.
            SubscriptionOnBoardFragment fragment = (SubscriptionOnBoardFragment) fm.findFragmentByTag(((String) tagOut[0])
                    .intern());
            if (fragment == null) {
                try {
                    FragmentTransaction transaction = fm.beginTransaction();
                    int id = this.fragmentRoot.getId();
                    SubscriptionOnBoardFragment newFragment = new SubscriptionOnBoardFragment();
                    char[] addTagCipher = {};
                    Object[] addTagOut = new Object[1];
                    decryptChars(addTagCipher, 20, addTagOut);
                    // commitNow applies the add synchronously, so a later findFragmentByTag with
                    // the same tag finds it at once; it throws if state has already been saved,
                    // and the catch shows the unknown-error dialog instead.
                    transaction.add(id, newFragment, ((String) addTagOut[0]).intern()).commitNow();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.showUnknownError();
                    return;
                }
            }
            fragment.postResumeTask();
            return;
        }
        short shift = (short) (-54 - Color.red(0));
        int start = 193534070 - View.MeasureSpec.getSize(0);
        int seed = -813103286 + getPackageName().codePointAt(1);
        byte mask = (byte) (getApplicationInfo().targetSdkVersion - 33);
        int length = getApplicationInfo().targetSdkVersion - 110;
        Object[] tagOut = new Object[1];
        decryptText(shift, start, seed, mask, length, tagOut);
        // SubscriptionFragment is looked up under its own decoded tag, separate from the on-board
        // tag.
        SubscriptionFragment fragment = (SubscriptionFragment) fm.findFragmentByTag(((String) tagOut[0]).intern());
        if (fragment == null) {
            Bundle args = new Bundle();
            char[] positionCipher = {};
            int positionLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 9;
            Object[] positionOut = new Object[1];
            decryptChars(positionCipher, positionLength, positionOut);
            // The new fragment gets initialPosition under a decoded argument key before it is
            // added.
            args.putInt(((String) positionOut[0]).intern(), this.initialPosition);
            Fragment newFragment = new SubscriptionFragment();
            newFragment.setArguments(args);
            try {
                FragmentTransaction transaction = fm.beginTransaction();
                int id = this.fragmentRoot.getId();
                short addShift = (short) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length()
                        - 58);
                int addStart = 193534070 - TextUtils.indexOf("", "", 0);
                int addSeed = View.MeasureSpec.getSize(0) - 813103175;
                byte addMask = (byte) (getApplicationInfo().targetSdkVersion - 33);
                int addLength = getApplicationInfo().targetSdkVersion - 110;
                Object[] addTagOut = new Object[1];
                decryptText(addShift, addStart, addSeed, addMask, addLength, addTagOut);
                // Same synchronous add as the on-board branch; a failure logs the stack trace and
                // shows the unknown-error dialog without adding anything.
                transaction.add(id, newFragment, ((String) addTagOut[0]).intern()).commitNow();
            } catch (Exception e) {
                e.printStackTrace();
                this.showUnknownError();
                return;
            }
            int addedStep = stateHigh + 71;
            stateLow = addedStep % 128;
            int addedParity = addedStep % 2;
            return;
        }
        // An existing SubscriptionFragment is refreshed with setBanner() rather than replaced.
        fragment.setBanner();
    }

    /**
     * Starts a purchase for the item at selectedIndex: it shows progress and either connects the
     * billing client with a full set of callbacks or, if it is already connected, queries the
     * product directly.
     */
    public void onSelected(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.hasSelection = true;
        this.setProgressVisible(true);
        // A client that is not ready gets the connection, details and purchase callbacks set and
        // then connect(); a ready client skips straight to the query below.
        if ((this.bankManager.getBillingClient().isReady() ? 0 : 1) != 0) {
            SubscriptionActivity activity = this;
            this.bankManager.getBillingClient().setCallback(new BaseCallback() {
                @Override
                public void onDone() {
                    // Runs after the connection; it rereads banks and selectedIndex through the
                    // accessors at that moment, so a later setBanks or onSelected decides which
                    // product is queried.
                    SubscriptionActivity.getBankManager(SubscriptionActivity.this).getBillingClient()
                            .queryProductDetails(SubscriptionActivity.getBanksFor(SubscriptionActivity.this)
                            .getBankItems().get(SubscriptionActivity.getSelectedIndex(SubscriptionActivity.this))
                            .getProductId());
                }
            }).setDetailsCallback(new BankManager.BillingCallback<ProductDetails>() {
                @Override
                public void onSuccess(ProductDetails productDetails) {
                    // Successful details launch the purchase flow with this activity as host; the
                    // outcome arrives at the purchase callback.
                    SubscriptionActivity.getBankManager(activity).getBillingClient()
                            .launchBillingFlow(activity, productDetails);
                }

                @Override
                public void onError(ProductDetails productDetails, int billingResponseCode, String message) {
                    // A details error and a purchase error both end in handleResult with the
                    // billing response code.
                    SubscriptionActivity.handleResultFor(activity, billingResponseCode);
                }
            }).setPurchaseCallback(new BankManager.BillingCallback<Purchase>() {
                @Override
                public void onSuccess(Purchase purchase) {
                    for (BankItem bankItem : SubscriptionActivity.getBanksFor(SubscriptionActivity.this)
                            .getBankItems()) {
                        // Only the purchase's first product id is compared; the first item with
                        // that id is submitted, and if no item matches nothing is sent and the
                        // progress overlay stays visible.
                        if (purchase.getProducts().get(0).equals(bankItem.getProductId())) {
                            SubscriptionActivity.submitPurchaseFor(SubscriptionActivity.this, bankItem,
                                    purchase);
                            break;
                        }
                    }
                }

                @Override
                public void onError(Purchase purchase, int billingResponseCode, String message) {
                    SubscriptionActivity.handleResultFor(SubscriptionActivity.this, billingResponseCode);
                }
            }).connect();
            int step = stateHigh + 91;
            stateLow = step % 128;
            if ((step % 2 == 0 ? 49 : 96) != 49) {
                return;
            }
            int trap = 12 / 0;
            return;
        }
        int step = stateHigh + 59;
        stateLow = step % 128;
        if ((step % 2 == 0 ? 50 : 6) != 50) {
            // This path registers no callbacks, so the details and purchase results go to whatever
            // callbacks the client already holds from an earlier connect.
            this.bankManager.getBillingClient().queryProductDetails(
                    this.banks.getBankItems().get(this.selectedIndex).getProductId());
        } else {
            this.bankManager.getBillingClient().queryProductDetails(
                    this.banks.getBankItems().get(this.selectedIndex).getProductId());
            int trap = 84 / 0;
        }
        int next = stateLow + 25;
        stateHigh = next % 128;
        int parity = next % 2;
    }

    /**
     * Handles a failed or cancelled billing or backend result: it resets the fragment UI, lets the
     * billing client and the retry check act first, and only then picks a restart or a dialog.
     */
    private void handleResult(int responseCode) {
        this.setProgressVisible(false);
        reset:
        {
            // For any code other than 1 the visible fragment is reset before a message is chosen;
            // code 1 skips the reset.
            if (responseCode != 1) {
                int step = stateLow + 3;
                stateHigh = step % 128;
                FragmentManager fm;
                onBoard:
                {
                    if ((step % 2 != 0 ? 27 : 42) != 27) {
                        fm = this.getSupportFragmentManager();
                        if (this.cancelFlow) {
                            break onBoard;
                        }
                    } else {
                        fm = this.getSupportFragmentManager();
                        boolean cancel = this.cancelFlow;
                        ((Object) null).hashCode();
                        int flag = cancel ? 45 : 52;
                        if (flag == 45) {
                            break onBoard;
                        }
                    }
                    short shift = (short) (Color.argb(0, 0, 0, 0) - 54);
                    int seed = -813103208 + getApplicationInfo().targetSdkVersion;
                    byte mask = (byte) (super.getResources().getString(R.string.exo_item_list).substring(0, 4)
                            .codePointAt(1) - 49);
                    int length = -77 - Color.red(0);
                    Object[] tagOut = new Object[1];
                    decryptText(shift, 193534070, seed, mask, length, tagOut);
                    SubscriptionFragment subscriptionFragment = (SubscriptionFragment) fm.findFragmentByTag(((String) tagOut[0])
                            .intern());
                    if ((subscriptionFragment != null ? 24 : 79) != 24) {
                        break reset;
                    }
                    // In the regular flow the subscription fragment, if present, gets
                    // setBanner(false).
                    subscriptionFragment.setBanner(false);
                    break reset;
                }
                int onBoardStep = stateLow + 55;
                stateHigh = onBoardStep % 128;
                SubscriptionOnBoardFragment onBoardFragment;
                if (onBoardStep % 2 != 0) {
                    char[] tagCipher = {};
                    int tagLength = 101 >> getApplicationInfo().targetSdkVersion;
                    Object[] tagOut = new Object[1];
                    decryptChars(tagCipher, tagLength, tagOut);
                    onBoardFragment = (SubscriptionOnBoardFragment) fm.findFragmentByTag(((String) tagOut[0])
                            .intern());
                    if (onBoardFragment == null) {
                        break reset;
                    }
                } else {
                    char[] tagCipher = {};
                    int tagLength = getApplicationInfo().targetSdkVersion - 13;
                    Object[] tagOut = new Object[1];
                    decryptChars(tagCipher, tagLength, tagOut);
                    onBoardFragment = (SubscriptionOnBoardFragment) fm.findFragmentByTag(((String) tagOut[0])
                            .intern());
                    if (onBoardFragment == null) {
                        break reset;
                    }
                }
                // In the cancel flow the on-board fragment's close button is shown again; a
                // missing fragment skips this.
                onBoardFragment.setCloseButtonHidden(false);
                int next = stateLow + 19;
                stateHigh = next % 128;
                int parity = next % 2;
            }
        }
        // The billing client decides first; when checkResultCode returns true, no dialog or
        // restart follows here.
        if (this.bankManager.getBillingClient().checkResultCode(responseCode)) {
            return;
        }
        // shouldRetry clears hasSelection, so only the first result after a selection can stop
        // here.
        if (this.shouldRetry()) {
            return;
        }
        // Code 3 restarts the screen from scratch through restartActivity.
        if ((responseCode == 3 ? 1 : 0) != 0) {
            this.restartActivity();
            return;
        }
        // 10001 shows the in-progress message, 10002 the payment-method message, and any other
        // code the unknown-error dialog; for example, code 7 reaches showUnknownError once
        // checkResultCode and shouldRetry both return false.
        if ((responseCode == 10001 ? 0 : 1) != 0) {
            if ((responseCode == 10002 ? 1 : 0) != 0) {
                int step = stateLow + 105;
                stateHigh = step % 128;
                if (step % 2 != 0) {
                    GlobalDialogs.getInstance()
                            .showMessage(this.context,
                            "Your transaction is not successful. Please check your payment method and try again");
                    int length = ((Object[]) null).length;
                    return;
                }
                GlobalDialogs.getInstance()
                        .showMessage(this.context,
                        "Your transaction is not successful. Please check your payment method and try again");
                return;
            }
            this.showUnknownError();
            return;
        }
        GlobalDialogs.getInstance()
                .showMessage(this.context,
                "Your transaction is currently in progress. Please try again after your transaction is complete");
    }

    /**
     * Releases the billing manager if one was created; it is null when onCreate returned early
     * because handled was true.
     */
    private void releaseManager() {
        int step = stateLow + 59;
        stateHigh = step % 128;
        int parity = step % 2;
        BankManager manager = this.bankManager;
        if ((manager != null ? 0 : 1) != 1) {
            manager.release();
            int next = stateLow + 21;
            stateHigh = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * Sends a finished purchase to the backend once: it marks purchasing, shows progress, builds
     * the parameter map and passes item and purchase to SubscriptionActivityPurchaseCallback.
     */
    private void submitPurchase(BankItem item, Purchase purchase) {
        int step = stateHigh + 3;
        stateLow = step % 128;
        int branch = step % 2 == 0 ? 15 : 9;
        String noOrderId = null;
        busy:
        {
            // A submission already marked in progress ends the call, so a purchase update
            // delivered twice is posted only once.
            if (branch != 15) {
                if (!this.purchasing) {
                    break busy;
                }
            } else {
                boolean inProgress = this.purchasing;
                int length = ((Object[]) null).length;
                if (!inProgress) {
                    break busy;
                }
            }
            int busyStep = stateLow + 23;
            stateHigh = busyStep % 128;
            if (busyStep % 2 != 0) {
                int trap = 77 / 0;
                return;
            }
            return;
        }
        // Set before the request so any call arriving meanwhile is dropped; this method never
        // clears it.
        this.purchasing = true;
        this.setProgressVisible(true);
        // A TreeMap iterates in sorted key order, whatever order the entries are put in.
        TreeMap<String, Object> params = new TreeMap<>();
        char[] orderCipher = {};
        int orderLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) - 107;
        Object[] orderOut = new Object[1];
        decryptChars(orderCipher, orderLength, orderOut);
        String orderKey = ((String) orderOut[0]).intern();
        String orderId = purchase.getOrderId();
        // TextUtils.isEmpty is true for null and for "", so a missing order id is sent as null.
        params.put(orderKey, (TextUtils.isEmpty(orderId) ? 45 : 94) != 45 ? orderId : noOrderId);
        char[] stateCipher = {};
        int stateLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 22;
        Object[] stateOut = new Object[1];
        decryptChars(stateCipher, stateLength, stateOut);
        // getPurchaseState returns the library's int state constant, stored as an Integer.
        params.put(((String) stateOut[0]).intern(), purchase.getPurchaseState());
        char[] timeCipher = {};
        int timeLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 9;
        Object[] timeOut = new Object[1];
        decryptChars(timeCipher, timeLength, timeOut);
        // Purchase time in milliseconds since the epoch, as a Long.
        params.put(((String) timeOut[0]).intern(), purchase.getPurchaseTime());
        short productShift = (short) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                .length() - 3);
        int productStart = TextUtils.indexOf("", "", 0) + 193534116;
        int productSeed = -813103143 - TextUtils.indexOf("", "");
        byte productMask = (byte) View.combineMeasuredStates(0, 0);
        float zeroLength = PointF.length(0.0F, 0.0F);
        int productLength = -86 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
        Object[] productOut = new Object[1];
        decryptText(productShift, productStart, productSeed, productMask, productLength, productOut);
        // Only the first product id is sent, the same one used to match the item in onSelected.
        params.put(((String) productOut[0]).intern(), purchase.getProducts().get(0));
        char[] tokenCipher = {};
        int tokenLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2)
                - 31;
        Object[] tokenOut = new Object[1];
        decryptChars(tokenCipher, tokenLength, tokenOut);
        String tokenKey = ((String) tokenOut[0]).intern();
        params.put(tokenKey, purchase.getPurchaseToken());
        String flagValue;
        // Auto-renewing purchases send one decoded value and other purchases another; the value is
        // stored under a decoded key at the end.
        if ((purchase.isAutoRenewing() ? 1 : 0) != 0) {
            char[] flagCipher = {'\u2b08', '\u9f07'};
            Object[] flagOut = new Object[1];
            decryptChars(flagCipher, 1, flagOut);
            flagValue = ((String) flagOut[0]).intern();
        } else {
            short flagShift = (short) (TextUtils.lastIndexOf("", '0') - 44);
            int flagStart = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 193534114;
            int flagSeed = getPackageName().length() - 813103226;
            byte flagMask = (byte) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4);
            int flagLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 92;
            Object[] flagOut = new Object[1];
            decryptText(flagShift, flagStart, flagSeed, flagMask, flagLength, flagOut);
            flagValue = ((String) flagOut[0]).intern();
        }
        short nameShift = (short) (getApplicationInfo().targetSdkVersion - 126);
        int nameStart = 193534118 - KeyEvent.normalizeMetaState(0);
        int nameSeed = getApplicationInfo().targetSdkVersion - 813103194;
        byte nameMask = (byte) Gravity.getAbsoluteGravity(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int nameLength = -76 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] nameOut = new Object[1];
        decryptText(nameShift, nameStart, nameSeed, nameMask, nameLength, nameOut);
        params.put(((String) nameOut[0]).intern(), flagValue);
        // The reply goes to SubscriptionActivityPurchaseCallback, which also receives the matched
        // item and the purchase.
        new CloverAPI(this).submitPurchase(params, new SubscriptionActivityPurchaseCallback(this, item, purchase));
    }

    /**
     * Posts a billing event built from a response code, a message and, when present, the
     * purchase's order, time, product and token; nothing waits for the reply.
     */
    final void reportPurchase(Purchase purchase, int billingResponseCode, String message) {
        AbstractMap<String, Object> params = new TreeMap<>();
        short codeShift = (short) ("".codePointAt(2) - 11);
        int codeStart = "".codePointAt(2) + 193534068;
        int codeSeed = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2)
                - 813103180;
        byte codeMask = (byte) (-1 - android.os.Process.getGidForName(""));
        int codeLength = Color.alpha(0) - 76;
        Object[] codeOut = new Object[1];
        decryptText(codeShift, codeStart, codeSeed, codeMask, codeLength, codeOut);
        params.put(((String) codeOut[0]).intern(), billingResponseCode);
        char[] messageCipher = {};
        int messageLength = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] messageOut = new Object[1];
        decryptChars(messageCipher, messageLength, messageOut);
        params.put(((String) messageOut[0]).intern(), message);
        // A null purchase sends only the code and message.
        if ((purchase != null ? 86 : 78) == 86) {
            int step = stateLow + 55;
            stateHigh = step % 128;
            int parity = step % 2;
            char[] orderCipher = {};
            int orderLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                    .codePointAt(1) - 41;
            Object[] orderOut = new Object[1];
            decryptChars(orderCipher, orderLength, orderOut);
            String orderKey = ((String) orderOut[0]).intern();
            String orderId = purchase.getOrderId();
            // An empty order id becomes null, the same rule submitPurchase uses.
            if ((TextUtils.isEmpty(orderId) ? 1 : 14) == 1) {
                int emptyStep = stateLow + 55;
                stateHigh = emptyStep % 128;
                int emptyParity = emptyStep % 2;
                orderId = null;
            }
            params.put(orderKey, orderId);
            char[] timeCipher = {};
            int timeLength = 13 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] timeOut = new Object[1];
            decryptChars(timeCipher, timeLength, timeOut);
            params.put(((String) timeOut[0]).intern(), purchase.getPurchaseTime());
            short productShift = (short) (super.getResources().getString(R.string.exo_item_list).substring(0, 4)
                    .codePointAt(1) - 48);
            int productStart = 193534115 - TextUtils.lastIndexOf("", '0');
            int productSeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1)
                    - 813103192;
            byte productMask = (byte) (getPackageName().length() - 16);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int productLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                    - 86;
            Object[] productOut = new Object[1];
            decryptText(productShift, productStart, productSeed, productMask, productLength, productOut);
            // As in submitPurchase, only the first product id is reported.
            params.put(((String) productOut[0]).intern(), purchase.getProducts().get(0));
            char[] tokenCipher = {};
            int tokenLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 1;
            Object[] tokenOut = new Object[1];
            decryptChars(tokenCipher, tokenLength, tokenOut);
            String tokenKey = ((String) tokenOut[0]).intern();
            params.put(tokenKey, purchase.getPurchaseToken());
        }
        // No callback is passed, so this class never learns whether the report arrived.
        new CloverAPI(this).reportPurchaseEvent(params, null);
        int step = stateHigh + 29;
        stateLow = step % 128;
        int parity = step % 2;
    }

    /**
     * Decides on each resume whether to fetch the item list or to restart the fragment's animation
     * after a selection.
     */
    @Override
    public void onPostResume() {
        int step = stateLow + 17;
        stateHigh = step % 128;
        // Both parity branches call super first and then stop when handled is true.
        if ((step % 2 != 0 ? 76 : 93) != 93) {
            super.onPostResume();
            boolean skip = this.handled;
            int length = ((Object[]) null).length;
            if (skip) {
                return;
            }
        } else {
            super.onPostResume();
            if (this.handled) {
                return;
            }
        }
        boolean firstResume = this.resumeRequested;
        // The retry branch is open only on resumes after the first, once resumeRequested has been
        // cleared.
        if ((!firstResume ? 0 : 1) != 1) {
            int checkStep = stateLow + 67;
            stateHigh = checkStep % 128;
            int checkParity = checkStep % 2;
            // True after a selection with no request, settings call, submission or billing work
            // pending, so instead of fetching again the current fragment's animation is restarted.
            if (this.shouldRetry()) {
                int retryStep = stateLow + 61;
                stateHigh = retryStep % 128;
                int retryParity = retryStep % 2;
                FragmentManager fm = this.getSupportFragmentManager();
                if (this.cancelFlow) {
                    char[] tagCipher = {};
                    int tagLength = getPackageName().codePointAt(6) - 98;
                    Object[] tagOut = new Object[1];
                    decryptChars(tagCipher, tagLength, tagOut);
                    SubscriptionOnBoardFragment fragment = (SubscriptionOnBoardFragment) fm.findFragmentByTag(((String) tagOut[0])
                            .intern());
                    // In the cancel flow a found on-board fragment gets
                    // toggleEntranceAnimation(true); if it is missing, nothing happens.
                    if (fragment != null) {
                        int foundStep = stateHigh + 123;
                        stateLow = foundStep % 128;
                        int foundParity = foundStep % 2;
                        fragment.toggleEntranceAnimation(true);
                        return;
                    }
                } else {
                    float maxVolume = AudioTrack.getMaxVolume();
                    short shift = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 55);
                    int start = getApplicationInfo().targetSdkVersion + 193534037;
                    int seed = getPackageName().codePointAt(0) - 813103274;
                    byte mask = (byte) ("".codePointAt(1) - 49);
                    int length = getApplicationInfo().targetSdkVersion - 110;
                    Object[] tagOut = new Object[1];
                    decryptText(shift, start, seed, mask, length, tagOut);
                    SubscriptionFragment fragment = (SubscriptionFragment) fm.findFragmentByTag(((String) tagOut[0])
                            .intern());
                    // In the regular flow a found SubscriptionFragment gets
                    // setAnimationRunning(true); either way the method then returns without
                    // fetching.
                    if ((fragment == null ? 1 : 0) == 0) {
                        int foundStep = stateHigh + 81;
                        stateLow = foundStep % 128;
                        int foundParity = foundStep % 2;
                        fragment.setAnimationRunning(true);
                    }
                }
                return;
            }
        }
        // fetchBanks runs while resumeRequested is still true on the first resume, so it skips the
        // progress toggle; clearing the flag afterwards opens the retry branch for later resumes.
        this.fetchBanks();
        this.resumeRequested = false;
    }

    @Override
    public void onPause() {
        // Adds no behaviour of its own beyond stepping the counters around super.onPause().
        int step = stateLow + 75;
        stateHigh = step % 128;
        int parity = step % 2;
        super.onPause();
        int next = stateLow + 23;
        stateHigh = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When device settings took over in onCreate, activity results are ignored.
        if (this.handled) {
            return;
        }
        // Request code 501 ends the flow through completeFlow, which still returns early while
        // work is pending.
        if ((requestCode == 501 ? 1 : 0) == 1) {
            int step = stateLow + 19;
            stateHigh = step % 128;
            int parity = step % 2;
            this.completeFlow();
        }
        int step = stateLow + 103;
        stateHigh = step % 128;
        int parity = step % 2;
    }

    /**
     * Releases the billing manager and broadcasts an update; which boolean is sent depends on the
     * parity of stateHigh + 73, so with stateHigh at 10 the sum 83 is odd and false is sent.
     */
    @Override
    public void onDestroy() {
        int step = stateHigh + 73;
        stateLow = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        if (branch != 1) {
            super.onDestroy();
            this.releaseManager();
            this.broadcastUpdate(true);
        } else {
            super.onDestroy();
            this.releaseManager();
            this.broadcastUpdate(false);
        }
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE; progressLayout must already be set by
     * readIntentExtras.
     */
    public void setProgressVisible(boolean visible) {
        int step = stateLow + 61;
        stateHigh = step % 128;
        int parity = step % 2;
        View view = this.progressLayout;
        int visibility = 0;
        int next;
        // visible false selects GONE and steps stateLow; visible true keeps VISIBLE and steps
        // stateHigh.
        if ((visible ? 1 : 0) != 1) {
            visibility = 8;
            next = stateHigh + 81;
            stateLow = next % 128;
        } else {
            next = stateLow + 95;
            stateHigh = next % 128;
        }
        int nextParity = next % 2;
        view.setVisibility(visibility);
    }

    /**
     * Shows message in an alert; the button dismisses it and then either opens home with true in
     * the cancel flow or finishes this activity.
     */
    private void showErrorDialog(String message) {
        GlobalDialogs.getInstance().showAlert(this, message,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (SubscriptionActivity.getCancelFlow(SubscriptionActivity.this)) {
                    SubscriptionActivity.openHomeFor(SubscriptionActivity.this, true);
                    return;
                }
                SubscriptionActivity.this.finish();
            }
        });
        int step = stateLow + 89;
        stateHigh = step % 128;
        int parity = step % 2;
    }

    /**
     * Shows a fixed generic message; the button leads to completeFlow, which returns without
     * closing anything while work is still pending.
     */
    final void showUnknownError() {
        GlobalDialogs dialogs = GlobalDialogs.getInstance();
        Context context = this.context;
        dialogs.showAlert(this, "An unknown error has occurred.\nPlease try again later.",
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                SubscriptionActivity.this.completeFlow();
            }
        });
        int step = stateHigh + 37;
        stateLow = step % 128;
        int parity = step % 2;
    }

    /**
     * Leaves the screen once nothing is pending: the cancel flow opens home with a decoded boolean
     * extra set to true, and the regular flow returns RESULT_OK with the launching intent and
     * finishes.
     */
    public void completeFlow() {
        int step = stateHigh + 59;
        stateLow = step % 128;
        int parity = step % 2;
        // Goes on only with no settings request open and no submission marked; the billing client
        // must also not be busy, or the call returns silently.
        if (!this.requestDone && (!this.purchasing ? 0 : 1) == 0) {
            int checkStep = stateHigh + 43;
            stateLow = checkStep % 128;
            if (checkStep % 2 == 0) {
                boolean busy = this.bankManager.getBillingClient().isBusy();
                int trap = 41 / 0;
                int idle = !busy ? 1 : 0;
                if (idle == 0) {
                    return;
                }
            } else if ((!this.bankManager.getBillingClient().isBusy() ? 1 : 0) == 0) {
                return;
            }
            // Broadcasts false and closes any dialog from GlobalDialogs before leaving.
            this.broadcastUpdate(false);
            GlobalDialogs.getInstance().dismiss();
            if (this.cancelFlow) {
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so home starts
                // as the only activity of a fresh task; the slide animation then replaces the
                // default transition.
                Intent intent = new Intent(this, HomeActivity.class).setFlags(268468224);
                char[] extraCipher = {};
                int extraLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .codePointAt(2) - 14;
                Object[] extraOut = new Object[1];
                decryptChars(extraCipher, extraLength, extraOut);
                this.startActivity(intent.putExtra(((String) extraOut[0]).intern(), true));
                this.overridePendingTransition(R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left);
                return;
            }
            // -1 is Activity.RESULT_OK, and the original launching intent is returned as the
            // result data.
            this.setResult(-1, this.getIntent());
            this.finish();
            int doneStep = stateHigh + 79;
            stateLow = doneStep % 128;
            int doneParity = doneStep % 2;
        }
    }

    /**
     * Rebuilds the stack with home at the root and a fresh SubscriptionActivity on top, carrying
     * over one string extra when present.
     */
    private void restartActivity() {
        // Starting home first with NEW_TASK | CLEAR_TASK clears the task, so the next start lands
        // above home.
        this.startActivity(new Intent(this, HomeActivity.class).setFlags(268468224));
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, which reuses an instance already at the top
        // instead of stacking a second one.
        Intent newIntent = (new Intent(this, SubscriptionActivity.class)).setFlags(536870912);
        if ((this.getIntent() != null ? 0 : 1) != 1) {
            Intent current = this.getIntent();
            short shift = (short) -93;
            int start = 193534081 + (ViewConfiguration.getTouchSlop() >> 8);
            int seed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 813103207;
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] keyOut = new Object[1];
            decryptText(shift, start, seed, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    getApplicationInfo().targetSdkVersion - 113, keyOut);
            // Only when the current intent has a decoded extra is a string copied across, read
            // under one decoded key and stored under another; otherwise the new intent has no
            // extras, and readIntentExtras there finds no action and leaves cancelFlow false.
            if ((current.hasExtra(((String) keyOut[0]).intern()) ? 18 : 9) == 18) {
                int step = stateHigh + 33;
                stateLow = step % 128;
                int parity = step % 2;
                short targetShift = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 93);
                int targetStart = 193533980 + getPackageName().codePointAt(14);
                int targetSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 813103158;
                byte targetMask = (byte) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .length() - 4);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int targetLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 79;
                Object[] targetOut = new Object[1];
                decryptText(targetShift, targetStart, targetSeed, targetMask, targetLength, targetOut);
                String targetKey = ((String) targetOut[0]).intern();
                Intent source = this.getIntent();
                short sourceShift = (short) (getPackageName().codePointAt(13) - 211);
                int sourceStart = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2)
                        + 193534045;
                int sourceSeed = Drawable.resolveOpacity(0, 0) - 813103158;
                byte sourceMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int sourceLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1)
                        - 129;
                Object[] sourceOut = new Object[1];
                decryptText(sourceShift, sourceStart, sourceSeed, sourceMask, sourceLength, sourceOut);
                newIntent.putExtra(targetKey, source.getStringExtra(((String) sourceOut[0]).intern()));
            }
        }
        this.startActivity(newIntent);
        int step = stateHigh + 15;
        stateLow = step % 128;
        if (step % 2 == 0) {
            int trap = 99 / 0;
        }
    }

    /**
     * Starts home in a cleared new task with viplogin stored under a decoded key; it does not call
     * finish itself.
     */
    private void openHome(boolean viplogin) {
        Intent intent = new Intent(this, HomeActivity.class).setFlags(268468224);
        char[] extraCipher = {};
        int extraLength = getPackageName().length() + 6;
        Object[] extraOut = new Object[1];
        decryptChars(extraCipher, extraLength, extraOut);
        this.startActivity(intent.putExtra(((String) extraOut[0]).intern(), viplogin));
        int step = stateLow + 3;
        stateHigh = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns true while any work is pending, so the caller skips its retry; when handled is true
     * the result is instead the parity test on stateLow + 37.
     */
    private boolean canSkipResume() {
        if (this.handled) {
            int handledStep = stateLow + 37;
            stateHigh = handledStep % 128;
            return handledStep % 2 == 0;
        }
        // With requested set, the answer is true at once and the other flags are not checked.
        int requestedFlag = !this.requested ? 0 : 1;
        if (requestedFlag != 1) {
            boolean done = this.requestDone;
            // Only when requestDone and purchasing are both false is the billing client asked; a
            // busy client gives true and an idle one false, so false means all four conditions are
            // clear.
            if (!done && (!this.purchasing ? 37 : 36) == 37) {
                if (this.bankManager.getBillingClient().isBusy()) {
                    int busyStep = stateLow + 1;
                    stateHigh = busyStep % 128;
                    if (busyStep % 2 == 0) {
                        return true;
                    }
                    ((Object) null).hashCode();
                    return true;
                }
                int idleStep = stateHigh + 11;
                stateLow = idleStep % 128;
                int idleParity = idleStep % 2;
                if (idleParity == 0) {
                    int trap = 2 / 0;
                    return false;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true once per selection: only when canSkipResume is false and hasSelection is set,
     * and it clears hasSelection so the next call returns false.
     */
    public boolean shouldRetry() {
        int step = stateLow + 81;
        stateHigh = step % 128;
        int parity = step % 2;
        if (this.canSkipResume()) {
            return false;
        }
        // After onSelected with every flag clear, the first call returns true and clears the flag,
        // and a second call returns false.
        if ((this.hasSelection ? 19 : 31) != 31) {
            int next = stateHigh + 45;
            stateLow = next % 128;
            int branch = next % 2 == 0 ? 69 : 18;
            if (branch != 69) {
                this.hasSelection = false;
                return true;
            }
            this.hasSelection = false;
            return true;
        }
        return false;
    }

    /**
     * Public read of the current item list, the same object the static getBanksFor returns.
     */
    public Banks getBanks() {
        int step = stateLow + 85;
        stateHigh = step % 128;
        int parity = step % 2;
        Banks banks = this.banks;
        int next = stateLow + 29;
        stateHigh = next % 128;
        int nextParity = next % 2;
        return banks;
    }

    /**
     * Sends a broadcast, with a decoded action and hasSubscription under a decoded extra key, only
     * when Utilities.canBroadcast allows it for the context.
     */
    private void broadcastUpdate(boolean hasSubscription) {
        int step = stateLow + 19;
        stateHigh = step % 128;
        int parity = step % 2;
        if (Utilities.canBroadcast(this.context)) {
            char[] actionCipher = {};
            int actionLength = getApplicationInfo().targetSdkVersion + 10;
            Object[] actionOut = new Object[1];
            decryptChars(actionCipher, actionLength, actionOut);
            String action = ((String) actionOut[0]).intern();
            Intent intent = new Intent(action);
            float maxVolume = AudioTrack.getMaxVolume();
            short shift = (short) (50 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int start = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 193534085;
            long uptimeMillis = SystemClock.uptimeMillis();
            int seed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 813103151;
            byte mask = (byte) Color.alpha(0);
            int length = getPackageName().codePointAt(0) - 172;
            Object[] extraOut = new Object[1];
            decryptText(shift, start, seed, mask, length, extraOut);
            Intent update = intent.putExtra(((String) extraOut[0]).intern(), hasSubscription);
            // Sent through the inherited context rather than this activity; nothing is sent when
            // canBroadcast returns false.
            this.context.sendBroadcast(update);
            int next = stateLow + 121;
            stateHigh = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * Returns the framework resources passed through ResourcesWrapper.wrap; methods here that read
     * string resources for key arithmetic call super.getResources() to skip this override.
     */
    @Override
    public Resources getResources() {
        int step = stateHigh + 111;
        stateLow = step % 128;
        Resources resources;
        if ((step % 2 == 0 ? 34 : 17) != 17) {
            resources = ResourcesWrapper.wrap(super.getResources());
            int trap = 6 / 0;
        } else {
            resources = ResourcesWrapper.wrap(super.getResources());
        }
        int next = stateHigh + 65;
        stateLow = next % 128;
        int parity = next % 2;
        return resources;
    }

    // Decodes an obfuscated string into out[0].
    private static void decryptText(short shift, int start, int seed, byte mask, int length, Object[] out) {
        // Every Throwable from the reflective calls below is rethrown unchanged through
        // sneakyThrow, so this method declares no checked exceptions.
        try {
            // state carries the read position, the current and previous characters and the
            // produced count between the reflective calls and the loop.
            ByteCipherState state = new ByteCipherState();
            StringBuilder builder = new StringBuilder();
            int keyA = seedA;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = keyA;
                args[0] = length;
                // Reflected methods are cached in ReflectionCache.cache under fixed int keys, so
                // class loading and name building happen only on the first miss; key 449664032 is
                // reused below for the position query.
                Object method = ReflectionCache.cache.get(449664032);
                if (method == null) {
                    Class target = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 1591,
                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52666),
                            (android.os.Process.myPid() >> 22) + 1);
                    byte zero = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decryptBytes(zero, (byte) (zero | 0xd), zero, nameOut);
                    method = target.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.cache.put(449664032, method);
                }
                // count is the number of characters to build, computed by the reflected method
                // from length and seedA; -1 switches to reading count from cipherData.
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, and rethrowing its cause surfaces the target's own
                // exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromData;
            if (count == -1) {
                fromData = 1;
            } else {
                fromData = 0;
            }
            if (fromData != 0) {
                // Each byte of cipherData is passed through a cached reflected int-to-byte method
                // into a new array of the same length.
                byte[] data = SubscriptionActivity.cipherData;
                if (data != null) {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    int index = 0;
                    while (index < dataLength) {
                        int step = counterA + 119;
                        counterB = step % 128;
                        if ((step % 2 == 0 ? 7 : 30) != 7) {
                            byte value = data[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(1863615137);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass(130
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) TextUtils.getOffsetBefore("", 0),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 31)).getMethod("", int.class);
                                    ReflectionCache.cache.put(1863615137, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = converted;
                            index++;
                            continue;
                        }
                        byte value = data[index];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(1863615137);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 129, (char) Color.alpha(0), TextUtils.getOffsetBefore("", 0) + 31))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(1863615137, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = converted;
                        index %= 1;
                    }
                    data = decoded;
                }
                // count is read from the table at the position the reflected method returns for
                // start, unmasked with the fixed constant and shifted by a seedA-derived amount.
                if (data != null) {
                    byte[] source = SubscriptionActivity.cipherData;
                    int keyB = seedB;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyB;
                        args[0] = start;
                        Object method = ReflectionCache.cache.get(449664032);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 1591, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 52666),
                                    1 - TextUtils.getOffsetAfter("", 0));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decryptBytes(zero, (byte) (zero | 0xd), zero, nameOut);
                            method = target.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.cache.put(449664032, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    count = (byte) ((byte) (int) (source[position] ^ 0x789c80a26d512898L)
                            + (int) (seedA ^ 0x789c80a26d512898L));
                } else {
                    // Without a byte table, count comes from shortData at start plus a
                    // seedB-derived offset, adjusted the same way.
                    count = (short) ((short) (int) (shortData[start
                            + (int) (seedB ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (seedA ^ 0x789c80a26d512898L));
                }
            }
            // A count of zero or less builds nothing, and out[0] receives an empty string.
            if (count > 0) {
                // Reading starts at start + count - 2 plus a seedB-derived offset, moved one
                // further on when cipherData is used, and then runs backwards through index--.
                int first = start + count - 2 + (int) (seedB ^ 0x789c80a26d512898L);
                int extra;
                if (fromData != 0) {
                    extra = 1;
                } else {
                    int extraStep = counterA + 31;
                    counterB = extraStep % 128;
                    int extraParity = extraStep % 2;
                    extra = 0;
                }
                state.index = first + extra;
                int keyC = SubscriptionActivity.seedC;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = keyC;
                    args[1] = seed;
                    args[0] = state;
                    // The first character comes from a third reflected method given state, seed,
                    // seedC and builder; its return value is the builder that state.current is
                    // appended to.
                    Object method = ReflectionCache.cache.get(1545653321);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(160
                                - TextUtils.getCapsMode("", 0, 0), (char) (MotionEvent.axisFromString("") + 1),
                                Color.rgb(0, 0, 0) + 16777251);
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decryptBytes(zero, (byte) (zero | 0xc), zero, nameOut);
                        method = target.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(1545653321, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                // previous must hold the first character before the loop, since each further
                // character is built on it.
                state.previous = state.current;
                byte[] data = SubscriptionActivity.cipherData;
                if ((data != null ? 1 : 0) != 0) {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int i = 0; i < dataLength; i++) {
                        decoded[i] = (byte) (int) (data[i] ^ 0x789c80a26d512898L);
                    }
                    data = decoded;
                }
                // useData is 1 whenever cipherData is non-null, which selects the byte table over
                // shortData for every character.
                int useData = data != null ? 1 : 0;
                state.count = 1;
                int loopEntry = counterA + 41;
                counterB = loopEntry % 128;
                int loopEntryParity = loopEntry % 2;
                // Each further character is previous + ((value + shift) ^ mask) with char
                // wraparound; for example previous 100, value 3, shift -1 and mask 0 give (3 - 1)
                // ^ 0 = 2, so current becomes 102.
                while ((state.count < count ? 22 : 34) != 34) {
                    int loopStep = counterB + 63;
                    counterA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    if ((useData != 0 ? 1 : 0) != 0) {
                        byte[] source = SubscriptionActivity.cipherData;
                        byte value = (byte) (int) (source[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortData[state.index--]
                                ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            // The parity of counterB + 113 chooses the block, and both blocks store text in
            // out[0].
            String text = builder.toString();
            int endStep = counterB + 113;
            counterA = endStep % 128;
            if (endStep % 2 != 0) {
                int trap = ((Object[]) null).length;
                out[0] = text;
                return;
            }
            out[0] = text;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable without wrapping, so callers see the original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated character pair sequence into out[0].
    private static void decryptChars(char[] encoded, int length, Object[] out) {
        try {
            // Decodes encoded two characters at a time with 16 mixing rounds per pair, then keeps
            // the first length characters.
            CharCipherState state = new CharCipherState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            // Holds the pair being transformed; both halves are rewritten once per round.
            char[] pair = new char[2];
            int step = counterA + 57;
            counterB = step % 128;
            int parity = step % 2;
            // state.index is set to 0 and never changed in this method, so the loop moves on only
            // if the reflected call after the rounds advances it.
            while (state.index < encoded.length) {
                pair[0] = encoded[state.index];
                pair[1] = encoded[state.index + 1];
                // sum starts at 58224 and drops by 40503 after each round, so it is 17721 after
                // the first round and 58224 - 16 × 40503 = -589824 after the sixteenth.
                int sum = 58224;
                int roundStep = counterA + 3;
                counterB = roundStep % 128;
                int roundParity = roundStep % 2;
                int round = 0;
                while (true) {
                    // After 16 rounds the pair is written to its place in decoded and a cached
                    // reflected two-argument method is invoked with state for both arguments.
                    if ((round < 16 ? 0 : 1) != 0) {
                        decoded[state.index] = pair[0];
                        decoded[state.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-371574924);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                        0, 0) + 1590, (char) (203 - View.resolveSizeAndState(0, 0, 0)),
                                        TextUtils.indexOf("", "", 0, 0) + 1);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decryptBytes(zero, (byte) (zero | 0x37), zero, nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-371574924, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    int innerStep = counterB + 31;
                    counterA = innerStep % 128;
                    int innerParity = innerStep % 2;
                    char second = pair[1];
                    // Because + binds tighter than ^, this is (pair[0] + sum) ^ ((pair[0] << 4) +
                    // key), where the key is charKeyA XORed with a 64-bit constant and narrowed to
                    // char.
                    int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (charKeyA ^ 0x91cc56f5ae6b9a0bL);
                    int shifted = pair[0] >>> 5;
                    char keyD = charKeyD;
                    char firstResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        Object method = ReflectionCache.cache.get(87103898);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0', 0) + 1086;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class target = (Class) ReflectionCache.loadClass(classIndex,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    49 - (android.os.Process.myPid() >> 22));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decryptBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = target.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(87103898, method);
                        }
                        // The new second half comes from a cached reflected four-int method given
                        // the old second half, the mixed value, pair[0] >>> 5 and charKeyD.
                        firstResult = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = firstResult;
                    char first = pair[0];
                    // The second half is mixed the same way with the freshly updated pair[1] and
                    // charKeyC, so the order of the two steps matters.
                    int mixedSecond = pair[1] + sum
                            ^ (pair[1] << 4) + (char) (int) (charKeyC ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedSecond = pair[1] >>> 5;
                    char keyB = charKeyB;
                    char secondResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyB;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) first;
                        Object method = ReflectionCache.cache.get(87103898);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classIndex = 1086 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class target = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 48);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decryptBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = target.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(87103898, method);
                        }
                        secondResult = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new first half comes from the same reflected method with the old first
                    // half and charKeyB, which ends the round.
                    pair[0] = secondResult;
                    sum -= 40503;
                    round++;
                }
            }
            // length picks how many decoded characters to keep, so it must not exceed
            // encoded.length.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds the reflective method names from cipherBytes.
    private static void decryptBytes(int offset, int base, short start, Object[] out) {
        // Every call here passes offset 0, so length is 1 and one byte is built.
        int length = 1 - offset * 4;
        byte[] source = cipherBytes;
        // The first byte is 122 - base, so base alone selects the single-byte name.
        int value = 122 - base;
        int index = 3 - start * 3;
        byte[] bytes = new byte[length];
        int position;
        if (source == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        // The byte is stored before the end check, so with length 1 the method returns after the
        // first store without reading source.
        while (true) {
            int next = position + 1;
            index++;
            bytes[position] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) makes each char (hibyte << 8) | (b & 0xff); with
                // hibyte 0 every byte becomes the char with the same value 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -source[index];
            position = next;
        }
    }

    /**
     * The unchecked cast is erased at run time, so the original Throwable is thrown as is; T is
     * inferred as RuntimeException at each call site, and the return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
