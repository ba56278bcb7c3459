/*
 * Takes the user's purchases and finds the first one that is in the purchased state and whose
 * first product id matches a store gift. It asks the billing requester to consume that purchase
 * and hands off to HistoryPurchaseCallback with the gift's index. If the list is null or empty,
 * nothing matches, or the query fails, it clears the processing flag and hides loading itself.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Purchase.BankManager

import com.android.billingclient.api.Purchase

class PurchaseHistoryListCallback(
    private val fragment: LiveStreamHostStoreFragment
) : BankManager.BillingCallback<List<Purchase>> {
    override fun onSuccess(data: List<Purchase>?) {
        handlePurchases(data)
    }

    override fun onError(data: List<Purchase>?, responseCode: Int, message: String?) {
        handleError(data, responseCode, message)
    }

    fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases.isNullOrEmpty()) {
            LiveStreamHostStoreFragment.setProcessing(fragment, false)
            fragment.showLoading(false)
            return
        }

        val giftList = fragment.storeDataSource.giftList
        // Gifts drive the outer loop, so gift order decides the winner: with gifts [A, B] and
        // purchases [B, A], gift A at i=0 matches the purchase at j=1 first.
        for (i in giftList.indices) {
            for ((j, purchase) in purchases.withIndex()) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.products[0] == giftList[i].productId) {
                    val controller = LiveStreamHostStoreFragment.getStoreController(fragment)
                    controller.billingHelper.requester().consumePurchase(
                        purchases[j],
                        HistoryPurchaseCallback(fragment, giftList, i)
                    )
                    // Returning here handles one purchase per call and leaves the processing flag
                    // set and loading shown while the consume runs.
                    return
                }
            }
        }

        LiveStreamHostStoreFragment.setProcessing(fragment, false)
        fragment.showLoading(false)
    }

    fun handleError(purchases: List<Purchase>?, responseCode: Int, message: String?) {
        LiveStreamHostStoreFragment.setProcessing(fragment, false)
        fragment.showLoading(false)
    }
}
