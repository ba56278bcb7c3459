/*
 * Turns a JSON list response into updates for a live-stream fragment: it resets the shared Tab
 * loading, fullscreen and retry flags, stores clamped counters in the SessionHelper singleton,
 * refills fragment.hearts and picks the recycler layout and empty state. On error it either
 * schedules a delayed reset with a growing delay or shows an empty or error state. The JSON field
 * names are not literals; they are built at runtime by private companion routines that run a
 * Feistel-style block cipher and call helper methods found by reflection, each cached in
 * MethodCache under a fixed integer id.
 */
package co.calvotro.clover.Live

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.LiveStreamFragment.Tab
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

import java.lang.reflect.Method

import org.json.JSONObject

import unnamed.BlockCipher
import unnamed.MethodCache
import unnamed.StringCursor

/**
 * Implements the API callback; it holds no state of its own beyond the fragment it updates.
 */
class Top100HeartsCallback(private val fragment: LiveStreamFragment) :
    ApiResponseCallback<JSONObject?> {

    override fun onSuccess(data: JSONObject?) {
        // A successful response clears the fullscreen and loading flags and resets the retry
        // counter, so the next error code 2102 starts again at a 500 ms delay.
        Tab.setFullscreen(false)
        Tab.setLoading(false)
        Tab.setRetryCount(0)
        fragment.binding.pullRefreshLayout.setRefreshing(false)
        // The fragment is refreshed before hearts is cleared, so refreshList sees the previous
        // contents of the list.
        if (LiveStreamFragment.hasHearts(fragment)) {
            LiveStreamFragment.setRefreshing(fragment, false)
            LiveStreamFragment.refreshList(fragment)
        }
        // The list is emptied before the null check, so a null response leaves hearts empty even
        // though the adapter is not given the empty list in that branch.
        fragment.hearts.clear()
        if (data != null) {
            // Each decode routine writes its string into slot 0 of a one-element array, which is
            // then cast to String and interned for the JSON lookup.
            val hasHeartsKey = arrayOfNulls<Any>(1)
            decodeString(
                intArrayOf(),
                13 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                hasHeartsKey
            )
            // Two names are decoded per field: one for the isNull presence test and one for the
            // opt read, so both must resolve to the same key for the value to be read.
            if (!data.isNull((hasHeartsKey[0] as String).intern())) {
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), ImageFormat.getBitsPerPixel(0) + 13, valueKey)
                // The Tab flag is set to true only when the field converts to exactly 1; any other
                // value, including 0 or a non-numeric one, gives false.
                Tab.setHasHearts(Utilities.toInt(data.opt((valueKey[0] as String).intern())) == 1)
            }
            val countKey = arrayOfNulls<Any>(1)
            decodeString(
                intArrayOf(-1448820230, -1251722299),
                TextUtils.indexOf("", '0', 0, 0) + 5,
                countKey
            )
            if (!data.isNull((countKey[0] as String).intern())) {
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(-1448820230, -1251722299), Color.blue(0) + 4, valueKey)
                var count = Utilities.toInt(data.opt((valueKey[0] as String).intern()))
                // Negative counts are clamped, so a server value of -3 is stored as 0.
                if (count < 0) {
                    count = 0
                }
                // The count is stored only when the field is present, so a missing field keeps the
                // value from an earlier response.
                SessionHelper.getInstance().setHeartCount(count)
            }
            val totalKey = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), (Process.myPid() shr 22) + 5, totalKey)
            if (!data.isNull((totalKey[0] as String).intern())) {
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 5, valueKey)
                // This total is read as a long, unlike the other int fields, and is clamped to 0L
                // when negative.
                var total = Utilities.toLong(data.opt((valueKey[0] as String).intern()))
                if (total < 0) {
                    total = 0L
                }
                SessionHelper.getInstance().setHeartTotal(total)
            }
            val positionKey = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), Drawable.resolveOpacity(0, 0) + 16, positionKey)
            if (!data.isNull((positionKey[0] as String).intern())) {
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), 16 - KeyEvent.keyCodeFromString(""), valueKey)
                // The position follows the same rule as the count: absent leaves the stored value,
                // negative becomes 0.
                var position = Utilities.toInt(data.opt((valueKey[0] as String).intern()))
                if (position < 0) {
                    position = 0
                }
                SessionHelper.getInstance().setPosition(position)
            }
            val itemsKey = arrayOfNulls<Any>(1)
            decodeTableString(byteArrayOf(), null, null, 127 - KeyEvent.keyCodeFromString(""), itemsKey)
            // optJSONArray returns null for a missing field or a non-array value, and in that case
            // the list stays empty.
            val jsonArray = data.optJSONArray((itemsKey[0] as String).intern())
            if (jsonArray != null) {
                val size = jsonArray.length()
                for (i in 0 until size) {
                    // Each array element is wrapped, and optJSONObject gives null for non-object
                    // entries, which is passed on to the LiveStreamInfo constructor.
                    val heart = LiveStreamInfo(jsonArray.optJSONObject(i))
                    // Only entries for which isMediaStream is true are kept, so the list can be
                    // shorter than the array.
                    if (heart.isMediaStream()) {
                        fragment.hearts.add(heart)
                    }
                }
            }
            if (fragment.hasResponseData()) {
                // The tab checks run in this order and the first match wins; if none match, the
                // recycler keeps its current layout manager.
                if (fragment.isLiveTabSelected()) {
                    fragment.binding.recyclerView.layoutManager = fragment.linearLayoutManager
                } else if (fragment.isGridTabSelected()) {
                    fragment.binding.recyclerView.layoutManager = fragment.gridLayoutManager
                } else if (fragment.isListTabSelected()) {
                    fragment.binding.recyclerView.layoutManager = fragment.listLayoutManager
                }
                // At most one decoration is removed, the one at index 0, so repeated responses do
                // not stack decorations from earlier binds.
                if (fragment.binding.recyclerView.itemDecorationCount > 0) {
                    fragment.binding.recyclerView.removeItemDecorationAt(0)
                }
                // The adapter is handed the fragment's own hearts list together with the fixed
                // view type 2.
                fragment.adapter.setItems(
                    2,
                    fragment.hearts
                )
                // An empty filtered list shows the empty state instead of updating the title.
                if (fragment.hearts.isEmpty()) {
                    fragment.showEmptyState()
                } else {
                    fragment.updateTitle()
                    // The "no people found" label is shown for the TYPE_FOUR and TYPE_TWO menu
                    // types even when the list has entries, and hidden for every other type.
                    if (Tab.currentType == LiveStreamTop100TabMenuFragment.Type.TYPE_FOUR
                        || Tab.currentType == LiveStreamTop100TabMenuFragment.Type.TYPE_TWO
                    ) {
                        fragment.binding.tvNoPeopleFound.setVisibility(View.VISIBLE)
                    } else {
                        fragment.binding.tvNoPeopleFound.setVisibility(View.GONE)
                    }
                }
            }
        } else if (fragment.hasResponseData() && fragment.isGridTabSelected()) {
            // A null payload shows the empty state only while the grid tab is selected and the
            // fragment reports response data.
            fragment.showEmptyState()
        }
    }

    override fun onError(resultCode: JSONObject?, code: Int, message: String?) {
        // Error 2102 is retried with a linear backoff: the retry count goes up first, so the third
        // 2102 in a row waits 3 × 500 = 1500 ms before resetState runs.
        if (code == 2102) {
            Tab.setRetryCount(Tab.getRetryCount() + 1)
            fragment.handler.postDelayed({ resetState(fragment) },
                Tab.getRetryCount() * 500L
            )
            // The retry path returns early, leaving the loading, fullscreen and refresh state
            // untouched while the reset is pending.
            return
        }
        // Any other error switches to fullscreen mode and resets the retry counter.
        Tab.setFullscreen(true)
        Tab.setRetryCount(0)
        Tab.setLoading(false)
        fragment.binding.pullRefreshLayout.isRefreshing = false
        if (LiveStreamFragment.hasHearts(fragment)) {
            LiveStreamFragment.setRefreshing(fragment, false)
            LiveStreamFragment.refreshList(fragment)
        }
        if (fragment.hasResponseData() && fragment.isGridTabSelected()) {
            // Code 4024 is treated as "no results" and shows the empty state; every other code
            // shows the loading error, and both apply only on the grid tab with response data.
            if (code == 4024) {
                fragment.showEmptyState()
            } else {
                LiveStreamFragment.showLoadingError(fragment)
            }
        }
    }

    companion object {
        @JvmField
        val keyBytes = byteArrayOf()
        /**
         * Declared constant that none of the code here reads.
         */
        const val seed = 139
        /**
         * Source of the round keys: each call passes every entry through a reflective int-to-int
         * method before use, and the cipher reads entries 0 to 17, so at least 18 are needed.
         */
        private var keyTable: IntArray? = intArrayOf()
        /**
         * With useByteData true, decodeTableString reads the bytes argument; otherwise useCharData
         * picks between the chars and ints arguments.
         */
        private var useByteData = true
        private var useCharData = true
        /**
         * Lookup table for decodeTableString, passed entry by entry through a reflective char
         * mapping on each call before indexing.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Fixed argument to the reflective method that yields the shift subtracted from every
         * table character.
         */
        private val key = 434479589

        private fun resetState(fragment: LiveStreamFragment) {
            // A delayed retry does nothing if a load has started in the meantime, so the reset
            // cannot cancel a request already in flight.
            if (fragment.isLoading) {
                return
            }
            Tab.setLoading(false)
            LiveStreamFragment.resetFragment(fragment)
        }

        // Decodes an obfuscated string with a 16-round block cipher keyed by keyTable
        private fun decodeString(data: IntArray, length: Int, out: Array<Any?>) {
            // Holds the cipher's left and right halves plus the block index that the reflective
            // step method advances.
            val state = BlockCipher()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            // This first transformed copy of keyTable is used only for its size in the copy below.
            var keys = keyTable
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val value = try {
                        // The Method is looked up once under its id and cached; the class-loading
                        // arguments below take effect only on a cache miss.
                        var method = MethodCache.methods.get(343352785)
                        if (method == null) {
                            method = (MethodCache.loadClass(
                                Color.alpha(0) + 1634,
                                (MotionEvent.axisFromString("") + 60461).toChar(),
                                View.MeasureSpec.getSize(0) + 64
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            MethodCache.methods.put(343352785, method)
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the helper's own exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                keys = transformed
            }
            // The round-key array has the size of keyTable, and its contents come from a second
            // transform of keyTable.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var source = keyTable
            if (source != null) {
                val sourceSize = source.size
                val transformed = IntArray(sourceSize)
                for (i in 0 until sourceSize) {
                    val value = try {
                        var method = MethodCache.methods.get(343352785)
                        if (method == null) {
                            method = (MethodCache.loadClass(
                                1635 - java.lang.Long.signum(Process.getElapsedCpuTime()),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 60460).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 64
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            MethodCache.methods.put(343352785, method)
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                source = transformed
            }
            // The round keys are a fresh array on each call, so the in-place permutations below
            // never change keyTable itself.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            // Each pass reads data[index] and data[index + 1], so data must hold an even number of
            // ints.
            while (state.index < data.size) {
                // Each int is split into high and low 16-bit chars, giving four chars per pair of
                // ints.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The chars are rejoined into two 32-bit halves; for example, the chars 0x0001 and
                // 0x0002 give the half 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The round keys are permuted before and after each block, so every block uses a
                // different key order.
                BlockCipher.permuteKeys(roundKeys)
                // Sixteen Feistel rounds: the left half is XORed with the round key, mixed by
                // roundFunction and passed to the reflective helper, then the halves rotate.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipher.roundFunction(state.left)
                    val next = try {
                        var method = MethodCache.methods.get(172641193)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cipherClass = MethodCache.loadClass(
                                632 - TextUtils.getTrimmedLength(""),
                                (ImageFormat.getBitsPerPixel(0) + 3789).toChar(),
                                45 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            )
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0xb, 0, name)
                            method = (cipherClass as Class<*>).getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodCache.methods.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the rotation from the last round before the two output
                // whitening keys are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // Entries 16 and 17 are the output keys, applied after the sixteen round keys 0 to
                // 15.
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // The halves are split back into four 16-bit chars; ushr keeps the sign bit from
                // spreading into the high char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipher.permuteKeys(roundKeys)
                // Output is written at index × 2 through index × 2 + 3, four chars per block.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // Moves the cursor to the next block
                try {
                    // The reflective step advances state.index to the next block; without it the
                    // while loop would not end.
                    var method = MethodCache.methods.get(-1149249803)
                    if (method == null) {
                        val cipherClass = MethodCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1346,
                            (KeyEvent.normalizeMetaState(0) + 52502).toChar(),
                            42 - ExpandableListView.getPackedPositionChild(0L)
                        )
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 8, 0, name)
                        method = (cipherClass as Class<*>).getMethod(
                            name[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        MethodCache.methods.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so the result can be shorter than the decoded
            // buffer.
            out[0] = String(result, 0, length)
        }

        // Decodes an obfuscated string by looking its characters up in charTable
        private fun decodeTableString(
            bytes: ByteArray,
            ints: IntArray?,
            chars: CharArray?,
            offset: Int,
            out: Array<Any?>
        ) {
            // Holds the loop index and length, and advanceCursor moves it forward through a
            // reflective step.
            val cursor = StringCursor()
            var table = charTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    val value = try {
                        var method = MethodCache.methods.get(-1773083432)
                        if (method == null) {
                            method = (MethodCache.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1995,
                                KeyEvent.keyCodeFromString("").toChar(),
                                27 - MotionEvent.axisFromString("")
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            // The shift is computed once per call from key and subtracted from every looked-up
            // char.
            val shift = try {
                var method = MethodCache.methods.get(-1180936822)
                if (method == null) {
                    val cipherClass = MethodCache.loadClass(
                        884 - Color.argb(0, 0, 0, 0),
                        TextUtils.indexOf("", "", 0).toChar(),
                        java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 41
                    )
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, name)
                    method = (cipherClass as Class<*>).getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(-1180936822, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Exactly one source array is decoded per call: bytes by default, otherwise chars when
            // useCharData is set, otherwise ints.
            if (!useByteData) {
                if (useCharData) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // Input is read back to front, and chars and ints subtract offset to form
                        // the table index, while the byte path below adds it.
                        decoded[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        advanceCursor(
                            cursor,
                            1582 - (ViewConfiguration.getTapTimeout() shr 16),
                            (13367 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1
                        )
                    }
                    out[0] = String(decoded)
                    return
                }
                // The int path moves the cursor with a plain increment rather than the reflective
                // step.
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                out[0] = String(decoded)
                return
            }
            // Bytes are signed, so a negative byte plus offset must still land inside the table.
            cursor.length = bytes.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                // Only the first call's class-loading arguments matter, because the step method is
                // cached after that.
                advanceCursor(
                    cursor,
                    1582 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 13367).toChar(),
                    1 - TextUtils.getTrimmedLength("")
                )
            }
            out[0] = String(decoded)
        }

        // Moves the cursor through the reflectively loaded step method
        private fun advanceCursor(cursor: StringCursor, classId: Int, classKey: Char, classSize: Int) {
            try {
                // On a cache hit, classId, classKey and classSize are ignored.
                var method = MethodCache.methods.get(1090187998)
                if (method == null) {
                    val cipherClass = MethodCache.loadClass(classId, classKey, classSize)
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = (cipherClass as Class<*>).getMethod(
                        name[0] as String,
                        Any::class.java,
                        Any::class.java
                    )
                    MethodCache.methods.put(1090187998, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a method name for the reflective lookups from keyBytes
        private fun decodeName(count: Int, base: Int, start: Int, out: Array<Any?>) {
            // The result always has an odd length, count × 2 + 1 bytes; with count 0 the loop
            // stops after writing the first byte and keyBytes is never read.
            val length = count * 2 + 1
            var position = 4 - start * 2
            // The first byte is 114 minus base, and each later byte subtracts the next keyBytes
            // entry from the running value.
            var value = 114 - base
            val source: ByteArray? = keyBytes
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            // When source is null, the start value is flipped against the last index and reading
            // begins one position later.
            if (source == null) {
                position++
                value = last - value
            }
            // The loop writes a byte before checking for the end, so the last byte is written
            // before the string is returned.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to one char, so the string length equals the byte
                    // count.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Reading begins at keyBytes[4 - start × 2], so any count above zero needs
                // keyBytes long enough for that offset.
                val step = source!![position]
                index++
                position++
                value -= step
            }
        }
    }
}
