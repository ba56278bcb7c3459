package co.calvotro.clover.Live.battle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import java.util.ArrayList

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback, KeyboardHeightProvider.KeyboardHeightObserver {

    private var _binding: FragmentLiveStreamBattleViewerBinding? = null
    private var viewerIndex = 0
    private var serviceIndex = 0
    private var isKeyboardVisible: Boolean = false
    private var isOverlayVisible: Boolean = false
    private var vibrator: Vibrator? = null
    private var isChatVisible: Boolean = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null

    private var confirmExit: Boolean = false
    private var countdownStart: Int = 3
    private var showAnimator: AnimatorSet = AnimatorSet()
    private var hideAnimator: AnimatorSet = AnimatorSet()
    private var showAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var hideAnimators: MutableList<ObjectAnimator> = ArrayList()
    /**
     * Reverse layout keeps the newest chat message at the bottom of the list.
     */
    private var layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, true)
    private val fadeIn = AlphaAnimation(
        0F, 1F
    )
    private val fadeOut = AlphaAnimation(
        1.0f, 0.0f
    )
    private val fadeOutOverlay = AlphaAnimation(
        1.0f, 0.0f
    )
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private val constraintSet = ConstraintSet()

    companion object {
        // Held in the companion, so this value is shared by every instance of the fragment rather
        // than reset per screen.
        private var lastTimestamp: Long = 0

        fun newInstance() =
            LiveStreamBattleViewerFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onMessage(type: Int, message: String) {
        // Battle mode is switched off before either path so the screen stops acting as a battle
        // even while the dialog is still open.
        setBattleMode(false)
        // Without confirmation the battle closes at once; with it, closing waits until the user
        // dismisses the dialog showing the incoming message.
        if (!confirmExit) finishBattle() else {
            GlobalDialogs.getInstance().showMessage(
                hostContext,
                message,
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    finishBattle()
                }
            )
        }
    }

    /**
     * Shows or hides every control together; the visible and hidden branches must list the same
     * views or one will be left in the wrong state.
     */
    private fun setControlsVisible(visible: Boolean) {
        if (visible) {
            binding().controlsBackground.visibility = View.VISIBLE
            binding().cancelAll.visibility = View.VISIBLE
            binding().topBar.visibility = View.VISIBLE
            binding().bottomBar.visibility = View.VISIBLE
            binding().scoreBar.visibility = View.VISIBLE
            binding().timerText.visibility = View.VISIBLE
            binding().hostScoreText.visibility = View.VISIBLE
            binding().opponentScoreText.visibility = View.VISIBLE
            binding().giftButton.visibility = View.VISIBLE
            binding().chatButton.visibility = View.VISIBLE
            binding().shareButton.visibility = View.VISIBLE
            binding().closeButton.visibility = View.VISIBLE
            binding().chatList.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden controls also give up their layout space.
            binding().controlsBackground.visibility = View.GONE
            binding().cancelAll.visibility = View.GONE

            binding().topBar.visibility = View.GONE
            binding().bottomBar.visibility = View.GONE
            binding().scoreBar.visibility = View.GONE
            binding().timerText.visibility = View.GONE

            binding().hostScoreText.visibility = View.GONE
            binding().opponentScoreText.visibility = View.GONE
            binding().giftButton.visibility = View.GONE
            binding().chatButton.visibility = View.GONE

            binding().shareButton.visibility = View.GONE
            binding().closeButton.visibility = View.GONE
            binding().chatList.visibility = View.GONE
        }
    }

    private fun animateIn() {
        // Scale is reset to zero before the set is built so the image does not flash at full size
        // during the first frame.
        binding().battleImage.scaleX = 0F
        binding().battleImage.scaleY = 0F

        // Both sides use the same offset with opposite signs, so the left views enter from off the
        // left edge and the right views from off the right edge over 500 ms.
        val topIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -getOffsetWidth().toFloat(), 0F)
        val bottomIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, getOffsetWidth().toFloat(), 0F)
        val scaleXIn = PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F)
        val scaleYIn = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F)

        val animator = AnimatorSet()
        animator.duration = 500
        animator.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding().leftPanel, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().leftAvatar, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().leftName, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().leftBadge, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().rightPanel, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().rightAvatar, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().rightName, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().rightBadge, bottomIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusIcon, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusIcon, scaleYIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusText, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusText, scaleYIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().battleImage, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().battleImage, scaleYIn)
        )
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setOverlayVisible(true)
            }
            override fun onAnimationEnd(animation: Animator) {
                // The end callback also fires when the set is cancelled, so once the battle is
                // over this stops the hide sequence from being chained onto a finished screen.
                if (isBattleOver) return
                onShowAnimationFinished()
                // The hide set is built by animateOut beforehand; starting it here makes the intro
                // play, then after its 2000 ms start delay the panels slide back out.
                hideAnimator.start()
            }
        })
        // Only stored here; the caller decides when the intro starts.
        showAnimator = animator
    }

    private fun animateOut() {
        binding().battleImage.scaleX = 1F
        binding().battleImage.scaleY = 1F

        val topOut = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y,
            0F,
            binding().headerView.y - binding().headerView.height - binding().resultBanner.y - binding().resultBanner.height
        )
        val bottomOut = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F, getOffsetWidth().toFloat())
        // Reuses the entry direction reversed, sending the left views back off the left edge they
        // came from.
        val topIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F, -getOffsetWidth().toFloat())
        val scaleXIn = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0F)
        val scaleYIn = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0F)

        val animator = AnimatorSet()
        animator.duration = 500
        animator.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding().rightPanel, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(binding().rightAvatar, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(binding().rightName, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(binding().rightBadge, bottomOut),
            ObjectAnimator.ofPropertyValuesHolder(binding().leftPanel, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().leftAvatar, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().leftName, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().leftBadge, topIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().resultBanner, topOut),
            ObjectAnimator.ofPropertyValuesHolder(binding().resultText, topOut),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusIcon, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusIcon, scaleYIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusText, scaleXIn),
            ObjectAnimator.ofPropertyValuesHolder(binding().versusText, scaleYIn),
        )
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Same guard as the intro: a cancelled or late end after the battle finishes must
                // not hide the overlay again.
                if (isBattleOver) return
                setOverlayVisible(false)
            }
        })
        hideAnimator = animator
        // The delay is applied to the stored set, so every start of hideAnimator waits 2000 ms
        // before the views leave.
        animator.startDelay = 2000
    }
}
