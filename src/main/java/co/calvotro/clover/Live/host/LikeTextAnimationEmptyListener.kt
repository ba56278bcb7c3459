/*
 * Gives an Animation.AnimationListener whose start, end and repeat callbacks all do nothing, so
 * attaching it adds no behaviour.
 */
package co.calvotro.clover.Live.host

import android.view.animation.Animation

// No-op listener for like text animation
internal class LikeTextAnimationEmptyListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
