package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.ModelClasses.SessionUser
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding
import com.android.billingclient.api.Purchase

import java.lang.reflect.Method
import java.util.ArrayList

import org.json.JSONObject

import unnamed.CipherState
import unnamed.ClassResolver

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {

    private var giftCallback: BaseParamCallback<LiveStreamGift>? = null

    private var stateCallback: BaseParamCallback<Boolean>? = null

    private var giftAdapter: LiveStreamBattleGiftAdapter? = null

    private var callback: BaseCallback? = null

    private lateinit var binding: FragmentLiveStreamBattleGiftBinding

    private var coinsAdapter: LiveStreamCoinsAdapter? = null

    private var selectedPosition: Int = -1

    private var animatorSet: AnimatorSet = AnimatorSet()

    private var secondaryAnimatorSet: AnimatorSet = AnimatorSet()

    private var animators: List<ObjectAnimator> = ArrayList()

    private var handler: Handler = Handler(Looper.getMainLooper())

    private var gifts: List<LiveStreamGift> = ArrayList()

    companion object {

        private var counterA: Int = 0

        private var counterB: Int = 1

        private var stepIndex: Int = 0

        private var stepCount: Int = 0

        private var lastTick: Long = 0

        private fun requestPurchase(fragment: LiveStreamBattleGiftFragment, coin: LiveStreamCoin, purchase: Purchase, token: String) {
            ApiResponse.fetchJson(fragment.mContext, token, object : ApiResponseCallback<Any?> {

                val cipherBytes: ByteArray = byteArrayOf()

                val cipherKey: Int = 165

                private var decodeCounter: Int = 0

                private var decodeState: Int = 1

                private var stateA: Int = 0

                private var stateB: Int = 1

                private var keyTable: IntArray? = intArrayOf()

                override fun onError(p0: Any?, p1: Int, p2: String?) {
                    val step = stateB + 7
                    stateA = step % 128
                    handleError(p0 as JSONObject?, p1, p2)
                    val nextStep = stateA + 17
                    stateB = nextStep % 128
                }

                override fun onSuccess(p0: Any?) {
                    val step = stateA + 27
                    stateB = step % 128
                    val marker = if (step % 2 == 0) 45 else 88
                    handleResponse(p0 as JSONObject?)
                    if (marker == 45) {
                        val length = (null as Array<Any?>?)!!.size
                    }
                    val nextStep = stateB + 19
                    stateA = nextStep % 128
                }

                private fun handleResponse(it: JSONObject?) {
                    val step = stateA + 55
                    stateB = step % 128
                    AnalyticTracker.trackLiveCoin(fragment.mContext, coin)

                    AnalyticTracker.trackPurchase(fragment.mContext, coin)

                    if (it != null) {
                        val checkStep = stateB + 115
                        stateA = checkStep % 128
                        if (checkStep % 2 != 0) {
                            val keyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(), 40 shr TextUtils.getOffsetBefore("", 0), keyHolder)
                            if (it.isNull((keyHolder[0] as String).intern())) {
                                fragment.setLoading(false)
                                return
                            }
                        } else {
                            val keyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(), 8 - TextUtils.getOffsetBefore("", 0), keyHolder)
                            if (it.isNull((keyHolder[0] as String).intern())) {
                                fragment.setLoading(false)
                                return
                            }
                        }
                        val keyHolder = arrayOfNulls<Any>(1)
                        decodeChars(intArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8, keyHolder)
                        if (!it.isNull((keyHolder[0] as String).intern())) {
                            val objectStep = stateA + 7
                            stateB = objectStep % 128
                            val objectKeyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(), 8 - Color.green(0), objectKeyHolder)
                            val dataObject = it.optJSONObject((objectKeyHolder[0] as String).intern())
                            if (dataObject != null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val dataKeyHolder = arrayOfNulls<Any>(1)
                                decodeChars(intArrayOf(), (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6, dataKeyHolder)
                                if (!dataObject.isNull((dataKeyHolder[0] as String).intern())) {
                                    val nestedKeyHolder = arrayOfNulls<Any>(1)
                                    decodeChars(intArrayOf(), 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), nestedKeyHolder)
                                    val nestedObject = dataObject.optJSONObject((nestedKeyHolder[0] as String).intern())
                                    if (nestedObject != null) {
                                        val nestedStep = stateB + 1
                                        stateA = nestedStep % 128
                                        run update@{
                                            if (nestedStep % 2 == 0) {
                                                val fieldKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(), 5 - TextUtils.indexOf("", "", 0), fieldKeyHolder)
                                                if (nestedObject.isNull((fieldKeyHolder[0] as String).intern())) return@update
                                            } else {
                                                val fieldKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(), 5 ushr TextUtils.indexOf("", "", 1), fieldKeyHolder)
                                                if (nestedObject.isNull((fieldKeyHolder[0] as String).intern())) return@update
                                            }
                                            val info: LiveStreamInfo = fragment.liveStreamInfo
                                            val fieldKeyHolder = arrayOfNulls<Any>(1)
                                            decodeChars(intArrayOf(), android.os.Process.getGidForName("") + 6, fieldKeyHolder)
                                            info.count = Utilities.toSafeInt(nestedObject.opt((fieldKeyHolder[0] as String).intern()))

                                            fragment.binding.giftsPanel.nameView.text = fragment.liveStreamInfo.title

                                            fragment.binding.coinsPanel.priceView.text = fragment.liveStreamInfo.title
                                        }
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val userKeyHolder = arrayOfNulls<Any>(1)
                                        decodeChars(intArrayOf(-1511963639, 1437434793), 3 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), userKeyHolder)
                                        if (!nestedObject.isNull((userKeyHolder[0] as String).intern())) {
                                            val userStep = stateB + 125
                                            stateA = userStep % 128
                                            if (userStep % 2 != 0) {
                                                val user: SessionUser = SessionHelper.getSessionUser()
                                                val valueKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(-1511963639, 1437434793), 4 shr TextUtils.getCapsMode("", 1, 1), valueKeyHolder)
                                                user.updateCoins(Utilities.toSafeInt(nestedObject.opt((valueKeyHolder[0] as String).intern())))
                                            } else {
                                                val user: SessionUser = SessionHelper.getSessionUser()
                                                val valueKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(-1511963639, 1437434793), 3 - TextUtils.getCapsMode("", 0, 0), valueKeyHolder)
                                                user.updateCoins(Utilities.toSafeInt(nestedObject.opt((valueKeyHolder[0] as String).intern())))
                                            }
                                        }
                                    }
                                }
                            }
                            val rootKeyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(-1511963639, 1437434793), 3 - (ViewConfiguration.getPressedStateDuration() shr 16), rootKeyHolder)
                            if (!it.isNull((rootKeyHolder[0] as String).intern())) {
                                val rootStep = stateB + 105
                                stateA = rootStep % 128
                                val user: SessionUser = SessionHelper.getSessionUser()
                                val valueKeyHolder = arrayOfNulls<Any>(1)
                                decodeChars(intArrayOf(-1511963639, 1437434793), 3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), valueKeyHolder)
                                user.updateUser(Utilities.toSafeInt(it.opt((valueKeyHolder[0] as String).intern())))
                            }
                        }
                        fragment.refreshBattle(false, 0, "")
                        return
                    }

                    fragment.setLoading(false)
                }

                private fun handleError(it: JSONObject?, errorCode: Int, errorMessage: String?) {
                    run retry@{
                        val step = stateB + 93
                        stateA = step % 128
                        if ((if (step % 2 != 0) errorCode == 31258 else errorCode == 1000) || errorCode == 1001) return@retry

                        val nextStep = stateB + 111
                        stateA = nextStep % 128
                        if ((if (nextStep % 2 != 0) errorCode != 16104 else errorCode != 9999) && errorCode != 7006) {
                            if (errorCode >= 7010) {
                                val rangeStep = stateB + 79
                                stateA = rangeStep % 128
                                if (errorCode <= 7017) return@retry
                            }
                            // Any other error is retried after a short delay
                            fragment.handler.postDelayed(Runnable {
                                fragment.depositCoinPackageFromHistory(purchase, coin)
                            }, 1000L)
                            return
                        }
                    }

                    fragment.handleFailure(purchase, errorCode, errorMessage)

                    fragment.setLoading(false)

                    val dialogs = GlobalDialogs.getInstance()
                    val context: Context = fragment.mContext
                    dialogs.show(context, errorCode, errorMessage, true)
                }

                private fun decodeChars(input: IntArray, position: Int, outputPointer: Array<Any?>) {
                    val crypto = CipherState()
                    val buffer = CharArray(4)
                    val decoded = CharArray(input.size * 2)
                    var keys = keyTable
                    if (keys != null) {
                        val size = keys.size
                        val converted = IntArray(size)
                        var index = 0
                        while (index < size) {
                            val step = decodeCounter + 1
                            decodeState = step % 128
                            if (step % 2 == 0) {
                                val value = keys[index]
                                val result: Int = try {
                                    val args = arrayOf<Any?>(value)
                                    var method: Any? = ClassResolver.methodCache.get(343352785)
                                    if (method == null) {
                                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                        method = (ClassResolver.loadClass((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1635,
                                                (60460 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                                64 - Color.red(0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                        ClassResolver.methodCache.put(343352785, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                converted[index] = result
                                index %= 0
                                continue
                            }
                            val value = keys[index]
                            val result: Int = try {
                                val args = arrayOf<Any?>(value)
                                var method: Any? = ClassResolver.methodCache.get(343352785)
                                if (method == null) {
                                    method = (ClassResolver.loadClass(1633 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (KeyEvent.getDeadChar(0, 0) + 60460).toChar(),
                                            TextUtils.lastIndexOf("", '0') + 65) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(343352785, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            converted[index] = result
                            index++
                        }
                        keys = converted
                    }
                    val length = keys!!.size
                    val prevCipher = IntArray(length)
                    var table = keyTable
                    if (table != null) {
                        val step = decodeCounter + 65
                        decodeState = step % 128
                        val tableSize = table.size
                        val convertedTable = IntArray(tableSize)
                        var tableIndex = 0
                        while (tableIndex < tableSize) {
                            val value = table[tableIndex]
                            val result: Int = try {
                                val args = arrayOf<Any?>(value)
                                var method: Any? = ClassResolver.methodCache.get(343352785)
                                if (method == null) {
                                    method = (ClassResolver.loadClass(1634 - Color.argb(0, 0, 0, 0),
                                            (60460 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                            64 - Color.alpha(0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(343352785, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            convertedTable[tableIndex] = result
                            tableIndex++
                        }
                        table = convertedTable
                    }

                    System.arraycopy(table, 0, prevCipher, 0, length)
                    crypto.index = 0
                    while (crypto.index < input.size) {
                        val step = decodeCounter + 33
                        decodeState = step % 128
                        buffer[0] = (input[crypto.index] shr 16).toChar()
                        buffer[1] = input[crypto.index].toChar()
                        buffer[2] = (input[crypto.index + 1] shr 16).toChar()
                        buffer[3] = input[crypto.index + 1].toChar()
                        crypto.left = (buffer[0].code shl 16) + buffer[1].code
                        crypto.right = (buffer[2].code shl 16) + buffer[3].code
                        CipherState.reverseKeys(prevCipher)
                        for (keyIndex in 0 until 16) {
                            crypto.left = crypto.left xor prevCipher[keyIndex]
                            val mixed = CipherState.roundFunction(crypto.left)
                            val temp: Int = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = crypto
                                args[2] = crypto
                                args[1] = mixed
                                args[0] = crypto
                                var method: Any? = ClassResolver.methodCache.get(172641193)
                                if (method == null) {
                                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val classId = 631 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                    val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3788).toChar()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val roundClass = ClassResolver.loadClass(classId, classKey,
                                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 43) as Class<*>
                                    val first = cipherBytes[3]
                                    val negated = (-first).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(first.toInt(), negated.toShort(), (negated + 1).toByte().toInt(), nameHolder)
                                    method = roundClass.getMethod(nameHolder[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                    ClassResolver.methodCache.put(172641193, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            crypto.left = crypto.right
                            crypto.right = temp
                        }
                        val tempCipher = crypto.left
                        crypto.left = crypto.right
                        crypto.right = tempCipher
                        crypto.right = crypto.right xor prevCipher[16]
                        crypto.left = crypto.left xor prevCipher[17]
                        buffer[0] = (crypto.left ushr 16).toChar()
                        buffer[1] = crypto.left.toChar()
                        buffer[2] = (crypto.right ushr 16).toChar()
                        buffer[3] = crypto.right.toChar()
                        CipherState.reverseKeys(prevCipher)
                        decoded[crypto.index * 2] = buffer[0]
                        decoded[crypto.index * 2 + 1] = buffer[1]
                        decoded[crypto.index * 2 + 2] = buffer[2]
                        decoded[crypto.index * 2 + 3] = buffer[3]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = crypto
                            args[0] = crypto
                            var method: Any? = ClassResolver.methodCache.get(-1149249803)
                            if (method == null) {
                                val advanceClass = ClassResolver.loadClass(1346 - TextUtils.indexOf("", "", 0),
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 52503).toChar(),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43) as Class<*>
                                val first = (cipherBytes[3] - 1).toByte()
                                val negated = (-cipherBytes[3]).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), negated.toShort(), (negated + 1).toByte().toInt(), nameHolder)
                                method = advanceClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                ClassResolver.methodCache.put(-1149249803, method)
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
                    outputPointer[0] = String(decoded, 0, position)
                }

                private fun decodeBytes(value: Int, offset: Short, lengthDecoded: Int, resultBuffer: Array<Any?>) {
                    var workingKey = 106 - value * 3
                    val key = cipherBytes
                    val decodedLength = lengthDecoded * 4 + 1
                    var totalSteps = offset + 4
                    val buffer = ByteArray(decodedLength)
                    var position = -1
                    val bufferIndex = decodedLength - 1
                    if (key == null) {
                        workingKey += bufferIndex
                        position = -1
                    }
                    while (true) {
                        position++
                        buffer[position] = workingKey.toByte()
                        if (position == bufferIndex) {
                            resultBuffer[0] = String(buffer, Charsets.ISO_8859_1)
                            return
                        }
                        totalSteps++
                        workingKey += key[totalSteps]
                    }
                }
            })
            val step = stepCount + 51
            stepIndex = step % 128
        }
    }
}
