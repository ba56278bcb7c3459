/*
 * A deferred task that deposits a purchase restored from history for one gift, doing nothing if
 * the fragment is already processing when it runs.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Live.model.LiveStreamSpecialGift

import com.android.billingclient.api.Purchase

class DepositStoreItemFromHistoryRunnable(
    private val fragment: LiveStreamHostStoreFragment,
    private val purchase: Purchase,
    private val gift: LiveStreamSpecialGift
) : Runnable {
    override fun run() {
        if (fragment.isProcessing) return
        
        LiveStreamHostStoreFragment.depositPurchase(fragment, purchase, gift)
    }
}
