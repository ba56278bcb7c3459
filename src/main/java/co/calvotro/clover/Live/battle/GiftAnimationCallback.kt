/*
 * Handles the end of a gift GIF animation in the battle viewer. If the battle is still running, it
 * stops listening to the drawable, hides the image view and clears the overlay. It then hides the
 * overlay of whichever streamer received the gift, removes that gift from that streamer's pending
 * list and passes the list back to the fragment for display.
 */
package co.calvotro.clover.Live.battle

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import co.calvotro.clover.Live.model.LiveStreamGift

import com.bumptech.glide.load.resource.gif.GifDrawable

class GiftAnimationCallback(
    private val fragment: LiveStreamBattleViewerFragment,
    private val drawable: GifDrawable?,
    private val view: AppCompatImageView,
    private val gift: LiveStreamGift
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // After the battle has ended, nothing is done: the callback stays registered and the view
        // keeps its visibility.
        if (LiveStreamBattleViewerFragment.isBattleEnded(fragment)) return

        // Unregisters from the drawable given at construction, not the one passed to this method,
        // so this callback gets no further end events from it.
        this.drawable?.unregisterAnimationCallback(this)
        view.setVisibility(View.GONE)

        LiveStreamBattleViewerFragment.clearOverlay(fragment)

        // The recipient is checked against the first streamer, then the second. A gift for neither
        // skips all queue work but still reaches the super call.
        if (gift.recipient() == fragment.firstStreamer().userId) {
            LiveStreamBattleViewerFragment.setOverlayVisible(fragment, false)
            // An empty queue returns before the super call, and nothing is removed or refreshed.
            if (LiveStreamBattleViewerFragment.pendingGifts(fragment).isEmpty()) return
            LiveStreamBattleViewerFragment.removeShownGift(fragment, LiveStreamBattleViewerFragment.pendingGifts(fragment), gift)
            LiveStreamBattleViewerFragment.updateGifts(fragment, LiveStreamBattleViewerFragment.pendingGifts(fragment))
        } else if (gift.recipient() == fragment.secondStreamer().userId) {
            LiveStreamBattleViewerFragment.setSecondOverlayVisible(fragment, false)
            if (LiveStreamBattleViewerFragment.secondPendingGifts(fragment).isEmpty()) return
            LiveStreamBattleViewerFragment.removeShownGift(fragment, LiveStreamBattleViewerFragment.secondPendingGifts(fragment), gift)
            LiveStreamBattleViewerFragment.updateGifts(fragment, LiveStreamBattleViewerFragment.secondPendingGifts(fragment))
        }

        super.onAnimationEnd(drawable)
    }
}
