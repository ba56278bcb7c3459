package co.calvotro.clover.Live.battle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.KeyboardHeightProvider
import java.util.ArrayList

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback, KeyboardHeightProvider.KeyboardHeightObserver {
    private val fadeAnimation = AlphaAnimation(1.0f, 0.0f)

    private var battleState = 1
    private var isActive = true
    private var fadeSet = AnimatorSet()
    private var alphaAnimator = ObjectAnimator()
    private var slideInSet = AnimatorSet()
    private var isPendingStart = false
    private var overlayShown = false
    /**
     * pendingAnimators and activeAnimators start empty; each fragment instance gets its own list.
     */
    private var pendingAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var activeAnimators: MutableList<ObjectAnimator> = ArrayList()
    /**
     * With reverseLayout set to true, items are laid out from the bottom, so the newest entry sits
     * at the bottom of the list.
     */
    private var layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, true)
    private val constraints = ConstraintSet()
    private var teamColorA: Int = 0
    private var teamColorB: Int = 0

    private fun setBattleOverlay(show: Boolean) {
        if (show) {
            binding.overlayBackground.visibility = View.VISIBLE
            // The shown overlay dims with 60% black, darker than the 40% used by showBattleInfo.
            binding.overlayBackground.background =
                ColorDrawable(ContextCompat.getColor(activityContext, R.color.transparent_black_percent_60))
            binding.leftPanel.visibility = View.VISIBLE
            binding.rightPanel.visibility = View.VISIBLE
            binding.headerView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.giftPanel.visibility = View.VISIBLE
            binding.scorePanel.visibility = View.VISIBLE
            binding.timerView.visibility = View.VISIBLE
            binding.chatPanel.visibility = View.VISIBLE
            binding.counterView.visibility = View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE
            binding.topView.visibility = View.VISIBLE
            binding.leftAvatarPanel.visibility = View.VISIBLE
            binding.rightAvatarPanel.visibility = View.VISIBLE
            binding.frameView.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE
            // sideView is made INVISIBLE rather than GONE, so it keeps its space in the layout
            // while the overlay is up.
            binding.sideView.visibility = View.INVISIBLE
            setHeaderVisible(false)
            val step = flowSeed + 85
            // Taking the step modulo 128 keeps flowState in 0..127. For example, a flowSeed of 50
            // gives a step of 135 and a flowState of 7.
            flowState = step % 128
            // an even step ends in an exception
            if (step % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
            return
        }
        binding.overlayBackground.visibility = View.GONE
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.GONE
        binding.headerView.visibility = View.GONE
        binding.subtitleView.visibility = View.GONE
        binding.giftPanel.visibility = View.GONE
        binding.scorePanel.visibility = View.GONE
        binding.timerView.visibility = View.GONE
        binding.chatPanel.visibility = View.GONE
        binding.counterView.visibility = View.GONE
        binding.closeButton.visibility = View.GONE
        binding.topView.visibility = View.GONE

        // errorView is hidden only on this path; showing the overlay leaves its visibility as it
        // was.
        binding.errorView.visibility = View.GONE

        // The header comes back only after the battle views are gone, and the inner and content
        // views are then restored.
        setHeaderVisible(true)
        binding.innerView.visibility = View.VISIBLE
        binding.contentView.visibility = View.VISIBLE
        val step = flowSeed + 69
        flowState = step % 128
        // an even step ends in an exception
        if (step % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

    private fun startFadeOut() {
        // The error view fades from opaque to transparent over 1000 ms. This call only prepares
        // the animator; playFadeAnimation starts it.
        val animator = ObjectAnimator.ofFloat(binding.errorView, View.ALPHA, 1.0f, 0.0f)
        alphaAnimator = animator
        animator.duration = 1000
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            // The alpha is restored to 1 before the view is hidden, so the error view is fully
            // opaque the next time it is made visible. This is skipped while isFadeDisabled() is
            // true.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isFadeDisabled()) {
                    return
                }
                binding.errorView.alpha = 1.0f
                binding.errorView.visibility = View.GONE
            }

            // A cancelled fade gets the same reset as a finished one, so the view never stays
            // hidden at a partial alpha.
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                if (isFadeDisabled()) {
                    return
                }
                binding.errorView.alpha = 1.0f
                binding.errorView.visibility = View.GONE
            }
        })
        val step = flowSeed + 35
        flowState = step % 128
        // an even step ends in an exception
        if (step % 2 == 0) {
            val failure = 18 / 0
        }
    }

    private fun playFadeAnimation() {
        val step = flowState + 89
        flowSeed = step % 128
        try {
            if (step % 2 == 0) {
                // A fade that has already been started is not started again, so repeated calls do
                // not restart it from full opacity.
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
            val nextStep = flowState + 121
            flowSeed = nextStep % 128
            if (!alphaAnimator.isRunning) {
                alphaAnimator.start()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            binding.errorView.alpha = 1.0f
            binding.errorView.visibility = View.GONE
        }
    }

    private fun showBattleInfo() {
        binding.overlayBackground.visibility = View.VISIBLE
        binding.overlayBackground.background =
            ColorDrawable(ContextCompat.getColor(activityContext, R.color.transparent_black_percent_40))
        setHeaderVisible(false)
        // Without a current stream, only the 40% dim background is shown and the header is hidden;
        // no battle details are filled in.
        if (currentStream() != null) {
            val info = battleInfo()
            val challenger = info.battle().challenger()
            val challengee = info.battle().challengee()
            // The card's current constraints are cloned first, so the clear and connect calls
            // below change only the anchor view. Everything else in cardLayout keeps its existing
            // layout when applyTo runs.
            constraints.clone(binding.challengerCard.cardLayout)
            val challengeeText: String? = Utilities.formatText(challengee.displayName())
            val challengeeKey = Color.argb(0, 0, 0, 0).toChar()
            val challengeeOffset = KeyEvent.keyCodeFromString("") + 67
            val minVolume = AudioTrack.getMinVolume()
            val challengeeLength = 2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val challengeeSuffix = arrayOfNulls<Any>(1)
            decode(challengeeKey, challengeeOffset, challengeeLength, challengeeSuffix)
            // The name shown is the formatted display name followed by the decoded suffix. The
            // cast assumes decode always stores a String in slot 0.
            binding.challengeeName.text = challengeeText + (challengeeSuffix[0] as String).intern()
            binding.challengeeStat.text = Utilities.formatText(challengee.level())
            val challengerText: String? = Utilities.formatText(challenger.displayName())
            val challengerKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val challengerOffset = 66 - ExpandableListView.getPackedPositionChild(0L)
            val challengerLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2
            val challengerSuffix = arrayOfNulls<Any>(1)
            decode(challengerKey, challengerOffset, challengerLength, challengerSuffix)
            binding.challengerName.text = challengerText + (challengerSuffix[0] as String).intern()
            binding.challengerStat.text = Utilities.formatText(challenger.level())
            // One PropertyValuesHolder is shared by both avatar panels, so they move in lockstep.
            // Each slides from 700 px below its position up to 0 over the set's 500 ms duration.
            val valuesHolder = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, 700f, 0f
            )
            val animation = AnimatorSet()
            animation.duration = 500
            val panelA = ObjectAnimator.ofPropertyValuesHolder(binding.leftAvatarPanel, valuesHolder)
            val panelB = ObjectAnimator.ofPropertyValuesHolder(binding.rightAvatarPanel, valuesHolder)
            animation.playTogether(panelA, panelB)

            // The winner id decides which participant fills the single result card. If it matches
            // neither the challenger nor the challengee, the card is left untouched and
            // animateErrorState(true) runs instead.
            if (battleInfo().battle().winnerId() == challenger.id()) {
                val step = flowState + 103
                flowSeed = step % 128
                binding.challengerCard.nameView.text = challenger.userName()
                PhotoManager.instance().loadUrlInto(
                    activityContext, challenger.avatarUrl(),
                    binding.challengerCard.avatarView
                )
                binding.challengerCard.titleView.text = userLabel(challenger.displayName())
                binding.challengerCard.badgeView.setImageResource(R.drawable.battle_battlering_challenger)
                binding.challengerCard.backgroundView.setBackgroundColor(teamColorA)
                // Both START and END of the anchor are tied to the badge's END edge, which centres
                // the anchor on that edge. The challengee branch mirrors this on the badge's START
                // edge.
                constraints.clear(binding.challengerCard.anchorView.id, ConstraintSet.START)
                constraints.clear(binding.challengerCard.anchorView.id, ConstraintSet.END)
                constraints.connect(
                    binding.challengerCard.anchorView.id, ConstraintSet.START,
                    binding.challengerCard.badgeView.id, ConstraintSet.END, 0
                )
                constraints.connect(
                    binding.challengerCard.anchorView.id, ConstraintSet.END,
                    binding.challengerCard.badgeView.id, ConstraintSet.END, 0
                )
                constraints.applyTo(binding.challengerCard.cardLayout)
                // battleState records the result shown: 1 when the challenger won, 2 when the
                // challengee won.
                battleState = 1
                setResultVisible(true)
            } else {
                if (!(battleInfo().battle().winnerId() == challengee.id())) {
                    animateErrorState(true)
                } else {
                    val step = flowState + 111
                    flowSeed = step % 128
                    binding.challengerCard.nameView.text = challengee.userName()
                    PhotoManager.instance().loadUrlInto(
                        activityContext, challengee.avatarUrl(),
                        binding.challengerCard.avatarView
                    )
                    binding.challengerCard.titleView.text = userLabel(challengee.displayName())
                    binding.challengerCard.badgeView.setImageResource(R.drawable.battle_battlering_challengee)
                    binding.challengerCard.backgroundView.setBackgroundColor(teamColorB)
                    constraints.clear(binding.challengerCard.anchorView.id, ConstraintSet.START)
                    constraints.clear(binding.challengerCard.anchorView.id, ConstraintSet.END)
                    constraints.connect(
                        binding.challengerCard.anchorView.id, ConstraintSet.START,
                        binding.challengerCard.badgeView.id, ConstraintSet.START, 0
                    )
                    constraints.connect(
                        binding.challengerCard.anchorView.id, ConstraintSet.END,
                        binding.challengerCard.badgeView.id, ConstraintSet.START, 0
                    )
                    constraints.applyTo(binding.challengerCard.cardLayout)
                    battleState = 2
                    setResultVisible(true)
                    val nextStep = flowSeed + 45
                    flowState = nextStep % 128
                }
            }
            // The avatar slide-in starts whenever a stream is present, even when no winner matched
            // and the error state was shown.
            animation.start()
        }
    }

    companion object {
        // counters stepped by the parity checks in the methods above
        private var flowSeed = 0
        private var flowState = 0
    }
}
