package co.calvotro.clover.Live.host

import android.view.View
import android.view.animation.Animation

class HostFadeOutListener internal constructor(private val host: LiveStreamHostFragment) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (host.isTransitioning()) {
            return
        }

        if (host.viewsOf().panelContainer.visibility == View.VISIBLE) {
            host.hidePanel()
        }

        host.viewsOf().infoOverlay.visibility = View.GONE
        host.viewsOf().chatOverlay.visibility = View.GONE
        host.viewsOf().controlsOverlay.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
