/*
 * Shows a banner for one live-stream user that slides down from the top, loads that user's
 * profile, and offers three actions: a profile link, an action button, and a menu. onViewCreated
 * starts the slide-in, wires the clicks, and fetches the profile. The response fills profileUser,
 * and updateViews redraws from profileUser, chatObject and streamInfo. Dragging up past a
 * threshold, opening the profile, or finishing the menu flow calls dismissBanner, which slides the
 * banner out and then removes the fragment. The companion object builds bundle keys, intent keys,
 * the action string and reflected helper names at runtime from static tables.
 */
package co.calvotro.clover.Live

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.ProfileUser
import co.calvotro.clover.Profile.model.ProfileDetailOption
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBannerBinding
import java.lang.reflect.Method
import unnamed.CipherState
import unnamed.DecoderCache
import unnamed.MediaBrowserCompat
import unnamed.RemoteActionCompatParcelizer

/**
 * Shown over a live-stream screen and removed through the host activity's supportFragmentManager,
 * so the host must be an AppCompatActivity for the removal to succeed.
 */
class LiveStreamBannerFragment : BasicFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every view method dereferences it with !!,
     * so they are only valid between those two calls.
     */
    private var binding: FragmentLiveStreamBannerBinding? = null
    /**
     * Replaced in onCreate by the parcelled stream info when one is present, so settings and host
     * are never null here.
     */
    private var streamInfo: LiveStreamInfo = LiveStreamInfo()
    /**
     * Stays null when the banner is created without a chat message. In that case loadBannerInfo
     * falls back to the host id, and each badge check sees null, which never equals true.
     */
    private var chatObject: LiveChatStreamObject? = null
    /**
     * Shared by the slide-in and slide-out animations, so both take the same 400 ms.
     */
    private val animDuration = 400L

    /**
     * Only written by the scroll callback. Nothing in the code shown reads it back.
     */
    private var isDragging = false
    /**
     * Vertical distance from the touch-down point to the current finger position. It is clamped so
     * that only upward movement counts.
     */
    private var dragOffset = 0f

    /**
     * Receives every touch on the banner root through the listener set in bindClicks. Only scroll
     * is used; taps and flings are ignored here.
     */
    private val gestureDetector =
        GestureDetectorCompat(mContext, object : GestureDetector.OnGestureListener {
            // Returning true for the down event claims the gesture, so the detector keeps
            // receiving the move events that onScroll needs.
            override fun onDown(p0: MotionEvent): Boolean {
                return true
            }

            override fun onShowPress(p0: MotionEvent) {
            }

            override fun onSingleTapUp(p0: MotionEvent): Boolean {
                return false
            }

            // p0 is the down event and p1 the current event, so the offset is measured from where
            // the finger landed, not from the previous move.
            override fun onScroll(
                p0: MotionEvent?,
                p1: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                isDragging = true
                // Example: a down at rawY 300 and a move at rawY 240 give -60. A move at rawY 320
                // gives +20, which the next line clamps to 0, so dragging down does nothing.
                dragOffset = p1.rawY - p0!!.rawY
                if (dragOffset > 0f) dragOffset = 0.0f
                // Dismisses after an upward drag of more than 50 px. isFinishing stops later
                // scroll events from starting a second slide-out. Returning false then lets the
                // detector stop claiming the move.
                if (dragOffset < -50f && !isFinishing) {
                    dismissBanner()
                    return false
                }
                return true
            }

            override fun onLongPress(p0: MotionEvent) {
            }

            // Flings are not handled, so a fast swipe dismisses only through the scroll events
            // that come before it.
            override fun onFling(
                p0: MotionEvent?,
                p1: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

        })

    /**
     * Blocks overlapping profile requests. It is cleared only when a response arrives and the
     * activity is still present.
     */
    private var isLoading = false
    /**
     * Set once by dismissBanner and never cleared, so each banner is dismissed at most once by
     * dragging.
     */
    private var isFinishing = false

    /**
     * An empty profile until loadBannerInfo succeeds. Until then, clicks and updateViews act on
     * its defaults.
     */
    private var profileUser = ProfileUser(null)
    private var callback: BaseParamCallback<LiveChatStreamObject>? = null

    /**
     * Holds the factory plus the runtime string builders and the static tables and seeds they
     * read.
     */
    companion object {
        @JvmField
        val nameBytes = byteArrayOf()

        @JvmField
        val nameSeed = 178

        @JvmField
        val helperNameBytes = byteArrayOf()

        @JvmField
        val helperNameSeed = 144

        /**
         * Passed through the reflected char helper in decodePairs. The code of the result is used
         * as the grid side length.
         */
        private val gridSeed = '\uaa83'
        /**
         * decodePairs maps this through the char helper before using it. A null table skips the
         * mapping step.
         */
        private val charTable: CharArray? = charArrayOf()
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        /**
         * lengthKey and offsetKey are passed to the reflected int helper and also xor'd with the
         * same 64-bit constant in decodeString. builderSeed goes to the builder helper.
         */
        private val lengthKey = 1834035449
        private val offsetKey = 184754590
        private val builderSeed = 1260761776
        private val keyTable: CharArray? = charArrayOf()

        /**
         * Both values may be null. They are stored as parcelables under keys built at runtime, and
         * onCreate reads them back.
         */
        fun newInstance(
            streamInfo: LiveStreamInfo?,
            chatObject: LiveChatStreamObject?
        ): LiveStreamBannerFragment {
            val bundle = Bundle()
            // intern() returns the canonical String instance for the built key. The Bundle still
            // matches keys by content.
            bundle.putParcelable(decodeArgumentKey(byteArrayOf(), false, intArrayOf()).intern(), streamInfo)
            bundle.putParcelable(
                decodeArgumentKey(
                    byteArrayOf(1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 1),
                    true, intArrayOf()
                ).intern(),
                chatObject
            )

            val fragment = LiveStreamBannerFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Grid based pair cipher over the static character table
        private fun decodePairs(length: Int, key: Byte, chars: CharArray): String {
            // Holds the pair index, the two input characters and their grid rows and columns.
            // Reflected helpers fill these fields from the same instance.
            val state = CipherState()
            var table = charTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in 0 until table.size) {
                    // Each reflected call follows one pattern. It looks for a Method cached under
                    // a fixed int key. On a miss it loads the class from DecoderCache, finds a
                    // static method by a built name, and caches it. It then invokes it with a null
                    // receiver.
                    decoded[index] = try {
                        var method = DecoderCache.methods.get(1380883970)
                        if (method == null) {
                            val helper = DecoderCache.findClass(1260, 8618.toChar(), 1) as Class<*>
                            method = helper.getMethod(buildMethodName(0, 0, -1), Int::class.javaPrimitiveType)
                            DecoderCache.methods.put(1380883970, method)
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original error, and the wrapper is
                        // thrown only when it has no cause.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // Mapped with the same cached helper as the table entries, so the grid size and table
            // contents come from one transformation.
            val gridValue = try {
                var method = DecoderCache.methods.get(1380883970)
                if (method == null) {
                    val helper = DecoderCache.findClass(1260, 8618.toChar(), 1) as Class<*>
                    method = helper.getMethod(buildMethodName(0, 0, -1), Int::class.javaPrimitiveType)
                    DecoderCache.methods.put(1380883970, method)
                }
                (method as Method).invoke(null, gridSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val size = gridValue.code
            val out = CharArray(length)
            val pairEnd: Int
            // For an odd length, the last character has no partner. It is shifted by key alone,
            // and the pair loop stops before it.
            if (length % 2 != 0) {
                pairEnd = length - 1
                out[pairEnd] = chars[pairEnd] - key.toInt()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // Two equal characters cannot sit at two grid positions, so both are only
                    // shifted by key.
                    if (state.first == state.second) {
                        out[state.index] = state.first - key.toInt()
                        out[state.index + 1] = state.second - key.toInt()
                    } else {
                        // The helper receives the state and the grid size and fills the row and
                        // column fields. Its return value is compared with the second column to
                        // detect a shared column.
                        val column = try {
                            var method = DecoderCache.methods.get(1756549893)
                            if (method == null) {
                                val helper = DecoderCache.findClass(1543, 49388.toChar(), 39) as Class<*>
                                method = helper.getMethod(
                                    buildMethodName(8, 0, -1),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                DecoderCache.methods.put(1756549893, method)
                            }
                            (method as Method).invoke(
                                null, state, state, size, state, state, size,
                                state, state, size, state, state, size, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column != state.secondColumn) {
                            // Same row: both columns move one step left with wraparound. Example:
                            // size 5, row 1, columns 0 and 3 become 4 and 2, which read indices 9
                            // and 7.
                            if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + size - 1) % size
                                state.secondColumn = (state.secondColumn + size - 1) % size
                                val first = state.firstRow * size + state.firstColumn
                                val second = state.secondRow * size + state.secondColumn
                                out[state.index] = table!![first]
                                out[state.index + 1] = table[second]
                            } else {
                                // Different rows and columns: each character takes the column of
                                // the other. Example: size 5, first at row 0 column 1, second at
                                // row 2 column 3, reads indices 3 and 11.
                                val first = state.firstRow * size + state.secondColumn
                                val second = state.secondRow * size + state.firstColumn
                                out[state.index] = table!![first]
                                out[state.index + 1] = table[second]
                            }
                        } else {
                            // Shared column: a second helper computes the first output index from
                            // the state and size, and the second is read straight from its row and
                            // column.
                            val position = try {
                                var method = DecoderCache.methods.get(1281391569)
                                if (method == null) {
                                    val helper = DecoderCache.findClass(1543, 49388.toChar(), 39) as Class<*>
                                    method = helper.getMethod(
                                        buildMethodName(7, 0, -1),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    DecoderCache.methods.put(1281391569, method)
                                }
                                (method as Method).invoke(
                                    null, state, state, size, size, state, state,
                                    size, size, state, size, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = state.secondRow * size + state.secondColumn
                            out[state.index] = table!![position]
                            out[state.index + 1] = table[second]
                        }
                    }
                    // Moves by two because each pass writes two output characters.
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // Every character, including the odd trailing one, is finally xor'd with the same
                // 16-bit value.
                out[index] = (out[index].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Builds a string from the static byte or short table
        internal fun decodeString(shift: Short, seed: Int, lookup: Int, offset: Int, mask: Byte): String {
            val parcelizer = RemoteActionCompatParcelizer()
            val builder = StringBuilder()
            val lengthSeed = lengthKey
            // A helper maps lookup and lengthKey to the string length. -1 means the length must be
            // read from the table instead.
            var length = try {
                var method = DecoderCache.methods.get(449664032)
                if (method == null) {
                    val helper = DecoderCache.findClass(1591, 52666.toChar(), 1) as Class<*>
                    method = helper.getMethod(
                        buildMethodName((nameSeed ushr 2).toByte().toInt(), 0, -1),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    DecoderCache.methods.put(449664032, method)
                }
                (method as Method).invoke(null, lookup, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // When the length comes from the table, the start index later moves one further, which
            // accounts for the table slot holding the length.
            val missing = length == -1
            if (missing) {
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in 0 until bytes.size) {
                        decoded[index] = try {
                            var method = DecoderCache.methods.get(1863615137)
                            if (method == null) {
                                method = (DecoderCache.findClass(129, 0.toChar(), 31) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                DecoderCache.methods.put(1863615137, method)
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = byteTable
                    val position = try {
                        var method = DecoderCache.methods.get(449664032)
                        if (method == null) {
                            val helper = DecoderCache.findClass(1591, 52666.toChar(), 1) as Class<*>
                            method = helper.getMethod(
                                buildMethodName((nameSeed ushr 2).toByte().toInt(), 0, -1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            DecoderCache.methods.put(449664032, method)
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the table byte at the helper-mapped offset, xor'd with the
                    // constant and added to the xor'd lengthKey. The result is truncated to a
                    // signed byte, so it ranges from -128 to 127, and anything at or below 0
                    // yields an empty string.
                    length = ((source!![position].toLong() xor 0x789c80a26d512898L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    // Used when byteTable is null. It reads shortTable at offset plus the xor'd
                    // offsetKey and truncates to a short instead of a byte.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor 0x789c80a26d512898L).toInt()]
                        .toLong() xor 0x789c80a26d512898L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The table is read backward from this index, which is offset plus length minus 2,
                // plus the xor'd offsetKey, plus 1 when the length came from the table.
                val end = offset + length - 2
                parcelizer.asInterface =
                    end + (offsetKey.toLong() xor 0x789c80a26d512898L).toInt() + (if (missing) 1 else 0)
                // The builder helper works on the parcelizer and builder with the two seeds. The
                // returned StringBuilder then receives the first character that the helper left in
                // the parcelizer.
                val target = try {
                    var method = DecoderCache.methods.get(1545653321)
                    if (method == null) {
                        val helper = DecoderCache.findClass(160, 0.toChar(), 35) as Class<*>
                        method = helper.getMethod(
                            buildMethodName(45, 0, -1),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        DecoderCache.methods.put(1545653321, method)
                    }
                    (method as Method).invoke(null, parcelizer, seed, builderSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(parcelizer.`ICustomTabsCallback$Stub`)
                parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in 0 until bytes.size) {
                        decoded[index] = (bytes[index].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                parcelizer.asBinder = 1
                // Starts at 1 because the first character is already appended, so the result has
                // exactly length characters.
                while (parcelizer.asBinder < length) {
                    if (useBytes) {
                        val value = (byteTable!![parcelizer.asInterface--].toLong() xor 0x789c80a26d512898L)
                            .toInt().toByte()
                        // Each character is the previous one plus the truncated sum of value and
                        // shift, xor mask. Example: previous code 65, sum 3, mask 1 gives 3 xor 1
                        // = 2, so the code is 67.
                        parcelizer.`ICustomTabsCallback$Stub` =
                            (parcelizer.a.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![parcelizer.asInterface--].toLong() xor 0x789c80a26d512898L)
                            .toInt().toShort()
                        parcelizer.`ICustomTabsCallback$Stub` =
                            (parcelizer.a.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcelizer.`ICustomTabsCallback$Stub`)
                    parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
                    parcelizer.asBinder++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflected helper method from nameBytes
        private fun buildMethodName(first: Int, second: Int, third: Int): String {
            val bytes = nameBytes
            // With second 0, size is 1, so the loop returns after one byte and nameBytes is never
            // read. Every call in this class passes 0.
            val size = 1 - second * 3
            var value = first + 65
            var position = third + 4
            val out = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns each byte into a character from 0 to 255, with no
                    // charset decoding.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                position++
                value -= bytes[position]
            }
        }

        /**
         * params holds start, count, subtract and rotation in that order. The steps run as table
         * mapping, optional flag pass, rotation, reversal and subtraction, and that order changes
         * the result.
         */
        private fun decodeArgumentKey(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            val compat = MediaBrowserCompat()
            val start = params[0]
            val count = params[1]
            val subtract = params[2]
            val rotation = params[3]
            // Every keyTable character is first mapped through a reflected helper, so start and
            // count index the mapped table.
            var table = keyTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in 0 until table.size) {
                    decoded[index] = try {
                        var method = DecoderCache.methods.get(135092870)
                        if (method == null) {
                            val helper = DecoderCache.findClass(195, 14457.toChar(), 45) as Class<*>
                            method = helper.getMethod(buildHelperName(0, 0, 0), Int::class.javaPrimitiveType)
                            DecoderCache.methods.put(135092870, method)
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            var chars = CharArray(count)
            // Only count characters from start are kept. Every later step works on this slice.
            System.arraycopy(table, start, chars, 0, count)
            if (flags != null) {
                val out = CharArray(count)
                compat.a = 0
                var previous = '\u0000'
                // A flag of 1 chooses one helper and any other value chooses a second one. Both
                // receive the current character and the previously produced character, so each
                // output depends on the one before it.
                while (compat.a < count) {
                    if (flags[compat.a].toInt() == 1) {
                        val position = compat.a
                        val current = chars[compat.a]
                        out[position] = try {
                            var method = DecoderCache.methods.get(1421996385)
                            if (method == null) {
                                val helper = DecoderCache.findClass(1542, 0.toChar(), 1) as Class<*>
                                method = helper.getMethod(
                                    buildHelperName(0, 1, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                DecoderCache.methods.put(1421996385, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = compat.a
                        val current = chars[compat.a]
                        out[position] = try {
                            var method = DecoderCache.methods.get(244049620)
                            if (method == null) {
                                val helper = DecoderCache.findClass(843, 32906.toChar(), 1) as Class<*>
                                method = helper.getMethod(
                                    buildHelperName(0, 3, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                DecoderCache.methods.put(244049620, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = out[compat.a]
                    // The loop never increments its own counter, so it advances only by this
                    // helper changing the counter held in compat.
                    try {
                        var method = DecoderCache.methods.get(-1200895906)
                        if (method == null) {
                            val helper = DecoderCache.findClass(760, 0.toChar(), 42) as Class<*>
                            val nameSize = helperNameBytes.size.toByte().toInt()
                            method = helper.getMethod(
                                buildHelperName(0, nameSize, (nameSize - 4).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderCache.methods.put(-1200895906, method)
                        }
                        (method as Method).invoke(null, compat, compat)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = out
            }
            // Rotates left by rotation. Example: count 5, rotation 2 turns abcde into cdeab.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses after rotation, so cdeab would become baedc.
            if (reverse) {
                val out = CharArray(count)
                compat.a = 0
                while (compat.a < count) {
                    out[compat.a] = chars[count - compat.a - 1]
                    compat.a = compat.a + 1
                }
                chars = out
            }
            // Subtracts params[2] from every character, and only when it is positive.
            if (subtract > 0) {
                compat.a = 0
                while (compat.a < count) {
                    chars[compat.a] = chars[compat.a] - params[2]
                    compat.a = compat.a + 1
                }
            }
            return String(chars)
        }

        // Builds the name of a reflected helper method from helperNameBytes
        private fun buildHelperName(first: Int, second: Int, third: Int): String {
            var value = second + 117
            val size = 1 - third * 3
            var position = 3 - first * 3
            val bytes = helperNameBytes
            val out = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += bytes[position]
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both fields keep their defaults: a fresh LiveStreamInfo and a null
        // chat object.
        arguments?.let {
            // API 33 and later use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a wrong type also yields null.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                decodeString(109, -645175740, -98, -1716652287, -111).intern(), LiveStreamInfo::class.java
            ) else it.getParcelable<Parcelable>(
                decodeString(109, -645175740, -98, -1716652287, -111).intern()
            ) as? LiveStreamInfo
            // A missing or mistyped stream info falls back to a new empty instance.
            streamInfo = info ?: LiveStreamInfo()
            chatObject = if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                decodeString(65, -645175740, -98, -1716652276, 95).intern(),
                LiveChatStreamObject::class.java
            ) else it.getParcelable<Parcelable>(
                decodeString(65, -645175740, -98, -1716652276, 95).intern()
            ) as? LiveChatStreamObject
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentLiveStreamBannerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so it runs after layout, when measuredHeight holds the real height the slide-in
        // starts from.
        binding!!.root.post { animateIn() }

        // Clicks are wired before the profile loads, so early taps act on the empty profileUser.
        bindClicks()
        loadBannerInfo()
    }

    private fun animateIn() {
        // Starts one full banner height above its place and animates down to 0 while fading alpha
        // to 1.
        binding!!.root.translationY = (-binding!!.root.measuredHeight).toFloat()
        binding!!.root.animate().setDuration(animDuration).translationY(0f).alpha(1f).start()
    }

    private fun bindClicks() {
        binding!!.userPhoto.setOnClickListener { openProfile() }
        binding!!.btnFave.setOnClickListener { banAction() }
        binding!!.btnMenu.setOnClickListener { openMenu() }
        // The detector's result is returned, so the down event is consumed and scroll tracking
        // works.
        binding!!.root.setOnTouchListener { _, v -> gestureDetector.onTouchEvent(v) }
    }

    private fun loadBannerInfo() {
        if (isLoading) return
        isLoading = true
        showLoading(true)
        // Defaults to the stream host. With a chat object, the target user is chosen for
        // target-type messages and the sender for all others.
        var userId: String? = streamInfo.host.id
        if (chatObject != null) {
            userId = if (chatObject?.messageType == LiveChatStreamObject.targetUserType()) {
                chatObject?.targetUserId
            } else {
                chatObject?.userId
            }
        }
        CloverAPI(mContext).getUserProfile(
            userId,
            object : ApiCallback {
                override fun onResponse(response: String) {
                    // A response after the activity is gone is dropped without touching views, and
                    // isLoading stays set.
                    if (isActivityGone()) return
                    isLoading = false
                    // On error, only the spinner is hidden. On success, a non-null result replaces
                    // profileUser before the views are redrawn.
                    ApiResponse.parseUserResponse(
                        mContext, response,
                        object : ApiResponseCallback<ProfileUser?> {
                            override fun onError(result: ProfileUser?, code: Int, message: String?) {
                                showLoading(false)
                            }

                            override fun onSuccess(result: ProfileUser?) {
                                if (result != null) profileUser = result
                                showLoading(false)
                                updateViews()
                            }
                        }
                    )
                }
            })
    }

    /**
     * Starts the slide-out first, then opens the profile screen for profileUser.id.
     */
    private fun openProfile() {
        dismissBanner()
        val intent = Intent(mContext, OthersProfileActivity::class.java)
        // SINGLE_TOP reuses a profile activity that is already at the top instead of stacking a
        // second one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra(decodeString(-59, -645175731, -98, -1716652294, -99).intern(), profileUser.id)
        startActivity(intent)
    }

    private fun banAction() {
        // Restricted users get a dialog and no action.
        if (checkRestrictions()) return

        // Acts only while the profile state is not valid. The button fades out over 300 ms before
        // being hidden and the action is sent.
        if (!profileUser.isStateValid()) binding!!.btnFave.animate().alpha(0f).setDuration(300)
            .withEndAction { hideProfileIcon() }.start()
    }

    private fun hideProfileIcon() {
        // Hidden before the request so the button cannot be pressed again while the action is in
        // flight.
        binding!!.btnFave.visibility = View.GONE
        submitAction(profileUser.id)
    }

    private fun openMenu() {
        try {
            // The menu needs LiveStreamActivity. Any other host leaves the click with no effect.
            if (mContext !is LiveStreamActivity) return
            Utilities.hideKeyboard(
                mContext,
                (mContext!! as LiveStreamActivity).currentFocus
            )

            val fragment: LiveStreamBannerMenuFragment =
                LiveStreamBannerMenuFragment.newInstance(streamInfo, chatObject)
            // The menu drives this banner's spinner, and its update callback copies the follow
            // flag back into this banner.
            fragment.setLoadingListener { z: Boolean -> showLoading(z) }
            fragment.setUpdateListener { user: LiveChatStreamObject -> banStreamer(user) }

            // Added over the whole content area with a back-stack entry, so Back removes the menu
            // before the banner.
            parentFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, null)
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the follow flag is taken from the menu's result, and updateViews then recomputes it
     * from Global favorites.
     */
    private fun banStreamer(user: LiveChatStreamObject) {
        showLoading(false)
        chatObject?.let { it.isFollowed = user.isFollowed }
        updateViews()
    }

    fun dismissBanner() {
        // Set before animating so the drag handler does not dismiss again during the slide-out.
        isFinishing = true

        try {
            // Slides up by the full height, and the fragment is removed only once the animation
            // ends.
            binding!!.root.animate().translationY(-binding!!.root.measuredHeight.toFloat())
                .setDuration(animDuration).withEndAction { hideBanner() }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideBanner() {
        try {
            // The fragment is removed through the activity's own manager. A cast failure or commit
            // error is printed, not thrown.
            val activity = mContext!! as AppCompatActivity
            activity.supportFragmentManager.beginTransaction()
                .remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun confirmAction(userId: String) {
        // Sends the action first, then closes the global dialog.
        submitAction(userId)
        GlobalDialogs.getInstance().dismissDialog()
    }

    private fun handleActionResponse(response: String) {
        ApiResponse.parseVoidResponse(mContext, response, object : ApiResponseCallback<Void?> {
            override fun onError(result: Void?, code: Int, message: String?) {
                // Views are refreshed even on error, so the optimistic state from submitAction is
                // redrawn first.
                if (isActivityGone()) return
                updateViews()
                // 4012 is answered without restoring the user or showing an error
                if (code == 4012) return
                // Any other error restores the profile state and shows the API error dialog.
                profileUser.syncState()
                GlobalDialogs.getInstance().showApiError(mContext, code, message, true)
            }

            // On success the optimistic state is kept as it is.
            override fun onSuccess(result: Void?) {}
        })
    }

    private fun checkRestrictions(): Boolean {
        // A blocked profile is checked first and a validated one second. Each shows the
        // restriction dialog with a different flag.
        if (profileUser.isBlocked) {
            GlobalDialogs.getInstance().showRestrictionDialog(mContext, true)
            return true
        } else if (profileUser.isValidated) {
            GlobalDialogs.getInstance().showRestrictionDialog(mContext, false)
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree is not held after destruction. Callbacks that reach
        // updateViews later would fail on !!.
        binding = null
    }

    private fun submitAction(id: String) {
        // The state is updated and the views redrawn before the request, and handleActionResponse
        // restores the state on most errors.
        profileUser.updateState()
        updateViews()
        CloverAPI(mContext).sendUserAction(
            id, decodePairs(17, 65, charArrayOf()).intern()
        ) { handleActionResponse(it) }
    }

    private fun updateViews() {
        // The photo and name always come from profileUser, while badges come from chatObject and
        // streamInfo.
        PhotoManager.getInstance().loadProfilePhoto(
            mContext,
            binding!!.userPhoto,
            profileUser.getUserId(),
            profileUser.getProfilePhoto()
        )
        binding!!.userName.text = profileUser.getName()
        // The follow flag is first taken from the sender's favorite status, then replaced by the
        // target's for target-type messages.
        chatObject?.let {
            it.isFollowed = Global.getInstance().isFavorite(chatObject?.userId)
        }
        if (chatObject?.messageType == LiveChatStreamObject.targetUserType()) {
            chatObject?.let {
                it.isFollowed = Global.getInstance().isFavorite(chatObject?.targetUserId)
            }
        }

        // The follow badge shows only for a followed user when the stream does not hide badges.
        if (chatObject?.isFollowed == true) {
            if (streamInfo.settings.hideBadges) {
                binding!!.ivProfileBadge.visibility = View.GONE
            } else {
                binding!!.ivProfileBadge.visibility = View.VISIBLE
            }
        } else {
            binding!!.ivProfileBadge.visibility = View.GONE
        }

        // The first VIP tier that matches wins, from black through gold and silver to bronze.
        // hideBadges suppresses all of them.
        if (chatObject?.isVipBlack == true && !streamInfo.settings.hideBadges) {
            binding!!.ivStatusVip.visibility = View.VISIBLE
            binding!!.ivStatusVip.setImageResource(R.drawable.ic_vip_black_outline_no)
        } else if (chatObject?.isVipGold == true && !streamInfo.settings.hideBadges) {
            binding!!.ivStatusVip.visibility = View.VISIBLE
            binding!!.ivStatusVip.setImageResource(R.drawable.ic_vip_gold_outline_no)
        } else if (chatObject?.isVipSilver == true && !streamInfo.settings.hideBadges) {
            binding!!.ivStatusVip.visibility = View.VISIBLE
            binding!!.ivStatusVip.setImageResource(R.drawable.ic_vip_silver_outline_no)
        } else if (chatObject?.isVipBronze == true && !streamInfo.settings.hideBadges) {
            binding!!.ivStatusVip.visibility = View.VISIBLE
            binding!!.ivStatusVip.setImageResource(R.drawable.ic_vip_bronze_outline_no)
        } else {
            binding!!.ivStatusVip.setImageDrawable(null)
            binding!!.ivStatusVip.visibility = View.GONE
        }

        // A null chatObject gives null, which does not equal 0, so the mod icon is made visible
        // with resource 0.
        if (chatObject?.level == 0) {
            binding!!.ivStatusMod.visibility = View.GONE
        } else {
            binding!!.ivStatusMod.visibility = View.VISIBLE
            binding!!.ivStatusMod.setImageResource(chatObject?.levelIconRes ?: 0)
        }

        binding!!.userQuickInfo.text = ProfileDetailOption.formatSummary(
            profileUser.age,
            profileUser.gender,
            profileUser.geo_location_city,
            profileUser.region,
            profileUser.country
        )
        // A valid profile state hides the action button. Any other state shows it again.
        if (profileUser.isStateValid()) {
            binding!!.btnFave.visibility = View.GONE
            return
        }
        binding!!.btnFave.visibility = View.VISIBLE
    }

    fun refreshForUser(chat: LiveChatStreamObject) {
        // Refreshes only when the chat's sender matches the current chat object's sender, so
        // target-user ids are not compared.
        if (chat.userId == chatObject?.userId) {
            updateViews()
        }
    }

    private fun showLoading(enabled: Boolean) {
        // The spinner and the blocker view always switch together, so touches are covered while
        // loading.
        binding!!.pbBanner.visibility = if (enabled) View.VISIBLE else View.GONE
        binding!!.viewBlocker.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
