package co.calvotro.clover.Live.battle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.R

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private lateinit var pulseAnimators: List<ObjectAnimator>
    private lateinit var fadeAnimators: List<ObjectAnimator>
    private lateinit var tintAnimators: List<ObjectAnimator>
    private lateinit var introSet: AnimatorSet
    private lateinit var outroSet: AnimatorSet
    private lateinit var resultSet: AnimatorSet
    private lateinit var fadeAnimator: ObjectAnimator

    private var hasIntroPlayed = false
    private var tintFilter: PorterDuffColorFilter? = null
    private var isFinished = false
    private var isReady = false
    private val alphaIn = AlphaAnimation(0f, 1f)

    companion object {
        // Step counters; their parity decides whether the checks below throw.
        private var counterA = 0
        private var counterB = 0
    }

    private var pendingCount = 0

    private var itemCount = 0

    private var stepCount = 0

    private var roundCount = 0


    /**
     * Builds the intro set and stores it in introSet without starting it. Its end handler starts
     * outroSet, so playOutroAnimation must run before the intro finishes, or the lateinit access
     * will throw.
     */
    private fun playIntroAnimation() {
        // The badge is zeroed before the set is built, so it stays hidden until the scale
        // animators grow it from 0 to 1.
        binding.centerBadge.setScaleX(0f)
        binding.centerBadge.setScaleY(0f)
        // Starts at -slideDistance() on the X axis and ends at 0. Both banners and both counters
        // enter from the same side.
        var fromTop = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, -slideDistance().toFloat(), 0f
        )
        // Mirror of the holder above: starts at +slideDistance() and settles at 0, so the cards
        // and timers enter from the other side.
        var fromBottom = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, slideDistance().toFloat(), 0f
        )
        var halfScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        var halfScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        val halfBackground =
            AnimatorSet().apply {
                // Setting the duration on the AnimatorSet overrides the duration of every child
                // animator, so all fourteen run for 500 ms.
                duration = 500L
                playTogether(
                    ObjectAnimator.ofPropertyValuesHolder(binding.rightBanner, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(binding.leftBanner, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(binding.leftCounter, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(binding.rightCounter, fromTop),
                    ObjectAnimator.ofPropertyValuesHolder(binding.rightCard, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(binding.leftCard, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(binding.leftTimer, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(binding.rightTimer, fromBottom),
                    ObjectAnimator.ofPropertyValuesHolder(binding.titleLabel, halfScaleX),
                    ObjectAnimator.ofPropertyValuesHolder(binding.titleLabel, halfScaleY),
                    ObjectAnimator.ofPropertyValuesHolder(binding.header, halfScaleX),
                    ObjectAnimator.ofPropertyValuesHolder(binding.header, halfScaleY),
                    ObjectAnimator.ofPropertyValuesHolder(binding.centerBadge, halfScaleX),
                    ObjectAnimator.ofPropertyValuesHolder(binding.centerBadge, halfScaleY)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // The panel is made visible when the set actually starts, not when it is
                        // built. The first frame therefore already shows the views at their start
                        // offsets.
                        setPanelVisible(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Once the fragment is stopped, the end callback does nothing, so no views
                        // are touched and the outro is not chained.
                        if (isStopped()) return
                        onIntroFinished()
                        // The outro is started right away, but its 2000 ms start delay keeps the
                        // result on screen for two seconds before the panels slide away.
                        outroSet.start()
                    }

                })
            }
        introSet = halfBackground
        counterA = (counterB + 53) % 128
        if (counterA % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun playOutroAnimation() {
        // The scale is reset to 1 so the outro always shrinks the badge from full size, even if
        // the intro was skipped or cut short.
        binding.centerBadge.setScaleX(1f)
        binding.centerBadge.setScaleY(1f)
        // This Y offset is read from the current layout when the set is built, not when it plays.
        // If the views have not been laid out yet, their positions and heights are 0 and the
        // offset is 0.
        var fromTop =
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, 0f,
                binding.bottomPanel.getY() - binding.bottomPanel.getHeight() -
                        binding.bottomBar.getY() - binding.bottomBar.getHeight()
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
                ObjectAnimator.ofPropertyValuesHolder(binding.rightCard, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(binding.leftCard, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(binding.leftTimer, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(binding.rightTimer, fromBottom),
                ObjectAnimator.ofPropertyValuesHolder(binding.rightBanner, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(binding.leftBanner, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(binding.leftCounter, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(binding.rightCounter, midToEnd),
                ObjectAnimator.ofPropertyValuesHolder(binding.bottomBar, fromTop),
                ObjectAnimator.ofPropertyValuesHolder(binding.bottomLabel, fromTop),
                ObjectAnimator.ofPropertyValuesHolder(binding.titleLabel, scaleXAnimator),
                ObjectAnimator.ofPropertyValuesHolder(binding.titleLabel, scaleYAnimator),
                ObjectAnimator.ofPropertyValuesHolder(binding.header, scaleXAnimator),
                ObjectAnimator.ofPropertyValuesHolder(binding.header, scaleYAnimator)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (isStopped()) return
                    // The panel is hidden only after the slide-out completes, and never when the
                    // fragment has already stopped.
                    setPanelVisible(false)
                }
            })
        }
        outroSet = proceed
        // The 2000 ms delay is applied to the whole set after the children are added. The 500 ms
        // duration applies to each child.
        proceed.setStartDelay(2000L)
        counterB = (counterA + 51) % 128
    }

    /**
     * Passing true shows the battle views with a 60% black backdrop, hides the progress bar and
     * deactivates the overlay. Passing false hides the battle views and the fade overlay,
     * activates the overlay and shows the waiting view. The bottom bar, bottom label, bottom panel
     * and footer are left as they were.
     */
    private fun updateViewVisibility(env: Boolean) {
        counterB = (counterA + 43) % 128
        if ((counterB and 1) == 0) {
            throw ArithmeticException()
        }
        if ((env)) {
            binding.backdrop.setVisibility(View.VISIBLE)
            binding.backdrop.setBackground(
                ColorDrawable(
                    ContextCompat.getColor(
                        hostContext,
                        R.color.transparent_black_percent_60
                    )
                )
            )
            binding.header.setVisibility(View.VISIBLE)
            binding.titleLabel.setVisibility(View.VISIBLE)
            binding.leftBanner.setVisibility(View.VISIBLE)
            binding.rightBanner.setVisibility(View.VISIBLE)
            binding.leftCard.setVisibility(View.VISIBLE)
            binding.rightCard.setVisibility(View.VISIBLE)
            binding.leftCounter.setVisibility(View.VISIBLE)
            binding.rightCounter.setVisibility(View.VISIBLE)
            binding.leftTimer.setVisibility(View.VISIBLE)
            binding.rightTimer.setVisibility(View.VISIBLE)
            binding.centerBadge.setVisibility(View.VISIBLE)
            binding.bottomBar.setVisibility(View.VISIBLE)
            binding.bottomLabel.setVisibility(View.VISIBLE)
            binding.bottomPanel.setVisibility(View.VISIBLE)
            binding.footer.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
            setOverlayActive(false)
        } else {
            binding.backdrop.setVisibility(View.GONE)
            binding.header.setVisibility(View.GONE)
            binding.titleLabel.setVisibility(View.GONE)
            binding.leftBanner.setVisibility(View.GONE)
            binding.rightBanner.setVisibility(View.GONE)
            binding.leftCard.setVisibility(View.GONE)
            binding.rightCard.setVisibility(View.GONE)
            binding.leftCounter.setVisibility(View.GONE)
            binding.rightCounter.setVisibility(View.GONE)
            binding.leftTimer.setVisibility(View.GONE)
            binding.rightTimer.setVisibility(View.GONE)
            binding.centerBadge.setVisibility(View.GONE)
            binding.fadeOverlay.setVisibility(View.GONE)
            setOverlayActive(true)
            binding.waitingView.setVisibility(View.VISIBLE)
            binding.waitingLabel.setVisibility(View.VISIBLE)
            counterA = (counterB + 51) % 128
            if (counterA % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * On end and on cancel, alpha is reset to 1 before the overlay is hidden, so the next time it
     * is made visible it appears fully opaque instead of staying invisible at alpha 0.
     */
    private fun fadeOutOverlay() {
        fadeAnimator = ObjectAnimator.ofFloat(binding.fadeOverlay, View.ALPHA, 1f, 0f).apply {
            setDuration(1000L)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isStopped()) return
                    binding.fadeOverlay.alpha = 1f
                    binding.fadeOverlay.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    if (isStopped()) return
                    binding.fadeOverlay.alpha = 1f
                    binding.fadeOverlay.visibility = View.GONE
                }
            })
        }
        counterB = (counterA + 41) % 128
        if (counterB % 2 == 0) {
            throw ArithmeticException()
        }
    }

    /**
     * Starts the fade only when the animator is neither started nor running, so a repeated call
     * does not restart it midway.
     */
    private fun startFadeIfIdle() {
        // If fadeAnimator was never assigned, the lateinit read throws, and the catch below
        // handles it.
        try {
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
            e.printStackTrace()
            binding.fadeOverlay.alpha = 1f
            binding.fadeOverlay.visibility = View.GONE
        }
        counterB = (counterA + 41) % 128
    }
}
