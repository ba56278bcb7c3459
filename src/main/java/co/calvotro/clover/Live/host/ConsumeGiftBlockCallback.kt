/*
 * Hands a Boolean block result to the fragment, then moves on to the next queued gift.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback

internal class ConsumeGiftBlockCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onResult(result: Any?) {
        // A null or non-Boolean result makes this cast throw.
        onBlockChanged(result as Boolean)
    }

    fun onBlockChanged(isBlocked: Boolean) {
        fragment.setGiftBlocked(isBlocked)
        fragment.handleNextGift()
    }
}
