/*
 * Shows an overlay menu for starting an audio or a video call in the conversation held by an
 * AVCallObject passed in the fragment arguments. Tapping an option checks the runtime permissions
 * it needs and asks for any that are missing. Once they are granted, it pops the menu, sets the
 * call type and starts AVCallActivity with the call object. Permission names and bundle keys are
 * not literals: companion helpers rebuild them at run time from character tables, and each
 * per-character step is a static method found through reflection and cached in ReflectionCache.
 * onRequestPermissionsResult finishes the flow the click handlers start, told apart by two request
 * codes.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import co.calvotro.clover.Fragments.BasicMenuFragment
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallActivity
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallObject
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentAudioVideoMenuMessageBinding

import java.lang.reflect.Method

import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.CipherState
import unnamed.MediaBrowserCompat
import unnamed.ReflectionCache

/**
 * Build instances with newInstance: onCreate asserts that the arguments hold an AVCallObject and
 * throws if none is found.
 */
class AVMenuFragment: BasicMenuFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the view hierarchy is not kept
     * alive after the view is destroyed.
     */
    private var mBinding: FragmentAudioVideoMenuMessageBinding? = null
    private lateinit var callObject: AVCallObject

    /**
     * Throws a NullPointerException if used outside the view lifecycle, for example from a click
     * that arrives after onDestroyView.
     */
    private val binding: FragmentAudioVideoMenuMessageBinding get() = mBinding!!

    companion object {
        /**
         * These two codes tell onRequestPermissionsResult which click asked for permissions.
         * VIDEO_CALL and AUDIO_CALL are written into callObject.call_type by startCall.
         */
        private const val VIDEO_CALL_REQUEST_CODE = 30
        private const val AUDIO_CALL_REQUEST_CODE = 33
        private const val VIDEO_CALL = 1
        private const val AUDIO_CALL = 2

        // tables the permission names and the extra key are decoded from
        private val encodedChars: CharArray = charArrayOf()
        private val tableChars: CharArray = charArrayOf()
        private val xorChar: Char = '\uaa82'
        private val methodNameBytes: ByteArray = byteArrayOf()

        private val companionNameBytes: ByteArray = byteArrayOf()
        private val keySeed: Long = 1750815004443446248L

        /**
         * getMethod matches parameter types exactly, so primitive int and long classes are needed;
         * boxed Integer or Long classes would not match these signatures.
         */
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
        private val LONG_TYPE: Class<*> = Long::class.javaPrimitiveType!!
        private val ANY_TYPE: Class<*> = Any::class.java

        /**
         * Stores the call object under a key rebuilt by decodeBundleKey. Callers must go through
         * this factory rather than the bare constructor.
         */
        fun newInstance(callObject: AVCallObject): AVMenuFragment {
            val args = Bundle()
            args.putParcelable(decodeBundleKey(charArrayOf(), 1).intern(), callObject as Parcelable)
            val avFragment = AVMenuFragment()
            avFragment.arguments = args
            return avFragment
        }

        // Looks up a static helper method once, caches it and calls it; failures surface as their cause.
        private fun invokeCached(
            key: Int,
            classId: Int,
            classKey: Char,
            classFlag: Int,
            methodName: () -> String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The cache is keyed only by the integer key. The same key always resolves to the
                // same method, so repeated calls such as the per-character loop in
                // decodeGridString reach the class loader and getMethod only once.
                var method = ReflectionCache.methods[key]
                if (method == null) {
                    val target = ReflectionCache.loadClass(classId, classKey, classFlag) as Class<*>
                    // methodName is a lambda, so the name is decoded only on a cache miss.
                    method = target.getMethod(methodName(), *parameterTypes)
                    ReflectionCache.methods[key] = method
                }
                // A null receiver means the looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing
                // the cause lets callers see the helper's own exception instead of the wrapper.
                throw e.cause ?: e
            }
        }

        // Digraph decoding over a character grid, followed by an XOR mask.
        private fun decodeGridString(length: Int, offset: Byte, chars: CharArray): String {
            // The shared state object carries the pair index, the two characters and their rows
            // and columns between this loop and the reflected helpers. The helpers receive it by
            // reference.
            val state = CipherState()
            var grid = encodedChars
            val unmasked = CharArray(grid.size)
            // First unmasks every grid character through the same cached helper. Only the unmasked
            // grid is indexed from here on.
            for (i in grid.indices) {
                unmasked[i] = invokeCached(
                    1380883970, 1260, 8618.toChar(), 1,
                    { decodeMethodName(0, 0, 0x38) },
                    arrayOf(INT_TYPE),
                    grid[i].code
                ) as Char
            }
            grid = unmasked

            // The grid width comes from unmasking xorChar with the same helper. It is the divisor
            // for all row and column arithmetic below.
            val width = (invokeCached(
                1380883970, 1260, 8618.toChar(), 1,
                { decodeMethodName(0, 0, 0x38) },
                arrayOf(INT_TYPE),
                xorChar.code
            ) as Char).code

            val result = CharArray(length)
            val pairEnd: Int
            // Pairs need an even count, so an odd trailing character is only shifted by offset.
            // For example, length 31 gives pairEnd 30 and result[30] = chars[30] - 63.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = chars[pairEnd] - offset.toInt()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // A pair of identical characters is not looked up in the grid. Each character
                    // is just shifted back by offset.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = state.firstChar - offset.toInt()
                        result[state.index + 1] = state.secondChar - offset.toInt()
                    } else {
                        val column = invokeCached(
                            1756549893, 1543, 49388.toChar(), 39,
                            { decodeMethodName(0, 0, 0x30) },
                            arrayOf(
                                ANY_TYPE, ANY_TYPE, INT_TYPE, ANY_TYPE, ANY_TYPE, INT_TYPE, ANY_TYPE,
                                ANY_TYPE, INT_TYPE, ANY_TYPE, ANY_TYPE, INT_TYPE, ANY_TYPE
                            ),
                            state, state, width, state, state, width, state,
                            state, width, state, state, width, state
                        ) as Int
                        // Three cases follow: different rows and columns swap columns across the
                        // rectangle, the same row shifts both columns left, and the same column
                        // uses the helper's flat index.
                        if (column != state.secondColumn) {
                            if (state.firstRow != state.secondRow) {
                                result[state.index] = grid[state.firstRow * width + state.secondColumn]
                                result[state.index + 1] = grid[state.secondRow * width + state.firstColumn]
                            } else {
                                // Adding width - 1 before the modulo moves one column left without
                                // going negative. With width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                result[state.index] = grid[state.firstRow * width + state.firstColumn]
                                result[state.index + 1] = grid[state.secondRow * width + state.secondColumn]
                            }
                        } else {
                            val shifted = invokeCached(
                                1281391569, 1543, 49388.toChar(), 39,
                                { decodeMethodName(0, 0, 0x31) },
                                arrayOf(
                                    ANY_TYPE, ANY_TYPE, INT_TYPE, INT_TYPE, ANY_TYPE, ANY_TYPE,
                                    INT_TYPE, INT_TYPE, ANY_TYPE, INT_TYPE, ANY_TYPE
                                ),
                                state, state, width, width, state, state,
                                width, width, state, width, state
                            ) as Int
                            // Here the first character comes from the index the helper computed.
                            // The second is read straight from the row and column held in state.
                            result[state.index] = grid[shifted]
                            result[state.index + 1] = grid[state.secondRow * width + state.secondColumn]
                        }
                    }
                    state.index += 2
                }
            }
            // The final mask also covers the unpaired trailing character.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Rebuilds a string from a slice of tableChars. params holds start, length, shift and
         * rotation in that order, and flags picks one of two chaining helpers per position.
         */
        private fun decodeKey(flags: ByteArray, params: IntArray, reverse: Boolean): String {
            val compat = MediaBrowserCompat()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val source = tableChars
            val unmasked = CharArray(source.size)
            for (i in source.indices) {
                unmasked[i] = invokeCached(
                    135092870, 195, 14457.toChar(), 45,
                    { decodeMethodName(0, 0, methodNameBytes.size.toByte()) },
                    arrayOf(INT_TYPE),
                    source[i].code
                ) as Char
            }

            var chars = CharArray(length)
            // Takes the length characters from index start of the unmasked table.
            System.arraycopy(unmasked, start, chars, 0, length)

            val chained = CharArray(length)
            compat.a = 0
            var previous = '\u0000'
            while (compat.a < length) {
                val position = compat.a
                // Each output character depends on the previous output character, so positions
                // must be processed in order. A flag of 1 selects one helper and any other value
                // selects the other.
                if (flags[position] == 1.toByte()) {
                    chained[position] = invokeCached(
                        1421996385, 1542, 0.toChar(), 1,
                        { decodeMethodName(0, 0, 3) },
                        arrayOf(INT_TYPE, INT_TYPE),
                        chars[position].code, previous.code
                    ) as Char
                } else {
                    chained[position] = invokeCached(
                        244049620, 843, 32906.toChar(), 1,
                        { decodeMethodName(0, 0, 1) },
                        arrayOf(INT_TYPE, INT_TYPE),
                        chars[position].code, previous.code
                    ) as Char
                }
                previous = chained[compat.a]
                // compat.a is not incremented in this loop body; the loop ends only once this
                // reflected call has moved compat.a up to length.
                invokeCached(
                    -1200895906, 760, 0.toChar(), 42,
                    { decodeMethodName(0, 0, 0) },
                    arrayOf(ANY_TYPE, ANY_TYPE),
                    compat, compat
                )
            }
            chars = chained

            // Rotates left by rotation positions. For length 5 and rotation 2, split is 3, so
            // "cde" moves to the front and "ab" to the end, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                compat.a = 0
                while (compat.a < length) {
                    reversed[compat.a] = chars[length - compat.a - 1]
                    compat.a = compat.a + 1
                }
                chars = reversed
            }
            if (shift > 0) {
                compat.a = 0
                while (compat.a < length) {
                    // params[2] is the same value as shift, so every character is lowered by
                    // shift.
                    chars[compat.a] = chars[compat.a] - params[2]
                    compat.a = compat.a + 1
                }
            }
            return String(chars)
        }

        /**
         * Every call in this file passes count 0. That gives length 1, and the result is the
         * single byte 121 - base, so methodNameBytes is never read. With a larger length, each
         * next byte is the previous value minus the next source byte.
         */
        private fun decodeMethodName(start: Byte, count: Int, base: Byte): String {
            var value = 121 - base
            val source = methodNameBytes
            val length = 1 - count * 2
            var sourceIndex = 4 - start * 2
            val bytes = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char of the same value, so the computed
                    // values become the method name unchanged.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source[sourceIndex]
                index++
                sourceIndex++
                value = -next + value
            }
        }

        private fun decodeBundleKey(chars: CharArray, count: Int): String {
            val parcelizer = AudioAttributesImplApi21Parcelizer()
            // The helper returns the working character array. Its first four characters act as a
            // repeating key for the rest and are dropped from the returned string.
            val decoded = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(keySeed xor 0x440c0a7f3e4f22c7L, chars, count)
            parcelizer.ICustomTabsCallback = 4
            while (parcelizer.ICustomTabsCallback < decoded.size) {
                parcelizer.a = parcelizer.ICustomTabsCallback - 4
                val position = parcelizer.ICustomTabsCallback
                // Each character from index 4 is combined with one of the four leading characters
                // in turn. Index 5 uses decoded[1], and the counter passed is 1.
                val mixed = (decoded[parcelizer.ICustomTabsCallback].code xor decoded[parcelizer.ICustomTabsCallback % 4].code).toLong()
                val counter = parcelizer.a.toLong()
                decoded[position] = invokeCached(
                    -1889512434, 1260, 8618.toChar(), 1,
                    {
                        decodeCompanionMethodName(
                            (companionNameBytes[2] - 1).toByte(),
                            (companionNameBytes[2] - 1).toByte(),
                            companionNameBytes[2].toInt()
                        )
                    },
                    arrayOf(LONG_TYPE, LONG_TYPE, LONG_TYPE),
                    mixed, counter, keySeed
                ) as Char
                // This call must advance parcelizer.ICustomTabsCallback, since the loop body never
                // changes it directly.
                invokeCached(
                    2100891592, 803, 0.toChar(), 40,
                    {
                        val seed = (companionNameBytes[2] - 1).toByte()
                        decodeCompanionMethodName(seed, seed, seed.toInt())
                    },
                    arrayOf(ANY_TYPE, ANY_TYPE),
                    parcelizer, parcelizer
                )
            }
            // Drops the four key characters. If decoded has exactly four characters, the result is
            // empty.
            return String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds a name of 1 - count * 4 bytes. It starts from base * 4 + 112 and adds one source
         * byte per step, reading from index start * 4 + 4. For example, start and count of -1 give
         * five bytes read from index 0.
         */
        private fun decodeCompanionMethodName(start: Byte, count: Byte, base: Int): String {
            var sourceIndex = start * 4 + 4
            val length = 1 - count * 4
            var value = base * 4 + 112
            val source = companionNameBytes
            val bytes = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source[sourceIndex]
                index++
                sourceIndex++
                value += next
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        callObject = (if (args != null) {
            // From API 33 the typed getParcelable overload is used. Older releases use the untyped
            // call plus an is-check, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(decodeKey(byteArrayOf(0, 1, 1, 1), intArrayOf(), true).intern(), AVCallObject::class.java)
            } else {
                val calls2 = args.getParcelable<Parcelable>(decodeKey(byteArrayOf(0, 1, 1, 1), intArrayOf(), true).intern())
                if (calls2 is AVCallObject) calls2 else null
            }
        } else {
            null
        })!!
        // A call object with a blank conversation_id cannot start a call, so the menu backs out at
        // once.
        if (arguments == null || TextUtils.isEmpty(callObject.conversation_id)) {
            (mContext!! as AppCompatActivity).onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAudioVideoMenuMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        // Warms the image cache with the other user's photo at a 165dp square, presumably the size
        // the call screen shows.
        val size = Utilities.dpToPx(mContext, 165f)
        PhotoManager.getInstance().preloadWithTarget(mContext, size, size, callObject.otherUserPhoto)
        animateMenuIn(binding.itemContainer, binding.menuLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun setClickListeners() {
        binding.menuLayout.setOnClickListener { onOverlayClicked() }
        binding.menuAudioChat.setOnClickListener { onAudioCallClicked() }
        binding.menuVideoChat.setOnClickListener { onVideoCallClicked() }
    }

    private fun onOverlayClicked() {
        closeMenu()
        // Only a hosting ConversationActivity is told that the menu closed. Other hosts are just
        // sent back.
        if (mContext is ConversationActivity) {
            (mContext!! as ConversationActivity).onCallMenuClosed()
        }
    }

    private fun onAudioCallClicked() {
        // Asks only for the missing permission. The call starts from onRequestPermissionsResult if
        // it is granted there.
        if (ContextCompat.checkSelfPermission(mContext, decodeGridString(31, 63, charArrayOf()).intern()) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(decodeGridString(31, 63, charArrayOf()).intern()), AUDIO_CALL_REQUEST_CODE)
            return
        }
        startCall(AUDIO_CALL)
    }

    private fun onVideoCallClicked() {
        // Both permissions are required. The request below keeps this order, and
        // onRequestPermissionsResult relies on it: grantResults[0] belongs to the first name and
        // grantResults[1] to the second.
        if (ContextCompat.checkSelfPermission(mContext, decodeGridString(25, 100, charArrayOf()).intern()) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(mContext, decodeGridString(31, 63, charArrayOf()).intern()) == PackageManager.PERMISSION_GRANTED) {
            startCall(VIDEO_CALL)
            return
        }
        requestPermissions(
            arrayOf(
                decodeGridString(25, 100, charArrayOf()).intern(),
                decodeGridString(31, 63, charArrayOf()).intern()
            ),
            VIDEO_CALL_REQUEST_CODE
        )
    }

    private fun startCall(callType: Int) {
        // The menu is popped before the call screen starts, so backing out of the call does not
        // return to this menu.
        popFragment()
        if (Utilities.shouldPrepareForCall(mContext)) {
            Utilities.prepareForCall(mContext)
        }
        // The call type is written into the shared call object before it is put into the intent.
        callObject.call_type = callType
        val intent = Intent(mContext!! as AppCompatActivity, AVCallActivity::class.java)
        intent.putExtra(decodeKey(byteArrayOf(0, 1, 1, 1), intArrayOf(), true).intern(), callObject as Parcelable)
        (mContext!! as AppCompatActivity).startActivity(intent)
    }

    private fun closeMenu() {
        (mContext!! as AppCompatActivity).onBackPressed()
    }

    private fun popFragment() {
        (mContext!! as AppCompatActivity).supportFragmentManager.popBackStack()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array means the request was interrupted with no result. The menu is
        // dismissed without starting a call.
        if (permissions.isEmpty()) { popFragment(); return }
        when (requestCode) {
            VIDEO_CALL_REQUEST_CODE -> {
                val first = grantResults[0]
                if (first == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startCall(VIDEO_CALL)
                    return
                }
                // If the first permission was denied and no rationale may be shown (typically
                // after the user chose not to be asked again), only the video dialog is shown and
                // the method returns. In that case the audio check below is skipped.
                if (first != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(decodeGridString(25, 100, charArrayOf()).intern())) {
                        GlobalDialogs.getInstance().showVideoPermissionDialog(mContext)
                        popFragment()
                        return
                    }
                }
                // This check runs when the first permission was granted, or when it was denied but
                // a rationale may still be shown.
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(decodeGridString(31, 63, charArrayOf()).intern())) {
                        GlobalDialogs.getInstance().showAudioPermissionDialog(mContext)
                    }
                }
            }
            AUDIO_CALL_REQUEST_CODE -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCall(AUDIO_CALL)
                    return
                }
                if (!shouldShowRequestPermissionRationale(decodeGridString(31, 63, charArrayOf()).intern())) {
                    GlobalDialogs.getInstance().showAudioPermissionDialog(mContext)
                }
            }
        }
        // Any outcome that did not start a call or return early, including an unknown request
        // code, dismisses the menu.
        popFragment()
    }
}
