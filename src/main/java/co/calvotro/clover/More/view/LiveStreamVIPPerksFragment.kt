/*
 * Shows a VIP perks screen whose view comes from a generated binding; after creation it loads an
 * icon and wires a close button and an FAQ text. The close button goes back through the host
 * activity's back handling. The FAQ text runs setupStatic, which builds two strings and passes
 * them to Utilities.openLink. The fragment tag, both openLink arguments and the names of the
 * helper methods are produced at run time by decode or decodeWithMask from the companion's tables.
 * Those helpers are found by reflection and cached in ReflectionCache under fixed integer keys.
 */
package co.calvotro.clover.More.view

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.constraintlayout.widget.ConstraintLayout

import co.calvotro.clover.Activity.BaseActivity
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.C.Config
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamVipPerksBinding

import java.lang.reflect.Method

import unnamed.CharCursor
import unnamed.IndexHolder
import unnamed.ReflectionCache

/**
 * Instances come from newInstance or the no-arg constructor, and the init block sets the fragment
 * tag before any lifecycle callback runs.
 */
class LiveStreamVIPPerksFragment: BasicFragment() {

    companion object {
        /**
         * Byte table read by methodName; its size and its entries at indexes 1 and 3 also feed the
         * arguments that callers pass to methodName. JvmField exposes it to Java as a plain static
         * field.
         */
        @JvmField
        val nameBytes = byteArrayOf()

        /**
         * Only its low two bits are used, in decode, to form the first methodName argument.
         */
        @JvmField
        val nameSeed: Int = 206

        /**
         * Passed unchanged to the second reflective step for every character that decode produces.
         */
        private val cipherKey: Long = -858909942490770046L
        /**
         * decode reads length chars from this table, starting at offset.
         */
        private val encodedChars: CharArray = charArrayOf()
        /**
         * When non-null, decodeWithMask maps every char of this table through a reflective helper
         * before it takes its slice.
         */
        private val substitutionChars: CharArray? = charArrayOf()

        fun newInstance(): LiveStreamVIPPerksFragment {
            return LiveStreamVIPPerksFragment()
        }

        /**
         * Static entry point used by the FAQ click handler; it delegates straight to bindPhoto.
         */
        @JvmStatic
        fun setupStatic(fragment: LiveStreamVIPPerksFragment, view: View) {
            bindPhoto(fragment)
        }

        private fun bindPhoto(fragment: LiveStreamVIPPerksFragment) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must run while the fragment is attached to an activity.
            val context: Context = fragment.requireActivity()
            val value: String
            // The feature flag picks which decoder produces the second openLink argument.
            if (Config.isFeatureEnabled()) {
                value = decodeWithMask(
                    byteArrayOf(0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1),
                    intArrayOf(),
                    true
                ).intern()
            } else {
                // Each sign expression here works on a platform call with fixed inputs.
                // PointF.length(0,0) is 0, so key is char 0. complexToFloat(0) is 0, so length is
                // 34. lastIndexOf on an empty string finds nothing and returns -1, so offset is
                // 23.
                val distance = PointF.length(0.0f, 0.0f)
                val key = (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                val factor = TypedValue.complexToFloat(0)
                val length = (if (factor > 0.0f) 1 else if (factor == 0.0f) 0 else -1) + 34
                val offset = 22 - TextUtils.lastIndexOf("", '0', 0, 0)
                value = decode(key, length, offset).intern()
            }
            // Shifting the delay right by 16 bits gives char 0 for any delay under 65536 ms.
            // indexOf of an empty needle at 0 returns 0, so length is 7.
            val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val length = TextUtils.indexOf("", "", 0) + 7
            val nanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive on a running device, so offset resolves to 57.
            val offset = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 56
            Utilities.openLink(context, decode(key, length, offset).intern(), value)
        }

        // Decodes a string from the encoded table, resolving each step through reflectively cached methods.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // holder carries the loop index so that the helper cached under -961145294 can advance
            // it. Nothing else in this loop increments holder.index, so that call is what moves
            // the loop forward.
            val holder = IndexHolder()
            // One long per output character, filled in the first pass and narrowed to chars in the
            // second.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                // The index is captured before the reflective calls because the advance step
                // changes holder.index later in the same iteration.
                val index = holder.index
                val encoded = encodedChars[offset + holder.index]
                val mapped = try {
                    // On a cache miss, the class is loaded from three computed arguments and the
                    // method name is built by methodName. The Method is stored so later characters
                    // skip reflection. invoke(null, ...) means the helper must be static.
                    var method = ReflectionCache.methods[-400040601]
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 717,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            TextUtils.lastIndexOf("", '0') + 43
                        ) as Class<*>
                        val first = (nameSeed and 3).toByte()
                        val second = (first - 2).toByte()
                        method = type.getMethod(methodName(first, second, second.toInt()), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-400040601] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original.
                    throw e.cause ?: e
                }
                val position = holder.index.toLong()
                // Second step: combines the mapped char value, the position, cipherKey and key
                // into the final code for this character.
                val step = try {
                    var method = ReflectionCache.methods[-1399445463]
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            1539 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1
                        ) as Class<*>
                        val first = (nameBytes[3] + 1).toByte()
                        method = type.getMethod(
                            methodName(55, first, first.toInt()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1399445463] = method
                    }
                    (method as Method).invoke(null, mapped, position, cipherKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = step
                // Advances holder through a helper that receives the holder as both arguments.
                try {
                    var method = ReflectionCache.methods[-961145294]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1585 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (TextUtils.indexOf("", '0') + 48118).toChar(),
                            1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        val first = (nameBytes[3] + 1).toByte()
                        method = type.getMethod(methodName(53, first, first.toInt()), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-961145294] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt then toChar keeps only the low 16 bits of each long; for example, 0x10041
                // becomes 0x0041.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    // Uses the same cache key as the first loop, so after that loop the Method is
                    // normally already cached and the miss path is skipped.
                    var method = ReflectionCache.methods[-961145294]
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            1586 - Gravity.getAbsoluteGravity(0, 0),
                            (48117 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
                        ) as Class<*>
                        val first = (nameBytes[3] + 1).toByte()
                        method = type.getMethod(methodName(53, first, first.toInt()), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-961145294] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes a string from the substitution table using a per-character mask, rotation, reversal and shift.
        private fun decodeWithMask(mask: ByteArray?, params: IntArray, reverse: Boolean): String {
            // cursor is advanced by the helper cached under -1200895906 in the mask loop; the
            // reverse and shift loops increment it directly.
            val cursor = CharCursor()
            // params must hold at least four entries, laid out as start, count, shift and
            // rotation.
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = substitutionChars
            if (source != null) {
                // Each char of the table is mapped through the helper, and the mapped copy
                // replaces source for the slice below.
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val ch = source[i]
                    mapped[i] = try {
                        var method = ReflectionCache.methods[135092870]
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 195,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 14457).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 45
                            ) as Class<*>
                            val first = nameBytes.size.toByte()
                            val second = (first - 4).toByte()
                            method = type.getMethod(methodName(first, second, second.toInt()), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[135092870] = method
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var result = CharArray(count)
            // Copies count chars from index start, so start + count must not exceed the table's
            // size.
            System.arraycopy(source, start, result, 0, count)
            // The mask byte at each position picks one of two helpers. Each helper gets the
            // current char and the previous output char, which is 0 for the first position, so
            // every output depends on the one before it.
            if (mask != null) {
                val output = CharArray(count)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < count) {
                    if (mask[cursor.position] == 1.toByte()) {
                        val position = cursor.position
                        val current = result[cursor.position]
                        output[position] = try {
                            var method = ReflectionCache.methods[1421996385]
                            if (method == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    View.getDefaultSize(0, 0) + 1542,
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                                ) as Class<*>
                                val first = (nameBytes[1] - 1).toByte()
                                val second = (first - 3).toByte()
                                method = type.getMethod(
                                    methodName(first, second, second.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[1421996385] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.position
                        val current = result[cursor.position]
                        output[position] = try {
                            var method = ReflectionCache.methods[244049620]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val distance = PointF.length(0.0f, 0.0f)
                                val realtime = SystemClock.elapsedRealtime()
                                val type = ReflectionCache.loadClass(
                                    844 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 32906).toChar(),
                                    if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1
                                ) as Class<*>
                                val first = (-nameBytes[3]).toByte()
                                val second = (first - 1).toByte()
                                method = type.getMethod(
                                    methodName(first, second, second.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[244049620] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // This chains the positions: the next helper call sees this position's output.
                    previous = output[cursor.position]
                    try {
                        var method = ReflectionCache.methods[-1200895906]
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                761 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                Color.green(0).toChar(),
                                Color.red(0) + 42
                            ) as Class<*>
                            val first = (nameBytes[3] + 1).toByte()
                            val second = first
                            method = type.getMethod(methodName(first, second, second.toInt()), Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1200895906] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = output
            }
            // Rotates left by rotation places: for count 5 and rotation 2, "abcde" has "ab" copied
            // to indexes 3–4 and "cde" to 0–2, giving "cdeab". If rotation exceeds count, split is
            // negative and arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so the order of these two steps changes the result.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.position = 0
                while (cursor.position < count) {
                    reversed[cursor.position] = result[count - cursor.position - 1]
                    cursor.position++
                }
                result = reversed
            }
            // Subtracts params[2], the same value as shift, from every char; for example, 'd' with
            // shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < count) {
                    result[cursor.position] = result[cursor.position] - params[2]
                    cursor.position++
                }
            }
            return String(result)
        }

        // Builds a method name from the name table.
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // The first byte is 121 - first, and each following byte subtracts the next table
            // entry, starting at index 4 - third * 2. The result has second * 4 + 1 bytes. For
            // example, second = 0 yields one byte, and first = 1 makes it 120.
            val source = nameBytes
            var index = 4 - third * 2
            val size = second * 4 + 1
            var value = 121 - first
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char in 0–255, so a byte of -1 becomes char
                    // 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
                index++
            }
        }
    }

    /**
     * Holds the binding from onCreateView onward; it starts as null.
     */
    private var _binding: FragmentLiveStreamVipPerksBinding? = null
    private val title: String = ""
    /**
     * Non-null view of _binding; reading it before onCreateView throws NullPointerException.
     */
    private val binding get() = _binding!!

    init {
        // All inputs are fixed. convertQuartSecToDecDegrees(0) is 0, so key is char 2605.
        // Color.rgb(0,0,0) is -16777216, so length is 23. argb with all zeros is 0, so offset is
        // 0.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val key = (2605 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
        val length = Color.rgb(0, 0, 0) + 16777239
        val offset = Color.argb(0, 0, 0, 0)
        setFragmentTag(decode(key, length, offset).intern())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentLiveStreamVipPerksBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.rootLayout
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps read binding, so they run here, after onCreateView has set it.
        bindPhotoView()
        setupClickListeners()
    }

    private fun bindPhotoView() {
        // Loads the drawable into the VIP icon view through the PhotoManager singleton.
        PhotoManager.getInstance().loadResourceImage(mContext, binding.vipIcon, R.drawable.clover_profile_woman)
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            openHome(this)
        }

        // The clicked view is passed to setupStatic as its view argument.
        binding.tvFaq.setOnClickListener { setupStatic(this, it) }
    }

    private fun openHome(fragment: LiveStreamVIPPerksFragment) {
        // HomeActivity is checked first. Any other host is cast to BaseActivity, which throws
        // ClassCastException if the host is neither type.
        if (fragment.mContext is HomeActivity) {
            (fragment.mContext!! as HomeActivity).onBackPressed()
        } else {
            (fragment.mContext!! as BaseActivity).onBackPressed()
        }
    }

}
