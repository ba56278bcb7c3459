/*
 * Forwards each gift-picker position change to the fragment as its second selected index. It is
 * the counterpart of GiftSelectListener, which sets the primary index.
 */
package co.calvotro.clover.Live.battle

import co.calvotro.clover.Live.gift.LiveStreamGiftAdapter

class GiftSelectAltListener(
    private val fragment: LiveStreamBattleViewerFragment
) : LiveStreamGiftAdapter.OnGiftPositionChangedListener {

    override fun onGiftPositionChanged(position: Int) {
        LiveStreamBattleViewerFragment.setSecondSelectedIndex(fragment, position)
    }
}
