/*
 * Shows a pop-up menu for a live-stream top-100 list that offers either three tab rows or four
 * sort rows, and reports the pick to a callback as a Bundle. create() packs a flag and two type
 * values into the fragment arguments, and onCreate reads them back. onViewCreated then picks which
 * group of rows is visible and wires the click listeners. Each click removes the fragment and
 * sends a Bundle with both types, one of them replaced by the clicked row's constant. Every Bundle
 * key is built at run time by decodeKey or DecryptTables.decryptChars, which pass each character
 * through helper methods found by reflection and cached in ReflectionCache.methodCache.
 */
package co.calvotro.clover.Live

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import co.calvotro.clover.Fragments.BasicMenuFragment
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.databinding.FragmentMenuLiveStreamTop100TabBinding
import unnamed.DecodeState
import unnamed.IndexState
import unnamed.ReflectionCache
import java.lang.reflect.Method

/**
 * Extends BasicMenuFragment, which supplies mContext and animateMenuIn. Without a call to
 * setCallback, clicks only close the menu.
 */
class LiveStreamTop100TabMenuFragment : BasicMenuFragment() {

    companion object {
        // Byte table for the reflective method names used by decodeKey.
        private val nameBytes = byteArrayOf()
        /**
         * Combined by XOR with a second constant inside decodeKey, and every helper result is
         * XORed with that combination, so changing either constant changes every key decodeKey
         * yields.
         */
        private val keyMask: Long = -3717888657056973946L

        /**
         * The three argument keys come from DecryptTables.decryptChars, while onCreate reads them
         * through decodeKey. Both must yield equal strings, or getBoolean and getInt fall back to
         * their defaults (true, 0, 0).
         */
        fun create(flag: Boolean, typeOne: Int, typeTwo: Int): LiveStreamTop100TabMenuFragment {
            val args = Bundle()
            val flagKey = arrayOfNulls<Any>(1)
            DecryptTables.decryptChars(
                (35568 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                9 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                -1 - ImageFormat.getBitsPerPixel(0),
                flagKey
            )
            args.putBoolean((flagKey[0] as String).intern(), flag)
            // Only the sign of the minimum volume is used below: a positive value lowers the
            // character count from 4 by one.
            val minVolume = AudioTrack.getMinVolume()
            val typeOneKey = arrayOfNulls<Any>(1)
            DecryptTables.decryptChars(
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 47361).toChar(),
                4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                8 - MotionEvent.axisFromString(""),
                typeOneKey
            )
            args.putInt((typeOneKey[0] as String).intern(), typeOne)
            val typeTwoKey = arrayOfNulls<Any>(1)
            // Color.green(0) is 0, so this reads 5 characters starting at index 13 of charTable.
            DecryptTables.decryptChars(
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                Color.green(0) + 5,
                13 - Color.green(0),
                typeTwoKey
            )
            args.putInt((typeTwoKey[0] as String).intern(), typeTwo)
            val fragment = LiveStreamTop100TabMenuFragment()
            fragment.arguments = args
            return fragment
        }

        /** The result's key of the type picked among the tabs (a hidden string, as the menu writes it). */
        fun typeOneKey(): String {
            val key = arrayOfNulls<Any>(1)
            // Seed 43151 selects this key. onCreate and the send methods compute their seeds from
            // framework values, and they must reach this same number to address the same entry.
            decodeKey(charArrayOf(), 43151, key)
            return (key[0] as String).intern()
        }

        /** The result's key of the sort option picked. */
        fun typeTwoKey(): String {
            val key = arrayOfNulls<Any>(1)
            decodeKey(charArrayOf(), 17657, key)
            return (key[0] as String).intern()
        }

        // Decodes a bundle key; every character passes through reflectively loaded helpers.
        private fun decodeKey(chars: CharArray, seed: Int, out: Array<Any?>) {
            // The state object is handed to the helpers as both of their object arguments, and the
            // seed is stored in it before any helper runs.
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this function increments state.index. The loop ends only because the
            // helper invoked after each character advances it.
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val decoded: Long = try {
                    // Looked up once under a fixed numeric id and reused. The helper class and
                    // method name are rebuilt only on a cache miss.
                    var method = ReflectionCache.methodCache.get(-1988969826)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            1305 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 20250).toChar(),
                            41 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        // Signature (int, Object, Object): the character code plus the state
                        // twice. The result is unboxed as a Long.
                        method = helperClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-1988969826, method)
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and reflection
                    // failures without a cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[position] = decoded xor (keyMask xor 0xA461AC454A659B94UL.toLong())
                try {
                    // Uses the same cache id as the second loop, so both loops share one Method.
                    // The second loop's lookup only loads the class when this loop never ran.
                    var method = ReflectionCache.methodCache.get(2057350650)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val helperClass = ReflectionCache.loadClass(
                            1345 - TextUtils.indexOf("", '0'),
                            (52550 - AndroidCharacter.getMirror('0').code).toChar(),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 43
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(2057350650, method)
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
            // The second pass turns each Long into a char through toInt().toChar(), which keeps
            // only the low 16 bits; for example 0x10041L becomes 'A'.
            val result = CharArray(length)
            // The index is reset so the same advancing helper walks the array again from zero.
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(2057350650)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val helperClass = ReflectionCache.loadClass(
                            1345 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (52502 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            43 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(2057350650, method)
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
            out[0] = String(result)
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(offset: Int, size: Int, start: Int, out: Array<Any?>) {
            // Output length is size * 4 + 1. With size 0, as every call here passes, the loop
            // writes one byte and returns before reading the table.
            val length = size * 4 + 1
            // Starts of 0 and 1 give first bytes three apart, which is what separates the
            // per-character helper's name from the advancing helper's name.
            var value = start * 3 + 108
            var position = 4 - offset * 2
            val source = nameBytes
            val result = ByteArray(length)
            val last = length - 1
            var index: Int
            // A null table takes a different start: the value is mirrored to last minus value, and
            // reading begins one position later.
            if (source == null) {
                index = 0
                position++
                value = last + -value
            } else {
                index = 0
            }
            while (true) {
                // Each pass stores the current value and stops once index reaches last. Otherwise
                // it subtracts the next table byte to form the following value.
                result[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], hibyte) constructor maps each byte to a char with a zero
                    // high byte, so bytes 0x80 to 0xFF become U+0080 to U+00FF with no charset
                    // decoding.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val step = source[position]
                index++
                position++
                value += -step
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window the run blocks are
     * skipped.
     */
    private var binding: FragmentMenuLiveStreamTop100TabBinding? = null
    /**
     * Receives the result Bundle. It stays null until setCallback is called.
     */
    private var callback: BaseParamCallback<Bundle>? = null

    /**
     * Defaults used when no arguments are set. onCreate overwrites them with the argument values
     * or the same defaults.
     */
    private var showTabs: Boolean = true
    private var typeOne: Int = 0
    private var typeTwo: Int = 0

    /**
     * Values written to results: TYPE_SEVEN, TYPE_ONE and TYPE_TWO (0, 1, 2) for the tabs, and
     * TYPE_THREE, TYPE_FOUR, TYPE_FIVE and TYPE_SIX (1, 2, 3, 0) for the sort rows. TYPE_SIX and
     * TYPE_SEVEN are getters returning 0.
     */
    object Type {
        val TYPE_ONE = 1
        val TYPE_TWO = 2
        val TYPE_THREE = 1
        val TYPE_FOUR = 2
        val TYPE_FIVE = 3
        val TYPE_SIX: Int
            get() = 0
        val TYPE_SEVEN: Int
            get() = 0
    }

    /**
     * Arguments are optional; without them the field defaults stay. Each key is decoded just
     * before its lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val flagKey = arrayOfNulls<Any>(1)
            decodeKey(
                charArrayOf(),
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 63781,
                flagKey
            )
            showTabs = getBoolean((flagKey[0] as String).intern(), true)
            val typeOneKey = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the seed is -16734065 +
            // 16777216 = 43151, the same as in typeOneKey().
            decodeKey(charArrayOf(), -16734065 - Color.rgb(0, 0, 0), typeOneKey)
            typeOne = getInt((typeOneKey[0] as String).intern(), Type.TYPE_SEVEN)

            val typeTwoKey = arrayOfNulls<Any>(1)
            // View.getDefaultSize(0, 0) returns the size 0 for an unspecified spec, so the seed is
            // 17657, matching typeTwoKey().
            decodeKey(charArrayOf(), 17657 - View.getDefaultSize(0, 0), typeTwoKey)
            typeTwo = getInt((typeTwoKey[0] as String).intern(), Type.TYPE_SIX)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentMenuLiveStreamTop100TabBinding.inflate(inflater, container, !true)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The two row groups are mutually exclusive: true shows the three tabs and hides the
            // four sort rows, and false does the reverse.
            if (!showTabs)
            {
                tabBattles.visibility = View.GONE
                tabGems.visibility = View.GONE
                tabHearts.visibility = View.GONE

                sortOption1.visibility = View.VISIBLE
                sortOption2.visibility = View.VISIBLE
                sortOption3.visibility = View.VISIBLE
                sortOption4.visibility = View.VISIBLE
            } else {
                tabBattles.visibility = View.VISIBLE
                tabGems.visibility = View.VISIBLE
                tabHearts.visibility = View.VISIBLE

                sortOption1.visibility = View.GONE
                sortOption2.visibility = View.GONE
                sortOption3.visibility = View.GONE
                sortOption4.visibility = View.GONE
            }

        }
        // The non-null assertions rely on onCreateView having assigned binding before this
        // callback.
        bindClickListeners()
        animateMenuIn(binding!!.itemContainer, binding!!.rootView)
    }

    private fun bindClickListeners() {
        binding?.run {
            // Tapping the background closes the menu without sending a result.
            rootView.setOnClickListener { closeFragment() }

            // The fragment is passed explicitly because inside binding.run, this refers to the
            // binding.
            tabBattles.setOnClickListener { sendTabOneResult(this@LiveStreamTop100TabMenuFragment) }
            tabGems.setOnClickListener { sendTabTwoResult(this@LiveStreamTop100TabMenuFragment) }
            tabHearts.setOnClickListener { sendTabThreeResult(this@LiveStreamTop100TabMenuFragment) }
            sortOption1.setOnClickListener { sendTabFourResult(this@LiveStreamTop100TabMenuFragment) }
            sortOption2.setOnClickListener { sendTabFiveResult(this@LiveStreamTop100TabMenuFragment) }
            sortOption3.setOnClickListener { sendTabSixResult(this@LiveStreamTop100TabMenuFragment) }
            sortOption4.setOnClickListener { sendTabSevenResult(this@LiveStreamTop100TabMenuFragment) }
        }
    }

    /**
     * Removes this fragment through the host activity's support fragment manager, and commit()
     * only schedules the removal. Any exception is swallowed, including a null mContext or a host
     * that is not an AppCompatActivity, so the menu can stay open while the caller goes on to send
     * its result.
     */
    private fun closeFragment() {
        try {
            (mContext!! as AppCompatActivity).supportFragmentManager.beginTransaction().remove(this).commit()
        } catch (e: Exception) {
        }
    }

    fun setCallback(callback: BaseParamCallback<Bundle>?) {
        this.callback = callback
    }

    /**
     * Drops the binding so the view tree can be released while the fragment instance may remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Tab rows close first, then send typeOne set to the row's constant and typeTwo passed through
     * from the arguments. Here the constant is TYPE_SEVEN (0).
     */
    private fun sendTabOneResult(fragment: LiveStreamTop100TabMenuFragment) {
        fragment.closeFragment()
        val result = Bundle()
        val typeOneKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), 43150 - KeyEvent.getModifierMetaStateMask().toByte(), typeOneKey)
        result.putInt((typeOneKey[0] as String).intern(), Type.TYPE_SEVEN)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val typeTwoKey = arrayOfNulls<Any>(1)
        decodeKey(
            charArrayOf(),
            17658 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            typeTwoKey
        )
        result.putInt((typeTwoKey[0] as String).intern(), fragment.typeTwo)

        fragment.callback?.onResult(result)
    }

    /**
     * Same shape as the first tab, with TYPE_ONE (1) as the first type.
     */
    private fun sendTabTwoResult(fragment: LiveStreamTop100TabMenuFragment) {
        fragment.closeFragment()
        val result = Bundle()
        val typeOneKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), android.os.Process.getGidForName("") + 43152, typeOneKey)
        result.putInt((typeOneKey[0] as String).intern(), Type.TYPE_ONE)
        val typeTwoKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), Color.rgb(0, 0, 0) + 16794873, typeTwoKey)
        result.putInt((typeTwoKey[0] as String).intern(), fragment.typeTwo)

        fragment.callback?.onResult(result)
    }

    private fun sendTabThreeResult(fragment: LiveStreamTop100TabMenuFragment) {
        fragment.closeFragment()
        val result = Bundle()
        val pointLength = PointF.length(0.0f, 0.0f)
        val typeOneKey = arrayOfNulls<Any>(1)
        // PointF.length(0, 0) is 0, so the sign term is 0 and the seed is 43151. The first type is
        // TYPE_TWO (2).
        decodeKey(
            charArrayOf(),
            43151 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            typeOneKey
        )
        result.putInt((typeOneKey[0] as String).intern(), Type.TYPE_TWO)

        val typeTwoKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), 17657 - (ViewConfiguration.getWindowTouchSlop() shr 8), typeTwoKey)
        result.putInt((typeTwoKey[0] as String).intern(), fragment.typeTwo)
        fragment.callback?.onResult(result)
    }

    /**
     * Sort rows mirror the tab rows: typeOne passes through and typeTwo takes the row's constant,
     * here TYPE_THREE (1).
     */
    private fun sendTabFourResult(fragment: LiveStreamTop100TabMenuFragment) {
        fragment.closeFragment()
        val result = Bundle()
        val typeOneKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), 43151 - (ViewConfiguration.getJumpTapTimeout() shr 16), typeOneKey)
        result.putInt((typeOneKey[0] as String).intern(), fragment.typeOne)
        val typeTwoKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), 17656 - TextUtils.lastIndexOf("", '0', 0), typeTwoKey)
        result.putInt((typeTwoKey[0] as String).intern(), Type.TYPE_THREE)

        fragment.callback?.onResult(result)
    }

    private fun sendTabFiveResult(fragment: LiveStreamTop100TabMenuFragment) {
        fragment.closeFragment()
        val result = Bundle()
        val typeOneKey = arrayOfNulls<Any>(1)
        // The minimum fling velocity is far below 65536, so shr 16 gives 0 and the seeds are 43151
        // and 17657. The second type is TYPE_FOUR (2).
        decodeKey(charArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 43151, typeOneKey)
        result.putInt((typeOneKey[0] as String).intern(), fragment.typeOne)

        val typeTwoKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17657, typeTwoKey)
        result.putInt((typeTwoKey[0] as String).intern(), Type.TYPE_FOUR)
        fragment.callback?.onResult(result)
    }

    private fun sendTabSixResult(fragment: LiveStreamTop100TabMenuFragment) {
        fragment.closeFragment()
        val result = Bundle()
        val typeOneKey = arrayOfNulls<Any>(1)
        // Drawable.resolveOpacity(0, 0) returns its equal inputs, 0, and
        // View.combineMeasuredStates(0, 0) is 0, giving seeds 43151 and 17657. The second type is
        // TYPE_FIVE (3).
        decodeKey(charArrayOf(), Drawable.resolveOpacity(0, 0) + 43151, typeOneKey)
        result.putInt((typeOneKey[0] as String).intern(), fragment.typeOne)

        val typeTwoKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), View.combineMeasuredStates(0, 0) + 17657, typeTwoKey)
        result.putInt((typeTwoKey[0] as String).intern(), Type.TYPE_FIVE)
        fragment.callback?.onResult(result)
    }

    /**
     * The last sort row sends TYPE_SIX (0) as the second type.
     */
    private fun sendTabSevenResult(fragment: LiveStreamTop100TabMenuFragment) {
        fragment.closeFragment()
        val result = Bundle()
        val typeOneKey = arrayOfNulls<Any>(1)
        decodeKey(charArrayOf(), 43150 - TextUtils.lastIndexOf("", '0', 0, 0), typeOneKey)
        result.putInt((typeOneKey[0] as String).intern(), fragment.typeOne)
        val maxVolume = AudioTrack.getMaxVolume()
        val typeTwoKey = arrayOfNulls<Any>(1)
        decodeKey(
            charArrayOf(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17656,
            typeTwoKey
        )
        result.putInt((typeTwoKey[0] as String).intern(), Type.TYPE_SIX)
        fragment.callback?.onResult(result)
    }

    // Decoding tables and routines for the argument keys written by create().
    private object DecryptTables {
        private val charTable = charArrayOf()
        private val encodedBytes = byteArrayOf()
        /**
         * Passed to the mixing helper as its third argument for every character.
         */
        private val key2: Long = 5697021040082833165L

        /**
         * Reads count characters of charTable starting at offset and returns a String of the same
         * length, in two passes like decodeKey. Each character goes through one helper that
         * returns a Long, then through a mixing helper along with its index, key2 and the salt's
         * code, and a third helper then advances state.index. If offset + count runs past
         * charTable, the indexing throws.
         */
        fun decryptChars(salt: Char, count: Int, offset: Int, out: Array<Any?>) {
            val state = IndexState()
            val values = LongArray(count)
            state.index = 0
            // As in decodeKey, the loop ends only because the advancing helper increments
            // state.index.
            while (state.index < count) {
                val position = state.index
                val current = charTable[offset + state.index]
                val mixed: Long = try {
                    var method = ReflectionCache.methodCache.get(-400040601)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val helperClass = ReflectionCache.loadClass(
                            718 - Color.blue(0),
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 42
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // The three helper names differ only by the start value passed to
                        // decryptBytes: 0x35, 0 and 2.
                        decryptBytes(0, 0x35, 0, name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, current.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The loop position is passed as a Long next to the first helper's result, key2
                // and the salt.
                val step = state.index.toLong()
                val key = key2
                val decoded: Long = try {
                    var method = ReflectionCache.methodCache.get(-1399445463)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val helperClass = ReflectionCache.loadClass(
                            1539 - Color.argb(0, 0, 0, 0),
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            -MotionEvent.axisFromString("")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 0, 0, name)
                        method = helperClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, mixed, step, key, salt.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[position] = decoded
                try {
                    // Uses the same cache id as the second loop's lookup, which therefore loads
                    // the class only when count is 0.
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            1586 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ExpandableListView.getPackedPositionChild(0L) + 48118).toChar(),
                            if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 2, 0, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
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
            val result = CharArray(count)
            state.index = 0
            while (state.index < count) {
                // Only the low 16 bits of each Long survive the conversion to char.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1586,
                            (View.MeasureSpec.getMode(0) + 48117).toChar(),
                            1 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 2, 0, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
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
            out[0] = String(result)
        }

        /**
         * Output length is 1 - size * 4, so size 0, which every call passes, gives a single byte,
         * stored as start + 66. A positive size makes the length negative, and the ByteArray
         * allocation throws.
         */
        private fun decryptBytes(offset: Byte, start: Short, size: Short, out: Array<Any?>) {
            var position = 3 - offset * 3
            val length = 1 - size * 4
            var value = start + 66
            val source = encodedBytes
            val result = ByteArray(length)
            val last = length - 1
            var index: Int
            // A null table seeds the value from position + last instead of from start.
            if (source == null) {
                value = position + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Unlike decodeName, the read position advances before each write, and the next
                // table byte is added rather than subtracted.
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // As in decodeName, each byte becomes a char with a zero high byte.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                index++
                value += source[position]
            }
        }
    }
}
