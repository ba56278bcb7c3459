/*
 * Takes the remaining spotlight time in milliseconds and stores it in the fragment's HUD state. At
 * zero it resets the primary counter and refreshes the spotlight row. Otherwise it shows the
 * spotlight bar, icon, text and tap area with the time as a clock.
 */
package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

class SpotlightTimerCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Long> {
    override fun onCallback(p0: Long?) {
        onTimeUpdate(p0)
    }

    fun onTimeUpdate(ms: Long?) {
        // Once the fragment's state is invalid, the primary counter is stopped and the fragment is
        // left untouched.
        if (this.fragment.isStateInvalid()) {
            SessionHelper.getPrimaryCounter().stop()
            return
        }
        var remainingMs = 0L
        // A null or non-positive value is treated as zero; for example, -5 becomes 0.
        if (ms != null && ms > 0) {
            remainingMs = ms
        }
        this.fragment.hudState.spotlightMs = remainingMs
        // Unlike the multiplier timers, this zero case does not refresh the HUD.
        if (remainingMs < 1) {
            SessionHelper.getPrimaryCounter().reset()
            this.fragment.refreshSpotlightRow(false)
            return
        }
        val hostBinding = LiveStreamHostFragment.hostBinding(this.fragment)
        hostBinding.viewSpotlightBar.visibility = View.VISIBLE
        hostBinding.tvSpotlight.visibility = View.VISIBLE
        hostBinding.ivSpotlight.visibility = View.VISIBLE
        hostBinding.viewSpotlightBarTapArea.visibility = View.VISIBLE
        hostBinding.tvSpotlight.text = Utilities.formatClockDuration(remainingMs)
    }
}
