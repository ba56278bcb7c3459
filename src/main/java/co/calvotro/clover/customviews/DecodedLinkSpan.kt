/*
 * Makes a span of text a clickable, un-underlined actionBlue link whose click builds two strings
 * at runtime and passes them with the context to Utilities.openLink. Each string comes from the
 * companion's decode routine. It maps a copy of the shared character table through a reflected
 * method and gets a key through another. It then fills characters in reverse index order by table
 * lookup minus the key. Reflected methods are cached in ReflectionCache.methods under fixed
 * integer keys, with names from decodeName. Companion counters kept in 0..127 steer branches by
 * parity and are shared by every instance and call.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import java.lang.reflect.Method
import unnamed.DecodeCursor
import unnamed.ReflectionCache

class DecodedLinkSpan(private val context: Context) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // spanCounterB is recomputed from spanCounterA on every draw; being companion state, it is
        // shared by all spans of this class.
        val step = spanCounterA + 23
        spanCounterB = step % 128
        ds.color = ContextCompat.getColor(context, R.color.actionBlue)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        val step = spanCounterA + 75
        spanCounterB = step % 128
        // decode hands its result back through a one-slot array, so each string is read from slot
        // 0 and cast to String.
        val firstOut = arrayOfNulls<Any>(1)
        decode(null, null, byteArrayOf(), 127 - View.getDefaultSize(0, 0), firstOut)
        // Interning makes equal decoded strings share one pooled instance.
        val first = (firstOut[0] as String).intern()
        val secondOut = arrayOfNulls<Any>(1)
        decode(null, null, byteArrayOf(), 127 - (ViewConfiguration.getPressedStateDuration() shr 16), secondOut)
        // The first decoded string is the second argument to openLink and the second decoded
        // string is the third, so swapping the two decode calls changes what is opened.
        Utilities.openLink(context, first, (secondOut[0] as String).intern())
        // spanCounterA is advanced only after openLink returns; if decode or openLink throws, this
        // update is skipped.
        val endStep = spanCounterB + 71
        spanCounterA = endStep % 128
    }

    companion object {
        @JvmField
        val nameBytes: ByteArray? = byteArrayOf()
        const val NAME_SEED = 168
        /**
         * decodeCounterA and decodeCounterB are recomputed from each other modulo 128 during
         * decode, and the parity of the latest step selects which loop variant or start index is
         * used.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var spanCounterA = 0
        private var spanCounterB = 1
        /**
         * byteMode and charMode choose the index array decode reads: byteIndices when byteMode is
         * set, intIndices when byteMode is clear and charMode is clear, charIndices otherwise.
         */
        private var byteMode = true
        private var charMode = true
        /**
         * Character table every decoded string is drawn from; decode maps a local copy of it
         * through a reflected method on each call and never reassigns this field.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Raw key passed through a reflected method to obtain the value subtracted from each
         * looked-up table character.
         */
        private var charKey = 434479151

        // Rebuilds a string from the character table, picking characters through one of the index arrays.
        private fun decode(intIndices: IntArray?, charIndices: CharArray?, byteIndices: ByteArray?, offset: Int, out: Array<Any?>) {
            // cursor holds the write position and length; in the byte and char loops the position
            // moves only through the reflected call, so those loops end only if that call advances
            // it.
            val cursor = DecodeCursor()
            var table = charTable
            // If the table is null, no mapping happens and the later table!! lookups throw
            // NullPointerException as soon as any index array is non-empty.
            if (table != null) {
                val step = decodeCounterA + 7
                decodeCounterB = step % 128
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val mappedChar = try {
                        val args = arrayOf<Any?>(table[index].code)
                        // The mapper is looked up in the cache for each character and loaded only
                        // when missing, then stored under the same key so later calls skip class
                        // loading.
                        var method = ReflectionCache.methods.get(-1773083432)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ReflectionCache.loadClass(
                                View.MeasureSpec.getMode(0) + 1995,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 28
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures of the invoked method in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val rawKey = charKey
            val keyValue = try {
                val args = arrayOf<Any?>(rawKey)
                var method = ReflectionCache.methods.get(-1180936822)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        ExpandableListView.getPackedPositionChild(0L) + 885,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        42 - View.resolveSizeAndState(0, 0, 0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameOut)
                    // This name comes from decodeName with third 0, while the cursor-moving lookup
                    // uses third 1, so the two lookups resolve different method names.
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1180936822, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (byteMode) {
                val step = decodeCounterB + 41
                decodeCounterA = step % 128
                val result: CharArray
                // An odd step starts the byte loop at index 1, an even one at 0; for example
                // decodeCounterB 7 gives step 48, which is even, so writing starts at 0.
                if (step % 2 != 0) {
                    cursor.length = byteIndices!!.size
                    result = CharArray(cursor.length)
                    cursor.index = 1
                } else {
                    cursor.length = byteIndices!!.size
                    result = CharArray(cursor.length)
                    cursor.index = 0
                }
                while (cursor.index < cursor.length) {
                    val loopStep = decodeCounterA + 3
                    decodeCounterB = loopStep % 128
                    // Result position i reads byteIndices from the end, at length - 1 - i, adds
                    // offset to get a table index, then subtracts the key; with three indices,
                    // result[0] uses byteIndices[2].
                    result[cursor.index] = (table!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    // Moves the cursor to the next position.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.methods.get(1090187998)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1582 - View.MeasureSpec.getMode(0),
                                (13366 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                -TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (!charMode) {
                // This variant moves the cursor itself and subtracts offset from each index
                // instead of adding it, still walking intIndices from the end.
                cursor.length = intIndices!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (table!![intIndices[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                    cursor.index++
                }
                out[0] = String(result)
                return
            }
            cursor.length = charIndices!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val step = decodeCounterA + 81
                decodeCounterB = step % 128
                // Even steps take the first write path and skip the second through continue; odd
                // steps fall through to the second.
                if (step % 2 == 0) {
                    result[cursor.index] = (table!![charIndices[cursor.length * 0 - cursor.index].code ushr offset].code shl keyValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.methods.get(1090187998)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1582 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ((android.os.Process.myTid() shr 22) + 13367).toChar(),
                                -KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // As in the int variant, the index is read from the end of charIndices and offset
                // is subtracted from its char code before the table lookup.
                result[cursor.index] = (table!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = ReflectionCache.methods.get(1090187998)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1581,
                            (13366 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1090187998, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(result)
            // decodeCounterA is advanced once more before the text is stored, so the next decode
            // call starts from a different parity state.
            val endStep = decodeCounterB + 73
            decodeCounterA = endStep % 128
            if ((if (endStep % 2 != 0) 1 else 0) != 1) {
                out[0] = text
                return
            }
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 21 / 0
            out[0] = text
        }

        // Builds a method name from the name bytes.
        private fun decodeName(first: Int, second: Int, third: Int, out: Array<Any?>) {
            val source = nameBytes
            var value = third + 113
            var position = first * 2 + 4
            // Name length is 1 - second * 4 bytes; every call in this class passes second 0, so
            // the name is one byte and the loop returns on its first pass without reading
            // nameBytes.
            val size = 1 - second * 4
            val buffer = ByteArray(size)
            val last = size - 1
            var written: Int
            // With nameBytes null, the first byte is lowered by the start position and the read
            // position moves one further.
            if (source == null) {
                val next = position + 1
                written = 0
                value = -position + value
                position = next
            } else {
                written = 0
            }
            // Each later byte is the previous value minus the next source byte; the loop stops
            // right after writing the byte at index size - 1.
            while (true) {
                buffer[written] = value.toByte()
                val next = written + 1
                if (written == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as the buffer has bytes.
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val item = source!![position]
                position++
                written = next
                value = -item + value
            }
        }
    }
}
