package co.calvotro.clover.Profile.gift

import android.animation.AnimatorSet
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.databinding.FragmentGiftBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.TreeMap

// Purchase flow of the gift fragment: checking a coin package before purchase,
// depositing it, and querying the coin purchase history.
// Members used here and declared elsewhere in this class:
//   fun getBanks(fragment: GiftFragment): Banks
//   fun getBankManager(fragment: GiftFragment): BankManager
//   fun handlePurchase(fragment: GiftFragment, purchase: Purchase, coin: LiveStreamCoin)
//   fun updateList(fragment: GiftFragment, flag: Boolean, code: Int, message: String)
//   fun setLoading(fragment: GiftFragment, loading: Boolean)
//   fun showBillingError(fragment: GiftFragment, code: Int)
//   fun onRecordPurchaseResponse(fragment: GiftFragment, item: LiveStreamCoin, purchase: Purchase, response: String)
//   fun isInProgress(): Boolean
//   fun bankManager(): BankManager
//   fun notifyListener(loading: Boolean)
//   fun decodeWithKeys(keysA: IntArray?, keysB: CharArray?, bytes: ByteArray, index: Int, out: Array<Any?>)
//   fun decodeBlocks(chars: CharArray, index: Int, out: Array<Any?>)
class GiftFragment : BasicFragment() {
    private var binding: FragmentGiftBinding? = null
    private var callback: BaseCallback? = null
    private var inProgress: Boolean = false
    private var giftSender: ((String, LiveStreamGift) -> Unit)? = null
    private var animatorIn: AnimatorSet? = null
    private var animatorOut: AnimatorSet? = null
    private var purchaseReference: String? = null


    fun checkBeforePurchaseCoinPackage(coin: LiveStreamCoin) {
        notifyListener(true)
        CloverAPI(mContext).checkBeforePurchaseCoinPackage { response ->
            notifyListener(false)
            ApiResponse.fetchJson(
                mContext, response, `GiftFragment$checkBeforePurchaseCoinPackage$1$1`(this, coin)
            )
        }
    }

    fun purchaseCoinPackage(coin: LiveStreamCoin) {
        if (isInProgress()) return
        notifyListener(true)
        bankManager()
            .bankList()
            .onCallback(object : BaseCallback {
                override fun onCallback() {
                    getBankManager(this@GiftFragment).bankList().onProductDetails(coin.getParsedColor())
                }
            })
            .startPurchase(object : BankManager.BillingCallback<ProductDetails> {
                override fun onSuccess(productDetails: ProductDetails?) {
                    getBankManager(this@GiftFragment).bankList()
                        .launchPurchase(activity, productDetails)
                }

                override fun onError(productDetails: ProductDetails?, code: Int, msg: String) {
                    showBillingError(this@GiftFragment, code)
                }
            })
            .queryPurchases(object : BankManager.BillingCallback<Purchase> {
                override fun onSuccess(purchase: Purchase?) {
                    checkPurchase(purchase)
                }

                override fun onError(purchase: Purchase?, code: Int, msg: String) {
                    if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        updateList(this@GiftFragment, true, code, msg)
                    } else if (code == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                        updateList(this@GiftFragment, true, code, msg)
                    } else {
                        showBillingError(this@GiftFragment, code)
                    }
                }

                private fun checkPurchase(purchase: Purchase?) {
                    if (purchase != null) {
                        for (item in getBanks(this@GiftFragment).getCoins()) {
                            if (purchase.products[0] == item.getParsedColor()) {
                                handlePurchase(this@GiftFragment, purchase, item)
                                return
                            }
                        }
                    }
                    setLoading(this@GiftFragment, false)
                }
            })

        if (!bankManager().bankList().isLoaded()) {
            bankManager().bankList().load()
        } else {
            bankManager().bankList().onProductDetails(coin.getParsedColor())
        }
    }

    private fun depositCoinPackage(purchase: Purchase, item: LiveStreamCoin) {
        val params = TreeMap<String, Any?>()
        val orderId = purchase.orderId ?: ""
        var decoded = arrayOfNulls<Any>(1)
        decodeBlocks(charArrayOf(), 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16), decoded)
        params[(decoded[0] as String).intern()] = orderId
        val complexToFloat = TypedValue.complexToFloat(0)
        decoded = arrayOfNulls(1)
        decodeWithKeys(
            null, null, byteArrayOf(),
            127 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            decoded
        )
        params[(decoded[0] as String).intern()] = purchase.purchaseState
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), KeyEvent.normalizeMetaState(0) + 13, decoded)
        params[(decoded[0] as String).intern()] = purchase.purchaseTime
        val productId: String = purchase.products[0]
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), TextUtils.lastIndexOf("", '0') + 128, decoded)
        params[(decoded[0] as String).intern()] = productId
        val purchaseToken: String = purchase.purchaseToken
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), 127 - KeyEvent.keyCodeFromString(""), decoded)
        params[(decoded[0] as String).intern()] = purchaseToken
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), 17 - TextUtils.getOffsetBefore("", 0), decoded)
        params[(decoded[0] as String).intern()] = ""
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6, decoded)
        params[(decoded[0] as String).intern()] = purchaseReference
        CloverAPI(mContext).depositMap(params) { response ->
            ApiResponse.fetchJson(
                mContext, response, `GiftFragment$depositCoinPackage$1$1`(this, item, purchase)
            )
        }
    }

    private fun queryCoinPurchaseHistory(fromPurchase: Boolean, code: Int, msg: String) {
        if (isInProgress()) return
        notifyListener(true)
        if (bankManager().bankList().isLoaded()) {
            bankManager().bankList().queryHistory(object : BankManager.BillingCallback<List<Purchase>> {
                override fun onSuccess(purchases: List<Purchase>?) {
                    if (!purchases.isNullOrEmpty()) {
                        for (i in 0 until getBanks(this@GiftFragment).getCoins().size) {
                            for (j in purchases.indices) {
                                if (purchases[j].purchaseState == Purchase.PurchaseState.PURCHASED &&
                                    purchases[j].products[0] == getBanks(this@GiftFragment).getCoins()[i].getParsedColor()
                                ) {
                                    getBankManager(this@GiftFragment).bankList().queryItem(
                                        purchases[j],
                                        `GiftFragment$queryCoinPurchaseHistory$1$onSuccess$1`(
                                            fromPurchase, this@GiftFragment, code, msg, i
                                        )
                                    )
                                    return
                                }
                            }
                        }
                        setLoading(this@GiftFragment, false)
                        getBankManager(this@GiftFragment).bankList().finish()
                    } else {
                        setLoading(this@GiftFragment, false)
                        getBankManager(this@GiftFragment).bankList().finish()
                    }
                }

                override fun onError(
                    purchases: List<Purchase>?,
                    code: Int,
                    msg: String?
                ) {
                    setLoading(this@GiftFragment, false)
                    getBankManager(this@GiftFragment).bankList().finish()
                }
            })
        } else {
            bankManager().bankList()
                .onCallback(object : BaseCallback {
                    override fun onCallback() {
                        getBankManager(this@GiftFragment).bankList()
                            .queryHistory(`GiftFragment$queryCoinPurchaseHistory$2$onCallback$1`(this@GiftFragment))
                    }
                })
                .load()
        }
    }

    private fun recordPurchase(purchase: Purchase, item: LiveStreamCoin) {
        val params = TreeMap<String, Any?>()
        val orderId = purchase.orderId ?: ""
        var decoded = arrayOfNulls<Any>(1)
        val length = PointF.length(0.0f, 0.0f)
        decodeBlocks(
            charArrayOf(),
            8 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            decoded
        )
        params[(decoded[0] as String).intern()] = orderId
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), 127 - View.MeasureSpec.getMode(0), decoded)
        params[(decoded[0] as String).intern()] = purchase.purchaseState
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), KeyEvent.getDeadChar(0, 0) + 13, decoded)
        params[(decoded[0] as String).intern()] = purchase.purchaseTime
        val productId: String = purchase.products[0]
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 127, decoded)
        params[(decoded[0] as String).intern()] = productId
        val purchaseToken: String = purchase.purchaseToken
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        decoded = arrayOfNulls(1)
        decodeWithKeys(
            null, null, byteArrayOf(),
            127 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            decoded
        )
        params[(decoded[0] as String).intern()] = purchaseToken
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), TextUtils.lastIndexOf("", '0') + 18, decoded)
        params[(decoded[0] as String).intern()] = ""
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), View.combineMeasuredStates(0, 0) + 6, decoded)
        params[(decoded[0] as String).intern()] = purchaseReference
        CloverAPI(mContext).depositMap(params) { response ->
            onRecordPurchaseResponse(this, item, purchase, response)
        }
    }
}
