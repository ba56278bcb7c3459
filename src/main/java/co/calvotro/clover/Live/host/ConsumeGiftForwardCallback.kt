/*
 * Takes a special gift result, clears the fragment's pending flag, stores the gift and advances
 * gift handling.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift

internal class ConsumeGiftForwardCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onResult(result: Any?) {
        onGiftReceived(result as LiveStreamSpecialGift)
    }

    fun onGiftReceived(gift: LiveStreamSpecialGift) {
        fragment.setGiftPending(false)
        fragment.addSpecialGift(gift)
        // Runs last, after the flag is cleared and the gift is added.
        fragment.handleNextGift()
    }
}
