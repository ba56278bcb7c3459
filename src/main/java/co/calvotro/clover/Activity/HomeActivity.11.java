package co.calvotro.clover.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.party.PartyFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    // Stepped by the static accessors on every call; on some parities a branch deliberately faults.
    static int counterA;
    static int counterB;
    private BaseParamCallback<Bundle> defaultCallback;
    BaseParamCallback<Bundle> bundleCallback;
    private BaseParamCallback<Bundle> pendingCallback;
    private BankManager bankManager;
    private Bundle extras;
    private AppCompatImageView callbackView;
    AppCompatImageView connectionView;
    private AppCompatImageView itemView;
    private AppCompatImageView itemViewApi23;
    BaseParamCallback<Bundle> implApi23Callback;
    private BaseParamCallback<Bundle> implApi26Callback;
    private BaseParamCallback<Bundle> implBaseCallback;
    private TabLayout searchTabs;
    private BaseParamCallback<Bundle> cancelAll;
    private boolean active = false;
    private final long startTime;
    boolean baseFlag;
    boolean api21Flag;
    String actionResult;
    private boolean api21Enabled;
    private boolean onConnected;
    private boolean visible;
    boolean pendingFlag;
    private boolean connectionFlag;
    private boolean api26Flag;
    private boolean write;
    boolean compatFlag;
    private boolean iconFlag;
    private boolean mediaItemFlag;
    private final LiveStreamCallback liveCallback;

    /**
     * Stores the flag first, then throws NullPointerException when counterB is even, since 113
     * plus an even number is odd. The write has already happened when it throws.
     */
    static void setVisibleFlag(HomeActivity activity, boolean value) {
        int i = counterB + 123;
        counterA = i % 128;
        int i1 = i % 2;
        activity.visible = value;
        int i2 = counterB + 113;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The callback is stored before the check. A NullPointerException follows when counterA + 77
     * is even, using the counterA value this method just computed.
     */
    static void setProxyCallback(HomeActivity activity, BaseParamCallback callback) {
        int i = counterB + 89;
        counterA = i % 128;
        int i1 = i % 2;
        activity.implApi26Callback = callback;
        int i2 = counterA + 77;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 22 : 26) != 26) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The flag is written on both paths. When counterB is even, counterB + 45 is odd, and the
     * assignment is followed by an ArithmeticException from 37 / 0.
     */
    static void setIconFlag(HomeActivity activity, boolean value) {
        int i = counterB + 45;
        counterA = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            activity.iconFlag = value;
            int i1 = 37 / 0;
        } else {
            activity.iconFlag = value;
        }
    }

    /**
     * The field is read before the check. When counterA is odd, counterA + 99 is even and the
     * method throws NullPointerException, so the caller never receives the value.
     */
    static boolean isActive(HomeActivity activity) {
        int i = counterA + 115;
        counterB = i % 128;
        int i1 = i % 2;
        boolean value = activity.active;
        int i3 = counterA + 99;
        counterB = i3 % 128;
        if ((i3 % 2 == 0 ? 91 : 22) != 22) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * This is one of the accessors with no throwing branch. It only advances both counters and
     * stores the callback.
     */
    static void setImplBaseCallback(HomeActivity activity, BaseParamCallback callback) {
        int i = counterA + 97;
        counterB = i % 128;
        int i1 = i % 2;
        activity.implBaseCallback = callback;
        int i2 = counterB + 123;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The ArithmeticException thrown when counterA + 5 is even is caught here. rethrowUnchecked
     * passes it on, so callers still see an unchecked exception after active has been set.
     */
    static void setActive(HomeActivity activity, boolean value) {
        try {
            int i = counterB + 55;
            counterA = i % 128;
            int i1 = i % 2;
            activity.active = value;
            int i2 = counterA + 5;
            counterB = i2 % 128;
            // Odd sums return normally. Only even sums reach the division below.
            if ((i2 % 2 == 0 ? 16 : 97) == 97) {
                return;
            }
            int i3 = 84 / 0;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Throws NullPointerException when counterB is even. That makes counterB + 15 odd and sets i1
     * to 1.
     */
    static boolean isBaseFlag(HomeActivity activity) {
        int i = counterB + 15;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        boolean value = activity.baseFlag;
        if (i1 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * counterA is recomputed from the new counterB. When counterB + 43 is odd, 41 / 0 throws
     * before the callback is returned.
     */
    static BaseParamCallback getDefaultCallback(HomeActivity activity) {
        int i = counterA + 67;
        counterB = i % 128;
        int i1 = i % 2;
        BaseParamCallback<Bundle> callback = activity.defaultCallback;
        int i2 = counterB + 43;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 23 : 0) == 23) {
            int i3 = 41 / 0;
        }
        return callback;
    }

    /**
     * Only the counters move besides the assignment. No branch here throws.
     */
    static void setApi26Flag(HomeActivity activity, boolean value) {
        int i = counterA + 111;
        counterB = i % 128;
        int i1 = i % 2;
        activity.api26Flag = value;
        int i2 = counterA + 71;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * This path never throws. It only steps counterA, then counterB.
     */
    static BaseParamCallback getCancelAll(HomeActivity activity) {
        int i = counterB + 31;
        counterA = i % 128;
        int i1 = i % 2;
        BaseParamCallback<Bundle> callback = activity.cancelAll;
        int i2 = counterA + 17;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return callback;
    }

    /**
     * Both branches assign write. An even counterA + 53 takes the else branch, which throws
     * NullPointerException, and an even counterA + 119 reaches 78 / 0. Either way the field is
     * already set.
     */
    static void setWrite(HomeActivity activity, boolean value) {
        int i1 = counterA + 53;
        counterB = i1 % 128;
        int i = i1 % 2 == 0 ? 0 : 1;
        if (i != 0) {
            activity.write = value;
        } else {
            activity.write = value;
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 119;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 49 : 22) != 49) {
            return;
        }
        int i3 = 78 / 0;
    }

    /**
     * A view read while counterB is even is discarded: i1 is then odd and the null dereference
     * throws. The catch turns this into an unchecked rethrow.
     */
    static AppCompatImageView getConnectionView(HomeActivity activity) {
        try {
            int i1 = counterB + 25;
            counterA = i1 % 128;
            int i3 = i1 % 2 != 0 ? 0 : 1;
            AppCompatImageView view = activity.connectionView;
            if (i3 != 1) {
                ((Object) null).hashCode();
            }
            return view;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns only when counterB + 59 is even, which means counterB is odd. Otherwise it throws
     * after compatFlag is written.
     */
    static void setCompatFlag(HomeActivity activity, boolean value) {
        int i = counterB + 43;
        counterA = i % 128;
        int i1 = i % 2;
        activity.compatFlag = value;
        int i2 = counterB + 59;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * This path never throws. For example, counterB = 10 leaves counterA = 43 and counterB = 116.
     */
    static String getActionResult(HomeActivity activity) {
        int i = counterB + 33;
        counterA = i % 128;
        int i1 = i % 2;
        String str = activity.actionResult;
        int i2 = counterA + 73;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    static AppCompatImageView getItemViewApi23(HomeActivity activity) {
        try {
            int i = counterA + 47;
            counterB = i % 128;
            int i1 = i % 2;
            AppCompatImageView view = activity.itemViewApi23;
            int i3 = counterA + 99;
            counterB = i3 % 128;
            int i5 = i3 % 2;
            return view;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Throws NullPointerException when counterB is even, because counterB + 81 is then odd. The
     * flag is already stored at that point.
     */
    static void setMediaItemFlag(HomeActivity activity, boolean value) {
        int i1 = counterB + 81;
        counterA = i1 % 128;
        int i = i1 % 2 != 0 ? 60 : 17;
        activity.mediaItemFlag = value;
        if (i == 60) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The reading depends on counterA's parity. When counterA is odd, counterA + 51 is even, and
     * the first branch reads the field and then throws.
     */
    static LiveStreamCallback getLiveCallback(HomeActivity activity) {
        int i = counterA + 51;
        counterB = i % 128;
        LiveStreamCallback liveStreamCallback;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            liveStreamCallback = activity.liveCallback;
            int length = ((Object[]) null).length;
        } else {
            liveStreamCallback = activity.liveCallback;
        }
        return liveStreamCallback;
    }

    /**
     * There are two independent checks. Odd counterB + 91 throws in the else branch, and odd
     * counterB + 97 throws before the return. Both sums share counterB's parity, since 91 and 97
     * are both odd.
     */
    static BaseParamCallback getImplApi23Callback(HomeActivity activity) {
        int i = counterB + 91;
        counterA = i % 128;
        BaseParamCallback<Bundle> callback;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            callback = activity.implApi23Callback;
        } else {
            callback = activity.implApi23Callback;
            int length = ((Object[]) null).length;
        }
        int i2 = counterB + 97;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            return callback;
        }
        int length = ((Object[]) null).length;
        return callback;
    }

    /**
     * Even counterB makes counterB + 113 odd, so i1 is 81. That path assigns onConnected and then
     * throws.
     */
    static void setOnConnected(HomeActivity activity, boolean value) {
        int i = counterB + 113;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 81 : 34;
        if (i1 == 34) {
            activity.onConnected = value;
            return;
        }
        activity.onConnected = value;
        int length = ((Object[]) null).length;
    }

    /**
     * When counterB is even, 80 / 0 throws first. Otherwise the second check throws
     * NullPointerException when counterA + 69 is even.
     */
    static boolean isApi21Flag(HomeActivity activity) {
        int i = counterB + 11;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        boolean value = activity.api21Flag;
        if (i1 != 1) {
            int i2 = 80 / 0;
        }
        int i3 = counterA + 69;
        counterB = i3 % 128;
        if ((i3 % 2 == 0 ? 6 : 61) != 6) {
            return value;
        }
        ((Object) null).hashCode();
        return value;
    }

    static AppCompatImageView getItemView(HomeActivity activity) {
        int i = counterB + 41;
        counterA = i % 128;
        int i1 = i % 2;
        AppCompatImageView appCompatImageView = activity.itemView;
        int i2 = counterB + 43;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 13 : 21) != 21) {
            ((Object) null).hashCode();
        }
        return appCompatImageView;
    }

    /**
     * Odd counterB + 105 follows the else branch and throws after assigning. That happens when
     * counterB is even.
     */
    static void setConnectionFlag(HomeActivity activity, boolean value) {
        int i = counterB + 105;
        counterA = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            activity.connectionFlag = value;
        } else {
            activity.connectionFlag = value;
            int i1 = 93 / 0;
        }
        int i2 = counterB + 117;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    static AppCompatImageView getCallbackView(HomeActivity activity) {
        int i = counterB + 33;
        counterA = i % 128;
        int i1 = i % 2;
        AppCompatImageView appCompatImageView = activity.callbackView;
        int i2 = counterA + 87;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return appCompatImageView;
    }

    /**
     * Throws ArithmeticException when counterA + 103 is even, which means counterA is odd.
     * api21Enabled is already set by then.
     */
    static void setApi21Enabled(HomeActivity activity, boolean value) {
        int i = counterA + 97;
        counterB = i % 128;
        int i1 = i % 2;
        activity.api21Enabled = value;
        int i2 = counterA + 103;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int i3 = 73 / 0;
    }

    /**
     * When counterA is odd, counterA + 121 is even and i becomes 73, which throws. Separately, an
     * odd counterB + 87 reaches 49 / 0.
     */
    static BaseParamCallback getImplApi26Callback(HomeActivity activity) {
        int i1 = counterA + 121;
        counterB = i1 % 128;
        int i = i1 % 2 == 0 ? 73 : 49;
        BaseParamCallback<Bundle> callback = activity.implApi26Callback;
        if (i != 49) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterB + 87;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 24) != 1) {
            return callback;
        }
        int i3 = 49 / 0;
        return callback;
    }

    static TabLayout getSearchTabs(HomeActivity activity) {
        int i = counterB + 27;
        counterA = i % 128;
        int i1 = i % 2;
        TabLayout tabLayout = activity.searchTabs;
        int i2 = counterA + 67;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 39 : 92) != 92) {
            int length = ((Object[]) null).length;
        }
        return tabLayout;
    }

    /**
     * updateState runs before the parity check. A NullPointerException raised afterward, when
     * counterA + 91 is even, does not undo it.
     */
    static void refreshState(HomeActivity activity) {
        int i = counterB + 49;
        counterA = i % 128;
        int i1 = i % 2;
        activity.updateState();
        int i2 = counterA + 91;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 13 : 19) != 13) {
            return;
        }
        ((Object) null).hashCode();
    }
}
