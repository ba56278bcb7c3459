/*
 * Handles the result of a boost purchase query. On success it finds the first purchased item whose
 * first product id matches a boost in the session's bank, and passes that purchase to the
 * consumable manager with a PurchasedBoostQueryCallback. If nothing matches, it clears the
 * activity's loading state and shows an error. On error, it passes the billing code to the
 * activity's error handler.
 */
package co.calvotro.clover.Purchase.view

import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

class PurchasedProfileBoostCallback
(
    private val activity: ProfileBoostActivity
)
    : BankManager.BillingCallback<@JvmSuppressWildcards List<Purchase>>
{
    override fun onError(purchases: List<Purchase>?, code: Int, message: String?)
    {
        ProfileBoostActivity.handleError(activity, code)
    }

    override fun onSuccess(purchases: List<Purchase>?)
    {
        // A null or empty list is treated as a failure, the same as finding no matching boost
        // further down.
        if(purchases == null || purchases.isEmpty())
        {
            ProfileBoostActivity.setLoading(activity, false)
            ProfileBoostActivity.showError(activity)
            return
        }

        val boosts = SessionHelper.getBanks().boost.getItemsList()

        for(item in purchases)
        {
            // Items not in the PURCHASED state are skipped and never consumed.
            if(item.purchaseState == Purchase.PurchaseState.PURCHASED)
            {
                for(boostItem in boosts)
                {
                    // Only the first product of each purchase is compared. The return ends both
                    // loops at the first match, so at most one purchase is consumed per call.
                    if(item.products[0] == boostItem.productId)
                    {
                        ProfileBoostActivity.getBankManager(activity)
                                .consumableManager
                                .consumePurchase(item, PurchasedBoostQueryCallback(activity))
                        return
                    }
                }
            }
        }

        // Reached when no purchased item matched any boost item.
        ProfileBoostActivity.setLoading(activity, false)
        ProfileBoostActivity.showError(activity)
    }
}
