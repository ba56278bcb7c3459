/*
 * Makes the 5x multiplier bar's tap area unclickable while its slide-in animation runs. When the
 * animation ends or is cancelled, it clears the fragment's sliding flag and makes the tap area
 * clickable again.
 */
package co.calvotro.clover.Live.host

import android.animation.Animator

class Multiplier5xSlideInListener(private val fragment: LiveStreamHostFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        LiveStreamHostFragment.hostBinding(this.fragment).viewHeartMultiplierBar5xTapArea.isClickable = false
    }

    override fun onAnimationEnd(animation: Animator) {
        // If the fragment's state is invalid, the tap area stays unclickable and the sliding flag
        // stays set.
        if (this.fragment.isStateInvalid()) {
            return
        }
        this.fragment.multiplier5xSliding = false
        LiveStreamHostFragment.hostBinding(this.fragment).viewHeartMultiplierBar5xTapArea.isClickable = true
    }

    override fun onAnimationCancel(animation: Animator) {
        if (this.fragment.isStateInvalid()) {
            return
        }
        this.fragment.multiplier5xSliding = false
        LiveStreamHostFragment.hostBinding(this.fragment).viewHeartMultiplierBar5xTapArea.isClickable = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
