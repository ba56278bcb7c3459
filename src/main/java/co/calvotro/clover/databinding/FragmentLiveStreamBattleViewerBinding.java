/*
 * Turns an inflated battle-viewer layout into one object whose final fields hold typed references
 * to its child views, so callers find each view once rather than on every use. Callers go through
 * inflate, which inflates the layout and hands the root to bind, or call bind directly on an
 * existing root. bind looks the views up one by one and stops at the first one that is absent,
 * then throws an exception whose message names that view's resource. The message prefix is built
 * by decodeString, which calls helper methods found by reflection and cached by key, and those
 * method names come from decodeName. Several static methods share four static counters that are
 * advanced on each pass and kept in the range 0 to 127.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseEditText;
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

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.ReflectionCache;

/**
 * Implements the androidx ViewBinding contract, whose single required method is getRoot. Instances
 * are only built by bind through the private constructor, so a caller holding one knows every view
 * field was found.
 */
public final class FragmentLiveStreamBattleViewerBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnSendChat;

    @NonNull
    public final ConstraintLayout containerChat;

    /**
     * Bound to the same object as giftFragmentView, so a change made through either name is seen
     * through the other.
     */
    @NonNull
    public final FrameLayout containerGift;

    // The same view, under the name the fragment code reads.
    public final FrameLayout giftFragmentView;

    @NonNull
    public final FrameLayout containerGiftChallengee;

    @NonNull
    public final ConstraintLayout containerJoinedMessage;

    /**
     * Holds a nested binding, not a view: bind finds the included layout's root as a plain View
     * and passes it to that binding's own bind method.
     */
    @NonNull
    public final LiveStreamNsfwFullScreenBlockerBinding containerNsfw;

    @NonNull
    public final FrameLayout containerVideoChallengee;

    @NonNull
    public final FrameLayout containerVideoChallenger;

    @NonNull
    public final BaseEditText etChat;

    @NonNull
    public final GradientView gradientViewBg;

    @NonNull
    public final GradientView gradientViewBottom;

    @NonNull
    public final AppCompatImageView ibClose;

    @NonNull
    public final AppCompatImageView ivChallengee;

    @NonNull
    public final AppCompatImageView ivChallengeeGift;

    @NonNull
    public final AppCompatImageView ivChallengeeGiftAnim;

    @NonNull
    public final AppCompatImageView ivChallengeeGiftFullAnim;

    @NonNull
    public final AppCompatImageView ivChallengeePhoto;

    @NonNull
    public final AppCompatImageView ivChallengeePhotoRing;

    @NonNull
    public final AppCompatImageView ivChallenger;

    @NonNull
    public final AppCompatImageView ivChallengerGift;

    @NonNull
    public final AppCompatImageView ivChallengerGiftAnim;

    @NonNull
    public final AppCompatImageView ivChallengerGiftFullAnim;

    @NonNull
    public final AppCompatImageView ivChallengerPhoto;

    @NonNull
    public final AppCompatImageView ivChallengerPhotoRing;

    @NonNull
    public final AppCompatImageView ivJoined;

    @NonNull
    public final CloverView ivJoinedOutline;

    @NonNull
    public final AppCompatImageView ivNewMessageArrow;

    @NonNull
    public final AppCompatImageView ivProfileBadge;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivVipIcon;

    @NonNull
    public final AppCompatImageView ivVs;

    @NonNull
    public final AppCompatImageView ivVsIcon;

    /**
     * A nested binding made the same way as containerNsfw, from the view found under the
     * layout_progress id.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final CloverProgressBar pbTimerProgress;

    @NonNull
    public final CustomRecyclerView recyclerViewChat;

    @NonNull
    public final Space spaceStatsEndChallengee;

    @NonNull
    public final Space spaceStatsEndChallenger;

    @NonNull
    public final Space spaceStatsStartChallengee;

    @NonNull
    public final Space spaceStatsStartChallenger;

    @NonNull
    public final AppCompatTextView tvBattleStatus;

    @NonNull
    public final AppCompatTextView tvChallengeeGiftCount;

    @NonNull
    public final AppCompatTextView tvChallengeeName;

    @NonNull
    public final AppCompatTextView tvChallengeeNameIntro;

    @NonNull
    public final AppCompatTextView tvChallengeeTotalWins;

    @NonNull
    public final AppCompatTextView tvChallengerGiftCount;

    @NonNull
    public final AppCompatTextView tvChallengerName;

    @NonNull
    public final AppCompatTextView tvChallengerNameIntro;

    /**
     * Unlike its challengee counterpart, which is a text view, this field has a button type. If
     * the layout ever declares this view with another class, the cast in bind fails with a
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final CloverButton tvChallengerTotalWins;

    @NonNull
    public final BubbleTextView tvChat;

    @NonNull
    public final AppCompatTextView tvCooldown;

    @NonNull
    public final AppCompatTextView tvCountdownTimer;

    @NonNull
    public final BaseTextView tvGemsChallengee;

    @NonNull
    public final BaseTextView tvGemsChallenger;

    @NonNull
    public final BaseTextView tvJoined;

    @NonNull
    public final BubbleTextView tvNewMessage;

    @NonNull
    public final AppCompatTextView tvStreamBattleTimer;

    @NonNull
    public final AppCompatTextView tvStreamBattleTopic;

    @NonNull
    public final AppCompatTextView tvStreamCooldownTimer;

    @NonNull
    public final BaseTextView tvUsernameJoined;

    @NonNull
    public final BaseTextView tvViewsChallengee;

    @NonNull
    public final BaseTextView tvViewsChallenger;

    /**
     * A third nested binding, built from the root view found under the view_battle_win_lose id.
     */
    @NonNull
    public final ViewBattleWinLoseBinding viewBattleWinLose;

    /**
     * Declared as a plain View, so bind needs no cast here and any view class in the layout will
     * do.
     */
    @NonNull
    public final View viewBlackBlockerBg;

    @NonNull
    public final AppCompatImageView viewChallengee;

    @NonNull
    public final ShapeableImageView viewChallengeeWinsBg;

    @NonNull
    public final AppCompatImageView viewChallenger;

    @NonNull
    public final ShapeableImageView viewChallengerWinsBg;

    @NonNull
    public final View viewDividerChallengee;

    @NonNull
    public final View viewDividerChallenger;

    @NonNull
    public final View viewDividerVideo;

    @NonNull
    public final PulseAnimation viewPulseAnimation;

    @NonNull
    public final CloverView viewShare;

    @NonNull
    public final CloverView viewStatsBarChallengee;

    @NonNull
    public final CloverView viewStatsBarChallenger;

    @NonNull
    public final ShapeableImageView viewTopicBg;

    @NonNull
    public final GradientView vipRoundedView;

    /**
     * Private, so within this class it is only reached from the end of bind, after every lookup
     * has returned a non-null view. The parameters follow the field order and are stored as given.
     */
    private FragmentLiveStreamBattleViewerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnSendChat, @NonNull ConstraintLayout containerChat,
            @NonNull FrameLayout containerGift, @NonNull FrameLayout containerGiftChallengee,
            @NonNull ConstraintLayout containerJoinedMessage,
            @NonNull LiveStreamNsfwFullScreenBlockerBinding containerNsfw,
            @NonNull FrameLayout containerVideoChallengee,
            @NonNull FrameLayout containerVideoChallenger, @NonNull BaseEditText etChat,
            @NonNull GradientView gradientViewBg, @NonNull GradientView gradientViewBottom,
            @NonNull AppCompatImageView ibClose, @NonNull AppCompatImageView ivChallengee,
            @NonNull AppCompatImageView ivChallengeeGift,
            @NonNull AppCompatImageView ivChallengeeGiftAnim,
            @NonNull AppCompatImageView ivChallengeeGiftFullAnim,
            @NonNull AppCompatImageView ivChallengeePhoto,
            @NonNull AppCompatImageView ivChallengeePhotoRing,
            @NonNull AppCompatImageView ivChallenger, @NonNull AppCompatImageView ivChallengerGift,
            @NonNull AppCompatImageView ivChallengerGiftAnim,
            @NonNull AppCompatImageView ivChallengerGiftFullAnim,
            @NonNull AppCompatImageView ivChallengerPhoto,
            @NonNull AppCompatImageView ivChallengerPhotoRing, @NonNull AppCompatImageView ivJoined,
            @NonNull CloverView ivJoinedOutline, @NonNull AppCompatImageView ivNewMessageArrow,
            @NonNull AppCompatImageView ivProfileBadge, @NonNull AppCompatImageView ivShare,
            @NonNull AppCompatImageView ivVipIcon, @NonNull AppCompatImageView ivVs,
            @NonNull AppCompatImageView ivVsIcon, @NonNull LayoutProgressBinding layoutProgress,
            @NonNull CloverProgressBar pbTimerProgress,
            @NonNull CustomRecyclerView recyclerViewChat,
            @NonNull Space spaceStatsEndChallengee, @NonNull Space spaceStatsEndChallenger,
            @NonNull Space spaceStatsStartChallengee, @NonNull Space spaceStatsStartChallenger,
            @NonNull AppCompatTextView tvBattleStatus,
            @NonNull AppCompatTextView tvChallengeeGiftCount,
            @NonNull AppCompatTextView tvChallengeeName,
            @NonNull AppCompatTextView tvChallengeeNameIntro,
            @NonNull AppCompatTextView tvChallengeeTotalWins,
            @NonNull AppCompatTextView tvChallengerGiftCount,
            @NonNull AppCompatTextView tvChallengerName,
            @NonNull AppCompatTextView tvChallengerNameIntro,
            @NonNull CloverButton tvChallengerTotalWins,
            @NonNull BubbleTextView tvChat, @NonNull AppCompatTextView tvCooldown,
            @NonNull AppCompatTextView tvCountdownTimer,
            @NonNull BaseTextView tvGemsChallengee, @NonNull BaseTextView tvGemsChallenger,
            @NonNull BaseTextView tvJoined, @NonNull BubbleTextView tvNewMessage,
            @NonNull AppCompatTextView tvStreamBattleTimer,
            @NonNull AppCompatTextView tvStreamBattleTopic,
            @NonNull AppCompatTextView tvStreamCooldownTimer,
            @NonNull BaseTextView tvUsernameJoined,
            @NonNull BaseTextView tvViewsChallengee,
            @NonNull BaseTextView tvViewsChallenger,
            @NonNull ViewBattleWinLoseBinding viewBattleWinLose, @NonNull View viewBlackBlockerBg,
            @NonNull AppCompatImageView viewChallengee,
            @NonNull ShapeableImageView viewChallengeeWinsBg,
            @NonNull AppCompatImageView viewChallenger,
            @NonNull ShapeableImageView viewChallengerWinsBg,
            @NonNull View viewDividerChallengee, @NonNull View viewDividerChallenger,
            @NonNull View viewDividerVideo, @NonNull PulseAnimation viewPulseAnimation,
            @NonNull CloverView viewShare, @NonNull CloverView viewStatsBarChallengee,
            @NonNull CloverView viewStatsBarChallenger,
            @NonNull ShapeableImageView viewTopicBg, @NonNull GradientView vipRoundedView) {
        // The root is kept in a private field and exposed only through getRootLayout and getRoot.
        this.rootLayout = rootView;
        this.btnSendChat = btnSendChat;
        this.containerChat = containerChat;
        this.containerGift = containerGift;
        // The extra alias gets the containerGift argument. There is no separate parameter for it,
        // so both fields always refer to one object.
        this.giftFragmentView = containerGift;
        this.containerGiftChallengee = containerGiftChallengee;
        this.containerJoinedMessage = containerJoinedMessage;
        this.containerNsfw = containerNsfw;
        this.containerVideoChallengee = containerVideoChallengee;
        this.containerVideoChallenger = containerVideoChallenger;
        this.etChat = etChat;
        this.gradientViewBg = gradientViewBg;
        this.gradientViewBottom = gradientViewBottom;
        this.ibClose = ibClose;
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
        this.ivJoined = ivJoined;
        this.ivJoinedOutline = ivJoinedOutline;
        this.ivNewMessageArrow = ivNewMessageArrow;
        this.ivProfileBadge = ivProfileBadge;
        this.ivShare = ivShare;
        this.ivVipIcon = ivVipIcon;
        this.ivVs = ivVs;
        this.ivVsIcon = ivVsIcon;
        this.layoutProgress = layoutProgress;
        this.pbTimerProgress = pbTimerProgress;
        this.recyclerViewChat = recyclerViewChat;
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
        this.tvChat = tvChat;
        this.tvCooldown = tvCooldown;
        this.tvCountdownTimer = tvCountdownTimer;
        this.tvGemsChallengee = tvGemsChallengee;
        this.tvGemsChallenger = tvGemsChallenger;
        this.tvJoined = tvJoined;
        this.tvNewMessage = tvNewMessage;
        this.tvStreamBattleTimer = tvStreamBattleTimer;
        this.tvStreamBattleTopic = tvStreamBattleTopic;
        this.tvStreamCooldownTimer = tvStreamCooldownTimer;
        this.tvUsernameJoined = tvUsernameJoined;
        this.tvViewsChallengee = tvViewsChallengee;
        this.tvViewsChallenger = tvViewsChallenger;
        this.viewBattleWinLose = viewBattleWinLose;
        this.viewBlackBlockerBg = viewBlackBlockerBg;
        this.viewChallengee = viewChallengee;
        this.viewChallengeeWinsBg = viewChallengeeWinsBg;
        this.viewChallenger = viewChallenger;
        this.viewChallengerWinsBg = viewChallengerWinsBg;
        this.viewDividerChallengee = viewDividerChallengee;
        this.viewDividerChallenger = viewDividerChallenger;
        this.viewDividerVideo = viewDividerVideo;
        this.viewPulseAnimation = viewPulseAnimation;
        this.viewShare = viewShare;
        this.viewStatsBarChallengee = viewStatsBarChallengee;
        this.viewStatsBarChallenger = viewStatsBarChallenger;
        this.viewTopicBg = viewTopicBg;
        this.vipRoundedView = vipRoundedView;
    }

    /**
     * Satisfies ViewBinding by returning the root through getRootLayout, so both methods advance
     * the shared counters.
     */
    @Override
    public final View getRoot() {
        // Reads stateCounter and writes stateIndex. The sum is never negative, so taking it modulo
        // 128 keeps stateIndex between 0 and 127; for example 5 + 121 gives 126.
        int i = stateCounter + 121;
        stateIndex = i % 128;
        // Calling getRootLayout in turn writes stateCounter, so one getRoot call changes both
        // shared counters.
        ConstraintLayout constraintLayout = getRootLayout();
        if (i % 2 == 0) {
            // deliberate fault on this counter state
            int length = ((Object[]) null).length;
        }
        return constraintLayout;
    }

    /**
     * Returns the root layout stored by the constructor. Its type is ConstraintLayout, not View,
     * so callers can use its layout methods without a cast.
     */
    public final ConstraintLayout getRootLayout() {
        // The reverse of getRoot: reads stateIndex and stores the sum modulo 128 in stateCounter.
        // Starting from stateIndex 1, the sum is 88 and stateCounter becomes 88.
        int i = stateIndex + 87;
        stateCounter = i % 128;
        // The value is read into a local before the parity test, so the test does not affect which
        // reference is returned.
        ConstraintLayout constraintLayout = rootLayout;
        if (i % 2 != 0) {
            // deliberate fault on this counter state
            int fault = 78 / 0;
        }
        return constraintLayout;
    }

    /**
     * Standard entry point for fragments and adapters. A null parent is only allowed when
     * attachToParent is false, because the attach step calls parent.addView directly.
     */
    @NonNull
    public static FragmentLiveStreamBattleViewerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Moves the shared counters forward before any inflation, so a call that throws later
        // still leaves them changed.
        int i = stateIndex + 57;
        stateCounter = i % 128;
        // Inflation always passes false for attaching, so the call returns the layout's own root
        // and not the parent. A non-null parent still gives the root layout params that match that
        // parent type.
        View inflate = inflater.inflate(R.layout.fragment_live_stream_battle_viewer, parent, false);
        // Attaching is done here by hand so that the root handed to bind stays the inflated view
        // whatever the flag is.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // Any missing child view makes bind throw, and that exception passes out of inflate
        // unchanged. If attachToParent was true, the view has already been added to the parent by
        // then.
        FragmentLiveStreamBattleViewerBinding bind = bind(inflate);
        int i3 = stateIndex + 117;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            // deliberate fault on this counter state
            ((Object) null).hashCode();
        }
        return bind;
    }

    /**
     * Accepts any root view, but the final cast needs it to be a ConstraintLayout. Views are
     * looked up in the order of the fields, and the first null lookup sends control to the failure
     * path below the labeled block.
     */
    @NonNull
    public static FragmentLiveStreamBattleViewerBinding bind(@NonNull View rootView) {
        // Always holds the resource id of the view being looked up, so the failure path can name
        // the view that was missing.
        int id;
        // Scratch value for the shared counter updates spread through the lookups. It does not
        // affect which views are found.
        int state;
        // A break from inside this labeled block jumps straight to the code after its closing
        // brace. The only normal exit from the block is the return of a finished binding.
        missing: {
            // Each lookup first records its id and then calls ViewBindings.findChildViewById,
            // which searches the root's descendants and returns null when nothing has that id.
            id = R.id.btn_send_chat;
            AppCompatImageView btnSendChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_send_chat);
            if (btnSendChat == null) {
                break missing;
            }
            id = R.id.container_chat;
            ConstraintLayout containerChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_chat);
            if (containerChat == null) {
                break missing;
            }
            id = R.id.container_gift;
            FrameLayout containerGift = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_gift);
            if (containerGift == null) {
                break missing;
            }
            id = R.id.container_gift_challengee;
            FrameLayout containerGiftChallengee = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_gift_challengee);
            if (containerGiftChallengee == null) {
                break missing;
            }
            id = R.id.container_joined_message;
            ConstraintLayout containerJoinedMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_joined_message);
            if (containerJoinedMessage == null) {
                break missing;
            }
            // Counter updates like this one are mixed into the lookup sequence. Each one reads one
            // static counter and writes the other modulo 128.
            state = stateIndex + 89;
            stateCounter = state % 128;
            id = R.id.container_nsfw;
            // Included layouts are looked up without a cast because only their root is needed
            // here. The typed nested binding is created from it on the next step.
            View containerNsfwView = ViewBindings.findChildViewById(rootView, R.id.container_nsfw);
            if (containerNsfwView == null) {
                break missing;
            }
            state = stateIndex + 61;
            stateCounter = state % 128;
            // The nested binding is created only after the null check above, so its bind method
            // never receives null from this call.
            LiveStreamNsfwFullScreenBlockerBinding containerNsfw = LiveStreamNsfwFullScreenBlockerBinding.bind(containerNsfwView);
            // The lookup happens before id is updated. The assignment still comes before the null
            // check, so a missing view is reported under its own name and not under
            // container_nsfw.
            FrameLayout containerVideoChallengee = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_video_challengee);
            if (state % 2 != 0) {
                // deliberate fault on this counter state
                int length = ((Object[]) null).length;
            }
            // Here id moves on to the view that was just looked up, before the test that may leave
            // the block.
            id = R.id.container_video_challengee;
            if (containerVideoChallengee == null) {
                break missing;
            }
            id = R.id.container_video_challenger;
            FrameLayout containerVideoChallenger = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_video_challenger);
            if (containerVideoChallenger == null) {
                break missing;
            }
            id = R.id.et_chat;
            BaseEditText etChat = (BaseEditText) ViewBindings.findChildViewById(rootView, R.id.et_chat);
            if (etChat == null) {
                break missing;
            }
            id = R.id.gradient_view_bg;
            GradientView gradientViewBg = (GradientView) ViewBindings.findChildViewById(rootView, R.id.gradient_view_bg);
            if (gradientViewBg == null) {
                break missing;
            }
            id = R.id.gradient_view_bottom;
            GradientView gradientViewBottom = (GradientView) ViewBindings.findChildViewById(rootView, R.id.gradient_view_bottom);
            if (gradientViewBottom == null) {
                break missing;
            }
            id = R.id.ib_close;
            AppCompatImageView ibClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ib_close);
            if (ibClose == null) {
                break missing;
            }
            id = R.id.iv_challengee;
            AppCompatImageView ivChallengee = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challengee);
            if (ivChallengee == null) {
                break missing;
            }
            id = R.id.iv_challengee_gift;
            AppCompatImageView ivChallengeeGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challengee_gift);
            if (ivChallengeeGift == null) {
                break missing;
            }
            id = R.id.iv_challengee_gift_anim;
            AppCompatImageView ivChallengeeGiftAnim = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challengee_gift_anim);
            if (ivChallengeeGiftAnim == null) {
                break missing;
            }
            state = stateIndex + 55;
            stateCounter = state % 128;
            id = R.id.iv_challengee_gift_full_anim;
            AppCompatImageView ivChallengeeGiftFullAnim = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challengee_gift_full_anim);
            if (ivChallengeeGiftFullAnim == null) {
                break missing;
            }
            id = R.id.iv_challengee_photo;
            AppCompatImageView ivChallengeePhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challengee_photo);
            if (ivChallengeePhoto == null) {
                break missing;
            }
            id = R.id.iv_challengee_photo_ring;
            AppCompatImageView ivChallengeePhotoRing = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challengee_photo_ring);
            if (ivChallengeePhotoRing == null) {
                break missing;
            }
            id = R.id.iv_challenger;
            AppCompatImageView ivChallenger = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challenger);
            if (ivChallenger == null) {
                break missing;
            }
            id = R.id.iv_challenger_gift;
            AppCompatImageView ivChallengerGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challenger_gift);
            if (ivChallengerGift == null) {
                break missing;
            }
            id = R.id.iv_challenger_gift_anim;
            AppCompatImageView ivChallengerGiftAnim = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challenger_gift_anim);
            if (ivChallengerGiftAnim == null) {
                break missing;
            }
            id = R.id.iv_challenger_gift_full_anim;
            AppCompatImageView ivChallengerGiftFullAnim = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challenger_gift_full_anim);
            if (ivChallengerGiftFullAnim == null) {
                break missing;
            }
            id = R.id.iv_challenger_photo;
            AppCompatImageView ivChallengerPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challenger_photo);
            if (ivChallengerPhoto == null) {
                break missing;
            }
            id = R.id.iv_challenger_photo_ring;
            AppCompatImageView ivChallengerPhotoRing = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_challenger_photo_ring);
            if (ivChallengerPhotoRing == null) {
                break missing;
            }
            id = R.id.iv_joined;
            AppCompatImageView ivJoined = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_joined);
            if (ivJoined == null) {
                break missing;
            }
            // Reads stateCounter and writes stateIndex, the reverse of the counter updates that
            // come before it in the lookup sequence.
            state = stateCounter + 3;
            stateIndex = state % 128;
            id = R.id.iv_joined_outline;
            CloverView ivJoinedOutline = (CloverView) ViewBindings.findChildViewById(rootView, R.id.iv_joined_outline);
            if (ivJoinedOutline == null) {
                break missing;
            }
            id = R.id.iv_new_message_arrow;
            AppCompatImageView ivNewMessageArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_new_message_arrow);
            if (ivNewMessageArrow == null) {
                break missing;
            }
            id = R.id.iv_profile_badge;
            AppCompatImageView ivProfileBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile_badge);
            if (ivProfileBadge == null) {
                break missing;
            }
            id = R.id.iv_share;
            AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_share);
            if (ivShare == null) {
                break missing;
            }
            state = stateCounter + 3;
            stateIndex = state % 128;
            // The same order as for the challengee video container: look up first, then run the
            // parity test, then set id before the null check.
            AppCompatImageView ivVipIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip_icon);
            if (state % 2 == 0) {
                // deliberate fault on this counter state
                ((Object) null).hashCode();
            }
            // Because this assignment comes before the null check, a missing VIP icon is still
            // reported under its own name.
            id = R.id.iv_vip_icon;
            if (ivVipIcon == null) {
                break missing;
            }
            id = R.id.iv_vs;
            AppCompatImageView ivVs = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vs);
            if (ivVs == null) {
                break missing;
            }
            state = stateIndex + 35;
            stateCounter = state % 128;
            id = R.id.iv_vs_icon;
            AppCompatImageView ivVsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vs_icon);
            if (ivVsIcon == null) {
                break missing;
            }
            // The second included layout, handled the same way as container_nsfw: find its root,
            // check it for null, then create the nested binding.
            id = R.id.layout_progress;
            View layoutProgressView = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
            if (layoutProgressView == null) {
                break missing;
            }
            // Created after the null check, so LayoutProgressBinding.bind is never passed a
            // missing view from here.
            LayoutProgressBinding layoutProgress = LayoutProgressBinding.bind(layoutProgressView);
            id = R.id.pb_timer_progress;
            CloverProgressBar pbTimerProgress = (CloverProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_timer_progress);
            if (pbTimerProgress == null) {
                break missing;
            }
            id = R.id.recycler_view_chat;
            CustomRecyclerView recyclerViewChat = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_chat);
            if (recyclerViewChat == null) {
                break missing;
            }
            id = R.id.space_stats_end_challengee;
            Space spaceStatsEndChallengee = (Space) ViewBindings.findChildViewById(rootView, R.id.space_stats_end_challengee);
            if (spaceStatsEndChallengee == null) {
                break missing;
            }
            state = stateIndex + 107;
            stateCounter = state % 128;
            id = R.id.space_stats_end_challenger;
            Space spaceStatsEndChallenger = (Space) ViewBindings.findChildViewById(rootView, R.id.space_stats_end_challenger);
            if (spaceStatsEndChallenger == null) {
                break missing;
            }
            id = R.id.space_stats_start_challengee;
            Space spaceStatsStartChallengee = (Space) ViewBindings.findChildViewById(rootView, R.id.space_stats_start_challengee);
            if (spaceStatsStartChallengee == null) {
                break missing;
            }
            id = R.id.space_stats_start_challenger;
            Space spaceStatsStartChallenger = (Space) ViewBindings.findChildViewById(rootView, R.id.space_stats_start_challenger);
            if (spaceStatsStartChallenger == null) {
                break missing;
            }
            id = R.id.tv_battle_status;
            AppCompatTextView tvBattleStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_battle_status);
            if (tvBattleStatus == null) {
                break missing;
            }
            id = R.id.tv_challengee_gift_count;
            AppCompatTextView tvChallengeeGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_challengee_gift_count);
            if (tvChallengeeGiftCount == null) {
                break missing;
            }
            id = R.id.tv_challengee_name;
            AppCompatTextView tvChallengeeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_challengee_name);
            if (tvChallengeeName == null) {
                break missing;
            }
            id = R.id.tv_challengee_name_intro;
            AppCompatTextView tvChallengeeNameIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_challengee_name_intro);
            if (tvChallengeeNameIntro == null) {
                break missing;
            }
            id = R.id.tv_challengee_total_wins;
            AppCompatTextView tvChallengeeTotalWins = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_challengee_total_wins);
            if (tvChallengeeTotalWins == null) {
                break missing;
            }
            id = R.id.tv_challenger_gift_count;
            AppCompatTextView tvChallengerGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_challenger_gift_count);
            if (tvChallengerGiftCount == null) {
                break missing;
            }
            id = R.id.tv_challenger_name;
            AppCompatTextView tvChallengerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_challenger_name);
            if (tvChallengerName == null) {
                break missing;
            }
            id = R.id.tv_challenger_name_intro;
            AppCompatTextView tvChallengerNameIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_challenger_name_intro);
            if (tvChallengerNameIntro == null) {
                break missing;
            }
            id = R.id.tv_challenger_total_wins;
            CloverButton tvChallengerTotalWins = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.tv_challenger_total_wins);
            if (tvChallengerTotalWins == null) {
                break missing;
            }
            id = R.id.tv_chat;
            BubbleTextView tvChat = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat);
            if (tvChat == null) {
                break missing;
            }
            id = R.id.tv_cooldown;
            AppCompatTextView tvCooldown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cooldown);
            if (tvCooldown == null) {
                break missing;
            }
            id = R.id.tv_countdown_timer;
            AppCompatTextView tvCountdownTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_countdown_timer);
            if (tvCountdownTimer == null) {
                break missing;
            }
            id = R.id.tv_gems_challengee;
            BaseTextView tvGemsChallengee = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gems_challengee);
            if (tvGemsChallengee == null) {
                break missing;
            }
            id = R.id.tv_gems_challenger;
            BaseTextView tvGemsChallenger = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gems_challenger);
            if (tvGemsChallenger == null) {
                break missing;
            }
            id = R.id.tv_joined;
            BaseTextView tvJoined = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_joined);
            if (tvJoined == null) {
                break missing;
            }
            id = R.id.tv_new_message;
            BubbleTextView tvNewMessage = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.tv_new_message);
            if (tvNewMessage == null) {
                break missing;
            }
            state = stateCounter + 35;
            stateIndex = state % 128;
            // The third place where the lookup comes before id is set; the null check that follows
            // still reports the right name.
            AppCompatTextView tvStreamBattleTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_stream_battle_timer);
            if (state % 2 == 0) {
                // deliberate fault on this counter state
                int length = ((Object[]) null).length;
            }
            id = R.id.tv_stream_battle_timer;
            if (tvStreamBattleTimer == null) {
                break missing;
            }
            id = R.id.tv_stream_battle_topic;
            AppCompatTextView tvStreamBattleTopic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_stream_battle_topic);
            if (tvStreamBattleTopic == null) {
                break missing;
            }
            id = R.id.tv_stream_cooldown_timer;
            AppCompatTextView tvStreamCooldownTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_stream_cooldown_timer);
            if (tvStreamCooldownTimer == null) {
                break missing;
            }
            id = R.id.tv_username_joined;
            BaseTextView tvUsernameJoined = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_username_joined);
            if (tvUsernameJoined == null) {
                break missing;
            }
            state = stateIndex + 37;
            stateCounter = state % 128;
            id = R.id.tv_views_challengee;
            BaseTextView tvViewsChallengee = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_views_challengee);
            if (tvViewsChallengee == null) {
                break missing;
            }
            state = stateIndex + 115;
            stateCounter = state % 128;
            id = R.id.tv_views_challenger;
            BaseTextView tvViewsChallenger = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_views_challenger);
            if (tvViewsChallenger == null) {
                break missing;
            }
            // The last included layout. Its binding is created from the plain view only once the
            // view is known to be present.
            id = R.id.view_battle_win_lose;
            View viewBattleWinLoseView = ViewBindings.findChildViewById(rootView, R.id.view_battle_win_lose);
            if (viewBattleWinLoseView == null) {
                break missing;
            }
            ViewBattleWinLoseBinding viewBattleWinLose = ViewBattleWinLoseBinding.bind(viewBattleWinLoseView);
            id = R.id.view_black_blocker_bg;
            // No cast is applied, matching the plain View type of the field.
            View viewBlackBlockerBg = ViewBindings.findChildViewById(rootView, R.id.view_black_blocker_bg);
            if (viewBlackBlockerBg == null) {
                break missing;
            }
            id = R.id.view_challengee;
            AppCompatImageView viewChallengee = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.view_challengee);
            if (viewChallengee == null) {
                break missing;
            }
            id = R.id.view_challengee_wins_bg;
            ShapeableImageView viewChallengeeWinsBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.view_challengee_wins_bg);
            if (viewChallengeeWinsBg == null) {
                break missing;
            }
            id = R.id.view_challenger;
            AppCompatImageView viewChallenger = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.view_challenger);
            if (viewChallenger == null) {
                break missing;
            }
            id = R.id.view_challenger_wins_bg;
            ShapeableImageView viewChallengerWinsBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.view_challenger_wins_bg);
            if (viewChallengerWinsBg == null) {
                break missing;
            }
            id = R.id.view_divider_challengee;
            View viewDividerChallengee = ViewBindings.findChildViewById(rootView, R.id.view_divider_challengee);
            if (viewDividerChallengee == null) {
                break missing;
            }
            id = R.id.view_divider_challenger;
            View viewDividerChallenger = ViewBindings.findChildViewById(rootView, R.id.view_divider_challenger);
            if (viewDividerChallenger == null) {
                break missing;
            }
            id = R.id.view_divider_video;
            View viewDividerVideo = ViewBindings.findChildViewById(rootView, R.id.view_divider_video);
            if (viewDividerVideo == null) {
                break missing;
            }
            id = R.id.view_pulse_animation;
            PulseAnimation viewPulseAnimation = (PulseAnimation) ViewBindings.findChildViewById(rootView, R.id.view_pulse_animation);
            if (viewPulseAnimation == null) {
                break missing;
            }
            id = R.id.view_share;
            CloverView viewShare = (CloverView) ViewBindings.findChildViewById(rootView, R.id.view_share);
            if (viewShare == null) {
                break missing;
            }
            id = R.id.view_stats_bar_challengee;
            CloverView viewStatsBarChallengee = (CloverView) ViewBindings.findChildViewById(rootView, R.id.view_stats_bar_challengee);
            if (viewStatsBarChallengee == null) {
                break missing;
            }
            id = R.id.view_stats_bar_challenger;
            CloverView viewStatsBarChallenger = (CloverView) ViewBindings.findChildViewById(rootView, R.id.view_stats_bar_challenger);
            if (viewStatsBarChallenger == null) {
                break missing;
            }
            id = R.id.view_topic_bg;
            ShapeableImageView viewTopicBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.view_topic_bg);
            if (viewTopicBg == null) {
                break missing;
            }
            id = R.id.vip_rounded_view;
            GradientView vipRoundedView = (GradientView) ViewBindings.findChildViewById(rootView, R.id.vip_rounded_view);
            if (vipRoundedView == null) {
                break missing;
            }
            // Reached only when every lookup above returned a view. The root is cast here, after
            // all lookups, so a root of the wrong type fails with ClassCastException and not the
            // missing-view exception.
            return new FragmentLiveStreamBattleViewerBinding((ConstraintLayout) rootView, btnSendChat, containerChat, containerGift, containerGiftChallengee, containerJoinedMessage, containerNsfw, containerVideoChallengee, containerVideoChallenger, etChat, gradientViewBg, gradientViewBottom, ibClose, ivChallengee, ivChallengeeGift, ivChallengeeGiftAnim, ivChallengeeGiftFullAnim, ivChallengeePhoto, ivChallengeePhotoRing, ivChallenger, ivChallengerGift, ivChallengerGiftAnim, ivChallengerGiftFullAnim, ivChallengerPhoto, ivChallengerPhotoRing, ivJoined, ivJoinedOutline, ivNewMessageArrow, ivProfileBadge, ivShare, ivVipIcon, ivVs, ivVsIcon, layoutProgress, pbTimerProgress, recyclerViewChat, spaceStatsEndChallengee, spaceStatsEndChallenger, spaceStatsStartChallengee, spaceStatsStartChallenger, tvBattleStatus, tvChallengeeGiftCount, tvChallengeeName, tvChallengeeNameIntro, tvChallengeeTotalWins, tvChallengerGiftCount, tvChallengerName, tvChallengerNameIntro, tvChallengerTotalWins, tvChat, tvCooldown, tvCountdownTimer, tvGemsChallengee, tvGemsChallenger, tvJoined, tvNewMessage, tvStreamBattleTimer, tvStreamBattleTopic, tvStreamCooldownTimer, tvUsernameJoined, tvViewsChallengee, tvViewsChallenger, viewBattleWinLose, viewBlackBlockerBg, viewChallengee, viewChallengeeWinsBg, viewChallenger, viewChallengerWinsBg, viewDividerChallengee, viewDividerChallenger, viewDividerVideo, viewPulseAnimation, viewShare, viewStatsBarChallengee, viewStatsBarChallenger, viewTopicBg, vipRoundedView);
        }
        // getResourceName returns the fully qualified form, package then type then entry, for
        // example a name ending in id/iv_vs for the versus image. If the id does not resolve, it
        // throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        // message is a decoded prefix followed by the missing view's resource name
        char seedMask = (char) (2186 - Gravity.getAbsoluteGravity(0, 0));
        char[] input = {};
        char[] table = {};
        int tableShift = -682400326 + View.resolveSizeAndState(0, 0, 0);
        char[] seed = {};
        // decodeString returns nothing, so its result comes back through this one-element array.
        Object[] decoded = new Object[1];
        // If decodeString throws, the exception propagates from bind before the missing-view
        // exception is built.
        decodeString(seedMask, input, table, tableShift, seed, decoded);
        // intern returns the canonical pooled instance of the prefix. concat then returns a new
        // string with the resource name appended.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        // Fails with the standard unchecked exception, so callers such as inflate need no throws
        // clause. The message ends with the name of the first missing view.
        throw new NullPointerException(message);
    }


    /**
     * The byte source that decodeName reads from. It is final and has an initializer, so it is
     * never null when decodeName runs.
     */
    public static final byte[] encodedBytes = {};
    public static final int keyLength;
    /**
     * callCounter and callIndex are written only by decodeString, in the same modulo 128 way as
     * the state counters.
     */
    private static int callCounter;
    private static int callIndex;
    /**
     * stateCounter and stateIndex are the pair shared by getRoot, getRootLayout, inflate and bind.
     * Each update reads one of the pair and writes the other.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * These three values appear only in the output expression of decodeString, each XORed there
     * with the same long constant.
     */
    private static long decodeKey;
    private static char decodeCharKey;
    private static int decodeIntKey;
    /**
     * Set once by the constructor. It is read only through getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    static {
        // All static state is set once when the class initializes. The counter pairs start at 0
        // and 1, so their first sums are known.
        keyLength = 104;
        callCounter = 0;
        callIndex = 1;
        stateCounter = 0;
        stateIndex = 1;
        decodeKey = -224262475958077301L;
        decodeCharKey = '\ub88b';
        decodeIntKey = -1026660676;
    }

    /**
     * Builds a string of the same length as input, one character per loop pass, and stores it in
     * out[0]. The arrays passed in are only read; all changes go to local copies.
     */
    private static void decodeString(char seedMask, char[] input, char[] table, int tableShift, char[] seed,
            Object[] out) {
        try {
            // The cursor object carries the loop position in its asBinder field. It also carries a
            // value that is read back through its ICustomTabsCallback field after the reflected
            // helpers have run.
            AudioAttributesImplBaseParcelizer cursor = new AudioAttributesImplBaseParcelizer();
            int seedLength = seed.length;
            // Copying into new arrays keeps the caller's seed and table unchanged, so a caller can
            // pass the same arrays again and get the same result.
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only the first seed entry is changed by the mask, through a char XOR, so the other
            // entries keep their given values.
            seedCopy[0] ^= seedMask;
            // Compound assignment narrows back to char, so the addition wraps modulo 65536. For
            // example, a char of 65535 plus a shift of 2 becomes 1.
            tableCopy[2] += (char) tableShift;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // The position starts at zero on every call, whatever an earlier use of a cursor
            // object left in the field.
            cursor.asBinder = 0;
            // Updates the call counter pair once per call, before the loop starts.
            int state = callIndex + 105;
            callCounter = state % 128;
            // The loop stops when the position reaches input.length, so output gets exactly one
            // character written per input character.
            while (cursor.asBinder < inputLength) {
                // each step resolves its helper methods reflectively and caches them by key
                int keyIndex;
                try {
                    // Each reflected call gets a fresh argument array built from the shared
                    // cursor, so every helper sees the current loop position.
                    Object[] args = {cursor};
                    // The Method is looked up in ReflectionCache.methods under a fixed key.
                    // Resolution below runs only when that entry is absent, so later passes and
                    // later calls reuse the stored Method.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        // The owner class is resolved from three arguments built from platform
                        // queries, so they are evaluated when this code runs.
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(1176
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) Color.argb(0, 0, 0, 0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42);
                        byte nameBase = (byte) 1;
                        byte nameOffset = (byte) -nameBase;
                        Object[] name = new Object[1];
                        // The method name comes from decodeName, which is called with byte
                        // arguments and returns its result through the name array.
                        decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                        // getMethod finds only public methods, including inherited ones, and
                        // throws NoSuchMethodException if the name and parameter list do not
                        // match.
                        method = owner.getMethod((String) name[0], Object.class);
                        // The Method is cached only after getMethod succeeds, so a failed
                        // resolution is tried again on the next pass.
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    // A null receiver means the helper is called as a static method. The result is
                    // unboxed from Integer and later used as an index into tableCopy.
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps the helper's own exception in an
                    // InvocationTargetException. Its cause is rethrown so the original exception
                    // passes out, and throwables without a cause, such as reflection access
                    // errors, are rethrown as they are.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A second helper, found and cached the same way under its own key, returns the
                // slot index used for the writes back into the copies later in the pass.
                int slot;
                try {
                    Object[] args = {cursor};
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // The first class argument is 1136 minus the sign of the elapsed CPU time,
                        // so a positive time gives 1135.
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(1136
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (ViewConfiguration.getTapTimeout() >> 16) + 1);
                        byte nameBase = (byte) 0;
                        byte nameOffset = (byte) (nameBase - 1);
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    slot = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The index cycles through the first four seed entries, so position 5 reads
                // seedCopy[1]. The char is widened to int before the multiply; for example, a seed
                // char of 2 gives 65436.
                int mixed = seedCopy[cursor.asBinder % 4] * 32718;
                // keyIndex comes from the first helper and must be a valid index into tableCopy,
                // or this line throws ArrayIndexOutOfBoundsException.
                char tableChar = tableCopy[keyIndex];
                try {
                    // The third helper takes the cursor and two ints and returns nothing, so its
                    // effect can only show in the cursor's fields.
                    Object[] args = {cursor, mixed, (int) tableChar};
                    Object method = ReflectionCache.methods.get(1892419394);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(View.getDefaultSize(0, 0)
                                + 1586, (char) (TextUtils.indexOf("", '0') + 48118), 1 - TextUtils.indexOf("", ""));
                        byte nameBase = (byte) 2;
                        byte nameOffset = (byte) (nameBase - 3);
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                        // The lookup asks for a parameter list of Object, int and int, matching
                        // the boxed argument array built above.
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Uses the slot from the second helper, not the position, so the seed entry read
                // here can differ from the one read for mixed.
                int mixedSlot = seedCopy[slot] * 32718;
                char slotTableChar = tableCopy[keyIndex];
                char replaced;
                try {
                    // The fourth helper gets only ints, with no cursor, and its result is unboxed
                    // from Character.
                    Object[] args = {mixedSlot, (int) slotTableChar};
                    Object method = ReflectionCache.methods.get(554253936);
                    if (method == null) {
                        // The class key is 1842 plus the value TextUtils.getOffsetAfter returns
                        // for an empty string and offset 0.
                        int classKey = TextUtils.getOffsetAfter("", 0) + 1842;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class<?>) ReflectionCache.resolveClass(classKey,
                                (char) (42939 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                64 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(554253936, method);
                    }
                    replaced = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Writing back into the copies changes what later passes read from tableCopy and
                // seedCopy, so each output character depends on the ones before it.
                tableCopy[slot] = replaced;
                // The new seed entry is read from the cursor after the helpers have run, so it
                // reflects whatever they stored there.
                seedCopy[slot] = cursor.ICustomTabsCallback;
                int position = cursor.asBinder;
                // The input character is read at the current position, the same index the output
                // is written to.
                char inputChar = input[cursor.asBinder];
                // The long key terms promote the whole XOR to long. The (int) then (char) casts
                // keep only the low 16 bits, so key bits above bit 15 cannot reach the output
                // character.
                output[position] = (char) (int) (seedCopy[slot] ^ inputChar
                        ^ (decodeKey ^ 0xfce342776011b88bL) ^ (int) (decodeIntKey ^ 0xfce342776011b88bL)
                        ^ (char) (int) (decodeCharKey ^ 0xfce342776011b88bL));
                // Advancing the cursor's field is the loop's only step. If a helper also changed
                // that field, characters would be skipped or repeated.
                cursor.asBinder++;
                // Updates the call counter pair once per pass, after the output character is
                // written.
                state = callIndex + 53;
                callCounter = state % 128;
            }
            // out[0] is set only after the whole loop has run. If any step throws, out[0] keeps
            // its old value and the exception passes out instead.
            out[0] = new String(output);
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves this method unchanged, even though the method
            // declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string of count * 4 + 1 bytes into out[0]. The first byte comes from base and each
     * later byte from a running sum over encodedBytes, starting just past offset + 4.
     */
    private static void decodeName(short base, byte offset, int count, Object[] out) {
        // For example, count 2 gives 9 bytes. The callers in this file pass count 0, so the result
        // is a single byte and the loop returns before reading the source.
        int length = count * 4 + 1;
        // The starting value is base plus 98, stored as a byte, so values above 127 wrap to
        // negative bytes.
        int value = base + 98;
        byte[] source = encodedBytes;
        // index is incremented before each read, so the first source byte used is at offset + 5.
        // With offset 2 that is source[7], then source[8], and so on.
        int index = offset + 4;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            // Each result byte is the running value cast to byte, which keeps only its low 8 bits.
            result[position] = (byte) value;
            // The two-argument String(byte[], int) constructor maps each byte to a char by putting
            // the second argument in the high byte. With 0, every char falls between 0 and 255,
            // with no charset involved.
            if (++position == length) {
                out[0] = new String(result, 0);
                return;
            }
            // Accumulates in int: each new value is the previous value plus the next source byte,
            // which is sign-extended. The byte cast happens only when the value is stored.
            value = source[index] + value;
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets a caller write "throw sneakyThrow(t)" so the compiler sees that the
        // path ends. Because of erasure the cast is not checked at run time, so the method always
        // throws and never returns.
        throw (T) thrown;
    }
}
