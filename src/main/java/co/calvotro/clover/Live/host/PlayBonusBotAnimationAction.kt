/*
 * Clears the playing flag, queues the bonus bot's gifts, empties the bot and advances gift
 * handling.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Live.model.BonusBot

internal class PlayBonusBotAnimationAction(private val mFragment: LiveStreamHostFragment, private val mBonusBot: BonusBot) : () -> Unit {
    override fun invoke() {
        mFragment.isPlayingAnimation = false

        // Ids [3, 7, 9] are added as 9, 7, 3; ids that the helper cannot match to a gift are
        // skipped.
        for (id in mBonusBot.getIds().reversed()) {
            val gift = mFragment.helper.getGift(id.toInt())
            if (gift != null) {
                mFragment.giftQueue.add(gift)
            }
        }
        mBonusBot.clear()
        mFragment.handleNextGift()
    }
}
