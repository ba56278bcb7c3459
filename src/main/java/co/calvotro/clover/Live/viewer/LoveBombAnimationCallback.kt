/*
 * When the full-screen love-bomb GIF ends, it unregisters itself from the drawable and hides the
 * fragment's love-bomb view. Once the fragment is dismissed it does nothing and stays registered.
 */
package co.calvotro.clover.Live.viewer

import android.graphics.drawable.Drawable
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable

class LoveBombAnimationCallback internal constructor(private val fragment: LiveStreamViewerFragment, private val gifDrawable: GifDrawable) :
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        if (fragment.isDismissed) return
        super.onAnimationEnd(drawable)
        gifDrawable.unregisterAnimationCallback(this)
        fragment.binding.ivGiftLoveBombFullAnim.visibility = View.GONE
    }
}
