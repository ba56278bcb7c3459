package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.gift.LiveStreamBattleGiftFragment
import co.calvotro.clover.Live.gift.LiveStreamGiftAdapter
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.toPx
import java.lang.reflect.Method
import unnamed.LongKeyCipher
import unnamed.MethodCache
import unnamed.PairCipher
import unnamed.ShiftCipher
import unnamed.TableCipher
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.LiveStreamShareMenuFragment
import co.calvotro.clover.Live.viewer.LiveStreamViewerFragment
import co.calvotro.clover.Profile.SessionHelper
import android.graphics.Rect
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.text.AndroidCharacter
import android.widget.TextView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.customviews.GradientView
import android.os.Build
import android.os.VibrationEffect
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.ModelClasses.ActivityUser
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import co.calvotro.clover.customviews.GlobalDialogs
import android.graphics.drawable.ColorDrawable
import android.animation.Keyframe
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.imageview.ShapeableImageView
import unnamed.CipherCursor
import unnamed.CipherState
import unnamed.DecodeCursor
import unnamed.ReflectionCache

/**
 * Fragment for the viewer of a battle stream. As the LiveStreamCallback it receives chat, gift,
 * state and time events from the service. As the KeyboardHeightObserver it moves the chat input
 * and the chat list when the soft keyboard opens or closes. Every view is reached through the
 * binding, which exists only between onCreateView and onDestroyView.
 */
class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {
    /**
     * Position last selected in the host-side gift panel. It goes into that panel's arguments when
     * the panel opens, and the panel's position listener updates it, so reopening the panel starts
     * on the same gift. applyBattleState sets it back to 3 in states 0 and 4.
     */
    private var selectedIndex: Int = 0
    /**
     * Same as selectedIndex, but for the guest-side gift panel. Only that panel's position
     * listener writes it, through setSecondSelectedIndex.
     */
    private var secondSelectedIndex: Int = 0

    /**
     * Nullable so the view can be released; `binding` and `requireBinding()` are used while the view exists.
     */
    private var _binding: FragmentLiveStreamBattleViewerBinding? = null
    private val binding get() = _binding!!
    /**
     * Public form of binding, used by the companion helpers and by the listeners. Like binding, it
     * throws NullPointerException after onDestroyView, so code that can run late checks
     * isViewReleased first.
     */
    fun requireBinding(): FragmentLiveStreamBattleViewerBinding = _binding!!
    private var overlayMode = 0
    private var stepCount = 0
    private var errorFilter: PorterDuffColorFilter? = null
    private var visible = false
    private var tintColor = 0
    private var active = false
    private var pendingCount = 0
    private var maxItems = 0
    private var vibrator: Vibrator? = null
    private var dirty = false
    private var highlighted = false
    private var loading = false
    private var overlayVisible = false

    /**
     * Created in bindToService, and only after the service reports that it is streaming.
     * notifyChatChanged and refreshChatList check isInitialized, so chat events that arrive before
     * then change nothing.
     */
    private lateinit var chatAdapter: LiveStreamBattleChatAdapter
    private var ready = false
    /**
     * Set when a gift button is tapped while the new-messages notice is up. Once the chat list
     * stops scrolling, the scroll listener reads this flag and runs the notice's click handler.
     */
    private var didScroll = false
    private var typedReady = false
    /**
     * Created in onViewCreated. onResume attaches this fragment as its observer and starts it;
     * onDestroy detaches and closes it. Both check isInitialized, which covers a fragment whose
     * view was never created.
     */
    private lateinit var keyboardProvider: KeyboardHeightProvider
    private var rotationEnabled = true
    private var maxCount = 3
    private var fadeInSet = AnimatorSet()
    private var notifySet = AnimatorSet()
    private var pulseAnimator = ObjectAnimator()
    private var connectSet = AnimatorSet()
    private var slideSet = AnimatorSet()
    private var leftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var rightAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var suspended = true
    private var rotation = 1
    private var failSet = AnimatorSet()
    private var resetSet = AnimatorSet()
    private var scaleAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var fadeAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var animating = true
    /**
     * Vertical layout manager (orientation 1) with reverseLayout set, so adapter position 0 is
     * drawn at the bottom of the list. bindToService attaches it to recyclerViewChat, and
     * scrolling to position 0 therefore brings the head of the service's chat list into view.
     */
    private var layoutManager = LinearLayoutManager(activityContext, 1, true)
    private val overlayFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val overlayFadeOut = AlphaAnimation(1.0f, 0.0f)
    private var cancelAllPending = true
    /**
     * Host side's gift queue. Its head is the gift being shown or the next one to show. While
     * bannerShown is true a host-side gift is animating, so new gifts wait in this list until that
     * one ends or fails.
     */
    private var gifts: MutableList<LiveStreamGift> = mutableListOf()
    /**
     * Guest side's gift queue. It pairs with giftOverlayShown the same way gifts pairs with
     * bannerShown.
     */
    private var pendingGifts: MutableList<LiveStreamGift> = mutableListOf()
    private val fragmentFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fragmentFadeOut = AlphaAnimation(1.0f, 0.0f)
    /**
     * Main-looper handler. Service callbacks post their view work here so that it runs on the main
     * thread. onDestroy removes everything still queued on it.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private val constraintSet = ConstraintSet()

    companion object {
        // The arguments bundle is left empty; nothing in this fragment reads its arguments.
        fun newInstance() : LiveStreamBattleViewerFragment{
            val args = Bundle()

            val fragment = LiveStreamBattleViewerFragment()
            fragment.arguments = args
            return fragment
        }

        // Selected positions of the two gift panels (host side, request side), kept while a panel is reopened.
        @JvmStatic
        fun setSelectedIndex(fragment: LiveStreamBattleViewerFragment, position: Int) {
            fragment.selectedIndex = position
        }

        @JvmStatic
        fun setSecondSelectedIndex(fragment: LiveStreamBattleViewerFragment, position: Int) {
            fragment.secondSelectedIndex = position
        }

        // The listeners' switches for the bottom buttons and the gift panel.
        // GiftAnimationCallback's view of the two sides' gift queues: the playing flag of each side, its
        // queue, dropping the finished gift and playing the next one.
        internal fun isBattleEnded(fragment: LiveStreamBattleViewerFragment): Boolean = fragment.isBattleEnded

        // Lets code outside the class stop the gift vibration, through cancelVibration.
        internal fun clearOverlay(fragment: LiveStreamBattleViewerFragment) = fragment.cancelVibration()

        internal fun setOverlayVisible(fragment: LiveStreamBattleViewerFragment, shown: Boolean) {
            fragment.bannerShown = shown
        }

        internal fun setSecondOverlayVisible(fragment: LiveStreamBattleViewerFragment, shown: Boolean) {
            fragment.giftOverlayShown = shown
        }

        // The names are crossed: pendingGifts returns the host-side queue (the field gifts), and
        // secondPendingGifts returns the guest-side queue (the field pendingGifts).
        internal fun pendingGifts(fragment: LiveStreamBattleViewerFragment): MutableList<LiveStreamGift> = fragment.gifts

        internal fun secondPendingGifts(fragment: LiveStreamBattleViewerFragment): MutableList<LiveStreamGift> = fragment.pendingGifts

        // The fragment argument is not used. The gift is removed from whichever list is passed in,
        // matched by id through removeGift.
        internal fun removeShownGift(fragment: LiveStreamBattleViewerFragment, gifts: MutableList<LiveStreamGift>, gift: LiveStreamGift) {
            removeGift(gifts, gift)
        }

        // Posts instead of calling handleGifts directly, so the next gift starts on the main
        // thread after the current callback has returned.
        internal fun updateGifts(fragment: LiveStreamBattleViewerFragment, gifts: MutableList<LiveStreamGift>) {
            fragment.handler.post { fragment.handleGifts(gifts) }
        }

        // The hidden method-name table is not in this build (see unnamed.ReflectionCache), so no name is decoded.
        private fun decodeName(mask: Byte, seed: Byte, length: Int, out: Array<Any?>) {
            throw IllegalStateException("name table is empty in this build")
        }

        // Whether the result panel's slide-out and scale-out have finished, as their listeners record it.
        private fun isSlideOutDone(fragment: LiveStreamBattleViewerFragment): Boolean = fragment.slideOutDone

        private fun setSlideOutDone(fragment: LiveStreamBattleViewerFragment, done: Boolean) {
            fragment.slideOutDone = done
        }

        private fun isScaleOutDone(fragment: LiveStreamBattleViewerFragment): Boolean = fragment.scaleOutDone

        private fun setScaleOutDone(fragment: LiveStreamBattleViewerFragment, done: Boolean) {
            fragment.scaleOutDone = done
        }

        // isButtonAllowed is set to false while a gift panel is open. It goes back to true when
        // the panel closes, when a gift is sent, or on an up touch for service role 2.
        @JvmStatic
        fun setButtonsAllowed(fragment: LiveStreamBattleViewerFragment, allowed: Boolean) {
            fragment.isButtonAllowed = allowed
        }

        @JvmStatic
        fun setGiftPanelOpen(fragment: LiveStreamBattleViewerFragment, open: Boolean) {
            fragment.isGiftPanelOpen = open
        }

        // The chat list takes no touches while the gift panel covers it.
        internal fun toggleChat(fragment: LiveStreamBattleViewerFragment, enabled: Boolean) {
            fragment.isChatEnabled = enabled
            fragment.requireBinding().recyclerViewChat.isEnabled = enabled
        }

        // Set when the new-messages notice was tapped away; the next idle scroll clears it again.
        internal fun setScrollPending(fragment: LiveStreamBattleViewerFragment, pending: Boolean) {
            fragment.didScroll = pending
        }

        // The chat scroll listener reads this to decide whether the notice handler should run once
        // scrolling stops.
        internal fun isScroll(fragment: LiveStreamBattleViewerFragment): Boolean = fragment.didScroll

        // Set while the chat list was hidden by a tap; showing it again refreshes the list once.
        internal fun setPendingRefresh(fragment: LiveStreamBattleViewerFragment, pending: Boolean) {
            fragment.pendingRefresh = pending
        }

        internal fun isPendingRefresh(fragment: LiveStreamBattleViewerFragment): Boolean = fragment.pendingRefresh

        internal fun isGiftPanelOpen(fragment: LiveStreamBattleViewerFragment): Boolean = fragment.isGiftPanelOpen

        // Does nothing until bindToService has created the chat adapter.
        internal fun refreshChat(fragment: LiveStreamBattleViewerFragment) = fragment.notifyChatChanged()

        // The message on screen leaves and the next queued one comes in.
        internal fun showNextChatMessage(fragment: LiveStreamBattleViewerFragment) = fragment.playChatExitAnimation()

        // Taps on the battle views: each side's totals open the gift panel for that side, each
        // side's photo its banner, the chat bubble the text input, share and its icon the share
        // menu, and the chat header the banner of the newest message's sender.
        private fun onRequestClick(fragment: LiveStreamBattleViewerFragment) = fragment.clickActionButton()

        private fun onInfoClick(fragment: LiveStreamBattleViewerFragment) = fragment.clickItemButton()

        private fun onHostCancelClick(fragment: LiveStreamBattleViewerFragment) = fragment.closeLiveActivity()

        private fun onGuestCancelClick(fragment: LiveStreamBattleViewerFragment) = fragment.openLiveActivity()

        private fun onBubbleClick(fragment: LiveStreamBattleViewerFragment) = fragment.restoreViewerState()

        private fun onOptionsClick(fragment: LiveStreamBattleViewerFragment, view: View?) = fragment.openShareMenu()

        private fun onHeaderActionClick(fragment: LiveStreamBattleViewerFragment) = fragment.openShareMenu()

        private fun onMessageClick(fragment: LiveStreamBattleViewerFragment, view: View?) = fragment.highlightChat()

        private fun onHeaderProfileClick(fragment: LiveStreamBattleViewerFragment, view: View?) = fragment.highlightChat()

        // A highlight about the signed-in user ends the stream for them once they confirm the
        // notice; any other highlight sets the battle views back.
        private fun highlightChatObject(chat: LiveChatStreamObject, fragment: LiveStreamBattleViewerFragment) {
            if (SessionHelper.currentUserId() == chat.userId) {
                fragment.updateState()
                // Reached only when the highlight is about the signed-in user. The dialog's button
                // dismisses it and finishes the activity. The return below keeps clearBattle from
                // running on a screen that is about to close.
                GlobalDialogs.getInstance().showMessage(
                    fragment.activityContext,
                    fragment.streamName,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                        fragment.finishActivity()
                    }
                )
                return
            }
            clearBattle(fragment)
        }

        // Back to the battle's starting views: countdown stopped and hidden, timer text and scores
        // cleared, running animations cancelled and both gift queues emptied.
        private fun clearBattle(fragment: LiveStreamBattleViewerFragment) {
            // clearBattle can be reached from runnables posted to the handler, which may run after
            // onDestroyView. With no binding there are no views to reset, so it returns.
            if (fragment.isViewReleased()) return
            // The timer is cancelled first, so that a tick already due cannot write the timer
            // views again after they are cleared below.
            fragment.phaseTimer?.cancel()
            // applyState writes countdownSeconds into tvCountdownTimer, so the next filling shows
            // 0 unless a state sets the value again.
            fragment.countdownSeconds = 0
            fragment.requireBinding().tvCountdownTimer.visibility = View.INVISIBLE
            fragment.requireBinding().tvStreamBattleTimer.text = ""
            // Both scores are reset to plain zero text. applyState writes the formatted score with
            // its suffix again when a new state is applied.
            fragment.requireBinding().tvGemsChallenger.text = 0.toString()
            fragment.requireBinding().tvGemsChallengee.text = 0.toString()
            // Cancelling a running AnimatorSet calls its listeners' onAnimationCancel and
            // onAnimationEnd. hideAnimator comes after showAnimator in this list, so if
            // showAnimator's end listener starts hideAnimator during its cancel, that start is
            // cancelled as well.
            for (set in listOf(fragment.startAnimator, fragment.connectAnimator, fragment.errorAnimator,
                fragment.loadingAnimator, fragment.idleAnimator, fragment.showAnimator, fragment.hideAnimator)) {
                set.cancel()
            }
            // Both queues are emptied and both playing flags cleared, so a gift that arrives after
            // the reset starts at once instead of waiting behind one that will never finish.
            fragment.resetGiftState()
        }

        // The stream closed under the viewer: the battle views go back to their start.
        private fun handleStreamClosed(fragment: LiveStreamBattleViewerFragment, reason: Int, remote: Boolean) = clearBattle(fragment)
        // Counters advanced along the control flow; their parity picks between the paths above
        private var pathCounter = 0
        private var pathSelector = 1
        private var cipherChars: CharArray? = null
        private var cipherStep = 0
        private var cipherTurn = 0
        private var branchCounter = 0
        private var branchParity = 1
        private var decodeKeys: CharArray? = null

        // Control-flow counters updated by the handlers below
        private var flowState = 0
        private var flowSeed = 1
        // The battle result and overlay's own pair: flowStateAlt stays odd
        private var flowSeedAlt = 0
        private var flowStateAlt = 1
        private lateinit var stringTable: CharArray

        // Counters that drive the opaque branch checks of the other members
        private var flowCounter: Int = 0
        private var flowIndex: Int = 1
        // Removes the gift that indexOfGift finds and reports whether anything was removed. A
        // LiveStreamSpecialGift is never matched, so special gifts stay in the list here;
        // handleGifts drops them once they are showing. Any exception becomes false, so callers
        // carry on with the queue either way.
        private fun removeGift(gifts: MutableList<LiveStreamGift>, gift: LiveStreamGift): Boolean {
            try {
                val position = indexOfGift(gifts, gift)
                if (position < 0) return false
                if (position >= gifts.size) return false
                gifts.removeAt(position)
                return true
            } catch (e: Exception) {
                return false
            }
        }

        // Returns the index of the first plain gift with the same id, or -1. For example, with [A
        // id 5, S id 7 special, B id 7] and a gift of id 7, S is skipped and the result is 2.
        private fun indexOfGift(gifts: List<LiveStreamGift>, gift: LiveStreamGift): Int {
            for (i in gifts.indices) {
                if (gifts[i].id == gift.id) {
                    if (gifts[i] !is LiveStreamSpecialGift) {
                        return i
                    }
                }
            }
            return -1
        }
        private lateinit var decodeTable: CharArray
        private var decodeKey: Long = 0L
        private var branchState = 1

        // Fills both teams' views for the given battle state and starts or finishes its countdown.
        // decodeString() writes the label text into the one-element array passed to it.
        @JvmStatic
        private fun applyState(fragment: LiveStreamBattleViewerFragment, state: Int, durationMs: Long) {
            // hostUser is always drawn on the left (challenger views) and guestUser on the right
            // (challengee views).
            val battleInfo: LiveStreamInfo = fragment.info
            val teamALeader: ActivityUser = battleInfo.getBattle().hostUser
            val teamBLeader: ActivityUser = battleInfo.getBattle().guestUser
            fragment.battleViewsReady = true
            fragment.requireBinding().tvStreamBattleTopic.setText(
            battleInfo.getBattle().title)
            val tvBattleHint = fragment.requireBinding().tvBattleStatus
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val hintKey = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 13238).toChar()
            val hintOffset = TextUtils.getOffsetAfter("", 0) + 60
            val hintLength = (ViewConfiguration.getTapTimeout() shr 16) + 7
            val hintText = arrayOfNulls<Any>(1)
            decodeString(hintKey, hintOffset, hintLength, hintText)
            tvBattleHint.setText((hintText[0] as String).intern())
            fragment.requireBinding().tvChallengeeName.setText(
                teamBLeader.getName()
            )
            fragment.requireBinding().tvChallengeeNameIntro.setText(
            teamBLeader.getName())
            val tvTeamBScore = fragment.requireBinding().tvGemsChallengee
            // The score is formatted with Utilities.formatCount, and a decoded suffix is appended
            // to it below.
            val teamBScore = Utilities.formatCount(teamBLeader.getScore())
            val teamBSuffixKey = Color.argb(0, 0, 0, 0).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val teamBSuffixOffset = 68 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val teamBSuffixLength = 3 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val teamBSuffix = arrayOfNulls<Any>(1)
            decodeString(teamBSuffixKey, teamBSuffixOffset, teamBSuffixLength, teamBSuffix)
            tvTeamBScore.setText(
                teamBScore + (teamBSuffix[0] as String)
                    .intern()
            )
            fragment.requireBinding().tvViewsChallengee.setText(
            Utilities.formatCount(teamBLeader.getFanCount()))
            // The total-wins view shows getScore, the same value as the gems view, but formatted
            // without the suffix.
            fragment.requireBinding().tvChallengeeTotalWins.setText(
                Utilities.formatCount(teamBLeader.getScore()))
            fragment.requireBinding().tvChallengeeGiftCount.setText(
            Utilities.formatCount(teamBLeader.getGiftCount()))
            // loadPhoto fills the round photo and loadCoverPhoto the large side image, both from
            // the same URL and photo id.
            PhotoManager.getInstance().loadPhoto(
                fragment.activityContext, fragment.requireBinding().ivChallengeePhoto,
                teamBLeader.getPhotoUrl(),
                teamBLeader.getPhotoId()
            )
            PhotoManager.getInstance().loadCoverPhoto(
                fragment.activityContext, fragment.requireBinding().ivChallengee,
                teamBLeader.getPhotoUrl(),
                teamBLeader.getPhotoId()
            )
            fragment.requireBinding().tvChallengerName.setText(teamALeader.getName())
            fragment.requireBinding().tvChallengerNameIntro.setText(teamALeader.getName())
            val tvTeamAScore = fragment.requireBinding().tvGemsChallenger
            val teamAScore = Utilities.formatCount(teamALeader.getScore())
            val teamASuffixKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val teamASuffixOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 67
            val teamASuffixLength = 2 - View.getDefaultSize(0, 0)
            val teamASuffix = arrayOfNulls<Any>(1)
            decodeString(teamASuffixKey, teamASuffixOffset, teamASuffixLength, teamASuffix)
            tvTeamAScore.setText(
                teamAScore + (teamASuffix[0] as String)
                    .intern()
            )
            fragment.requireBinding().tvViewsChallenger.setText(
            Utilities.formatCount(teamALeader.getFanCount()))
            fragment.requireBinding().tvChallengerTotalWins.setText(
                Utilities.formatCount(teamALeader.getScore()))
            fragment.requireBinding().tvChallengerGiftCount.setText(
            Utilities.formatCount(teamALeader.getGiftCount()))
            PhotoManager.getInstance().loadPhoto(
                fragment.activityContext, fragment.requireBinding().ivChallengerPhoto,
                teamALeader.getPhotoUrl(),
                teamALeader.getPhotoId())
            PhotoManager.getInstance().loadCoverPhoto(
                fragment.activityContext, fragment.requireBinding().ivChallenger,
                teamALeader.getPhotoUrl(),
                teamALeader.getPhotoId())
            // From here the views are put into a common starting layout: both gift counts and gift
            // containers shown, both win backgrounds hidden and the video divider shown. Each
            // state below then changes only what differs from that layout.
            fragment.requireBinding().tvChallengeeGiftCount.setVisibility(View.VISIBLE)
            fragment.requireBinding().containerGiftChallengee.setVisibility(View.VISIBLE)
            fragment.setViewShown(fragment.requireBinding().viewChallengeeWinsBg, false)
            fragment.requireBinding().tvChallengerGiftCount.setVisibility(View.VISIBLE)
            fragment.requireBinding().containerGift.setVisibility(View.VISIBLE)
            fragment.setViewShown(fragment.requireBinding().viewChallengerWinsBg, false)
            fragment.setViewShown(fragment.requireBinding().viewDividerVideo, true)
            // countdownSeconds is 3 at first, 0 after clearBattle, and the remaining whole seconds
            // after state 1 below has run.
            fragment.requireBinding().tvCountdownTimer.setText(fragment.countdownSeconds.toString())
            val tvTimer = fragment.requireBinding().tvStreamBattleTimer
            val timerKey = (-1 - android.os.Process.getGidForName("")).toChar()
            val timerOffset = 33 - TextUtils.getOffsetAfter("", 0)
            val timerLength = 4 - Color.green(0)
            val timerText = arrayOfNulls<Any>(1)
            decodeString(timerKey, timerOffset, timerLength, timerText)
            tvTimer.setText((timerText[0] as String).intern())
            // tvStreamCooldownTimer gets a decoded label for every state; only state 4 writes it
            // again and makes it visible.
            val tvStateLabel = fragment.requireBinding().tvStreamCooldownTimer
            val stateLabelKey = ((KeyEvent.getMaxKeyCode() shr 16) + 6812).toChar()
            val stateLabelOffset = 27 - TextUtils.indexOf("", '0', 0, 0)
            val stateLabelLength = MotionEvent.axisFromString("") + 5
            val stateLabelText = arrayOfNulls<Any>(1)
            decodeString(stateLabelKey, stateLabelOffset, stateLabelLength, stateLabelText)
            tvStateLabel.setText((stateLabelText[0] as String).intern())
            // Every branch ends the same way. With time left it starts a countdown for that state;
            // with none it finishes the state at once through onCountdownFinished, which calls
            // applyBattleState. applyPhase passes 0 ms, so from there every state goes straight to
            // applyBattleState.
            when (state) {
                0 -> {
                    // The gift counts are hidden while the state-0 countdown runs. Each tick goes
                    // to updateMode(0, ...) and the end goes to applyBattleState(0).
                    if (durationMs > 0L) {
                        fragment.requireBinding().tvChallengeeGiftCount.setVisibility(View.INVISIBLE)
                        (fragment.requireBinding().tvChallengerGiftCount.setVisibility(View.INVISIBLE))
                        fragment.startCountdown(durationMs, 0)
                    }
                    else {
                        fragment.onCountdownFinished(0)
                    }
                }
                1 -> {
                    // For states 1 to 4 the gift and share buttons are greyed and blocked, through
                    // updateView.
                    fragment.setOverlayVisible(false)
                    // Whole seconds left, truncated: 65 500 ms gives 65.
                    fragment.countdownSeconds = (durationMs / 1000).toInt()
                    fragment.requireBinding().tvStreamBattleTimer.setVisibility(View.VISIBLE)
                    // Moves the topic so that its bottom sits one container height above the guest
                    // gift container's top. With the container at y 400 and 60 high, and the topic
                    // at y 100 and 40 high, the translation is 400 - 60 - 100 - 40 = 200 px down,
                    // putting the topic's bottom at 340.
                    fragment.requireBinding().tvStreamBattleTopic.setTranslationY(
                        (fragment.requireBinding().containerGiftChallengee.getY()
                                - fragment.requireBinding().containerGiftChallengee.getHeight()
                                - fragment.requireBinding().tvStreamBattleTopic.getY()
                                - fragment.requireBinding().tvStreamBattleTopic.getHeight())
                    )
                    // The topic background takes the topic's translation, so the two stay
                    // together.
                    fragment.requireBinding().viewTopicBg.setTranslationY(
                        fragment.requireBinding().tvStreamBattleTopic.getTranslationY()
                    )
                    if (durationMs > 0L) {
                        val next = branchState + 57
                        branchCounter = next % 128
                        if (next % 2 != 0) {
                            fragment.startCountdown(durationMs, 1)
                        } else {
                            fragment.startCountdown(durationMs, 1)
                        }
                    }
                    else {
                        // With no time left, the countdown value is cleared before state 1 is
                        // finished.
                        fragment.countdownSeconds = 0
                        fragment.onCountdownFinished(1)
                    }
                }
                2 -> {
                    fragment.setOverlayVisible(false)
                    fragment.requireBinding().tvStreamBattleTimer.setVisibility(View.VISIBLE)
                    fragment.requireBinding().tvStreamBattleTopic.setTranslationY(
                        (fragment.requireBinding().containerGiftChallengee.getY()
                                - fragment.requireBinding().containerGiftChallengee.getHeight()
                                - fragment.requireBinding().tvStreamBattleTopic.getY()
                                - fragment.requireBinding().tvStreamBattleTopic.getHeight())
                    )
                    fragment.requireBinding().viewTopicBg.setTranslationY(
                        fragment.requireBinding().tvStreamBattleTopic.getTranslationY()
                    )
                    // The status text is set to full alpha before it is hidden, so it is opaque
                    // whenever a later state shows it again.
                    fragment.requireBinding().tvCountdownTimer.setVisibility(View.GONE)
                    fragment.requireBinding().tvBattleStatus.setAlpha(1F)
                    fragment.requireBinding().tvBattleStatus.setVisibility(View.GONE)
                    if (durationMs > 0L) {
                        // Both win backgrounds are shown only while state 2 still has time to run.
                        fragment.setViewShown(fragment.requireBinding().viewChallengeeWinsBg, true)
                        fragment.setViewShown(fragment.requireBinding().viewChallengerWinsBg, true)
                        fragment.startCountdown(durationMs, 2)
                    }
                    else {
                        fragment.onCountdownFinished(2)
                    }
                }
                3 -> {
                    fragment.setOverlayVisible(false)
                    fragment.requireBinding().tvStreamBattleTimer.setVisibility(View.VISIBLE)
                    fragment.requireBinding().tvCountdownTimer.setVisibility(View.GONE)
                    fragment.requireBinding().tvBattleStatus.setAlpha(1F)
                    fragment.requireBinding().tvBattleStatus.setVisibility(View.GONE)
                    fragment.setViewShown(fragment.requireBinding().viewChallengeeWinsBg, false)
                    fragment.setViewShown(fragment.requireBinding().viewChallengerWinsBg, false)
                    fragment.setViewShown(fragment.requireBinding().viewDividerVideo, true)
                    fragment.requireBinding().tvStreamBattleTimer.setVisibility(View.INVISIBLE)
                    // State 3 shows the win/lose card and marks both teams' results to be shown.
                    fragment.requireBinding().viewBattleWinLose.root.setVisibility(View.VISIBLE)
                    fragment.showTeamAResult = true
                    fragment.showTeamBResult = true
                    if (durationMs <= 0L) {
                        fragment.onCountdownFinished(3)
                    } else {
                        val next = branchCounter + 79
                        branchState = next % 128
                        fragment.startCountdown(durationMs, 3)
                    }
                }
                else -> {
                    val next = branchCounter + 63
                    branchState = next % 128
                    // Only state 4 acts in this branch. A state above 4 or below 0 keeps the views
                    // as filled above and starts no timer.
                    if (state == 4) {
                        fragment.setOverlayVisible(false)
                        fragment.requireBinding().tvStreamBattleTimer.setVisibility(View.VISIBLE)
                        fragment.requireBinding().tvCountdownTimer.setVisibility(View.GONE)
                        fragment.requireBinding().tvBattleStatus.setAlpha(1F)
                        fragment.requireBinding().tvBattleStatus.setVisibility(View.GONE)
                        fragment.setViewShown(fragment.requireBinding().viewChallengeeWinsBg, false)
                        fragment.setViewShown(fragment.requireBinding().viewChallengerWinsBg, false)
                        fragment.setViewShown(fragment.requireBinding().viewDividerVideo, true)
                        fragment.requireBinding().tvStreamBattleTimer.setVisibility(View.INVISIBLE)
                        // State 4 is the cooldown: the win/lose card goes away and the cooldown
                        // views show. The gift counts and the timer get decoded texts, and the
                        // topic and its background are hidden.
                        fragment.requireBinding().viewBattleWinLose.root.setVisibility(View.GONE)
                        fragment.requireBinding().tvCooldown.setVisibility(View.VISIBLE)
                        fragment.requireBinding().tvStreamCooldownTimer.setVisibility(View.VISIBLE)
                        val tvFinishedLabel = fragment.requireBinding().tvStreamCooldownTimer
                        val finishedKey = (KeyEvent.normalizeMetaState(0) + 6812).toChar()
                        val finishedOffset = 28 - Color.alpha(0)
                        val finishedLength = MotionEvent.axisFromString("") + 5
                        val finishedText = arrayOfNulls<Any>(1)
                        decodeString(finishedKey, finishedOffset, finishedLength, finishedText)
                        tvFinishedLabel.setText((finishedText[0] as String).intern())
                        val tvTeamBGifts = fragment.requireBinding().tvChallengeeGiftCount
                        val teamBGiftsKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val teamBGiftsOffset = ExpandableListView.getPackedPositionChild(0L) + 33
                        val teamBGiftsLength = TextUtils.indexOf("", "", 0, 0) + 1
                        val teamBGiftsText = arrayOfNulls<Any>(1)
                        decodeString(teamBGiftsKey, teamBGiftsOffset, teamBGiftsLength, teamBGiftsText)
                        tvTeamBGifts.setText((teamBGiftsText[0] as String).intern())
                        val tvTeamAGifts = fragment.requireBinding().tvChallengerGiftCount
                        val teamAGiftsKey = View.MeasureSpec.getMode(0).toChar()
                        val teamAGiftsOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 33
                        val teamAGiftsLength = 1 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val teamAGiftsText = arrayOfNulls<Any>(1)
                        decodeString(teamAGiftsKey, teamAGiftsOffset, teamAGiftsLength, teamAGiftsText)
                        tvTeamAGifts.setText((teamAGiftsText[0] as String).intern())
                        fragment.requireBinding().tvStreamBattleTopic.setVisibility(View.INVISIBLE)
                        fragment.requireBinding().viewTopicBg.setVisibility(View.INVISIBLE)
                        fragment.requireBinding().tvStreamBattleTimer.setVisibility(View.INVISIBLE)
                        val tvFinishedTimer = fragment.requireBinding().tvStreamBattleTimer
                        val finishedTimerKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val finishedTimerOffset = 33 - Color.blue(0)
                        val finishedTimerLength = 4 - View.combineMeasuredStates(0, 0)
                        val finishedTimerText = arrayOfNulls<Any>(1)
                        decodeString(finishedTimerKey, finishedTimerOffset, finishedTimerLength, finishedTimerText)
                        tvFinishedTimer.setText((finishedTimerText[0] as String).intern())
                        // During the cooldown each tick goes to updateMode(4, ...), and the end
                        // goes to applyBattleState(4).
                        if (durationMs > 0L) {
                            fragment.startCountdown(durationMs, 4)
                        } else {
                            fragment.onCountdownFinished(4)
                        }
                    }
                }
            }
        }
        private var con = 0
        private var conc = 1

        // Updates the battle views for the given mode; timeRemainingMs feeds the timer texts.
        @JvmStatic
        private fun updateMode(mode: Int, frag: LiveStreamBattleViewerFragment, timeRemainingMs: Long) {
            // Mode 0 starts the start animation, mode 1 shows the countdown number, mode 3 slides
            // the result card in, the mode 4 block shows the dimmed timer, and the remaining block
            // writes the running battle timer. Every path that returns clears updatePending first.
            if (mode != 0) {
                val i1 = 4
                if (mode != 1) {
                    val i2 = conc + 119
                    con = i2 % 128
                    if (if (i2 % 2 != 0) mode != 4 else mode != 2) {
                        if (mode != 3) {
                            if (mode == 4) {
                                // Dims the battle with the countdown placeholder, hides both stats
                                // bars, and shows the progress bar and the timer.
                                frag.setPlaceholder(true)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val c = (49467 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val i3 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 56
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val i4 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 3
                                val os = arrayOfNulls<Any>(1)
                                decodeString(c, i3, i4, os)
                                val pattern = (os[0] as String).intern()
                                val format: NumberFormat = DecimalFormat(pattern)
                                // The time left is split into minutes mod 60 and seconds mod 60,
                                // so hours are dropped. For 754 000 ms, mins is 12 and secs is
                                // 754, and 754 mod 60 is 34. The text is 12, the decoded
                                // separator, then 34 formatted with the decoded DecimalFormat
                                // pattern. For 3 725 000 ms it shows 2 minutes, not 62.
                                val mins = timeRemainingMs / 60000
                                val secs = timeRemainingMs / 1000
                                frag.requireBinding().viewStatsBarChallenger.visibility = View.INVISIBLE
                                frag.requireBinding().viewStatsBarChallengee.visibility = View.INVISIBLE
                                frag.requireBinding().pbTimerProgress.visibility = View.VISIBLE
                                frag.requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                                val view: TextView = frag.requireBinding().tvStreamBattleTimer
                                val seconds = format.format(secs % 60L)
                                val builder = StringBuilder().append(mins % 60L)
                                val c1 = (TextUtils.getOffsetAfter("", 0) + 31741).toChar()
                                val i5 = 59 - KeyEvent.getDeadChar(0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val i6 = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                                val os1 = arrayOfNulls<Any>(1)
                                decodeString(c1, i5, i6, os1)
                                view.text = builder.append((os1[0] as String).intern()).append(seconds).toString()
                                val i7 = con + 25
                                conc = i7 % 128
                                val i8 = i7 % 2
                            }
                        } else {
                            // Result step. The progress bar gives way to both stats bars. The
                            // result card slides in only when neither connectAnimator nor
                            // errorAnimator is started or running, visibleFlag and
                            // internalConnected are both set, and no update is pending.
                            frag.requireBinding().pbTimerProgress.visibility = View.GONE
                            frag.requireBinding().viewStatsBarChallenger.visibility = View.VISIBLE
                            frag.requireBinding().viewStatsBarChallengee.visibility = View.VISIBLE
                            if (!frag.connectAnimator.isStarted && !frag.connectAnimator.isRunning && frag.visibleFlag) {
                                val i3 = con + 53
                                conc = i3 % 128
                                val i4 = i3 % 2
                                if (!frag.errorAnimator.isStarted && !frag.errorAnimator.isRunning) {
                                    val i5 = con + 49
                                    conc = i5 % 128
                                    if (i5 % 2 == 0) {
                                        val connected = frag.internalConnected
                                        val i6 = try {
                                            (null as Any?)!!.hashCode()
                                            if (connected) 31 else 78
                                        } catch (e: Throwable) {
                                            throw e
                                        }
                                        if (i6 != 31) {
                                            frag.updatePending = false
                                            return
                                        }
                                    } else if (!frag.internalConnected) {
                                        frag.updatePending = false
                                        return
                                    }
                                    if (!frag.updatePending) {
                                        // animateSlide(true) sets the slide-in values for the
                                        // current direction and starts slideInSet.
                                        frag.animateSlide(true)
                                    }
                                }
                            }
                        }
                    } else {
                        val c = ((android.os.Process.myTid() shr 22) + 49466).toChar()
                        val i3 = ExpandableListView.getPackedPositionType(0L) + 57
                        val i4 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2
                        val os = arrayOfNulls<Any>(1)
                        decodeString(c, i3, i4, os)
                        val pattern = (os[0] as String).intern()
                        val format: NumberFormat = DecimalFormat(pattern)
                        // Same minutes-and-seconds text as the mode 4 block, but it leaves the
                        // stats bars and the progress bar as they are.
                        val mins = timeRemainingMs / 60000
                        val secs = timeRemainingMs / 1000
                        frag.requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                        val view: TextView = frag.requireBinding().tvStreamBattleTimer
                        val seconds = format.format(secs % 60L)
                        val builder = StringBuilder().append(mins % 60L)
                        val c1 = (31741 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val i5 = 59 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val i6 = 1 - (android.os.Process.myPid() shr 22)
                        val os1 = arrayOfNulls<Any>(1)
                        decodeString(c1, i5, i6, os1)
                        view.text = builder.append((os1[0] as String).intern()).append(seconds).toString()
                    }
                } else {
                    // Countdown step: shows the countdown, both stats bars and the timer.
                    frag.requireBinding().tvCountdownTimer.visibility = View.VISIBLE
                    frag.requireBinding().viewStatsBarChallenger.visibility = View.VISIBLE
                    frag.requireBinding().viewStatsBarChallengee.visibility = View.VISIBLE
                    frag.requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                    // While countdown is above 0, its value is shown with the dimmed placeholder.
                    // It is decremented on every call, so starting from 3 the first three calls
                    // show 3, 2 and 1, and later calls only take it further below 0.
                    if ((if (frag.countdown <= 0) 99 else i1) != 99) {
                        frag.requireBinding().tvCountdownTimer.text = frag.countdown.toString()
                        frag.setPlaceholder(true)
                    }
                    frag.countdown--
                }
            } else if (!frag.startAnimator.isStarted) {
                val i1 = conc + 69
                con = i1 % 128
                val i2 = i1 % 2
                if (!frag.startAnimator.isRunning) {
                    val i3 = con + 37
                    conc = i3 % 128
                    if (i3 % 2 == 0) {
                        val started = frag.notifySet.isStarted
                        val i4 = try {
                            val length = (null as Array<Any?>?)!!.size
                            if (!started) 82 else 48
                        } catch (e: Throwable) {
                            throw e
                        }
                        if (i4 == 48) {
                            frag.updatePending = false
                            return
                        }
                    } else if (frag.notifySet.isStarted) {
                        frag.updatePending = false
                        return
                    }
                    if (!frag.notifySet.isRunning) {
                        val i4 = con + 105
                        conc = i4 % 128
                        val i5 = i4 % 2
                        frag.startAnimator.start()
                    }
                }
            }
            frag.updatePending = false
        }
        private var branchSeed = 1
        private var lastTimestamp: Long = 0

        // Counters that drive the opaque branch checks of the string decoder
        private var decodeCounter: Int = 0
        private var decodeSeed = 0
        private var stateCounter = 0
        private var stateMirror = 1
        private var encodedChars: CharArray? = null
        private var decodeCheck: Int = 1
        private var flowCheck: Int = 1

        // Static entry point that applies a battle state's views directly, with no countdown.
        @JvmStatic
        fun setBattleState(
            stepIndex: Int,
            fragment: LiveStreamBattleViewerFragment
        ) {
            val step = flowCounter + 19
            flowCheck = step % 128
            fragment.applyBattleState(stepIndex)
            val next = flowCheck + 113
            flowCounter = next % 128
        }

        // Static entry point for a timer update. battleTime goes to updateMode as the mode, and
        // startTime as the remaining milliseconds.
        @JvmStatic
        fun setBattleTime(
            battleTime: Int,
            fragment: LiveStreamBattleViewerFragment,
            startTime: Long
        ) {
            val step = flowCounter + 1
            flowCheck = step % 128
            updateMode(battleTime, fragment, startTime)
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Static entry point for a highlighted chat message; the work is done in
        // highlightChatObject.
        @JvmStatic
        fun highlightChat(
            chatObject: LiveChatStreamObject,
            fragment: LiveStreamBattleViewerFragment
        ) {
            val step = flowCounter + 115
            flowCheck = step % 128
            highlightChatObject(chatObject, fragment)
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Static entry point that puts the battle views back to their start through clearBattle.
        @JvmStatic
        fun resetBattle(fragment: LiveStreamBattleViewerFragment) {
            val step = flowCheck + 35
            flowCounter = step % 128
            clearBattle(fragment)
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val next = flowCheck + 119
            flowCounter = next % 128
        }

        private fun countLabel(count: Int): String {
            if (count <= 0) {
                val step = flowCounter + 43
                flowCheck = step % 128
                val text = arrayOfNulls<Any>(1)
                decodeString(
                    (770 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    10 - TextUtils.lastIndexOf("", '0', 0),
                    android.os.Process.getGidForName("") + 7,
                    text
                )
                return (text[0] as String).intern()
            }
            if (count != 1) {
                val number = Utilities.formatNumber(count)
                val builder = StringBuilder().append(number)
                val text = arrayOfNulls<Any>(1)
                decodeString(
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 29937).toChar(),
                    Color.blue(0) + 22,
                    Color.red(0) + 5,
                    text
                )
                return builder.append((text[0] as String).intern()).toString()
            }
            val text = arrayOfNulls<Any>(1)
            decodeString(
                (15778 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                17 - TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getEdgeSlop() shr 16) + 5,
                text
            )
            val label = (text[0] as String).intern()
            val next = flowCheck + 105
            flowCounter = next % 128
            return label
        }

        // Decodes a string from the encoded table through helper methods that are
        // loaded reflectively and cached by id.
        private fun decodeString(
            key: Char,
            offset: Int,
            length: Int,
            result: Array<Any?>,
        ) {
            // The cursor's index is the loop position. Nothing in either loop below advances it;
            // the loop can end only because the third cached method, which receives the cursor,
            // moves it on.
            val cursor = DecodeCursor()
            // One long per output char; the second loop turns them into chars.
            val values = LongArray(length)
            cursor.index = 0
            val step = decodeCounter + 45
            decodeCheck = step % 128
            while (cursor.index < length) {
                val next = decodeCheck + 27
                decodeCounter = next % 128
                val position = cursor.index
                // Reads the encoded char at offset + index. encodedChars must hold at least offset
                // + length entries, or this read throws.
                val encoded = encodedChars!![offset + cursor.index]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each helper Method is looked up once and kept in ReflectionCache.methodCache
                    // under a fixed int id. Later calls reuse it without loading the class again.
                    var method = ReflectionCache.methodCache.get(-400040601)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            718 - View.MeasureSpec.getMode(0),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 42
                        ) as Class<*>
                        val mask: Byte = -1
                        val nameMask = (mask + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, nameMask, nameMask.toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the called method throws in an
                    // InvocationTargetException. Rethrowing the cause hands the original exception
                    // to the caller. Errors from loading or lookup have no cause and are rethrown
                    // as they are.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val seed = decodeKey
                val decoded = try {
                    // The second helper combines the first helper's value with the char's
                    // position, decodeKey and the key char's code. Its result is the value stored
                    // for that position.
                    val args = arrayOf<Any?>(mixed, index, seed, key.code)
                    var method = ReflectionCache.methodCache.get(-1399445463)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1539 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val mask: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, (mask.toInt() and 0x35).toByte(), 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                try {
                    // The third helper receives the cursor twice. This call is what moves
                    // cursor.index on.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1586,
                            (48117 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            -TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val mask: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, (mask.toInt() and 0x33).toByte(), 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            // The second pass starts again at 0 and again relies on the third helper to move the
            // cursor.
            cursor.index = 0
            while (cursor.index < length) {
                // Only the low 16 bits of each value are kept. For example, 0x10041 becomes 65601
                // as an Int and char 0x0041 as a Char.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0) + 1586,
                            (48117 - Color.red(0)).toChar(),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1
                        ) as Class<*>
                        val mask: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, (mask.toInt() and 0x33).toByte(), 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(chars)
            val next = decodeCheck + 75
            decodeCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // The result goes into element 0 of the caller's array instead of being returned.
            result[0] = text
        }
    }
    private var enabled = true

    private var baseAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var compatAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var iconAnimators: MutableList<ObjectAnimator> = mutableListOf()

    // Each group is cancelled on its own; initViews cancels all three.
    private fun cancelAnimationsBase() = baseAnimators.forEach { it.cancel() }

    private fun cancelAnimationsCompat() = compatAnimators.forEach { it.cancel() }

    private fun cancelAnimationsApi21() = iconAnimators.forEach { it.cancel() }

    private var battleStarted = false
    private var toggled = false

    /**
     * Connects this screen to the service. Without a service the stream is closed. With one, the
     * fragment registers as its callback; if the service is streaming, the method then fills the
     * chat list, the side labels and the current phase, and finally shows or hides the loading
     * layout.
     */
    fun bindToService() {
        val service = getService()
        if (service == null) {
            val next = pathCounter + 7
            pathSelector = next % 128
            if (next % 2 == 0) {
                handleMissingService(false)
                return
            }
            handleMissingService(true)
            return
        }
        val liveService = getService()
        if (liveService != null) {
            val next = pathCounter + 107
            pathSelector = next % 128
            val streaming: Boolean
            if (next % 2 == 0) {
                liveService.registerCallback(this)
                val active = liveService.isStreaming()
                (null as Any?)!!.hashCode()
                streaming = active
            } else {
                liveService.registerCallback(this)
                streaming = liveService.isStreaming()
            }
            // A service that is not streaming gets the failure dialog with a decoded message, and
            // nothing else is set up: no adapter, no labels and no phase.
            if (!streaming) {
                val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val offset = TextUtils.indexOf("", '0', 0) + 260
                val length = 53 - KeyEvent.getModifierMetaStateMask().toByte()
                val out = arrayOfNulls<Any>(1)
                decodeString(key, offset, length, out)
                handleFailure(100000, (out[0] as String).intern())
                return
            }
            val readyStep = pathSelector + 1
            pathCounter = readyStep % 128
            val messagesService = getService()
            val messages = if (messagesService != null) {
                val messagesStep = pathSelector + 31
                pathCounter = messagesStep % 128
                messagesService.chatHistory()
            } else {
                null
            }
            // The adapter wraps the service's chat history list as it is. The history must be
            // non-null here, because messages!! throws otherwise.
            chatAdapter = LiveStreamBattleChatAdapter(activityContext, messages!!)
            requireBinding().recyclerViewChat.layoutManager = layoutManager
            val chatView = requireBinding().recyclerViewChat
            chatView.adapter = chatAdapter
            // A fixed size lets RecyclerView skip re-measuring itself when items change. With no
            // item animator, inserted messages appear without a change animation.
            requireBinding().recyclerViewChat.setHasFixedSize(true)
            requireBinding().recyclerViewChat.itemAnimator = null
            // updateSide picks the left or the right intro label by comparing the user's id with
            // the host's. For users with different ids, the host call writes the left label and
            // the guest call the right one.
            if (info.isInitiator()) {
                val sideStep = pathSelector + 103
                pathCounter = sideStep % 128
                updateSide(liveService.battleSession().hostUser, liveService.battleSession().title)
                updateSide(liveService.battleSession().guestUser, liveService.battleSession().title)
                if (sideStep % 2 != 0) {
                    val unused = 58 / 0
                }
            } else {
                updateSide(liveService.battleSession().hostUser, liveService.battleSession().guestUser.getName())
                updateSide(liveService.battleSession().guestUser, liveService.battleSession().guestUser.getName())
            }
            // Applies the phase the service holds: a running phase goes through applyState with 0
            // ms, any other only through applyBattleState.
            applyPhase(liveService.battleSession().battleState, liveService.battleSession().isActive())
            // Until the service is ready, the progress layout covers the screen and the request
            // flag is left alone. Once it is ready, the layout is hidden and
            // setRequestInProgress(false) clears the flag.
            if (!liveService.isReady()) {
                val layoutStep = pathSelector + 37
                pathCounter = layoutStep % 128
                if (layoutStep % 2 != 0) {
                    requireBinding().layoutProgress.root.visibility = 1
                    return
                }
                requireBinding().layoutProgress.root.visibility = View.VISIBLE
                return
            }
            requireBinding().layoutProgress.root.visibility = View.GONE
            getService()?.setRequestInProgress(false)
        }
    }

    /**
     * Puts the views into their first state before any service data arrives: the left panel shown,
     * the topic set to a decoded label and all three animator groups cancelled.
     */
    private fun initViews() {
        val next = pathCounter + 31
        pathSelector = next % 128
        requireBinding().viewChallenger.visibility = View.VISIBLE
        val title = requireBinding().tvStreamBattleTopic
        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val offset = 27 - View.MeasureSpec.getMode(0)
        val length = (Process.myPid() shr 22) + 1
        val out = arrayOfNulls<Any>(1)
        decodeString(key, offset, length, out)
        title.text = (out[0] as String).intern()
        cancelAnimationsApi21()
        cancelAnimationsCompat()
        cancelAnimationsBase()
        val endStep = pathCounter + 61
        pathSelector = endStep % 128
        if (endStep % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }
    private var currentPage = 0
    private var id = 0
    private var pressedColor: PorterDuffColorFilter? = null
    private var isReady = false
    private var isLoading = false
    private var isPanelVisible = false
    private var isBattleStart = false
    private var provider: KeyboardHeightProvider? = null
    private var isButtonAllowed = true
    private var threshold = 3
    private var onBottomAC: AnimatorSet = AnimatorSet()
    private var offBottomAC: AnimatorSet = AnimatorSet()
    private var hBGAC: ObjectAnimator = ObjectAnimator()
    private var headShakeASs: AnimatorSet = AnimatorSet()
    private var boostListAC: MutableList<ObjectAnimator> = ArrayList()
    private var clickAC: AnimatorSet = AnimatorSet()
    private var clickListAC: MutableList<ObjectAnimator> = ArrayList()
    private var shakeListAC: MutableList<ObjectAnimator> = ArrayList()
    private var chatLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, true)
    private val clickanim = AlphaAnimation(0.0F, 1.0F)
    private val clickanimOut = AlphaAnimation(1.0F, 0.0F)
    private var isExpanded = true
    private var giftBuffer: MutableList<LiveStreamGift> = ArrayList()
    private val clickanim_out = AlphaAnimation(0.0F, 1.0F)
    private val clickanim_in = AlphaAnimation(1.0F, 0.0F)

    /**
     * Wires every tap, touch, scroll and text listener on the battle views. It is called once from
     * onViewCreated, after initViews and before bindToService.
     */
    private fun setListeners() {
        requireBinding().ibClose.setOnClickListener(object : View.OnClickListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 234
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = -9060971023289978558L

            override fun onClick(p0: View?) {
                // When Utilities.hideKeyboard returns true, the tap ends here, so it does not also
                // close the stream.
                if (Utilities.hideKeyboard(activityContext, requireActivity().currentFocus)) {
                    return
                }
                // Without a service, the close tap does nothing.
                val service = getService()
                if (service != null) {
                    val fragment = this@LiveStreamBattleViewerFragment
                    // The fragment stops receiving service events before it leaves.
                    service.setCallback(null)
                    // A service that is neither active nor pending is closed with
                    // closeStream(true), and nothing is broadcast.
                    if (!service.isActive()) {
                        val i = flowCounter + 39
                        flowParity = i % 128
                        if (!service.isPending()) {
                            val i2 = flowCounter + 9
                            flowParity = i2 % 128
                            fragment.closeStream(true)
                            return
                        }
                    }
                    // Otherwise the activity's intent supplies a string extra, with a decoded
                    // fallback when the extra is missing. That value is sent on in a local
                    // broadcast together with LiveStreamActivity's class name. The same intent
                    // becomes the activity's RESULT_OK result before exitStream finishes the
                    // activity.
                    val intent = fragment.requireActivity().intent
                    val os = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), 1 - (KeyEvent.getMaxKeyCode() shr 16), os)
                    var stringExtra = intent.getStringExtra((os[0] as String).intern())
                    if (stringExtra == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i1 = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
                        val os1 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), i1, os1)
                        stringExtra = (os1[0] as String).intern()
                    }
                    val os1 = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), 1 - TextUtils.indexOf("", ""), os1)
                    val intent1 = Intent((os1[0] as String).intern())
                    val os2 = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), 1 - Drawable.resolveOpacity(0, 0), os2)
                    intent1.putExtra((os2[0] as String).intern(), stringExtra)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val i3 = 1 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)
                    val os3 = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), i3, os3)
                    intent1.putExtra((os3[0] as String).intern(), LiveStreamActivity::class.java.name)
                    // LocalBroadcastManager delivers the broadcast only to receivers inside this
                    // app's process.
                    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent1)
                    fragment.requireActivity().setResult(Activity.RESULT_OK, intent1)
                    fragment.exitStream()
                    val i4 = flowParity + 3
                    flowCounter = i4 % 128
                }
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeKeyed(cs: CharArray, i: Int, os: Array<Any?>) {
                val state = LongKeyCipher()
                // prepare returns the working char array. Its first four chars act as a header and
                // the text starts at index 4, which is why the loop starts there and the output
                // skips them.
                val cs1 = LongKeyCipher.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                state.index = 4
                val i1 = cipherCounter + 39
                cipherParity = i1 % 128
                while (state.index < cs1.size) {
                    val i3 = cipherCounter + 7
                    cipherParity = i3 % 128
                    state.offset = state.index - 4
                    val i5 = state.index
                    // Each text char is first xored with the header char at index mod 4; index 4
                    // uses header char 0 and index 6 uses header char 2.
                    val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                    val l1 = state.offset.toLong()
                    val l2 = cipherKey
                    // The first helper turns that value, the char's position in the text (index -
                    // 4) and cipherKey into the output char, written back in place.
                    cs1[i5] = try {
                        var method: Any? = MethodCache.methods.get(-1889512434)
                        if (method == null) {
                            val c = MethodCache.resolveClass(Color.green(0) + 1260,
                                (8618 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = c.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            MethodCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, l, l1, l2) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second helper moves state.index on; the loop does not advance it itself.
                    try {
                        var method: Any? = MethodCache.methods.get(2100891592)
                        if (method == null) {
                            val c = MethodCache.resolveClass(802 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.getOffsetAfter("", 0).toChar(), TextUtils.getOffsetBefore("", 0) + 40) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, names)
                            method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The output is everything after the four-char header.
                os[0] = String(cs1, 4, cs1.size - 4)
            }

            // Builds s*2+1 bytes. The first comes from b1; each following one adds the keyBytes
            // entry at a running position that starts from b. java.lang.String(bytes, 0) turns
            // each byte into one char with a high byte of 0.
            private fun decodeName(s: Short, b: Byte, b1: Byte, os: Array<Any?>) {
                val bs = keyBytes
                var i = 116 - b1 * 4
                val i1 = s * 2 + 1
                var i2 = 4 - b * 2
                val bs1 = ByteArray(i1)
                val i3 = i1 - 1
                var i4 = 0
                if (bs == null) {
                    i2++
                    i = i3 + i
                }
                while (true) {
                    bs1[i4] = i.toByte()
                    val i5 = i4 + 1
                    if (i4 == i3) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    val b2 = bs!![i2]
                    i2++
                    i4 = i5
                    i += b2
                }
            }
        })
        // One touch listener shared by both video containers and the chat list. It takes down
        // events that fall in a band away from the top and bottom edges, and uses up events to
        // close an open gift panel.
        val listener = object : View.OnTouchListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 202
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = 1932100785

            override fun onTouch(p0: View, p1: MotionEvent): Boolean {
                val action = p1.action
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action returns false.
                if (action != 0) {
                    if (action == 1) {
                        val i = try {
                            // If the activity is finishing, or the tap only closed the keyboard,
                            // the event ends here with false.
                            if (activityContext is LiveStreamActivity) {
                                val context = activityContext!!
                                if ((context as LiveStreamActivity).isFinishing) {
                                    return false
                                }
                                if (activity != null) {
                                    val context1 = activityContext
                                    val hostActivity = activity!!
                                    if (Utilities.hideKeyboard(context1, hostActivity.currentFocus)) {
                                        return false
                                    }
                                }
                            }
                            val service = getService()
                            if (service == null) {
                                0
                            } else {
                                val i1 = flowParity + 93
                                flowCounter = i1 % 128
                                // Service role 2 re-allows the buttons. Other roles, and a missing
                                // service, leave isButtonAllowed as it is.
                                if (service.role() == 2) 1 else 0
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return false
                        }
                        try {
                            if (i != 0) {
                                setButtonsAllowed(this@LiveStreamBattleViewerFragment, true)
                            }
                            val fragmentManager = parentFragmentManager
                            val i1 = 16 - View.resolveSize(0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            val i2 = 12 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                            val i3 = 194 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val os = arrayOfNulls<Any>(1)
                            decodeShifted(i1, charArrayOf(), true, i2, i3, os)
                            // Nothing more happens unless a fragment is found under the decoded
                            // tag.
                            if (fragmentManager.findFragmentByTag((os[0] as String).intern()) == null) {
                                return false
                            }
                            // Clicks the host gift button if it is clickable, otherwise the
                            // guest's. Each button's listener removes its own panel when it finds
                            // it under its tag.
                            if (requireBinding().ivChallengerGift.isClickable) {
                                requireBinding().ivChallengerGift.performClick()
                                return false
                            }
                            requireBinding().ivChallengeeGift.performClick()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return false
                        }
                        val i1 = flowCounter + 109
                        flowParity = i1 % 128
                        return false
                    }
                } else if (p1.y >= 80.toPx() && p1.y < p0.height - 70.toPx()) {
                    return true
                }
                val i = flowCounter + 123
                flowParity = i % 128
                if (i % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    return false
                }
                return false
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeShifted(i: Int, cs: CharArray, z: Boolean, a1: Int, i1: Int, os: Array<Any?>) {
                val state = ShiftCipher()
                var cs1 = CharArray(i)
                state.index = 0
                while (state.index < i) {
                    val i2 = cipherParity + 123
                    cipherCounter = i2 % 128
                    state.current = cs[state.index]
                    // Each char is the input char plus i1 before the helper transforms it together
                    // with cipherKey.
                    cs1[state.index] = (i1 + state.current.code).toChar()
                    val i4 = state.index
                    val c = cs1[i4]
                    val a2 = cipherKey
                    cs1[i4] = try {
                        var method: Any? = MethodCache.methods.get(1741952746)
                        if (method == null) {
                            val length = PointF.length(0.0F, 0.0F)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (MethodCache.resolveClass(1739 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1),
                                ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 1011).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 62) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(1741952746, method)
                        }
                        (method as Method).invoke(null, c.code, a2) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // As in the other decoders, this helper advances state.index.
                    try {
                        var method: Any? = MethodCache.methods.get(1215437583)
                        if (method == null) {
                            val c1 = MethodCache.resolveClass(1540 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (30484 - TextUtils.indexOf("", '0', 0)).toChar(),
                                -ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // A positive a1 rotates the chars left by a1. With abcdef and a1 = 2, the first
                // copy moves ab to the end and the second moves cdef to the front, giving cdefab.
                // a1 must not be larger than i, or arraycopy throws.
                if (a1 > 0) {
                    state.rotation = a1
                    val cs2 = CharArray(i)
                    System.arraycopy(cs1, 0, cs2, 0, i)
                    System.arraycopy(cs2, 0, cs1, i - state.rotation, state.rotation)
                    System.arraycopy(cs2, state.rotation, cs1, 0, i - state.rotation)
                }
                // With z set, the chars are then reversed, so cdefab becomes bafedc.
                if (z) {
                    val i2 = cipherParity + 11
                    cipherCounter = i2 % 128
                    val cs2 = CharArray(i)
                    state.index = 0
                    while (state.index < i) {
                        cs2[state.index] = cs1[i - state.index - 1]
                        try {
                            var method: Any? = MethodCache.methods.get(1215437583)
                            if (method == null) {
                                val i4 = View.MeasureSpec.getMode(0) + 1540
                                val c = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 30485).toChar()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val c1 = MethodCache.resolveClass(i4, c,
                                    if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, names)
                                method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1215437583, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    cs1 = cs2
                }
                os[0] = String(cs1)
            }

            private fun decodeName(i: Int, i1: Int, i2: Int, os: Array<Any?>) {
                val bs = keyBytes
                var i3 = 4 - i2 * 2
                val i4 = 1 - i * 2
                var i5 = 104 - i1 * 4
                val bs1 = ByteArray(i4)
                val i6 = i4 - 1
                var i7 = 0
                if (bs == null) {
                    i5 += -i3
                    i3++
                }
                while (true) {
                    bs1[i7] = i5.toByte()
                    val i8 = i7 + 1
                    if (i7 == i6) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    i5 += -bs!![i3]
                    i3++
                    i7 = i8
                }
            }
        }
        requireBinding().containerVideoChallenger.setOnTouchListener(listener)
        requireBinding().containerVideoChallengee.setOnTouchListener(listener)
        requireBinding().recyclerViewChat.setOnTouchListener(listener)
        val viewerFragment = this
        requireBinding().tvChallengerTotalWins.setOnClickListener {
            val i3 = branchParity + 35
            branchCounter = i3 % 128
            onRequestClick(viewerFragment)
            if (i3 % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            val i5 = branchParity + 77
            branchCounter = i5 % 128
            if (i5 % 2 == 0) {
                return@setOnClickListener
            }
            2 / 0
        }
        requireBinding().ivChallengerPhoto.setOnClickListener {
            val i2 = branchCounter + 103
            branchParity = i2 % 128
            onHostCancelClick(viewerFragment)
            if (i2 % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
        }
        requireBinding().ivChallengeePhoto.setOnClickListener {
            val i2 = branchCounter + 57
            branchParity = i2 % 128
            onGuestCancelClick(viewerFragment)
            if (i2 % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
        }
        requireBinding().tvChallengeeTotalWins.setOnClickListener {
            val i2 = branchCounter + 75
            branchParity = i2 % 128
            onInfoClick(viewerFragment)
            val i4 = branchCounter + 95
            branchParity = i4 % 128
        }
        // Opens or closes the host side's gift panel. A panel found under its tag is removed;
        // otherwise a new LiveStreamBattleGiftFragment is added with this side's arguments and
        // callbacks.
        requireBinding().ivChallengerGift.setOnClickListener(object : View.OnClickListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 42
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = 1932100831
            private var useBytes = true
            private var useChars = true
            private var cipherTable: CharArray? = charArrayOf()
            private var tableSeed = 434479448

            override fun onClick(p0: View?) {
                val i2 = flowCounter + 3
                flowParity = i2 % 128
                try {
                    // Nothing is done once the activity is gone.
                    val inactive = viewerFragment.isActivityGone()
                    if (i2 % 2 == 0) {
                        67 / 0
                    }
                    if (inactive) {
                        val i5 = flowParity + 31
                        flowCounter = i5 % 128
                        return
                    }
                    val parentFragmentManager = viewerFragment.parentFragmentManager
                    val i5 = KeyEvent.normalizeMetaState(0) + 16
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val i6 = 10 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                    val i7 = ExpandableListView.getPackedPositionType(0L) + 104
                    val os = arrayOfNulls<Any>(1)
                    decodeShifted(i5, charArrayOf(), false, i6, i7, os)
                    // Looking the panel up by tag makes each tap a toggle: a second tap on this
                    // button removes what the first one added.
                    val fragment = parentFragmentManager.findFragmentByTag((os[0] as String).intern())
                    if (fragment != null) {
                        try {
                            // A failed removal is ignored; the views below are put back to the
                            // closed state either way.
                            viewerFragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
                        } catch (e2: Exception) {
                        }
                        // Closed state: panel container hidden, buttons allowed, chat bubble
                        // enabled, chat list taking touches again and the panel-open flag cleared.
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                        setButtonsAllowed(viewerFragment, true)
                        viewerFragment.updateView(viewerFragment.requireBinding().tvChat, true)
                        toggleChat(viewerFragment, true)
                        setGiftPanelOpen(viewerFragment, false)
                    } else {
                        val bundle = Bundle()
                        val i8 = View.MeasureSpec.makeMeasureSpec(0, 0) + 9
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val i9 = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 9
                        val i10 = Color.green(0) + 117
                        val os1 = arrayOfNulls<Any>(1)
                        decodeShifted(i8, charArrayOf(), false, i9, i10, os1)
                        // Under decoded keys, the panel gets the stream type, the button's x plus
                        // 4 dp, the side value 2 and the host side's last selected position.
                        bundle.putInt((os1[0] as String).intern(), viewerFragment.info.streamType)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i11 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126
                        val os3 = arrayOfNulls<Any>(1)
                        decodeTable(byteArrayOf(), null, null, i11, os3)
                        bundle.putFloat((os3[0] as String).intern(),
                            viewerFragment.requireBinding().ivChallengerGift.x + Utilities.dpToPx(viewerFragment.activityContext, 4.0F))
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val i12 = 6 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        val i13 = Gravity.getAbsoluteGravity(0, 0) + 2
                        val i14 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 103
                        val os4 = arrayOfNulls<Any>(1)
                        decodeShifted(i12, charArrayOf(), true, i13, i14, os4)
                        bundle.putInt((os4[0] as String).intern(), 2)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val i15 = 22 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                        val i16 = Color.red(0) + 7
                        val i17 = 120 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val os5 = arrayOfNulls<Any>(1)
                        decodeShifted(i15, charArrayOf(), true, i16, i17, os5)
                        bundle.putInt((os5[0] as String).intern(), viewerFragment.selectedIndex)
                        val giftFragment = LiveStreamBattleGiftFragment()
                        // The panel reports its selected position back, so selectedIndex keeps it
                        // for the next time the panel opens.
                        giftFragment.setPositionListener(object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                            override fun onGiftPositionChanged(position: Int) {
                                setSelectedIndex(viewerFragment, position)
                            }
                        })
                        giftFragment.arguments = bundle
                        // A chosen gift closes the panel and is sent through the service. The
                        // close callback restores the views. The boolean callback shows or hides
                        // the dark blocker.
                        giftFragment.setGiftCallback(object : BaseParamCallback<LiveStreamGift> { override fun onCallback(gift: LiveStreamGift) {
                            val i22 = flowCounter + 117
                            flowParity = i22 % 128
                            onGiftSelected(viewerFragment, giftFragment, gift)
                            if (i22 % 2 == 0) {
                                (null as Any?)!!.hashCode()
                            }
                        } })
                        giftFragment.setBaseCallback(object : BaseCallback { override fun onCallback() { onGiftFragmentClosed(viewerFragment, giftFragment) } })
                        giftFragment.setBooleanCallback(object : BaseParamCallback<Boolean> { override fun onCallback(b: Boolean) {
                            val i21 = flowParity + 27
                            flowCounter = i21 % 128
                            onOverlayChanged(viewerFragment, b)
                            val i23 = flowCounter + 37
                            flowParity = i23 % 128
                        } })
                        val transaction = viewerFragment.parentFragmentManager.beginTransaction()
                        val containerId = viewerFragment.requireBinding().giftFragmentView.id
                        val i18 = 16 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val i19 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 9
                        val i20 = 103 - ExpandableListView.getPackedPositionChild(0L)
                        val os6 = arrayOfNulls<Any>(1)
                        decodeShifted(i18, charArrayOf(), false, i19, i20, os6)
                        // commitNow adds the panel at once, so the tag lookup on the next tap
                        // already finds it; a plain commit would leave it pending.
                        transaction.add(containerId, giftFragment, (os6[0] as String).intern()).commitNow()
                        // Open state: container shown, other buttons blocked, chat bubble greyed,
                        // both gift buttons kept enabled so either can be tapped again, and the
                        // chat list taking no touches.
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.VISIBLE
                        setButtonsAllowed(viewerFragment, false)
                        viewerFragment.updateView(viewerFragment.requireBinding().tvChat, false)
                        viewerFragment.updateView(viewerFragment.requireBinding().ivChallengeeGift, true)
                        viewerFragment.updateView(viewerFragment.requireBinding().ivChallengerGift, true)
                        toggleChat(viewerFragment, false)
                        setGiftPanelOpen(viewerFragment, true)
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                    setButtonsAllowed(viewerFragment, true)
                    viewerFragment.updateView(viewerFragment.requireBinding().tvChat, true)
                }
                // If the new-messages notice is up, the scroll is marked pending and the notice is
                // handed to OnBottomNotificationClick right away.
                if (viewerFragment.requireBinding().tvNewMessage.visibility == View.VISIBLE) {
                    setScrollPending(viewerFragment, true)
                    OnBottomNotificationClick(viewerFragment).onClick(null)
                }
            }

            // Closes the panel and sends the chosen gift with the binding. Unlike
            // closeGiftFragment, it does not re-enable the chat bubble or the chat list, and it
            // does not clear the panel-open flag.
            private fun onGiftSelected(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment,
                                       gift: LiveStreamGift) {
                val i1 = flowParity + 113
                flowCounter = i1 % 128
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                // Without a service the gift is not sent, but the panel is still closed.
                fragment.getService()?.sendGift(gift, fragment.requireBinding())
                val i4 = flowParity + 51
                flowCounter = i4 % 128
            }

            // Removes the panel, ignoring any failure, and restores the closed state.
            private fun closeGiftFragment(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment) {
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                    val i = flowParity + 125
                    flowCounter = i % 128
                } catch (e: Exception) {
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                fragment.updateView(fragment.requireBinding().tvChat, true)
                toggleChat(fragment, true)
                setGiftPanelOpen(fragment, false)
                val i = flowCounter + 115
                flowParity = i % 128
                if (i % 2 == 0) {
                    (null as Any?)!!.hashCode()
                }
            }

            // true covers the battle with the 60 % black blocker; false hides the blocker.
            private fun onOverlayChanged(fragment: LiveStreamBattleViewerFragment, b: Boolean) {
                val i = flowParity + 61
                flowCounter = i % 128
                if (i % 2 == 0) {
                    if (!b) {
                        fragment.requireBinding().viewBlackBlockerBg.visibility = View.GONE
                        return
                    }
                } else {
                    val booleanValue = b
                    (null as Any?)!!.hashCode()
                    if (!booleanValue) {
                        fragment.requireBinding().viewBlackBlockerBg.visibility = View.GONE
                        return
                    }
                }
                val i1 = flowCounter + 53
                flowParity = i1 % 128
                if (i1 % 2 != 0) {
                    fragment.requireBinding().viewBlackBlockerBg.visibility = View.VISIBLE
                } else {
                    fragment.requireBinding().viewBlackBlockerBg.visibility = 1
                }
                fragment.requireBinding().viewBlackBlockerBg
                    .setBackgroundColor(ContextCompat.getColor(fragment.activityContext, R.color.transparent_black_percent_60))
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeShifted(i: Int, cs: CharArray, z: Boolean, a1: Int, i1: Int, os: Array<Any?>) {
                val state = ShiftCipher()
                var cs1 = CharArray(i)
                state.index = 0
                while (state.index < i) {
                    state.current = cs[state.index]
                    cs1[state.index] = (i1 + state.current.code).toChar()
                    val i4 = state.index
                    val c1 = cs1[i4]
                    val a2 = cipherKey
                    cs1[i4] = try {
                        var method: Any? = MethodCache.methods.get(1741952746)
                        if (method == null) {
                            method = (MethodCache.resolveClass(1739 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (1012 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(1741952746, method)
                        }
                        (method as Method).invoke(null, c1.code, a2) as Char
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(1215437583)
                        if (method == null) {
                            val c2 = MethodCache.resolveClass(1539 - android.os.Process.getGidForName(""),
                                (30485 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 10, 0, names)
                            method = c2.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                }
                if (a1 > 0) {
                    state.rotation = a1
                    val cs2 = CharArray(i)
                    System.arraycopy(cs1, 0, cs2, 0, i)
                    System.arraycopy(cs2, 0, cs1, i - state.rotation, state.rotation)
                    System.arraycopy(cs2, state.rotation, cs1, 0, i - state.rotation)
                    val i2 = cipherCounter + 79
                    cipherParity = i2 % 128
                }
                if (z) {
                    val i2 = cipherParity + 7
                    cipherCounter = i2 % 128
                    val cs2 = CharArray(i)
                    state.index = if (i2 % 2 != 0) 1 else 0
                    while (state.index < i) {
                        cs2[state.index] = cs1[i - state.index - 1]
                        try {
                            var method: Any? = MethodCache.methods.get(1215437583)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val c = MethodCache.resolveClass(1541 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (30485 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 10, 0, names)
                                method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1215437583, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val i3 = cipherParity + 43
                    cipherCounter = i3 % 128
                    cs1 = cs2
                }
                os[0] = String(cs1)
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeTable(bs: ByteArray?, ints: IntArray?, cs: CharArray?, i: Int, os: Array<Any?>) {
                val state = TableCipher()
                var table = cipherTable
                // When cipherTable is set, each of its chars is first mapped through a cached
                // helper, and the mapped array becomes the table used below.
                if (table != null) {
                    val length = table.size
                    val cs1 = CharArray(length)
                    val i1 = cipherParity + 123
                    cipherCounter = i1 % 128
                    for (i3 in 0 until length) {
                        val c = table[i3]
                        cs1[i3] = try {
                            var method: Any? = MethodCache.methods.get(-1773083432)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (MethodCache.resolveClass(1996 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
                                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 28) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                MethodCache.methods.put(-1773083432, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = cs1
                }
                val i1 = tableSeed
                // intValue, derived from tableSeed through another helper, is subtracted from
                // every char read from the table.
                val intValue = try {
                    var method: Any? = MethodCache.methods.get(-1180936822)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val c = MethodCache.resolveClass(885 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            42 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, names)
                        method = c.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(-1180936822, method)
                    }
                    (method as Method).invoke(null, i1) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Byte input path, taken while useBytes is set. The input is read from its end, so
                // output char k comes from bs[length - 1 - k]. With bs = [2, 0, 1] and i = 1, the
                // table is read at 2, 1 and 3, in that order, and intValue is subtracted from each
                // char.
                if (useBytes) {
                    state.length = bs!!.size
                    val cs1 = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        cs1[state.index] = (table!![bs[state.length - 1 - state.index] + i].code - intValue).toChar()
                        try {
                            var method: Any? = MethodCache.methods.get(1090187998)
                            if (method == null) {
                                val c = MethodCache.resolveClass(1581 - TextUtils.lastIndexOf("", '0'),
                                    (13367 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    -MotionEvent.axisFromString("")) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, names)
                                method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1090187998, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val i3 = cipherParity + 101
                        cipherCounter = i3 % 128
                    }
                    os[0] = String(cs1)
                    return
                }
                if (useChars) {
                    // Char input path: the same reversal, but i is subtracted from each char code
                    // before the table lookup.
                    state.length = cs!!.size
                    val cs1 = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        cs1[state.index] = (table!![cs[state.length - 1 - state.index].code - i].code - intValue).toChar()
                        try {
                            var method: Any? = MethodCache.methods.get(1090187998)
                            if (method == null) {
                                val i2 = 1581 - KeyEvent.getModifierMetaStateMask().toByte()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val c = MethodCache.resolveClass(i2,
                                    (13368 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    1 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, names)
                                method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1090187998, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    os[0] = String(cs1)
                    return
                }
                // Int input path, again the same with int codes. Here the loop advances the index
                // itself instead of calling the helper.
                state.length = ints!!.size
                val cs1 = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    cs1[state.index] = (table!![ints[state.length - 1 - state.index] - i].code - intValue).toChar()
                    state.index++
                }
                os[0] = String(cs1)
            }

            // Called from the panel's close callback; the work is done in closeGiftFragment.
            fun onGiftFragmentClosed(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment) {
                val i1 = flowCounter + 23
                flowParity = i1 % 128
                closeGiftFragment(fragment, giftFragment)
                val i3 = flowCounter + 21
                flowParity = i3 % 128
            }

            private fun decodeName(b: Byte, b1: Byte, s: Short, os: Array<Any?>) {
                var i = 114 - b1
                var i1 = b * 4 + 4
                val i2 = s * 3 + 1
                val bs = keyBytes
                val bs1 = ByteArray(i2)
                var i3 = -1
                val i4 = i2 - 1
                if (bs == null) {
                    i = -i + i4
                    i1++
                    i3 = -1
                }
                while (true) {
                    i3++
                    bs1[i3] = i.toByte()
                    if (i3 == i4) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    i = -bs!![i1] + i
                    i1++
                }
            }
        })
        // Opens or closes the guest side's gift panel the same way the host button does, but with
        // side value 1, secondSelectedIndex, and its own decoded keys and tag.
        requireBinding().ivChallengeeGift.setOnClickListener(object : View.OnClickListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 223
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = -8568513441437790297L
            private val pairWidth = '\uaa85'
            private var cipherTable: CharArray? = charArrayOf()

            override fun onClick(p0: View?) {
                try {
                    if (viewerFragment.isActivityGone()) {
                        return
                    }
                    val parentFragmentManager = viewerFragment.parentFragmentManager
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val i2 = if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1
                    val os = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), i2, os)
                    val fragment = parentFragmentManager.findFragmentByTag((os[0] as String).intern())
                    if (fragment != null) {
                        try {
                            viewerFragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
                        } catch (e1: Exception) {
                        }
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                        setButtonsAllowed(viewerFragment, true)
                        viewerFragment.updateView(viewerFragment.requireBinding().tvChat, true)
                        toggleChat(viewerFragment, true)
                        setGiftPanelOpen(viewerFragment, false)
                    } else {
                        val bundle = Bundle()
                        val os1 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), ViewConfiguration.getMaximumFlingVelocity() shr 16, os1)
                        bundle.putInt((os1[0] as String).intern(), viewerFragment.info.streamType)
                        val i4 = (ViewConfiguration.getEdgeSlop() shr 16) + 4
                        val b = (20 - TextUtils.indexOf("", '0', 0)).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodePairs(i4, charArrayOf(), b, os2)
                        bundle.putFloat((os2[0] as String).intern(),
                            viewerFragment.requireBinding().ivChallengeeGift.x + Utilities.dpToPx(viewerFragment.activityContext, 4.0F))
                        val os3 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), TextUtils.indexOf("", "", 0, 0), os3)
                        bundle.putInt((os3[0] as String).intern(), 1)
                        val os4 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), ViewConfiguration.getMaximumDrawingCacheSize() shr 24, os4)
                        bundle.putInt((os4[0] as String).intern(), viewerFragment.secondSelectedIndex)
                        val giftFragment = LiveStreamBattleGiftFragment()
                        giftFragment.setPositionListener(object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                            override fun onGiftPositionChanged(position: Int) {
                                setSecondSelectedIndex(viewerFragment, position)
                            }
                        })
                        giftFragment.arguments = bundle
                        giftFragment.setGiftCallback(object : BaseParamCallback<LiveStreamGift> { override fun onCallback(gift: LiveStreamGift) {
                            val i6 = flowCounter + 77
                            flowParity = i6 % 128
                            onGiftSelected(viewerFragment, giftFragment, gift)
                            val i9 = flowParity + 95
                            flowCounter = i9 % 128
                            if (i9 % 2 != 0) {
                                (null as Array<Any>?)!!.size
                            }
                        } })
                        // The close callback restores the closed state through closeGiftFragment.
                        giftFragment.setBaseCallback(object : BaseCallback { override fun onCallback() {
                            val i6 = flowCounter + 69
                            flowParity = i6 % 128
                            if (i6 % 2 == 0) {
                                closeGiftFragment(viewerFragment, giftFragment)
                                33 / 0
                            } else {
                                closeGiftFragment(viewerFragment, giftFragment)
                            }
                            val i8 = flowParity + 109
                            flowCounter = i8 % 128
                            if (i8 % 2 != 0) {
                                (null as Array<Any>?)!!.size
                            }
                        } })
                        giftFragment.setBooleanCallback(object : BaseParamCallback<Boolean> { override fun onCallback(b1: Boolean) {
                            val i6 = flowCounter + 45
                            flowParity = i6 % 128
                            if (i6 % 2 != 0) {
                                onOverlayChanged(viewerFragment, b1)
                            } else {
                                onOverlayChanged(viewerFragment, b1)
                                48 / 0
                            }
                            val i9 = flowCounter + 61
                            flowParity = i9 % 128
                            if (i9 % 2 == 0) {
                                (null as Array<Any>?)!!.size
                            }
                        } })
                        val transaction = viewerFragment.parentFragmentManager.beginTransaction()
                        val containerId = viewerFragment.requireBinding().giftFragmentView.id
                        val os5 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), Color.argb(0, 0, 0, 0), os5)
                        transaction.add(containerId, giftFragment, (os5[0] as String).intern()).commitNow()
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.VISIBLE
                        setButtonsAllowed(viewerFragment, false)
                        viewerFragment.updateView(viewerFragment.requireBinding().tvChat, false)
                        viewerFragment.updateView(viewerFragment.requireBinding().ivChallengeeGift, true)
                        viewerFragment.updateView(viewerFragment.requireBinding().ivChallengerGift, true)
                        toggleChat(viewerFragment, false)
                        setGiftPanelOpen(viewerFragment, true)
                        val i5 = flowParity + 113
                        flowCounter = i5 % 128
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                    setButtonsAllowed(viewerFragment, true)
                    viewerFragment.updateView(viewerFragment.requireBinding().tvChat, true)
                }
                if (viewerFragment.requireBinding().tvNewMessage.visibility == View.VISIBLE) {
                    val i2 = flowParity + 85
                    flowCounter = i2 % 128
                    setScrollPending(viewerFragment, true)
                    OnBottomNotificationClick(viewerFragment).onClick(null)
                    val i4 = flowCounter + 85
                    flowParity = i4 % 128
                }
            }

            // Closes the panel and sends the gift like the host version, but it greys the chat
            // bubble with updateView(tvChat, false).
            private fun onGiftSelected(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment,
                                       gift: LiveStreamGift) {
                val i1 = flowParity + 113
                flowCounter = i1 % 128
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                    if (i1 % 2 != 0) {
                        (null as Array<Any>?)!!.size
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                fragment.updateView(fragment.requireBinding().tvChat, false)
                fragment.getService()?.sendGift(gift, fragment.requireBinding())
                val i3 = flowCounter + 67
                flowParity = i3 % 128
            }

            // Removes the panel, ignoring any failure, and restores the same closed state as the
            // host side.
            private fun closeGiftFragment(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment) {
                val i1 = flowParity + 85
                flowCounter = i1 % 128
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                    val i4 = flowParity + 43
                    flowCounter = i4 % 128
                } catch (e1: Exception) {
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                fragment.updateView(fragment.requireBinding().tvChat, true)
                toggleChat(fragment, true)
                setGiftPanelOpen(fragment, false)
            }

            private fun onOverlayChanged(fragment: LiveStreamBattleViewerFragment, b: Boolean) {
                val i = flowCounter + 51
                flowParity = i % 128
                if (i % 2 == 0) {
                    val booleanValue = b
                    (null as Array<Any>?)!!.size
                    if (!booleanValue) {
                        fragment.requireBinding().viewBlackBlockerBg.visibility = View.GONE
                        return
                    }
                } else {
                    if (!b) {
                        fragment.requireBinding().viewBlackBlockerBg.visibility = View.GONE
                        return
                    }
                }
                fragment.requireBinding().viewBlackBlockerBg.visibility = View.VISIBLE
                fragment.requireBinding().viewBlackBlockerBg
                    .setBackgroundColor(ContextCompat.getColor(fragment.activityContext, R.color.transparent_black_percent_60))
                val i3 = flowCounter + 59
                flowParity = i3 % 128
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeKeyed(cs: CharArray, i: Int, os: Array<Any?>) {
                // Same header-and-xor scheme as the close button's decodeKeyed; this version
                // returns from inside the loop once state.index reaches the end.
                val state = LongKeyCipher()
                val cs1 = LongKeyCipher.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                state.index = 4
                while (true) {
                    if (state.index >= cs1.size) {
                        val s = String(cs1, 4, cs1.size - 4)
                        val i1 = cipherParity + 89
                        cipherCounter = i1 % 128
                        os[0] = s
                        return
                    }
                    val i1 = cipherParity + 57
                    cipherCounter = i1 % 128
                    state.offset = state.index - 4
                    val i3 = state.index
                    val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                    val l1 = state.offset.toLong()
                    val a1 = cipherKey
                    cs1[i3] = try {
                        var method: Any? = MethodCache.methods.get(-1889512434)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            val c = MethodCache.resolveClass((if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 1260,
                                (8618 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                1 - (android.os.Process.myTid() shr 22)) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = c.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            MethodCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, l, l1, a1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(2100891592)
                        if (method == null) {
                            val i4 = 803 - Drawable.resolveOpacity(0, 0)
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c = MethodCache.resolveClass(i4,
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 40) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, keyBytes!!.size.toByte().toShort(), names)
                            method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = cipherParity + 115
                    cipherCounter = i5 % 128
                }
            }

            // Decodes an obfuscated string, two characters at a time, into os[0].
            private fun decodePairs(i: Int, cs: CharArray, b: Byte, os: Array<Any?>) {
                val state = PairCipher()
                var table = cipherTable
                // When cipherTable is set, its chars are first mapped through a cached helper.
                if (table != null) {
                    val length = table.size
                    val cs1 = CharArray(length)
                    for (i1 in 0 until length) {
                        val c = table[i1]
                        cs1[i1] = try {
                            var method: Any? = MethodCache.methods.get(1380883970)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val i2 = 1261 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                                val c1 = (8617 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val c2 = MethodCache.resolveClass(i2, c1,
                                    if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0x33, names)
                                method = c2.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.methods.put(1380883970, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = cs1
                }
                val c = pairWidth
                val charValue = try {
                    var method: Any? = MethodCache.methods.get(1380883970)
                    if (method == null) {
                        val i1 = ExpandableListView.getPackedPositionType(0L) + 1260
                        val c1 = (8617 - TextUtils.indexOf("", '0')).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val c2 = MethodCache.resolveClass(i1, c1,
                            (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 1) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0x33, names)
                        method = c2.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(1380883970, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // width is the table's row length, derived from pairWidth through the same helper.
                // Table positions are row * width + column.
                val width = charValue.code
                val cs1 = CharArray(i)
                val i1: Int
                if (i % 2 != 0) {
                    val i2 = cipherParity + 95
                    cipherCounter = i2 % 128
                    if (i2 % 2 != 0) {
                        i1 = i + 9
                        cs1[i1] = (cs[i1].code / b).toChar()
                    } else {
                        i1 = i - 1
                        cs1[i1] = (cs[i1].code - b).toChar()
                    }
                } else {
                    i1 = i
                }
                // Chars are decoded two at a time; state.first and state.second hold the current
                // pair.
                if (i1 > 1) {
                    state.index = 0
                    while (state.index < i1) {
                        val i2 = cipherParity + 123
                        cipherCounter = i2 % 128
                        state.first = cs[state.index]
                        state.second = cs[state.index + 1]
                        // A pair of equal chars is not looked up in the table; each char is
                        // adjusted by b alone.
                        if (state.first == state.second) {
                            val i4 = cipherParity + 9
                            cipherCounter = i4 % 128
                            if (i4 % 2 != 0) {
                                cs1[state.index] = (state.first.code ushr b.toInt()).toChar()
                                cs1[state.index shr 1] = (state.second.code ushr b.toInt()).toChar()
                            } else {
                                cs1[state.index] = (state.first.code - b).toChar()
                                cs1[state.index + 1] = (state.second.code - b).toChar()
                            }
                        } else {
                            val intValue = try {
                                val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width,
                                    state, state, width, state)
                                var method: Any? = MethodCache.methods.get(1756549893)
                                if (method == null) {
                                    val i4 = 1543 - View.MeasureSpec.getMode(0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val c1 = MethodCache.resolveClass(i4,
                                        (49389 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)).toChar(),
                                        View.combineMeasuredStates(0, 0) + 39) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0x2b, names)
                                    method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                    MethodCache.methods.put(1756549893, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // This case applies when the helper's result equals the second char's
                            // column. intValue1, from another helper, gives the first output's
                            // table position. The second output is read at state.secondRow and
                            // state.secondColumn as they stand after the helpers have run.
                            if (intValue == state.secondColumn) {
                                val intValue1 = try {
                                    val args = arrayOf<Any?>(state, state, width, width, state, state, width, width,
                                        state, width, state)
                                    var method: Any? = MethodCache.methods.get(1281391569)
                                    if (method == null) {
                                        val i4 = 1543 - View.combineMeasuredStates(0, 0)
                                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val c1 = MethodCache.resolveClass(i4,
                                            (49389 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                            KeyEvent.getModifierMetaStateMask().toByte() + 40) as Class<*>
                                        val names = arrayOfNulls<Any>(1)
                                        decodeName(0, 0, 0x2c, names)
                                        method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        MethodCache.methods.put(1281391569, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val i4 = state.secondRow * width + state.secondColumn
                                cs1[state.index] = table!![intValue1]
                                cs1[state.index + 1] = table[i4]
                            } else if (state.firstRow == state.secondRow) {
                                val i4 = cipherParity + 19
                                cipherCounter = i4 % 128
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val i7 = state.firstRow * width + state.firstColumn
                                val i8 = state.secondRow * width + state.secondColumn
                                cs1[state.index] = table!![i7]
                                cs1[state.index + 1] = table[i8]
                            } else {
                                val i4 = state.firstRow * width + state.secondColumn
                                val i5 = state.secondRow * width + state.firstColumn
                                cs1[state.index] = table!![i4]
                                cs1[state.index + 1] = table[i5]
                            }
                        }
                        // Unlike the other decoders, this loop moves the index on itself, one pair
                        // at a time.
                        state.index += 2
                    }
                }
                var i2 = 0
                while (i2 < i) {
                    val i3 = cipherCounter + 41
                    cipherParity = i3 % 128
                    if (i3 % 2 == 0) {
                        cs1[i2] = (cs1[i2].code or 0x7e9a).toChar()
                        i2 += 104
                        continue
                    }
                    cs1[i2] = (cs1[i2].code xor 0x359a).toChar()
                    i2++
                }
                os[0] = String(cs1)
            }

            private fun decodeName(b: Byte, b1: Byte, s: Short, os: Array<Any?>) {
                var i = b1 * 4 + 4
                val i1 = b * 3 + 1
                var i2 = 116 - s
                val bs = keyBytes
                val bs1 = ByteArray(i1)
                var i3 = 0
                if (bs == null) {
                    i++
                    i2 = i1 + i2
                }
                while (true) {
                    val i4 = i3 + 1
                    bs1[i3] = i2.toByte()
                    if (i4 == i1) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    val b2 = bs!![i]
                    i++
                    i3 = i4
                    i2 = b2 + i2
                }
            }
        })
        // When the chat stops scrolling (state 0 is SCROLL_STATE_IDLE) while the notice is up and
        // a scroll was marked pending, the notice is handed to OnBottomNotificationClick.
        requireBinding().recyclerViewChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(p0: RecyclerView, p1: Int) {
                super.onScrollStateChanged(p0, p1)
                if (p1 == 0
                    && requireBinding().tvNewMessage.visibility == View.VISIBLE
                    && isScroll(this@LiveStreamBattleViewerFragment)) {
                    OnBottomNotificationClick(this@LiveStreamBattleViewerFragment).onClick(null)
                }
            }
        })
        // Tapping the notice scrolls the chat to position 0, the bottom of the reversed list.
        requireBinding().tvNewMessage.setOnClickListener {
            if (viewerFragment.chatLayoutManager.findFirstVisibleItemPosition() > 15) {
                viewerFragment.requireBinding().recyclerViewChat.scrollToPosition(15)
            }
            // postOnAnimation starts the smooth scroll on the next animation frame, after the jump
            // above has been applied.
            viewerFragment.requireBinding().recyclerViewChat.postOnAnimation {
                viewerFragment.requireBinding().recyclerViewChat.smoothScrollToPosition(0)
            }
        }
        requireBinding().tvChat.setOnClickListener {
            val i3 = branchParity + 15
            branchCounter = i3 % 128
            onBubbleClick(viewerFragment)
            if (i3 % 2 != 0) {
                1 / 0
            }
        }
        requireBinding().etChat.addTextChangedListener(object : TextWatcher {
            // The send icon is active only while the input holds non-blank text; blank or null
            // text shows the grey icon.
            override fun afterTextChanged(p0: Editable?) {
                if (isActivityGone()) {
                    return
                }
                if (p0 != null && !p0.isBlank()) {
                    requireBinding().btnSendChat.setImageResource(R.drawable.ic_send)
                    return
                }
                requireBinding().btnSendChat.setImageResource(R.drawable.ic_send_grey)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        requireBinding().btnSendChat.setOnClickListener(object : ClickListener() {
            override fun onClicked(p0: View?) {
                // Only non-empty text is sent. Afterwards the list jumps to position 0, the input
                // is cleared and the icon turns grey, whether or not a service was there to send
                // the text.
                if (viewerFragment.requireBinding().etChat.text != null
                    && viewerFragment.requireBinding().etChat.text.toString().length != 0) {
                    val service = viewerFragment.getService()
                    if (service != null) {
                        service.sendMessage(viewerFragment.requireBinding().etChat.text.toString())
                    }
                    viewerFragment.requireBinding().recyclerViewChat.scrollToPosition(0)
                    viewerFragment.requireBinding().etChat.setText("")
                    viewerFragment.requireBinding().btnSendChat.setImageResource(R.drawable.ic_send_grey)
                }
            }
        })
        requireBinding().viewShare.setOnClickListener { onOptionsClick(this, it) }
        requireBinding().containerJoinedMessage.setOnClickListener { onMessageClick(this, it) }
        requireBinding().ivShare.setOnClickListener {
            val i2 = branchCounter + 19
            branchParity = i2 % 128
            onHeaderActionClick(viewerFragment)
            val i4 = branchParity + 35
            branchCounter = i4 % 128
            if (i4 % 2 == 0) {
                return@setOnClickListener
            }
            15 / 0
        }
        requireBinding().ivJoined.setOnClickListener { onHeaderProfileClick(this, it) }
        clickanim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                if (isActivityGone()) {
                    return
                }
                requireBinding().recyclerViewChat.visibility = View.VISIBLE
                requireBinding().containerJoinedMessage.visibility = View.VISIBLE
                requireBinding().recyclerViewChat.visibility = View.VISIBLE
                if (isPendingRefresh(this@LiveStreamBattleViewerFragment)
                    || isGiftPanelOpen(this@LiveStreamBattleViewerFragment)) {
                    refreshChat(this@LiveStreamBattleViewerFragment)
                    setPendingRefresh(this@LiveStreamBattleViewerFragment, false)
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {}
        })
        clickanimOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                if (viewerFragment.isActivityGone()) {
                    return
                }
                if (viewerFragment.requireBinding().tvNewMessage.visibility == View.VISIBLE) {
                    OnBottomNotificationClick(viewerFragment).onClick(null)
                }
                viewerFragment.requireBinding().recyclerViewChat.visibility = View.GONE
                viewerFragment.requireBinding().containerJoinedMessage.visibility = View.GONE
                viewerFragment.requireBinding().recyclerViewChat.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {}
        })
        clickanim_out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                requireBinding().root.setBackgroundColor(-16777216)
            }

            override fun onAnimationEnd(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        clickanim_in.setAnimationListener(object : Animation.AnimationListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 2
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = -2776950777081833656L

            override fun onAnimationStart(p0: Animation?) {
                val i = flowCounter + 113
                flowParity = i % 128
                try {
                    val view = requireBinding().root
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val i2 = 1 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                    val os = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), i2, os)
                    view.setBackgroundColor(Color.parseColor((os[0] as String).intern()))
                } catch (e: Exception) {
                    return
                }
                val i2 = flowParity + 31
                flowCounter = i2 % 128
                if (i2 % 2 != 0) {
                    (null as Array<Any>?)!!.size
                }
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeKeyed(cs: CharArray, i: Int, os: Array<Any?>) {
                val state = LongKeyCipher()
                val cs1 = LongKeyCipher.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                state.index = 4
                val i1 = cipherCounter + 79
                cipherParity = i1 % 128
                while (state.index < cs1.size) {
                    state.offset = state.index - 4
                    val i3 = state.index
                    val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                    val l1 = state.offset.toLong()
                    val l2 = cipherKey
                    cs1[i3] = try {
                        var method: Any? = MethodCache.methods.get(-1889512434)
                        if (method == null) {
                            val c = MethodCache.resolveClass(1260 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (View.combineMeasuredStates(0, 0) + 8618).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1) as Class<*>
                            val b = (keyBase - 2).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b.toInt(), b.toShort(), names)
                            method = c.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            MethodCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, l, l1, l2) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(2100891592)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val c = MethodCache.resolveClass((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 802,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 40) as Class<*>
                            val b = (keyBase - 1).toByte()
                            val b1 = (b - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toInt(), b1.toShort(), names)
                            method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val s = String(cs1, 4, cs1.size - 4)
                val i3 = cipherCounter + 107
                cipherParity = i3 % 128
                if (i3 % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    os[0] = s
                    return
                }
                os[0] = s
            }

            private fun decodeName(s: Short, i: Int, s1: Short, os: Array<Any?>) {
                var i1 = 3 - s1 * 3
                var i2 = 116 - s * 4
                val bs = keyBytes
                val i3 = 1 - i * 4
                val bs1 = ByteArray(i3)
                val i4 = i3 - 1
                var i5 = 0
                if (bs == null) {
                    i2 = i4 + -i1
                }
                while (true) {
                    i1++
                    bs1[i5] = i2.toByte()
                    val i6 = i5 + 1
                    if (i5 == i4) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    val b = bs!![i1]
                    i5 = i6
                    i2 += -b
                }
            }

            override fun onAnimationEnd(p0: Animation?) {
                val i = flowParity + 25
                flowCounter = i % 128
                if (i % 2 == 0) {
                    return
                }
                20 / 0
            }

            override fun onAnimationRepeat(p0: Animation?) {
                val i = flowParity + 23
                flowCounter = i % 128
                if (i % 2 != 0) {
                    (null as Array<Any>?)!!.size
                }
            }
        })
        val i = branchCounter + 65
        branchParity = i % 128
        if (i % 2 == 0) {
            85 / 0
            return
        }
    }

    private var colorFilter: PorterDuffColorFilter? = null
    private var stateFlag = false
    private var pendingFlag = false
    private var viewerShown = false
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    private var aliasAnimatorSet: AnimatorSet = AnimatorSet()
    private var objectAnimator: ObjectAnimator = ObjectAnimator()
    private var extraAnimatorSet: AnimatorSet = AnimatorSet()
    private var firstAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var secondAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var thirdAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var fourthAnimators: MutableList<ObjectAnimator> = ArrayList()
    private val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
    private var enabledFlag = true
    private var queuedGifts: MutableList<LiveStreamGift> = ArrayList()
    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Hides the battle banner when the host is a LiveStreamActivity; in any other host the tap
     * does nothing.
     */
    private fun closeLiveActivity() {
        val i = flowSeed + 49
        flowState = i % 128
        val i1 = i % 2
        if (activityContext is LiveStreamActivity) {
            (activityContext!! as LiveStreamActivity).showBattleBanner(false)
        }
        val i2 = flowSeed + 3
        flowState = i2 % 128
        val i3 = i2 % 2
    }

    /**
     * Clicks the host gift button, so a tap on the host's total-wins view opens or closes that
     * side's panel just as the button does.
     */
    private fun clickActionButton() {
        val i = flowState + 57
        flowSeed = i % 128
        val i1 = i % 2
        requireBinding().ivChallengerGift.performClick()
        val i2 = flowSeed + 17
        flowState = i2 % 128
        if (i2 % 2 == 0) {
            return
        }
        val i3 = 9 / 0
    }

    /**
     * Shows the battle banner when the host is a LiveStreamActivity.
     */
    private fun openLiveActivity() {
        val i = flowSeed + 59
        flowState = i % 128
        if (i % 2 != 0) {
            val isLiveActivity = activityContext is LiveStreamActivity
            val i1 = 51 / 0
            if (isLiveActivity) {
                (activityContext!! as LiveStreamActivity).showBattleBanner(true)
            }
        } else {
            if (activityContext is LiveStreamActivity) {
                (activityContext!! as LiveStreamActivity).showBattleBanner(true)
            }
        }
        val i2 = flowSeed + 115
        flowState = i2 % 128
        if (i2 % 2 == 0) {
            return
        }
        val length = (null as Array<Any>?)!!.size
    }

    /**
     * Same as clickActionButton, but for the guest gift button.
     */
    private fun clickItemButton() {
        val i = flowState + 63
        flowSeed = i % 128
        val i1 = i % 2
        requireBinding().ivChallengeeGift.performClick()
        val i2 = flowState + 111
        flowSeed = i2 % 128
        if (i2 % 2 != 0) {
            return
        }
        val i3 = 37 / 0
    }

    /**
     * Runs when the chat bubble is tapped. With no fragment under the decoded tag, it opens the
     * chat input: container shown, input focused and keyboard shown. With one, it removes that
     * fragment, brings back the battle overlay, the bubble's colours and the gift and share
     * buttons, and plays hideSet.
     */
    private fun restoreViewerState() {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val c = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
        val i = -16777179 - Color.rgb(0, 0, 0)
        val i1 = 16 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i, i1, os)
        val fragment = parentFragmentManager.findFragmentByTag((os[0] as String).intern())
        if (fragment == null) {
            viewerShown = true
            requireBinding().containerChat.visibility = View.VISIBLE
            requireBinding().etChat.requestFocus()
            Utilities.showSoftKeyboard(requireBinding().etChat)
        } else {
            val i2 = flowSeed + 93
            flowState = i2 % 128
            val i3 = i2 % 2
            try {
                parentFragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commitNow()
                val i4 = flowState + 101
                flowSeed = i4 % 128
                val i5 = i4 % 2
            } catch (e: Exception) {
                // a failed removal is ignored
            }
            viewerShown = false
            setBattleOverlay(true)
            requireBinding().tvChat.alpha = 1f
            requireBinding().tvChat.setNonPressedColor(
                ContextCompat.getColor(requireContext(), R.color.transparent_black_percent_70)
            )
            requireBinding().tvChat.setPressedColor(
                ContextCompat.getColor(requireContext(), R.color.transparent_black_percent_70)
            )
            setOverlayVisible(true)
            animateErrorState(false)
        }
    }

    /**
     * Adds the share menu over the activity's content and puts the transaction on the back stack,
     * so Back removes the menu. commit runs later. A failure, such as committing after the state
     * has been saved, is printed and ignored.
     */
    private fun openShareMenu() {
        val i = flowSeed + 119
        flowState = i % 128
        if (i % 2 == 0) {
            try {
                parentFragmentManager.beginTransaction()
                    .add(android.R.id.content, LiveStreamShareMenuFragment.newInstance(info))
                    .addToBackStack(null)
                    .commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                parentFragmentManager.beginTransaction()
                    .add(android.R.id.content, LiveStreamShareMenuFragment.newInstance(info))
                    .addToBackStack(null)
                    .commit()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the battle banner for the sender of the chat list's first message, unless that sender
     * is the signed-in user. Without a service, a message list or a first message, nothing
     * happens.
     */
    private fun highlightChat() {
        val i = flowSeed + 115
        flowState = i % 128
        val service: LiveStreamServiceNew?
        if (i % 2 != 0) {
            service = getService()
            val i1 = 34 / 0
            if (service == null) {
                val i2 = flowState + 59
                flowSeed = i2 % 128
                val i3 = i2 % 2
                return
            }
        } else {
            service = getService()
            if (service == null) {
                val i2 = flowState + 59
                flowSeed = i2 % 128
                val i3 = i2 % 2
                return
            }
        }
        val i4 = flowSeed + 119
        flowState = i4 % 128
        val messages: List<LiveChatStreamObject>?
        if (i4 % 2 != 0) {
            messages = service.chatMessages()
            (null as Any?)!!.hashCode()
            if (messages == null) {
                val i5 = flowState + 59
                flowSeed = i5 % 128
                val i6 = i5 % 2
                return
            }
        } else {
            messages = service.chatMessages()
            if (messages == null) {
                val i5 = flowState + 59
                flowSeed = i5 % 128
                val i6 = i5 % 2
                return
            }
        }
        // The first message is the one at adapter position 0, drawn at the bottom of the reversed
        // chat list.
        val firstMessage = messages.firstOrNull()

        if (firstMessage != null) {
            if (SessionHelper.currentUserId() == firstMessage.user()) {
                val i7 = flowSeed + 81
                flowState = i7 % 128
                val i8 = i7 % 2
                return
            }
            if (activityContext is LiveStreamActivity) {
                (activityContext!! as LiveStreamActivity).showBattleBanner(true, firstMessage)
                val i7 = flowState + 101
                flowSeed = i7 % 128
                val i8 = i7 % 2
            }
        }
        val i9 = flowState + 59
        flowSeed = i9 % 128
        val i10 = i9 % 2
    }

    private fun hideSessionViews() {
        val i = flowState + 19
        flowSeed = i % 128
        val i1 = i % 2
        info.getBattle().reset()
        requireBinding().layoutProgress.root.visibility = View.GONE
        val service = getService() ?: return
        val i2 = flowSeed + 95
        flowState = i2 % 128
        if (i2 % 2 != 0) {
            service.setActive(false)
        } else {
            service.setActive(true)
        }
    }

    private fun sendBroadcastFlag() {
        val c = (android.os.Process.myPid() shr 22).toChar()
        val i = Gravity.getAbsoluteGravity(0, 0) + 197
        val i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 16
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i, i1, os)
        val strParam = (os[0] as String).intern()
        Intent(strParam).let { intent ->
            val c1 = (55276 - TextUtils.indexOf("", '0')).toChar()
            val i2 = TextUtils.indexOf("", "", 0) + 212
            val i3 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 11
            val os1 = arrayOfNulls<Any>(1)
            decodeString(c1, i2, i3, os1)
            val strParam1 = (os1[0] as String).intern()
            intent.putExtra(strParam1, true)
            LocalBroadcastManager.getInstance(activityContext).sendBroadcast(intent)
            getService()?.setActive(true)
            val i4 = flowState + 107
            flowSeed = i4 % 128
            val i5 = i4 % 2
        }
    }

    private var leftContainer = 0
    /**
     * Grey tint (alpha 180, RGB 155, 155, 155) in SRC_ATOP mode, so only the pixels the share view
     * and its icon draw are tinted.
     */
    private val overlayFilter = PorterDuffColorFilter(Color.argb(180, 155, 155, 155), PorterDuff.Mode.SRC_ATOP)

    private var pendingRefresh = false
    private var keyboardVisible = false
    private var animator = ObjectAnimator()
    private var animators: MutableList<ObjectAnimator> = ArrayList()

    private val fadeAnimation = AlphaAnimation(0.0f, 1.0f)
    private var isInitialState = true

    /**
     * Enables or disables one of four controls: the two gift buttons, the share view together with
     * its icon, and the chat bubble. Any other view is left as it is. when compares with equals,
     * which for views means the same instance.
     */
    private fun updateView(view: View, enable: Boolean) {
        if (enable) {
            when (view) {
                requireBinding().ivChallengeeGift -> {
                    requireBinding().ivChallengeeGift.setImageResource(R.drawable.battle_giftbutton_challengee)
                    requireBinding().ivChallengeeGift.isClickable = true
                }
                requireBinding().ivChallengerGift -> {
                    requireBinding().ivChallengerGift.setImageResource(R.drawable.battle_giftbutton_challenger)
                    requireBinding().ivChallengerGift.isClickable = true
                }
                // Enabling share clears the grey filter on both the view and its icon and restores
                // full alpha on both.
                requireBinding().viewShare -> {
                    requireBinding().viewShare.clearViewColorFilter()
                    requireBinding().viewShare.alpha = 1.0f
                    requireBinding().viewShare.isClickable = true

                    requireBinding().ivShare.clearColorFilter()
                    requireBinding().ivShare.alpha = 1.0f
                }

                // The bubble uses the same 70 % black for pressed and non-pressed, so a press
                // shows no change.
                requireBinding().tvChat -> {
                    requireBinding().tvChat.isClickable = true
                    requireBinding().tvChat.setNonPressedColor(
                        ContextCompat.getColor(requireContext(),
                        R.color.transparent_black_percent_70))
                    requireBinding().tvChat.setPressedColor(
                        ContextCompat.getColor(requireContext(),
                        R.color.transparent_black_percent_70))

                }
            }
        } else {
            when (view) {
                requireBinding().ivChallengeeGift -> {
                    requireBinding().ivChallengeeGift.setImageResource(R.drawable.battle_giftbutton_challengee_disabled)
                    requireBinding().ivChallengeeGift.isClickable = false
                }
                requireBinding().ivChallengerGift -> {
                    requireBinding().ivChallengerGift.setImageResource(R.drawable.battle_giftbutton_challenger_disabled)
                    requireBinding().ivChallengerGift.isClickable = false
                }
                requireBinding().viewShare -> {
                    // Disabling share applies overlayFilter and blocks clicks. The icon gets the
                    // same tint, but its alpha is not changed.
                    requireBinding().viewShare.setViewColorFilter(overlayFilter)
                    requireBinding().viewShare.isClickable = false
                    requireBinding().ivShare.setColorFilter(overlayFilter)
                }

                // The disabled bubble is 30 % white in both the pressed and the non-pressed state.
                requireBinding().tvChat -> {
                    requireBinding().tvChat.isClickable = false
                    requireBinding().tvChat.setNonPressedColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.transparent_white_percent_30))
                    requireBinding().tvChat.setPressedColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.transparent_white_percent_30))
                }
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also stops taking layout space.
     */
    private fun setViewShown(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    // The two sides of the battle: the host (left) and the guest (right).
    internal fun firstStreamer(): ActivityUser = info.getBattle().hostUser

    internal fun secondStreamer(): ActivityUser = info.getBattle().guestUser

    // True once the view is gone (onDestroyView dropped the binding).
    private fun isViewReleased(): Boolean = _binding == null

    // LiveStreamActivity calls this when the battle screen is already shown: it is filled again
    // from the service.
    fun refresh() = bindToService()

    /**
     * The one phase countdown. startCountdown cancels the previous timer before starting a new
     * one, so at most one state's timer runs; clearBattle and onCountdownFinished also cancel it.
     */
    private var phaseTimer: CountDownTimer? = null

    // Counts a battle state's remaining time down on the timer views, then finishes the state.
    private fun startCountdown(remaining: Long, state: Int) {
        phaseTimer?.cancel()
        // Ticks every 1000 ms. CountDownTimer makes its first tick right after start with the full
        // remaining time; after that each tick goes to updateMode for this state, and the end goes
        // to onCountdownFinished.
        phaseTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer is not cancelled when the view is destroyed, so each callback checks
                // for the binding first.
                if (isViewReleased()) return
                updateMode(state, this@LiveStreamBattleViewerFragment, millisUntilFinished)
            }

            override fun onFinish() {
                if (isViewReleased()) return
                onCountdownFinished(state)
            }
        }.start()
    }

    /**
     * The cancel also covers calls made directly, with no timer running, before applyBattleState
     * sets the state's end views.
     */
    private fun onCountdownFinished(state: Int) {
        phaseTimer?.cancel()
        applyBattleState(state)
    }

    // The dimmed countdown over the battle.
    private fun setPlaceholder(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        requireBinding().viewBlackBlockerBg.visibility = visibility
        requireBinding().tvCountdownTimer.visibility = visibility
    }

    // Without a service there is no stream to watch, so the screen closes.
    private fun handleMissingService(finish: Boolean) {
        if (activityContext is LiveStreamActivity) {
            (activityContext as LiveStreamActivity).closeStream(finish)
        }
    }

    /**
     * code is not used; the dialog shows only the message.
     */
    private fun handleFailure(code: Int, message: String) {
        GlobalDialogs.getInstance().showMessage(activityContext, message)
    }

    // Writes a side's label under its intro photo: the host's side is the challenger's (left),
    // the other the challengee's (right).
    private fun updateSide(side: ActivityUser, label: String) {
        // Any user whose id differs from the host's is written to the right label.
        if (side.userId() == info.getBattle().hostUser.userId()) {
            requireBinding().tvChallengerNameIntro.text = label
        } else {
            requireBinding().tvChallengeeNameIntro.text = label
        }
    }

    // The battle's phase as the stream info holds it: a running phase fills both sides and, with no
    // time known here, finishes at once; otherwise only the phase's views are set.
    private fun applyPhase(phase: Int, running: Boolean) {
        // For a running phase 2, applyState fills both sides and, with 0 ms, calls
        // onCountdownFinished(2), which runs applyBattleState(2). A phase that is not running
        // skips the filling of the team views.
        if (running) applyState(this, phase, 0L) else applyBattleState(phase)
    }

    /**
     * Only a LiveStreamActivity host closes the stream; in any other host the call does nothing.
     */
    private fun closeStream(finish: Boolean) {
        if (activityContext is LiveStreamActivity) {
            (activityContext as LiveStreamActivity).closeStream(finish)
        }
    }

    /**
     * finishActivity is inherited; exitStream only forwards to it.
     */
    private fun exitStream() = finishActivity()

    // The chat message header gives way while the battle overlay or the result card is up.
    private fun setHeaderVisible(visible: Boolean) {
        requireBinding().containerJoinedMessage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun userLabel(name: String): String = Utilities.formatText(name)

    // A message arrived while the reader is up in older ones: the new-messages notice shows.
    private fun scrollToTopIndex() {
        requireBinding().tvNewMessage.visibility = View.VISIBLE
        requireBinding().ivNewMessageArrow.visibility = View.VISIBLE
    }

    private fun notifyChatChanged() {
        if (::chatAdapter.isInitialized) chatAdapter.notifyDataSetChanged()
    }

    /**
     * Shows all four gift image views of both sides, or sets them all GONE together.
     */
    private fun setGiftsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        for (view in listOf(requireBinding().ivChallengerGiftAnim, requireBinding().ivChallengerGiftFullAnim,
            requireBinding().ivChallengeeGiftAnim, requireBinding().ivChallengeeGiftFullAnim)) {
            view.visibility = visibility
        }
    }

    // Empties both sides' gift queues and clears their images, as when no battle runs.
    private fun resetGiftState() {
        gifts.clear()
        bannerShown = false
        pendingGifts.clear()
        giftOverlayShown = false
        for (view in listOf(requireBinding().ivChallengerGiftAnim, requireBinding().ivChallengerGiftFullAnim,
            requireBinding().ivChallengeeGiftAnim, requireBinding().ivChallengeeGiftFullAnim)) {
            // Clearing the drawables keeps an old GIF frame from showing when the view is made
            // visible for the next gift.
            view.setImageDrawable(null)
            view.visibility = View.GONE
        }
    }

    // The battle stops running for this viewer and the result card shows the winner.
    private fun setBattleActive(active: Boolean) {
        // isBattleStart records whether the battle runs for this viewer.
        isBattleStart = active
        if (!active) showBattleInfo()
    }

    // The battle is over for the viewer: back to the plain viewer screen.
    private fun finishBattle() {
        if (isViewReleased()) return
        try {
            // replace removes the fragments in android.R.id.content and puts a plain
            // LiveStreamViewerFragment there. commit runs later, and a failure is printed.
            parentFragmentManager.beginTransaction().replace(
                android.R.id.content,
                LiveStreamViewerFragment.newInstance()
            ).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onShowAnimationFinished() {
        isInitialState = false
    }

    /**
     * Enables or disables both gift buttons and the share view together; the chat bubble is
     * handled separately.
     */
    private fun setOverlayVisible(enable: Boolean) {
        updateView(requireBinding().ivChallengeeGift, enable)
        updateView(requireBinding().ivChallengerGift, enable)
        updateView(requireBinding().viewShare, enable)
    }

    /**
     * Moves the chat input above the soft keyboard when it opens and puts everything back when it
     * closes.
     */
    override fun onKeyboardHeightChanged(rect: Rect, height: Int, orientation: Int) {
        this@LiveStreamBattleViewerFragment.keyboardVisible = height > 0
        if (height > 0) {
            // offset lifts the chat list, header, notice and arrow by the keyboard height plus the
            // gap between the input container's top and the bubble's top. With containerChat.top
            // 1700, tvChat.top 1750 and an 800 px keyboard, the container moves to -800 and the
            // others by 1700 - 1750 - 800 = -850.
            val offset = requireBinding().containerChat.top - requireBinding().tvChat.top - height
            requireBinding().tvChat.visibility = View.INVISIBLE
            requireBinding().containerChat.visibility = View.VISIBLE
            requireBinding().containerChat.animate().setDuration(200)
                .translationY(-height.toFloat()).start()
            requireBinding().recyclerViewChat.animate().setDuration(200).translationY(offset.toFloat()).start()
            // A ViewPropertyAnimator starts by itself on the next frame, so the calls without
            // start() still animate.
            requireBinding().containerJoinedMessage.animate().setDuration(200).translationY(offset.toFloat())
            requireBinding().tvNewMessage.animate().setDuration(200).translationY(offset.toFloat()).start()
            requireBinding().ivNewMessageArrow.animate().setDuration(200).translationY(offset.toFloat()).start()
            requireBinding().tvChat.visibility = View.INVISIBLE
            requireBinding().viewShare.visibility = View.INVISIBLE
            requireBinding().ivShare.visibility = View.INVISIBLE
        } else {
            requireBinding().tvChat.visibility = View.VISIBLE
            // When the keyboard closes, the bubble shows what was typed, or a decoded placeholder
            // when the input is blank; clear() also removes text made only of whitespace.
            val value = requireBinding().etChat.text
            if (value.isNullOrBlank()) {
                value?.clear()
                // text is decoded at runtime
                val minVolume = AudioTrack.getMinVolume()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    Color.argb(0, 0, 0, 0).toChar(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 252,
                    TextUtils.lastIndexOf("", '0') + 8,
                    decoded
                )
                requireBinding().tvChat.text = (decoded[0] as String).intern()
            } else {
                requireBinding().tvChat.text = value.toString()
            }
            // The input container is hidden at once while its translation animates back to 0.
            requireBinding().containerChat.visibility = View.GONE
            requireBinding().containerChat.animate().setDuration(200)
                .translationY(0f)
            requireBinding().recyclerViewChat.animate().setDuration(200).translationY(0f).start()
            requireBinding().containerJoinedMessage.animate().setDuration(200).translationY(0f)
            requireBinding().tvNewMessage.animate().setDuration(200).translationY(0f).start()
            requireBinding().ivNewMessageArrow.animate().setDuration(200).translationY(0f).start()
            requireBinding().tvChat.visibility = View.VISIBLE
            requireBinding().viewShare.visibility = View.VISIBLE
            requireBinding().ivShare.visibility = View.VISIBLE
        }
    }

    /**
     * Places a remote user's video in the left or the right container. It acts only when
     * info.remoteUid and the service's opponent uid are both non-zero and differ, and not when
     * both containers already hold exactly one child.
     */
    fun onRemoteUserJoined(uid: Int, channelId: String) {
        if (info.remoteUid != 0 && (getService()?.opponentUid() ?: 0) != 0 && info.remoteUid != (getService()?.opponentUid() ?: 0)) {
            if (requireBinding().containerVideoChallengee.childCount == 1 && requireBinding().containerVideoChallenger.childCount == 1) return
            // The view work runs on the main thread through the handler.
            handler.post {
                val view = RtcEngine.CreateRendererView(activityContext)
                // setZOrderMediaOverlay places this video's surface above the window's other
                // regular surface views, such as the other side's video, while keeping it behind
                // the window itself.
                view.setZOrderMediaOverlay(true)
                val service = getService()
                if (service != null) {
                    // For an initiator, the user equal to info.remoteUid goes left and any other
                    // user right. Otherwise the opponent goes left and any other user right.
                    if (info.isInitiator()) {
                        if (info.remoteUid == uid) {
                            requireBinding().containerVideoChallenger.addView(view)
                        } else {
                            requireBinding().containerVideoChallengee.addView(view)
                        }
                    } else if ((getService()?.opponentUid() ?: 0) == uid) {
                        requireBinding().containerVideoChallenger.addView(view)
                    } else {
                        requireBinding().containerVideoChallengee.addView(view)
                    }
                    // Render mode 1 is Agora's hidden mode: the video is scaled to fill the view
                    // and the excess is cropped. A non-empty channel id uses the canvas form that
                    // names the remote user's channel.
                    if (channelId.isEmpty()) {
                        service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, 1, uid))
                    } else {
                        service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, 1, channelId, uid))
                    }
                }
            }
        }
    }

    /**
     * The callback is dropped first so that no more events arrive; the reset then runs on the main
     * thread.
     */
    fun onStreamClosed(reason: Int, remote: Boolean) {
        getService()?.setCallback(null)
        // call a callback function on the main thread
        handler.post {
            handleStreamClosed(this@LiveStreamBattleViewerFragment, reason, remote)
        }
    }

    private var strokeColorForType3 = 0
    private var strokeColorForType4 = 0
    private var isStateLocked = false
    private var isChatExiting = false
    private var stateCounter = 0
    private var isChatEntering = false
    private var isInputRaised = false
    private var currentIndex = 1
    private var pendingAnimators: MutableList<ObjectAnimator> = ArrayList()
    private val secondaryFadeInAnimation = AlphaAnimation(0.0f, 1.0f)

    // Fills the chat message header with the sender's photo, VIP badge, level and label
    private fun bindChatMessage(chat: LiveChatStreamObject) {
        // Nothing is bound without a service.
        if (getService() != null) {
            PhotoManager.getInstance()
                .loadPhotoSimple(mContext, binding.ivJoined, chat.getUserId(), chat.getPhotoId())
            // vipTier 0 hides the VIP icon and its rounded background. Any other tier shows them
            // and then checks black, gold, silver and bronze, in that order.
            if (chat.vipTier != 0) {
                binding.ivVipIcon.setVisibility(View.VISIBLE)
                binding.vipRoundedView.setVisibility(View.VISIBLE)
                if (chat.isBlackVip()) {
                    binding.ivVipIcon.setImageResource(R.drawable.ic_vip_black_outline_yes)
                    // Black VIP uses one 40 % black colour for both ends of the background.
                    val color = ContextCompat.getColor(mContext, R.color.transparent_black_percent_40)
                    binding.vipRoundedView.setColors(color, color)
                } else if (chat.isGoldVip()) {
                    binding.ivVipIcon.setImageResource(R.drawable.ic_vip_gold_outline_yes)
                    val gradientView: GradientView = binding.vipRoundedView
                    val key = (64414 - TextUtils.getOffsetBefore("", 0)).toChar()
                    val start = 211 - AndroidCharacter.getMirror('0').code
                    val length = 9 - TextUtils.getOffsetAfter("", 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, start, length, out)
                    // The gold, silver and bronze backgrounds run between two decoded colours.
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    val startColor = Color.parseColor((out[0] as String).intern())
                    val endKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 64414).toChar()
                    val endStart = 163 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val endLength = 9 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val endOut = arrayOfNulls<Any>(1)
                    decodeString(endKey, endStart, endLength, endOut)
                    gradientView.setColors(startColor, Color.parseColor((endOut[0] as String).intern()))
                } else if (chat.isSilverVip()) {
                    val next = flowCounter + 67
                    flowIndex = next % 128
                    val parity = next % 2
                    binding.ivVipIcon.setImageResource(R.drawable.ic_vip_silver_outline_yes)
                    val gradientView: GradientView = binding.vipRoundedView
                    val key = (59003 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val start = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 171
                    val length = (ViewConfiguration.getEdgeSlop() shr 16) + 9
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, start, length, out)
                    val startColor = Color.parseColor((out[0] as String).intern())
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val endKey = (59004 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                    val endStart = View.getDefaultSize(0, 0) + 172
                    val endLength = View.resolveSizeAndState(0, 0, 0) + 9
                    val endOut = arrayOfNulls<Any>(1)
                    decodeString(endKey, endStart, endLength, endOut)
                    gradientView.setColors(startColor, Color.parseColor((endOut[0] as String).intern()))
                } else if (chat.isBronzeVip()) {
                    val next = flowCounter + 1
                    flowIndex = next % 128
                    val parity = next % 2
                    binding.ivVipIcon.setImageResource(R.drawable.ic_vip_bronze_outline_yes)
                    val gradientView: GradientView = binding.vipRoundedView
                    val key = (53716 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                    val start = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 181
                    val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, start, length, out)
                    val startColor = Color.parseColor((out[0] as String).intern())
                    val endKey = (53764 - AndroidCharacter.getMirror('0').code).toChar()
                    val endStart = 181 - Color.green(0)
                    val endLength = -16777207 - Color.rgb(0, 0, 0)
                    val endOut = arrayOfNulls<Any>(1)
                    decodeString(endKey, endStart, endLength, endOut)
                    gradientView.setColors(startColor, Color.parseColor((endOut[0] as String).intern()))
                }
            } else {
                binding.ivVipIcon.setImageDrawable(null)
                binding.ivVipIcon.setVisibility(View.GONE)
                binding.vipRoundedView.setVisibility(View.GONE)
            }
            // A non-zero level shows the level badge from getBadgeResId; level 0 hides it.
            if (chat.getLevel() != 0) {
                val next = flowIndex + 5
                flowCounter = next % 128
                if (next % 2 != 0) {
                    binding.ivProfileBadge.setVisibility(1)
                } else {
                    binding.ivProfileBadge.setVisibility(View.VISIBLE)
                }
                binding.ivProfileBadge.setImageResource(chat.getBadgeResId())
            } else {
                binding.ivProfileBadge.setVisibility(View.GONE)
            }
            // User types 3 and 4 get the outline ring, each with its own stroke colour; every
            // other type hides the ring.
            if (chat.getUserType() == 3) {
                val next = flowCounter + 65
                flowIndex = next % 128
                val parity = next % 2
                binding.ivJoinedOutline.setVisibility(View.VISIBLE)
                val strokeView: CloverView = binding.ivJoinedOutline
                strokeView.setStrokeColor(strokeColorForType3)
            } else if (chat.getUserType() == 4) {
                binding.ivJoinedOutline.setVisibility(View.VISIBLE)
                val strokeView: CloverView = binding.ivJoinedOutline
                strokeView.setStrokeColor(strokeColorForType4)
            } else {
                binding.ivJoinedOutline.setVisibility(View.GONE)
            }
            binding.tvUsernameJoined.setText(chat.buildLabel(chat.getLabelSource(), 24, ""))
            val timeView: TextView = binding.tvJoined
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 38134).toChar()
            val start = TextUtils.getCapsMode("", 0, 0) + 190
            val length = 7 - TextUtils.indexOf("", "", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, start, length, out)
            timeView.setText((out[0] as String).intern())
        }
    }

    // Slides in the first queued chat message
    private fun playChatEntryAnimation(skipPulse: Boolean = false) {
        // Slides in the message at the head of the service's chat queue. The entering flag it sets
        // keeps onChatObject from starting a second entry until this one ends.
        val next = flowCounter + 15
        flowIndex = next % 128
        val parity = next % 2
        // This flag stays set until the entry animation ends, where it is cleared through
        // isChatEntering.
        isChatEntering = true
        // The header shows the first message in the service's chat queue. With no service or an
        // empty queue, it keeps whatever it showed before, and the animation still runs.
        val service: LiveStreamServiceNew? = getService()
        var chat: LiveChatStreamObject? = null
        if (service != null) {
            val nextFlow = flowIndex + 33
            flowCounter = nextFlow % 128
            val queue: List<LiveChatStreamObject>?
            if (nextFlow % 2 != 0) {
                queue = service.chatQueue
                try {
                    val size = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
                if (queue != null) {
                    chat = queue.firstOrNull()
                }
            } else {
                queue = service.chatQueue
                if (queue != null) {
                    chat = queue.firstOrNull()
                }
            }
        }
        if (chat != null) {
            bindChatMessage(chat)
        }
        // Without a raised input, the header animates at its own position. With one, it is shifted
        // by the input container's translation plus the gap between the container's top and the
        // bubble's top.
        val offset: Float = if (!isInputRaised) {
            0.0f
        } else {
            binding.containerChat.translationY + (binding.containerChat.top - binding.tvChat.top)
        }
        // The header and the pulse view share these holders: each rises 50 px to its rest position
        // while fading from 0 to 1 over 200 ms.
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50.0f + offset, offset)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
        val set = AnimatorSet()
        set.setDuration(200L)
        set.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding.containerJoinedMessage, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.containerJoinedMessage, alpha),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewPulseAnimation, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewPulseAnimation, alpha)
        )
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (this@LiveStreamBattleViewerFragment.isViewReleased()) {
                    return
                }
                isChatEntering = false
                binding.containerJoinedMessage.setAlpha(1.0f)
                val service: LiveStreamServiceNew? = this@LiveStreamBattleViewerFragment.getService()
                if (service != null) {
                    val queue = service.chatQueue
                    if (queue != null) {
                        val fragment = this@LiveStreamBattleViewerFragment
                        // With more than one queued message the exit runs next; a single message
                        // stays on screen. For a queue of three, the first enters, exits after 1
                        // s, is removed, and the second enters; the same happens to the second,
                        // and the third stays.
                        if (queue.size > 1) {
                            showNextChatMessage(fragment)
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        set.start()
        // VIP messages also pulse the header's frame, unless the caller passed skipPulse.
        if (chat != null && chat.isVip() && !skipPulse) {
            playVipPulseAnimation(chat)
        }
    }

    // Fades out the current chat message and moves on to the next queued one
    private fun playChatExitAnimation() {
        // Only one exit runs at a time; the flag is cleared when that exit ends.
        if (isChatExiting) {
            return
        }
        isChatExiting = true
        val offset: Float
        if (isInputRaised) {
            val next = flowIndex + 101
            flowCounter = next % 128
            offset = if (next % 2 != 0) {
                binding.containerChat.translationY /
                    (binding.containerChat.top % binding.tvChat.top)
            } else {
                binding.containerChat.translationY +
                    (binding.containerChat.top - binding.tvChat.top)
            }
        } else {
            val next = flowCounter + 47
            flowIndex = next % 128
            val parity = next % 2
            offset = 0.0f
        }
        // After a 1000 ms delay, the header drops 50 px and fades out over 200 ms.
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, offset + 50.0f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
        val exitAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.containerJoinedMessage, translation, alpha)
        exitAnimator.setDuration(200L)
        exitAnimator.setStartDelay(1000L)
        exitAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (this@LiveStreamBattleViewerFragment.isViewReleased()) {
                    return
                }
                isChatExiting = false
                val service: LiveStreamServiceNew? = this@LiveStreamBattleViewerFragment.getService()
                if (service != null) {
                    val queue = service.chatQueue
                    if (queue != null) {
                        val fragment = this@LiveStreamBattleViewerFragment
                        // The head of the queue is removed only when another message follows it;
                        // that next message then enters.
                        if (queue.size > 1) {
                            queue.removeFirstOrNull()
                            fragment.playChatEntryAnimation()
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        exitAnimator.start()
    }

    /**
     * Picks the pulse frame colour by VIP tier. Anything that is not black, gold or silver uses
     * bronze.
     */
    private fun playVipPulseAnimation(chat: LiveChatStreamObject) {
        val colorRes: Int
        if (chat.isBlackVip()) {
            val next = flowIndex + 97
            flowCounter = next % 128
            val parity = next % 2
            colorRes = R.color.live_stream_vip_ladder_frame_black
        } else if (chat.isGoldVip()) {
            colorRes = R.color.live_stream_vip_ladder_frame_gold
        } else if (chat.isSilverVip()) {
            colorRes = R.color.live_stream_vip_ladder_frame_silver
        } else {
            chat.isBronzeVip()
            colorRes = R.color.live_stream_vip_ladder_frame_bronze
            val next = flowCounter + 109
            flowIndex = next % 128
            val parity = next % 2
        }
        // The completion callback passed to startPulseAnimation is empty, so nothing waits on the pulse
        // finishing.
        binding.viewPulseAnimation.startPulseAnimation(colorRes) {}
    }

    // Scrolls the chat to the latest message unless the user is reading older ones
    private fun scrollToLatestIfIdle() {
        val next = flowCounter + 93
        flowIndex = next % 128
        val parity = next % 2
        if (binding.tvNewMessage.getVisibility() != View.VISIBLE) {
            val nextCheck = flowIndex + 49
            flowCounter = nextCheck % 128
            val checkParity = nextCheck % 2
            if (binding.recyclerViewChat.getVisibility() == View.VISIBLE
                && binding.recyclerViewChat.getScrollState() != RecyclerView.SCROLL_STATE_SETTLING
            ) {
                val nextScroll = flowIndex + 125
                flowCounter = nextScroll % 128
                if (nextScroll % 2 != 0) {
                    val scrolledAway = !isChatAtBottom()
                    try {
                        (null as Any?)!!.hashCode()
                    } catch (e: Throwable) {
                        throw e
                    }
                    if (scrolledAway) {
                        return
                    }
                } else if (!isChatAtBottom()) {
                    return
                }
                val fragment = this
                binding.tvNewMessage.post {
                    val nextPost = flowIndex + 81
                    flowCounter = nextPost % 128
                    if (nextPost % 2 == 0) {
                        try {
                            fragment.binding.recyclerViewChat.scrollToPosition(0)
                        } catch (e: Exception) {
                            throw e
                        }
                    } else {
                        fragment.binding.recyclerViewChat.scrollToPosition(0)
                        try {
                            val result = 67 / 0
                        } catch (e: Throwable) {
                            throw e
                        }
                    }
                }
            }
        }
    }
    private var lastCommentCount = 0
    /**
     * True while a guest-side gift animates; it pairs with pendingGifts.
     */
    private var giftOverlayShown = false
    private var isKeyboardVisible: Boolean = false
    private var lastIndex = 0
    private var keyboardHeight = 0
    /**
     * True while a host-side gift animates; it pairs with gifts.
     */
    private var bannerShown = false
    private var isChatHidden = false
    /**
     * Set through setGiftPanelOpen while a gift panel is open.
     */
    private var isGiftPanelOpen = false
    private var isBattleEnded = false
    private var giftAnimatorSet = AnimatorSet()
    private var giftAnimator = ObjectAnimator()
    private var leftGiftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var rightGiftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var isBattleInfoExpanded = true
    private val giftFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val giftFadeOut = AlphaAnimation(1.0f, 0.0f)
    private var chatScrollHandler = Handler(Looper.getMainLooper())

    private fun animateBattleInfoIn() {
        binding.viewBattleWinLose.root.visibility = View.VISIBLE
        binding.viewBlackBlockerBg.visibility = View.VISIBLE
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50.0f, 0.0f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBattleWinLose.root, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBattleWinLose.root, alpha),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBlackBlockerBg, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBlackBlockerBg, alpha)
        )
        set.duration = 200L
        set.start()
    }

    /**
     * Shows the result card after the battle: the blocker at 40 % black, both sides' names and
     * levels, and, when there is a winner, the winner's profile placed by the card's constraints.
     * Both side panels slide up from 700 px below over 500 ms.
     */
    private fun showBattleInfo() {
        binding.viewBlackBlockerBg.visibility = View.VISIBLE
        binding.viewBlackBlockerBg.background =
            ColorDrawable(ContextCompat.getColor(activityContext, R.color.transparent_black_percent_40))
        setHeaderVisible(false)
        if (info != null) {
            val info = info
            val challenger = info.getBattle().hostUser
            val challengee = info.getBattle().guestUser
            // clone copies the card's current constraints. Each winner branch clears the profile's
            // start and end, connects them again, and applyTo writes the result back.
            constraints.clone(binding.viewBattleWinLose.container)
            val challengeeText: String? = Utilities.formatText(challengee.getDisplayName())
            val challengeeKey = Color.argb(0, 0, 0, 0).toChar()
            val challengeeOffset = KeyEvent.keyCodeFromString("") + 67
            val minVolume = AudioTrack.getMinVolume()
            val challengeeLength = 2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val challengeeSuffix = arrayOfNulls<Any>(1)
            decodeString(challengeeKey, challengeeOffset, challengeeLength, challengeeSuffix)
            binding.tvChallengeeName.text = challengeeText + (challengeeSuffix[0] as String).intern()
            // In the result card, the total-wins views show each side's level.
            binding.tvChallengeeTotalWins.text = Utilities.formatText(challengee.level)
            val challengerText: String? = Utilities.formatText(challenger.getDisplayName())
            val challengerKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val challengerOffset = 66 - ExpandableListView.getPackedPositionChild(0L)
            val challengerLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2
            val challengerSuffix = arrayOfNulls<Any>(1)
            decodeString(challengerKey, challengerOffset, challengerLength, challengerSuffix)
            binding.tvChallengerName.text = challengerText + (challengerSuffix[0] as String).intern()
            binding.tvChallengerTotalWins.text = Utilities.formatText(challenger.level)
            val valuesHolder = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, 700f, 0f
            )
            val animation = AnimatorSet()
            animation.duration = 500
            val panelA = ObjectAnimator.ofPropertyValuesHolder(binding.viewChallenger, valuesHolder)
            val panelB = ObjectAnimator.ofPropertyValuesHolder(binding.viewChallengee, valuesHolder)
            animation.playTogether(panelA, panelB)

            if (info.getBattle().winnerId() == challenger.getUserId()) {
                val step = flowStateAlt + 103
                flowSeedAlt = step % 128
                binding.viewBattleWinLose.tvProfileName.text = challenger.userName()
                PhotoManager.getInstance().loadUrlInto(
                    activityContext, challenger.getPhotoUrl(),
                    binding.viewBattleWinLose.ivProfile
                )
                binding.viewBattleWinLose.tvProfileNameWins.text = userLabel(challenger.getDisplayName())
                binding.viewBattleWinLose.ivProfileWinIcon.setImageResource(R.drawable.battle_battlering_challenger)
                binding.viewBattleWinLose.viewProfileWinsBg.setBackgroundColor(teamColorA)
                constraints.clear(binding.viewBattleWinLose.viewProfile.id, ConstraintSet.START)
                constraints.clear(binding.viewBattleWinLose.viewProfile.id, ConstraintSet.END)
                // Both the profile's start and its end are tied to the icon's end, which centres
                // the profile on that edge; the guest branch ties them to the icon's start
                // instead.
                constraints.connect(
                    binding.viewBattleWinLose.viewProfile.id, ConstraintSet.START,
                    binding.viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.END, 0
                )
                constraints.connect(
                    binding.viewBattleWinLose.viewProfile.id, ConstraintSet.END,
                    binding.viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.END, 0
                )
                constraints.applyTo(binding.viewBattleWinLose.container)
                // battleState records the winner: 1 for the host, 2 for the guest.
                battleState = 1
                isResultVisible = true
            } else {
                // A winner id that matches neither side shows the status through
                // animateErrorState(true), and no profile is filled.
                if (!(info.getBattle().winnerId() == challengee.getUserId())) {
                    animateErrorState(true)
                } else {
                    val step = flowStateAlt + 111
                    flowSeedAlt = step % 128
                    binding.viewBattleWinLose.tvProfileName.text = challengee.userName()
                    PhotoManager.getInstance().loadUrlInto(
                        activityContext, challengee.getPhotoUrl(),
                        binding.viewBattleWinLose.ivProfile
                    )
                    binding.viewBattleWinLose.tvProfileNameWins.text = userLabel(challengee.getDisplayName())
                    binding.viewBattleWinLose.ivProfileWinIcon.setImageResource(R.drawable.battle_battlering_challengee)
                    binding.viewBattleWinLose.viewProfileWinsBg.setBackgroundColor(teamColorB)
                    constraints.clear(binding.viewBattleWinLose.viewProfile.id, ConstraintSet.START)
                    constraints.clear(binding.viewBattleWinLose.viewProfile.id, ConstraintSet.END)
                    constraints.connect(
                        binding.viewBattleWinLose.viewProfile.id, ConstraintSet.START,
                        binding.viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.START, 0
                    )
                    constraints.connect(
                        binding.viewBattleWinLose.viewProfile.id, ConstraintSet.END,
                        binding.viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.START, 0
                    )
                    constraints.applyTo(binding.viewBattleWinLose.container)
                    battleState = 2
                    isResultVisible = true
                    val nextStep = flowSeedAlt + 45
                    flowStateAlt = nextStep % 128
                }
            }
            animation.start()
        }
    }

    private fun hideBattleInfo() {
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, 50.0f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBattleWinLose.root, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBattleWinLose.root, alpha),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBlackBlockerBg, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.viewBlackBlockerBg, alpha)
        )
        set.duration = 200L
        set.start()
        // Remove the views from layout once the slide-out animation has finished.
        chatScrollHandler.postDelayed({
            binding.viewBattleWinLose.root.visibility = View.GONE
            binding.viewBlackBlockerBg.visibility = View.GONE
        }, 200L)
    }

    /**
     * canScrollVertically(1) is false when no content lies further down. With the reversed layout,
     * position 0 is at the bottom, so true means position 0 is in view.
     */
    private fun isChatAtBottom(): Boolean {
        return !binding.recyclerViewChat.canScrollVertically(1)
    }

    private fun refreshChatList() {
        if (!::chatAdapter.isInitialized) return
        // The new message is at adapter position 0. The bottom check below runs before the list is
        // laid out again, so it reflects where the list was before the insert.
        chatAdapter.notifyItemInserted(0)
        // Keep the newest message in view only if the list was already at the bottom.
        if (isChatAtBottom()) {
            // The scroll is posted so that it runs after the insert has been laid out.
            binding.recyclerViewChat.post { binding.recyclerViewChat.scrollToPosition(0) }
        } else {
            scrollToTopIndex()
        }
    }

    /**
     * With false, hideSet plays hideAnimators. With true, the status is shown with a decoded text,
     * starting from scale 0, and errorSet plays errorAnimators.
     */
    private fun animateErrorState(show: Boolean) {
        val step = flowCheck + 83
        flowCounter = step % 128

        if (!show) {
            hideSet.playTogether(hideAnimators.toList())
            hideSet.start()
            val next = flowCounter + 65
            flowCheck = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return
        }

        binding.tvBattleStatus.visibility = View.VISIBLE

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val text = arrayOfNulls<Any>(1)
        decodeString(
            (zoomControlsTimeout.compareTo(0L) + 48350).toChar(),
            TextUtils.getTrimmedLength(""),
            11 - TextUtils.indexOf("", ""),
            text
        )
        binding.tvBattleStatus.text = (text[0] as String).intern()

        binding.tvBattleStatus.scaleX = 0f
        binding.tvBattleStatus.scaleY = 0f

        errorSet.playTogether(errorAnimators.toList())
        errorSet.start()
    }

    private fun animateOverlay(hasGift: Boolean) {
        if (hasGift) {
            binding.ivVsIcon.startAnimation(giftFadeIn)
        } else {
            binding.ivVsIcon.startAnimation(giftFadeOut)
        }
    }

    private fun showGift(gift: LiveStreamGift) {
        // Gifts arriving after the view is gone are dropped.
        if (isViewReleased()) {
            return
        }

        // With no active battle, every gift state is reset and nothing plays.
        if (!info.getBattle().isActive()) {
            gifts.clear()

            bannerShown = false
            pendingGifts.clear()
            giftOverlayShown = false

            binding.ivChallengerGiftFullAnim.setImageDrawable(null)
            binding.ivChallengerGiftAnim.setImageDrawable(null)
            binding.ivChallengerGiftFullAnim.visibility = View.GONE
            binding.ivChallengerGiftAnim.visibility = View.GONE

            binding.ivChallengeeGiftAnim.setImageDrawable(null)
            binding.ivChallengeeGiftFullAnim.setImageDrawable(null)
            binding.ivChallengeeGiftAnim.visibility = View.GONE
            binding.ivChallengeeGiftFullAnim.visibility = View.GONE
            return
        }

        // Gifts play only while the service's info status is 2; any other status, or no service,
        // resets both sides the same way.
        val isActive = getService()?.getServiceInfo()?.status == 2
        if (isActive) {
            // A gift for the host side drives the left images and the main player; a gift for the
            // guest side drives the right images and the gift player. Any other recipient is ignored.
            if (gift.recipient() == firstStreamer().userId()) {
                // If the host side is already playing, the gift stays queued and is shown when the
                // current one ends or fails.
                if (bannerShown) return
                bannerShown = true
                binding.ivChallengerGiftFullAnim.visibility = View.GONE
                binding.ivChallengerGiftAnim.visibility = View.GONE
                // The viewer's own gifts and the others' go to different image views; both are hidden
                // first so that only the chosen view can show it.
                if (gift.senderId.toString() == SessionHelper.getUserId()) {
                    playGiftAnimation(gift, binding.ivChallengerGiftAnim)
                } else {
                    playGiftAnimation(gift, binding.ivChallengerGiftFullAnim)
                }
                // The sound is played by gift id on the main audio player; the guest side uses the
                // gift audio player instead.
                getService()?.getAudioPlayer()?.play(gift.id)
            } else if (gift.recipient() == secondStreamer().userId()) {
                if (giftOverlayShown) return
                giftOverlayShown = true

                binding.ivChallengeeGiftAnim.visibility = View.GONE
                binding.ivChallengeeGiftFullAnim.visibility = View.GONE

                // On the guest side the mapping is the other way round: the viewer's own gifts use
                // ivChallengeeGiftFullAnim and everyone else's use ivChallengeeGiftAnim.
                if (gift.senderId.toString() == SessionHelper.getUserId()) {
                    playGiftAnimation(gift, binding.ivChallengeeGiftFullAnim)
                } else {
                    playGiftAnimation(gift, binding.ivChallengeeGiftAnim)
                }
                getService()?.getGiftAudioPlayer()?.play(gift.id)
            }
        } else {
            gifts.clear()

            bannerShown = false
            pendingGifts.clear()
            giftOverlayShown = false

            binding.ivChallengerGiftFullAnim.setImageDrawable(null)
            binding.ivChallengerGiftAnim.setImageDrawable(null)
            binding.ivChallengerGiftFullAnim.visibility = View.GONE
            binding.ivChallengerGiftAnim.visibility = View.GONE

            binding.ivChallengeeGiftAnim.setImageDrawable(null)
            binding.ivChallengeeGiftFullAnim.setImageDrawable(null)
            binding.ivChallengeeGiftAnim.visibility = View.GONE
            binding.ivChallengeeGiftFullAnim.visibility = View.GONE
        }
    }

    private var visibleCount: Int = 3

    private var giftLimit: Int = 0
    private var isStarted = false
    private var isFirstLoad = true
    private val fadeInView = AlphaAnimation(0.0f, 1.0f)
    private val fadeOutView = AlphaAnimation(1.0f, 0.0f)
    private val fadeInError = AlphaAnimation(0.0f, 1.0f)

    /**
     * Vibrates for durationMillis when a vibrator is set and has hardware. From
     * Build.VERSION_CODES.O on, it uses a one-shot effect with amplitude 96 on the 1 to 255 scale;
     * older versions use the plain duration call. Failures, such as a missing permission, are
     * printed.
     */
    private fun vibrate(durationMillis: Long) {
        vibrator?.let { vibrator ->
            if (!vibrator.hasVibrator())
                return
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, 96))
                else
                    vibrator.vibrate(durationMillis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops a running vibration. It does nothing without a vibrator or without vibrator hardware.
     */
    private fun cancelVibration() {
        vibrator?.let { vibrator ->
            if (!vibrator.hasVibrator())
                return
            vibrator.cancel()
        }
    }

    /**
     * Shows a gift's GIF in the given image view. A failed load drops the gift from its side's
     * queue and moves on to the next one. A loaded GIF plays once, and GiftAnimationCallback takes
     * over when it ends.
     */
    private fun playGiftAnimation(gift: LiveStreamGift, image: AppCompatImageView) {
        // The drawable is cleared first, so the previous gift's frame does not show while the new
        // GIF loads.
        image.visibility = View.VISIBLE
        image.setImageDrawable(null)
        // Only special gifts of type 1 with a positive duration vibrate. The duration also bounds
        // the one-shot vibration.
        if (gift.type == 1) {
            if (gift is LiveStreamSpecialGift && gift.getDuration() > 0L) {
                vibrate(gift.getDuration())
            }
        }
        PhotoManager.getInstance().loadGifUrl(
            context, image, gift.imageUrl,
            object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Once the battle has ended, a failure changes nothing here.
                    if (isBattleEnded) return false
                    image.visibility = View.GONE
                    cancelVibration()
                    // Drop the failed gift from its side's queue and continue with the next one
                    if (gift.recipient() == firstStreamer().userId) {
                        // The playing flag is cleared before handleGifts runs, so showGift can
                        // start the next host-side gift.
                        bannerShown = false
                        if (gifts.isEmpty()) return false
                        removeGift(gifts, gift)
                        handler.post {
                            handleGifts(gifts)
                        }
                    } else if (gift.recipient() == secondStreamer().userId) {
                        giftOverlayShown = false
                        if (pendingGifts.isEmpty()) return false
                        removeGift(pendingGifts, gift)
                        handler.post {
                            handleGifts(pendingGifts)
                        }
                    }
                    // Returning false lets Glide continue with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (isBattleEnded) return false
                    // A loop count of 1 plays the GIF once, so its end callbacks fire.
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback(){
                        override fun onAnimationEnd(drawable: Drawable?) {
                            cancelVibration() // GIF animation이 끝나면 vibration도 cancel
                        }
                    })
                    // When the GIF ends, its side's queue drops it and plays the next gift.
                    resource?.registerAnimationCallback(GiftAnimationCallback(this@LiveStreamBattleViewerFragment, resource, image, gift))
                    // Returning false lets Glide set the drawable on the image view as usual.
                    return false
                }
            }
        )
    }

    /**
     * Shows at most one gift per call. Special gifts already showing at the head are dropped, and
     * then the head is shown if it belongs to either side. With [S1 showing, S2 showing, G], both
     * specials are removed and G is shown; G stays in the list until its animation ends or fails.
     */
    private fun handleGifts(gifts: MutableList<LiveStreamGift>) {
        while (gifts.isNotEmpty()) {
            val gift = gifts[0]
            if (gift is LiveStreamSpecialGift) {
                if (gift.isShowing()) {
                    gifts.removeAt(0)
                    continue
                }
            }
            if (gift.recipient() == firstStreamer().userId || gift.recipient() == secondStreamer().userId) {
                showGift(gift)
            }
            // The loop ends after the first gift that is not skipped, whether or not that gift was
            // shown.
            break
        }
    }

    // The service has put the new message at the head of its chat list and queue: the list shows
    // it, and the message header shows it unless a message is already on its way in or out.
    override fun onChatObject(p0: LiveChatStreamObject) {
        // The binding is checked before posting and again inside the runnable, because the view
        // can be destroyed between posting and running.
        if (isViewReleased()) return
        handler.post {
            if (isViewReleased()) return@post
            refreshChatList()
            if (!isChatEntering && !isChatExiting) playChatEntryAnimation()
        }
    }

    /**
     * Redraws the whole chat list when the service asks, as long as the view still exists.
     */
    override fun onRefresh() {
        handler.post {
            if (!isViewReleased()) notifyChatChanged()
        }
    }

    // Each side queues its own gifts and plays them one after the other.
    override fun onGift(p0: LiveStreamGift) {
        handler.post {
            if (isViewReleased()) return@post
            // Gifts for neither side are dropped. If that side is already playing, showGift
            // returns at once and the gift waits in its queue.
            if (p0.recipient() == firstStreamer().userId()) {
                gifts.add(p0)
                handleGifts(gifts)
            } else if (p0.recipient() == secondStreamer().userId()) {
                pendingGifts.add(p0)
                handleGifts(pendingGifts)
            }
        }
    }

    /**
     * The highlight is handled on the main thread, and only while the view exists.
     */
    override fun onChatHighlighted(p0: LiveChatStreamObject) {
        handler.post {
            if (!isViewReleased()) highlightChat(p0, this)
        }
    }

    /**
     * Timer updates go to updateMode on the main thread, with the mode and the remaining
     * milliseconds. They are ignored while isBattleEnded is set.
     */
    override fun onTimeUpdate(ms: Long, mode: Int) {
        if (isBattleEnded) return
        handler.post {
            updateMode(mode, this, ms)
        }
    }

    private var battleState = 0
    private var keyboardShown = false
    private var lastKeyboardHeight = 0
    private var battleViewsReady = false
    private var isGiftPanelShown = false
    private var isClosing = false
    /**
     * Seconds written into tvCountdownTimer by applyState; 3 at first.
     */
    private var countdownSeconds = 3
    private var pulseAnimatorSet = AnimatorSet()
    private var countdownAnimator = ObjectAnimator()
    private var scoreAnimatorSet = AnimatorSet()
    private var showTeamAResult = true
    private var resultAnimatorSet = AnimatorSet()
    private var objectAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var showTeamBResult = true
    private val fadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut = AlphaAnimation(
        1.0f, 0.0f
    )
    private var isChatEnabled = true
    /**
     * Cleared at the end of every updateMode call; the result slide in mode 3 runs only while it
     * is false.
     */
    private var updatePending = false

    /**
     * The value that updateMode's mode 1 shows and then decrements; it starts at 3.
     */
    private var countdown = 3
    private var startAnimator: AnimatorSet = AnimatorSet()
    private var connectAnimator: AnimatorSet = AnimatorSet()
    private var visibleFlag = true
    private var errorAnimator: AnimatorSet = AnimatorSet()
    private var internalConnected = true

    /**
     * Posts a timer update to updateMode on the main thread. Once the view has been released, it
     * returns without posting.
     */
    fun onBattleTimerUpdate(timeRemainingMs: Long, mode: Int) {
        val i = conc + 119
        con = i % 128
        run skip@{
            if ((if (i % 2 != 0) 0 else 1) != 1) {
                val released = isViewReleased()
                try {
                    (null as Any?)!!.hashCode()
                } catch (e: Throwable) {
                    throw e
                }
                if (!released) {
                    return@skip
                }
            } else if (!isViewReleased()) {
                return@skip
            }
            val i1 = try {
                con
            } catch (e: Exception) {
                throw e
            }
            val i2 = i1 + 61
            val i3 = i2 % 128
            try {
                conc = i3
            } catch (e: Exception) {
                throw e
            }
            val i4 = i2 % 2
            return
        }
        handler.post { updateMode(mode, this, timeRemainingMs) }
    }

    /**
     * The service's battle state code. Ignored once the view is released. Otherwise it is applied on
     * the main thread through the handler.
     */
    override fun onStateCode(stateCode: Int) {
        try {
            val i = conc + 1
            con = i % 128
            val i1 = i % 2
        } catch (e: Exception) {
            throw e
        }
        if (isViewReleased()) {
            return
        }
        handler.post { applyBattleState(stateCode) }
        val i = con + 109
        conc = i % 128
        val i1 = i % 2
    }
    private var stateValue = 0
    private var offsetValue = 0
    private var countValue = 0
    private var restored = false
    private var showAnimator: AnimatorSet = AnimatorSet()
    private var loadingAnimator = AnimatorSet()
    private var itemPending = false
    private var receiverActive = false
    private var isBannerShown = true
    private var idleAnimator = AnimatorSet()
    private var hideAnimator: AnimatorSet = AnimatorSet()
    private var animatorList: MutableList<ObjectAnimator> = ArrayList()
    private var secondaryAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var panelReady = true
    private var secondaryReady = true

    private var chatVisible = true

    private var notifyFlag = false
    private var overlayDismissed = false
    private val secondFadeIn = AlphaAnimation(0f, 1f)

    /**
     * Leaves the stream through a LiveStreamActivity host; any other host ignores the reset.
     */
    override fun onReset() {
        val next = branchCounter + 13
        branchSeed = next % 128
        if (next % 2 == 0) {
            val isLiveActivity = activityContext is LiveStreamActivity
            // throws NullPointerException when reached
            (null as Array<Any>?)!!.size
            if (!isLiveActivity) return
        } else if ((activityContext is LiveStreamActivity).not()) return
        val nextCheck = branchCounter + 49
        branchSeed = nextCheck % 128
        if (nextCheck % 2 == 0) {
            (activityContext as LiveStreamActivity).leaveStream()
            // throws NullPointerException when reached
            (null as Array<Any>?)!!.size
        } else {
            (activityContext as LiveStreamActivity).leaveStream()
        }
        branchCounter = (branchSeed + 95) % 128
    }
    /**
     * Sets the views that mark each battle state: 0 the full battle layout, 1 the running status,
     * 2 the result card with any open panel closed, 3 the end scores with the winner or the
     * status, and 4 the cooldown. Any other value only clears overlayDismissed.
     */
    private fun applyBattleState(state: Int) {
        if (state != 0) {
            val next = branchSeed + 73
            branchCounter = next % 128
        }
        when (state) {
            0 -> {
                // State 0 hides the gift images, sets the host panel's position back to 3 and
                // shows every battle view. The status text is kept INVISIBLE, so it still holds
                // its space.
                setGiftsVisible(false)
                selectedIndex = 3
                requireBinding().viewPulseAnimation.visibility = View.VISIBLE
                requireBinding().viewChallengerWinsBg.visibility = View.VISIBLE
                requireBinding().ibClose.visibility = View.VISIBLE
                requireBinding().ivChallenger.visibility = View.VISIBLE
                requireBinding().viewTopicBg.visibility = View.VISIBLE
                requireBinding().ivChallengee.visibility = View.VISIBLE
                requireBinding().tvChat.visibility = View.VISIBLE
                requireBinding().viewShare.visibility = View.VISIBLE
                requireBinding().tvChallengeeName.visibility = View.VISIBLE
                requireBinding().ivVs.visibility = View.VISIBLE
                requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                requireBinding().viewChallenger.visibility = View.VISIBLE
                requireBinding().viewChallengee.visibility = View.VISIBLE
                requireBinding().tvGemsChallengee.visibility = View.VISIBLE
                requireBinding().viewDividerChallengee.visibility = View.VISIBLE
                requireBinding().viewDividerVideo.visibility = View.VISIBLE
                requireBinding().tvGemsChallenger.visibility = View.VISIBLE
                requireBinding().viewDividerChallenger.visibility = View.VISIBLE
                requireBinding().gradientViewBottom.visibility = View.VISIBLE
                requireBinding().pbTimerProgress.visibility = View.VISIBLE
                requireBinding().viewStatsBarChallengee.visibility = View.VISIBLE
                requireBinding().tvBattleStatus.visibility = View.INVISIBLE
            }

            1 -> {
                requireBinding().tvStreamCooldownTimer.visibility = View.GONE
                // Unless the overlay was dismissed, state 1 shows the guest photo ring and starts
                // with both gift queues empty.
                if (!overlayDismissed) {
                    requireBinding().ivChallengeePhotoRing.visibility = View.VISIBLE
                    resetGiftState()
                }
                requireBinding().tvBattleStatus.visibility = View.VISIBLE
                val statusText = requireBinding().tvBattleStatus
                val uptimeMillis = SystemClock.uptimeMillis()
                val statusChar = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val statusOffset = KeyEvent.getModifierMetaStateMask().toByte() + 34
                val statusLength = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val statusOut = arrayOfNulls<Any>(1)
                decodeString(statusChar, statusOffset, statusLength, statusOut)
                statusText.text = (statusOut[0] as String).intern()
                setViewShown(requireBinding().viewDividerChallenger, true)
                setViewShown(requireBinding().viewDividerChallengee, true)
            }

            2 -> {
                setViewShown(requireBinding().viewDividerChallenger, false)
                setViewShown(requireBinding().viewDividerChallengee, false)
                setViewShown(requireBinding().viewDividerVideo, true)
                // State 2 removes a fragment found under the decoded tag, with the same
                // closed-state steps as the gift buttons, except that tvChat is shown through
                // setViewShown rather than updateView.
                val fragmentManager = parentFragmentManager
                val tagChar = KeyEvent.getDeadChar(0, 0).toChar()
                val tagOffset = 37 - (android.os.Process.myTid() shr 22)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val tagLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 17
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagChar, tagOffset, tagLength, tagOut)
                val dialog = fragmentManager.findFragmentByTag((tagOut[0] as String).intern())
                if (dialog != null) {
                    try {
                        parentFragmentManager.beginTransaction().remove(dialog)
                            .commitNow()
                    } catch (_: Exception) {
                    }
                    requireBinding().giftFragmentView.visibility = View.GONE
                    setButtonsAllowed(this, true)
                    setViewShown(requireBinding().tvChat, true)
                    toggleChat(this, true)
                    setGiftPanelOpen(this, false)
                }
                val statusText = requireBinding().tvBattleStatus
                val statusChar = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 50998).toChar()
                val statusOffset = 53 - Color.red(0)
                val statusLength = Gravity.getAbsoluteGravity(0, 0) + 4
                val statusOut = arrayOfNulls<Any>(1)
                decodeString(statusChar, statusOffset, statusLength, statusOut)
                statusText.text = (statusOut[0] as String).intern()
                requireBinding().tvBattleStatus.visibility = View.INVISIBLE
                requireBinding().viewBattleWinLose.root.visibility = View.VISIBLE
                panelReady = true
                secondaryReady = true
            }

            3 -> {
                requireBinding().viewBlackBlockerBg.visibility = View.VISIBLE
                requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                val timerText = requireBinding().tvStreamBattleTimer
                val length = PointF.length(0f, 0f)
                val timerChar = (6812 - (if (length > 0f) 1 else if (length == 0f) 0 else -1)).toChar()
                val timerOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 28
                val maxVolume = AudioTrack.getMaxVolume()
                val timerLength = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 3
                val timerOut = arrayOfNulls<Any>(1)
                decodeString(timerChar, timerOffset, timerLength, timerOut)
                timerText.text = (timerOut[0] as String).intern()
                // In state 3 both gem counts are replaced by decoded texts.
                val secondaryText = requireBinding().tvGemsChallenger
                val secondaryChar = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val secondaryOffset = 32 - View.resolveSizeAndState(0, 0, 0)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val secondaryLength = -(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val secondaryOut = arrayOfNulls<Any>(1)
                decodeString(secondaryChar, secondaryOffset, secondaryLength, secondaryOut)
                secondaryText.text = (secondaryOut[0] as String).intern()
                val tertiaryText = requireBinding().tvGemsChallengee
                val tertiaryChar = View.MeasureSpec.getMode(0).toChar()
                val tertiaryOffset = 32 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val tertiaryLength = 1 - View.resolveSize(0, 0)
                val tertiaryOut = arrayOfNulls<Any>(1)
                decodeString(tertiaryChar, tertiaryOffset, tertiaryLength, tertiaryOut)
                tertiaryText.text = (tertiaryOut[0] as String).intern()
                requireBinding().pbTimerProgress.visibility = View.INVISIBLE
                requireBinding().viewStatsBarChallengee.visibility = View.INVISIBLE
                requireBinding().tvBattleStatus.visibility = View.INVISIBLE
                val statusText = requireBinding().tvBattleStatus
                val statusChar = View.resolveSize(0, 0).toChar()
                val statusOffset = 33 - TextUtils.getOffsetAfter("", 0)
                val statusLength = android.os.Process.getGidForName("") + 5
                val statusOut = arrayOfNulls<Any>(1)
                decodeString(statusChar, statusOffset, statusLength, statusOut)
                statusText.text = (statusOut[0] as String).intern()
                // The result path is chosen when the host side (left) scores at least as much as
                // the guest side, so a draw counts for the host. Otherwise the error path runs.
                if (firstStreamer().getScore() > secondStreamer().getScore() ||
                    firstStreamer().getScore() == secondStreamer().getScore()
                ) {
                    // The result card is shown only while loadingAnimator is neither started nor
                    // running and the overlay was not dismissed. A running loadingAnimator ends
                    // the method early, with overlayDismissed cleared.
                    if (!loadingAnimator.isStarted) {
                        val next = branchCounter + 27
                        branchSeed = next % 128
                        if (next % 2 == 0) {
                            val running = loadingAnimator.isRunning
                            // throws NullPointerException when reached
                            (null as Any?)!!.hashCode()
                            if (running) {
                                overlayDismissed = false
                                return
                            }
                        } else if (loadingAnimator.isRunning) {
                            overlayDismissed = false
                            return
                        }
                        if (!overlayDismissed) {
                            val nextCheck = branchSeed + 23
                            branchCounter = nextCheck % 128
                            setBattleActive(false)
                        }
                    }
                } else {
                    val next = branchSeed + 11
                    branchCounter = next % 128
                    // When the guest side leads, the status is hidden through
                    // animateErrorState(false), unless idleAnimator is active or the overlay was
                    // dismissed.
                    if (!idleAnimator.isStarted && idleAnimator.isRunning.not() &&
                        !overlayDismissed
                    ) {
                        animateErrorState(false)
                    }
                }
            }

            4 -> {
                val timerText = requireBinding().tvStreamBattleTimer
                val timerChar = (Color.argb(0, 0, 0, 0) + 6812).toChar()
                val timerOffset = 28 - KeyEvent.getDeadChar(0, 0)
                val timerLength = 4 - TextUtils.indexOf("", "")
                val timerOut = arrayOfNulls<Any>(1)
                decodeString(timerChar, timerOffset, timerLength, timerOut)
                timerText.text = (timerOut[0] as String).intern()
                requireBinding().viewBlackBlockerBg.visibility = View.INVISIBLE
                requireBinding().tvStreamBattleTimer.visibility = View.INVISIBLE
                requireBinding().tvBattleStatus.visibility = View.VISIBLE
                selectedIndex = 3
                // State 4 moves the progress bar so its bottom sits one gradient height above the
                // bottom gradient's top. With the gradient at y 1800 and 200 high, and the bar at
                // y 100 and 10 high, that is 1800 - 200 - 100 - 10 = 1490 px. The guest stats bar
                // takes the same translation.
                requireBinding().pbTimerProgress.translationY =
                    requireBinding().gradientViewBottom.y - requireBinding().gradientViewBottom.height - requireBinding().pbTimerProgress.y - requireBinding().pbTimerProgress.height
                requireBinding().viewStatsBarChallengee.translationY = requireBinding().pbTimerProgress.translationY
            }
        }
        // overlayDismissed affects only the one state application that reads it.
        overlayDismissed = false
    }
    private var viewerIndex = 0
    private var serviceIndex = 0
    private var isOverlayVisible: Boolean = false
    private var isChatVisible: Boolean = false

    private var confirmExit: Boolean = false
    private var countdownStart: Int = 3
    private var showAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var hideAnimators: MutableList<ObjectAnimator> = ArrayList()
    private val fadeOutOverlay = AlphaAnimation(
        1.0f, 0.0f
    )

    /**
     * type is not used. The gift and share buttons are disabled, then the battle is left, either
     * at once or, when confirmExit is set, after the dialog's button.
     */
    fun onMessage(type: Int, message: String) {
        setOverlayVisible(false)
        if (!confirmExit) finishBattle() else {
            GlobalDialogs.getInstance().showMessage(
                activityContext,
                message,
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    finishBattle()
                }
            )
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        if (visible) {
            requireBinding().gradientViewBg.visibility = View.VISIBLE
            requireBinding().viewDividerVideo.visibility = View.VISIBLE
            requireBinding().viewTopicBg.visibility = View.VISIBLE
            requireBinding().viewStatsBarChallengee.visibility = View.VISIBLE
            requireBinding().viewStatsBarChallenger.visibility = View.VISIBLE
            requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
            requireBinding().tvGemsChallenger.visibility = View.VISIBLE
            requireBinding().tvGemsChallengee.visibility = View.VISIBLE
            requireBinding().viewShare.visibility = View.VISIBLE
            requireBinding().tvChat.visibility = View.VISIBLE
            requireBinding().ivShare.visibility = View.VISIBLE
            requireBinding().ibClose.visibility = View.VISIBLE
            requireBinding().recyclerViewChat.visibility = View.VISIBLE
        } else {
            requireBinding().gradientViewBg.visibility = View.GONE
            requireBinding().viewDividerVideo.visibility = View.GONE

            requireBinding().viewTopicBg.visibility = View.GONE
            requireBinding().viewStatsBarChallengee.visibility = View.GONE
            requireBinding().viewStatsBarChallenger.visibility = View.GONE
            requireBinding().tvStreamBattleTimer.visibility = View.GONE

            requireBinding().tvGemsChallenger.visibility = View.GONE
            requireBinding().tvGemsChallengee.visibility = View.GONE
            requireBinding().viewShare.visibility = View.GONE
            requireBinding().tvChat.visibility = View.GONE

            requireBinding().ivShare.visibility = View.GONE
            requireBinding().ibClose.visibility = View.GONE
            requireBinding().recyclerViewChat.visibility = View.GONE
        }
    }

    // The distance the intro's side panels travel: they enter from off the screen's edge.
    private fun getOffsetWidth(): Int = Utilities.getScreenWidth(activityContext)

    private fun animateIn() {
        requireBinding().viewTopicBg.scaleX = 0F
        requireBinding().viewTopicBg.scaleY = 0F

        val topIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -getOffsetWidth().toFloat(), 0F)
        val bottomIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, getOffsetWidth().toFloat(), 0F)
        val scaleXIn = PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F)
        val scaleYIn = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F)

        val animator = AnimatorSet()
        animator.duration = 500
        animator.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewChallenger, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengerPhoto, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvChallengerNameIntro, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengerPhotoRing, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewChallengee, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengeePhoto, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvChallengeeNameIntro, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengeePhotoRing, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVsIcon, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVsIcon, scaleYIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVs, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVs, scaleYIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewTopicBg, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewTopicBg, scaleYIn)
        )
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setOverlayVisible(true)
            }
            override fun onAnimationEnd(animation: Animator) {
                if (isBattleOver) return
                onShowAnimationFinished()
                hideAnimator.start()
            }
        })
        showAnimator = animator
    }

    private fun animateOut() {
        requireBinding().viewTopicBg.scaleX = 1F
        requireBinding().viewTopicBg.scaleY = 1F

        val topOut = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y,
            0F,
            requireBinding().viewTopicBg.y - requireBinding().viewTopicBg.height - requireBinding().tvStreamBattleTopic.y - requireBinding().tvStreamBattleTopic.height
        )
        val bottomOut = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F, getOffsetWidth().toFloat())
        val topIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F, -getOffsetWidth().toFloat())
        val scaleXIn = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0F)
        val scaleYIn = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0F)

        val animator = AnimatorSet()
        animator.duration = 500
        animator.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewChallengee, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengeePhoto, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvChallengeeNameIntro, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengeePhotoRing, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewChallenger, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengerPhoto, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvChallengerNameIntro, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivChallengerPhotoRing, topIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvStreamBattleTopic, topOut),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvCountdownTimer, topOut),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVsIcon, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVsIcon, scaleYIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVs, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivVs, scaleYIn),
        )
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (isBattleOver) return
                setOverlayVisible(false)
            }
        })
        hideAnimator = animator
        animator.startDelay = 2000
    }
    private var isActive = true
    private var fadeSet = AnimatorSet()
    private var alphaAnimator = ObjectAnimator()
    private var slideInSet = AnimatorSet()
    private var isPendingStart = false
    private var overlayShown = false
    private var activeAnimators: MutableList<ObjectAnimator> = ArrayList()
    /**
     * Reused ConstraintSet for the result card; showBattleInfo clones the card's constraints into
     * it each time.
     */
    private val constraints = ConstraintSet()
    private var teamColorA: Int = 0
    private var teamColorB: Int = 0

    /**
     * true shows the battle overlay over a 60 % black blocker and hides the chat header. false
     * hides the overlay's views and the background gradient and shows the header and the cooldown
     * views. ivVs, gradientViewBottom and pbTimerProgress change only when showing.
     */
    private fun setBattleOverlay(show: Boolean) {
        if (show) {
            binding.viewBlackBlockerBg.visibility = View.VISIBLE
            binding.viewBlackBlockerBg.background =
                ColorDrawable(ContextCompat.getColor(activityContext, R.color.transparent_black_percent_60))
            binding.viewChallenger.visibility = View.VISIBLE
            binding.viewChallengee.visibility = View.VISIBLE
            binding.viewTopicBg.visibility = View.VISIBLE
            binding.tvStreamBattleTopic.visibility = View.VISIBLE
            binding.tvChallengeeName.visibility = View.VISIBLE
            binding.tvChallengerName.visibility = View.VISIBLE
            binding.viewChallengerWinsBg.visibility = View.VISIBLE
            binding.viewChallengeeWinsBg.visibility = View.VISIBLE
            binding.tvChallengerTotalWins.visibility = View.VISIBLE
            binding.ibClose.visibility = View.VISIBLE
            binding.tvChallengeeTotalWins.visibility = View.VISIBLE
            binding.viewChallenger.visibility = View.VISIBLE
            binding.viewChallengee.visibility = View.VISIBLE
            binding.ivVs.visibility = View.VISIBLE
            binding.gradientViewBottom.visibility = View.VISIBLE
            binding.pbTimerProgress.visibility = View.INVISIBLE
            setHeaderVisible(false)
            val step = flowSeedAlt + 85
            // Taking the step modulo 128 keeps flowStateAlt in 0..127. For example, a flowSeedAlt of 50
            // gives a step of 135 and a flowStateAlt of 7.
            flowStateAlt = step % 128
            // an even step ends in an exception
            if (step % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
            return
        }
        binding.viewBlackBlockerBg.visibility = View.GONE
        binding.viewChallenger.visibility = View.GONE
        binding.viewChallengee.visibility = View.GONE
        binding.viewTopicBg.visibility = View.GONE
        binding.tvStreamBattleTopic.visibility = View.GONE
        binding.tvChallengeeName.visibility = View.GONE
        binding.tvChallengerName.visibility = View.GONE
        binding.viewChallengerWinsBg.visibility = View.GONE
        binding.viewChallengeeWinsBg.visibility = View.GONE
        binding.tvChallengerTotalWins.visibility = View.GONE
        binding.ibClose.visibility = View.GONE
        binding.tvChallengeeTotalWins.visibility = View.GONE

        binding.gradientViewBg.visibility = View.GONE

        setHeaderVisible(true)
        binding.tvStreamCooldownTimer.visibility = View.VISIBLE
        binding.tvCooldown.visibility = View.VISIBLE
        val step = flowSeedAlt + 69
        flowStateAlt = step % 128
        // an even step ends in an exception
        if (step % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

    private fun startFadeOut() {
        val animator = ObjectAnimator.ofFloat(binding.gradientViewBg, View.ALPHA, 1.0f, 0.0f)
        alphaAnimator = animator
        animator.duration = 1000
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            // The alpha is restored to 1 before the view is hidden, so the error view is fully
            // opaque the next time it is made visible. This is skipped while isViewReleased() is
            // true.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isViewReleased()) {
                    return
                }
                binding.gradientViewBg.alpha = 1.0f
                binding.gradientViewBg.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                if (isViewReleased()) {
                    return
                }
                binding.gradientViewBg.alpha = 1.0f
                binding.gradientViewBg.visibility = View.GONE
            }
        })
        val step = flowSeedAlt + 35
        flowStateAlt = step % 128
        // an even step ends in an exception
        if (step % 2 == 0) {
            val failure = 18 / 0
        }
    }

    private fun playFadeAnimation() {
        val step = flowStateAlt + 89
        flowSeedAlt = step % 128
        try {
            if (step % 2 == 0) {
                if (alphaAnimator.isStarted) {
                    return
                }
            } else {
                val started = alphaAnimator.isStarted
                // an odd step throws here and falls through to the reset below
                (null as Array<Any>?)!!.size
                if (started) {
                    return
                }
            }
            val nextStep = flowStateAlt + 121
            flowSeedAlt = nextStep % 128
            if (!alphaAnimator.isRunning) {
                alphaAnimator.start()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            binding.gradientViewBg.alpha = 1.0f
            binding.gradientViewBg.visibility = View.GONE
        }
    }
    private var isBattleOver = false
    private var isResultVisible = false
    private var slideOutDone = false
    private var scaleOutDone = false
    private var isKeyboardOpen = false
    private var introAnimatorSet = AnimatorSet()
    private var outroAnimatorSet = AnimatorSet()
    private var blinkAnimator = ObjectAnimator()
    private var slideInAnimatorSet = AnimatorSet()
    private var slideOutAnimatorSet = AnimatorSet()
    private var slideInAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var slideOutAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var resultSide = 1
    private var scaleInAnimatorSet = AnimatorSet()
    private var scaleOutAnimatorSet = AnimatorSet()
    private var scaleInAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var scaleOutAnimators: MutableList<ObjectAnimator> = ArrayList()

    private fun setupResultAnimation() {
        val step = stateCounter + 101
        stateMirror = step % 128
        val slideLeft: PropertyValuesHolder
        val outY: Float
        if (resultSide != 1) {
            slideLeft = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500F, 0F)
        } else {
            val nextStep = stateMirror + 19
            stateCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                slideLeft = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500F, 0F)
                // Throws ArithmeticException whenever this path is taken.
                val trap = 15 / 0
            } else {
                slideLeft = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500F, 0F)
            }
        }
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfileWinsBg, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfile, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileName, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileNameWins, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfileWinIcon, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileTotalWins, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfile, slideLeft));

        val fragment = this
        slideInAnimatorSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isSlideOutDone(fragment)) return
                    setSlideOutDone(fragment, false)
                }
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        if (resultSide == 1) {
            val outStep = stateCounter + 5
            stateMirror = outStep % 128
            outY = 500F
        } else {
            outY = -500F
        }
        val slideRight = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F, outY)
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfileWinsBg, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfile, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileName, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileNameWins, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfileWinIcon, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileTotalWins, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfile, slideRight))

        slideOutAnimatorSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(object : AnimatorListenerAdapter() {
                private val nameBytes: ByteArray? = byteArrayOf()
                private val nameSalt = 115
                private var branchCounter = 0
                private var branchSeed = 1
                private var callCounter = 0
                private var callSeed = 1
                private var byteInput = true
                private var charInput = true
                private var alphabet: CharArray? = charArrayOf()
                private var alphabetShift = 434479478

                override fun onAnimationEnd(animation: Animator) {
                    val endStep = callSeed + 1
                    callCounter = endStep % 128
                    setSlideOutDone(this@LiveStreamBattleViewerFragment, true)
                    if (this@LiveStreamBattleViewerFragment.isViewReleased()) {
                        val returnStep = callCounter + 111
                        callSeed = returnStep % 128
                        return
                    }
                    requireBinding().viewBlackBlockerBg.visibility = View.GONE
                    requireBinding().viewBattleWinLose.container.visibility = View.GONE

                    requireBinding().gradientViewBg.visibility = View.VISIBLE
                    requireBinding().tvBattleStatus.visibility = View.VISIBLE
                    val statusText: TextView = requireBinding().tvBattleStatus
                    val input = byteArrayOf()
                    val offset = 127 - TextUtils.getTrimmedLength("")
                    val decoded = arrayOfNulls<Any>(1)
                    decryptText(null, null, input, offset, decoded)
                    statusText.text = (decoded[0] as String).intern()
                }

                // Decodes text from an int, char or byte input through reflectively loaded helpers.
                private fun decryptText(ints: IntArray?, chars: CharArray?, bytes: ByteArray?, offset: Int, out: Array<Any?>) {
                    val state = CipherState()
                    var table = alphabet
                    if (table != null) {
                        val length = table.size
                        val mapped = CharArray(length)
                        for (index in 0 until length) {
                            val loopStep = branchSeed + 21
                            branchCounter = loopStep % 128
                            val source = table[index]
                            val mappedChar = try {
                                val args = arrayOf<Any?>(source.code)
                                var method = MethodCache.methods.get(-1773083432)
                                if (method == null) {
                                    method = (MethodCache.resolveClass(Color.red(0) + 1995,
                                        Color.red(0).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 28) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(-1773083432, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            mapped[index] = mappedChar
                        }
                        table = mapped
                    }
                    val keyInput = alphabetShift
                    val shift = try {
                        val args = arrayOf<Any?>(keyInput)
                        var method = MethodCache.methods.get(-1180936822)
                        if (method == null) {
                            val classId = ExpandableListView.getPackedPositionType(0L) + 884
                            val classTag = TextUtils.getCapsMode("", 0, 0).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val type = MethodCache.resolveClass(classId, classTag,
                                42 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decryptMethodName(zero.toShort(), minusOne, (-minusOne).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1180936822, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    if ((if (byteInput) 93 else 55) != 93) {
                        if (charInput) {
                            val charStep = branchSeed + 125
                            branchCounter = charStep % 128
                            state.length = chars!!.size
                            val result = CharArray(state.length)
                            state.position = 0
                            while (state.position < state.length) {
                                val loopStep = branchCounter + 55
                                branchSeed = loopStep % 128
                                result[state.position] = (table!![chars[state.length - 1 - state.position].code - offset].code - shift).toChar()
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = state
                                    args[0] = state
                                    var method = MethodCache.methods.get(1090187998)
                                    if (method == null) {
                                        val classId = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1582
                                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                        val type = MethodCache.resolveClass(classId,
                                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 13368).toChar(),
                                            -TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                                        val zero: Byte = 0
                                        val minusOne = (zero - 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decryptMethodName(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort(), name)
                                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        MethodCache.methods.put(1090187998, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                val endStep = branchSeed + 77
                                branchCounter = endStep % 128
                            }
                            out[0] = String(result)
                            return
                        }
                        state.length = ints!!.size
                        val result = CharArray(state.length)
                        state.position = 0
                        while (true) {
                            if (state.position >= state.length) {
                                out[0] = String(result)
                                return
                            }
                            val loopStep = branchCounter + 73
                            branchSeed = loopStep % 128
                            val next: Int
                            if ((if (loopStep % 2 == 0) 1 else 0) != 1) {
                                result[state.position] = (table!![ints[state.length - 1 - state.position] - offset].code - shift).toChar()
                                next = state.position + 1
                            } else {
                                result[state.position] = (table!![ints[(state.length % 0) shl state.position] ushr offset].code * shift).toChar()
                                next = state.position % 0
                            }
                            state.position = next
                        }
                    }
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        result[state.position] = (table!![bytes[state.length - 1 - state.position] + offset].code - shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = MethodCache.methods.get(1090187998)
                            if (method == null) {
                                val type = MethodCache.resolveClass(TextUtils.getOffsetAfter("", 0)
                                        + 1582, (13366 - TextUtils.indexOf("", '0')).toChar(),
                                    1 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decryptMethodName(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1090187998, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    out[0] = String(result)
                }

                // Builds a reflective method name from the name bytes.
                private fun decryptMethodName(count: Short, start: Byte, seed: Short, out: Array<Any?>) {
                    var position = start + 4
                    var value = 114 - seed
                    val source = nameBytes
                    val size = count * 3 + 1
                    val output = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        index = 0
                        value = position + value
                    } else {
                        index = 0
                    }
                    while (true) {
                        val nextIndex = index + 1
                        output[index] = value.toByte()
                        position++
                        if (nextIndex == size) {
                            out[0] = java.lang.String(output, 0).toString()
                            return
                        }
                        val delta = source!![position]
                        index = nextIndex
                        value = delta + value
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    val startStep = callCounter + 25
                    callSeed = startStep % 128
                    val endStep = callSeed + 31
                    callCounter = endStep % 128
                }
            })
        }

        val overlay = requireBinding().viewBlackBlockerBg
        val overlayKeyframes = arrayOf(Keyframe.ofFloat(0F), Keyframe.ofFloat(1F))
        val overlayKey = (15094 - TextUtils.getCapsMode("", 0, 0)).toChar()
        val overlayOffset = -16776993 - Color.rgb(0, 0, 0)
        val overlayLength = 5 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val overlayName = arrayOfNulls<Any>(1)
        decodeString(overlayKey, overlayOffset, overlayLength, overlayName)
        scaleInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(overlay, PropertyValuesHolder.ofKeyframe(
            (overlayName[0] as String).intern(),
            *overlayKeyframes
        )))

        scaleInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvCountdownTimer, PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F)))
        scaleInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvCountdownTimer, PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F)))

        scaleInAnimatorSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isScaleOutDone(this@LiveStreamBattleViewerFragment)) {
                        return
                    }
                    setScaleOutDone(this@LiveStreamBattleViewerFragment, false)
                }
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvCountdownTimer, PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0F)))
        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().tvCountdownTimer, PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0F)))

        val avatar: ShapeableImageView = requireBinding().viewBattleWinLose.viewProfileWinsBg
        val avatarKeyframes = arrayOf(Keyframe.ofFloat(1F), Keyframe.ofFloat(0F))
        val avatarKey = (15094 - KeyEvent.normalizeMetaState(0)).toChar()
        val avatarOffset = 271 - AndroidCharacter.getMirror('0').code
        val pointLength = PointF.length(0.0F, 0.0F)
        val avatarLength = 5 - (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1)
        val avatarName = arrayOfNulls<Any>(1)
        decodeString(avatarKey, avatarOffset, avatarLength, avatarName)
        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(avatar, PropertyValuesHolder.ofKeyframe(
            (avatarName[0] as String).intern(),
            *avatarKeyframes
        )))

        val label: AppCompatTextView = requireBinding().viewBattleWinLose.tvProfileNameWins
        val labelKeyframes = arrayOf(Keyframe.ofFloat(1F), Keyframe.ofFloat(0F))
        val labelKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 15094).toChar()
        val labelOffset = 223 - Color.red(0)
        val labelLength = 5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val labelName = arrayOfNulls<Any>(1)
        decodeString(labelKey, labelOffset, labelLength, labelName)
        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(label, PropertyValuesHolder.ofKeyframe(
            (labelName[0] as String).intern(),
            *labelKeyframes
        )))

        scaleOutAnimatorSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(object: AnimatorListenerAdapter() {
                private val nameBytes: ByteArray? = byteArrayOf()
                private val nameSalt = 253
                private var branchCounter = 0
                private var branchSeed = 1
                private var callCounter = 0
                private var callSeed = 1
                private var secondRoundKey = '\u8ff8'
                private var firstMixKey = '\u8bfd'
                private var secondMixKey = '\u8ee4'
                private var firstRoundKey = '\u02c2'

                override fun onAnimationEnd(animation: Animator) {
                    val endStep = callCounter + 79
                    callSeed = endStep % 128
                    if ((if (endStep % 2 == 0) 34 else 76) != 76) {
                        setScaleOutDone(fragment, false)
                        if (fragment.isViewReleased()) {
                            val returnStep = callSeed + 71
                            callCounter = returnStep % 128
                            return
                        }
                    } else {
                        setScaleOutDone(fragment, true)
                        if (fragment.isViewReleased()) {
                            val returnStep = callSeed + 71
                            callCounter = returnStep % 128
                            return
                        }
                    }
                    fragment.requireBinding().tvCountdownTimer.scaleX = 1.0F
                    fragment.requireBinding().tvCountdownTimer.scaleY = 1.0F
                    val resultText: TextView = fragment.requireBinding().tvCountdownTimer
                    val resultInput = charArrayOf()
                    val resultLength = Color.rgb(0, 0, 0) + 16777223
                    val resultDecoded = arrayOfNulls<Any>(1)
                    decryptText(resultInput, resultLength, resultDecoded)
                    resultText.text = (resultDecoded[0] as String).intern()
                    fragment.requireBinding().tvCountdownTimer.visibility = View.GONE
                    fragment.requireBinding().viewBlackBlockerBg.visibility = View.GONE
                    fragment.requireBinding().gradientViewBg.visibility = View.VISIBLE
                    fragment.requireBinding().tvBattleStatus.visibility = View.VISIBLE
                    val statusText: TextView = fragment.requireBinding().tvBattleStatus
                    val statusInput = charArrayOf()
                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val statusLength = 4 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)
                    val statusDecoded = arrayOfNulls<Any>(1)
                    decryptText(statusInput, statusLength, statusDecoded)
                    statusText.text = (statusDecoded[0] as String).intern()
                }

                // Decodes text in two-char blocks over 16 rounds through reflectively loaded helpers.
                private fun decryptText(chars: CharArray, length: Int, out: Array<Any?>) {
                    val cursor = CipherCursor()
                    val decoded = CharArray(chars.size)
                    cursor.index = 0
                    val block = CharArray(2)
                    while (true) {
                        val hasMore = if (cursor.index < chars.size) 92 else 18
                        if (hasMore != 92) {
                            val text = String(decoded, 0, length)
                            val doneStep = branchCounter + 17
                            branchSeed = doneStep % 128
                            if ((if (doneStep % 2 != 0) 0 else 1) != 0) {
                                // Throws NullPointerException whenever this path is taken.
                                (null as Any?)!!.hashCode()
                                out[0] = text
                                return
                            }
                            out[0] = text
                            return
                        }
                        val blockStep = branchSeed + 3
                        branchCounter = blockStep % 128
                        block[0] = chars[cursor.index]
                        block[1] = chars[cursor.index + 1]
                        var sum = 58224
                        var round = 0
                        while (true) {
                            if ((if (round < 16) 17 else 81) != 17) {
                                decoded[cursor.index] = block[0]
                                decoded[cursor.index + 1] = block[1]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = cursor
                                    args[0] = cursor
                                    var method = MethodCache.methods.get(-371574924)
                                    if (method == null) {
                                        val type = MethodCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                                + 1590, (KeyEvent.getModifierMetaStateMask().toByte() + 204).toChar(),
                                            -MotionEvent.axisFromString("")) as Class<*>
                                        val zero: Byte = 0
                                        val same = zero
                                        val name = arrayOfNulls<Any>(1)
                                        decryptMethodName(zero.toInt(), same.toShort(), (same - 1).toByte(), name)
                                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        MethodCache.methods.put(-371574924, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                    break
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                            val right = block[1]
                            val mixRight = (block[0].code + sum) xor ((block[0].code shl 4) +
                                (firstMixKey.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                            val shiftRight = block[0].code ushr 5
                            val keyRight = firstRoundKey
                            val newRight = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = keyRight.code
                                args[2] = shiftRight
                                args[1] = mixRight
                                args[0] = right.code
                                var method = MethodCache.methods.get(87103898)
                                if (method == null) {
                                    val classId = 1085 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    val type = MethodCache.resolveClass(classId,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                        Color.rgb(0, 0, 0) + 16777265) as Class<*>
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decryptMethodName(zero.toInt(), one.toShort(), (-one).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(87103898, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            block[1] = newRight
                            val left = block[0]
                            val mixLeft = (block[1].code + sum) xor ((block[1].code shl 4) +
                                (secondMixKey.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                            val shiftLeft = block[1].code ushr 5
                            val keyLeft = secondRoundKey
                            val newLeft = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = keyLeft.code
                                args[2] = shiftLeft
                                args[1] = mixLeft
                                args[0] = left.code
                                var method = MethodCache.methods.get(87103898)
                                if (method == null) {
                                    val classId = 1085 - TextUtils.indexOf("", "", 0)
                                    val classTag = Color.blue(0).toChar()
                                    val complexValue = TypedValue.complexToFloat(0)
                                    val type = MethodCache.resolveClass(classId, classTag,
                                        (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) + 49) as Class<*>
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decryptMethodName(zero.toInt(), one.toShort(), (-one).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(87103898, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            block[0] = newLeft
                            sum -= 40503
                            round++
                        }
                    }
                }

                // Builds a reflective method name from the name bytes.
                private fun decryptMethodName(count: Int, seed: Short, start: Byte, out: Array<Any?>) {
                    val size = count * 3 + 1
                    var value = seed * 55 + 67
                    var position = start + 4
                    val source = nameBytes
                    val output = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        index = 0
                        value = size + value
                    } else {
                        index = 0
                    }
                    while (true) {
                        output[index] = value.toByte()
                        position++
                        if (++index == size) {
                            out[0] = java.lang.String(output, 0).toString()
                            return
                        }
                        value = source!![position] + value
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    val startStep = callCounter + 125
                    callSeed = startStep % 128
                    val endStep = callSeed + 57
                    callCounter = endStep % 128
                }
            })
        }
    }

    private var isResumed = false
    private var slideOutSet = AnimatorSet()
    private var direction = 1

    private var errorSet = AnimatorSet()
    private var hideSet = AnimatorSet()
    private var errorAnimators: MutableList<ObjectAnimator> = ArrayList()


    /**
     * Sets the direction-dependent values on the result card's slide animators and plays one set.
     * show false slides the card out; show true makes the container visible and slides it in.
     * direction 1 enters from 500 px on the right and leaves to the right; any other value mirrors
     * that.
     */
    private fun animateSlide(show: Boolean) {
        val values: PropertyValuesHolder
        if (direction == 1) {
            values = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500.0f, 0.0f)
        } else {
            values = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500.0f, 0.0f)
            val step = flowCounter + 125
            flowCheck = step % 128
        }

        // setValues replaces each animator's values, so the same animators serve both directions.
        slideInAnimators.forEachIndexed { _, animator ->
            animator.setValues(values)
        }

        val outFrom: Float
        val outTo: Float

        if (direction == 1) {
            outFrom = 0f
            outTo = 500f
        } else {
            outFrom = 0f
            outTo = -500f
        }

        val outValues: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, outFrom, outTo)

        slideOutAnimators.forEachIndexed { _, animator ->
            val step = flowCheck + 93
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException()
            }

            animator.setValues(outValues)
        }

        if (!show) {
            slideOutSet.playTogether(slideOutAnimators.toList())
            slideOutSet.start()

            return
        }

        val step = flowCounter + 113
        flowCheck = step % 128
        binding.viewBattleWinLose.container.visibility = View.VISIBLE
        slideInSet.playTogether(slideInAnimators.toList())
        slideInSet.start()
        val next = flowCounter + 57
        flowCheck = next % 128
    }

    /**
     * Inflates the binding, which stays set until onDestroyView clears it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveStreamBattleViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters. initViews sets the starting views and setListeners wires them; only then does
     * bindToService register with the service and fill the views, so the listeners are in place
     * when service data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardProvider = KeyboardHeightProvider(requireActivity())
        initViews()
        setListeners()
        bindToService()
    }

    // The service's chat-mode and gift-index queries: the battle viewer shows neither.
    override fun onModeQuery(p0: Int, p1: String?) {}

    override fun onModeQuery(p0: LiveChatStreamObject?) {}

    override fun onGiftIndex(p0: Int, p1: String?) {}

    /**
     * The keyboard observer is attached and started again on every resume.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true

        if (::keyboardProvider.isInitialized) {
            keyboardProvider.setObserver(this)
            keyboardProvider.startKeyboardHeightProvider()
        }
    }

    /**
     * Only isResumed changes here; the keyboard provider keeps running until onDestroy.
     */
    override fun onPause() {
        val step = flowCounter + 113
        flowCheck = step % 128
        super.onPause()
        isResumed = false
        val next = flowCheck + 49
        flowCounter = next % 128
    }

    /**
     * Runnables still posted to the handler are removed, so none of them runs after the fragment
     * is gone; the keyboard provider is then detached and closed.
     */
    override fun onDestroy() {
        super.onDestroy()

        handler.removeCallbacksAndMessages(null)
        if (::keyboardProvider.isInitialized) {
            keyboardProvider.setObserver(null)
            keyboardProvider.close()
        }
    }

    /**
     * After this the binding is null, which isViewReleased reports to late callbacks. Any dialog
     * shown through GlobalDialogs' picker is dismissed.
     */
    override fun onDestroyView() {
        val step = flowCounter + 43
        flowCheck = step % 128

        super.onDestroyView()
        _binding = null
        GlobalDialogs.instancePicker().dismiss()
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
