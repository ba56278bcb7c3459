/*
 * Holds direct references to the child views of the live-stream viewer layout and builds them from
 * an inflated view tree. inflate expands the layout without attaching it, optionally adds it to
 * the parent, and hands the root to bind. bind looks up each required child id in a fixed order,
 * wraps two included sub-layouts with their own binding classes, and constructs the holder only
 * after every lookup succeeds. When a lookup returns null, bind throws a NullPointerException
 * whose message is a decoded prefix followed by the resource name of the id that failed. The
 * prefix comes from decodeChars, which transforms a char array one element at a time through
 * reflectively found methods cached in ReflectionCache; decodeBytes rebuilds those method names
 * from NAME_TABLE, and the static cipherKey feeds the decode steps.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.CountAnimationTextView;
import co.calvotro.clover.customviews.CustomRecyclerView;
import co.calvotro.clover.customviews.GradientView;
import co.calvotro.clover.customviews.HeartView;
import co.calvotro.clover.customviews.PulseAnimation;
import co.calvotro.clover.customviews.ScaleImageView;
import co.calvotro.clover.customviews.TextViewOutline;
import co.calvotro.clover.customviews.heart_like.HeartLayout;

import java.lang.reflect.Method;

import unnamed.CharCipher;
import unnamed.ReflectionCache;

/**
 * Instances come only from bind, because the constructor is private. Every view field is final and
 * assigned exactly once, so a binding always reflects the single view tree it was built from. To
 * rebind after the layout is inflated again, call bind or inflate again.
 */
public final class FragmentLiveStreamViewerBinding implements ViewBinding {
    // Byte table from which reflective method names are rebuilt.
    public static final byte[] NAME_TABLE = {};
    public static final int TABLE_SEED = 21;
    /**
     * This is the shared key for decodeChars. It is XORed with a fixed constant before being
     * passed to CharCipher.prepare, and passed unchanged as the third argument of the
     * per-character method. It is static and not final, so one value is shared by every decode in
     * the process.
     */
    private static long cipherKey = 1797440275605174607L;

    @NonNull
    public final AppCompatImageView btnFollow;

    @NonNull
    public final AppCompatImageView btnReport;

    @NonNull
    public final AppCompatImageView btnSendChat;

    @NonNull
    public final ConstraintLayout containerChat;

    @NonNull
    public final FrameLayout containerGift;

    @NonNull
    public final ConstraintLayout containerJoinedMessage;

    /**
     * This holds the binding of an included layout rather than a view. bind finds the include's
     * root view and stores the result of LiveStreamNsfwFullScreenBlockerBinding.bind in its place,
     * so callers reach the blocker's children through this object.
     */
    @NonNull
    public final LiveStreamNsfwFullScreenBlockerBinding containerNsfw;

    @NonNull
    public final FrameLayout containerStream;

    @NonNull
    public final BaseEditText etChat;

    @NonNull
    public final AppCompatImageView ibClose;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final AppCompatImageView ivGiftAnim;

    @NonNull
    public final ScaleImageView ivGiftFullAnim;

    @NonNull
    public final ScaleImageView ivGiftLoveBombFullAnim;

    @NonNull
    public final AppCompatImageView ivHeartMultiplier2x;

    @NonNull
    public final AppCompatImageView ivHeartMultiplier5x;

    @NonNull
    public final AppCompatImageView ivJoined;

    @NonNull
    public final AppCompatImageView ivLike;

    @NonNull
    public final HeartView ivLikeHeartAnimation;

    @NonNull
    public final ImageView ivLikes;

    @NonNull
    public final ImageView ivLikesAnim;

    @NonNull
    public final AppCompatImageView ivLoadingSpinner;

    @NonNull
    public final AppCompatImageView ivModIcon;

    @NonNull
    public final AppCompatImageView ivNewMessageArrow;

    @NonNull
    public final AppCompatImageView ivProfile;

    @NonNull
    public final AppCompatImageView ivProfileBadge;

    @NonNull
    public final AppCompatImageView ivProfileBadgeJoined;

    @NonNull
    public final AppCompatImageView ivProfileFullscreen;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivSpotlight;

    @NonNull
    public final AppCompatImageView ivSpotlightDummy;

    @NonNull
    public final AppCompatImageView ivStreamEnded;

    @NonNull
    public final AppCompatImageView ivStreamEndedTip;

    @NonNull
    public final AppCompatImageView ivVipIcon;

    /**
     * Like containerNsfw, this is the binding of an included layout, built from the view found
     * under the layout_progress id, not the raw view.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final CustomRecyclerView recyclerViewChat;

    /**
     * Private backing field for getRoot and getRootLayout. bind always fills it with the same
     * object it casts for rootContainer.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * This is the same ConstraintLayout instance as rootLayout, because bind casts the root view
     * for both. It is exposed publicly so callers can reach the root without calling
     * getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Typed as plain View, unlike the two stats spacers, which bind requires to be Space. Changing
     * the XML tag of either kind must keep the declared type compatible, or the typed lookup fails
     * at runtime.
     */
    @NonNull
    public final View spaceBottomButtons;

    @NonNull
    public final Space spaceStatsEnd;

    @NonNull
    public final Space spaceStatsStart;

    @NonNull
    public final View spaceTopSpotlight;

    @NonNull
    public final BubbleTextView tvChat;

    @NonNull
    public final BaseTextView tvGems;

    @NonNull
    public final AppCompatTextView tvHeartMultiplier2x;

    @NonNull
    public final AppCompatTextView tvHeartMultiplier5x;

    @NonNull
    public final BaseTextView tvJoined;

    @NonNull
    public final CountAnimationTextView tvLikes;

    @NonNull
    public final TextViewOutline tvLikesAnim;

    @NonNull
    public final TextViewOutline tvLikesAnimCopy;

    @NonNull
    public final BaseTextView tvModerators;

    @NonNull
    public final AppCompatTextView tvMultiplierAnim;

    @NonNull
    public final AppCompatTextView tvMultiplierAnimCopy;

    @NonNull
    public final BubbleTextView tvNewMessage;

    @NonNull
    public final AppCompatTextView tvProfile;

    @NonNull
    public final AppCompatTextView tvProfileStreamEnded;

    @NonNull
    public final AppCompatTextView tvSpotlight;

    @NonNull
    public final AppCompatTextView tvStreamEnded;

    @NonNull
    public final AppCompatTextView tvStreamEndedNotify;

    @NonNull
    public final AppCompatTextView tvStreamEndedTip;

    @NonNull
    public final BaseTextView tvTotalViews;

    @NonNull
    public final BaseTextView tvUsernameJoined;

    @NonNull
    public final BaseTextView tvViews;

    /**
     * viewBar0 to viewBar3 are untyped views, so any widget class in the layout satisfies them.
     * bind still requires each one to be present.
     */
    @NonNull
    public final View viewBar0;

    @NonNull
    public final View viewBar1;

    @NonNull
    public final View viewBar2;

    @NonNull
    public final View viewBar3;

    @NonNull
    public final CloverView viewGift;

    @NonNull
    public final GradientView viewGradientBottom;

    @NonNull
    public final GradientView viewGradientTop;

    @NonNull
    public final GradientView viewHeartMultiplierBar2x;

    /**
     * The tap-area views sit next to the multiplier and spotlight bars as separate views. They are
     * looked up independently, so removing one from the layout makes bind throw even if its bar
     * remains.
     */
    @NonNull
    public final View viewHeartMultiplierBar2xTapArea;

    @NonNull
    public final GradientView viewHeartMultiplierBar5x;

    @NonNull
    public final View viewHeartMultiplierBar5xTapArea;

    @NonNull
    public final CloverView viewLike;

    @NonNull
    public final HeartLayout viewLikesAnim;

    @NonNull
    public final PulseAnimation viewPulseAnimation;

    @NonNull
    public final CloverView viewShare;

    @NonNull
    public final GradientView viewSpotlightBar;

    @NonNull
    public final View viewSpotlightBarTapArea;

    @NonNull
    public final CloverView viewStatsBar;

    @NonNull
    public final View viewStreamEnded;

    @NonNull
    public final View viewStreamEndedBlocker;

    @NonNull
    public final GradientView vipRoundedView;

    /**
     * Private on purpose. bind is the only caller, and it passes arguments in the exact order of
     * this signature, so reordering parameters here requires the same change to the long call at
     * the end of bind.
     */
    private FragmentLiveStreamViewerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView btnFollow, @NonNull final AppCompatImageView btnReport,
            @NonNull final AppCompatImageView btnSendChat, @NonNull final ConstraintLayout containerChat,
            @NonNull final FrameLayout containerGift,
            @NonNull final ConstraintLayout containerJoinedMessage,
            @NonNull final LiveStreamNsfwFullScreenBlockerBinding containerNsfw,
            @NonNull final FrameLayout containerStream, @NonNull final BaseEditText etChat,
            @NonNull final AppCompatImageView ibClose, @NonNull final AppCompatImageView ivGift,
            @NonNull final AppCompatImageView ivGiftAnim, @NonNull final ScaleImageView ivGiftFullAnim,
            @NonNull final ScaleImageView ivGiftLoveBombFullAnim,
            @NonNull final AppCompatImageView ivHeartMultiplier2x,
            @NonNull final AppCompatImageView ivHeartMultiplier5x,
            @NonNull final AppCompatImageView ivJoined, @NonNull final AppCompatImageView ivLike,
            @NonNull final HeartView ivLikeHeartAnimation, @NonNull final ImageView ivLikes,
            @NonNull final ImageView ivLikesAnim, @NonNull final AppCompatImageView ivLoadingSpinner,
            @NonNull final AppCompatImageView ivModIcon, @NonNull final AppCompatImageView ivNewMessageArrow,
            @NonNull final AppCompatImageView ivProfile, @NonNull final AppCompatImageView ivProfileBadge,
            @NonNull final AppCompatImageView ivProfileBadgeJoined,
            @NonNull final AppCompatImageView ivProfileFullscreen, @NonNull final AppCompatImageView ivShare,
            @NonNull final AppCompatImageView ivSpotlight,
            @NonNull final AppCompatImageView ivSpotlightDummy,
            @NonNull final AppCompatImageView ivStreamEnded,
            @NonNull final AppCompatImageView ivStreamEndedTip, @NonNull final AppCompatImageView ivVipIcon,
            @NonNull final LayoutProgressBinding layoutProgress,
            @NonNull final CustomRecyclerView recyclerViewChat, @NonNull final ConstraintLayout rootContainer,
            @NonNull final View spaceBottomButtons, @NonNull final Space spaceStatsEnd,
            @NonNull final Space spaceStatsStart, @NonNull final View spaceTopSpotlight,
            @NonNull final BubbleTextView tvChat, @NonNull final BaseTextView tvGems,
            @NonNull final AppCompatTextView tvHeartMultiplier2x,
            @NonNull final AppCompatTextView tvHeartMultiplier5x, @NonNull final BaseTextView tvJoined,
            @NonNull final CountAnimationTextView tvLikes, @NonNull final TextViewOutline tvLikesAnim,
            @NonNull final TextViewOutline tvLikesAnimCopy, @NonNull final BaseTextView tvModerators,
            @NonNull final AppCompatTextView tvMultiplierAnim,
            @NonNull final AppCompatTextView tvMultiplierAnimCopy,
            @NonNull final BubbleTextView tvNewMessage, @NonNull final AppCompatTextView tvProfile,
            @NonNull final AppCompatTextView tvProfileStreamEnded,
            @NonNull final AppCompatTextView tvSpotlight, @NonNull final AppCompatTextView tvStreamEnded,
            @NonNull final AppCompatTextView tvStreamEndedNotify,
            @NonNull final AppCompatTextView tvStreamEndedTip, @NonNull final BaseTextView tvTotalViews,
            @NonNull final BaseTextView tvUsernameJoined, @NonNull final BaseTextView tvViews,
            @NonNull final View viewBar0, @NonNull final View viewBar1, @NonNull final View viewBar2,
            @NonNull final View viewBar3, @NonNull final CloverView viewGift,
            @NonNull final GradientView viewGradientBottom, @NonNull final GradientView viewGradientTop,
            @NonNull final GradientView viewHeartMultiplierBar2x,
            @NonNull final View viewHeartMultiplierBar2xTapArea,
            @NonNull final GradientView viewHeartMultiplierBar5x,
            @NonNull final View viewHeartMultiplierBar5xTapArea, @NonNull final CloverView viewLike,
            @NonNull final HeartLayout viewLikesAnim, @NonNull final PulseAnimation viewPulseAnimation,
            @NonNull final CloverView viewShare, @NonNull final GradientView viewSpotlightBar,
            @NonNull final View viewSpotlightBarTapArea, @NonNull final CloverView viewStatsBar,
            @NonNull final View viewStreamEnded, @NonNull final View viewStreamEndedBlocker,
            @NonNull final GradientView vipRoundedView) {
        // The root is stored under a private name, and rootContainer receives the same object a
        // few lines below. Each remaining assignment copies one argument into the field of the
        // same name without any checks, because bind has already rejected nulls.
        this.rootLayout = rootView;
        this.btnFollow = btnFollow;
        this.btnReport = btnReport;
        this.btnSendChat = btnSendChat;
        this.containerChat = containerChat;
        this.containerGift = containerGift;
        this.containerJoinedMessage = containerJoinedMessage;
        this.containerNsfw = containerNsfw;
        this.containerStream = containerStream;
        this.etChat = etChat;
        this.ibClose = ibClose;
        this.ivGift = ivGift;
        this.ivGiftAnim = ivGiftAnim;
        this.ivGiftFullAnim = ivGiftFullAnim;
        this.ivGiftLoveBombFullAnim = ivGiftLoveBombFullAnim;
        this.ivHeartMultiplier2x = ivHeartMultiplier2x;
        this.ivHeartMultiplier5x = ivHeartMultiplier5x;
        this.ivJoined = ivJoined;
        this.ivLike = ivLike;
        this.ivLikeHeartAnimation = ivLikeHeartAnimation;
        this.ivLikes = ivLikes;
        this.ivLikesAnim = ivLikesAnim;
        this.ivLoadingSpinner = ivLoadingSpinner;
        this.ivModIcon = ivModIcon;
        this.ivNewMessageArrow = ivNewMessageArrow;
        this.ivProfile = ivProfile;
        this.ivProfileBadge = ivProfileBadge;
        this.ivProfileBadgeJoined = ivProfileBadgeJoined;
        this.ivProfileFullscreen = ivProfileFullscreen;
        this.ivShare = ivShare;
        this.ivSpotlight = ivSpotlight;
        this.ivSpotlightDummy = ivSpotlightDummy;
        this.ivStreamEnded = ivStreamEnded;
        this.ivStreamEndedTip = ivStreamEndedTip;
        this.ivVipIcon = ivVipIcon;
        this.layoutProgress = layoutProgress;
        this.recyclerViewChat = recyclerViewChat;
        // rootContainer aliases rootView. Both fields point to one view, so changes made through
        // either are visible through the other.
        this.rootContainer = rootContainer;
        this.spaceBottomButtons = spaceBottomButtons;
        this.spaceStatsEnd = spaceStatsEnd;
        this.spaceStatsStart = spaceStatsStart;
        this.spaceTopSpotlight = spaceTopSpotlight;
        this.tvChat = tvChat;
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
        this.tvProfile = tvProfile;
        this.tvProfileStreamEnded = tvProfileStreamEnded;
        this.tvSpotlight = tvSpotlight;
        this.tvStreamEnded = tvStreamEnded;
        this.tvStreamEndedNotify = tvStreamEndedNotify;
        this.tvStreamEndedTip = tvStreamEndedTip;
        this.tvTotalViews = tvTotalViews;
        this.tvUsernameJoined = tvUsernameJoined;
        this.tvViews = tvViews;
        this.viewBar0 = viewBar0;
        this.viewBar1 = viewBar1;
        this.viewBar2 = viewBar2;
        this.viewBar3 = viewBar3;
        this.viewGift = viewGift;
        this.viewGradientBottom = viewGradientBottom;
        this.viewGradientTop = viewGradientTop;
        this.viewHeartMultiplierBar2x = viewHeartMultiplierBar2x;
        this.viewHeartMultiplierBar2xTapArea = viewHeartMultiplierBar2xTapArea;
        this.viewHeartMultiplierBar5x = viewHeartMultiplierBar5x;
        this.viewHeartMultiplierBar5xTapArea = viewHeartMultiplierBar5xTapArea;
        this.viewLike = viewLike;
        this.viewLikesAnim = viewLikesAnim;
        this.viewPulseAnimation = viewPulseAnimation;
        this.viewShare = viewShare;
        this.viewSpotlightBar = viewSpotlightBar;
        this.viewSpotlightBarTapArea = viewSpotlightBarTapArea;
        this.viewStatsBar = viewStatsBar;
        this.viewStreamEnded = viewStreamEnded;
        this.viewStreamEndedBlocker = viewStreamEndedBlocker;
        this.vipRoundedView = vipRoundedView;
    }

    /**
     * Required by ViewBinding. It delegates to getRootLayout, so both return the same
     * ConstraintLayout, one typed as View and one typed precisely.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Returns the root with its concrete type, saving callers a cast when they need
     * ConstraintLayout methods.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. With attachToParent false, parent may be null and only affects layout parameters
     * during inflation.
     */
    @NonNull
    public static FragmentLiveStreamViewerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root;
        // Passing false makes LayoutInflater return the root of the inflated layout itself, not
        // the parent, so bind always receives this layout's root. A non-null parent still supplies
        // the LayoutParams the root is given.
        root = inflater.inflate(R.layout.fragment_live_stream_viewer, parent, false);
        if (attachToParent) {
            // Adding the root manually after inflation gives the same tree as attaching during
            // inflation, but keeps the returned root as the layout's own view, which bind needs.
            parent.addView(root);
        }
        // Inflation and binding are separate, so a layout missing a required id inflates fine and
        // then fails here with the NullPointerException built at the end of bind.
        return bind(root);
    }

    /**
     * The checks run in a fixed order and stop at the first missing id, so only one missing view
     * is reported even if several are absent. The view passed in must be a ConstraintLayout,
     * because it is cast for both root fields.
     */
    @NonNull
    public static FragmentLiveStreamViewerBinding bind(@NonNull final View rootView) {
        // Before each lookup, id is set to the resource id being searched, so after a break it
        // names the exact view that was missing. It is only read on the failure path.
        int id;
        // Labeled block: any failed lookup breaks out of it, past the constructor call, and falls
        // through to the error path below. Reaching the end of the block normally is impossible,
        // because it ends in a return.
        missingId: {
            id = R.id.btn_follow;
            final AppCompatImageView btnFollow;
            // findChildViewById searches the root's subtree by id and returns the typed result
            // through generic inference. A view with the right id but an incompatible class would
            // fail at this assignment with a ClassCastException, not with the missing-id error.
            btnFollow = ViewBindings.findChildViewById(rootView, R.id.btn_follow);
            if (btnFollow == null) {
                break missingId;
            }
            id = R.id.btn_report;
            final AppCompatImageView btnReport;
            btnReport = ViewBindings.findChildViewById(rootView, R.id.btn_report);
            if (btnReport == null) {
                break missingId;
            }
            id = R.id.btn_send_chat;
            final AppCompatImageView btnSendChat;
            btnSendChat = ViewBindings.findChildViewById(rootView, R.id.btn_send_chat);
            if (btnSendChat == null) {
                break missingId;
            }
            id = R.id.container_chat;
            final ConstraintLayout containerChat;
            containerChat = ViewBindings.findChildViewById(rootView, R.id.container_chat);
            if (containerChat == null) {
                break missingId;
            }
            id = R.id.container_gift;
            final FrameLayout containerGift;
            containerGift = ViewBindings.findChildViewById(rootView, R.id.container_gift);
            if (containerGift == null) {
                break missingId;
            }
            id = R.id.container_joined_message;
            final ConstraintLayout containerJoinedMessage;
            containerJoinedMessage = ViewBindings.findChildViewById(rootView, R.id.container_joined_message);
            if (containerJoinedMessage == null) {
                break missingId;
            }
            // The include is first found as a plain View, because its own binding class knows the
            // concrete root type.
            id = R.id.container_nsfw;
            final View containerNsfw;
            containerNsfw = ViewBindings.findChildViewById(rootView, R.id.container_nsfw);
            if (containerNsfw == null) {
                break missingId;
            }
            final LiveStreamNsfwFullScreenBlockerBinding binding_containerNsfw;
            // The found view is wrapped by the include's own bind before the next lookup, so any
            // checks inside that binding happen during this call, in order, before containerStream
            // is examined.
            binding_containerNsfw = LiveStreamNsfwFullScreenBlockerBinding.bind(containerNsfw);
            id = R.id.container_stream;
            final FrameLayout containerStream;
            containerStream = ViewBindings.findChildViewById(rootView, R.id.container_stream);
            if (containerStream == null) {
                break missingId;
            }
            id = R.id.et_chat;
            final BaseEditText etChat;
            etChat = ViewBindings.findChildViewById(rootView, R.id.et_chat);
            if (etChat == null) {
                break missingId;
            }
            id = R.id.ib_close;
            final AppCompatImageView ibClose;
            ibClose = ViewBindings.findChildViewById(rootView, R.id.ib_close);
            if (ibClose == null) {
                break missingId;
            }
            id = R.id.iv_gift;
            final AppCompatImageView ivGift;
            ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
            if (ivGift == null) {
                break missingId;
            }
            id = R.id.iv_gift_anim;
            final AppCompatImageView ivGiftAnim;
            ivGiftAnim = ViewBindings.findChildViewById(rootView, R.id.iv_gift_anim);
            if (ivGiftAnim == null) {
                break missingId;
            }
            id = R.id.iv_gift_full_anim;
            final ScaleImageView ivGiftFullAnim;
            ivGiftFullAnim = ViewBindings.findChildViewById(rootView, R.id.iv_gift_full_anim);
            if (ivGiftFullAnim == null) {
                break missingId;
            }
            id = R.id.iv_gift_love_bomb_full_anim;
            final ScaleImageView ivGiftLoveBombFullAnim;
            ivGiftLoveBombFullAnim = ViewBindings.findChildViewById(rootView, R.id.iv_gift_love_bomb_full_anim);
            if (ivGiftLoveBombFullAnim == null) {
                break missingId;
            }
            id = R.id.iv_heart_multiplier_2x;
            final AppCompatImageView ivHeartMultiplier2x;
            ivHeartMultiplier2x = ViewBindings.findChildViewById(rootView, R.id.iv_heart_multiplier_2x);
            if (ivHeartMultiplier2x == null) {
                break missingId;
            }
            id = R.id.iv_heart_multiplier_5x;
            final AppCompatImageView ivHeartMultiplier5x;
            ivHeartMultiplier5x = ViewBindings.findChildViewById(rootView, R.id.iv_heart_multiplier_5x);
            if (ivHeartMultiplier5x == null) {
                break missingId;
            }
            id = R.id.iv_joined;
            final AppCompatImageView ivJoined;
            ivJoined = ViewBindings.findChildViewById(rootView, R.id.iv_joined);
            if (ivJoined == null) {
                break missingId;
            }
            id = R.id.iv_like;
            final AppCompatImageView ivLike;
            ivLike = ViewBindings.findChildViewById(rootView, R.id.iv_like);
            if (ivLike == null) {
                break missingId;
            }
            id = R.id.iv_like_heart_animation;
            final HeartView ivLikeHeartAnimation;
            ivLikeHeartAnimation = ViewBindings.findChildViewById(rootView, R.id.iv_like_heart_animation);
            if (ivLikeHeartAnimation == null) {
                break missingId;
            }
            id = R.id.iv_likes;
            final ImageView ivLikes;
            ivLikes = ViewBindings.findChildViewById(rootView, R.id.iv_likes);
            if (ivLikes == null) {
                break missingId;
            }
            id = R.id.iv_likes_anim;
            final ImageView ivLikesAnim;
            ivLikesAnim = ViewBindings.findChildViewById(rootView, R.id.iv_likes_anim);
            if (ivLikesAnim == null) {
                break missingId;
            }
            id = R.id.iv_loading_spinner;
            final AppCompatImageView ivLoadingSpinner;
            ivLoadingSpinner = ViewBindings.findChildViewById(rootView, R.id.iv_loading_spinner);
            if (ivLoadingSpinner == null) {
                break missingId;
            }
            id = R.id.iv_mod_icon;
            final AppCompatImageView ivModIcon;
            ivModIcon = ViewBindings.findChildViewById(rootView, R.id.iv_mod_icon);
            if (ivModIcon == null) {
                break missingId;
            }
            id = R.id.iv_new_message_arrow;
            final AppCompatImageView ivNewMessageArrow;
            ivNewMessageArrow = ViewBindings.findChildViewById(rootView, R.id.iv_new_message_arrow);
            if (ivNewMessageArrow == null) {
                break missingId;
            }
            id = R.id.iv_profile;
            final AppCompatImageView ivProfile;
            ivProfile = ViewBindings.findChildViewById(rootView, R.id.iv_profile);
            if (ivProfile == null) {
                break missingId;
            }
            id = R.id.iv_profile_badge;
            final AppCompatImageView ivProfileBadge;
            ivProfileBadge = ViewBindings.findChildViewById(rootView, R.id.iv_profile_badge);
            if (ivProfileBadge == null) {
                break missingId;
            }
            id = R.id.iv_profile_badge_joined;
            final AppCompatImageView ivProfileBadgeJoined;
            ivProfileBadgeJoined = ViewBindings.findChildViewById(rootView, R.id.iv_profile_badge_joined);
            if (ivProfileBadgeJoined == null) {
                break missingId;
            }
            id = R.id.iv_profile_fullscreen;
            final AppCompatImageView ivProfileFullscreen;
            ivProfileFullscreen = ViewBindings.findChildViewById(rootView, R.id.iv_profile_fullscreen);
            if (ivProfileFullscreen == null) {
                break missingId;
            }
            id = R.id.iv_share;
            final AppCompatImageView ivShare;
            ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.iv_spotlight;
            final AppCompatImageView ivSpotlight;
            ivSpotlight = ViewBindings.findChildViewById(rootView, R.id.iv_spotlight);
            if (ivSpotlight == null) {
                break missingId;
            }
            id = R.id.iv_spotlight_dummy;
            final AppCompatImageView ivSpotlightDummy;
            ivSpotlightDummy = ViewBindings.findChildViewById(rootView, R.id.iv_spotlight_dummy);
            if (ivSpotlightDummy == null) {
                break missingId;
            }
            id = R.id.iv_stream_ended;
            final AppCompatImageView ivStreamEnded;
            ivStreamEnded = ViewBindings.findChildViewById(rootView, R.id.iv_stream_ended);
            if (ivStreamEnded == null) {
                break missingId;
            }
            id = R.id.iv_stream_ended_tip;
            final AppCompatImageView ivStreamEndedTip;
            ivStreamEndedTip = ViewBindings.findChildViewById(rootView, R.id.iv_stream_ended_tip);
            if (ivStreamEndedTip == null) {
                break missingId;
            }
            id = R.id.iv_vip_icon;
            final AppCompatImageView ivVipIcon;
            ivVipIcon = ViewBindings.findChildViewById(rootView, R.id.iv_vip_icon);
            if (ivVipIcon == null) {
                break missingId;
            }
            // Same pattern as containerNsfw: the included progress layout is located as a plain
            // View, then wrapped.
            id = R.id.layout_progress;
            final View layoutProgress;
            layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
            if (layoutProgress == null) {
                break missingId;
            }
            final LayoutProgressBinding binding_layoutProgress;
            // Only the wrapper survives into the constructor, so the binding exposes the progress
            // layout's children rather than its root view.
            binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);
            id = R.id.recycler_view_chat;
            final CustomRecyclerView recyclerViewChat;
            recyclerViewChat = ViewBindings.findChildViewById(rootView, R.id.recycler_view_chat);
            if (recyclerViewChat == null) {
                break missingId;
            }
            // rootContainer is not looked up by id. It is the root itself, cast directly, so a
            // root that is not a ConstraintLayout throws ClassCastException here instead of
            // reaching the missing-id path.
            final ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            id = R.id.space_bottom_buttons;
            final View spaceBottomButtons;
            spaceBottomButtons = ViewBindings.findChildViewById(rootView, R.id.space_bottom_buttons);
            if (spaceBottomButtons == null) {
                break missingId;
            }
            id = R.id.space_stats_end;
            final Space spaceStatsEnd;
            spaceStatsEnd = ViewBindings.findChildViewById(rootView, R.id.space_stats_end);
            if (spaceStatsEnd == null) {
                break missingId;
            }
            id = R.id.space_stats_start;
            final Space spaceStatsStart;
            spaceStatsStart = ViewBindings.findChildViewById(rootView, R.id.space_stats_start);
            if (spaceStatsStart == null) {
                break missingId;
            }
            id = R.id.space_top_spotlight;
            final View spaceTopSpotlight;
            spaceTopSpotlight = ViewBindings.findChildViewById(rootView, R.id.space_top_spotlight);
            if (spaceTopSpotlight == null) {
                break missingId;
            }
            id = R.id.tv_chat;
            final BubbleTextView tvChat;
            tvChat = ViewBindings.findChildViewById(rootView, R.id.tv_chat);
            if (tvChat == null) {
                break missingId;
            }
            id = R.id.tv_gems;
            final BaseTextView tvGems;
            tvGems = ViewBindings.findChildViewById(rootView, R.id.tv_gems);
            if (tvGems == null) {
                break missingId;
            }
            id = R.id.tv_heart_multiplier_2x;
            final AppCompatTextView tvHeartMultiplier2x;
            tvHeartMultiplier2x = ViewBindings.findChildViewById(rootView, R.id.tv_heart_multiplier_2x);
            if (tvHeartMultiplier2x == null) {
                break missingId;
            }
            id = R.id.tv_heart_multiplier_5x;
            final AppCompatTextView tvHeartMultiplier5x;
            tvHeartMultiplier5x = ViewBindings.findChildViewById(rootView, R.id.tv_heart_multiplier_5x);
            if (tvHeartMultiplier5x == null) {
                break missingId;
            }
            id = R.id.tv_joined;
            final BaseTextView tvJoined;
            tvJoined = ViewBindings.findChildViewById(rootView, R.id.tv_joined);
            if (tvJoined == null) {
                break missingId;
            }
            id = R.id.tv_likes;
            final CountAnimationTextView tvLikes;
            tvLikes = ViewBindings.findChildViewById(rootView, R.id.tv_likes);
            if (tvLikes == null) {
                break missingId;
            }
            id = R.id.tv_likes_anim;
            final TextViewOutline tvLikesAnim;
            tvLikesAnim = ViewBindings.findChildViewById(rootView, R.id.tv_likes_anim);
            if (tvLikesAnim == null) {
                break missingId;
            }
            id = R.id.tv_likes_anim_copy;
            final TextViewOutline tvLikesAnimCopy;
            tvLikesAnimCopy = ViewBindings.findChildViewById(rootView, R.id.tv_likes_anim_copy);
            if (tvLikesAnimCopy == null) {
                break missingId;
            }
            id = R.id.tv_moderators;
            final BaseTextView tvModerators;
            tvModerators = ViewBindings.findChildViewById(rootView, R.id.tv_moderators);
            if (tvModerators == null) {
                break missingId;
            }
            id = R.id.tv_multiplier_anim;
            final AppCompatTextView tvMultiplierAnim;
            tvMultiplierAnim = ViewBindings.findChildViewById(rootView, R.id.tv_multiplier_anim);
            if (tvMultiplierAnim == null) {
                break missingId;
            }
            id = R.id.tv_multiplier_anim_copy;
            final AppCompatTextView tvMultiplierAnimCopy;
            tvMultiplierAnimCopy = ViewBindings.findChildViewById(rootView, R.id.tv_multiplier_anim_copy);
            if (tvMultiplierAnimCopy == null) {
                break missingId;
            }
            id = R.id.tv_new_message;
            final BubbleTextView tvNewMessage;
            tvNewMessage = ViewBindings.findChildViewById(rootView, R.id.tv_new_message);
            if (tvNewMessage == null) {
                break missingId;
            }
            id = R.id.tv_profile;
            final AppCompatTextView tvProfile;
            tvProfile = ViewBindings.findChildViewById(rootView, R.id.tv_profile);
            if (tvProfile == null) {
                break missingId;
            }
            id = R.id.tv_profile_stream_ended;
            final AppCompatTextView tvProfileStreamEnded;
            tvProfileStreamEnded = ViewBindings.findChildViewById(rootView, R.id.tv_profile_stream_ended);
            if (tvProfileStreamEnded == null) {
                break missingId;
            }
            id = R.id.tv_spotlight;
            final AppCompatTextView tvSpotlight;
            tvSpotlight = ViewBindings.findChildViewById(rootView, R.id.tv_spotlight);
            if (tvSpotlight == null) {
                break missingId;
            }
            id = R.id.tv_stream_ended;
            final AppCompatTextView tvStreamEnded;
            tvStreamEnded = ViewBindings.findChildViewById(rootView, R.id.tv_stream_ended);
            if (tvStreamEnded == null) {
                break missingId;
            }
            id = R.id.tv_stream_ended_notify;
            final AppCompatTextView tvStreamEndedNotify;
            tvStreamEndedNotify = ViewBindings.findChildViewById(rootView, R.id.tv_stream_ended_notify);
            if (tvStreamEndedNotify == null) {
                break missingId;
            }
            id = R.id.tv_stream_ended_tip;
            final AppCompatTextView tvStreamEndedTip;
            tvStreamEndedTip = ViewBindings.findChildViewById(rootView, R.id.tv_stream_ended_tip);
            if (tvStreamEndedTip == null) {
                break missingId;
            }
            id = R.id.tv_total_views;
            final BaseTextView tvTotalViews;
            tvTotalViews = ViewBindings.findChildViewById(rootView, R.id.tv_total_views);
            if (tvTotalViews == null) {
                break missingId;
            }
            id = R.id.tv_username_joined;
            final BaseTextView tvUsernameJoined;
            tvUsernameJoined = ViewBindings.findChildViewById(rootView, R.id.tv_username_joined);
            if (tvUsernameJoined == null) {
                break missingId;
            }
            id = R.id.tv_views;
            final BaseTextView tvViews;
            tvViews = ViewBindings.findChildViewById(rootView, R.id.tv_views);
            if (tvViews == null) {
                break missingId;
            }
            // The four bar views are checked in numeric order, so if several are missing, the
            // lowest-numbered one is reported.
            id = R.id.view_bar0;
            final View viewBar0;
            viewBar0 = ViewBindings.findChildViewById(rootView, R.id.view_bar0);
            if (viewBar0 == null) {
                break missingId;
            }
            id = R.id.view_bar1;
            final View viewBar1;
            viewBar1 = ViewBindings.findChildViewById(rootView, R.id.view_bar1);
            if (viewBar1 == null) {
                break missingId;
            }
            id = R.id.view_bar2;
            final View viewBar2;
            viewBar2 = ViewBindings.findChildViewById(rootView, R.id.view_bar2);
            if (viewBar2 == null) {
                break missingId;
            }
            id = R.id.view_bar3;
            final View viewBar3;
            viewBar3 = ViewBindings.findChildViewById(rootView, R.id.view_bar3);
            if (viewBar3 == null) {
                break missingId;
            }
            id = R.id.view_gift;
            final CloverView viewGift;
            viewGift = ViewBindings.findChildViewById(rootView, R.id.view_gift);
            if (viewGift == null) {
                break missingId;
            }
            id = R.id.view_gradient_bottom;
            final GradientView viewGradientBottom;
            viewGradientBottom = ViewBindings.findChildViewById(rootView, R.id.view_gradient_bottom);
            if (viewGradientBottom == null) {
                break missingId;
            }
            id = R.id.view_gradient_top;
            final GradientView viewGradientTop;
            viewGradientTop = ViewBindings.findChildViewById(rootView, R.id.view_gradient_top);
            if (viewGradientTop == null) {
                break missingId;
            }
            id = R.id.view_heart_multiplier_bar_2x;
            final GradientView viewHeartMultiplierBar2x;
            viewHeartMultiplierBar2x = ViewBindings.findChildViewById(rootView, R.id.view_heart_multiplier_bar_2x);
            if (viewHeartMultiplierBar2x == null) {
                break missingId;
            }
            id = R.id.view_heart_multiplier_bar_2x_tap_area;
            final View viewHeartMultiplierBar2xTapArea;
            viewHeartMultiplierBar2xTapArea = ViewBindings.findChildViewById(rootView, R.id.view_heart_multiplier_bar_2x_tap_area);
            if (viewHeartMultiplierBar2xTapArea == null) {
                break missingId;
            }
            id = R.id.view_heart_multiplier_bar_5x;
            final GradientView viewHeartMultiplierBar5x;
            viewHeartMultiplierBar5x = ViewBindings.findChildViewById(rootView, R.id.view_heart_multiplier_bar_5x);
            if (viewHeartMultiplierBar5x == null) {
                break missingId;
            }
            id = R.id.view_heart_multiplier_bar_5x_tap_area;
            final View viewHeartMultiplierBar5xTapArea;
            viewHeartMultiplierBar5xTapArea = ViewBindings.findChildViewById(rootView, R.id.view_heart_multiplier_bar_5x_tap_area);
            if (viewHeartMultiplierBar5xTapArea == null) {
                break missingId;
            }
            id = R.id.view_like;
            final CloverView viewLike;
            viewLike = ViewBindings.findChildViewById(rootView, R.id.view_like);
            if (viewLike == null) {
                break missingId;
            }
            id = R.id.view_likes_anim;
            final HeartLayout viewLikesAnim;
            viewLikesAnim = ViewBindings.findChildViewById(rootView, R.id.view_likes_anim);
            if (viewLikesAnim == null) {
                break missingId;
            }
            id = R.id.view_pulse_animation;
            final PulseAnimation viewPulseAnimation;
            viewPulseAnimation = ViewBindings.findChildViewById(rootView, R.id.view_pulse_animation);
            if (viewPulseAnimation == null) {
                break missingId;
            }
            id = R.id.view_share;
            final CloverView viewShare;
            viewShare = ViewBindings.findChildViewById(rootView, R.id.view_share);
            if (viewShare == null) {
                break missingId;
            }
            id = R.id.view_spotlight_bar;
            final GradientView viewSpotlightBar;
            viewSpotlightBar = ViewBindings.findChildViewById(rootView, R.id.view_spotlight_bar);
            if (viewSpotlightBar == null) {
                break missingId;
            }
            id = R.id.view_spotlight_bar_tap_area;
            final View viewSpotlightBarTapArea;
            viewSpotlightBarTapArea = ViewBindings.findChildViewById(rootView, R.id.view_spotlight_bar_tap_area);
            if (viewSpotlightBarTapArea == null) {
                break missingId;
            }
            id = R.id.view_stats_bar;
            final CloverView viewStatsBar;
            viewStatsBar = ViewBindings.findChildViewById(rootView, R.id.view_stats_bar);
            if (viewStatsBar == null) {
                break missingId;
            }
            id = R.id.view_stream_ended;
            final View viewStreamEnded;
            viewStreamEnded = ViewBindings.findChildViewById(rootView, R.id.view_stream_ended);
            if (viewStreamEnded == null) {
                break missingId;
            }
            id = R.id.view_stream_ended_blocker;
            final View viewStreamEndedBlocker;
            viewStreamEndedBlocker = ViewBindings.findChildViewById(rootView, R.id.view_stream_ended_blocker);
            if (viewStreamEndedBlocker == null) {
                break missingId;
            }
            id = R.id.vip_rounded_view;
            final GradientView vipRoundedView;
            vipRoundedView = ViewBindings.findChildViewById(rootView, R.id.vip_rounded_view);
            if (vipRoundedView == null) {
                break missingId;
            }
            // Reached only when every lookup above returned non-null. The root is cast again for
            // rootLayout, so rootLayout and rootContainer end up as the same object.
            return new FragmentLiveStreamViewerBinding((ConstraintLayout) rootView, btnFollow, btnReport, btnSendChat, containerChat, containerGift, containerJoinedMessage, binding_containerNsfw, containerStream, etChat, ibClose, ivGift, ivGiftAnim, ivGiftFullAnim, ivGiftLoveBombFullAnim, ivHeartMultiplier2x, ivHeartMultiplier5x, ivJoined, ivLike, ivLikeHeartAnimation, ivLikes, ivLikesAnim, ivLoadingSpinner, ivModIcon, ivNewMessageArrow, ivProfile, ivProfileBadge, ivProfileBadgeJoined, ivProfileFullscreen, ivShare, ivSpotlight, ivSpotlightDummy, ivStreamEnded, ivStreamEndedTip, ivVipIcon, binding_layoutProgress, recyclerViewChat, rootContainer, spaceBottomButtons, spaceStatsEnd, spaceStatsStart, spaceTopSpotlight, tvChat, tvGems, tvHeartMultiplier2x, tvHeartMultiplier5x, tvJoined, tvLikes, tvLikesAnim, tvLikesAnimCopy, tvModerators, tvMultiplierAnim, tvMultiplierAnimCopy, tvNewMessage, tvProfile, tvProfileStreamEnded, tvSpotlight, tvStreamEnded, tvStreamEndedNotify, tvStreamEndedTip, tvTotalViews, tvUsernameJoined, tvViews, viewBar0, viewBar1, viewBar2, viewBar3, viewGift, viewGradientBottom, viewGradientTop, viewHeartMultiplierBar2x, viewHeartMultiplierBar2xTapArea, viewHeartMultiplierBar5x, viewHeartMultiplierBar5xTapArea, viewLike, viewLikesAnim, viewPulseAnimation, viewShare, viewSpotlightBar, viewSpotlightBarTapArea, viewStatsBar, viewStreamEnded, viewStreamEndedBlocker, vipRoundedView);
        }
        // getResourceName returns the fully qualified name of the failing id, in
        // package:type/entry form. This gives the message a readable identifier instead of a raw
        // integer.
        final String missingId = rootView.getResources().getResourceName(id);
        // These lines build the message prefix at runtime: an encoded char array, a seed taken
        // from a platform call, and a one-slot array that decodeChars fills with the resulting
        // String.
        char[] encoded = {};
        int seed = TextUtils.getCapsMode("", 0, 0);
        Object[] decoded = new Object[1];
        // decodeChars writes its result into decoded[0] instead of returning it. Any failure
        // inside it is rethrown unchecked, so an error here replaces the missing-view exception.
        decodeChars(encoded, seed, decoded);
        // The prefix is interned and then joined with the resource name, and the result is thrown
        // as a NullPointerException. The message is therefore always the decoded prefix followed
        // directly by the failing id's name.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Decodes an encrypted char array into result[0], one char at a time through reflective helpers.
    private static void decodeChars(char[] encoded, int seed, Object[] result) {
        // Everything in the method sits in one try block, so any Throwable, including unwrapped
        // reflective causes, leaves through rethrow without being declared.
        try {
            // state carries position and offset across iterations. It is also passed to the second
            // reflective method, which is the only thing that can move position forward.
            CharCipher state = new CharCipher();
            // prepare returns the working array. Its first four elements act as a repeating mask
            // and are never part of the output, which is why the loop and the final String both
            // start at index 4.
            char[] chars = CharCipher.prepare(cipherKey ^ 0x440c0a7f3e4f22c7L, encoded, seed);
            // Starting at 4 skips the mask prefix. An array of n elements yields n minus 4 output
            // chars.
            state.position = 4;
            // The loop body never increments position itself. It ends only because the second
            // reflective call, which receives state, advances it, so that method must move
            // position forward on every call or the loop never stops.
            while (state.position < chars.length) {
                // offset is the position relative to the output, for example 0 for the first
                // decoded char at position 4 and 5 at position 9.
                state.offset = state.position - 4;
                // The position is captured before any call, because the second reflective method
                // may change state.position. The decoded char must go back to the slot it came
                // from.
                int index = state.position;
                // Each element is XORed with one of the four mask chars, chosen by position modulo
                // 4. For example, position 9 uses chars[1] and position 6 uses chars[2]. The mask
                // slots are below 4 and are never overwritten, so every position sees the original
                // mask.
                long value = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                // The key is the raw cipherKey, not the XORed value given to prepare.
                long key = cipherKey;
                char decodedChar;
                try {
                    // Arguments are placed in the order value, offset, key, matching the three
                    // long parameters looked up below. The boxed Long values are unboxed by
                    // Method.invoke.
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // Methods are cached in ReflectionCache by a fixed int key, so the class load
                    // and name rebuild below happen only on the first char decoded in the process.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        // The arguments to loadClass come from platform calls. The packed position
                        // and the minimum volume are each reduced to -1, 0 or 1 by the ternaries
                        // before being added to or subtracted from a fixed base, so only their
                        // sign matters.
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((packedPosition < 0L ? -1
                                : packedPosition == 0L ? 0 : 1) + 1260,
                                (char) (8618 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                -android.os.Process.getGidForName(""));
                        // zero and minusOne are derived from each other rather than written as
                        // literals. Together with the negated value, they form the count, start
                        // and base arguments for decodeBytes.
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // decodeBytes fills name[0] with the method name used by getMethod on the
                        // next line.
                        decodeBytes(zero, minusOne, (byte) -minusOne, name);
                        // getMethod finds only public methods, and the signature must be exactly
                        // three primitive longs. A mismatch throws NoSuchMethodException, which
                        // reaches rethrow.
                        method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                        // Storing the Method means later iterations and later decode calls skip
                        // the lookup entirely.
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    // A null receiver means the target is static. The result is cast to Character
                    // and unboxed, so a null or non-Character return fails here.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Throwing the cause instead surfaces the original
                    // exception to rethrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded char replaces the encoded one in place, at an index of 4 or more, so
                // the mask prefix stays intact for later positions.
                chars[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    // The same state object fills both parameters, so the target sees and updates
                    // one instance. Its change to position drives the loop.
                    args[1] = state;
                    args[0] = state;
                    // This is a separate cache key for the second method, so its lookup also
                    // happens only once.
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        // The loadClass arguments again come from platform calls. The jump-tap
                        // timeout is shifted right by 16, so only its high bits affect the third
                        // argument.
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 804,
                                (char) Color.red(0), 40 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // This passes a different base than the lookup above, so decodeBytes
                        // rebuilds a different name from the same table region.
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        // The signature takes two Object parameters, matching the two state
                        // references placed in args.
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // The cause is unwrapped the same way as for the first call, so exceptions
                    // from either reflective method surface identically.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The output skips the four mask chars and takes the rest. An array of exactly four
            // elements gives an empty String, because the loop never runs.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached. It exists so the
            // compiler treats the catch block as ending the method.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a string from NAME_TABLE into result[0].
    private static void decodeBytes(byte count, int start, short base, Object[] result) {
        // Table reads begin at start plus 5, because index is incremented before each write and
        // read after it. With start 0 and length 5, the method reads table[5] through table[8].
        int index = start + 4;
        // The first output byte is base times 4 plus 112. Every later byte is the previous value
        // plus one table delta, so the string is a running sum.
        int value = base * 4 + 112;
        // Output length is count times 4 plus 1. For example, count 2 gives 9 bytes and consumes 8
        // table entries, one between each pair of bytes.
        int length = count * 4 + 1;
        byte[] table = NAME_TABLE;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = last + value;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            // The cast keeps only the low 8 bits, so running sums outside the byte range wrap
            // instead of failing.
            out[pos] = (byte) value;
            // The check comes after the write and before the table read, so the final byte is
            // stored without reading one entry past the deltas the output needs.
            if (pos == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same unsigned value, for example a stored byte of -1 becomes char 255, with no
                // charset decoding.
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            // Each step adds a signed byte delta to the running value, so a delta can move the
            // next byte up or down.
            value += table[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, and at the call site T is inferred as
        // RuntimeException. A checked Throwable therefore propagates without a throws clause, and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
