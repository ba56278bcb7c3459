/*
 * Routes the result of a billing query for an existing boost purchase. Success hands the purchase
 * to ProfileBoostActivity.purchaseBoostOf. An error passes only its code to handleQueryError and
 * drops the purchase and the message.
 */
package co.calvotro.clover.Purchase.view

import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Profile.model.ProfileBoostItem
import co.calvotro.clover.Purchase.BankManager

import com.android.billingclient.api.Purchase

class PurchasedBoostQueryCallback(private val activity: ProfileBoostActivity)
    : BankManager.BillingCallback<Purchase> {
    override fun onSuccess(purchase: Purchase) {
        handlePurchase(purchase)
    }

    override fun onError(purchase: Purchase?, errorCode: Int, errorMessage: String?) {
        onPurchaseError(purchase, errorCode, errorMessage)
    }

    private fun handlePurchase(purchase: Purchase) {
        // This always pairs the purchase with the first item in the session's boost bank, so the
        // item list must hold at least one entry.
        ProfileBoostActivity.purchaseBoostOf(activity,
                SessionHelper.getBanks().boost.getItemsList()[0], purchase)
    }

    private fun onPurchaseError(purchase: Purchase?, errorCode: Int, errorMessage: String?) {
        ProfileBoostActivity.handleQueryError(activity, errorCode)
    }
}
