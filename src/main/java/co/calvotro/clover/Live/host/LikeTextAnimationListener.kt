/*
 * Ends the likes text animation. It hides the stats views, resets the likes icon to match the
 * active multiplier, clears the pending gift flag and handles the next gift.
 */
package co.calvotro.clover.Live.host

import android.view.View
import android.view.animation.Animation

import co.calvotro.clover.R

internal class LikeTextAnimationListener(private val fragment: LiveStreamHostFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (fragment.isStateInvalid()) return
        fragment.statsVisible = false
        fragment.binding.tvLikesAnim.visibility = View.INVISIBLE
        fragment.binding.tvLikes.visibility = View.INVISIBLE
        fragment.binding.viewStatsBar.visibility = View.INVISIBLE
        fragment.binding.ivLikesAnim.visibility = View.INVISIBLE

        // The 5x check comes first, so when both multipliers are above zero the orange icon wins;
        // when neither is, the plain icon is used.
        if (fragment.hudState.multiplier5xMs > 0) {
            fragment.binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_orange)
        } else if (fragment.hudState.multiplier2xMs > 0) {
            fragment.binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_purple)
        } else {
            fragment.binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes)
        }

        fragment.setGiftPending(false)
        fragment.handleNextGift()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
