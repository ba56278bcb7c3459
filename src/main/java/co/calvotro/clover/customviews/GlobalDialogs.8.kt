package co.calvotro.clover.customviews

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.nio.ByteBuffer

import unnamed.ClassResolver
import unnamed.Counter

class GlobalDialogs {
    private var dialog: CloverDialog? = null
    private val dialogType: Int

    companion object {
        private var seed: Long = 0
        private var charTable: CharArray? = null
        private var cursorA: Int = 0
        private var cursorB: Int = 0

        // Decodes `length` characters of the char table, starting at `offset`, with `key` and stores the text in out[0].
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val reader: Counter = Counter()
            val longs: LongArray = LongArray(length)
            reader.index = 0
            while (reader.index < length) {
                val step = cursorB + 109
                cursorA = step % 128
                val parity = step % 2
                val slot = reader.index
                val encoded = charTable!![offset + reader.index]
                val value: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ClassResolver.cache[-400040601]
                    if (method == null) {
                        val type = ClassResolver.resolve((KeyEvent.getMaxKeyCode() shr 16) + 718,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(), -16777174 - Color.rgb(0, 0, 0)) as Class<*>
                        val lead: Byte = -1
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(53.toShort(), lead, (lead + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Int::class.java)
                        ClassResolver.cache[-400040601] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val position = reader.index.toLong()
                val seedValue = seed
                val decoded: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seedValue
                    args[1] = position
                    args[0] = value
                    var method = ClassResolver.cache[-1399445463]
                    if (method == null) {
                        val typeId = 1539 - TextUtils.getCapsMode("", 0, 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ClassResolver.resolve(typeId,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1) as Class<*>
                        val lead: Byte = 0
                        val mark = (lead - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        ClassResolver.cache[-1399445463] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longs[slot] = decoded
                // Advances the reader to the next character
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = reader
                    args[0] = reader
                    var method = ClassResolver.cache[-961145294]
                    if (method == null) {
                        val type = ClassResolver.resolve(1586 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (TextUtils.getOffsetAfter("", 0) + 48117).toChar(), -android.os.Process.getGidForName("")) as Class<*>
                        val lead: Byte = 2
                        val mark = (lead - 3).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.cache[-961145294] = method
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
            val stringBuilder = CharArray(length)
            reader.index = 0
            while (reader.index < length) {
                val step = cursorA + 63
                cursorB = step % 128
                if (step % 2 == 0) {
                    stringBuilder[reader.index] = longs[reader.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = reader
                        args[0] = reader
                        var method = ClassResolver.cache[-961145294]
                        if (method == null) {
                            val typeId = 1586 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ClassResolver.resolve(typeId,
                                    ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                            + 48116).toChar(), TextUtils.getOffsetAfter("", 0) + 1) as Class<*>
                            val lead: Byte = 2
                            val mark = (lead - 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.cache[-961145294] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Always throws ArithmeticException
                    val trap = 65 / 0
                    continue
                }
                stringBuilder[reader.index] = longs[reader.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = reader
                    args[0] = reader
                    var method = ClassResolver.cache[-961145294]
                    if (method == null) {
                        val type = ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 1586,
                                (android.os.Process.getGidForName("") + 48118).toChar(),
                                -android.os.Process.getGidForName("")) as Class<*>
                        val lead: Byte = 2
                        val mark = (lead - 3).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.cache[-961145294] = method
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
            out[0] = stringBuilder.concatToString()
        }

        // Loads the encoded char table and the decoding seed.
        internal fun initCharTable() {
            val bb = ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1")))
            val table = CharArray(817)
            bb.asCharBuffer().get(table, 0, 817)
            charTable = table
            seed = 5168569029129320049L
        }
    }
}
