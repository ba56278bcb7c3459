/*
 * Billing callback for a coin purchase query: an error passes its code to handlePurchaseResult,
 * and success deposits the coin at the stored adapter position from history.
 */
package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Purchase.BankManager

import com.android.billingclient.api.Purchase

class QueryCoinPurchaseHistoryCallbackSuccess internal constructor(
    private val fragment: LiveStreamGiftFragment,
    private val position: Int
) :
    BankManager.BillingCallback<Purchase> {
    override fun onError(purchase: Purchase, code: Int, message: String?) {
        fragment.handlePurchaseResult(code)
    }

    override fun onSuccess(purchase: Purchase) {
        // position must still index coinList when the callback fires, or this lookup throws
        // IndexOutOfBoundsException.
        val coin: LiveStreamCoin = fragment.coinAdapter.coinList[position]

        fragment.depositCoinPackageFromHistory(purchase, coin)
    }
}
