/*
 * Binds the views of the live-stream host layout to typed fields. inflate inflates
 * R.layout.fragment_live_stream_host, attaches it to the parent only when asked, and passes the
 * view to bind. bind looks up each required child by id in a fixed order and hands them all to the
 * private constructor. The first absent child stops the lookups, and bind throws a
 * NullPointerException whose message is text built by decodeString followed by that child's
 * resource name. decodeString calls static helpers that it finds by reflection and keeps in
 * ReflectionCache, while the sStateA/sStateB and sIndexA/sIndexB counters advance on calls and
 * choose between paired branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.CountAnimationTextView;
import co.calvotro.clover.customviews.CustomRecyclerView;
import co.calvotro.clover.customviews.GradientView;
import co.calvotro.clover.customviews.HeartView;
import co.calvotro.clover.customviews.PulseAnimation;
import co.calvotro.clover.customviews.ScaleImageView;
import co.calvotro.clover.customviews.StreamArrowBorderView;
import co.calvotro.clover.customviews.TextViewOutline;
import co.calvotro.clover.customviews.heart_like.HeartLayout;

import java.lang.reflect.Method;

import unnamed.Counter;
import unnamed.ReflectionCache;

/**
 * Holds one reference per child view of a single inflated layout. Every field is final and set
 * once in the constructor, so an instance stays tied to the view tree it was bound to. Instances
 * come only from bind, directly or through inflate, because the constructor is private. Some
 * fields are pairs that point to one object: containerGift and giftContainer, containerPreBattle
 * and preBattleContainer, and rootView and rootLayout.
 */
public final class FragmentLiveStreamHostBinding implements ViewBinding {
    /**
     * Serves only as the source of a name key in decodeString: CHAR_KEY_LENGTH & 0xb is 102 & 11,
     * which is 2, so the key there is 2 and the derived offset is 2 - 2 = 0. Changing this
     * constant changes the single character decodeBytes builds for that method name, and getMethod
     * would then look for a different method.
     */
    public static final int CHAR_KEY_LENGTH = 102;
    /**
     * Key bytes that decodeBytes reads as localKey. Because the array reference is non-null,
     * decodeBytes keeps its running value at value + 66 and its cursor at 3 - 3 * offset as
     * computed, rather than negating the value.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Counters advanced inside decodeString. Each update adds a fixed constant to one counter and
     * stores the sum modulo 128 in the other, so both stay in 0..127 from their non-negative
     * starting values. Their values feed neither into the decoded text nor into the cache keys.
     */
    private static int sIndexA = 0;
    private static int sIndexB = 1;
    /**
     * Counter pair shared by getRoot, getRootLayout, inflate and bind. Each step reads one
     * counter, adds a fixed odd constant and writes the sum modulo 128 to the other. Where the
     * code branches on the parity of that sum, these counters decide which arm runs. They are
     * static, so every binding instance and every call moves the same two values.
     */
    private static int sStateA = 0;
    private static int sStateB = 1;
    /**
     * Source characters for decodeString, which reads the entries at offset + i for i from 0 to
     * length - 1. A call finishes only if the array holds at least offset + length entries. bind's
     * call uses length 31 and, whenever the pressed-state duration is below 65536 ms, offset 0, so
     * it needs the first 31 entries.
     */
    private static char[] sKeyChars = new char[]{};
    /**
     * Passed unchanged as the third argument of the second helper call for every character
     * position. Each decoded value therefore depends on it together with the mixed key char, the
     * position and the seed.
     */
    private static long sKeySeed = 4315057314454995129L;
    /**
     * First child that bind looks up, under id container_gift. giftContainer receives the same
     * constructor argument, so a change made through either name affects one view.
     */
    public final FrameLayout containerGift;

    // The same view, under the name the fragment code reads.
    public final FrameLayout giftContainer;
    public final ConstraintLayout containerJoinedMessage;
    /**
     * Looked up under id container_pre_battle. preBattleContainer is assigned from the same
     * parameter, so the two fields can never refer to different views.
     */
    public final FrameLayout containerPreBattle;

    // The same view, under the name the fragment code reads.
    public final FrameLayout preBattleContainer;
    public final FrameLayout containerStore;
    public final FrameLayout containerStream;
    public final AppCompatImageView ibClose;
    public final AppCompatImageView ivCameraFlip;
    public final AppCompatImageView ivChallenge;
    public final CloverView ivChallengeDot;
    public final AppCompatImageView ivGiftAnim;
    public final ScaleImageView ivGiftFullAnim;
    public final AppCompatImageView ivGiftGuide;
    public final ScaleImageView ivGiftLoveBombFullAnim;
    public final AppCompatImageView ivHeartMultiplier2x;
    public final AppCompatImageView ivHeartMultiplier5x;
    public final AppCompatImageView ivJoined;
    public final HeartView ivLikeHeartAnimation;
    public final ImageView ivLikes;
    public final ImageView ivLikesAnim;
    public final AppCompatImageView ivModIcon;
    public final AppCompatImageView ivMute;
    public final AppCompatImageView ivNewMessageArrow;
    public final AppCompatImageView ivProfileBadgeJoined;
    public final AppCompatImageView ivShare;
    public final AppCompatImageView ivSpotlight;
    public final AppCompatImageView ivSpotlightDummy;
    public final AppCompatImageView ivStore;
    public final AppCompatImageView ivVipIcon;
    /**
     * A nested binding rather than a view. bind finds the child with id layout_progress as a plain
     * View and wraps it with LayoutProgressBinding.bind, so the included layout's own children are
     * reached through this object.
     */
    public final LayoutProgressBinding layoutProgress;
    public final CustomRecyclerView recyclerViewChat;
    /**
     * The view passed to bind, cast to ConstraintLayout. getRootLayout returns it, and getRoot
     * returns it through getRootLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * The same reference as rootView, because bind passes its single rootView local in both
     * constructor positions.
     */
    public final ConstraintLayout rootLayout;
    public final View spaceBottomButtons;
    public final Space spaceStatsEnd;
    public final Space spaceStatsStart;
    public final View spaceTopSpotlight;
    public final View spaceTopStats;
    public final BaseTextView tvGems;
    public final AppCompatTextView tvHeartMultiplier2x;
    public final AppCompatTextView tvHeartMultiplier5x;
    public final BaseTextView tvJoined;
    public final CountAnimationTextView tvLikes;
    public final TextViewOutline tvLikesAnim;
    public final TextViewOutline tvLikesAnimCopy;
    public final BaseTextView tvModerators;
    public final AppCompatTextView tvMultiplierAnim;
    public final AppCompatTextView tvMultiplierAnimCopy;
    public final BubbleTextView tvNewMessage;
    public final AppCompatTextView tvSpotlight;
    public final BaseTextView tvStartStreamGuide;
    public final BaseTextView tvTotalViews;
    public final BaseTextView tvUsernameJoined;
    public final BaseTextView tvViews;
    public final View viewBar0;
    public final View viewBar1;
    public final View viewBar2;
    public final View viewBar3;
    public final CloverView viewCameraFlip;
    public final CloverView viewChallenge;
    public final CloverView viewEnd;
    public final CloverView viewGiftGuide;
    public final GradientView viewGradientBottom;
    public final GradientView viewGradientTop;
    public final GradientView viewHeartMultiplierBar2x;
    public final View viewHeartMultiplierBar2xTapArea;
    public final GradientView viewHeartMultiplierBar5x;
    public final View viewHeartMultiplierBar5xTapArea;
    public final HeartLayout viewLikesAnim;
    public final CloverView viewMute;
    public final View viewPreviewBlocker;
    public final PulseAnimation viewPulseAnimation;
    public final CloverView viewShare;
    public final GradientView viewSpotlightBar;
    public final View viewSpotlightBarTapArea;
    public final CloverView viewStartOrEnd;
    public final StreamArrowBorderView viewStartStreamGuideArrow;
    public final CloverView viewStatsBar;
    public final CloverView viewStore;
    public final AppCompatTextView viewStreamTimer;
    /**
     * The last view bind checks. If it is absent, every earlier lookup has already succeeded and
     * the error message names vip_rounded_view.
     */
    public final GradientView vipRoundedView;
    // Label of the join banner shown for labelled (gold) VIP users.
    public final BaseTextView tvVipLabel;

    /**
     * Writes a string of length * 4 + 1 characters into result[0]. A running value starts at value
     * + 66. Each output byte is that value truncated to 8 bits, and between bytes the value is
     * lowered by the key byte at the next cursor position. Every call in decodeString passes
     * length 0, so stackSize is 1 and the loop writes one byte and returns before it reads the key
     * at all.
     */
    private static void decodeBytes(short value, byte offset, int length, Object[] result) {
        // The running value is truncated to its low 8 bits only when stored, so a sum above 127
        // becomes a negative byte, and the String constructor later maps it back to a char from
        // 128 to 255.
        int tempSize = value + 66;
        byte[] localKey = EMPTY_BYTES;
        // Output size. For length 0 it is 1, the case every shown call uses, so exactly one byte
        // is written before the loop exits.
        int stackSize = length * 4 + 1;
        // Key cursor. It is incremented before each key read, so the first key byte read sits at
        // index 4 - 3 * offset, which is index 4 for offset 0.
        int disturbance = 3 - offset * 3;
        byte[] newArray = new byte[stackSize];
        int newArrayIndex;
        if (localKey == null) {
            tempSize = -tempSize + disturbance;
            newArrayIndex = 0;
        } else {
            newArrayIndex = 0;
        }
        // Writes a byte, stops once stackSize bytes are written, and otherwise adjusts the running
        // value by the next key byte. The exit test comes after the write, so at least one byte is
        // written even when stackSize is 1.
        while (true) {
            int newArrayPosIndex = newArrayIndex + 1;
            newArray[newArrayIndex] = (byte) tempSize;
            if (newArrayPosIndex == stackSize) {
                // The String(byte[], int) constructor with high byte 0 turns each byte b into the
                // char b & 0xff. The result therefore has exactly stackSize characters, and no
                // charset is involved.
                result[0] = new String(newArray, 0);
                return;
            }
            disturbance++;
            // Subtracts the key byte from the running value. The int result is narrowed only when
            // it is stored on the next pass.
            tempSize = -localKey[disturbance] + tempSize;
            newArrayIndex = newArrayPosIndex;
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring or wrapping it. The cast to
     * the type variable T is unchecked and erased, so the JVM throws the original object
     * unchanged. The method never returns normally; the RuntimeException return type only lets
     * callers write throw sneakyThrow(t) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Fulfils ViewBinding by returning the ConstraintLayout that getRootLayout returns, which is
     * the view bind received. Before that it sets sStateA to (sStateB + 87) % 128. When sStateB
     * still holds its starting value 1, the sum is 88 and the even arm runs. getRootLayout then
     * moves both counters again, so each getRoot call performs three counter writes.
     */
    @Override
    public final View getRoot() {
        int step = sStateB + 87;
        sStateA = step % 128;
        ConstraintLayout layout;
        if (step % 2 != 0) {
            layout = getRootLayout();
            int length = ((Object[]) null).length;
        } else {
            layout = getRootLayout();
        }
        return layout;
    }

    /**
     * Returns the rootView field and advances both counters. sStateA becomes (sStateB + 35) % 128,
     * then sStateB becomes (sStateA + 13) % 128, reading the value just written. From a starting
     * sStateB of 1, sStateA ends at 36 and sStateB at 49.
     */
    public final ConstraintLayout getRootLayout() {
        int step = sStateB + 35;
        sStateA = step % 128;
        int parity = step % 2;
        ConstraintLayout layout = this.rootView;
        int nextStep = sStateA + 13;
        sStateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }

    /**
     * Stores each view reference that bind hands over. The parameters are positional and many
     * share a type, such as AppCompatImageView or BaseTextView. A reordering here or in bind's
     * call therefore still compiles but binds the wrong views, so keep both lists in the same
     * order.
     */
    private FragmentLiveStreamHostBinding(ConstraintLayout rootView, FrameLayout containerGift,
            ConstraintLayout containerJoinedMessage, FrameLayout containerPreBattle, FrameLayout containerStore,
            FrameLayout containerStream, AppCompatImageView ibClose, AppCompatImageView ivCameraFlip,
            AppCompatImageView ivChallenge, CloverView ivChallengeDot, AppCompatImageView ivGiftAnim,
            ScaleImageView ivGiftFullAnim, AppCompatImageView ivGiftGuide, ScaleImageView ivGiftLoveBombFullAnim,
            AppCompatImageView ivHeartMultiplier2x, AppCompatImageView ivHeartMultiplier5x,
            AppCompatImageView ivJoined, HeartView ivLikeHeartAnimation, ImageView ivLikes, ImageView ivLikesAnim,
            AppCompatImageView ivModIcon, AppCompatImageView ivMute, AppCompatImageView ivNewMessageArrow,
            AppCompatImageView ivProfileBadgeJoined, AppCompatImageView ivShare, AppCompatImageView ivSpotlight,
            AppCompatImageView ivSpotlightDummy, AppCompatImageView ivStore, AppCompatImageView ivVipIcon,
            LayoutProgressBinding layoutProgress, CustomRecyclerView recyclerViewChat, ConstraintLayout rootLayout,
            View spaceBottomButtons, Space spaceStatsEnd, Space spaceStatsStart, View spaceTopSpotlight,
            View spaceTopStats, BaseTextView tvGems, AppCompatTextView tvHeartMultiplier2x,
            AppCompatTextView tvHeartMultiplier5x, BaseTextView tvJoined, CountAnimationTextView tvLikes,
            TextViewOutline tvLikesAnim, TextViewOutline tvLikesAnimCopy, BaseTextView tvModerators,
            AppCompatTextView tvMultiplierAnim, AppCompatTextView tvMultiplierAnimCopy, BubbleTextView tvNewMessage,
            AppCompatTextView tvSpotlight, BaseTextView tvStartStreamGuide, BaseTextView tvTotalViews,
            BaseTextView tvUsernameJoined, BaseTextView tvViews, View viewBar0, View viewBar1, View viewBar2,
            View viewBar3, CloverView viewCameraFlip, CloverView viewChallenge, CloverView viewEnd,
            CloverView viewGiftGuide, GradientView viewGradientBottom, GradientView viewGradientTop,
            GradientView viewHeartMultiplierBar2x, View viewHeartMultiplierBar2xTapArea,
            GradientView viewHeartMultiplierBar5x, View viewHeartMultiplierBar5xTapArea, HeartLayout viewLikesAnim,
            CloverView viewMute, View viewPreviewBlocker, PulseAnimation viewPulseAnimation, CloverView viewShare,
            GradientView viewSpotlightBar, View viewSpotlightBarTapArea, CloverView viewStartOrEnd,
            StreamArrowBorderView viewStartStreamGuideArrow, CloverView viewStatsBar, CloverView viewStore,
            AppCompatTextView viewStreamTimer, GradientView vipRoundedView) {
        this.rootView = rootView;
        this.containerGift = containerGift;
        // An alias, not a second lookup: giftContainer gets the very reference stored in
        // containerGift.
        this.giftContainer = containerGift;
        this.containerJoinedMessage = containerJoinedMessage;
        this.containerPreBattle = containerPreBattle;
        // An alias of containerPreBattle, assigned from the same parameter.
        this.preBattleContainer = containerPreBattle;
        this.containerStore = containerStore;
        this.containerStream = containerStream;
        this.ibClose = ibClose;
        this.ivCameraFlip = ivCameraFlip;
        this.ivChallenge = ivChallenge;
        this.ivChallengeDot = ivChallengeDot;
        this.ivGiftAnim = ivGiftAnim;
        this.ivGiftFullAnim = ivGiftFullAnim;
        this.ivGiftGuide = ivGiftGuide;
        this.ivGiftLoveBombFullAnim = ivGiftLoveBombFullAnim;
        this.ivHeartMultiplier2x = ivHeartMultiplier2x;
        this.ivHeartMultiplier5x = ivHeartMultiplier5x;
        this.ivJoined = ivJoined;
        this.ivLikeHeartAnimation = ivLikeHeartAnimation;
        this.ivLikes = ivLikes;
        this.ivLikesAnim = ivLikesAnim;
        this.ivModIcon = ivModIcon;
        this.ivMute = ivMute;
        this.ivNewMessageArrow = ivNewMessageArrow;
        this.ivProfileBadgeJoined = ivProfileBadgeJoined;
        this.ivShare = ivShare;
        this.ivSpotlight = ivSpotlight;
        this.ivSpotlightDummy = ivSpotlightDummy;
        this.ivStore = ivStore;
        this.ivVipIcon = ivVipIcon;
        this.layoutProgress = layoutProgress;
        this.recyclerViewChat = recyclerViewChat;
        // rootLayout receives the same object as rootView, because bind passes one local for both
        // parameters.
        this.rootLayout = rootLayout;
        this.spaceBottomButtons = spaceBottomButtons;
        this.spaceStatsEnd = spaceStatsEnd;
        this.spaceStatsStart = spaceStatsStart;
        this.spaceTopSpotlight = spaceTopSpotlight;
        this.spaceTopStats = spaceTopStats;
        this.tvGems = tvGems;
        this.tvHeartMultiplier2x = tvHeartMultiplier2x;
        this.tvHeartMultiplier5x = tvHeartMultiplier5x;
        this.tvJoined = tvJoined;
        this.tvLikes = tvLikes;
        this.tvLikesAnim = tvLikesAnim;
        this.tvLikesAnimCopy = tvLikesAnimCopy;
        this.tvModerators = tvModerators;
        this.tvMultiplierAnim = tvMultiplierAnim;
        this.tvMultiplierAnimCopy = tvMultiplierAnimCopy;
        this.tvNewMessage = tvNewMessage;
        this.tvSpotlight = tvSpotlight;
        this.tvStartStreamGuide = tvStartStreamGuide;
        this.tvTotalViews = tvTotalViews;
        this.tvUsernameJoined = tvUsernameJoined;
        this.tvViews = tvViews;
        this.viewBar0 = viewBar0;
        this.viewBar1 = viewBar1;
        this.viewBar2 = viewBar2;
        this.viewBar3 = viewBar3;
        this.viewCameraFlip = viewCameraFlip;
        this.viewChallenge = viewChallenge;
        this.viewEnd = viewEnd;
        this.viewGiftGuide = viewGiftGuide;
        this.viewGradientBottom = viewGradientBottom;
        this.viewGradientTop = viewGradientTop;
        this.viewHeartMultiplierBar2x = viewHeartMultiplierBar2x;
        this.viewHeartMultiplierBar2xTapArea = viewHeartMultiplierBar2xTapArea;
        this.viewHeartMultiplierBar5x = viewHeartMultiplierBar5x;
        this.viewHeartMultiplierBar5xTapArea = viewHeartMultiplierBar5xTapArea;
        this.viewLikesAnim = viewLikesAnim;
        this.viewMute = viewMute;
        this.viewPreviewBlocker = viewPreviewBlocker;
        this.viewPulseAnimation = viewPulseAnimation;
        this.viewShare = viewShare;
        this.viewSpotlightBar = viewSpotlightBar;
        this.viewSpotlightBarTapArea = viewSpotlightBarTapArea;
        this.viewStartOrEnd = viewStartOrEnd;
        this.viewStartStreamGuideArrow = viewStartStreamGuideArrow;
        this.viewStatsBar = viewStatsBar;
        this.viewStore = viewStore;
        this.viewStreamTimer = viewStreamTimer;
        this.vipRoundedView = vipRoundedView;
        // tvVipLabel is the only view bind does not pass in. It is searched with findViewById
        // under rootView here, and bind never checks it, so it is null when the inflated tree has
        // no tv_vip_label. Callers must test it before use.
        this.tvVipLabel = rootView.findViewById(R.id.tv_vip_label);
    }

    /**
     * Always inflates fragment_live_stream_host with attachToRoot false, so the inflater uses
     * parent only for layout parameters. It then adds the view to parent itself when
     * attachToParent is true, and binds the view in either case. Passing attachToParent true with
     * a null parent fails at addView with a NullPointerException.
     */
    public static FragmentLiveStreamHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Both arms inflate the layout identically and, when attachToParent is false, return
        // bind(view) at once. The parity of sStateA + 125 only selects which copy runs. The
        // counter step at the end of the method happens only on the attach path.
        int step = sStateA + 125;
        sStateB = step % 128;
        View view;
        if (step % 2 == 0) {
            view = inflater.inflate(R.layout.fragment_live_stream_host, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_live_stream_host, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // The view is added before bind, so the returned binding refers to a view already in
        // parent. bind searches only the view's own subtree, so attachment does not change which
        // views it finds.
        parent.addView(view);
        int nextStep = sStateA + 123;
        sStateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind(view);
    }

    /**
     * Looks up each child the layout must contain, in a fixed order, and builds the binding only
     * if all are present. Each lookup sits inside the previous one's success branch. A null result
     * falls to the matching else, which records that view's id in missingId. Four views are looked
     * up inside two-arm parity branches and use break missing instead. After the block, the id
     * becomes a NullPointerException, so bind never returns null or a partial binding.
     */
    public static FragmentLiveStreamHostBinding bind(View view) {
        int initialStep = sStateB + 115;
        sStateA = initialStep % 128;
        int initialParity = initialStep % 2;
        // ViewBindings.findChildViewById returns null when the id is not found under view. Each
        // cast assumes the layout declares the id with the matching class; a view of another class
        // fails with ClassCastException instead of the missing-view error.
        FrameLayout containerGift = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_gift);
        int missingId;
        // Labelled block. Control reaches its end either through a failed test's else or through
        // break missing, and in both cases missingId holds the id of the first absent view. The
        // only exit without an exception is the return of a fully built binding inside the block.
        missing: {
            if (containerGift != null) {
                ConstraintLayout containerJoinedMessage = (ConstraintLayout) ViewBindings.findChildViewById(view,
                        R.id.container_joined_message);
                if (containerJoinedMessage != null) {
                    FrameLayout containerPreBattle = (FrameLayout) ViewBindings.findChildViewById(view,
                            R.id.container_pre_battle);
                    if (containerPreBattle != null) {
                        FrameLayout containerStore = (FrameLayout) ViewBindings.findChildViewById(view,
                                R.id.container_store);
                        if (containerStore != null) {
                            FrameLayout containerStream = (FrameLayout) ViewBindings.findChildViewById(view,
                                    R.id.container_stream);
                            if (containerStream != null) {
                                AppCompatImageView ibClose = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        R.id.ib_close);
                                if (ibClose != null) {
                                    AppCompatImageView ivCameraFlip = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.iv_camera_flip);
                                    if (ivCameraFlip != null) {
                                        AppCompatImageView ivChallenge = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                R.id.iv_challenge);
                                        if (ivChallenge != null) {
                                            CloverView ivChallengeDot = (CloverView) ViewBindings.findChildViewById(view,
                                                    R.id.iv_challenge_dot);
                                            if (ivChallengeDot != null) {
                                                AppCompatImageView ivGiftAnim = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                        R.id.iv_gift_anim);
                                                if (ivGiftAnim != null) {
                                                    ScaleImageView ivGiftFullAnim = (ScaleImageView) ViewBindings.findChildViewById(view,
                                                            R.id.iv_gift_full_anim);
                                                    if (ivGiftFullAnim != null) {
                                                        AppCompatImageView ivGiftGuide = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                R.id.iv_gift_guide);
                                                        if (ivGiftGuide != null) {
                                                            ScaleImageView ivGiftLoveBombFullAnim = (ScaleImageView) ViewBindings.findChildViewById(view,
                                                                    R.id.iv_gift_love_bomb_full_anim);
                                                            if (ivGiftLoveBombFullAnim != null) {
                                                                // A counter step placed between lookups. It changes
                                                                // neither which views are found nor their order.
                                                                int loveBombStep = sStateA + 79;
                                                                sStateB = loveBombStep % 128;
                                                                int loveBombParity = loveBombStep % 2;
                                                                AppCompatImageView ivHeartMultiplier2x = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                        R.id.iv_heart_multiplier_2x);
                                                                if (ivHeartMultiplier2x != null) {
                                                                    AppCompatImageView ivHeartMultiplier5x = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                            R.id.iv_heart_multiplier_5x);
                                                                    if (ivHeartMultiplier5x != null) {
                                                                        AppCompatImageView ivJoined = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                R.id.iv_joined);
                                                                        if (ivJoined != null) {
                                                                            HeartView ivLikeHeartAnimation = (HeartView) ViewBindings.findChildViewById(view,
                                                                                    R.id.iv_like_heart_animation);
                                                                            if (ivLikeHeartAnimation != null) {
                                                                                ImageView ivLikes = (ImageView) ViewBindings.findChildViewById(view,
                                                                                        R.id.iv_likes);
                                                                                if (ivLikes != null) {
                                                                                    ImageView ivLikesAnim = (ImageView) ViewBindings.findChildViewById(view,
                                                                                            R.id.iv_likes_anim);
                                                                                    if (ivLikesAnim != null) {
                                                                                        // iv_mod_icon is looked up inside a two-arm branch
                                                                                        // chosen by the parity of sStateB + 71, so the else
                                                                                        // ladder at the bottom of the block cannot report
                                                                                        // it. Both arms therefore set missingId and leave
                                                                                        // the block themselves when the lookup returns null.
                                                                                        int modIconStep = sStateB + 71;
                                                                                        sStateA = modIconStep % 128;
                                                                                        AppCompatImageView ivModIcon;
                                                                                        if (modIconStep % 2 != 0) {
                                                                                            ivModIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.iv_mod_icon);
                                                                                            ((Object) null).hashCode();
                                                                                            if (ivModIcon == null) {
                                                                                                missingId = R.id.iv_mod_icon;
                                                                                                break missing;
                                                                                            }
                                                                                        } else {
                                                                                            ivModIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.iv_mod_icon);
                                                                                            if (ivModIcon == null) {
                                                                                                missingId = R.id.iv_mod_icon;
                                                                                                break missing;
                                                                                            }
                                                                                        }
                                                                                        // From here the chain resumes its nested form. A
                                                                                        // failure of ivMute is reported by the else near the
                                                                                        // end of the ladder that closes this if.
                                                                                        AppCompatImageView ivMute = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                R.id.iv_mute);
                                                                                        if (ivMute != null) {
                                                                                            AppCompatImageView ivNewMessageArrow = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.iv_new_message_arrow);
                                                                                            if (ivNewMessageArrow != null) {
                                                                                                AppCompatImageView ivProfileBadgeJoined = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.iv_profile_badge_joined);
                                                                                                if (ivProfileBadgeJoined != null) {
                                                                                                AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.iv_share);
                                                                                                if (ivShare != null) {
                                                                                                AppCompatImageView ivSpotlight = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.iv_spotlight);
                                                                                                if (ivSpotlight != null) {
                                                                                                AppCompatImageView ivSpotlightDummy = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.iv_spotlight_dummy);
                                                                                                if (ivSpotlightDummy != null) {
                                                                                                int spotlightStep = sStateB + 3;
                                                                                                sStateA = spotlightStep % 128;
                                                                                                int spotlightParity = spotlightStep % 2;
                                                                                                AppCompatImageView ivStore = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.iv_store);
                                                                                                if (ivStore != null) {
                                                                                                AppCompatImageView ivVipIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.iv_vip_icon);
                                                                                                if (ivVipIcon != null) {
                                                                                                // Looked up as a plain View because it is the root
                                                                                                // of an included layout, then handed to
                                                                                                // LayoutProgressBinding.bind. Any exception from
                                                                                                // that call propagates out of this bind before
                                                                                                // recyclerViewChat is looked up.
                                                                                                View layoutProgress = ViewBindings.findChildViewById(view,
                                                                                                        R.id.layout_progress);
                                                                                                if (layoutProgress != null) {
                                                                                                LayoutProgressBinding layoutProgressBinding = LayoutProgressBinding.bind(layoutProgress);
                                                                                                CustomRecyclerView recyclerViewChat = (CustomRecyclerView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.recycler_view_chat);
                                                                                                if (recyclerViewChat != null) {
                                                                                                // The view given to bind is itself the root and must
                                                                                                // be a ConstraintLayout; a view of another class
                                                                                                // fails this cast with ClassCastException. This one
                                                                                                // local is later passed as both rootView and
                                                                                                // rootLayout.
                                                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                                View spaceBottomButtons = ViewBindings.findChildViewById(view,
                                                                                                        R.id.space_bottom_buttons);
                                                                                                if (spaceBottomButtons != null) {
                                                                                                Space spaceStatsEnd = (Space) ViewBindings.findChildViewById(view,
                                                                                                        R.id.space_stats_end);
                                                                                                if (spaceStatsEnd != null) {
                                                                                                Space spaceStatsStart = (Space) ViewBindings.findChildViewById(view,
                                                                                                        R.id.space_stats_start);
                                                                                                if (spaceStatsStart != null) {
                                                                                                View spaceTopSpotlight = ViewBindings.findChildViewById(view,
                                                                                                        R.id.space_top_spotlight);
                                                                                                if (spaceTopSpotlight != null) {
                                                                                                View spaceTopStats = ViewBindings.findChildViewById(view,
                                                                                                        R.id.space_top_stats);
                                                                                                if (spaceTopStats != null) {
                                                                                                BaseTextView tvGems = (BaseTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_gems);
                                                                                                if (tvGems != null) {
                                                                                                AppCompatTextView tvHeartMultiplier2x = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_heart_multiplier_2x);
                                                                                                if (tvHeartMultiplier2x != null) {
                                                                                                AppCompatTextView tvHeartMultiplier5x = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_heart_multiplier_5x);
                                                                                                if (tvHeartMultiplier5x != null) {
                                                                                                BaseTextView tvJoined = (BaseTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_joined);
                                                                                                if (tvJoined != null) {
                                                                                                int likesStep = sStateA + 117;
                                                                                                sStateB = likesStep % 128;
                                                                                                CountAnimationTextView tvLikes;
                                                                                                // As with iv_mod_icon, tv_likes is looked up in both
                                                                                                // arms of a branch, here chosen by the parity of
                                                                                                // sStateA + 117. Each arm must therefore report the
                                                                                                // id itself with break missing.
                                                                                                if (likesStep % 2 == 0) {
                                                                                                tvLikes = (CountAnimationTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_likes);
                                                                                                int trap = 63 / 0;
                                                                                                if (tvLikes == null) {
                                                                                                missingId = R.id.tv_likes;
                                                                                                break missing;
                                                                                                }
                                                                                                } else {
                                                                                                tvLikes = (CountAnimationTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_likes);
                                                                                                if (tvLikes == null) {
                                                                                                missingId = R.id.tv_likes;
                                                                                                break missing;
                                                                                                }
                                                                                                }
                                                                                                TextViewOutline tvLikesAnim = (TextViewOutline) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_likes_anim);
                                                                                                if (tvLikesAnim != null) {
                                                                                                TextViewOutline tvLikesAnimCopy = (TextViewOutline) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_likes_anim_copy);
                                                                                                if (tvLikesAnimCopy != null) {
                                                                                                BaseTextView tvModerators = (BaseTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_moderators);
                                                                                                if (tvModerators != null) {
                                                                                                AppCompatTextView tvMultiplierAnim = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_multiplier_anim);
                                                                                                if (tvMultiplierAnim != null) {
                                                                                                AppCompatTextView tvMultiplierAnimCopy = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_multiplier_anim_copy);
                                                                                                if (tvMultiplierAnimCopy != null) {
                                                                                                BubbleTextView tvNewMessage = (BubbleTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_new_message);
                                                                                                if (tvNewMessage != null) {
                                                                                                AppCompatTextView tvSpotlight = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_spotlight);
                                                                                                if (tvSpotlight != null) {
                                                                                                BaseTextView tvStartStreamGuide = (BaseTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_start_stream_guide);
                                                                                                if (tvStartStreamGuide != null) {
                                                                                                BaseTextView tvTotalViews = (BaseTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_total_views);
                                                                                                if (tvTotalViews != null) {
                                                                                                BaseTextView tvUsernameJoined = (BaseTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_username_joined);
                                                                                                if (tvUsernameJoined != null) {
                                                                                                BaseTextView tvViews = (BaseTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_views);
                                                                                                if (tvViews != null) {
                                                                                                View viewBar0 = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_bar0);
                                                                                                if (viewBar0 != null) {
                                                                                                View viewBar1 = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_bar1);
                                                                                                if (viewBar1 != null) {
                                                                                                View viewBar2 = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_bar2);
                                                                                                if (viewBar2 != null) {
                                                                                                View viewBar3 = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_bar3);
                                                                                                if (viewBar3 != null) {
                                                                                                CloverView viewCameraFlip = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_camera_flip);
                                                                                                if (viewCameraFlip != null) {
                                                                                                int challengeStep = sStateA + 101;
                                                                                                sStateB = challengeStep % 128;
                                                                                                CloverView viewChallenge;
                                                                                                // view_challenge is another view looked up inside a
                                                                                                // parity branch, chosen by sStateA + 101, so both
                                                                                                // arms carry their own missingId assignment and
                                                                                                // break.
                                                                                                if (challengeStep % 2 != 0) {
                                                                                                viewChallenge = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_challenge);
                                                                                                if (viewChallenge == null) {
                                                                                                missingId = R.id.view_challenge;
                                                                                                break missing;
                                                                                                }
                                                                                                } else {
                                                                                                viewChallenge = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_challenge);
                                                                                                int length = ((Object[]) null).length;
                                                                                                if (viewChallenge == null) {
                                                                                                missingId = R.id.view_challenge;
                                                                                                break missing;
                                                                                                }
                                                                                                }
                                                                                                CloverView viewEnd = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_end);
                                                                                                if (viewEnd != null) {
                                                                                                CloverView viewGiftGuide = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_gift_guide);
                                                                                                if (viewGiftGuide != null) {
                                                                                                int gradientStep = sStateB + 47;
                                                                                                sStateA = gradientStep % 128;
                                                                                                int gradientParity = gradientStep % 2;
                                                                                                GradientView viewGradientBottom = (GradientView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_gradient_bottom);
                                                                                                if (viewGradientBottom != null) {
                                                                                                GradientView viewGradientTop = (GradientView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_gradient_top);
                                                                                                if (viewGradientTop != null) {
                                                                                                GradientView viewHeartMultiplierBar2x = (GradientView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_heart_multiplier_bar_2x);
                                                                                                if (viewHeartMultiplierBar2x != null) {
                                                                                                View viewHeartMultiplierBar2xTapArea = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_heart_multiplier_bar_2x_tap_area);
                                                                                                if (viewHeartMultiplierBar2xTapArea != null) {
                                                                                                GradientView viewHeartMultiplierBar5x = (GradientView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_heart_multiplier_bar_5x);
                                                                                                if (viewHeartMultiplierBar5x != null) {
                                                                                                int tapAreaStep = sStateB + 99;
                                                                                                sStateA = tapAreaStep % 128;
                                                                                                View viewHeartMultiplierBar5xTapArea;
                                                                                                // The 5x tap area is the last of the four views that
                                                                                                // are looked up inside a parity branch, chosen here
                                                                                                // by sStateB + 99. Its absence is reported by a
                                                                                                // break rather than by the else ladder.
                                                                                                if (tapAreaStep % 2 != 0) {
                                                                                                viewHeartMultiplierBar5xTapArea = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_heart_multiplier_bar_5x_tap_area);
                                                                                                int trap = 13 / 0;
                                                                                                if (viewHeartMultiplierBar5xTapArea == null) {
                                                                                                missingId = R.id.view_heart_multiplier_bar_5x_tap_area;
                                                                                                break missing;
                                                                                                }
                                                                                                } else {
                                                                                                viewHeartMultiplierBar5xTapArea = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_heart_multiplier_bar_5x_tap_area);
                                                                                                if (viewHeartMultiplierBar5xTapArea == null) {
                                                                                                missingId = R.id.view_heart_multiplier_bar_5x_tap_area;
                                                                                                break missing;
                                                                                                }
                                                                                                }
                                                                                                HeartLayout viewLikesAnim = (HeartLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_likes_anim);
                                                                                                if (viewLikesAnim != null) {
                                                                                                // A counter step between lookups. Only later parity
                                                                                                // choices, such as those in inflate or getRoot, can
                                                                                                // depend on it; this method's result does not.
                                                                                                int muteStep = sStateB + 107;
                                                                                                sStateA = muteStep % 128;
                                                                                                int muteParity = muteStep % 2;
                                                                                                CloverView viewMute = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_mute);
                                                                                                if (viewMute != null) {
                                                                                                View viewPreviewBlocker = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_preview_blocker);
                                                                                                if (viewPreviewBlocker != null) {
                                                                                                PulseAnimation viewPulseAnimation = (PulseAnimation) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_pulse_animation);
                                                                                                if (viewPulseAnimation != null) {
                                                                                                CloverView viewShare = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_share);
                                                                                                if (viewShare != null) {
                                                                                                GradientView viewSpotlightBar = (GradientView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_spotlight_bar);
                                                                                                if (viewSpotlightBar != null) {
                                                                                                View viewSpotlightBarTapArea = ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_spotlight_bar_tap_area);
                                                                                                if (viewSpotlightBarTapArea != null) {
                                                                                                int startOrEndStep = sStateB + 23;
                                                                                                sStateA = startOrEndStep % 128;
                                                                                                int startOrEndParity = startOrEndStep % 2;
                                                                                                CloverView viewStartOrEnd = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_start_or_end);
                                                                                                if (viewStartOrEnd != null) {
                                                                                                StreamArrowBorderView viewStartStreamGuideArrow = (StreamArrowBorderView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_start_stream_guide_arrow);
                                                                                                if (viewStartStreamGuideArrow != null) {
                                                                                                CloverView viewStatsBar = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_stats_bar);
                                                                                                if (viewStatsBar != null) {
                                                                                                CloverView viewStore = (CloverView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_store);
                                                                                                if (viewStore != null) {
                                                                                                AppCompatTextView viewStreamTimer = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.view_stream_timer);
                                                                                                if (viewStreamTimer != null) {
                                                                                                GradientView vipRoundedView = (GradientView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.vip_rounded_view);
                                                                                                if (vipRoundedView != null) {
                                                                                                // Every required view was found. Arguments match
                                                                                                // constructor parameters by position only.
                                                                                                // layoutProgressBinding fills the
                                                                                                // LayoutProgressBinding slot, and rootView appears
                                                                                                // twice: first as the root, then in the rootLayout
                                                                                                // slot.
                                                                                                return new FragmentLiveStreamHostBinding(rootView,
                                                                                                        containerGift, containerJoinedMessage, containerPreBattle, containerStore,
                                                                                                        containerStream, ibClose, ivCameraFlip, ivChallenge, ivChallengeDot,
                                                                                                        ivGiftAnim, ivGiftFullAnim, ivGiftGuide, ivGiftLoveBombFullAnim, ivHeartMultiplier2x,
                                                                                                        ivHeartMultiplier5x, ivJoined, ivLikeHeartAnimation, ivLikes, ivLikesAnim,
                                                                                                        ivModIcon, ivMute, ivNewMessageArrow, ivProfileBadgeJoined, ivShare,
                                                                                                        ivSpotlight, ivSpotlightDummy, ivStore, ivVipIcon, layoutProgressBinding,
                                                                                                        recyclerViewChat, rootView, spaceBottomButtons, spaceStatsEnd, spaceStatsStart,
                                                                                                        spaceTopSpotlight, spaceTopStats, tvGems, tvHeartMultiplier2x, tvHeartMultiplier5x,
                                                                                                        tvJoined, tvLikes, tvLikesAnim, tvLikesAnimCopy,
                                                                                                        tvModerators, tvMultiplierAnim, tvMultiplierAnimCopy, tvNewMessage, tvSpotlight,
                                                                                                        tvStartStreamGuide, tvTotalViews, tvUsernameJoined, tvViews, viewBar0,
                                                                                                        viewBar1, viewBar2, viewBar3, viewCameraFlip, viewChallenge,
                                                                                                        viewEnd, viewGiftGuide, viewGradientBottom, viewGradientTop, viewHeartMultiplierBar2x,
                                                                                                        viewHeartMultiplierBar2xTapArea, viewHeartMultiplierBar5x, viewHeartMultiplierBar5xTapArea, viewLikesAnim, viewMute,
                                                                                                        viewPreviewBlocker, viewPulseAnimation, viewShare, viewSpotlightBar,
                                                                                                        viewSpotlightBarTapArea, viewStartOrEnd, viewStartStreamGuideArrow, viewStatsBar, viewStore,
                                                                                                        viewStreamTimer, vipRoundedView);
                                                                                                } else {
                                                                                                // Each else records the id belonging to the if it
                                                                                                // closes. The innermost else here pairs with the
                                                                                                // last lookup, vip_rounded_view, and the outermost
                                                                                                // with the first, container_gift. When adding a
                                                                                                // view, put its if inside the chain and its else at
                                                                                                // the mirrored depth, or the error will name the
                                                                                                // wrong view.
                                                                                                missingId = R.id.vip_rounded_view;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_stream_timer;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_store;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_stats_bar;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_start_stream_guide_arrow;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_start_or_end;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_spotlight_bar_tap_area;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_spotlight_bar;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_share;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_pulse_animation;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_preview_blocker;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_mute;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_likes_anim;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_heart_multiplier_bar_5x;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_heart_multiplier_bar_2x_tap_area;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_heart_multiplier_bar_2x;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_gradient_top;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_gradient_bottom;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_gift_guide;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_end;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_camera_flip;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_bar3;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_bar2;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_bar1;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.view_bar0;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_views;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_username_joined;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_total_views;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_start_stream_guide;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_spotlight;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_new_message;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_multiplier_anim_copy;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_multiplier_anim;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_moderators;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_likes_anim_copy;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_likes_anim;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_joined;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_heart_multiplier_5x;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_heart_multiplier_2x;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.tv_gems;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.space_top_stats;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.space_top_spotlight;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.space_stats_start;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.space_stats_end;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.space_bottom_buttons;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.recycler_view_chat;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.layout_progress;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.iv_vip_icon;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.iv_store;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.iv_spotlight_dummy;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.iv_spotlight;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.iv_share;
                                                                                                }
                                                                                                } else {
                                                                                                // The indentation changes here, but the pairing does
                                                                                                // not: this else closes the test on
                                                                                                // ivProfileBadgeJoined.
                                                                                                missingId = R.id.iv_profile_badge_joined;
                                                                                                }
                                                                                            } else {
                                                                                                // From here outward, the else branches pair with the
                                                                                                // lookups from iv_new_message_arrow back to
                                                                                                // container_gift, in reverse order.
                                                                                                missingId = R.id.iv_new_message_arrow;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.iv_mute;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.iv_likes_anim;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.iv_likes;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.iv_like_heart_animation;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.iv_joined;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.iv_heart_multiplier_5x;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.iv_heart_multiplier_2x;
                                                                }
                                                            } else {
                                                                missingId = R.id.iv_gift_love_bomb_full_anim;
                                                            }
                                                        } else {
                                                            missingId = R.id.iv_gift_guide;
                                                        }
                                                    } else {
                                                        missingId = R.id.iv_gift_full_anim;
                                                    }
                                                } else {
                                                    missingId = R.id.iv_gift_anim;
                                                }
                                            } else {
                                                missingId = R.id.iv_challenge_dot;
                                            }
                                        } else {
                                            missingId = R.id.iv_challenge;
                                        }
                                    } else {
                                        missingId = R.id.iv_camera_flip;
                                    }
                                } else {
                                    missingId = R.id.ib_close;
                                }
                            } else {
                                missingId = R.id.container_stream;
                            }
                        } else {
                            missingId = R.id.container_store;
                        }
                    } else {
                        missingId = R.id.container_pre_battle;
                    }
                } else {
                    missingId = R.id.container_joined_message;
                }
            } else {
                // Reached when the very first lookup fails, before any other view has been
                // searched.
                missingId = R.id.container_gift;
            }
        }
        // getResourceName yields the full name in package:type/entry form, for example one ending
        // in id/container_gift. It throws Resources.NotFoundException if these resources do not
        // know the id.
        String resourceName = view.getResources().getResourceName(missingId);
        // View.getDefaultSize(0, 0) is 0: a measure spec of 0 is UNSPECIFIED, which returns the
        // given size 0. The seed is therefore 1634.
        char seed = (char) (View.getDefaultSize(0, 0) + 1634);
        // Drawable.resolveOpacity returns its first argument when both arguments are equal, so the
        // length is 31 - 0 = 31 characters.
        int length = 31 - Drawable.resolveOpacity(0, 0);
        // Any pressed-state duration below 65536 ms shifts right by 16 to 0, so decodeString
        // starts at the first entry of sKeyChars.
        int offset = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] message = new Object[1];
        // decodeString writes its String into message[0]. The cast and the intern call that follow
        // rely on that slot being filled, and any exception from decodeString replaces the
        // missing-view error.
        decodeString(seed, length, offset, message);
        // The message is the decoded prefix followed directly by the resource name; no separator
        // is added here.
        String text = ((String) message[0]).intern().concat(resourceName);
        // bind ends here on every failure path. Callers can distinguish this error from other
        // NullPointerExceptions only by its message text.
        throw new NullPointerException(text);
    }

    // Rebuilds a string from sKeyChars through helper methods that are resolved by reflection and cached.
    private static void decodeString(char seed, int length, int offset, Object[] result) {
        // The whole body is wrapped so that any Throwable, including checked ones raised by the
        // reflective helpers, leaves through sneakyThrow unchanged.
        try {
            // Counter holds the loop position in its index field. Neither loop increments it
            // directly; only the reflective helper that receives this object moves it.
            Counter counter = new Counter();
            // One long per output character, filled in the first pass and narrowed to chars in the
            // second.
            long[] decoded = new long[length];
            counter.index = 0;
            // A counter step: sIndexA takes (sIndexB + 43) % 128, for example 44 while sIndexB
            // still holds its starting 1.
            int step = sIndexB + 43;
            sIndexA = step % 128;
            int parity = step % 2;
            // First pass, one iteration per output character. It mixes the key char with a first
            // helper, combines that result with the position, sKeySeed and seed through a second
            // helper, stores the value, then advances counter.index through a third helper.
            while (counter.index < length) {
                int position = counter.index;
                // Reading offset + counter.index needs sKeyChars to be long enough. Otherwise an
                // ArrayIndexOutOfBoundsException reaches the outer catch and is rethrown as is.
                char keyChar = sKeyChars[offset + counter.index];
                long mixed;
                try {
                    // The char is widened to int and boxed, to match the single int parameter the
                    // helper is looked up with.
                    Object[] args = {(int) keyChar};
                    // The Method is cached in ReflectionCache.methodCache under a fixed int key.
                    // Only the first call for a key loads the class and resolves the name; later
                    // calls reuse the cached Method.
                    Object method = ReflectionCache.methodCache.get(-400040601);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // PointF.length(0, 0) is 0.0, whose sign term is 0, giving 718. A tap
                        // timeout below 65536 shifts to char 0. Color.rgb(0, 0, 0) is 0xFF000000,
                        // that is -16777216, so the third argument is -16777174 + 16777216 = 42.
                        Class targetClass = (Class) ReflectionCache.loadClass((pointLength > 0.0F ? 1
                                : pointLength == 0.0F ? 0 : -1) + 718, (char) (ViewConfiguration.getTapTimeout() >> 16),
                                -16777174 - Color.rgb(0, 0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        // Value 53, offset 0 and length 0, so decodeBytes returns a one-character
                        // method name.
                        decodeBytes((byte) 53, zero, (byte) zero, name);
                        // getMethod finds only public methods, here one taking a single int. If
                        // none exists it throws NoSuchMethodException, which the catch below
                        // rethrows.
                        method = targetClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, method);
                    }
                    // The helper is invoked with a null receiver, so it must be static. The Long
                    // it returns is unboxed into the mixed value.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing getCause surfaces the helper's own
                    // exception, and exceptions without a cause pass through unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The position is captured as a long before the helpers run, so the position
                // argument and the array slot refer to the same index.
                long index = counter.index;
                long keySeed = sKeySeed;
                long value;
                try {
                    // The arguments fill the (long, long, long, int) parameter list in order:
                    // mixed value, position, sKeySeed, and seed widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = keySeed;
                    args[1] = index;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(-1399445463);
                    if (method == null) {
                        // makeMeasureSpec(0, 0) is 0, so the class id is 1539. A scroll delay
                        // below 65536 shifts to char 0. convertQuartSecToDecDegrees(0) is 0.0, so
                        // the sign term is 0 and the third argument is 1.
                        int classId = 1539 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class targetClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // All three arguments are 0, so decodeBytes returns a one-character name.
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                        method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, method);
                    }
                    // The returned Long becomes the stored value for this position.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the position read before the calls, so moving counter.index inside a
                // helper cannot shift where this value lands.
                decoded[position] = value;
                // The counter is passed in both argument slots. This call is the only step in the
                // loop that moves counter.index, so the loop ends only if the helper advances it
                // until it reaches length.
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        // View.getDefaultSize(0, 0) is 0, making the char 48117, and
                        // MeasureSpec.getMode(0) is 0, making the third argument 1. The class id
                        // depends on what MotionEvent.axisFromString returns for an empty name.
                        Class targetClass = (Class) ReflectionCache.loadClass(1585
                                - MotionEvent.axisFromString(""), (char) (View.getDefaultSize(0, 0) + 48117),
                                1 - View.MeasureSpec.getMode(0));
                        // 102 & 11 is 2 and 2 - 2 is 0, so decodeBytes gets value 2, offset 0 and
                        // length 0.
                        byte nameKey = (byte) (CHAR_KEY_LENGTH & 0xb);
                        byte nameOffset = (byte) (nameKey - 2);
                        Object[] name = new Object[1];
                        decodeBytes(nameKey, nameOffset, (byte) nameOffset, name);
                        // The helper must be public and static, with two Object parameters; it
                        // receives the counter in both.
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass copies the stored longs into chars, again advancing counter.index
            // only through the shared helper.
            char[] chars = new char[length];
            // The reset is required: after the first pass counter.index is at least length, and
            // without it the second loop would not run.
            counter.index = 0;
            while (counter.index < length) {
                // Narrowing a long to char keeps its low 16 bits, so only those bits of each
                // helper result reach the string.
                chars[counter.index] = (char) (int) decoded[counter.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    // The same cache key as the advance call in the first pass. When the first
                    // pass ran at least once, the Method is already cached and this lookup block
                    // is skipped.
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        // Color.alpha(0) is 0, giving 1586.
                        // ExpandableListView.getPackedPositionForGroup(0) is 0L, so the third
                        // argument is 1 - 0 = 1.
                        int classId = Color.alpha(0) + 1586;
                        char classKey = (char) (48116 - android.os.Process.getGidForName(""));
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class targetClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte nameKey = (byte) (CHAR_KEY_LENGTH & 0xb);
                        byte nameOffset = (byte) (nameKey - 2);
                        Object[] name = new Object[1];
                        decodeBytes(nameKey, nameOffset, (byte) nameOffset, name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A counter step, run once per character: sIndexB takes (sIndexA + 105) % 128.
                int nextStep = sIndexA + 105;
                sIndexB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // result[0] is written only when both passes finish. The String copies the char array,
            // so the local array is not shared with the caller.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
