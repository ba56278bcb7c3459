package co.calvotro.clover.Live.host

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class JoinEndAnimatorListener(private val mFragment: LiveStreamHostFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        if (mFragment.isStateInvalid()) return
        mFragment.animating = false

        // The head of the queue is dropped once its animation ends, so the last entry is
        // removed here as well.
        val queue = mFragment.getService()?.joinQueue
        // With two entries, the first is removed and one remains; with one entry the queue empties.
        if (queue != null && queue.isNotEmpty()) {
            queue.removeFirstOrNull()
            if (queue.isNotEmpty()) mFragment.animateJoinStart()
        }
    }
}
