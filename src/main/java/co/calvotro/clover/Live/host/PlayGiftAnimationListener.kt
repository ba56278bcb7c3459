/*
 * This listener handles the Glide request for a gift GIF. If the load fails, it hides the view,
 * clears the current gift and starts the next queued one. If the load succeeds, it limits the GIF
 * to one loop and gives end-of-animation handling to GiftAnimationEndCallback. Both paths do
 * nothing once the host reports invalid state.
 */
package co.calvotro.clover.Live.host

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlayGiftAnimationListener(
    private val host: LiveStreamHostFragment,
    private val imageView: AppCompatImageView
) : RequestListener<GifDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        if (!host.isStateInvalid()) {
            host.setGiftAnimating(false)
            imageView.visibility = View.GONE
            host.clearGiftAnimation()
            // The next gift starts only if one is queued. Otherwise no gift is marked as
            // animating.
            if (host.giftQueue.isNotEmpty())
                host.handleNextGift()
        }
        // Returning false lets Glide go on to its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (!host.isStateInvalid()) {
            resource?.setLoopCount(1)
            resource?.registerAnimationCallback(
                GiftAnimationEndCallback(host, resource, imageView)
            )
        }
        // Returning false lets Glide set the drawable on the target as usual, which starts the
        // single loop.
        return false
    }
}
