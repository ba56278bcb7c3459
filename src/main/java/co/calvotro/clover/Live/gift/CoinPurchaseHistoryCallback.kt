/*
 * Receives the result of a purchase-history query from BankManager and matches it against the
 * fragment's coin list. On success it looks for a purchased order whose first SKU equals a coin's
 * getForid() and passes that order to consumePurchase, with a CoinPurchaseSuccessCallback that
 * carries the coin's index. If no order matches, the list is null or empty, or the query fails, it
 * clears the fragment flag and hides the loading state instead.
 */
package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

/**
 * 金币购买历史记录回调类
 * 用于在获取用户金币购买记录后匹配有效的金币充值订单
 *
 * @param fragment 直播礼物Fragment实例
 */
class CoinPurchaseHistoryCallback(
    private val fragment: LiveStreamGiftFragment
) : BankManager.BillingCallback<List<Purchase>?> {

    /**
     * 处理购买历史记录成功回调
     *
     * @param purchaseList 购买记录列表
     */
    override fun onSuccess(purchaseList: List<Purchase>?) {
        handleCoinPurchases(purchaseList)
    }

    /**
     * 处理购买历史记录失败回调
     *
     * @param purchaseList 购买记录列表
     * @param errorCode 错误代码
     * @param errorMessage 错误消息
     */
    override fun onError(purchaseList: List<Purchase>?, errorCode: Int, errorMessage: String?) {
        // The purchase list, error code and message are not used; every failure gets the same
        // cleanup.
        onCoinPurchaseFailure(purchaseList, errorCode, errorMessage)
    }

    /**
     * 处理用户金币购买历史记录
     * 遍历购买记录，匹配有效的金币充值订单，并进行消费处理
     *
     * @param purchases 购买记录列表
     */
    private fun handleCoinPurchases(purchases: List<Purchase>?) {
        // A null or empty history ends here, so consumePurchase is never reached.
        if (purchases.isNullOrEmpty()) {
            // 无购买记录，重置标志
            fragment.setFlag(false)
            // 隐藏加载状态
            fragment.hideLoading()
            return
        }
        // Coins form the outer loop, so the first coin in list order that has a matching purchase
        // wins, even if another purchase comes earlier in the history.
        for (i in 0 until fragment.coinAdapter.coinList.size) {
            for (j in 0 until purchases.size) {
                // Only purchases in the PURCHASED state count, and only their first SKU is
                // compared; each coinList entry is cast to LiveStreamCoin.
                if (purchases[j].purchaseState == Purchase.PurchaseState.PURCHASED
                    && (purchases[j].skus[0] == (fragment.coinAdapter.coinList[i] as LiveStreamCoin).getForid())
                ) {
                    fragment.presenter.bankManager.requester().consumePurchase(
                        purchases[j],
                        CoinPurchaseSuccessCallback(
                            fragment,
                            i
                        )
                    )
                    // At most one purchase is consumed per call, and this path leaves the flag and
                    // loading state untouched.
                    return
                }
            }
        }
        // 将标志设置为false
        fragment.setFlag(false)
        // 隐藏加载状态
        fragment.hideLoading()
    }

    /**
     * 处理获取购买记录失败回调
     * 清理相关状态
     *
     * @param purchaseList 购买列表
     * @param errorCode 错误代码
     * @param errorMessage 错误信息
     */
    private fun onCoinPurchaseFailure(
        purchaseList: List<Purchase>?,
        errorCode: Int,
        errorMessage: String?
    ) {
        // 将标志设置为false
        fragment.setFlag(false)
        // 隐藏加载提示
        fragment.hideLoading()
    }
}
