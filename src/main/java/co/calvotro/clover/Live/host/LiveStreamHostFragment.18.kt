package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.gift.LiveStreamGiftFragment
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding
import unnamed.DecodeCursor
import unnamed.ReflectionHelper
import java.lang.reflect.Method

class LiveStreamHostFragment : LiveStreamBaseFragment(),
    LiveStreamCallback {

    private var isReady = false
    private var isPaused = false
    private var enabledFlag = true
    private var visibleFlag = true
    private val uiHandler = Handler(Looper.getMainLooper())
    private var binding: FragmentLiveStreamHostBinding? = null
    private val binderAnimator = AnimatorSet()
    private val fadeAnimator = AnimatorSet()
    private var binderAlpha = 0F
    private var pendingCount = 0
    private var retryCount = 0
    private var chatAdapter: LiveChatStreamAdapter? = null

    /**
     * Shared counter arithmetic keeps stateA and stateB in 0..127, because every update is taken
     * modulo 128. For example, stateA = 100 gives (100 + 111) % 128 = 83.
     */
    override fun onDestroy() {
        stateB = (stateA + 111) % 128
        super.onDestroy()
        // Pending posts on uiHandler are dropped so that no queued callback runs against a
        // destroyed fragment. Passing null removes every callback and message.
        uiHandler.removeCallbacksAndMessages(null)
        releaseResources()
        // step is taken before the modulo, so its parity decides the throw below, not the parity
        // of the stored stateA.
        val step = stateB + 75
        stateA = step % 128
        // an odd counter value aborts with a NullPointerException
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onDestroyView() {
        stateB = (stateA + 31) % 128
        super.onDestroyView()
        // The binding is cleared after super so that the view hierarchy is not retained past
        // onDestroyView. Any later access must handle null.
        binding = null
        stateA = (stateB + 79) % 128
    }

    /**
     * Returns null when the fragment is unavailable, when no fragment has the tag, when it is of
     * another type, or when it is no longer added. Callers must handle every one of these nulls.
     */
    private fun findGiftFragment(): LiveStreamGiftFragment? {
        if (isFragmentUnavailable()) {
            stateB = (stateA + 105) % 128
            return null
        }
        val fragmentManager: FragmentManager = parentFragmentManager
        val c = (TextUtils.lastIndexOf("", '0', 0) + 16513).toChar()
        val length = PointF.length(0.0F, 0.0F)
        val i = 46 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
        val i1 = 8 - KeyEvent.getModifierMetaStateMask().toByte()
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i, i1, os)
        // The tag is read from os[0] after decodeLabel fills it. The cast fails if decodeLabel
        // leaves the slot unset.
        val fragment: Fragment? = fragmentManager.findFragmentByTag((os[0] as String).intern())
        if (fragment !is LiveStreamGiftFragment) {
            return null
        }
        stateB = (stateA + 63) % 128
        if (!fragment.isAdded) {
            return null
        }
        stateB = (stateA + 61) % 128
        return fragment
    }

    /**
     * With an odd step this always throws, even though isFragmentUnavailable() has already been
     * called for its side effects. An even step continues to the normal lookup.
     */
    private fun findStoreFragment(): LiveStreamHostStoreFragment? {
        val step = stateB + 45
        stateA = step % 128
        if (step % 2 != 0) {
            isFragmentUnavailable()
            throw NullPointerException()
        }
        if (isFragmentUnavailable()) {
            val next = stateA + 59
            stateB = next % 128
            // In the unavailable case the result depends on parity. An even next throws, and an
            // odd next returns null.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
        val fragmentManager: FragmentManager = parentFragmentManager
        val c = (Process.getGidForName("") + 1).toChar()
        val i3 = 55 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val i4 = 15 - TextUtils.indexOf("", "")
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i3, i4, os)
        val fragment: Fragment? = fragmentManager.findFragmentByTag((os[0] as String).intern())
        // Only an added LiveStreamHostStoreFragment is returned. Every other outcome falls through
        // to null.
        if (fragment is LiveStreamHostStoreFragment) {
            if (fragment.isAdded) {
                return fragment
            }
        }
        return null
    }

    companion object Statics {

        internal var stateA = 0
        internal var stateB = 0
        private var decodeStateA = 0
        private var decodeStateB = 0
        /**
         * This is lateinit, so decodeLabel throws UninitializedPropertyAccessException if it runs
         * before decodeTable is assigned.
         */
        private lateinit var decodeTable: CharArray
        private var decodeKey = 0L

        // Decodes i1 characters of decodeTable starting at i, using key c, into os[0].
        private fun decodeLabel(c: Char, i: Int, i1: Int, os: Array<Any?>) {
            val cursor = DecodeCursor()
            val ls = LongArray(i1)
            cursor.index = 0
            // Neither loop increments cursor.index itself. Termination relies on the reflective
            // call with (cursor, cursor) advancing it, so changing that call can make these loops
            // endless.
            while (true) {
                if (cursor.index >= i1) {
                    val cs = CharArray(i1)
                    cursor.index = 0
                    val start = decodeStateA + 3
                    decodeStateB = start % 128
                    while (true) {
                        if (cursor.index >= i1) {
                            break
                        }
                        val charIndex = cursor.index
                        val valueIndex = cursor.index
                        // toInt().toChar() keeps only the low 16 bits of each long. For example,
                        // 0x10041 becomes 'A'.
                        cs[charIndex] = ls[valueIndex].toInt().toChar()
                        try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = cursor
                            os1[0] = cursor
                            // The resolved Method is cached under a fixed int key, so the class
                            // lookup and name decoding only happen on a cache miss. The same key
                            // is shared with the other branches below, so all of them must resolve
                            // the same method.
                            var o: Any? = ReflectionHelper.methodCache.get(-961145294)
                            if (o == null) {
                                val c1 = ReflectionHelper.loadClass(1586 - Color.blue(0),
                                    (Color.green(0) + 48117).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toShort(), (b1 + 2).toByte(), os2)
                                o = c1.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                ReflectionHelper.methodCache.put(-961145294, o)
                            }
                            (o as Method).invoke(null, *os1)
                        } catch (e: Throwable) {
                            // Reflection wraps failures in InvocationTargetException. Rethrowing
                            // the cause surfaces the underlying exception to callers, and the
                            // wrapper itself is thrown only when it has no cause.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val next = decodeStateB + 27
                        decodeStateA = next % 128
                    }
                    // Setting os[0] is the only output. It is reached only after every position
                    // has been converted.
                    os[0] = String(cs)
                    return
                }
                val step = decodeStateB + 55
                decodeStateA = step % 128
                val index = cursor.index
                val tableChar = decodeTable[i + cursor.index]
                // Both branches do identical work: look up a value for the table char, combine it
                // with the index, decodeKey and c, then advance the cursor. Only the class-lookup
                // arguments differ, so changes must be mirrored in both branches.
                if (step % 2 != 0) {
                    val longValue: Long
                    try {
                        val os1 = arrayOf<Any?>(tableChar.code)
                        var o: Any? = ReflectionHelper.methodCache.get(-400040601)
                        if (o == null) {
                            val c2 = ReflectionHelper.loadClass(View.MeasureSpec.getSize(0) + 718,
                                View.MeasureSpec.getMode(0).toChar(), View.MeasureSpec.getSize(0) + 42) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1.toInt() or 0x35).toByte(), os2)
                            o = c2.getMethod(os2[0] as String, Int::class.java)
                            ReflectionHelper.methodCache.put(-400040601, o)
                        }
                        // The invoked method must return a boxed Long. Any other type makes this
                        // cast throw ClassCastException.
                        longValue = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val l = cursor.index.toLong()
                    val l1 = decodeKey
                    val longValue1: Long
                    try {
                        val os1 = arrayOfNulls<Any>(4)
                        // The argument order (value, index, decodeKey, c.code) must match the
                        // (Long, Long, Long, Int) signature requested in getMethod.
                        os1[3] = c.code
                        os1[2] = l1
                        os1[1] = l
                        os1[0] = longValue
                        var o: Any? = ReflectionHelper.methodCache.get(-1399445463)
                        if (o == null) {
                            val c2 = ReflectionHelper.loadClass(1539 - (Process.myTid() shr 22),
                                View.combineMeasuredStates(0, 0).toChar(), View.resolveSize(0, 0) + 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), b1, os2)
                            o = c2.getMethod(os2[0] as String, Long::class.java, Long::class.java,
                                Long::class.java, Int::class.java)
                            ReflectionHelper.methodCache.put(-1399445463, o)
                        }
                        longValue1 = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // index was captured before the call, so the slot written matches the table
                    // position read, even if the cursor has moved since.
                    ls[index] = longValue1
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = cursor
                        os1[0] = cursor
                        var o: Any? = ReflectionHelper.methodCache.get(-961145294)
                        if (o == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val i3 = (if (globalActionKeyTimeout < 0L) -1
                            else if (globalActionKeyTimeout == 0L) 0 else 1) + 1585
                            val c2 = (48117 - View.getDefaultSize(0, 0)).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val c3 = ReflectionHelper.loadClass(i3, c2,
                                if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1 + 2).toByte(), os2)
                            o = c3.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-961145294, o)
                        }
                        (o as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    val longValue: Long
                    try {
                        val os1 = arrayOf<Any?>(tableChar.code)
                        var o: Any? = ReflectionHelper.methodCache.get(-400040601)
                        if (o == null) {
                            val c2 = ReflectionHelper.loadClass(718 - Color.green(0),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                Process.getGidForName("") + 43) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1.toInt() or 0x35).toByte(), os2)
                            o = c2.getMethod(os2[0] as String, Int::class.java)
                            ReflectionHelper.methodCache.put(-400040601, o)
                        }
                        longValue = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val l = cursor.index.toLong()
                    val l1 = decodeKey
                    val longValue1: Long
                    try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = c.code
                        os1[2] = l1
                        os1[1] = l
                        os1[0] = longValue
                        var o: Any? = ReflectionHelper.methodCache.get(-1399445463)
                        if (o == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val c2 = ReflectionHelper.loadClass(1540
                                    - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                View.getDefaultSize(0, 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), b1, os2)
                            o = c2.getMethod(os2[0] as String, Long::class.java, Long::class.java,
                                Long::class.java, Int::class.java)
                            ReflectionHelper.methodCache.put(-1399445463, o)
                        }
                        longValue1 = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    ls[index] = longValue1
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = cursor
                        os1[0] = cursor
                        var o: Any? = ReflectionHelper.methodCache.get(-961145294)
                        if (o == null) {
                            val i3 = ((Process.getThreadPriority(0) + 20) shr 6) + 1586
                            val c2 = (48117 - View.MeasureSpec.getMode(0)).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val c3 = ReflectionHelper.loadClass(i3, c2,
                                if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1 + 2).toByte(), os2)
                            o = c3.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-961145294, o)
                        }
                        (o as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
        }

        @JvmStatic
        fun handleChatObject(
            `object`: LiveChatStreamObject,
            fragment: LiveStreamHostFragment
        ) {
            // The counter update runs before forwarding, so the forward happens regardless of the
            // parity check that follows.
            stateA = (stateB + 31) % 128
            forwardChatObject(`object`, fragment)
            val step = stateA + 79
            stateB = step % 128
            // With an even step the chat object has already been forwarded before this throw, so
            // callers see an exception after the side effect.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun resetFragmentState(fragment: LiveStreamHostFragment) {
            val step = stateB + 27
            stateA = step % 128
            // The reset always runs before the parity check. An odd step then throws
            // ArithmeticException without undoing the reset.
            resetFragment(fragment)
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        @JvmStatic
        fun onDialogDismissed(
            fragment: LiveStreamHostFragment,
            di: DialogInterface,
            which: Int
        ) {
            stateA = (stateB + 37) % 128
            // The which argument is not used. Only the fragment and the dialog are passed on.
            dismissDialogAndReset(fragment, di)
            stateA = (stateB + 45) % 128
        }

        @JvmStatic
        fun onViewClicked(
            fragment: LiveStreamHostFragment,
            view: View
        ) {
            val step = stateA + 119
            stateB = step % 128
            // The refresh has already happened when either check below throws. The second check
            // runs only if the first one passes.
            refreshFragment(fragment)
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val next = stateA + 91
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun bindFragment(fragment: LiveStreamHostFragment) {
            stateA = (stateB + 49) % 128
            notifyFragment(fragment)
            stateA = (stateB + 51) % 128
        }

        @JvmStatic
        fun initFragment(fragment: LiveStreamHostFragment) {
            stateB = (stateA + 19) % 128
            prepareFragment(fragment)
            stateA = (stateB + 67) % 128
        }

    }
}
