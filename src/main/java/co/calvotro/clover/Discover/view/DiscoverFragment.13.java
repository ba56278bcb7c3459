package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;

// Small static helpers that read and write the fragment's view references, flags and handlers,
// or forward to its private state updates.
public class DiscoverFragment extends BasicFragment {

    private RelativeLayout rootLayout;

    private boolean isLoading = false;
    private boolean isCollapsed = false;
    private boolean isConnected = false;

    private final int fixedCount;
    private int currentPage;
    private final long startTime;
    int positionIndex;

    private Handler mainHandler;
    private int currentIndex;
    private Handler backgroundHandler;
    private AnimatorSet animatorSet;
    private Runnable refreshRunnable;

    private CarouselPhotoAdapter photoAdapter;

    private AppCompatImageView discoverImage;
    private AppCompatTextView titleView;
    private AppCompatTextView subtitleView;

    private CloverButton passButton;
    private CloverButton likeButton;
    private RelativeLayout layout;

    // Discover components
    private RelativeLayout infoLayout;
    private ConstraintLayout layoutTop, bottomLayout;
    private DiscoverScrollView scrollView;

    private AppCompatImageView imageView;

    private FlowLayout flowLayout, tagLayout;
    private int tabIndex;

    // Counters stepped by every static helper; their parity only picks branches that throw.
    static int sequenceFirst;

    static int sequenceSecond;

    /**
     * Runs resetViews first, then may throw. The view reset has already happened by the time the
     * exception leaves, so callers cannot treat a throw as "nothing changed".
     */
    static void invokeResetViews(DiscoverFragment fragment) {
        // This reads sequenceSecond and writes sequenceFirst. With sequenceSecond at 0, i is 59,
        // sequenceFirst becomes 59, and 59 is odd, so the helper ends in ArithmeticException.
        int i = sequenceSecond + 59;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        fragment.resetViews();
        if (i1 != 0) {
            try {
                // Integer division by a literal zero always throws ArithmeticException. The catch
                // only rethrows it unchanged.
                int i2 = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // This second step feeds the new sequenceFirst back into sequenceSecond, so the next
        // helper sees a different parity. With sequenceFirst at 59 it gives 82.
        int i2 = sequenceFirst + 23;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both steps here only move the counters; no branch depends on them, so reloadContent is never
     * followed by a throw.
     */
    static void invokeReloadContent(DiscoverFragment fragment) {
        int i = sequenceFirst + 37;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        fragment.reloadContent();
        int i2 = sequenceSecond + 73;
        sequenceFirst = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the scroll view reference as it is stored, which is null if it was never assigned.
     */
    static DiscoverScrollView getScrollView(DiscoverFragment fragment) {
        int i = sequenceFirst + 109;
        sequenceSecond = i % 128;
        int i2 = i % 2;
        DiscoverScrollView discoverScrollView = fragment.scrollView;
        try {
            int i3 = sequenceFirst + 27;
            sequenceSecond = i3 % 128;
            int i4 = i3 % 2;
            return discoverScrollView;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores the index without any range check, and the helper never throws after the store.
     */
    static void setCurrentIndex(DiscoverFragment fragment, int index) {
        int i = sequenceSecond + 61;
        sequenceFirst = i % 128;
        int i2 = i % 2;
        fragment.currentIndex = index;
        int i3 = sequenceSecond + 105;
        sequenceFirst = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * applyTexts runs before the parity test. A throw afterwards leaves both texts already
     * applied.
     */
    static void invokeApplyTexts(DiscoverFragment fragment, String first, String second) {
        int i = sequenceFirst + 9;
        sequenceSecond = i % 128;
        // 98 means an even sum and 80 an odd one. Only the even case reaches the division by zero.
        int i1 = i % 2 == 0 ? 98 : 80;
        fragment.applyTexts(first, second);
        if (i1 != 80) {
            try {
                int i2 = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceFirst + 95;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The flag is written before either parity check. Whichever exception follows, isConnected
     * already holds the new value.
     */
    static void setConnected(DiscoverFragment fragment, boolean value) {
        int i = sequenceSecond + 15;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        fragment.isConnected = value;
        // An odd first sum throws ArithmeticException. An even one goes on to the second check
        // below.
        if (i1 == 1) {
            try {
                int i2 = 2 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceSecond + 105;
        sequenceFirst = i2 % 128;
        // An odd second sum dereferences null and throws NullPointerException. The return inside
        // that try is never reached.
        if ((i2 % 2 != 0 ? 69 : 56) != 56) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reading a field of a null fragment throws NullPointerException here, which the catch
     * rethrows as is.
     */
    static RelativeLayout getLayout(DiscoverFragment fragment) {
        int i = sequenceFirst + 31;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        RelativeLayout relativeLayout;
        try {
            relativeLayout = fragment.layout;
        } catch (Exception e) {
            throw e;
        }
        int i2 = sequenceFirst + 51;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
        return relativeLayout;
    }

    /**
     * The counter step comes before the store. The store happens on both paths, so a throw never
     * undoes it.
     */
    static void setPositionIndex(DiscoverFragment fragment, int index) {
        int i1;
        try {
            int i = sequenceFirst + 97;
            sequenceSecond = i % 128;
            i1 = i % 2 == 0 ? 69 : 32;
        } catch (Exception e) {
            throw e;
        }
        fragment.positionIndex = index;
        // 69 marks an even sum, and only that path reaches the null-array length access that
        // throws NullPointerException.
        if (i1 == 69) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only an odd sum (99) throws, and the flag has already been written when it does.
     */
    static void setLoading(DiscoverFragment fragment, boolean value) {
        int i = sequenceSecond + 63;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 99 : 26;
        fragment.isLoading = value;
        if (i1 != 26) {
            try {
                int i2 = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The outer catch routes every Throwable through rethrowUnchecked. The Exception rethrows
     * inside only pass it outward.
     */
    static Handler getMainHandler(DiscoverFragment fragment) {
        try {
            int i = sequenceSecond + 89;
            sequenceFirst = i % 128;
            Handler mainHandler;
            Exception e;
            // An odd sum reads the handler directly. An even sum reads it, then throws
            // NullPointerException before returning.
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                mainHandler = fragment.mainHandler;
            } else {
                try {
                    mainHandler = fragment.mainHandler;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            try {
                int i1 = sequenceFirst + 97;
                sequenceSecond = i1 % 128;
                // An odd second sum (35) returns the handler. An even one (71) falls through to a
                // null dereference that throws.
                if ((i1 % 2 == 0 ? 71 : 35) != 71) {
                    return mainHandler;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                ((Object) null).hashCode();
                return mainHandler;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked is used in a throw expression, so the method needs no return after
            // it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * updateFlag runs unconditionally first. The counter step after it decides whether the call
     * also ends in ArithmeticException.
     */
    static void applyFlag(DiscoverFragment fragment, boolean value) {
        int i = sequenceFirst + 107;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        fragment.updateFlag(value);
        int i2;
        try {
            i2 = sequenceFirst;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i2 + 13;
        int i4 = i3 % 128;
        int i5;
        try {
            sequenceSecond = i4;
            i5 = i3 % 2 == 0 ? 74 : 7;
        } catch (Exception e) {
            throw e;
        }
        // 74 marks an even sum and leads to the division by zero; 7 returns normally.
        if (i5 != 7) {
            try {
                int i6 = 25 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static Handler getBackgroundHandler(DiscoverFragment fragment) {
        try {
            int i = sequenceFirst + 87;
            sequenceSecond = i % 128;
            int i2 = i % 2;
            Handler handler = fragment.backgroundHandler;
            int i3 = sequenceSecond + 125;
            sequenceFirst = i3 % 128;
            int i4 = i3 % 2;
            return handler;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Two independent parity checks follow updateCollapsed. The first throws NullPointerException
     * when even, the second ArithmeticException when odd.
     */
    static void setCollapsedState(DiscoverFragment fragment, boolean value) {
        int i;
        try {
            int i1 = sequenceFirst + 109;
            sequenceSecond = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        fragment.updateCollapsed(value);
        // This check is evaluated after updateCollapsed, so the collapsed state is already updated
        // when it throws.
        if (i == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1;
        try {
            int i2 = sequenceFirst + 105;
            sequenceSecond = i2 % 128;
            i1 = i2 % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        // An odd second sum returns normally; an even one divides by zero.
        if (i1 != 1) {
            return;
        }
        try {
            int i2 = 25 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both counter steps add 13 to sequenceSecond, so they write the same sequenceFirst value
     * twice. Nothing here throws.
     */
    static void applyState(DiscoverFragment fragment, boolean value) {
        int i = sequenceSecond + 13;
        sequenceFirst = i % 128;
        int i1 = i % 2;
        fragment.updateState(value);
        int i2 = sequenceSecond + 13;
        sequenceFirst = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both paths read isCollapsed. An even first sum then divides by zero, and an odd one
     * continues to the second check.
     */
    static boolean isCollapsed(DiscoverFragment fragment) {
        try {
            int i = sequenceFirst + 121;
            sequenceSecond = i % 128;
            boolean collapsed;
            Exception e;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    collapsed = fragment.isCollapsed;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int i1 = 62 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                collapsed = fragment.isCollapsed;
            }
            try {
                int i1 = sequenceSecond + 85;
                sequenceFirst = i1 % 128;
                // 86 marks an even second sum and returns the value. An odd sum ends in
                // ArithmeticException.
                if ((i1 % 2 != 0 ? 7 : 86) == 86) {
                    return collapsed;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int i1 = 24 / 0;
                return collapsed;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void applyAlt(DiscoverFragment fragment, boolean value) {
        int i;
        try {
            i = sequenceSecond;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 65;
        int i2 = i1 % 128;
        int i3;
        try {
            sequenceFirst = i2;
            i3 = i1 % 2 != 0 ? 0 : 82;
        } catch (Exception e) {
            throw e;
        }
        fragment.updateAltState(value);
        if (i3 != 82) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The flag is read before the parity test, but a throw discards it, so callers receive nothing
     * on the odd path.
     */
    static boolean isConnected(DiscoverFragment fragment) {
        int i;
        try {
            i = sequenceSecond;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 109;
        int i2 = i1 % 128;
        int i3;
        try {
            sequenceFirst = i2;
            i3 = i1 % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        boolean connected = fragment.isConnected;
        // An odd sum of sequenceSecond and 109 makes i3 equal 1, which reaches the null-array
        // access. With sequenceSecond at 0 the sum is 109, so this call throws.
        if (i3 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return connected;
    }

    static AppCompatImageView getImageView(DiscoverFragment fragment) {
        int i = sequenceSecond + 85;
        sequenceFirst = i % 128;
        int i2 = i % 2;
        AppCompatImageView appCompatImageView = fragment.imageView;
        int i3 = sequenceFirst + 87;
        sequenceSecond = i3 % 128;
        int i4 = i3 % 2;
        return appCompatImageView;
    }

    /**
     * updateConnection runs first. An even first sum then throws NullPointerException, and an odd
     * second sum throws ArithmeticException.
     */
    static void applyConnected(DiscoverFragment fragment, boolean value) {
        int i;
        try {
            int i1 = sequenceFirst + 107;
            sequenceSecond = i1 % 128;
            i = i1 % 2 == 0 ? 48 : 43;
        } catch (Exception e) {
            throw e;
        }
        fragment.updateConnection(value);
        if (i == 48) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = sequenceSecond + 39;
        sequenceFirst = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i2 = 83 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The loading flag is returned only when the second sum is even (48). An odd sum reaches a
     * null-array access instead.
     */
    static boolean isLoading(DiscoverFragment fragment) {
        int i = sequenceFirst + 43;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        boolean loading;
        try {
            loading = fragment.isLoading;
        } catch (Exception e) {
            throw e;
        }
        int i2 = sequenceSecond + 77;
        sequenceFirst = i2 % 128;
        // The return inside the try below is never reached, because the length access throws
        // first.
        if ((i2 % 2 != 0 ? 7 : 48) != 48) {
            try {
                int length = ((Object[]) null).length;
                return loading;
            } catch (Throwable e) {
                throw e;
            }
        }
        return loading;
    }

    /**
     * Both branches read the same field. Only the odd first sum (45) adds a division by zero
     * afterwards.
     */
    static AppCompatTextView getTitleView(DiscoverFragment fragment) {
        int i = sequenceSecond + 125;
        sequenceFirst = i % 128;
        AppCompatTextView appCompatTextView;
        if ((i % 2 != 0 ? 45 : 26) != 26) {
            try {
                appCompatTextView = fragment.titleView;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            appCompatTextView = fragment.titleView;
        }
        int i1 = sequenceSecond + 107;
        sequenceFirst = i1 % 128;
        if ((i1 % 2 != 0 ? 39 : 52) != 52) {
            try {
                ((Object) null).hashCode();
                return appCompatTextView;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appCompatTextView;
    }

    /**
     * 30 marks an odd sum and leads to the null-array access; 83 returns the subtitle view.
     */
    static AppCompatTextView getSubtitleView(DiscoverFragment fragment) {
        int i;
        try {
            int i1 = sequenceSecond + 25;
            sequenceFirst = i1 % 128;
            i = i1 % 2 != 0 ? 30 : 83;
        } catch (Exception e) {
            throw e;
        }
        AppCompatTextView appCompatTextView = fragment.subtitleView;
        if (i != 83) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = sequenceFirst + 45;
        sequenceSecond = i1 % 128;
        int i2 = i1 % 2;
        return appCompatTextView;
    }

    /**
     * refreshViews runs before the odd-sum check, so the views are refreshed even when the helper
     * throws.
     */
    static void refreshState(DiscoverFragment fragment) {
        int i = sequenceSecond + 69;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        fragment.refreshViews();
        if (i1 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceSecond + 115;
        sequenceFirst = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The first counter step is wrapped in a try that can only rethrow. The page value is returned
     * unless the second sum is odd.
     */
    static int getCurrentPage(DiscoverFragment fragment) {
        try {
            int i = sequenceSecond + 65;
            sequenceFirst = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        int page = fragment.currentPage;
        int i1 = sequenceSecond + 103;
        sequenceFirst = i1 % 128;
        if ((i1 % 2 != 0 ? 84 : 51) != 51) {
            try {
                int length = ((Object[]) null).length;
                return page;
            } catch (Throwable e) {
                throw e;
            }
        }
        return page;
    }

    /**
     * Only counter steps surround the read, and none of them throws, so this always returns the
     * stored runnable, which may be null.
     */
    static Runnable getRefreshRunnable(DiscoverFragment fragment) {
        try {
            int i;
            try {
                i = sequenceFirst;
            } catch (Exception e) {
                throw e;
            }
            int i1 = i + 21;
            int i2 = i1 % 128;
            Exception e;
            try {
                sequenceSecond = i2;
                int i3 = i1 % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            Runnable runnable = fragment.refreshRunnable;
            int i3;
            try {
                i3 = sequenceFirst;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4 = i3 + 53;
            int i5 = i4 % 128;
            try {
                sequenceSecond = i5;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i6 = i4 % 2;
            return runnable;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * updateFlagState is applied first. An even sum (i1 equal to 0) then ends in
     * NullPointerException from the null-array access.
     */
    static void applyFlagState(DiscoverFragment fragment, boolean value) {
        int i = sequenceFirst + 41;
        sequenceSecond = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        fragment.updateFlagState(value);
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceFirst + 9;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
    }
}
