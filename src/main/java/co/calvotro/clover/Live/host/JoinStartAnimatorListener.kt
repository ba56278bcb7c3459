/*
 * Clears the fragment's joinStarted flag when a join start animation ends, then may chain the join
 * end animation.
 */
package co.calvotro.clover.Live.host

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class JoinStartAnimatorListener(private val mFragment: LiveStreamHostFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        if (mFragment.isStateInvalid()) return
        mFragment.joinStarted = false

        val queue = mFragment.getService()?.joinQueue
        // A queue of size 2 triggers animateJoinEnd; size 1, an empty queue or no service does
        // nothing.
        if (queue != null && queue.size > 1) {
            mFragment.animateJoinEnd()
        }
    }
}
