package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

class StreamingViewCallback2(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        onTimeUpdate(p0 as Long?)
    }

    /**
     * Mirrors the primary timer but drives the countdown counter and countdown views.
     */
    fun onTimeUpdate(ms: Long?) {
        if (this.fragment.isHudHidden()) {
            SessionHelper.getCountdownCounter().stop()
            return
        }
        // Null, zero and negative values all become 0.
        var ms2 = 0L
        if (ms != null && ms > 0) {
            ms2 = ms
        }
        this.fragment.currentCounter().stop(ms2)
        // At zero the countdown counter is reset, the timer reset, and the HUD refreshed instead
        // of showing time.
        if (ms2 < 1) {
            SessionHelper.getCountdownCounter().reset()
            this.fragment.resetTimer()
            LiveStreamHostFragment.refreshHud(this.fragment)
            return
        }
        // Views are made visible only for a positive remainder.
        val hostBinding = LiveStreamHostFragment.hostBinding(this.fragment)
        hostBinding.countdownPanel.visibility = View.VISIBLE
        hostBinding.countdownText.visibility = View.VISIBLE
        hostBinding.countdownDivider.visibility = View.VISIBLE
        hostBinding.countdownUnit.visibility = View.VISIBLE
        hostBinding.countdownText.text = Utilities.formatClockDuration(ms2)
    }
}
