/*
 * Holds a bot record made of a label and two integer id lists. The record is filled either from
 * two delimited strings or from a JSON object. Every key and delimiter string is resolved at run
 * time by a private decoding chain. decodeKeyString wraps decodeString, which copies a slice of a
 * character table, transforms it character by character through methods found by reflection and
 * cached in ReflectionHelper.methodCache, then rotates, reverses and shifts it, while decodeName
 * supplies the reflected method names. Both loaders call clear first, so each load replaces the
 * contents instead of adding to them.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import android.media.AudioTrack
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.DataModel.BaseDataObject
import co.calvotro.clover.Utilities.Utilities
import org.json.JSONObject
import unnamed.MediaBrowserCompat
import unnamed.ReflectionHelper
import java.lang.reflect.Method

/**
 * Class representing bonus chat bots. These bots have a label, a list of ids
 * as well as a list of other ids
 */
class BonusBot : BaseDataObject() {

    //The label or title for this given bot
    var label = ""
        /**
         * The label can only change inside the class, through parseJson or clear.
         */
        private set
    //List of ids of this bot
    private val ids = arrayListOf<Int>()
    //List of other ids of this bot
    val otherIds = arrayListOf<Int>()

    /**
     * @return Current list of ids
     */
    fun getIds() : ArrayList<Int> {
        // Returns the backing list itself, not a copy, so any change the caller makes is seen by
        // this bot.
        return ids
    }

    /**
     * Replace the current lists of ids with the ones parsed from the given strings
     */
    fun addIds(list1 : String, list2 : String) {
        // Clearing first also resets label to empty, so after this call the bot has no label even
        // though only ids are given.
        clear()

        // Kotlin split always returns at least one piece, so each call adds at least one entry to
        // each list, even for an empty input string. Each piece is trimmed before parsing.
        list1.split(decodeKeyString(byteArrayOf(0), intArrayOf(), true)).forEach { ids.add(Utilities.parseInt(it.trim())) }
        list2.split(decodeKeyString(byteArrayOf(0), intArrayOf(), true)).forEach { otherIds.add(Utilities.parseInt(it.trim())) }
    }

    /**
     * Update the current data from the json data if there is any
     */
    fun parseJson(json: JSONObject?) {
        // A null object leaves the existing data untouched, while a non-null one clears it first.
        if(json == null) return

        //Clear the old data
        clear()

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // leaves label empty after the clear.
        if(!json.isNull(decodeKeyString(byteArrayOf(), intArrayOf(), false)))
            label = json.optString(decodeKeyString(byteArrayOf(), intArrayOf(), false))
        if(!json.isNull(decodeKeyString(byteArrayOf(), intArrayOf(), false))) {
            // optJSONArray gives null when the value is not an array, and the let block is then
            // skipped, leaving ids empty.
            json.optJSONArray(decodeKeyString(byteArrayOf(), intArrayOf(), false))?.let { j ->
                for (i in 0 until j.length())
                    // optInt gives 0 for an element that is not a number, so such an element still
                    // adds an entry.
                    ids.add(j.optInt(i))
            }
        }
        //Grab the other ids if there are any
        if(!json.isNull(decodeKeyString(byteArrayOf(), intArrayOf(), true))) {
            // Reads the array the same way as for ids, but with a key decoded with reversal
            // switched on.
            json.optJSONArray(decodeKeyString(byteArrayOf(), intArrayOf(), true))?.let { j ->
                for (i in 0 until j.length())
                    otherIds.add(j.optInt(i))
            }
        }
    }

    /**
     * Returns true only when both lists hold at least one id, so an empty list on either side
     * gives false.
     */
    fun isOtherOnly() = ids.isNotEmpty() && otherIds.isNotEmpty()

    /**
     * Called at the start of both loaders so that each load replaces the previous contents.
     */
    fun clear() {
        label = ""
        ids.clear()
        otherIds.clear()
    }

    companion object {
        @JvmField
        val encodedBytes = byteArrayOf()

        @JvmField
        val flagValue = 57
        /**
         * Source characters for every decoded string. decodeString maps each of them through a
         * reflected method before slicing, and skips that step when this is null.
         */
        private var charCache: CharArray? =
                            charArrayOf()

        // Decodes a key string and returns its interned form
        private fun decodeKeyString(bytes: ByteArray, table: IntArray, reverse: Boolean): String {
            // decodeString hands back its result through this one-slot array. Interning lets equal
            // keys share one String instance.
            val out = arrayOfNulls<Any>(1)
            decodeString(bytes, table, reverse, out)
            return (out[0] as java.lang.String).intern()
        }

        // Decodes a string from the character table; the table holds start, length, shift and rotation
        private fun decodeString(bytes: ByteArray?, table: IntArray, reverse: Boolean, out: Array<Any?>) {
            // Only the a field of this holder is used, as the loop position in the byte, reverse
            // and shift passes.
            val state = MediaBrowserCompat()
            // start and length pick the slice of the mapped table, so start plus length must fit
            // inside it or the arraycopy below throws.
            val start = table[0]
            val length = table[1]
            val shift = table[2]
            val rotation = table[3]
            var source = charCache
            // The whole table is mapped on every call, not just the slice, and the mapped copy is
            // never stored back into charCache.
            if (source != null) {
                val size = source.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = source[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // Each reflected method is looked up once, under a fixed key in
                        // ReflectionHelper.methodCache, and reused on later calls.
                        var method = ReflectionHelper.methodCache[135092870]
                        if (method == null) {
                            val cls = ReflectionHelper.loadClass(
                                    195 - Color.red(0),
                                    (KeyEvent.getDeadChar(0, 0) + 14457).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 45
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toShort(), encodedBytes.size.toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache[135092870] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the called method throws in an
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                    i++
                }
                source = decoded
            }
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            // When bytes is present, each position goes through one of two reflected two-argument
            // methods, picked by whether bytes at that index is 1. bytes must therefore be at
            // least length long.
            if (bytes != null) {
                val result = CharArray(length)
                state.a = 0
                // previous starts as the zero char, so the first position is combined with it.
                // After that, each output char is passed to the next position.
                var previous = '\u0000'
                while (state.a < length) {
                    if (bytes[state.a] == 1.toByte()) {
                        val index = state.a
                        val c = chars[state.a]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method = ReflectionHelper.methodCache[1421996385]
                            if (method == null) {
                                val cls = ReflectionHelper.loadClass(
                                        1542 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), zero.toShort(), (zero + 3).toByte(), name)
                                method = cls.getMethod(name[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache[1421996385] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = charValue
                    } else {
                        val index = state.a
                        val c = chars[state.a]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method = ReflectionHelper.methodCache[244049620]
                            if (method == null) {
                                val first = 843 - (KeyEvent.getMaxKeyCode() shr 16)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val cls = ReflectionHelper.loadClass(
                                        first,
                                        (32906 - (if (packedPositionForGroup < 0L) -1
                                                else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                        if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), zero.toShort(), (zero + 1).toByte(), name)
                                method = cls.getMethod(name[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache[244049620] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = charValue
                    }
                    // The loop ends only when state.a reaches length, and nothing else in this
                    // loop changes state.a, so the reflected call below is what moves it forward.
                    previous = result[state.a]
                    // Advances the position held in the state object
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionHelper.methodCache[-1200895906]
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 760
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = ReflectionHelper.loadClass(
                                    first,
                                    (-1 - (if (packedPositionForChild < 0L) -1
                                            else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                    (if (complexToFraction > 0.0f) 1
                                            else if (complexToFraction == 0.0f) 0 else -1) + 42
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toShort(), zero, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache[-1200895906] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // Rotation moves the first rotation chars to the end: with length 5 and rotation 2,
            // abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val offset = length - rotation
                System.arraycopy(copy, 0, chars, offset, rotation)
                System.arraycopy(copy, rotation, chars, 0, offset)
            }
            // Reversal runs after rotation, so in that example cdeab becomes baedc.
            if (reverse) {
                val result = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    result[state.a] = chars[length - state.a - 1]
                    state.a++
                }
                chars = result
            }
            // Each char code is lowered by table[2], the same value as shift; with shift 1, b
            // becomes a.
            if (shift > 0) {
                var i = 0
                while (true) {
                    state.a = i
                    if (state.a >= length) {
                        break
                    }
                    chars[state.a] = (chars[state.a].code - table[2]).toChar()
                    i = state.a + 1
                }
            }
            out[0] = String(chars)
        }

        // Decodes a reflected method name from the encoded bytes
        private fun decodeName(first: Short, second: Short, offset: Byte, out: Array<Any?>) {
            // index starts at 3 and is incremented before any read, so the first byte read from
            // encodedBytes is at index 4 when first is 0.
            var index = 3 - first * 3
            // With second at 0, as in every call here, length is 1 and the loop returns after
            // writing only the first byte, which is 121 minus offset.
            val length = 1 - second * 2
            var value = 121 - offset
            val source = encodedBytes
            val result = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into the char whose code is that byte's unsigned value.
                    out[0] = java.lang.String(result, 0)
                    return
                }
                val step = source[index]
                position = next
                // Each later byte is the previous value minus the next encodedBytes entry.
                value += -step
            }
        }
    }
}
