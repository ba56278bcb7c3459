/*
 * Shows the stats bar and the animated likes image once a multiplier bonus animation ends; start
 * and repeat events are ignored.
 */
package co.calvotro.clover.Live.host

import android.view.View
import android.view.animation.Animation

internal class MultiplierBonusAnimationListener(private val mFragment: LiveStreamHostFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        mFragment.binding.viewStatsBar.visibility = View.VISIBLE
        mFragment.binding.ivLikesAnim.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
