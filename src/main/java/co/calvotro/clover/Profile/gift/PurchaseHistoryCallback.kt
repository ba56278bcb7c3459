package co.calvotro.clover.Profile.gift

import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

/**
 * Receives the purchase list from BankManager and decides between consuming one purchase or ending
 * the refresh; every path except a match clears isRefreshing and reloads the gift list.
 */
class PurchaseHistoryCallback(private val fragment: GiftFragment) : BankManager.BillingCallback<List<Purchase>> {

    // Hands the first purchased coin that matches a listed coin to the presenter; otherwise stops refreshing.
    override fun onSuccess(purchases: List<Purchase>?) {
        if (!purchases.isNullOrEmpty()) {
            val size = fragment.coinStore.banks.size
            for (i in 0 until size) {
                for (j in 0 until purchases.size) {
                    // Only the first SKU of each purchase is compared, and only PURCHASED ones
                    // count, so pending purchases fall through to the plain refresh.
                    if (purchases[j].purchaseState == Purchase.PurchaseState.PURCHASED && purchases[j].skus[0] == (fragment.coinStore.banks[i] as LiveStreamCoin).getProductId()) {
                        // At most one purchase is consumed per callback; i is the matched bank's
                        // index.
                        fragment.giftController.presenter.consumePurchase(purchases[j], PurchaseSuccessCallback(fragment, i))
                        return
                    }
                }
            }

            fragment.isRefreshing = false
            fragment.giftController.presenter.refreshGiftList()
        } else {
            fragment.isRefreshing = false
            fragment.giftController.presenter.refreshGiftList()
        }
    }

    /**
     * A failed history query ends the refresh the same way as finding nothing.
     */
    override fun onError(purchases: List<Purchase>?, code: Int, message: String?) {
        fragment.isRefreshing = false
        fragment.giftController.presenter.refreshGiftList()
    }
}
