package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

class StreamingViewCallback1(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        // Null is allowed; it is treated as zero below.
        onTimeUpdate(p0 as Long?)
    }

    fun onTimeUpdate(ms: Long?) {
        // While the HUD is hidden, the primary counter is stopped and no views are touched.
        if (this.fragment.isHudHidden()) {
            SessionHelper.getPrimaryCounter().stop()
            return
        }
        // Null, zero and negative values all become 0, so only positive times reach the display.
        var ms2 = 0L
        if (ms != null && ms > 0) {
            ms2 = ms
        }
        this.fragment.currentCounter().start(ms2)
        // Zero means time is over: the primary counter is reset, the HUD reset, and the time views
        // are left untouched.
        if (ms2 < 1) {
            SessionHelper.getPrimaryCounter().reset()
            this.fragment.resetHud()
            return
        }
        val hostBinding = LiveStreamHostFragment.hostBinding(this.fragment)
        hostBinding.timePanel.visibility = View.VISIBLE
        hostBinding.timeText.visibility = View.VISIBLE
        hostBinding.timeDivider.visibility = View.VISIBLE
        hostBinding.timeUnit.visibility = View.VISIBLE
        // Example: 65000 ms is passed as is to formatClockDuration.
        hostBinding.timeText.text = Utilities.formatClockDuration(ms2)
    }
}
