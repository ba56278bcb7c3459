package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

/**
 * Receives the remaining 5x multiplier time in milliseconds and mirrors it into
 * hudState.multiplier5xMs and the 5x bar views.
 */
class Multiplier5xTimerCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Long> {
    override fun onCallback(p0: Long?) {
        onTimeUpdate(p0)
    }

    /**
     * Mirrors the other timers but drives counter three and the 5x multiplier views.
     */
    fun onTimeUpdate(ms: Long?) {
        // In an invalid state, counter three is stopped and neither hudState nor any view is
        // touched.
        if (this.fragment.isStateInvalid()) {
            SessionHelper.getCounterThree().stop()
            return
        }
        // Null, zero and negative values all become 0.
        var remainingMs = 0L
        if (ms != null && ms > 0) {
            remainingMs = ms
        }
        // This is written before the zero check, so multiplier5xMs reads 0 once time is over.
        this.fragment.hudState.multiplier5xMs = remainingMs
        // At zero counter three is reset, the 5x row refreshed, and the HUD refreshed.
        if (remainingMs < 1) {
            SessionHelper.getCounterThree().reset()
            this.fragment.refreshMultiplier5xRow(false)
            LiveStreamHostFragment.refreshHud(this.fragment)
            return
        }
        val hostBinding = LiveStreamHostFragment.hostBinding(this.fragment)
        hostBinding.viewHeartMultiplierBar5x.visibility = View.VISIBLE
        hostBinding.tvHeartMultiplier5x.visibility = View.VISIBLE
        hostBinding.ivHeartMultiplier5x.visibility = View.VISIBLE
        // As in the other timers, the bar's tap area is made visible too.
        hostBinding.viewHeartMultiplierBar5xTapArea.visibility = View.VISIBLE
        // For example, 65000 ms reaches formatClockDuration unchanged, while null would already
        // have become 0 and taken the reset path.
        hostBinding.tvHeartMultiplier5x.text = Utilities.formatClockDuration(remainingMs)
    }
}
