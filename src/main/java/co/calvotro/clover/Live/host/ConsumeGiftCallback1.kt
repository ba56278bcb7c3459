/*
 * Casts the callback argument to a special gift and forwards it to the host fragment only when the
 * gift reports itself valid.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift

class ConsumeGiftCallback1(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        activateIfConsumable(p0 as LiveStreamSpecialGift)
    }

    fun activateIfConsumable(specialGift: LiveStreamSpecialGift) {
        // Invalid gifts are dropped with no further action.
        if (specialGift.isValid()) {
            LiveStreamHostFragment.forwardSpecialGift(this.fragment, specialGift)
        }
    }
}
