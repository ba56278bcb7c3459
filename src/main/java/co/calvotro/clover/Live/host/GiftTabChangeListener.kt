/*
 * Passes the gift fragment's isTrending flag, unchanged, to the host fragment on every tab change.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Live.gift.LiveStreamGiftFragment

class GiftTabChangeListener(private val host: LiveStreamHostFragment) : LiveStreamGiftFragment.OnTabChangeListener {

    override fun onTabChanged(isTrending: Boolean) {
        host.forwardTabChanged(isTrending)
    }
}
