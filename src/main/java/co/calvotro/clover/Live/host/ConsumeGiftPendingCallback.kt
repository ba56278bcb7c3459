/*
 * Hands a Boolean lock result to the fragment; unlike the block and skip callbacks, it does not
 * advance to the next gift.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback

internal class ConsumeGiftPendingCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onResult(result: Any?) {
        onLockedChanged(result as Boolean)
    }

    fun onLockedChanged(locked: Boolean) {
        fragment.setGiftLocked(locked)
    }
}
