package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var binding: FragmentLiveStreamBattleHostBinding? = null

    private var hostScore = 0
    private var guestScore = 0

    private var tintFilter: PorterDuffColorFilter? = null
    private var resultShown = false
    private var timerStarted = false
    private var battleMode = false
    private var showEndDialog = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var giftIndex = 0
    private var chatHidden = false
    private var vibrator: Vibrator? = null
    private var phase = 0
    private var pulseAnimatorSet: AnimatorSet? = null
    private var pulseAnimator: ObjectAnimator? = null
    private lateinit var winAnimatorSet: AnimatorSet
    private lateinit var winAnimators: List<ObjectAnimator>
    private var resultPending = false
    private lateinit var loseAnimatorSet: AnimatorSet
    private lateinit var loseAnimators: List<ObjectAnimator>
    private var battleFinished = false
    private val constraintSet: ConstraintSet
    private var layoutManager: LinearLayoutManager? = null
    private val fadeInAnimation: AlphaAnimation
    private val fadeOutAnimation: AlphaAnimation
    private lateinit var gifts: List<LiveStreamGift>
    private val blinkInAnimation: AlphaAnimation
    private val blinkOutAnimation: AlphaAnimation

    companion object {
        // State read by decodeString()
        private var decodeKey = 0L
        private var decodeTable: CharArray? = null

        // Rolling counters stepped on every call; their parity picks the branch taken
        private var flowCounter = 0
        private var flowIndex = 0

        /**
         * The arguments Bundle is empty, and it is attached so the fragment always has non-null
         * arguments.
         */
        fun newInstance(): LiveStreamBattleHostFragment {
            val fragment = LiveStreamBattleHostFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Switches the fragment's views for a battle phase: 0 shows the battle, 1 waits for an
         * opponent, 2 shows the result, 3 shows win or lose, and 4 ends the countdown. Views are
         * reached through requireBinding(), so this must only run while the binding is set.
         */
        private fun applyPhase(newPhase: Int, fragment: LiveStreamBattleHostFragment) {
            val seed = flowCounter + 107
            // The counters are reduced with % 128, so they stay within 0 to 127. For example,
            // flowCounter 30 gives seed 137, and flowIndex becomes 9.
            flowIndex = seed % 128
            val seedParity = seed % 2

            when (newPhase) {

                0 -> {
                    fragment.setupBattleViews(false)
                    // Phase 0 shows every battle view and then records phase 3, so later code sees
                    // the battle as running rather than as set up.
                    fragment.phase = 3
                    fragment.requireBinding().vibrator.visibility = View.VISIBLE
                    fragment.requireBinding().hostPanel.visibility = View.VISIBLE
                    fragment.requireBinding().guestPanel.visibility = View.VISIBLE
                    fragment.requireBinding().hostIcon.visibility = View.VISIBLE
                    fragment.requireBinding().battleHeader.visibility = View.VISIBLE
                    fragment.requireBinding().battleFooter.visibility = View.VISIBLE
                    fragment.requireBinding().guestIcon.visibility = View.VISIBLE
                    fragment.requireBinding().hostLabel.visibility = View.VISIBLE
                    fragment.requireBinding().guestLabel.visibility = View.VISIBLE
                    fragment.requireBinding().versusLabel.visibility = View.VISIBLE
                    fragment.requireBinding().timerLabel.visibility = View.VISIBLE
                    fragment.requireBinding().hostFrame.visibility = View.VISIBLE
                    fragment.requireBinding().guestFrame.visibility = View.VISIBLE
                    fragment.requireBinding().guestScoreText.visibility = View.VISIBLE
                    fragment.requireBinding().scoreDivider.visibility = View.VISIBLE
                    fragment.requireBinding().scoreBar.visibility = View.VISIBLE
                    fragment.requireBinding().hostScoreText.visibility = View.VISIBLE
                    fragment.requireBinding().chatContainer.visibility = View.VISIBLE
                    fragment.requireBinding().progressContainer.visibility = View.VISIBLE
                    fragment.requireBinding().hostBar.visibility = View.VISIBLE
                    fragment.requireBinding().guestBar.visibility = View.VISIBLE
                    // The status text stays INVISIBLE rather than GONE, so it keeps its space and
                    // the layout does not shift when it is shown later.
                    fragment.requireBinding().statusText.visibility = View.INVISIBLE
                }

                1 -> {
                    fragment.requireBinding().waitingView.visibility = View.GONE
                    // The opponent placeholder and the hidden battle views apply only outside
                    // battle mode; in battle mode the existing battle views are left as they are.
                    if (!fragment.battleMode) {
                        val next = flowIndex + 3
                        flowCounter = next % 128
                        val nextParity = next % 2
                        fragment.requireBinding().opponentPlaceholder.visibility = View.VISIBLE
                        fragment.hideBattleViews()
                    }
                    fragment.requireBinding().statusText.visibility = View.VISIBLE
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        33 - TextUtils.indexOf("", ""),
                        View.resolveSizeAndState(0, 0, 0) + 4,
                        out
                    )
                    fragment.requireBinding().statusText.text = (out[0] as String).intern()
                }

                2 -> {
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        (17172 - Color.blue(0)).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                        4 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        out
                    )
                    fragment.requireBinding().statusText.text = (out[0] as String).intern()
                    fragment.requireBinding().statusText.visibility = View.INVISIBLE
                    fragment.requireBinding().resultView.visibility = View.VISIBLE
                    // resultPending and battleFinished are both set here, so the result view and
                    // the finished state are recorded together.
                    fragment.resultPending = true
                    fragment.battleFinished = true
                }

                3 -> {
                    // The countdown views are hidden before their text is replaced, so the old
                    // value is not seen changing.
                    fragment.requireBinding().countdownBackground.visibility = View.INVISIBLE
                    fragment.requireBinding().countdownText.visibility = View.INVISIBLE
                    val countdownOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 28,
                        4 - Drawable.resolveOpacity(0, 0),
                        countdownOut
                    )
                    fragment.requireBinding().countdownText.text = (countdownOut[0] as String).intern()
                    val hostOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 32,
                        1 - Color.green(0),
                        hostOut
                    )
                    fragment.requireBinding().hostScoreText.text = (hostOut[0] as String).intern()
                    val guestOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 32,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1,
                        guestOut
                    )
                    fragment.requireBinding().guestScoreText.text = (guestOut[0] as String).intern()
                    fragment.requireBinding().hostBar.visibility = View.INVISIBLE
                    fragment.requireBinding().guestBar.visibility = View.INVISIBLE
                    fragment.requireBinding().statusText.visibility = View.INVISIBLE
                    val statusOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        33 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        statusOut
                    )
                    fragment.requireBinding().statusText.text = (statusOut[0] as String).intern()

                    // The host side counts as the winner when the winner id matches either the
                    // host or the co-host, so both get the win animation.
                    if (fragment.battleInfo().result().winnerId() == fragment.hostUser().id()
                        || fragment.battleInfo().result().winnerId() == fragment.coHostUser().id()
                    ) {
                        // Both isStarted and isRunning are checked so a repeated phase 3 does not
                        // restart a win animation already under way or still in its start delay.
                        if (!fragment.winAnimatorSet.isStarted && !fragment.winAnimatorSet.isRunning) {
                            val next = flowCounter + 99
                            flowIndex = next % 128
                            val nextParity = next % 2
                            if (!fragment.battleMode) {
                                fragment.playWinAnimation(false)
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
                        fragment.playLoseAnimation(false)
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
                    binding.countdownText.text = (out[0] as String).intern()
                    fragment.requireBinding().countdownBackground.visibility = View.INVISIBLE
                    fragment.requireBinding().countdownText.visibility = View.INVISIBLE
                    fragment.requireBinding().statusText.visibility = View.VISIBLE
                    // Phase 4 also ends in phase 3, the same value phase 0 records.
                    fragment.phase = 3
                    // Lift the host bar so it sits directly above the progress container
                    fragment.requireBinding().hostBar.translationY =
                        fragment.requireBinding().progressContainer.y -
                            fragment.requireBinding().progressContainer.height -
                            fragment.requireBinding().hostBar.y -
                            fragment.requireBinding().hostBar.height
                    // The guest bar copies the host bar's offset, so the two bars stay level even
                    // if their own y values differ.
                    fragment.requireBinding().guestBar.translationY =
                        fragment.requireBinding().hostBar.translationY
                }
            }
            // Runs after every branch, including phase values outside 0 to 4, so battleMode is
            // always cleared once a phase has been applied.
            fragment.battleMode = false
        }

        /**
         * Closes the dialog before finishing the battle, so the dialog does not stay on screen
         * while the battle view is torn down.
         */
        private fun onEndDialogConfirmed(fragment: LiveStreamBattleHostFragment, dialog: DialogInterface) {
            val seed = flowIndex + 79
            flowCounter = seed % 128
            if (seed % 2 == 0) {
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
    }

    override fun onReset() {
        val seed = flowCounter + 41
        flowIndex = seed % 128
        val seedParity = seed % 2
        // A battle is left only when the attached context is a LiveStreamActivity. With any other
        // or no context, reset does nothing.
        if (attachedContext is LiveStreamActivity) {
            val next = flowIndex + 83
            flowCounter = next % 128
            if (next % 2 == 0) {
                (attachedContext!! as LiveStreamActivity).battleController().leaveBattle(battleInfo().battleId())
            } else {
                (attachedContext!! as LiveStreamActivity).battleController().leaveBattle(battleInfo().battleId())
                val crash = 30 / 0
            }
        }
    }

    /**
     * Battle controls are disabled first, so nothing else can be triggered while the end flow
     * runs.
     */
    override fun showConfirmDialog(code: Int, message: String) {
        val seed = flowIndex + 3
        flowCounter = seed % 128
        val seedParity = seed % 2
        toggleBattleControls(false)
        // When showEndDialog is set, finishBattle waits for the user to confirm in the dialog. The
        // early return keeps it from also running straight away.
        if (showEndDialog) {
            val dialogs = GlobalDialogs.getInstance()
            val hostContext = attachedContext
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
        // Without the end dialog, the battle finishes immediately.
        finishBattle()
    }

    /**
     * Hiding uses GONE, so the header, footer, panels and labels give up their layout space.
     * Showing restores only these views; the score and chat views are not touched.
     */
    private fun setBattleViewsVisible(visible: Boolean) {
        val seed = flowIndex + 63
        flowCounter = seed % 128
        val seedParity = seed % 2
        if (!visible) {
            requireBinding().vibrator.visibility = View.GONE
            requireBinding().battleHeader.visibility = View.GONE
            requireBinding().battleFooter.visibility = View.GONE
            requireBinding().hostPanel.visibility = View.GONE
            requireBinding().guestPanel.visibility = View.GONE
            requireBinding().hostIcon.visibility = View.GONE
            requireBinding().guestIcon.visibility = View.GONE
            requireBinding().hostLabel.visibility = View.GONE
            requireBinding().hostFrame.visibility = View.GONE
            requireBinding().guestFrame.visibility = View.GONE
            requireBinding().guestLabel.visibility = View.GONE
            requireBinding().versusLabel.visibility = View.GONE
            requireBinding().timerLabel.visibility = View.GONE
            return
        }
        requireBinding().vibrator.visibility = View.VISIBLE
        requireBinding().battleHeader.visibility = View.VISIBLE
        requireBinding().battleFooter.visibility = View.VISIBLE
        requireBinding().hostPanel.visibility = View.VISIBLE
        requireBinding().guestPanel.visibility = View.VISIBLE
        requireBinding().hostIcon.visibility = View.VISIBLE
        requireBinding().guestIcon.visibility = View.VISIBLE
        requireBinding().hostLabel.visibility = View.VISIBLE
        requireBinding().hostFrame.visibility = View.VISIBLE
        requireBinding().guestFrame.visibility = View.VISIBLE
        requireBinding().guestLabel.visibility = View.VISIBLE
        requireBinding().versusLabel.visibility = View.VISIBLE
        requireBinding().timerLabel.visibility = View.VISIBLE
        val next = flowIndex + 37
        flowCounter = next % 128
        if (next % 2 != 0) {
            val length = (null as Array<Any?>?)!!.size
        }
    }
}
