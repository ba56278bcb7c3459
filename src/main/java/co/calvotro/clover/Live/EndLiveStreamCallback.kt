/*
 * Receives the response to ending a live stream and, on success, copies a summary value and up to
 * three stat values from the JSON into the current session user. Each value goes through
 * LiveStreamServiceNew.convertJsonValue with the service given at construction. Every JSON key is
 * built at run time by decodeString, a 16-round transform over two-character blocks. Its round
 * step and cursor step are methods found by reflection and cached in ReflectionCache.methodCache
 * under fixed integer ids, with their names built by decodeMethodName from METHOD_NAME_TABLE.
 * Errors go to handleError, which does nothing.
 */
package co.calvotro.clover.Live

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Profile.SessionHelper
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.DecodeCursor
import unnamed.ReflectionCache

/**
 * The service is held only so it can be passed to convertJsonValue for each copied value.
 */
class EndLiveStreamCallback(private val service: LiveStreamServiceNew) :
    ApiResponseCallback<Any?> {

    override fun onSuccess(data: Any?) {
        // A null payload ends in handleJson's early return, while a non-null payload that is not a
        // JSONObject makes this cast throw ClassCastException.
        val json = data as JSONObject?
        handleJson(json)
    }

    override fun onError(data: Any?, statusCode: Int, response: String?) {
        val json = data as JSONObject?
        handleError(json, statusCode, response)
    }

    /**
     * Copies the values of the response into the session user
     *
     * @param json:  the response data
     */

    fun handleJson(json: JSONObject?) {
        // Nothing is written unless the root key is present and non-null; after that the summary
        // and the nested object are handled independently, so one being absent does not skip the
        // other.
        if (json == null) {
            return
        }
        val rootKey = arrayOfNulls<Any>(1)
        // The length argument trims the decoded key; shifting a small duration right by 16 gives
        // 0, so six characters are kept.
        decodeString(charArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6, rootKey)
        if (!json.isNull((rootKey[0] as String).intern())) {
            val summaryKey = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), 4 - KeyEvent.getDeadChar(0, 0), summaryKey)
            // The presence check and the read use separately decoded keys, and every key is
            // decoded again on each call rather than stored.
            if (!json.isNull((summaryKey[0] as String).intern())) {
                val summaryValueKey = arrayOfNulls<Any>(1)
                // TextUtils.lastIndexOf on an empty string returns -1, so this key length is 3 -
                // (-1) = 4.
                decodeString(charArrayOf(), 3 - TextUtils.lastIndexOf("", '0', 0), summaryValueKey)
                SessionHelper.currentUser().setLiveSummary(
                    LiveStreamServiceNew.convertJsonValue(service, json.opt((summaryValueKey[0] as String).intern()))
                )
            }

            val objKey = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), 6 - TextUtils.indexOf("", "", 0), objKey)
            // optJSONObject returns null when the key is missing or holds a non-object, and then
            // none of the three stat setters run.
            val obj = json.optJSONObject((objKey[0] as String).intern())
            if (obj != null) {
                val primaryKey = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), primaryKey)
                // Each stat is checked and copied on its own, so any subset may be updated while
                // the others keep their previous values.
                if (!obj.isNull((primaryKey[0] as String).intern())) {
                    val primaryValueKey = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), View.combineMeasuredStates(0, 0) + 5, primaryValueKey)
                    SessionHelper.currentUser().setLiveStatPrimary(
                        LiveStreamServiceNew.convertJsonValue(service, obj.opt((primaryValueKey[0] as String).intern()))
                    )
                }

                val secondaryKey = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 4, secondaryKey)
                if (!obj.isNull((secondaryKey[0] as String).intern())) {
                    val secondaryValueKey = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4, secondaryValueKey)
                    SessionHelper.currentUser().setLiveStatSecondary(
                        LiveStreamServiceNew.convertJsonValue(service, obj.opt((secondaryValueKey[0] as String).intern()))
                    )
                }

                val tertiaryKey = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16), tertiaryKey)
                if (!obj.isNull((tertiaryKey[0] as String).intern())) {
                    val tertiaryValueKey = arrayOfNulls<Any>(1)
                    // makeMeasureSpec(0, 0) is 0, so this value key keeps three characters.
                    decodeString(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 3, tertiaryValueKey)
                    SessionHelper.currentUser().setLiveStatTertiary(
                        LiveStreamServiceNew.convertJsonValue(service, obj.opt((tertiaryValueKey[0] as String).intern()))
                    )
                }
            }
        }
    }


    /**
     * Ignores the error response
     *
     * @param json:       raw response data
     * @param statusCode: status code corresponding to the request
     * @param response:   raw response data as a string
     */

    fun handleError(json: JSONObject?, statusCode: Int, response: String?) {

    }

    companion object {
        @JvmField
        val METHOD_NAME_TABLE = byteArrayOf()
        /**
         * decodeString derives seed 1 and offset 0 from this value for the cursor-step method
         * name.
         */
        const val NAME_SEED = 6

        private const val SECOND_EXTRA_KEY = '\u23b1'
        private const val FIRST_ROUND_KEY = '\ub5b0'
        private const val SECOND_ROUND_KEY = '\u02b6'
        private const val FIRST_EXTRA_KEY = '\ub834'

        // Decodes a protected string with a 16-round block cipher whose steps run through cached reflective methods.
        private fun decodeString(chars: CharArray, length: Int, out: Array<Any?>) {
            // Input is read as pairs of chars, and each pair runs 16 rounds in which sum starts at
            // 58224 and drops by 40503 per round. The first half-step replaces block[1], and the
            // second replaces block[0] using the already updated block[1].
            val cursor = DecodeCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                block[0] = chars[cursor.position]
                block[1] = chars[cursor.position + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val mixedFirst = (block[0].code + sum) xor
                            ((block[0].code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                    val shiftedFirst = block[0].code ushr 5
                    val extraFirst = FIRST_EXTRA_KEY
                    val firstResult = try {
                        // The round method is looked up once under id 87103898 and then reused;
                        // both half-steps share that id, so whichever runs first fills the cache
                        // for the other.
                        var method = ReflectionCache.methodCache.get(87103898)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                1084 - ExpandableListView.getPackedPositionChild(0L),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                49 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset: Byte = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seed.toInt(), offset.toShort(), offset, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, right.code, mixedFirst, shiftedFirst, extraFirst.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause lets callers see the
                        // original exception, with the wrapper itself thrown when there is no
                        // cause.
                        throw e.cause ?: e
                    }
                    block[1] = firstResult

                    val left = block[0]
                    val mixedSecond = (block[1].code + sum) xor
                            ((block[1].code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                    val shiftedSecond = block[1].code ushr 5
                    val extraSecond = SECOND_EXTRA_KEY
                    val secondResult = try {
                        var method = ReflectionCache.methodCache.get(87103898)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                Drawable.resolveOpacity(0, 0) + 1085,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                49 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset: Byte = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seed.toInt(), offset.toShort(), offset, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, left.code, mixedSecond, shiftedSecond, extraSecond.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondResult
                    // After 16 rounds sum reaches 58224 - 16 × 40503 = -589824, well inside Int
                    // range, and it restarts at 58224 for the next pair.
                    sum -= 40503
                }
                // The transformed pair is written back at the position it was read from, so
                // decoded stays aligned with chars.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                // Nothing else in this loop changes cursor.position, so moving to the next pair
                // depends on this reflective call, which receives the cursor as both arguments.
                try {
                    var method = ReflectionCache.methodCache.get(-371574924)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionCache.loadClass(
                            1590 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (203 - (Process.myTid() shr 22)).toChar(),
                            1 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        // A NAME_SEED of 6 gives seed 1 and offset 0 here, so this name starts
                        // from a different value than the round method's seed 0.
                        val seed = (NAME_SEED - 5).toByte()
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(seed.toInt(), offset.toShort(), offset, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-371574924, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters of the buffer become the result, which is returned
            // through out[0].
            out[0] = String(decoded, 0, length)
        }

        private fun decodeMethodName(seed: Int, offset: Short, size: Byte, out: Array<Any?>) {
            // The starting byte value, the name length and the table index are each linear in the
            // arguments; with size 0 the length is 1 - 0 × 4 = 1.
            var value = 122 - seed * 55
            val length = 1 - size * 4
            var index = 3 - offset * 3
            val table: ByteArray? = METHOD_NAME_TABLE
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value += -index
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                // For a one-byte name the loop returns right after the first byte, before table is
                // indexed; longer names subtract successive table entries from value to get each
                // next byte.
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the string has as
                    // many characters as bytes were written.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![index]
            }
        }
    }
}
