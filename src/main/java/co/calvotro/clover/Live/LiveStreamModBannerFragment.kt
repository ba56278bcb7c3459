/*
 * Shows a live-stream banner that slides down from above the screen, showing the host's name with
 * a suffix built by decodeString and the host's avatar. A tap or an upward drag slides it back up
 * and removes it. newInstance packs the stream and chat objects into a Bundle, and onCreate reads
 * them back. onViewCreated fills the views, posts the entry animation and routes touches on the
 * root view through a GestureDetectorCompat. slideOut animates the banner off screen and then
 * removes the fragment through the host activity's supportFragmentManager. The binding exists only
 * between onCreateView and onDestroyView.
 */
package co.calvotro.clover.Live

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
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
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamModBannerBinding
import unnamed.DecoderRuntime
import unnamed.DecoderState
import java.lang.reflect.Method

class LiveStreamModBannerFragment : BasicFragment() {

    private var _binding: FragmentLiveStreamModBannerBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView, so
     * posted actions and animation callbacks must run while the view exists.
     */
    private val binding: FragmentLiveStreamModBannerBinding get() = _binding!!

    /**
     * Length in milliseconds of both the slide-in and slide-out animations.
     */
    private val animDuration: Long = 400

    private var streamInfo: LiveStreamInfo? = null

    /**
     * Set by slideOut; onScroll checks it so that a continuing drag does not start slideOut a
     * second time.
     */
    private var isOpen = false
    private var isScrolling = false
    /**
     * Vertical drag distance from the touch-down point, clamped to zero or less so that only
     * upward movement counts.
     */
    private var translationOffset = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.classLoader = LiveStreamInfo::class.java.classLoader
            streamInfo = args.getParcelable(ARG_STREAM)
            chatObject = args.getParcelable(ARG_CHAT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through mContext rather than the passed inflater; attachToRoot is false because
        // the fragment manager attaches the returned root itself.
        _binding = FragmentLiveStreamModBannerBinding.inflate(LayoutInflater.from(mContext), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        streamInfo?.let {
            val titleView = binding.userName
            // Passes the host name with a limit of 7 and the name again as the last argument; the
            // result starts the title text.
            val name = Utilities.truncate(it.host.name, 7, it.host.name)
            val builder = StringBuilder().append(name)
            // Each ternary on a system value maps it to -1, 0 or 1. A positive key timeout gives
            // shift 75, and Color.green(0) is 0, so lengthSeed is -93.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val shift = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 74).toShort()
            val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 993977155
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val seed = 1073504210 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val mask = (25 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
            val lengthSeed = Color.green(0) - 93
            // Single-slot array used as an output parameter; decodeString stores its String in
            // slot 0.
            val suffix = arrayOfNulls<Any>(1)
            decodeString(shift, offset, seed, mask, lengthSeed, suffix)
            // The cast holds because decodeString always writes a String into out[0] before it
            // returns.
            titleView.text = builder.append((suffix[0] as String).intern()).toString()

            PhotoManager.getInstance().loadAvatarPhoto(mContext, binding.userPhoto, it.host.photoId, it.host.photoUrl)
        }

        // Posted so that it runs after layout, when measuredHeight is known; run directly, the
        // height could still be 0 and the banner would not start off screen.
        binding.root.post {
            setTranslationOffsetIn()
        }

        setTouchListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so that the fragment does not keep the destroyed view hierarchy alive.
        _binding = null

    }

    /**
     * Chat object read from the arguments in onCreate.
     */
    private var chatObject: LiveChatStreamObject? = null

    companion object {
        private const val ARG_STREAM = "stream"
        private const val ARG_CHAT = "chat"
        /**
         * Tables and integer keys read by decodeString and decodeName; each key and table entry is
         * XORed with the same 64-bit constant before use.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val keyOffset = 1834035396
        private val indexKey = -1450167259
        private val builderKey = -1387099947
        private val nameBytes = byteArrayOf()

        /**
         * The Bundle is set as the arguments before it is filled; the later puts still reach the
         * fragment because the same Bundle object is held.
         */
        fun newInstance(chatObject: LiveChatStreamObject, info: LiveStreamInfo): LiveStreamModBannerFragment {
            val args = Bundle()
            val fragment = LiveStreamModBannerFragment()
            fragment.arguments = args

            args.putParcelable(ARG_CHAT, chatObject)
            args.putParcelable(ARG_STREAM, info)

            return fragment
        }

        // Rebuilds an encoded text from the tables above; the result is stored in out[0].
        private fun decodeString(shift: Short, offset: Int, seed: Int, mask: Byte, lengthSeed: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            val key = keyOffset
            // The length comes from a method found by reflection on a class from
            // DecoderRuntime.loadClass, called with lengthSeed and keyOffset.
            var length = try {
                val args = arrayOf<Any?>(lengthSeed, key)
                var method = DecoderRuntime.methodCache.get(449664032)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val target = DecoderRuntime.loadClass(
                        1592 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        (52667 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                        Color.green(0) + 1
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), minusOne.toInt(), (-minusOne).toByte().toShort(), name)
                    method = target.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                    DecoderRuntime.methodCache.put(449664032, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the called method's exceptions; rethrowing the cause lets
                // the original exception propagate instead of the wrapper.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // A result of -1 selects the table path that reads the real length; any other result
            // is used directly as the length.
            val useBytes = if (length == -1) 1 else 0
            if (useBytes != 0) {
                // Builds a copy of encodedBytes in which each byte is passed through a reflected
                // one-argument method; the copy replaces the local bytes.
                var bytes = encodedBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        copy[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = DecoderRuntime.methodCache.get(1863615137)
                            if (method == null) {
                                method = (DecoderRuntime.loadClass(
                                    129 - TextUtils.indexOf("", ""),
                                    TextUtils.indexOf("", "", 0).toChar(),
                                    30 - TextUtils.lastIndexOf("", '0', 0)
                                ) as Class<*>).getMethod("", Integer.TYPE)
                                DecoderRuntime.methodCache.put(1863615137, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    bytes = copy
                }
                // When bytes is non-null the length is read from encodedBytes at a position from
                // another reflected call; otherwise it is read from encodedShorts at offset plus
                // the decoded indexKey.
                length = if (bytes != null) {
                    val table = encodedBytes
                    val tableKey = indexKey
                    val position = try {
                        val args = arrayOf<Any?>(offset, tableKey)
                        var method = DecoderRuntime.methodCache.get(449664032)
                        if (method == null) {
                            val classSeed = View.resolveSizeAndState(0, 0, 0) + 1591
                            val charSeed = ((ViewConfiguration.getTouchSlop() shr 8) + 52666).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val target = DecoderRuntime.loadClass(
                                classSeed,
                                charSeed,
                                if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), minusOne.toInt(), (-minusOne).toByte().toShort(), name)
                            method = target.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            DecoderRuntime.methodCache.put(449664032, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    ((table!![position].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                            + (keyOffset.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (indexKey.toLong() xor 0x789c80a26d512898L).toInt()].toLong()
                            xor 0x789c80a26d512898L).toInt().toShort()
                            + (keyOffset.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and no characters are appended to builder.
            if (length > 0) {
                // The start index is the far end of the run; later reads use index--, so the table
                // is walked backwards.
                state.index = offset + length - 2 + (indexKey.toLong() xor 0x789c80a26d512898L).toInt() +
                        ((if (useBytes != 0) 0 else 1) xor 1)
                val appendKey = builderKey
                // The reflected call gets the shared state, seed, a key and the builder. Its
                // result is cast to StringBuilder and state.current is appended, so a different
                // return type fails at the cast.
                val appended = try {
                    val args = arrayOf<Any?>(state, seed, appendKey, builder)
                    var method = DecoderRuntime.methodCache.get(1545653321)
                    if (method == null) {
                        val classSeed = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 160
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = DecoderRuntime.loadClass(
                            classSeed,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            35 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toShort(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        DecoderRuntime.methodCache.put(1545653321, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                // Every later character is derived from the one before it, so previous must hold
                // the character just appended.
                state.previous = state.current
                // A second copy, each byte XORed with the constant; only whether it is null
                // decides which table the loop reads.
                var bytes = encodedBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        copy[index] = (bytes[index].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                    }
                    bytes = copy
                }
                val hasBytes = bytes != null
                state.count = 1
                // Appends length - 1 more characters after the first. Each one is the previous
                // code plus (entry + shift, narrowed) XOR mask. For example, previous 65, entry +
                // shift 3 and mask 1 give 65 + 2 = 67.
                while (state.count < length) {
                    if (hasBytes) {
                        // Reads the entry and then moves the index down one place.
                        val value = (encodedBytes!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds a reflected method name from nameBytes; the result is stored in out[0].
        private fun decodeName(count: Short, start: Int, base: Short, out: Array<Any?>) {
            // count c gives a result of 4c + 1 bytes, and the loop stops once the last slot is
            // filled.
            val size = count * 4 + 1
            val source = nameBytes
            // The first output byte is 110 - base. Each later byte is the previous value plus the
            // next source entry, so the output is a running sum.
            var value = 110 - base
            // index is incremented before each read, so the first source entry read is at start +
            // 5.
            var index = start + 4
            val result = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // This deprecated String constructor with high byte 0 turns each byte into one
                    // char whose upper 8 bits are zero.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val next = source[index]
                position++
                value = next + value
            }
        }
    }

    private fun setTranslationOffsetIn() {
        // Starts the banner exactly its own height above its resting place; the animation then
        // brings it to 0 while fading alpha to 1.
        binding.root.translationY = -binding.root.measuredHeight.toFloat()

        binding.root
            .animate()
            .setDuration(animDuration)
            .translationY(0f)
            .alpha(1f)
            .start()
    }

    fun slideOut() {
        // Set before the animation starts, so drags during the slide-out cannot call slideOut
        // again.
        isOpen = true
        try {
            binding.root
                .animate()
                .translationY(-binding.root.measuredHeight.toFloat())
                .setDuration(animDuration)
                .withEndAction {
                    // Runs after the slide finishes. If mContext is null or is not an
                    // AppCompatActivity, the exception is caught and printed, and the fragment
                    // stays attached.
                    try {
                        (mContext!! as AppCompatActivity).supportFragmentManager.beginTransaction().remove(this).commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built during construction with whatever mContext holds at that moment; every touch on the
     * root view reaches it through onTouchFragment.
     */
    private val gestureDetector = GestureDetectorCompat(mContext, object: GestureDetector.OnGestureListener {

        // Returning true on down makes the detector report the gesture as handled, so the view
        // keeps receiving the move and up events that drive onScroll and onSingleTapUp.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {}

        // A tap slides the banner out and shows the mod dialog in the same step.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            slideOut()

            GlobalDialogs.getInstance().showModDialog(requireContext())

            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            isScrolling = true
            // Offset from the touch-down point to the current point; for example, a drag from y
            // 300 to y 240 gives -60.
            translationOffset = e2.rawY - e1!!.rawY
            if(translationOffset > 0) {
                translationOffset = 0f
            }

            // Past 50 pixels upward the banner slides out; -60 qualifies, and -40 keeps tracking.
            if(translationOffset < -50f && !isOpen) {
                slideOut()

                // Returns false once the slide-out has started, so the detector reports this move
                // as not handled.
                return false
            }

            return true
        }

        override fun onLongPress(e: MotionEvent) {}

        // Flings are ignored; only scroll distance can dismiss the banner.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

            return false
        }

    })

    private fun setTouchListener() {
        // The listener returns the detector's result, which decides whether the view keeps
        // receiving the gesture.
        binding.root.setOnTouchListener { _, event -> onTouchFragment(event) }
    }

    private fun onTouchFragment(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
