/*
 * Keeps the fragment's animation flags in step with the likes counter. A count start adds one
 * heart and swaps the likes icon unless hearts are already animating, a count end clears
 * heartsAnimating unless a stop is pending, and a stop clears countAnimating.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.R
import co.calvotro.clover.customviews.CountAnimationTextView

class LikesCountAnimationListener internal constructor(
  private val fragment: LiveStreamHostFragment
) : CountAnimationTextView.CountAnimationListener {
  override fun onStart(count: Any) {
    if (!fragment.heartsAnimating) {
      fragment.heartsAnimating = true
      // specialGift must be non-null here, or each !! throws.
      fragment.binding.ivLikeHeartAnimation
          .addHeart(fragment.helper.isBomb500k(fragment.specialGift!!))

      // The first matching bomb check picks the icon; if none match, the icon is left unchanged.
      when {
        fragment.helper.isBomb100k(fragment.specialGift!!) ->
          fragment.binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes)

        fragment.helper.isBomb500k(fragment.specialGift!!) ->
          fragment.binding.ivLikes.setImageResource(
              R.drawable.icon_livestreaming_stats_likes_purple
          )

        fragment.helper.isBomb1m(fragment.specialGift!!) ->
          fragment.binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_orange)
        
        else -> Unit
      }
    }

    if (!fragment.statsVisible) {
      fragment.statsVisible = true
      fragment.countAnimating = true
    }
  }

  override fun onEnd(count: Any) {
    if (fragment.pendingStop) {
      return
    }
    fragment.heartsAnimating = false
  }

  override fun onStop() {
    fragment.countAnimating = false
  }
}
