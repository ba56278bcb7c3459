/*
 * Hands a Boolean skip result to the fragment, then advances gift handling once the flag is set.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseParamCallback

internal class ConsumeGiftSkipCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Any?> {
    override fun onResult(result: Any?) {
        onSkipChanged(result as Boolean)
    }

    fun onSkipChanged(canSkip: Boolean) {
        fragment.setGiftSkipped(canSkip)
        fragment.handleNextGift()
    }
}
