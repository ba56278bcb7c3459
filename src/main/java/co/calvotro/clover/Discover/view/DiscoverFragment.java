package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.ArrayList;

public class DiscoverFragment extends BasicFragment {
    public static final byte[] emptyBytes = {};
    public static final int cipherMask;
    private static int cursorA;
    private static int cursorB;
    static int stateIndex;
    static int stateStep;
    private static char[] keyChars;
    private static long decodeKey;
    private static int[] keyStream;
    private CarouselCircleButton prevButton;
    private CarouselCircleButton nextButton;
    private AppCompatImageView imageView;
    private ConstraintLayout profileCard;
    private CloverButton likeButton;
    private CloverButton dislikeButton;
    private FlowLayout tagsFlow;
    private RelativeLayout header;
    private RelativeLayout topBar;
    private FlowLayout tagLayout;
    int tagCount;
    private ConstraintLayout actionRow;
    private int offsetX;
    private ConstraintLayout container;
    private Handler mainHandler;
    private LayoutInflater inflater;
    private ArrayList<ProfileUser> users;
    private AppCompatImageView avatarView;
    private AppCompatImageView iconView;
    private int currentIndex;
    private String feedUrl;
    private LinearLayout photoStrip;
    private Runnable showRunnable;
    private Runnable hideRunnable;
    private View overlay;
    private int offsetY;
    private RecyclerView recycler;
    private int scrollOffset;
    private ObjectAnimator fadeAnimator;
    private CloverButton superLikeButton;
    private AppCompatTextView titleView;
    private AppCompatTextView subtitleView;
    private AppCompatTextView ageView;
    private AppCompatTextView bioView;
    private AppCompatTextView cityView;
    private AppCompatTextView jobView;
    private AppCompatTextView schoolView;
    private AppCompatTextView distanceView;
    private AppCompatTextView nameView;
    private AppCompatTextView[] tagViews;
    private RelativeLayout filterPanel;
    private LinearLayout actionsLayout;
    private AppCompatTextView footerText;
    private CloverView cardView;
    private RelativeLayout emptyState;
    private ImageButton backButton;
    private Handler handler;
    private int position;
    private CarouselPhotoAdapter photoAdapter;
    private AnimatorSet animatorSet;
    private int cardIndex;
    private CloverButton passButton;
    private CloverButton shareButton;
    private LinearLayout footer;
    private AppCompatImageView[] photoViews;
    private DiscoverScrollView scrollView;
    private CarouselCircleButton zoomInButton;
    private RelativeLayout bottomBar;
    private ArrayList<ProfileUser> profiles;
    private CarouselCircleButton zoomOutButton;
    private ImageButton menuButton;
    private boolean isLoading = false;
    private int pageSize = 5;
    private boolean isVisible = true;
    private boolean isSwiping = false;
    private boolean isAnimating = false;
    private boolean isExpanded = false;
    private boolean isRefreshing = false;
    private boolean isFirstLoad = true;
    private boolean isSelected = false;
    private final long createdAt;
    private int selectedIndex;
    private final int initialCount;
    private boolean isReady;
    private int pendingCount;

    static {
        cipherMask = 185;
        cursorA = 0;
        cursorB = 1;
        stateIndex = 0;
        stateStep = 1;
        keyChars = new char[]{};
        decodeKey = -298586374446438836L;
        keyStream = new int[]{};
    }

    // Static accessors for the fragment's context; the counter updates around them are padding.
    static Context contextOf(DiscoverFragment fragment) {
        int i = stateIndex + 95;
        stateStep = i % 128;
        Context context;
        if ((i % 2 == 0 ? 2 : 45) != 2) {
            context = fragment.context;
        } else {
            context = fragment.context;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = stateStep + 29;
        stateIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context fragmentContextOf(DiscoverFragment fragment) {
        int i = stateIndex + 61;
        stateStep = i % 128;
        int i1 = i % 2 == 0 ? 4 : 63;
        Context context = fragment.context;
        if (i1 != 63) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateStep + 63;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context contextFrom(DiscoverFragment fragment) {
        int i;
        try {
            int i1 = stateIndex + 67;
            stateStep = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 75;
        } catch (Exception e) {
            throw e;
        }
        Context context = fragment.context;
        if (i != 75) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context hostContextOf(DiscoverFragment fragment) {
        int i = stateIndex + 65;
        stateStep = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateStep + 73;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context ownerContextOf(DiscoverFragment fragment) {
        int i = stateStep + 27;
        stateIndex = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateIndex + 5;
        stateStep = i2 % 128;
        if ((i2 % 2 == 0 ? 13 : 68) != 68) {
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context contextFor(DiscoverFragment fragment) {
        int i = stateStep + 111;
        stateIndex = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateStep + 87;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context readContext(DiscoverFragment fragment) {
        int i = stateIndex + 109;
        stateStep = i % 128;
        int i1 = i % 2;
        Context context;
        try {
            context = fragment.context;
        } catch (Exception e) {
            throw e;
        }
        int i2 = stateStep + 99;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 14 : 16) != 14) {
            return context;
        }
        try {
            int length = ((Object[]) null).length;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context accessContext(DiscoverFragment fragment) {
        int i = stateIndex + 85;
        stateStep = i % 128;
        Context context;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            context = fragment.context;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context = fragment.context;
        }
        return context;
    }

    static Context fetchContext(DiscoverFragment fragment) {
        int i = stateStep + 65;
        stateIndex = i % 128;
        Context context;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            context = fragment.context;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context = fragment.context;
        }
        return context;
    }

    static Context baseContextOf(DiscoverFragment fragment) {
        try {
            int i;
            Exception e;
            try {
                i = stateStep;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int i1 = i + 29;
            int i2 = i1 % 128;
            try {
                stateIndex = i2;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int i3 = i1 % 2;
            Context context = fragment.context;
            int i4 = stateIndex + 39;
            stateStep = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : 1) != 0) {
                return context;
            }
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static Context resolveContext(DiscoverFragment fragment) {
        try {
            int i = stateIndex + 19;
            stateStep = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        Context context = fragment.context;
        int i = stateStep + 81;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 41 : 3) != 41) {
            return context;
        }
        try {
            ((Object) null).hashCode();
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context lookupContext(DiscoverFragment fragment) {
        int i = stateStep + 11;
        stateIndex = i % 128;
        int i1 = i % 2;
        Context context;
        try {
            context = fragment.context;
        } catch (Exception e) {
            throw e;
        }
        int i2 = stateIndex + 25;
        stateStep = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return context;
        }
        try {
            int i3 = 4 / 0;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context takeContext(DiscoverFragment fragment) {
        int i = stateStep + 7;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 35 : 23;
        Context context = fragment.context;
        if (i1 == 35) {
            try {
                int i2 = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateIndex + 31;
        stateStep = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context obtainContext(DiscoverFragment fragment) {
        int i = stateIndex + 63;
        stateStep = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        Context context = fragment.context;
        if (i1 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateStep + 1;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }
}
