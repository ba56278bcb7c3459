package co.calvotro.clover.More.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Fragments.ViewedYouSortMenuFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileViewsObject;
import co.calvotro.clover.More.ViewedYouAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.Utilities.GlideRequest;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BlurEffect;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.CipherCursor;
import unnamed.IconCompatParcelizer;
import unnamed.MediaBrowserCompat;
import unnamed.StubLoader;

public class ViewedYouFragment extends BasicFragment {
    private static boolean refreshRequested;
    public static final byte[] emptyBytes = {};
    public static final int keyLength;
    private static int readIndex;
    private static int writeIndex;
    // Counters driving the never-taken branch checks.
    static int predicateSeed;
    static int predicateValue;
    private static long cipherKey;
    private ViewedYouAdapter adapter;
    private CloverButton premiumButton;
    private ConstraintLayout errorLayout;
    private RecyclerView recyclerView;
    CloverPullRefreshLayout pullRefreshLayout;
    private ProgressBar pagingProgressBar;
    private ConstraintLayout progressLayout;
    private LinearLayoutManager layoutManager;
    private View rootView;
    private TextView sortHeaderText;
    private RelativeLayout blockerContainer;
    private AppCompatImageView blockerBlurImage;
    private List<ProfileViewsObject> profileViews;
    private TextView sortText;
    private ImageButton closeButton;
    private int sortType;
    private int offset = 0;
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private boolean isLastPage = false;
    private boolean trialAvailable = false;

    static {
        keyLength = 94;
        readIndex = 0;
        writeIndex = 1;
        predicateSeed = 0;
        predicateValue = 1;
        cipherKey = -2476209876012587855L;
    }

    static Context contextOf(ViewedYouFragment fragment) {
        int i = predicateSeed + 1;
        predicateValue = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = predicateValue + 7;
        predicateSeed = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context closeContextOf(ViewedYouFragment fragment) {
        Context context;
        l1: {
            try {
                int i = predicateValue + 61;
                predicateSeed = i % 128;
                if ((i % 2 != 0 ? 7 : 90) == 90) {
                    break l1;
                }
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i = 34 / 0;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            context = fragment.context;
            return context;
        } catch (Exception e) {
            throw e;
        }
    }

    static Context sortContextOf(ViewedYouFragment fragment) {
        int i = predicateSeed + 97;
        predicateValue = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2;
        try {
            int i3 = predicateValue + 123;
            predicateSeed = i3 % 128;
            i2 = i3 % 2 != 0 ? 1 : 79;
        } catch (Exception e) {
            throw e;
        }
        if (i2 != 79) {
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context responseContextOf(ViewedYouFragment fragment) {
        int i = predicateSeed + 125;
        predicateValue = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        Context context;
        if ((i1 == 0 ? 1 : 0) != 1) {
            context = fragment.context;
        } else {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = predicateValue + 83;
        predicateSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 1) {
            return context;
        }
        try {
            ((Object) null).hashCode();
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context premiumContextOf(ViewedYouFragment fragment) {
        int i = predicateValue + 39;
        predicateSeed = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = predicateSeed + 9;
        predicateValue = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context glideContextOf(ViewedYouFragment fragment) {
        try {
            int value;
            try {
                value = predicateValue;
            } catch (Exception e) {
                throw e;
            }
            int i = value + 15;
            int i1 = i % 128;
            Exception e;
            try {
                predicateSeed = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i % 2;
            Context context;
            try {
                context = fragment.context;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = predicateSeed + 5;
            predicateValue = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                return context;
            }
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static Context blurContextOf(ViewedYouFragment fragment) {
        int i = predicateSeed + 117;
        predicateValue = i % 128;
        int i1 = i % 2;
        Context context;
        try {
            context = fragment.context;
        } catch (Exception e) {
            throw e;
        }
        int i2 = predicateValue + 119;
        predicateSeed = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    public ViewedYouFragment() {
        char[] cs = {};
        int i = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] os = new Object[1];
        decryptString(cs, i, os);
        setFragmentTag(((String) os[0]).intern());
    }

    public static void setRefreshRequested(boolean requested) {
        int i = predicateValue + 55;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            ViewedYouFragment.refreshRequested = requested;
            try {
                int i1 = 30 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ViewedYouFragment.refreshRequested = requested;
        }
        int i1;
        try {
            i1 = predicateSeed;
        } catch (Exception e) {
            throw e;
        }
        int i2 = i1 + 27;
        int i3 = i2 % 128;
        int i4;
        try {
            predicateValue = i3;
            i4 = i2 % 2 == 0 ? 53 : 56;
        } catch (Exception e) {
            throw e;
        }
        if (i4 != 53) {
            return;
        }
        try {
            int i5 = 41 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = predicateSeed + 53;
        predicateValue = i % 128;
        l1: {
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                super.onCreate(bundle);
                boolean z = SessionHelper.isPremium();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (!z) {
                    sortType = 1;
                    break l1;
                }
            } else {
                super.onCreate(bundle);
                if ((SessionHelper.isPremium() ? 0 : 1) == 1) {
                    sortType = 1;
                    break l1;
                }
            }
            int i1 = predicateSeed + 11;
            predicateValue = i1 % 128;
            int i2 = i1 % 2;
            sortType = Global.getInstance().viewedYouSortType;
        }
        profileViews = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        adapter = new ViewedYouAdapter(context, profileViews, sortType);
        refreshRequested = false;
        ControlCenter center = ControlCenter.getInstance();
        char[] cs = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int i1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
        Object[] os = new Object[1];
        decryptString(cs, i1, os);
        center.touch(((String) os[0]).intern());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int i = 0;
        closeButton = (ImageButton) (rootView = inflater.inflate(co.calvotro.clover.R.layout.fragment_viewed_you, group,
                false)).findViewById(co.calvotro.clover.R.id.ib_close);
        sortText = (TextView) rootView.findViewById(co.calvotro.clover.R.id.tv_sort);
        sortHeaderText = (TextView) rootView.findViewById(co.calvotro.clover.R.id.tv_sort_header);
        updateSortHeader(Global.getInstance().viewedYouSortType);
        (recyclerView = (RecyclerView) rootView.findViewById(co.calvotro.clover.R.id.recycler_view))
                .setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        (pullRefreshLayout = (CloverPullRefreshLayout) rootView.findViewById(co.calvotro.clover.R.id.pull_refresh_layout))
                .setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                ViewedYouFragment.setRefreshing(ViewedYouFragment.this, true);
                ViewedYouFragment.callLoadProfileViews(ViewedYouFragment.this);
            }
        });
        pagingProgressBar = (ProgressBar) rootView.findViewById(co.calvotro.clover.R.id.pb_paging);
        blockerContainer = (RelativeLayout) rootView.findViewById(co.calvotro.clover.R.id.container_blocker);
        blockerBlurImage = (AppCompatImageView) rootView.findViewById(co.calvotro.clover.R.id.iv_blocker_fullscreen_blur);
        ViewedYouFragment fragment = this;
        (this.premiumButton = (CloverButton) rootView.findViewById(co.calvotro.clover.R.id.btn_blocker_premium))
                .setOnClickListener(new ClickListener() {
            public static final byte[] premiumNameBytes = {};
            public static final int premiumNameSeed;
            private static int premiumReadIndex;
            private static int premiumWriteIndex;
            private static int premiumPredicateSeed;
            private static int premiumPredicateValue;
            private static char premiumKey0;
            private static char premiumKey1;
            private static char premiumKey2;
            private static char premiumKey3;

            static {
                premiumNameSeed = 109;
                premiumReadIndex = 0;
                premiumWriteIndex = 1;
                premiumPredicateSeed = 0;
                premiumPredicateValue = 1;
                premiumKey0 = '\uc6e9';
                premiumKey1 = '\u870f';
                premiumKey2 = '\u3a27';
                premiumKey3 = '\ubd91';
            }

            @Override
            public void onClicked(View view1) {
                Intent intent = new Intent(ViewedYouFragment.premiumContextOf(fragment),
                        SubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                char[] cs3 = {};
                int i6 = 9 - View.MeasureSpec.getMode(0);
                Object[] os3 = new Object[1];
                decryptPremiumString(cs3, i6, os3);
                String s = ((String) os3[0]).intern();
                char[] cs4 = {};
                int i7 = 9 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] os4 = new Object[1];
                decryptPremiumString(cs4, i7, os4);
                Intent intent1 = intent.putExtra(s, ((String) os4[0]).intern());
                char[] cs5 = {};
                int i8 = 9 - View.combineMeasuredStates(0, 0);
                Object[] os5 = new Object[1];
                decryptPremiumString(cs5, i8, os5);
                Intent intent2 = intent1.putExtra(((String) os5[0]).intern(), 6);
                fragment.startActivityForResult(intent2, 700);
                int i9 = premiumPredicateSeed + 39;
                premiumPredicateValue = i9 % 128;
                int i10 = i9 % 2;
            }

            // Decodes an encrypted string constant (two chars per round) into os[0].
            private static void decryptPremiumString(char[] cs, int i, Object[] os) {
                try {
                    IconCompatParcelizer parcelizer = new IconCompatParcelizer();
                    char[] cs1 = new char[cs.length];
                    parcelizer.ICustomTabsCallback = 0;
                    char[] cs2 = new char[2];
                    while ((parcelizer.ICustomTabsCallback < cs.length ? 1 : 0) != 0) {
                        int i1 = premiumReadIndex + 47;
                        premiumWriteIndex = i1 % 128;
                        int i2 = i1 % 2;
                        cs2[0] = cs[parcelizer.ICustomTabsCallback];
                        cs2[1] = cs[parcelizer.ICustomTabsCallback + 1];
                        int i3 = 58224;
                        int i4 = 0;
                        while (true) {
                            if ((i4 < 16 ? 1 : 0) != 1) {
                                cs1[parcelizer.ICustomTabsCallback] = cs2[0];
                                cs1[parcelizer.ICustomTabsCallback + 1] = cs2[1];
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = parcelizer;
                                    os1[0] = parcelizer;
                                    Object o = StubLoader.methodCache.get(-371574924);
                                    if (o == null) {
                                        Class c = (Class) StubLoader.loadClass(KeyEvent.getDeadChar(0,
                                                0) + 1590, (char) (TextUtils.lastIndexOf("", '0') + 204),
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        Object[] os2 = new Object[1];
                                        decodePremiumName(b, b1, (byte) (b1 - 1), os2);
                                        o = c.getMethod((String) os2[0], Object.class, Object.class);
                                        StubLoader.methodCache.put(-371574924, o);
                                    }
                                    ((Method) o).invoke(null, os1);
                                    break;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            char c = cs2[1];
                            int i5 = cs2[0] + i3 ^ (cs2[0] << 4) + (char) (int) (premiumKey1 ^ 0x91cc56f5ae6b9a0bL);
                            int i6 = cs2[0] >>> 5;
                            char c1 = premiumKey3;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c1;
                                os1[2] = i6;
                                os1[1] = i5;
                                os1[0] = (int) c;
                                Object o = StubLoader.methodCache.get(87103898);
                                if (o == null) {
                                    Class c2 = (Class) StubLoader.loadClass(1085
                                            - KeyEvent.normalizeMetaState(0), (char) Color.alpha(0),
                                            (android.os.Process.myPid() >> 22) + 49);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodePremiumName(b, b1, (byte) b1, os2);
                                    o = c2.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                    StubLoader.methodCache.put(87103898, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            cs2[1] = charValue;
                            char c2 = cs2[0];
                            int i7 = cs2[1] + i3 ^ (cs2[1] << 4) + (char) (int) (premiumKey2 ^ 0x91cc56f5ae6b9a0bL);
                            int i8 = cs2[1] >>> 5;
                            char key0 = premiumKey0;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) key0;
                                os1[2] = i8;
                                os1[1] = i7;
                                os1[0] = (int) c2;
                                Object o = StubLoader.methodCache.get(87103898);
                                if (o == null) {
                                    Class c3 = (Class) StubLoader.loadClass((android.os.Process.myPid()
                                            >> 22) + 1085, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                            49 - View.getDefaultSize(0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodePremiumName(b, b1, (byte) b1, os2);
                                    o = c3.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                    StubLoader.methodCache.put(87103898, o);
                                }
                                charValue1 = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            cs2[0] = charValue1;
                            i3 -= 40503;
                            i4++;
                            int i9 = premiumReadIndex + 75;
                            premiumWriteIndex = i9 % 128;
                            int i10 = i9 % 2;
                        }
                    }
                    String s = new String(cs1, 0, i);
                    int i1 = premiumWriteIndex + 63;
                    premiumReadIndex = i1 % 128;
                    int i2 = i1 % 2;
                    os[0] = s;
                } catch (Throwable t) {
                    throw ViewedYouFragment.rethrow(t);
                }
            }

            // Builds a reflective method name from the seed bytes.
            private static void decodePremiumName(short s, int i, short s1, Object[] os) {
                byte[] bs = premiumNameBytes;
                int i1 = 122 - i * 55;
                int i2 = 3 - s1 * 2;
                int i3 = s * 3 + 1;
                byte[] bs1 = new byte[i3];
                int i4 = i3 - 1;
                int i5;
                if (bs == null) {
                    i1 += i2;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    i2++;
                    bs1[i5] = (byte) i1;
                    if (i5 == i4) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i5++;
                    i1 += bs[i2];
                }
            }
        });
        progressLayout = (ConstraintLayout) rootView.findViewById(co.calvotro.clover.R.id.layout_progress);
        errorLayout = (ConstraintLayout) rootView.findViewById(co.calvotro.clover.R.id.layout_error);
        setupListeners();
        loadProfileViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            char[] cs = {};
            int i1 = ViewConfiguration.getScrollBarSize() >> 8;
            Object[] os = new Object[1];
            decryptString(cs, i1, os);
            if ((arguments.containsKey(((String) os[0]).intern()) ? 80 : 20) != 20) {
                char[] cs1 = {};
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i2 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                Object[] os1 = new Object[1];
                decryptString(cs1, i2, os1);
                String string = arguments.getString(((String) os1[0]).intern());
                if ((string == null ? 1 : i) != 1 && !string.trim().isEmpty()) {
                    openProfile(string);
                }
            } else {
                char[] cs1 = {};
                int i2 = ViewConfiguration.getPressedStateDuration() >> 16;
                Object[] os1 = new Object[1];
                decryptString(cs1, i2, os1);
                if (arguments.containsKey(((String) os1[0]).intern())) {
                    char[] cs2 = {};
                    int i3 = TextUtils.lastIndexOf("", '0', 0) + 1;
                    Object[] os2 = new Object[1];
                    decryptString(cs2, i3, os2);
                    String string = arguments.getString(((String) os2[0]).intern());
                    if (string != null && !string.trim().isEmpty()) {
                        int i4 = predicateSeed + 93;
                        predicateValue = i4 % 128;
                        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
                            openProfile(string);
                        } else {
                            openProfile(string);
                            try {
                                int i5 = 31 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        View view = rootView;
        int i1 = predicateValue + 111;
        predicateSeed = i1 % 128;
        if ((i1 % 2 != 0 ? 12 : 31) != 12) {
            return view;
        }
        try {
            ((Object) null).hashCode();
            return view;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void resetViewCount() {
        int i = predicateSeed + 63;
        predicateValue = i % 128;
        int i1 = i % 2;
        if (Global.getInstance().getBadgeCounts().getViewedYouCount() > 0) {
            Global.getInstance().getBadgeCounts().setViewedYouCount(0);
            ((HomeActivity) context).getViewedYouBadge().setVisibility(View.GONE);
            new CloverAPI(context).resetProfileViewCount(null);
            int i2 = predicateValue + 27;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    private void setupListeners() {
        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).stopScroll();
                ViewedYouFragment.this.resetViewCount();
                ((HomeActivity) ViewedYouFragment.closeContextOf(ViewedYouFragment.this))
                        .getOnBackPressedDispatcher().onBackPressed();
            }
        });
        sortText.setOnClickListener(new ClickListener() {
            public static final byte[] sortNameBytes = {};
            public static final int sortNameSeed;
            private static int sortReadIndex;
            private static int sortWriteIndex;
            private static int sortPredicateSeed;
            private static int sortPredicateValue;
            private static long sortCipherKey;

            static {
                sortNameSeed = 164;
                sortReadIndex = 0;
                sortWriteIndex = 1;
                sortPredicateSeed = 0;
                sortPredicateValue = 1;
                sortCipherKey = -4574751238549188311L;
            }

            @Override
            public void onClicked(View view) {
                int i2 = sortPredicateValue + 55;
                sortPredicateSeed = i2 % 128;
                int i3 = i2 % 2 != 0 ? 0 : 1;
                int i4 = 17;
                FragmentManager fragmentManager;
                l1: {
                    if (i3 != 0) {
                        ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).stopScroll();
                        fragmentManager = ViewedYouFragment.this.getFragmentManager();
                        if (fragmentManager != null) {
                            break l1;
                        }
                    } else {
                        ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).stopScroll();
                        fragmentManager = ViewedYouFragment.this.getFragmentManager();
                        try {
                            int i5 = 14 / 0;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (fragmentManager != null) {
                            break l1;
                        }
                    }
                    int i5 = sortPredicateSeed + 27;
                    sortPredicateValue = i5 % 128;
                    if ((i5 % 2 != 0 ? 6 : i4) != 6) {
                        try {
                            int i6 = 9 / 0;
                            return;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    return;
                }
                ViewedYouSortMenuFragment fragment = new ViewedYouSortMenuFragment();
                fragment.setCallback(new BaseParamCallback() {
                    public static final byte[] callbackNameBytes = {};
                    public static final int callbackNameSeed;
                    private static int callbackReadIndex;
                    private static int callbackWriteIndex;
                    private static int callbackPredicateSeed;
                    private static int callbackPredicateValue;
                    private static char[] callbackCipherChars;

                    static {
                        callbackNameSeed = 110;
                        callbackReadIndex = 0;
                        callbackWriteIndex = 1;
                        callbackPredicateSeed = 0;
                        callbackPredicateValue = 1;
                        callbackCipherChars = new char[]{};
                    }

                    @Override
                    public void onResult(Object o) {
                        try {
                            Exception e;
                            try {
                                int i = callbackPredicateValue + 1;
                                callbackPredicateSeed = i % 128;
                                int i1 = i % 2;
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            applySort((Integer) o);
                            int value;
                            try {
                                value = callbackPredicateValue;
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            int i = value + 41;
                            int i1 = i % 128;
                            try {
                                callbackPredicateSeed = i1;
                                int i2 = i % 2;
                                return;
                            } catch (Exception e1) {
                                e = e1;
                            }
                            throw e;
                        } catch (Throwable t) {
                            throw rethrowFromCallback(t);
                        }
                    }

                    public void applySort(Integer integer) {
                        int i = callbackPredicateValue + 57;
                        callbackPredicateSeed = i % 128;
                        l1: {
                            if ((i % 2 != 0 ? 25 : 72) != 72) {
                                boolean z = SessionHelper.isPremium();
                                try {
                                    ((Object) null).hashCode();
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (z) {
                                    break l1;
                                }
                            } else if ((SessionHelper.isPremium() ? 0 : 1) == 0) {
                                break l1;
                            }
                            Intent intent = new Intent(ViewedYouFragment.sortContextOf(ViewedYouFragment.this),
                                    SubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            byte[] bs = {};
                            int[] is = {};
                            Object[] os = new Object[1];
                            decryptCallbackString(bs, true, is, os);
                            String s = ((String) os[0]).intern();
                            byte[] bs1 = {};
                            int[] is1 = {};
                            Object[] os1 = new Object[1];
                            decryptCallbackString(bs1, false, is1, os1);
                            Intent intent1 = intent.putExtra(s, ((String) os1[0]).intern());
                            ViewedYouFragment.this.startActivityForResult(intent1, 700);
                            return;
                        }
                        int i1 = callbackPredicateSeed + 93;
                        callbackPredicateValue = i1 % 128;
                        int i2 = i1 % 2;
                        ViewedYouFragment.setSourceType(ViewedYouFragment.this, integer.intValue());
                        ViewedYouFragment.callUpdateSortHeader(ViewedYouFragment.this, integer.intValue());
                        Global.getInstance().viewedYouSortType = ViewedYouFragment.getSortType(ViewedYouFragment.this);
                        ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).scrollToPosition(0);
                        ViewedYouFragment.callLoadProfileViews(ViewedYouFragment.this);
                    }

                    // Decodes an encrypted string constant into os[0].
                    private static void decryptCallbackString(byte[] bs, boolean z, int[] is, Object[] os) {
                        try {
                            MediaBrowserCompat compat = new MediaBrowserCompat();
                            int i = is[0];
                            int i1 = is[1];
                            int i2 = is[2];
                            int i3 = is[3];
                            char[] cs = callbackCipherChars;
                            Exception e;
                            if (cs != null) {
                                int i4 = callbackReadIndex + 25;
                                callbackWriteIndex = i4 % 128;
                                int i5 = i4 % 2;
                                int length = cs.length;
                                char[] cs1 = new char[length];
                                for (int i6 = 0; (i6 < length ? 0 : 1) != 1; i6++) {
                                    int i7;
                                    try {
                                        i7 = callbackWriteIndex;
                                    } catch (Exception e1) {
                                        e = e1;
                                        throw e;
                                    }
                                    int i8 = i7 + 71;
                                    callbackReadIndex = i8 % 128;
                                    int i9 = i8 % 2;
                                    char c = cs[i6];
                                    char charValue;
                                    try {
                                        Object[] os1 = {(int) c};
                                        Object o = StubLoader.methodCache.get(135092870);
                                        if (o == null) {
                                            int i10 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 195;
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            Class c1 = (Class) StubLoader.loadClass(i10,
                                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14456),
                                                    (byte) KeyEvent.getModifierMetaStateMask() + 46);
                                            byte b = (byte) callbackNameBytes.length;
                                            byte b1 = (byte) (b - 4);
                                            Object[] os2 = new Object[1];
                                            decodeCallbackName(b, b1, (byte) b1, os2);
                                            o = c1.getMethod((String) os2[0], int.class);
                                            StubLoader.methodCache.put(135092870, o);
                                        }
                                        charValue = (Character) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                    cs1[i6] = charValue;
                                }
                                cs = cs1;
                            }
                            char[] cs1 = new char[i1];
                            System.arraycopy(cs, i, cs1, 0, i1);
                            if ((bs != null ? 1 : 0) == 1) {
                                char[] cs2 = new char[i1];
                                compat.a = 0;
                                char c = '\0';
                                while (compat.a < i1) {
                                    int i4 = callbackWriteIndex + 59;
                                    callbackReadIndex = i4 % 128;
                                    if ((i4 % 2 != 0 ? 99 : 92) != 99 ? bs[compat.a] == 1 : (bs[compat.a] == 0 ? 0 : 1) != 1) {
                                        int index;
                                        int index1;
                                        try {
                                            index = compat.a;
                                            index1 = compat.a;
                                        } catch (Exception e1) {
                                            e = e1;
                                            throw e;
                                        }
                                        char c1 = cs1[index1];
                                        char charValue;
                                        try {
                                            Object[] os1 = new Object[2];
                                            os1[1] = (int) c;
                                            os1[0] = (int) c1;
                                            Object o = StubLoader.methodCache.get(1421996385);
                                            if (o == null) {
                                                Class c2 = (Class) StubLoader.loadClass(1542
                                                        - KeyEvent.keyCodeFromString(""),
                                                        (char) (android.os.Process.myPid() >> 22),
                                                        1 - TextUtils.getOffsetAfter("", 0));
                                                byte b = (byte) 3;
                                                byte b1 = (byte) (b - 3);
                                                Object[] os2 = new Object[1];
                                                decodeCallbackName(b, b1, (byte) b1, os2);
                                                o = c2.getMethod((String) os2[0], int.class, int.class);
                                                StubLoader.methodCache.put(1421996385, o);
                                            }
                                            charValue = (Character) ((Method) o).invoke(null, os1);
                                        } catch (Throwable e1) {
                                            try {
                                                Throwable cause = e1.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e1;
                                            } catch (Exception e2) {
                                                throw e2;
                                            }
                                        }
                                        cs2[index] = charValue;
                                    } else {
                                        int index = compat.a;
                                        char c1 = cs1[compat.a];
                                        char charValue;
                                        try {
                                            Object[] os1 = new Object[2];
                                            os1[1] = (int) c;
                                            os1[0] = (int) c1;
                                            Object o = StubLoader.methodCache.get(244049620);
                                            if (o == null) {
                                                Class c2 = (Class) StubLoader.loadClass(843
                                                        - Color.blue(0), (char) (32906 - Drawable.resolveOpacity(0, 0)),
                                                        -TextUtils.lastIndexOf("", '0', 0, 0));
                                                byte b = (byte) 1;
                                                byte b1 = (byte) (b - 1);
                                                Object[] os2 = new Object[1];
                                                decodeCallbackName(b, b1, (byte) b1, os2);
                                                o = c2.getMethod((String) os2[0], int.class, int.class);
                                                StubLoader.methodCache.put(244049620, o);
                                            }
                                            charValue = (Character) ((Method) o).invoke(null, os1);
                                        } catch (Throwable e1) {
                                            Throwable cause = e1.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e1;
                                        }
                                        cs2[index] = charValue;
                                    }
                                    c = cs2[compat.a];
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = compat;
                                        os1[0] = compat;
                                        Object o = StubLoader.methodCache.get(-1200895906);
                                        if (o == null) {
                                            int i5 = 808 - AndroidCharacter.getMirror('0');
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            Class c1 = (Class) StubLoader.loadClass(i5,
                                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                    42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] os2 = new Object[1];
                                            decodeCallbackName(b, b1, (byte) b1, os2);
                                            o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                            StubLoader.methodCache.put(-1200895906, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                }
                                cs1 = cs2;
                            }
                            if ((i3 > 0 ? 19 : 60) == 19) {
                                char[] cs2 = new char[i1];
                                System.arraycopy(cs1, 0, cs2, 0, i1);
                                int i4 = i1 - i3;
                                System.arraycopy(cs2, 0, cs1, i4, i3);
                                System.arraycopy(cs2, i3, cs1, 0, i4);
                            }
                            if ((z ? 0 : 1) == 0) {
                                int i4 = callbackReadIndex + 41;
                                callbackWriteIndex = i4 % 128;
                                int i5 = i4 % 2;
                                char[] cs2 = new char[i1];
                                compat.a = 0;
                                int i6 = callbackWriteIndex + 77;
                                callbackReadIndex = i6 % 128;
                                int i7 = i6 % 2;
                                while (compat.a < i1) {
                                    cs2[compat.a] = cs1[i1 - compat.a - 1];
                                    compat.a++;
                                }
                                cs1 = cs2;
                            }
                            if (i2 > 0) {
                                try {
                                    compat.a = 0;
                                } catch (Exception e1) {
                                    e = e1;
                                    throw e;
                                }
                                while ((compat.a < i1 ? 63 : 49) == 63) {
                                    int i4 = callbackReadIndex + 69;
                                    callbackWriteIndex = i4 % 128;
                                    int i5 = i4 % 2;
                                    cs1[compat.a] = (char) (cs1[compat.a] - is[2]);
                                    compat.a++;
                                }
                            }
                            os[0] = new String(cs1);
                        } catch (Throwable t) {
                            throw ViewedYouFragment.rethrow(t);
                        }
                    }

                    // Builds a reflective method name from the seed bytes.
                    private static void decodeCallbackName(byte b, byte b1, byte b2, Object[] os) {
                        int i = 1 - b1 * 4;
                        int i1 = b2 * 2 + 4;
                        int i2 = 121 - b;
                        byte[] bs = callbackNameBytes;
                        byte[] bs1 = new byte[i];
                        int i3;
                        if (bs == null) {
                            i2 = i1 + i;
                            i3 = 0;
                            i1++;
                        } else {
                            i3 = 0;
                        }
                        while (true) {
                            int i4 = i3 + 1;
                            bs1[i3] = (byte) i2;
                            if (i4 == i) {
                                os[0] = new String(bs1, 0);
                                return;
                            }
                            i2 += bs[i1];
                            i3 = i4;
                            i1++;
                        }
                    }

                    private <T extends Throwable> RuntimeException rethrowFromCallback(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                try {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    char[] cs = {};
                    int trimmedLength = TextUtils.getTrimmedLength("");
                    Object[] os = new Object[1];
                    decryptSortString(cs, trimmedLength, os);
                    FragmentTransaction transaction1 = transaction.add(co.calvotro.clover.R.id.home_container, fragment,
                            ((String) os[0]).intern());
                    char[] cs1 = {};
                    int i5 = ExpandableListView.getPackedPositionChild(0L) + 1;
                    Object[] os1 = new Object[1];
                    decryptSortString(cs1, i5, os1);
                    transaction1.addToBackStack(((String) os1[0]).intern()).commit();
                    return;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
            }

            // Decodes an encrypted string constant into os[0].
            private static void decryptSortString(char[] cs, int i, Object[] os) {
                try {
                    AudioAttributesImplApi21Parcelizer parcelizer = new AudioAttributesImplApi21Parcelizer();
                    char[] cs1 = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(sortCipherKey
                            ^ 0x440c0a7f3e4f22c7L, cs, i);
                    parcelizer.ICustomTabsCallback = 4;
                    try {
                        int i1 = sortReadIndex + 101;
                        sortWriteIndex = i1 % 128;
                        int i2 = i1 % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                    while ((parcelizer.ICustomTabsCallback < cs1.length ? 48 : 42) != 42) {
                        int i1 = sortReadIndex + 109;
                        sortWriteIndex = i1 % 128;
                        int i2 = i1 % 2;
                        parcelizer.a = parcelizer.ICustomTabsCallback - 4;
                        int i3 = parcelizer.ICustomTabsCallback;
                        long l = cs1[parcelizer.ICustomTabsCallback] ^ cs1[parcelizer.ICustomTabsCallback % 4];
                        long l1 = parcelizer.a;
                        long l2 = sortCipherKey;
                        char charValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = l2;
                            os1[1] = l1;
                            os1[0] = l;
                            Object o = StubLoader.methodCache.get(-1889512434);
                            if (o == null) {
                                Class c = (Class) StubLoader.loadClass(1260
                                        - (android.os.Process.myPid() >> 22), (char) (KeyEvent.getDeadChar(0, 0) + 8618),
                                        -TextUtils.indexOf("", '0', 0, 0));
                                byte b = (byte) 1;
                                byte b1 = (byte) -b;
                                Object[] os2 = new Object[1];
                                decodeSortName(b, b1, (byte) (b1 + 1), os2);
                                o = c.getMethod((String) os2[0], long.class, long.class, long.class);
                                StubLoader.methodCache.put(-1889512434, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cs1[i3] = charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = parcelizer;
                            os1[0] = parcelizer;
                            Object o = StubLoader.methodCache.get(2100891592);
                            if (o == null) {
                                int i4 = TextUtils.indexOf("", '0') + 804;
                                char c = (char) TextUtils.getCapsMode("", 0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class c1 = (Class) StubLoader.loadClass(i4, c,
                                        41 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeSortName(b, b1, (byte) (b1 + 1), os2);
                                o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                StubLoader.methodCache.put(2100891592, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    os[0] = new String(cs1, 4, cs1.length - 4);
                } catch (Throwable t) {
                    throw ViewedYouFragment.rethrow(t);
                }
            }

            // Builds a reflective method name from the seed bytes.
            private static void decodeSortName(short s, byte b, short s1, Object[] os) {
                int i = s * 4 + 112;
                byte[] bs = sortNameBytes;
                int i1 = b + 4;
                int i2 = 1 - s1 * 4;
                byte[] bs1 = new byte[i2];
                int i3;
                if (bs == null) {
                    i = -i + i1;
                    i3 = 0;
                } else {
                    i3 = 0;
                }
                while (true) {
                    int i4 = i3 + 1;
                    bs1[i3] = (byte) i;
                    i1++;
                    if (i4 == i2) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i = -bs[i1] + i;
                    i3 = i4;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int i) {
                super.onScrollStateChanged(view, i);
            }

            @Override
            public void onScrolled(RecyclerView view, int i, int i1) {
                super.onScrolled(view, i, i1);
                if (i1 > 0 && !view.canScrollVertically(i1)
                        && !ViewedYouFragment.getRefreshing(ViewedYouFragment.this)
                        && !ViewedYouFragment.getLoadingMore(ViewedYouFragment.this)
                        && !ViewedYouFragment.getLastPage(ViewedYouFragment.this)
                        && !ViewedYouFragment.getProfileViews(ViewedYouFragment.this).isEmpty()) {
                    String s = ((ProfileViewsObject) ViewedYouFragment.getProfileViews(ViewedYouFragment.this)
                            .get(ViewedYouFragment.getProfileViews(ViewedYouFragment.this).size() - 1)).getText();
                    ViewedYouFragment.callLoadMore(ViewedYouFragment.this, s);
                }
            }
        });
        errorLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                ViewedYouFragment.callLoadProfileViews(ViewedYouFragment.this);
            }
        });
        try {
            int i = predicateSeed + 103;
            predicateValue = i % 128;
            int i1 = i % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    final void loadProfileViews() {
        try {
            int i;
            Exception e;
            try {
                i = predicateSeed;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 13;
            int i2 = i1 % 128;
            int i3;
            try {
                predicateValue = i2;
                i3 = i1 % 2 == 0 ? 1 : 0;
            } catch (Exception e1) {
                throw e1;
            }
            if (i3 != 1) {
                if (isLoading) {
                    return;
                }
            } else {
                boolean z = isLoading;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (z) {
                    return;
                }
            }
            boolean z;
            try {
                isLoading = true;
                z = isRefreshing;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (!z) {
                int i4 = predicateValue + 93;
                predicateSeed = i4 % 128;
                if (i4 % 2 != 0) {
                    int currentOffset = this.offset;
                    int i5;
                    try {
                        int i6 = 19 / 0;
                        i5 = currentOffset <= 0 ? 0 : 1;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (i5 != 1) {
                        showProgress();
                        sortHeaderText.setVisibility(View.GONE);
                        recyclerView.scrollToPosition(0);
                    }
                } else {
                    int i5;
                    try {
                        i5 = this.offset <= 0 ? 5 : 60;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    if (i5 == 5) {
                        showProgress();
                        sortHeaderText.setVisibility(View.GONE);
                        recyclerView.scrollToPosition(0);
                    }
                }
            }
            new CloverAPI(context)
                    .getProfileViews(null, 1, sortType, this.offset, true, new ApiCallback() {
                        @Override
                        public void onResponse(String response) {
                            ViewedYouFragment.setLoading(ViewedYouFragment.this, false);
                            if (ViewedYouFragment.getRefreshing(ViewedYouFragment.this)) {
                                ViewedYouFragment.getRecyclerViewLayout(ViewedYouFragment.this).setRefreshing(false);
                            }
                            ViewedYouFragment.setRefreshing(ViewedYouFragment.this, false);
                            if (!ViewedYouFragment.this.isAdded()) {
                                return;
                            }
                            ApiResponse.parse(ViewedYouFragment.contextOf(ViewedYouFragment.this), response,
                                    new ApiResponseCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    ViewedYouFragment.getProfileViews(ViewedYouFragment.this).clear();
                                    ViewedYouFragment.getAdapter(ViewedYouFragment.this).notifyDataSetChanged();
                                    pageCallback.onSuccess(result);
                                    ViewedYouFragment.getSortHeaderText(ViewedYouFragment.this).setVisibility(View.VISIBLE);
                                    ViewedYouFragment.callShowContent(ViewedYouFragment.this);
                                }

                                @Override
                                public void onError(Object result, int code, String message) {
                                    if (code == 7001 || code == 7002) {
                                        ViewedYouFragment.getProfileViews(ViewedYouFragment.this).clear();
                                        ViewedYouFragment.getAdapter(ViewedYouFragment.this).notifyDataSetChanged();
                                        pageCallback.onError(result, code, message);
                                        return;
                                    }
                                    ViewedYouFragment.callShowErrorLayout(ViewedYouFragment.this);
                                }
                            });
                        }
                    });
            int i4 = predicateSeed + 69;
            predicateValue = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    final void showPremiumBlocker() {
        int i = predicateSeed + 57;
        predicateValue = i % 128;
        int i1 = i % 2;
        hideOverlays();
        View blocker = this.blockerContainer;
        int i2 = 0;
        blocker.setVisibility(View.VISIBLE);
        TextView view = premiumButton;
        String string;
        if ((trialAvailable ? 46 : 5) != 46) {
            string = getString(co.calvotro.clover.R.string.more_btn_premium);
        } else {
            int i3 = predicateSeed + 31;
            predicateValue = i3 % 128;
            int i4 = i3 % 2;
            string = getString(co.calvotro.clover.R.string.more_btn_trial);
        }
        view.setText(string);
        blockerBlurImage.setImageBitmap(null);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ViewedYouFragment.this.isActivityGone()) {
                    return;
                }
                ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).setDrawingCacheEnabled(true);
                ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).buildDrawingCache();
                Bitmap bitmap;
                try {
                    bitmap = BlurEffect.applyBlur(ViewedYouFragment.blurContextOf(ViewedYouFragment.this),
                            ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).getDrawingCache(), 20);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    bitmap = null;
                }
                if (bitmap == null) {
                    ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).setDrawingCacheEnabled(false);
                    ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).destroyDrawingCache();
                    return;
                }
                try {
                    GlideRequest<Bitmap> request = GlideApp.with(ViewedYouFragment.glideContextOf(ViewedYouFragment.this))
                            .asBitmap().load(bitmap);
                    TransitionOptions options = new BitmapTransitionOptions();
                    DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(400).build();
                    options.transition(Preconditions.checkNotNull(new BitmapTransitionFactory(factory)));
                    request.transition((BitmapTransitionOptions) options).listener(new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object o, Object o1, Target target, DataSource source, boolean z) {
                            return handleResourceReady((Bitmap) o, o1, target, source, z);
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target target, boolean z) {
                            ViewedYouFragment.getRecyclerView(ViewedYouFragment.this)
                                    .setDrawingCacheEnabled(false);
                            ViewedYouFragment.getRecyclerView(ViewedYouFragment.this).destroyDrawingCache();
                            return false;
                        }

                        public boolean handleResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target,
                                DataSource source, boolean z) {
                            return false;
                        }
                    }).into(ViewedYouFragment.getCancelHelper(ViewedYouFragment.this));
                    return;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
            }
        }, 300L);
        int i3 = predicateSeed + 69;
        predicateValue = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Reads a page of profile views into the list; loadProfileViews hands it the first page, loadMore each further one.
    private final ApiResponseCallback pageCallback = new ApiResponseCallback() {
        public static final byte[] responseNameBytes = {};
        public static final int responseNameSeed;
        private static int responseReadIndex;
        private static int responseWriteIndex;
        private static int responsePredicateSeed;
        private static int responsePredicateValue;
        private static int responseCipherKey;

        static {
            responseNameSeed = 104;
            responseReadIndex = 0;
            responseWriteIndex = 1;
            responsePredicateSeed = 0;
            responsePredicateValue = 1;
            responseCipherKey = 1932100629;
        }

        @Override
        public void onError(Object o, int i, String s) {
            try {
                int i1 = responsePredicateSeed + 47;
                responsePredicateValue = i1 % 128;
                int i2 = i1 % 2;
            } catch (Exception e) {
                throw e;
            }
            handleError((JSONObject) o, i, s);
            int i1 = responsePredicateValue + 99;
            responsePredicateSeed = i1 % 128;
            if ((i1 % 2 != 0 ? 87 : 51) != 87) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onSuccess(Object o) {
            try {
                int i;
                Exception e;
                try {
                    i = responsePredicateValue;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i1 = i + 95;
                int i2 = i1 % 128;
                try {
                    responsePredicateSeed = i2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i3 = i1 % 2 != 0 ? 84 : 37;
                handleSuccess((JSONObject) o);
                if (i3 != 37) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                int value;
                try {
                    value = responsePredicateSeed;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i4 = value + 63;
                int i5 = i4 % 128;
                try {
                    responsePredicateValue = i5;
                    int i6 = i4 % 2;
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            } catch (Throwable t) {
                throw rethrowFromResponse(t);
            }
        }

        public void handleSuccess(JSONObject object) {
            int i = responsePredicateSeed + 77;
            responsePredicateValue = i % 128;
            int i1 = i % 2;
            long l = System.currentTimeMillis() / 1000L;
            int i2 = 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char[] cs = {'\0', '\u0001'};
            int i3 = AndroidCharacter.getMirror('0') - 46;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i4 = 0;
            Object[] os;
            Object[] os1 = os = new Object[1];
            decryptResponseString(i2, cs, true, i3,
                    309 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), os);
            if (!object.isNull(((String) os1[0]).intern())) {
                int i5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
                char[] cs1 = {'\0', '\u0001'};
                int i6 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
                int i7 = ExpandableListView.getPackedPositionChild(0L) + 309;
                Object[] os2;
                Object[] os3 = os2 = new Object[1];
                decryptResponseString(i5, cs1, true, i6, i7, os2);
                l = Utilities.toLong(object.opt(((String) os3[0]).intern()));
            }
            ViewedYouFragment.getAdapter(ViewedYouFragment.this).setCurrentTime(l);
            int i5 = TextUtils.lastIndexOf("", '0') + 13;
            char[] cs1 = {};
            float minVolume = AudioTrack.getMinVolume();
            int i6 = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int i7 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 297;
            Object[] os2;
            Object[] os3 = os2 = new Object[1];
            decryptResponseString(i5, cs1, false, i6, i7, os2);
            if (!object.isNull(((String) os3[0]).intern())) {
                ViewedYouFragment fragment = ViewedYouFragment.this;
                int i8 = 12 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] cs2 = {};
                int i9 = ExpandableListView.getPackedPositionType(0L) + 4;
                int i10 = 297 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] os4;
                Object[] os5 = os4 = new Object[1];
                decryptResponseString(i8, cs2, false, i9, i10, os4);
                ViewedYouFragment.setHasFlagA(fragment,
                        (Utilities.toInt(object.opt(((String) os5[0]).intern())) != 1 ? 25 : 88) == 88);
            }
            int size = ViewedYouFragment.getProfileViews(ViewedYouFragment.this).size();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i8 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4;
            char[] cs2 = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i9 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int i10 = (ViewConfiguration.getLongPressTimeout() >> 16) + 304;
            Object[] os4 = new Object[1];
            decryptResponseString(i8, cs2, true, i9, i10, os4);
            JSONArray array = object.optJSONArray(((String) os4[0]).intern());
            if (array != null) {
                int length = array.length();
                int i11 = responsePredicateSeed + 5;
                responsePredicateValue = i11 % 128;
                int i12 = i11 % 2;
                for (; i4 < length; i4++) {
                    ProfileViewsObject item = new ProfileViewsObject(array.optJSONObject(i4));
                    if (item.hasText()) {
                        ViewedYouFragment.getProfileViews(ViewedYouFragment.this).add(item);
                    }
                }
            }
            int i11 = ViewedYouFragment.getProfileViews(ViewedYouFragment.this).size() - size;
            if ((i11 > 0 ? 80 : 18) == 80) {
                ViewedYouFragment.getAdapter(ViewedYouFragment.this).notifyItemRangeInserted(size, i11);
            }
            ViewedYouFragment.callShowContent(ViewedYouFragment.this);
            int i12 = responsePredicateSeed + 71;
            responsePredicateValue = i12 % 128;
            int i13 = i12 % 2;
        }

        public void handleError(JSONObject object, int i, String s) {
            int i1 = responsePredicateSeed + 35;
            responsePredicateValue = i1 % 128;
            int i2 = i1 % 2;
            if (i == 7001 || (i == 7002 ? 23 : 25) != 25) {
                long l = System.currentTimeMillis() / 1000L;
                int i3 = ImageFormat.getBitsPerPixel(0) + 3;
                char[] cs = {'\0', '\u0001'};
                float maxVolume = AudioTrack.getMaxVolume();
                int i4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1;
                int i5 = 308 - ExpandableListView.getPackedPositionType(0L);
                Object[] os;
                Object[] os1 = os = new Object[1];
                decryptResponseString(i3, cs, true, i4, i5, os);
                if ((!object.isNull(((String) os1[0]).intern()) ? 74 : 14) == 74) {
                    int i6 = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char[] cs1 = {'\0', '\u0001'};
                    int i7 = Color.green(0) + 2;
                    int i8 = Color.argb(0, 0, 0, 0) + 308;
                    Object[] os2;
                    Object[] os3 = os2 = new Object[1];
                    decryptResponseString(i6, cs1, true, i7, i8, os2);
                    l = Utilities.toLong(object.opt(((String) os3[0]).intern()));
                }
                ViewedYouFragment.getAdapter(ViewedYouFragment.this).setCurrentTime(l);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i6 = 12 - (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                char[] cs1 = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i7 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
                int i8 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 297;
                Object[] os2 = new Object[1];
                decryptResponseString(i6, cs1, false, i7, i8, os2);
                if ((!object.isNull(((String) os2[0]).intern()) ? 1 : 0) != 0) {
                    int i9 = responsePredicateSeed + 19;
                    responsePredicateValue = i9 % 128;
                    int i10 = i9 % 2;
                    ViewedYouFragment fragment = ViewedYouFragment.this;
                    int i11 = 11 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char[] cs2 = {};
                    int i12 = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
                    int i13 = ImageFormat.getBitsPerPixel(0) + 298;
                    Object[] os3 = new Object[1];
                    decryptResponseString(i11, cs2, false, i12, i13, os3);
                    ViewedYouFragment.setHasFlagA(fragment, Utilities.toInt(object.opt(((String) os3[0]).intern())) == 1);
                }
                int i9 = 16 - TextUtils.indexOf("", '0');
                char[] cs2 = {};
                int i10 = TextUtils.getOffsetAfter("", 0) + 16;
                int i11 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 296;
                Object[] os3;
                Object[] os4 = os3 = new Object[1];
                decryptResponseString(i9, cs2, true, i10, i11, os3);
                if (!object.isNull(((String) os4[0]).intern())) {
                    ViewedYouFragment fragment = ViewedYouFragment.this;
                    int i12 = TextUtils.lastIndexOf("", '0') + 18;
                    char[] cs3 = {};
                    int i13 = (ViewConfiguration.getPressedStateDuration() >> 16) + 16;
                    int i14 = 296 - KeyEvent.keyCodeFromString("");
                    Object[] os5 = new Object[1];
                    decryptResponseString(i12, cs3, true, i13, i14, os5);
                    ViewedYouFragment.setTrialAvailable(fragment,
                            Utilities.toInt(object.opt(((String) os5[0]).intern())) == 1);
                }
                int size = ViewedYouFragment.getProfileViews(ViewedYouFragment.this).size();
                int i12 = TextUtils.getOffsetAfter("", 0) + 5;
                char[] cs3 = {};
                int i13 = -TextUtils.lastIndexOf("", '0');
                int i14 = 303 - TextUtils.indexOf("", '0');
                Object[] os5 = new Object[1];
                decryptResponseString(i12, cs3, true, i13, i14, os5);
                JSONArray array = object.optJSONArray(((String) os5[0]).intern());
                if (array != null) {
                    int i15 = responsePredicateValue + 117;
                    responsePredicateSeed = i15 % 128;
                    int i16 = i15 % 2;
                    int length = array.length();
                    for (int i17 = 0; i17 < length; i17++) {
                        ProfileViewsObject item = new ProfileViewsObject(array.optJSONObject(i17));
                        if (item.hasText()) {
                            ViewedYouFragment.getProfileViews(ViewedYouFragment.this).add(item);
                        }
                    }
                }
                int i15 = ViewedYouFragment.getProfileViews(ViewedYouFragment.this).size() - size;
                if (i15 > 0) {
                    int i16 = responsePredicateSeed + 75;
                    responsePredicateValue = i16 % 128;
                    if (i16 % 2 == 0) {
                        ViewedYouFragment.getAdapter(ViewedYouFragment.this).notifyItemRangeInserted(size, i15);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        ViewedYouFragment.getAdapter(ViewedYouFragment.this).notifyItemRangeInserted(size, i15);
                    }
                }
                if (ViewedYouFragment.getProfileViews(ViewedYouFragment.this).size() > 0
                        && !SessionHelper.isPremium()) {
                    int i16 = responsePredicateValue + 71;
                    responsePredicateSeed = i16 % 128;
                    if (i16 % 2 != 0) {
                        ViewedYouFragment.callShowPremiumBlocker(ViewedYouFragment.this);
                        try {
                            int i17 = 21 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        ViewedYouFragment.callShowPremiumBlocker(ViewedYouFragment.this);
                    }
                    return;
                }
                ViewedYouFragment.callShowContent(ViewedYouFragment.this);
                return;
            }
            ViewedYouFragment.callShowErrorDialog(ViewedYouFragment.this, i, s);
        }

        // Decodes an encrypted string constant into os[0].
        private static void decryptResponseString(int i, char[] cs, boolean z, int shift, int i1, Object[] os) {
            try {
                CipherCursor cursor = new CipherCursor();
                char[] cs1 = new char[i];
                try {
                    cursor.index = 0;
                } catch (Exception e) {
                    throw e;
                }
                while (true) {
                    Exception e;
                    l2: {
                        try {
                            if ((cursor.index < i ? 0 : 1) == 1) {
                                break l2;
                            }
                            int i2 = responseReadIndex + 21;
                            responseWriteIndex = i2 % 128;
                            int i3 = i2 % 2;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        cursor.current = cs[cursor.index];
                        cs1[cursor.index] = (char) (i1 + cursor.current);
                        int i2 = cursor.index;
                        char c = cs1[i2];
                        int i3 = responseCipherKey;
                        char charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = i3;
                            os1[0] = (int) c;
                            Object o = StubLoader.methodCache.get(1741952746);
                            if (o == null) {
                                int i4 = TextUtils.getOffsetAfter("", 0) + 1739;
                                char c1 = (char) (KeyEvent.normalizeMetaState(0) + 1012);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                o = ((Class) StubLoader.loadClass(i4, c1,
                                        63 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                StubLoader.methodCache.put(1741952746, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        cs1[i2] = charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cursor;
                            os1[0] = cursor;
                            Object o = StubLoader.methodCache.get(1215437583);
                            if (o == null) {
                                Class c1 = (Class) StubLoader.loadClass((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 1540, (char) (TextUtils.indexOf("", '0', 0, 0) + 30486),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeResponseName(b, b1, (byte) b1, os2);
                                o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                StubLoader.methodCache.put(1215437583, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int i4 = responseReadIndex + 59;
                        responseWriteIndex = i4 % 128;
                        int i5 = i4 % 2;
                        continue;
                    }
                    if ((shift > 0 ? 1 : 0) != 0) {
                        int i2 = responseReadIndex + 21;
                        responseWriteIndex = i2 % 128;
                        int i3 = i2 % 2;
                        cursor.shift = shift;
                        char[] cs2 = new char[i];
                        System.arraycopy(cs1, 0, cs2, 0, i);
                        System.arraycopy(cs2, 0, cs1, i - cursor.shift, cursor.shift);
                        System.arraycopy(cs2, cursor.shift, cs1, 0, i - cursor.shift);
                        int i4;
                        try {
                            i4 = responseWriteIndex;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i5 = i4 + 35;
                        responseReadIndex = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    if (z) {
                        char[] cs2 = new char[i];
                        cursor.index = 0;
                        while (cursor.index < i) {
                            cs2[cursor.index] = cs1[i - cursor.index - 1];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = cursor;
                                os1[0] = cursor;
                                Object o = StubLoader.methodCache.get(1215437583);
                                if (o == null) {
                                    Class c = (Class) StubLoader.loadClass(1540
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 30485),
                                            1 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeResponseName(b, b1, (byte) b1, os2);
                                    o = c.getMethod((String) os2[0], Object.class, Object.class);
                                    StubLoader.methodCache.put(1215437583, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        cs1 = cs2;
                    }
                    os[0] = new String(cs1);
                    return;
                }
            } catch (Throwable t) {
                throw ViewedYouFragment.rethrow(t);
            }
        }

        // Builds a reflective method name from the seed bytes.
        private static void decodeResponseName(short s, int i, int i1, Object[] os) {
            byte[] bs = responseNameBytes;
            int i2 = 3 - i * 2;
            int i3 = i1 * 3 + 1;
            int i4 = s * 2 + 104;
            byte[] bs1 = new byte[i3];
            int i5;
            if (bs == null) {
                i4 += i2;
                i5 = 0;
            } else {
                i5 = 0;
            }
            while (true) {
                int i6 = i5 + 1;
                bs1[i5] = (byte) i4;
                i2++;
                if (i6 == i3) {
                    os[0] = new String(bs1, 0);
                    return;
                }
                i4 = bs[i2] + i4;
                i5 = i6;
            }
        }

        private <T extends Throwable> RuntimeException rethrowFromResponse(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    private void loadMore(String lastId) {
        int i = predicateSeed + 109;
        predicateValue = i % 128;
        int i1 = i % 2;
        if (isLoadingMore) {
            return;
        }
        int i2 = 1;
        isLoadingMore = true;
        pagingProgressBar.setVisibility(View.VISIBLE);
        new CloverAPI(context).getProfileViews(lastId, 1, sortType, offset, false, new ApiCallback() {
            @Override
            public void onResponse(String s1) {
                ViewedYouFragment.setLoadingMore(ViewedYouFragment.this, false);
                if (!ViewedYouFragment.this.isAdded()) {
                    return;
                }
                ViewedYouFragment.getPagingProgressBar(ViewedYouFragment.this).setVisibility(View.GONE);
                ApiResponse.parse(ViewedYouFragment.responseContextOf(ViewedYouFragment.this), s1, pageCallback);
            }
        });
        int i3;
        try {
            int i4 = predicateSeed + 69;
            predicateValue = i4 % 128;
            i3 = i4 % 2 == 0 ? 0 : i2;
        } catch (Exception e) {
            throw e;
        }
        if (i3 != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
            return;
        }
        if ((!refreshRequested ? 0 : 1) == 0) {
            int i = predicateValue + 45;
            predicateSeed = i % 128;
            if (i % 2 != 0) {
                boolean z = ControlCenter.getInstance().needsRefresh();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!z) {
                    return;
                }
            } else if ((ControlCenter.getInstance().needsRefresh() ? 0 : 1) == 1) {
                return;
            }
        }
        refreshRequested = false;
        ControlCenter center = ControlCenter.getInstance();
        char[] cs = {};
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
        Object[] os = new Object[1];
        decryptString(cs, i, os);
        center.touch(((String) os[0]).intern());
        loadProfileViews();
        int i1 = predicateValue + 33;
        predicateSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onHiddenChanged(boolean z) {
        int i = predicateSeed + 99;
        predicateValue = i % 128;
        int i1 = i % 2;
        super.onHiddenChanged(z);
        if (z) {
            return;
        }
        if ((!refreshRequested ? 0 : 1) != 1) {
            int i2 = predicateValue + 47;
            predicateSeed = i2 % 128;
            if (i2 % 2 != 0) {
                boolean z1 = ControlCenter.getInstance().needsRefresh();
                int i3;
                try {
                    int length = ((Object[]) null).length;
                    i3 = z1 ? 16 : 56;
                } catch (Throwable e) {
                    throw e;
                }
                if (i3 == 56) {
                    int i4 = predicateSeed + 97;
                    predicateValue = i4 % 128;
                    int i5 = i4 % 2;
                    return;
                }
            } else if (!ControlCenter.getInstance().needsRefresh()) {
                int i3 = predicateSeed + 97;
                predicateValue = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        }
        refreshRequested = false;
        ControlCenter center = ControlCenter.getInstance();
        char[] cs = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int i2 = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decryptString(cs, i2, os);
        center.touch(((String) os[0]).intern());
        loadProfileViews();
        int i3 = predicateSeed + 97;
        predicateValue = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 502) {
            int i2 = predicateValue + 45;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
            if (resultCode == Activity.RESULT_OK) {
                int i4 = predicateSeed + 13;
                predicateValue = i4 % 128;
                int i5 = i4 % 2;
                int position = adapter.getSelectedPosition();
                if (position >= 0) {
                    try {
                        profileViews.get(position).setNumber(1);
                        adapter.notifyItemChanged(position);
                        return;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        } else if ((requestCode == 700 ? 40 : 64) == 40) {
            int i2 = predicateSeed + 37;
            predicateValue = i2 % 128;
            int i3 = i2 % 2;
            if ((resultCode == Activity.RESULT_OK ? 1 : 0) == 1) {
                loadProfileViews();
            }
        }
    }

    public void openProfile(String ausCode) {
        Intent intent = new Intent(context, OthersProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        char[] cs = {};
        int i = ViewConfiguration.getWindowTouchSlop() >> 8;
        Object[] os = new Object[1];
        decryptString(cs, i, os);
        startActivityForResult(intent.putExtra(((String) os[0]).intern(), ausCode), 502);
        int i1 = predicateValue + 103;
        predicateSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    private void updateSortHeader(int sortType) {
        int i1 = 1;
        if ((sortType != 1 ? 5 : 68) != 5) {
            sortHeaderText.setText(getString(co.calvotro.clover.R.string.sort_by_most_recent));
        } else {
            if ((sortType == 2 ? 0 : i1) == 0) {
                sortHeaderText.setText(getString(co.calvotro.clover.R.string.sort_by_age));
                return;
            }
            int i2 = predicateValue + 83;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
            if ((sortType != 4 ? 73 : 74) != 73) {
                sortHeaderText.setText(getString(co.calvotro.clover.R.string.sort_by_distance));
                return;
            }
            if (sortType == 5) {
                sortHeaderText.setText(getString(co.calvotro.clover.R.string.sort_by_online));
                int i4 = predicateSeed + 49;
                predicateValue = i4 % 128;
                if (i4 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            if (sortType == 7) {
                int i4 = predicateSeed + 39;
                predicateValue = i4 % 128;
                int i5 = i4 % 2;
                sortHeaderText.setText(getString(co.calvotro.clover.R.string.sort_by_name));
            }
        }
    }

    private void hideOverlays() {
        int i = predicateSeed + 59;
        predicateValue = i % 128;
        int i1 = i % 2;
        blockerContainer.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        int i2 = predicateValue + 69;
        predicateSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final void showContent() {
        int i = predicateValue + 15;
        predicateSeed = i % 128;
        int i1 = i % 2;
        hideOverlays();
        int i2;
        try {
            int i3 = predicateSeed + 35;
            predicateValue = i3 % 128;
            i2 = i3 % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (i2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void showProgress() {
        int i = predicateValue + 91;
        predicateSeed = i % 128;
        int i1 = i % 2;
        hideOverlays();
        progressLayout.setVisibility(View.VISIBLE);
        int i2 = predicateSeed + 97;
        predicateValue = i2 % 128;
        int i3 = i2 % 2;
    }

    final void showErrorLayout() {
        int i = predicateSeed + 33;
        predicateValue = i % 128;
        int i1 = i % 2;
        hideOverlays();
        errorLayout.setVisibility(View.VISIBLE);
        int i2 = predicateSeed + 87;
        predicateValue = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void showErrorDialog(int code, String message) {
        try {
            int i1 = predicateSeed + 77;
            predicateValue = i1 % 128;
            int i2 = i1 % 2;
            Exception e;
            try {
                if (!isAdded()) {
                    return;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            GlobalDialogs.getDefault().showApiError(context, code, message, true);
            try {
                int i3 = predicateValue + 15;
                predicateSeed = i3 % 128;
                int i4 = i3 % 2;
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes an encrypted string constant into os[0].
    private static void decryptString(char[] cs, int i, Object[] os) {
        try {
            AudioAttributesImplApi21Parcelizer parcelizer = new AudioAttributesImplApi21Parcelizer();
            char[] cs1 = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(cipherKey
                    ^ 0x440c0a7f3e4f22c7L, cs, i);
            parcelizer.ICustomTabsCallback = 4;
            int i1 = readIndex + 119;
            writeIndex = i1 % 128;
            int i2 = i1 % 2;
            while (true) {
                if ((parcelizer.ICustomTabsCallback < cs1.length ? 0 : 1) != 0) {
                    String s = new String(cs1, 4, cs1.length - 4);
                    int i3 = writeIndex + 83;
                    readIndex = i3 % 128;
                    int i4 = i3 % 2;
                    os[0] = s;
                    return;
                }
                Throwable e;
                Exception e1;
                l2: {
                    int i3;
                    Object[] os1;
                    Object o;
                    try {
                        parcelizer.a = parcelizer.ICustomTabsCallback - 4;
                        i3 = parcelizer.ICustomTabsCallback;
                        long l = cs1[parcelizer.ICustomTabsCallback] ^ cs1[parcelizer.ICustomTabsCallback % 4];
                        long l1 = parcelizer.a;
                        long l2 = cipherKey;
                        try {
                            os1 = new Object[3];
                            os1[2] = l2;
                            os1[1] = l1;
                            os1[0] = l;
                            o = StubLoader.methodCache.get(-1889512434);
                        } catch (Throwable e2) {
                            e = e2;
                            break l2;
                        }
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                    char charValue;
                    try {
                        if (o == null) {
                            Class c = (Class) StubLoader.loadClass(TextUtils.indexOf("", '0')
                                    + 1261, (char) (8618 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    View.MeasureSpec.getMode(0) + 1);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o = c.getMethod((String) os2[0], long.class, long.class, long.class);
                            StubLoader.methodCache.put(-1889512434, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e2) {
                        e = e2;
                        break l2;
                    }
                    try {
                        cs1[i3] = charValue;
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = parcelizer;
                            os2[0] = parcelizer;
                            Object o1 = StubLoader.methodCache.get(2100891592);
                            if (o1 == null) {
                                Class c = (Class) StubLoader.loadClass(803
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        TextUtils.getTrimmedLength("") + 40);
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] os3 = new Object[1];
                                decodeName(b, b1, (byte) b1, os3);
                                o1 = c.getMethod((String) os3[0], Object.class, Object.class);
                                StubLoader.methodCache.put(2100891592, o1);
                            }
                            ((Method) o1).invoke(null, os2);
                            continue;
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                }
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Exception e2) {
                    e1 = e2;
                }
                throw e1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void setOffset(ViewedYouFragment fragment, int offset) {
        int i = predicateSeed + 79;
        predicateValue = i % 128;
        int i1 = i % 2;
        try {
            fragment.offset = offset;
        } catch (Exception e) {
            throw e;
        }
        int i2 = predicateValue + 39;
        predicateSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 81 : 82) != 82) {
            try {
                int i3 = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void callLoadMore(ViewedYouFragment fragment, String s) {
        int i = predicateSeed + 95;
        predicateValue = i % 128;
        int i1 = i % 2;
        fragment.loadMore(s);
        int i2 = predicateSeed + 31;
        predicateValue = i2 % 128;
        int i3 = i2 % 2;
    }

    static void setLoadingMore(ViewedYouFragment fragment, boolean z) {
        int i = predicateSeed + 3;
        predicateValue = i % 128;
        int i1 = i % 2;
        fragment.isLoadingMore = z;
        int i2 = predicateValue + 53;
        predicateSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 51 : 52) != 52) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static boolean getLoadingMore(ViewedYouFragment fragment) {
        int i = predicateSeed + 7;
        predicateValue = i % 128;
        int i1 = i % 2;
        boolean z = fragment.isLoadingMore;
        int i2;
        try {
            i2 = predicateSeed;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i2 + 31;
        int i4 = i3 % 128;
        try {
            predicateValue = i4;
        } catch (Exception e) {
            throw e;
        }
        int i5 = i3 % 2;
        return z;
    }

    static void setLoading(ViewedYouFragment fragment, boolean z) {
        try {
            int i = predicateSeed + 77;
            predicateValue = i % 128;
            Exception e;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                fragment.isLoading = z;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                try {
                    fragment.isLoading = z;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            try {
                int i1 = predicateValue + 125;
                predicateSeed = i1 % 128;
                int i2 = i1 % 2;
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static boolean getRefreshing(ViewedYouFragment fragment) {
        int i = predicateSeed + 3;
        predicateValue = i % 128;
        int i1 = i % 2;
        boolean z;
        try {
            z = fragment.isRefreshing;
        } catch (Exception e) {
            throw e;
        }
        int i2 = predicateSeed + 99;
        predicateValue = i2 % 128;
        int i3 = i2 % 2;
        return z;
    }

    static ProgressBar getPagingProgressBar(ViewedYouFragment fragment) {
        int i = predicateValue + 3;
        predicateSeed = i % 128;
        ProgressBar bar;
        if ((i % 2 != 0 ? 43 : 31) != 43) {
            bar = fragment.pagingProgressBar;
        } else {
            try {
                bar = fragment.pagingProgressBar;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = predicateSeed + 113;
        predicateValue = i1 % 128;
        int i2 = i1 % 2;
        return bar;
    }

    static CloverPullRefreshLayout getRecyclerViewLayout(ViewedYouFragment fragment) {
        int i = predicateSeed + 37;
        predicateValue = i % 128;
        int i1 = i % 2 == 0 ? 47 : 39;
        CloverPullRefreshLayout layout = fragment.pullRefreshLayout;
        if (i1 == 47) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = predicateValue + 33;
        predicateSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return layout;
        }
        try {
            int length = ((Object[]) null).length;
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    static RecyclerView getRecyclerView(ViewedYouFragment fragment) {
        int i = predicateSeed + 47;
        predicateValue = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        RecyclerView view = fragment.recyclerView;
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = predicateValue + 35;
        predicateSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 74 : 3) != 74) {
            return view;
        }
        try {
            int length = ((Object[]) null).length;
            return view;
        } catch (Throwable e) {
            throw e;
        }
    }

    static int getOffset(ViewedYouFragment fragment) {
        int i = predicateValue + 107;
        predicateSeed = i % 128;
        int offset;
        if ((i % 2 != 0 ? 62 : 95) != 95) {
            try {
                offset = fragment.offset;
            } catch (Exception e) {
                throw e;
            }
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            offset = fragment.offset;
        }
        int i1 = predicateSeed + 29;
        predicateValue = i1 % 128;
        if ((i1 % 2 == 0 ? 12 : 8) != 12) {
            return offset;
        }
        try {
            ((Object) null).hashCode();
            return offset;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void callShowPremiumBlocker(ViewedYouFragment fragment) {
        int i;
        try {
            int i1 = predicateSeed + 87;
            predicateValue = i1 % 128;
            i = i1 % 2 == 0 ? 47 : 53;
        } catch (Exception e) {
            throw e;
        }
        fragment.showPremiumBlocker();
        if (i == 47) {
            try {
                int i1 = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void callLoadProfileViews(ViewedYouFragment fragment) {
        try {
            int i = predicateValue + 101;
            predicateSeed = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        fragment.loadProfileViews();
        int i;
        try {
            int i1 = predicateSeed + 19;
            predicateValue = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (i != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static TextView getSortHeaderText(ViewedYouFragment fragment) {
        int i = predicateValue + 67;
        predicateSeed = i % 128;
        int i1 = i % 2 != 0 ? 91 : 96;
        TextView view = fragment.sortHeaderText;
        if (i1 != 96) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            int i2 = predicateValue + 61;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
            return view;
        } catch (Exception e) {
            throw e;
        }
    }

    static int getSortType(ViewedYouFragment fragment) {
        int i = predicateSeed + 119;
        predicateValue = i % 128;
        int i1 = i % 2;
        int sortType = fragment.sortType;
        int i2 = predicateSeed + 55;
        predicateValue = i2 % 128;
        if ((i2 % 2 == 0 ? 70 : 29) != 29) {
            try {
                int i3 = 38 / 0;
                return sortType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sortType;
    }

    static ViewedYouAdapter getAdapter(ViewedYouFragment fragment) {
        try {
            Exception e;
            try {
                int i = predicateSeed + 87;
                predicateValue = i % 128;
                int i1 = i % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            ViewedYouAdapter adapter = fragment.adapter;
            int i;
            try {
                i = predicateSeed;
            } catch (Exception e1) {
                throw e1;
            }
            int i1 = i + 113;
            int i2 = i1 % 128;
            try {
                predicateValue = i2;
                int i3 = i1 % 2;
                return adapter;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void setSourceType(ViewedYouFragment fragment, int sortType) {
        int i = predicateSeed + 81;
        predicateValue = i % 128;
        if ((i % 2 == 0 ? 62 : 6) != 62) {
            fragment.sortType = sortType;
        } else {
            try {
                fragment.sortType = sortType;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void callShowErrorDialog(ViewedYouFragment fragment, int i, String s) {
        int i1 = predicateSeed + 95;
        predicateValue = i1 % 128;
        int i2 = i1 % 2 == 0 ? 3 : 31;
        fragment.showErrorDialog(i, s);
        if (i2 != 31) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void setHasFlagA(ViewedYouFragment fragment, boolean z) {
        int i = predicateSeed + 81;
        predicateValue = i % 128;
        int i1 = i % 2;
        fragment.isLastPage = z;
        int i2 = predicateSeed + 69;
        predicateValue = i2 % 128;
        int i3 = i2 % 2;
    }

    static AppCompatImageView getCancelHelper(ViewedYouFragment fragment) {
        try {
            try {
                int i = predicateValue + 105;
                predicateSeed = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            AppCompatImageView image = fragment.blockerBlurImage;
            int i;
            Exception e;
            try {
                i = predicateSeed;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 125;
            int i2 = i1 % 128;
            try {
                predicateValue = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i1 % 2 == 0 ? 3 : 8) != 8) {
                try {
                    ((Object) null).hashCode();
                    return image;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return image;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void setTrialAvailable(ViewedYouFragment fragment, boolean z) {
        int i = predicateSeed + 3;
        predicateValue = i % 128;
        int i1 = i % 2;
        fragment.trialAvailable = z;
        int i2 = predicateSeed + 77;
        predicateValue = i2 % 128;
        if ((i2 % 2 == 0 ? 31 : 97) != 31) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void callUpdateSortHeader(ViewedYouFragment fragment, int i) {
        int i1 = predicateSeed + 125;
        ViewedYouFragment.predicateValue = i1 % 128;
        int i2 = i1 % 2 == 0 ? 29 : 2;
        fragment.updateSortHeader(i);
        if (i2 != 2) {
            try {
                int i3 = 6 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int value;
        try {
            value = ViewedYouFragment.predicateValue;
        } catch (Exception e) {
            throw e;
        }
        int i3 = value + 125;
        int i4 = i3 % 128;
        try {
            predicateSeed = i4;
            int i5 = i3 % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    static void setRefreshing(ViewedYouFragment fragment, boolean z) {
        int i;
        try {
            int i1 = predicateValue + 9;
            predicateSeed = i1 % 128;
            i = i1 % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        fragment.isRefreshing = z;
        if (i == 1) {
            try {
                int i1 = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = predicateValue + 39;
        predicateSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    static boolean getLastPage(ViewedYouFragment fragment) {
        int i = predicateSeed + 85;
        predicateValue = i % 128;
        int i1 = i % 2 == 0 ? 98 : 48;
        boolean z = fragment.isLastPage;
        if (i1 != 48) {
            try {
                int i2 = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = predicateSeed + 99;
        predicateValue = i2 % 128;
        if ((i2 % 2 == 0 ? 60 : 61) != 60) {
            return z;
        }
        try {
            int length = ((Object[]) null).length;
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Builds a reflective method name from the seed bytes.
    private static void decodeName(int i, short s, int i1, Object[] os) {
        byte[] bs = emptyBytes;
        int i2 = 116 - i * 4;
        int i3 = 1 - i1 * 3;
        int i4 = 3 - s * 4;
        byte[] bs1 = new byte[i3];
        int i5;
        if (bs == null) {
            i2 = i4 + -i3;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i2;
            i5++;
            i4++;
            if (i5 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i2 += -bs[i4];
        }
    }

    static void callShowContent(ViewedYouFragment fragment) {
        int i = predicateSeed + 45;
        predicateValue = i % 128;
        int i1 = i % 2 == 0 ? 34 : 64;
        fragment.showContent();
        if (i1 != 64) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void callShowErrorLayout(ViewedYouFragment fragment) {
        int i = predicateSeed + 53;
        predicateValue = i % 128;
        int i1 = i % 2 == 0 ? 1 : 94;
        fragment.showErrorLayout();
        if (i1 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            int i2 = predicateValue + 113;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    static List getProfileViews(ViewedYouFragment fragment) {
        int i;
        try {
            i = predicateSeed;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 103;
        int i2 = i1 % 128;
        try {
            predicateValue = i2;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i1 % 2;
        List<ProfileViewsObject> profileViews = fragment.profileViews;
        int i4 = predicateValue + 47;
        predicateSeed = i4 % 128;
        int i5 = i4 % 2;
        return profileViews;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
