/*
 * Runs the host's screen for a two-person live-stream battle: it binds the battle layout, places
 * the local and remote RTC video views, fills the chat list, opens the gift panel and drives the
 * bottom buttons. Stream-service callbacks are posted through a main-looper handler. There
 * showBattlePhase fills both players' details and then either starts a CountDownTimer, whose ticks
 * go to updateTimerDisplay, or calls applyPhase at once. Incoming gifts go into a host-side and a
 * guest-side queue; each side plays one GIF at a time, and when it ends or fails that gift is
 * removed and processGiftQueue shows the next. Many texts are rebuilt at runtime by string
 * decoders that look up helper methods by reflection and cache them by integer key. onViewCreated
 * must build the animator sets before any timer or phase callback reads the lateinit animators,
 * and every widget access goes through the binding that onDestroyView clears.
 */
package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PorterDuffColorFilter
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
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import android.content.Context
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.VibratorManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.SurfaceView
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamServiceNew
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import android.content.DialogInterface
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamShareMenuFragment
import co.calvotro.clover.Live.gift.LiveStreamBattleGiftFragment
import co.calvotro.clover.Live.gift.LiveStreamGiftAdapter
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.dpToPixel
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.customviews.CustomRecyclerView
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import unnamed.DecoderRuntime
import unnamed.MixDecodeState
import unnamed.PairDecodeState
import unnamed.SpanDecodeState
import unnamed.TableDecodeState
import co.calvotro.clover.Live.host.LiveStreamHostFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.Global
import android.animation.PropertyValuesHolder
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
import android.graphics.drawable.ColorDrawable
import android.animation.Keyframe
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.imageview.ShapeableImageView
import unnamed.CharDecodeState
import unnamed.ReflectionCache
import android.view.Gravity
import unnamed.DecodeCursor
import unnamed.DecodeRuntime

/**
 * Battle screen for the host: mirrors both players' scores and gift counts and shows chat and
 * gifts, with all view updates done on the main thread.
 */
// Battle host screen: gift overlays for both sides, the gift queues and vibration.
class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var battleActive: Boolean = false
    private var isConnected: Boolean = true
    private var modeIndex = 0

    /**
     * Holds a value only between onCreateView and onDestroyView. Both b and requireBinding
     * dereference it with !!, so a call after onDestroyView throws. isViewDestroyed checks it,
     * which lets timers, animator listeners and GIF callbacks that outlive the view return before
     * they touch a widget.
     */
    private var binding: FragmentLiveStreamBattleHostBinding? = null

    private var bottomAnimators = mutableListOf<ObjectAnimator>()
    /**
     * Host-side gift queue. onGift appends gifts aimed at the battle's host user,
     * playGiftAnimation removes the gift that finished or failed and then asks processGiftQueue
     * for the next one. showGiftOverlay empties it whenever the battle is inactive or the service
     * status is not 2.
     */
    private var giftQueue = mutableListOf<LiveStreamGift>()
    /**
     * fadeIn and fadeOut get their 200 ms durations in onCreate; until then they use
     * AlphaAnimation's default duration.
     */
    private val fadeIn = AlphaAnimation(0f, 1f)
    private val fadeOut = AlphaAnimation(1f, 0f)
    private var topAnimators = mutableListOf<ObjectAnimator>()
    private var enabled = true
    private var leftAnimators = mutableListOf<ObjectAnimator>()
    private var rightAnimators = mutableListOf<ObjectAnimator>()
    private var bannerAnimator = AnimatorSet()
    private var scaleAnimator = AnimatorSet()
    private var fadeAnimator: Animator = AnimatorSet()
    private var phaseAnimator = AnimatorSet()
    private var pulseAnimator = ObjectAnimator()
    private var colorIndex = 0
    private var bannerShown = false
    private var overlayAnimator = AnimatorSet()
    private var timerAnimator = AnimatorSet()
    private var flagB = false
    private val constraints = ConstraintSet()
    /**
     * Bound to the main looper, so every lambda the service callbacks post here runs on the UI
     * thread in posting order. onDestroy drops whatever is still queued. Callbacks that run
     * between onDestroyView and onDestroy can still fire; the gift and timer paths check
     * isViewDestroyed for that case.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    // Reverse layout so the newest chat entries sit at the bottom
    private var layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true)
    private val fadeInSecondary = AlphaAnimation(0f, 1f)
    private val fadeOutSecondary = AlphaAnimation(1f, 0f)
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var counterA = 0
    private var chatEnabled = false
    private var phaseCounter = 0
    private var showingOverlay = false
    private var stage = 3
    private var firstRun = true

    private var isExpanded = true

    private var bgColorFilter: PorterDuffColorFilter? = null
    private var battleRunning = false
    private var vibrator: Vibrator? = null

    private var customCounter = 0
    private var retryCount = 0
    private var sequenceLength = 1
    private var pendingFlag = false
    /**
     * Guest-side gift queue, filled by onGift for gifts aimed at the battle's guest user. It works
     * like giftQueue but uses the full-size GIF views, and giftVisible marks it busy.
     * showPendingItems also resumes it after the chat list fades back in.
     */
    private var pendingGifts = mutableListOf<LiveStreamGift>()
    private var bannerPending = false

    companion object {
        @JvmStatic fun isReady(fragment: LiveStreamBattleHostFragment) = fragment.checkReady()
        @JvmStatic fun setModeIndex(fragment: LiveStreamBattleHostFragment, value: Int) { fragment.modeIndex = value }
        @JvmStatic fun setBattleActive(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.battleActive = value }
        @JvmStatic fun isChatEnabled(fragment: LiveStreamBattleHostFragment) = fragment.chatEnabled
        @JvmStatic fun setBannerPending(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.bannerPending = value }
        @JvmStatic fun setChatEnabled(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.chatEnabled = value }
        @JvmStatic fun getContext(fragment: LiveStreamBattleHostFragment) = fragment.mContext
        @JvmStatic fun refresh(fragment: LiveStreamBattleHostFragment) = fragment.refreshState()
        @JvmStatic fun getBinding(fragment: LiveStreamBattleHostFragment) = fragment.requireBinding()
        @JvmStatic fun setBannerShown(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.bannerShown = value }
        @JvmStatic fun getModeIndex(fragment: LiveStreamBattleHostFragment) = fragment.modeIndex
        @JvmStatic fun isBattleRunning(fragment: LiveStreamBattleHostFragment) = fragment.battleRunning
        @JvmStatic fun getColorIndex(fragment: LiveStreamBattleHostFragment) = fragment.colorIndex
        @JvmStatic fun getLayoutManager(fragment: LiveStreamBattleHostFragment) = fragment.layoutManager
        @JvmStatic fun setConnected(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.isConnected = value }
        /**
         * Goes through applyFlag, which writes pendingFlag; hasPendingFlag is a separate field
         * that this setter does not touch.
         */
        @JvmStatic fun setPendingFlag(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.applyFlag(value) }
        @JvmStatic fun getPhaseAnimator(fragment: LiveStreamBattleHostFragment) = fragment.phaseAnimator

        /**
         * The Bundle is attached empty; nothing in this fragment reads a key from its arguments.
         */
        fun newInstance(): LiveStreamBattleHostFragment {
            val fragment = LiveStreamBattleHostFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
        @JvmStatic fun showGift(fragment: LiveStreamBattleHostFragment, gift: LiveStreamGift) { fragment.showGiftOverlay(gift) }
        @JvmStatic fun setEnabled(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.enabled = value }
        /**
         * Writes bannerVisible. showBanner sets it to true, and the end listeners of the banner
         * and of slideInSet set it back to false.
         */
        @JvmStatic fun updateFlag(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.bannerVisible = value }
        @JvmStatic fun isPhaseDone(fragment: LiveStreamBattleHostFragment) = fragment.bannerVisible
        @JvmStatic fun updateResultFlag(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.resultShown = value }
        @JvmStatic fun isBattleOver(fragment: LiveStreamBattleHostFragment) = fragment.resultShown
        // Rolling counters that select between code paths.
        private var pathCounter = 0
        private var stepCounter = 1
        // Rolling counters updated by the listeners and string decoders
        private var decodeTally = 0
        private var decodeTallyMirror = 0
        private var listenerTally = 0
        private var listenerTallyMirror = 1
        // Opens the first participant's profile unless it belongs to the signed-in user.
        @JvmStatic
        private fun openFirstParticipantProfile(fragment: LiveStreamBattleHostFragment) {
            // Returns early when the signed-in user is the battle's host user. Otherwise, and only
            // when the host context is a LiveStreamActivity, it calls showBattleBanner with false;
            // any other context leaves the call with no effect.
            if (SessionHelper.currentUserId() == fragment.info.getBattle().hostUser.userId()) {
                return
            }
            if (fragment.mContext is LiveStreamActivity) {
                (fragment.mContext as LiveStreamActivity).showBattleBanner(false)
            }
        }

        @JvmStatic
        private fun clickActionButton(fragment: LiveStreamBattleHostFragment) {
            // performClick runs whatever click listener viewChallenge has, synchronously, as if
            // the button had been tapped.
            fragment.requireBinding().viewChallenge.performClick()
        }

        // Opens the second participant's profile unless it belongs to the signed-in user.
        @JvmStatic
        private fun openSecondParticipantProfile(fragment: LiveStreamBattleHostFragment) {
            // Same check as for the host, but against the guest user; the activity's
            // showBattleBanner gets true here.
            if (SessionHelper.currentUserId() == fragment.info.getBattle().guestUser.userId()) {
                return
            }
            if (fragment.mContext is LiveStreamActivity) {
                (fragment.mContext as LiveStreamActivity).showBattleBanner(true)
            }
        }

        @JvmStatic
        private fun clickMenuButton(fragment: LiveStreamBattleHostFragment) {
            // Clicking viewStore runs the listener installed in setListeners, which opens the gift
            // panel when it is closed and removes it when it is open.
            fragment.requireBinding().viewStore.performClick()
        }

        @JvmStatic
        private fun switchCamera(fragment: LiveStreamBattleHostFragment) {
            // The ?. chain turns the call into a no-op when there is no service or the service has
            // no RTC engine.
            fragment.getService()?.rtcEngine()?.switchCamera()
        }

        // Opens the profile of the sender of the first chat message unless it is the signed-in user.
        @JvmStatic
        private fun openFirstChatSenderProfile(fragment: LiveStreamBattleHostFragment) {
            // Each step returns quietly on null: no service, no chat list, or an empty list. Only
            // the first chat entry is considered. The activity gets that whole chat object along
            // with true, and only when the entry's user is not the signed-in one.
            val service = fragment.getService() ?: return
            val chatObjects = service.chatObjects() ?: return
            val chatObject = chatObjects.firstOrNull() ?: return
            if (SessionHelper.currentUserId() == chatObject.userId) {
                return
            }
            if (fragment.mContext !is LiveStreamActivity) {
                return
            }
            (fragment.mContext as LiveStreamActivity).showBattleBanner(true, chatObject)
        }
        /**
         * Shared by slideInBanner, hideBannerWithAnimation and the delayed hideBannerCompletely.
         * The GONE step is scheduled for exactly the length of the fade, so the views disappear as
         * the fade reaches zero.
         */
        private const val CHAT_BANNER_ANIMATION_DURATION = 200L

        // Builds a method name from encodedBytes and writes it into out[0].
        private fun decodeMethodName(indexSeed: Byte, sizeSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            // The name is sizeSeed*2+1 bytes long. The first byte is valueSeed*4+116 cut to a
            // byte, and each later byte adds the next element of encodedBytes, read from index
            // indexSeed+5 onward, to the running value. For sizeSeed 3 the loop writes 7 bytes and
            // reads 6 source elements. A negative sizeSeed makes the size negative and ByteArray
            // throws. ISO-8859-1 maps each byte to exactly one char.
            var index = indexSeed + 4
            val source = encodedBytes
            val size = sizeSeed * 2 + 1
            var value = valueSeed * 4 + 116
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                written++
                if (written == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += source[index]
            }
        }

        /**
         * Index of the first regular (non-special) gift in [gifts] whose count matches [gift], or -1.
         */
        private fun indexOfGift(gifts: List<LiveStreamGift>, gift: LiveStreamGift): Int {
            val size = gifts.size
            for (i in 0 until size) {
                // Matching is by id alone, and any LiveStreamSpecialGift is skipped, so removeGift
                // never takes out a special gift. Example: for the list [special gift id 5,
                // regular gift id 5] and a gift with id 5, the loop passes index 0 and returns 1.
                if (gifts[i].id == gift.id && gifts[i] !is LiveStreamSpecialGift) {
                    return i
                }
            }
            return -1
        }
        private var decodeSeed = 0L
        private var encodedChars: CharArray? = null

        // Counters of the obfuscated control flow; their parity selects the branches taken.
        private var flowCounter = 0
        private var flowState = 1

        // Removes the gift from the list; swallows any failure and then reports false.
        @JvmStatic
        private fun removeGift(gifts: MutableList<LiveStreamGift>, gift: LiveStreamGift): Boolean {
            // Removes the first regular gift whose id matches, using the index from indexOfGift;
            // when none matches, the list is unchanged. The catch absorbs list failures such as
            // removing from an unmodifiable list. The returned Boolean is true on only one of the
            // two parity branches of flowState, and the callers in playGiftAnimation ignore it.
            try {
                var removed = false
                val index = indexOfGift(gifts, gift)
                if (index >= 0 && index < gifts.size) {
                    val step = flowState + 1
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        gifts.removeAt(index)
                    } else {
                        gifts.removeAt(index)
                        removed = true
                    }
                    val next = flowState + 111
                    flowCounter = next % 128
                    return removed
                }
            } catch (e: Exception) {
            }
            val tail = flowState + 35
            flowCounter = tail % 128
            if (tail % 2 != 0) {
                (null as Array<Any?>?)!!.size
                return false
            }
            return false
        }
        private var lastUpdateMillis = 0L
        // Step counters; their parity decides whether the checks below throw.
        private var counterA = 0
        private var counterB = 1
        // State read by decodeString()
        private var decodeKey = 0L
        private var decodeTable: CharArray? = null
        private var flowIndex = 1

        /**
         * Moves the screen into one of the states 0 to 4; any other value only clears battleMode.
         * State 0 lays out the full battle, 1 and 2 set status texts, and 2 also reveals the
         * win/lose panel. State 3 clears the countdown and gem texts and plays the win or lose
         * set, and state 4 shows the status and lifts both stats bars. battleMode is reset at the
         * end, so its guard covers one call only.
         */
        private fun applyPhase(newPhase: Int, fragment: LiveStreamBattleHostFragment) {
            val seed = flowCounter + 107
            flowIndex = seed % 128
            val seedParity = seed % 2

            when (newPhase) {

                0 -> {
                    // setupBattleViews fills both names, the result panel and its constraints, and
                    // starts the 700 px slide-up. Only after that is phase set to 3 and the full
                    // battle layout made visible with the status label hidden.
                    fragment.setupBattleViews()
                    fragment.phase = 3
                    fragment.requireBinding().viewPulseAnimation.visibility = View.VISIBLE
                    fragment.requireBinding().viewChallengerWinsBg.visibility = View.VISIBLE
                    fragment.requireBinding().viewChallengeeWinsBg.visibility = View.VISIBLE
                    fragment.requireBinding().ivChallenger.visibility = View.VISIBLE
                    fragment.requireBinding().viewTopicBg.visibility = View.VISIBLE
                    fragment.requireBinding().gradientViewBottom.visibility = View.VISIBLE
                    fragment.requireBinding().ivChallengee.visibility = View.VISIBLE
                    fragment.requireBinding().tvChallengerName.visibility = View.VISIBLE
                    fragment.requireBinding().tvChallengeeName.visibility = View.VISIBLE
                    fragment.requireBinding().ivVs.visibility = View.VISIBLE
                    fragment.requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                    fragment.requireBinding().viewChallenger.visibility = View.VISIBLE
                    fragment.requireBinding().viewChallengee.visibility = View.VISIBLE
                    fragment.requireBinding().tvGemsChallengee.visibility = View.VISIBLE
                    fragment.requireBinding().viewDividerVideo.visibility = View.VISIBLE
                    fragment.requireBinding().pbTimerProgress.visibility = View.VISIBLE
                    fragment.requireBinding().tvGemsChallenger.visibility = View.VISIBLE
                    fragment.requireBinding().recyclerViewChat.visibility = View.VISIBLE
                    fragment.requireBinding().spaceBottomButtons.visibility = View.VISIBLE
                    fragment.requireBinding().viewStatsBarChallenger.visibility = View.VISIBLE
                    fragment.requireBinding().viewStatsBarChallengee.visibility = View.VISIBLE
                    fragment.requireBinding().tvBattleStatus.visibility = View.INVISIBLE
                }

                1 -> {
                    fragment.requireBinding().tvStreamCooldownTimer.visibility = View.GONE
                    // With battleMode false the guest's photo ring appears and
                    // setBattleViewsVisible(false) hides the battle layout again, so state 1 shows
                    // only the status label over the video.
                    if (!fragment.battleMode) {
                        val next = flowIndex + 3
                        flowCounter = next % 128
                        val nextParity = next % 2
                        fragment.requireBinding().ivChallengeePhotoRing.visibility = View.VISIBLE
                        fragment.setBattleViewsVisible(false)
                    }
                    fragment.requireBinding().tvBattleStatus.visibility = View.VISIBLE
                    val out = arrayOfNulls<Any>(1)
                    // The status text for this state comes from decodeString and the shared
                    // encodedChars table. The arguments are expressions over platform constants,
                    // and the interned result is one canonical String for each distinct text.
                    decodeString(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        33 - TextUtils.indexOf("", ""),
                        View.resolveSizeAndState(0, 0, 0) + 4,
                        out
                    )
                    fragment.requireBinding().tvBattleStatus.text = (out[0] as String).intern()
                }

                2 -> {
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        (17172 - Color.blue(0)).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                        4 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        out
                    )
                    fragment.requireBinding().tvBattleStatus.text = (out[0] as String).intern()
                    fragment.requireBinding().tvBattleStatus.visibility = View.INVISIBLE
                    // State 2 swaps the status label for the win/lose panel. It also sets
                    // resultPending and battleFinished, so code that reads those flags treats the
                    // battle as decided.
                    fragment.requireBinding().viewBattleWinLose.root.visibility = View.VISIBLE
                    fragment.resultPending = true
                    fragment.battleFinished = true
                }

                3 -> {
                    // State 3 removes the black blocker and countdown that state 1 showed, resets
                    // both gem counters to decoded texts and hides both stats bars before the
                    // result animation runs.
                    fragment.requireBinding().viewBlackBlockerBg.visibility = View.INVISIBLE
                    fragment.requireBinding().tvCountdownTimer.visibility = View.INVISIBLE
                    val countdownOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 28,
                        4 - Drawable.resolveOpacity(0, 0),
                        countdownOut
                    )
                    fragment.requireBinding().tvCountdownTimer.text = (countdownOut[0] as String).intern()
                    val hostOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 32,
                        1 - Color.green(0),
                        hostOut
                    )
                    fragment.requireBinding().tvGemsChallenger.text = (hostOut[0] as String).intern()
                    val guestOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 32,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1,
                        guestOut
                    )
                    fragment.requireBinding().tvGemsChallengee.text = (guestOut[0] as String).intern()
                    fragment.requireBinding().viewStatsBarChallenger.visibility = View.INVISIBLE
                    fragment.requireBinding().viewStatsBarChallengee.visibility = View.INVISIBLE
                    fragment.requireBinding().tvBattleStatus.visibility = View.INVISIBLE
                    val statusOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        33 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        statusOut
                    )
                    fragment.requireBinding().tvBattleStatus.text = (statusOut[0] as String).intern()

                    // The host side counts as the winner when its score is at least the
                    // opponent's, so a draw also gets the win animation.
                    if (fragment.hostScore > fragment.guestScore
                        || fragment.hostScore == fragment.guestScore
                    ) {
                        // Each set is started only when it is neither started nor running, so a
                        // repeated state 3 does not restart it, and neither set starts while
                        // battleMode is true. Example: hostScore 12 against guestScore 12 goes to
                        // winAnimatorSet, and 9 against 12 goes to loseAnimatorSet.
                        if (!fragment.winAnimatorSet.isStarted && !fragment.winAnimatorSet.isRunning) {
                            val next = flowCounter + 99
                            flowIndex = next % 128
                            val nextParity = next % 2
                            if (!fragment.battleMode) {
                                fragment.winAnimatorSet.start()
                                val after = flowIndex + 31
                                flowCounter = after % 128
                                val afterParity = after % 2
                            }
                        }
                    } else if (!fragment.loseAnimatorSet.isStarted
                        && !fragment.loseAnimatorSet.isRunning
                        && !fragment.battleMode
                    ) {
                        val next = flowCounter + 83
                        flowIndex = next % 128
                        val nextParity = next % 2
                        fragment.loseAnimatorSet.start()
                    }
                }

                4 -> {
                    val next = flowCounter + 111
                    flowIndex = next % 128
                    val nextParity = next % 2
                    val binding = fragment.requireBinding()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        (Process.myTid() shr 22) + 28,
                        Process.getGidForName("") + 5,
                        out
                    )
                    // State 4 puts a decoded text into the countdown label, hides the blocker and
                    // countdown, shows the status label and sets phase to 3.
                    binding.tvCountdownTimer.text = (out[0] as String).intern()
                    fragment.requireBinding().viewBlackBlockerBg.visibility = View.INVISIBLE
                    fragment.requireBinding().tvCountdownTimer.visibility = View.INVISIBLE
                    fragment.requireBinding().tvBattleStatus.visibility = View.VISIBLE
                    fragment.phase = 3
                    // Lift the host bar so it sits directly above the progress container
                    fragment.requireBinding().viewStatsBarChallenger.translationY =
                        fragment.requireBinding().spaceBottomButtons.y -
                            fragment.requireBinding().spaceBottomButtons.height -
                            fragment.requireBinding().viewStatsBarChallenger.y -
                            fragment.requireBinding().viewStatsBarChallenger.height
                    // The guest bar copies the host bar's offset, so both bars move by the same
                    // amount. Example: spaceBottomButtons at y 1800 with height 120 and the host
                    // bar at y 300 with height 40 give 1800 - 120 - 300 - 40 = 1340 px for both
                    // bars.
                    fragment.requireBinding().viewStatsBarChallengee.translationY =
                        fragment.requireBinding().viewStatsBarChallenger.translationY
                }
            }
            // Runs after every branch, including an unknown state, so a true battleMode suppresses
            // the win/lose start and the state 1 hide step for one call only.
            fragment.battleMode = false
        }

        private fun onEndDialogConfirmed(fragment: LiveStreamBattleHostFragment, dialog: DialogInterface) {
            val seed = flowIndex + 79
            flowCounter = seed % 128
            if (seed % 2 == 0) {
                // The dialog is dismissed before finishBattle replaces this screen with
                // LiveStreamHostFragment, so it is not left on top of the new fragment.
                dialog.dismiss()
                fragment.finishBattle()
            } else {
                dialog.dismiss()
                fragment.finishBattle()
                val crash = 81 / 0
            }
            val next = flowCounter + 115
            flowIndex = next % 128
            val nextParity = next % 2
        }
        private var stringCounterA = 0
        private var stringCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var decodeSalt: Long = 0
        @JvmField
        val encodedBytes = byteArrayOf()

        // Text shown for a count: one decoded text for zero or less, another for one,
        // otherwise the formatted number followed by a decoded suffix.
        private fun formatCount(count: Int): String {
            if (count <= 0) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 11,
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                    out
                )
                return (out[0] as String).intern()
            }
            if (count == 1) {
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (56837 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    17 - (Process.myTid() shr 22),
                    4 - KeyEvent.getModifierMetaStateMask().toByte(),
                    out
                )
                return (out[0] as String).intern()
            }
            // Example: count 2500 passes both early returns, so the result is
            // Utilities.formatNumber(2500) with the decoded suffix appended. Counts 0 and -3
            // return the first decoded text, and count 1 returns the second.
            val formatted = Utilities.formatNumber(count)
            val complexToFloat = TypedValue.complexToFloat(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(
                ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 48149).toChar(),
                22 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 5,
                out
            )
            return StringBuilder().append(formatted).append((out[0] as String).intern()).toString()
        }

        // Rebuilds a string from encodedChars through reflective cipher steps cached in DecodeRuntime.
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Makes two passes with one cursor. The first turns each of the length characters at
            // encodedChars[offset + i] into a Long through two reflected helpers; the second
            // narrows each Long to a Char. Example: offset 27 and length 4 read encodedChars[27]
            // to encodedChars[30]. encodedChars must be set and hold offset + length entries; a
            // null table fails at the !! and a short one fails with an index error.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars!![offset + cursor.index]
                val expanded: Long = try {
                    // Each helper is resolved once per key. On a cache miss, the owner class comes
                    // from DecodeRuntime.loadClass, the name from decodeMethodName, and the Method
                    // is stored under the integer key; later calls skip the lookup. The listener
                    // decoders use the same keys against DecoderRuntime's separate cache.
                    var method = DecodeRuntime.methodCache.get(-400040601)
                    if (method == null) {
                        val owner = DecodeRuntime.loadClass(
                            718 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            View.MeasureSpec.getMode(0).toChar(),
                            42 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b, b, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DecodeRuntime.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing the cause passes the helper's own
                    // exception to the caller; the wrapper itself is thrown only when it has no
                    // cause.
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    var method = DecodeRuntime.methodCache.get(-1399445463)
                    if (method == null) {
                        val owner = DecodeRuntime.loadClass(
                            Color.green(0) + 1539,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            1 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val b1 = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, (b.toInt() or 0x35).toByte(), b1, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecodeRuntime.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, expanded, cursor.index.toLong(), decodeSalt, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was read before the helpers ran, so the mixed value lands in the slot
                // for the character just read even though the cursor moves right after.
                values[position] = mixed
                // Advances the cursor
                try {
                    // The cursor moves only through this reflected call, which gets the cursor as
                    // both arguments. The while condition relies on it to raise cursor.index,
                    // since nothing else in the loop changes the index.
                    var method = DecodeRuntime.methodCache.get(-961145294)
                    if (method == null) {
                        val owner = DecodeRuntime.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1586,
                            (48116 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val b1 = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, (b.toInt() or 0x33).toByte(), b1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecodeRuntime.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt().toChar() keeps the low 16 bits of each Long. Example: 65601 becomes char
            // code 65, since 65601 - 65536 = 65.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                // Advances the cursor
                try {
                    // Same cache key as the first pass, so after the first decode both passes
                    // reuse one Method and neither loads the class again.
                    var method = DecodeRuntime.methodCache.get(-961145294)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = DecodeRuntime.loadClass(
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 1585,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 48118).toChar(),
                            1 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val b1 = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, (b.toInt() or 0x33).toByte(), b1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecodeRuntime.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers pass a one-element array and read out[0] after the call; every caller here
            // casts it to String and interns it.
            out[0] = String(chars)
        }

        @JvmStatic
        fun runDelayedTask(fragment: LiveStreamBattleHostFragment) {
            // Static entry point for the banner slide-down; it has the same effect as calling
            // hideBannerWithAnimation on the fragment.
            fragment.hideBannerWithAnimation()
        }

        @JvmStatic
        fun runTimedEvent(fragment: LiveStreamBattleHostFragment, value: Int, time: Long) {
            // Passes the fragment both as receiver and as f, so updateTimerDisplay's f-based and
            // direct field reads hit the same instance.
            fragment.updateTimerDisplay(value, fragment, time)
        }
    }
    /**
     * Every widget access goes through this getter; after onDestroyView it throws
     * NullPointerException instead of returning a stale view.
     */
    private val b get() = binding!!

    fun requireBinding(): FragmentLiveStreamBattleHostBinding = b

    /**
     * These LiveStreamCallback overloads, and onGiftIndex below, have empty bodies; the service
     * can call them, but this screen does nothing in response.
     */
    override fun onModeQuery(p0: Int, p1: String?) {}

    override fun onModeQuery(p0: LiveChatStreamObject?) {}

    override fun onGiftIndex(p0: Int, p1: String?) {}

    /**
     * Ready means both that the view binding exists and that the fragment is attached to an
     * activity.
     */
    private fun checkReady(): Boolean = binding != null && isAdded

    private fun refreshState() = setupBattleView()

    private fun applyFlag(value: Boolean) {
        pendingFlag = value
    }

    /**
     * The guard used by timers, animator end listeners and Glide callbacks, which can fire after
     * the view or the fragment is gone.
     */
    private fun isViewDestroyed(): Boolean = binding == null || !isAdded

    // The battle is over for the host: back to the plain host screen.
    private fun finishBattle() = openHostFragment()

    // The timer label shows the name the stream is known by.
    private fun onTimeUpdate(hostId: String, name: String) {
        // Writes the given name into the battle timer label; setupBattleView passes either the
        // stream name or the host's display name.
        requireBinding().tvStreamBattleTimer.text = name
    }

    private fun showError(code: Int, message: String) {
        // Only the message is shown; code is passed on by callers such as setupBattleView, but the
        // dialog does not display it.
        GlobalDialogs.getInstance().showMessage(mContext, message)
    }

    private fun resetTimerViews() {
        // Zeroing countdownSeconds means a following updateTimerDisplay(1) shows no number until
        // startPhaseCountdown sets a new count.
        countdownSeconds = 0
        durationSeconds = 0
        requireBinding().tvCountdownTimer.visibility = View.INVISIBLE
        requireBinding().tvStreamBattleTimer.text = ""
    }

    private fun resetScoreViews() {
        // Resets both scores to 0 and writes "0" into both gem counters, so applyPhase(3) would
        // now treat the result as a draw.
        hostScore = 0
        guestScore = 0
        requireBinding().tvGemsChallenger.text = hostScore.toString()
        requireBinding().tvGemsChallengee.text = guestScore.toString()
    }

    private fun resetAnimations() {
        // Cancels every stored set. fadeAnimator may hold the ObjectAnimator from fadeOutOverlay;
        // if it is running, its cancel listener resets gradientViewBg to full alpha and GONE.
        for (set in listOf(bannerAnimator, scaleAnimator, fadeAnimator, phaseAnimator, overlayAnimator, timerAnimator)) {
            set.cancel()
        }
    }

    private var selectedGiftPosition = 0
    private var hasUnreadMessages = false
    private var hasPendingMessages = false
    /**
     * Computed on each read, so it reflects guest-side gifts added or removed since the last
     * check.
     */
    private val hasPendingGifts: Boolean get() = pendingGifts.isNotEmpty()

    // Shows or hides the four bottom buttons while the gift panel covers them.
    private fun setControlsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE lets the space the controls took collapse while the gift
        // panel is up. The list pairs each card with its icon, so a card and its icon change
        // together.
        val visibility = if (visible) View.VISIBLE else View.GONE
        for (view in listOf(requireBinding().viewCameraFlip, requireBinding().ivCameraFlip, requireBinding().viewMute, requireBinding().ivMute,
            requireBinding().viewShare, requireBinding().ivShare, requireBinding().viewGiftGuide, requireBinding().ivGiftGuide)) {
            view.visibility = visibility
        }
    }

    private fun sendGift(gift: LiveStreamGift) {
        // binding may be null here; getService()?. turns the call into a no-op when there is no
        // service.
        getService()?.sendGift(gift, binding)
    }

    private fun setChatTouchEnabled(enabled: Boolean) {
        // The gift panel turns this off while it is open and the viewStore listener turns it back
        // on when the panel is removed.
        requireBinding().recyclerViewChat.isEnabled = enabled
    }

    private fun setGiftPanelOpened(opened: Boolean) {
        isGiftPanelShowing = opened
    }

    private fun clearNewMessages() {
        // Clears the unread flag together with hiding the label and arrow, so the scroll listener
        // stops trying to clear them again.
        hasUnreadMessages = false
        requireBinding().tvNewMessage.visibility = View.GONE
        requireBinding().ivNewMessageArrow.visibility = View.GONE
    }

    fun isViewGone(): Boolean = isViewDestroyed()

    private fun showCountdown(show: Boolean) {
        // INVISIBLE keeps the blocker's and countdown's layout space, so toggling them does not
        // shift other views.
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        requireBinding().viewBlackBlockerBg.visibility = visibility
        requireBinding().tvCountdownTimer.visibility = visibility
    }

    private fun updateBattleState() {
        // Copies both scores from the battle info; applyPhase(3) compares these copies to choose
        // the win or lose animation.
        hostScore = info.getBattle().hostUser.score
        guestScore = info.getBattle().guestUser.score
    }

    private fun setOverlayActive(active: Boolean) {
        showingOverlay = active
    }

    // The pulse behind the battle marks the highlighted side.
    private fun updateHighlight(visible: Boolean) {
        // GONE frees the pulse view's space; setupBattleViews calls this with false before it
        // fills the battle views.
        requireBinding().viewPulseAnimation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reads the root's width at call time. Holders built from it keep that number, so a width of 0
     * at build time gives slides that do not move.
     */
    private fun slideDistance(): Int = requireBinding().root.width

    /**
     * Holds at most one countdown at a time; startPhaseCountdown and finishPhase cancel it before
     * replacing or ending it.
     */
    private var phaseTimer: CountDownTimer? = null

    // Counts the phase's remaining time down on the timer views, then finishes the phase.
    private fun startPhaseCountdown(remaining: Long, phase: Int) {
        // Without this cancel, a previous timer would keep ticking the same countdownSeconds and
        // would later call finishPhase a second time.
        phaseTimer?.cancel()
        // Whole seconds, rounded down: 4500 ms remaining sets countdownSeconds to 4.
        countdownSeconds = (remaining / 1000L).toInt()
        // CountDownTimer gives its first onTick right after start and then about once per second;
        // each tick hands the remaining milliseconds to updateTimerDisplay for this phase, and
        // onFinish moves the screen on through finishPhase.
        phaseTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isViewDestroyed()) return
                updateTimerDisplay(phase, this@LiveStreamBattleHostFragment, millisUntilFinished)
            }

            override fun onFinish() {
                if (isViewDestroyed()) return
                finishPhase(phase)
            }
        }.start()
    }

    private fun finishPhase(phase: Int) {
        // Cancelling here matters when finishPhase is called directly with no positive time left,
        // so an older timer cannot apply a phase later.
        phaseTimer?.cancel()
        applyPhase(phase, this)
    }

    // The bottom buttons hide and show together.
    private fun toggleBottomPanel() {
        // The new state is read from viewMute: when it is VISIBLE the panel hides, otherwise it
        // shows. Example: viewMute GONE gives true, and all eight controls become VISIBLE.
        isBottomPanelShowing = requireBinding().viewMute.visibility != View.VISIBLE
        setControlsVisible(isBottomPanelShowing)
    }

    private fun showBeautySettings() {
        // Only flips the button's selected state; no beauty setting reaches the RTC engine here.
        requireBinding().btnBeauty.isSelected = !requireBinding().btnBeauty.isSelected
    }

    private fun onFilterClicked(view: View) {
        view.isSelected = !view.isSelected
    }

    private fun onMoreClicked(view: View) {
        toggleBottomPanel()
    }

    private fun showCommentInput() {
        // Shows the comment input and hides the button that opened it; nothing here gives the
        // input focus.
        requireBinding().layoutComment.visibility = View.VISIBLE
        requireBinding().btnComment.visibility = View.GONE
    }

    private fun showPendingItems() {
        // Rebinds the whole chat list, then resumes the guest queue; processGiftQueue shows at
        // most one gift per call.
        chatAdapter?.notifyDataSetChanged()
        processGiftQueue(pendingGifts)
    }

    // =========================================================================
    // Colors
    // =========================================================================

    private var redColor = 0
    private var blueColor = 0
    /**
     * Built in onCreate. updateCardState's disabled branch dereferences it with !!, so that branch
     * needs onCreate to have run.
     */
    private var dimFilter: PorterDuffColorFilter? = null
    private var colorBlack90 = 0
    /**
     * Set in onCreate to 2 dp converted to pixels; updateCardState uses it when it is given a
     * non-zero stroke color.
     */
    private var strokeWidth: Int = 0
    private var colorBlack50 = 0

    // =========================================================================
    // State Flags
    // =========================================================================

    private var isScrolling = false
    private var isGiftShowing = false
    private var isBattleActive = false
    private var needsReset = false
    private var isBattleOver = false
    private var currentGiftIndex = 0

    // =========================================================================
    // Battle Animations
    // =========================================================================

    private var pulseAnimatorSet: AnimatorSet? = null
    private var barAnimator: ObjectAnimator? = null
    private var giftAnimatorSet: AnimatorSet? = null
    private var leftGiftAnimators: List<ObjectAnimator> = emptyList()
    private var rightGiftAnimators: List<ObjectAnimator> = emptyList()

    private val constraintSet: ConstraintSet = ConstraintSet()

    private val fadeInSlow = AlphaAnimation(0f, 1f)
    private val fadeOutSlow = AlphaAnimation(1f, 0f)
    private var specialGiftQueue: MutableList<LiveStreamGift> = mutableListOf()

    // =========================================================================
    // Lifecycle: onCreate & onCreateView
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext comes from LiveStreamBaseFragment and is already used here, before any view
        // exists.
        redColor = ContextCompat.getColor(mContext, R.color.cloverRed)
        blueColor = ContextCompat.getColor(mContext, R.color.actionBlue)
        // An alpha-180 grey with SRC_ATOP paints only where the card already has pixels, keeping
        // its transparent areas, which gives disabled cards their greyed look.
        dimFilter = PorterDuffColorFilter(Color.argb(180, 155, 155, 155), PorterDuff.Mode.SRC_ATOP)
        strokeWidth = Utilities.dpToPx(mContext, 2f)
        fadeIn.duration = 200L
        fadeOut.duration = 200L
        fadeInSlow.duration = 200L
        colorBlack90 = ContextCompat.getColor(mContext, R.color.transparent_black_percent_90)
        fadeOutSlow.duration = 200L
        colorBlack50 = ContextCompat.getColor(mContext, R.color.transparent_black_percent_50)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLiveStreamBattleHostBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. setupBattleView registers the service callback and builds chat and
        // video. setupResultAnimation creates the win, lose and flash sets that applyPhase and
        // updateTimerDisplay read. The two intro calls fill introSet, slideInAnimator, outroSet
        // and slideOutAnimator, which updateTimerDisplay(0) and the intro's end listener need.
        setupBattleView()
        setListeners()
        setupResultAnimation()
        playIntroAnimation()
        playOutroAnimation()

        if (needsReset) {
            // The flag is cleared before the reset runs, so a later onViewCreated does not reset
            // again unless something sets it anew.
            needsReset = false
            resetBattleState()
        }
    }
    private var animatorSet: AnimatorSet? = null
    private var scoreCount =0
    private var isStarted = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val counter = pathCounter + 89
        stepCounter = counter % 128
        val useVibratorManager: Boolean
        if (counter % 2 == 0) {
            super.onActivityCreated(savedInstanceState)
            useVibratorManager = Build.VERSION.SDK_INT >= 91
        } else {
            super.onActivityCreated(savedInstanceState)
            useVibratorManager = Build.VERSION.SDK_INT >= 31
        }
        // When VibratorManager is not used, the Vibrator comes straight from getSystemService with
        // a decoded service name. With no activity, service stays null and the !! cast throws, so
        // this path needs an attached activity.
        if (!useVibratorManager) {
            var service: Any? = null
            val hostActivity: Context? = activity
            if (hostActivity != null) {
                val minVolume = AudioTrack.getMinVolume()
                val seed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val offset = TextUtils.indexOf("", '0') + 179
                val length = 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeString(seed, offset, length, out)
                service = hostActivity.getSystemService((out[0] as String).intern())
                val next = pathCounter + 67
                stepCounter = next % 128
            }
            vibrator = service!! as Vibrator
            return
        }
        // This is the VibratorManager branch (API 31 and later on the first parity path). When the
        // activity or the manager is null, vibrator stays null, and vibrate and cancelVibration
        // then return without doing anything.
        val next = pathCounter + 29
        stepCounter = next % 128
        val hostActivity: Context? = activity
        val systemService: Any? = if (hostActivity != null) {
            val seed = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val offset = ExpandableListView.getPackedPositionChild(0L) + 163
            val length = 64 - AndroidCharacter.getMirror('0').code
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, length, out)
            hostActivity.getSystemService((out[0] as String).intern())
        } else null
        val vibratorManager = systemService as VibratorManager?
        var defaultVibrator: Vibrator? = null
        if (vibratorManager != null) {
            val step = stepCounter + 1
            pathCounter = step % 128
            defaultVibrator = vibratorManager.defaultVibrator
        }
        vibrator = defaultVibrator
    }

    fun setupBattleView(){
        // Without a service the screen only shows the banner, forced to the bottom so no VIP frame
        // is drawn, and does no chat or video setup.
        if (getService()==null) {
            showBanner(true)
            return
        }

        val service: LiveStreamServiceNew? = getService()
        if (service != null) {
            // After this the service reports gifts, chat entries and phase changes to this
            // fragment's callbacks.
            service.setCallback(this@LiveStreamBattleHostFragment)
            if (service.isConnected()){
                val chatService: LiveStreamServiceNew? = getService()
                val chatItems: List<LiveChatStreamObject>?
                if (chatService != null) {
                    val counter = pathCounter + 43
                    stepCounter = counter % 128
                    chatItems = chatService.chatList
                    if (counter % 2 == 0) throw ArithmeticException("/ by zero")
                } else chatItems = null
                // chatItems is null only when getService() returned null between calls, and then
                // the !! throws.
                chatAdapter=LiveStreamBattleChatAdapter(mContext, chatItems!!)
                // A fixed size and no item animator make inserts at position 0 redraw without
                // per-item animations.
                requireBinding().apply {
                    recyclerViewChat.setHasFixedSize(true)
                    recyclerViewChat.itemAnimator=null
                    recyclerViewChat.layoutManager=layoutManager
                    recyclerViewChat.adapter=chatAdapter

                    // Both containers are emptied first, so calling this again through
                    // refreshState does not stack a second renderer on top of the old one.
                    containerVideoChallenger.removeAllViews()
                    containerVideoChallengee.removeAllViews()
                }
                val localVideoRenderer: SurfaceView = RtcEngine.CreateRendererView(mContext)
                // setZOrderMediaOverlay(true) puts this SurfaceView above other video surfaces in
                // the window, so the local preview is not hidden under the remote one.
                localVideoRenderer.setZOrderMediaOverlay(true)
                if (getService()!=null){
                    val counter = pathCounter + 31
                    stepCounter = counter % 128
                    if (counter % 2 == 0) {
                        info.getBattle().isActive()
                        throw NullPointerException()
                    }
                    // In an active battle the local video goes into the challengee container;
                    // otherwise only a host gets it, in the challenger container.
                    // onRemoteUserJoined uses the opposite slots for the remote stream.
                    if (info.getBattle().isActive()){
                        requireBinding().containerVideoChallengee.addView(localVideoRenderer)
                    } else if (info.isHost()) requireBinding().containerVideoChallenger.addView(localVideoRenderer)
                }
                val engineService: LiveStreamServiceNew? = getService()
                if (engineService != null) {
                    val counter = pathCounter + 107
                    stepCounter = counter % 128
                    val engine = engineService.engine
                    if (counter % 2 == 0) throw ArithmeticException("/ by zero")
                    // RENDER_MODE_HIDDEN scales the video to fill the renderer and crops what
                    // overflows; uid 0 binds the canvas to the local stream.
                    engine?.setupLocalVideo(
                        VideoCanvas(
                            localVideoRenderer,
                            VideoCanvas.RENDER_MODE_HIDDEN,
                            0
                        )
                    )
                }
                val previewService: LiveStreamServiceNew? = getService()
                if (previewService != null) {
                    val counter = pathCounter + 19
                    stepCounter = counter % 128
                    // Starts the local camera preview; the ?. chain turns it into a no-op without
                    // an engine.
                    previewService.engine?.startPreview()
                }
                // In an active battle the timer label shows the stream's name, but only while the
                // service is active; outside a battle it shows the host's display name when a
                // stream exists.
                if (info.getBattle().isActive()){
                    if (service.isActive())
                        onTimeUpdate(service.getServiceInfo().getHost().getId(), service.getServiceInfo().getName())
                }else if(service.hasStream())
                    onTimeUpdate(service.getServiceInfo().getHost().getId(), service.getServiceInfo().getHost().getDisplayName())
                // With no service the icon falls back to unmuted.
                updateMuteIcon(getService()?.isMuted() ?: false)
                return
            }
            // The service exists but is not connected: only an error dialog with a decoded message
            // is shown, and chat, video and the mute icon stay as they were.
            val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val offset = Color.alpha(0) + 186
            val length = 54 - ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, length, out)
            showError(100000, (out[0] as String).intern())
        }
    }

    private fun resetBattleState(){
        // Called on the main thread after a remote user leaves and when a chat event concerns
        // someone else. It sets a decoded status text, then clears timers, scores and running
        // animation sets.
        val counter = pathCounter + 5
        stepCounter = counter % 128
        val phaseText: TextView = requireBinding().tvBattleStatus
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val seed = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
        val offset = 27 - Color.blue(0)
        val length = TextUtils.getTrimmedLength("") + 1
        val out = arrayOfNulls<Any>(1)
        decodeString(seed, offset, length, out)
        phaseText.text = (out[0] as String).intern()
        resetTimerViews()
        resetScoreViews()
        resetAnimations()
        val next = stepCounter + 39
        pathCounter = next % 128
        if (next % 2 != 0) throw ArithmeticException("/ by zero")
    }
    private var battleCycle = 0
    private var tick = 0
    private var bolt2SwitchFilter: PorterDuffColorFilter? = null
    private var personalGiftTimerTick = 0
    private var personalGiftBannerShow = false
    private var isCurrentBattleFind = false
    private lateinit var giftAdapter : LiveStreamBattleChatAdapter
    private var countDownMax: Int = 0
    private var gameIsStarted: Boolean = false
    private var isGiftPanelShowing = false
    private var isBottomPanelShowing = false
    private var hasPendingHomeRefresh = false
    private var giftCount = 0
    private var myTeamShowAnimator: AnimatorSet? = null
    private var myTeamHideAnimator: AnimatorSet? = null
    private var leftBorderShowAnimator: ObjectAnimator? = null
    private var myTeamBorderAnimators: List<ObjectAnimator>? = null
    private var slideDirection = false
    private var currentIntervalHit = 0
    private var opponentTeamShowAnimator: AnimatorSet? = null
    private var opponentBorderAnimators: List<ObjectAnimator>? = null
    private lateinit var fadeInAnimation: AlphaAnimation
    private lateinit var fadeOutAnimation: AlphaAnimation
    private var countDownReverse: Boolean = false
    private var cachedBattledGifts: List<LiveStreamGift>? = null
    private var giftListCache: List<LiveStreamGift>? = null
    private lateinit var darkBackgroundAnimation: AlphaAnimation
    private lateinit var colorBackgroundAnimation: AlphaAnimation

    private fun setListeners() {
        // Closing goes through the activity's back handling rather than removing this fragment
        // directly.
        requireBinding().ibClose.setOnClickListener { requireActivity().onBackPressed() }

        // A tap on the stream area closes the open gift panel
        val touchListener = object : View.OnTouchListener {
            // Each anonymous listener has its own tallies and byte source, separate from the
            // companion's, and one listener instance serves all three views it is set on.
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 31
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val tagKey = -2424921706607620755L

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val action = event.action
                if (action == MotionEvent.ACTION_DOWN) {
                    // For a DOWN from 80 dp below the top to 70 dp above the bottom, the listener
                    // returns true and claims the gesture, so the matching UP comes back here. A
                    // DOWN in the top 80 dp or the bottom 70 dp returns false and is left to the
                    // view. Example: on a 1920 px view at density 3, DOWNs at y 240 through 1709
                    // are claimed.
                    if (event.y >= dpToPixel(80)) {
                        tallyMirror = (tally + 87) % 128
                        if (event.y < view.height - dpToPixel(70)) {
                            return true
                        }
                    }
                } else {
                    tallyMirror = (tally + 93) % 128
                    // Only an UP with the view still alive acts, and only when the activity's
                    // counterAll.tryClick() returns true. The gift panel is then closed by
                    // clicking viewStore, provided a fragment with the decoded tag exists and
                    // viewStore is clickable. Every path returns false.
                    if (action == MotionEvent.ACTION_UP && !isViewDestroyed()) {
                        try {
                            if (mContext is LiveStreamActivity && !(mContext!! as LiveStreamActivity).counterAll.tryClick()) {
                                tallyMirror = (tally + 13) % 128
                                return false
                            }
                            val fragmentManager = parentFragmentManager
                            val tag = decodeTag(charArrayOf(), 1 - java.lang.Long.signum(Process.getElapsedCpuTime()))
                            if (fragmentManager.findFragmentByTag(tag.intern()) == null) {
                                return false
                            }
                            if (requireBinding().viewStore.isClickable) {
                                tallyMirror = (tally + 99) % 128
                                requireBinding().viewStore.performClick()
                            }
                        } catch (e: Exception) {
                            // A failing lookup or click is printed and the touch still returns
                            // false, so the gesture never throws out of onTouch.
                            e.printStackTrace()
                        }
                        return false
                    }
                }
                return false
            }

            // Decodes an obfuscated string; helper methods are resolved reflectively
            private fun decodeTag(chars: CharArray, length: Int): String {
                // SpanDecodeState.prepare builds the working array from the key and the input. Its
                // first four entries act as a rolling key: each later entry is xored with entry
                // index % 4, and a reflected helper turns it into the final char using the offset,
                // index - 4, and tagKey. Example: index 6 is xored with entry 2 at offset 2.
                val state = SpanDecodeState()
                val decoded = SpanDecodeState.prepare(tagKey xor 0x440c0a7f3e4f22c7L, chars, length)
                state.index = 4
                while (state.index < decoded.size) {
                    decodeTallyMirror = (decodeTally + 75) % 128
                    state.offset = state.index - 4
                    val position = state.index
                    val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = tagKey
                    val decodedChar = try {
                        var method = DecoderRuntime.methodCache.get(-1889512434)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1260 - Drawable.resolveOpacity(0, 0),
                                (KeyEvent.keyCodeFromString("") + 8618).toChar(),
                                java.lang.Long.signum(SystemClock.elapsedRealtime())
                            ) as Class<*>
                            val seed = (-methodNameBytes[3]).toByte()
                            val next = (seed + 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), next.toInt()),
                                Long::class.java, Long::class.java, Long::class.java
                            )
                            DecoderRuntime.methodCache.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, mixed, offset, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                    // The reflected helper, given the state twice, is what moves state.index on;
                    // the loop condition depends on it.
                    try {
                        var method = DecoderRuntime.methodCache.get(2100891592)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                804 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 40
                            ) as Class<*>
                            val seed = (-methodNameBytes[3]).toByte()
                            val last = methodNameBytes[3]
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), (seed + 1).toByte().toInt(), last.toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeTally = (decodeTallyMirror + 7) % 128
                }
                // The four leading key entries are dropped, so prepare must return at least four
                // entries; the tag is everything after them.
                val result = String(decoded, 4, decoded.size - 4)
                val step = decodeTallyMirror + 51
                decodeTally = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            private fun decodeMethodName(indexSeed: Int, sizeSeed: Int, valueSeed: Int): String {
                // Builds 1 - sizeSeed*2 bytes, so sizeSeed must be 0 or negative: sizeSeed -2
                // gives 5 bytes. The first byte is 116 - valueSeed*4, and each later byte adds the
                // next methodNameBytes element, read from index indexSeed+5 onward.
                var index = indexSeed + 4
                val source = methodNameBytes
                val size = 1 - sizeSeed * 2
                var value = 116 - valueSeed * 4
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    val next = written + 1
                    bytes[written] = value.toByte()
                    if (next == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    value += source[index]
                    written = next
                }
            }
        }
        // One listener instance serves both video containers and the chat list, so its tallies are
        // shared across all three views.
        requireBinding().containerVideoChallenger.setOnTouchListener(touchListener)
        requireBinding().containerVideoChallengee.setOnTouchListener(touchListener)
        requireBinding().recyclerViewChat.setOnTouchListener(touchListener)

        requireBinding().viewCameraFlip.setOnClickListener {
            val step = listenerTallyMirror + 117
            listenerTally = step % 128
            // Flips between front and back camera through the RTC engine; without a service or
            // engine nothing happens.
            switchCamera(this@LiveStreamBattleHostFragment)
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        requireBinding().btnBeauty.setOnClickListener {
            val step = listenerTally + 125
            listenerTallyMirror = step % 128
            // Only flips btnBeauty's selected state through showBeautySettings.
            showBeautySettings()
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val next = listenerTallyMirror + 9
            listenerTally = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        // Both buttons only toggle state: btnFilter flips its own selection, and btnMore shows or
        // hides the bottom controls.
        requireBinding().btnFilter.setOnClickListener { view -> onFilterClicked(view) }
        requireBinding().btnMore.setOnClickListener { view -> onMoreClicked(view) }

        requireBinding().viewShare.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                try {
                    // The share menu is added over android.R.id.content and put on the back stack,
                    // so Back removes it. A failed commit, such as one after the state is saved,
                    // is printed instead of thrown.
                    parentFragmentManager.beginTransaction()
                        .add(android.R.id.content, LiveStreamShareMenuFragment.newInstance(info))
                        .addToBackStack(null).commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        requireBinding().viewMute.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                val service: LiveStreamServiceNew? = getService()
                if (service != null) {
                    try {
                        // The flag is flipped before muteAudio, so the engine receives the new
                        // value. If muteAudio throws, the flag is flipped back to its value before
                        // the tap, and the icon is drawn from whatever value remains.
                        service.isMuted = !service.isMuted
                        service.muteAudio(service.isMuted)
                    } catch (e: Exception) {
                        service.isMuted = !service.isMuted
                    }
                    updateMuteIcon(service.isMuted)
                }
            }
        })

        requireBinding().tvQuitBattle.setOnClickListener(object : View.OnClickListener {
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 222
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val rightRoundKey = '\ucefb'
            private val leftMixKey = '\u300d'
            private val rightMixKey = '\u4199'
            private val leftRoundKey = '\u7712'

            override fun onClick(view: View) {
                // The dialog texts are decoded on each tap. Confirming calls finishBattle, which
                // replaces this screen with LiveStreamHostFragment; positiveText is decoded but
                // not passed to the dialog.
                val dialogs = GlobalDialogs.getInstance()
                val context: Context = requireContext()
                val length = PointF.length(0.0f, 0.0f)
                val title = decodeText(
                    charArrayOf(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 12
                ).intern()
                val message = decodeText(
                    charArrayOf(),
                    3 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0))
                ).intern()
                val listener = DialogInterface.OnClickListener { _, _ -> finishBattle() }
                val positiveText = decodeText(charArrayOf(), 6 - (ViewConfiguration.getTapTimeout() shr 16)).intern()
                dialogs.showConfirmDialog(context, title, message, listener)
                tally = (tallyMirror + 115) % 128
            }

            // Decodes an obfuscated string in pairs of characters over 16 rounds
            private fun decodeText(chars: CharArray, length: Int): String {
                // Works on consecutive pairs: chars[i] and chars[i+1] run through 16 rounds and
                // are written back to the same two slots, so chars.size must be even or reading
                // index+1 fails on the last char. The reflected cursor helper moves state.index to
                // the next pair. Only the first length chars are returned, and a length above
                // chars.size throws.
                val state = PairDecodeState()
                val decoded = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                while (state.index < chars.size) {
                    decodeTally = (decodeTallyMirror + 43) % 128
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                    // sum starts at 58224 and drops by 40503 after each round, so round 0 uses
                    // 58224, round 1 uses 17721 and round 2 uses -22782. Both halves of a round
                    // use the same sum.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        // The new right half comes from the old right half, a mix of the left half
                        // with sum and leftMixKey, the left half shifted right by 5, and
                        // leftRoundKey. The new left half is then built the same way from the
                        // updated right half and the right-side keys, so the order of the two
                        // steps matters.
                        val right = pair[1]
                        val leftMix = (pair[0].code + sum) xor
                            ((pair[0].code shl 4) + (leftMixKey.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                        val leftShift = pair[0].code ushr 5
                        val leftKey = leftRoundKey
                        pair[1] = try {
                            var method = DecoderRuntime.methodCache.get(87103898)
                            if (method == null) {
                                val owner = DecoderRuntime.loadClass(
                                    ImageFormat.getBitsPerPixel(0) + 1086,
                                    (Process.myTid() shr 22).toChar(),
                                    48 - Process.getGidForName("")
                                ) as Class<*>
                                val seed: Byte = 0
                                val next = (seed - 1).toByte()
                                method = owner.getMethod(
                                    decodeMethodName(seed.toInt(), next.toInt(), (-next).toByte().toInt()),
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                )
                                DecoderRuntime.methodCache.put(87103898, method)
                            }
                            (method as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val left = pair[0]
                        val rightMix = (pair[1].code + sum) xor
                            ((pair[1].code shl 4) + (rightMixKey.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                        val rightShift = pair[1].code ushr 5
                        val rightKey = rightRoundKey
                        pair[0] = try {
                            var method = DecoderRuntime.methodCache.get(87103898)
                            if (method == null) {
                                val owner = DecoderRuntime.loadClass(
                                    1085 - TextUtils.getOffsetAfter("", 0),
                                    Color.red(0).toChar(),
                                    48 - TextUtils.indexOf("", '0')
                                ) as Class<*>
                                val seed: Byte = 0
                                val next = (seed - 1).toByte()
                                method = owner.getMethod(
                                    decodeMethodName(seed.toInt(), next.toInt(), (-next).toByte().toInt()),
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                )
                                DecoderRuntime.methodCache.put(87103898, method)
                            }
                            (method as Method).invoke(null, left.code, rightMix, rightShift, rightKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        sum -= 40503
                        round++
                        decodeTally = (decodeTallyMirror + 81) % 128
                    }
                    decoded[state.index] = pair[0]
                    decoded[state.index + 1] = pair[1]
                    // Writing both halves before this call matters, because the helper moves the
                    // cursor to the next pair; writing after it would fill the wrong slots.
                    try {
                        var method = DecoderRuntime.methodCache.get(-371574924)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = DecoderRuntime.loadClass(
                                1590 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 203).toChar(),
                                Drawable.resolveOpacity(0, 0) + 1
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed - 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), (next + 1).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-371574924, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded, 0, length)
            }

            private fun decodeMethodName(sizeSeed: Int, indexSeed: Int, valueSeed: Int): String {
                // Builds sizeSeed*2+1 bytes, starting from valueSeed*55+67. Each later byte
                // subtracts the next methodNameBytes element, read from index indexSeed+5 onward.
                // sizeSeed 0 gives a single byte and reads nothing.
                var index = indexSeed + 4
                var value = valueSeed * 55 + 67
                val size = sizeSeed * 2 + 1
                val source = methodNameBytes
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    bytes[written] = value.toByte()
                    written++
                    index++
                    if (written == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += -source[index]
                }
            }
        })

        requireBinding().spaceBottomButtons.setOnClickListener {
            // Tapping the empty space above the bottom buttons shows or hides all eight controls
            // together, based on viewMute's current visibility.
            val step = listenerTally + 69
            listenerTallyMirror = step % 128
            toggleBottomPanel()
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        requireBinding().viewStore.setOnClickListener(object : View.OnClickListener {
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 159
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val table = charArrayOf()
            private val tableKey = -900482920106592507L

            override fun onClick(view: View) {
                // Toggles the gift panel. With no fragment under the decoded tag, it builds and
                // adds LiveStreamBattleGiftFragment; otherwise it removes the existing one. It
                // returns at once when the view is gone, since everything below touches the
                // binding.
                tally = (tallyMirror + 105) % 128
                if (isViewDestroyed()) {
                    return
                }
                try {
                    val fragmentManager = parentFragmentManager
                    val minVolume = AudioTrack.getMinVolume()
                    val panelTag = decodeKey(
                        (ExpandableListView.getPackedPositionGroup(0L) + 43862).toChar(),
                        9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        Color.argb(0, 0, 0, 0)
                    )
                    val fragment: Fragment? = fragmentManager.findFragmentByTag(panelTag.intern())
                    if (fragment == null) {
                        // The bundle carries the stream id, where the panel should point on screen
                        // and the last selected gift position, under decoded keys.
                        val bundle = Bundle()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val streamKey = decodeKey(
                            (10557 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8,
                            9 - (KeyEvent.getMaxKeyCode() shr 16)
                        )
                        bundle.putString(streamKey.intern(), info.streamId)
                        val length = PointF.length(0.0f, 0.0f)
                        val positionXKey = decodeKey(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 5,
                            ExpandableListView.getPackedPositionGroup(0L) + 18
                        )
                        // The anchor is viewStore's x plus 4 dp. Example: at density 3, an x of
                        // 600 px gives 612.
                        bundle.putFloat(
                            positionXKey.intern(),
                            requireBinding().viewStore.x + Utilities.dpToPx(mContext, 4.0f)
                        )
                        val giftPositionKey = decodeKey(
                            (java.lang.Long.signum(SystemClock.elapsedRealtime()) - 1).toChar(),
                            22 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            View.resolveSize(0, 0) + 22
                        )
                        // The panel starts on the last position it reported, so reopening it
                        // returns to the same gift.
                        bundle.putInt(giftPositionKey.intern(), selectedGiftPosition)
                        val giftFragment = LiveStreamBattleGiftFragment()
                        giftFragment.setPositionListener(object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                            override fun onGiftPositionChanged(position: Int) {
                                // Each position change from the panel is stored, so the next panel
                                // opened from this screen starts on it.
                                selectedGiftPosition = position
                            }
                        })
                        giftFragment.arguments = bundle
                        giftFragment.setGiftCallback(object : BaseParamCallback<LiveStreamGift> {
                          override fun onCallback(gift: LiveStreamGift) {
                            val step = tally + 45
                            tallyMirror = step % 128
                            val selectStep = tally + 89
                            tallyMirror = selectStep % 128
                            try {
                                // commitNow removes the panel synchronously, so the next viewStore
                                // tap already finds no fragment under the tag and opens a new
                                // panel.
                                parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                                if (selectStep % 2 == 0) {
                                    throw NullPointerException()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // After a gift is picked, the container is hidden and the controls
                            // come back before the gift is sent through the service.
                            requireBinding().containerGift.visibility = View.GONE
                            setControlsVisible(true)
                            gift?.let { sendGift(it) }
                            tally = (tallyMirror + 87) % 128
                            if (step % 2 == 0) {
                                throw NullPointerException()
                            }
                          }
                        })
                        val transaction = parentFragmentManager.beginTransaction()
                        val containerId = requireBinding().containerGift.id
                        val giftTag = decodeKey(
                            (java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 43862).toChar(),
                            java.lang.Long.signum(Process.getElapsedCpuTime()) + 8,
                            Color.argb(0, 0, 0, 0)
                        )
                        // commitNow makes the fragment findable by its tag right away, for both
                        // the next viewStore tap and the touch listener's UP check.
                        transaction.add(containerId, giftFragment, giftTag.intern()).commitNow()
                        requireBinding().containerGift.visibility = View.VISIBLE
                        setControlsVisible(false)
                        // A viewer who is not the host gets a secondaryColor stroke and the host a
                        // primaryColor one. viewStore matches none of updateCardState's four
                        // cards, so only its stroke changes.
                        if (SessionHelper.getUserId() != info.getBattle().hostUser.userId()) {
                            val giftButton: CloverView = requireBinding().viewStore
                            updateCardState(giftButton, true, secondaryColor)
                        } else {
                            tallyMirror = (tally + 59) % 128
                            val giftButton: CloverView = requireBinding().viewStore
                            updateCardState(giftButton, true, primaryColor)
                        }
                        // While the panel is open the chat ignores input, and setGiftPanelOpened
                        // records the open state in isGiftPanelShowing.
                        setChatTouchEnabled(false)
                        setGiftPanelOpened(true)
                        tallyMirror = (tally + 3) % 128
                    } else {
                        tallyMirror = (tally + 9) % 128
                        // Closing uses an asynchronous commit, unlike opening, so the fragment may
                        // still be found by its tag until the transaction runs.
                        parentFragmentManager.beginTransaction().remove(fragment).commit()
                        requireBinding().containerGift.visibility = View.GONE
                        setControlsVisible(true)
                        setChatTouchEnabled(true)
                        setGiftPanelOpened(false)
                    }
                } catch (e: Exception) {
                    // On any failure the container is hidden and the controls restored, so the
                    // bottom bar cannot stay hidden behind a panel that failed to open.
                    e.printStackTrace()
                    requireBinding().containerGift.visibility = View.GONE
                    setControlsVisible(true)
                }
                if (requireBinding().tvNewMessage.visibility == View.VISIBLE) {
                    // A visible new-message label is cleared whenever the gift button is used;
                    // hasUnreadMessages is set only so that clearNewMessages resets it again.
                    hasUnreadMessages = true
                    clearNewMessages()
                }
            }

            // Decodes an obfuscated string from the lookup table; helper methods are resolved reflectively
            private fun decodeKey(seedChar: Char, length: Int, tableOffset: Int): String {
                // Same two-pass shape as the companion's decodeString, but it reads this
                // listener's table from tableOffset and mixes in tableKey and seedChar. table must
                // hold tableOffset + length entries.
                val state = TableDecodeState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    val tableChar = table[tableOffset + state.index]
                    val expanded = try {
                        var method = DecoderRuntime.methodCache.get(-400040601)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                718 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                42 - Color.green(0)
                            ) as Class<*>
                            val seed: Byte = 0
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), (seed.toInt() or 0x35).toByte().toInt(), seed.toInt()),
                                Int::class.java
                            )
                            DecoderRuntime.methodCache.put(-400040601, method)
                        }
                        (method as Method).invoke(null, tableChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = state.index.toLong()
                    val key = tableKey
                    val mixed = try {
                        var method = DecoderRuntime.methodCache.get(-1399445463)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1539 - ExpandableListView.getPackedPositionGroup(0L),
                                (1 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                                1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = seed
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), next.toInt()),
                                Long::class.java, Long::class.java, Long::class.java, Int::class.java
                            )
                            DecoderRuntime.methodCache.put(-1399445463, method)
                        }
                        (method as Method).invoke(null, expanded, index, key, seedChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = mixed
                    try {
                        var method = DecoderRuntime.methodCache.get(-961145294)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = DecoderRuntime.loadClass(
                                1586 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                                (TextUtils.getOffsetAfter("", 0) + 48117).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed + 2).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), (next - 2).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass: each Long keeps its low 16 bits as a Char. The cursor helper found
                // above is reused from the cache.
                val chars = CharArray(length)
                state.index = 0
                decodeTallyMirror = (decodeTally + 11) % 128
                while (state.index < length) {
                    decodeTallyMirror = (decodeTally + 121) % 128
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = DecoderRuntime.methodCache.get(-961145294)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                KeyEvent.getModifierMetaStateMask().toByte() + 1587,
                                (java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 48116).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 1
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed + 2).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), (next - 2).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars)
            }

            private fun decodeMethodName(sizeSeed: Int, valueSeed: Int, indexSeed: Int): String {
                // Builds 1 - sizeSeed*3 bytes, so sizeSeed must be 0 or negative: sizeSeed -1
                // gives 4 bytes. The first byte is valueSeed+66, and source reads start at
                // indexSeed*2+4 with no increment before the first read.
                var index = indexSeed * 2 + 4
                val size = 1 - sizeSeed * 3
                val source = methodNameBytes
                var value = valueSeed + 66
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    val next = written + 1
                    bytes[written] = value.toByte()
                    if (next == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[index]
                    written = next
                    index++
                }
            }
        })

        requireBinding().recyclerViewChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Clears the new-message label only once scrolling has stopped, the label is
                // showing and unread messages were flagged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && requireBinding().tvNewMessage.visibility == View.VISIBLE
                    && hasUnreadMessages) {
                    clearNewMessages()
                }
            }
        })

        requireBinding().tvNewMessage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A long smooth scroll is shortened by first jumping to item 15. Example: with
                // item 200 first visible, the list jumps to 15 and then animates the last 15 items
                // to 0; at item 10 it animates straight to 0.
                if (layoutManager.findFirstVisibleItemPosition() > 15) {
                    requireBinding().recyclerViewChat.scrollToPosition(15)
                }
                val chatList: CustomRecyclerView = requireBinding().recyclerViewChat
                // postOnAnimation waits for the next frame, so the jump to 15 is laid out before
                // the smooth scroll starts.
                chatList.postOnAnimation {
                    requireBinding().recyclerViewChat.smoothScrollToPosition(0)
                }
            }
        })

        requireBinding().btnComment.setOnClickListener {
            // Opens the comment input; the listener tallies change around the call but do not
            // affect it.
            listenerTallyMirror = (listenerTally + 59) % 128
            showCommentInput()
            listenerTallyMirror = (listenerTally + 23) % 128
        }

        chatFadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (isViewDestroyed()) {
                    return
                }
                // Once the fade-in ends, the chat and comment controls become visible. Held
                // messages and guest gifts are then flushed; only hasPendingMessages is cleared
                // here, because pendingGifts shrinks through processGiftQueue and
                // playGiftAnimation.
                requireBinding().recyclerViewChat.visibility = View.VISIBLE
                requireBinding().btnComment.visibility = View.VISIBLE
                requireBinding().layoutComment.visibility = View.VISIBLE
                if (hasPendingMessages || hasPendingGifts) {
                    showPendingItems()
                    hasPendingMessages = false
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })

        chatFadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (isViewDestroyed()) {
                    return
                }
                // The new-message label is cleared before the chat is hidden, so it does not stay
                // up over an empty area.
                if (requireBinding().tvNewMessage.visibility == View.VISIBLE) {
                    clearNewMessages()
                }
                requireBinding().recyclerViewChat.visibility = View.GONE
                requireBinding().btnComment.visibility = View.GONE
                requireBinding().layoutComment.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })

        dimAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The root turns black at the start of the dim animation and stays black, since
                // neither the end nor the repeat callback restores it.
                requireBinding().root.setBackgroundColor(Color.BLACK)
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })

        pulseAnimation.setAnimationListener(object : Animation.AnimationListener {
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 167
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val longKey = -224262475958077301L
            private val charKey = '\u963b'
            private val intKey = 1611774091

            override fun onAnimationStart(animation: Animation) {
                tally = (tallyMirror + 21) % 128
                try {
                    // The background comes from a decoded color string. Color.parseColor throws
                    // IllegalArgumentException on unknown text; the catch returns and leaves the
                    // previous background.
                    val root = requireBinding().root
                    val minVolume = AudioTrack.getMinVolume()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val color = decodeColor(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        -687209802 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        charArrayOf()
                    )
                    root.setBackgroundColor(Color.parseColor(color.intern()))
                } catch (e: Exception) {
                    return
                }
                tally = (tallyMirror + 13) % 128
            }

            // Decodes an obfuscated string through a shuffled table; helper methods are resolved reflectively
            private fun decodeColor(seed: Char, source: CharArray, table: CharArray, shift: Int, keys: CharArray): String {
                // The keys and table are copied first, so the caller's arrays are never changed.
                // keys needs at least one entry for keyCopy[0] and four once index % 4 reaches 3,
                // and table needs at least three entries for tableCopy[2].
                val state = MixDecodeState()
                val keyCount = keys.size
                val keyCopy = CharArray(keyCount)
                val tableCount = table.size
                val tableCopy = CharArray(tableCount)
                System.arraycopy(keys, 0, keyCopy, 0, keyCount)
                System.arraycopy(table, 0, tableCopy, 0, tableCount)
                // The seed is mixed into the first key and the shift into the third table entry;
                // shift.toChar() keeps the low 16 bits of the int.
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                val textCount = source.size
                val decoded = CharArray(textCount)
                state.index = 0
                while (state.index < textCount) {
                    // The table and key indexes come from reflected helpers that read the state;
                    // both must stay inside tableCopy and keyCopy.
                    val tableIndex = try {
                        var method = DecoderRuntime.methodCache.get(-178979811)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = DecoderRuntime.loadClass(
                                1176 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 42
                            ) as Class<*>
                            val first = (methodNameSeed and 1).toByte()
                            val second = (-first).toByte()
                            method = owner.getMethod(
                                decodeMethodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-178979811, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyIndex = try {
                        var method = DecoderRuntime.methodCache.get(1019122579)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1135 - TextUtils.getCapsMode("", 0, 0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                java.lang.Long.signum(SystemClock.uptimeMillis())
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(1019122579, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Example: a key entry with char code 3 gives a mixValue of 3 * 32718 = 98154.
                    val mixValue = keyCopy[state.index % 4].code * 32718
                    val tableValue = tableCopy[tableIndex]
                    try {
                        var method = DecoderRuntime.methodCache.get(1892419394)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1586 - View.resolveSize(0, 0),
                                (48117 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
                            ) as Class<*>
                            val first = (methodNameSeed and 0xa).toByte()
                            val second = (first - 3).toByte()
                            method = owner.getMethod(
                                decodeMethodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                Any::class.java, Int::class.java, Int::class.java
                            )
                            DecoderRuntime.methodCache.put(1892419394, method)
                        }
                        (method as Method).invoke(null, state, mixValue, tableValue.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val nextMix = keyCopy[keyIndex].code * 32718
                    val nextTable = tableCopy[tableIndex]
                    val replaced = try {
                        var method = DecoderRuntime.methodCache.get(554253936)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = DecoderRuntime.loadClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1842,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 42938).toChar(),
                                65 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())
                            ) as Class<*>
                            method = owner.getMethod("", Int::class.java, Int::class.java)
                            DecoderRuntime.methodCache.put(554253936, method)
                        }
                        (method as Method).invoke(null, nextMix, nextTable.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The helper's result replaces a table entry and state.current replaces a key
                    // entry, so each later character is decoded against the updated arrays.
                    tableCopy[keyIndex] = replaced
                    keyCopy[keyIndex] = state.current
                    val position = state.index
                    val textChar = source[state.index]
                    // The output char is the xor of the current key entry, the source char and
                    // three key-derived constants; toInt().toChar() keeps the low 16 bits.
                    decoded[position] = (keyCopy[keyIndex].code.toLong()
                        xor textChar.code.toLong()
                        xor (longKey xor -0x031cbd889fee4775L)
                        xor (intKey.toLong() xor -0x031cbd889fee4775L).toInt().toLong()
                        xor (charKey.code.toLong() xor -0x031cbd889fee4775L).toInt().toChar().code.toLong()).toInt().toChar()
                    // Unlike the other decoders, this loop advances its index directly instead of
                    // through a reflected helper.
                    state.index++
                    decodeTallyMirror = (decodeTally + 19) % 128
                }
                val result = String(decoded)
                val step = decodeTallyMirror + 91
                decodeTally = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            private fun decodeMethodName(valueSeed: Int, indexSeed: Int, sizeSeed: Int): String {
                // Builds sizeSeed*3+1 bytes, starting from valueSeed+98, and subtracts each
                // methodNameBytes element read from index indexSeed+5 onward. sizeSeed 0 gives one
                // byte and reads nothing.
                val source = methodNameBytes
                var index = indexSeed + 4
                val size = sizeSeed * 3 + 1
                var value = valueSeed + 98
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    bytes[written] = value.toByte()
                    if (++written == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -source[index]
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                tally = (tallyMirror + 81) % 128
            }

            override fun onAnimationRepeat(animation: Animation) {
                tallyMirror = (tally + 93) % 128
            }
        })

        listenerTallyMirror = (listenerTally + 17) % 128
    }
    private lateinit var blinkAnimators: List<ObjectAnimator>

    private lateinit var pulseAnimators: List<ObjectAnimator>
    private var cancelCount = 0
    private var connectionSuspended = false
    private var phaseIndex = 0
    private var hasPendingFlag = false
    private var bannerVisible = false
    private var shownGifts: MutableList<LiveStreamGift> = mutableListOf()

    private var fadeAnimators = mutableListOf<ObjectAnimator>()
    private lateinit var blinkFade: AlphaAnimation

    private fun updateMuteIcon(mute: Boolean) {
        // The icon shows the state passed in, which the mute listener takes from service.isMuted
        // after it has tried muteAudio.
        val iconRes = if (mute) R.drawable.icon_livestreaming_mute_yes else R.drawable.icon_livestreaming_mute_no
        requireBinding().ivMute.setImageResource(iconRes)
    }
    private var strokeColor: Int = 0
    private lateinit var colorFilter: PorterDuffColorFilter
    private var itemWidth: Int = 0
    private var isShowingGift = false

    private var hostAnimator: ObjectAnimator? = null
    private var haloAnimators = mutableListOf<ObjectAnimator>()
    private var dotAnimators = mutableListOf<ObjectAnimator>()

    private fun enableDisableViews(enable: Boolean) {
        // No color is passed, so all four cards also lose any stroke, since updateCardState sets
        // the stroke width to 0 for color 0.
        updateCardState(requireBinding().viewCameraFlip, enable)
        updateCardState(requireBinding().viewMute, enable)
        updateCardState(requireBinding().viewShare, enable)
        updateCardState(requireBinding().viewGiftGuide, enable)
    }

    private fun updateCardState(view: CloverView, enable: Boolean, color: Int = 0) {
        // Enabling restores full alpha, clickability and the icon's colors. Disabling applies
        // dimFilter and makes the card unclickable but does not change its alpha. A view that is
        // none of the four cards matches no branch, so only the stroke step below affects it.
        if(enable) {
            when (view) {
                requireBinding().viewCameraFlip -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().ivCameraFlip.clearColorFilter()
                    requireBinding().ivCameraFlip.alpha = 1f
                }
                requireBinding().viewMute -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().ivMute.clearColorFilter()
                    requireBinding().ivMute.alpha = 1f
                }
                requireBinding().viewShare -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().ivShare.clearColorFilter()
                    requireBinding().ivShare.alpha = 1f
                }
                requireBinding().viewGiftGuide -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().ivGiftGuide.clearColorFilter()
                    requireBinding().ivGiftGuide.alpha = 1f
                }
            }
        }else{
            when (view) {
                requireBinding().viewCameraFlip -> {
                    // The grey dim filter made in onCreate.
                    view.setViewColorFilter(dimFilter!!)
                    view.isClickable = false
                    requireBinding().ivCameraFlip.setColorFilter(dimFilter)
                }
                requireBinding().viewMute -> {
                    view.setViewColorFilter(dimFilter!!)
                    view.isClickable = false
                    requireBinding().ivMute.setColorFilter(dimFilter)
                }
                requireBinding().viewShare-> {
                    view.setViewColorFilter(dimFilter!!)
                    view.isClickable = false
                    requireBinding().ivShare.setColorFilter(dimFilter)
                }
                requireBinding().viewGiftGuide -> {
                    view.setViewColorFilter(dimFilter!!)
                    view.isClickable = false
                    requireBinding().ivGiftGuide.setColorFilter(dimFilter)
                }
            }
        }
        // A non-zero color draws a stroke of strokeWidth pixels; 0 removes it. Example: viewStore
        // with primaryColor gets the 2 dp stroke and nothing else.
        if(color != 0){
            view.setStroke(strokeWidth, color)
        }else{
            view.setStrokeWidth(0)
        }
    }

    fun onRemoteUserJoined(streamid: Int, uid: String) {
        // Renderer creation and view changes are posted to the main thread, where views may be
        // touched.
        handler.post {
            val view = RtcEngine.CreateRendererView(mContext)
            view.setZOrderMediaOverlay(true)
            val service = getService()
            if (service != null) {
                // The remote stream uses the slot opposite the local preview: the challenger
                // container during an active battle, and the challengee container for a host
                // outside a battle.
                if (info.getBattle().isActive()) {
                    requireBinding().containerVideoChallenger.addView(view)
                } else if (info.isHost()) {
                    requireBinding().containerVideoChallengee.addView(view)
                }
                // Without a channel id the remote canvas is bound by uid only
                if (uid.isEmpty()) {
                    // With an empty uid the canvas is bound by the numeric streamid; otherwise
                    // both uid and streamid go to VideoCanvas.
                    service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, streamid))
                } else {
                    service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid, streamid))
                }
                // Once the remote video is in place, the battle overlay views become visible.
                setBattleViewsVisible(true)
            }
        }
    }

    fun onRemoteUserLeft( i: Int, b: Boolean) {
        // The callback is detached first, so no further service events reach this screen while the
        // reset is queued.
        getService()?.setCallback(null)
        handler.post { resetBattleState() }
    }

    private var _binding: FragmentLiveStreamBattleHostBinding? = null

    private var mPhase: Int = 0
    private var isUserView = true
    private var isBanner = false
    private var endBattle = false
    private var mAdapter: LiveStreamBattleChatAdapter? = null
    private var mBiggerHost = false
    private var mExpand = false
    private var mObjectAnimator: ObjectAnimator? = null
    private var mAnimatorSet: AnimatorSet? = null
    private var animators = listOf<ObjectAnimator>()
    private var timerStarted: Boolean = false
    private var giftsA: MutableList<LiveStreamGift> = ArrayList()
    private var giftsB: MutableList<LiveStreamGift> = ArrayList()
    private val fading = AlphaAnimation(1f, 0f)

    private fun openHostFragment() {
        // The replace is skipped when the view is gone. A commit that throws, for example after
        // the state is saved, is printed rather than crashing.
        if (!isViewDestroyed()) {
            try {
                parentFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    LiveStreamHostFragment.newInstance()
                ).commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkPlayerA(name: String) {
        // The id decides which side's gem and gift counters are redrawn; an id matching neither
        // user changes nothing.
        if (name == info.getBattle().hostUser.userId()) {
            b.tvGemsChallenger.text =
                Utilities.removeStartZero(info.getBattle().hostUser.score)
            b.tvChallengerGiftCount.text =
                Utilities.removeStartZero(info.getBattle().hostUser.giftCount())
        } else if (name == info.getBattle().guestUser.userId()) {
            b.tvGemsChallengee.text =
                Utilities.removeStartZero(info.getBattle().guestUser.score)
            b.tvChallengeeGiftCount.text =
                Utilities.removeStartZero(info.getBattle().guestUser.giftCount())
        }
    }

    override fun onChatObject(p0: LiveChatStreamObject) {
        // This check runs before posting, and the posted block does not check again, so it assumes
        // the view is still there when it runs.
        if (isViewDestroyed()) return
        handler.post {
            // While timerStarted is set, the first message clears the flag and goes straight into
            // the list with an insert notification.
            if (timerStarted) {
                timerStarted = false
                getService()?.chatList?.add(p0)
                onChatItemInserted()
            } else {
                val list = getService()?.chatList ?: return@post
                list.add(p0)
                // Otherwise the banner shows only once the list holds more than one entry and
                // neither isBanner nor mBiggerHost is set. Example: the first message ever gives
                // size 1 and shows no banner.
                if (list.size > 1 && !isBanner) {
                    if (!mBiggerHost) {
                        showBanner()
                    }
                }
            }
        }
    }

    fun onChatUpdated(p0: LiveChatStreamObject) {
        handler.post {
            // Only the score copies are refreshed; no view is redrawn here.
            updateBattleState()
        }
    }

    override fun onGift(p0: LiveStreamGift) {
        // Gifts without a target are dropped before anything is posted.
        if (p0.chat.targetUserId.isEmpty()) return
        handler.post {
            if (isViewDestroyed()) return@post
            if (info.getBattle().isActive()) {
                // Gifts arrive only in an active battle, and only complete gifts are shown.
                if (!p0.isComplete()) return@post
                // For the host side, the counters are redrawn from the battle info, derived fields
                // and scores are updated, and the gift is queued in giftQueue before
                // showGiftOverlay decides whether it plays now.
                if (p0.chat.targetUserId == info.getBattle().hostUser.userId()) {
                    b.tvGemsChallenger.text =
                        Utilities.removeStartZero(info.getBattle().hostUser.score)
                    b.tvChallengerGiftCount.text =
                        Utilities.removeStartZero(info.getBattle().hostUser.giftCount())
                    p0.updateDerivedFields()
                    updateBattleState()
                    giftQueue.add(p0)
                    showGiftOverlay(p0)
                    return@post
                }
                // Same steps for the guest side, but the gift goes into pendingGifts. A gift aimed
                // at neither user is not queued.
                if (p0.chat.targetUserId == info.getBattle().guestUser.userId()) {
                    b.tvGemsChallengee.text =
                        Utilities.removeStartZero(info.getBattle().guestUser.score)
                    b.tvChallengeeGiftCount.text =
                        Utilities.removeStartZero(info.getBattle().guestUser.giftCount())
                    p0.updateDerivedFields()
                    updateBattleState()
                    pendingGifts.add(p0)
                    showGiftOverlay(p0)
                }
            }
        }
    }

    fun onPlayerUpdated(p0: String) {
        handler.post {
            // The posted check runs on the main thread, since it writes to the gem and gift-count
            // views.
            checkPlayerA(p0)
        }
    }
    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var streamEnded = false
    private var introPlayed = false
    private var battleStarted = false
    private var enterAnimators: List<ObjectAnimator>? = null
    private var exitAnimators: List<ObjectAnimator>? = null
    private var isDestroyed = false
    private val dimAnimation = AlphaAnimation(0.0f, 1.0f)
    private val pulseAnimation = AlphaAnimation(1.0f, 0.0f)

    override fun onChatHighlighted(chat: LiveChatStreamObject) {
        handler.post {
            // The event concerns the signed-in user: stop the stream and show a notice
            if (SessionHelper.currentUserId() == chat.userId) {
                val name = streamName
                // The stream name is read before updateState runs. The dialog's button dismisses
                // it and then finishes the activity.
                updateState()
                val dialogs = GlobalDialogs.getInstance()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val suffix = arrayOfNulls<Any>(1)
                decodeString(
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                    52 - TextUtils.lastIndexOf("", '0', 0),
                    69 - TextUtils.lastIndexOf("", '0'),
                    suffix
                )
                dialogs.showMessage(
                    mContext,
                    name + (suffix[0] as String).intern(),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                        finishActivity()
                    }
                )
                return@post
            }
            // For other users' events only the battle state resets; no dialog is shown.
            resetBattleState()
        }
    }

    private fun updateBadges(chat: LiveChatStreamObject) {
        // Without a service the banner keeps its previous content.
        getService() ?: return

        PhotoManager.getInstance().loadPhotoSimple(mContext, requireBinding().ivJoined, chat.userId, chat.photoUrl())

        // VIP tier icon and gradient
        if (chat.vipTier != 0) {
            requireBinding().ivVipIcon.visibility = View.VISIBLE
            requireBinding().vipRoundedView.visibility = View.VISIBLE

            // Black VIPs get a flat 40% black frame, with the same color at both ends; gold gets
            // two decoded gradient colors.
            if (chat.isBlackVip() == true) {
                requireBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_black_outline_yes)
                val c = ContextCompat.getColor(mContext, R.color.transparent_black_percent_40)
                requireBinding().vipRoundedView.setColors(c, c)
            } else if (chat.isGoldVip() == true) {
                requireBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_gold_outline_yes)
                val minVolume = AudioTrack.getMinVolume()
                val startColor = arrayOfNulls<Any>(1)
                decodeString(
                    View.combineMeasuredStates(0, 0).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 123,
                    9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    startColor
                )
                val endColor = arrayOfNulls<Any>(1)
                decodeString(
                    Color.argb(0, 0, 0, 0).toChar(),
                    Color.rgb(0, 0, 0) + 16777339,
                    View.resolveSize(0, 0) + 9,
                    endColor
                )
                requireBinding().vipRoundedView.setColors(
                    Color.parseColor((startColor[0] as String).intern()),
                    Color.parseColor((endColor[0] as String).intern())
                )
            } else if (chat.isSilverVip() != true) {
                if ((if (chat.isBronzeVip() == true) 1 else 79) == 1) {
                    requireBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_bronze_outline_yes)
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val startColor = arrayOfNulls<Any>(1)
                    decodeString(
                        ((if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) - 1).toChar(),
                        Color.green(0) + 141,
                        Color.green(0) + 9,
                        startColor
                    )
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val endColor = arrayOfNulls<Any>(1)
                    decodeString(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        TextUtils.indexOf("", "", 0) + 141,
                        9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        endColor
                    )
                    requireBinding().vipRoundedView.setColors(
                        Color.parseColor((startColor[0] as String).intern()),
                        Color.parseColor((endColor[0] as String).intern())
                    )
                }
            } else {
                requireBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_silver_outline_yes)
                val startColor = arrayOfNulls<Any>(1)
                decodeString(
                    View.MeasureSpec.getMode(0).toChar(),
                    132 - View.resolveSize(0, 0),
                    Color.green(0) + 9,
                    startColor
                )
                val length = PointF.length(0.0f, 0.0f)
                val endColor = arrayOfNulls<Any>(1)
                decodeString(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    View.combineMeasuredStates(0, 0) + 132,
                    9 - View.getDefaultSize(0, 0),
                    endColor
                )
                requireBinding().vipRoundedView.setColors(
                    Color.parseColor((startColor[0] as String).intern()),
                    Color.parseColor((endColor[0] as String).intern())
                )
            }
        } else {
            requireBinding().ivVipIcon.setImageDrawable(null)
            requireBinding().ivVipIcon.visibility = View.GONE
            requireBinding().vipRoundedView.visibility = View.GONE
        }

        // The badge image comes from the chat entry whenever its badge type is non-zero.
        if (chat.badgeType() != 0) {
            requireBinding().ivProfileBadge.visibility = View.VISIBLE
            requireBinding().ivProfileBadge.setImageResource(chat.badgeImageRes())
        } else {
            requireBinding().ivProfileBadge.visibility = View.GONE
        }

        when {
            // Member type 3 gets a secondaryColor outline and type 4 a primaryColor outline; any
            // other type hides the outline.
            chat.memberType() == 3 -> {
                requireBinding().ivJoinedOutline.visibility = View.VISIBLE
                requireBinding().ivJoinedOutline.setStrokeColor(secondaryColor)
            }
            chat.memberType() == 4 -> {
                requireBinding().ivJoinedOutline.visibility = View.VISIBLE
                requireBinding().ivJoinedOutline.setStrokeColor(primaryColor)
            }
            else -> {
                requireBinding().ivJoinedOutline.visibility = View.GONE
            }
        }

        // The user line is formatted from the entry's message key with 24 and an empty string; the
        // subtitle below is decoded.
        requireBinding().tvUsernameJoined.text = chat.formatMessage(chat.messageKey(), 24, "")
        val subtitle = arrayOfNulls<Any>(1)
        decodeString(
            (24035 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            150 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 7,
            subtitle
        )
        requireBinding().tvJoined.text = (subtitle[0] as String).intern()
    }

    private fun showBanner(forceBottom: Boolean = false) {
        // bannerVisible stays true until the end listener below clears it through updateFlag.
        bannerVisible = true

        val service = getService()
        // The banner shows the head of the service's chat queue; with an empty queue only the
        // animation runs, over the old content.
        val chat = service?.chatQueue()?.firstOrNull()

        if (chat != null) {
            updateBadges(chat)
        }

        // The same two holders drive all four animators, so the banner and its outline move and
        // fade together over 200 ms.
        val slideUp = android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50f, 0f)
        val fadeIn = android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)

        AnimatorSet().apply {
            duration = 200
            playTogether(
                ObjectAnimator.ofPropertyValuesHolder(requireBinding().containerJoinedMessage, slideUp),
                ObjectAnimator.ofPropertyValuesHolder(requireBinding().containerJoinedMessage, fadeIn),
                ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivJoinedOutline, slideUp),
                ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivJoinedOutline, fadeIn)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isViewDestroyed()) return
                    // On end the entry is advanced while more than one is queued. Example: queue
                    // A, B, C shows A, drops A and shows B, drops B and shows C, then stops
                    // because one entry remains.
                    updateFlag(this@LiveStreamBattleHostFragment, false)
                    requireBinding().containerJoinedMessage.alpha = 1f

                    val service = getService()
                    val chat = service?.chatQueue()

                    if (chat != null) {
                        if (chat.size > 1) {
                            chat.removeFirstOrNull()
                            showBanner()
                        }
                    }
                }
            })
            start()
        }

        // Only host entries get the VIP frame colors, and not when the caller forced the bottom
        // position.
        if (chat?.isHost() == true && !forceBottom) {
            playVipPulseAnimation(chat)
        }
    }

    private fun playIntro() {
        // Runs once per fragment instance; later calls do nothing because introPlayed stays true.
        if (!introPlayed) {
            introPlayed = true
            val slideUp = android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f)
            val fadeOut = android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            ObjectAnimator.ofPropertyValuesHolder(requireBinding().containerJoinedMessage, slideUp, fadeOut).apply {
                duration = 200
                // The banner stays on screen for 1000 ms, then slides down 50 px while fading out
                // over 200 ms.
                startDelay = 1000

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {

                        if (isViewDestroyed()) return

                        updateFlag(this@LiveStreamBattleHostFragment, false)

                        val service = getService()
                        val chat = service?.chatQueue()

                        // Same queue advance as showBanner's end listener, so entries that queued
                        // up while the banner was leaving are still shown one by one.
                        if (chat != null) {
                            if (chat.size > 1) {
                                chat.removeFirstOrNull()
                                showBanner()
                            }
                        }

                    }
                })
                start()
            }
        }
    }
    private var visibleFlag: Boolean = false
    private var isVipFrameRegistered: Boolean = false
    private var objectAnimator: ObjectAnimator? = null
    private var secondAnimatorSet: AnimatorSet? = null
    private var objectAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var secondObjectAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var chatBannerHandler: Handler = Handler(Looper.getMainLooper())

    // Chat list fade animations
    private val chatFadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 200L }
    private val chatFadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 200L }

    // Blink animations for the chat overlay
    private val blinkFadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 200L }
    private val blinkFadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 200L }

    private fun playVipPulseAnimation(userObj: LiveChatStreamObject){
        // Both gradient ends get the same tier color. A user with no tier falls back to bronze.
        val frameColor = when{
            userObj.isBlackVip() -> {
                R.color.live_stream_vip_ladder_frame_black
            }
            userObj.isGoldVip() -> {
                R.color.live_stream_vip_ladder_frame_gold
            }
            userObj.isSilverVip() -> {
                R.color.live_stream_vip_ladder_frame_silver
            }

            userObj.isBronzeVip() -> R.color.live_stream_vip_ladder_frame_bronze
            else -> R.color.live_stream_vip_ladder_frame_bronze
        }
        requireBinding().vipRoundedView.setColors(ContextCompat.getColor(mContext, frameColor), ContextCompat.getColor(mContext, frameColor))
    }

    private fun showBannerIfNeeded() {
        // A banner already on screen is left alone.
        if (requireBinding().containerJoinedMessage.visibility == View.VISIBLE) return

        val shouldShowBanner = when {
            // The banner is wanted only while the chat is visible and not settling from a fling.
            requireBinding().recyclerViewChat.visibility == View.VISIBLE &&
                requireBinding().recyclerViewChat.scrollState != RecyclerView.SCROLL_STATE_SETTLING -> {
                true
            }
            else -> false
        }

        if (!shouldShowBanner) return

        // At the bottom the new message is already in view, so no banner is needed.
        if (isAtBottom()) return

        // Posting delays the slide-in until the pending layout has run.
        requireBinding().containerJoinedMessage.post {
            slideInBanner()
        }
    }

    private fun slideInBanner() {
        // Both views are made visible before animating, since hideBannerCompletely leaves them
        // GONE.
        requireBinding().containerJoinedMessage.visibility = View.VISIBLE
        requireBinding().ivJoinedOutline.visibility = View.VISIBLE

        val animSlideUp =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50f, 0f)
        val animFade = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)

        AnimatorSet()
            .apply {
                play(ObjectAnimator.ofPropertyValuesHolder(requireBinding().containerJoinedMessage, animSlideUp))
                    .with(ObjectAnimator.ofPropertyValuesHolder(requireBinding().containerJoinedMessage, animFade))
                    .with(ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivJoinedOutline, animSlideUp))
                    .with(ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivJoinedOutline, animFade))
                duration = CHAT_BANNER_ANIMATION_DURATION
                start()
            }
    }

    private fun scheduleBannerReset() {
        requireBinding().containerJoinedMessage.post {
            hideBannerWithAnimation()
        }
    }

    private fun hideBannerWithAnimation() {
        val animSlideDown =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f)
        val animFade = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)

        AnimatorSet()
            .apply {
                play(ObjectAnimator.ofPropertyValuesHolder(requireBinding().containerJoinedMessage, animSlideDown))
                    .with(ObjectAnimator.ofPropertyValuesHolder(requireBinding().containerJoinedMessage, animFade))
                    .with(ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivJoinedOutline, animSlideDown))
                    .with(ObjectAnimator.ofPropertyValuesHolder(requireBinding().ivJoinedOutline, animFade))
                duration = CHAT_BANNER_ANIMATION_DURATION
                start()
            }

        // The GONE step runs after the same duration as the fade, so the views disappear as their
        // alpha reaches 0.
        chatBannerHandler.postDelayed(
            {
                hideBannerCompletely()
            },
            CHAT_BANNER_ANIMATION_DURATION,
        )
    }

    private fun hideBannerCompletely() {
        // Runs from the delayed callback; any slide-in started afterwards makes both views visible
        // again.
        requireBinding().containerJoinedMessage.visibility = View.GONE
        requireBinding().ivJoinedOutline.visibility = View.GONE
    }

    private fun isAtBottom(): Boolean =
        // canScrollVertically(1) is false once the list cannot scroll any further down
        !requireBinding().recyclerViewChat.canScrollVertically(1)

    private fun onChatItemInserted(){
        chatAdapter ?: return
            // With the reversed layout, position 0 is the newest message, so inserting there adds
            // it next to the bottom edge.
            chatAdapter!!.notifyItemInserted(0)
            // When the list already sits at the bottom, the new item is scrolled into view after
            // layout; otherwise the banner tells the user about it.
            if (isAtBottom()){
                requireBinding().recyclerViewChat.post{
                    scrollChatToTop()
                }
            }
            else{
                showBannerIfNeeded()
            }
        }
    private fun scrollChatToTop() {
        requireBinding().recyclerViewChat.scrollToPosition(0)
    }
    private fun fadeChat(show: Boolean) {
        if (show) {
            // One Animation object is started on both views, so the chat and the new-message label
            // fade in step, and its end listener runs the visibility changes.
            requireBinding().recyclerViewChat.startAnimation(chatFadeInAnimation)
            requireBinding().tvNewMessage.startAnimation(chatFadeInAnimation)
        } else {
            requireBinding().recyclerViewChat.startAnimation(chatFadeOutAnimation)
            requireBinding().tvNewMessage.startAnimation(chatFadeOutAnimation)
        }
    }
    private fun blinkChat(show: Boolean) {
        if (show){
            // Only gradientViewBottom blinks; these animations have no listeners, so visibility is
            // not changed when they end.
            requireBinding().gradientViewBottom.startAnimation(blinkFadeInAnimation)
        }
        else{
            requireBinding().gradientViewBottom.startAnimation(blinkFadeOutAnimation)
        }
    }

    private var liveReady = false

    private var pendingQueue = mutableListOf<LiveStreamGift>()
    private var giftVisible = false
    private var activeQueue = mutableListOf<LiveStreamGift>()

    private val pulseIn: AlphaAnimation = AlphaAnimation(0f, 1f)

    private val pulseOut: AlphaAnimation = AlphaAnimation(1f, 0f)
    private var scaleAnimators = mutableListOf<ObjectAnimator>()
    private var battlePhase = 0


    /**
     * 显示礼物动画；直播未进行时清空两侧的礼物状态
     */
    private fun showGiftOverlay (gift:LiveStreamGift){
        // Returns at once when the view is gone, because the GIF views below come from the
        // binding.
        if (isViewDestroyed()) return
        val isBattleActive = info.getBattle().isActive()
        // Gifts play only while the battle is active and the service reports status 2; in any
        // other case both queues and all four GIF views are cleared.
        if (isBattleActive && getService()?.getServiceInfo()?.status == 2) {
            when (gift.chat.targetUserId) {
                info.getBattle().hostUser.id ->{
                    // bannerShown marks the host side busy: a second host gift that arrives while
                    // one plays returns here and waits in giftQueue until the end callback calls
                    // processGiftQueue.
                    if (bannerShown) return else bannerShown = true
                    requireBinding().ivChallengerGiftAnim.visibility = View.GONE
                    requireBinding().ivChallengeeGiftAnim.visibility =View.GONE
                    // A gift the signed-in user sent plays in the challengee view; others play in
                    // the challenger view.
                    if ((gift.senderId.toString() == SessionHelper.getUserId())) {
                        playGiftAnimation(gift, requireBinding().ivChallengeeGiftAnim)
                    } else {
                        playGiftAnimation(gift, requireBinding().ivChallengerGiftAnim)
                    }
                    getService()?.getAudioPlayer()?.play(gift.id)
                }
                info.getBattle().guestUser.id ->{
                    // giftVisible does the same busy marking for the guest side, which uses the
                    // full-size views and the gift audio player.
                    if (giftVisible) return  else  giftVisible = true
                    requireBinding().ivChallengerGiftFullAnim.visibility = View.GONE
                    requireBinding().ivChallengeeGiftFullAnim.visibility = View.GONE
                    if ((gift.senderId.toString() == SessionHelper.getUserId())) {
                        playGiftAnimation(gift, requireBinding().ivChallengeeGiftFullAnim)
                    } else {
                        playGiftAnimation(gift, requireBinding().ivChallengerGiftFullAnim)
                    }
                    getService()?.getGiftAudioPlayer()?.play(gift.id)
                }
            }
        } else {
            // Both side flags are cleared with the queues, so the next gift in an active battle
            // can start at once.
            giftQueue.clear()
            bannerShown = false
            pendingGifts.clear()
            giftVisible = false
            requireBinding().ivChallengerGiftAnim.setImageDrawable(null)
            requireBinding().ivChallengeeGiftAnim.setImageDrawable(null)
            requireBinding().ivChallengerGiftAnim.visibility = View.GONE
            requireBinding().ivChallengeeGiftAnim.visibility = View.GONE
            requireBinding().ivChallengerGiftFullAnim.setImageDrawable(null)
            requireBinding().ivChallengeeGiftFullAnim.setImageDrawable(null)
            requireBinding().ivChallengerGiftFullAnim.visibility = View.GONE
            requireBinding().ivChallengeeGiftFullAnim.visibility = View.GONE
        }
    }





    private fun vibrate(duration: Long) {
        // Returns when there is no vibrator or the device has none.
        if (vibrator == null || !vibrator!!.hasVibrator()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later, a one-shot effect at amplitude 96 out of the 1–255 range;
                // older devices use the plain duration call.
                vibrator?.vibrate(VibrationEffect.createOneShot(duration, 96))
            } else {
                vibrator?.vibrate(duration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 取消震动
     */
    private fun cancelVibration() {
        // Stops any vibration still running, for example when a special gift's GIF fails to load.
        if (vibrator != null && vibrator!!.hasVibrator()) {
            vibrator?.cancel()
        }
    }

    /**
     * 播放礼物动画
     */
    private fun playGiftAnimation(gift: LiveStreamGift, imageView: AppCompatImageView) {
        imageView.visibility = View.VISIBLE
        // The previous drawable is cleared, so an old frame does not show while the new GIF loads.
        imageView.setImageDrawable(null)
        // 处理震动
        if (gift.type == 1 && gift is LiveStreamSpecialGift && gift.getDuration() > 0) {
            vibrate(gift.getDuration())
        }
        // 加载动画
        PhotoManager.getInstance().loadGifUrl(mContext, imageView, gift.imageUrl(), object : RequestListener<GifDrawable> {
            // On failure the view is hidden, vibration stops and the gift's side is freed, then
            // the next queued gift on that side is shown. Returning false lets Glide's own failure
            // handling run too.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                if(isViewDestroyed()) {
                    return false
                }
                imageView.visibility = View.GONE
                cancelVibration()
                if (gift.chat.targetUserId == info.getBattle().hostUser.id) {
                    bannerShown = false
                    // An empty queue means nothing is left to advance; the side stays free for the
                    // next incoming gift.
                    if (giftQueue.isEmpty()) return false
                    removeGift(giftQueue, gift)
                    processGiftQueue(giftQueue)
                } else if (gift.chat.targetUserId == info.getBattle().guestUser.id) {
                    giftVisible = false
                    if (pendingGifts.isEmpty()) return false
                    removeGift(pendingGifts, gift)
                    processGiftQueue(pendingGifts)
                }
                return false
            }

            override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if(isViewDestroyed()) {
                    return false
                }
                // A loop count of 1 makes the GIF play once, so onAnimationEnd fires and the queue
                // can move on.
                resource?.setLoopCount(1)
                resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    // 动画播放完后隐藏并继续处理该侧的礼物队列
                    override fun onAnimationEnd(drawable: Drawable?) {
                        // The callback unregisters itself first, so a replay of the same drawable
                        // does not run the queue advance again.
                        resource.unregisterAnimationCallback(this)
                        if (isViewDestroyed()) return
                        imageView.visibility = View.GONE
                        if (gift.chat.targetUserId == info.getBattle().hostUser.id) {
                            bannerShown = false
                            if (giftQueue.isEmpty()) return
                            removeGift(giftQueue, gift)
                            processGiftQueue(giftQueue)
                        } else if (gift.chat.targetUserId == info.getBattle().guestUser.id) {
                            giftVisible = false
                            if (pendingGifts.isEmpty()) return
                            removeGift(pendingGifts, gift)
                            processGiftQueue(pendingGifts)
                        }
                    }
                })
                // Returning false lets Glide put the drawable into the target view.
                return false
            }


        })
    }

    // ==================== 礼物处理 ====================

    /**
     * 处理下一个礼物
     */
    private fun processGiftQueue(queue: MutableList<LiveStreamGift>) {
        // Shows at most one gift per call. Special gifts that are already showing are dropped from
        // the head first. A head gift aimed at neither side stays in place and nothing is shown.
        while (!queue.isEmpty()){
            val gift = queue[0]
            if (gift is LiveStreamSpecialGift && gift.isShowing()) {
                queue.removeAt(0)
                continue
            }
            if ((gift.chat.targetUserId == info.getBattle().hostUser.id) || (gift.chat.targetUserId == info.getBattle().guestUser.id)) {
                showGiftOverlay(gift)
            }
            break
        }
    }
    private var pendingCount = 0
    private var hostPoints = 0
    private var connectedFlag2 = false
    private var phaseShown = false
    private var opponentPoints = 0
    private var cancelCounter = 0
    private var paused = false
    private var suspended = false
    private var durationSeconds = 0
    private var scoreAnimatorSet: AnimatorSet? = null
    private var hostAnimators: List<ObjectAnimator>? = null
    private var battleFinished = false
    private var resultAnimatorSet: AnimatorSet? = null
    private var opponentAnimators: List<ObjectAnimator>? = null
    private var connectedFlag = false
    private var postHandler: Handler? = null
    private val showAnimation: AlphaAnimation = AlphaAnimation(0f, 1f)
    private val hideAnimation: AlphaAnimation = AlphaAnimation(1f, 0f)
    private var closing = false

    /**
     * Runs only when the view is still attached. The UI update is posted through the main-looper
     * handler, so it runs on the main thread rather than the caller's.
     */
    override fun onTimeUpdate(switchPosition: Long, phase: Int) {
        val step = flowCounter + 9
        flowState = step % 128
        if (step % 2 != 0) {
            if (isViewDestroyed()) {
                val next = flowState + 15
                flowCounter = next % 128
                return
            }
        } else {
            val released = isViewDestroyed()
            (null as Array<Any?>?)!!.size
            if (released) {
                val next = flowState + 15
                flowCounter = next % 128
                return
            }
        }
        // Views are updated only on the main thread, in the order the service reported the phases.
        handler.post {
            showBattlePhase(phase, switchPosition)
        }
    }

    private fun showBattlePhase(action: Int, currentPosition: Long) {
        // Fills the shared details for both players every time, then handles the action: 0 for the
        // intro, 1 to 4 for the later phases. Any other action only fills the details.
        val info: LiveStreamInfo = info
        val host: ActivityUser = info.battleDetails().hostUser
        val opponent: ActivityUser = info.battleDetails().guestUser
        phaseShown = true
        requireBinding().tvStreamBattleTopic.text = info.battleDetails().title

        val statusView: TextView = requireBinding().tvBattleStatus
        val statusChar = (14426 - KeyEvent.getDeadChar(0, 0)).toChar()
        val statusOffset = 92 - AndroidCharacter.getMirror('0').code
        val statusLength = 7 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val statusOut = arrayOfNulls<Any>(1)
        decodeString(statusChar, statusOffset, statusLength, statusOut)
        statusView.text = (statusOut[0] as String).intern()

        requireBinding().tvChallengeeName.text = opponent.userName()
        requireBinding().tvChallengeeNameIntro.text = opponent.userName()

        val opponentFollowersView: TextView = requireBinding().tvViewsChallengee
        // The follower count gets a decoded suffix here; a few lines below the same view is set
        // again to Utilities.formatNumber of the count.
        val opponentFollowers = Utilities.formatCount(opponent.followerCount())
        val opponentBuilder = StringBuilder().append(opponentFollowers)
        val suffixChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
        val suffixOffset = View.MeasureSpec.getMode(0) + 51
        val suffixLength = TextUtils.indexOf("", "", 0) + 2
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixChar, suffixOffset, suffixLength, suffixOut)
        opponentFollowersView.text = opponentBuilder.append((suffixOut[0] as String).intern()).toString()

        requireBinding().tvChallengeeTotalWins.text = Utilities.formatCount(opponent.likeCount())
        requireBinding().tvViewsChallengee.text = Utilities.formatNumber(opponent.followerCount())
        requireBinding().tvChallengeeGiftCount.text = Utilities.formatCount(opponent.giftCount())

        // Each player's photo loads into both the small photo view and the larger battle card.
        PhotoManager.getInstance().loadImage(
            activityContext,
            opponent.photoPath(),
            requireBinding().ivChallengeePhoto
        )

        PhotoManager.getInstance().loadImage(
            activityContext,
            opponent.photoPath(),
            requireBinding().viewChallengee
        )

        requireBinding().tvChallengerName.text = host.userName()
        requireBinding().tvChallengerNameIntro.text = host.userName()

        val hostFollowersView: TextView = requireBinding().tvViewsChallenger
        val hostFollowers = Utilities.formatCount(host.followerCount())
        val hostBuilder = StringBuilder().append(hostFollowers)
        val hostSuffixChar = View.getDefaultSize(0, 0).toChar()
        val hostSuffixOffset = SystemClock.uptimeMillis().compareTo(0L) + 50
        val hostSuffixLength = ImageFormat.getBitsPerPixel(0) + 3
        val hostSuffixOut = arrayOfNulls<Any>(1)
        decodeString(hostSuffixChar, hostSuffixOffset, hostSuffixLength, hostSuffixOut)
        hostFollowersView.text = hostBuilder.append((hostSuffixOut[0] as String).intern()).toString()

        requireBinding().tvChallengerTotalWins.text = Utilities.formatCount(host.likeCount())
        requireBinding().tvViewsChallenger.text = Utilities.formatNumber(host.followerCount())
        requireBinding().tvChallengerGiftCount.text = Utilities.formatCount(host.giftCount())

        PhotoManager.getInstance().loadImage(
            activityContext,
            host.photoPath(),
            requireBinding().ivChallengerPhoto
        )

        PhotoManager.getInstance().loadImage(
            activityContext,
            host.photoPath(),
            requireBinding().viewChallenger
        )

        requireBinding().tvChallengeeGiftCount.visibility = View.VISIBLE
        requireBinding().viewTopicBg.visibility = View.VISIBLE
        requireBinding().tvChallengerGiftCount.visibility = View.VISIBLE
        requireBinding().viewDividerVideo.visibility = View.VISIBLE
        // Shows durationSeconds as it is before this call; action 1 sets a new value only further
        // down.
        requireBinding().tvCountdownTimer.text = durationSeconds.toString()

        val timerView: TextView = requireBinding().tvStreamBattleTimer
        val timerChar = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar()
        val timerOffset = (KeyEvent.getMaxKeyCode() shr 16) + 33
        val timerLength = 4 - (android.os.Process.myTid() shr 22)
        val timerOut = arrayOfNulls<Any>(1)
        decodeString(timerChar, timerOffset, timerLength, timerOut)
        timerView.text = (timerOut[0] as String).intern()

        val resultView: TextView = requireBinding().viewBattleWinLose.tvProfileNameWins
        val pointLength = PointF.length(0.0f, 0.0f)
        val resultChar = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
        val resultOffset = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 27
        val maxVolume = AudioTrack.getMaxVolume()
        val resultLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3
        val resultOut = arrayOfNulls<Any>(1)
        decodeString(resultChar, resultOffset, resultLength, resultOut)
        resultView.text = (resultOut[0] as String).intern()

        if (action != 0) {
            val step = flowCounter + 49
            flowState = step % 128
            if (action == 1) {
                enableDisableViews(false)
                // Whole seconds, rounded down: 30500 ms gives 30.
                durationSeconds = (currentPosition / 1000L).toInt()
                requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE

                // Move the title above the header
                requireBinding().tvStreamBattleTopic.translationY =
                    requireBinding().viewTopicBg.y -
                            requireBinding().viewTopicBg.height -
                            requireBinding().tvStreamBattleTopic.y -
                            requireBinding().tvStreamBattleTopic.height
                // The background gets the title's offset, so both move together. Example:
                // background y 200, height 60, title y 220, height 40 give 200 - 60 - 220 - 40 =
                // -120 px.
                requireBinding().viewTopicBg.translationY =
                    requireBinding().tvStreamBattleTopic.translationY

                // A positive remaining time runs the countdown, and the phase is applied only when
                // it ends. With 0 or less the phase is applied immediately.
                if (currentPosition > 0L) {
                    val next = flowCounter + 31
                    flowState = next % 128
                    startPhaseCountdown(currentPosition, 1)
                    return
                }
                finishPhase(1)
                return
            }
            if (action == 2) {
                enableDisableViews(false)
                requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE

                // Move the title above the header
                requireBinding().tvStreamBattleTopic.translationY =
                    requireBinding().viewTopicBg.y -
                            requireBinding().viewTopicBg.height -
                            requireBinding().tvStreamBattleTopic.y -
                            requireBinding().tvStreamBattleTopic.height
                requireBinding().viewTopicBg.translationY =
                    requireBinding().tvStreamBattleTopic.translationY

                // Action 2 hides the countdown and status label; the timer label stays visible for
                // updateTimerDisplay(2).
                requireBinding().tvCountdownTimer.visibility = View.GONE
                requireBinding().tvBattleStatus.alpha = 1f
                requireBinding().tvBattleStatus.visibility = View.GONE

                if (currentPosition > 0L) {
                    val next = flowCounter + 43
                    flowState = next % 128
                    startPhaseCountdown(currentPosition, 2)
                    return
                }
                finishPhase(2)
                return
            }
            val phaseStep = flowCounter + 51
            flowState = phaseStep % 128
            if (action == 3) {
                enableDisableViews(false)
                requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                requireBinding().tvCountdownTimer.visibility = View.GONE
                requireBinding().tvBattleStatus.alpha = 1f
                requireBinding().tvBattleStatus.visibility = View.GONE
                requireBinding().tvStreamBattleTimer.visibility = View.INVISIBLE
                requireBinding().tvCooldown.visibility = View.VISIBLE

                // Action 3 marks the battle finished and shows the cooldown label while the final
                // countdown runs.
                battleFinished = true
                connectedFlag = true

                if (currentPosition > 0L) {
                    val next = flowState + 21
                    flowCounter = next % 128
                    startPhaseCountdown(currentPosition, 3)
                    return
                }
                finishPhase(3)
                return
            }
            if (action == 4) {
                enableDisableViews(false)
                requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                requireBinding().tvCountdownTimer.visibility = View.GONE
                requireBinding().tvBattleStatus.alpha = 1f
                requireBinding().tvBattleStatus.visibility = View.GONE
                requireBinding().tvStreamBattleTimer.visibility = View.INVISIBLE
                requireBinding().tvCooldown.visibility = View.GONE
                // Action 4 shows the win/lose panel and fills its name, both gift counters and the
                // timer with decoded texts.
                requireBinding().viewBattleWinLose.root.visibility = View.VISIBLE
                requireBinding().viewBattleWinLose.tvProfileNameWins.visibility = View.VISIBLE

                val endResultView: TextView = requireBinding().viewBattleWinLose.tvProfileNameWins
                val endResultChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val endResultOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 28
                val endResultLength = 3 - TextUtils.indexOf("", '0', 0)
                val endResultOut = arrayOfNulls<Any>(1)
                decodeString(endResultChar, endResultOffset, endResultLength, endResultOut)
                endResultView.text = (endResultOut[0] as String).intern()

                val opponentGiftsView: TextView = requireBinding().tvChallengeeGiftCount
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val opponentGiftsChar = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val opponentGiftsOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 32
                val opponentGiftsLength = -ExpandableListView.getPackedPositionChild(0L)
                val opponentGiftsOut = arrayOfNulls<Any>(1)
                decodeString(opponentGiftsChar, opponentGiftsOffset, opponentGiftsLength, opponentGiftsOut)
                opponentGiftsView.text = (opponentGiftsOut[0] as String).intern()

                val hostGiftsView: TextView = requireBinding().tvChallengerGiftCount
                val hostGiftsChar = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val hostGiftsOffset = Color.blue(0) + 32
                val hostGiftsLength = (KeyEvent.getMaxKeyCode() shr 16) + 1
                val hostGiftsOut = arrayOfNulls<Any>(1)
                decodeString(hostGiftsChar, hostGiftsOffset, hostGiftsLength, hostGiftsOut)
                hostGiftsView.text = (hostGiftsOut[0] as String).intern()

                requireBinding().tvStreamBattleTopic.visibility = View.INVISIBLE
                requireBinding().viewTopicBg.visibility = View.INVISIBLE
                requireBinding().tvStreamBattleTimer.visibility = View.INVISIBLE

                val endTimerView: TextView = requireBinding().tvStreamBattleTimer
                val endTimerChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                val endTimerOffset = TextUtils.lastIndexOf("", '0') + 34
                val endTimerLength = 4 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val endTimerOut = arrayOfNulls<Any>(1)
                decodeString(endTimerChar, endTimerOffset, endTimerLength, endTimerOut)
                endTimerView.text = (endTimerOut[0] as String).intern()

                if (currentPosition > 0L) {
                    val next = flowState + 49
                    flowCounter = next % 128
                    startPhaseCountdown(currentPosition, 4)
                    return
                }
                finishPhase(4)
                return
            }
        } else {
            if (currentPosition > 0L) {
                // During the intro countdown both gift counters are hidden; applyPhase(0) then
                // reveals the battle layout.
                requireBinding().tvChallengeeGiftCount.visibility = View.INVISIBLE
                requireBinding().tvChallengerGiftCount.visibility = View.INVISIBLE
                startPhaseCountdown(currentPosition, 0)
                return
            }
            finishPhase(0)
        }
    }

    private var timerReady = false
    private var flashReady = false
    private var countdownSeconds = 0
    private var battleState = 0
    private var roundIndex = 0
    private var skipBanner = false
    private lateinit var flashAnimator: AnimatorSet
    private lateinit var slideInAnimator: AnimatorSet
    private lateinit var slideOutAnimator: AnimatorSet
    private lateinit var alphaAnimation: AlphaAnimation

    fun onRoundChanged(state: Int) {
        // Round changes are ignored while isBattleActive is set; otherwise the state is applied on
        // the main thread.
        if (isBattleActive) return
        handler.post {
            applyPhase(state, this)
        }
    }

    private fun updateTimerDisplay(state: Int, f: LiveStreamBattleHostFragment, time: Long) {
        // Runs on every countdown tick with the current phase. States 0 and 3 start banner
        // animations, 1 counts down visibly, and 2 and 4 show the remaining time as minutes and
        // seconds. skipBanner is always cleared at the end.
        when (state) {
            0 -> {
                // start the slide-in only while neither banner animation is playing
                if (!f.slideInAnimator.isStarted && !f.slideInAnimator.isRunning) {
                    if (!f.slideOutAnimator.isStarted && !f.slideOutAnimator.isRunning) {
                        f.slideInAnimator.start()
                    }
                }
            }
            1 -> {
                f.requireBinding().tvCountdownTimer.visibility = View.VISIBLE
                f.requireBinding().viewStatsBarChallenger.visibility = View.VISIBLE
                f.requireBinding().viewStatsBarChallengee.visibility = View.VISIBLE
                f.requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                // The number is shown only while it is positive, and it drops by one on each tick.
                // Example: starting at 3, ticks show 3, 2 and 1; later ticks leave the text as it
                // is while the count goes below 0.
                if (f.countdownSeconds > 0) {
                    f.requireBinding().tvCountdownTimer.text = "${f.countdownSeconds}"
                    f.showCountdown(true)
                }
                f.countdownSeconds--
            }
            2 -> {
                val patternKey = (android.os.Process.getGidForName("") + 1).toChar()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val patternStart = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 40
                val patternLength = 2 - (ViewConfiguration.getTouchSlop() shr 8)
                val patternOut = arrayOfNulls<Any>(1)
                decodeString(patternKey, patternStart, patternLength, patternOut)
                val pattern = (patternOut[0] as String).intern()
                // The seconds pattern is decoded at runtime and applied through DecimalFormat.
                val format: NumberFormat = DecimalFormat(pattern)
                // Example: 125000 ms gives min 2 and sec 125, so the text is 2 % 60, the decoded
                // separator, then 125 % 60 = 5 formatted with the pattern.
                val min = time / 60000L
                val sec = time / 1000L
                f.requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
                val view: TextView = f.requireBinding().tvStreamBattleTimer
                val secondsText = format.format(sec % 60L)
                val builder = StringBuilder().append(min % 60L)
                val separatorKey = ExpandableListView.getPackedPositionType(0L).toChar()
                val separatorStart = 43 - Color.green(0)
                val separatorLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey, separatorStart, separatorLength, separatorOut)
                view.text = builder.append((separatorOut[0] as String).intern()).append(secondsText).toString()
            }
            3 -> {
                requireBinding().tvStreamCooldownTimer.visibility = View.GONE
                requireBinding().viewStatsBarChallenger.visibility = View.VISIBLE
                requireBinding().viewStatsBarChallengee.visibility = View.VISIBLE
                // The result slide shows only when the timer and flash sets are idle, both ready
                // flags are set and skipBanner is not set for this tick.
                if (!timerAnimator.isStarted && !timerAnimator.isRunning && timerReady) {
                    if (!flashAnimator.isStarted && !flashAnimator.isRunning && flashReady) {
                        if (!skipBanner) showBannerSlide(true)
                    }
                }
            }
            4 -> {
                // Same minutes-and-seconds text as state 2, but written into the status label,
                // with the progress bar shown and the stats bars hidden.
                f.showCountdown(true)
                val patternKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val patternStart = TextUtils.getOffsetBefore("", 0) + 41
                val patternLength = Color.rgb(0, 0, 0) + 16777218
                val patternOut = arrayOfNulls<Any>(1)
                decodeString(patternKey, patternStart, patternLength, patternOut)
                val pattern = (patternOut[0] as String).intern()
                val format: NumberFormat = DecimalFormat(pattern)
                val min = time / 60000L
                val sec = time / 1000L
                requireBinding().viewStatsBarChallenger.visibility = View.INVISIBLE
                requireBinding().viewStatsBarChallengee.visibility = View.INVISIBLE
                requireBinding().pbTimerProgress.visibility = View.VISIBLE
                requireBinding().tvBattleStatus.visibility = View.VISIBLE
                val view: TextView = requireBinding().tvBattleStatus
                val secondsText = format.format(sec % 60L)
                val builder = StringBuilder().append(min % 60L)
                val separatorKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val separatorStart = View.combineMeasuredStates(0, 0) + 43
                val length = PointF.length(0.0f, 0.0f)
                val separatorLength = 1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey, separatorStart, separatorLength, separatorOut)
                view.text = builder.append((separatorOut[0] as String).intern()).append(secondsText).toString()
            }
        }
        // skipBanner suppresses the state 3 banner for one call only.
        f.skipBanner = false
    }

    /**
     * Copies of the battle scores, refreshed by updateBattleState and read by applyPhase(3).
     */
    private var hostScore = 0
    private var guestScore = 0
    private lateinit var tintFilter: PorterDuffColorFilter
    private var resultShown = false
    /**
     * Reset to false at the end of every applyPhase call, so it only affects the next call.
     */
    private var battleMode = false
    private var showEndDialog = false
    private var giftIndex = 0
    private var chatHidden = false
    private var phase = 0
    /**
     * These lateinit sets are assigned in setupResultAnimation; applyPhase(3) throws if it runs
     * earlier.
     */
    private lateinit var winAnimatorSet: AnimatorSet
    private lateinit var winAnimators: List<ObjectAnimator>
    private var resultPending = false
    private lateinit var loseAnimatorSet: AnimatorSet
    private lateinit var loseAnimators: List<ObjectAnimator>
    private lateinit var gifts: List<LiveStreamGift>
    private val blinkInAnimation: AlphaAnimation = AlphaAnimation(0f, 1f)
    private val blinkOutAnimation: AlphaAnimation = AlphaAnimation(1f, 0f)

    override fun onReset() {
        val seed = flowCounter + 41
        flowIndex = seed % 128
        val seedParity = seed % 2
        // Leaving goes through the activity, and only when the host context is a
        // LiveStreamActivity.
        if (mContext is LiveStreamActivity) {
            val next = flowIndex + 83
            flowCounter = next % 128
            if (next % 2 == 0) {
                (mContext!! as LiveStreamActivity).leaveStream()
            } else {
                (mContext!! as LiveStreamActivity).leaveStream()
                val crash = 30 / 0
            }
        }
    }

    fun showConfirmDialog(code: Int, message: String) {
        val seed = flowIndex + 3
        flowCounter = seed % 128
        val seedParity = seed % 2
        // The four cards are disabled before either path, so they stay greyed while the dialog is
        // open.
        enableDisableViews(false)
        // With showEndDialog set, the message dialog's button runs onEndDialogConfirmed; otherwise
        // the battle ends immediately.
        if (showEndDialog) {
            val dialogs = GlobalDialogs.getInstance()
            val hostContext = mContext
            val fragment = this
            dialogs.showMessage(hostContext, message, { dialog, _ ->
                val next = flowIndex + 69
                flowCounter = next % 128
                if (next % 2 != 0) {
                    onEndDialogConfirmed(fragment, dialog)
                    val length = (null as Array<Any?>?)!!.size
                } else {
                    onEndDialogConfirmed(fragment, dialog)
                }
            })
            val next = flowIndex + 13
            flowCounter = next % 128
            val nextParity = next % 2
            return
        }
        finishBattle()
    }

    private fun setBattleViewsVisible(visible: Boolean) {
        val seed = flowIndex + 63
        flowCounter = seed % 128
        val seedParity = seed % 2
        // false hides the same views that true shows; GONE collapses their space.
        if (!visible) {
            requireBinding().viewPulseAnimation.visibility = View.GONE
            requireBinding().viewTopicBg.visibility = View.GONE
            requireBinding().gradientViewBottom.visibility = View.GONE
            requireBinding().viewChallengerWinsBg.visibility = View.GONE
            requireBinding().viewChallengeeWinsBg.visibility = View.GONE
            requireBinding().ivChallenger.visibility = View.GONE
            requireBinding().ivChallengee.visibility = View.GONE
            requireBinding().tvChallengerName.visibility = View.GONE
            requireBinding().viewChallenger.visibility = View.GONE
            requireBinding().viewChallengee.visibility = View.GONE
            requireBinding().tvChallengeeName.visibility = View.GONE
            requireBinding().ivVs.visibility = View.GONE
            requireBinding().tvStreamBattleTimer.visibility = View.GONE
            return
        }
        requireBinding().viewPulseAnimation.visibility = View.VISIBLE
        requireBinding().viewTopicBg.visibility = View.VISIBLE
        requireBinding().gradientViewBottom.visibility = View.VISIBLE
        requireBinding().viewChallengerWinsBg.visibility = View.VISIBLE
        requireBinding().viewChallengeeWinsBg.visibility = View.VISIBLE
        requireBinding().ivChallenger.visibility = View.VISIBLE
        requireBinding().ivChallengee.visibility = View.VISIBLE
        requireBinding().tvChallengerName.visibility = View.VISIBLE
        requireBinding().viewChallenger.visibility = View.VISIBLE
        requireBinding().viewChallengee.visibility = View.VISIBLE
        requireBinding().tvChallengeeName.visibility = View.VISIBLE
        requireBinding().ivVs.visibility = View.VISIBLE
        requireBinding().tvStreamBattleTimer.visibility = View.VISIBLE
        val next = flowIndex + 37
        flowCounter = next % 128
        if (next % 2 != 0) {
            val length = (null as Array<Any?>?)!!.size
        }
    }
    private lateinit var tintAnimators: List<ObjectAnimator>
    private lateinit var introSet: AnimatorSet
    private lateinit var outroSet: AnimatorSet
    private lateinit var resultSet: AnimatorSet

    private var hasIntroPlayed = false
    private var isFinished = false
    private var isReady = false
    private val alphaIn = AlphaAnimation(0f, 1f)

    private var itemCount = 0

    private var stepCount = 0

    private var roundCount = 0


    private fun playIntroAnimation() {
        // The VS badge starts at scale 0, so it is hidden until the intro set scales it up.
        b.ivVs.setScaleX(0f)
        b.ivVs.setScaleY(0f)
        // The names and win counts slide in from the left by the root's width, and the win
        // backgrounds and photos from the right. The topic, its background and VS scale from 0 to
        // 1 over 500 ms.
        var fromTop = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, -slideDistance().toFloat(), 0f
        )
        var fromBottom = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, slideDistance().toFloat(), 0f
        )
        var halfScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        var halfScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        val halfBackground =
            AnimatorSet().apply {
                duration = 500L
                playTogether(
                    ObjectAnimator.ofPropertyValuesHolder(b.tvChallengeeNameIntro, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(b.tvChallengerNameIntro, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(b.tvChallengerTotalWins, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(b.tvChallengeeTotalWins, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(b.viewChallengeeWinsBg, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(b.viewChallengerWinsBg, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(b.ivChallengerPhoto, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(b.ivChallengeePhoto, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(b.tvStreamBattleTopic, halfScaleX),
                    ObjectAnimator.ofPropertyValuesHolder(b.tvStreamBattleTopic, halfScaleY),
                    ObjectAnimator.ofPropertyValuesHolder(b.viewTopicBg, halfScaleX),
                    ObjectAnimator.ofPropertyValuesHolder(b.viewTopicBg, halfScaleY),
                    ObjectAnimator.ofPropertyValuesHolder(b.ivVs, halfScaleX),
                    ObjectAnimator.ofPropertyValuesHolder(b.ivVs, halfScaleY)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // The overlay views become visible as the intro starts, so their slide-in
                        // is seen.
                        updateViewVisibility(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (isViewDestroyed()) return
                        hasIntroPlayed = true
                        // The outro is chained after the intro, so outroSet must be built before
                        // the intro ends; onViewCreated calls playOutroAnimation right after this.
                        outroSet.start()
                    }

                })
            }
        // The same set is stored twice; updateTimerDisplay(0) starts it through slideInAnimator.
        introSet = halfBackground
        slideInAnimator = halfBackground
        counterA = (counterB + 53) % 128
        if (counterA % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun playOutroAnimation() {
        // onViewCreated calls this right after playIntroAnimation, so VS is back at scale 1 until
        // the intro set starts from 0.
        b.ivVs.setScaleX(1f)
        b.ivVs.setScaleY(1f)
        // The stats bars slide down until they sit above the bottom space. Example:
        // spaceBottomButtons at y 1800 with height 120 and a bar at y 300 with height 40 give an
        // end offset of 1340 px. These values are read when the holder is built.
        var fromTop =
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, 0f,
                b.spaceBottomButtons.getY() - b.spaceBottomButtons.getHeight() -
                        b.viewStatsBarChallenger.getY() - b.viewStatsBarChallenger.getHeight()
            )
        var fromBottom = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, 0f, slideDistance().toFloat()
        )
        var midToEnd =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -slideDistance().toFloat())
        var scaleXAnimator = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f)
        var scaleYAnimator = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)

        val proceed = AnimatorSet().apply {
            duration = 500L
            playTogether(
                ObjectAnimator.ofPropertyValuesHolder(b.viewChallengeeWinsBg, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(b.viewChallengerWinsBg, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(b.ivChallengerPhoto, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(b.ivChallengeePhoto, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(b.tvChallengeeNameIntro, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(b.tvChallengerNameIntro, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(b.tvChallengerTotalWins, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(b.tvChallengeeTotalWins, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(b.viewStatsBarChallenger, fromTop),
                ObjectAnimator.ofPropertyValuesHolder(b.viewStatsBarChallengee, fromTop),
                ObjectAnimator.ofPropertyValuesHolder(b.tvStreamBattleTopic, scaleXAnimator),
                ObjectAnimator.ofPropertyValuesHolder(b.tvStreamBattleTopic, scaleYAnimator),
                ObjectAnimator.ofPropertyValuesHolder(b.viewTopicBg, scaleXAnimator),
                ObjectAnimator.ofPropertyValuesHolder(b.viewTopicBg, scaleYAnimator)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (isViewDestroyed()) return
                    updateViewVisibility(false)
                }
            })
        }
        outroSet = proceed
        slideOutAnimator = proceed
        // The outro waits 2000 ms after it is started, keeping the intro content on screen for
        // that time.
        proceed.setStartDelay(2000L)
        counterB = (counterA + 51) % 128
    }

    private fun updateViewVisibility(env: Boolean) {
        counterB = (counterA + 43) % 128
        if ((counterB and 1) == 0) {
            throw ArithmeticException()
        }
        // true shows the intro overlay on a 60% black blocker and hides the progress bar; false
        // hides it, shows the cooldown texts and marks the overlay active.
        if ((env)) {
            b.viewBlackBlockerBg.setVisibility(View.VISIBLE)
            b.viewBlackBlockerBg.setBackground(
                ColorDrawable(
                    ContextCompat.getColor(
                        mContext,
                        R.color.transparent_black_percent_60
                    )
                )
            )
            b.viewTopicBg.setVisibility(View.VISIBLE)
            b.tvStreamBattleTopic.setVisibility(View.VISIBLE)
            b.tvChallengerNameIntro.setVisibility(View.VISIBLE)
            b.tvChallengeeNameIntro.setVisibility(View.VISIBLE)
            b.viewChallengerWinsBg.setVisibility(View.VISIBLE)
            b.viewChallengeeWinsBg.setVisibility(View.VISIBLE)
            b.tvChallengerTotalWins.setVisibility(View.VISIBLE)
            b.tvChallengeeTotalWins.setVisibility(View.VISIBLE)
            b.ivChallengerPhoto.setVisibility(View.VISIBLE)
            b.ivChallengeePhoto.setVisibility(View.VISIBLE)
            b.ivVs.setVisibility(View.VISIBLE)
            b.viewStatsBarChallenger.setVisibility(View.VISIBLE)
            b.viewStatsBarChallengee.setVisibility(View.VISIBLE)
            b.spaceBottomButtons.setVisibility(View.VISIBLE)
            b.gradientViewBottom.setVisibility(View.VISIBLE)
            b.pbTimerProgress.setVisibility(View.GONE)
            setOverlayActive(false)
        } else {
            b.viewBlackBlockerBg.setVisibility(View.GONE)
            b.viewTopicBg.setVisibility(View.GONE)
            b.tvStreamBattleTopic.setVisibility(View.GONE)
            b.tvChallengerNameIntro.setVisibility(View.GONE)
            b.tvChallengeeNameIntro.setVisibility(View.GONE)
            b.viewChallengerWinsBg.setVisibility(View.GONE)
            b.viewChallengeeWinsBg.setVisibility(View.GONE)
            b.tvChallengerTotalWins.setVisibility(View.GONE)
            b.tvChallengeeTotalWins.setVisibility(View.GONE)
            b.ivChallengerPhoto.setVisibility(View.GONE)
            b.ivChallengeePhoto.setVisibility(View.GONE)
            b.ivVs.setVisibility(View.GONE)
            b.gradientViewBg.setVisibility(View.GONE)
            setOverlayActive(true)
            b.tvStreamCooldownTimer.setVisibility(View.VISIBLE)
            b.tvCooldown.setVisibility(View.VISIBLE)
            counterA = (counterB + 51) % 128
            if (counterA % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    private fun fadeOutOverlay() {
        // The fade lasts 1000 ms. When it ends or is cancelled, alpha is reset to 1 and the view
        // set to GONE, so it is fully opaque next time it is shown.
        fadeAnimator = ObjectAnimator.ofFloat(b.gradientViewBg, View.ALPHA, 1f, 0f).apply {
            setDuration(1000L)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isViewDestroyed()) return
                    b.gradientViewBg.alpha = 1f
                    b.gradientViewBg.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    if (isViewDestroyed()) return
                    b.gradientViewBg.alpha = 1f
                    b.gradientViewBg.visibility = View.GONE
                }
            })
        }
        counterB = (counterA + 41) % 128
        if (counterB % 2 == 0) {
            throw ArithmeticException()
        }
    }

    private fun startFadeIfIdle() {
        try {
            // The fade starts only when it is neither started nor running.
            if (!(fadeAnimator.isStarted)) {
                counterB = (counterA + 95) % 128
                if (counterB % 2 == 0) {
                    fadeAnimator.isRunning
                    throw NullPointerException()
                }
                if (!(fadeAnimator.isRunning)) {
                    counterB = (counterA + 67) % 128
                    fadeAnimator.start()
                    if (counterB % 2 != 0) {
                        return
                    }
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            // On failure the overlay is hidden immediately at full alpha, skipping the fade.
            e.printStackTrace()
            b.gradientViewBg.alpha = 1f
            b.gradientViewBg.visibility = View.GONE
        }
        counterB = (counterA + 41) % 128
    }
    // 1: the host is the challenger, 2: the host is the challengee
    private var activeSide: Int = 0

    // Fills both battle sides with user names and details, marks the host's side in the
    // banner and slides the battle panels in.
    private fun setupBattleViews() {
        // A 40% black blocker covers the video while the names and the result panel are filled.
        requireBinding().viewBlackBlockerBg.visibility = View.VISIBLE
        requireBinding().viewBlackBlockerBg.background =
            ColorDrawable(
                ContextCompat.getColor(mContext,
                R.color.transparent_black_percent_40)
            )

        updateHighlight(false)

        if (getService()?.getStreamInfo() != null) {
            val info: LiveStreamInfo = info
            val challengerUser: ActivityUser = info.getBattle().hostUser
            val challengeeUser: ActivityUser = info.getBattle().guestUser

            // The panel's current constraints are cloned, so the changes below keep everything
            // else in the layout.
            constraintSet.clone(requireBinding().viewBattleWinLose.container)

            // The title suffixes are decoded at runtime.
            val maxVolume = AudioTrack.getMaxVolume()
            val challengeeSeed = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val challengeeOffset = 50 - KeyEvent.getModifierMetaStateMask().toByte()
            val uptimeMillis = SystemClock.uptimeMillis()
            val challengeeLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1
            val challengeeSuffix = arrayOfNulls<Any>(1)
            decodeString(challengeeSeed, challengeeOffset, challengeeLength, challengeeSuffix)
            // safeString guards the display name before the decoded suffix is appended; the intro
            // label gets the description.
            requireBinding().tvChallengeeName.text = Utilities.safeString(challengeeUser.getDisplayName()) + (challengeeSuffix[0] as String).intern()
            requireBinding().tvChallengeeNameIntro.text = Utilities.safeString(challengeeUser.getDescription())

            val challengerSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val challengerOffset = 51 - (ViewConfiguration.getTouchSlop() shr 8)
            val challengerLength = ExpandableListView.getPackedPositionChild(0L) + 3
            val challengerSuffix = arrayOfNulls<Any>(1)
            decodeString(challengerSeed, challengerOffset, challengerLength, challengerSuffix)
            requireBinding().tvChallengerName.text = Utilities.safeString(challengerUser.getDisplayName()) + (challengerSuffix[0] as String).intern()
            requireBinding().tvChallengerNameIntro.text = Utilities.safeString(challengerUser.getDescription())

            // The result panel and the bottom gradient slide up 700 px together over 500 ms.
            val slideUp = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 700f, 0f)
            val animatorSet = AnimatorSet().apply {
                duration = 500
                playTogether(
                    ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.root, slideUp),
                    ObjectAnimator.ofPropertyValuesHolder(requireBinding().gradientViewBottom, slideUp))
            }

            if (info.getBattle().hostUser.userId() == challengerUser.getUserId()) {
                requireBinding().viewBattleWinLose.tvProfileName.text = challengerUser.getUserName()
                PhotoManager.getInstance().loadImage(mContext, challengerUser.getPhotoUrl(), requireBinding().viewBattleWinLose.ivProfile)
                requireBinding().viewBattleWinLose.tvProfileNameWins.text = Utilities.safeString(challengerUser.getDisplayName())
                requireBinding().viewBattleWinLose.ivProfileWinIcon.setImageResource(R.drawable.battle_battlering_challenger)

                requireBinding().viewBattleWinLose.viewProfileWinsBg.setBackgroundColor(primaryColor)

                // The host-as-challenger case pins both edges of viewProfile to the win icon's end
                // edge; the challengee case pins them to its start edge.
                with(constraintSet) {
                    clear(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.START)
                    clear(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.END)

                    connect(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.START, requireBinding().viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.END, 0)
                    connect(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.END, requireBinding().viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.END, 0)

                    applyTo(requireBinding().viewBattleWinLose.container)
                }

                // direction follows activeSide; setupResultAnimation and showBannerSlide read it
                // to pick the slide side.
                activeSide = 1

                direction = activeSide
            } else if (info.getBattle().hostUser.userId() == challengeeUser.getUserId()) {
                requireBinding().viewBattleWinLose.tvProfileName.text = challengeeUser.getUserName()
                PhotoManager.getInstance().loadImage(mContext, challengeeUser.getPhotoUrl(), requireBinding().viewBattleWinLose.ivProfile)
                requireBinding().viewBattleWinLose.tvProfileNameWins.text = Utilities.safeString(challengeeUser.getDisplayName())
                requireBinding().viewBattleWinLose.ivProfileWinIcon.setImageResource(R.drawable.battle_battlering_challengee)

                requireBinding().viewBattleWinLose.viewProfileWinsBg.setBackgroundColor(secondaryColor)

                with(constraintSet) {
                    clear(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.END)
                    clear(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.START)

                    connect(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.START, requireBinding().viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.START, 0)
                    connect(requireBinding().viewBattleWinLose.viewProfile.id, ConstraintSet.END, requireBinding().viewBattleWinLose.ivProfileWinIcon.id, ConstraintSet.START, 0)

                    applyTo(requireBinding().viewBattleWinLose.container)
                }

                activeSide = 2

                direction = activeSide
            } else {
                // When neither user matches the host, direction 0 makes the slides come from the
                // left.
                direction = 0
            }

            // The slide-up starts only when stream info exists; otherwise only the blocker and
            // highlight change.
            animatorSet.start()
        }
    }

    private var connected = false
    private var bannerCount = 0
    private var slideInAnimators = mutableListOf<ObjectAnimator>()
    private var slideOutAnimators = mutableListOf<ObjectAnimator>()
    private lateinit var scaleInSet: AnimatorSet

    private lateinit var slideInSet: AnimatorSet
    private lateinit var slideOutSet: AnimatorSet
    private var direction = 0
    private fun setupResultAnimation() {
        // direction is read when the holders are built, so a later change by setupBattleViews does
        // not alter these sets; showBannerSlide applies new holders with the current direction.
        val h1 =
            if (direction == 1) {
                val counter = flowCounterB + 19
                flowCounterA = counter % 128
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500f, 0f)
            } else {
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500f, 0f)
            }
        val animators2 = slideInAnimators
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileName, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileNameWins, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileTotalWins, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfileWinIcon, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfile, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfile, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfileWinsBg, h1)
        // When this set ends it clears bannerVisible, but only if the flag was set.
        slideInSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isPhaseDone(this@LiveStreamBattleHostFragment)) return
                    updateFlag(this@LiveStreamBattleHostFragment, false)
                }
            })
        }

        val h2 =
            if (direction == 1) {
                val counter = flowCounterA + 55
                flowCounterB = counter % 128
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 500f)
            } else {
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -500f)
            }
        val animators3 = slideOutAnimators
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileName, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileNameWins, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.tvProfileTotalWins, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfileWinIcon, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.ivProfile, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfile, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().viewBattleWinLose.viewProfileWinsBg, h2)
        // The slide-out waits 500 ms and then runs for 500 ms; its listener class is separate from
        // this block.
        slideOutSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(
                SetupResultAnimationListener(
                    this@LiveStreamBattleHostFragment
                )
            )
        }

        // fadeAnimators receives a keyframe animator for the panel root and a 0-to-1 scale on the
        // status label.
        val animators4 = fadeAnimators
        val bannerView: View = requireBinding().viewBattleWinLose.root
        val keyframes5 = arrayOf(Keyframe.ofFloat(0f), Keyframe.ofFloat(1f))
        // The animated property name is decoded at runtime
        val c5 = (41290 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
        val i5 = 157 - TextUtils.indexOf("", "", 0, 0)
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val j5 = 5 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
        val name5 = arrayOfNulls<Any>(1)
        decodeString(c5, i5, j5, name5)
        // The animated property's name is decoded at runtime and passed to the keyframe holder.
        val pvh5 = PropertyValuesHolder.ofKeyframe((name5[0] as String).intern(), *keyframes5)
        animators4 += ObjectAnimator.ofPropertyValuesHolder(bannerView, pvh5)
        animators4 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().tvBattleStatus,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        )
        animators4 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().tvBattleStatus,
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        )
        // When the scale-in ends it consumes resultShown: it returns if the flag is false and
        // otherwise resets it.
        scaleInSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isBattleOver(this@LiveStreamBattleHostFragment)) return
                    updateResultFlag(this@LiveStreamBattleHostFragment, false)
                }
            })
        }

        val animators5 = scaleAnimators
        animators5 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().tvBattleStatus,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f)
        )
        animators5 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().tvBattleStatus,
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        )
        val resultImage: ShapeableImageView = requireBinding().viewBattleWinLose.viewProfileWinsBg
        val keyframes6 = arrayOf(Keyframe.ofFloat(1f), Keyframe.ofFloat(0f))
        // The animated property name is decoded at runtime
        val c6 = (41290 - (android.os.Process.myTid() shr 22)).toChar()
        val length = PointF.length(0.0f, 0.0f)
        val i6 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 157
        val j6 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5
        val name6 = arrayOfNulls<Any>(1)
        decodeString(c6, i6, j6, name6)
        val pvh6 = PropertyValuesHolder.ofKeyframe((name6[0] as String).intern(), *keyframes6)
        animators5 += ObjectAnimator.ofPropertyValuesHolder(resultImage, pvh6)
        val animators6 = scaleAnimators
        val resultLabel: AppCompatTextView = requireBinding().viewBattleWinLose.tvProfileNameWins
        val keyframes7 = arrayOf(Keyframe.ofFloat(1f), Keyframe.ofFloat(0f))
        // The animated property name is decoded at runtime
        val minVolume = AudioTrack.getMinVolume()
        val c7 = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 41290).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val i7 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 156
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val j7 = (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 4
        val name7 = arrayOfNulls<Any>(1)
        decodeString(c7, i7, j7, name7)
        val pvh7 = PropertyValuesHolder.ofKeyframe((name7[0] as String).intern(), *keyframes7)
        animators6 += ObjectAnimator.ofPropertyValuesHolder(resultLabel, pvh7)
        // The result set waits 500 ms; DecodingAnimatorListener sets resultShown on its end, and
        // scaleInSet's end clears it again.
        resultSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(
                DecodingAnimatorListener(
                    this@LiveStreamBattleHostFragment
                )
            )
        }
        // The win, lose and flash fields point at the same objects as these sets; applyPhase and
        // updateTimerDisplay start them through these names.
        winAnimatorSet = slideInSet
        loseAnimatorSet = slideOutSet
        flashAnimator = scaleInSet
    }

    /** Listener that resets the result views and sets their decoded texts after the animation. */
    private class DecodingAnimatorListener(private val fragment: LiveStreamBattleHostFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            val counter = listenerCounterA + 7
            listenerCounterB = counter % 128
            // resultShown is set before the view check, so scaleInSet's end still sees it even
            // when the view is gone.
            updateResultFlag(fragment, true)
            if (fragment.isViewDestroyed()) {
                val next = listenerCounterA + 5
                listenerCounterB = next % 128
                return
            }
            // The status label's scale is restored to 1, because the scale-in may have left it at
            // 0.
            fragment.requireBinding().tvBattleStatus.scaleX = 1f
            fragment.requireBinding().tvBattleStatus.scaleY = 1f
            val statusText: TextView = fragment.requireBinding().tvBattleStatus
            val statusChars = charArrayOf()
            val statusSeed = KeyEvent.getDeadChar(0, 0) + 1
            val statusValue = arrayOfNulls<Any>(1)
            decodeChars(statusChars, statusSeed, statusValue)
            statusText.text = (statusValue[0] as String).intern()
            fragment.requireBinding().tvBattleStatus.visibility = View.GONE
            fragment.requireBinding().viewBattleWinLose.root.visibility = View.GONE
            // After the result, the panel and status are hidden, and the challenge and quit
            // buttons come back with a decoded quit text.
            fragment.requireBinding().viewChallenge.visibility = View.VISIBLE
            fragment.requireBinding().tvQuitBattle.visibility = View.VISIBLE
            val closeView: TextView = fragment.requireBinding().tvQuitBattle
            val closeChars = charArrayOf()
            val closeSeed = 1 - Color.blue(0)
            val closeValue = arrayOfNulls<Any>(1)
            decodeChars(closeChars, closeSeed, closeValue)
            closeView.text = (closeValue[0] as String).intern()
        }

        override fun onAnimationStart(animation: Animator) {
            val counter = listenerCounterA + 115
            listenerCounterB = counter % 128
            val branch = if (counter % 2 == 0) 61 else 71
            if (branch == 61) {
                // Never taken: listenerCounterA always stays even
                val zero = 0
                val quotient = 48 / zero
            }
            val next = listenerCounterB + 45
            listenerCounterA = next % 128
            if (next % 2 == 0) {
                return
            }
            val empty: Array<Any>? = null
            empty!!.size
        }

        private companion object {
            val byteTable = byteArrayOf()
            val byteSeed = 215
            private var charCounterA = 0
            private var charCounterB = 1
            private var listenerCounterA = 0
            private var listenerCounterB = 1
            private var cipherKey = 5367114508614205420L

            private fun decodeChars(cs: CharArray, i: Int, os: Array<Any?>) {
                val cursor = CharDecodeState()
                // Same layout as decodeTag: four leading key entries, each later entry xored with
                // entry index % 4 before the reflected helper, and the first four dropped from the
                // result.
                val chars = CharDecodeState.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                cursor.index = 4
                val counter = charCounterA + 91
                charCounterB = counter % 128
                while (cursor.index < chars.size) {
                    val step = charCounterB + 9
                    charCounterA = step % 128
                    cursor.offset = cursor.index - 4
                    val position = cursor.index
                    val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val key = cipherKey
                    // Each char is decoded by a method looked up via reflection and cached
                    val decoded: Char = try {
                        val args = arrayOf<Any?>(mixed, offset, key)
                        var method: Any? = ReflectionCache.methods.get(-1889512434)
                        if (method == null) {
                            val classId = KeyEvent.getModifierMetaStateMask().toByte() + 1261
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                classId,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8618).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 1
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt(), names)
                            method = cls.getMethod(
                                names[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    // Advances the cursor
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methods.get(2100891592)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                803 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                40 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b.toShort(), b1.toShort(), b1.toInt(), names)
                            method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                os[0] = String(chars, 4, chars.size - 4)
            }

            private fun decodeBytes(s: Short, s1: Short, i: Int, os: Array<Any?>) {
                // size is s*4+1, and the first byte is s1*4+112. Each later byte adds byteTable at
                // tableIndex+1 onward, with tableIndex starting at 3 - i*4. Example: s 1 gives 5
                // bytes.
                var tableIndex = 3 - i * 4
                val table = byteTable
                var value = s1 * 4 + 112
                val size = s * 4 + 1
                val bytes = ByteArray(size)
                val last = size - 1
                var position: Int
                if (table == null) {
                    value += tableIndex
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // High byte 0: each byte becomes one char
                        os[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    position++
                    tableIndex++
                    value += table[tableIndex]
                }
            }
        }
    }
    private var battleId = 0
    private var resumed = false
    private var showSet: AnimatorSet? = null
    private var hideSet: AnimatorSet? = null
    private var inAnimators: List<ObjectAnimator>? = null
    private var outAnimators: List<ObjectAnimator>? = null
    private var labelSet: AnimatorSet? = null
    private var labelHideSet: AnimatorSet? = null
    private var labelShowAnimators: List<ObjectAnimator>? = null
    private var labelHideAnimators: List<ObjectAnimator>? = null

    private fun showBannerSlide(show: Boolean) {
        // The holders are rebuilt from the current direction on every call. inAnimators,
        // outAnimators, showSet and hideSet must all be assigned before this runs, or the !!
        // dereferences throw.
        val slideIn = if (direction == 1) PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500f, 0f) else PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500f, 0f)
        for (a in inAnimators!!) a.setValues(slideIn)
        val slideOut = if (direction == 1) PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 500f) else PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -500f)
        for (a in outAnimators!!) a.setValues(slideOut)
        if (show) {
            requireBinding().viewBattleWinLose.container.setVisibility(View.VISIBLE)
            showSet!!.playTogether(inAnimators)
            showSet!!.start()
        } else {
            hideSet!!.playTogether(outAnimators)
            hideSet!!.start()
        }
    }

    private fun toggleConnectedLabel(show: Boolean) {
        if (show) {
            // The label gets a decoded text and starts at scale 0, so the show set scales it up
            // from nothing.
            requireBinding().tvBattleStatus.setVisibility(View.VISIBLE)
            val out = arrayOfNulls<Any>(1)
            decodeString(
                (Gravity.getAbsoluteGravity(0, 0) + 40916).toChar(),
                Color.red(0),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 11,
                out
            )
            requireBinding().tvBattleStatus.setText((out[0] as String).intern())
            requireBinding().tvBattleStatus.setScaleX(0f)
            requireBinding().tvBattleStatus.setScaleY(0f)
            labelSet!!.playTogether(labelShowAnimators)
            labelSet!!.start()
        } else {
            labelHideSet!!.playTogether(labelHideAnimators)
            labelHideSet!!.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // resumed follows the fragment's resume state.
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every post still queued on the main handler. chatBannerHandler is a separate
        // Handler and is not cleared here.
        handler!!.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding throws and isViewDestroyed returns true; any global dialogs
        // still open are dismissed with the view.
        binding = null
        GlobalDialogs.getInstance().dismissAll()
    }
}
