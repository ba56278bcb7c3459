/*
 * BadgeLevel holds a level, a label and a page count on top of BaseObject, and tier simply returns
 * the level. The default label is computed by defaultLabel, which hands a char array to
 * decodeString and interns the result. decodeString transforms the array two chars at a time over
 * sixteen rounds. It gets its per-round helper and its per-block callback from
 * ReflectionCache.methods, filling that cache on first use. The names of those reflected methods
 * come from buildKeyString, which walks the shared keyTable bytes.
 */
package co.calvotro.clover.ModelClasses

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import co.calvotro.clover.DataModel.BaseObject

import java.lang.reflect.Method

import unnamed.DecodeState
import unnamed.ReflectionCache

/**
 * Kotlin evaluates a default argument at each construction that omits it, so every BadgeLevel
 * built without a label runs defaultLabel again.
 */
class BadgeLevel(
    var level: Int = 4,
    var label: String = defaultLabel(),
    var pages: Int = 50
) : BaseObject() {

    // The VIP dialogs read the level as the badge tier (1 black, 2 gold, 3 silver, 4 bronze).
    val tier: Int
        get() = level

    companion object {
        @JvmField
        val keyTable: ByteArray = byteArrayOf()

        @JvmField
        val keyMask = 0x7e

        /**
         * These four chars are shared by every decode: two and three are mixed into the shifted
         * terms, while four and one go to the reflected helper as its last argument.
         */
        private var keyCharOne = 0x7379.toChar()
        private var keyCharTwo = 0xc63c.toChar()
        private var keyCharThree = 0x3368.toChar()
        private var keyCharFour = 0xa2e0.toChar()

        private fun defaultLabel(): String {
            // A one-slot array receives the output, and intern() makes equal labels share one
            // String instance.
            val result = arrayOfNulls<Any?>(1)
            decodeString(charArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 6, result)
            return (result[0] as String).intern()
        }

        // Decrypts the encoded characters two at a time in 16 rounds; the round
        // helpers and the cursor advance are looked up by reflection and cached.
        private fun decodeString(
            cs: CharArray,
            length: Int,
            os: Array<Any?>
        ) {
            // The loop never moves state.position itself, so it only advances through the method
            // invoked after the sixteenth round, which receives this state object.
            val state = DecodeState()
            val decoded = CharArray(cs.size)
            state.position = 0
            val block = CharArray(2)
            // Each step reads position and position + 1, so the input length must be even.
            while (state.position < cs.size) {
                block[0] = cs[state.position]
                block[1] = cs[state.position + 1]
                // sum is a plain Int and is not wrapped to 16 bits: 58224 becomes 17721 after one
                // round and -22782 after two.
                var sum = 58224
                var round = 0
                while (true) {
                    if (round >= 16) {
                        // The finished pair goes back into decoded at the same position it was
                        // read from.
                        decoded[state.position] = block[0]
                        decoded[state.position + 1] = block[1]
                        try {
                            val args = arrayOfNulls<Any?>(2)
                            args[1] = state
                            args[0] = state
                            // The Method is looked up once under this integer key, and later
                            // blocks reuse the cached instance.
                            var method = ReflectionCache.methods.get(-371574924)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    -16775626 - Color.rgb(0, 0, 0),
                                    (TextUtils.indexOf("", '0') + 204).toChar(),
                                    View.resolveSize(0, 0) + 1
                                ) as Class<*>
                                val base: Byte = 0
                                val next = (base + 1).toByte()
                                val name = arrayOfNulls<Any?>(1)
                                buildKeyString(base.toInt(), next, (next - 1).toByte().toInt(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-371574924, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Reflection wraps a helper's exception in InvocationTargetException,
                            // so the cause is rethrown to surface the helper's own exception;
                            // errors with no cause are rethrown unchanged.
                            throw e.cause ?: e
                        }
                        // The break leaves only the round loop; the outer loop then reads the next
                        // pair at whatever position the call left.
                        break
                    }
                    val right = block[1]
                    // toInt().toChar().code keeps only the low 16 bits of the XOR with the 64-bit
                    // constant before it is added to left shl 4.
                    val mixedLeft = (block[0].code + sum) xor
                        ((block[0].code shl 4) +
                            (keyCharTwo.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                    // ushr shifts without sign extension, and char codes are never negative here.
                    val shiftedLeft = block[0].code ushr 5
                    val keyRight = keyCharFour
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = keyRight.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        // The helper takes the right char code, the mixed value, the shifted value
                        // and a key code, and it returns the replacement for the right char.
                        args[0] = right.code
                        var method = ReflectionCache.methods.get(87103898)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                1085 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.indexOf("", "").toChar(),
                                49 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val base: Byte = 0
                            val name = arrayOfNulls<Any?>(1)
                            buildKeyString(base.toInt(), base, base.toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(87103898, method)
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left half is mixed, so the second step
                    // works on the new right value; swapping the order changes the output.
                    block[1] = newRight
                    val left = block[0]
                    val mixedRight = (block[1].code + sum) xor
                        ((block[1].code shl 4) +
                            (keyCharThree.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                    val shiftedRight = block[1].code ushr 5
                    val keyLeft = keyCharOne
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = keyLeft.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = left.code
                        // This is the same cache key as the first half, so whichever half runs
                        // first fills the entry for both.
                        var method = ReflectionCache.methods.get(87103898)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                1085 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                (Process.myTid() shr 22) + 49
                            ) as Class<*>
                            val base: Byte = 0
                            val name = arrayOfNulls<Any?>(1)
                            buildKeyString(base.toInt(), base, base.toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(87103898, method)
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The decrement is applied once per round, after both halves, so all sixteen
                    // rounds use distinct sum values.
                    sum -= 40503
                    round++
                }
            }
            // Only the first length chars are kept, so length may not exceed cs.size.
            os[0] = String(decoded, 0, length)
        }

        // Builds a short name from keyTable; bytes map to chars with a zero high byte.
        private fun buildKeyString(
            count: Int,
            base: Byte,
            offset: Int,
            os: Array<Any?>
        ) {
            val table: ByteArray? = keyTable
            // Two bytes per count plus one; a count of 0 gives size 1, and the loop then returns
            // after writing the start value once, without reading the table.
            val size = count * 2 + 1
            var value = 122 - base * 55
            // tableIndex is incremented before each read, so the first byte read comes from index
            // 4 - offset * 3.
            var tableIndex = 3 - offset * 3
            val bytes = ByteArray(size)
            val last = size - 1
            var index: Int
            if (table == null) {
                value += -tableIndex
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                tableIndex++
                if (index == last) {
                    os[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += -table!![tableIndex]
            }
        }
    }
}
