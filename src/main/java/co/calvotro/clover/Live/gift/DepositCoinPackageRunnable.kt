/*
 * Deferred task that deposits a purchased coin package through the fragment and is skipped
 * entirely whenever fragment.isPurchaseInProgress is true at run time.
 */
package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamCoin

import com.android.billingclient.api.Purchase

class DepositCoinPackageRunnable internal constructor(
    private val fragment: LiveStreamGiftFragment,
    private val purchase: Purchase,
    private val coin: LiveStreamCoin
) :
    Runnable {
    override fun run() {
        if (fragment.isPurchaseInProgress) {
            return
        }

        fragment.depositCoinPackage(purchase, coin)
    }
}
