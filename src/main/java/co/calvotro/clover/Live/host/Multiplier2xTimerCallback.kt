package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

/**
 * Receives the remaining 2x multiplier time in milliseconds and mirrors it into
 * hudState.multiplier2xMs and the 2x bar views.
 */
class Multiplier2xTimerCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Long> {
    override fun onCallback(p0: Long?) {
        onTimeUpdate(p0)
    }

    /**
     * Mirrors the spotlight timer but drives counter two and the 2x multiplier views.
     */
    fun onTimeUpdate(ms: Long?) {
        // In an invalid state, counter two is stopped and neither hudState nor any view is
        // touched.
        if (this.fragment.isStateInvalid()) {
            SessionHelper.getCounterTwo().stop()
            return
        }
        // Null, zero and negative values all become 0.
        var remainingMs = 0L
        if (ms != null && ms > 0) {
            remainingMs = ms
        }
        // This is written before the zero check, so multiplier2xMs reads 0 once time is over.
        this.fragment.hudState.multiplier2xMs = remainingMs
        // At zero counter two is reset, the 2x row refreshed, and the HUD refreshed instead
        // of showing time.
        if (remainingMs < 1) {
            SessionHelper.getCounterTwo().reset()
            this.fragment.refreshMultiplier2xRow(false)
            LiveStreamHostFragment.refreshHud(this.fragment)
            return
        }
        // Views are made visible only for a positive remainder.
        val hostBinding = LiveStreamHostFragment.hostBinding(this.fragment)
        hostBinding.viewHeartMultiplierBar2x.visibility = View.VISIBLE
        hostBinding.tvHeartMultiplier2x.visibility = View.VISIBLE
        hostBinding.ivHeartMultiplier2x.visibility = View.VISIBLE
        hostBinding.viewHeartMultiplierBar2xTapArea.visibility = View.VISIBLE
        // For example, 65000 ms reaches formatClockDuration unchanged, while -5 would already have
        // become 0 and taken the reset path.
        hostBinding.tvHeartMultiplier2x.text = Utilities.formatClockDuration(remainingMs)
    }
}
