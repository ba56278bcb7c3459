package co.calvotro.clover.Live.host

import android.animation.Animator

/**
 * Same contract as the other slide listener: taps are blocked during the slide and restored on end
 * or cancel unless the HUD is hidden.
 */
class Multiplier2xSlideInListener(private val fragment: LiveStreamHostFragment) : Animator.AnimatorListener {
    /**
     * Taps on the 2x bar are blocked from the first frame. Within this listener, only the end and
     * cancel handlers turn them back on.
     */
    override fun onAnimationStart(animation: Animator) {
        LiveStreamHostFragment.hostBinding(this.fragment).viewHeartMultiplierBar2xTapArea.isClickable = false
    }

    override fun onAnimationEnd(animation: Animator) {
        // When the HUD is hidden, the animating flag stays set and the container stays
        // unclickable.
        if (this.fragment.isStateInvalid()) {
            return
        }
        this.fragment.multiplier2xSliding = false
        LiveStreamHostFragment.hostBinding(this.fragment).viewHeartMultiplierBar2xTapArea.isClickable = true
    }

    override fun onAnimationCancel(animation: Animator) {
        if (this.fragment.isStateInvalid()) {
            return
        }
        // Cancel mirrors end, so an interrupted slide still clears the animating flag.
        this.fragment.multiplier2xSliding = false
        LiveStreamHostFragment.hostBinding(this.fragment).viewHeartMultiplierBar2xTapArea.isClickable = true
    }

    /**
     * A repeat needs no handling, because the tap area stays blocked until the slide ends.
     */
    override fun onAnimationRepeat(animation: Animator) {}
}
