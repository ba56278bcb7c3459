package co.calvotro.clover.More.view;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Purchase.BankManager;
import org.json.JSONObject;

public class MoreFragment extends BasicFragment implements BaseParamCallback {

    public static final byte[] encodedBytes = {};

    private boolean isPaused = false,
            statusVisible = true,
            isBusy = false;
    boolean cancel = false;

    private AppCompatImageView
            backButton, helpButton, menuButton, nextButton, shareButton, closeButton, cancelButton;

    private Handler backgroundHandler;
    private final int layoutId;
    private TextView titleText;
    private AppCompatTextView errorText;
    ProgressBar progressBar;
    private BankManager subscriptionManager;
    Handler handler;

    // Counters whose parity decides the guard branches in the accessors below.
    static int counterA = 0;
    static int counterB = 0;

    private static void decodeString(short len, int off, byte i, Object[] objArr) {
        int length = 1 - (len * 2);
        byte[] source = MoreFragment.encodedBytes;
        int value = i + 65;
        int position = 3 - (off * 4);
        byte[] result = new byte[length];
        int last = length - 1;
        int index = 0;
        if (source == null) {
            value = -last + value;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                objArr[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value = -source[position] + value;
        }
    }

    public static final class Tab {
    }

    static ProgressBar getProgressBar(MoreFragment moreFragment) {
        int step = counterA + 73;
        counterB = step % 128;
        ProgressBar bar = moreFragment.progressBar;
        int next = counterB + 1;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return bar;
    }

    static void callCancelAll(MoreFragment moreFragment) {
        try {
            int step = counterB + 51;
            counterA = step % 128;
            boolean odd = step % 2 != 0;
            moreFragment.cancelAll();
            if (odd) {
                int trap = 7 / 0;
            }
            int next = counterB + 9;
            counterA = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int trap = 3 / 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void callRefreshState(MoreFragment moreFragment) {
        int step = counterA + 25;
        counterB = step % 128;
        moreFragment.refreshState();
        int next = counterA + 89;
        counterB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void callRenderState(MoreFragment moreFragment) {
        int step = counterA + 51;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.renderState();
        if (even) {
            ((Object) null).hashCode();
        }
        int next = counterB + 67;
        counterA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    static TextView getTitleView(MoreFragment moreFragment) {
        try {
            int step = counterA + 3;
            counterB = step % 128;
            TextView textView = moreFragment.titleText;
            int next = counterB + 67;
            counterA = next % 128;
            if (next % 2 == 0) {
                return textView;
            }
            int trap = 40 / 0;
            return textView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void callSyncState(MoreFragment moreFragment) {
        int step = counterB + 29;
        counterA = step % 128;
        moreFragment.syncState();
        int next = counterB + 57;
        counterA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    static void callResetState(MoreFragment moreFragment) {
        int step = counterA + 3;
        counterB = step % 128;
        moreFragment.resetState();
        int next = counterB + 29;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void callHandleResponse(MoreFragment moreFragment, JSONObject object) {
        int step = counterA + 7;
        counterB = step % 128;
        moreFragment.handleResponse(object);
        int next = counterB + 11;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static boolean isPaused(MoreFragment moreFragment) {
        try {
            int step = counterA + 79;
            counterB = step % 128;
            boolean even = step % 2 == 0;
            boolean paused = moreFragment.isPaused;
            if (even) {
                ((Object) null).hashCode();
            }
            int next = counterB + 73;
            counterA = next % 128;
            if (next % 2 == 0) {
                return paused;
            }
            ((Object) null).hashCode();
            return paused;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Handler getMainHandler(MoreFragment moreFragment) {
        int step = counterB + 103;
        counterA = step % 128;
        Handler mainHandler = moreFragment.handler;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int next = counterB + 125;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 4 / 0;
        }
        return mainHandler;
    }

    static Handler getHandler(MoreFragment moreFragment) {
        int step = counterB + 77;
        counterA = step % 128;
        Handler handler = moreFragment.backgroundHandler;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = counterB + 23;
        counterA = next % 128;
        return handler;
    }

    static void callHandleStatus(MoreFragment moreFragment, int code, String message) {
        int step = counterA + 45;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.handleStatus(code, message);
        if (even) {
            ((Object) null).hashCode();
        }
    }

    static void setCancel(MoreFragment moreFragment, boolean cancel) {
        int step = counterA + 25;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.cancel = cancel;
        if (even) {
            ((Object) null).hashCode();
        }
    }

    static AppCompatTextView getErrorText(MoreFragment moreFragment) {
        int step = counterB + 91;
        counterA = step % 128;
        AppCompatTextView textView = moreFragment.errorText;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int next = counterA + 23;
        counterB = next % 128;
        return textView;
    }

    static void callApplyState(MoreFragment moreFragment) {
        int step = counterB + 103;
        counterA = step % 128;
        boolean odd = step % 2 != 0;
        moreFragment.applyState();
        if (odd) {
            ((Object) null).hashCode();
        }
        int next = counterB + 93;
        counterA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    static void callRestoreState(MoreFragment moreFragment) {
        int step = counterB + 99;
        counterA = step % 128;
        moreFragment.restoreState();
        int next = counterB + 89;
        counterA = next % 128;
    }

    static void callCancel(MoreFragment moreFragment) {
        int step = counterA + 117;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.cancel();
        if (even) {
            int trap = 11 / 0;
        }
        int next = counterA + 45;
        counterB = next % 128;
    }

    static AppCompatImageView getShareButton(MoreFragment moreFragment) {
        int step = counterB + 73;
        counterA = step % 128;
        AppCompatImageView appCompatImageView = moreFragment.shareButton;
        int next = counterB + 81;
        counterA = next % 128;
        return appCompatImageView;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
