/*
 * Passes each gift position the adapter reports straight to the host fragment's setGiftPosition,
 * with the same index.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Live.gift.LiveStreamGiftAdapter

class GiftPositionListener(private val host: LiveStreamHostFragment) : LiveStreamGiftAdapter.OnGiftPositionChangedListener {

    override fun onGiftPositionChanged(position: Int) {
        host.setGiftPosition(position)
    }
}
