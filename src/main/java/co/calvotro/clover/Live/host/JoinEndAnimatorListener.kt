package co.calvotro.clover.Live.host

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class JoinEndAnimatorListener(private val mFragment: LiveStreamHostFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        if (mFragment.isStateInvalid()) return
        mFragment.animating = false

        // The head of the queue is dropped only while another entry remains, so the last entry is
        // never removed here.
        val queue = mFragment.getService()?.joinQueue
        // With two entries, the first is removed and one remains; with one entry nothing changes.
        if (queue != null && queue.size > 1) {
            queue.removeFirstOrNull()
            mFragment.animateJoinStart()
        }
    }
}
