package co.calvotro.clover.Profile.view;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import unnamed.CipherState;
import unnamed.ReflectionCache;

public class OthersProfileActivity extends BaseSessionActivity {
    private static int stringParity;
    private static int stringCounter;
    static int flowParity;
    static int flowCounter;
    private CarouselPhotoAdapter carouselAdapter;
    private RecyclerView carouselRecyclerView;
    private DiscoverScrollView scrollView;
    private CloverButton shareProfileButton;
    private ImageButton menuButton;
    private CarouselCircleButton chatButton;
    private CarouselCircleButton giftButton;
    private AppCompatImageView arrowView;
    private ConstraintLayout nameAgeContainer;
    private AppCompatImageView favAnimView;
    private AppCompatTextView cloverIdText;
    private AppCompatTextView ageText;
    private FlowLayout socialContainer;
    private RelativeLayout deactivatedUserView;
    private RelativeLayout tapRetryView;
    private RelativeLayout progressView;
    private AppCompatImageView badgeView;
    private FlowLayout interestContainer;
    private CloverButton blockReportButton;
    private ImageButton backButton;
    private AppCompatImageView[] detailIcons;
    private CarouselCircleButton favButton;
    private AppCompatTextView nameText;
    private AppCompatTextView[] detailTexts;
    private AppCompatTextView bioText;
    private ProfileUser user;
    private LinearLayout personalDetailsContainer;
    private ArrayList<Photo> photos = new ArrayList<>();
    private final int mode;

    // Binds the views, builds the personal-details rows and wires the click listeners.
    private void initViews() {
        nameAgeContainer = (ConstraintLayout) findViewById(R.id.circle_button_name_age_container);
        (scrollView = (DiscoverScrollView) findViewById(R.id.parent_carousel_scroll_view))
                .setStickyView((AppCompatImageView) findViewById(R.id.stickyView));
        scrollView.setLayoutMode(DiscoverScrollView.LayoutMode.OTHERS_PROFILE);
        scrollView.setCircleButtonNameAgeContainer(nameAgeContainer);
        carouselRecyclerView = (RecyclerView) scrollView.findViewById(R.id.carousel_recycler_view);
        giftButton = (CarouselCircleButton) findViewById(R.id.ib_profile_gift);
        chatButton = (CarouselCircleButton) findViewById(R.id.ib_profile_chat);
        favButton = (CarouselCircleButton) findViewById(R.id.ib_profile_fav);
        favAnimView = (AppCompatImageView) findViewById(R.id.iv_profile_fav_anim);
        chatButton.setScrollView(scrollView);
        giftButton.setScrollView(scrollView);
        favButton.setScrollView(scrollView);
        arrowView = (AppCompatImageView) nameAgeContainer.findViewById(R.id.arrow);
        nameText = (AppCompatTextView) findViewById(R.id.tv_profile);
        badgeView = (AppCompatImageView) findViewById(R.id.iv_profile_badge);
        ageText = (AppCompatTextView) findViewById(R.id.tv_profile_age);
        cloverIdText = (AppCompatTextView) findViewById(R.id.tv_clover_id);
        bioText = (AppCompatTextView) scrollView.findViewById(R.id.tv_profile_bio);
        personalDetailsContainer = (LinearLayout) scrollView.findViewById(R.id.personal_details_container);
        interestContainer = (FlowLayout) scrollView.findViewById(R.id.container_interest);
        socialContainer = (FlowLayout) scrollView.findViewById(R.id.container_social);
        blockReportButton = (CloverButton) scrollView.findViewById(R.id.btn_block_report);
        shareProfileButton = (CloverButton) scrollView.findViewById(R.id.share_profile);
        progressView = (RelativeLayout) findViewById(R.id.view_progress);
        tapRetryView = (RelativeLayout) findViewById(R.id.view_tap_retry);
        deactivatedUserView = (RelativeLayout) findViewById(R.id.view_deactivated_user);
        RecyclerView view = carouselRecyclerView;
        int i = 0;
        view.setLayoutManager(new LinearLayoutManager(this, 0, false));
        CarouselPhotoAdapter adapter = carouselAdapter = new CarouselPhotoAdapter(context,
                user, photos);
        carouselRecyclerView.setAdapter(adapter);
        new PagerSnapHelper().attachToRecyclerView(carouselRecyclerView);
        View[] views = new View[17];
        detailIcons = new AppCompatImageView[17];
        detailTexts = new AppCompatTextView[17];
        int i1 = 0;
        while (true) {
            if ((i1 < 17 ? 0 : 1) != 0) {
                detailIcons[0].setImageResource(R.drawable.icon_personaldetails_active);
                detailIcons[1].setImageResource(R.drawable.icon_personaldetails_location);
                detailIcons[3].setImageResource(R.drawable.icon_personaldetails_height);
                detailIcons[4].setImageResource(R.drawable.icon_personaldetails_ethnicity);
                detailIcons[7].setImageResource(R.drawable.icon_personaldetails_bodytype);
                detailIcons[8].setImageResource(R.drawable.icon_personaldetails_school);
                detailIcons[9].setImageResource(R.drawable.icon_personaldetails_occupation);
                detailIcons[10].setImageResource(R.drawable.icon_personaldetails_income);
                detailIcons[11].setImageResource(R.drawable.icon_personaldetails_children);
                detailIcons[12].setImageResource(R.drawable.icon_personaldetails_religion);
                detailIcons[13].setImageResource(R.drawable.icon_personaldetails_sign);
                detailIcons[14].setImageResource(R.drawable.icon_personaldetails_smoking);
                detailIcons[15].setImageResource(R.drawable.icon_personaldetails_drinking);
                detailIcons[16].setImageResource(R.drawable.icon_personaldetails_drugs);
                OthersProfileActivity activity = this;
                backButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view2) {
                        activity.finish();
                    }
                });
                menuButton.setOnClickListener(new ClickListener() {
                    public static final byte[] nameBytes = {};
                    public static final int nameSeed;
                    private static int decodeParity;
                    private static int decodeCounter;
                    private static int clickSeed;
                    private static int clickState;
                    private static int cipherKey;

                    static {
                        nameSeed = 136;
                        decodeParity = 0;
                        decodeCounter = 1;
                        clickSeed = 0;
                        clickState = 1;
                        cipherKey = 1932100627;
                    }

                    @Override
                    public void onClicked(View view) {
                        int i = clickSeed + 25;
                        clickState = i % 128;
                        int i1 = i % 2;
                        if (OthersProfileActivity.getProfileUser(OthersProfileActivity.this) != null) {
                            Fragment fragment = new OthersProfileMenuFragment();
                            Bundle bundle = new Bundle();
                            int i2 = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                            char[] cs = {};
                            int i3 = 0;
                            int i4 = 4 - View.getDefaultSize(0, 0);
                            int i5 = 301 - View.MeasureSpec.getSize(0);
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeString(i2, cs, true, i4, i5, os);
                            bundle.putParcelable(((String) os1[0]).intern(),
                                    OthersProfileActivity.getProfileUser(OthersProfileActivity.this));
                            fragment.setArguments(bundle);
                            try {
                                OthersProfileActivity.this.getSupportFragmentManager().beginTransaction()
                                        .add(R.id.root_view, fragment).addToBackStack(null).commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            int i6 = clickSeed + 21;
                            clickState = i6 % 128;
                            if ((i6 % 2 == 0 ? 1 : i3) != 1) {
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

                    // Decodes an obfuscated string: shifts each char, runs it through hidden
                    // reflective helpers, then optionally rotates and reverses the result.
                    private static void decodeString(int i, char[] cs, boolean z, int a1, int i1, Object[] os) {
                        CipherState state = new CipherState();
                        char[] cs1 = new char[i];
                        state.index = 0;
                        while (true) {
                            int i2;
                            try {
                                i2 = state.index < i ? 69 : 85;
                            } catch (Exception e1) {
                                throw e1;
                            }
                            if (i2 != 85) {
                                int i3 = decodeCounter + 39;
                                decodeParity = i3 % 128;
                                int i4 = i3 % 2;
                                int i5;
                                try {
                                    i5 = state.index;
                                } catch (Exception e1) {
                                    throw e1;
                                }
                                char c = cs[i5];
                                try {
                                    state.value = c;
                                } catch (Exception e1) {
                                    throw e1;
                                }
                                try {
                                    cs1[state.index] = (char) (i1 + state.value);
                                    int i6 = state.index;
                                    char c1 = cs1[i6];
                                    int a2 = cipherKey;
                                    char charValue;
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = a2;
                                        os1[0] = (int) c1;
                                        Object o = ReflectionCache.cache.get(1741952746);
                                        if (o == null) {
                                            o = ((Class) ReflectionCache.findClass(1739
                                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                    (char) (1012 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                    61 - ExpandableListView.getPackedPositionChild(0L)))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.cache.put(1741952746, o);
                                        }
                                        charValue = (Character) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e1);
                                    }
                                    cs1[i6] = charValue;
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o = ReflectionCache.cache.get(1215437583);
                                        if (o == null) {
                                            Class c2 = (Class) ReflectionCache.findClass(View.MeasureSpec.makeMeasureSpec(0,
                                                    0) + 1540, (char) (View.MeasureSpec.getSize(0) + 30485),
                                                    View.MeasureSpec.getMode(0) + 1);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] os2 = new Object[1];
                                            decodeName(b, b1, (byte) b1, os2);
                                            o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                            ReflectionCache.cache.put(1215437583, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                        continue;
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e1);
                                    }
                                } catch (Exception e1) {
                                    throw e1;
                                }
                            }
                            if ((a1 > 0 ? 1 : 0) != 0) {
                                state.shift = a1;
                                char[] cs2 = new char[i];
                                System.arraycopy(cs1, 0, cs2, 0, i);
                                System.arraycopy(cs2, 0, cs1, i - state.shift, state.shift);
                                System.arraycopy(cs2, state.shift, cs1, 0, i - state.shift);
                            }
                            if (z) {
                                char[] cs2 = new char[i];
                                state.index = 0;
                                while (state.index < i) {
                                    int i3 = decodeParity + 51;
                                    decodeCounter = i3 % 128;
                                    int i4 = i3 % 2;
                                    cs2[state.index] = cs1[i - state.index - 1];
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o = ReflectionCache.cache.get(1215437583);
                                        if (o == null) {
                                            Class c = (Class) ReflectionCache.findClass(TextUtils.indexOf("",
                                                    '0', 0, 0) + 1541,
                                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 30485),
                                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] os2 = new Object[1];
                                            decodeName(b, b1, (byte) b1, os2);
                                            o = c.getMethod((String) os2[0], Object.class, Object.class);
                                            ReflectionCache.cache.put(1215437583, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e1);
                                    }
                                }
                                cs1 = cs2;
                            }
                            os[0] = new String(cs1);
                            return;
                        }
                    }

                    // Builds a method name from the running sum of nameBytes.
                    private static void decodeName(byte b, short s, short s1, Object[] os) {
                        int i = 1 - s1 * 2;
                        int i1 = 3 - s * 2;
                        byte[] bs = nameBytes;
                        int i2 = b * 3 + 104;
                        byte[] bs1 = new byte[i];
                        int i3 = i - 1;
                        int i4;
                        if (bs == null) {
                            i2 += i3;
                            i4 = 0;
                        } else {
                            i4 = 0;
                        }
                        while (true) {
                            bs1[i4] = (byte) i2;
                            if (i4 == i3) {
                                os[0] = new String(bs1, 0);
                                return;
                            }
                            i4++;
                            i1++;
                            i2 += bs[i1];
                        }
                    }
                });
                chatButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        if (OthersProfileActivity.isFromChat(OthersProfileActivity.this)) {
                            OthersProfileActivity.this.finish();
                            return;
                        }
                        if (OthersProfileActivity.isActionBlocked(OthersProfileActivity.this)) {
                            return;
                        }
                        OthersProfileActivity.openChat(OthersProfileActivity.this);
                    }
                });
                giftButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        if (OthersProfileActivity.isActionBlocked(OthersProfileActivity.this)) {
                            return;
                        }
                        OthersProfileActivity.openGift(OthersProfileActivity.this);
                    }
                });
                favButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        if (OthersProfileActivity.isActionBlocked(OthersProfileActivity.this)) {
                            return;
                        }
                        OthersProfileActivity.toggleFavorite(OthersProfileActivity.this);
                    }
                });
                arrowView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        if (OthersProfileActivity.getScrollView(OthersProfileActivity.this).getScrollY() > 0) {
                            OthersProfileActivity.getScrollView(OthersProfileActivity.this)
                                    .scrollToTop();
                            return;
                        }
                        OthersProfileActivity.getScrollView(OthersProfileActivity.this)
                                .scrollDown(22);
                    }
                });
                shareProfileButton.setOnClickListener(new OthersProfileActivity$7(this));
                blockReportButton.setOnClickListener(new OthersProfileActivity$8(this));
                tapRetryView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        OthersProfileActivity.retryLoading(OthersProfileActivity.this);
                    }
                });
                int i2 = flowCounter + 67;
                flowParity = i2 % 128;
                if ((i2 % 2 != 0 ? 1 : i) != 1) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = flowParity + 113;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            View view1 = views[i1] = getLayoutInflater().inflate(R.layout.item_personal_details, personalDetailsContainer, false);
            detailIcons[i1] = (AppCompatImageView) view1.findViewById(R.id.icon);
            detailTexts[i1] = (AppCompatTextView) views[i1].findViewById(R.id.item_text);
            personalDetailsContainer.addView(views[i1]);
            i1++;
        }
    }
}
