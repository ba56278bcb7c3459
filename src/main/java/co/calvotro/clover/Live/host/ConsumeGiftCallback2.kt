/*
 * Hands a special gift to the host fragment and advances its gift handling.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift

class ConsumeGiftCallback2(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        cancelAndForward(p0 as LiveStreamSpecialGift)
    }

    fun cancelAndForward(specialGift: LiveStreamSpecialGift) {
        // The pending flag is cleared before the gift is added, and the next gift is handled only
        // after both.
        this.fragment.setGiftPending(false)
        this.fragment.addSpecialGift(specialGift)
        this.fragment.handleNextGift()
    }
}
