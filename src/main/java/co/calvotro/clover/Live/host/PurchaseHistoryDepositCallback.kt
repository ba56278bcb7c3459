/*
 * Handles the billing result for a host store gift purchase. On success it may log the purchase
 * with its list position and tag, then deposits it against the gift the shared reference holds at
 * index. On failure it hands the response code to the fragment's error handler.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Purchase.BankManager

import com.android.billingclient.api.Purchase

import kotlin.jvm.internal.Ref

class PurchaseHistoryDepositCallback(
    private val enabled: Boolean,
    private val fragment: LiveStreamHostStoreFragment,
    private val position: Int,
    private val tag: String,
    private val giftList: Ref.ObjectRef<List<LiveStreamSpecialGift>>,
    private val index: Int
) : BankManager.BillingCallback<Purchase> {
    override fun onSuccess(data: Purchase) {
        handlePurchase(data)
    }

    override fun onError(data: Purchase, responseCode: Int, message: String) {
        handleError(data, responseCode, message)
    }

    fun handlePurchase(purchase: Purchase) {
        // enabled gates only the logging; the deposit below runs either way.
        if (enabled) {
            LiveStreamHostStoreFragment.logPurchase(fragment, purchase, position, tag)
        }
        
        LiveStreamHostStoreFragment.depositStoreItem(fragment, purchase, giftList.element[index])
    }

    fun handleError(purchase: Purchase, responseCode: Int, message: String) {
        LiveStreamHostStoreFragment.handlePurchaseError(fragment, responseCode)
    }
}
