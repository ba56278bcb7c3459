package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding
import com.android.billingclient.api.Purchase
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.CipherState
import unnamed.HiddenClassLoader

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {

    private var showAnimator: AnimatorSet = AnimatorSet()
    private var hideAnimator: AnimatorSet = AnimatorSet()
    private var animators: MutableList<ObjectAnimator> = ArrayList()
    private lateinit var giftAdapter: LiveStreamBattleGiftAdapter

    private lateinit var binding: FragmentLiveStreamBattleGiftBinding
    private var handler: Handler = Handler(Looper.getMainLooper())
    private lateinit var baseCallback: BaseCallback
    private lateinit var boolCallback: BaseParamCallback<Boolean>
    private lateinit var giftCallback: BaseParamCallback<LiveStreamGift>
    private lateinit var giftLayoutManager: LinearLayoutManager
    private lateinit var categoryLayoutManager: LinearLayoutManager

    private var selectedIndex: Int = -1
    private var gifts: MutableList<LiveStreamGift> = ArrayList()

    companion object {
        // Counters that only feed parity checks; the decode key is shared with the string decoding.
        private var decodeSeed = 0
        private var decodeState = 0
        private var flowState = 0
        private var flowCounter = 0
        private var decodeKey: Long = 0L
    }

    private fun submitPurchaseRequest(coin: LiveStreamCoin, purchase: Purchase, status: String) {
        ApiResponse.setText(
            baseUrl,
            status,
            object : ApiResponseCallback<JSONObject> {
                val nameBytes: ByteArray = byteArrayOf()
                val nameSeed: Int = 161
                private var decodeSeed = 0
                private var decodeState = 1
                private var evenCounter = 0
                private var oddCounter = 1
                private var keySchedule: IntArray = intArrayOf()

                override fun onSuccess(response: JSONObject?) {
                    val step = oddCounter + 77
                    evenCounter = step % 128
                    val parity = step % 2
                    AnalyticTracker.trackCoinPurchase(mContext, coin)
                    AnalyticTracker.setText(mContext, coin)
                    setText(false)
                    if (response != null) {
                        val key = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 8, key)
                        if (!response.isNull((key[0] as String).intern())) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val sectionKey = arrayOfNulls<Any>(1)
                            decodeString(
                                intArrayOf(),
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 7,
                                sectionKey
                            )
                            if ((if (!response.isNull((sectionKey[0] as String).intern())) 0 else 1) != 1) {
                                val next = evenCounter + 11
                                oddCounter = next % 128
                                val nextParity = next % 2
                                val dataKey = arrayOfNulls<Any>(1)
                                decodeString(intArrayOf(), 8 - (ViewConfiguration.getEdgeSlop() shr 16), dataKey)
                                val data = response.optJSONObject((dataKey[0] as String).intern())
                                if (data != null) {
                                    val detailsCheckKey = arrayOfNulls<Any>(1)
                                    decodeString(intArrayOf(), Color.rgb(0, 0, 0) + 16777222, detailsCheckKey)
                                    if ((if (!data.isNull((detailsCheckKey[0] as String).intern())) 0 else 1) == 0) {
                                        val detailsKey = arrayOfNulls<Any>(1)
                                        decodeString(
                                            intArrayOf(),
                                            6 - ExpandableListView.getPackedPositionType(0L),
                                            detailsKey
                                        )
                                        val details = data.optJSONObject((detailsKey[0] as String).intern())
                                        if ((if (details != null) 87 else 44) == 87) {
                                            val coinsCheckKey = arrayOfNulls<Any>(1)
                                            decodeString(intArrayOf(), 5 - Gravity.getAbsoluteGravity(0, 0), coinsCheckKey)
                                            if (!details.isNull((coinsCheckKey[0] as String).intern())) {
                                                val info = liveStreamInfo()
                                                val coinsKey = arrayOfNulls<Any>(1)
                                                decodeString(intArrayOf(), 4 - ImageFormat.getBitsPerPixel(0), coinsKey)
                                                info.setCoins(Utilities.valueOf(details.opt((coinsKey[0] as String).intern())))
                                                binding.giftPanel.balanceText.text = liveStreamInfo().coinsText()
                                                binding.coinPanel.balanceText.text = liveStreamInfo().coinsText()
                                            }
                                            val walletCheckKey = arrayOfNulls<Any>(1)
                                            decodeString(
                                                intArrayOf(233766424, -1405774252),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                                                walletCheckKey
                                            )
                                            if (!details.isNull((walletCheckKey[0] as String).intern())) {
                                                val user = SessionHelper.sessionUser
                                                val walletKey = arrayOfNulls<Any>(1)
                                                decodeString(
                                                    intArrayOf(233766424, -1405774252),
                                                    KeyEvent.normalizeMetaState(0) + 3,
                                                    walletKey
                                                )
                                                user.setWalletBalance(
                                                    Utilities.valueOf(details.opt((walletKey[0] as String).intern()))
                                                )
                                                val after = oddCounter + 27
                                                evenCounter = after % 128
                                                val afterParity = after % 2
                                            }
                                        }
                                    }
                                }
                            }
                            val balanceCheckKey = arrayOfNulls<Any>(1)
                            decodeString(
                                intArrayOf(233766424, -1405774252),
                                2 - ExpandableListView.getPackedPositionChild(0L),
                                balanceCheckKey
                            )
                            if ((if (!response.isNull((balanceCheckKey[0] as String).intern())) 73 else 1) == 73) {
                                val balanceStep = evenCounter + 21
                                oddCounter = balanceStep % 128
                                val balanceParity = balanceStep % 2
                                val user = SessionHelper.sessionUser
                                val balanceKey = arrayOfNulls<Any>(1)
                                decodeString(
                                    intArrayOf(233766424, -1405774252),
                                    3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    balanceKey
                                )
                                user.setBalance(Utilities.valueOf(response.opt((balanceKey[0] as String).intern())))
                            }
                            refreshCoins()
                        }
                    }
                    val last = oddCounter + 17
                    evenCounter = last % 128
                    val lastParity = last % 2
                }

                override fun onError(response: JSONObject?, statusCode: Int, errorMessage: String?) {
                    if ((if (statusCode != 1000) 91 else 84) == 91) {
                        val step = evenCounter + 91
                        oddCounter = step % 128
                        if ((if ((if (step % 2 == 0) 1 else 0) != 1) statusCode != 1001 else statusCode != 16791) &&
                            (if (statusCode != 9999) 69 else 49) == 69
                        ) {
                            try {
                                val next = evenCounter + 47
                                oddCounter = next % 128
                                val nextParity = next % 2
                            } catch (e: Exception) {
                                throw e
                            }
                            // Codes other than 7006 and 7010..7017 retry the deposit after a second.
                            if (statusCode != 7006 && ((if (statusCode >= 7010) 1 else 0) == 0 || statusCode > 7017)) {
                                handler.postDelayed({ depositCoinPackage(purchase, coin) }, 1000L)
                                return
                            }
                        }
                    }
                    submitPurchase(purchase, statusCode, errorMessage)
                    setText(false)
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.setText(mContext, statusCode, errorMessage, true)
                }

                // Decodes an obfuscated string with the round functions of reflectively loaded helpers.
                private fun decodeString(encoded: IntArray, length: Int, out: Array<Any?>) {
                    val state = CipherState()
                    val chars = CharArray(4)
                    val decoded = CharArray(encoded.size * 2)
                    var schedule = keySchedule
                    if ((if (schedule != null) 1 else 0) != 0) {
                        val step = decodeSeed + 31
                        decodeState = step % 128
                        val size: Int
                        val mapped: IntArray
                        var position: Int
                        if ((if (step % 2 == 0) 44 else 78) != 78) {
                            size = schedule.size
                            mapped = IntArray(size)
                            position = 1
                        } else {
                            size = schedule.size
                            mapped = IntArray(size)
                            position = 0
                        }
                        while (position < size) {
                            val element = schedule[position]
                            val converted: Int
                            try {
                                val args = arrayOf<Any?>(element)
                                var method = HiddenClassLoader.methodCache.get(343352785)
                                if (method == null) {
                                    method = (HiddenClassLoader.loadClass(
                                        1634 - KeyEvent.keyCodeFromString(""),
                                        (KeyEvent.getModifierMetaStateMask().toByte() + 60461).toChar(),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 64
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    HiddenClassLoader.methodCache.put(343352785, method)
                                }
                                converted = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            mapped[position] = converted
                            position++
                        }
                        schedule = mapped
                    }
                    val keyCount = schedule.size
                    val keys = IntArray(keyCount)
                    var source = keySchedule
                    if ((if (source != null) 24 else 93) == 24) {
                        val seed: Int
                        try {
                            seed = decodeSeed
                        } catch (e: Exception) {
                            throw e
                        }
                        val sourceStep = seed + 109
                        val wrapped = sourceStep % 128
                        try {
                            decodeState = wrapped
                            val sourceParity = sourceStep % 2
                        } catch (e: Exception) {
                            throw e
                        }
                        val sourceSize = source.size
                        val sourceMapped = IntArray(sourceSize)
                        var sourcePosition = 0
                        while (sourcePosition < sourceSize) {
                            val element = source[sourcePosition]
                            val converted: Int
                            try {
                                val args = arrayOf<Any?>(element)
                                var method = HiddenClassLoader.methodCache.get(343352785)
                                if (method == null) {
                                    method = (HiddenClassLoader.loadClass(
                                        1634 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60460).toChar(),
                                        64 - Color.argb(0, 0, 0, 0)
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    HiddenClassLoader.methodCache.put(343352785, method)
                                }
                                converted = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            sourceMapped[sourcePosition] = converted
                            sourcePosition++
                        }
                        source = sourceMapped
                    }
                    try {
                        System.arraycopy(source, 0, keys, 0, keyCount)
                        state.index = 0
                    } catch (e: Exception) {
                        throw e
                    }
                    val loopStep = decodeSeed + 111
                    decodeState = loopStep % 128
                    val loopParity = loopStep % 2
                    while (state.index < encoded.size) {
                        chars[0] = (encoded[state.index] shr 16).toChar()
                        chars[1] = encoded[state.index].toChar()
                        chars[2] = (encoded[state.index + 1] shr 16).toChar()
                        chars[3] = encoded[state.index + 1].toChar()
                        state.left = (chars[0].code shl 16) + chars[1].code
                        state.right = (chars[2].code shl 16) + chars[3].code
                        CipherState.reverseKeys(keys)
                        for (round in 0 until 16) {
                            state.left = state.left xor keys[round]
                            val mixed = CipherState.mix(state.left)
                            val result: Int
                            try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = state
                                args[2] = state
                                args[1] = mixed
                                args[0] = state
                                var method = HiddenClassLoader.methodCache.get(172641193)
                                if (method == null) {
                                    val clazz = HiddenClassLoader.loadClass(
                                        TextUtils.indexOf("", "", 0) + 632,
                                        (3788 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        Color.blue(0) + 44
                                    ) as Class<*>
                                    val first = (nameSeed and 7).toByte()
                                    val second = (first - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(first.toShort(), second.toInt(), second.toInt(), name)
                                    method = clazz.getMethod(
                                        name[0] as String,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    HiddenClassLoader.methodCache.put(172641193, method)
                                }
                                result = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            state.left = state.right
                            state.right = result
                        }
                        val swap = state.left
                        state.left = state.right
                        state.right = swap
                        state.right = state.right xor keys[16]
                        state.left = state.left xor keys[17]
                        val leftCopy = state.left
                        val rightCopy = state.right
                        chars[0] = (state.left ushr 16).toChar()
                        chars[1] = state.left.toChar()
                        chars[2] = (state.right ushr 16).toChar()
                        chars[3] = state.right.toChar()
                        CipherState.reverseKeys(keys)
                        decoded[state.index * 2] = chars[0]
                        decoded[state.index * 2 + 1] = chars[1]
                        decoded[state.index * 2 + 2] = chars[2]
                        decoded[state.index * 2 + 3] = chars[3]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = HiddenClassLoader.methodCache.get(-1149249803)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val clazz = HiddenClassLoader.loadClass(
                                    1347 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (52502 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 43
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second.toInt(), second.toInt(), name)
                                method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                HiddenClassLoader.methodCache.put(-1149249803, method)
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
                    out[0] = String(decoded, 0, length)
                }

                // Builds a short method name from the name bytes.
                private fun decodeName(first: Short, second: Int, third: Int, out: Array<Any?>) {
                    var offset = 3 - second * 2
                    var current = 106 - first * 3
                    val size = 1 - third * 2
                    val source = nameBytes
                    val result = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        current = -current + size
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        offset++
                        val next = index + 1
                        result[index] = current.toByte()
                        if (next == size) {
                            out[0] = java.lang.String(result, 0).toString()
                            return
                        }
                        current = -source[offset] + current
                        index = next
                    }
                }
            }
        )
        val step = flowCounter + 73
        flowState = step % 128
        val parity = step % 2
    }

}
