package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding
import com.android.billingclient.api.Purchase
import java.util.TreeMap

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {
    private var giftCallback: BaseParamCallback<LiveStreamGift>? = null
    private var binding: FragmentLiveStreamBattleGiftBinding? = null
    private var coinsAdapter: LiveStreamCoinsAdapter? = null

    private var showAnimator = AnimatorSet()
    private var hideAnimator = AnimatorSet()

    private fun queryCoinPurchaseHistory(loadingGifts: Boolean, dash: Int, packageName: String) {
        // The loading flag keeps a second query from starting while one is in flight; every exit
        // path below clears it.
        if (isLoading()) {
            return
        }
        setLoading(true)
        // A ready billing client is queried at once. Otherwise the connection callback below runs
        // a query that only clears the loading flag and consumes nothing.
        if (bankManager().requester().isReady()) {

            bankManager().requester().queryPurchases(object : BankManager.BillingCallback<List<Purchase>?> {
                override fun onSuccess(result: List<Purchase>?) {
                    onPurchaseList(result)
                }

                override fun onError(result: List<Purchase>?, status: Int, message: String?) {
                    onPurchaseError(result, status, message)
                }

                fun onPurchaseList(purchases: List<Purchase>?) {
                    // A null or empty list ends the same way as finding no match: loading is
                    // cleared and the requester released.
                    if (!purchases.isNullOrEmpty()) {
                        // Consume the first completed purchase whose SKU matches one of the listed coins
                        for (i in 0 until banks().coins().size) {
                            for (j in 0 until purchases.size) {
                                // A purchaseState of 4 is skipped, so only purchases in any other
                                // state (1 when the field is absent) are consumed. The purchase is
                                // matched on its first SKU only.
                                if (purchases[j].asBinder.optInt("purchaseState", 1) != 4 && purchases[j].`ICustomTabsCallback$Stub`()[0] == (banks().coins()[i] as LiveStreamCoin).sku()) {
                                    bankManager().requester().consume(purchases[j], object : BankManager.BillingCallback<Purchase?> {
                                        override fun onSuccess(result: Purchase?) {
                                            if (result != null) {
                                                // The coin is read again by index when consume
                                                // succeeds, so it assumes the coin list has not
                                                // changed since the loop.
                                                submitPurchase(result, banks().coins()[i] as LiveStreamCoin)
                                            }
                                        }

                                        // On a consume failure nothing is submitted, and loading
                                        // is cleared here because submitPurchase will not run.
                                        override fun onError(result: Purchase?, status: Int, message: String?) {
                                            setLoading(false)
                                            bankManager().requester().release()
                                        }
                                    })
                                    // Only one purchase is handled per call. Loading stays set and
                                    // the requester stays held until the consume callbacks or the
                                    // post callback release them.
                                    return
                                }
                            }
                        }
                        setLoading(false)
                        bankManager().requester().release()
                    } else {
                        setLoading(false)
                        bankManager().requester().release()
                    }
                }

                fun onPurchaseError(purchases: List<Purchase>?, responseCode: Int, message: String?) {
                    setLoading(false)
                    bankManager().requester().release()
                }
            })
            return
        }
        bankManager().requester().setConnectionCallback(object : BaseCallback {
            override fun onCallback() {
                bankManager().requester().queryPurchases(object : BankManager.BillingCallback<List<Purchase>?> {
                    override fun onSuccess(result: List<Purchase>?) {
                        setLoading(false)
                    }

                    override fun onError(result: List<Purchase>?, status: Int, message: String?) {
                        setLoading(false)
                    }
                })
            }

        }).connect()
    }

    private fun submitPurchase(purchase: Purchase, selectedCoin: LiveStreamCoin) {
        // TreeMap keeps the keys sorted, so the posted fields always go out in the same order.
        val map = TreeMap<String, Any>()

        // The map keys are stored encoded and decoded at runtime
        val orderId = purchase.asBinder.optString("orderId").let { if (TextUtils.isEmpty(it)) "" else it }
        val keyOut1 = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(1, 1, 0, 1, 1, 1, 0, 1), intArrayOf(29, 8, 14, 8), false, keyOut1)
        map[(keyOut1[0] as String).intern()] = orderId

        val keyOut2 = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(37, 14, 0, 14), true, keyOut2)
        // This uses the same state rule as the consume filter: 1 when the state is not 4,
        // otherwise 2.
        map[(keyOut2[0] as String).intern()] = if (purchase.asBinder.optInt("purchaseState", 1) != 4) 1 else 2

        val keyOut3 = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(51, 13, 146, 0), true, keyOut3)
        map[(keyOut3[0] as String).intern()] = purchase.asBinder.optLong("purchaseTime")

        val sku = purchase.`ICustomTabsCallback$Stub`()[0]
        val keyOut4 = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf('\u58cf', '\ua5ac', '\ua23f'), 64891 - View.MeasureSpec.getMode(0), keyOut4)
        map[(keyOut4[0] as String).intern()] = sku

        // "token" is preferred, with "purchaseToken" as the fallback when it is missing.
        val token = purchase.asBinder.let { it.optString("token", it.optString("purchaseToken")) }
        val keyOut5 = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(0, 1, 0, 0, 1), intArrayOf(64, 5, 142, 5), true, keyOut5)
        map[(keyOut5[0] as String).intern()] = token

        val keyOut6 = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1), intArrayOf(69, 17, 31, 0), false, keyOut6)
        map[(keyOut6[0] as String).intern()] = ""

        // The reply is ignored. Success and failure both clear loading and release the requester.
        CloverAPI(mContext).postPurchase(map) { _ ->
            setLoading(false)
            bankManager().requester().release()
        }
    }

}
