package co.calvotro.clover.More.view.Account

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.ModelClasses.SessionUser
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.customviews.RowTextView

import java.lang.reflect.Method

import org.json.JSONObject

import unnamed.DecoderState
import unnamed.ReflectionCache

class AccountNotificationsPushActivity : BaseSessionActivity() {
    private var readRow: RowTextView? = null
    private var writeView: View? = null

    private var defaultRow: RowTextView? = null
    private var actionRow: RowTextView? = null
    private var interfaceRow: RowTextView? = null

    private var loading : Boolean = false
    private var notifyRow: RowTextView? = null
    private var cancelRow: RowTextView? = null

    companion object {
        private var savedState: Int = 0
        private var pendingState: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var shortTable: ShortArray? = null
        private val emptyBytes: ByteArray? = byteArrayOf()
        private var byteTable: ByteArray? = byteArrayOf()
        private var cipherBase: Int = 1834035410
        private var cipherKeyA: Int = -973514363
        private var cipherKeyB: Int = -627640280

        private var readIdx: Int = 0
        private var writeIdx: Int = 1

        // Builds a method name from the seed bytes and stores it in out[0].
        private fun buildName(seed: Byte, offset: Int, count: Short, out: Array<Any?>) {
            val source = emptyBytes
            val size = count * 2 + 1
            var position = offset * 3 + 4
            var value = seed + 109
            val result = ByteArray(size)
            var written = 0
            run fill@{
                var step: Int
                if (source == null) {
                    step = position
                } else {
                    result[written++] = value.toByte()
                    if (written == size) {
                        return@fill
                    }
                    step = source[position].toInt()
                }
                while (true) {
                    position++
                    value += -step
                    result[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    step = source!![position].toInt()
                }
            }

            out[0] = String(CharArray(result.size){(result[it].toInt() and 255).toChar()})
        }

        private var transactCounter : Int = 0
        private var serviceCounter : Int = 1
        private val keySeed = 198

        // Decodes one obfuscated string and stores it in out[0].
        private fun decodeShorts(shift: Short, start: Int, key: Int, mask: Byte, lengthCode: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            var length: Int = try {
                val seed = cipherBase
                var method: Any? = ReflectionCache.methods.get(449664032)
                if (method == null) {
                    val elapsed = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                            1592 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            (View.MeasureSpec.getMode(0) + 52666).toChar(),
                            1 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                    val name = arrayOfNulls<Any?>(1)
                    buildName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(449664032, method)
                }
                (method as Method).invoke(null, lengthCode, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = length == -1

            val flag: Int
            if (fromTable) {
                val counter = writeIdx + 41
                readIdx = counter % 128
                flag = 1
            } else {
                flag = 0
            }

            if (flag != 0) {
                val counter = readIdx + 31
                writeIdx = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (byteIndex in 0 until size) {
                        val value: Byte = try {
                            var method: Any? = ReflectionCache.methods.get(1863615137)
                            if (method == null) {
                                val priority = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 129
                                val marker = Color.red(0).toChar()
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                method = (ReflectionCache.loadClass(priority, marker,
                                        31 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)) as Class<*>)
                                        .getMethod("", Int::class.java)
                                ReflectionCache.methods.put(1863615137, method)
                            }
                            (method as Method).invoke(null, bytes[byteIndex].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[byteIndex] = value
                    }
                    bytes = converted
                }

                if (bytes != null) {
                    val table = byteTable
                    val tableKey = cipherKeyA
                    val tableIndex: Int = try {
                        var method: Any? = ReflectionCache.methods.get(449664032)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val classIndex = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1591
                            val marker = (-16724550 - Color.rgb(0, 0, 0)).toChar()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(classIndex, marker,
                                    if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) as Class<*>
                            val name = arrayOfNulls<Any?>(1)
                            buildName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methods.put(449664032, method)
                        }
                        (method as Method).invoke(null, start, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![tableIndex].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                            + (cipherBase.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![start + (cipherKeyA.toLong() xor 0x789c80a26d512898L).toInt()].toLong()
                            xor 0x789c80a26d512898L).toInt().toShort()
                            + (cipherBase.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }

            if (length > 0) {
                val first = start + length - 2 + (cipherKeyA.toLong() xor 0x789c80a26d512898L).toInt()
                val extra: Int
                if (flag != 0) {
                    val counter = writeIdx + 1
                    readIdx = counter % 128
                    extra = 1
                } else {
                    val counter = readIdx + 103
                    writeIdx = counter % 128
                    extra = 0
                }
                state.index = first + extra

                val stateKey = cipherKeyB
                val result: Any? = try {
                    var method: Any? = ReflectionCache.methods.get(1545653321)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                                159 - TextUtils.lastIndexOf("", '0'),
                                Color.red(0).toChar(),
                                35 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                        val name = arrayOfNulls<Any?>(1)
                        buildName(1, 0, 0, name)
                        method = type.getMethod(name[0] as String,
                                Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        ReflectionCache.methods.put(1545653321, method)
                    }
                    (method as Method).invoke(null, state, key, stateKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.delimiter = state.current

                var bytes = byteTable
                if (bytes != null) {
                    val counter = writeIdx + 43
                    readIdx = counter % 128
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (byteIndex in 0 until size) {
                        converted[byteIndex] = (bytes[byteIndex].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = bytes != null

                state.position = 1
                while (state.position < length) {
                    val counter = readIdx + 35
                    writeIdx = counter % 128
                    if (counter % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    if (useBytes) {
                        val encoded = (byteTable!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        state.current = (state.delimiter.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                        state.current = (state.delimiter.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.delimiter = state.current
                    state.position++
                }
            }

            out[0] = builder.toString()
        }

        @JvmStatic
        private fun submitSettings(activity: AccountNotificationsPushActivity, payload: String) {
            val counter = stateB + 111
            stateA = counter % 128
            if (activity.isFinishing) {
                val finishingCounter = stateA + 15
                stateB = finishingCounter % 128
                if (finishingCounter % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }

                return
            }

            activity.loading = false
            ApiResponse.requestWithCallback(activity.sessionToken, payload, object : ApiResponseCallback<Any?> {
                override fun onSuccess(response: Any?) {
                    val before = transactCounter + 29
                    serviceCounter = before % 128
                    handleSuccess(response as JSONObject?)
                    val after = transactCounter + 97
                    serviceCounter = after % 128
                }

                fun handleSuccess(response: JSONObject?) {
                    val user: SessionUser = SessionHelper.getSessionUser()

                    val levelOneMap = pendingMap(activity)
                    val levelOneShift = (android.os.Process.myTid() shr 22).toShort()
                    val levelOneStart = (ViewConfiguration.getTapTimeout() shr 16) + 1465356003
                    val levelOneKeyArg = 1211641790 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val levelOneMask = Color.alpha(0).toByte()
                    val levelOneLength = -48 - ExpandableListView.getPackedPositionType(0L)
                    val levelOneKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelOneShift, levelOneStart, levelOneKeyArg, levelOneMask, levelOneLength, levelOneKey)
                    val levelOne = levelOneMap[(levelOneKey[0] as String).intern()] as Int?
                    val levelOneValue: Int
                    if (levelOne != null) {
                        val check = serviceCounter + 9
                        transactCounter = check % 128
                        if (check % 2 != 0) {
                            throw NullPointerException()
                        }
                        levelOneValue = levelOne
                    } else {
                        levelOneValue = 0
                    }
                    user.setLevelOne(levelOneValue)

                    val levelTwoMap = pendingMap(activity)
                    val levelTwoShift = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort()
                    val levelTwoStart = AndroidCharacter.getMirror('0').code + 1465355980
                    val levelTwoKeyArg = 1211641790 - Color.alpha(0)
                    val levelTwoMask = Color.green(0).toByte()
                    val levelTwoLength = -57 - (android.os.Process.myTid() shr 22)
                    val levelTwoKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelTwoShift, levelTwoStart, levelTwoKeyArg, levelTwoMask, levelTwoLength, levelTwoKey)
                    val levelTwo = levelTwoMap[(levelTwoKey[0] as String).intern()] as Int?
                    val levelTwoValue: Int
                    if (levelTwo != null) {
                        levelTwoValue = levelTwo
                        val check = transactCounter + 125
                        serviceCounter = check % 128
                    } else {
                        levelTwoValue = 0
                    }
                    user.setLevelTwo(levelTwoValue)

                    val levelThreeMap = pendingMap(activity)
                    val levelThreeShift = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
                    val levelThreeStart = 1465356044 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val levelThreeKeyArg = KeyEvent.keyCodeFromString("") + 1211641790
                    val maxVolume = AudioTrack.getMaxVolume()
                    val levelThreeMask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
                    val levelThreeLength = -43 - View.resolveSizeAndState(0, 0, 0)
                    val levelThreeKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelThreeShift, levelThreeStart, levelThreeKeyArg, levelThreeMask, levelThreeLength, levelThreeKey)
                    val levelThree = levelThreeMap[(levelThreeKey[0] as String).intern()] as Int?
                    user.setLevelThree(levelThree ?: 0)

                    val levelFourMap = pendingMap(activity)
                    val uptime = SystemClock.uptimeMillis()
                    val levelFourShift = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toShort()
                    val levelFourStart = 1465356074 - Color.red(0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val levelFourKeyArg = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1211641790
                    val levelFourMask = Color.blue(0).toByte()
                    val uptimeAgain = SystemClock.uptimeMillis()
                    val levelFourLength = (if (uptimeAgain < 0L) -1 else if (uptimeAgain == 0L) 0 else 1) - 50
                    val levelFourKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelFourShift, levelFourStart, levelFourKeyArg, levelFourMask, levelFourLength, levelFourKey)
                    val levelFour = levelFourMap[(levelFourKey[0] as String).intern()] as Int?
                    user.setLevelFour(levelFour ?: 0)

                    val levelFiveMap = pendingMap(activity)
                    val levelFiveShift = View.MeasureSpec.makeMeasureSpec(0, 0).toShort()
                    val levelFiveStart = TextUtils.lastIndexOf("", '0') + 1465356099
                    val levelFiveKeyArg = 1211641790 - TextUtils.indexOf("", "")
                    val levelFiveMask = (-1 - TextUtils.indexOf("", '0')).toByte()
                    val uptimeThird = SystemClock.uptimeMillis()
                    val levelFiveLength = -51 - (if (uptimeThird < 0L) -1 else if (uptimeThird == 0L) 0 else 1)
                    val levelFiveKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelFiveShift, levelFiveStart, levelFiveKeyArg, levelFiveMask, levelFiveLength, levelFiveKey)
                    val levelFive = levelFiveMap[(levelFiveKey[0] as String).intern()] as Int?
                    val levelFiveValue: Int
                    if (levelFive == null) {
                        levelFiveValue = 0
                    } else {
                        val check = serviceCounter + 109
                        transactCounter = check % 128
                        levelFiveValue = levelFive
                    }
                    user.setLevelFive(levelFiveValue)

                    val levelSixMap = pendingMap(activity)
                    val levelSixShift = (-1 - MotionEvent.axisFromString("")).toShort()
                    val levelSixStart = TextUtils.getTrimmedLength("") + 1465356119
                    val levelSixKeyArg = 1211641790 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val levelSixMask = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
                    val maxVolumeAgain = AudioTrack.getMaxVolume()
                    val levelSixLength = -49 - (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1)
                    val levelSixKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelSixShift, levelSixStart, levelSixKeyArg, levelSixMask, levelSixLength, levelSixKey)
                    val levelSix = levelSixMap[(levelSixKey[0] as String).intern()] as Int?
                    user.setLevelSix(levelSix ?: 0)

                    val labelMap = pendingMap(activity)
                    val labelShift = (Color.rgb(0, 0, 0) + 16777216).toShort()
                    val labelStart = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1465356142
                    val labelKeyArg = 1211641790 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val labelMask = (android.os.Process.myTid() shr 22).toByte()
                    val labelLength = AndroidCharacter.getMirror('0').code - 97
                    val labelKey = arrayOfNulls<Any?>(1)
                    decodeShorts(labelShift, labelStart, labelKeyArg, labelMask, labelLength, labelKey)
                    val label = labelMap[(labelKey[0] as String).intern()] as String?
                    user.setLabel(label ?: "")

                    val noteMap = pendingMap(activity)
                    val noteShift = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort()
                    val noteStart = 1465356166 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val uptimeLast = SystemClock.uptimeMillis()
                    val noteKeyArg = 1211641791 - (if (uptimeLast < 0L) -1 else if (uptimeLast == 0L) 0 else 1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val noteMask = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toByte()
                    val noteLength = Gravity.getAbsoluteGravity(0, 0) - 52
                    val noteKey = arrayOfNulls<Any?>(1)
                    decodeShorts(noteShift, noteStart, noteKeyArg, noteMask, noteLength, noteKey)
                    val note = noteMap[(noteKey[0] as String).intern()] as String?
                    user.setNote(note ?: "")

                    activity.finish()
                }

                override fun onFailure(response: Any?, statusCode: Int, message: String?) {
                    val before = transactCounter + 111
                    serviceCounter = before % 128
                    handleFailure(response as JSONObject?, statusCode, message)
                    val after = serviceCounter + 15
                    transactCounter = after % 128
                    if (after % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                fun handleFailure(response: JSONObject?, statusCode: Int, message: String?) {
                    val before = transactCounter + 39
                    serviceCounter = before % 128
                    activity.finish()
                    val after = serviceCounter + 29
                    transactCounter = after % 128
                    if (after % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            })
        }
    }
}
