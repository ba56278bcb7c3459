package co.calvotro.clover.Live.host

import android.view.View
import android.view.animation.Animation

class HostFadeInListener internal constructor(private val host: LiveStreamHostFragment) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (host.isTransitioning()) {
            return
        }

        host.viewsOf().infoOverlay.visibility = View.VISIBLE
        host.viewsOf().chatOverlay.visibility = View.VISIBLE
        host.viewsOf().controlsOverlay.visibility = View.VISIBLE

        if (host.hasGifts() || host.hasPendingGifts()) {
            host.showLiveGifts()
            host.setAnimating(false)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
