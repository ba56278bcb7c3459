/*
 * Shows a live-stream VIP access code. Once the view exists, it asks CloverAPI for the current
 * code and renders it behind a decoded label, with the code in bold. The user can copy the code to
 * the clipboard, request a new code, open an info dialog or go back. Both network replies pass
 * through ApiResponse.fetchWithContext, and a success that carries the expected key ends in
 * showAccessCode, which writes the accessCode field that copyAccessCode later reads. The tag, the
 * labels, the toast texts, the JSON keys and the service name come from the file-level decoders at
 * the bottom, which combine fixed constants with helper methods looked up by reflection and cached
 * in ClassResolver.methodCache.
 */
package co.calvotro.clover.More.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import co.calvotro.clover.Activity.BaseActivity
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.C.Config
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamVipAccessCodeBinding
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.BlockCipherState
import unnamed.ClassResolver
import unnamed.DecodeState

/**
 * Hosted by HomeActivity or another BaseActivity; goBack casts the context to one of these two.
 */
class LiveStreamVIPAccessCodeFragment : BasicFragment() {

    /**
     * Set in onCreateView; requireBinding turns a null here into a NullPointerException, so view
     * access must come after view creation.
     */
    private var binding: FragmentLiveStreamVipAccessCodeBinding? = null
    /**
     * Holds the code currently on screen; it stays empty until showAccessCode runs, and
     * copyAccessCode treats empty as having no code yet.
     */
    private var accessCode: String = ""

    init {
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Runs at construction, before any view exists. The second decodeBlock argument is how
        // many decoded chars form the tag: 27 plus the sign that Long.compareTo gives for the
        // global action key timeout.
        setFragmentTag(decodeBlock(intArrayOf(), timeout.compareTo(0L) + 27).intern())
    }

    companion object {
        fun newInstance(): LiveStreamVIPAccessCodeFragment = LiveStreamVIPAccessCodeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLiveStreamVipAccessCodeBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If a button is used before any code has been shown, copy finds accessCode empty and
        // shows the error toast instead.
        fetchAccessCode()
        setupClickListeners()
    }

    private fun requireBinding(): FragmentLiveStreamVipAccessCodeBinding {
        // Throws NullPointerException if called before onCreateView has set the binding.
        return binding!!
    }

    private fun setupClickListeners() {
        // Each handler reads the binding or accessCode when clicked, not when wired, so it always
        // sees the latest code.
        requireBinding().ibClose.setOnClickListener { goBack() }
        requireBinding().tvFaq.setOnClickListener { showInfo() }
        requireBinding().btnCopyCode.setOnClickListener { copyAccessCode() }
        requireBinding().btnResetCode.setOnClickListener { refreshCode() }
    }

    private fun fetchAccessCode() {
        // The raw reply string goes to onCodeFetched, which checks isAdded before touching any
        // view.
        CloverAPI(mContext).fetchVipAccessCode { response ->
            onCodeFetched(response)
        }
    }

    private fun refreshCode() {
        // Adds no guard of its own, so each tap starts its own regenerate request.
        requestNewCode()
    }

    private fun requestNewCode() {
        // This spinner is hidden at the start of onCodeRefreshed, before the reply is parsed.
        requireBinding().progressResetCode.visibility = View.VISIBLE
        CloverAPI(mContext).regenerateVipAccessCode { response ->
            onCodeRefreshed(response)
        }
    }

    private fun goBack() {
        // HomeActivity is checked first; any other context is cast to BaseActivity, so a host that
        // is neither throws ClassCastException.
        if (mContext is HomeActivity) {
            (mContext as HomeActivity).onBackPressed()
        } else {
            (mContext as BaseActivity).onBackPressed()
        }
    }

    private fun showInfo() {
        val context: Context = requireActivity()
        val message: String
        // The body text depends on Config.isAlternateContent(); both branches decode it with
        // decodeStream, taking the seed and offset from platform calls.
        if (!Config.isAlternateContent()) {
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0f, 0f) is 0, so this sign expression yields seed char 0.
            val seed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The offset is 1 minus the sign of the global action key timeout.
            message = decodeStream(seed, charArrayOf(), charArrayOf(), charArrayOf(), 1 - timeout.compareTo(0L)).intern()
        } else {
            // The seed is 23634 plus the key repeat delay shifted right by 16 bits; decodeStream
            // XORs it into the first mask char.
            val seed = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 23634).toChar()
            message = decodeStream(seed, charArrayOf(), charArrayOf(), charArrayOf(), View.MeasureSpec.getMode(0) - 2135825848).intern()
        }
        // The title is decoded separately from the branch above; View.getDefaultSize(0, 0) returns
        // 0 here, so its seed is char 0.
        val title = decodeStream(View.getDefaultSize(0, 0).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), -2019718636 - Color.red(0)).intern()
        Utilities.showInfoDialog(context, title, message)
    }

    private fun showAccessCode(code: String) {
        // Stored first, so copyAccessCode copies exactly the value that is displayed.
        accessCode = code
        // TextUtils.getCapsMode with no requested modes returns 0, so the prefix label is the
        // first 24 decoded chars.
        val builder = SpannableStringBuilder(decodeBlock(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 24).intern())
        val start = builder.length
        builder.append(accessCode)
        // The span covers only the appended code. With a 24-char prefix and the code "AB12", it
        // runs from 24 to 28, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unbolded.
        builder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, start + accessCode.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireBinding().tvVipAccessCode.text = builder
    }

    private fun copyAccessCode() {
        // Empty means either that no successful reply has shown a code yet, or that the reply held
        // an empty value.
        if (accessCode.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.message_unknown_error), Toast.LENGTH_SHORT).show()
            return
        }
        // The service name comes from decodeBlock and is 9 chars long, since makeMeasureSpec(0, 0)
        // is 0. The cast throws if the lookup returns null or another type.
        val clipboard =
            requireContext().getSystemService(decodeBlock(intArrayOf(), 9 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()) as ClipboardManager
        // The clip label is 11 decoded chars, because getOffsetBefore on an empty string at 0
        // returns 0; the clip carries the code as plain text.
        val clip = ClipData.newPlainText(decodeBlock(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 11).intern(), accessCode)
        // Replaces whatever the primary clip held before.
        clipboard.setPrimaryClip(clip)
        // KeyEvent.normalizeMetaState(0) is 0, so the confirmation toast uses 24 decoded chars.
        Toast.makeText(requireContext(), decodeBlock(intArrayOf(), 24 - KeyEvent.normalizeMetaState(0)).intern(), Toast.LENGTH_SHORT).show()
    }

    private fun onCodeFetched(response: String) {
        // Skips replies that arrive after the fragment has been detached.
        if (!isAdded) return
        // The loading overlay is hidden before parsing, so it goes away on success and on failure
        // alike.
        requireBinding().layoutProgress.root.visibility = View.GONE
        ApiResponse.fetchWithContext(mContext, response, object : ApiResponseCallback<JSONObject> {
            override fun onError(data: JSONObject?, status: Int, message: String?) {
                // A failure shows both the inline error layout and a global dialog built from the
                // status and message.
                requireBinding().layoutError.root.visibility = View.VISIBLE
                GlobalDialogs.getInstance().showErrorDialog(mContext, status, message, true)
            }

            override fun onSuccess(data: JSONObject?) {
                // A null payload returns silently: the overlay is already hidden, and neither a
                // code nor the error layout appears.
                if (data == null) return
                // JSONObject.length() is never negative, so this branch runs for every non-null
                // payload.
                if (data.length() >= 0) {
                    // The key is decoded once for has() and again for optString(); both seeds are
                    // 7283 minus a platform call that returns 0 for these inputs.
                    if (data.has(decodeFetchString(charArrayOf(), 7283 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        val code = data.optString(decodeFetchString(charArrayOf(), 7283 - TextUtils.getOffsetAfter("", 0)).intern())
                        showAccessCode(code)
                        return
                    }
                    // A payload without the key shows the error layout but no dialog.
                    requireBinding().layoutError.root.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun onCodeRefreshed(response: String) {
        if (!isAdded) return
        // Hides only the reset spinner; the initial loading overlay belongs to onCodeFetched.
        requireBinding().progressResetCode.visibility = View.GONE
        ApiResponse.fetchWithContext(mContext, response, object : ApiResponseCallback<JSONObject> {
            override fun onError(data: JSONObject?, status: Int, message: String?) {
                requireBinding().layoutError.root.visibility = View.VISIBLE
                GlobalDialogs.getInstance().showErrorDialog(mContext, status, message, true)
            }

            override fun onSuccess(data: JSONObject?) {
                // The null check and the branch are folded into one condition, so a null payload
                // shows nothing, as in onCodeFetched.
                if (data != null && data.length() >= 0) {
                    // TextUtils.lastIndexOf on an empty string returns -1, giving seed 3827;
                    // readSeed below also comes to 3827, so both decodes aim at the same key.
                    val hasSeed = (TextUtils.lastIndexOf("", '0') + 3828).toChar()
                    if (data.has(decodeRefreshString(hasSeed, charArrayOf(), charArrayOf(), View.getDefaultSize(0, 0), charArrayOf()).intern())) {
                        val readSeed = (3827 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        val code = data.optString(decodeRefreshString(readSeed, charArrayOf(), charArrayOf(), android.os.Process.myPid() shr 22, charArrayOf()).intern())
                        // A regenerated code replaces accessCode and the displayed text through
                        // the same path as the first fetch.
                        showAccessCode(code)
                        return
                    }
                    // A payload without the key shows the error layout without a dialog.
                    requireBinding().layoutError.root.visibility = View.VISIBLE
                }
            }
        })
    }
}

// Keys and tables of the string decoders below
private val BLOCK_KEY = intArrayOf()
/**
 * These are the constant terms of decodeStream's final XOR; only the low 16 bits of the combined
 * value survive, because the result is narrowed to a Char.
 */
private const val STREAM_KEY = -8142045426966984469L
private const val STREAM_CHAR = '\ub88b'
/**
 * Has the same value as REFRESH_SEED; it is XORed with the mask and cut to an Int before use.
 */
private const val STREAM_SEED = 1611774091
/**
 * Written as an unsigned literal and reinterpreted as a signed Long with the same bits.
 */
private val STREAM_MASK = 0xfce342776011b88buL.toLong()
/**
 * Step table for decodeName: each step is added to a running byte value, and the table is read
 * only when a name is longer than one byte.
 */
private val NAME_BYTES = byteArrayOf()

/**
 * FETCH_KEY xor FETCH_MASK is XORed into every Long produced by decodeFetchString's first pass.
 */
private const val FETCH_KEY = 2617006939998400792L
private val FETCH_MASK = 0xa461ac454a659b94uL.toLong()
/**
 * Step table for decodeFetchName; reads start at index offset + 5.
 */
private val FETCH_NAME_BYTES = byteArrayOf()

/**
 * Refresh counterparts of the STREAM constants: REFRESH_MASK has the same bits as STREAM_MASK and
 * REFRESH_SEED equals STREAM_SEED, while the key and the char differ.
 */
private const val REFRESH_KEY = -224262475958077301L
private const val REFRESH_CHAR = '\u25dc'
private const val REFRESH_SEED = 1611774091
private val REFRESH_MASK = 0xfce342776011b88buL.toLong()
/**
 * Step table for decodeRefreshName, whose steps are subtracted rather than added.
 */
private val REFRESH_NAME_BYTES = byteArrayOf()

// Decodes a string stored as pairs of ints with a 16-round block cipher.
private fun decodeBlock(data: IntArray, length: Int): String {
    // Shared state: index walks data in int pairs, and left and right hold the two halves. The
    // same object is handed to the reflective helpers so they see these fields.
    val state = BlockCipherState()
    val block = CharArray(4)
    // Each int carries two 16-bit chars, so the output buffer is twice data.size.
    val decoded = CharArray(data.size * 2)
    var key = BLOCK_KEY
    val transformedKey = IntArray(key.size)
    for (index in key.indices) {
        // Every key int goes through a static one-int method that is resolved reflectively and
        // cached under a fixed id, so resolve and getMethod run only on the first cache miss.
        transformedKey[index] = try {
            var method = ClassResolver.methodCache[343352785]
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = (ClassResolver.resolve(
                    1634 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (60461 - elapsedRealtime.compareTo(0L)).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 64
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ClassResolver.methodCache[343352785] = method
            }
            (method as Method).invoke(null, key[index]) as Int
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException; rethrowing the cause
            // surfaces the helper's own exception, and every helper call in this file uses this
            // pattern.
            throw e.cause ?: e
        }
    }
    key = transformedKey
    val roundKeys = IntArray(key.size)
    // A second pass maps BLOCK_KEY through the same cached method. Its result becomes the round
    // keys, while transformedKey only sets the size.
    var sourceKey = BLOCK_KEY
    val transformedSource = IntArray(sourceKey.size)
    for (index in sourceKey.indices) {
        transformedSource[index] = try {
            var method = ClassResolver.methodCache[343352785]
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                method = (ClassResolver.resolve(
                    1634 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (60461 - uptimeMillis.compareTo(0L)).toChar(),
                    (android.os.Process.myTid() shr 22) + 64
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ClassResolver.methodCache[343352785] = method
            }
            (method as Method).invoke(null, sourceKey[index]) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    sourceKey = transformedSource
    // Copies key.size ints. The code below reads roundKeys[16] and roundKeys[17], so the key needs
    // at least 18 entries.
    System.arraycopy(sourceKey, 0, roundKeys, 0, key.size)
    state.index = 0
    // No line in this loop changes state.index; the loop relies on the reflective call at the end
    // of each block to move it. Data must hold whole pairs, because index + 1 is read.
    while (state.index < data.size) {
        // Two ints are split into four 16-bit chars and then rejoined as 32-bit halves. For
        // 0x00410042, block[0] is 0x0041, block[1] is 0x0042, and left becomes 0x00410042 again.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // roundKeys is permuted in place before and after each block, so the keys change from
        // block to block and blocks must be decoded in order.
        BlockCipherState.permuteKey(roundKeys)
        for (round in 0 until 16) {
            // In each round, left is XORed with its round key and passed through roundFunction.
            // The reflective helper turns that into the new right half, while the old right half
            // becomes left.
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.roundFunction(state.left)
            val next = try {
                var method = ClassResolver.methodCache[172641193]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val type = ClassResolver.resolve(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 632,
                        ((android.os.Process.myTid() shr 22) + 3788).toChar(),
                        44 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    // The helper takes an Object, an int and two more Objects; its name comes from
                    // decodeName(0, 0, 3).
                    method = type.getMethod(decodeName(0, 0, 3), Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ClassResolver.methodCache[172641193] = method
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
        }
        // Undoes the swap made by the last round.
        val left = state.left
        state.left = state.right
        state.right = left
        // Round keys 16 and 17 whiten the halves after the rounds.
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // ushr avoids sign extension, and toChar keeps each 16-bit half.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.permuteKey(roundKeys)
        // Writes four chars starting at index * 2, so blocks land next to each other when index
        // steps by two.
        decoded[state.index * 2] = block[0]
        decoded[state.index * 2 + 1] = block[1]
        decoded[state.index * 2 + 2] = block[2]
        decoded[state.index * 2 + 3] = block[3]
        try {
            // Called once per block, after the block's chars have been written; it is cached under
            // its own id like the other helpers.
            var method = ClassResolver.methodCache[-1149249803]
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val type = ClassResolver.resolve(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1346,
                    (52502 - Color.alpha(0)).toChar(),
                    43 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                ) as Class<*>
                method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                ClassResolver.methodCache[-1149249803] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Returns only the first length chars and drops the rest. A length above data.size * 2 throws
    // IndexOutOfBoundsException.
    return String(decoded, 0, length)
}

// Decodes a string with a keyed character stream.
private fun decodeStream(seed: Char, table: CharArray, mask: CharArray, data: CharArray, offset: Int): String {
    // asBinder serves as the position counter, and ICustomTabsCallback supplies the next mask
    // char; the reflective helpers receive this object.
    val state = AudioAttributesImplBaseParcelizer()
    val maskCopy = CharArray(mask.size)
    val tableCopy = CharArray(table.size)
    // Working copies leave the caller's arrays unchanged while the table and mask change per char.
    System.arraycopy(mask, 0, maskCopy, 0, mask.size)
    System.arraycopy(table, 0, tableCopy, 0, table.size)
    // The seed perturbs mask[0] and the offset perturbs tableCopy[2]. The mask needs at least 4
    // entries, because position % 4 indexes it, and the table needs at least 3.
    maskCopy[0] = (maskCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
    val decoded = CharArray(data.size)
    state.asBinder = 0
    while (state.asBinder < data.size) {
        // first and second are indices computed from state by two single-argument helpers.
        val first = try {
            var method = ClassResolver.methodCache[-178979811]
            if (method == null) {
                val type = ClassResolver.resolve(Color.alpha(0) + 1176, Color.green(0).toChar(), Color.red(0) + 42) as Class<*>
                method = type.getMethod(decodeName(0, 0, 7), Any::class.java)
                ClassResolver.methodCache[-178979811] = method
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val second = try {
            var method = ClassResolver.methodCache[1019122579]
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val type = ClassResolver.resolve(
                    TextUtils.indexOf("", "", 0, 0) + 1135,
                    View.MeasureSpec.getMode(0).toChar(),
                    elapsedRealtime.compareTo(0L)
                ) as Class<*>
                method = type.getMethod(decodeName(0, 0, 8), Any::class.java)
                ClassResolver.methodCache[1019122579] = method
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The mask char at position % 4 is scaled by 32718. A mask char of 3 gives 98154, which is
        // passed with tableCopy[first] to a helper that receives state.
        val product = maskCopy[state.asBinder % 4].code * 32718
        val tableChar = tableCopy[first]
        try {
            var method = ClassResolver.methodCache[1892419394]
            if (method == null) {
                val type = ClassResolver.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1586,
                    (Color.green(0) + 48117).toChar(),
                    1 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ) as Class<*>
                method = type.getMethod(decodeName(0, 0, 6), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassResolver.methodCache[1892419394] = method
            }
            (method as Method).invoke(null, state, product, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val secondProduct = maskCopy[second].code * 32718
        // Reads tableCopy[first] again; the call above cannot change tableCopy, because that array
        // is not passed to it.
        val secondTableChar = tableCopy[first]
        val mixed = try {
            var method = ClassResolver.methodCache[554253936]
            if (method == null) {
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                method = (ClassResolver.resolve(
                    1841 - childPosition.compareTo(0L),
                    (TextUtils.indexOf("", "") + 42938).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 64
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassResolver.methodCache[554253936] = method
            }
            (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back into both working arrays makes later positions depend on the values
        // produced at earlier ones.
        tableCopy[second] = mixed
        maskCopy[second] = state.ICustomTabsCallback
        // The output char is the data char XOR the new mask char XOR three constant terms;
        // toInt().toChar() keeps only the low 16 bits of the Long.
        decoded[state.asBinder] = (data[state.asBinder].code.toLong()
                xor maskCopy[second].code.toLong()
                xor (STREAM_KEY xor STREAM_MASK)
                xor (STREAM_SEED.toLong() xor STREAM_MASK).toInt().toLong()
                xor (STREAM_CHAR.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        // The only place asBinder advances here, so each pass yields exactly one output char.
        state.asBinder++
    }
    return String(decoded)
}

// Builds a reflective method name from the name table.
private fun decodeName(lengthSeed: Short, offsetSeed: Int, valueSeed: Byte): String {
    // The start byte is 106 - valueSeed, so valueSeed 3 gives 103; each later byte adds the next
    // step from NAME_BYTES.
    var value = 106 - valueSeed
    val bytes = NAME_BYTES
    // With lengthSeed 0, the name is one byte long and the loop breaks before reading NAME_BYTES;
    // every call shown passes 0.
    val length = 1 - lengthSeed * 4
    // The first step index is 4 - offsetSeed * 3, and it rises by one per byte.
    var position = 4 - offsetSeed * 3
    val out = ByteArray(length)
    var index = 0
    while (true) {
        val next = index + 1
        // toByte keeps the low 8 bits, so sums above 127 wrap to negative bytes.
        out[index] = value.toByte()
        if (next == length) break
        val step = bytes[position]
        position++
        index = next
        value += step
    }
    // ISO-8859-1 maps each byte to the char with the same unsigned value, from 0 to 255.
    return String(out, Charsets.ISO_8859_1)
}

// Decodes a string whose characters are transformed one by one through reflective calls.
private fun decodeFetchString(data: CharArray, seed: Int): String {
    // DecodeState carries the seed and the index into the reflective helpers; the seed is set
    // before any call.
    val state = DecodeState()
    state.seed = seed
    val length = data.size
    // The work runs in two passes: the first turns each char into a masked Long, and the second
    // narrows those Longs to chars.
    val values = LongArray(length)
    state.index = 0
    // index is advanced only by the two-argument helper called at the end of each step.
    while (state.index < data.size) {
        val index = state.index
        val value = data[state.index]
        val transformed = try {
            var method = ClassResolver.methodCache[-1988969826]
            if (method == null) {
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                val type = ClassResolver.resolve(
                    elapsedNanos.compareTo(0L) + 1304,
                    (20248 - TextUtils.lastIndexOf("", '0')).toChar(),
                    groupPosition.compareTo(0L) + 41
                ) as Class<*>
                method = type.getMethod(decodeFetchName(0, 1, -1), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                ClassResolver.methodCache[-1988969826] = method
            }
            (method as Method).invoke(null, value.code, state, state) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[index] = transformed xor (FETCH_KEY xor FETCH_MASK)
        try {
            // Both loops share cache id 2057350650, so whichever loop resolves it first supplies
            // the method to the other.
            var method = ClassResolver.methodCache[2057350650]
            if (method == null) {
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val type = ClassResolver.resolve(
                    android.os.Process.getGidForName("") + 1347,
                    (elapsedNanos.compareTo(0L) + 52501).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 43
                ) as Class<*>
                method = type.getMethod(decodeFetchName(0, 0, -1), Any::class.java, Any::class.java)
                ClassResolver.methodCache[2057350650] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val decoded = CharArray(length)
    // index is reset so that the second pass starts again at 0.
    state.index = 0
    while (state.index < data.size) {
        // Only the low 16 bits of each Long become the char.
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
            var method = ClassResolver.methodCache[2057350650]
            if (method == null) {
                val type = ClassResolver.resolve(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1346,
                    (TextUtils.getOffsetBefore("", 0) + 52502).toChar(),
                    43 - KeyEvent.keyCodeFromString("")
                ) as Class<*>
                method = type.getMethod(decodeFetchName(0, 0, -1), Any::class.java, Any::class.java)
                ClassResolver.methodCache[2057350650] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(decoded)
}

// Builds a reflective method name for the fetch decoder.
private fun decodeFetchName(lengthSeed: Int, valueSeed: Short, offset: Int): String {
    // The name length is 1 - lengthSeed * 4; the calls shown pass 0, which gives one byte and no
    // table reads.
    val length = 1 - lengthSeed * 4
    // The start byte is 111 - valueSeed * 3: valueSeed 1 gives 108, and 0 gives 111.
    var value = 111 - valueSeed * 3
    val bytes = FETCH_NAME_BYTES
    // position is incremented before each read, so the first step comes from
    // FETCH_NAME_BYTES[offset + 5].
    var position = offset + 4
    val out = ByteArray(length)
    val last = length - 1
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (index == last) break
        position++
        index++
        value += bytes[position]
    }
    return String(out, Charsets.ISO_8859_1)
}

// Decodes a string with a keyed character stream, using the refresh keys.
private fun decodeRefreshString(seed: Char, data: CharArray, table: CharArray, offset: Int, mask: CharArray): String {
    // Follows the same scheme as decodeStream, with the parameters in a different order: data
    // comes second and mask comes last.
    val state = AudioAttributesImplBaseParcelizer()
    val maskCopy = CharArray(mask.size)
    val tableCopy = CharArray(table.size)
    System.arraycopy(mask, 0, maskCopy, 0, mask.size)
    System.arraycopy(table, 0, tableCopy, 0, table.size)
    maskCopy[0] = (maskCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
    val decoded = CharArray(data.size)
    state.asBinder = 0
    while (state.asBinder < data.size) {
        val first = try {
            // These cache ids match decodeStream's, so whichever decoder resolves a helper first
            // fixes the method both use; the resolve arguments matter only on that first miss.
            var method = ClassResolver.methodCache[-178979811]
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                val type = ClassResolver.resolve(
                    1176 - TextUtils.getTrimmedLength(""),
                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    42 - groupPosition.compareTo(0L)
                ) as Class<*>
                method = type.getMethod(decodeRefreshName(0, 1, 0), Any::class.java)
                ClassResolver.methodCache[-178979811] = method
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val second = try {
            var method = ClassResolver.methodCache[1019122579]
            if (method == null) {
                val type = ClassResolver.resolve(
                    (android.os.Process.myTid() shr 22) + 1135,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    1 - Color.red(0)
                ) as Class<*>
                method = type.getMethod(decodeRefreshName(0, 0, 0), Any::class.java)
                ClassResolver.methodCache[1019122579] = method
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val product = maskCopy[state.asBinder % 4].code * 32718
        val tableChar = tableCopy[first]
        try {
            var method = ClassResolver.methodCache[1892419394]
            if (method == null) {
                val type = ClassResolver.resolve(
                    1586 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ((android.os.Process.myPid() shr 22) + 48117).toChar(),
                    Color.rgb(0, 0, 0) + 16777217
                ) as Class<*>
                method = type.getMethod(decodeRefreshName(0, 2, 0), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassResolver.methodCache[1892419394] = method
            }
            (method as Method).invoke(null, state, product, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val secondProduct = maskCopy[second].code * 32718
        val secondTableChar = tableCopy[first]
        val mixed = try {
            var method = ClassResolver.methodCache[554253936]
            if (method == null) {
                method = (ClassResolver.resolve(
                    KeyEvent.keyCodeFromString("") + 1842,
                    (42938 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                    64 - TextUtils.indexOf("", "", 0, 0)
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassResolver.methodCache[554253936] = method
            }
            (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        tableCopy[second] = mixed
        maskCopy[second] = state.ICustomTabsCallback
        val index = state.asBinder
        val dataChar = data[state.asBinder]
        // The XOR order differs from decodeStream, but XOR is commutative, so this is the same
        // formula with the REFRESH constants.
        decoded[index] = (maskCopy[second].code.toLong()
                xor dataChar.code.toLong()
                xor (REFRESH_KEY xor REFRESH_MASK)
                xor (REFRESH_SEED.toLong() xor REFRESH_MASK).toInt().toLong()
                xor (REFRESH_CHAR.code.toLong() xor REFRESH_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        state.asBinder++
    }
    return String(decoded)
}

// Builds a reflective method name for the refresh decoder.
private fun decodeRefreshName(offsetSeed: Short, valueSeed: Byte, lengthSeed: Short): String {
    // The start byte is valueSeed + 98, so the calls shown, with 0, 1 and 2, start at 98, 99 and
    // 100; any later byte subtracts a step.
    var value = valueSeed + 98
    val bytes = REFRESH_NAME_BYTES
    // Steps are read from index offsetSeed * 4 + 4 onward.
    var position = offsetSeed * 4 + 4
    // The length is 1 - lengthSeed * 2, which is one byte for every call shown.
    val length = 1 - lengthSeed * 2
    val out = ByteArray(length)
    var index = 0
    while (true) {
        val next = index + 1
        out[index] = value.toByte()
        if (next == length) break
        val step = bytes[position]
        position++
        index = next
        value -= step
    }
    return String(out, Charsets.ISO_8859_1)
}
