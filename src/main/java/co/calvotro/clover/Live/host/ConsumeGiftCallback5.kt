/*
 * Casts the argument to a Boolean, passes it to the fragment's gift-skipped setter, then refreshes
 * the HUD.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback

class ConsumeGiftCallback5(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        applyUpdate(p0 as Boolean)
    }

    fun applyUpdate(force: Boolean) {
        this.fragment.setGiftSkipped(force)
        LiveStreamHostFragment.refreshHud(this.fragment)
    }
}
