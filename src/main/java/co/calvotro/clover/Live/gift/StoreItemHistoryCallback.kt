/*
 * Takes the result of a purchase-history query. It looks for the first gift in the special gift
 * adapter's list whose product id equals the first SKU of a purchased order, then consumes that
 * purchase. A StoreItemListPurchaseCallback carrying the gift's index handles the consume result.
 * A null or empty list, no match, or a failed query instead clears the fragment's flag and
 * activity mode and hides loading.
 */
package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

/**
 * 商店物品购买历史记录回调类
 * 用于在获取用户商店物品购买记录后匹配有效的特殊礼物订单
 *
 * @param fragment 直播礼物Fragment实例
 */
class StoreItemHistoryCallback(
    private val fragment: LiveStreamGiftFragment
) : BankManager.BillingCallback<List<Purchase>?> {

    /**
     * 处理购买历史记录成功回调
     *
     * @param purchaseList 购买记录列表
     */
    override fun onSuccess(purchaseList: List<Purchase>?) {
        handleStorePurchases(purchaseList)
    }

    /**
     * 处理购买历史记录失败回调
     *
     * @param purchaseList 购买记录列表
     * @param errorCode 错误代码
     * @param errorMessage 错误消息
     */
    override fun onError(purchaseList: List<Purchase>?, errorCode: Int, errorMessage: String?) {
        onStorePurchaseFailure(purchaseList, errorCode, errorMessage)
    }

    /**
     * 处理用户商店物品购买历史记录
     * 遍历购买记录，匹配有效的特殊礼物订单，并进行消费处理
     *
     * @param purchases 购买记录列表
     */
    private fun handleStorePurchases(purchases: List<Purchase>?) {
        // A null list and an empty list take the same reset path as finding no match.
        if (purchases.isNullOrEmpty()) {
            // 无购买记录，重置标志
            fragment.setFlag(false)
            // 将界面模式设置为false
            fragment.setActivityMode(false)
            // 隐藏加载中状态
            fragment.hideLoading()
            return
        }
        val giftList = fragment.specialGiftAdapter.giftList
        // The gift order decides which match wins. For gifts [A, B] and purchases [B, A], A's
        // purchase is consumed with index 0.
        for (i in 0 until giftList.size) {
            for (j in 0 until purchases.size) {
                // Pending purchases are skipped, and only skus[0] is compared.
                if (purchases[j].purchaseState == Purchase.PurchaseState.PURCHASED
                    && (purchases[j].skus[0] == (giftList[i] as LiveStreamSpecialGift).productId)
                ) {
                    fragment.presenter.bankManager.requester().consumePurchase(
                        purchases[j],
                        StoreItemListPurchaseCallback(
                            fragment,
                            giftList,
                            i
                        )
                    )
                    // At most one purchase is consumed per history result, and the reset below is
                    // skipped on this path.
                    return
                }
            }
        }
        // 重置标志
        fragment.setFlag(false)
        // 将界面模式设置为false
        fragment.setActivityMode(false)
        // 隐藏加载中状态
        fragment.hideLoading()
    }

    /**
     * 处理购买历史记录失败回调
     * 重置各种状态并隐藏加载提示
     *
     * @param purchaseList 购买列表
     * @param errorCode 错误代码
     * @param errorMessage 错误消息
     */
    private fun onStorePurchaseFailure(
        purchaseList: List<Purchase>?,
        errorCode: Int,
        errorMessage: String?
    ) {
        // 将标志设置为false
        fragment.setFlag(false)
        // 将界面模式设置为false
        fragment.setActivityMode(false)
        // 隐藏加载提示
        fragment.hideLoading()
    }
}
