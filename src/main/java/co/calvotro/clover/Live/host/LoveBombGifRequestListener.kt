/*
 * Watches the Glide load of the love bomb GIF. A failed load hides the full-screen view, and a
 * ready GIF plays once with a callback that hides the view at its end.
 */
package co.calvotro.clover.Live.host

import android.view.View

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class LoveBombGifRequestListener(private val fragment: LiveStreamHostFragment) : RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable?>?, isFirstResource: Boolean): Boolean {
        if (fragment.isStateInvalid()) return false
        fragment.binding.ivGiftLoveBombFullAnim.visibility = View.GONE
        // Returning false lets Glide carry on with its normal failure handling.
        return false
    }

    override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        if (fragment.isStateInvalid()) return false
        // A loop count of 1 stops the GIF after one pass, so its end callback can fire.
        resource?.setLoopCount(1)
        if (resource != null) {
            val callback: Animatable2Compat.AnimationCallback = LoveBombGifCallback(fragment, resource)
            resource.registerAnimationCallback(callback)
        }
        // Returning false lets Glide still place the drawable in the target.
        return false
    }
}
