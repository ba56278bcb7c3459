/*
 * Receives the user's billing purchases and matches them against the fragment's coin store. The
 * first match is consumed through the bank manager, and PurchaseSuccessCallback continues the flow
 * with the coin's index. If there is no match, an empty list or an error, loading stops and the
 * bank manager is released.
 */
package co.calvotro.clover.Profile.gift

import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

class PurchaseHistoryCallback(private val fragment: GiftFragment) : BankManager.BillingCallback<List<Purchase>> {

    // Hands the first purchased coin that matches a listed coin to the presenter; otherwise stops refreshing.
    override fun onSuccess(purchases: List<Purchase>?) {
        if (!purchases.isNullOrEmpty()) {
            val size = fragment.coinStore.coins.size
            // The outer loop runs over coins, so store order decides which purchase wins, not
            // purchase order. Only PURCHASED states and the first SKU of each purchase are
            // compared.
            for (i in 0 until size) {
                for (j in 0 until purchases.size) {
                    if (purchases[j].purchaseState == Purchase.PurchaseState.PURCHASED && purchases[j].skus[0] == (fragment.coinStore.coins[i] as LiveStreamCoin).getForid()) {
                        GiftFragment.getBankManager(fragment).requester().consumePurchase(purchases[j], PurchaseSuccessCallback(fragment, i))
                        // Returns with loading still on; PurchaseSuccessCallback owns the rest of
                        // the flow.
                        return
                    }
                }
            }

            // Reached when no purchased SKU matches any coin's getForid.
            GiftFragment.setLoading(fragment, false)
            GiftFragment.getBankManager(fragment).release()
        } else {
            GiftFragment.setLoading(fragment, false)
            GiftFragment.getBankManager(fragment).release()
        }
    }

    /**
     * Errors end the flow the same way a match-less success does.
     */
    override fun onError(purchases: List<Purchase>?, code: Int, message: String?) {
        GiftFragment.setLoading(fragment, false)
        GiftFragment.getBankManager(fragment).release()
    }
}
