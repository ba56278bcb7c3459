/*
 * Holds one process-wide set of party fields read from a JSON object and exposes them as strings,
 * an int and two LiveData holders. loadFromJson picks a nested object, then for each field builds
 * the key name at run time with decodeChars or decodeInts and copies the value only when that key
 * is present and not JSON null. isComplete then reports whether all four text fields are filled.
 * The decoders reach helper methods by reflection through DynamicLoader, cache them in its
 * methodCache and get their names from decodeMethodName. Most accessors also move the private
 * counters, and several throw NullPointerException depending on a counter's parity, so the order
 * of calls changes later behaviour.
 */
package co.calvotro.clover.party

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import co.calvotro.clover.Utilities.Utilities
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.BlockCipherState
import unnamed.DynamicLoader
import unnamed.PairCipherState

/**
 * As a Kotlin object, the members are initialised once, on first access, in the order they are
 * written. The first init block runs after tableInts and before firstText, and the second runs
 * after countLiveData.
 */
object Party {
    @JvmField
    val encodedBytes = byteArrayOf()
    @JvmField
    val show = 201
    /**
     * All four counters start at 0 or 1 and are only ever set to a non-negative sum taken % 128,
     * so they stay in 0..127. Their parity picks branches in several getters and in both decoders.
     */
    private var counterC = 0
    private var counterD = 1
    private var counterA = 0
    private var counterB = 1
    /**
     * Filled by initKeys. keyA and keyD go straight into the reflective round call in decodeChars,
     * while keyB and keyC are mixed into the shift term of each half round.
     */
    private var keyA = '\u0000'
    private var keyB = '\u0000'
    private var keyC = '\u0000'
    private var keyD = '\u0000'
    /**
     * Stays null until initKeys runs. decodeInts dereferences it with !!, and for any non-empty
     * input it reads key[0..17], so it then needs at least 18 entries.
     */
    private var tableInts: IntArray? = null

    init {
        // Runs before any decoder can be called, since loadFromJson is reached only through this
        // object after initialisation.
        initKeys()
    }

    var firstText = ""
        get() {
            // Reading the value moves both counters. For example, with counterB at 1, counterA
            // becomes 84 and counterB becomes (84 + 33) % 128 = 117.
            val n = counterB + 83
            counterA = n % 128
            val value = field
            val n2 = counterA + 33
            counterB = n2 % 128
            return value
        }
        /**
         * Only loadFromJson assigns firstText. Other code can only read it, which moves the
         * counters.
         */
        private set

    @JvmField
    var secondText = ""

    @JvmField
    var thirdText = ""

    var fourthText = ""
        get() {
            val n = counterA + 111
            counterB = n % 128
            val value = field
            val n2 = counterB + 51
            counterA = n2 % 128
            if (n2 % 2 == 0) {
                return value
            }
            throw NullPointerException()
        }
        set(value) {
            val n = counterB + 111
            counterA = n % 128
            field = value
            val n2 = counterB + 101
            counterA = n2 % 128
        }

    @JvmField
    val messageLive = MutableLiveData("")

    /**
     * Starts at -1, the same number that loadFromJson passes to Utilities.toInt when it fills this
     * holder.
     */
    private var countLiveData = MutableLiveData(-1)

    init {
        // At this point counterB still has its initial value 1, because nothing has read firstText
        // yet. So check = 110, counterA = 110 and, as 110 is even, initialisation goes on.
        val check = counterB + 109
        counterA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    var countValue = 0
        get() {
            val n = counterA + 9
            counterB = n % 128
            if (n % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        private set

    val countLive: MutableLiveData<Int>
        get() {
            val n = counterB + 105
            counterA = n % 128

            val liveData = this.countLiveData

            val n2 = counterB + 1
            counterA = n2 % 128

            return liveData
        }

    /**
     * Fields whose keys are missing or JSON null keep their previous values. If a required nested
     * object is missing, the method returns early and leaves the fields after that point
     * untouched. Each key name is decoded twice: once for the isNull test and once for the read.
     */
    fun loadFromJson(json: JSONObject) {
        val n = counterB + 95
        counterA = n % 128
        val content: JSONObject
        // Both branches decode the same key and differ only in how the length is computed. Which
        // branch runs depends on the parity of counterB + 95.
        if (n % 2 == 0) {
            val chars = charArrayOf()
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5
            val result = arrayOfNulls<Any>(1)
            decodeChars(chars, length, result)
            // The Elvis return ends the whole load before any field is assigned when this nested
            // object is absent or is not a JSON object.
            content = json.optJSONObject((result[0] as String).intern()) ?: return
        } else {
            val chars = charArrayOf()
            val length = 2 / (ViewConfiguration.getMinimumFlingVelocity() ushr 65)
            val result = arrayOfNulls<Any>(1)
            decodeChars(chars, length, result)
            content = json.optJSONObject((result[0] as String).intern()) ?: return
        }

        val firstKey = intArrayOf()
        val firstLength = 11 - android.os.Process.getGidForName("")
        val firstResult = arrayOfNulls<Any>(1)
        decodeInts(firstKey, firstLength, firstResult)
        // With org.json, isNull is true both for a missing key and for an explicit JSON null.
        // Either case skips the assignment.
        if (!content.isNull((firstResult[0] as String).intern())) {
            val n2 = counterA + 87
            counterB = n2 % 128
            val key = intArrayOf()
            val length = TextUtils.getOffsetAfter("", 0) + 12
            val result = arrayOfNulls<Any>(1)
            decodeInts(key, length, result)
            // optString turns a non-string value into its string form. The field is written
            // through the private setter, which has no side effects.
            firstText = content.optString((result[0] as String).intern())
        }

        val secondKey = intArrayOf()
        val secondLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6
        val secondResult = arrayOfNulls<Any>(1)
        decodeInts(secondKey, secondLength, secondResult)
        if (!content.isNull((secondResult[0] as String).intern())) {
            val key = intArrayOf()
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
            val result = arrayOfNulls<Any>(1)
            decodeInts(key, length, result)
            secondText = content.optString((result[0] as String).intern())
        }

        // Each pair of ints is one 64-bit block that decodes to four chars. PointF.length(0, 0) is
        // 0, so the sign term is 0 and three of those chars are kept.
        val thirdKey = intArrayOf(-1998955253, -1336502957)
        val pointLength = PointF.length(0.0f, 0.0f)
        val thirdLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3
        val thirdResult = arrayOfNulls<Any>(1)
        decodeInts(thirdKey, thirdLength, thirdResult)
        if (!content.isNull((thirdResult[0] as String).intern())) {
            val key = intArrayOf(-1998955253, -1336502957)
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 4
            val result = arrayOfNulls<Any>(1)
            decodeInts(key, length, result)
            thirdText = content.optString((result[0] as String).intern())
            val n3 = counterA + 13
            counterB = n3 % 128
        }

        // Two chars form a single pair for decodeChars. The computed length chooses how many
        // decoded chars make up the key.
        val messageKey = charArrayOf('\u3ca1', '\u26c3')
        val messageLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2
        val messageResult = arrayOfNulls<Any>(1)
        decodeChars(messageKey, messageLength, messageResult)
        if (!content.isNull((messageResult[0] as String).intern())) {
            val liveData = messageLive
            val key = charArrayOf('\u3ca1', '\u26c3')
            val length = KeyEvent.getDeadChar(0, 0) + 2
            val result = arrayOfNulls<Any>(1)
            decodeChars(key, length, result)
            // The message is delivered asynchronously through postValue, unlike the plain text
            // fields, which are set at once.
            liveData.postValue(content.optString((result[0] as String).intern()))
        }

        val countKey = intArrayOf()
        val countLength = ExpandableListView.getPackedPositionType(0L) + 12
        val countResult = arrayOfNulls<Any>(1)
        decodeInts(countKey, countLength, countResult)
        if (!content.isNull((countResult[0] as String).intern())) {
            val key = intArrayOf()
            val length = TextUtils.getOffsetAfter("", 0) + 12
            val result = arrayOfNulls<Any>(1)
            decodeInts(key, length, result)
            // opt hands over the raw value, whatever JSON type it is, and Utilities.toInt receives
            // 0 as its second argument. countValue has a private setter, so only this method
            // writes it.
            countValue = Utilities.toInt(content.opt((result[0] as String).intern()), 0)
            val n4 = counterA + 59
            counterB = n4 % 128
        }

        val liveCountKey = charArrayOf()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val liveCountLength = 4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val liveCountResult = arrayOfNulls<Any>(1)
        decodeChars(liveCountKey, liveCountLength, liveCountResult)
        if (!content.isNull((liveCountResult[0] as String).intern())) {
            val n5 = counterB + 9
            counterA = n5 % 128
            // The count is posted to countLiveData separately from countValue, under its own
            // decoded key, so the two can differ when the JSON has only one of them.
            val liveData = countLiveData
            val key = charArrayOf()
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
            val result = arrayOfNulls<Any>(1)
            decodeChars(key, length, result)
            liveData.postValue(Utilities.toInt(content.opt((result[0] as String).intern()), -1))
        }

        val nestedKey = intArrayOf()
        val nestedLength = 6 - KeyEvent.normalizeMetaState(0)
        val nestedResult = arrayOfNulls<Any>(1)
        decodeInts(nestedKey, nestedLength, nestedResult)
        if (!content.isNull((nestedResult[0] as String).intern())) {
            val key = intArrayOf()
            val length = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val result = arrayOfNulls<Any>(1)
            decodeInts(key, length, result)
            // This early return comes after every other field has been handled, so a missing
            // nested object skips only fourthText.
            val personJSONObject = content.optJSONObject((result[0] as String).intern()) ?: return
            val fieldKey = intArrayOf(2116103595, 606891182)
            // complexToFraction of 0 gives 0.0, so the sign term is 0 and fieldLength is 3.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fieldLength = 3 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val fieldResult = arrayOfNulls<Any>(1)
            decodeInts(fieldKey, fieldLength, fieldResult)
            if (!personJSONObject.isNull((fieldResult[0] as String).intern())) {
                val valueKey = intArrayOf(2116103595, 606891182)
                val valueLength = MotionEvent.axisFromString("") + 4
                val valueResult = arrayOfNulls<Any>(1)
                decodeInts(valueKey, valueLength, valueResult)
                // This goes through fourthText's setter, which moves counterA but never throws.
                fourthText = personJSONObject.optString((valueResult[0] as String).intern())
            }
        }
    }

    val isComplete: Boolean
        get() {
            if (secondText.isNotEmpty()) {
                if (thirdText.isNotEmpty()) {
                    val n = counterA + 51
                    counterB = n % 128
                } else {
                    return false
                }
                if (firstText.isNotEmpty()) {
                    val n2 = counterB + 33
                    counterA = n2 % 128
                    if (fourthText.isNotEmpty()) {
                        val n3 = counterA + 27
                        counterB = n3 % 128
                        return true
                    }
                    return false
                }
                return false
            }
            return false
        }

    // Decodes a char-encoded key two chars at a time, using reflectively loaded round functions.
    private fun decodeChars(chars: CharArray, length: Int, result: Array<Any?>) {
        // state.index walks the input. Only the reflective call at the end of each pair moves it
        // on, so the loop depends on that call to finish.
        val state = PairCipherState()
        // The output is the same size as the input. Pairs read chars[index + 1], so the input
        // length is expected to be even.
        val output = CharArray(chars.size)
        state.index = 0
        val pair = CharArray(2)
        val start = counterD + 5
        counterC = start % 128
        while (state.index < chars.size) {
            val step = counterD + 7
            counterC = step % 128
            // delta starts at 58224 and drops by 40503 after each round. For example, after the
            // first round it is 17721.
            var delta = 58224
            var round: Int
            // The parity of counterD + 7 picks how the pair is loaded. The odd path starts at
            // round 1, so it runs 15 rounds instead of 16.
            if (step % 2 != 0) {
                pair[1] = chars[state.index]
                pair[1] = chars[state.index + 0]
                round = 1
            } else {
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                round = 0
            }
            while (round < 16) {
                val roundStep = counterC + 89
                counterD = roundStep % 128
                val previous = pair[1]
                // toInt().toChar().code keeps only the low 16 bits of keyB xor the constant before
                // it is added to pair[0] shifted left by 4.
                val mixed = (pair[0].code + delta) xor
                        ((pair[0].code shl 4) + (keyB.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                val shifted = pair[0].code ushr 5
                val firstKey = keyA
                val first = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = firstKey.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = previous.code
                    // The method is looked up once and stored under a fixed id. Both half rounds
                    // share the id 87103898, so whichever half runs first fills the cache for the
                    // other.
                    var method = DynamicLoader.methodCache[87103898]
                    if (method == null) {
                        val type = DynamicLoader.loadClass(
                            1084 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            49 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // decodeMethodName writes s * 3 + 1 bytes, so with s at 0 it builds a
                        // one-byte name and returns before reading encodedBytes.
                        decodeMethodName(zero.toShort(), zero.toInt(), zero.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DynamicLoader.methodCache[87103898] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the real exception,
                    // and the original is rethrown when there is no cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The first half writes its result into pair[1]. The second half then reads that
                // new pair[1] with keyC and keyD and writes pair[0], so the two halves swap roles
                // in every round.
                pair[1] = first
                val current = pair[0]
                val mixed2 = (pair[1].code + delta) xor
                        ((pair[1].code shl 4) + (keyC.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                val shifted2 = pair[1].code ushr 5
                val secondKey = keyD
                val second = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = secondKey.code
                    args[2] = shifted2
                    args[1] = mixed2
                    args[0] = current.code
                    var method = DynamicLoader.methodCache[87103898]
                    if (method == null) {
                        val classIndex = 1084 - TextUtils.lastIndexOf("", '0', 0)
                        val uptime = SystemClock.uptimeMillis()
                        val type = DynamicLoader.loadClass(
                            classIndex,
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
                            49 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), zero.toInt(), zero.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DynamicLoader.methodCache[87103898] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                pair[0] = second
                delta -= 40503
                round++
            }
            // The mixed pair goes back into the same two output slots it was read from, before the
            // index is advanced.
            output[state.index] = pair[0]
            output[state.index + 1] = pair[1]
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method = DynamicLoader.methodCache[-371574924]
                if (method == null) {
                    val type = DynamicLoader.loadClass(
                        TextUtils.indexOf("", "") + 1590,
                        (TextUtils.indexOf("", "", 0) + 203).toChar(),
                        1 - View.MeasureSpec.getMode(0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toShort(), zero.toInt() or 0x37, zero.toInt(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DynamicLoader.methodCache[-371574924] = method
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
        // length must not exceed the number of decoded chars, or the String constructor throws.
        result[0] = String(output, 0, length)
    }

    // Decodes an int-encoded key as 64-bit blocks in a 16-round Feistel scheme keyed by the int table.
    private fun decodeInts(ints: IntArray, length: Int, result: Array<Any?>) {
        val state = BlockCipherState()
        val block = CharArray(4)
        // Each input int yields two 16-bit chars, so the output is twice the length of the input.
        val output = CharArray(ints.size * 2)
        var table = tableInts
        // Every table entry is passed through a reflectively loaded int-to-int method. The result
        // only supplies the size used below.
        if (table != null) {
            val size = table.size
            val converted = IntArray(size)
            val start = counterC + 9
            counterD = start % 128
            var index = 0
            while (index < size) {
                val value = table[index]
                val convertedValue = try {
                    val args = arrayOf<Any?>(value)
                    var method = DynamicLoader.methodCache[343352785]
                    if (method == null) {
                        val classIndex = KeyEvent.getModifierMetaStateMask().toByte() + 1635
                        val classKey = (60460 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (DynamicLoader.loadClass(
                            classIndex,
                            classKey,
                            65 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache[343352785] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                converted[index] = convertedValue
                index++
                val step = counterC + 1
                counterD = step % 128
            }
            val end = counterD + 65
            counterC = end % 128
            table = converted
        }
        // This throws if initKeys has not set tableInts.
        val size = table!!.size
        val key = IntArray(size)
        // The same conversion runs again, and the copy into key means the reverse calls below
        // never touch tableInts itself.
        var source = tableInts
        if (source != null) {
            val sourceSize = source.size
            val converted = IntArray(sourceSize)
            for (index in 0 until sourceSize) {
                val value = source[index]
                val convertedValue = try {
                    val args = arrayOf<Any?>(value)
                    var method = DynamicLoader.methodCache[343352785]
                    if (method == null) {
                        method = (DynamicLoader.loadClass(
                            Drawable.resolveOpacity(0, 0) + 1634,
                            (60460 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 64
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache[343352785] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                converted[index] = convertedValue
            }
            source = converted
        }
        System.arraycopy(source, 0, key, 0, size)
        state.index = 0
        while (state.index < ints.size) {
            // Each int is split into high and low chars with toChar, which keeps 16 bits. Joining
            // them back with shl 16 plus the low char restores the same 32-bit values as left and
            // right.
            block[0] = (ints[state.index] shr 16).toChar()
            block[1] = ints[state.index].toChar()
            block[2] = (ints[state.index + 1] shr 16).toChar()
            block[3] = ints[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // reverse is called once before and once after each block's rounds, so every block
            // starts from the same key order.
            BlockCipherState.reverse(key)
            var round = 0
            while (round < 16) {
                val step = counterC + 47
                counterD = step % 128
                // counterC does not change inside this loop, so step has the same parity in every
                // iteration. When it is even, a single round runs and round += 59 ends the loop.
                // When it is odd, all 16 rounds run.
                if (step % 2 == 0) {
                    state.left = state.left xor key[round]
                    // The left half is xored with key[round] and passed through roundFunction. The
                    // reflective call's int result becomes the new right half, and the old right
                    // half becomes the left.
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = DynamicLoader.methodCache[172641193]
                        if (method == null) {
                            val type = DynamicLoader.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 632,
                                (3788 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 44
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toShort(), zero.toInt() or 0x13, zero.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DynamicLoader.methodCache[172641193] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = value
                    round += 59
                    continue
                }
                state.left = state.left xor key[round]
                val mixed = BlockCipherState.roundFunction(state.left)
                val value = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = state
                    args[2] = state
                    args[1] = mixed
                    args[0] = state
                    var method = DynamicLoader.methodCache[172641193]
                    if (method == null) {
                        val classIndex = TextUtils.indexOf("", '0', 0, 0) + 633
                        val complexValue = TypedValue.complexToFloat(0)
                        val type = DynamicLoader.loadClass(
                            classIndex,
                            ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 3788).toChar(),
                            44 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), zero.toInt() or 0x13, zero.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DynamicLoader.methodCache[172641193] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                state.left = state.right
                state.right = value
                round++
            }
            // Swapping the halves back undoes the swap from the last round. key[16] and key[17]
            // are then xored in as a final step.
            val left = state.left
            state.left = state.right
            state.right = left
            state.right = state.right xor key[16]
            state.left = state.left xor key[17]
            // ushr splits each half into unsigned 16-bit chars without sign extension.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockCipherState.reverse(key)
            // The output offset is state.index * 2 because each block reads the two ints at
            // state.index and state.index + 1 and writes four chars.
            output[state.index * 2] = block[0]
            output[state.index * 2 + 1] = block[1]
            output[state.index * 2 + 2] = block[2]
            output[state.index * 2 + 3] = block[3]
            // The loop depends on this reflective call to move state.index on to the next block.
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method = DynamicLoader.methodCache[-1149249803]
                if (method == null) {
                    val type = DynamicLoader.loadClass(
                        1346 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 52502).toChar(),
                        43 - Color.alpha(0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toShort(), zero.toInt() or 0x10, zero.toInt(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DynamicLoader.methodCache[-1149249803] = method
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
        // As in decodeChars, length chooses how many decoded chars are kept and must not exceed
        // the output size.
        result[0] = String(output, 0, length)
    }

    @JvmStatic
    internal fun initKeys() {
        keyD = '\u1b54'
        keyB = '\ua8f6'
        keyC = '\u970a'
        keyA = '\u80df'
        tableInts = intArrayOf()
    }

    // Builds the name of a reflectively called method from the encoded byte table.
    private fun decodeMethodName(s: Short, i: Int, i1: Int, result: Array<Any?>) {
        // Byte k of the result is the running value after subtracting encodedBytes entries. value
        // starts at 122 - i, and the index of the first entry read is 4 - 2 * i1.
        var value = 122 - i
        var index = 3 - i1 * 2
        val size = s * 3 + 1
        val source = encodedBytes
        val bytes = ByteArray(size)
        var position: Int
        if (source == null) {
            value = size + -index
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the char
                // of its unsigned value, from 0 to 255.
                result[0] = java.lang.String(bytes, 0).toString()
                return
            }
            val b = source[index]
            position = next
            // The loop ends only after size bytes have been written, so encodedBytes must hold
            // enough entries past the starting index whenever s is greater than 0.
            value += -b
        }
    }
}
