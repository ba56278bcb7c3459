/*
 * Shows a subscription screen with three plan options, whose texts, prices, discounts and
 * disclaimers come from the Banks object held by the hosting SubscriptionActivity. A blocker image
 * covers the content until at least 2700 ms have passed since onCreate. Then the blocker fades
 * out, the content fades in, and a pulse animation on the subscribe button repeats with the
 * fade-in for as long as the fragment stays resumed. Work that needs layout (binding, constraints,
 * the pulse set-up) runs from runnables posted to the scroll view. The resumed flag, set by
 * onResume and cleared by onPause, decides whether those runnables run now or wait for the next
 * resume. The selected option index (mode) drives highlighting and the disclaimer text, and it is
 * handed back to the activity when the subscribe button is clicked.
 */
package co.calvotro.clover.Purchase.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Purchase.Banks;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseNestedScrollView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.MethodCache;
import unnamed.ShiftCipherState;
import unnamed.XorCipherState;

/**
 * Holds one mode value that picks the highlighted option, plus a set of one-shot flags
 * (animationPending, dataReady, needsConstraints) that keep set-up work from being repeated when
 * the resume task runs more than once.
 */
public class SubscriptionOnBoardFragment extends BasicFragment {

    /////////////////////////////////////////////////////
    // SUBSCRIPTION TYPES
    /////////////////////////////////////////////////////

    private static final int MODE_PLAN1 = 0;

    /**
     * Equal to the initial value of mode, so the second option is the one highlighted on first
     * bind. Each MODE value is also used as an index into getBankItems() in applyMode, and is
     * passed as-is to onSelected.
     */
    private static final int MODE_PLAN2 = 1;

    /**
     * Highest valid mode. A mode outside 0..2 leaves every option unhighlighted and the disclaimer
     * empty, because applyMode matches none of its branches.
     */
    private static final int MODE_PLAN3 = 2;

    /////////////////////////////////////////////////////
    // FIELDS
    /////////////////////////////////////////////////////

    // Byte table used to build reflected method names
    public static final byte[] NAME_TABLE = {};

    // Cipher keys for the string decoders
    private static int shiftKey = 1932100676;
    /**
     * Used two ways by decodeXor: XORed with a fixed constant to seed XorCipherState.decode, and
     * passed unchanged as the third argument of the per-character reflected method.
     */
    private static long xorKey = -7239379076781727321L;

    // Timing
    private long openedAt;
    /**
     * The three pulse animators are created once by playIntroAnimation and run together inside
     * animatorSet.
     */
    private ObjectAnimator alphaAnimator;
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    /**
     * Stays null until playIntroAnimation runs. toggleEntranceAnimation returns early while it is
     * null, so onPause before the first bind is harmless.
     */
    private AnimatorSet animatorSet;
    /**
     * Rebuilt every time startEntranceAnimation runs. The listener on animatorSet starts fadeInSet
     * again, so the two sets form a repeating cycle while the fragment is resumed.
     */
    private List<Animator> fadeInAnimators;
    private AnimatorSet fadeInSet;

    // Is the button animation still to be built?
    private boolean animationPending = true;

    // Is the first bind still pending?
    private boolean dataReady = true;

    // Determines scale factor used for margins
    private double scale;

    // Resources
    private Drawable normalBackground;
    /**
     * The two background drawables are single instances, and backgroundFor hands the same object
     * to every layout that asks for it.
     */
    private Drawable selectedBackground;
    /**
     * The black and gray colors mark the selected option and the unselected options in applyMode.
     */
    private int textColorBlack;
    private int textColorGray;
    private int dividerColor;
    /**
     * Applied only to the divider of the selected option. Unselected dividers get dividerColor.
     */
    private int selectedColor;

    // The root nested scroll view
    private BaseNestedScrollView scrollView;
    /**
     * Built in onCreate. Posted when the fade-in starts, and again from onResume if it had to wait
     * for a resume.
     */
    private Runnable scrollToBottomTask;

    // The core layout
    private ConstraintLayout rootView;
    /**
     * A hidden template option that applyConstraints lays out. The subscribe button and its pulse
     * view are anchored below this layout, not below the real option layouts.
     */
    private ConstraintLayout dummyLayout;
    /**
     * Its visibility and clickability are set by setCloseButtonHidden. Its image is replaced on
     * every bind.
     */
    private ImageButton closeButton;

    // Top progress indicator
    private View progressView;
    /**
     * Covers the content during the intro. The fade-out in setBlockerVisible(false) ends with it
     * set to GONE.
     */
    private AppCompatImageView blockerImage;

    // Dialog text
    private AppCompatImageView matchImage;
    /**
     * Fades in with the content. The dummy layout is anchored below its bottom edge.
     */
    private AppCompatTextView titleView;

    // Option layouts
    private ConstraintLayout option1Layout;
    /**
     * Each option has the same set of views. The header is visible only on the selected option,
     * and the price, daily and center price views are shown or hidden by the layout branch chosen
     * in bindPrices.
     */
    private TextView option1Header;
    private TextView option1Title;
    private TextView option1Subtitle;
    /**
     * Every bind starts with this view INVISIBLE. It is shown only when the matching bank item has
     * a non-blank discount and the branch in use binds discounts.
     */
    private TextView option1Discount;
    private View option1Divider;
    private TextView option1Price;
    private TextView option1PriceDaily;
    /**
     * Visible only in the first layout branch of bindPrices. There it replaces the price and daily
     * price views.
     */
    private TextView option1PriceCenter;
    private ConstraintLayout option2Layout;
    private TextView option2Header;
    private TextView option2Title;
    private TextView option2Subtitle;
    private TextView option2Discount;
    private View option2Divider;
    private TextView option2Price;
    private TextView option2PriceDaily;
    private TextView option2PriceCenter;
    private ConstraintLayout option3Layout;
    private TextView option3Header;
    private TextView option3Title;
    private TextView option3Subtitle;
    private TextView option3Discount;
    private View option3Divider;
    private TextView option3Price;
    private TextView option3PriceDaily;
    private TextView option3PriceCenter;

    // Subscription
    private Button subscribeButton;
    /**
     * Overlay that grows and fades to give the pulse. It becomes VISIBLE when the fade-in
     * finishes, right before the pulse is started.
     */
    private View subscribeAnimView;
    /**
     * Gets a scrolling movement method and its own touch listener, so that it can scroll inside
     * the outer scroll view.
     */
    private AppCompatTextView disclaimerView;

    // State
    private int mode = 1;

    // View state
    private boolean resumed = false;
    /**
     * Set when resumeTask runs while the fragment is not resumed. onResume then posts the task
     * again.
     */
    private boolean resumePending = false;
    /**
     * Cleared by the first applyConstraints call, so later calls return at once. Margins are never
     * added twice.
     */
    private boolean needsConstraints = true;
    /**
     * Posted with a delay rather than run inline, so the intro lasts at least 2700 ms.
     */
    private Runnable finishTask;
    /**
     * Set when scrollToBottomTask runs while paused. onResume consumes it unless a pending resume
     * task is re-posted first.
     */
    private boolean scrollOnResume = false;
    /**
     * The central start-up step. The first run binds, lays out and schedules the intro. Every
     * later run only rebinds, restarts the pulse and scrolls.
     */
    private Runnable resumeTask;

    /////////////////////////////////////////////////////
    // LIFECYCLE
    /////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stores the creation time and loads the resources first, because the runnables built
        // below read them later on the UI thread.
        super.onCreate(savedInstanceState);

        // Track opened time
        openedAt = System.currentTimeMillis();

        // Determine scale
        scale = Utilities.getScreenScale(context) * 720.0;

        // Load resources
        normalBackground = ContextCompat.getDrawable(context, R.drawable.subscription_box_v3);
        // Loaded once here. applyMode swaps these drawables on the option layouts instead of
        // loading new ones.
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.subscription_box_selected_v3);
        textColorBlack = ContextCompat.getColor(context, R.color.text_black);
        textColorGray = ContextCompat.getColor(context, R.color.text_gray);
        dividerColor = ContextCompat.getColor(context, R.color.subscription_bar_divider);
        selectedColor = ContextCompat.getColor(context, R.color.subscription_selected_v3);

        // Tasks
        scrollToBottomTask = new Runnable() {
            // Crops the match image with a focus point at the horizontal centre and the bottom
            // edge, then scrolls to the bottom. The work waits for a resume so that it does not
            // run against a paused view.
            @Override
            public void run() {
                // Are we already resumed?
                if (!resumed) {
                    // The deferred scroll is run again from onResume.
                    scrollOnResume = true;
                    return;
                }

                // Adjust image for effect
                Utilities.applyFocusCropMatrix(0.5f, 1.0f, matchImage);

                // Scroll to the bottom of the view
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        };
        // Wraps finishLoading so that the delayed post below has a Runnable object. That object
        // can be cleared from the handler in onDestroy.
        finishTask = new Runnable() {
            @Override
            public void run() {
                // Starts the blocker fade-out. The entrance fade-in follows when that fade ends.
                finishLoading();
            }
        };
        // Every run starts by checking resumed, so binding and animation never start while the
        // fragment is paused.
        resumeTask = new Runnable() {
            @Override
            public void run() {
                // Are we already resumed?
                if (!resumed) {
                    // onResume sees this flag and posts the task again, without also running the
                    // deferred scroll.
                    resumePending = true;
                    return;
                }

                // Hides the activity-level progress indicator, because this fragment shows its own
                // blocker.
                if (context instanceof SubscriptionActivity) {
                    ((SubscriptionActivity) context).setProgressVisible(false);
                }

                // First run: bind, lay out and animate
                if (dataReady) {
                    // Cleared before any binding, so every later run takes the rebind branch even
                    // if something below throws.
                    dataReady = false;

                    // Apply modifications
                    bindPrices();

                    // Apply constraints
                    applyConstraints();

                    // Prepare the button animation
                    playIntroAnimation();

                    // Calculate how long we've been displayed
                    long duration = System.currentTimeMillis() - openedAt;

                    // Delay finishing if we've not hit our target minimum
                    if (duration >= 0 && duration < 2700) {
                        // Keeps the blocker up for at least 2700 ms in total. If 1000 ms have
                        // passed, finishTask runs after another 1700 ms. A negative duration, from
                        // a clock set back, skips the delay and finishes at once.
                        scrollView.postDelayed(finishTask, 2700 - duration);
                    }

                    // Finish the intro
                    else {
                        // Reached when the intro has already lasted 2700 ms or more, or when the
                        // measured duration is negative.
                        finishLoading();
                    }
                }

                // Rebind on later runs
                else {
                    // Later runs refresh the texts from the banks, restart the pulse if it is not
                    // running, and scroll to the bottom right away, without a blocker or fade-in.
                    bindPrices();
                    toggleEntranceAnimation(true);

                    // Scroll to the bottom of the view
                    scrollView.scrollTo(0, scrollView.getBottom());
                }
            }
        };
    }

    /**
     * Only inflates the layout and looks up the views. Binding waits for resumeTask, which runs
     * after a layout pass.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_subscription_onboard, container, false);

        // Locate nested scrollview
        scrollView = (BaseNestedScrollView) view.findViewById(R.id.nested_scroll_view);
        // Every view lookup assumes the layout holds that id. A missing id gives null here, and a
        // NullPointerException later when the field is used.
        rootView = (ConstraintLayout) view.findViewById(R.id.fragment_root_view);
        closeButton = (ImageButton) view.findViewById(R.id.ib_close);

        // Progress
        progressView = view.findViewById(R.id.view_onboard_progress);
        blockerImage = (AppCompatImageView) view.findViewById(R.id.iv_onboard_blocker);

        // Dialog text
        matchImage = (AppCompatImageView) view.findViewById(R.id.iv_onboard_match);
        titleView = (AppCompatTextView) view.findViewById(R.id.tv_onboard_title);

        // Dummy layout
        dummyLayout = (ConstraintLayout) view.findViewById(R.id.view_option_dummy);

        // Load option layouts
        option1Layout = (ConstraintLayout) view.findViewById(R.id.view_option1);
        option1Header = (TextView) view.findViewById(R.id.tv_option1_header);
        option1Title = (TextView) view.findViewById(R.id.tv_option1_title);
        option1Subtitle = (TextView) view.findViewById(R.id.tv_option1_subtitle);
        option1Discount = (TextView) view.findViewById(R.id.tv_option1_discount);
        option1Divider = view.findViewById(R.id.view_option1_divider);
        option1Price = (TextView) view.findViewById(R.id.tv_option1_price);
        option1PriceDaily = (TextView) view.findViewById(R.id.tv_option1_price_daily);
        option1PriceCenter = (TextView) view.findViewById(R.id.tv_option1_price_center);
        option2Layout = (ConstraintLayout) view.findViewById(R.id.view_option2);
        option2Header = (TextView) view.findViewById(R.id.tv_option2_header);
        option2Title = (TextView) view.findViewById(R.id.tv_option2_title);
        option2Subtitle = (TextView) view.findViewById(R.id.tv_option2_subtitle);
        option2Discount = (TextView) view.findViewById(R.id.tv_option2_discount);
        option2Divider = view.findViewById(R.id.view_option2_divider);
        option2Price = (TextView) view.findViewById(R.id.tv_option2_price);
        option2PriceDaily = (TextView) view.findViewById(R.id.tv_option2_price_daily);
        option2PriceCenter = (TextView) view.findViewById(R.id.tv_option2_price_center);
        option3Layout = (ConstraintLayout) view.findViewById(R.id.view_option3);
        option3Header = (TextView) view.findViewById(R.id.tv_option3_header);
        option3Title = (TextView) view.findViewById(R.id.tv_option3_title);
        option3Subtitle = (TextView) view.findViewById(R.id.tv_option3_subtitle);
        option3Discount = (TextView) view.findViewById(R.id.tv_option3_discount);
        option3Divider = view.findViewById(R.id.view_option3_divider);
        option3Price = (TextView) view.findViewById(R.id.tv_option3_price);
        option3PriceDaily = (TextView) view.findViewById(R.id.tv_option3_price_daily);
        option3PriceCenter = (TextView) view.findViewById(R.id.tv_option3_price_center);

        // Subscription
        subscribeButton = (Button) view.findViewById(R.id.btn_subscription);
        // The pulse overlay is looked up by its own id, so it can be animated apart from the
        // button that it sits beside.
        subscribeAnimView = view.findViewById(R.id.view_btn_subscription_anim);
        disclaimerView = (AppCompatTextView) view.findViewById(R.id.tv_disclaimer);

        // Enable scrolling for the disclaimer
        disclaimerView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Block touches until the intro is done
        scrollView.setShouldDisableTouch(true);

        // Setup listeners
        setupListeners();
        // By this point touches on the scroll view are disabled. They are enabled again only when
        // the fade-in set ends or is cancelled, or in its fallback path.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shows the blocker with its loading image before any content is bound, so the user never
        // sees unbound option views.
        super.onViewCreated(view, savedInstanceState);

        // Setup blocker
        PhotoManager.getInstance()
                .loadImage(context, blockerImage, R.drawable.cloverlogo_spinanimation_colour, null);

        // Display blocker
        setBlockerVisible(true);

        // After the activity progress is hidden and the close button is set from the banks, the
        // resume task is posted, and that starts the whole intro sequence.
        if (context instanceof SubscriptionActivity) {
            ((SubscriptionActivity) context).setProgressVisible(false);
        }

        // Hide the close button if the banks say so
        setCloseButtonHidden(getBanks().isCountSet());

        // Start timer
        postResumeTask();
    }

    /**
     * Post to the resume task
     */
    public void postResumeTask() {
        // Posting to the scroll view runs the task on a later pass of the UI message loop, usually
        // after layout. playIntroAnimation needs that, because it divides by the button's measured
        // width and height.
        scrollView.post(resumeTask);
    }

    /**
     * Hide or show the close button
     * @param hidden True to hide the button
     */
    public void setCloseButtonHidden(boolean hidden) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        // Turning off clickability stops an invisible button from receiving taps.
        closeButton.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        closeButton.setClickable(!hidden);
    }

    /**
     * Bind prices
     */
    private void bindPrices() {
        // Each display fragment below is built at call time by decodeShifted or decodeXor. The
        // arguments are computed from platform calls, and several are reduced to a signum (-1, 0
        // or 1), so the resulting texts cannot be read from this code. The method resets
        // visibilities, fills the three options in one of three layouts, and finally re-applies
        // the current mode so that the colors and the disclaimer match the new texts.
        long cpuTime = android.os.Process.getElapsedCpuTime();
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        String pricePrefix = decodeShifted(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1,
                new char[]{'\0'}, true, realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1,
                179 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        String dailyPrefix = decodeShifted(Color.green(0) + 4,
                new char[]{}, true, 1 - TextUtils.getOffsetBefore("", 0),
                AndroidCharacter.getMirror('0') + 185).intern();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        String featuredTitle = decodeShifted(6 - (byte) KeyEvent.getModifierMetaStateMask(),
                new char[]{}, true, 2 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                218 - (android.os.Process.myPid() >> 22)).intern();
        String featuredSubtitle = decodeShifted(4 - Gravity.getAbsoluteGravity(0, 0),
                new char[]{}, true, Color.argb(0, 0, 0, 0) + 3,
                216 - View.resolveSizeAndState(0, 0, 0)).intern();
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        String unitSuffix = decodeXor(new char[]{},
                groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1).intern();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String unitFallback = decodeShifted(8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                new char[]{}, false, 1 - (ViewConfiguration.getEdgeSlop() >> 16),
                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 205).intern();
        String countSeparator = decodeShifted(1 - (ViewConfiguration.getLongPressTimeout() >> 16),
                new char[]{'\0'}, false, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1,
                (byte) KeyEvent.getModifierMetaStateMask() + 177).intern();

        // Get banks
        Banks banks = getBanks();

        // Prepare close
        closeButton.setImageResource(R.drawable.subscribemodal_close_grey);

        // Prepare image
        matchImage.setImageResource(R.drawable.userimages_sw_friends);

        // Show all layouts
        option1Layout.setVisibility(View.VISIBLE);
        // Every bind starts from the same baseline. All option views are visible except the
        // discount views (INVISIBLE, which keeps their space) and the center price views (GONE).
        // Each layout branch below changes only what differs from this baseline.
        option1Title.setVisibility(View.VISIBLE);
        option1Subtitle.setVisibility(View.VISIBLE);
        option1Discount.setVisibility(View.INVISIBLE);
        option1Divider.setVisibility(View.VISIBLE);
        option1Price.setVisibility(View.VISIBLE);
        option1PriceDaily.setVisibility(View.VISIBLE);
        option1PriceCenter.setVisibility(View.GONE);
        option2Layout.setVisibility(View.VISIBLE);
        option2Title.setVisibility(View.VISIBLE);
        option2Subtitle.setVisibility(View.VISIBLE);
        option2Discount.setVisibility(View.INVISIBLE);
        option2Divider.setVisibility(View.VISIBLE);
        option2Price.setVisibility(View.VISIBLE);
        option2PriceDaily.setVisibility(View.VISIBLE);
        option2PriceCenter.setVisibility(View.GONE);
        option3Layout.setVisibility(View.VISIBLE);
        option3Title.setVisibility(View.VISIBLE);
        option3Subtitle.setVisibility(View.VISIBLE);
        option3Discount.setVisibility(View.INVISIBLE);
        option3Divider.setVisibility(View.VISIBLE);
        option3Price.setVisibility(View.VISIBLE);
        option3PriceDaily.setVisibility(View.VISIBLE);
        option3PriceCenter.setVisibility(View.GONE);

        // The list must hold at least three items. get(2) throws IndexOutOfBoundsException with
        // fewer, and items past index 2 are never shown.
        BankItem bankItem1 = (BankItem) banks.getBankItems().get(0);
        BankItem bankItem2 = (BankItem) banks.getBankItems().get(1);
        BankItem bankItem3 = (BankItem) banks.getBankItems().get(2);

        // Set headers
        String type1 = bankItem1.getIdentifier();
        // The header of each option shows the item identifier as it is. applyMode later shows only
        // the header of the selected option.
        option1Header.setText(type1);
        String type2 = bankItem2.getIdentifier();
        option2Header.setText(type2);
        String type3 = bankItem3.getIdentifier();
        option3Header.setText(type3);

        // Extract period count and label
        String info1 = bankItem1.getPeriod();
        // Expects a count followed by a one-letter unit. For "12" plus a unit letter, substring(0,
        // length - 1) gives "12". An empty period makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        int number1 = Utilities.toInt(info1.substring(0, info1.length() - 1));
        // Turns the unit letter into a word. The word is singular when the count is 1 or less and
        // plural when it is more than 1.
        String label1 = formatLabel(info1);
        String info2 = bankItem2.getPeriod();
        int number2 = Utilities.toInt(info2.substring(0, info2.length() - 1));
        String label2 = formatLabel(info2);
        String info3 = bankItem3.getPeriod();
        int number3 = Utilities.toInt(info3.substring(0, info3.length() - 1));
        String label3 = formatLabel(info3);
        // Three layouts are chosen in order. When matchesBankName is true, every option shows a
        // single centred unit price. Otherwise, when isBankNameMatch is true, every option shows
        // count, discount, price and daily text. In every other case the layout is decided option
        // by option from hasFixedLabel.
        if (banks.matchesBankName()) {
            // CENTER

            // Bind titles
            if (bankItem1.hasFixedLabel()) {
                // A fixed-label item swaps the emphasis: the featured title is small at 17sp and
                // the featured subtitle large at 24sp. Other items show the count large and the
                // unit word small.
                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option1Title.setText(featuredTitle);
                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option1Subtitle.setText(featuredSubtitle);
            }

            else {
                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                // The count is shown as an integer, so a value like "03" parsed by Utilities.toInt
                // is shown without its leading zero, assuming toInt parses it as a number.
                option1Title.setText(String.valueOf(number1));
                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                // Capitalises only the first letter, using Locale.US so the result does not depend
                // on the device locale. An empty label, which formatLabel returns for an unknown
                // unit, makes substring(0, 1) throw.
                option1Subtitle.setText(new StringBuilder()
                        .append(label1.substring(0, 1).toUpperCase(Locale.US))
                        .append(label1.substring(1))
                        .toString());
            }

            // Price
            option1Price.setVisibility(View.INVISIBLE);
            // In this layout the regular price and daily views keep their space (INVISIBLE) while
            // the center view shows the price, so the option box keeps its height.
            option1PriceDaily.setVisibility(View.INVISIBLE);
            option1PriceCenter.setVisibility(View.VISIBLE);
            // A positive unit price gives prefix + price + suffix. For example, 2.5 gives
            // pricePrefix, then "2.5", then unitSuffix. A price of zero or less shows the fixed
            // fallback text. String.valueOf on a double always gives at least one decimal, for
            // example "3.0".
            option1PriceCenter.setText(bankItem1.getUnitPrice() > 0d ? new StringBuilder(pricePrefix)
                    .append(String.valueOf(bankItem1.getUnitPrice()))
                    .append(unitSuffix)
                    .toString()
                    : unitFallback);

            // Bind titles
            if (!bankItem2.hasFixedLabel()) {
                // The test is written negated here and not for options 1 and 3, but every option
                // ends up the same way: the featured texts only when hasFixedLabel is true.
                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option2Title.setText(String.valueOf(number2));
                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option2Subtitle.setText(new StringBuilder()
                        .append(label2.substring(0, 1).toUpperCase(Locale.US))
                        .append(label2.substring(1))
                        .toString());
            }

            else {
                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option2Title.setText(featuredTitle);
                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option2Subtitle.setText(featuredSubtitle);
            }

            // Price
            option2Price.setVisibility(View.INVISIBLE);
            option2PriceDaily.setVisibility(View.INVISIBLE);
            option2PriceCenter.setVisibility(View.VISIBLE);
            // Same price rule as option 1: a unit price above zero is formatted, anything else
            // shows the fallback.
            option2PriceCenter.setText(bankItem2.getUnitPrice() > 0d ? new StringBuilder(pricePrefix)
                    .append(String.valueOf(bankItem2.getUnitPrice()))
                    .append(unitSuffix)
                    .toString()
                    : unitFallback);

            // Bind titles
            if (bankItem3.hasFixedLabel()) {
                // Option 3 follows the option 1 pattern, with the fixed-label case tested first.
                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option3Title.setText(featuredTitle);
                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option3Subtitle.setText(featuredSubtitle);
            }

            else {
                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option3Title.setText(String.valueOf(number3));
                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option3Subtitle.setText(new StringBuilder()
                        .append(label3.substring(0, 1).toUpperCase(Locale.US))
                        .append(label3.substring(1))
                        .toString());
            }

            // Price
            option3Price.setVisibility(View.INVISIBLE);
            // As with options 1 and 2, the center view takes over the price area in this layout.
            option3PriceDaily.setVisibility(View.INVISIBLE);
            option3PriceCenter.setVisibility(View.VISIBLE);
            // Uses the same pricePrefix, unitSuffix and unitFallback as the other options, so all
            // three show the same format.
            option3PriceCenter.setText(bankItem3.getUnitPrice() > 0d ? new StringBuilder(pricePrefix)
                    .append(String.valueOf(bankItem3.getUnitPrice()))
                    .append(unitSuffix)
                    .toString()
                    : unitFallback);
        }

        else if (banks.isBankNameMatch()) {
            // DISCOUNT

            // Bind titles
            option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            // The discount layout ignores hasFixedLabel. Each option always shows its count and
            // unit word.
            option1Title.setText(String.valueOf(number1));
            option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            option1Subtitle.setText(new StringBuilder()
                    .append(label1.substring(0, 1).toUpperCase(Locale.US))
                    .append(label1.substring(1))
                    .toString());

            // Discount
            String discount1 = bankItem1.getDiscount();
            // A discount made only of whitespace counts as empty. Only a non-blank discount is
            // shown, and its text is used without trimming.
            if (discount1 == null || discount1.trim().isEmpty()) {
                option1Discount.setVisibility(View.INVISIBLE);
            }

            else {
                option1Discount.setVisibility(View.VISIBLE);
                option1Discount.setText(discount1);
            }

            // Price
            option1Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            // applyTypeface passes a null family, so the default family is used with the given
            // style.
            applyTypeface(option1Price, Typeface.BOLD);
            // Uses getPrice, not getUnitPrice, and has no guard for zero or negative values,
            // unlike the unit price paths.
            option1Price.setText(new StringBuilder(pricePrefix)
                    .append(String.valueOf(bankItem1.getPrice()))
                    .toString());

            // Price daily
            option1PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            applyTypeface(option1PriceDaily, Typeface.NORMAL);
            // A count above 1 puts the number and a separator before the label. With number1 = 3
            // the text is dailyPrefix + "3" + countSeparator + label1. With number1 = 1 it is
            // dailyPrefix + label1.
            if (number1 > 1) {
                option1PriceDaily.setText(new StringBuilder(dailyPrefix)
                        .append(String.valueOf(number1))
                        .append(countSeparator)
                        .append(label1)
                        .toString());
            }

            else {
                option1PriceDaily.setText(new StringBuilder(dailyPrefix)
                        .append(label1)
                        .toString());
            }

            // Bind titles
            option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            // Option 2 in the discount layout matches option 1 step for step.
            option2Title.setText(String.valueOf(number2));
            option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            option2Subtitle.setText(new StringBuilder()
                    .append(label2.substring(0, 1).toUpperCase(Locale.US))
                    .append(label2.substring(1))
                    .toString());

            // Discount
            String discount2 = bankItem2.getDiscount();
            // Same non-blank test as option 1, written with the branches in the other order.
            if (discount2 != null && !discount2.trim().isEmpty()) {
                option2Discount.setVisibility(View.VISIBLE);
                option2Discount.setText(discount2);
            }

            else {
                option2Discount.setVisibility(View.INVISIBLE);
            }

            // Price
            option2Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            applyTypeface(option2Price, Typeface.BOLD);
            // Like option 1, the total price is shown in bold at 13sp.
            option2Price.setText(new StringBuilder(pricePrefix)
                    .append(String.valueOf(bankItem2.getPrice()))
                    .toString());

            // Price daily
            option2PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            applyTypeface(option2PriceDaily, Typeface.NORMAL);
            // The same singular and plural rule as option 1, applied to number2 and label2.
            if (number2 > 1) {
                option2PriceDaily.setText(new StringBuilder(dailyPrefix)
                        .append(String.valueOf(number2))
                        .append(countSeparator)
                        .append(label2)
                        .toString());
            }

            else {
                option2PriceDaily.setText(new StringBuilder(dailyPrefix)
                        .append(label2)
                        .toString());
            }

            // Bind titles
            option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            // Option 3 in the discount layout uses the same steps once more.
            option3Title.setText(String.valueOf(number3));
            option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            option3Subtitle.setText(new StringBuilder()
                    .append(label3.substring(0, 1).toUpperCase(Locale.US))
                    .append(label3.substring(1))
                    .toString());

            // Discount
            String discount3 = bankItem3.getDiscount();
            // A blank or null discount leaves the badge INVISIBLE, so the option box keeps the
            // same height.
            if (discount3 != null && !discount3.trim().isEmpty()) {
                option3Discount.setVisibility(View.VISIBLE);
                option3Discount.setText(discount3);
            }
            else {
                option3Discount.setVisibility(View.INVISIBLE);
            }

            // Price
            option3Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            applyTypeface(option3Price, Typeface.BOLD);
            option3Price.setText(new StringBuilder(pricePrefix)
                    .append(String.valueOf(bankItem3.getPrice()))
                    .toString());

            // Price daily
            option3PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            applyTypeface(option3PriceDaily, Typeface.NORMAL);
            if (number3 > 1) {
                option3PriceDaily.setText(new StringBuilder(dailyPrefix)
                        .append(String.valueOf(number3))
                        .append(countSeparator)
                        .append(label3)
                        .toString());
            }

            else {
                option3PriceDaily.setText(new StringBuilder(dailyPrefix)
                        .append(label3)
                        .toString());
            }
        }

        else {
            // The mixed layout decides each option on its own from hasFixedLabel. Fixed-label
            // options show the featured texts and unit price, the others show count, discount,
            // total price and daily text.
            if (bankItem1.hasFixedLabel()) {
                // Show title
                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option1Title.setText(featuredTitle);
                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option1Subtitle.setText(featuredSubtitle);
                option1Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                applyTypeface(option1Price, Typeface.NORMAL);
                // A fixed-label option flips the two price views. The price slot holds a decoded
                // label in 11sp normal, and the daily slot holds the unit price in 13sp bold.
                option1Price.setText(decodeXor(new char[]{}, ViewConfiguration.getTouchSlop() >> 8).intern());
                option1PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                applyTypeface(option1PriceDaily, Typeface.BOLD);
                option1PriceDaily.setText(bankItem1.getUnitPrice() > 0d ? new StringBuilder(pricePrefix)
                        .append(String.valueOf(bankItem1.getUnitPrice()))
                        .append(unitSuffix)
                        .toString()
                        : unitFallback);
            }

            else {
                // Bind titles
                option1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option1Title.setText(String.valueOf(number1));
                option1Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option1Subtitle.setText(new StringBuilder()
                        .append(label1.substring(0, 1).toUpperCase(Locale.US))
                        .append(label1.substring(1))
                        .toString());

                // Discount
                String discount1 = bankItem1.getDiscount();
                // There is no else branch here. A blank discount leaves the view INVISIBLE as the
                // baseline above set it.
                if (discount1 != null && !discount1.trim().isEmpty()) {
                    option1Discount.setVisibility(View.VISIBLE);
                    option1Discount.setText(discount1);
                }

                // Price
                option1Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                applyTypeface(option1Price, Typeface.BOLD);
                option1Price.setText(new StringBuilder(pricePrefix)
                        .append(String.valueOf(bankItem1.getPrice()))
                        .toString());

                // Price daily
                option1PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                applyTypeface(option1PriceDaily, Typeface.NORMAL);
                if (number1 > 1) {
                    option1PriceDaily.setText(new StringBuilder(dailyPrefix)
                            .append(String.valueOf(number1))
                            .append(countSeparator)
                            .append(label1)
                            .toString());
                }

                else {
                    option1PriceDaily.setText(new StringBuilder(dailyPrefix)
                            .append(label1)
                            .toString());
                }
            }

            // Option 2 is tested negated, so the regular count layout comes first, but the outcome
            // follows the same rule as options 1 and 3.
            if (!bankItem2.hasFixedLabel()) {
                // Bind titles
                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option2Title.setText(String.valueOf(number2));
                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option2Subtitle.setText(new StringBuilder()
                        .append(label2.substring(0, 1).toUpperCase(Locale.US))
                        .append(label2.substring(1))
                        .toString());

                // Discount
                String discount2 = bankItem2.getDiscount();
                // As with option 1 in this layout, only a non-blank discount changes the baseline
                // visibility.
                if (discount2 != null && !discount2.trim().isEmpty()) {
                    option2Discount.setVisibility(View.VISIBLE);
                    option2Discount.setText(discount2);
                }

                // Price
                option2Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                applyTypeface(option2Price, Typeface.BOLD);
                option2Price.setText(new StringBuilder(pricePrefix)
                        .append(String.valueOf(bankItem2.getPrice()))
                        .toString());

                // Price daily
                option2PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                applyTypeface(option2PriceDaily, Typeface.NORMAL);
                if (number2 > 1) {
                    option2PriceDaily.setText(new StringBuilder(dailyPrefix)
                            .append(String.valueOf(number2))
                            .append(countSeparator)
                            .append(label2)
                            .toString());
                }

                else {
                    option2PriceDaily.setText(new StringBuilder(dailyPrefix)
                            .append(label2)
                            .toString());
                }
            }

            else {
                // Show title
                option2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                // Fixed-label option 2 gets the same featured texts and the same price-slot swap
                // as option 1.
                option2Title.setText(featuredTitle);
                option2Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option2Subtitle.setText(featuredSubtitle);
                option2Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                applyTypeface(option2Price, Typeface.NORMAL);
                option2Price.setText(decodeXor(new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8).intern());
                option2PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                applyTypeface(option2PriceDaily, Typeface.BOLD);
                option2PriceDaily.setText(bankItem2.getUnitPrice() > 0d ? new StringBuilder(pricePrefix)
                        .append(String.valueOf(bankItem2.getUnitPrice()))
                        .append(unitSuffix)
                        .toString()
                        : unitFallback);
            }

            // Option 3 repeats the option 1 pattern, with the fixed-label case first.
            if (bankItem3.hasFixedLabel()) {
                // Show title
                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option3Title.setText(featuredTitle);
                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option3Subtitle.setText(featuredSubtitle);
                option3Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                applyTypeface(option3Price, Typeface.NORMAL);
                // The thread time feeds only the seed argument of the next decodeXor call.
                long threadTime = SystemClock.currentThreadTimeMillis();
                option3Price.setText(decodeXor(new char[]{},
                        1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern());
                option3PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                applyTypeface(option3PriceDaily, Typeface.BOLD);
                option3PriceDaily.setText(bankItem3.getUnitPrice() > 0d ? new StringBuilder(pricePrefix)
                        .append(String.valueOf(bankItem3.getUnitPrice()))
                        .append(unitSuffix)
                        .toString()
                        : unitFallback);
            }

            else {
                // Bind titles
                option3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                option3Title.setText(String.valueOf(number3));
                option3Subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                option3Subtitle.setText(new StringBuilder()
                        .append(label3.substring(0, 1).toUpperCase(Locale.US))
                        .append(label3.substring(1))
                        .toString());

                // Discount
                String discount3 = bankItem3.getDiscount();
                if (discount3 != null && !discount3.trim().isEmpty()) {
                    option3Discount.setVisibility(View.VISIBLE);
                    option3Discount.setText(discount3);
                }

                // Price
                option3Price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                applyTypeface(option3Price, Typeface.BOLD);
                option3Price.setText(new StringBuilder(pricePrefix)
                        .append(String.valueOf(bankItem3.getPrice()))
                        .toString());

                // Price daily
                option3PriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                applyTypeface(option3PriceDaily, Typeface.NORMAL);
                if (number3 > 1) {
                    option3PriceDaily.setText(new StringBuilder(dailyPrefix)
                            .append(String.valueOf(number3))
                            .append(countSeparator)
                            .append(label3)
                            .toString());
                }

                else {
                    option3PriceDaily.setText(new StringBuilder(dailyPrefix)
                            .append(label3)
                            .toString());
                }
            }
        }

        // Apply mode
        applyMode(mode);
    }

    /**
     * Toggle subscription mode
     * @param newMode New mode
     */
    private void applyMode(int newMode) {
        // Set mode
        mode = newMode;

        // Apply defaults
        option1Header.setTextColor(textColorGray);
        // All option texts, dividers and backgrounds are first reset to their unselected look.
        // Only the chosen option is then recolored, so no earlier highlight survives a change of
        // mode.
        option1Title.setTextColor(textColorGray);
        option1Subtitle.setTextColor(textColorGray);
        option1Price.setTextColor(textColorGray);
        option1PriceDaily.setTextColor(textColorGray);
        option1PriceCenter.setTextColor(textColorGray);
        option2Header.setTextColor(textColorGray);
        option2Title.setTextColor(textColorGray);
        option2Subtitle.setTextColor(textColorGray);
        option2Price.setTextColor(textColorGray);
        option2PriceDaily.setTextColor(textColorGray);
        option2PriceCenter.setTextColor(textColorGray);
        option3Header.setTextColor(textColorGray);
        option3Title.setTextColor(textColorGray);
        option3Subtitle.setTextColor(textColorGray);
        option3Price.setTextColor(textColorGray);
        option3PriceDaily.setTextColor(textColorGray);
        option3PriceCenter.setTextColor(textColorGray);
        disclaimerView.setTextColor(textColorGray);
        option1Divider.setBackgroundColor(dividerColor);
        option2Divider.setBackgroundColor(dividerColor);
        option3Divider.setBackgroundColor(dividerColor);
        option1Layout.setBackground(backgroundFor(false));
        option2Layout.setBackground(backgroundFor(false));
        option3Layout.setBackground(backgroundFor(false));
        // Scrolls the disclaimer to its top before its text is replaced, so a long earlier
        // disclaimer does not leave the new one scrolled part way down.
        disclaimerView.scrollTo(0, 0);
        // The disclaimer is cleared first. If mode matches no plan, it stays empty.
        disclaimerView.setText("");
        disclaimerView.setVisibility(DeviceSettings.getInstance()
                .isDisclaimerHidden() ? View.GONE : View.VISIBLE);

        // React to mode
        if (mode == MODE_PLAN1) {
            // Plan 1 turns its texts black and its divider to the selected color, shows only its
            // own header, and takes the disclaimer from bank item 0.
            option1Header.setTextColor(textColorBlack);
            option1Title.setTextColor(textColorBlack);
            option1Subtitle.setTextColor(textColorBlack);
            option1Divider.setBackgroundColor(selectedColor);
            option1Price.setTextColor(textColorBlack);
            option1PriceDaily.setTextColor(textColorBlack);
            option1PriceCenter.setTextColor(textColorBlack);
            option1Header.setVisibility(View.VISIBLE);
            option2Header.setVisibility(View.GONE);
            option3Header.setVisibility(View.GONE);
            // The bank item index is the same as the mode value, which ties the MODE constants to
            // the list order.
            BankItem selected = (BankItem) getBanks().getBankItems().get(0);
            disclaimerView.setText(selected.getDisclaimer());
            option1Layout.setBackground(backgroundFor(true));
        }

        else if (mode == MODE_PLAN2) {
            // Plan 2 uses bank item 1 for its disclaimer and hides the other two headers.
            option2Header.setTextColor(textColorBlack);
            option2Title.setTextColor(textColorBlack);
            option2Subtitle.setTextColor(textColorBlack);
            option2Divider.setBackgroundColor(selectedColor);
            option2Price.setTextColor(textColorBlack);
            option2PriceDaily.setTextColor(textColorBlack);
            option2PriceCenter.setTextColor(textColorBlack);
            option2Header.setVisibility(View.VISIBLE);
            option1Header.setVisibility(View.GONE);
            option3Header.setVisibility(View.GONE);
            BankItem selected = (BankItem) getBanks().getBankItems().get(1);
            disclaimerView.setText(selected.getDisclaimer());
            option2Layout.setBackground(backgroundFor(true));
        }

        else if (mode == MODE_PLAN3) {
            // Plan 3 uses bank item 2 for its disclaimer and hides the other two headers.
            option3Header.setTextColor(textColorBlack);
            option3Title.setTextColor(textColorBlack);
            option3Subtitle.setTextColor(textColorBlack);
            option3Divider.setBackgroundColor(selectedColor);
            option3Price.setTextColor(textColorBlack);
            option3PriceDaily.setTextColor(textColorBlack);
            option3PriceCenter.setTextColor(textColorBlack);
            option3Header.setVisibility(View.VISIBLE);
            option1Header.setVisibility(View.GONE);
            option2Header.setVisibility(View.GONE);
            BankItem selected = (BankItem) getBanks().getBankItems().get(2);
            disclaimerView.setText(selected.getDisclaimer());
            option3Layout.setBackground(backgroundFor(true));
        }
    }

    /**
     * Build the subscribe button pulse animation (started later)
     */
    private void playIntroAnimation() {
        // Runs at most once. Later resumes reuse the same animators through
        // toggleEntranceAnimation.
        if (!animationPending) {
            return;
        }

        animationPending = false;
        // The overlay grows by pushAmount pixels in each direction. For example, with pushAmount
        // 72 and a button 360 px wide, scaleX is 0.2, so the overlay scales from 1.0 to 1.2, which
        // is 72 px wider. A width of zero makes this float division give Infinity, with no
        // exception.
        float pushAmount = Utilities.dpToPx(24);
        float scaleX = pushAmount / subscribeButton.getWidth();
        float scaleY = pushAmount / subscribeButton.getHeight();

        alphaAnimator = ObjectAnimator.ofFloat(subscribeAnimView, View.ALPHA, 1f, 0f);
        // Each pulse lasts 1313 ms, fading from opaque to transparent while growing.
        alphaAnimator.setDuration(500 + 813);
        scaleXAnimator = ObjectAnimator.ofFloat(subscribeAnimView, View.SCALE_X, 1f, 1f + scaleX)
                .setDuration(500 + 813);
        scaleYAnimator = ObjectAnimator.ofFloat(subscribeAnimView, View.SCALE_Y, 1f, 1f + scaleY)
                .setDuration(500 + 813);

        animatorSet = new AnimatorSet();
        // When a pulse ends and the fragment is still resumed, fadeInSet starts again after 437
        // ms. Its end listener then restarts the pulse, so the two repeat in turn.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Start secondary
                if (resumed) {
                    // fadeInSet is created in startEntranceAnimation. That always runs before the
                    // first pulse, because the pulse is first started from the fade-in's
                    // listeners.
                    fadeInSet.setStartDelay(700 - 263);
                    fadeInSet.start();
                }
            }
        });
        // The alpha and both scale animators play together as one pulse.
        animatorSet.play(alphaAnimator)
                .with(scaleXAnimator)
                .with(scaleYAnimator);
    }

    /**
     * Toggle animation
     * @param start True to start
     */
    public void toggleEntranceAnimation(boolean start) {
        // Does nothing until playIntroAnimation has built the set.
        if (animatorSet == null) {
            return;
        }

        try {
            if (start == true) {
                // start() is skipped only when the set is both started and running. In any other
                // state, including a set waiting out a start delay, it is started again.
                if (!animatorSet.isStarted() || !animatorSet.isRunning()) {
                    animatorSet.start();
                }
            }

            else {
                // end() jumps to the final values and calls the end listener. onPause clears
                // resumed before this call, so the listener does not start the fade-in again.
                animatorSet.end();
            }
        }

        catch (Exception e) {
            // Exceptions from starting or ending the set are printed and swallowed, so the
            // lifecycle callbacks that call this method keep going.
            e.printStackTrace();
        }
    }

    /**
     * Apply the compact constraints to the layouts
     */
    private void applyConstraints() {
        // Runs once per fragment instance, so the margins are not applied again on later resume
        // passes.
        if (!needsConstraints) {
            return;
        }

        needsConstraints = false;

        // Prepare constraint sets
        ConstraintSet rootSet = new ConstraintSet();
        ConstraintSet dummySet = new ConstraintSet();
        ConstraintSet option1Set = new ConstraintSet();
        ConstraintSet option2Set = new ConstraintSet();
        ConstraintSet option3Set = new ConstraintSet();
        // Cloning copies the current constraints of the root layout, so only the connections set
        // below change.
        rootSet.clone(rootView);

        // Layout section
        rootSet.connect(dummyLayout.getId(), ConstraintSet.TOP, titleView.getId(), ConstraintSet.BOTTOM, scaledPx(4.0));
        // The button and its pulse overlay share the same anchor and margin, so the overlay stays
        // lined up with the button.
        rootSet.connect(subscribeButton.getId(), ConstraintSet.TOP, R.id.view_option_dummy, ConstraintSet.BOTTOM, scaledPx(3));
        rootSet.connect(subscribeAnimView.getId(), ConstraintSet.TOP, R.id.view_option_dummy, ConstraintSet.BOTTOM, scaledPx(3));
        rootSet.connect(disclaimerView.getId(), ConstraintSet.TOP, subscribeButton.getId(), ConstraintSet.BOTTOM, scaledPx(3));

        // Dummy option
        dummySet.clone(dummyLayout);
        // The dummy option gets the same margins as the three real options, so it takes up the
        // same space as they do.
        dummySet.connect(R.id.tv_option_dummy_header, ConstraintSet.TOP, R.id.view_option_dummy, ConstraintSet.TOP, scaledPx(2.0));
        dummySet.connect(R.id.tv_option_dummy_header, ConstraintSet.BOTTOM, R.id.tv_option_dummy_title, ConstraintSet.TOP, scaledPx(4.0));
        // Gone margins apply only when the view they depend on is GONE. That keeps the spacing
        // when a header is hidden by applyMode.
        dummySet.setGoneMargin(R.id.tv_option_dummy_title, ConstraintSet.TOP, scaledPx(4));
        dummySet.setGoneMargin(R.id.tv_option_dummy_subtitle, ConstraintSet.BOTTOM, scaledPx(0.25));
        dummySet.connect(R.id.tv_option_dummy_discount, ConstraintSet.BOTTOM, R.id.view_option_dummy_divider, ConstraintSet.TOP, scaledPx(0.25));
        dummySet.connect(R.id.view_option_dummy_divider, ConstraintSet.BOTTOM, R.id.tv_option_dummy_price, ConstraintSet.TOP, scaledPx(2.0));

        // Option #1
        option1Set.clone(option1Layout);
        option1Set.connect(option1Header.getId(), ConstraintSet.TOP, option1Layout.getId(), ConstraintSet.TOP, scaledPx(2.0));
        option1Set.connect(option1Header.getId(), ConstraintSet.BOTTOM, option1Title.getId(), ConstraintSet.TOP, scaledPx(4.0));
        option1Set.setGoneMargin(R.id.tv_option1_title, ConstraintSet.TOP, scaledPx(4));
        option1Set.setGoneMargin(R.id.tv_option1_subtitle, ConstraintSet.BOTTOM, scaledPx(0.25));
        option1Set.connect(option1Discount.getId(), ConstraintSet.BOTTOM, option1Divider.getId(), ConstraintSet.TOP, scaledPx(0.25));
        option1Set.connect(option1Divider.getId(), ConstraintSet.BOTTOM, option1Price.getId(), ConstraintSet.TOP, scaledPx(2.0));

        // Option #2
        option2Set.clone(option2Layout);
        option2Set.connect(option2Header.getId(), ConstraintSet.TOP, option2Layout.getId(), ConstraintSet.TOP, scaledPx(2.0));
        option2Set.connect(option2Header.getId(), ConstraintSet.BOTTOM, option2Title.getId(), ConstraintSet.TOP, scaledPx(4.0));
        option2Set.setGoneMargin(R.id.tv_option2_title, ConstraintSet.TOP, scaledPx(4));
        option2Set.setGoneMargin(R.id.tv_option2_subtitle, ConstraintSet.BOTTOM, scaledPx(0.25));
        option2Set.connect(option2Discount.getId(), ConstraintSet.BOTTOM, option2Divider.getId(), ConstraintSet.TOP, scaledPx(0.25));
        option2Set.connect(option2Divider.getId(), ConstraintSet.BOTTOM, option2Price.getId(), ConstraintSet.TOP, scaledPx(2.0));

        // Option #3
        option3Set.clone(option3Layout);
        option3Set.connect(option3Header.getId(), ConstraintSet.TOP, option3Layout.getId(), ConstraintSet.TOP, scaledPx(2.0));
        option3Set.connect(option3Header.getId(), ConstraintSet.BOTTOM, option3Title.getId(), ConstraintSet.TOP, scaledPx(4.0));
        option3Set.setGoneMargin(R.id.tv_option3_title, ConstraintSet.TOP, scaledPx(4));
        option3Set.setGoneMargin(R.id.tv_option3_subtitle, ConstraintSet.BOTTOM, scaledPx(0.25));
        option3Set.connect(option3Discount.getId(), ConstraintSet.BOTTOM, option3Divider.getId(), ConstraintSet.TOP, scaledPx(0.25));
        option3Set.connect(option3Divider.getId(), ConstraintSet.BOTTOM, option3Price.getId(), ConstraintSet.TOP, scaledPx(2.0));

        // Apply
        dummySet.applyTo(dummyLayout);
        // Each child layout gets its own constraints before the root set is applied last, so the
        // root connects layouts that already have their final margins.
        option1Set.applyTo(option1Layout);
        option2Set.applyTo(option2Layout);
        option3Set.applyTo(option3Layout);
        rootSet.applyTo(rootView);
    }

    /////////////////////////////////////////////////////
    // HELPERS
    /////////////////////////////////////////////////////

    /**
     * Pick the background for an option
     * @param selected True if the background is that of a selected element
     */
    private Drawable backgroundFor(boolean selected) {
        // Hands out the same Drawable instance for every layout in the same state, instead of
        // making a new one.
        return selected ? selectedBackground : normalBackground;
    }

    /**
     * Set blocker layer visible
     * @param visible True to display, false to fade it out
     */
    private void setBlockerVisible(boolean visible) {
        // Fading out takes a 400 ms delay and a 700 ms fade. Showing is instant and also makes the
        // progress view visible.
        if (!visible) {
            final AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(blockerImage, View.ALPHA, 1f, 0f);
            animatorSet.setStartDelay(400);
            animatorSet.setDuration(663 + 37);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Does nothing beyond the default, so the blocker stays visible until the fade
                    // ends.
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    // Hides the blocker and starts the content fade-in on cancel as well as on
                    // end, so the screen never stays covered.
                    blockerImage.setVisibility(View.GONE);
                    startEntranceAnimation();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    blockerImage.setVisibility(View.GONE);
                    startEntranceAnimation();
                }
            });
            animatorSet.play(animator);
            animatorSet.start();
        }

        else {
            // The shown state has no animation. Both the progress view and the blocker become
            // visible at once.
            progressView.setVisibility(View.VISIBLE);
            blockerImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finish loading
     */
    private void finishLoading() {
        // The only way the blocker is dismissed. It is called directly or through finishTask from
        // resumeTask.
        setBlockerVisible(false);
    }

    /**
     * Start the entrance animation
     */
    private void startEntranceAnimation() {
        // Set progress visibility state
        progressView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        // Fade in the content
        fadeInAnimators = new ArrayList<>();
        // Each fade is given 200 ms, but fadeInSet.setDuration below sets every child to 800 ms,
        // so all seven views fade in over 800 ms together.
        fadeInAnimators.add(ObjectAnimator.ofFloat(matchImage, View.ALPHA, 0f, 1f)
                .setDuration(500 - 300));
        fadeInAnimators.add(ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f)
                .setDuration(500 - 300));
        fadeInAnimators.add(ObjectAnimator.ofFloat(option1Layout, View.ALPHA, 0f, 1f)
                .setDuration(500 - 300));
        fadeInAnimators.add(ObjectAnimator.ofFloat(option2Layout, View.ALPHA, 0f, 1f)
                .setDuration(500 - 300));
        fadeInAnimators.add(ObjectAnimator.ofFloat(option3Layout, View.ALPHA, 0f, 1f)
                .setDuration(500 - 300));
        fadeInAnimators.add(ObjectAnimator.ofFloat(subscribeButton, View.ALPHA, 0f, 1f)
                .setDuration(500 - 300));
        fadeInAnimators.add(ObjectAnimator.ofFloat(disclaimerView, View.ALPHA, 0f, 1f)
                .setDuration(500 - 300));

        // A new set is built on every call. The start listener reveals the image and title and
        // schedules the scroll. The end and cancel listeners re-enable touch, hide the progress
        // view and start the pulse.
        fadeInSet = new AnimatorSet();
        fadeInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The match image and the title may start hidden, so they are made visible when
                // the fade starts.
                matchImage.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                // Posted rather than run inline. If the fragment is paused, the task defers itself
                // until onResume.
                scrollView.post(scrollToBottomTask);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Touch was disabled in onCreateView. It is re-enabled here only after the content
                // has fully appeared.
                scrollView.setShouldDisableTouch(false);
                progressView.setVisibility(View.GONE);
                subscribeAnimView.setVisibility(View.VISIBLE);
                toggleEntranceAnimation(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scrollView.setShouldDisableTouch(false);
                progressView.setVisibility(View.GONE);
                subscribeAnimView.setVisibility(View.VISIBLE);
                toggleEntranceAnimation(true);
            }
        });
        // Overrides the per-animator durations that were set above.
        fadeInSet.setDuration(500 + 300);
        fadeInSet.playTogether(fadeInAnimators);

        // Start animation
        try {
            // If start throws, the catch block puts every view into its final state at once, with
            // the same side effects as the listeners, so the screen is still usable.
            fadeInSet.start();
        }
        catch (Exception e) {
            e.printStackTrace();
            // Sets the alpha directly to the animation's end value, for each view the set would
            // have faded in.
            matchImage.setAlpha(1f);
            titleView.setAlpha(1f);
            option1Layout.setAlpha(1f);
            option2Layout.setAlpha(1f);
            option3Layout.setAlpha(1f);
            subscribeButton.setAlpha(1f);
            disclaimerView.setAlpha(1f);
            matchImage.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            scrollView.post(scrollToBottomTask);
            scrollView.setShouldDisableTouch(false);
            progressView.setVisibility(View.GONE);
            subscribeAnimView.setVisibility(View.VISIBLE);
            toggleEntranceAnimation(true);
        }
    }

    /**
     * Format plan label
     * @param period The count followed by a one-letter unit
     * @return The unit label, singular or plural
     */
    private String formatLabel(String period) {
        // Parses the same count as bindPrices does. The final character is the unit, compared
        // without regard to case against four decoded unit letters.
        int number = Utilities.toInt(period.substring(0, period.length() - 1));
        String unit = period.substring(period.length() - 1);
        // A count of 1, 0 or a negative count is treated as singular. Only counts above 1 are
        // plural.
        boolean plural = number > 1;
        // Each decoded string is interned and compared with equalsIgnoreCase. The first unit that
        // matches picks the word returned.
        if (unit.equalsIgnoreCase(decodeShifted(1 - (ViewConfiguration.getPressedStateDuration() >> 16),
                new char[]{'\0'}, true, ExpandableListView.getPackedPositionType(0L) + 1,
                TextUtils.getCapsMode("", 0, 0) + 265).intern())) {
            return plural ? decodeXor(new char[]{}, ViewConfiguration.getTouchSlop() >> 8).intern()
                    : decodeXor(new char[]{}, Color.green(0)).intern();
        }

        else if (unit.equalsIgnoreCase(decodeShifted(Color.argb(0, 0, 0, 0) + 1,
                new char[]{'\0'}, false, Color.green(0) + 1,
                301 - AndroidCharacter.getMirror('0')).intern())) {
            if (plural) {
                return decodeXor(new char[]{}, ViewConfiguration.getKeyRepeatDelay() >> 16).intern();
            }
            // These platform values feed only the arguments of the decodeShifted call below.
            float maxVolume = AudioTrack.getMaxVolume();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float origin = PointF.length(0.0F, 0.0F);
            return decodeShifted(6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    new char[]{}, true, 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 254).intern();
        }

        else if (unit.equalsIgnoreCase(decodeShifted(1 - View.combineMeasuredStates(0, 0),
                new char[]{'\0'}, true, View.resolveSize(0, 0) + 1,
                263 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
            if (plural) {
                // The fraction value feeds only a signum inside the decodeShifted arguments.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                return decodeShifted((KeyEvent.getMaxKeyCode() >> 16) + 5, new char[]{}, true,
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4,
                        Gravity.getAbsoluteGravity(0, 0) + 252).intern();
            }
            return decodeShifted(TextUtils.indexOf("", '0', 0) + 5, new char[]{}, false,
                    4 - KeyEvent.normalizeMetaState(0), Color.green(0) + 251).intern();
        }

        else if (unit.equalsIgnoreCase(decodeXor(new char[]{},
                ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
            if (plural) {
                float maxVolume = AudioTrack.getMaxVolume();
                return decodeXor(new char[]{},
                        1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
            }
            return decodeShifted(3 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, false,
                    Gravity.getAbsoluteGravity(0, 0) + 3,
                    250 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        }

        // An unknown unit gives an empty label. Callers that capitalise it with substring(0, 1)
        // would then throw.
        return "";
    }

    @Override
    public void onResume() {
        // The resumed flag is what the posted tasks and the pulse end listener check, so it is set
        // straight after the super call.
        super.onResume();
        resumed = true;

        // Did we defer the resume task?
        if (resumePending) {
            // Posts the deferred task again and returns without running the deferred scroll. The
            // task's own path scrolls later, and scrollOnResume stays set until a later resume.
            resumePending = false;
            postResumeTask();
            return;
        }

        // Did we defer scroll on resume?
        if (scrollOnResume) {
            // Clears the flag before posting, so the scroll is replayed only once.
            scrollOnResume = false;
            scrollView.post(scrollToBottomTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the pulse is ended, so the end listener fired by end() does not restart
        // the fade-in.
        resumed = false;
        toggleEntranceAnimation(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every callback and message queued on the scroll view's handler, which includes
        // finishTask and resumeTask. getHandler is null once the view is detached, and then
        // nothing is removed.
        if (scrollView != null && scrollView.getHandler() != null) {
            scrollView.getHandler().removeCallbacksAndMessages(null);
        }
    }

    /**
     * Passing a null typeface keeps the default family and applies only the style. Any exception
     * is printed and the text keeps its previous typeface.
     */
    private static void applyTypeface(TextView textView, int style) {
        try {
            textView.setTypeface(null, style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts without an instanceof check, unlike the other uses of context. A host that is not a
     * SubscriptionActivity makes this throw ClassCastException.
     */
    public Banks getBanks() {
        return ((SubscriptionActivity) context).getBanks();
    }

    /**
     * Decode a string with the shift cipher, optionally rotating and reversing it
     */
    private static String decodeShifted(int length, char[] chars, boolean reverse, int shift, int offset) {
        // Builds length characters. Each one is offset plus the input character, then replaced by
        // a reflected static (int, int) method called with shiftKey. The loop never increments
        // state.index itself; it moves forward only through the second reflected call, which
        // receives the state object. Methods are looked up once and cached in MethodCache.methods
        // under fixed keys.
        ShiftCipherState state = new ShiftCipherState();
        char[] out = new char[length];
        state.index = 0;
        while (state.index < length) {
            state.current = chars[state.index];
            out[state.index] = (char) (offset + state.current);
            int position = state.index;
            try {
                // Looked up by a fixed key. On a miss, the class is loaded through MethodCache and
                // the method is stored, so the reflection cost is paid once per key.
                Object method = MethodCache.methods.get(1741952746);
                if (method == null) {
                    method = ((Class<?>) MethodCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 1739,
                            (char) (Color.blue(0) + 1012), 62 - ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("", int.class, int.class);
                    MethodCache.methods.put(1741952746, method);
                }
                // Reflection returns the char boxed as Character, which is unboxed into the output
                // array.
                out[position] = (Character) ((Method) method).invoke(null,
                        new Object[]{(int) out[position], shiftKey});
            } catch (Throwable e) {
                // Reflection wraps failures in InvocationTargetException. The cause is rethrown
                // when it exists, so callers see the original exception, unchecked.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            try {
                Object method = MethodCache.methods.get(1215437583);
                if (method == null) {
                    Class<?> clazz = (Class<?>) MethodCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 1540,
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30485),
                            1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    // The method name is built by decodeName from NAME_TABLE. The same key
                    // 1215437583 is reused by the reverse loop below.
                    byte first = (byte) (NAME_TABLE[2] - 1);
                    byte second = (byte) (first + 3);
                    method = clazz.getMethod(decodeName(first, second, (byte) (second - 3)),
                            Object.class, Object.class);
                    MethodCache.methods.put(1215437583, method);
                }
                ((Method) method).invoke(null, new Object[]{state, state});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }

        // Rotate
        if (shift > 0) {
            // Rotates the characters left by shift. With length 5, "ABCDE" and shift 2, copy[0..1]
            // "AB" goes to out[3..4] and copy[2..4] "CDE" goes to out[0..2], giving "CDEAB". A
            // shift larger than length would make arraycopy throw.
            state.shift = shift;
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            System.arraycopy(copy, 0, out, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, out, 0, length - state.shift);
        }

        // Reverse
        if (reverse) {
            // Writes the characters in reverse order, so "CDEAB" becomes "BAEDC". As in the first
            // loop, state.index is advanced only by the reflected call.
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = out[length - state.index - 1];
                try {
                    Object method = MethodCache.methods.get(1215437583);
                    if (method == null) {
                        Class<?> clazz = (Class<?>) MethodCache.loadClass(View.MeasureSpec.getMode(0) + 1540,
                                (char) (30485 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                View.resolveSizeAndState(0, 0, 0) + 1);
                        byte first = (byte) (NAME_TABLE[2] - 1);
                        byte second = (byte) (first + 3);
                        method = clazz.getMethod(decodeName(first, second, (byte) (second - 3)),
                                Object.class, Object.class);
                        MethodCache.methods.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            // The reversed copy replaces the output, so rotation is always applied before
            // reversal.
            out = reversed;
        }
        return new String(out);
    }

    /**
     * Decode a string with the xor cipher; the first four chars are the key
     */
    private static String decodeXor(char[] chars, int seed) {
        // XorCipherState.decode returns a buffer whose first four characters act as the key. Each
        // later character is XORed with the key character at index % 4, so index 6 uses buffer[2],
        // then sent with its offset (index - 4) and xorKey through a reflected (long, long, long)
        // method.
        XorCipherState state = new XorCipherState();
        char[] buffer = XorCipherState.decode(xorKey ^ 0x440c0a7f3e4f22c7L, chars, seed);
        state.index = 4;
        while (state.index < buffer.length) {
            state.offset = state.index - 4;
            int position = state.index;
            // Reads only buffer[0..3] for the key. The loop starts at 4, so those four characters
            // are never overwritten.
            long value = buffer[state.index] ^ buffer[state.index % 4];
            long offset = state.offset;
            long key = xorKey;
            char decoded;
            try {
                Object method = MethodCache.methods.get(-1889512434);
                if (method == null) {
                    Class<?> clazz = (Class<?>) MethodCache.loadClass(1260 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (KeyEvent.keyCodeFromString("") + 8618),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1);
                    byte first = (byte) (NAME_TABLE[2] - 1);
                    byte second = first;
                    method = clazz.getMethod(decodeName(first, second, second),
                            long.class, long.class, long.class);
                    MethodCache.methods.put(-1889512434, method);
                }
                // The reflected result is unboxed from Character and written back in place of the
                // encoded character.
                decoded = (Character) ((Method) method).invoke(null, new Object[]{value, offset, key});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            buffer[position] = decoded;
            try {
                // The second reflected call receives the state object, which this loop needs in
                // order to advance state.index.
                Object method = MethodCache.methods.get(2100891592);
                if (method == null) {
                    Class<?> clazz = (Class<?>) MethodCache.loadClass(802 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 40);
                    byte first = (byte) (NAME_TABLE[2] - 1);
                    byte second = NAME_TABLE[2];
                    method = clazz.getMethod(decodeName(first, second, (byte) (second - 1)),
                            Object.class, Object.class);
                    MethodCache.methods.put(2100891592, method);
                }
                ((Method) method).invoke(null, new Object[]{state, state});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        // Returns everything after the four key characters. A buffer shorter than four characters
        // makes this constructor throw.
        return new String(buffer, 4, buffer.length - 4);
    }

    /**
     * Build a reflected method name from the byte table
     */
    private static String decodeName(byte start, int base, byte size) {
        // Produces size * 4 + 1 characters. The first is 116 - base * 4, and each next one adds
        // the following table entry, read from position start * 3 + 4 onward. For example, size 2
        // gives 9 characters and reads 8 entries.
        int length = size * 4 + 1;
        int value = 116 - base * 4;
        int index = start * 3 + 4;
        byte[] table = NAME_TABLE;
        byte[] chars = new byte[length];
        int last = length - 1;
        int position = 0;
        // With a null table the first character also absorbs the start index, which is moved
        // forward by one.
        if (table == null) {
            value += index++;
        }
        while (true) {
            chars[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // This String(byte[], int) constructor uses 0 as the high byte of every character,
                // so each byte becomes one character from 0 to 255.
                return new String(chars, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    /**
     * Rethrow any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through without being
        // declared. The RuntimeException return type lets callers write throw sneakyThrow(...) as
        // a statement that ends the block.
        throw (T) thrown;
    }

    /**
     * Setup all listeners
     */
    private void setupListeners() {
        // Close
        closeButton.setOnClickListener(new ClickListener() {
            // ClickListener is the app's own interface. Its onClicked hands the close action to
            // the activity's completeFlow.
            @Override
            public void onClicked(View v) {
                if (context instanceof SubscriptionActivity) {
                    ((SubscriptionActivity) context).completeFlow();
                }
            }
        });

        // Option #1
        option1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply mode
                option1Layout.setPressed(false);
                // Clears the pressed state on all three layouts before changing mode, so no option
                // keeps a stale pressed look.
                option2Layout.setPressed(false);
                option3Layout.setPressed(false);
                // Changes only the highlight and disclaimer. The texts are not bound again.
                applyMode(MODE_PLAN1);
            }
        });

        // Option #2
        option2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply mode
                option1Layout.setPressed(false);
                option2Layout.setPressed(false);
                option3Layout.setPressed(false);
                // Selecting an option only changes the mode. Nothing is bought until the subscribe
                // button is pressed.
                applyMode(MODE_PLAN2);
            }
        });

        // Option #3
        option3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply mode
                option1Layout.setPressed(false);
                option2Layout.setPressed(false);
                option3Layout.setPressed(false);
                // Option 3 selects MODE_PLAN3 in the same way.
                applyMode(MODE_PLAN3);
            }
        });

        // Subscribe
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            // Sends the current mode, which is a bank item index, to the activity. Without a
            // SubscriptionActivity host, the click does nothing.
            @Override
            public void onClick(View v) {
                // Hand off to subscription process
                if (context instanceof SubscriptionActivity) {
                    ((SubscriptionActivity) context).onSelected(mode);
                }
            }
        });

        // Let the outer scroll view intercept again once it is touched
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the outer scroll view lets its parent intercept again, undoing the
                // request the disclaimer makes on ACTION_DOWN.
                if (disclaimerView != null && disclaimerView.getParent() != null) {
                    disclaimerView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returns false so the scroll view still handles the touch normally.
                return false;
            }
        });

        // Keep touches inside the scrolling disclaimer
        disclaimerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v != null && v.getParent() != null) {
                    // On ACTION_DOWN the disclaimer stops its parent from intercepting, so a drag
                    // inside it scrolls the disclaimer rather than the page. Returning false lets
                    // the movement method do the scrolling.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });
    }

    private int scaledPx(double value) {
        // Rounds one unit to whole pixels first, then multiplies it by value and truncates. With a
        // screen scale of 1.0, scale is 720 and px = (int)(7.2 + 0.5) = 7. Then scaledPx(4.0) = 28
        // and scaledPx(0.25) = (int)1.75 = 1.
        int px = (int) ((scale * 0.01) + 0.5);
        return (int) (value * px);
    }
}
