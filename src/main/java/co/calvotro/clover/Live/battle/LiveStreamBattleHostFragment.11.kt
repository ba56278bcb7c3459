package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.os.Vibrator
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    companion object {
        private var decodeSeed = 0L
        private var encodedChars: CharArray? = null

        // Counters of the obfuscated control flow; their parity selects the branches taken.
        private var flowCounter = 0
        private var flowState = 0

        // Removes the gift from the list; swallows any failure and then reports false.
        @JvmStatic
        private fun removeGift(gifts: MutableList<LiveStreamGift>, gift: LiveStreamGift): Boolean {
            try {
                var removed = false
                // The list is changed only when the index lies inside its bounds. A negative index
                // from indexOfGift, or any exception while removing, leaves the method returning
                // false.
                val index = indexOfGift(gifts, gift)
                if (index >= 0 && index < gifts.size) {
                    // The counters are always reduced modulo 128, so they stay in the range
                    // 0..127.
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
    }

    private var binding: FragmentLiveStreamBattleHostBinding? = null
    private var modeIndex = 0
    private var pendingCount = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var hostPoints = 0
    private var connectedFlag2 = false
    private var phaseShown = false
    private var opponentPoints = 0
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var cancelCounter = 0
    private var paused = false
    private var suspended = false
    private var vibrator: Vibrator? = null
    private var durationSeconds = 0
    private var giftAnimatorSet: AnimatorSet? = null
    private var scoreAnimatorSet: AnimatorSet? = null
    private var pulseAnimator: ObjectAnimator? = null
    private var hostAnimators: List<ObjectAnimator>? = null
    private var battleFinished = false
    private var resultAnimatorSet: AnimatorSet? = null
    private var opponentAnimators: List<ObjectAnimator>? = null
    private var connectedFlag = false
    private var postHandler: Handler? = null
    private var layoutManager: LinearLayoutManager? = null
    private val showAnimation: AlphaAnimation
    private val hideAnimation: AlphaAnimation
    private var closing = false

    /**
     * Runs only when the view is still attached. The UI update is posted through postHandler, so
     * it runs on that handler's thread rather than the caller's, and postHandler must be set
     * before the first time update arrives.
     */
    override fun onTimeUpdate(switchPosition: Long, phase: Int) {
        val step = flowCounter + 9
        flowState = step % 128
        if (step % 2 != 0) {
            if (isViewReleased()) {
                val next = flowState + 15
                flowCounter = next % 128
                return
            }
        } else {
            val released = isViewReleased()
            (null as Array<Any?>?)!!.size
            if (released) {
                val next = flowState + 15
                flowCounter = next % 128
                return
            }
        }
        postHandler!!.post {
            showBattlePhase(phase, switchPosition)
        }
    }

    /**
     * Rebinds the title, both users' names, counts, photos and backgrounds on every call. After
     * that, action selects the phase: 0 is the pre-start countdown and 1 to 4 are later phases.
     * Any other value stops after the common binding.
     */
    private fun showBattlePhase(action: Int, currentPosition: Long) {
        val info: LiveStreamInfo = battleInfo()
        val host: ActivityUser = info.battleDetails().hostUser()
        val opponent: ActivityUser = info.battleDetails().opponentUser()
        phaseShown = true
        requireBinding().battleTitleText.text = info.battleDetails().battleTitle()

        val statusView: TextView = requireBinding().battleStatusText
        val statusChar = (14426 - KeyEvent.getDeadChar(0, 0)).toChar()
        val statusOffset = 92 - AndroidCharacter.getMirror('0').code
        val statusLength = 7 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val statusOut = arrayOfNulls<Any>(1)
        // decodeString writes its result into the first slot of the out array, which is then cast
        // to String.
        decodeString(statusChar, statusOffset, statusLength, statusOut)
        statusView.text = (statusOut[0] as String).intern()

        requireBinding().opponentNameText.text = opponent.userName()
        requireBinding().opponentPanelNameText.text = opponent.userName()

        val opponentFollowersView: TextView = requireBinding().opponentFollowersText
        val opponentFollowers = Utilities.formatCount(opponent.followerCount())
        val opponentBuilder = StringBuilder().append(opponentFollowers)
        val suffixChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
        val suffixOffset = View.MeasureSpec.getMode(0) + 51
        val suffixLength = TextUtils.indexOf("", "", 0) + 2
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixChar, suffixOffset, suffixLength, suffixOut)
        opponentFollowersView.text = opponentBuilder.append((suffixOut[0] as String).intern()).toString()

        requireBinding().opponentLikesText.text = Utilities.formatCount(opponent.likeCount())
        requireBinding().opponentFollowersShortText.text = formatCompactCount(opponent.followerCount())
        requireBinding().opponentGiftsText.text = Utilities.formatCount(opponent.giftCount())

        PhotoManager.getImageManager().onSetImage(
            activityContext,
            requireBinding().opponentPhoto,
            opponent.photoPath(),
            opponent.userId()
        )

        PhotoManager.getImageManager().onSetBackgroundImage(
            activityContext,
            requireBinding().opponentBackground,
            opponent.photoPath(),
            opponent.userId()
        )

        requireBinding().hostNameText.text = host.userName()
        requireBinding().hostPanelNameText.text = host.userName()

        val hostFollowersView: TextView = requireBinding().hostFollowersText
        val hostFollowers = Utilities.formatCount(host.followerCount())
        val hostBuilder = StringBuilder().append(hostFollowers)
        val hostSuffixChar = View.getDefaultSize(0, 0).toChar()
        val hostSuffixOffset = SystemClock.uptimeMillis().compareTo(0L) + 50
        val hostSuffixLength = ImageFormat.getBitsPerPixel(0) + 3
        val hostSuffixOut = arrayOfNulls<Any>(1)
        decodeString(hostSuffixChar, hostSuffixOffset, hostSuffixLength, hostSuffixOut)
        hostFollowersView.text = hostBuilder.append((hostSuffixOut[0] as String).intern()).toString()

        requireBinding().hostLikesText.text = Utilities.formatCount(host.likeCount())
        requireBinding().hostFollowersShortText.text = formatCompactCount(host.followerCount())
        requireBinding().hostGiftsText.text = Utilities.formatCount(host.giftCount())

        PhotoManager.getImageManager().onSetImage(
            activityContext,
            requireBinding().hostPhoto,
            host.photoPath(),
            host.userId()
        )

        PhotoManager.getImageManager().onSetBackgroundImage(
            activityContext,
            requireBinding().hostBackground,
            host.photoPath(),
            host.userId()
        )

        requireBinding().opponentGiftsText.visibility = View.VISIBLE
        requireBinding().battleHeader.visibility = View.VISIBLE
        requireBinding().hostGiftsText.visibility = View.VISIBLE
        requireBinding().battlePanel.visibility = View.VISIBLE
        // This shows the value from the previous phase. Phase 1 overwrites durationSeconds only
        // after this line runs.
        requireBinding().durationText.text = durationSeconds.toString()

        val timerView: TextView = requireBinding().timerText
        val timerChar = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar()
        val timerOffset = (KeyEvent.getMaxKeyCode() shr 16) + 33
        val timerLength = 4 - (android.os.Process.myTid() shr 22)
        val timerOut = arrayOfNulls<Any>(1)
        decodeString(timerChar, timerOffset, timerLength, timerOut)
        timerView.text = (timerOut[0] as String).intern()

        val resultView: TextView = requireBinding().resultText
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
                setControlsEnabled(false)
                // Whole seconds, truncated. For example, a currentPosition of 90500 ms gives 90.
                durationSeconds = (currentPosition / 1000L).toInt()
                requireBinding().timerText.visibility = View.VISIBLE

                // Move the title above the header
                requireBinding().battleTitleText.translationY =
                    requireBinding().battleHeader.y -
                            requireBinding().battleHeader.height -
                            requireBinding().battleTitleText.y -
                            requireBinding().battleTitleText.height
                // The background takes the same offset as the title so the two stay aligned. For
                // example, with a header at y=200 and height 80, and a title at y=40 and height
                // 30, both shift by 200-80-40-30 = 50.
                requireBinding().battleTitleBackground.translationY =
                    requireBinding().battleTitleText.translationY

                // A positive remaining time starts the countdown for this phase. Zero or a
                // negative value ends the phase at once.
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
                setControlsEnabled(false)
                requireBinding().timerText.visibility = View.VISIBLE

                // Move the title above the header
                requireBinding().battleTitleText.translationY =
                    requireBinding().battleHeader.y -
                            requireBinding().battleHeader.height -
                            requireBinding().battleTitleText.y -
                            requireBinding().battleTitleText.height
                requireBinding().battleTitleBackground.translationY =
                    requireBinding().battleTitleText.translationY

                // Unlike phase 1, phase 2 hides the duration and status views. The status alpha is
                // reset to 1 so it is fully opaque when shown again.
                requireBinding().durationText.visibility = View.GONE
                requireBinding().battleStatusText.alpha = 1f
                requireBinding().battleStatusText.visibility = View.GONE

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
                setControlsEnabled(false)
                requireBinding().timerText.visibility = View.VISIBLE
                requireBinding().durationText.visibility = View.GONE
                requireBinding().battleStatusText.alpha = 1f
                requireBinding().battleStatusText.visibility = View.GONE
                // timerText is first made visible and then INVISIBLE. INVISIBLE is the final
                // state, and the view keeps its layout space.
                requireBinding().timerText.visibility = View.INVISIBLE
                requireBinding().endPhaseLayout.visibility = View.VISIBLE

                // battleFinished and connectedFlag are set to true in phase 3 only. Phase 4 does
                // not set them again.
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
                setControlsEnabled(false)
                requireBinding().timerText.visibility = View.VISIBLE
                requireBinding().durationText.visibility = View.GONE
                requireBinding().battleStatusText.alpha = 1f
                requireBinding().battleStatusText.visibility = View.GONE
                requireBinding().timerText.visibility = View.INVISIBLE
                requireBinding().endPhaseLayout.visibility = View.GONE
                // Phase 4 swaps the end-phase layout for the result layout. It also replaces the
                // text of the result view, both gift views and the timer view.
                requireBinding().resultLayout.visibility = View.VISIBLE
                requireBinding().resultText.visibility = View.VISIBLE

                val endResultView: TextView = requireBinding().resultText
                val endResultChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val endResultOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 28
                val endResultLength = 3 - TextUtils.indexOf("", '0', 0)
                val endResultOut = arrayOfNulls<Any>(1)
                decodeString(endResultChar, endResultOffset, endResultLength, endResultOut)
                endResultView.text = (endResultOut[0] as String).intern()

                val opponentGiftsView: TextView = requireBinding().opponentGiftsText
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val opponentGiftsChar = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val opponentGiftsOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 32
                val opponentGiftsLength = -ExpandableListView.getPackedPositionChild(0L)
                val opponentGiftsOut = arrayOfNulls<Any>(1)
                decodeString(opponentGiftsChar, opponentGiftsOffset, opponentGiftsLength, opponentGiftsOut)
                opponentGiftsView.text = (opponentGiftsOut[0] as String).intern()

                val hostGiftsView: TextView = requireBinding().hostGiftsText
                val hostGiftsChar = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val hostGiftsOffset = Color.blue(0) + 32
                val hostGiftsLength = (KeyEvent.getMaxKeyCode() shr 16) + 1
                val hostGiftsOut = arrayOfNulls<Any>(1)
                decodeString(hostGiftsChar, hostGiftsOffset, hostGiftsLength, hostGiftsOut)
                hostGiftsView.text = (hostGiftsOut[0] as String).intern()

                // The title and its background are hidden, not removed, so the layout does not
                // shift for the result screen.
                requireBinding().battleTitleText.visibility = View.INVISIBLE
                requireBinding().battleTitleBackground.visibility = View.INVISIBLE
                requireBinding().timerText.visibility = View.INVISIBLE

                val endTimerView: TextView = requireBinding().timerText
                val endTimerChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                val endTimerOffset = TextUtils.lastIndexOf("", '0') + 34
                val endTimerLength = 4 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val endTimerOut = arrayOfNulls<Any>(1)
                decodeString(endTimerChar, endTimerOffset, endTimerLength, endTimerOut)
                endTimerView.text = (endTimerOut[0] as String).intern()

                // Phase 4 follows the same rule as the earlier phases: a positive remaining time
                // counts down, anything else finishes the phase immediately.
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
            // Before the battle starts, both gift counts are hidden while the countdown runs. If
            // no time remains, finishPhase(0) runs and the gift views keep the VISIBLE state set
            // above.
            if (currentPosition > 0L) {
                requireBinding().opponentGiftsText.visibility = View.INVISIBLE
                requireBinding().hostGiftsText.visibility = View.INVISIBLE
                startPhaseCountdown(currentPosition, 0)
                return
            }
            finishPhase(0)
        }
    }
}
