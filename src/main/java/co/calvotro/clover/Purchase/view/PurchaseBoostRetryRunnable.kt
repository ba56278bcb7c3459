/*
 * Sends a boost purchase again when run from a handler post, calling
 * ProfileBoostActivity.purchaseBoostOf with the activity, item and purchase it was built with.
 */
package co.calvotro.clover.Purchase.view

import co.calvotro.clover.Profile.model.ProfileBoostItem

import com.android.billingclient.api.Purchase

class PurchaseBoostRetryRunnable(private val activity: ProfileBoostActivity,
                                 private val item: ProfileBoostItem,
                                 private val purchase: Purchase) : Runnable {
    override fun run() {
        ProfileBoostActivity.purchaseBoostOf(activity, item, purchase)
    }
}
