/*
 * Makes the mute, camera flip, share and store buttons of the host fragment clickable again once
 * an animator finishes, whether it ends normally or is cancelled; start and repeat events are
 * ignored.
 */
package co.calvotro.clover.Live.host

import android.animation.Animator

internal class BottomButtonsAnimatorListener(private val fragment: LiveStreamHostFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (fragment.isStateInvalid()) return
        fragment.binding.viewMute.isClickable = true
        fragment.binding.viewCameraFlip.isClickable = true
        fragment.binding.viewShare.isClickable = true
        fragment.binding.viewStore.isClickable = true
    }

    /**
     * Cancel runs the same steps as end, so the buttons become clickable either way.
     */
    override fun onAnimationCancel(animator: Animator) {
        if (fragment.isStateInvalid()) return
        fragment.binding.viewMute.isClickable = true
        fragment.binding.viewCameraFlip.isClickable = true
        fragment.binding.viewShare.isClickable = true
        fragment.binding.viewStore.isClickable = true
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
