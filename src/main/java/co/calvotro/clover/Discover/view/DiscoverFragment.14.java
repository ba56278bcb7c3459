package co.calvotro.clover.Discover.view;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.customviews.CloverView;
import java.util.ArrayList;

public class DiscoverFragment extends BasicFragment {

    private RelativeLayout rootLayout;
    private AppCompatTextView titleView;
    private AppCompatTextView subtitleView;
    private CloverView cloverView;
    private DiscoverScrollView scrollView;
    private ConstraintLayout contentLayout;

    private CarouselPhotoAdapter photoAdapter;

    private ArrayList<ProfileUser> profiles;

    private Handler handler;
    private final int feedType;
    private final long createdAt;
    private int pageIndex;
    private int cancelCount;
    private int pendingCount;

    private boolean feedLoaded = false;
    private boolean loading = false;

    private ArrayList<ProfileUser> listItems;
    int currentIndex;
    private boolean connected = false;
    private boolean visible = true;
    private AnimatorSet animatorSet;
    private String itemCallback;
    public static final byte[] emptyBytes = {};
    // Counters stepped by the accessors below; on some parities an accessor throws.
    static int ticker = 0;
    static int tickerNext = 0;

    static ArrayList getProfiles(DiscoverFragment discoverFragment) {
        int i = tickerNext + 117;
        ticker = i % 128;
        ArrayList<ProfileUser> arrayList = discoverFragment.profiles;
        int i2 = tickerNext + 5;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 72 / 0;
        }
        return arrayList;
    }

    static boolean callIsFeatureEnabled(DiscoverFragment discoverFragment) {
        int i = ticker + 73;
        tickerNext = i % 128;
        boolean z = isFeatureEnabled();
        int i2 = tickerNext + 75;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    static void callRefreshViews(DiscoverFragment discoverFragment) {
        int i = tickerNext + 13;
        ticker = i % 128;
        discoverFragment.refreshViews();
        int i2 = ticker + 123;
        tickerNext = i2 % 128;
    }

    static void callCancel(DiscoverFragment discoverFragment) {
        int i = ticker + 17;
        tickerNext = i % 128;
        discoverFragment.cancel();
        int i2 = tickerNext + 121;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 97 / 0;
        }
    }

    static CarouselPhotoAdapter getPhotoAdapter(DiscoverFragment discoverFragment) {
        int i = tickerNext + 37;
        ticker = i % 128;
        CarouselPhotoAdapter carouselPhotoAdapter = discoverFragment.photoAdapter;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return carouselPhotoAdapter;
    }

    static void setVisible(DiscoverFragment discoverFragment, boolean z) {
        int i = ticker + 115;
        tickerNext = i % 128;
        discoverFragment.visible = z;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i2 = tickerNext + 79;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
    }

    static CloverView getCloverView(DiscoverFragment discoverFragment) {
        int i = tickerNext + 101;
        ticker = i % 128;
        CloverView view = discoverFragment.cloverView;
        if (i % 2 == 0) {
            int i2 = 69 / 0;
        }
        int i2 = tickerNext + 89;
        ticker = i2 % 128;
        return view;
    }

    static void callReloadFeed(DiscoverFragment discoverFragment) {
        int i = ticker + 103;
        tickerNext = i % 128;
        discoverFragment.reloadFeed();
        int i2 = tickerNext + 87;
        ticker = i2 % 128;
    }

    static int getPendingCount(DiscoverFragment discoverFragment) {
        int i = ticker + 49;
        tickerNext = i % 128;
        int i2 = discoverFragment.pendingCount;
        int i3 = ticker + 49;
        tickerNext = i3 % 128;
        return i2;
    }

    static void setPageIndex(DiscoverFragment discoverFragment, int i) {
        int i2 = ticker + 93;
        tickerNext = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 0) {
            discoverFragment.pageIndex = i;
            int i4 = 50 / 0;
        } else {
            discoverFragment.pageIndex = i;
        }
    }

    static void setItemCallback(DiscoverFragment discoverFragment, String str) {
        int i = ticker + 105;
        tickerNext = i % 128;
        if (i % 2 != 0) {
            discoverFragment.itemCallback = str;
            int length = ((Object[]) null).length;
        } else {
            discoverFragment.itemCallback = str;
        }
    }

    static void callHandleResult(DiscoverFragment discoverFragment, String str, String str2) {
        int i = ticker + 125;
        tickerNext = i % 128;
        discoverFragment.handleResult(str, str2);
        int i2 = ticker + 29;
        tickerNext = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static void setLoading(DiscoverFragment discoverFragment, boolean z) {
        int i = ticker + 113;
        tickerNext = i % 128;
        discoverFragment.loading = z;
        int i2 = tickerNext + 7;
        ticker = i2 % 128;
    }

    static int getCurrentIndex(DiscoverFragment discoverFragment) {
        int i = ticker + 43;
        tickerNext = i % 128;
        int i2 = discoverFragment.currentIndex;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i3 = tickerNext + 85;
        ticker = i3 % 128;
        return i2;
    }

    static void callHandleResponse(DiscoverFragment discoverFragment, int i, String str) {
        int i1 = tickerNext + 97;
        ticker = i1 % 128;
        boolean even = i1 % 2 == 0;
        discoverFragment.handleResponse(i, str);
        if (even) {
            int i2 = 59 / 0;
        }
        int i3 = tickerNext + 87;
        ticker = i3 % 128;
    }

    static void callApplyArguments(DiscoverFragment discoverFragment, Bundle bundle) {
        int i = ticker + 61;
        tickerNext = i % 128;
        discoverFragment.applyArguments(bundle);
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static void callShowProfile(DiscoverFragment discoverFragment, ProfileUser user) {
        int i = tickerNext + 63;
        ticker = i % 128;
        discoverFragment.showProfile(user);
        int i2 = tickerNext + 103;
        ticker = i2 % 128;
    }

    static void callHandleText(DiscoverFragment discoverFragment, String str) {
        int i = tickerNext + 63;
        ticker = i % 128;
        discoverFragment.handleText(str);
        int i2 = ticker + 79;
        tickerNext = i2 % 128;
    }

    static void setConnected(DiscoverFragment discoverFragment, boolean z) {
        int i = ticker + 33;
        tickerNext = i % 128;
        discoverFragment.connected = z;
        int i2 = ticker + 71;
        tickerNext = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static boolean callCompareValues(DiscoverFragment discoverFragment, String str, String str2) {
        int i = tickerNext + 21;
        ticker = i % 128;
        boolean z = discoverFragment.compareValues(str, str2);
        int i2 = tickerNext + 21;
        ticker = i2 % 128;
        return z;
    }

    static ArrayList getListItems(DiscoverFragment discoverFragment) {
        int i = tickerNext + 29;
        ticker = i % 128;
        ArrayList<ProfileUser> list = discoverFragment.listItems;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = tickerNext + 117;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return list;
    }

    static AppCompatTextView getTitleView(DiscoverFragment discoverFragment) {
        int i = ticker + 99;
        tickerNext = i % 128;
        AppCompatTextView view = discoverFragment.titleView;
        int i2 = ticker + 49;
        tickerNext = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return view;
    }

    // Decodes a string from emptyBytes into os[0].
    private static void buildString(int i, short s, short s2, Object[] os) {
        int i1 = 4 - s2 * 3;
        int i2 = i + 66;
        byte[] bArr = emptyBytes;
        int i3 = 1 - s * 4;
        byte[] bArr2 = new byte[i3];
        int i4;
        int i5;
        if (bArr == null) {
            i4 = 0;
            i5 = -i3 + i1++;
        } else {
            i4 = 0;
            i5 = i2;
        }
        while (true) {
            int i6 = i4 + 1;
            bArr2[i4] = (byte) i5;
            if (i6 == i3) {
                os[0] = new String(bArr2, 0);
                return;
            }
            byte b = bArr[i1];
            i1++;
            i4 = i6;
            i5 = -b + i5;
        }
    }

    static void callResetState(DiscoverFragment discoverFragment) {
        int i = tickerNext + 109;
        ticker = i % 128;
        resetState();
        if (i % 2 == 0) {
            int i2 = 75 / 0;
        }
    }

    static AppCompatTextView getSubtitleView(DiscoverFragment discoverFragment) {
        int i = ticker + 61;
        tickerNext = i % 128;
        AppCompatTextView view = discoverFragment.subtitleView;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return view;
    }

    static void callUpdateLayout(DiscoverFragment discoverFragment) {
        int i = tickerNext + 31;
        ticker = i % 128;
        discoverFragment.updateLayout();
        int i2 = ticker + 107;
        tickerNext = i2 % 128;
    }

    static void callToggleState(DiscoverFragment discoverFragment, boolean z) {
        int i = ticker + 71;
        tickerNext = i % 128;
        discoverFragment.toggleState(z);
        if (i % 2 != 0) {
            int i2 = 19 / 0;
        }
        int i2 = tickerNext + 51;
        ticker = i2 % 128;
    }

    static boolean hasFeed(DiscoverFragment discoverFragment) {
        int i = ticker + 91;
        tickerNext = i % 128;
        boolean z = discoverFragment.feedLoaded;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = tickerNext + 25;
        ticker = i2 % 128;
        return z;
    }
}
