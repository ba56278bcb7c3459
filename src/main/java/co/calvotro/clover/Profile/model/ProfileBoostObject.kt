/*
 * Models a profile boost record built from a JSONObject: load fills a list of ProfileBoostItem
 * entries and reads an integer state and a long boostValue from a nested object. Every JSON key
 * name is produced at runtime by decryptString, which writes its result into a one-element array
 * that the caller then casts and interns. decryptString finds its per-character helpers by
 * reflection, with names built by decodeString, and caches them in ReflectionCache.methodCache.
 * After loading, update and resetToDefault change the state, and the predicates compare it with
 * the constants 6, 7 and 8.
 */
package co.calvotro.clover.Profile.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.DataModel.BaseDataObject
import org.json.JSONObject
import unnamed.IndexCounter
import unnamed.ReflectionCache
import java.lang.reflect.Method

class ProfileBoostObject : BaseDataObject {

    /**
     * Written by load from the nested object and by update; it stays 0 when neither runs.
     */
    var boostValue: Long = 0
    /**
     * Starts at 0, which matches none of stateA, stateB or stateC, so every state predicate is
     * false until load, update or resetToDefault sets it.
     */
    private var currentState: Int = 0
    /**
     * Filled only by load; items rejected by subtitleFlag never enter it.
     */
    private var items: MutableList<ProfileBoostItem> = ArrayList()
    private val stateA: Int = 6
    private val stateB: Int = 7
    private val stateC: Int = 8

    /**
     * When param is null or has no keys, load returns at once and the defaults stay in place.
     */
    constructor(param: JSONObject?) : super() {
        load(param)
    }

    /**
     * Returns the backing list itself, so a reference taken earlier also shows the items a later
     * load clears and refills.
     */
    fun getItemsList(): List<ProfileBoostItem> {
        return items
    }

    fun getStateValue(): Int {
        return currentState
    }

    fun load(param: JSONObject?) {
        if (param == null) return
        // An empty object returns before items.clear, so items from an earlier load are kept.
        if (param.length() <= 0) return

        // Clearing happens once the guards pass, so a non-empty object replaces the old items even
        // when it has no list key.
        items.clear()

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val listCheckKey = arrayOfNulls<Any>(1)
        // Each key is decoded twice: once for the isNull check and once again for the read. The
        // arguments come from platform calls and arithmetic, and the result lands in
        // listCheckKey[0].
        decryptString(
            (12816 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1,
            11 - View.resolveSize(0, 0),
            listCheckKey
        )
        // isNull is true both when the key is absent and when it holds JSON null, so either case
        // skips the list.
        if (!param.isNull((listCheckKey[0] as String).intern())) {
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val minVolume = AudioTrack.getMinVolume()
            val listKey = arrayOfNulls<Any>(1)
            decryptString(
                (12817 - actionKeyTimeout.compareTo(0L)).toChar(),
                if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1,
                ((Process.getThreadPriority(0) + 20) shr 6) + 11,
                listKey
            )
            // optJSONArray gives null when the value is missing or is not an array, and the rv
            // null check covers that.
            val rv = param.optJSONArray((listKey[0] as String).intern())
            if (rv != null && rv.length() >= 0) {
                for (i in 0..rv.length()) {
                    val item = ProfileBoostItem(rv.optJSONObject(i))
                    // Only items whose subtitleFlag() returns true are stored; the rest are
                    // dropped.
                    if (item.subtitleFlag()) items.add(item)
                }
            }
        }

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val detailCheckKey = arrayOfNulls<Any>(1)
        decryptString(
            KeyEvent.keyCodeFromString("").toChar(),
            10 - packedPositionForChild.compareTo(0L),
            TextUtils.indexOf("", "", 0) + 10,
            detailCheckKey
        )
        // Without the nested object, currentState and boostValue keep whatever they held before
        // this call.
        if (param.isNull((detailCheckKey[0] as String).intern())) return

        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val detailKey = arrayOfNulls<Any>(1)
        decryptString(
            (1 - actionKeyTimeout.compareTo(0L)).toChar(),
            11 - TextUtils.indexOf("", "", 0, 0),
            View.getDefaultSize(0, 0) + 10,
            detailKey
        )
        val detail = param.optJSONObject((detailKey[0] as String).intern())
        // optJSONObject also returns null when the key holds something other than an object.
        if (detail == null) return

        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
        val stateCheckKey = arrayOfNulls<Any>(1)
        decryptString(
            ExpandableListView.getPackedPositionType(0L).toChar(),
            21 - (Process.myPid() shr 22),
            4 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
            stateCheckKey
        )
        if (!detail.isNull((stateCheckKey[0] as String).intern())) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val stateFraction = TypedValue.complexToFraction(0, 0f, 0f)
            val stateKey = arrayOfNulls<Any>(1)
            decryptString(
                (elapsedRealtime.compareTo(0L) - 1).toChar(),
                Color.argb(0, 0, 0, 0) + 21,
                (if (stateFraction > 0f) 1 else if (stateFraction == 0f) 0 else -1) + 4,
                stateKey
            )
            // The conversion is done by the toIntFromObject helper that BaseDataObject supplies.
            currentState = toIntFromObject(detail.opt((stateKey[0] as String).intern()))
        }

        val valueCheckKey = arrayOfNulls<Any>(1)
        decryptString(
            (Process.myTid() shr 22).toChar(),
            25 - View.resolveSize(0, 0),
            (Process.myTid() shr 22) + 24,
            valueCheckKey
        )
        // State and value are checked on their own, so an object that carries only one of them
        // updates only that field.
        if (!detail.isNull((valueCheckKey[0] as String).intern())) {
            val valueKey = arrayOfNulls<Any>(1)
            decryptString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                25 - Color.blue(0),
                24 - View.resolveSize(0, 0),
                valueKey
            )
            boostValue = toLongFromObject(detail.opt((valueKey[0] as String).intern()))
        }
    }

    /**
     * Overwrites both fields directly and leaves items unchanged.
     */
    fun update(paramInt: Int, paramLong: Long) {
        currentState = paramInt
        boostValue = paramLong
    }

    fun resetToDefault() {
        // Sets the state to 6 and leaves boostValue as it is.
        currentState = stateA
    }

    fun isInStateA(): Boolean {
        return currentState == stateA
    }

    fun isInStateB(): Boolean {
        return currentState == stateB
    }

    fun isActiveState(): Boolean {
        return currentState == stateC
    }

    /**
     * Needs at least one item and a state of 6, 7 or 8. For example, a fresh object with items but
     * state 0 returns false.
     */
    fun hasItemsInState(): Boolean {
        if (items.isEmpty()) return false
        return currentState == stateC || currentState == stateB || currentState == stateA
    }

    companion object {

        /**
         * Byte table that decodeString reads as a series of subtraction steps.
         */
        @JvmField
        val encodedStrings: ByteArray = byteArrayOf()

        /**
         * decryptString reads this at index offset plus the character position.
         */
        private var encodedChars: CharArray = CharArray(0)

        /**
         * Passed unchanged to the second helper for every character.
         */
        private var encodingSeed: Long = 1478405726144180079L

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] through
         * reflectively looked-up helpers and stores the result in out[0].
         */
        private fun decryptString(seedChar: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Two passes. The first turns each encoded char into a Long through two reflective
            // helpers and stores it in decoded. The second narrows each Long to a char. A third
            // helper moves counter.index forward in both loops.
            val counter = IndexCounter()
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Saves the slot for this character so decoded[position] is written at the correct
                // index.
                val position = counter.index
                val encoded = encodedChars[offset + counter.index]
                val charValue = try {
                    // The fixed int keys the cache, so only the first call does the class load and
                    // getMethod lookup, and later calls reuse the Method.
                    var method = ReflectionCache.methodCache.get(-400040601)
                    if (method == null) {
                        val positionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            718 - Color.red(0),
                            positionForGroup.compareTo(0L).toChar(),
                            42 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0x35, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception, so the cause is rethrown to
                    // surface the real error; when there is no cause, the caught throwable is
                    // rethrown.
                    throw e.cause ?: e
                }
                // The second helper mixes the char value with the position, encodingSeed and the
                // code of seedChar.
                val transformed = try {
                    var method = ReflectionCache.methodCache.get(-1399445463)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            1539 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(
                        null,
                        charValue,
                        counter.index.toLong(),
                        encodingSeed,
                        seedChar.code
                    ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                // the looked-up method advances counter.index
                try {
                    // It shares cache key -961145294 with the lookup in the second loop, so
                    // whichever loop runs first stores the Method for both.
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val positionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0) + 1586,
                            (48117 - positionForGroup.compareTo(0L)).toChar(),
                            1 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 2, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: turns the stored Longs into characters.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[counter.index] = decoded[counter.index].toInt().toChar()
                // the looked-up method advances counter.index
                try {
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val owner = ReflectionCache.loadClass(
                            (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 1585,
                            (48117 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1)).toChar(),
                            1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 2, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a method name from [encodedStrings] and stores it in out[0].
         */
        private fun decodeString(first: Short, second: Short, base: Int, out: Array<Any?>) {
            // source starts at 4 - 2*first, value at base + 66, and size at 3*second + 1. With
            // first and second both 0, as in every call here, size is 1.
            var source = 4 - first * 2
            var value = base + 66
            val size = second * 3 + 1
            val table = encodedStrings
            val bytes = ByteArray(size)
            var target = -1
            val last = size - 1
            if (table == null) {
                value += -source
                source++
            }
            // Each pass writes value as a byte, then subtracts the next table entry. When size is
            // 1 it returns after the first write and reads no table entry; for example, base 2
            // writes the single byte 68.
            while (true) {
                target++
                bytes[target] = value.toByte()
                if (target == last) {
                    // ISO_8859_1 maps each byte to exactly one char from 0 to 255, so the name's
                    // length equals size.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table[source]
                source++
                value += -step
            }
        }
    }
}
