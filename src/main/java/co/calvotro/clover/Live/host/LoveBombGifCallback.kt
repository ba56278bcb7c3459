/*
 * Hides the full-screen love bomb view when its GIF finishes and unregisters itself from the
 * drawable, so later ends do not call it again.
 */
package co.calvotro.clover.Live.host

import android.graphics.drawable.Drawable
import android.view.View

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.resource.gif.GifDrawable

internal class LoveBombGifCallback(private val fragment: LiveStreamHostFragment, private val gifDrawable: GifDrawable) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        // An invalid fragment state skips every step, including the unregister.
        if (fragment.isStateInvalid()) return
        super.onAnimationEnd(drawable)
        gifDrawable.unregisterAnimationCallback(this)
        fragment.binding.ivGiftLoveBombFullAnim.visibility = View.GONE
    }
}
