/*
 * Casts the callback argument to a special gift and forwards it to the host fragment without the
 * validity check the first callback applies.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift

class ConsumeGiftCallback3(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onCallback(p0: Any?) {
        forwardGift(p0 as LiveStreamSpecialGift)
    }

    fun forwardGift(specialGift: LiveStreamSpecialGift) {
        LiveStreamHostFragment.forwardSpecialGift(this.fragment, specialGift)
    }
}
