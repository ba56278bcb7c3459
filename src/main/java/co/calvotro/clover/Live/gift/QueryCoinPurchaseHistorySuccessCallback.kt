/*
 * Billing callback for a coin purchase query that, on success, optionally sends a purchase record
 * and then deposits the coin chosen by coinIndex from history; an error passes its code to
 * handlePurchaseResult.
 */
package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Purchase.BankManager

import com.android.billingclient.api.Purchase

class QueryCoinPurchaseHistorySuccessCallback internal constructor(
    private val recordPurchase: Boolean,
    private val fragment: LiveStreamGiftFragment,
    private val index: Int,
    private val label: String,
    private val coinIndex: Int
) :
    BankManager.BillingCallback<Purchase> {
    override fun onError(purchase: Purchase, code: Int, message: String?) {
        fragment.handlePurchaseResult(code)
    }

    override fun onSuccess(purchase: Purchase) {
        // The record is sent before the deposit, and only when recordPurchase is true; index and
        // label feed only this record.
        if (recordPurchase) {
            fragment.sendPurchaseRecord(purchase, index, label)
        }

        // coinIndex, not index, picks the coin, and it must still be within coinList when the
        // callback fires.
        val coin: LiveStreamCoin = fragment.coinAdapter.coinList[coinIndex]

        fragment.depositCoinPackageFromHistory(purchase, coin)
    }
}
