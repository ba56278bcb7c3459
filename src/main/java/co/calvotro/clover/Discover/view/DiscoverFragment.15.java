package co.calvotro.clover.Discover.view;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;

/**
 * Static accessors that let other classes call this fragment's private members, each also
 * advancing the shared counters.
 */
public class DiscoverFragment extends BasicFragment {

    // Rolling counters updated on every accessor call.
    static int callCounter;
    /**
     * Counters stay in the range 0 to 127 because every update takes the sum modulo 128.
     */
    static int callRemainder;

    private FlowLayout flowLayout;
    private ConstraintLayout constraintLayout;
    private AppCompatTextView titleView;
    private CloverButton cancelButton;
    private RelativeLayout relativeLayout;

    static void invokeShowEmptyState(DiscoverFragment fragment) {
        // For example, a counter of 100 gives 133, which stores 5 in callRemainder.
        int step = callCounter + 33;
        callRemainder = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        // This always runs before the parity check, so the empty state is shown whichever branch
        // was picked.
        fragment.showEmptyState();
        if (branch == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static AppCompatTextView getTitleView(DiscoverFragment fragment) {
        int step = callCounter + 61;
        callRemainder = step % 128;
        int branch = step % 2 == 0 ? 13 : 56;
        // The field is read before the parity check and returned unchanged.
        AppCompatTextView view = fragment.titleView;
        if (branch == 13) {
            try {
                int quotient = 46 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return view;
    }

    static void invokeRefreshLayout(DiscoverFragment fragment) {
        int step = callRemainder + 21;
        callCounter = step % 128;
        int branch = step % 2 != 0 ? 96 : 34;
        // The layout is refreshed before the counter check, so the refresh happens on every call.
        fragment.refreshLayout();
        if (branch == 96) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = callCounter + 113;
        callRemainder = nextStep % 128;
        int parity = nextStep % 2;
    }

    static void invokeCancelAll(DiscoverFragment fragment) {
        try {
            int current;
            Exception e;
            try {
                current = callRemainder;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            // With callRemainder at 10 this gives 135, so callCounter becomes 7 and the odd sum
            // selects 27.
            int step = current + 125;
            int remainder = step % 128;
            try {
                callCounter = remainder;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int branch = step % 2 != 0 ? 27 : 92;
            // Runs before the branch test, so cancelAll always happens once per call.
            fragment.cancelAll();
            if (branch != 92) {
                try {
                    int quotient = 28 / 0;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int nextStep = callRemainder + 65;
            callCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 50 : 57) != 57) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        } catch (Throwable thrown) {
            // Passes every throwable upward unchanged, so checked exceptions leave without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // as-is and the declared return type is never produced.
        throw (T) thrown;
    }
}
