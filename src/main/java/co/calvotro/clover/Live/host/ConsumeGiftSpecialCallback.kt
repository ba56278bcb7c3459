/*
 * Plays a gift animation in the fragment's gift image view when a special gift result arrives and
 * reports itself valid.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift

internal class ConsumeGiftSpecialCallback(private val fragment: LiveStreamHostFragment, private val gift: LiveStreamSpecialGift) : BaseParamCallback<Any?> {
    override fun onResult(result: Any?) {
        onGiftReceived(result as LiveStreamSpecialGift)
    }

    fun onGiftReceived(specialGift: LiveStreamSpecialGift) {
        if (specialGift.isValid()) {
            // Animates the gift captured at construction; the received gift only decides whether
            // to play.
            fragment.playGiftAnimation(gift, fragment.binding.ivGiftAnim)
        }
    }
}
