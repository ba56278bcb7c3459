/*
 * Draws a row of equal circles from left to right, filling the one at selectedIndex with one paint
 * and the rest with another. Diameter, spacing and both colours come from styled attributes.
 * setItemCount triggers both a new measure and a redraw, while setSelectedItem triggers only a
 * redraw. onMeasure sizes the view to fit the dots when the parent allows it, and onDraw centres
 * them vertically.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.dpToPixel
import kotlin.math.min

class DotIndicatorView : View {
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var itemCount = 0
    private var selectedIndex = 0
    private var offsetX = 0f
    private var dotSpacing = dpToPixel(10)
    private var diameter = dpToPixel(20)
    /**
     * Reused for every dot, so drawing allocates no new rectangles.
     */
    private val bounds = RectF()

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
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.DotIndicatorView
        )
        diameter = a.getDimensionPixelSize(0, diameter)
        dotSpacing = a.getDimensionPixelSize(2, dotSpacing)
        selectedPaint.color = a.getColor(1, -0x10000)
        unselectedPaint.color = a.getColor(3, -0x1)
        a.recycle()
        if (!isInEditMode) {
            setItemCount(5)
            return
        }
        setItemCount(0)
    }

    fun setItemCount(count: Int) {
        itemCount = count
        // A new count changes the wanted width, so a layout pass is requested as well as a redraw.
        requestLayout()
        invalidate()
    }

    fun setSelectedItem(selectedItem: Int) {
        // Indices outside 0 until itemCount are ignored, so the count must be set before
        // selecting.
        if ((selectedItem < 0) || (selectedItem >= itemCount)) return
        selectedIndex = selectedItem
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        offsetX = 0f
        for (i in 0 until itemCount) {
            // The index syntax calls RectF.set(left, top, right, bottom); with a height of 40 and
            // a diameter of 20, the dot spans y 10 to 30.
            bounds[offsetX, height / 2f - diameter / 2f, offsetX + diameter] =
                height / 2f + diameter / 2f
            if (i == selectedIndex) {
                canvas.drawOval(bounds, selectedPaint)
            } else {
                canvas.drawOval(bounds, unselectedPaint)
            }
            // With a diameter of 20 and a spacing of 10, the dots start at x 0, 30 and 60.
            offsetX = bounds.right + dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var resultWidth: Int
        var resultHeight: Int
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        resultWidth = when (modeWidth) {
            MeasureSpec.EXACTLY -> widthSize
            // The width is itemCount dots minus the trailing gap: 5 dots of 20 with a spacing of
            // 10 need 5*30-10 = 140.
            MeasureSpec.AT_MOST -> min((diameter + dotSpacing) * itemCount - dotSpacing, widthSize)
            else -> 100
        }
        resultHeight = when (modeHeight) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(diameter, heightSize)
            else -> 100
        }
        setMeasuredDimension(resultWidth, resultHeight)
    }
}
