/*
 * A deferred task that deposits a purchase for one gift through the fragment, skipping the deposit
 * if the fragment's processing flag is set.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Live.model.LiveStreamSpecialGift

import com.android.billingclient.api.Purchase

class DepositStoreItemRunnable(
    private val fragment: LiveStreamHostStoreFragment,
    private val purchase: Purchase,
    private val gift: LiveStreamSpecialGift
) : Runnable {
    override fun run() {
        if (fragment.isProcessing) return
        
        LiveStreamHostStoreFragment.depositPurchase(fragment, purchase, gift)
    }
}
