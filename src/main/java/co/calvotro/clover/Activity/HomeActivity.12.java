package co.calvotro.clover.Activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.party.PartyFragment;

import com.android.billingclient.api.Purchase;

/**
 * The static accessors give other classes access to private members; each one first steps the
 * counters modulo 128 and then calls or reads the member.
 */
public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {

    // Counters stepped by every static accessor below; their parity decides the guard branches.
    static int sequenceA;
    static int sequenceB;
    int baseIndex;

    private final LiveStreamCallback liveStreamCallback;
    AppCompatImageView apiIcon;
    boolean audioImplBaseEnabled;
    BaseParamCallback<Bundle> bundleCallback;
    ConstraintLayout rootLayout;
    LiveStreamServiceNew liveStreamService = null;
    String resultKey;
    private BaseParamCallback<Bundle> cancelCallback;
    private AppCompatImageView backIcon;
    private AppCompatImageView callbackIcon;
    private AppCompatImageView customActionIcon;
    private AppCompatImageView connectionIcon;
    private BaseParamCallback<Bundle> fragmentCallback;
    private AppCompatTextView titleText;
    private BaseParamCallback<Bundle> resultCallback;
    private AppCompatImageView internalIcon;
    private BaseParamCallback<Bundle> pendingCallback;
    private BaseParamCallback<Bundle> pendingBundleCallback;
    private LocationHelper locationHelper;
    private BroadcastReceiver connectivityReceiver;
    private AppCompatImageView receiverIcon;
    private AppCompatImageView mediaIcon;
    private AppCompatImageView itemIconApi23;
    private boolean connectionFailed;
    private boolean stateRead;
    private boolean needsRefresh;
    private boolean connected;
    private boolean writePending;
    private boolean connectionFlag;
    private AppCompatImageView itemIcon;
    private Handler handler;
    private long lastTimestamp;
    private Bundle savedState;
    boolean remoteActionsReady;
    boolean sideChannelActive;
    boolean keyboardOpen;

    /**
     * When the stepped value is even, cancelTasks() has already run before the guard line, so the
     * task cancellation happens whichever branch is taken.
     */
    static void cancelPendingTasks(HomeActivity homeActivity) {
        // Worked example: with sequenceA = 0, i2 = 91 and sequenceB = 91; 91 is odd, so only the
        // second branch runs.
        int i2 = sequenceA + 91;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            homeActivity.cancelTasks();
            int i3 = ((Object[]) null).length;
            return;
        }
        homeActivity.cancelTasks();
    }

    /**
     * Both branches read the same field; the counter steps only choose which guard follows, so the
     * returned view is always homeActivity.titleText.
     */
    static AppCompatTextView getTitleText(HomeActivity homeActivity) {
        boolean z;
        AppCompatTextView titleText2;
        int i2 = sequenceB + 121;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            titleText2 = homeActivity.titleText;
            int i3 = ((Object[]) null).length;
        } else {
            titleText2 = homeActivity.titleText;
        }
        // The second step reads sequenceA as just written above, so the order of these two updates
        // fixes which parity is tested.
        int i4 = sequenceA + 63;
        sequenceB = i4 % 128;
        if (i4 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return titleText2;
        }
        Object obj = null;
        obj.hashCode();
        return titleText2;
    }

    /**
     * The marker value 20 or 54 is chosen before readSavedState() runs and tested only after it,
     * so the read is never skipped.
     */
    static void callReadTypedObject(HomeActivity homeActivity) {
        int i;
        int i3 = sequenceB + 23;
        sequenceA = i3 % 128;
        if (i3 % 2 != 0) {
            i = 20;
        } else {
            i = 54;
        }
        homeActivity.readSavedState();
        if (i == 20) {
            int i4 = ((Object[]) null).length;
        }
    }

    static void callUpdateRemoteActions(HomeActivity homeActivity) {
        int i2 = sequenceA + 113;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.updateRemoteActions();
        int i4 = sequenceA + 87;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * z is false on an odd step; the division guard is evaluated only after releaseSideChannel()
     * has finished.
     */
    static void callReleaseSideChannel(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 121;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        homeActivity.releaseSideChannel();
        if (!z) {
            int i3 = 84 / 0;
        }
    }

    /**
     * The second parity is taken from sequenceA + 81 after the first step wrote sequenceB, so the
     * result depends on both counters.
     */
    static void callStopAudioImplBase(HomeActivity homeActivity) {
        int i2 = sequenceA + 29;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.stopAudioImplBase();
        int i4 = sequenceA + 81;
        sequenceB = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        int i5 = 76 / 0;
    }

    static void callHideKeyboard(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 11;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.hideKeyboard();
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = sequenceB + 31;
        sequenceA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = ((Object[]) null).length;
        }
    }

    static void callWrite(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 47;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.writeState();
        if (z) {
            int i3 = ((Object[]) null).length;
        }
    }

    static void callStopAudioApi21(HomeActivity homeActivity) {
        int i2 = sequenceB + 19;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.stopAudioApi21();
        int i4 = sequenceA + 121;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * flushState() runs before any guard; the try/catch around the division rethrows unchanged, so
     * callers see the same exception type.
     */
    static void callWriteTypedObject(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 21;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.flushState();
        int i4 = sequenceA + 41;
        sequenceB = i4 % 128;
        if (i4 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            try {
                int i5 = 30 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * handleConnected() always runs before the guard, and the trailing counter step runs only if
     * the guard does not throw.
     */
    static void callOnConnected(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceA + 79;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.handleConnected();
        if (z) {
            int i3 = 38 / 0;
        }
        int i4 = sequenceA + 125;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
    }

    static void callRefreshItems(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceA + 45;
        sequenceB = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.refreshItems();
        if (!z) {
            int i3 = 75 / 0;
        }
    }

    static void callClearCallbacks(HomeActivity homeActivity) {
        int i2 = sequenceB + 37;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.clearCallbacks();
        int i4 = sequenceB + 9;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = ((Object[]) null).length;
        }
    }

    static void callOnConnectionFailed(HomeActivity homeActivity) {
        int i2 = sequenceA + 95;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.handleConnectionFailed();
        int i4 = sequenceA + 97;
        sequenceB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = ((Object[]) null).length;
        }
    }

    static void callResetConnection(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 27;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.resetConnection();
        if (z) {
            int i3 = ((Object[]) null).length;
        }
    }

    /**
     * Two independent guards follow attachConnectionCallback(); each reads a freshly stepped
     * value, so the second depends on the outcome of the first step.
     */
    static void callSetInternalConnectionCallback(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceA + 5;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        homeActivity.attachConnectionCallback();
        if (!z) {
            int i3 = 12 / 0;
        }
        int i4 = sequenceA + 81;
        sequenceB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = ((Object[]) null).length;
        }
    }

    /**
     * The connection state is captured before the guard, so a thrown guard never returns a stale
     * or partial value; otherwise the captured value is returned unchanged.
     */
    static boolean callIsConnectedState(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 73;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        boolean isConnectedState = homeActivity.isConnectedState();
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = sequenceA + 57;
        sequenceB = i3 % 128;
        int i4 = i3 % 2;
        return isConnectedState;
    }

    static void callResetTimer(HomeActivity homeActivity) {
        int i2 = sequenceB + 31;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.resetTimer();
        int i4 = sequenceA + 101;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
    }

    static void callFinishItemLoad(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceA + 33;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        homeActivity.finishItemLoad();
        if (!z) {
            int i3 = ((Object[]) null).length;
        }
    }

    static void callUpdateBadges(HomeActivity homeActivity) {
        int i2 = sequenceB + 101;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.updateBadges();
        int i4 = sequenceB + 39;
        sequenceA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The try/catch only wraps counter arithmetic, which cannot throw here; it rethrows as is.
     */
    static void callInflateRoot(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 45;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.inflateRoot();
        if (z) {
            int i3 = ((Object[]) null).length;
        }
        try {
            int i4 = sequenceA + 117;
            sequenceB = i4 % 128;
            int i5 = i4 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    static void callRestoreState(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 103;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.restoreState();
        if (z) {
            int i3 = ((Object[]) null).length;
        }
    }

    static void callLoadLiveStream(HomeActivity homeActivity) {
        int i2 = sequenceB + 115;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.loadLiveStream();
        try {
            int i4 = sequenceB + 63;
            sequenceA = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = ((Object[]) null).length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the field as stored, including null; the counter steps do not affect the value.
     */
    static BaseParamCallback getFragmentCallback(HomeActivity homeActivity) {
        int i2 = sequenceB + 123;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        BaseParamCallback<Bundle> baseParamCallback = homeActivity.fragmentCallback;
        int i4 = sequenceA + 23;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
        return baseParamCallback;
    }

    /**
     * i2 is reduced in place and not read again; only the step written to sequenceA matters for
     * the later guard.
     */
    static BaseParamCallback getPendingCallback(HomeActivity homeActivity) {
        try {
            int i2 = sequenceB + 7;
            sequenceA = i2 % 128;
            i2 %= 2;
            BaseParamCallback<Bundle> baseParamCallback = homeActivity.pendingCallback;
            int i3 = sequenceA + 17;
            sequenceB = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = ((Object[]) null).length;
            }
            return baseParamCallback;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The assignment happens before the guard, so the new callback is stored even when the even
     * branch follows.
     */
    static void setBundleCallback(HomeActivity homeActivity, BaseParamCallback callback) {
        boolean z;
        int i2 = sequenceA + 79;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.bundleCallback = callback;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * All three arguments are passed through unchanged; no null check is made here.
     */
    static void callHandleBankPurchase(HomeActivity homeActivity, BankItem item, Purchase purchase, boolean flag) {
        int i2 = sequenceB + 73;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        homeActivity.handleBankPurchase(item, purchase, flag);
        int i4 = sequenceB + 65;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * value is a boxed Boolean and is handed on as is, so null reaches handleResult().
     */
    static void callHandleResult(HomeActivity homeActivity, Boolean value) {
        boolean z;
        int i2 = sequenceA + 99;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.handleResult(value);
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = sequenceB + 69;
        sequenceA = i3 % 128;
        int i4 = i3 % 2;
    }
}
