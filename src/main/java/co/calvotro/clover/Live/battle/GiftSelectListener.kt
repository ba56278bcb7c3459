/*
 * Forwards each gift-picker position change from the adapter straight to the fragment's primary
 * selected index, unchanged.
 */
package co.calvotro.clover.Live.battle

import co.calvotro.clover.Live.gift.LiveStreamGiftAdapter

class GiftSelectListener(
    private val fragment: LiveStreamBattleViewerFragment
) : LiveStreamGiftAdapter.OnGiftPositionChangedListener {

    override fun onGiftPositionChanged(position: Int) {
        LiveStreamBattleViewerFragment.setSelectedIndex(fragment, position)
    }
}
