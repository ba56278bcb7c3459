package co.calvotro.clover.Discover.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.FlowLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class DiscoverFragment extends BasicFragment {

    public static final byte[] decodeTable = {};
    public static final int decodeOffset;
    private static int decodeCounter;
    private static int decodeCounterShadow;
    static int flowState;
    static int flowSeed;

    private final int fragmentId;
    private final long timestamp;

    private DiscoverScrollView scrollView;
    private CarouselCircleButton passButton;
    private CarouselCircleButton futureButton;
    private CarouselCircleButton giftButton;
    private CarouselCircleButton favButton;
    private AppCompatImageView arrowImage;
    private AppCompatTextView profileNameText;
    private AppCompatImageView profileBadgeImage;
    private AppCompatTextView profileAgeText;
    private AppCompatTextView cloverIdText;
    private AppCompatTextView profileBioText;
    private AppCompatTextView interestInCommonText;
    private LinearLayout interestTitleLayout;
    private LinearLayout socialTitleLayout;
    private LinearLayout personalDetailsContainer;
    private FlowLayout interestContainer;
    private FlowLayout socialContainer;

    // Discovery Container
    private RelativeLayout discoveryContainer;
    private ConstraintLayout nameAgeContainer;
    private RelativeLayout discoveryEnableContainer;
    private RelativeLayout validateContainer;

    private ConstraintLayout filterContainer;
    private CloverButton enableButton;
    private CloverButton validateButton;
    private CloverButton filterButton;
    private ImageButton filterButtonImage;
    private ImageButton menuButton;

    private CloverButton shareProfileButton;

    private CloverButton blockReportButton;


    // Carousel
    private ObjectAnimator carouselAnimator;
    private int carouselOffset;
    private RecyclerView carouselRecyclerView;
    private CarouselPhotoAdapter photoAdapter;

    private ArrayList<ProfileUser> profiles;


    private View rootView;
    private LayoutInflater inflater;

    private AppCompatImageView[] detailIcons;
    private AppCompatTextView[] detailTextViews;

    private RelativeLayout tapRetryView;

    // Fave Limit
    private ConstraintLayout faveLimitContainer;
    private AppCompatImageView faveLimitImage;
    private AppCompatTextView faveTitleText;
    private AppCompatTextView faveContentText;
    private AppCompatTextView faveTimerText;
    private CloverView faveUnlimitView;
    private AppCompatTextView faveButtonText;
    private AppCompatTextView fave2ButtonText;

    // Progress View
    private RelativeLayout progressView;

    // Color
    private int purpleColor;
    private int whiteColor;

    private int pendingCount;

    private AnimatorSet fadeInSet;

    private void initViews() {

        // discovery layout
        discoveryContainer = rootView.findViewById(R.id.discovery_container);
        nameAgeContainer = rootView.findViewById(R.id.circle_button_name_age_container);

        discoveryContainer.setVisibility(View.GONE);
        scrollView = rootView.findViewById(R.id.parent_carousel_scroll_view);
        AppCompatImageView stickyView = rootView.findViewById(R.id.stickyView);
        scrollView.setStickyView(stickyView);
        scrollView.setLayoutMode(DiscoverScrollView.LayoutMode.CAROUSEL);
        scrollView.setCircleButtonNameAgeContainer(nameAgeContainer);


        filterButtonImage = rootView.findViewById(R.id.ib_filter);
        menuButton = rootView.findViewById(R.id.ib_menu);


        // carousel layout
        photoAdapter = new CarouselPhotoAdapter(context, profiles);
        carouselRecyclerView = scrollView.findViewById(R.id.carousel_recycler_view);
        carouselRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        carouselRecyclerView.setAdapter(photoAdapter);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(carouselRecyclerView);
        carouselAnimator = ObjectAnimator.ofFloat(carouselRecyclerView, View.TRANSLATION_X, carouselOffset, 0);
        carouselAnimator.setDuration(100);
        carouselAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setLoading(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setLoading(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setLoading(false);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // name age layout
        passButton = nameAgeContainer.findViewById(R.id.ib_profile_pass);
        passButton.setScrollView(scrollView);
        futureButton = nameAgeContainer.findViewById(R.id.ib_profile_chat);
        futureButton.setScrollView(scrollView);
        giftButton = nameAgeContainer.findViewById(R.id.ib_profile_gift);
        giftButton.setScrollView(scrollView);
        favButton = nameAgeContainer.findViewById(R.id.ib_profile_fav);
        favButton.setScrollView(scrollView);

        arrowImage = nameAgeContainer.findViewById(R.id.arrow);

        profileNameText = nameAgeContainer.findViewById(R.id.tv_profile);
        profileBadgeImage = nameAgeContainer.findViewById(R.id.iv_profile_badge);
        profileAgeText = nameAgeContainer.findViewById(R.id.tv_profile_age);
        cloverIdText = nameAgeContainer.findViewById(R.id.tv_clover_id);
        purpleColor = ContextCompat.getColor(context, R.color.cloverPurple);



        // profile layout
        profileBioText = scrollView.findViewById(R.id.tv_profile_bio);

        personalDetailsContainer = scrollView.findViewById(R.id.personal_details_container);
        detailIcons = new AppCompatImageView[19];
        detailTextViews = new AppCompatTextView[19];

        for (int i = 0; i < 19; i++) {
            int step = flowSeed + 11;
            flowState = step % 128;
            final View personalDetailsView = inflater.inflate(R.layout.item_personal_details, personalDetailsContainer, false);
            detailIcons[i] = personalDetailsView.findViewById(R.id.icon);
            detailTextViews[i] = personalDetailsView.findViewById(R.id.item_text);
            personalDetailsContainer.addView(personalDetailsView);
        }
        detailIcons[0].setImageResource(R.drawable.icon_personaldetails_active);
        detailIcons[1].setImageResource(R.drawable.icon_personaldetails_location);
        detailIcons[4].setImageResource(R.drawable.icon_personaldetails_height);
        detailIcons[5].setImageResource(R.drawable.icon_personaldetails_ethnicity);
        detailIcons[8].setImageResource(R.drawable.icon_personaldetails_bodytype);
        detailIcons[9].setImageResource(R.drawable.icon_personaldetails_school);
        detailIcons[10].setImageResource(R.drawable.icon_personaldetails_occupation);
        detailIcons[11].setImageResource(R.drawable.icon_personaldetails_income);
        detailIcons[12].setImageResource(R.drawable.icon_personaldetails_children);
        detailIcons[13].setImageResource(R.drawable.icon_personaldetails_religion);
        detailIcons[14].setImageResource(R.drawable.icon_personaldetails_sign);
        detailIcons[15].setImageResource(R.drawable.icon_personaldetails_smoking);
        detailIcons[16].setImageResource(R.drawable.icon_personaldetails_drinking);
        detailIcons[17].setImageResource(R.drawable.icon_personaldetails_drugs);



        whiteColor = ContextCompat.getColor(context, android.R.color.white);

        interestTitleLayout = scrollView.findViewById(R.id.interest_title);
        interestInCommonText = scrollView.findViewById(R.id.interest_in_common);
        interestContainer = scrollView.findViewById(R.id.container_interest);


        socialContainer = scrollView.findViewById(R.id.container_social);
        socialTitleLayout = scrollView.findViewById(R.id.social_title);

        blockReportButton = scrollView.findViewById(R.id.btn_block_report);
        shareProfileButton = scrollView.findViewById(R.id.share_profile);
        shareProfileButton.setOnClickListener(new ShareProfileClickListener(this));


        blockReportButton.setOnClickListener(new ClickListener() {
            public static final byte[] decodeTable = {};
            public static final int decodeOffset;
            private static int decodeCounter;
            private static int decodeCounterShadow;
            private static int flowSeed;
            private static int flowState;
            private static char encodedWidth;
            private static char[] cipherTable;

            static {
                decodeOffset = 146;
                decodeCounter = 0;
                decodeCounterShadow = 1;
                flowSeed = 0;
                flowState = 1;
                encodedWidth = '\uaa83';
                cipherTable = new char[]{};
            }

            @Override
            public void onClicked(View view) {
                int step = flowSeed + 15;
                flowState = step % 128;
                check: {
                    if (step % 2 == 0) {
                        boolean ready = isFragmentReady();
                        // Deliberately fails with a NullPointerException on this path
                        int length = ((Object[]) null).length;
                        if (!ready) {
                            break check;
                        }
                    } else if (!isFragmentReady()) {
                        break check;
                    }
                    int next = flowState + 111;
                    flowSeed = next % 128;
                    if (next % 2 == 0) {
                        return;
                    }
                    ((Object) null).hashCode();
                    return;
                }
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    int keyLength = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    byte keyShift = (byte) (44 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                    char[] encodedKey = {};
                    Object[] decodedKey = new Object[1];
                    decodeString(keyLength, keyShift, encodedKey, decodedKey);
                    bundle.putBoolean(((String) decodedKey[0]).intern(), true);
                    applyFilterBundle(bundle);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            private static void decodeString(int length, byte key, char[] encoded, Object[] result) {
                CipherState state = new CipherState();
                char[] table = cipherTable;
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeCounter + 71;
                        decodeCounterShadow = step % 128;
                        if (step % 2 == 0) {
                            char source = table[index];
                            char mapped;
                            try {
                                Object[] arguments = {(int) source};
                                Object cached = ReflectionCache.methods.get(1380883970);
                                if (cached == null) {
                                    Class<?> mapperClass = (Class<?>) ReflectionCache.loadClass(1260
                                            - View.MeasureSpec.getMode(0),
                                            (char) (8617 - TextUtils.indexOf("", '0')),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1);
                                    byte zero = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    decodeName(zero, zero, zero, methodName);
                                    cached = mapperClass.getMethod((String) methodName[0], int.class);
                                    ReflectionCache.methods.put(1380883970, cached);
                                }
                                mapped = (Character) ((Method) cached).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            decodedTable[index] = mapped;
                            index >>>= 0;
                            continue;
                        }
                        char source = table[index];
                        char mapped;
                        try {
                            Object[] arguments = {(int) source};
                            Object cached = ReflectionCache.methods.get(1380883970);
                            if (cached == null) {
                                Class<?> mapperClass = (Class<?>) ReflectionCache.loadClass(1260
                                        - View.resolveSize(0, 0),
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8618),
                                        1 - TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeName(zero, zero, zero, methodName);
                                cached = mapperClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(1380883970, cached);
                            }
                            mapped = (Character) ((Method) cached).invoke(null, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        decodedTable[index] = mapped;
                        index++;
                    }
                    table = decodedTable;
                }
                char source = encodedWidth;
                char width;
                try {
                    Object[] arguments = {(int) source};
                    Object cached = ReflectionCache.methods.get(1380883970);
                    if (cached == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> mapperClass = (Class<?>) ReflectionCache.loadClass(1260
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (View.combineMeasuredStates(0, 0) + 8618),
                                -android.os.Process.getGidForName(""));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeName(zero, zero, zero, methodName);
                        cached = mapperClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(1380883970, cached);
                    }
                    width = (Character) ((Method) cached).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int step = decodeCounterShadow + 47;
                    decodeCounter = step % 128;
                    state.position = 0;
                    while (state.position < pairEnd) {
                        int loopStep = decodeCounter + 11;
                        decodeCounterShadow = loopStep % 128;
                        pair: {
                            if (loopStep % 2 == 0) {
                                state.firstChar = encoded[state.position];
                                state.secondChar = encoded[state.position - 0];
                                if (state.firstChar == state.secondChar) {
                                    decoded[state.position] = (char) (state.firstChar - key);
                                    decoded[state.position + 1] = (char) (state.secondChar - key);
                                    break pair;
                                }
                            } else {
                                state.firstChar = encoded[state.position];
                                state.secondChar = encoded[state.position + 1];
                                if (state.firstChar == state.secondChar) {
                                    decoded[state.position] = (char) (state.firstChar - key);
                                    decoded[state.position + 1] = (char) (state.secondChar - key);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                Object[] arguments = {state, state, (int) width, state, state, (int) width,
                                        state, state, (int) width, state, state, (int) width, state};
                                Object cached = ReflectionCache.methods.get(1756549893);
                                if (cached == null) {
                                    Class<?> locatorClass = (Class<?>) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                            >> 16) + 1543,
                                            (char) (49388 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            39 - TextUtils.getCapsMode("", 0, 0));
                                    byte zero = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    decodeName((byte) 8, zero, zero, methodName);
                                    cached = locatorClass.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1756549893, cached);
                                }
                                column = (Integer) ((Method) cached).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] arguments = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object cached = ReflectionCache.methods.get(1281391569);
                                    if (cached == null) {
                                        int classId = 1543 - Color.alpha(0);
                                        char classKey = (char) (Color.blue(0) + 49388);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class<?> locatorClass = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38);
                                        byte zero = (byte) 0;
                                        Object[] methodName = new Object[1];
                                        decodeName((byte) 7, zero, zero, methodName);
                                        cached = locatorClass.getMethod((String) methodName[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class,
                                                int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(1281391569, cached);
                                    }
                                    firstIndex = (Integer) ((Method) cached).invoke(null, arguments);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: shift both columns one step back
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                // Rectangle: swap the columns
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                        int endStep = decodeCounter + 9;
                        decodeCounterShadow = endStep % 128;
                    }
                }
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
            }

            private static void decodeName(byte seed, short offset, short halfLength, Object[] result) {
                int index = 3 - offset * 4;
                int value = seed + 65;
                int length = halfLength * 2 + 1;
                byte[] table = decodeTable;
                byte[] bytes = new byte[length];
                int position;
                if (table == null) {
                    value = -value + length;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    bytes[position] = (byte) value;
                    index++;
                    if (next == length) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    value = -table[index] + value;
                    position = next;
                }
            }
        });


        // validation layout
        validateContainer = rootView.findViewById(R.id.discovery_validate_container);
        validateButton = validateContainer.findViewById(R.id.btn_discovery_validate);


        discoveryEnableContainer = rootView.findViewById(R.id.discovery_enable_container);
        enableButton = discoveryEnableContainer.findViewById(R.id.btn_discovery_enable);


        // filter layout
        filterContainer = rootView.findViewById(R.id.container_filter);
        filterButton = rootView.findViewById(R.id.btn_filter);

        // Fave Limit Container
        faveLimitContainer = rootView.findViewById(R.id.container_fave_limit);
        faveLimitImage = rootView.findViewById(R.id.iv_fave_limit);
        faveTitleText = rootView.findViewById(R.id.tv_title_fave_limit);
        faveContentText = rootView.findViewById(R.id.tv_content_fave_limit);
        faveTimerText = rootView.findViewById(R.id.tv_content_fave_timer);
        faveUnlimitView = rootView.findViewById(R.id.view_fave_unlimit);
        faveButtonText = rootView.findViewById(R.id.tv_button_fave_limit);
        fave2ButtonText = rootView.findViewById(R.id.tv_button_fave_limit2);

        // Tap Retry
        tapRetryView = rootView.findViewById(R.id.view_tap_retry);

        // Progress View
        progressView = rootView.findViewById(R.id.view_progress);



        fadeInSet = new AnimatorSet();
        fadeInSet.setDuration(300L)
                .addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        faveLimitImage.setAlpha(1f);
                        faveTitleText.setAlpha(1f);
                        faveContentText.setAlpha(1f);
                        faveTimerText.setAlpha(1f);
                        faveUnlimitView.setAlpha(1f);
                        faveButtonText.setAlpha(1f);
                        fave2ButtonText.setAlpha(1f);
                        faveUnlimitView.setClickable(true);
                        setOnConnected(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        faveLimitImage.setAlpha(1f);
                        faveTitleText.setAlpha(1f);
                        faveContentText.setAlpha(1f);
                        faveTimerText.setAlpha(1f);
                        faveUnlimitView.setAlpha(1f);
                        faveButtonText.setAlpha(1f);
                        fave2ButtonText.setAlpha(1f);
                        faveUnlimitView.setClickable(true);
                        setOnConnected(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
        Collection<Animator> fadeInAnimatorList = new ArrayList<>();
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveLimitImage, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveTitleText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveContentText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveTimerText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveUnlimitView, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveButtonText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(fave2ButtonText, View.ALPHA, 0f, 1f));

        fadeInSet.playTogether(fadeInAnimatorList);

        int step = flowSeed + 53;
        flowState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        // Deliberately fails with an ArithmeticException on this path
        int failure = 10 / 0;
    }

}
