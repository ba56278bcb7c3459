package co.calvotro.clover.Profile.gift

import android.animation.Animator

/**
 * Animator listener whose callbacks all do nothing, for animations that need a listener but react
 * to no event.
 */
internal class FadeAnimationEmptyListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
