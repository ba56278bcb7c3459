/*
 * Wraps the views of the battle-host layout in one object, with a typed final field for each child
 * the fragment uses. Two static methods create it: inflate builds the view tree and hands it to
 * bind, and bind looks up every child by id, checks that it exists, casts it to the expected type
 * and passes everything to the private constructor. When a lookup fails, bind turns the id into
 * its resource name, joins it to a prefix produced by decodeChars, and throws a
 * NullPointerException. The static counters and flags at the top are shared by every call on every
 * thread, and each method reads and rewrites them.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.CustomRecyclerView;
import co.calvotro.clover.customviews.GradientView;
import co.calvotro.clover.customviews.PulseAnimation;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import unnamed.CharDecodeState;
import unnamed.ReflectionCache;

/**
 * Holds one final reference per bound view, plus a nested binding for an included sub-layout.
 * getRoot returns the layout's top ConstraintLayout. Instances are created only through bind, so
 * each field is non-null once the object exists.
 */
public final class FragmentLiveStreamBattleHostBinding implements ViewBinding {
    /**
     * Shared counter, kept in 0..127 by the modulo-128 step each time a method rewrites it.
     * getRoot, getRootLayout, inflate and bind read stateB and store the result here.
     */
    private static int stateA = 0;
    /**
     * Shared zero-length array that decodeBytes uses as its source buffer. Because it is a public
     * static final field, callers outside this class can also reach it.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Partner counter to stateA, also limited to 0..127 by the modulo-128 assignments. The parity
     * of each sum computed from these two counters decides which branch runs next.
     */
    private static int stateB = 1;
    public static final int KEY_SIZE = 6;
    /**
     * When true, decodeChars builds its output from the bytes argument and returns before it
     * reaches the flagB branch.
     */
    private static boolean flagA = true;
    /**
     * Checked only when flagA is false. When true, decodeChars decodes from the chars argument.
     * When both flags are false, it falls through to the codes argument.
     */
    private static boolean flagB = true;
    /**
     * Counter written by the loops in decodeChars and kept in 0..127 by modulo 128. The flagB
     * branch also reads it to pick a branch.
     */
    private static int indexA = 0;
    /**
     * Read by decodeChars to compute indexA. The inner loop of the flagB branch also writes it
     * back, modulo 128.
     */
    private static int indexB = 1;
    /**
     * Passed as the only argument to a method that decodeChars resolves by reflection. The Integer
     * that comes back is subtracted from each looked-up table character.
     */
    private static int seedKey = 434479584;
    /**
     * Lookup table for decodeChars. Each character is first passed through a reflective conversion
     * into a fresh array, and the output characters are then read from that array at positions
     * taken from the input codes, offset by the seed.
     */
    private static char[] charTable = {};

    /**
     * The top-level view of the layout and the value getRoot returns. bind fills it with the same
     * object as rootContainer, because both come from the cast of the root view.
     */
    private final ConstraintLayout rootLayout;
    public final FrameLayout containerGift;
    public final ConstraintLayout containerJoinedMessage;
    public final FrameLayout containerVideoChallengee;
    public final FrameLayout containerVideoChallenger;
    public final GradientView gradientViewBg;
    public final GradientView gradientViewBottom;
    public final AppCompatImageView ibClose;
    public final AppCompatImageView ivCameraFlip;
    public final AppCompatImageView ivChallengee;
    public final AppCompatImageView ivChallengeeGift;
    public final AppCompatImageView ivChallengeeGiftAnim;
    public final AppCompatImageView ivChallengeeGiftFullAnim;
    public final AppCompatImageView ivChallengeePhoto;
    public final AppCompatImageView ivChallengeePhotoRing;
    public final AppCompatImageView ivChallenger;
    public final AppCompatImageView ivChallengerGift;
    public final AppCompatImageView ivChallengerGiftAnim;
    public final AppCompatImageView ivChallengerGiftFullAnim;
    public final AppCompatImageView ivChallengerPhoto;
    public final AppCompatImageView ivChallengerPhotoRing;
    public final AppCompatImageView ivGiftGuide;
    public final AppCompatImageView ivJoined;
    public final CloverView ivJoinedOutline;
    public final AppCompatImageView ivMute;
    public final AppCompatImageView ivNewMessageArrow;
    public final AppCompatImageView ivProfileBadge;
    public final AppCompatImageView ivShare;
    public final AppCompatImageView ivVipIcon;
    public final AppCompatImageView ivVs;
    public final AppCompatImageView ivVsIcon;
    /**
     * The same object as rootLayout, because bind passes its cast root view into both constructor
     * slots. Changes made through either field affect the same view.
     */
    public final ConstraintLayout rootContainer;
    public final CloverProgressBar pbTimerProgress;
    public final CustomRecyclerView recyclerViewChat;
    /**
     * Typed as a plain View rather than Space, so bind stores it without a cast. Changing its XML
     * element type does not break the binding.
     */
    public final View spaceBottomButtons;
    public final Space spaceStatsEndChallengee;
    public final Space spaceStatsEndChallenger;
    public final Space spaceStatsStartChallengee;
    public final Space spaceStatsStartChallenger;
    public final AppCompatTextView tvBattleStatus;
    public final AppCompatTextView tvChallengeeGiftCount;
    public final AppCompatTextView tvChallengeeName;
    public final AppCompatTextView tvChallengeeNameIntro;
    public final AppCompatTextView tvChallengeeTotalWins;
    public final AppCompatTextView tvChallengerGiftCount;
    public final AppCompatTextView tvChallengerName;
    public final AppCompatTextView tvChallengerNameIntro;
    /**
     * Unlike the other total-wins and name fields, this one is a CloverButton. The layout element
     * with this id must really be that class, or the cast in bind fails with a ClassCastException.
     */
    public final CloverButton tvChallengerTotalWins;
    public final AppCompatTextView tvCooldown;
    public final AppCompatTextView tvCountdownTimer;
    public final BaseTextView tvGemsChallengee;
    public final BaseTextView tvGemsChallenger;
    public final BaseTextView tvJoined;
    public final BubbleTextView tvNewMessage;
    public final BubbleTextView tvQuitBattle;
    public final AppCompatTextView tvStreamBattleTimer;
    public final AppCompatTextView tvStreamBattleTopic;
    public final AppCompatTextView tvStreamCooldownTimer;
    public final BaseTextView tvUsernameJoined;
    public final BaseTextView tvViewsChallengee;
    public final BaseTextView tvViewsChallenger;
    /**
     * Binding for an included sub-layout. bind builds it by calling ViewBattleWinLoseBinding.bind
     * on the included root, so that binding checks its own children before this one is created.
     */
    public final ViewBattleWinLoseBinding viewBattleWinLose;
    public final View viewBlackBlockerBg;
    public final CloverView viewCameraFlip;
    public final CloverView viewChallenge;
    public final AppCompatImageView viewChallengee;
    public final ShapeableImageView viewChallengeeWinsBg;
    public final AppCompatImageView viewChallenger;
    public final ShapeableImageView viewChallengerWinsBg;
    public final View viewDividerChallengee;
    public final View viewDividerChallenger;
    public final View viewDividerVideo;
    public final CloverView viewGiftGuide;
    public final CloverView viewMute;
    public final PulseAnimation viewPulseAnimation;
    public final CloverView viewShare;
    public final CloverView viewStatsBarChallengee;
    public final CloverView viewStatsBarChallenger;
    public final CloverView viewStore;
    public final ShapeableImageView viewTopicBg;
    public final GradientView vipRoundedView;
    public final CloverView btnBeauty;
    public final CloverView btnComment;
    public final CloverView btnFilter;
    public final CloverView btnMore;
    public final FrameLayout layoutComment;

    /**
     * Only stores the references it is given. All argument checking happens in bind. The parameter
     * order must match bind's call argument for argument, because many neighbouring parameters
     * share a type and a swap would still compile.
     */
    private FragmentLiveStreamBattleHostBinding(ConstraintLayout rootLayout, FrameLayout containerGift, ConstraintLayout containerJoinedMessage, FrameLayout containerVideoChallengee, FrameLayout containerVideoChallenger, GradientView gradientViewBg, GradientView gradientViewBottom, AppCompatImageView ibClose, AppCompatImageView ivCameraFlip, AppCompatImageView ivChallengee, AppCompatImageView ivChallengeeGift, AppCompatImageView ivChallengeeGiftAnim, AppCompatImageView ivChallengeeGiftFullAnim, AppCompatImageView ivChallengeePhoto, AppCompatImageView ivChallengeePhotoRing, AppCompatImageView ivChallenger, AppCompatImageView ivChallengerGift, AppCompatImageView ivChallengerGiftAnim, AppCompatImageView ivChallengerGiftFullAnim, AppCompatImageView ivChallengerPhoto, AppCompatImageView ivChallengerPhotoRing, AppCompatImageView ivGiftGuide, AppCompatImageView ivJoined, CloverView ivJoinedOutline, AppCompatImageView ivMute, AppCompatImageView ivNewMessageArrow, AppCompatImageView ivProfileBadge, AppCompatImageView ivShare, AppCompatImageView ivVipIcon, AppCompatImageView ivVs, AppCompatImageView ivVsIcon, ConstraintLayout rootContainer, CloverProgressBar pbTimerProgress, CustomRecyclerView recyclerViewChat, View spaceBottomButtons, Space spaceStatsEndChallengee, Space spaceStatsEndChallenger, Space spaceStatsStartChallengee, Space spaceStatsStartChallenger, AppCompatTextView tvBattleStatus, AppCompatTextView tvChallengeeGiftCount, AppCompatTextView tvChallengeeName, AppCompatTextView tvChallengeeNameIntro, AppCompatTextView tvChallengeeTotalWins, AppCompatTextView tvChallengerGiftCount, AppCompatTextView tvChallengerName, AppCompatTextView tvChallengerNameIntro, CloverButton tvChallengerTotalWins, AppCompatTextView tvCooldown, AppCompatTextView tvCountdownTimer, BaseTextView tvGemsChallengee, BaseTextView tvGemsChallenger, BaseTextView tvJoined, BubbleTextView tvNewMessage, BubbleTextView tvQuitBattle, AppCompatTextView tvStreamBattleTimer, AppCompatTextView tvStreamBattleTopic, AppCompatTextView tvStreamCooldownTimer, BaseTextView tvUsernameJoined, BaseTextView tvViewsChallengee, BaseTextView tvViewsChallenger, ViewBattleWinLoseBinding viewBattleWinLose, View viewBlackBlockerBg, CloverView viewCameraFlip, CloverView viewChallenge, AppCompatImageView viewChallengee, ShapeableImageView viewChallengeeWinsBg, AppCompatImageView viewChallenger, ShapeableImageView viewChallengerWinsBg, View viewDividerChallengee, View viewDividerChallenger, View viewDividerVideo, CloverView viewGiftGuide, CloverView viewMute, PulseAnimation viewPulseAnimation, CloverView viewShare, CloverView viewStatsBarChallengee, CloverView viewStatsBarChallenger, CloverView viewStore, ShapeableImageView viewTopicBg, GradientView vipRoundedView, CloverView btnBeauty, CloverView btnComment, CloverView btnFilter, CloverView btnMore, FrameLayout layoutComment) {
        // Here the root is stored in its own private field. The same object also arrives later as
        // the rootContainer parameter.
        this.rootLayout = rootLayout;
        this.containerGift = containerGift;
        this.containerJoinedMessage = containerJoinedMessage;
        this.containerVideoChallengee = containerVideoChallengee;
        this.containerVideoChallenger = containerVideoChallenger;
        this.gradientViewBg = gradientViewBg;
        this.gradientViewBottom = gradientViewBottom;
        this.ibClose = ibClose;
        this.ivCameraFlip = ivCameraFlip;
        this.ivChallengee = ivChallengee;
        this.ivChallengeeGift = ivChallengeeGift;
        this.ivChallengeeGiftAnim = ivChallengeeGiftAnim;
        this.ivChallengeeGiftFullAnim = ivChallengeeGiftFullAnim;
        this.ivChallengeePhoto = ivChallengeePhoto;
        this.ivChallengeePhotoRing = ivChallengeePhotoRing;
        this.ivChallenger = ivChallenger;
        this.ivChallengerGift = ivChallengerGift;
        this.ivChallengerGiftAnim = ivChallengerGiftAnim;
        this.ivChallengerGiftFullAnim = ivChallengerGiftFullAnim;
        this.ivChallengerPhoto = ivChallengerPhoto;
        this.ivChallengerPhotoRing = ivChallengerPhotoRing;
        this.ivGiftGuide = ivGiftGuide;
        this.ivJoined = ivJoined;
        this.ivJoinedOutline = ivJoinedOutline;
        this.ivMute = ivMute;
        this.ivNewMessageArrow = ivNewMessageArrow;
        this.ivProfileBadge = ivProfileBadge;
        this.ivShare = ivShare;
        this.ivVipIcon = ivVipIcon;
        this.ivVs = ivVs;
        this.ivVsIcon = ivVsIcon;
        this.rootContainer = rootContainer;
        this.pbTimerProgress = pbTimerProgress;
        this.recyclerViewChat = recyclerViewChat;
        this.spaceBottomButtons = spaceBottomButtons;
        this.spaceStatsEndChallengee = spaceStatsEndChallengee;
        this.spaceStatsEndChallenger = spaceStatsEndChallenger;
        this.spaceStatsStartChallengee = spaceStatsStartChallengee;
        this.spaceStatsStartChallenger = spaceStatsStartChallenger;
        this.tvBattleStatus = tvBattleStatus;
        this.tvChallengeeGiftCount = tvChallengeeGiftCount;
        this.tvChallengeeName = tvChallengeeName;
        this.tvChallengeeNameIntro = tvChallengeeNameIntro;
        this.tvChallengeeTotalWins = tvChallengeeTotalWins;
        this.tvChallengerGiftCount = tvChallengerGiftCount;
        this.tvChallengerName = tvChallengerName;
        this.tvChallengerNameIntro = tvChallengerNameIntro;
        this.tvChallengerTotalWins = tvChallengerTotalWins;
        this.tvCooldown = tvCooldown;
        this.tvCountdownTimer = tvCountdownTimer;
        this.tvGemsChallengee = tvGemsChallengee;
        this.tvGemsChallenger = tvGemsChallenger;
        this.tvJoined = tvJoined;
        this.tvNewMessage = tvNewMessage;
        this.tvQuitBattle = tvQuitBattle;
        this.tvStreamBattleTimer = tvStreamBattleTimer;
        this.tvStreamBattleTopic = tvStreamBattleTopic;
        this.tvStreamCooldownTimer = tvStreamCooldownTimer;
        this.tvUsernameJoined = tvUsernameJoined;
        this.tvViewsChallengee = tvViewsChallengee;
        this.tvViewsChallenger = tvViewsChallenger;
        this.viewBattleWinLose = viewBattleWinLose;
        this.viewBlackBlockerBg = viewBlackBlockerBg;
        this.viewCameraFlip = viewCameraFlip;
        this.viewChallenge = viewChallenge;
        this.viewChallengee = viewChallengee;
        this.viewChallengeeWinsBg = viewChallengeeWinsBg;
        this.viewChallenger = viewChallenger;
        this.viewChallengerWinsBg = viewChallengerWinsBg;
        this.viewDividerChallengee = viewDividerChallengee;
        this.viewDividerChallenger = viewDividerChallenger;
        this.viewDividerVideo = viewDividerVideo;
        this.viewGiftGuide = viewGiftGuide;
        this.viewMute = viewMute;
        this.viewPulseAnimation = viewPulseAnimation;
        this.viewShare = viewShare;
        this.viewStatsBarChallengee = viewStatsBarChallengee;
        this.viewStatsBarChallenger = viewStatsBarChallenger;
        this.viewStore = viewStore;
        this.viewTopicBg = viewTopicBg;
        this.vipRoundedView = vipRoundedView;
        this.btnBeauty = btnBeauty;
        this.btnComment = btnComment;
        this.btnFilter = btnFilter;
        this.btnMore = btnMore;
        this.layoutComment = layoutComment;
    }

    /**
     * Implements the ViewBinding contract. The root is read through getRootLayout rather than the
     * field, and the shared counters are updated on the way in and out.
     */
    @Override
    public final View getRoot() {
        // Adding 67 and reducing modulo 128 keeps stateA in 0..127. For example, with stateB at
        // 100, the sum is 167 and stateA becomes 39.
        int i = stateB + 67;
        stateA = i % 128;
        // getRootLayout changes stateA and stateB itself, so the second update here works from the
        // values that call left behind.
        ConstraintLayout layout = getRootLayout();
        int i2 = stateA + 23;
        stateB = i2 % 128;
        // obfuscation parity trap: an even counter deliberately throws
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        // Returns the ConstraintLayout, which the declared View return type accepts because
        // ConstraintLayout is a View.
        return layout;
    }

    /**
     * Public accessor that returns the root with its concrete ConstraintLayout type, so callers
     * need no cast. getRoot goes through this method.
     */
    public final ConstraintLayout getRootLayout() {
        // With stateB at 20, i is 135 and stateA becomes 7. The parity test a few steps later uses
        // i itself, not the reduced stateA.
        int i = stateB + 115;
        stateA = i % 128;
        ConstraintLayout constraintLayout = this.rootLayout;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        // The second update uses the stateA value just written. Continuing the example, 7 + 95 is
        // 102, so stateB becomes 102.
        int i2 = stateA + 95;
        stateB = i2 % 128;
        return constraintLayout;
    }

    /**
     * Inflates the battle-host layout and binds it. When attachToParent is true, parent must be
     * non-null, because addView is then called on it.
     */
    public static FragmentLiveStreamBattleHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only stateA is written here. The sum i is computed but not tested further in this
        // method.
        int i = stateB + 103;
        stateA = i % 128;
        // Passes false on purpose so that inflate returns the layout's own root. With true,
        // LayoutInflater returns the parent instead, and bind would then treat the parent as the
        // root and try to cast it to ConstraintLayout.
        View inflate = inflater.inflate(R.layout.fragment_live_stream_battle_host, parent, false);
        // Attaching by hand keeps the two cases consistent: the new view joins the parent either
        // way the caller asks, while bind still receives the inflated root.
        if (attachToParent) {
            int i3 = stateB + 71;
            stateA = i3 % 128;
            parent.addView(inflate);
        }
        // Any required child missing from the inflated layout makes bind throw here, after the
        // view has already been added to parent if that was requested.
        return bind(inflate);
    }

    /**
     * Checks children one id at a time, in a fixed order. The first id that fails decides the
     * exception message, so a layout missing several views reports only the earliest one in this
     * sequence. A child of the wrong class fails its cast with ClassCastException, not
     * NullPointerException.
     */
    public static FragmentLiveStreamBattleHostBinding bind(View view) {
        // the parity counters below are obfuscation state; some parities deliberately throw
        int i23;
        // The labelled block gives every failed lookup one shared exit: break jumps to the error
        // handling after the block, while a full success returns from inside it.
        missing: {
            // ViewBindings.findChildViewById searches only the children of the given view, never
            // the view itself, and returns null when nothing matches.
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_gift);
            if (frameLayout == null) {
                i23 = R.id.container_gift;
                break missing;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_joined_message);
            if (constraintLayout == null) {
                i23 = R.id.container_joined_message;
                break missing;
            }
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_video_challengee);
            if (frameLayout2 == null) {
                i23 = R.id.container_video_challengee;
                break missing;
            }
            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_video_challenger);
            if (frameLayout3 == null) {
                i23 = R.id.container_video_challenger;
                break missing;
            }
            GradientView gradientView = (GradientView) ViewBindings.findChildViewById(view, R.id.gradient_view_bg);
            if (gradientView == null) {
                i23 = R.id.gradient_view_bg;
                break missing;
            }
            GradientView gradientView2 = (GradientView) ViewBindings.findChildViewById(view, R.id.gradient_view_bottom);
            if (gradientView2 == null) {
                i23 = R.id.gradient_view_bottom;
                break missing;
            }
            AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ib_close);
            if (img == null) {
                i23 = R.id.ib_close;
                break missing;
            }
            AppCompatImageView img2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_camera_flip);
            if (img2 == null) {
                i23 = R.id.iv_camera_flip;
                break missing;
            }
            AppCompatImageView img3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challengee);
            if (img3 == null) {
                i23 = R.id.iv_challengee;
                break missing;
            }
            AppCompatImageView img4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challengee_gift);
            if (img4 == null) {
                i23 = R.id.iv_challengee_gift;
                break missing;
            }
            AppCompatImageView img5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challengee_gift_anim);
            if (img5 == null) {
                i23 = R.id.iv_challengee_gift_anim;
                break missing;
            }
            AppCompatImageView img6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challengee_gift_full_anim);
            if (img6 == null) {
                i23 = R.id.iv_challengee_gift_full_anim;
                break missing;
            }
            AppCompatImageView img7 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challengee_photo);
            if (img7 == null) {
                i23 = R.id.iv_challengee_photo;
                break missing;
            }
            AppCompatImageView img8 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challengee_photo_ring);
            if (img8 == null) {
                i23 = R.id.iv_challengee_photo_ring;
                break missing;
            }
            AppCompatImageView img9 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challenger);
            if (img9 == null) {
                i23 = R.id.iv_challenger;
                break missing;
            }
            AppCompatImageView img10 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challenger_gift);
            if (img10 == null) {
                i23 = R.id.iv_challenger_gift;
                break missing;
            }
            AppCompatImageView img11 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challenger_gift_anim);
            if (img11 == null) {
                i23 = R.id.iv_challenger_gift_anim;
                break missing;
            }
            AppCompatImageView img12 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challenger_gift_full_anim);
            if (img12 == null) {
                i23 = R.id.iv_challenger_gift_full_anim;
                break missing;
            }
            AppCompatImageView img13 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challenger_photo);
            if (img13 == null) {
                i23 = R.id.iv_challenger_photo;
                break missing;
            }
            AppCompatImageView img14 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_challenger_photo_ring);
            if (img14 == null) {
                i23 = R.id.iv_challenger_photo_ring;
                break missing;
            }
            // This counter update uses stateB and writes stateA. The result i21 is then tested for
            // parity after the lookup.
            int i21 = stateB + 39;
            stateA = i21 % 128;
            // The lookup runs before the parity test, so the found view is ready for the null
            // check that follows.
            AppCompatImageView img15 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift_guide);
            if (i21 % 2 != 0) {
                int trap = 50 / 0;
            }
            if (img15 == null) {
                i23 = R.id.iv_gift_guide;
                break missing;
            }
            AppCompatImageView img16 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_joined);
            if (img16 == null) {
                i23 = R.id.iv_joined;
                break missing;
            }
            // The update chain now runs in the other direction, from stateA to stateB. Each step
            // reads whichever counter was written last.
            int i24 = stateA + 101;
            stateB = i24 % 128;
            // CloverView is the expected type for this id even though its name begins like the
            // image views. The cast must match the real layout class.
            CloverView imgOutline = (CloverView) ViewBindings.findChildViewById(view, R.id.iv_joined_outline);
            if (i24 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (imgOutline == null) {
                i23 = R.id.iv_joined_outline;
                break missing;
            }
            AppCompatImageView img17 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_mute);
            if (img17 == null) {
                i23 = R.id.iv_mute;
                break missing;
            }
            AppCompatImageView img18 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_new_message_arrow);
            if (img18 == null) {
                i23 = R.id.iv_new_message_arrow;
                break missing;
            }
            AppCompatImageView img19 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_badge);
            if (img19 == null) {
                i23 = R.id.iv_profile_badge;
                break missing;
            }
            AppCompatImageView img20 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
            if (img20 == null) {
                i23 = R.id.iv_share;
                break missing;
            }
            AppCompatImageView img21 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_vip_icon);
            if (img21 == null) {
                i23 = R.id.iv_vip_icon;
                break missing;
            }
            AppCompatImageView img22 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_vs);
            if (img22 == null) {
                i23 = R.id.iv_vs;
                break missing;
            }
            AppCompatImageView img23 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_vs_icon);
            if (img23 == null) {
                i23 = R.id.iv_vs_icon;
                break missing;
            }
            // This update only moves stateA. Nothing in bind tests the value it leaves.
            int i25 = stateB + 31;
            stateA = i25 % 128;
            // The root is not looked up by id. It is the passed view itself, so it needs no null
            // check, but it must be a ConstraintLayout, or this cast throws before any further
            // child is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            CloverProgressBar progress = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.pb_timer_progress);
            if (progress == null) {
                i23 = R.id.pb_timer_progress;
                break missing;
            }
            CustomRecyclerView recycler = (CustomRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_chat);
            if (recycler == null) {
                i23 = R.id.recycler_view_chat;
                break missing;
            }
            // Kept as a plain View, matching the field type, so no cast is needed.
            View space = ViewBindings.findChildViewById(view, R.id.space_bottom_buttons);
            if (space == null) {
                i23 = R.id.space_bottom_buttons;
                break missing;
            }
            Space sp = (Space) ViewBindings.findChildViewById(view, R.id.space_stats_end_challengee);
            if (sp == null) {
                i23 = R.id.space_stats_end_challengee;
                break missing;
            }
            Space sp2 = (Space) ViewBindings.findChildViewById(view, R.id.space_stats_end_challenger);
            if (sp2 == null) {
                i23 = R.id.space_stats_end_challenger;
                break missing;
            }
            Space sp3 = (Space) ViewBindings.findChildViewById(view, R.id.space_stats_start_challengee);
            if (sp3 == null) {
                i23 = R.id.space_stats_start_challengee;
                break missing;
            }
            // With stateA at 10, i27 is 113 and stateB becomes 113. The parity of i27 is what the
            // following test reads.
            int i27 = stateA + 103;
            stateB = i27 % 128;
            Space sp4 = (Space) ViewBindings.findChildViewById(view, R.id.space_stats_start_challenger);
            if (i27 % 2 == 0) {
                int trap = 66 / 0;
            }
            if (sp4 == null) {
                i23 = R.id.space_stats_start_challenger;
                break missing;
            }
            AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_battle_status);
            if (tvStatus == null) {
                i23 = R.id.tv_battle_status;
                break missing;
            }
            AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_challengee_gift_count);
            if (tvGiftCount == null) {
                i23 = R.id.tv_challengee_gift_count;
                break missing;
            }
            AppCompatTextView tvName1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_challengee_name);
            if (tvName1 == null) {
                i23 = R.id.tv_challengee_name;
                break missing;
            }
            AppCompatTextView tvDesc1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_challengee_name_intro);
            if (tvDesc1 == null) {
                i23 = R.id.tv_challengee_name_intro;
                break missing;
            }
            // Only stateB changes here. The later update at the countdown timer lookup reads the
            // value written now.
            int i28 = stateA + 37;
            stateB = i28 % 128;
            AppCompatTextView tvTotalWins = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_challengee_total_wins);
            if (tvTotalWins == null) {
                i23 = R.id.tv_challengee_total_wins;
                break missing;
            }
            AppCompatTextView tvGiftCount2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_challenger_gift_count);
            if (tvGiftCount2 == null) {
                i23 = R.id.tv_challenger_gift_count;
                break missing;
            }
            AppCompatTextView tvName2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_challenger_name);
            if (tvName2 == null) {
                i23 = R.id.tv_challenger_name;
                break missing;
            }
            AppCompatTextView tvDesc2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_challenger_name_intro);
            if (tvDesc2 == null) {
                i23 = R.id.tv_challenger_name_intro;
                break missing;
            }
            // The only CloverButton cast in bind. The matching challengee view a few lookups
            // earlier is cast to AppCompatTextView.
            CloverButton tvTotal2 = (CloverButton) ViewBindings.findChildViewById(view, R.id.tv_challenger_total_wins);
            if (tvTotal2 == null) {
                i23 = R.id.tv_challenger_total_wins;
                break missing;
            }
            AppCompatTextView tvCooldown = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_cooldown);
            if (tvCooldown == null) {
                i23 = R.id.tv_cooldown;
                break missing;
            }
            // Reads the stateB just written from i28. For example, if stateB is 40, i30 is 43 and
            // stateA becomes 43.
            int i30 = stateB + 3;
            stateA = i30 % 128;
            AppCompatTextView tvTimer = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_timer);
            if (i30 % 2 != 0) {
                Object obj2 = null;
                obj2.hashCode();
            }
            if (tvTimer == null) {
                i23 = R.id.tv_countdown_timer;
                break missing;
            }
            BaseTextView tvGems1 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_gems_challengee);
            if (tvGems1 == null) {
                i23 = R.id.tv_gems_challengee;
                break missing;
            }
            BaseTextView tvGems2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_gems_challenger);
            if (tvGems2 == null) {
                i23 = R.id.tv_gems_challenger;
                break missing;
            }
            BaseTextView tvJoined = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_joined);
            if (tvJoined == null) {
                i23 = R.id.tv_joined;
                break missing;
            }
            BubbleTextView tvNewMsg = (BubbleTextView) ViewBindings.findChildViewById(view, R.id.tv_new_message);
            if (tvNewMsg == null) {
                i23 = R.id.tv_new_message;
                break missing;
            }
            BubbleTextView tvQuit = (BubbleTextView) ViewBindings.findChildViewById(view, R.id.tv_quit_battle);
            if (tvQuit == null) {
                i23 = R.id.tv_quit_battle;
                break missing;
            }
            AppCompatTextView tvBattleTimer = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_stream_battle_timer);
            if (tvBattleTimer == null) {
                i23 = R.id.tv_stream_battle_timer;
                break missing;
            }
            AppCompatTextView tvTopic = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_stream_battle_topic);
            if (tvTopic == null) {
                i23 = R.id.tv_stream_battle_topic;
                break missing;
            }
            AppCompatTextView tvCooldownTimer = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_stream_cooldown_timer);
            if (tvCooldownTimer == null) {
                i23 = R.id.tv_stream_cooldown_timer;
                break missing;
            }
            BaseTextView tvJoinedUser = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_username_joined);
            if (tvJoinedUser == null) {
                i23 = R.id.tv_username_joined;
                break missing;
            }
            BaseTextView tvViews1 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_views_challengee);
            if (tvViews1 == null) {
                i23 = R.id.tv_views_challengee;
                break missing;
            }
            // Another stateB-to-stateA step before the last text view lookup. The parity of i31 is
            // tested after the lookup.
            int i31 = stateB + 51;
            stateA = i31 % 128;
            BaseTextView tvViews2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_views_challenger);
            if (i31 % 2 != 0) {
                Object[] objectArr = null;
                int length = objectArr.length;
            }
            if (tvViews2 == null) {
                i23 = R.id.tv_views_challenger;
                break missing;
            }
            // An included layout is found like any other child, through the id on its include tag.
            View includedBattleWinLose = ViewBindings.findChildViewById(view, R.id.view_battle_win_lose);
            if (includedBattleWinLose == null) {
                i23 = R.id.view_battle_win_lose;
                break missing;
            }
            // Binds the included layout's own children right away. If one of them is missing, the
            // nested bind throws, and this method does not continue.
            ViewBattleWinLoseBinding viewBattleWinLoseBinding = ViewBattleWinLoseBinding.bind(includedBattleWinLose);
            // Plain View, so no cast. Only the null check guards it.
            View blackBlocker = ViewBindings.findChildViewById(view, R.id.view_black_blocker_bg);
            if (blackBlocker == null) {
                i23 = R.id.view_black_blocker_bg;
                break missing;
            }
            CloverView btnCameraFlip = (CloverView) ViewBindings.findChildViewById(view, R.id.view_camera_flip);
            if (btnCameraFlip == null) {
                i23 = R.id.view_camera_flip;
                break missing;
            }
            CloverView btnChallenge = (CloverView) ViewBindings.findChildViewById(view, R.id.view_challenge);
            if (btnChallenge == null) {
                i23 = R.id.view_challenge;
                break missing;
            }
            AppCompatImageView viewChallengee = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.view_challengee);
            if (viewChallengee == null) {
                i23 = R.id.view_challengee;
                break missing;
            }
            // Only stateA is written. The value is not checked before the next lookup.
            int i32 = stateB + 31;
            stateA = i32 % 128;
            ShapeableImageView winsBg1 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.view_challengee_wins_bg);
            if (winsBg1 == null) {
                i23 = R.id.view_challengee_wins_bg;
                break missing;
            }
            AppCompatImageView viewChallenger = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.view_challenger);
            if (viewChallenger == null) {
                i23 = R.id.view_challenger;
                break missing;
            }
            ShapeableImageView winsBg2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.view_challenger_wins_bg);
            if (winsBg2 == null) {
                i23 = R.id.view_challenger_wins_bg;
                break missing;
            }
            View divider1 = ViewBindings.findChildViewById(view, R.id.view_divider_challengee);
            if (divider1 == null) {
                i23 = R.id.view_divider_challengee;
                break missing;
            }
            View divider2 = ViewBindings.findChildViewById(view, R.id.view_divider_challenger);
            if (divider2 == null) {
                i23 = R.id.view_divider_challenger;
                break missing;
            }
            View dividerVideo = ViewBindings.findChildViewById(view, R.id.view_divider_video);
            if (dividerVideo == null) {
                i23 = R.id.view_divider_video;
                break missing;
            }
            CloverView btnGiftGuide = (CloverView) ViewBindings.findChildViewById(view, R.id.view_gift_guide);
            if (btnGiftGuide == null) {
                i23 = R.id.view_gift_guide;
                break missing;
            }
            // With stateA at 5, i34 is 128 and stateB becomes 0. The parity test uses i34, which
            // is 128 in that case.
            int i34 = stateA + 123;
            stateB = i34 % 128;
            CloverView btnMute = (CloverView) ViewBindings.findChildViewById(view, R.id.view_mute);
            if (i34 % 2 == 0) {
                Object obj3 = null;
                obj3.hashCode();
            }
            if (btnMute == null) {
                i23 = R.id.view_mute;
                break missing;
            }
            // The custom animation view is cast to PulseAnimation. The layout element must be that
            // class or a subclass.
            PulseAnimation pulseAnimation = (PulseAnimation) ViewBindings.findChildViewById(view, R.id.view_pulse_animation);
            if (pulseAnimation == null) {
                i23 = R.id.view_pulse_animation;
                break missing;
            }
            CloverView btnShare = (CloverView) ViewBindings.findChildViewById(view, R.id.view_share);
            if (btnShare == null) {
                i23 = R.id.view_share;
                break missing;
            }
            // Despite the local name, this is cast to CloverView, matching the
            // viewStatsBarChallengee field.
            CloverView progressBar1 = (CloverView) ViewBindings.findChildViewById(view, R.id.view_stats_bar_challengee);
            if (progressBar1 == null) {
                i23 = R.id.view_stats_bar_challengee;
                break missing;
            }
            CloverView progressBar2 = (CloverView) ViewBindings.findChildViewById(view, R.id.view_stats_bar_challenger);
            if (progressBar2 == null) {
                i23 = R.id.view_stats_bar_challenger;
                break missing;
            }
            CloverView btnStore = (CloverView) ViewBindings.findChildViewById(view, R.id.view_store);
            if (btnStore == null) {
                i23 = R.id.view_store;
                break missing;
            }
            ShapeableImageView topicBg = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.view_topic_bg);
            if (topicBg == null) {
                i23 = R.id.view_topic_bg;
                break missing;
            }
            GradientView vipView = (GradientView) ViewBindings.findChildViewById(view, R.id.vip_rounded_view);
            if (vipView == null) {
                i23 = R.id.vip_rounded_view;
                break missing;
            }
            // The toolbar buttons come last in the lookup order. A layout without them fails only
            // after every battle view above has been found.
            CloverView btnBeauty = (CloverView) ViewBindings.findChildViewById(view, R.id.btn_beauty);
            if (btnBeauty == null) {
                i23 = R.id.btn_beauty;
                break missing;
            }
            CloverView btnComment = (CloverView) ViewBindings.findChildViewById(view, R.id.btn_comment);
            if (btnComment == null) {
                i23 = R.id.btn_comment;
                break missing;
            }
            CloverView btnFilter = (CloverView) ViewBindings.findChildViewById(view, R.id.btn_filter);
            if (btnFilter == null) {
                i23 = R.id.btn_filter;
                break missing;
            }
            CloverView btnMore = (CloverView) ViewBindings.findChildViewById(view, R.id.btn_more);
            if (btnMore == null) {
                i23 = R.id.btn_more;
                break missing;
            }
            // The last required child. Once it is found, every local variable holds a non-null
            // view of the expected type.
            FrameLayout layoutComment = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_comment);
            if (layoutComment == null) {
                i23 = R.id.layout_comment;
                break missing;
            }
            // rootLayout appears twice in the arguments: once as the private root and once as
            // rootContainer. Every other argument is a distinct lookup result, and the order must
            // follow the constructor's parameters.
            FragmentLiveStreamBattleHostBinding fragmentLiveStreamBattleHostBinding = new FragmentLiveStreamBattleHostBinding(rootLayout, frameLayout, constraintLayout, frameLayout2, frameLayout3, gradientView, gradientView2, img, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14, img15, img16, imgOutline, img17, img18, img19, img20, img21, img22, img23, rootLayout, progress, recycler, space, sp, sp2, sp3, sp4, tvStatus, tvGiftCount, tvName1, tvDesc1, tvTotalWins, tvGiftCount2, tvName2, tvDesc2, tvTotal2, tvCooldown, tvTimer, tvGems1, tvGems2, tvJoined, tvNewMsg, tvQuit, tvBattleTimer, tvTopic, tvCooldownTimer, tvJoinedUser, tvViews1, tvViews2, viewBattleWinLoseBinding, blackBlocker, btnCameraFlip, btnChallenge, viewChallengee, winsBg1, viewChallenger, winsBg2, divider1, divider2, dividerVideo, btnGiftGuide, btnMute, pulseAnimation, btnShare, progressBar1, progressBar2, btnStore, topicBg, vipView, btnBeauty, btnComment, btnFilter, btnMore, layoutComment);
            // One more counter step after construction. The new binding is already complete at
            // this point.
            int i35 = stateB + 95;
            stateA = i35 % 128;
            if (i35 % 2 != 0) {
                Object[] objectArr = null;
                int length = objectArr.length;
            }
            // The normal exit. The code after the labelled block runs only when a break was taken.
            return fragmentLiveStreamBattleHostBinding;
        }
        // Resources.getResourceName gives the full name of the missing id, in package:type/entry
        // form. It throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = view.getResources().getResourceName(i23);
        // decodeChars reads this array only in its flagA branch, which is the branch taken while
        // flagA holds its initial true value.
        byte[] bytes = {};
        // convertQuartSecToDecDegrees divides its argument by 3600 times 4, so an input of 0 gives
        // 0.0.
        double quart = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The nested conditional is the sign of that result: 1, 0 or -1. With 0.0 the sign is 0,
        // so offset is 127 - 0 = 127.
        int offset = 127 - (quart > 0.0 ? 1 : quart == 0.0 ? 0 : -1);
        // decodeChars returns its result through a one-element array rather than a return value.
        // output[0] holds the built String afterwards.
        Object[] output = new Object[1];
        // null is passed for codes and chars because, while flagA is true, only bytes and the seed
        // are used.
        decodeChars(null, null, bytes, offset, output);
        // The decoded prefix is interned and then joined to the resource name. The result is
        // thrown as a NullPointerException, the exception type callers of bind see for a missing
        // view.
        throw new NullPointerException(((String) output[0]).intern().concat(missingId));
    }

    /**
     * Builds a String character by character: it first converts the whole charTable through a
     * reflectively resolved method, then gets an integer key from seedKey the same way. Which of
     * the three inputs it uses depends on flagA and flagB. Each reflective Method is looked up
     * once and kept in ReflectionCache.methodCache under a fixed integer key, so later calls skip
     * class loading. Every exception, checked or not, leaves through sneakyThrow without being
     * declared.
     */
    private static void decodeChars(int[] codes, char[] chars, byte[] bytes, int seed, Object[] output) {
        try {
            // Shared loop state. length holds the input size and rawValue the current position. In
            // the flagA and flagB branches, the position is advanced only through the reflective
            // call made on every pass.
            CharDecodeState decoded = new CharDecodeState();
            // The code works on a local reference. After the conversion loop it points at a new
            // array, so the static charTable itself is never written.
            char[] base = charTable;
            if (base != null) {
                // The converted copy has the same length as the table, so each original position
                // keeps its index.
                int len = base.length;
                char[] extra = new char[len];
                int i = 0;
                while (i < len) {
                    // Each pass sets indexA from indexB. This loop never writes indexB, so within
                    // one call it is the same value on every pass.
                    int i2 = indexB + 1;
                    indexA = i2 % 128;
                    // Both branches convert base[i] in the same way through the same cached
                    // method. Only this branch moves i forward.
                    if (i2 % 2 == 0) {
                        char c = base[i];
                        char charValue;
                        try {
                            // The character is boxed as an int, matching the int.class parameter
                            // type used in getMethod.
                            Object[] args = {(int) c};
                            // The cache is checked before anything is resolved. On a miss, the
                            // Method is found and stored under the same key, so the lookup cost is
                            // paid only once.
                            Object m = ReflectionCache.methodCache.get(-1773083432);
                            if (m == null) {
                                // The three loadClass arguments are computed from platform calls.
                                // The result is cast to Class before getMethod is called on it.
                                m = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1995, (char) (ViewConfiguration.getLongPressTimeout() >> 16), 28 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-1773083432, m);
                            }
                            // A null receiver means the method is called as a static method. The
                            // boxed Character it returns is unboxed into charValue.
                            charValue = (Character) ((Method) m).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps anything the target throws in an
                            // InvocationTargetException. Rethrowing the cause lets the outer
                            // handler see the original exception instead of the wrapper.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            // When there is no cause, for example an error from getMethod itself,
                            // the throwable is rethrown unchanged.
                            throw e;
                        }
                        extra[i] = charValue;
                        i++;
                    } else {
                        char c2 = base[i];
                        char charValue;
                        try {
                            Object[] args2 = {(int) c2};
                            Object m2 = ReflectionCache.methodCache.get(-1773083432);
                            if (m2 == null) {
                                // Uses the same cache key as the other branch, so whichever branch
                                // runs first stores the Method that both then use.
                                m2 = ((Class) ReflectionCache.loadClass(1995 - Color.red(0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.indexOf("", '0') + 29)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-1773083432, m2);
                            }
                            charValue = (Character) ((Method) m2).invoke(null, args2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        extra[i] = charValue;
                        // Dividing by 1 leaves i unchanged, so this branch stores the converted
                        // character at the same index without moving forward.
                        i /= 1;
                    }
                }
                // From here on, every lookup reads the converted characters, not the raw table.
                base = extra;
            }
            int decodedSeed;
            try {
                // seedKey is boxed to match the int parameter of the method looked up next.
                Object[] args3 = {seedKey};
                Object m3 = ReflectionCache.methodCache.get(-1180936822);
                if (m3 == null) {
                    // These platform-derived values feed loadClass. decodeBytes, called just
                    // below, supplies the method name.
                    int a = 884 - TextUtils.getOffsetAfter("", 0);
                    char b = (char) View.MeasureSpec.getMode(0);
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    Class cls = (Class) ReflectionCache.loadClass(a, b, 43 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                    Object[] names = new Object[1];
                    // The last argument selects which name decodeBytes builds. Passing 0 here and
                    // 1 for the later lookups gives the two reflective calls their own names.
                    decodeBytes((byte) 0, (byte) 0, (byte) 0, names);
                    m3 = cls.getMethod((String) names[0], int.class);
                    ReflectionCache.methodCache.put(-1180936822, m3);
                }
                // The returned Integer becomes the amount subtracted from each looked-up table
                // character in every branch below.
                decodedSeed = (Integer) ((Method) m3).invoke(null, args3);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (flagA) {
                // Positions are counted over the bytes input, and the result array is sized to
                // match, one character per byte.
                decoded.length = bytes.length;
                char[] tmp = new char[decoded.length];
                decoded.rawValue = 0;
                // Nothing in this loop body increments rawValue. The loop ends only when the
                // reflective call below, which receives the state object, moves it past length.
                while (decoded.rawValue < decoded.length) {
                    int i3 = indexB + 57;
                    indexA = i3 % 128;
                    // Reads the input backwards: position 0 takes the last byte and position
                    // length-1 takes the first. The byte plus the seed indexes the converted
                    // table, and decodedSeed is subtracted from that character. For a 3-byte
                    // input, position 0 reads bytes[2] and position 2 reads bytes[0]. The cast to
                    // char wraps the result modulo 65536.
                    tmp[decoded.rawValue] = (char) (base[bytes[decoded.length - 1 - decoded.rawValue] + seed] - decodedSeed);
                    try {
                        // The same state object is passed in both argument slots, matching the two
                        // Object parameters in the getMethod call below.
                        Object[] args4 = {decoded, decoded};
                        Object m4 = ReflectionCache.methodCache.get(1090187998);
                        if (m4 == null) {
                            // The class for this step is loaded from platform-derived arguments.
                            // The method name again comes from decodeBytes, this time with
                            // discriminator 1.
                            Class cls = (Class) ReflectionCache.loadClass((android.os.Process.myPid() >> 22) + 1582, (char) (13367 - View.MeasureSpec.getSize(0)), (ViewConfiguration.getPressedStateDuration() >> 16) + 1);
                            Object[] names = new Object[1];
                            decodeBytes((byte) 0, (byte) 0, (byte) 1, names);
                            m4 = cls.getMethod((String) names[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1090187998, m4);
                        }
                        ((Method) m4).invoke(null, args4);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The filled array becomes the result. The method returns, so the flagB and codes
                // paths never run while flagA is true.
                output[0] = new String(tmp);
                return;
            }
            // Reached only when flagA is false. This branch uses the chars argument, so that
            // argument must be non-null here.
            if (flagB) {
                int i5 = indexB + 17;
                indexA = i5 % 128;
                char[] tmp2;
                // The two starting arrangements differ only in the first position, 1 or 0, picked
                // by the parity of indexB + 17.
                if (i5 % 2 != 0) {
                    decoded.length = chars.length;
                    tmp2 = new char[decoded.length];
                    decoded.rawValue = 1;
                } else {
                    decoded.length = chars.length;
                    tmp2 = new char[decoded.length];
                    decoded.rawValue = 0;
                }
                // Each pass first updates indexB from indexA and then picks the branch by the
                // parity of that sum.
                while (decoded.rawValue < decoded.length) {
                    int i6 = indexA + 9;
                    indexB = i6 % 128;
                    // In this branch, the continue only skips to the next test of the loop
                    // condition. The position still moves only through the reflective call.
                    if (i6 % 2 == 0) {
                        tmp2[decoded.rawValue] = (char) (base[chars[decoded.length - 1 >>> decoded.rawValue] - seed] * decodedSeed);
                        try {
                            Object[] args5 = {decoded, decoded};
                            Object m5 = ReflectionCache.methodCache.get(1090187998);
                            if (m5 == null) {
                                Class cls = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 1582, (char) (13367 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1 - KeyEvent.getDeadChar(0, 0));
                                Object[] names = new Object[1];
                                decodeBytes((byte) 0, (byte) 0, (byte) 1, names);
                                m5 = cls.getMethod((String) names[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1090187998, m5);
                            }
                            ((Method) m5).invoke(null, args5);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        continue;
                    }
                    // Mirrors the flagA calculation, but reads from chars and subtracts the seed
                    // instead of adding it. Position 0 reads the last element of chars.
                    tmp2[decoded.rawValue] = (char) (base[chars[decoded.length - 1 - decoded.rawValue] - seed] - decodedSeed);
                    try {
                        Object[] args6 = {decoded, decoded};
                        Object m6 = ReflectionCache.methodCache.get(1090187998);
                        if (m6 == null) {
                            // This copy of the lookup builds its loadClass arguments from other
                            // platform calls, but stores the result under the same cache key as
                            // the branches above.
                            int a2 = 1582 - (KeyEvent.getMaxKeyCode() >> 16);
                            long thread = SystemClock.currentThreadTimeMillis();
                            double quart = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionCache.loadClass(a2, (char) (13368 - (thread < -1L ? -1 : thread == -1L ? 0 : 1)), (quart > 0.0 ? 1 : quart == 0.0 ? 0 : -1) + 1);
                            Object[] names = new Object[1];
                            decodeBytes((byte) 0, (byte) 0, (byte) 1, names);
                            m6 = cls.getMethod((String) names[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1090187998, m6);
                        }
                        ((Method) m6).invoke(null, args6);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Result for the flagB path. The method returns before the codes fallback.
                output[0] = new String(tmp2);
                return;
            }
            // Reached only when both flags are false. Here the codes argument must be non-null,
            // since its length sets the output size.
            decoded.length = codes.length;
            char[] tmp3 = new char[decoded.length];
            decoded.rawValue = 0;
            // The only loop that advances its own position, one step per pass, with no reflective
            // call.
            while (decoded.rawValue < decoded.length) {
                // Same backward read as the other paths: the code minus the seed indexes the
                // table, and decodedSeed is subtracted. For three codes, position 1 reads
                // codes[1], the middle element.
                tmp3[decoded.rawValue] = (char) (base[codes[decoded.length - 1 - decoded.rawValue] - seed] - decodedSeed);
                decoded.rawValue++;
            }
            output[0] = new String(tmp3);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Produces a short String for use as a reflective method name. It fills a byte array whose
     * size is 1 - 2*seed and returns it through output[0]. The first byte starts from
     * discriminator + 113, and each later byte adds the next buffer byte to a running total.
     * Callers pass seed 0, so the array has one byte and the loop returns on its first pass.
     */
    private static void decodeBytes(byte index, int seed, byte discriminator, Object[] output) {
        // Starting read position in the buffer. With index 0 it is 4. It is used only when the
        // loop goes beyond the first byte.
        int start = index * 2 + 4;
        byte[] buffer = EMPTY_BYTES;
        // With seed 0 the size is 1. A positive seed would make the size zero or negative, and
        // creating the array would then throw NegativeArraySizeException.
        int size = 1 - seed * 2;
        // The running total that becomes each output byte, taken modulo 256 by the byte cast on
        // each store.
        int acc = discriminator + 113;
        byte[] tmp = new byte[size];
        // The index of the last byte. The loop returns as soon as it has written this position.
        int limit = size - 1;
        int i;
        // EMPTY_BYTES is a non-null constant, so the else branch runs, starting i at 0 and leaving
        // start and acc unchanged.
        if (buffer == null) {
            start++;
            i = 0;
            acc = limit + acc;
        } else {
            i = 0;
        }
        while (true) {
            // Each stored byte is the current total. The buffer is read only after the first
            // store.
            tmp[i] = (byte) acc;
            if (i == limit) {
                // The String(byte[], int hibyte) constructor forms each character from the high
                // byte and the stored byte. With hibyte 0, every character equals its byte taken
                // as 0..255.
                output[0] = new String(tmp, 0);
                return;
            }
            i++;
            // Each further byte reads the buffer at start and moves start forward. The reads stay
            // within the buffer only while start is below its length.
            byte next = buffer[start];
            start++;
            acc = next + acc;
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at compile time, so the original throwable is
        // thrown as is and the compiler does not check its type. The method never returns
        // normally. Callers write throw sneakyThrow(th) only so the compiler treats the call site
        // as a throw.
        throw (T) thrown;
    }
}
