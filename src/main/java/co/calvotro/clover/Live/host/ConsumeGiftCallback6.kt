/*
 * Sets the fragment's gift-blocked flag from the Boolean argument and, unlike the lock and skip
 * callbacks, does not refresh the HUD.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback

class ConsumeGiftCallback6(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        applyGiftFlag(p0 as Boolean)
    }

    fun applyGiftFlag(flag: Boolean) {
        this.fragment.setGiftBlocked(flag)
    }
}
