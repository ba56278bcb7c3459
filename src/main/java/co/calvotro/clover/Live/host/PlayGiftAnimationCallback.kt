/*
 * Cleans up after a gift GIF finishes. It clears the animating flag, unregisters itself, hides the
 * view and clears the fragment's gift animation, then goes on only if gifts remain queued.
 */
package co.calvotro.clover.Live.host

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.resource.gif.GifDrawable

internal class PlayGiftAnimationCallback(private val fragment: LiveStreamHostFragment, private val gifDrawable: GifDrawable, private val view: AppCompatImageView) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        if (fragment.isStateInvalid()) return
        fragment.setGiftAnimating(false)
        gifDrawable.unregisterAnimationCallback(this)
        view.visibility = View.GONE
        fragment.clearGiftAnimation()

        // With an empty queue, neither handleNextGift nor the superclass end call runs.
        if (fragment.giftQueue.isNotEmpty()) {
            fragment.handleNextGift()
            super.onAnimationEnd(drawable)
        }
    }
}
