/*
 * Builds the button's background from two GradientDrawables wrapped in a StateListDrawable: one is
 * used when the button is pressed or disabled, and the other in every other state. The
 * constructors read styled attributes into fields and push fill and stroke into both drawables.
 * The corner radius is applied only from onSizeChanged and the corner setters, because the
 * percentage form needs the height. The setters and getters work on the same two drawables, so
 * their changes show on the background.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import co.calvotro.clover.R

class CloverButton : AppCompatButton {
    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(attrs)
    }

    private var buttonColor: Int = 0
    private var buttonPressedColor: Int = 0
    /**
     * A positive absolute radius wins over cornerRadiusPercent, which is a fraction of the view's
     * height.
     */
    private var cornerRadius: Float = 0f
    private var cornerRadiusPercent: Float = 0f
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var pressedStrokeColor: Int = strokeColor

    private val normalDrawable: GradientDrawable = GradientDrawable()
    private val pressedDrawable: GradientDrawable = GradientDrawable()

    private fun applyAttributes(attrs: AttributeSet?) {
        // Attributes are read by position in the styleable array. Each pressed value falls back to
        // the normal value read just before it, so the read order matters.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CloverButton)
        buttonColor = a.getColor(0, buttonColor)
        buttonPressedColor = a.getColor(1, buttonColor)
        cornerRadius = a.getDimension(2, cornerRadius)
        cornerRadiusPercent =
            a.getFloat(3, cornerRadiusPercent)
        strokeWidth = a.getDimensionPixelSize(6, strokeWidth)
        strokeColor = a.getColor(4, strokeColor)
        pressedStrokeColor = a.getColor(5, strokeColor)
        a.recycle()

        setButtonColor(buttonColor)
        setButtonPressedColor(buttonPressedColor)
        setStroke(strokeWidth, strokeColor, pressedStrokeColor)

        // A pressed state, or a missing enabled state, selects pressedDrawable, so a disabled
        // button looks the same as a pressed one.
        val drawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(-android.R.attr.state_enabled), pressedDrawable)
            addState(
                StateSet.WILD_CARD,
                normalDrawable
            ) //should be the last state, as the "default"
        }
        background = drawable

        // Compensate font padding
        includeFontPadding = false
    }

    /**
     * Corners are recomputed on every size change because the percentage radius depends on the
     * height, which is zero before layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyCornerRadius()
    }

    fun setButtonColor(@ColorInt buttonColor: Int) {
        normalDrawable.setColor(buttonColor)
    }

    fun setButtonPressedColor(@ColorInt buttonPressedColor: Int) {
        pressedDrawable.setColor(buttonPressedColor)
    }

    fun setButtonPressed_NonPressedSameColor(@ColorInt newButtonColor: Int) {
        setButtonColor(newButtonColor)
        setButtonPressedColor(newButtonColor)
    }

    /**
     * Clearing both radius fields first leaves the new absolute value as the only one
     * applyCornerRadius can pick.
     */
    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = 0f
        this.cornerRadiusPercent = 0f
        this.cornerRadius = cornerRadius
        cornerRadius.coerceAtLeast(0f)
        applyCornerRadius()
    }

    /**
     * Clearing cornerRadius is required here, because a positive absolute radius would otherwise
     * keep overriding the new percentage.
     */
    fun setCornerRadiusPercent(cornerRadiusPercent: Float) {
        this.cornerRadius = 0f
        this.cornerRadiusPercent = 0f
        this.cornerRadiusPercent = cornerRadiusPercent
        cornerRadiusPercent.coerceIn(0f, 1f)
        applyCornerRadius()
    }

    fun setStroke(strokeWidth: Int, @ColorInt color: Int, @ColorInt pressedColor: Int = color) {
        this.strokeColor = color
        this.pressedStrokeColor = pressedColor
        this.strokeWidth = strokeWidth
        normalDrawable.setStroke(strokeWidth, color)
        pressedDrawable.setStroke(strokeWidth, pressedColor)
    }

    /**
     * Math.rint rounds halves to the nearest even value. A 45 px tall button at 0.5 gives 22.5 and
     * a radius of 22, while a 48 px button gives 24.
     */
    private fun applyCornerRadius() {
        if (this.cornerRadius > 0) {
            normalDrawable.cornerRadius = cornerRadius
            pressedDrawable.cornerRadius = cornerRadius
        } else if (cornerRadiusPercent > 0) {
            val radius = Math.rint((this.height * cornerRadiusPercent).toDouble()).toFloat()
            normalDrawable.cornerRadius = radius
            pressedDrawable.cornerRadius = radius
        }
    }

    fun getNormalDrawable(): GradientDrawable {
        return normalDrawable
    }

    fun getPressedDrawable(): GradientDrawable {
        return pressedDrawable
    }
}
