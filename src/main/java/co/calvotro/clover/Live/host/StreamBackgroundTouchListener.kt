package co.calvotro.clover.Live.host

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shared by the stream container and the two gradient areas over it: a tap on the stream
 * background closes the store panel that is open over it and gives the buttons back. The touch is
 * not consumed, so the views underneath still get it.
 */
class StreamBackgroundTouchListener internal constructor(private val fragment: LiveStreamHostFragment) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only a finished tap counts. Down and move events, and any touch in an invalid state,
        // pass straight through.
        if (event?.action != MotionEvent.ACTION_UP || fragment.isStateInvalid()) return false
        if (fragment.binding.containerStore.visibility == View.VISIBLE) {
            fragment.hideStoreFragment()
            fragment.setControlsEnabled(true)
            fragment.fadeTabs(true)
            fragment.setOverlayVisible(false)
        }
        return false
    }
}
