package co.calvotro.clover.Live.gift

import co.calvotro.clover.Purchase.BankManager

import com.android.billingclient.api.Purchase

/**
 * Result of consuming a coin pack order found in the purchase history: a consumed order is deposited as the coin
 * pack at [index] of the panel's list; a failure hands its result code to the panel.
 *
 * @param fragment the gift panel
 * @param index the coin pack the order was matched with
 */
class CoinPurchaseSuccessCallback(
    private val fragment: LiveStreamGiftFragment,
    private val index: Int
) : BankManager.BillingCallback<Purchase> {

    override fun onSuccess(purchase: Purchase) {
        // The pack is read by index when the order is consumed, so the coin list must still hold
        // it at that position; a shorter list throws.
        fragment.depositCoinPackageFromHistory(purchase, fragment.coinAdapter.coinList[index])
    }

    override fun onError(purchase: Purchase, errorCode: Int, errorMessage: String) {
        fragment.handlePurchaseResult(errorCode)
    }
}
