package co.calvotro.clover.Live.gift

import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.Purchase

/**
 * 商店物品列表购买回调类
 * 用于处理商店物品购买成功失败回调
 *
 * @param fragment 直播礼物Fragment实例
 * @param storeItems 商品列表
 * @param index 当前处理的商品索引
 */
class StoreItemListPurchaseCallback(
    private val fragment: LiveStreamGiftFragment,
    private val storeItems: List<LiveStreamSpecialGift>,
    private val index: Int
) : BankManager.BillingCallback<Purchase> {

	/**
	 * 购买成功回调
	 *
	 * @param purchase 购买记录
	 */
	override fun onSuccess(purchase: Purchase) {
		handlePurchaseSuccess(purchase)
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
	 *
	 * @param purchase 购买记录
	 */
	private fun handlePurchaseSuccess(purchase: Purchase) {
		// index comes from StoreItemHistoryCallback and points into the same giftList it matched
		// against, so storeItems[index] is the gift whose productId matched the consumed purchase.
		fragment.submitPurchase(purchase, storeItems[index])
	}

	/**
	 * 处理购买失败回调
	 *
	 * @param purchase 购买记录
	 * @param resultCode 错误代码
	 * @param exception 异常消息
	 */
	private fun onPurchaseFailure(purchase: Purchase, resultCode: Int, exception: String) {
		// Only the result code reaches the fragment; the purchase and message are dropped.
		fragment.setIndex(resultCode)
	}
}
