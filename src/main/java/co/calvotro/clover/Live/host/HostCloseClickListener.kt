package co.calvotro.clover.Live.host

import android.view.View

/**
 * Close button of the host screen: ends the broadcast through the host activity, the same way the
 * viewer's close button leaves the stream.
 */
class HostCloseClickListener internal constructor(private val fragment: LiveStreamHostFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps while the fragment state is invalid are ignored, so closeHost never runs then.
        if (fragment.isStateInvalid()) return
        fragment.closeHost()
    }
}
