/*
 * Shows a profile banner for one user at the top of the screen and lets the viewer act on it.
 * newInstance packs a banner key, VIP tier and badge level into the arguments, and onViewCreated
 * reads them back. It then slides the banner in, wires the buttons and a swipe gesture, and loads
 * the user through CloverAPI. The loaded ProfileUser is the shared state behind refreshUi, the
 * action button, the profile screen and the menu. Bundle keys, an action code and fragment tags
 * are produced at run time by companion decoders that call methods found by reflection and cached
 * in DecoderClassCache.
 */
package co.calvotro.clover.party

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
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
import co.calvotro.clover.databinding.FragmentPartyBannerBinding
import java.lang.reflect.Method
import unnamed.DecoderClassCache
import unnamed.IndexDecodeState
import unnamed.PairDecodeState
import unnamed.XorDecodeState

class PartyBannerFragment : BasicFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view exists only between those two
     * calls.
     */
    private var binding: FragmentPartyBannerBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView. Late
     * network callbacks therefore check isActivityGone() before touching views.
     */
    private val bindingNonNull get() = binding!!

    /**
     * Sent to GetPlaygroundData and checked against the highlighted keys in the settings. Stays
     * empty when the argument is missing.
     */
    private var bannerKey: String = ""

    /**
     * Vertical drag distance from the gesture's first touch, clamped to zero or below by onScroll.
     */
    private var translationY = 0f
    private var isDragging = false
    /**
     * Set by closeFragment so that further drags in onScroll do not start the close animation
     * again.
     */
    private var isDismissed = false
    /**
     * Guards loadBannerInfo against overlapping requests. Only onResponse sets it back to false.
     */
    private var isLoading = false
    /**
     * Duration in milliseconds shared by the slide-in and slide-out animations.
     */
    private val animDuration = 400L

    /**
     * Placeholder until a load succeeds. refreshUi and the click handlers read this instance, so
     * they can run before any data arrives.
     */
    private var user: ProfileUser = ProfileUser(null)

    /**
     * Tier 1 to 4 picks a VIP icon in refreshUi. Any other value, including the default 0, hides
     * the icon.
     */
    private var vipTier = 0
    private var badgeLevel = 0


    /**
     * Holds the factory and the string decoders. The decoders fetch their helper methods by
     * reflection and cache each Method in DecoderClassCache.methodCache under a fixed integer key,
     * so each class load and getMethod lookup happens once per key.
     */
    companion object {

        /**
         * Used as given by the per-character decoder in decodeXorString. It is also xored with a
         * second constant before being handed to XorDecodeState.prepare.
         */
        private const val DECODE_XOR_KEY = 614603178214226224L
        private const val ENCODED_GRID_WIDTH = '\uaa83'
        private const val INDEX_KEY = 434479496

        /**
         * The tables below are fed through reflected decoders before use. Their entries are never
         * read as plain characters.
         */
        private val encodedAlphabet = charArrayOf()
        private val methodNameBytes = byteArrayOf()
        private val indexAlphabet = charArrayOf()
        private val helperNameBytes = byteArrayOf()

        /**
         * Creates the fragment with its three arguments. Each Bundle key comes from
         * decodeIndexedString, with an offset computed from platform calls at run time.
         * onViewCreated reads the same arguments with keys from decodePairString. If the two
         * decoders produce different keys, the fragment falls back to an empty banner key and zero
         * tier and badge.
         */
        fun newInstance(
            pathId: String,
            vipTier: Int,
            badgeLevel: Int
        ): PartyBannerFragment {
            val fragment = PartyBannerFragment()
            val bundle = Bundle().apply {
                // intern() returns the canonical String instance for the decoded key.
                putString(
                    decodeIndexedString(byteArrayOf(), SystemClock.uptimeMillis().compareTo(0L) + 126).intern(),
                    pathId
                )
                putInt(decodeIndexedString(byteArrayOf(), 127 - View.resolveSize(0, 0)).intern(), vipTier)
                putInt(decodeIndexedString(byteArrayOf(), TextUtils.getCapsMode("", 0, 0) + 127).intern(), badgeLevel)
            }
            // Arguments must be set before the fragment is attached so that onViewCreated can read
            // them.
            fragment.arguments = bundle
            return fragment
        }

        // Widens each byte to a char with a zero high byte.
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Builds the name of a runtime decoder method from the method name table.
        private fun decodeMethodName(seed: Int, lengthFactor: Int, start: Int): String {
            // Output size is lengthFactor * 4 + 1. For example, lengthFactor 2 gives 9 bytes,
            // built from the seed value plus 8 table bytes.
            val length = lengthFactor * 4 + 1
            // The first output byte comes only from the seed. Each later byte is the running sum
            // of that value and the next table byte, truncated by toByte.
            var value = 116 - seed
            // The position is incremented before every read, so the first table byte read is
            // methodNameBytes[start + 5].
            var position = start + 4
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                // Returns as soon as the last byte is written, so a 1-byte result never reads the
                // table.
                if (index == last) {
                    return latin1String(result)
                }
                val next = methodNameBytes[position]
                index++
                value += next
            }
        }

        // Builds the name of a runtime helper method from the helper name table.
        private fun decodeHelperName(seed: Int, base: Int, lengthFactor: Int): String {
            // Same running-sum scheme as decodeMethodName, but it starts from 114 - base and reads
            // helperNameBytes.
            var value = 114 - base
            // Length is 1 - lengthFactor * 3, so lengthFactor must be zero or negative. For
            // example, -2 gives 7 bytes, and 0 gives 1 byte with no table read.
            val length = 1 - lengthFactor * 3
            // The first table byte read is helperNameBytes[seed + 5], because position is
            // incremented before each read.
            var position = seed + 4
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return latin1String(result)
                }
                val next = helperNameBytes[position]
                index++
                value += next
            }
        }

        // Decodes an obfuscated string whose characters are chained with a rolling xor.
        private fun decodeXorString(chars: CharArray, offset: Int): String {
            // Decodes the buffer in place. The first four chars act as a key block, and the
            // decoded text is everything after them.
            val state = XorDecodeState()
            // prepare turns the input chars into the working buffer using the combined key and
            // offset.
            val buffer = XorDecodeState.prepare(DECODE_XOR_KEY xor 0x440c0a7f3e4f22c7L, chars, offset)
            // Decoding starts right after the four-char key block.
            state.index = 4
            while (state.index < buffer.size) {
                // state.offset is the position within the decoded text. For example, buffer index
                // 4 is offset 0.
                state.offset = state.index - 4
                val position = state.index
                // Each char is mixed with one of the four key chars, chosen cyclically. For
                // example, index 9 uses buffer[1].
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val decoded = try {
                    // The reflected decoder takes the mixed value, the text offset and the raw
                    // key, all as longs, and returns the decoded char.
                    var method = DecoderClassCache.methodCache[-1889512434]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val decoderClass = DecoderClassCache.loadDecoderClass(
                            ExpandableListView.getPackedPositionChild(0L) + 1261,
                            (packedPosition.compareTo(0L) + 8619).toChar(),
                            SystemClock.uptimeMillis().compareTo(0L)
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            decodeMethodName(0, 0, -1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        DecoderClassCache.methodCache[-1889512434] = method
                    }
                    (method as Method).invoke(null, mixed, state.offset.toLong(), DECODE_XOR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException. Rethrowing the cause
                    // surfaces the decoder's own exception.
                    throw e.cause ?: e
                }
                // Writing back in place means later positions can see already decoded chars in the
                // buffer.
                buffer[position] = decoded
                try {
                    // The loop only ends if this second reflected call moves state.index forward,
                    // because the loop body never changes it itself.
                    var method = DecoderClassCache.methodCache[2100891592]
                    if (method == null) {
                        val decoderClass = DecoderClassCache.loadDecoderClass(
                            View.getDefaultSize(0, 0) + 803,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 40
                        ) as Class<*>
                        // The arguments for this method name are derived from the size of the
                        // method name table.
                        val seed = methodNameBytes.size.toByte()
                        val lengthFactor = (seed - 4).toByte()
                        method = decoderClass.getMethod(
                            decodeMethodName(seed.toInt(), lengthFactor.toInt(), (lengthFactor - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderClassCache.methodCache[2100891592] = method
                    }
                    // Advances the decode state.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars. A buffer of 4 chars or fewer gives an empty string.
            return String(buffer, 4, buffer.size - 4)
        }

        // Decodes an obfuscated string that is enciphered in pairs over a character grid.
        private fun decodePairString(length: Int, chars: CharArray, shift: Byte): String {
            // state carries the current pair's position, its two chars, and their grid rows and
            // columns between the reflected calls and the branches below.
            val state = PairDecodeState()
            // Decoded grid alphabet. A cell is looked up by row * gridWidth + col.
            val alphabet = CharArray(encodedAlphabet.size)
            for (i in encodedAlphabet.indices) {
                alphabet[i] = try {
                    var method = DecoderClassCache.methodCache[1380883970]
                    if (method == null) {
                        val decoderClass = DecoderClassCache.loadDecoderClass(
                            TextUtils.indexOf("", '0') + 1261,
                            (8617 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            1 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        // The same cache key and method are looked up again for gridWidth below.
                        // Whichever lookup runs first fills the cache for the other.
                        method = decoderClass.getMethod(decodeMethodName(51, 0, -1), Int::class.javaPrimitiveType)
                        DecoderClassCache.methodCache[1380883970] = method
                    }
                    (method as Method).invoke(null, encodedAlphabet[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Grid width comes from the same int-to-char decoder applied to ENCODED_GRID_WIDTH,
            // then taken as the char's code.
            val gridWidth = try {
                var method = DecoderClassCache.methodCache[1380883970]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val decoderClass = DecoderClassCache.loadDecoderClass(
                        1260 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                        (8618 - Color.green(0)).toChar(),
                        1 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                    method = decoderClass.getMethod(decodeMethodName(51, 0, -1), Int::class.javaPrimitiveType)
                    DecoderClassCache.methodCache[1380883970] = method
                }
                ((method as Method).invoke(null, ENCODED_GRID_WIDTH.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Works on pairs of chars, so an odd final char is handled on its own.
            val result = CharArray(length)
            var pairEnd = length
            // For odd lengths, the last char is only shifted back by shift and never paired. For
            // example, length 5 pairs indexes 0-1 and 2-3, then handles index 4 alone.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - shift).toChar()
            }
            // Inputs of 0 or 1 chars skip pairing entirely.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of identical chars is not looked up in the grid. Each char is just
                    // shifted back by shift.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The branches below read state's row and column fields after this call,
                        // so this call must fill them before the return value is compared with
                        // secondCol.
                        val column = try {
                            var method = DecoderClassCache.methodCache[1756549893]
                            if (method == null) {
                                val decoderClass = DecoderClassCache.loadDecoderClass(
                                    1543 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 49388).toChar(),
                                    39 - ((Process.getThreadPriority(0) + 20) shr 6)
                                ) as Class<*>
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = decoderClass.getMethod(
                                    decodeMethodName(43, 0, -1),
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                DecoderClassCache.methodCache[1756549893] = method
                            }
                            (method as Method).invoke(
                                null, state, state, gridWidth, state, state, gridWidth,
                                state, state, gridWidth, state, state, gridWidth, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals the second char's column, the first cell
                        // comes from another reflected call, and the second uses the second char's
                        // own row and column.
                        if (column == state.secondCol) {
                            // Both characters share a column.
                            val firstCell = try {
                                var method = DecoderClassCache.methodCache[1281391569]
                                if (method == null) {
                                    val decoderClass = DecoderClassCache.loadDecoderClass(
                                        1544 - Process.getElapsedCpuTime().compareTo(0L),
                                        (49388 - (Process.myTid() shr 22)).toChar(),
                                        39 - View.MeasureSpec.getMode(0)
                                    ) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = decoderClass.getMethod(
                                        decodeMethodName(44, 0, -1),
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    DecoderClassCache.methodCache[1281391569] = method
                                }
                                (method as Method).invoke(
                                    null, state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index. For example, with width 5, row 2 and column 3 give
                            // cell 13.
                            val secondCell = state.secondRow * gridWidth + state.secondCol
                            result[state.index] = alphabet[firstCell]
                            result[state.index + 1] = alphabet[secondCell]
                        } else if (state.firstRow == state.secondRow) {
                            // Both characters share a row: shift each one column back.
                            state.firstCol = (state.firstCol + gridWidth - 1) % gridWidth
                            // Wraps around the row. For example, with width 5, column 0 becomes (0
                            // + 5 - 1) % 5 = 4.
                            state.secondCol = (state.secondCol + gridWidth - 1) % gridWidth
                            // Only the columns changed, so both chars stay in their original rows.
                            val firstCell = state.firstRow * gridWidth + state.firstCol
                            val secondCell = state.secondRow * gridWidth + state.secondCol
                            result[state.index] = alphabet[firstCell]
                            result[state.index + 1] = alphabet[secondCell]
                        } else {
                            // Opposite corners of the rectangle.
                            val firstCell = state.firstRow * gridWidth + state.secondCol
                            // Each char takes the other's column and keeps its own row. For
                            // example, with width 5, cells (1,3) and (2,0) become 1*5+0 = 5 and
                            // 2*5+3 = 13.
                            val secondCell = state.secondRow * gridWidth + state.firstCol
                            result[state.index] = alphabet[firstCell]
                            result[state.index + 1] = alphabet[secondCell]
                        }
                    }
                    state.index += 2
                }
            }
            // A final xor with a fixed constant is applied to every output char, including the odd
            // last char and any identical pairs.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes an obfuscated string given as indexes into a shifted alphabet.
        private fun decodeIndexedString(bytes: ByteArray, offset: Int): String {
            // state holds the input length and the current output index, which the reflected call
            // advances.
            val state = IndexDecodeState()
            // Each byte of input is an index into this decoded alphabet, moved by offset.
            val alphabet = CharArray(indexAlphabet.size)
            for (i in indexAlphabet.indices) {
                alphabet[i] = try {
                    var method = DecoderClassCache.methodCache[-1773083432]
                    if (method == null) {
                        method = (DecoderClassCache.loadDecoderClass(
                            1995 - View.MeasureSpec.getSize(0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            View.MeasureSpec.getMode(0) + 28
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        DecoderClassCache.methodCache[-1773083432] = method
                    }
                    (method as Method).invoke(null, indexAlphabet[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // One shift value is computed from INDEX_KEY through a reflected helper and subtracted
            // from every output char.
            val shift = try {
                var method = DecoderClassCache.methodCache[-1180936822]
                if (method == null) {
                    val priority = ((Process.getThreadPriority(0) + 20) shr 6) + 884
                    val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                    val length = PointF.length(0f, 0f)
                    val decoderClass = DecoderClassCache.loadDecoderClass(
                        priority,
                        (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1).toChar(),
                        42 - (if (length > 0f) 1 else if (length == 0f) 0 else -1)
                    ) as Class<*>
                    method = decoderClass.getMethod(decodeHelperName(-1, 1, 0), Int::class.javaPrimitiveType)
                    DecoderClassCache.methodCache[-1180936822] = method
                }
                (method as Method).invoke(null, INDEX_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output has exactly one char per input byte, so an empty array gives an empty
            // string.
            state.length = bytes.size
            val result = CharArray(state.length)
            state.index = 0
            // The loop ends only if the reflected call at the end of each pass advances
            // state.index.
            while (state.index < state.length) {
                // Reads the input back to front. For example, with 3 bytes, output 0 comes from
                // bytes[2]. Each bytes value plus offset must be a valid alphabet index.
                result[state.index] = (alphabet[bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                try {
                    var method = DecoderClassCache.methodCache[1090187998]
                    if (method == null) {
                        val decoderClass = DecoderClassCache.loadDecoderClass(
                            1581 - MotionEvent.axisFromString(""),
                            (TextUtils.indexOf("", '0') + 13368).toChar(),
                            -ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        method = decoderClass.getMethod(decodeHelperName(-1, 0, 0), Any::class.java, Any::class.java)
                        DecoderClassCache.methodCache[1090187998] = method
                    }
                    // Advances the decode state.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is built directly from the output chars, with no final xor.
            return String(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, so the fragment manager adds the returned root to the
        // container.
        binding = FragmentPartyBannerBinding.inflate(inflater, container, false)
        return bindingNonNull.root
    }

    /**
     * Reads the arguments, schedules the slide-in, wires the listeners and starts the load, in
     * that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the fields keep their defaults: an empty key and zero tier and badge.
        arguments?.let {
            // The key must match the one written in newInstance. A missing key makes getString
            // return null, which orEmpty turns into "".
            bannerKey = it.getString(
                decodePairString(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                    charArrayOf(),
                    (TextUtils.indexOf("", "", 0, 0) + 91).toByte()
                ).intern()
            ).orEmpty()
            // A missing key yields the default 0, which hides the VIP icon in refreshUi.
            vipTier = it.getInt(
                decodePairString(
                    10 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    charArrayOf(),
                    (69 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
                ).intern(),
                0
            )
            // A missing key yields 0, which hides the badge in refreshUi.
            badgeLevel = it.getInt(
                decodePairString(
                    Color.rgb(0, 0, 0) + 16777228,
                    charArrayOf(),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 75).toByte()
                ).intern(),
                0
            )
        }

        // Posted so that the root has been measured. setTranslationOnShow needs measuredHeight to
        // start fully above its final position.
        bindingNonNull.root.post { setTranslationOnShow() }

        setupClickListeners()
        loadBannerInfo()
    }

    private fun setupClickListeners() {
        bindingNonNull.userPhoto.setOnClickListener {
            openOthersProfile()
        }

        bindingNonNull.btnFave.setOnClickListener {
            dismissAnimated()
        }

        bindingNonNull.btnMenu.setOnClickListener {
            openMenu()
        }

        // Every touch on the root goes to gestureDetector. Its onDown returns true, so the root
        // keeps receiving the rest of the gesture.
        bindingNonNull.root.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    /* ================= DATA & LOAD ================= */
    private fun loadBannerInfo() {
        // A second call while a request is in flight is ignored.
        if (isLoading) return
        isLoading = true

        // Shows the card and progress bar while the request runs. Both views are hidden again on
        // either success or error.
        setBannerVisible(true)

        CloverAPI(mContext).GetPlaygroundData(bannerKey,
            object : ApiCallback {
                override fun onResponse(response: String) {
                    // Returns before clearing isLoading if isActivityGone() reports true, so later
                    // calls on this instance keep being ignored.
                    if (isActivityGone()) return
                    isLoading = false

                    // ApiResponse.itemClick turns the raw response into a ProfileUser and reports
                    // success or error through the callback.
                    ApiResponse.itemClick(
                        mContext,
                        response,
                        object : ApiResponseCallback<ProfileUser?> {
                            override fun onSuccess(result: ProfileUser?) {
                                if (isActivityGone()) return
                                setBannerVisible(false)
                                // A null result keeps the previous user, but refreshUi still runs
                                // and redraws from it.
                                if (result != null) user = result
                                refreshUi()
                            }

                            // On error, only the loading views are hidden. The placeholder user
                            // stays, and refreshUi is not called.
                            override fun onError(result: ProfileUser?, code: Int, message: String?) {
                                if (isActivityGone()) return
                                setBannerVisible(false)
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * Updates the local user state and redraws before the request is sent. requestBannerData
     * undoes this with syncState on most errors.
     */
    private fun sendUserAction(userId: String) {
        user.updateState()
        refreshUi()
        // The action code comes from decodeXorString. The raw response goes to requestBannerData.
        CloverAPI(mContext).postUserAction(
            userId,
            decodeXorString(charArrayOf(), TextUtils.indexOf("", "", 0) + 1).intern()
        ) { response -> requestBannerData(response) }
    }

    /**
     * Only errors do any work. Success leaves the state set by sendUserAction in place.
     */
    private fun requestBannerData(response: String) {
        ApiResponse.parseEmptyResponse(
            mContext,
            response,
            object : ApiResponseCallback<Void?> {
                override fun onSuccess(result: Void?) {}

                override fun onError(result: Void?, code: Int, message: String?) {
                    if (isActivityGone()) return
                    refreshUi()
                    // Error code 4012 keeps the updated local state and shows no dialog.
                    if (code == 4012) return
                    // Other errors call syncState and then show the error dialog with the server's
                    // code and message.
                    user.syncState()
                    GlobalDialogs.getInstance().showErrorDialog(mContext, code, message, true)
                }
            }
        )
    }

    /**
     * Public entry point that sends the action and closes the global dialog right away, without
     * waiting for the response.
     */
    fun sendActionAndDismissDialog(userId: String) {
        sendUserAction(userId)
        dismissDialog()
    }

    /**
     * The card and progress bar always share one visibility: both shown or both gone.
     */
    private fun setBannerVisible(visible: Boolean) {
        bindingNonNull.cardView.visibility =
            if (visible) View.VISIBLE else View.GONE
        bindingNonNull.pbBanner.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Redraws every view from user, bannerKey, vipTier and badgeLevel. It is safe to call
     * repeatedly.
     */
    private fun refreshUi() {
        PhotoManager.getInstance().loadProfilePhoto(
            mContext,
            bindingNonNull.userPhoto,
            user.getUserId(),
            user.getProfilePhoto()
        )
        bindingNonNull.userName.text = user.getUserName()

        // The photo stroke shows if the user is highlighted or if bannerKey is in the settings'
        // highlighted keys. It is hidden only when neither holds.
        if (!user.isHighlighted() &&
            !Global.getInstance().getSettings().getHighlightedKeys().contains(bannerKey)
        ) {
            bindingNonNull.viewPhotoStroke.visibility = View.GONE
        } else {
            bindingNonNull.viewPhotoStroke.visibility = View.VISIBLE
        }

        // Tier 1 shows the black icon, 2 gold, 3 silver and 4 bronze. Any other value clears the
        // drawable and hides the view.
        when (vipTier) {
            1 -> {
                bindingNonNull.ivStatusVip.visibility = View.VISIBLE
                bindingNonNull.ivStatusVip.setImageResource(R.drawable.ic_vip_black_outline_no)
            }
            2 -> {
                bindingNonNull.ivStatusVip.visibility = View.VISIBLE
                bindingNonNull.ivStatusVip.setImageResource(R.drawable.ic_vip_gold_outline_no)
            }
            3 -> {
                bindingNonNull.ivStatusVip.visibility = View.VISIBLE
                bindingNonNull.ivStatusVip.setImageResource(R.drawable.ic_vip_silver_outline_no)
            }
            4 -> {
                bindingNonNull.ivStatusVip.visibility = View.VISIBLE
                bindingNonNull.ivStatusVip.setImageResource(R.drawable.ic_vip_bronze_outline_no)
            }
            else -> {
                bindingNonNull.ivStatusVip.setImageDrawable(null)
                bindingNonNull.ivStatusVip.visibility = View.GONE
            }
        }

        // Level 1 shows the elite badge and level 2 the top badge. Any other nonzero level keeps
        // the view visible and passes resource 0.
        if (badgeLevel != 0) {
            bindingNonNull.ivProfileBadge.visibility = View.VISIBLE
            val badgeRes = when (badgeLevel) {
                1 -> R.drawable.icon_streamerbadge_elite__live_outline_yes
                2 -> R.drawable.icon_streamerbadge_top__live_outline_yes
                else -> 0
            }
            bindingNonNull.ivProfileBadge.setImageResource(badgeRes)
        } else {
            bindingNonNull.ivProfileBadge.visibility = View.GONE
        }

        // The quick-info line is always rebuilt from age, gender, height, city and country,
        // whatever the user's state.
        bindingNonNull.userQuickInfo.text = ProfileDetailOption.formatDetails(
            user.getAge(),
            user.getGender(),
            user.getHeight(),
            user.getGeo_location_city(),
            user.getCountry()
        )

        // The action button shows only while the user state is not valid. This matches the check
        // in dismissAnimated.
        if (user.isStateValid()) {
            bindingNonNull.btnFave.visibility = View.GONE
            return
        }
        bindingNonNull.btnFave.visibility = View.VISIBLE
    }

    /* ================= ANIMATION & CLOSE ================= */
    private fun setTranslationOnShow() {
        // Starts one full view height above its rest position, then slides down to 0 while
        // animating alpha to 1.
        val view = bindingNonNull.root
        view.translationY = -view.measuredHeight.toFloat()
        view.animate().setDuration(animDuration).translationY(0f).alpha(1f).start()
    }

    /**
     * Public and also called from swipe and profile navigation. It slides the root up by its
     * height and then removes the fragment.
     */
    fun closeFragment() {
        // Set before animating so that onScroll stops triggering closes for the rest of the drag.
        isDismissed = true
        try {
            // Throws if binding is already null. That exception is caught and printed, and the
            // fragment is not removed.
            bindingNonNull.root.animate().translationY(-bindingNonNull.root.measuredHeight.toFloat())
                .setDuration(animDuration)
                .withEndAction { removeSelf() }
                .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the activity's support fragment manager, so it requires mContext to be an
     * AppCompatActivity. A failed cast or commit is caught and printed.
     */
    private fun removeSelf() {
        try {
            (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
                .remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restricted or deactivated users get a dialog and no action. Otherwise the button fades out
     * over 300 ms before the action is sent.
     */
    private fun dismissAnimated() {
        if (showRestrictedDialogIfNeeded()) return
        // When the state is already valid, nothing happens, which matches the button being hidden
        // in that state.
        if (!user.isStateValid()) {
            bindingNonNull.btnFave.animate().alpha(0f).setDuration(300).withEndAction { hideLogoAndSend() }.start()
        }
    }

    /**
     * Runs at the end of the fade. It hides the button fully, then sends the action for the
     * current user id.
     */
    private fun hideLogoAndSend() {
        bindingNonNull.btnFave.visibility = View.GONE
        sendUserAction(user.getUserId())
    }

    /**
     * Returns true when a dialog was shown and the caller should stop. The restricted check comes
     * first, with the dialog flag set to true.
     */
    private fun showRestrictedDialogIfNeeded(): Boolean {
        if (user.isRestricted()) {
            GlobalDialogs.getInstance().showRestrictedDialog(mContext, true)
            return true
        }
        // Deactivated users get the same dialog with the flag set to false.
        if (!user.isDeactivated()) return false
        GlobalDialogs.getInstance().showRestrictedDialog(mContext, false)
        return true
    }

    private fun dismissDialog() {
        GlobalDialogs.getInstance().dismissDialog()
    }

    /* ================= NAVIGATION ================= */
    private fun openOthersProfile() {
        // The banner starts closing and the profile activity opens at the same time, without
        // waiting for the slide-out.
        closeFragment()
        val intent = Intent(mContext, OthersProfileActivity::class.java)
        // SINGLE_TOP reuses an OthersProfileActivity already on top of the stack instead of
        // stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The user id goes under a key from decodeXorString. With the placeholder user, this is
        // whatever getUserId returns for it.
        intent.putExtra(
            decodeXorString(charArrayOf(), 1 - TextUtils.indexOf("", "")).intern(),
            user.getUserId()
        )
        startActivity(intent)
    }

    private fun openMenu() {
        // Any exception while building or committing the transaction is caught and printed, so the
        // menu just does not open.
        try {
            val activityContext = mContext
            // Returns without opening the menu if the context is not an AppCompatActivity.
            if (activityContext !is AppCompatActivity) return
            Utilities.hideKeyboard(mContext, activityContext.currentFocus)
            val menuFragment = PartyBannerMenuFragment.newInstance(user)
            // Adds the menu over the whole activity content under a decoded tag. The back stack
            // entry lets Back remove the menu.
            parentFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    menuFragment,
                    decodeXorString(charArrayOf(), Process.getElapsedCpuTime().compareTo(0L)).intern()
                )
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears binding so that the destroyed view hierarchy is not kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /* ================= TOUCH ================= */
    private val gestureDetector = GestureDetectorCompat(
        mContext,
        object : GestureDetector.OnGestureListener {
            // Returning true from onDown claims the gesture so that onScroll events follow. Taps
            // and flings are left unhandled by returning false.
            override fun onDown(e: MotionEvent) = true
            override fun onShowPress(e: MotionEvent) {}
            override fun onSingleTapUp(e: MotionEvent): Boolean = false

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // e1 is force-unwrapped, so a scroll reported without a start event throws.
                isDragging = true
                // Total drag since the touch began, not the step distance. For example, a start at
                // rawY 300 and a current position of 240 give -60.
                translationY = e2.rawY - e1!!.rawY
                // Downward drags are clamped to 0, so only upward movement counts.
                if (translationY > 0) translationY = 0f
                // More than 50 px upward closes the banner once. For example, -60 triggers it, -40
                // does not, and isDismissed blocks any repeat.
                if (translationY < -50f && !isDismissed) {
                    closeFragment()
                    return false
                }
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) = false

            // Long presses are ignored and do not close or move the banner.
            override fun onLongPress(e: MotionEvent) {}
        }
    )
}
