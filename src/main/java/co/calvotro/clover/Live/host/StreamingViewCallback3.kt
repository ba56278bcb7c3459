package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

class StreamingViewCallback3(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        onTimeUpdate(p0 as Long?)
    }

    /**
     * Mirrors the other timers but drives the alert counter and alert views.
     */
    fun onTimeUpdate(ms: Long?) {
        if (this.fragment.isHudHidden()) {
            SessionHelper.getAlertCounter().stop()
            return
        }
        // Null, zero and negative values all become 0.
        var ms2 = 0L
        if (ms != null && ms > 0) {
            ms2 = ms
        }
        this.fragment.currentCounter().setRemaining(ms2)
        // At zero the alert counter is reset, the alert cleared, and the HUD refreshed.
        if (ms2 < 1) {
            SessionHelper.getAlertCounter().reset()
            this.fragment.resetAlert()
            LiveStreamHostFragment.refreshHud(this.fragment)
            return
        }
        val hostBinding = LiveStreamHostFragment.hostBinding(this.fragment)
        hostBinding.alertPanel.visibility = View.VISIBLE
        hostBinding.alertText.visibility = View.VISIBLE
        hostBinding.alertDivider.visibility = View.VISIBLE
        // Unlike the other timers, this also makes the whole HUD container visible.
        hostBinding.hudContainer.visibility = View.VISIBLE
        hostBinding.alertText.text = Utilities.formatClockDuration(ms2)
    }
}
