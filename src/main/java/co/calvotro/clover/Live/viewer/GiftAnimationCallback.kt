/*
 * Reacts to the end of a gift GIF: it removes itself from the drawable, disables chat, hides the
 * gift view and calls cancelAll on the fragment, then plays the next queued gift if there is one.
 * If the fragment is dismissed, it changes nothing.
 */
package co.calvotro.clover.Live.viewer

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable

class GiftAnimationCallback internal constructor(
    private val fragment: LiveStreamViewerFragment,
    private val gifDrawable: GifDrawable,
    private val giftView: AppCompatImageView
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        if (fragment.isDismissed) {
            return
        }
        fragment.setChatEnabled(false)
        gifDrawable.unregisterAnimationCallback(this)
        giftView.visibility = View.GONE
        fragment.cancelAll()
        // An empty queue also skips the super call.
        if (fragment.giftQueue.isEmpty()) {
            return
        }
        fragment.playNextGift()
        super.onAnimationEnd(drawable)
    }
}
