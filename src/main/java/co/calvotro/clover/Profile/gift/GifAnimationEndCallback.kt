/*
 * When the gift GIF ends, clears the playing flag and, unless playback was stopped, detaches
 * itself, hides the GIF view, resets gift state, shows the gift and fades back.
 */
package co.calvotro.clover.Profile.gift

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.resource.gif.GifDrawable

internal class GifAnimationEndCallback(
    private val giftActivity: GiftActivity,
    private val gifDrawable: GifDrawable,
    private val giftImageView: AppCompatImageView
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        giftActivity.setGifPlaying(false)
        if (giftActivity.isPlaybackStopped()) {
            return
        }
        // Unregistering means a later replay of this drawable will not run this end handling
        // again.
        gifDrawable.unregisterAnimationCallback(this)
        giftImageView.visibility = View.GONE
        giftActivity.resetGiftState()
        giftActivity.setGiftVisible(true)
        giftActivity.animateFadeFor(false)
        super.onAnimationEnd(drawable)
    }
}
