/*
 * Runs the spinning carousel each time the player moves to the click sound at item 1, and holds
 * the count of selections made so far in mediaIndex. Each spin replaces the animator's time
 * listener, adds a fresh MediaItemTransitionAnimatorListener and starts the animator. When the
 * animator ends, control passes to that listener.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Utilities.GlideApp
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.dpToPixel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class BonusBotGiftFragmentPlayerListener(private val fragment: BonusBotGiftFragment) : Player.Listener {
    var mediaIndex = 0

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Transitions to item 0 or item 2, including the seek to the selection sound, start
        // nothing.
        if (fragment.audioPlayer.currentMediaItemIndex == 1) {
            // Switch the shown gift once per tick until the spin duration has passed.
            fragment.animator.setTimeListener { animation, totalTime, deltaTime ->
                if (fragment.isDismissed) {
                    fragment.animator.end()
                    fragment.finishIntro()
                    return@setTimeListener
                }

                // With no gift ids there is nothing to cycle through, so the reveal ends.
                if (fragment.bonusBot.getIds().isEmpty()) {
                    fragment.animator.end()
                    fragment.finishIntro()
                    return@setTimeListener
                }

                // Ending the animator calls MediaItemTransitionAnimatorListener.onAnimationEnd,
                // which picks the selected gift.
                if (totalTime >= fragment.durationMs) {
                    fragment.animator.end()
                    return@setTimeListener
                }

                fragment.currentTick = totalTime / fragment.timeDivisor
                if (fragment.lastTick != fragment.currentTick) {
                    // Example: a totalTime of 350 ms gives tick 5, and with three ids the shown
                    // gift is bids[5 % 3], which is bids[2]. The modulo wraps ticks that run past
                    // the list size.
                    val index = fragment.currentTick.toInt()
                    val bids = fragment.bonusBot.getIds()
                    val live = bids.size
                    GlideApp.with(fragment.requireContext())
                        .load(Global.instance.liveStreamHelper.getGift(bids[index % live])?.imageUrl)
                        .override(dpToPixel(130), dpToPixel(130))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(fragment.binding.bonusBotGiftCarousel)

                    fragment.lastTick = fragment.currentTick
                }
            }
            fragment.animator.addListener(MediaItemTransitionAnimatorListener(fragment, this))
            fragment.animator.start()
        }
    }
}
