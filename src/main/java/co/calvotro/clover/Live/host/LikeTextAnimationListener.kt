package co.calvotro.clover.Live.host

import android.view.View
import android.view.animation.Animation

import co.calvotro.clover.R

internal class LikeTextAnimationListener(private val fragment: LiveStreamHostFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    /**
     * Hides the like and stats views and resets state once the like text animation ends.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (fragment.isStateInvalid()) return
        fragment.setStatsVisible(false)
        fragment.binding.likeTextView.visibility = View.INVISIBLE
        fragment.binding.likeCountView.visibility = View.INVISIBLE
        fragment.binding.statsView.visibility = View.INVISIBLE
        fragment.binding.statsContainer.visibility = View.INVISIBLE

        // Orange likes take precedence over purple; the plain icon shows only when both counts are
        // zero or less.
        if (fragment.likeStats.getOrangeLikes() > 0) {
            fragment.binding.likesIcon.setImageResource(R.drawable.icon_livestreaming_stats_likes_orange)
        } else if (fragment.likeStats.getPurpleLikes() > 0) {
            fragment.binding.likesIcon.setImageResource(R.drawable.icon_livestreaming_stats_likes_purple)
        } else {
            fragment.binding.likesIcon.setImageResource(R.drawable.icon_livestreaming_stats_likes)
        }

        // Clears the pending flag before refreshing so the refresh sees the gift slot as free.
        fragment.setGiftPending(false)
        fragment.refreshGiftViews()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
