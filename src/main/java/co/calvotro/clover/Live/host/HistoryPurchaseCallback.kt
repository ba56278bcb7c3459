/*
 * Receives the result of consuming a purchase found in purchase history. On success it deposits
 * the purchase against the gift at index in gifts. On failure it passes only the response code to
 * the fragment's purchase error handler.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Purchase.BankManager

import com.android.billingclient.api.Purchase

class HistoryPurchaseCallback(
    private val fragment: LiveStreamHostStoreFragment,
    private val gifts: List<LiveStreamSpecialGift>,
    private val index: Int
) : BankManager.BillingCallback<Purchase> {
    override fun onSuccess(data: Purchase) {
        handlePurchase(data)
    }

    override fun onError(data: Purchase, responseCode: Int, message: String) {
        handleError(data, responseCode, message)
    }

    fun handlePurchase(purchase: Purchase) {
        LiveStreamHostStoreFragment.depositStoreItem(fragment, purchase, gifts[index])
    }

    fun handleError(purchase: Purchase, responseCode: Int, message: String) {
        LiveStreamHostStoreFragment.handlePurchaseError(fragment, responseCode)
    }
}
