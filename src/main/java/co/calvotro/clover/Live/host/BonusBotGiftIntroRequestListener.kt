/*
 * Handles the intro GIF load. A failed load removes the fragment, and a loaded GIF is set to play
 * once and given an IntroAnimationCallback.
 */
package co.calvotro.clover.Live.host

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BonusBotGiftIntroRequestListener(private val fragment: BonusBotGiftFragment) : RequestListener<GifDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        fragment.finishIntro();
        return false;
    }

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (fragment.isDismissed) { fragment.finishIntro(); return false }
        // A single loop lets the GIF actually end so that onAnimationEnd fires. Returning false
        // lets Glide still display the drawable.
        resource?.setLoopCount(1)
        resource?.registerAnimationCallback(IntroAnimationCallback(resource, fragment))
        return false
    }
}
