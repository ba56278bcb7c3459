/*
 * Shows the host's top gradient, chat list and bottom gradient when a fade-in ends, unless the
 * host reports invalid state.
 */
package co.calvotro.clover.Live.host

import android.view.View
import android.view.animation.Animation

class HostFadeInListener internal constructor(private val host: LiveStreamHostFragment) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (host.isStateInvalid()) {
            return
        }

        host.viewsOf().viewGradientTop.visibility = View.VISIBLE
        host.viewsOf().recyclerViewChat.visibility = View.VISIBLE
        host.viewsOf().viewGradientBottom.visibility = View.VISIBLE

        // Only when gifts are waiting in giftQueue or gifts is the next one handled and
        // isAnimating cleared; otherwise isAnimating keeps its value.
        if (host.giftQueue.isNotEmpty() || host.gifts.isNotEmpty()) {
            host.handleNextGift()
            host.isAnimating = false
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
