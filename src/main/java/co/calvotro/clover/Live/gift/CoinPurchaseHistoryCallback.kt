package co.calvotro.clover.Live.gift

import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

class CoinPurchaseHistoryCallback(private val fragment: LiveStreamBattleGiftFragment) :
    BankManager.BillingCallback {
    override fun onSuccess(obj: Any?) {
        handlePurchases(obj as List<Purchase>?)
    }

    override fun onError(obj: Any?, i: Int, str: String?) {
        onPurchaseError(obj as List<Purchase>?, i, str)
    }

    fun handlePurchases(list: List<Purchase>?) {
        if (list == null || list.isEmpty()) {
            fragment.setLoading(false)
            fragment.purchaseHandler.bankManager.finishLoading()
            return
        }
        for (i in 0 until fragment.coinStore.pendingCoins.size) {
            for (i2 in list.indices) {
                val purchase = list[i2]
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.skus[0] == fragment.coinStore.pendingCoins[i].productId
                ) {
                    fragment.purchaseHandler.bankManager.verifyPurchase(purchase, CoinPurchaseCallback(fragment, i))
                    return
                }
            }
        }
        fragment.setLoading(false)
        fragment.purchaseHandler.bankManager.finishLoading()
    }

    fun onPurchaseError(list: List<Purchase>?, i: Int, str: String?) {
        fragment.setLoading(false)
        fragment.purchaseHandler.bankManager.finishLoading()
    }
}
