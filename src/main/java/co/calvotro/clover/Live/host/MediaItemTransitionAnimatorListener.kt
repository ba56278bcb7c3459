/*
 * Ends each spin by playing the selection sound and showing the gift at otherIds[mediaIndex]. It
 * then either schedules the next spin or finishes the reveal. It advances the player listener's
 * mediaIndex and uses the fragment's handler for the delays.
 */
package co.calvotro.clover.Live.host

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import co.calvotro.clover.Utilities.GlideApp
import co.calvotro.clover.Utilities.Global

class MediaItemTransitionAnimatorListener(
    private val fragment: BonusBotGiftFragment,
    private val listener: BonusBotGiftFragmentPlayerListener
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isDismissed) { fragment.finishIntro(); return }
        // Removed so that the next spin, which adds a new instance, does not run this one as well.
        fragment.animator.removeAllUpdateListeners()
        fragment.animator.removeAllListeners()
        // An index outside otherIds, such as 0 on an empty list, ends the reveal without a
        // selection.
        if (!fragment.bonusBot.otherIds.indices.contains(listener.mediaIndex)) {
            fragment.finishIntro()
            return
        }
        fragment.audioPlayer.seekTo(2, 0L)
        fragment.audioPlayer.play()
        GlideApp.with(fragment.requireContext()).load(Global.instance.liveStreamHelper.getGift(fragment.bonusBot.otherIds[listener.mediaIndex])?.imageUrl).into(fragment.binding.bonusBotGiftCarousel)

        // With several selected gifts, each one is also shown in its own slot.
        if (fragment.bonusBot.otherIds.size > 1) {
            // Only indices 0 to 2 have a slot, so a fourth or later selection appears only in the
            // carousel.
            when (listener.mediaIndex) {
                0 -> {
                    fragment.binding.firstGift.visibility = View.VISIBLE
                    GlideApp.with(fragment.requireContext())
                        .load(Global.instance.liveStreamHelper.getGift(fragment.bonusBot.otherIds[listener.mediaIndex])?.imageUrl)
                        .into(fragment.binding.firstGift)
                }

                1 -> {
                    fragment.binding.secondGift.visibility = View.VISIBLE
                    GlideApp.with(fragment.requireContext())
                        .load(Global.instance.liveStreamHelper.getGift(fragment.bonusBot.otherIds[listener.mediaIndex])?.imageUrl)
                        .into(fragment.binding.secondGift)
                }

                2 -> {
                    fragment.binding.thirdGift.visibility = View.VISIBLE
                    GlideApp.with(fragment.requireContext())
                        .load(Global.instance.liveStreamHelper.getGift(fragment.bonusBot.otherIds[listener.mediaIndex])?.imageUrl)
                        .into(fragment.binding.thirdGift)
                }
            }
        }

        // Example with two selected ids: after index 0, mediaIndex becomes 1, and 1 s later a seek
        // back to item 1 starts a second spin because the player listener sees the transition.
        // After index 1, mediaIndex becomes 2 and the reveal finishes 1.5 s later.
        listener.mediaIndex++
        if (listener.mediaIndex < fragment.bonusBot.otherIds.size) {
            fragment.handler.postDelayed({
                if (!fragment.isDismissed)
                    fragment.audioPlayer.seekToDefaultPosition(1)
            }, 1000)
        } else {
            fragment.handler.postDelayed({ finishIfNotDismissed(fragment) }, 1500)
        }
    }

    companion object {
        /**
         * Runs onFinished before the removal, and only while the fragment is still attached and
         * has a view.
         */
        fun finishIfNotDismissed(fragment: BonusBotGiftFragment) {
            if (fragment.isDismissed) return
            fragment.onFinished?.invoke()
            fragment.finishIntro()
        }
    }
}
