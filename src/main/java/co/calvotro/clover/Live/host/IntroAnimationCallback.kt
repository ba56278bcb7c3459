/*
 * When the intro GIF finishes, attaches the player listener and jumps to the click sound at item
 * 1, which starts the first spin.
 */
package co.calvotro.clover.Live.host

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable

class IntroAnimationCallback(
    private val gifDrawable: GifDrawable,
    private val fragment: BonusBotGiftFragment): Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // Cleared so this callback runs only once.
        gifDrawable.clearAnimationCallbacks()
        fragment.audioPlayer.addListener(fragment.playerListener)
        fragment.audioPlayer.seekTo(1, 0L)
        fragment.audioPlayer.play()
    }
}
