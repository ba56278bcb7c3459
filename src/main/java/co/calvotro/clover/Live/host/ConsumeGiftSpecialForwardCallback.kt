/*
 * Sends a special gift result to the static forwardSpecialGift and passes the fragment along,
 * since that call takes it as an argument.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift

internal class ConsumeGiftSpecialForwardCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onResult(result: Any?) {
        onGiftForwarded(result as LiveStreamSpecialGift)
    }

    fun onGiftForwarded(gift: LiveStreamSpecialGift) {
        LiveStreamHostFragment.forwardSpecialGift(fragment, gift)
    }
}
