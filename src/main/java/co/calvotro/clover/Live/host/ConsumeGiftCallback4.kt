/*
 * Casts the argument to a Boolean, stores it as the fragment's gift-locked flag, then refreshes
 * the HUD to show the change.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback

class ConsumeGiftCallback4(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        applyFlag(p0 as Boolean)
    }

    fun applyFlag(flag: Boolean) {
        this.fragment.setGiftLocked(flag)
        LiveStreamHostFragment.refreshHud(this.fragment)
    }
}
