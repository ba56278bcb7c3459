/*
 * Turns a successful gift-guide reply into the helper's gift lists, then preloads the main gifts'
 * images. handleSuccess clears the main and secondary lists and refills them from one nested
 * array. It then clears the all and pending lists and hands another nested object to
 * helper.loadGifts. Each key it looks up is built at run time by decode, which maps chars through
 * reflectively loaded helpers cached in ReflectionCache.methods. Four seconds later a main-thread
 * task requests the image and badge of each gift then in the main list.
 */
package co.calvotro.clover.Live

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamGift

import java.lang.reflect.Method

import org.json.JSONArray
import org.json.JSONObject

import unnamed.DecodeState
import unnamed.ReflectionCache

/**
 * helper owns every gift list touched here; context is used only by the delayed image loads.
 */
class LoadAllGiftGuideResponseCallback(
    private val helper: LiveStreamHelper,
    private val context: Context
) : ApiResponseCallback<Any?> {

    override fun onSuccess(o: Any?) {
        handleSuccess(o as JSONObject?)
    }

    override fun onFailure(o: Any?, i: Int, s: String?) {
        handleResponse(o as JSONObject?, i, s)
    }

    fun handleSuccess(json: JSONObject?) {
        // A null body changes nothing.
        if (json == null) return
        val checkedKey = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5, charArrayOf(), true,
            SystemClock.uptimeMillis().compareTo(0L),
            305 - SystemClock.currentThreadTimeMillis().compareTo(-1L), checkedKey
        )
        // Returning here comes before any list is cleared, so an absent or JSON-null key leaves
        // the lists with their earlier contents.
        if (json.isNull((checkedKey[0] as String).intern())) return
        // The tertiary list is cleared here but not refilled by this method.
        helper.mainGifts().clear()
        helper.secondaryGifts().clear()
        helper.tertiaryGifts().clear()
        val sectionKey = arrayOfNulls<Any>(1)
        decode(
            5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), true,
            49 - AndroidCharacter.getMirror('0').code,
            304 - compareToZero(TypedValue.complexToFloat(0)), sectionKey
        )
        val giftSection = json.optJSONObject((sectionKey[0] as String).intern())
        // A missing or empty section leaves the main and secondary lists empty, while the rest of
        // the method still runs.
        if (giftSection != null && giftSection.length() > 0) {
            val listKey = arrayOfNulls<Any>(1)
            decode(
                -TextUtils.indexOf("", '0', 0), charArrayOf('\u0000'), false,
                Color.alpha(0) + 1,
                245 - compareToZero(AudioTrack.getMinVolume()), listKey
            )
            val giftArray: JSONArray? = giftSection.optJSONArray((listKey[0] as String).intern())
            if (giftArray != null) {
                // optJSONObject yields null for an index past the end or a non-object entry, and
                // the null check below skips such entries.
                for (index in 0..giftArray.length()) {
                    val giftJson = giftArray.optJSONObject(index)
                    if (giftJson != null) {
                        val liveStreamGift = LiveStreamGift(giftJson)
                        // Each valid gift goes into both the main and secondary lists as the same
                        // instance.
                        if (liveStreamGift.isValid()) {
                            helper.mainGifts().add(liveStreamGift)
                            helper.secondaryGifts().add(liveStreamGift)
                        }
                    }
                }
            }
        }
        // These two lists are cleared whenever the check above passed, even if the gift section
        // was missing.
        helper.allGifts().clear()
        helper.pendingGifts().clear()
        val guideKey = arrayOfNulls<Any>(1)
        decode(
            KeyEvent.getDeadChar(0, 0) + 10, charArrayOf(), false,
            View.combineMeasuredStates(0, 0) + 9,
            TextUtils.lastIndexOf("", '0', 0, 0) + 303, guideKey
        )
        // guideObject may be null and is passed to loadGifts as is, with the built type string and
        // true.
        val guideObject = json.optJSONObject((guideKey[0] as String).intern())
        val liveStreamHelper = helper
        val typeKey = arrayOfNulls<Any>(1)
        decode(
            1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf('\u0000'), false,
            -TextUtils.lastIndexOf("", '0'),
            244 - ImageFormat.getBitsPerPixel(0), typeKey
        )
        liveStreamHelper.loadGifts(
            guideObject,
            (typeKey[0] as String).intern(), true
        )
        // showGiftAssets reads mainGifts when it runs, so it sees the list as it is after the
        // delay, not as filled here.
        Handler(Looper.getMainLooper()).postDelayed({ showGiftAssets(helper, context) }, 4000)
    }

    /**
     * Failure replies leave every gift list as it was.
     */
    fun handleResponse(json: JSONObject?, i: Int, message: String?) {
    }

    companion object {
        /**
         * Passed as the second int argument of every per-char helper call in decode.
         */
        private const val CHAR_KEY = 1932100624
        /**
         * Step table for decodeName, read only when a name is longer than one byte.
         */
        private val NAME_BYTES = byteArrayOf()

        private fun showGiftAssets(helper: LiveStreamHelper, context: Context) {
            // Size is read once, so the list must not shrink while the loop runs.
            val size = helper.mainGifts().size
            var i = 0
            while (i < size) {
                val gift = helper.mainGifts()[i]
                // Two loads per gift: its image URL and its badge URL.
                helper.loadImage(context, gift.imageUrl())
                helper.loadImage(context, gift.badgeUrl())
                i++
            }
        }

        // Same result as a three-way float comparison against zero, with NaN giving -1
        private fun compareToZero(value: Float): Int =
            if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Builds a string from the given chars; every char and every step passes through reflectively loaded helpers
        private fun decode(
            length: Int,
            chars: CharArray,
            reverse: Boolean,
            rotation: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            // state carries the index and current char, and the second helper receives it as both
            // arguments.
            val state = DecodeState()
            // chars must hold at least length entries, since each is read by index.
            var result = CharArray(length)
            state.index = 0
            // The loop has no increment of its own; state.index moves only through the helper
            // invoked with state at the end of each pass.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each char is first shifted by offset, then replaced by the first helper's result
                // for that code and CHAR_KEY.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = result[position]
                val transformed: Char
                try {
                    // The method is resolved only on a cache miss, so later chars and later decode
                    // calls reuse the stored Method.
                    var method = ReflectionCache.methods.get(1741952746)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1739 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (KeyEvent.normalizeMetaState(0) + 1012).toChar(),
                            62 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1741952746, method)
                    }
                    // It is invoked with a null receiver, so the target must be static; its return
                    // value is cast to Char.
                    transformed = (method as Method).invoke(null, value.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception, so the cause is rethrown to
                    // surface the original error; errors without a cause propagate unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = transformed
                try {
                    var method = ReflectionCache.methods.get(1215437583)
                    if (method == null) {
                        // This cache id is shared with the reverse loop below, so whichever loop
                        // loads it first serves both.
                        val classId = (ViewConfiguration.getScrollBarSize() shr 8) + 1540
                        val maxVolume = AudioTrack.getMaxVolume()
                        val helperClass = ReflectionCache.loadClass(
                            classId,
                            (compareToZero(maxVolume) + 30484).toChar(),
                            1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With first 0 the name length is 1, so decodeName stores a single byte
                        // and never reads NAME_BYTES.
                        decodeName(first, second.toShort(), (second + 1).toByte(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // This rotates left by rotation, which must be at most length: for length 5 and shift
            // 2, abcde becomes cdeab. A zero or negative rotation skips the step.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Index progress again depends only on the cached helper invoked with state.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methods.get(1215437583)
                        if (method == null) {
                            // Same cache id as the first loop, so this branch is skipped once
                            // either loop has loaded the method.
                            val classId = View.MeasureSpec.getSize(0) + 1540
                            val minVolume = AudioTrack.getMinVolume()
                            val helperClass = ReflectionCache.loadClass(
                                classId,
                                (30485 - compareToZero(minVolume)).toChar(),
                                Drawable.resolveOpacity(0, 0) + 1
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second.toShort(), (second + 1).toByte(), name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result = reversed
            }
            // Callers intern this string before using it.
            out[0] = String(result)
        }

        // Builds a method name byte by byte from NAME_BYTES
        private fun decodeName(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
            // The length is 1 minus four times first, so first 0 gives one byte.
            val length = 1 - first * 4
            val bytes = NAME_BYTES
            // third sets the starting value and second sets where table reads begin.
            var value = 104 - third * 4
            var position = second + 4
            val result = ByteArray(length)
            var index = -1
            val last = length - 1
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Uses the high-byte String constructor with high byte 0, so each byte becomes
                    // a char in the range 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each later byte adds the next table entry to the running value.
                value += bytes[position]
            }
        }
    }
}
