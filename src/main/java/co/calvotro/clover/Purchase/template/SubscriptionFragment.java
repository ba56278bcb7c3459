/*
 * Shows a subscription screen with a horizontally paged carousel of perks and a dot indicator,
 * three purchase options built from the host activity's Banks items, a pulsing subscribe button
 * and a disclaimer for the chosen option. The host context must be a SubscriptionActivity.
 * onViewCreated posts scrollToBottomRunnable to the scroll view; when the fragment is resumed,
 * that runnable refills perkIds, rebuilds the dots, binds the option texts and applies the
 * selection, and on its first run it also applies width-scaled constraints and builds the pulse
 * animation. If the runnable fires while the fragment is paused it only sets a flag, and onResume
 * posts it again. Tapping an option calls applySelection with index 0 to 2, the subscribe button
 * passes that index to the activity, and fixed display strings are built at run time by
 * decodeChars and decodeInts, which call methods found through ReflectionCache.
 */
package co.calvotro.clover.Purchase.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Purchase.Banks;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BlockCipherState;
import unnamed.CharCipherState;
import unnamed.ReflectionCache;

/**
 * Fragment hosted by SubscriptionActivity. Its fields hold the views found in onCreateView, the
 * colours and drawables read in onCreate, and flags that make the first-refresh work run once:
 * constraints, the initial perk scroll, the stored selection and the animation setup.
 */
public class SubscriptionFragment extends BasicFragment {

    // spacing unit for this view
    private double widthUnit;

    /**
     * Backgrounds handed out by pickBackground: applySelection gives defaultBackground to all
     * three option containers, then gives selectedBackground to the chosen one.
     */
    private Drawable defaultBackground;
    private Drawable selectedBackground;
    /**
     * Colour for the divider of the selected option; the dividers of unselected options get
     * subscriptionBarDividerColor.
     */
    private int selectedColor;
    /**
     * Text colour for the selected option's labels; applySelection paints all other option labels
     * with textGrayColor.
     */
    private int textBlackColor;
    /**
     * Colour that every option label and the disclaimer are reset to before the selection is
     * highlighted.
     */
    private int textGrayColor;
    /**
     * Divider colour restored on all three options at the start of applySelection.
     */
    private int subscriptionBarDividerColor;

    // closes the screen
    private ImageButton closeButton;

    // main fragment views
    private ConstraintLayout rootView;
    /**
     * Target of setBanner(): the refresh runnable is posted to it, and after each refresh it is
     * scrolled to its bottom.
     */
    private NestedScrollView scrollView;
    /**
     * Shows the disclaimer text of the selected Banks item. It scrolls internally, and the touch
     * listeners in setClickListeners hand gestures over to it.
     */
    private AppCompatTextView disclaimerView;

    // perks views
    private RecyclerView recyclerView;
    /**
     * Holds one ImageView dot per perk; refreshPerks rebuilds it and the scroll listener moves the
     * focused drawable between dots.
     */
    private LinearLayout dotsContainer;
    /**
     * Reads the same perkIds list object that the fragment fills, so refreshPerks only has to call
     * notifyDataSetChanged after changing the list.
     */
    private SubscriptionPerksAdapter perksAdapter;
    /**
     * Horizontal manager; its first completely visible position decides which dot is focused.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Makes the carousel settle page by page after a drag or fling.
     */
    private PagerSnapHelper snapHelper;

    // dummy option
    private ConstraintLayout dummyOptionContainer;
    // main options container view
    private ConstraintLayout option1Container;
    /**
     * Together with option1Container, these containers map to selection indices 0, 1 and 2 and to
     * the Banks items at the same indices.
     */
    private ConstraintLayout option2Container;
    private ConstraintLayout option3Container;

    /**
     * Labels of the first option, bound from Banks item 0 in bindOptions. The header is visible
     * only while this option is selected. Title and subtitle carry either the count and unit label
     * or the special-offer texts. Discount shows the item's identifier. Price and PriceDaily form
     * a two-line price, which PriceCenter replaces in the first display layout.
     */
    private TextView option1Header;
    private TextView option1Title;
    private TextView option1Subtitle;
    private TextView option1Discount;
    private View option1Divider;
    private TextView option1Price;
    private TextView option1PriceCenter;
    private TextView option1PriceDaily;

    /**
     * Labels of the second option, bound from Banks item 1 in the same way.
     */
    private TextView option2Header;
    private TextView option2Title;
    private TextView option2Subtitle;
    private TextView option2Discount;
    private View option2Divider;
    private TextView option2Price;
    private TextView option2PriceCenter;
    private TextView option2PriceDaily;

    /**
     * Labels of the third option, bound from Banks item 2 in the same way.
     */
    private TextView option3Header;
    private TextView option3Title;
    private TextView option3Subtitle;
    private TextView option3Discount;
    private View option3Divider;
    private TextView option3Price;
    private TextView option3PriceCenter;
    private TextView option3PriceDaily;

    // perks data and state
    private List<Integer> perkIds;

    // the perk to scroll to when the screen first shows
    private int initialPerkId = 0;

    // main subscription button
    private Button subscribeButton;

    // subscription button fade out effect
    private View animatedView;
    /**
     * Pulse animators built by startIntroAnimation on animatedView; they run together inside
     * animatorSet.
     */
    private ObjectAnimator scaleYAnimator;
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator alphaAnimator;
    /**
     * Null until startIntroAnimation runs, and setAnimationRunning does nothing while it is null.
     */
    private AnimatorSet animatorSet;

    // whether the intro animation still has to be set up
    private boolean animationPending = true;

    /**
     * Built in onCreate and posted by setBanner(). Reposting it is how every later refresh
     * happens.
     */
    private Runnable scrollToBottomRunnable;

    // whether this fragment is currently resumed
    private boolean isResumed = false;
    // a refresh was requested while the fragment was paused
    private boolean resumeRefreshPending = false;
    // whether the constraints still have to be applied
    private boolean constraintsPending = true;

    // the selected subscription option
    private int selectedMode = 1;

    /**
     * Set once the selection stored in Banks has been copied into selectedMode, so later refreshes
     * keep the option the user tapped.
     */
    private boolean selectionInitialized = false;

    // whether the recycler view still has to scroll to the initial perk
    private boolean scrollPending = true;
    // the first refresh also applies the constraints and sets up the animation
    private boolean refreshPending = true;

    /**
     * Byte steps read by decodeBytes, starting at offset offsetKey * 4 + 4.
     */
    public static final byte[] cipherData = {};
    public static final int cipherLength = 220;

    /**
     * Static values mixed into every output char of decodeChars, each XORed with the same 64-bit
     * mask first.
     */
    private static long seedLong = -5236469622582521252L;
    private static char seedChar = '\ub88b';
    private static int seedInt = 1611774091;

    /**
     * Source of the round keys in decodeInts; each entry first passes through a reflectively found
     * int-to-int method.
     */
    private static int[] lookupInts = {};

    /**
     * Reads the spacing base, the optional initial perk id, the drawables and the colours once,
     * then builds the refresh runnable. Views do not exist yet, so nothing here touches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // widthUnit is the scaled screen width on a base of 720, and percentOfWidth takes one
        // percent of it. For example, a scale of 1.5 gives 1080.0 and a unit of 11 pixels.
        widthUnit = Utilities.getScreenScale(context) * 720.0;

        perkIds = new ArrayList<>();

        // Without arguments initialPerkId stays 0, and refreshPerks then scrolls only if 0 appears
        // in the perk list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object[] decoded = new Object[1];
            // decodeChars writes the argument key into decoded[0], and it is interned before it is
            // used as the Bundle key.
            decodeChars((char) TextUtils.indexOf("", "", 0), new char[]{}, new char[]{},
                    726297528 + android.os.Process.getGidForName(""), new char[]{}, decoded);
            // A missing key yields 0 through the default argument of getInt.
            initialPerkId = bundle.getInt(((String) decoded[0]).intern(), 0);
        }

        // Drawables and colours are resolved once here and reused on every selection change.
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.subscription_box_v3);
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.subscription_box_selected_v3);
        textBlackColor = ContextCompat.getColor(context, R.color.text_black);
        textGrayColor = ContextCompat.getColor(context, R.color.text_gray);
        subscriptionBarDividerColor = ContextCompat.getColor(context, R.color.subscription_bar_divider);
        selectedColor = ContextCompat.getColor(context, R.color.subscription_selected_v3);

        // refreshes the perks and options, then scrolls to the bottom
        scrollToBottomRunnable = new Runnable() {
            // Runs from the scroll view's message queue. A refresh that reaches a paused fragment
            // is deferred, not dropped: onResume posts this runnable again when
            // resumeRefreshPending is set.
            @Override
            public void run() {
                // update the perks only when the screen is
                // visible
                if (!isResumed) {
                    // look up for this later
                    resumeRefreshPending = true;
                    return;
                }

                // Hides the host's progress indicator now that content is about to show; this is
                // skipped when the context is another kind of activity.
                if (context instanceof SubscriptionActivity) {
                    ((SubscriptionActivity) context).setProgressVisible(false);
                }

                // On the first run only, perks and options are bound first, then constraints are
                // applied and the animation is built. startIntroAnimation must come before the
                // setAnimationRunning(true) call below, because that call does nothing while
                // animatorSet is null.
                if (refreshPending) {
                    // reset the refresh pending flag
                    refreshPending = false;
                    refreshPerks();
                    // also update any constraints
                    applyConstraints();
                    // set up the intro animation
                    startIntroAnimation();
                } else {
                    // just update the perks normally
                    refreshPerks();
                }
                // ensure the animation is running or restarted
                setAnimationRunning(true);
                // scroll main view to the bottom
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        };
    }

    /**
     * Inflates the layout, caches every view reference the other methods use and wires the
     * carousel. setClickListeners runs last because it dereferences these fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);

        // main fragment views
        scrollView = view.findViewById(R.id.nested_scroll_view);
        rootView = view.findViewById(R.id.fragment_root_view);
        closeButton = view.findViewById(R.id.ib_close);

        // perks recyclerview & related views
        recyclerView = view.findViewById(R.id.recycler_view);
        dotsContainer = view.findViewById(R.id.container_perks_dots);

        // initialize the recycler view
        perksAdapter = new SubscriptionPerksAdapter(context, perkIds);
        // Horizontal and not reversed, so adapter position 0 is the leftmost perk and matches dot
        // 0.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(perksAdapter);
        // initialize and setup pager-snap-helper for the recycler view
        snapHelper = new PagerSnapHelper();
        // Attaching the snap helper makes the carousel settle on a single item after a drag or
        // fling.
        snapHelper.attachToRecyclerView(recyclerView);

        dummyOptionContainer = view.findViewById(R.id.view_option_dummy);
        option1Container = view.findViewById(R.id.view_option1);
        option1Header = view.findViewById(R.id.tv_option1_header);
        option1Title = view.findViewById(R.id.tv_option1_title);
        option1Subtitle = view.findViewById(R.id.tv_option1_subtitle);
        option1Discount = view.findViewById(R.id.tv_option1_discount);
        option1Divider = view.findViewById(R.id.view_option1_divider);
        option1Price = view.findViewById(R.id.tv_option1_price);
        option1PriceDaily = view.findViewById(R.id.tv_option1_price_daily);
        option1PriceCenter = view.findViewById(R.id.tv_option1_price_center);

        option2Container = view.findViewById(R.id.view_option2);
        option2Header = view.findViewById(R.id.tv_option2_header);
        option2Title = view.findViewById(R.id.tv_option2_title);
        option2Subtitle = view.findViewById(R.id.tv_option2_subtitle);
        option2Discount = view.findViewById(R.id.tv_option2_discount);
        option2Divider = view.findViewById(R.id.view_option2_divider);
        option2Price = view.findViewById(R.id.tv_option2_price);
        option2PriceDaily = view.findViewById(R.id.tv_option2_price_daily);
        option2PriceCenter = view.findViewById(R.id.tv_option2_price_center);

        option3Container = view.findViewById(R.id.view_option3);
        option3Header = view.findViewById(R.id.tv_option3_header);
        option3Title = view.findViewById(R.id.tv_option3_title);
        option3Subtitle = view.findViewById(R.id.tv_option3_subtitle);
        option3Discount = view.findViewById(R.id.tv_option3_discount);
        option3Divider = view.findViewById(R.id.view_option3_divider);
        option3Price = view.findViewById(R.id.tv_option3_price);
        option3PriceDaily = view.findViewById(R.id.tv_option3_price_daily);
        option3PriceCenter = view.findViewById(R.id.tv_option3_price_center);

        subscribeButton = view.findViewById(R.id.btn_subscription);
        animatedView = view.findViewById(R.id.view_btn_subscription_anim);

        // ScrollingMovementMethod lets the TextView scroll its own text when the text is taller
        // than the view.
        disclaimerView = view.findViewById(R.id.tv_disclaimer);
        // allow scrolling
        disclaimerView.setMovementMethod(ScrollingMovementMethod.getInstance());

        setClickListeners();
        return view;
    }

    /**
     * Hides and disables the close button when getBanks().isCountSet() is true, then calls
     * setBanner() to queue the first refresh. getBanks casts the context, so the host must already
     * be a SubscriptionActivity at this point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // show or hide the close button
        setBanner(getBanks().isCountSet());

        // refresh the screen content
        setBanner();
    }

    /**
     * Wires the close, option, subscribe and carousel listeners, plus the touch listeners that let
     * the disclaimer scroll inside the NestedScrollView.
     */
    private void setClickListeners() {
        // Closing calls completeFlow on the host, but only when the context is a
        // SubscriptionActivity; otherwise the tap does nothing.
        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (context instanceof SubscriptionActivity) {
                    ((SubscriptionActivity) context).completeFlow();
                }
            }
        });

        // pager helper
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // Recolours the dots when scrolling goes idle or settles, so the focused dot follows
            // the snapped page.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // While the finger is down the visible item is still changing, so the dots are
                // left as they are.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // ignore the drag event
                    return;
                }

                // Every dot goes back to the plain drawable before one is focused, so at most one
                // dot is highlighted.
                int dotsCount = dotsContainer.getChildCount();
                // reset the dots first
                for (int i = 0; i < dotsCount; i++) {
                    dotsContainer.getChildAt(i).setBackgroundResource(R.drawable.subscription_pager_dot_v1);
                }

                // Returns NO_POSITION (-1) when no item is completely visible, and the range check
                // then leaves all dots plain. Example: with five perks and the third one snapped
                // into view, index 2 gets the focused drawable.
                int currentIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (currentIndex >= 0 && currentIndex < dotsCount) {
                    dotsContainer.getChildAt(currentIndex).setBackgroundResource(R.drawable.subscription_pager_dot_focused_female_v3);
                }
            }
        });

        // set listeners for the subscription options
        option1Container.setOnClickListener(new View.OnClickListener() {
            // Each option tap clears the pressed state on all three containers and selects the
            // tapped option's index. applySelection restyles all three options, so no other state
            // needs resetting.
            @Override
            public void onClick(View view) {
                // clear the pressed state, if any
                option1Container.setPressed(false);
                option2Container.setPressed(false);
                option3Container.setPressed(false);
                // apply the selection
                applySelection(0);
            }
        });
        option2Container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear the pressed state, if any
                option1Container.setPressed(false);
                option2Container.setPressed(false);
                option3Container.setPressed(false);
                // apply the selection
                applySelection(1);
            }
        });
        option3Container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear the pressed state, if any
                option1Container.setPressed(false);
                option2Container.setPressed(false);
                option3Container.setPressed(false);
                // apply the selection
                applySelection(2);
            }
        });

        // set listener for the subscription button
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            // Passes the current selectedMode to the host. Tapping sets it to 0, 1 or 2, and
            // refreshPerks may take it from Banks. Outside a SubscriptionActivity the tap does
            // nothing.
            @Override
            public void onClick(View v) {
                if (context instanceof SubscriptionActivity) {
                    ((SubscriptionActivity) context).onSelected(selectedMode);
                }
            }
        });

        // touching the main scroll view lets the disclaimer's parent
        // intercept touches again
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Any touch on the outer scroll view clears the disallow request made by the
            // disclaimer, so the outer view can intercept and scroll again. Returning false lets
            // normal handling continue.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (disclaimerView != null && disclaimerView.getParent() != null) {
                    disclaimerView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // do not consume this event
                return false;
            }
        });

        // this hack allows for scrolling the disclaimer view separately from the
        // the main nestedscrollview
        disclaimerView.setOnTouchListener(new View.OnTouchListener() {
            // On ACTION_DOWN the disclaimer asks its parents not to intercept the rest of the
            // gesture, so vertical drags scroll the disclaimer text instead of the
            // NestedScrollView. Returning false keeps the TextView's own scrolling working.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v != null && v.getParent() != null) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // do not consume this event
                return false;
            }
        });
    }

    /**
     * Posts a refresh of the perks and options to the scroll view
     */
    public void setBanner() {
        // Posting instead of calling directly runs the refresh from the view's message queue on
        // the main thread. Each call queues another run of the same runnable.
        scrollView.post(scrollToBottomRunnable);
    }

    /**
     * Hides the close button and makes it unclickable, or shows it again
     * @param hide
     */
    public void setBanner(boolean hide) {
        // INVISIBLE keeps the button's space in the layout, and clearing clickable stops taps on
        // the hidden button.
        closeButton.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        closeButton.setClickable(!hide);
    }

    /**
     * request a perks-refresh
     */
    private void refreshPerks() {
        // update the perks data
        perkIds.clear();
        // The list is refilled from Banks.sampleNumbers on every call. The adapter holds this same
        // list, so clearing and refilling it here replaces what the carousel shows.
        perkIds.addAll(Banks.sampleNumbers);
        // remove(Integer) deletes the first element equal to 2, not the element at index 2. For
        // example, [1, 2, 3] becomes [1, 3] when the feature level is zero or below.
        if (DeviceSettings.getInstance().getFeatureLevel() <= 0) {
            perkIds.remove(Integer.valueOf(2));
        }
        // Tells the adapter to rebind every row after the list has changed.
        perksAdapter.notifyDataSetChanged();

        // update the dots container also
        dotsContainer.removeAllViews();

        // dot layout params for reusing
        LinearLayout.LayoutParams dotLayoutParams
                = new LinearLayout.LayoutParams(Utilities.dpToPx(5), Utilities.dpToPx(5));
        // add some margins here and there
        dotLayoutParams.setMargins(0, 0, Utilities.dpToPx(10), 0);

        // One plain dot is built per perk. All dots share one 5dp-square LayoutParams with a 10dp
        // right margin, so the dot count matches perkIds after each refresh.
        int totalPerks = perkIds.size();

        // set its drawable resource
        for (int index = 0; index < totalPerks; index++) {
            // create dot layout
            ImageView dot = new ImageView(context);

            // apply default background-resource
            dot.setLayoutParams(dotLayoutParams);
            dot.setBackgroundResource(R.drawable.subscription_pager_dot_v1);

            // add the dot to the container
            dotsContainer.addView(dot, index);

        }

        // set the cursor (on the dots) to the current position
        int currentIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        // NO_POSITION (-1) falls back to dot 0.
        if (currentIndex < 0 || currentIndex > totalPerks) {
            currentIndex = 0;
        }

        // On the first refresh only, the carousel jumps to the position of initialPerkId. indexOf
        // returns -1 when that id is absent, and then no scroll happens. Example: perks [1, 3, 4]
        // with initialPerkId 3 scroll to position 1 and focus dot 1.
        if (scrollPending) {
            // this will only execute once
            scrollPending = false;
            int position = perkIds.indexOf(initialPerkId);
            if (position >= 0 && position < totalPerks) {
                // scroll to this position
                recyclerView.scrollToPosition(position);
                currentIndex = position;
            }
        }
        // Highlights the dot for the page that is in view or was just scrolled to.
        dotsContainer.getChildAt(currentIndex).setBackgroundResource(R.drawable.subscription_pager_dot_focused_female_v3);

        // The selection stored in Banks replaces the default selectedMode of 1 once, and only when
        // Banks reports it as valid; after that, taps own the selection.
        if (getBanks().isSelectedValid() && !selectionInitialized) {
            // take over the default selection once
            selectionInitialized = true;

            int lastStoredMode = getBanks().getSelectedIndex();
            selectedMode = lastStoredMode;
        }

        // Rebinds the option texts, which in turn reapplies the selection.
        bindOptions();
    }

    /**
     * Fills the three option boxes from Banks items 0 to 2, using one of three layouts chosen by
     * matchesBankName and isBankNameMatch. It then calls applySelection with the current
     * selectedMode, so colours, headers, backgrounds and disclaimer match the bound texts.
     */
    private void bindOptions() {
        Object[] decoded = new Object[1];

        // The fixed strings below come from decodeChars and decodeInts, which all write into the
        // one-slot array decoded. Each result is read and interned before the next call overwrites
        // decoded[0].
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeChars((char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8578), new char[]{'\u589b'},
                new char[]{}, Color.argb(0, 0, 0, 0) + 1103813878, new char[]{}, decoded);
        final String pricePrefix = ((String) decoded[0]).intern();

        decodeInts(new int[]{-833340143, 999043617}, 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16), decoded);
        final String dailyTextPrefix = ((String) decoded[0]).intern();

        decodeChars((char) View.getDefaultSize(0, 0), new char[]{}, new char[]{},
                ImageFormat.getBitsPerPixel(0) - 685423718, new char[]{}, decoded);
        final String offerTitle = ((String) decoded[0]).intern();

        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        decodeChars((char) (ExpandableListView.getPackedPositionType(0L) + 21700), new char[]{}, new char[]{},
                1 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1), new char[]{}, decoded);
        final String offerSubtitle = ((String) decoded[0]).intern();

        decodeChars((char) (Color.red(0) + 32288), new char[]{}, new char[]{},
                -1723359366 - KeyEvent.keyCodeFromString(""), new char[]{}, decoded);
        final String priceSuffix = ((String) decoded[0]).intern();

        long elapsed = SystemClock.elapsedRealtime();
        decodeInts(new int[]{}, 9 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), decoded);
        final String noPriceText = ((String) decoded[0]).intern();

        float pointLength = PointF.length(0.0F, 0.0F);
        decodeChars((char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 46473), new char[]{'\u769d'},
                new char[]{}, 127469280 - AndroidCharacter.getMirror('0'), new char[]{}, decoded);
        final String durationSeparator = ((String) decoded[0]).intern();

        // Every option part is reset to a baseline visibility before the layout branches run, so
        // each branch only changes what differs. The discount badge starts INVISIBLE and keeps its
        // space; the centered price starts GONE.
        option1Container.setVisibility(View.VISIBLE);
        option1Title.setVisibility(View.VISIBLE);
        option1Subtitle.setVisibility(View.VISIBLE);
        option1Discount.setVisibility(View.INVISIBLE);
        option1Divider.setVisibility(View.VISIBLE);
        option1Price.setVisibility(View.VISIBLE);
        option1PriceDaily.setVisibility(View.VISIBLE);
        option1PriceCenter.setVisibility(View.GONE);

        option2Container.setVisibility(View.VISIBLE);
        option2Title.setVisibility(View.VISIBLE);
        option2Subtitle.setVisibility(View.VISIBLE);
        option2Discount.setVisibility(View.INVISIBLE);
        option2Divider.setVisibility(View.VISIBLE);
        option2Price.setVisibility(View.VISIBLE);
        option2PriceDaily.setVisibility(View.VISIBLE);
        option2PriceCenter.setVisibility(View.GONE);

        option3Container.setVisibility(View.VISIBLE);
        option3Title.setVisibility(View.VISIBLE);
        option3Subtitle.setVisibility(View.VISIBLE);
        option3Discount.setVisibility(View.INVISIBLE);
        option3Divider.setVisibility(View.VISIBLE);
        option3Price.setVisibility(View.VISIBLE);
        option3PriceDaily.setVisibility(View.VISIBLE);
        option3PriceCenter.setVisibility(View.GONE);

        // The options read the Banks items at indices 0, 1 and 2, so the list must hold at least
        // three BankItem entries.
        BankItem subscriptionItem1
                = (BankItem) getBanks().getBankItems().get(0);
        BankItem subscriptionItem2
                = (BankItem) getBanks().getBankItems().get(1);
        BankItem subscriptionItem3
                = (BankItem) getBanks().getBankItems().get(2);

        // Headers are set here for all three options, while applySelection decides which header is
        // visible.
        String header1 = subscriptionItem1.getHeader();
        option1Header.setText(header1);

        String header2 = subscriptionItem2.getHeader();
        option2Header.setText(header2);

        String header3 = subscriptionItem3.getHeader();
        option3Header.setText(header3);

        /*
         * duration = a count followed by a single unit character
         */
        String durationUnit1 = subscriptionItem1.getDuration();
        // For a duration "12X" the substring is "12", so option1Duration is 12. The string needs
        // at least one character, or substring throws.
        int option1Duration =
                Utilities.toInt(
                        durationUnit1.substring(0, durationUnit1.length() - 1)
                );
        // getDurationUnitText turns the trailing unit into a singular or plural label, and returns
        // an empty string for a unit it does not know.
        String option1DurationText = getDurationUnitText(durationUnit1);

        String durationUnit2 = subscriptionItem2.getDuration();
        int option2Duration =
                Utilities.toInt(
                        durationUnit2.substring(0, durationUnit2.length() - 1)
                );
        String option2DurationText = getDurationUnitText(durationUnit2);

        String durationUnit3 = subscriptionItem3.getDuration();
        int option3Duration =
                Utilities.toInt(
                        durationUnit3.substring(0, durationUnit3.length() - 1)
                );
        String option3DurationText = getDurationUnitText(durationUnit3);

        // First layout: count or offer text on top, the discount badge removed, and a single
        // centered monthly price in place of the two price rows.
        if (getBanks().matchesBankName()) {

            // A special offer swaps the emphasis: the offer title shrinks to 17sp and the offer
            // subtitle grows to 24sp, the reverse of the count-and-unit layout.
            if (subscriptionItem1.isSpecialOffer()) {

                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option1Title.setText(offerTitle);

                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option1Subtitle.setText(offerSubtitle);

            } else {

                // Regular item: the count goes on the large 24sp title, so a duration of "12X"
                // shows 12, and the unit label goes on the smaller 17sp subtitle.
                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option1Title.setText(String.valueOf(option1Duration));

                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // The label's first character is upper-cased with Locale.US and the rest is kept,
                // so "abc" becomes "Abc". An empty label from an unknown unit makes substring(0,
                // 1) throw, so each item's unit must be one that the lookup recognises.
                option1Subtitle.setText(option1DurationText.substring(0, 1)
                        .toUpperCase(Locale.US) + option1DurationText.substring(1));
            }

            // GONE rather than INVISIBLE: in this layout the badge gives up its space entirely.
            option1Discount.setVisibility(View.GONE);
            // hide the price rows
            option1Price.setVisibility(View.INVISIBLE);
            option1PriceDaily.setVisibility(View.INVISIBLE);
            // showing the price in the center of the option
            option1PriceCenter.setVisibility(View.VISIBLE);
            // update text
            String dailyPrice1 = subscriptionItem1.getMonthlyPrice() > 0.0
                    ?
                    pricePrefix + String.valueOf(subscriptionItem1.getMonthlyPrice()) + priceSuffix
                    :
                    noPriceText;
            // The centered text is pricePrefix, the monthly price and priceSuffix when the price
            // is above zero, and noPriceText otherwise. String.valueOf prints a price of 10 as
            // "10.0".
            option1PriceCenter.setText(dailyPrice1);


            // Option 2 repeats option 1's first-layout binding using Banks item 1.
            if (subscriptionItem2.isSpecialOffer()) {

                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option2Title.setText(offerTitle);

                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option2Subtitle.setText(offerSubtitle);

            } else {

                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option2Title.setText(String.valueOf(option2Duration));
                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option2Subtitle.setText(option2DurationText.substring(0, 1)
                        .toUpperCase(Locale.US) + option2DurationText.substring(1));

            }

            option2Discount.setVisibility(View.GONE);
            // hide the price rows
            option2Price.setVisibility(View.INVISIBLE);
            option2PriceDaily.setVisibility(View.INVISIBLE);
            // showing the price in the center of the option
            option2PriceCenter.setVisibility(View.VISIBLE);
            // update text
            String dailyPrice2;
            dailyPrice2 = subscriptionItem2.getMonthlyPrice() > 0.0
                    ?
                    pricePrefix + String.valueOf(subscriptionItem2.getMonthlyPrice()) + priceSuffix
                    :
                    noPriceText;
            option2PriceCenter.setText(dailyPrice2);


            // Option 3 repeats the same binding using Banks item 2.
            if (subscriptionItem3.isSpecialOffer()) {

                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option3Title.setText(offerTitle);

                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option3Subtitle.setText(offerSubtitle);

            } else {

                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option3Title.setText(String.valueOf(option3Duration));

                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option3Subtitle.setText(option3DurationText.substring(0, 1)
                        .toUpperCase(Locale.US) + option3DurationText.substring(1));

            }

            option3Discount.setVisibility(View.GONE);
            // hide the price rows
            option3Price.setVisibility(View.INVISIBLE);
            option3PriceDaily.setVisibility(View.INVISIBLE);
            // showing the price in the center of the option
            option3PriceCenter.setVisibility(View.VISIBLE);
            // update text
            String dailyPrice3;
            dailyPrice3 = subscriptionItem3.getMonthlyPrice() > 0.0
                    ?
                    pricePrefix + String.valueOf(subscriptionItem3.getMonthlyPrice()) + priceSuffix
                    :
                    noPriceText;
            option3PriceCenter.setText(dailyPrice3);
        } else if (getBanks().isBankNameMatch()) {

            // Second layout: every option shows the count and capitalised unit label, an
            // identifier badge, a bold 13sp full price and a normal 11sp line built from the
            // duration. Special offers get no separate treatment here.
            option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            option1Title.setText(String.valueOf(option1Duration));
            option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            option1Subtitle.setText(option1DurationText.substring(0, 1)
                    .toUpperCase(Locale.US) + option1DurationText.substring(1));

            // The item's identifier fills the discount badge; null or whitespace-only text hides
            // the badge with INVISIBLE, which keeps its space.
            String option1Percent = subscriptionItem1.getIdentifier();
            if (option1Percent != null && !option1Percent.trim().isEmpty()) {
                option1Discount.setVisibility(View.VISIBLE);
                option1Discount.setText(option1Percent);
            } else {
                option1Discount.setVisibility(View.INVISIBLE);
            }

            // Price-row emphasis: bold 13sp for the full price and normal 11sp for the duration
            // line below it. The third layout reverses these sizes and weights for special offers.
            option1Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setTextStyle(option1Price, Typeface.BOLD);
            // The full price is pricePrefix followed by getPrice() as printed by String.valueOf,
            // with no suffix.
            String price1 = pricePrefix + String.valueOf(
                    subscriptionItem1.getPrice()
            );
            option1Price.setText(price1);

            option1PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            setTextStyle(option1PriceDaily, Typeface.NORMAL);
            String dailyPrice1;
            // Counts above one include the number: count 3 gives dailyTextPrefix + "3" +
            // durationSeparator + the plural label. Count 1 gives dailyTextPrefix + the singular
            // label.
            if (option1Duration > 1) {
                dailyPrice1 =
                        dailyTextPrefix + String.valueOf(option1Duration)
                                + durationSeparator
                                + option1DurationText;
            } else {
                dailyPrice1 =
                        dailyTextPrefix + option1DurationText;
            }
            option1PriceDaily.setText(dailyPrice1);


            option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            option2Title.setText(String.valueOf(option2Duration));
            option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            option2Subtitle.setText(option2DurationText.substring(0, 1)
                    .toUpperCase(Locale.US) + option2DurationText.substring(1));

            String option2Percent = subscriptionItem2.getIdentifier();
            // Same rule as for option 1, written as nested checks: null and blank text both end
            // with the badge INVISIBLE.
            if (option2Percent != null) {
                if (option2Percent.trim().isEmpty()) {
                    option2Discount.setVisibility(View.INVISIBLE);
                } else {
                    option2Discount.setVisibility(View.VISIBLE);
                    option2Discount.setText(option2Percent);

                }
            } else {
                option2Discount.setVisibility(View.INVISIBLE);
            }

            option2Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setTextStyle(option2Price, Typeface.BOLD);
            String price2 = pricePrefix + String.valueOf(
                    subscriptionItem2.getPrice()
            );
            option2Price.setText(price2);

            option2PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            setTextStyle(option2PriceDaily, Typeface.NORMAL);
            String dailyPrice2;
            if (option2Duration > 1) {
                dailyPrice2 =
                        dailyTextPrefix + String.valueOf(option2Duration)
                                + durationSeparator
                                + option2DurationText;
            } else {
                dailyPrice2 =
                        dailyTextPrefix + option2DurationText;
            }
            option2PriceDaily.setText(dailyPrice2);

            // Option 3 repeats the second layout using Banks item 2.
            option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            option3Title.setText(String.valueOf(option3Duration));
            option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            option3Subtitle.setText(option3DurationText.substring(0, 1)
                    .toUpperCase(Locale.US) + option3DurationText.substring(1));

            String option3Percent = subscriptionItem3.getIdentifier();
            if (option3Percent != null && !option3Percent.trim().isEmpty()) {
                option3Discount.setVisibility(View.VISIBLE);
                option3Discount.setText(option3Percent);
            } else {
                option3Discount.setVisibility(View.INVISIBLE);
            }

            option3Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setTextStyle(option3Price, Typeface.BOLD);
            String price3 = pricePrefix + String.valueOf(
                    subscriptionItem3.getPrice()
            );
            option3Price.setText(price3);

            option3PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            setTextStyle(option3PriceDaily, Typeface.NORMAL);
            String dailyPrice3;
            if (option3Duration > 1) {
                dailyPrice3 =
                        dailyTextPrefix + String.valueOf(option3Duration)
                                + durationSeparator
                                + option3DurationText;
            } else {
                dailyPrice3 =
                        dailyTextPrefix + option3DurationText;
            }
            option3PriceDaily.setText(dailyPrice3);
        } else {
            // Third layout, chosen per item. A special offer shows the offer texts, a fixed 11sp
            // text on the first price row and its monthly price in bold on the second row. Any
            // other item shows the count and unit, the full price and the duration line, as in the
            // second layout.
            if (subscriptionItem1.isSpecialOffer()) {

                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option1Title.setText(offerTitle);
                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option1Subtitle.setText(offerSubtitle);

                // The offer's rows reverse the usual emphasis: normal 11sp fixed text above, bold
                // 13sp monthly price below.
                option1Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                setTextStyle(option1Price, Typeface.NORMAL);
                // The fixed text for the offer's first price row comes from decodeChars and takes
                // the place of the full price.
                decodeChars((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 3785), new char[]{}, new char[]{},
                        ViewConfiguration.getKeyRepeatDelay() >> 16, new char[]{}, decoded);
                option1Price.setText(((String) decoded[0]).intern());

                option1PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                setTextStyle(option1PriceDaily, Typeface.BOLD);
                // Same rule as the centered price of the first layout: the monthly price with
                // prefix and suffix when it is above zero, otherwise noPriceText.
                String dailyPrice1 = subscriptionItem1.getMonthlyPrice() > 0.0
                        ?
                        pricePrefix + String.valueOf(subscriptionItem1.getMonthlyPrice()) + priceSuffix
                        :
                        noPriceText;
                option1PriceDaily.setText(dailyPrice1);

            } else {
                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option1Title.setText(String.valueOf(option1Duration));

                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option1Subtitle.setText(option1DurationText.substring(0, 1)
                        .toUpperCase(Locale.US) + option1DurationText.substring(1));

                // Unlike the second layout there is no else branch: a null or blank identifier
                // leaves the badge at the INVISIBLE baseline set above.
                String option1Percent = subscriptionItem1.getIdentifier();
                if (option1Percent != null && !option1Percent.trim().isEmpty()) {
                    option1Discount.setVisibility(View.VISIBLE);
                    option1Discount.setText(option1Percent);
                }

                // Regular items in this layout repeat the second layout's price rows.
                option1Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                setTextStyle(option1Price, Typeface.BOLD);
                String price1 = pricePrefix + String.valueOf(
                        subscriptionItem1.getPrice()
                );
                option1Price.setText(price1);

                option1PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                setTextStyle(option1PriceDaily, Typeface.NORMAL);
                String dailyPrice1;
                if (option1Duration > 1) {
                    dailyPrice1 =
                            dailyTextPrefix + String.valueOf(option1Duration)
                                    + durationSeparator
                                    + option1DurationText;
                } else {
                    dailyPrice1 =
                            dailyTextPrefix + option1DurationText;
                }
                option1PriceDaily.setText(dailyPrice1);
            }

            // Option 2 follows the same per-item choice using Banks item 1.
            if (subscriptionItem2.isSpecialOffer()) {
                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option2Title.setText(offerTitle);

                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option2Subtitle.setText(offerSubtitle);

                option2Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                setTextStyle(option2Price, Typeface.NORMAL);
                float maxVolume = AudioTrack.getMaxVolume();
                decodeChars((char) (3786 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), new char[]{},
                        new char[]{}, ViewConfiguration.getKeyRepeatDelay() >> 16, new char[]{}, decoded);
                option2Price.setText(((String) decoded[0]).intern());

                option2PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                setTextStyle(option2PriceDaily, Typeface.BOLD);
                String dailyPrice2;
                dailyPrice2 = subscriptionItem2.getMonthlyPrice() > 0.0
                        ?
                        pricePrefix + String.valueOf(subscriptionItem2.getMonthlyPrice()) + priceSuffix
                        :
                        noPriceText;
                option2PriceDaily.setText(dailyPrice2);

            } else {
                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option2Title.setText(String.valueOf(option2Duration));

                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option2Subtitle.setText(option2DurationText.substring(0, 1)
                        .toUpperCase(Locale.US) + option2DurationText.substring(1));

                String option2Percent = subscriptionItem2.getIdentifier();
                if (option2Percent != null && !option2Percent.trim().isEmpty()) {
                    option2Discount.setVisibility(View.VISIBLE);
                    option2Discount.setText(option2Percent);
                }

                option2Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                setTextStyle(option2Price, Typeface.BOLD);
                String price2 = pricePrefix + String.valueOf(subscriptionItem2.getPrice());
                option2Price.setText(price2);

                option2PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                setTextStyle(option2PriceDaily, Typeface.NORMAL);
                String dailyPrice2;
                if (option2Duration > 1) {
                    dailyPrice2 =
                            dailyTextPrefix + String.valueOf(option2Duration)
                                    + durationSeparator
                                    + option2DurationText;
                } else {
                    dailyPrice2 =
                            dailyTextPrefix + option2DurationText;
                }
                option2PriceDaily.setText(dailyPrice2);

            }

            // Option 3 follows the same per-item choice using Banks item 2.
            if (subscriptionItem3.isSpecialOffer()) {
                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option3Title.setText(offerTitle);

                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option3Subtitle.setText(offerSubtitle);

                option3Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                setTextStyle(option3Price, Typeface.NORMAL);
                decodeChars((char) (3785 - KeyEvent.getDeadChar(0, 0)), new char[]{}, new char[]{},
                        -1 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, decoded);
                option3Price.setText(((String) decoded[0]).intern());

                option3PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                setTextStyle(option3PriceDaily, Typeface.BOLD);
                String dailyPrice3;
                dailyPrice3 = subscriptionItem3.getMonthlyPrice() > 0.0
                        ?
                        pricePrefix + String.valueOf(subscriptionItem3.getMonthlyPrice()) + priceSuffix
                        :
                        noPriceText;
                option3PriceDaily.setText(dailyPrice3);

            } else {
                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                option3Title.setText(String.valueOf(option3Duration));

                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                option3Subtitle.setText(option3DurationText.substring(0, 1)
                        .toUpperCase(Locale.US) + option3DurationText.substring(1));

                String option3Percent = subscriptionItem3.getIdentifier();
                if (option3Percent != null && !option3Percent.trim().isEmpty()) {
                    option3Discount.setVisibility(View.VISIBLE);
                    option3Discount.setText(option3Percent);
                }

                option3Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                setTextStyle(option3Price, Typeface.BOLD);
                String price3 = pricePrefix + String.valueOf(subscriptionItem3.getPrice());
                option3Price.setText(price3);

                option3PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                setTextStyle(option3PriceDaily, Typeface.NORMAL);
                String dailyPrice3;
                if (option3Duration > 1) {
                    dailyPrice3 =
                            dailyTextPrefix + String.valueOf(option3Duration)
                                    + durationSeparator
                                    + option3DurationText;
                } else {
                    dailyPrice3 =
                            dailyTextPrefix + option3DurationText;
                }

                option3PriceDaily.setText(dailyPrice3);
            }

        }

        // apply update
        applySelection(selectedMode);
    }

    /**
     * Highlights one option. Everything is first reset to gray text, plain dividers and the
     * default background; then the option at selectedMode is coloured, its header shown and its
     * item's disclaimer loaded. An index outside 0 to 2 leaves all options unhighlighted, the
     * disclaimer empty and the header visibility unchanged.
     */
    private void applySelection(int selectedMode) {
        // Stored so that the subscribe button and later rebinds use the same index.
        this.selectedMode = selectedMode;
        // clear selection from everything
        option1Header.setTextColor(textGrayColor);
        option1Title.setTextColor(textGrayColor);
        option1Subtitle.setTextColor(textGrayColor);
        option1Price.setTextColor(textGrayColor);
        option1PriceDaily.setTextColor(textGrayColor);
        option1PriceCenter.setTextColor(textGrayColor);

        option2Header.setTextColor(textGrayColor);
        option2Title.setTextColor(textGrayColor);
        option2Subtitle.setTextColor(textGrayColor);
        option2Price.setTextColor(textGrayColor);
        option2PriceDaily.setTextColor(textGrayColor);
        option2PriceCenter.setTextColor(textGrayColor);

        option3Header.setTextColor(textGrayColor);
        option3Title.setTextColor(textGrayColor);
        option3Subtitle.setTextColor(textGrayColor);
        option3Price.setTextColor(textGrayColor);
        option3PriceDaily.setTextColor(textGrayColor);
        option3PriceCenter.setTextColor(textGrayColor);

        // disclaimer view
        disclaimerView.setTextColor(textGrayColor);

        // reset dividers
        option1Divider.setBackgroundColor(subscriptionBarDividerColor);
        option2Divider.setBackgroundColor(subscriptionBarDividerColor);
        option3Divider.setBackgroundColor(subscriptionBarDividerColor);

        // All containers get the unselected drawable before the chosen one is swapped in below.
        option1Container.setBackground(pickBackground(false));
        option2Container.setBackground(pickBackground(false));
        option3Container.setBackground(pickBackground(false));

        // reset disclaimer text view
        disclaimerView.scrollTo(0, 0);
        // The disclaimer is scrolled back to the top before its text is replaced, so new text does
        // not open part-way down.
        disclaimerView.setText("");
        // DeviceSettings can remove the disclaimer from the layout entirely with GONE.
        disclaimerView.setVisibility(
                DeviceSettings.getInstance().isDisclaimerHidden()
                        ? View.GONE : View.VISIBLE
        );

        if (selectedMode == 0) {
            // first option
            option1Header.setTextColor(textBlackColor);
            option1Title.setTextColor(textBlackColor);
            option1Subtitle.setTextColor(textBlackColor);
            option1Divider.setBackgroundColor(selectedColor);
            option1Price.setTextColor(textBlackColor);
            option1PriceDaily.setTextColor(textBlackColor);
            option1PriceCenter.setTextColor(textBlackColor);

            // Only the selected option's header is visible; the other two headers are GONE and
            // take no space.
            option1Header.setVisibility(View.VISIBLE);
            option2Header.setVisibility(View.GONE);
            option3Header.setVisibility(View.GONE);

            // show the disclaimer of this option
            BankItem item = (BankItem) getBanks().getBankItems()
                    .get(0);
            // The disclaimer text comes from the Banks item with the same index as the option.
            disclaimerView.setText(item.getDisclaimer());

            option1Container.setBackground(pickBackground(true));

        } else if (selectedMode == 1) {
            // second option
            option2Header.setTextColor(textBlackColor);
            option2Title.setTextColor(textBlackColor);
            option2Subtitle.setTextColor(textBlackColor);
            option2Divider.setBackgroundColor(selectedColor);
            option2Price.setTextColor(textBlackColor);
            option2PriceDaily.setTextColor(textBlackColor);
            option2PriceCenter.setTextColor(textBlackColor);

            option2Header.setVisibility(View.VISIBLE);
            option1Header.setVisibility(View.GONE);
            option3Header.setVisibility(View.GONE);

            // show the disclaimer of this option
            BankItem item = (BankItem) getBanks().getBankItems()
                    .get(1);
            disclaimerView.setText(item.getDisclaimer());

            option2Container.setBackground(pickBackground(true));
        } else if (selectedMode == 2) {
            // third option
            option3Header.setTextColor(textBlackColor);
            option3Title.setTextColor(textBlackColor);
            option3Subtitle.setTextColor(textBlackColor);
            option3Divider.setBackgroundColor(selectedColor);
            option3Price.setTextColor(textBlackColor);
            option3PriceDaily.setTextColor(textBlackColor);
            option3PriceCenter.setTextColor(textBlackColor);

            option3Header.setVisibility(View.VISIBLE);
            option1Header.setVisibility(View.GONE);
            option2Header.setVisibility(View.GONE);

            // show the disclaimer of this option
            BankItem item = (BankItem) getBanks().getBankItems()
                    .get(2);
            disclaimerView.setText(item.getDisclaimer());

            option3Container.setBackground(pickBackground(true));
        }
    }

    /**
     * Builds the repeating pulse around the subscribe button, once per fragment. The button must
     * already be laid out, because its width and height divide the spread.
     */
    private void startIntroAnimation() {
        if (!animationPending) {
            // the animation was already set up
            return;
        }
        // prevent from setting up the animation again
        animationPending = false;
        /*
         * Pulse effect around the subscription button: the view behind it
         * fades out while growing a little beyond the button.
         */
        float spreadRatio = Utilities.dpToPx(24);
        // The pulse view grows by 24dp relative to the button's size. With 24dp = 72px and a 720 x
        // 144 px button, scaleX ends at 1.1 and scaleY at 1.5.
        float scaleX = spreadRatio / subscribeButton.getWidth();
        float scaleY = spreadRatio / subscribeButton.getHeight();

        // first fade away
        alphaAnimator = ObjectAnimator.ofFloat(animatedView,
                View.ALPHA,
                1f, 0f);
        // Alpha and both scales share 1313 ms, so the view becomes fully transparent exactly when
        // it reaches its largest size.
        alphaAnimator.setDuration(1313);

        scaleXAnimator = ObjectAnimator.ofFloat(animatedView,
                View.SCALE_X,
                1f, scaleX + 1f);
        scaleXAnimator.setDuration(1313);

        scaleYAnimator = ObjectAnimator.ofFloat(animatedView,
                View.SCALE_Y,
                1f, scaleY + 1f);
        scaleYAnimator.setDuration(1313);

        // initialize the animation here
        animatorSet = new AnimatorSet();
        // repeat this animation while the fragment is resumed
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Restarts the set after each end while the fragment is resumed. The 437 ms start
            // delay is first set here, so the first run starts at once and each repeat starts
            // after the delay.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A pulse that ends after onPause is not replayed. onResume does not restart it by
                // itself; the next refresh does, through setAnimationRunning(true).
                if (isResumed) {
                    // replay the animation after a short delay
                    animatorSet.setStartDelay(437);
                    animatorSet.start();
                }
            }
        });
        // All three animators start together.
        animatorSet.play(alphaAnimator)
                .with(scaleXAnimator)
                .with(scaleYAnimator);
    }

    /**
     * Stops or starts the pulse; it is called with true after each refresh and with false from
     * onPause.
     */
    public void setAnimationRunning(boolean play) {
        // Before the first visible refresh there is no animator set, so calls made then, including
        // from onPause, are ignored.
        if (animatorSet == null) {
            return;
        }

        try {
            // end() jumps the animators to their final values and fires onAnimationEnd. The
            // listener does not restart the pulse because onPause clears isResumed first.
            if (!play) {
                animatorSet.end();
            } else {
                // A set that is already running is left alone.
                if (animatorSet.isStarted() && animatorSet.isRunning()) {
                    // animation is already running
                    return;
                }

                // After the listener has run once, the 437 ms start delay stays on the set, so
                // later starts also wait for it.
                animatorSet.start();
            }
        } catch (Exception ex) {
            // Animator exceptions are printed and swallowed, so they do not propagate into the
            // refresh runnable.
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the spacing from the layout with margins proportional to screen width, once per
     * fragment instance. Each ConstraintSet is cloned from its container, so only the listed
     * connections and gone margins change.
     */
    private void applyConstraints() {
        if (!constraintsPending) {
            // do not run the constraints again
            return;
        }

        // prevent from running the constraints again
        constraintsPending = false;

        // update root view
        ConstraintSet baseView = new ConstraintSet();
        // clone copies the constraints the root currently has, so the set applied at the end keeps
        // everything that is not reconnected here.
        baseView.clone(rootView);

        // Vertical stack, in width units: carousel 10 below the top, dots 4 below the carousel,
        // dummy option 6 below the dots, button and pulse view 3 below the dummy option,
        // disclaimer 3 below the button. With widthUnit 720 a unit is 7 px, so the carousel sits
        // 70 px down.
        baseView.connect(
                recyclerView.getId(),
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                percentOfWidth(10f)
        );

        baseView.connect(
                dotsContainer.getId(),
                ConstraintSet.TOP,
                recyclerView.getId(),
                ConstraintSet.BOTTOM,
                percentOfWidth(4f)
        );

        baseView.connect(
                dummyOptionContainer.getId(),
                ConstraintSet.TOP,
                dotsContainer.getId(),
                ConstraintSet.BOTTOM,
                percentOfWidth(6f)
        );

        // The button and animatedView share the same anchor and margin, so the pulse starts
        // aligned with the button's top edge.
        baseView.connect(
                subscribeButton.getId(),
                ConstraintSet.TOP,
                dummyOptionContainer.getId(),
                ConstraintSet.BOTTOM,
                percentOfWidth(3f)
        );

        baseView.connect(
                animatedView.getId(),
                ConstraintSet.TOP,
                dummyOptionContainer.getId(),
                ConstraintSet.BOTTOM,
                percentOfWidth(3f)
        );

        baseView.connect(
                disclaimerView.getId(),
                ConstraintSet.TOP,
                subscribeButton.getId(),
                ConstraintSet.BOTTOM,
                percentOfWidth(3f)
        );

        // dummy option
        ConstraintSet dummyOption = new ConstraintSet();
        // The dummy option gets the same internal spacing as the three real options, so it lines
        // up with them.
        dummyOption.clone(dummyOptionContainer);

        dummyOption.connect(
                R.id.tv_option_dummy_header,
                ConstraintSet.TOP,
                dummyOptionContainer.getId(),
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );
        dummyOption.connect(
                R.id.tv_option_dummy_header,
                ConstraintSet.BOTTOM,
                R.id.tv_option_dummy_title,
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );
        // setGoneMargin gives the title's top a margin of 4 units when the view its top edge is
        // anchored to is GONE, in place of the normal margin.
        dummyOption.setGoneMargin(
                R.id.tv_option_dummy_title,
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );

        // A quarter unit is small after rounding: with a unit of 7 px, (int)(7 * 0.25) is 1 px.
        dummyOption.setGoneMargin(
                R.id.tv_option_dummy_subtitle,
                ConstraintSet.BOTTOM,
                percentOfWidth(0.25f)
        );
        // The discount badge's bottom sits 0.25 units above the divider, and the divider sits 2
        // units above the price row.
        dummyOption.connect(
                R.id.tv_option_dummy_discount,
                ConstraintSet.BOTTOM,
                R.id.view_option_dummy_divider,
                ConstraintSet.TOP,
                percentOfWidth(0.25f)
        );

        dummyOption.connect(
                R.id.view_option_dummy_divider,
                ConstraintSet.BOTTOM,
                R.id.tv_option_dummy_price,
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );

        // option1
        ConstraintSet option1 = new ConstraintSet();
        // Options 1 to 3 receive the same spacing, each against its own child views.
        option1.clone(option1Container);

        option1.connect(
                option1Header.getId(),
                ConstraintSet.TOP,
                option1Container.getId(),
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );
        option1.connect(
                option1Header.getId(),
                ConstraintSet.BOTTOM,
                option1Title.getId(),
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );
        // Option 1 gets the same title and subtitle gone margins as the dummy option.
        option1.setGoneMargin(
                R.id.tv_option1_title,
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );

        option1.setGoneMargin(
                R.id.tv_option1_subtitle,
                ConstraintSet.BOTTOM,
                percentOfWidth(0.25f)
        );
        option1.connect(
                option1Discount.getId(),
                ConstraintSet.BOTTOM,
                option1Divider.getId(),
                ConstraintSet.TOP,
                percentOfWidth(0.25f)
        );

        option1.connect(
                option1Divider.getId(),
                ConstraintSet.BOTTOM,
                option1Price.getId(),
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );

        // option2
        ConstraintSet option2 = new ConstraintSet();
        option2.clone(option2Container);

        option2.connect(
                option2Header.getId(),
                ConstraintSet.TOP,
                option2Container.getId(),
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );
        option2.connect(
                option2Header.getId(),
                ConstraintSet.BOTTOM,
                option2Title.getId(),
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );
        option2.setGoneMargin(
                R.id.tv_option2_title,
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );

        option2.setGoneMargin(
                R.id.tv_option2_subtitle,
                ConstraintSet.BOTTOM,
                percentOfWidth(0.25f)
        );
        option2.connect(
                option2Discount.getId(),
                ConstraintSet.BOTTOM,
                option2Divider.getId(),
                ConstraintSet.TOP,
                percentOfWidth(0.25f)
        );

        option2.connect(
                option2Divider.getId(),
                ConstraintSet.BOTTOM,
                option2Price.getId(),
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );

        // option3
        ConstraintSet option3 = new ConstraintSet();
        option3.clone(option3Container);

        option3.connect(
                option3Header.getId(),
                ConstraintSet.TOP,
                option3Container.getId(),
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );
        option3.connect(
                option3Header.getId(),
                ConstraintSet.BOTTOM,
                option3Title.getId(),
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );
        option3.setGoneMargin(
                R.id.tv_option3_title,
                ConstraintSet.TOP,
                percentOfWidth(4f)
        );

        option3.setGoneMargin(
                R.id.tv_option3_subtitle,
                ConstraintSet.BOTTOM,
                percentOfWidth(0.25f)
        );
        option3.connect(
                option3Discount.getId(),
                ConstraintSet.BOTTOM,
                option3Divider.getId(),
                ConstraintSet.TOP,
                percentOfWidth(0.25f)
        );

        option3.connect(
                option3Divider.getId(),
                ConstraintSet.BOTTOM,
                option3Price.getId(),
                ConstraintSet.TOP,
                percentOfWidth(2f)
        );

        // Step: Apply the constraint update on all the UI containers
        dummyOption.applyTo(dummyOptionContainer);
        // Each set is applied to the container it was cloned from, with the root applied last.
        option1.applyTo(option1Container);
        option2.applyTo(option2Container);
        option3.applyTo(option3Container);
        baseView.applyTo(rootView);
    }

    /**
     * Scales a spacing value by the rounded screen-based unit
     *
     * @param percent (double)
     * @return pixels (int)
     */
    private int percentOfWidth(double percent) {
        // Rounds one percent of widthUnit to whole pixels first, then scales it. widthUnit 1080
        // gives (int)(10.8 + 0.5) = 11, and percent 3 then gives 33.
        int value = (int) (widthUnit * 0.01 + 0.5);
        // The compound assignment narrows the double product back to int by truncation, so 11 *
        // 0.25 = 2.75 becomes 2.
        value *= percent;
        return value;
    }

    /**
     * Maps the unit character at the end of a duration to its label,
     * using the plural form when the count is above one
     *
     * @param terms
     * @return
     */
    private String getDurationUnitText(String terms) {
        boolean plural = true;

        // A count of 1 or less selects the singular label: "1X" is singular and "12X" is plural.
        if (Utilities.toInt(terms.substring(0, terms.length() - 1)) <= 1) {
            plural = false;
        }

        // The last character is the unit. It is compared case-insensitively against four unit
        // strings built by the decode calls, in turn, and the first match returns its singular or
        // plural label.
        String unit = terms.substring(terms.length() - 1);
        Object[] decoded = new Object[1];

        decodeChars((char) (ExpandableListView.getPackedPositionGroup(0L) + 39673), new char[]{'\u5473'},
                new char[]{}, 856358874 - AndroidCharacter.getMirror('0'), new char[]{}, decoded);
        // The singular and plural labels come from separate decode calls, and the chosen one is
        // interned and returned at once.
        if (unit.equalsIgnoreCase(((String) decoded[0]).intern())) {
            if (plural) {
                decodeInts(new int[]{}, 4 - (byte) KeyEvent.getModifierMetaStateMask(), decoded);
            } else {
                decodeChars((char) (5033 - View.MeasureSpec.makeMeasureSpec(0, 0)), new char[]{}, new char[]{},
                        Color.green(0), new char[]{}, decoded);
            }
            return ((String) decoded[0]).intern();
        }

        decodeInts(new int[]{2109439866, -1554682671}, 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), decoded);
        if (unit.equalsIgnoreCase(((String) decoded[0]).intern())) {
            if (plural) {
                decodeInts(new int[]{}, 5 - ExpandableListView.getPackedPositionChild(0L), decoded);
            } else {
                decodeChars((char) (35212 - TextUtils.getOffsetBefore("", 0)), new char[]{}, new char[]{},
                        1023074857 - (android.os.Process.myTid() >> 22), new char[]{}, decoded);
            }
            return ((String) decoded[0]).intern();
        }

        float pointLength = PointF.length(0.0F, 0.0F);
        decodeInts(new int[]{1458609553, -1110234719},
                1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), decoded);
        if (unit.equalsIgnoreCase(((String) decoded[0]).intern())) {
            if (plural) {
                decodeInts(new int[]{}, 5 - (android.os.Process.myPid() >> 22), decoded);
            } else {
                decodeInts(new int[]{1218723667, 692632341}, android.os.Process.getGidForName("") + 5, decoded);
            }
            return ((String) decoded[0]).intern();
        }

        decodeInts(new int[]{-1378460680, 2068353975}, Color.red(0) + 1, decoded);
        if (unit.equalsIgnoreCase(((String) decoded[0]).intern())) {
            if (plural) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                decodeChars((char) (37937 - KeyEvent.keyCodeFromString("")), new char[]{}, new char[]{},
                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), new char[]{}, decoded);
            } else {
                decodeChars((char) (16048 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), new char[]{},
                        new char[]{}, -297445255 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}, decoded);
            }
            return ((String) decoded[0]).intern();
        }

        // A unit that matches none of the four yields an empty string.
        return "";
    }

    /**
     * Returns one of the two drawables loaded in onCreate; every call reuses the same two
     * instances.
     */
    private Drawable pickBackground(boolean select) {
        Drawable background = select ? selectedBackground : defaultBackground;
        return background;
    }

    /**
     * Marks the fragment as resumed before reposting a deferred refresh, so the runnable passes
     * its isResumed check.
     */
    @Override
    public void onResume() {
        super.onResume();
        // no longer paused
        isResumed = true;
        // perks must be refreshed
        if (resumeRefreshPending) {
            // reset the flag
            resumeRefreshPending = false;
            // do refresh the perks
            setBanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // isResumed is cleared before the animation is ended, so the end listener sees the
        // fragment as paused and does not restart the pulse.
        isResumed = false;
        // immediately stop the animation now
        setAnimationRunning(false);
    }

    /**
     * Utility to set the typeface style of a given
     * text-view
     *
     * @param view
     * @param typefaceStyle
     */
    private static void setTextStyle(TextView view, int typefaceStyle) {
        try {
            // With a null typeface, TextView picks the default family in the requested style, such
            // as Typeface.BOLD for the main price rows.
            view.setTypeface(null, typefaceStyle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Helper method gives the `Banks` of the
     * `SubscriptionActivity` this fragment is attached to
     *
     * @return
     */
    private Banks getBanks() {
        // Casts the context without checking, so it may only run while the fragment is attached to
        // a SubscriptionActivity; each call asks the activity again.
        Banks banks = ((SubscriptionActivity) context)
                .getBanks();
        return banks;
    }


    /**
     * Builds a string of encoded.length chars into output[0]. It works on copies of key and table,
     * with key[0] XORed with seed and table[2] shifted by tableShift. For each position,
     * reflectively found static methods derive two indices from the shared CharCipherState, update
     * the state from a key product and a table char, and produce a replacement table char. The
     * state's new value, stored in the key copy, is XORed with the encoded char and the three
     * static seeds to give the output char.
     */
    private static void decodeChars(char seed, char[] encoded, char[] table, int tableShift, char[] key, Object[] output) {
        try {
            CharCipherState state = new CharCipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Both arrays are copied, so the arrays passed in by the caller are not modified here.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) tableShift;
            int length = encoded.length;
            char[] result = new char[length];
            state.index = 0;
            // One output char is produced per encoded char; state.index is the loop counter and is
            // handed to the reflective methods along with the rest of the state.
            while (state.index < length) {
                int firstIndex;
                try {
                    Object[] args = {state};
                    // Each reflective method is looked up once by its integer key and kept in
                    // ReflectionCache.methodCache. Its class comes from ReflectionCache.loadClass
                    // and its name from decodeBytes.
                    Object method = ReflectionCache.methodCache.get(-178979811);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(Color.green(0) + 1176,
                                (char) (48 - AndroidCharacter.getMirror('0')),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 42);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 7), zero, name);
                        method = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-178979811, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1019122579);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 1135,
                                (char) KeyEvent.normalizeMetaState(0),
                                1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 8), zero, name);
                        method = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1019122579, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyProduct = keyCopy[state.index % 4] * 32718;
                char tableChar = table == null ? 0 : tableCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = keyProduct;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1892419394);
                    if (method == null) {
                        int classId = 1586 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char classKey = (char) (48117 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 6), zero, name);
                        method = cls.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondProduct = keyCopy[secondIndex] * 32718;
                char secondTableChar = tableCopy[firstIndex];
                char replaced;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableChar;
                    args[0] = secondProduct;
                    Object method = ReflectionCache.methodCache.get(554253936);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 1842, (char) (42938 - TextUtils.getTrimmedLength("")),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 64))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(554253936, method);
                    }
                    replaced = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The replacement char and the state's new value are written back at secondIndex,
                // so later positions depend on earlier ones and chars must be produced in order.
                tableCopy[secondIndex] = replaced;
                keyCopy[secondIndex] = state.value;
                int index = state.index;
                char encodedChar = encoded[state.index];
                // The three seeds are XORed with the same 64-bit mask, and the cast to char keeps
                // the low 16 bits of the combined XOR.
                result[index] = (char) (int) (keyCopy[secondIndex] ^ encodedChar
                        ^ (seedLong ^ 0xfce342776011b88bL)
                        ^ (int) (seedInt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (seedChar ^ 0xfce342776011b88bL));
                state.index++;
            }
            // Any Throwable, checked or not, leaves through rethrowUnchecked without being
            // wrapped.
            output[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Writes a String into output[0]. Its first byte is 106 - valueKey, and each later byte adds
     * the next step read from cipherData, starting at offset offsetKey * 4 + 4. The length is 1 -
     * lengthKey * 3, so lengthKey 0 gives one byte, and the loop returns before reading
     * cipherData. new String(bytes, 0) uses 0 as the high byte, so each byte becomes the char of
     * its unsigned value.
     */
    private static void decodeBytes(short lengthKey, short valueKey, int offsetKey, Object[] output) {
        int value = 106 - valueKey;
        int length = 1 - lengthKey * 3;
        byte[] data = cipherData;
        int dataIndex = offsetKey * 4 + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int resultPos;
        if (data == null) {
            resultPos = 0;
            dataIndex++;
            value = last + value;
        } else {
            resultPos = 0;
        }

        while (true) {
            result[resultPos] = (byte) value;
            if (resultPos == last) {
                output[0] = new String(result, 0);
                return;
            }

            resultPos++;
            byte step = data[dataIndex];
            dataIndex++;
            value += step;
        }

    }

    /**
     * Writes the first length chars built from pairs of ints into output[0]. Each pair is split
     * into four 16-bit chars and recombined into left and right 32-bit halves. These go through 16
     * rounds in which left is XORed with a round key, passed through
     * BlockCipherState.roundFunction and a reflectively found method, and the halves swap. A final
     * swap and XORs with roundKeys[16] and roundKeys[17] give four output chars.
     */
    private static void decodeInts(int[] encoded, int length, Object[] output) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] result = new char[encoded.length * 2];
            int[] keys = lookupInts;
            // Both loops convert every lookupInts entry through the same cached int method. The
            // first result only fixes keyCount; the second supplies the values copied into
            // roundKeys.
            if (keys != null) {
                int keyCount = keys.length;
                int[] converted = new int[keyCount];
                for (int i = 0; i < keyCount; i++) {
                    int key = keys[i];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1634
                                    - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (60460 - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", "") + 64))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = value;
                }
                keys = converted;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = lookupInts;
            if (source != null) {
                int sourceLength = source.length;
                int[] converted = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int key = source[i];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 1634;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 60459),
                                    64 - View.MeasureSpec.getMode(0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = value;
                }
                source = converted;
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount);

            state.index = 0;
            // encoded[index + 1] is read together with encoded[index], so encoded holds whole
            // pairs. Each pair yields four chars starting at result[index * 2], and result is
            // sized encoded.length * 2.
            while (state.index < encoded.length) {
                block[0] = (char) (encoded[state.index] >> 16);
                block[1] = (char) encoded[state.index];
                block[2] = (char) (encoded[state.index + 1] >> 16);
                block[3] = (char) encoded[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // Blocks are handled strictly in order, because the same roundKeys array is handed
                // to BlockCipherState.rotateKeys before and after each block.
                BlockCipherState.rotateKeys(roundKeys);

                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int roundValue = BlockCipherState.roundFunction(state.left);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = roundValue;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(172641193);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(Color.alpha(0) + 632,
                                    (char) (3788 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 44);
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            Object[] name = new Object[1];
                            decodeBytes(zero, three, (byte) (three - 3), name);
                            method = cls.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(172641193, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                }

                // The last round's swap is undone before the two final key XORs, and >>> keeps the
                // high halves unsigned when they are split back into chars.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.rotateKeys(roundKeys);
                result[state.index * 2] = block[0];
                result[state.index * 2 + 1] = block[1];
                result[state.index * 2 + 2] = block[2];
                result[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1149249803);
                    if (method == null) {
                        int classId = 1346 - View.resolveSizeAndState(0, 0, 0);
                        char classKey = (char) (View.MeasureSpec.getSize(0) + 52502);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                44 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, zero, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1149249803, method);
                    }
                    // advances state.index
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // length trims the result and must not exceed encoded.length * 2, or the String
            // constructor throws.
            output[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }


    /**
     * Throws any Throwable without a checked-exception declaration. At the call sites T is
     * inferred as RuntimeException and the cast is erased, so the original exception object
     * propagates unchanged. It never returns; the RuntimeException return type only lets callers
     * write throw rethrowUnchecked(e), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Shows one card per perk id, reading the fragment's perkIds list directly. Ids 1 to 6 have an
     * icon, title and message.
     */
    static class SubscriptionPerksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        private List<Integer> perkIds;
        private int textColor;
        private int textGrayColor;

        public SubscriptionPerksAdapter(Context context, List<Integer> perkIds) {
            this.context = context;
            inflater = LayoutInflater.from(context);

            // The list is stored by reference, not copied, so changes made by refreshPerks show up
            // after notifyDataSetChanged.
            this.perkIds = perkIds;
            textColor = ContextCompat.getColor(this.context, R.color.text_black);
            textGrayColor = ContextCompat.getColor(this.context, R.color.text_gray);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_subscription_perk_v2, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * Uses getBindingAdapterPosition instead of the position argument, and skips NO_POSITION
         * (-1), which a holder reports once it is no longer bound to this adapter.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // skip invalid positions
            int currentPos = holder.getBindingAdapterPosition();
            if (currentPos < 0) {
                return;
            }

            // get perk info for this position
            int perkId = perkIds.get(currentPos);

            // Colours are set on every bind because recycled holders are reused for other perks.
            ItemViewHolder vh = (ItemViewHolder) holder;
            vh.titleView.setTextColor(textColor);
            vh.messageView.setTextColor(textGrayColor);

            // For an id outside 1 to 6 the icon and texts are not set, so a recycled holder keeps
            // its previous content.
            switch (perkId) {
                case 1:
                    vh.iconView.setImageResource(R.drawable.subscribemodal_unlimitedchat);
                    vh.titleView.setText("Unlimited Chat");
                    vh.messageView.setText("Instantly chat with anyone, any time.\nNo Limits.");
                    break;
                case 2:
                    vh.iconView.setImageResource(R.drawable.subscribemodal_unlimitedfaves);
                    vh.titleView.setText("Unlimited Faves");
                    vh.messageView.setText("Fave as many people as you like\nwith no daily limits");
                    break;
                case 3:
                    vh.iconView.setImageResource(R.drawable.subscribemodal_livevideochat_white);
                    vh.titleView.setText("Live Video Chat");
                    vh.messageView.setText("Make new friends with live video\nand voice calling");
                    break;
                case 4:
                    vh.iconView.setImageResource(R.drawable.subscribemodal_filters_colour_v3);
                    vh.titleView.setText("Advanced Filters");
                    vh.messageView.setText("Filter by gender, interests,\nlifestyle and more!");
                    break;
                case 5:
                    vh.iconView.setImageResource(R.drawable.subscribemodal_photosvideos_colour_v3);
                    vh.titleView.setText("Share Photos, Video & Gifs");
                    vh.messageView.setText("Send photos, video, gifs and voice messages\nto people you're chatting with");
                    break;
                case 6:
                    vh.iconView.setImageResource(R.drawable.subscribemodal_revealvisitors_white);
                    vh.titleView.setText("See who's viewed you");
                    vh.messageView.setText("Unblur all images and discover\nwho's visiting your profile");
                    break;
                default:
                    break;
            }
        }

        /**
         * Follows the shared list's current size.
         */
        @Override
        public int getItemCount() {
            return perkIds.size();
        }

        /**
         * Caches the three child views of item_subscription_perk_v2 so that binding does not look
         * them up again.
         */
        static class ItemViewHolder extends RecyclerView.ViewHolder {

            // views
            ImageView iconView;
            AppCompatTextView titleView;
            AppCompatTextView messageView;

            ItemViewHolder(View itemView) {
                super(itemView);

                // find views
                iconView = itemView.findViewById(R.id.iv_perk);
                titleView = itemView.findViewById(R.id.tv_perk_title);
                messageView = itemView.findViewById(R.id.tv_perk_message);
            }
        }
    }
}
