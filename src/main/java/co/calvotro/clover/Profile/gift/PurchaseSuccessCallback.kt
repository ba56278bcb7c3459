package co.calvotro.clover.Profile.gift

import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

/**
 * Looks up the bought coin pack by this callback's position in the fragment's current coin list,
 * so that list must still hold it.
 */
fun PurchaseSuccessCallback.processPurchase(p0: Purchase) {
    val bank = GiftFragment.getBanks(fragment)
    GiftFragment.handlePurchase(fragment, p0, bank.coins[position])
}

fun PurchaseSuccessCallback.reportError(p0: Purchase, p1: Int, p2: String) {
    GiftFragment.setSelectedIndex(fragment, p1)
}

class PurchaseSuccessCallback(val fragment: GiftFragment,
                              val position: Int) : BankManager.BillingCallback<Purchase> {
    override fun onSuccess(response: Purchase) {
        processPurchase(response)
    }

    override fun onError(response: Purchase, errorCode: Int, errorMessage: String) {
        reportError(response, errorCode, errorMessage)
    }
}
