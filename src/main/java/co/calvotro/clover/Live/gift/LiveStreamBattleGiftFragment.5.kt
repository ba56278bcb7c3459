package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import unnamed.CharCursor
import unnamed.ReflectionCache
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.TreeMap

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {
    companion object {
        private var counterA = 0
        private var counterB = 0
        private var mediaFlag = 0
        private var audioFlag = 0
    }

    private var giftCallback: BaseParamCallback<LiveStreamGift>? = null
    private var baseCallback: BaseCallback? = null
    private lateinit var binding: FragmentLiveStreamBattleGiftBinding
    private var coinsAdapter: LiveStreamCoinsAdapter? = null
    private var selectedIndex: Int = -1
    private var leftAnimatorSet = AnimatorSet()
    private var rightAnimatorSet = AnimatorSet()
    private var animators: MutableList<ObjectAnimator> = ArrayList()

    private fun requestCoinJson(coin: LiveStreamCoin, purchaseToken: String) {
        setLoading(false)
        ApiResponse.fetchJson(
            hostContext,
            purchaseToken,
            object : ApiResponseCallback<JSONObject?> {
                private val nameTable = byteArrayOf()
                private var stepA = 0
                private var stepB = 1
                private var flagA = 0
                private var flagB = 1
                private val decodeKey = 1932100829

                override fun callback(result: JSONObject?) {
                    val entry = flagA + 123
                    flagB = entry % 128
                    val marker = if (entry % 2 == 0) 72 else 40
                    val step = flagB + 41
                    flagA = step % 128
                    onCoinSelected(coin)
                    val next = flagB + 81
                    flagA = next % 128
                    if (next % 2 != 0) {
                        val unused = 90 / 0
                    }
                    if (marker != 40) {
                        val unused = 20 / 0
                    }
                }

                override fun callback(result: JSONObject?, error: Int, message: String?) {
                    val entry = flagB + 93
                    flagA = entry % 128
                    val step = flagA + 69
                    flagB = step % 128
                    val redirect = if (step % 2 == 0) error == 23952 else error == 6226
                    if (redirect) {
                        val dialogs = GlobalDialogs.getInstance()
                        val context: Context = hostContext
                        val text = getString(R.string.live_stream_coin_package_redirect)
                        val listener: DialogInterface.OnClickListener =
                            CoinPackageRedirectListener(this@LiveStreamBattleGiftFragment)
                        val titleParts = arrayOfNulls<Any>(1)
                        decodeText(
                            KeyEvent.getDeadChar(0, 0) + 2,
                            charArrayOf('\u0002', '\ufffe'),
                            true,
                            1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            86 - (ViewConfiguration.getTouchSlop() shr 8),
                            titleParts
                        )
                        val title = (titleParts[0] as String).intern()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val buttonLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                        val realtime = SystemClock.elapsedRealtimeNanos()
                        val buttonRotation = 5 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val buttonOffset = 80 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        val buttonParts = arrayOfNulls<Any>(1)
                        decodeText(buttonLength, charArrayOf(), true, buttonRotation, buttonOffset, buttonParts)
                        dialogs.showAlert(context, text, title, listener, (buttonParts[0] as String).intern())
                    } else {
                        val dialogs = GlobalDialogs.getInstance()
                        val context: Context = hostContext
                        dialogs.showErrorAlert(context, error, message, true)
                        val done = flagA + 1
                        flagB = done % 128
                    }
                    val exit = flagB + 109
                    flagA = exit % 128
                }

                private fun decodeText(
                    length: Int,
                    chars: CharArray,
                    reverse: Boolean,
                    rotation: Int,
                    offset: Int,
                    out: Array<Any?>
                ) {
                    val cursor = CharCursor()
                    var result = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        cursor.current = chars[cursor.index]
                        result[cursor.index] = (offset + cursor.current.code).toChar()
                        val position = cursor.index
                        val shifted = result[position]
                        val mapped: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = decodeKey
                            args[0] = shifted.code
                            var method = ReflectionCache.cache[1741952746]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    1739 - View.combineMeasuredStates(0, 0),
                                    (1012 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 62
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[1741952746] = method
                            }
                            mapped = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = mapped
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method = ReflectionCache.cache[1215437583]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    1540 - TextUtils.indexOf("", ""),
                                    (30485 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                ) as Class<*>
                                val seed: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(seed.toShort(), seed.toInt(), seed.toShort(), names)
                                method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache[1215437583] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    if (rotation > 0) {
                        val step = stepA + 55
                        stepB = step % 128
                        cursor.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                        System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
                    }
                    if (reverse) {
                        val step = stepB + 37
                        stepA = step % 128
                        val reversed = CharArray(length)
                        cursor.index = if (step % 2 != 0) 1 else 0
                        while (cursor.index < length) {
                            reversed[cursor.index] = result[length - cursor.index - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                var method = ReflectionCache.cache[1215437583]
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        TextUtils.indexOf("", '0', 0) + 1541,
                                        (30485 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                        -TextUtils.lastIndexOf("", '0', 0, 0)
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val names = arrayOfNulls<Any>(1)
                                    decodeMethodName(seed.toShort(), seed.toInt(), seed.toShort(), names)
                                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.cache[1215437583] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                }

                private fun decodeMethodName(count: Short, start: Int, base: Short, out: Array<Any?>) {
                    var value = base * 3 + 104
                    val size = count * 4 + 1
                    var position = 4 - start * 3
                    val table = nameTable
                    val bytes = ByteArray(size)
                    val last = size - 1
                    var index = 0
                    if (table == null) {
                        position++
                        value += last
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        val delta = table[position]
                        position++
                        value += delta
                    }
                }
            }
        )
        val next = audioFlag + 57
        mediaFlag = next % 128
        if (next % 2 != 0) {
            val unused = 10 / 0
            return
        }
    }

    fun onCoinSelected(coin: LiveStreamCoin) {
        val step = audioFlag + 41
        mediaFlag = step % 128
        if (step % 2 != 0) {
            val busy = isBusy()
            (null as Any?)!!.hashCode()
            if (busy) return
        } else {
            if (isBusy()) return
        }
        setLoading(true)

        bankManager().billing().setConnectedCallback(object : BaseCallback {
            override fun onCallback() {
                bankManager().billing().queryProductDetails(coin.productId)
            }
        }).setProductDetailsCallback(object : BankManager.BillingCallback<ProductDetails> {
            override fun callback(billingResult: ProductDetails?, responseCode: Int, debugMessage: String) {
                handleErrorCode(responseCode)
            }

            override fun debit(match: ProductDetails?) {
                bankManager().billing().launchBillingFlow(activity, match)
            }
        }).setPurchaseCallback(object : BankManager.BillingCallback<Purchase> {
            override fun callback(billingResult: Purchase?, responseCode: Int, debugMessage: String) {
                if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    showPurchaseFailure(true, responseCode, debugMessage)
                } else if (responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                    showPurchaseFailure(true, responseCode, debugMessage)
                } else {
                    handleErrorCode(responseCode)
                }
            }

            override fun debit(match: Purchase?) {
                if (null != match) {
                    for (item in banks().coins) {
                        if (match.products[0] == item.productId) {
                            onPurchaseMatched(match, item)
                            return
                        }
                    }
                }
                updateState(false)
            }
        })

        if (!bankManager().billing().isConnected()) {
            bankManager().billing().connect()
            return
        }
        val next = audioFlag + 105
        mediaFlag = next % 128
        if (next % 2 != 0) {
            bankManager().billing().queryProductDetails(coin.productId)
            (null as Array<Any>?)!!.size
            return
        }
        bankManager().billing().queryProductDetails(coin.productId)
    }

    private fun submitPurchase(purchase: Purchase, coin: LiveStreamCoin) {
        val requestData = TreeMap<String, Any>()
        val orderId = purchase.orderId
        if (orderId == null) {
            val step = mediaFlag + 95
            audioFlag = step % 128
            if (step % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
        }
        val orderIdKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(), intArrayOf(), false, orderIdKey)
        requestData[(orderIdKey[0] as String).intern()] = orderId ?: ""

        val stateKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(), true, stateKey)
        val stateKeyText = (stateKey[0] as String).intern()
        val state = purchase.purchaseState
        if (state == Purchase.PurchaseState.PURCHASED) {
            val step = mediaFlag + 103
            audioFlag = step % 128
            val next = mediaFlag + 75
            audioFlag = next % 128
        }
        requestData[stateKeyText] = state

        val timeKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(), true, timeKey)
        requestData[(timeKey[0] as String).intern()] = purchase.purchaseTime

        val product: String = purchase.products[0]
        val productKey = arrayOfNulls<Any>(1)
        unscrambleChars(charArrayOf(), TextUtils.indexOf("", "", 0) + 64891, productKey)
        requestData[(productKey[0] as String).intern()] = product

        val token: String = purchase.purchaseToken
        val tokenKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(), intArrayOf(), true, tokenKey)
        requestData[(tokenKey[0] as String).intern()] = token

        val extraKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1), intArrayOf(), false, extraKey)
        requestData[(extraKey[0] as String).intern()] = ""

        CloverAPI(hostContext).verifyPurchase(requestData) { result ->
            onPurchaseVerified(this, coin, purchase, result)
        }
    }
}
