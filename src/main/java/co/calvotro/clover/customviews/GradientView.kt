/*
 * Draws a two-color linear gradient background with optional stroke and per-corner rounding,
 * configured from GradientView XML attributes. Every constructor reads the attributes into fields
 * through initAttributes, which then calls setColors. setColors builds a new GradientDrawable from
 * those fields on each call and installs it as the background, so the fields must be set before it
 * runs. Calling setColors later swaps only the colors, keeping the orientation, corners and stroke
 * read from the attributes.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import co.calvotro.clover.R

class GradientView : View {
    /**
     * Index into GradientDrawable.Orientation.values(); 0 is TOP_BOTTOM, and a value outside 0..7
     * makes setColors throw ArrayIndexOutOfBoundsException.
     */
    private var orientationIndex = 0
    private var strokeWidth = 0f
    private var strokeColor = 0
    private var cornerRadius = 0f
    /**
     * Selects which corners setColors squares off; -1 and any value outside 0..7 leave all four
     * rounded.
     */
    private var cornerMode = -1

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.GradientView)
        // These indices are positions in the GradientView styleable array, not attribute ids.
        cornerRadius = attributes.getDimension(0, 0f)
        val startColor = attributes.getColor(4, Color.TRANSPARENT)
        val endColor = attributes.getColor(1, Color.TRANSPARENT)
        orientationIndex = attributes.getInt(3, 0)
        cornerMode = attributes.getInt(2, -1)
        strokeWidth = attributes.getDimension(6, 0f)
        strokeColor = attributes.getInt(5, Color.TRANSPARENT)
        // recycle comes after every read, since the TypedArray must not be used once recycled.
        attributes.recycle()
        setColors(startColor, endColor)
    }

    /**
     * Called with no arguments, both colors default to transparent, so the fill disappears while
     * the stroke and corners remain.
     */
    fun setColors(startColor: Int = Color.TRANSPARENT, endColor: Int = Color.TRANSPARENT) {
        val orientation = GradientDrawable.Orientation.values()[orientationIndex]
        val gradientDrawable = GradientDrawable(orientation, intArrayOf(startColor, endColor))
        // Eight values as x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // the order GradientDrawable.setCornerRadii expects; all start at cornerRadius.
        val cornerRadii = FloatArray(8)
        cornerRadii[0] = cornerRadius
        cornerRadii[1] = cornerRadius
        cornerRadii[2] = cornerRadius
        cornerRadii[3] = cornerRadius
        cornerRadii[4] = cornerRadius
        cornerRadii[5] = cornerRadius
        cornerRadii[6] = cornerRadius
        cornerRadii[7] = cornerRadius
        // Modes 0 and 3 square the top or bottom edge, 1 and 2 the top-left or top-right corner, 4
        // and 5 the bottom-left or bottom-right, and 6 and 7 the left or right side.
        when (cornerMode) {
            0 -> {
                cornerRadii[0] = 0f
                cornerRadii[1] = 0f
                cornerRadii[2] = 0f
                cornerRadii[3] = 0f
            }

            1 -> {
                cornerRadii[0] = 0f
                cornerRadii[1] = 0f
            }

            2 -> {
                cornerRadii[2] = 0f
                cornerRadii[3] = 0f
            }

            3 -> {
                cornerRadii[4] = 0f
                cornerRadii[5] = 0f
                cornerRadii[6] = 0f
                cornerRadii[7] = 0f
            }

            4 -> {
                cornerRadii[6] = 0f
                cornerRadii[7] = 0f
            }

            5 -> {
                cornerRadii[4] = 0f
                cornerRadii[5] = 0f
            }

            6 -> {
                cornerRadii[0] = 0f
                cornerRadii[1] = 0f
                cornerRadii[6] = 0f
                cornerRadii[7] = 0f
            }

            7 -> {
                cornerRadii[2] = 0f
                cornerRadii[3] = 0f
                cornerRadii[4] = 0f
                cornerRadii[5] = 0f
            }
        }
        gradientDrawable.mutate()
        gradientDrawable.cornerRadii = cornerRadii
        // The stroke width is truncated to whole pixels, so 1.8 becomes 1.
        gradientDrawable.setStroke(strokeWidth.toInt(), strokeColor)
        background = gradientDrawable
    }
}
