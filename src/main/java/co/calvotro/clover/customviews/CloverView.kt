/*
 * Paints a plain view with the same two-drawable scheme as CloverButton: a StateListDrawable shows
 * pressedDrawable when pressed or disabled and normalDrawable otherwise. The constructors read
 * styled attributes, set fill, alpha and stroke on both drawables, and clear the state list
 * animator. Corners are applied on size changes and from the corner setters. Each stroke setter
 * writes all three stroke fields, so a partial update reuses the stored values of the rest.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import androidx.annotation.ColorInt
import co.calvotro.clover.R
import kotlin.math.roundToInt

class CloverView : View {
    /**
     * A positive absolute radius overrides cornerRadiusPercent, which is a fraction of the height.
     */
    private var cornerRadius: Float = 0f
    private var cornerRadiusPercent: Float = 0f
    private var viewColor: Int = 0
    private var viewColorPressed: Int = 0
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var pressedStrokeColor: Int = strokeColor

    private val normalDrawable = GradientDrawable()
    private val pressedDrawable = GradientDrawable()

    constructor(context: Context?) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Attributes are read by styleable index. The pressed stroke and pressed fill fall back to
        // the normal values read just before them.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CloverView)
        cornerRadius = a.getDimension(0, cornerRadius)
        cornerRadiusPercent =
            a.getFloat(1, cornerRadiusPercent)
        strokeWidth = a.getDimensionPixelSize(4, strokeWidth)
        strokeColor = a.getColor(2, strokeColor)
        pressedStrokeColor = a.getColor(3, strokeColor)
        viewColor = a.getColor(5, viewColor)
        viewColorPressed = a.getColor(6, viewColor)
        a.recycle()

        // apply attributes
        setViewColor(viewColor)
        setviewColorPressed(viewColorPressed)
        setStroke(strokeWidth, strokeColor, pressedStrokeColor)

        // A pressed state, or a missing enabled state, selects pressedDrawable; every other state
        // falls through to normalDrawable.
        val drawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(-android.R.attr.state_enabled), pressedDrawable)
            addState(
                StateSet.WILD_CARD,
                normalDrawable
            ) //should be the last state, as the "default"
        }
        background = drawable

        // disable the state list animator where the Android version supports it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stateListAnimator = null
        }
    }

    /**
     * Corners are recomputed here because the percentage radius needs the new height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyCornerRadius()
    }

    @JvmOverloads
    fun setViewColor(@ColorInt value: Int, alpha: Float = 1f) {
        normalDrawable.setColor(value)
        // Alpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 127.5, which rounds to 128.
        normalDrawable.alpha = (alpha.coerceIn(0f, 1f) * 255f).roundToInt()
    }

    /**
     * Only normalDrawable gets the filter, so the pressed and disabled look keeps its own colour.
     */
    fun setViewColorFilter(colorFilter: PorterDuffColorFilter) {
        normalDrawable.colorFilter = colorFilter
    }

    fun clearViewColorFilter() {
        normalDrawable.clearColorFilter()
    }

    /**
     * @param alpha a value between 0 (=transparent) and 1 (=opaque)
     */
    @JvmOverloads
    fun setviewColorPressed(@ColorInt value: Int, alpha: Float = 1f) {
        pressedDrawable.setColor(value)
        pressedDrawable.alpha = (alpha.coerceIn(0f, 1f) * 255f).roundToInt()
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = 0f
        this.cornerRadiusPercent = 0f
        this.cornerRadius = cornerRadius
        cornerRadius.coerceAtLeast(0f)
        applyCornerRadius()
    }

    /**
     * Clearing cornerRadius matters, because a positive absolute radius would otherwise keep
     * overriding the new percentage.
     */
    fun setCornerRadiusPercent(cornerRadiusPercent: Float) {
        this.cornerRadius = 0f
        this.cornerRadiusPercent = 0f
        this.cornerRadiusPercent = cornerRadiusPercent
        cornerRadiusPercent.coerceIn(0f, 1f)
        applyCornerRadius()
    }

    /**
     * Keeps the stored stroke colours and changes only the width.
     */
    fun setStrokeWidth(strokeWidth: Int) {
        setStroke(strokeWidth, strokeColor, pressedStrokeColor)
    }

    /**
     * Keeps the stored width; the pressed colour defaults to the new normal colour.
     */
    fun setStrokeColor(@ColorInt strokeColor: Int, @ColorInt pressedStrokeColor: Int = strokeColor) {
        setStroke(strokeWidth, strokeColor, pressedStrokeColor)
    }

    fun setStroke(strokeWidth: Int, @ColorInt strokeColor: Int, @ColorInt pressedColor: Int = strokeColor) {
        this.strokeWidth = strokeWidth
        this.strokeColor = strokeColor
        this.pressedStrokeColor = pressedColor
        normalDrawable.setStroke(strokeWidth, strokeColor)
        pressedDrawable.setStroke(this.strokeWidth, pressedStrokeColor)
    }

    /**
     * Math.rint rounds halves to even: a 45 px height at 0.5 gives 22.5, so the radius is 22.
     */
    private fun applyCornerRadius() {
        if (cornerRadius > 0) {
            normalDrawable.cornerRadius = cornerRadius
            pressedDrawable.cornerRadius = cornerRadius
        } else if (cornerRadiusPercent > 0) {
            val radius = Math.rint((this.height * cornerRadiusPercent).toDouble()).toFloat()
            normalDrawable.cornerRadius = radius
            pressedDrawable.cornerRadius = radius
        }
    }

    /**
     * Always reports the click as handled, whatever the super call returns.
     */
    override fun performClick(): Boolean {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        super.performClick()
        return true
    }
}
