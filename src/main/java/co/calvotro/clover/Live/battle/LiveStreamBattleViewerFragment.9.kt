package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.os.SystemClock
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {

    private var viewBinding: FragmentLiveStreamBattleViewerBinding? = null
    private var keyboardHeight = 0
    private var battleState = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var keyboardShown = false
    private var lastKeyboardHeight = 0
    private var vibrator: Vibrator? = null
    private var battleViewsReady = false
    private var isChatHidden = false
    private var isGiftPanelShown = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var isClosing = false
    private var isFirstLoad = true
    private var countdownSeconds = 3
    private var pulseAnimatorSet = AnimatorSet()
    private var countdownAnimator = ObjectAnimator()
    private var scoreAnimatorSet = AnimatorSet()
    private var showTeamAResult = true
    private var resultAnimatorSet = AnimatorSet()
    private var objectAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var showTeamBResult = true
    private val fadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut = AlphaAnimation(1.0f, 0.0f)
    private var isChatEnabled = true
    private val constraintSet = ConstraintSet()

    companion object {
        private var decodeTable: CharArray? = null
        private var decodeKey: Long = 0L
        private var branchCounter = 0
        private var branchState = 0

        // Fills both teams' views for the given battle state and starts or finishes its countdown.
        // decode() writes the label text into the one-element array passed to it.
        @JvmStatic
        private fun applyState(fragment: LiveStreamBattleViewerFragment, state: Int, durationMs: Long) {
            // Every call below goes through requireBinding(), so this must only run while the
            // fragment's view binding is set.
            val battleInfo: LiveStreamInfo = fragment.getStreamInfo()
            val teamALeader: ActivityUser = battleInfo.getBattle().getTeamALeader()
            val teamBLeader: ActivityUser = battleInfo.getBattle().getTeamBLeader()
            // Set before any view is filled, so the flag is already true even if a later step
            // throws.
            fragment.battleViewsReady = true
            fragment.requireBinding().tvBattleTitle.setText(
            battleInfo.getBattle().getTitle())
            val tvBattleHint = fragment.requireBinding().tvBattleHint
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val hintKey = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 13238).toChar()
            val hintOffset = TextUtils.getOffsetAfter("", 0) + 60
            val hintLength = (ViewConfiguration.getTapTimeout() shr 16) + 7
            val hintText = arrayOfNulls<Any>(1)
            decode(hintKey, hintOffset, hintLength, hintText)
            tvBattleHint.setText((hintText[0] as String).intern())
            // Team B's name goes into both the team header and the leader label.
            fragment.requireBinding().tvTeamBName.setText(
                teamBLeader.getName()
            )
            fragment.requireBinding().tvTeamBLeaderName.setText(
            teamBLeader.getName())
            val tvTeamBScore = fragment.requireBinding().tvTeamBScore
            // formatCount turns the raw score into display text, and decode supplies the suffix
            // that is appended to it.
            val teamBScore = Utilities.formatCount(teamBLeader.getScore())
            val teamBSuffixKey = Color.argb(0, 0, 0, 0).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val teamBSuffixOffset = 68 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val teamBSuffixLength = 3 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val teamBSuffix = arrayOfNulls<Any>(1)
            decode(teamBSuffixKey, teamBSuffixOffset, teamBSuffixLength, teamBSuffix)
            tvTeamBScore.setText(
                teamBScore + (teamBSuffix[0] as String)
                    .intern()
            )
            fragment.requireBinding().tvTeamBFans.setText(
            Utilities.formatCount(teamBLeader.getFanCount()))
            fragment.requireBinding().tvTeamBScoreLevel.setText(
                formatScoreLevel(teamBLeader.getScore()))
            fragment.requireBinding().tvTeamBGifts.setText(
            Utilities.formatCount(teamBLeader.getGiftCount()))
            // Avatar and cover are both loaded from the same photo URL and id; only the target
            // view and loader method differ.
            PhotoManager.getInstance().loadPhoto(
                fragment.activityContext, fragment.requireBinding().ivTeamBPhoto,
                teamBLeader.getPhotoUrl(),
                teamBLeader.getPhotoId()
            )
            PhotoManager.getInstance().loadCoverPhoto(
                fragment.activityContext, fragment.requireBinding().ivTeamBCover,
                teamBLeader.getPhotoUrl(),
                teamBLeader.getPhotoId()
            )
            // Team A is filled in the same order as team B: name, score with suffix, fans, level,
            // gifts, then photos.
            fragment.requireBinding().tvTeamAName.setText(teamALeader.getName())
            fragment.requireBinding().tvTeamALeaderName.setText(teamALeader.getName())
            val tvTeamAScore = fragment.requireBinding().tvTeamAScore
            val teamAScore = Utilities.formatCount(teamALeader.getScore())
            val teamASuffixKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val teamASuffixOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 67
            val teamASuffixLength = 2 - View.getDefaultSize(0, 0)
            val teamASuffix = arrayOfNulls<Any>(1)
            decode(teamASuffixKey, teamASuffixOffset, teamASuffixLength, teamASuffix)
            tvTeamAScore.setText(
                teamAScore + (teamASuffix[0] as String)
                    .intern()
            )
            fragment.requireBinding().tvTeamAFans.setText(
            Utilities.formatCount(teamALeader.getFanCount()))
            fragment.requireBinding().tvTeamAScoreLevel.setText(
                formatScoreLevel(teamALeader.getScore()))
            fragment.requireBinding().tvTeamAGifts.setText(
            Utilities.formatCount(teamALeader.getGiftCount()))
            PhotoManager.getInstance().loadPhoto(
                fragment.activityContext, fragment.requireBinding().ivTeamAPhoto,
                teamALeader.getPhotoUrl(),
                teamALeader.getPhotoId())
            PhotoManager.getInstance().loadCoverPhoto(
                fragment.activityContext, fragment.requireBinding().ivTeamACover,
                teamALeader.getPhotoUrl(),
                teamALeader.getPhotoId())
            // Baseline for every state: gift counts visible and both badges hidden. The state
            // branches below only override what differs from this.
            fragment.requireBinding().tvTeamBGifts.setVisibility(View.VISIBLE)
            fragment.requireBinding().layoutTeamBGifts.setVisibility(View.VISIBLE)
            fragment.setViewShown(fragment.requireBinding().ivTeamBBadge, false)
            fragment.requireBinding().tvTeamAGifts.setVisibility(View.VISIBLE)
            fragment.requireBinding().layoutTeamAGifts.setVisibility(View.VISIBLE)
            fragment.setViewShown(fragment.requireBinding().ivTeamABadge, false)
            // The status bubble starts shown; states 3 and 4 set it shown again after their own
            // visibility changes.
            fragment.setViewShown(fragment.requireBinding().bubbleStatus, true)
            // Shows the value held before this call. State 1 updates countdownSeconds only
            // afterwards, so the text shown here is the previous value.
            fragment.requireBinding().tvCountdown.setText(fragment.countdownSeconds.toString())
            val tvTimer = fragment.requireBinding().tvTimer
            val timerKey = (-1 - android.os.Process.getGidForName("")).toChar()
            val timerOffset = 33 - TextUtils.getOffsetAfter("", 0)
            val timerLength = 4 - Color.green(0)
            val timerText = arrayOfNulls<Any>(1)
            decode(timerKey, timerOffset, timerLength, timerText)
            tvTimer.setText((timerText[0] as String).intern())
            val tvStateLabel = fragment.requireBinding().tvStateLabel
            val stateLabelKey = ((KeyEvent.getMaxKeyCode() shr 16) + 6812).toChar()
            val stateLabelOffset = 27 - TextUtils.indexOf("", '0', 0, 0)
            val stateLabelLength = MotionEvent.axisFromString("") + 5
            val stateLabelText = arrayOfNulls<Any>(1)
            decode(stateLabelKey, stateLabelOffset, stateLabelLength, stateLabelText)
            tvStateLabel.setText((stateLabelText[0] as String).intern())
            // Each state either starts a countdown for durationMs, or ends the state at once when
            // durationMs is zero or negative. Each branch passes its own state number to
            // startCountdown and onCountdownFinished.
            when (state) {
                0 -> {
                    // Gift counts are hidden only while the opening countdown is running. When it
                    // has already expired they stay visible from the baseline above.
                    if (durationMs > 0L) {
                        fragment.requireBinding().tvTeamBGifts.setVisibility(View.INVISIBLE)
                        (fragment.requireBinding().tvTeamAGifts.setVisibility(View.INVISIBLE))
                        fragment.startCountdown(durationMs, 0)
                    }
                    else {
                        fragment.onCountdownFinished(0)
                    }
                }
                1 -> {
                    // Interaction is disabled for every state from 1 on; state 0 leaves it as it
                    // was.
                    fragment.setInteractionEnabled(false)
                    // Whole seconds, truncated: 4500 ms gives 4, and 999 ms gives 0.
                    fragment.countdownSeconds = (durationMs / 1000).toInt()
                    fragment.requireBinding().tvTimer.setVisibility(View.VISIBLE)
                    // Moves the title by the gap between the bottom edges (y + height) of
                    // layoutTeamBGifts and the title. For example, gifts y=400 and h=50 with title
                    // y=100 and h=40 give 400-50-100-40 = 210 px. This needs laid-out views;
                    // before layout, getY() and getHeight() are 0.
                    fragment.requireBinding().tvBattleTitle.setTranslationY(
                        (fragment.requireBinding().layoutTeamBGifts.getY()
                                - fragment.requireBinding().layoutTeamBGifts.getHeight()
                                - fragment.requireBinding().tvBattleTitle.getY()
                                - fragment.requireBinding().tvBattleTitle.getHeight())
                    )
                    // The subtitle copies the title's translation, so the two move together.
                    fragment.requireBinding().tvBattleSubtitle.setTranslationY(
                        fragment.requireBinding().tvBattleTitle.getTranslationY()
                    )
                    // Both branches make the same call, so the counter update here does not change
                    // what happens next.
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
                        // Reset explicitly so no stale count remains when the state ends
                        // immediately.
                        fragment.countdownSeconds = 0
                        fragment.onCountdownFinished(1)
                    }
                }
                2 -> {
                    fragment.setInteractionEnabled(false)
                    fragment.requireBinding().tvTimer.setVisibility(View.VISIBLE)
                    // Same offset calculation as state 1, so the title lands in the same place
                    // when state 2 is entered directly.
                    fragment.requireBinding().tvBattleTitle.setTranslationY(
                        (fragment.requireBinding().layoutTeamBGifts.getY()
                                - fragment.requireBinding().layoutTeamBGifts.getHeight()
                                - fragment.requireBinding().tvBattleTitle.getY()
                                - fragment.requireBinding().tvBattleTitle.getHeight())
                    )
                    fragment.requireBinding().tvBattleSubtitle.setTranslationY(
                        fragment.requireBinding().tvBattleTitle.getTranslationY()
                    )
                    fragment.requireBinding().tvCountdown.setVisibility(View.GONE)
                    // Alpha is reset to 1 before hiding, so the hint is not left half faded when
                    // it is shown again.
                    fragment.requireBinding().tvBattleHint.setAlpha(1F)
                    fragment.requireBinding().tvBattleHint.setVisibility(View.GONE)
                    // Badges appear only while state 2's countdown runs; an expired state 2 leaves
                    // them hidden as in the baseline.
                    if (durationMs > 0L) {
                        fragment.setViewShown(fragment.requireBinding().ivTeamBBadge, true)
                        fragment.setViewShown(fragment.requireBinding().ivTeamABadge, true)
                        fragment.startCountdown(durationMs, 2)
                    }
                    else {
                        fragment.onCountdownFinished(2)
                    }
                }
                3 -> {
                    fragment.setInteractionEnabled(false)
                    // tvTimer is made VISIBLE here and INVISIBLE a few lines below. The later call
                    // wins, so the timer ends up hidden.
                    fragment.requireBinding().tvTimer.setVisibility(View.VISIBLE)
                    fragment.requireBinding().tvCountdown.setVisibility(View.GONE)
                    fragment.requireBinding().tvBattleHint.setAlpha(1F)
                    fragment.requireBinding().tvBattleHint.setVisibility(View.GONE)
                    fragment.setViewShown(fragment.requireBinding().ivTeamBBadge, false)
                    fragment.setViewShown(fragment.requireBinding().ivTeamABadge, false)
                    fragment.setViewShown(fragment.requireBinding().bubbleStatus, true)
                    fragment.requireBinding().tvTimer.setVisibility(View.INVISIBLE)
                    fragment.requireBinding().layoutResult.setVisibility(View.VISIBLE)
                    // Both result flags are reset on every entry to state 3, so results from an
                    // earlier run do not carry over.
                    fragment.showTeamAResult = true
                    fragment.showTeamBResult = true
                    // Unlike the other states, the zero-or-negative test comes first here; the
                    // behaviour is the same.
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
                    // Only state 4 is handled; any other state value reaches this branch and
                    // changes nothing on screen.
                    if (state == 4) {
                        fragment.setInteractionEnabled(false)
                        fragment.requireBinding().tvTimer.setVisibility(View.VISIBLE)
                        fragment.requireBinding().tvCountdown.setVisibility(View.GONE)
                        fragment.requireBinding().tvBattleHint.setAlpha(1F)
                        fragment.requireBinding().tvBattleHint.setVisibility(View.GONE)
                        fragment.setViewShown(fragment.requireBinding().ivTeamBBadge, false)
                        fragment.setViewShown(fragment.requireBinding().ivTeamABadge, false)
                        fragment.setViewShown(fragment.requireBinding().bubbleStatus, true)
                        fragment.requireBinding().tvTimer.setVisibility(View.INVISIBLE)
                        // The result layout is replaced by the finished layout, so only one of the
                        // two is visible in the final state.
                        fragment.requireBinding().layoutResult.setVisibility(View.GONE)
                        fragment.requireBinding().layoutFinished.setVisibility(View.VISIBLE)
                        fragment.requireBinding().tvStateLabel.setVisibility(View.VISIBLE)
                        val tvFinishedLabel = fragment.requireBinding().tvStateLabel
                        val finishedKey = (KeyEvent.normalizeMetaState(0) + 6812).toChar()
                        val finishedOffset = 28 - Color.alpha(0)
                        val finishedLength = MotionEvent.axisFromString("") + 5
                        val finishedText = arrayOfNulls<Any>(1)
                        decode(finishedKey, finishedOffset, finishedLength, finishedText)
                        tvFinishedLabel.setText((finishedText[0] as String).intern())
                        // In the finished state, the gift counts set earlier are overwritten with
                        // decoded text.
                        val tvTeamBGifts = fragment.requireBinding().tvTeamBGifts
                        val teamBGiftsKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val teamBGiftsOffset = ExpandableListView.getPackedPositionChild(0L) + 33
                        val teamBGiftsLength = TextUtils.indexOf("", "", 0, 0) + 1
                        val teamBGiftsText = arrayOfNulls<Any>(1)
                        decode(teamBGiftsKey, teamBGiftsOffset, teamBGiftsLength, teamBGiftsText)
                        tvTeamBGifts.setText((teamBGiftsText[0] as String).intern())
                        val tvTeamAGifts = fragment.requireBinding().tvTeamAGifts
                        val teamAGiftsKey = View.MeasureSpec.getMode(0).toChar()
                        val teamAGiftsOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 33
                        val teamAGiftsLength = 1 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val teamAGiftsText = arrayOfNulls<Any>(1)
                        decode(teamAGiftsKey, teamAGiftsOffset, teamAGiftsLength, teamAGiftsText)
                        tvTeamAGifts.setText((teamAGiftsText[0] as String).intern())
                        // Title, subtitle and timer are hidden. tvTimer still gets its text below,
                        // so it is ready if it is shown again.
                        fragment.requireBinding().tvBattleTitle.setVisibility(View.INVISIBLE)
                        fragment.requireBinding().tvBattleSubtitle.setVisibility(View.INVISIBLE)
                        fragment.requireBinding().tvTimer.setVisibility(View.INVISIBLE)
                        val tvFinishedTimer = fragment.requireBinding().tvTimer
                        val finishedTimerKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val finishedTimerOffset = 33 - Color.blue(0)
                        val finishedTimerLength = 4 - View.combineMeasuredStates(0, 0)
                        val finishedTimerText = arrayOfNulls<Any>(1)
                        decode(finishedTimerKey, finishedTimerOffset, finishedTimerLength, finishedTimerText)
                        tvFinishedTimer.setText((finishedTimerText[0] as String).intern())
                        // A positive duration still runs a countdown in state 4; otherwise
                        // onCountdownFinished(4) runs at once.
                        if (durationMs > 0L) {
                            fragment.startCountdown(durationMs, 4)
                        } else {
                            fragment.onCountdownFinished(4)
                        }
                    }
                }
            }
        }
    }
}
