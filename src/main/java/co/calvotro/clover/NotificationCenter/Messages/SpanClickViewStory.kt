package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import co.calvotro.clover.Utilities.Utilities

import java.lang.reflect.Method

import unnamed.DecodeState
import unnamed.ReflectionCache

class SpanClickViewStory(
    val adapter: ConversationAdapter
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val counter = clickCounterA + 33
        clickCounterB = counter % 128
        counter % 2
        val text: Context = ConversationAdapter.getContext(adapter)
        val firstKey = (TextUtils.getTrimmedLength("") + 19605).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val firstLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 14
        val firstOffset = TextUtils.getOffsetBefore("", 0)
        val first = arrayOfNulls<Any>(1)
        decodeString(firstKey, firstLength, firstOffset, first)
        val firstText = (first[0] as String).intern()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val secondKey = (54912 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
        val secondLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val secondOffset = 16 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
        val second = arrayOfNulls<Any>(1)
        decodeString(secondKey, secondLength, secondOffset, second)
        Utilities.openTarget(text, firstText, (second[0] as String).intern())
        val next = clickCounterB + 41
        clickCounterA = next % 128
        next % 2
    }

    companion object {
        @JvmField
        val NAME_TABLE: ByteArray = byteArrayOf()
        const val SEED = 218
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var clickCounterA = 0
        private var clickCounterB = 1
        private var encodedChars: CharArray = charArrayOf()
        private var keySeed = 2249563142783015552L

        // Decodes a string from encodedChars through reflectively loaded helpers
        @JvmStatic
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val state = DecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val encoded = encodedChars[offset + state.index]
                val mapped: Long
                try {
                    var method = ReflectionCache.methodCache.get(-400040601)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            717 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            42 - Color.green(0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0x35.toByte(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-400040601, method)
                    }
                    mapped = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val seed = keySeed
                val result: Long
                try {
                    var method = ReflectionCache.methodCache.get(-1399445463)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionCache.loadClass(
                            1539 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            1 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0.toByte(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1399445463, method)
                    }
                    result = (method as Method).invoke(null, mapped, index, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = result
                try {
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cls = ReflectionCache.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1586,
                            (48117 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            -16777215 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2.toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decodeCounterA + 25
                decodeCounterB = step % 128
                step % 2
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeCounterB + 31
                decodeCounterA = step % 128
                step % 2
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val complex = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 1587,
                            (48117 - KeyEvent.keyCodeFromString("")).toChar(),
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2.toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val after = decodeCounterA + 81
                decodeCounterB = after % 128
                after % 2
            }
            out[0] = String(chars)
        }

        // Builds a method name from NAME_TABLE
        @JvmStatic
        private fun decodeName(first: Int, second: Int, seed: Byte, out: Array<Any?>) {
            var value = seed + 66
            val length = second * 3 + 1
            var position = 4 - first * 3
            val table = NAME_TABLE
            val result = ByteArray(length)
            val last = length - 1
            val index: Int
            if (table == null) {
                index = 0
                var nextPosition = position
                nextPosition++
                value = position + value
                position = nextPosition
            } else {
                index = 0
            }
            var current = index
            while (true) {
                result[current] = value.toByte()
                if (current == last) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val delta = table[position]
                current++
                position++
                value += delta
            }
        }
    }
}
