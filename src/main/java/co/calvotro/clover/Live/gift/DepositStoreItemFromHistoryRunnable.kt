/*
 * Deferred task that deposits a store gift found in purchase history through the fragment, doing
 * nothing while fragment.isPurchaseInProgress is true.
 */
package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamSpecialGift

import com.android.billingclient.api.Purchase

class DepositStoreItemFromHistoryRunnable internal constructor(
    private val fragment: LiveStreamGiftFragment,
    private val purchase: Purchase, private val gift: LiveStreamSpecialGift
) : Runnable {
    override fun run() {
        if (fragment.isPurchaseInProgress) {
            return
        }

        fragment.depositStoreItem(purchase, gift)
    }
}
