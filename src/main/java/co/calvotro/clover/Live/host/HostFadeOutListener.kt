/*
 * Hides the host's top gradient, chat list and bottom gradient when a fade-out ends, unless the
 * host reports invalid state.
 */
package co.calvotro.clover.Live.host

import android.view.View
import android.view.animation.Animation

class HostFadeOutListener internal constructor(private val host: LiveStreamHostFragment) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (host.isStateInvalid()) {
            return
        }

        // The store fragment is hidden first, and only while the gift container is showing.
        if (host.viewsOf().containerGift.visibility == View.VISIBLE) {
            host.hideStoreFragment()
        }

        host.viewsOf().viewGradientTop.visibility = View.GONE
        host.viewsOf().recyclerViewChat.visibility = View.GONE
        host.viewsOf().viewGradientBottom.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
