package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import unnamed.DecodeCursor
import unnamed.ReflectionCache
import java.lang.reflect.Method

/**
 * Fragment for a viewer watching a live battle. It receives stream callbacks and keyboard height
 * changes, and keeps all its animation sets as fields so they can be reused on each call.
 */
class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(),
    LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {

    private var _binding: FragmentLiveStreamBattleViewerBinding? = null

    private var chatAdapter: LiveStreamBattleChatAdapter? = null

    private var isResumed = false
    private var isReady = false
    private lateinit var keyboardProvider: KeyboardHeightProvider

    private var slideInSet = AnimatorSet()
    private var slideOutSet = AnimatorSet()
    private var slideInAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var slideOutAnimators: MutableList<ObjectAnimator> = ArrayList()
    /**
     * A value of 1 slides content in from the right and out to the right. Any other value mirrors
     * this to the left side.
     */
    private var direction = 1

    private var errorSet = AnimatorSet()
    private var hideSet = AnimatorSet()
    private var errorAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var hideAnimators: MutableList<ObjectAnimator> = ArrayList()


    /**
     * Both the in and out animators get fresh values on every call, so a change to direction takes
     * effect on the next show or hide. Hiding plays only the out set and returns early, so the
     * content stays visible until something else hides it.
     */
    private fun animateSlide(show: Boolean) {
        val values: PropertyValuesHolder
        if (direction == 1) {
            values = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500.0f, 0.0f)
        } else {
            values = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500.0f, 0.0f)
            val step = flowCounter + 125
            flowCheck = step % 128
        }

        // Every slide-in animator shares one holder, so they all move in step from plus or minus
        // 500 px back to 0.
        slideInAnimators.forEachIndexed { _, animator ->
            animator.setValues(values)
        }

        val outFrom: Float
        val outTo: Float

        if (direction == 1) {
            outFrom = 0f
            outTo = 500f
        } else {
            outFrom = 0f
            outTo = -500f
        }

        val outValues: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, outFrom, outTo)

        // flowCounter and flowCheck always stay in 0..127 because of the % 128. Each out animator
        // advances them once, and an odd step throws before setValues is called.
        slideOutAnimators.forEachIndexed { _, animator ->
            val step = flowCheck + 93
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException()
            }

            animator.setValues(outValues)
        }

        if (!show) {
            slideOutSet.playTogether(slideOutAnimators)
            slideOutSet.start()

            return
        }

        val step = flowCounter + 113
        flowCheck = step % 128
        // The content is made visible before the in set starts, otherwise the slide would play on
        // an invisible view.
        binding.slideLayout.content.visibility = View.VISIBLE
        slideInSet.playTogether(slideInAnimators)
        slideInSet.start()
        val next = flowCounter + 57
        flowCheck = next % 128
    }

    /**
     * Showing makes the error text visible, sets its decoded message, and collapses it before
     * errorSet plays. Hiding only plays hideSet and leaves visibility as it is.
     */
    private fun animateErrorState(show: Boolean) {
        val step = flowCheck + 83
        flowCounter = step % 128

        if (!show) {
            hideSet.playTogether(hideAnimators)
            hideSet.start()
            val next = flowCounter + 65
            flowCheck = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return
        }

        binding.errorText.visibility = View.VISIBLE

        // Each argument is built from a platform call whose result does not vary, so the decoded
        // text is the same on every call.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val text = arrayOfNulls<Any>(1)
        decodeString(
            (zoomControlsTimeout.compareTo(0L) + 48350).toChar(),
            TextUtils.getTrimmedLength(""),
            11 - TextUtils.indexOf("", ""),
            text
        )
        binding.errorText.text = (text[0] as String).intern()

        // Scale is reset to 0 so that every show starts from a collapsed text, even if an earlier
        // animation left it at full size.
        binding.errorText.scaleX = 0f
        binding.errorText.scaleY = 0f

        errorSet.playTogether(errorAnimators)
        errorSet.start()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        // keyboardProvider is lateinit and may not be assigned yet, so the isInitialized guard
        // keeps start from throwing UninitializedPropertyAccessException.
        if (::keyboardProvider.isInitialized) {
            keyboardProvider.setKeyboardHeightObserver(this)
            keyboardProvider.start()
        }
    }

    override fun onPause() {
        val step = flowCounter + 113
        flowCheck = step % 128
        super.onPause()
        isResumed = false
        val next = flowCheck + 49
        flowCounter = next % 128
    }

    override fun onDestroy() {
        super.onDestroy()

        // A null token removes every pending callback and message, so nothing queued on the main
        // looper runs after destroy.
        handler.removeCallbacksAndMessages(null)
        // The observer is detached before close, so a late height change cannot reach a destroyed
        // fragment.
        if (::keyboardProvider.isInitialized) {
            keyboardProvider.setKeyboardHeightObserver(null)
            keyboardProvider.close()
        }
    }

    override fun onDestroyView() {
        val step = flowCounter + 43
        flowCheck = step % 128

        super.onDestroyView()
        // The binding is dropped once the view is gone, so the fragment does not keep view
        // references while it outlives its view.
        _binding = null
        GlobalDialogs.instancePicker().dismiss()
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * reverseLayout is true, so item 0 is laid out at the end of the list (the bottom edge).
     */
    private var layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, true)
    private val fadeAnimation = AlphaAnimation(0.0f, 1.0f)
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Shared by all instances. The counters are mutated without synchronization, so calls are
     * expected on the main thread.
     */
    companion object {
        private var encodedChars: CharArray? = null
        private var decodeKey: Long = 0L

        // Counters that drive the opaque branch checks of the string decoder
        private var decodeCounter: Int = 0
        private var decodeCheck: Int = 0

        // Counters that drive the opaque branch checks of the other members
        private var flowCounter: Int = 0
        private var flowCheck: Int = 0

        // Static entry points take the fragment explicitly and forward to helpers, updating the
        // shared counters around each call.
        @JvmStatic
        fun setBattleState(
            stepIndex: Int,
            fragment: LiveStreamBattleViewerFragment
        ) {
            val step = flowCounter + 19
            flowCheck = step % 128
            applyBattleState(stepIndex, fragment)
            val next = flowCheck + 113
            flowCounter = next % 128
        }

        @JvmStatic
        fun setBattleTime(
            battleTime: Int,
            fragment: LiveStreamBattleViewerFragment,
            startTime: Long
        ) {
            val step = flowCounter + 1
            flowCheck = step % 128
            updateBattleTime(battleTime, fragment, startTime)
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun highlightChat(
            chatObject: LiveChatStreamObject,
            fragment: LiveStreamBattleViewerFragment
        ) {
            val step = flowCounter + 115
            flowCheck = step % 128
            highlightChatObject(chatObject, fragment)
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun resetBattle(fragment: LiveStreamBattleViewerFragment) {
            val step = flowCheck + 35
            flowCounter = step % 128
            clearBattle(fragment)
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val next = flowCheck + 119
            flowCounter = next % 128
        }

        // Picks one of three labels: count <= 0 gives a fixed decoded label, count == 1 gives
        // another, and any other count is Utilities.formatNumber(count) followed by a decoded
        // suffix, as with 25 followed by the suffix.
        private fun countLabel(count: Int): String {
            if (count <= 0) {
                val step = flowCounter + 43
                flowCheck = step % 128
                val text = arrayOfNulls<Any>(1)
                decodeString(
                    (770 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    10 - TextUtils.lastIndexOf("", '0', 0),
                    android.os.Process.getGidForName("") + 7,
                    text
                )
                return (text[0] as String).intern()
            }
            if (count != 1) {
                val number = Utilities.formatNumber(count)
                val builder = StringBuilder().append(number)
                val text = arrayOfNulls<Any>(1)
                decodeString(
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 29937).toChar(),
                    Color.blue(0) + 22,
                    Color.red(0) + 5,
                    text
                )
                return builder.append((text[0] as String).intern()).toString()
            }
            val text = arrayOfNulls<Any>(1)
            decodeString(
                (15778 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                17 - TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getEdgeSlop() shr 16) + 5,
                text
            )
            val label = (text[0] as String).intern()
            val next = flowCheck + 105
            flowCounter = next % 128
            return label
        }

        // Decodes a string from the encoded table through helper methods that are
        // loaded reflectively and cached by id.
        private fun decodeString(
            key: Char,
            offset: Int,
            length: Int,
            result: Array<Any?>,
        ) {
            // Two passes over length characters. The first pass takes encodedChars[offset + i],
            // runs it through one cached method, and then mixes the result with the position,
            // decodeKey and key. The second pass turns each Long into a Char. The cursor is
            // advanced only by the reflective call that receives it twice.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            val step = decodeCounter + 45
            decodeCheck = step % 128
            while (cursor.index < length) {
                val next = decodeCheck + 27
                decodeCounter = next % 128
                val position = cursor.index
                // encodedChars must be non-null and hold at least offset + length entries, or this
                // line throws.
                val encoded = encodedChars!![offset + cursor.index]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Methods are cached under fixed ids, so the class load and name decoding
                    // happen only on the first miss for each id.
                    var method = ReflectionCache.methodCache.get(-400040601)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            718 - View.MeasureSpec.getMode(0),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 42
                        ) as Class<*>
                        val mask: Byte = -1
                        val nameMask = (mask + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, nameMask, nameMask.toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown and callers see the original exception.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val seed = decodeKey
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, index, seed, key.code)
                    var method = ReflectionCache.methodCache.get(-1399445463)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1539 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val mask: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, (mask.toInt() and 0x35).toByte(), 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Values are stored by the position read before the cursor call, because that call
                // changes cursor.index.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1586,
                            (48117 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            -TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val mask: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, (mask.toInt() and 0x33).toByte(), 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the low 16 bits of each decoded Long survive the toInt().toChar() conversion.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0) + 1586,
                            (48117 - Color.red(0)).toChar(),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1
                        ) as Class<*>
                        val mask: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(mask, (mask.toInt() and 0x33).toByte(), 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(chars)
            val next = decodeCheck + 75
            decodeCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // The result is written only after the parity check passes, so when it throws,
            // result[0] keeps its previous content.
            result[0] = text
        }
    }
}
