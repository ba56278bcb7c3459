/*
 * Counts a number upward in a text view with a ValueAnimator, and sizes and tints its compound
 * drawables from layout attributes. Every constructor runs readAttributes, which applies the
 * drawable size and tint and then builds the one animator the view reuses. countAnimation advances
 * startValue by one step from accumulateTime and animates from the caller's start up to it. Each
 * frame is formatted into the text. When a run ends on its target, onAnimationEnd advances again
 * and restarts until startValue passes endValue. The number pattern comes from the companion's
 * decode routine, which finds helper methods by reflection and caches them in ReflectionCache.
 */
package co.calvotro.clover.customviews

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import co.calvotro.clover.R

import java.lang.reflect.Method
import java.text.DecimalFormat

import unnamed.DecodeState
import unnamed.ReflectionCache

open class CountAnimationTextView : AppCompatTextView {

    private var appContext: Context? = null
    /**
     * Target drawable width in pixels; 0 or less keeps each drawable's current width. The field is
     * public, so callers that change it must call applyDrawableBounds again.
     */
    var drawableWidth: Int = 0
    var drawableHeight: Int = 0
    /**
     * Color.TRANSPARENT means no tint is applied.
     */
    var drawableColor: Int = 0
    private var animator: ValueAnimator? = null

    /**
     * Holds the target of the current run rather than where the run began, because accumulateTime
     * advances it by one step before each run.
     */
    private var startValue: Long = 0L
    private var endValue: Long = 0L
    /**
     * One of typeAlpha, typeMp or typeMx, which selects the step size in accumulateTime.
     */
    private var typeMultiplier: Int = typeAlpha
    /**
     * Base run length in milliseconds, divided by durationMultiplier in countAnimation.
     */
    private val duration: Long = 5000L
    /**
     * Last value drawn; onAnimationEnd compares it with startValue to tell whether a run reached
     * its target.
     */
    private var currentValue: Long = 0L
    /**
     * Set once onBonus has fired in the current sequence, so it fires at most once; cleared when
     * the sequence stops.
     */
    private var cancelled: Boolean = false
    /**
     * Keeps countAnimation from starting over a running sequence; only the animator callbacks set
     * and clear it.
     */
    private var isAnimating: Boolean = false
    /**
     * Built at construction from a pattern string that the companion's decode routine produces and
     * interns.
     */
    private var singular: DecimalFormat = DecimalFormat(
        (arrayOfNulls<Any>(1).also { decode(111, 1520639637, -1509980502, 70, -7, it) }[0] as String).intern()
    )
    private var listener: CountAnimationListener? = null
    /**
     * Stored by countAnimation and called from onAnimationEnd.
     */
    private var bonusListener: AnimateMultiplierBonusListener? = null

    constructor(context: Context): super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    /**
     * Shared by all constructors; attrs may be null, in which case the defaults below are used.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        appContext = context
        // Reads entries by position within the CountAnimationTextView styleable, so the indices
        // depend on the order of that declaration.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CountAnimationTextView)
        drawableWidth =
            a.getDimension(2, drawableWidth.toFloat()).toInt()
        drawableHeight =
            a.getDimension(1, drawableHeight.toFloat()).toInt()
        drawableColor = a.getColor(0, Color.TRANSPARENT)
        a.recycle()

        // Drawable setup needs the fields read above, and the animator must exist before
        // countAnimation is called.
        applyDrawableBounds()

        setupAnimator()
    }

    fun applyDrawableBounds() {
        val drawables = compoundDrawablesRelative
        for (drawable in drawables) {
            if (drawable != null) {
                val bounds = drawable.bounds
                // Keeps the left/top corner and sets the size; e.g. drawableWidth 24 on bounds
                // with left 0 gives right 24, while 0 keeps the existing width.
                bounds.right = bounds.left + if (drawableWidth > 0) drawableWidth else drawable.bounds.width()
                bounds.bottom = bounds.top + if (drawableHeight > 0) drawableHeight else drawable.bounds.height()
                if (drawableColor != Color.TRANSPARENT) {
                    // BlendModeColorFilter exists only from API 29; older versions use the
                    // PorterDuff overload with the same SRC_ATOP mode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        drawable.colorFilter = BlendModeColorFilter(drawableColor, BlendMode.SRC_ATOP)
                    else
                        drawable.setColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP)
                }
                drawable.bounds = bounds
            }
        }
        // setCompoundDrawablesRelative uses each drawable's existing bounds, which is why the
        // bounds are set first; the array order is start, top, end, bottom.
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    /**
     * One animator is built per view and reused for every run; countAnimation and onAnimationEnd
     * set its values later.
     */
    private fun setupAnimator() {
        animator = ValueAnimator()
        animator!!.addUpdateListener { animation ->
            updateText(animation)
        }
        animator!!.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                isAnimating = true

                // Without a listener the start value is not read.
                if (listener == null) return
                val animatorValue = animator!!.animatedValue
                listener?.onStart(animatorValue)
            }

            // ValueAnimator follows a cancel with onAnimationEnd, so the chaining there still runs
            // if the last frame equals startValue.
            override fun onAnimationCancel(animation: android.animation.Animator) {
                isAnimating = false
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                isAnimating = false

                // Without a listener the chaining below never runs, so a sequence stops after its
                // first run.
                if (listener == null) return
                val animatorValue = animator!!.animatedValue
                listener?.onEnd(animatorValue)

                // Continues only when the last frame equals the run's target. Example with step
                // 100000, start 0 and end 250000: the first run ends at 100000, startValue becomes
                // 200000, and the next run goes from 100000 to 200000. Then startValue becomes
                // 300000, which exceeds 250000, so onStop fires.
                if (currentValue == startValue) {
                    val fromValue = startValue
                    accumulateTime()
                    // A target equal to endValue still runs; only passing it stops the sequence.
                    if (startValue <= endValue) {
                        if (!cancelled) {
                            cancelled = true
                            bonusListener?.onBonus()
                        }
                        // Animates from the previous target to the new one, with the same duration
                        // and evaluator.
                        animator?.setObjectValues(fromValue, startValue)
                        animator?.start()
                    } else {
                        // Clears the flag so the next sequence can fire onBonus again.
                        cancelled = false
                        listener?.onStop()
                    }
                }
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * Starts a counting sequence. A call made while one is running, or with startValue not below
     * endValue, returns without effect.
     */
    open fun countAnimation(
        startValue: Long,
        endValue: Long,
        typeMultiplier: Int,
        durationMultiplier: Int,
        bonusListener: AnimateMultiplierBonusListener
    ) {
        if (this.isAnimating) return
        if (startValue >= endValue) return

        this.startValue = startValue
        this.endValue = endValue
        this.typeMultiplier = typeMultiplier
        this.bonusListener = bonusListener
        // Integer division of the 5000 ms base; e.g. durationMultiplier 2 gives 2500 ms, and 0
        // throws ArithmeticException.
        animator!!.duration = this.duration / durationMultiplier
        accumulateTime()
        if (animator != null)
            // The parameter startValue shadows the field and holds the caller's value, while
            // this.startValue is already advanced by one step.
            animator!!.setObjectValues(startValue, this.startValue)
        // Linear interpolation truncated to Long; e.g. fraction 0.25 from 0 to 100000 yields
        // 25000.
        animator?.setEvaluator(object : TypeEvaluator<Long> {
            override fun evaluate(fraction: Float, startValue: Long, endValue: Long): Long {
                return startValue + ((endValue - startValue) * fraction).toLong()
            }
        })
        if (animator == null) return
        animator?.start()
    }

    /**
     * Returns this so the listener can be chained before countAnimation.
     */
    open fun withListener(listener: CountAnimationListener): CountAnimationTextView {
        this.listener = listener
        return this
    }

    // Advances the start value by the step that belongs to the current multiplier type.
    fun accumulateTime(): Int {
        // typeAlpha, and any unknown type, steps by 100000; typeMp steps by 500000 and typeMx by
        // 1000000. For example, typeMp with startValue 0 leaves it at 500000.
        val value = if (typeMultiplier == typeAlpha) 100000 else when(typeMultiplier) {
            typeMp -> 500000
            typeMx -> 1000000
            else -> 100000
        }
        this.startValue += value
        return value
    }

    private fun updateText(animation: ValueAnimator) {
        val formatted = singular.format(animation.animatedValue)
        // The evaluator produces Long values, so the cast holds.
        currentValue = animation.animatedValue as Long
        superSetText(formatted)
    }

    private fun superSetText(value: CharSequence) {
        super.setText(value)
    }

    /**
     * onStart and onEnd receive the animator value for each run, and onStop comes once startValue
     * passes endValue.
     */
    interface CountAnimationListener {
        fun onStart(animatorValue: Any)
        fun onEnd(animatorValue: Any)
        fun onStop()
    }

    /**
     * Fired at most once per sequence, when the first chained run starts.
     */
    interface AnimateMultiplierBonusListener {
        fun onBonus()
    }

    companion object {
        @JvmField
        val nameBytes: ByteArray = byteArrayOf()

        const val NAME_SEED: Int = 70

        private const val DECODE_KEY = 0x789c80a26d512898L

        /**
         * Decoder keys, assigned once in initDecoderKeys when the companion initializes.
         */
        private var lengthKey: Int = 0
        private var offsetKey: Int = 0
        private var encodedChars: ShortArray? = null
        private var tableKey: Int = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Type codes accepted by countAnimation, which callers obtain through readBase, readMid
         * and readThreshold.
         */
        private val typeAlpha: Int = 100
        private val typeMp: Int = 500
        private val typeMx: Int = 1000

        /**
         * Runs at class initialization, before any instance's singular field calls decode.
         */
        init {
            initDecoderKeys()
        }

        fun readBase(): Int {
            return typeAlpha
        }

        fun readMid(): Int {
            return typeMp
        }

        fun readThreshold(): Int {
            return typeMx
        }

        private fun initDecoderKeys() {
            encodedBytes = byteArrayOf()
            lengthKey = 1834035358
            offsetKey = -938620429
            tableKey = 928076257
        }

        // Rebuilds an encoded string literal; the result is stored in out[0].
        private fun decode(shift: Short, offset: Int, tableIndex: Int, mask: Byte, lengthIndex: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            // Gets the character count by invoking a static (int, int) method found by reflection;
            // the Method is looked up once and cached in ReflectionCache under a fixed key.
            var count: Int = try {
                val args = arrayOf<Any?>(lengthIndex, lengthKey)
                var method: Any? = ReflectionCache.methods.get(449664032)
                if (method == null) {
                    val type = ReflectionCache.loadClass(1591, 52666.toChar(), 1) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(449664032, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the underlying cause
                // is rethrown when present.
                throw e.cause ?: e
            }
            // A count of -1 switches to reading the count from the encoded byte or char tables.
            val fromTable = count == -1
            if (fromTable) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val length = bytes.size
                    val copy = ByteArray(length)
                    for (index in 0 until length) {
                        val value = bytes[index]
                        val converted = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = ReflectionCache.methods.get(1863615137)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(129, 0.toChar(), 31) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1863615137, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = converted
                    }
                    bytes = copy
                }
                count = if (bytes != null) {
                    val position = try {
                        val args = arrayOf<Any?>(offset, offsetKey)
                        var method: Any? = ReflectionCache.methods.get(449664032)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(1591, 52666.toChar(), 1) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(449664032, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((encodedBytes!![position].toLong() xor DECODE_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor DECODE_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedChars!![offset + (offsetKey.toLong() xor DECODE_KEY).toInt()].toLong() xor DECODE_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor DECODE_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves the builder empty, so out[0] receives an empty
            // string.
            if (count > 0) {
                // The start position comes from offset and count and is decremented for each later
                // character, so the table is read backward.
                state.position = offset + count - 2 + (offsetKey.toLong() xor DECODE_KEY).toInt() + (if (fromTable) 1 else 0)
                // The first character comes from another reflected helper, which fills
                // state.current from the table index and key.
                val result = try {
                    val args = arrayOf<Any?>(state, tableIndex, tableKey, builder)
                    var method: Any? = ReflectionCache.methods.get(1545653321)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(160, 0.toChar(), 35) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1545653321, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val length = bytes.size
                    val copy = ByteArray(length)
                    for (index in 0 until length) {
                        copy[index] = (bytes[index].toLong() xor DECODE_KEY).toInt().toByte()
                    }
                    bytes = copy
                }
                // Selects whether characters are read from the byte table or the char table.
                val readBytes = bytes != null
                state.counter = 1
                while (state.counter < count) {
                    if (readBytes) {
                        val value = (encodedBytes!![state.position--].toLong() xor DECODE_KEY).toInt().toByte()
                        // Each character is the previous character's code plus the element, offset
                        // by shift and xored with mask, so every character depends on the ones
                        // before it.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedChars!![state.position--].toLong() xor DECODE_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        // Builds a short member name from nameBytes; the result is stored in out[0].
        private fun decodeName(lengthSeed: Short, indexSeed: Int, valueSeed: Int, out: Array<Any?>) {
            var value = valueSeed + 109
            var index = 3 - indexSeed * 4
            // With lengthSeed 0 the length is 1, so the loop writes one byte and returns before
            // reading source.
            val length = lengthSeed * 3 + 1
            val source = nameBytes
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            if (source == null) {
                value = last + -value
            }
            while (true) {
                position++
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source[index]
            }
        }
    }
}
