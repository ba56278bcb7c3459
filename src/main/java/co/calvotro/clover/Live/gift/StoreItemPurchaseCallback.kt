package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase
import kotlin.jvm.internal.Ref

/**
 * 商店物品购买回调类
 * 用于处理商店物品购买成功失败回调
 *
 * @param shouldSendRecord 是否发送购买记录
 * @param fragment 直播礼物Fragment实例
 * @param position 商品位置索引
 * @param productId 商品ID
 * @param storeItems 商品列表
 * @param index 商品在列表中的位置
 */
class StoreItemPurchaseCallback(
    private val shouldSendRecord: Boolean,
    private val fragment: LiveStreamGiftFragment,
    private val position: Int,
    private val productId: String,
    private val storeItems: Ref.ObjectRef<List<LiveStreamSpecialGift>>,
    private val index: Int
) : BankManager.BillingCallback<Purchase> {

    /**
     * 购买成功回调
     *
     * @param purchase 购买记录
     */
    override fun onSuccess(purchase: Purchase) {
        onPurchaseSuccess(purchase)
    }

    /**
     * 购买失败回调
     *
     * @param purchase 购买记录
     * @param errorCode 错误代码
     * @param errorMessage 错误消息
     */
    override fun onError(purchase: Purchase, errorCode: Int, errorMessage: String) {
        onPurchaseFailure(purchase, errorCode, errorMessage)
    }

    /**
     * 处理购买成功回调
     * 发送购买记录并提交购买
     *
     * @param purchase 购买记录
     */
    private fun onPurchaseSuccess(purchase: Purchase) {
        // 如果需要发送购买记录
        if (shouldSendRecord) {
            // The record is sent before the purchase is submitted, and only when shouldSendRecord
            // is set.
            fragment.sendPurchaseRecord(purchase, position, productId)
        }
        // storeItems is read at success time through the Ref, so the item is looked up in whatever
        // list the Ref holds then, and index must still be in range of that list.
        fragment.submitPurchase(purchase, storeItems.element[index])
    }

    /**
     * 处理购买失败回调
     *
     * @param purchase 购买记录
     * @param resultCode 错误代码
     * @param exception 异常消息
     */
    private fun onPurchaseFailure(purchase: Purchase, resultCode: Int, exception: String) {
        // The failure result code is passed to setIndex; the purchase and message are not used.
        fragment.setIndex(resultCode)
    }
}
