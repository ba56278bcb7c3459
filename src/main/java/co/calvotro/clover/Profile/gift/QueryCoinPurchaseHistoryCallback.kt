/*
 * Billing callback for a single purchase. On success it optionally reports the purchase, then
 * hands it to GiftFragment.handlePurchase with the coin at position. On error it passes the error
 * code to setSelectedIndex.
 */
package co.calvotro.clover.Profile.gift

import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

fun QueryCoinPurchaseHistoryCallback.handlePurchase(p0: Purchase) {
    // The purchase is reported only when isRefresh is set, with index and message passed through
    // unchanged.
    if (this.isRefresh)
        GiftFragment.reportPurchase(this.fragment, p0, this.index, this.message)
    val bank = GiftFragment.getBanks(fragment)
    // The coin is taken by position from getBanks, so position must be a valid index into its
    // coins.
    GiftFragment.handlePurchase(fragment, p0, bank.coins[position])
}

fun QueryCoinPurchaseHistoryCallback.reportError(p0: Purchase, p1: Int, p2: String) {
    // The purchase and the message are unused; only the error code reaches setSelectedIndex.
    GiftFragment.setSelectedIndex(fragment, p1)
}

class QueryCoinPurchaseHistoryCallback(val isRefresh: Boolean,
                                       val fragment: GiftFragment,
                                       val index: Int,
                                       val message: String,
                                       val position: Int) : BankManager.BillingCallback<Purchase> {
    override fun onSuccess(response: Purchase) {
        this.handlePurchase(response)
    }

    override fun onError(response: Purchase, errorCode: Int, errorMessage: String) {
        this.reportError(response, errorCode, errorMessage)
    }
}
