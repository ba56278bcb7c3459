/*
 * Runnable that retries a history purchase's deposit through GiftFragment.retryDeposit, unless the
 * fragment is still loading.
 */
package co.calvotro.clover.Profile.gift

import co.calvotro.clover.Live.model.LiveStreamCoin
import com.android.billingclient.api.Purchase

class DepositCoinPackageFromHistoryErrorTask(val fragment: GiftFragment,
                                             val purchase: Purchase,
                                             val coin: LiveStreamCoin) : Runnable {
    override fun run() {
        // Skipping while loading keeps a second deposit from starting over a request already in
        // flight.
        if (this.fragment.isLoading())
            return
        GiftFragment.retryDeposit(this.fragment, this.purchase, this.coin)
    }
}
