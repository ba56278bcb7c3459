package co.calvotro.clover.Live.host

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * End of a gift animation on the host's screen: hides the gift and plays the next queued one, as
 * PlayGiftAnimationListener does when a gift fails to load.
 */
class GiftAnimationEndCallback(
    private val host: LiveStreamHostFragment,
    private val gifDrawable: GifDrawable,
    private val imageView: AppCompatImageView
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // Unregistered before the state check, so a gif that ends after the fragment is gone still
        // drops this callback.
        gifDrawable.unregisterAnimationCallback(this)
        if (host.isStateInvalid()) {
            return
        }
        host.setGiftAnimating(false)
        imageView.visibility = View.GONE
        host.clearGiftAnimation()
        // When the queue is empty nothing else starts, and the image view stays gone.
        if (host.giftQueue.isNotEmpty()) {
            host.handleNextGift()
        }
        super.onAnimationEnd(drawable)
    }
}
