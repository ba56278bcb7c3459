/*
 * Handles the response to a request that loads more conversation messages, acting as an
 * ApiResponseCallback. onSuccess casts the response to JSONObject and passes it to loadEntries.
 * loadEntries sets the activity's no-more-messages flag from one field, appends each visible
 * message from a JSON array to the activity's list while carrying the latest timestamp forward,
 * then notifies the adapter and scrolls. The JSON keys are built at runtime by decodeString, which
 * calls reflected methods whose names come from decodeBytes; every looked-up Method is cached in
 * ReflectionCache.methods. The companion counters are static, so all instances share them; each
 * call advances them modulo 128, and their parity picks branches.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.Utilities.Utilities
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.CipherState
import unnamed.ReflectionCache

class ScrollLoadCallback internal constructor(private val activity: ConversationActivity, private val recyclerView: RecyclerView) : ApiResponseCallback<Any?> {
    companion object {
        /**
         * Source read by decodeBytes; it is consulted only when the requested length is above one.
         */
        @JvmField
        val sourceBytes: ByteArray? = byteArrayOf()
        @JvmField
        val keyLength = 27
        /**
         * Shared counters advanced modulo 128 by decodeString, loadEntries, onSuccess and onError;
         * an odd or even value steers later branches.
         */
        private var loopIndex = 0
        private var loopCounter = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * Mapped through the cached single-int reflected method to give charAt, the grid width
         * used by decodeString.
         */
        private var keyChar = '\uaa83'
        /**
         * Grid alphabet for decodeString; when non-null, each char is mapped through the reflected
         * method into a new array first.
         */
        private var keyChars: CharArray? = charArrayOf()

        // Decodes a protected string through a digraph substitution table and stores it in objArray[0].
        private fun decodeString(i: Int, decName: Byte, cs2: CharArray, objArray: Array<Any?>) {
            // The reflected helpers receive state as an argument, and its row and column fields
            // are read after those calls return.
            val state = CipherState()
            var chars = keyChars
            if (chars != null) {
                val startCounter = loopIndex + 19
                loopCounter = startCounter % 128
                val chars2 = CharArray(chars.size)
                var index = 0
                // Builds the mapped copy one char at a time, leaving keyChars itself unchanged.
                while (index < chars.size) {
                    chars2[index] = try {
                        // The Method is resolved once per cache key and stored, so later calls
                        // skip the class load and name lookup.
                        var method = ReflectionCache.methods[1380883970]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(1260 - (Process.myTid() shr 22),
                                (8618 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                1 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // With a last argument of 0, decodeBytes yields a one-character method
                            // name.
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[1380883970] = method
                        }
                        (method as Method).invoke(null, chars[index].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so the reflected method's own exception surfaces
                        // instead of its reflection wrapper.
                        throw e.cause ?: e
                    }
                    ++index
                }
                val endCounter = loopIndex + 73
                loopCounter = endCounter % 128
                chars = chars2
            }

            // charAt is the grid width: every index below is row * charAt + column, and column
            // moves wrap modulo charAt.
            val charAt: Int = try {
                var method = ReflectionCache.methods[1380883970]
                if (method == null) {
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val classId = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 1260
                    val classKey = (View.MeasureSpec.getSize(0) + 8618).toChar()
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = ReflectionCache.loadClass(classId, classKey, -packed.compareTo(0L)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[1380883970] = method
                }
                ((method as Method).invoke(null, keyChar.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Even lengths are fully paired. In the branch that sets end to i - 1, the last char
            // is shifted down by decName alone; for example, i of 19 handles index 18 alone and
            // pairs 0 to 17.
            val out = CharArray(i)
            val end: Int
            if (i % 2 == 0) {
                end = i
            } else {
                val oddCounter = loopCounter + 107
                loopIndex = oddCounter % 128
                if (oddCounter % 2 != 0) {
                    end = i + 46
                    out[end] = (cs2[end].code shl decName.toInt()).toChar()
                } else {
                    end = i - 1
                    out[end] = (cs2[end].code - decName).toChar()
                }
            }

            // A pair needs at least two chars; the starting index is 0 or 1 depending on the
            // counter's parity.
            if (end > 1) {
                val pairCounter = loopIndex + 79
                loopCounter = pairCounter % 128
                state.index = if (pairCounter % 2 != 0) 0 else 1
                while (state.index < end) {
                    val stepCounter = loopIndex + 91
                    loopCounter = stepCounter % 128
                    state.first = cs2[state.index]
                    state.symbol = cs2[state.index + 1]
                    // An identical pair skips the grid: both chars are just shifted down by
                    // decName.
                    if (state.first == state.symbol) {
                        out[state.index] = (state.first.code - decName).toChar()
                        out[state.index + 1] = (state.symbol.code - decName).toChar()
                    } else {
                        // The helper's int result is compared with colB to choose which of the
                        // three grid rules applies.
                        val column = try {
                            var method = ReflectionCache.methods[1756549893]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1543,
                                    (ExpandableListView.getPackedPositionChild(0L) + 49389).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 39) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 8, 0, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methods[1756549893] = method
                            }
                            (method as Method).invoke(null, state, state, charAt, state, state, charAt, state, state,
                                charAt, state, state, charAt, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Here a comes from a second helper, and b is rowB * charAt + colB; for
                        // example, charAt 5, rowB 2 and colB 3 give b = 13.
                        if (column == state.colB) {
                            val a = try {
                                var method = ReflectionCache.methods[1281391569]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(TextUtils.indexOf("", "") + 1543,
                                        (49387 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                        87 - AndroidCharacter.getMirror('0').code) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(0, 7, 0, name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methods[1281391569] = method
                                }
                                (method as Method).invoke(null, state, state, charAt, charAt, state, state, charAt,
                                    charAt, state, charAt, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val b = state.rowB * charAt + state.colB
                            out[state.index] = chars!![a]
                            out[state.index + 1] = chars[b]
                        } else if (state.rowA == state.rowB) {
                            state.colA = (state.colA + charAt - 1) % charAt
                            state.colB = (state.colB + charAt - 1) % charAt
                            val a = state.rowA * charAt + state.colA
                            val b = state.rowB * charAt + state.colB
                            out[state.index] = chars!![a]
                            out[state.index + 1] = chars[b]
                        } else {
                            val a = state.rowA * charAt + state.colB
                            val b = state.rowB * charAt + state.colA
                            out[state.index] = chars!![a]
                            out[state.index + 1] = chars[b]
                        }
                    }
                    state.index += 2
                }
            }

            // Final pass: on an even counter the char is XORed with a fixed mask and idx advances
            // by one; on an odd counter it is ANDed with another mask and idx jumps by 65.
            var idx = 0
            while (idx < i) {
                val maskCounter = loopCounter + 71
                loopIndex = maskCounter % 128
                if (maskCounter % 2 != 0) {
                    out[idx] = (out[idx].code and 0x5ab4).toChar()
                    idx += 65
                    continue
                }
                out[idx] = (out[idx].code xor 0x359a).toChar()
                idx++
            }
            val result = String(out)
            val finalCounter = loopIndex + 63
            loopCounter = finalCounter % 128
            // The function returns nothing, so the caller reads the string from objArray[0].
            objArray[0] = result
        }

        // Decodes a reflected method name from sourceBytes and stores it in objArray[0].
        private fun decodeBytes(b1: Byte, b2: Short, b3: Byte, objArray: Array<Any?>) {
            // b1 sets the start offset into sourceBytes, b2 sets the first byte as b2 + 65, and b3
            // sets the length as b3 * 3 + 1.
            var pos = b1 * 2 + 4
            var value = b2 + 65
            val length = b3 * 3 + 1
            val source = sourceBytes
            val bArray = ByteArray(length)
            val last = length - 1
            var i = 0
            // With no source, the first value comes from pos and last, and pos moves one ahead.
            if (source == null) {
                var next = pos
                next++
                value = -pos + last
                pos = next
            }
            // Each step writes value, then subtracts the next source byte to form the following
            // one; it stops right after writing index last, so a length of 1 reads no source byte.
            while (true) {
                bArray[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes the char with the same low byte and a zero high byte.
                    objArray[0] = String(bArray, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![pos]
                i++
                pos++
                value = -delta + value
            }
        }
    }

    /**
     * Any response that is not a JSONObject throws ClassCastException here.
     */
    override fun onSuccess(res: Any?) {
        stateA = (stateB + 85) % 128
        loadEntries(res as JSONObject)
        stateB = (stateA + 109) % 128
    }

    /**
     * Both parity branches decode a key and test whether res has it; the branch also sets the
     * first array index to read, 1 or 0.
     */
    fun loadEntries(res: JSONObject) {
        val counter = stateA + 11
        stateB = counter % 128
        var index: Int
        val found: Boolean
        if (counter % 2 == 0) {
            val length = View.getDefaultSize(0, 1) * 120
            val threadTime = SystemClock.currentThreadTimeMillis()
            val key = (7 % threadTime.compareTo(-1L)).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(length, key, charArrayOf(), result)
            found = res.has((result[0] as String).intern())
            index = 1
        } else {
            val length = 19 - View.getDefaultSize(0, 0)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val key = (59 - threadTime.compareTo(-1L)).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(length, key, charArrayOf(), result)
            found = res.has((result[0] as String).intern())
            index = 0
        }
        // If the field is present, a value of 0 from Utilities.toInt marks that no more messages
        // remain; any other value clears the flag.
        if (found) {
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = 19 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
            val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 58).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(length, key, charArrayOf(), result)
            val noMore: Boolean
            if (Utilities.toInt(res.opt((result[0] as String).intern())) == 0) {
                stateA = (stateB + 5) % 128
                stateA = (stateB + 105) % 128
                noMore = true
            } else {
                noMore = false
            }
            ConversationActivity.setNoMoreMessages(activity, noMore)
            stateA = (stateB + 55) % 128
        }

        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val arrayKey = arrayOfNulls<Any>(1)
        decodeString(actionTimeout.compareTo(0L) + 7, (Color.green(0) + 104).toByte(), charArrayOf(), arrayKey)
        // If the array is missing, the call returns before the adapter or scroll position is
        // touched.
        val arr = res.optJSONArray((arrayKey[0] as String).intern()) ?: return
        // size is the list length before appending and marks where the inserted range starts; an
        // empty list would throw when its last item is read.
        val size = ConversationActivity.getMessages(activity).size
        var latestTimestamp = ConversationActivity.getMessages(activity)[size - 1].timestamp
        val count = arr.length()
        // Only visible messages are appended; processTimestamp receives the current latest
        // timestamp, and a positive result replaces it for the next message.
        while (index < count) {
            val message = ConversationObject(arr.optJSONObject(index))
            if (message.isVisible) {
                val timestamp = ConversationActivity.processTimestamp(activity, message, latestTimestamp)
                if (timestamp > 0L) {
                    stateB = (stateA + 95) % 128
                    latestTimestamp = timestamp
                }
                ConversationActivity.getMessages(activity).add(message)
            }
            index++
        }
        // The inserted count is the new size minus size; for example, 20 items before and 35 after
        // notifies 15 items starting at position 20.
        val adapter = ConversationActivity.getAdapter(activity) ?: throw UninitializedPropertyAccessException()
        adapter.notifyItemRangeInserted(size, ConversationActivity.getMessages(activity).size - size)
        // Scrolls only if the array had entries; position size is placed at the list's measured
        // height minus 112 dp.
        if (arr.length() > 0) {
            val layoutManager = ConversationActivity.getLayoutManager(activity) ?: throw UninitializedPropertyAccessException()
            layoutManager.scrollToPositionWithOffset(size,
                recyclerView.measuredHeight - Utilities.dpToPx(ConversationActivity.getContext(activity), 112f))
        }
    }

    override fun onError(res: Any?, error: Int, message: String) {
        stateA = (stateB + 37) % 128
        // Delegates to the overload below after casting, so a non-JSONObject response throws
        // ClassCastException.
        onError(res as JSONObject, error, message)
        val counter = stateB + 99
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun onError(jsonObject: JSONObject, n: Int, string: String) {
        stateB = (stateA + 53) % 128
        // Only the code and message reach the activity; the JSON object is not read.
        ConversationActivity.handleLoadError(activity, n, string)
        val counter = stateA + 89
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }
}
