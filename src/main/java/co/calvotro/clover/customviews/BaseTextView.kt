/*
 * A text view that forces its compound drawables to a width, height and tint read from XML.
 * Construction reads the three values, then updateDrawables resizes and tints whatever drawables
 * are set and hands them back to the view. Setting drawables by resource id reruns that step, so
 * new images get the same treatment. The public fields can be changed later, but take effect only
 * on the next updateDrawables call.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import co.calvotro.clover.R

open class BaseTextView : AppCompatTextView {

    var drawableWidth = 0
    var drawableHeight = 0
    var drawableColor = 0

    private var styledContext: Context? = null

    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        styledContext = context
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTextView
        )

        // A size or color of 0 means keep the drawable's own size, or apply no tint.
        drawableHeight =
            a.getDimension(1, drawableHeight.toFloat())
                .toInt()
        drawableWidth =
            a.getDimension(2, drawableWidth.toFloat()).toInt()
        drawableColor = a.getColor(0, 0)

        a.recycle()

        updateDrawables()
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        start: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(
            start,
            top,
            right,
            bottom
        )
        // The intrinsic-bounds setter resets each drawable to its natural size, so the custom size
        // and tint are applied again afterwards.
        updateDrawables()
    }

    fun updateDrawables() {
        val refDrawableArray = compoundDrawablesRelative

        run {
            refDrawableArray.forEach { drawable ->
                if (drawable != null) {
                    val refDrawableBounds = drawable.bounds
                    // Left and top are kept and only the far edges move; with drawableWidth 48, a
                    // 24 px wide icon at left 0 gets right 48.
                    refDrawableBounds.right = refDrawableBounds.left +
                            (if (drawableWidth > 0) drawableWidth else drawable.bounds.width())
                    refDrawableBounds.bottom = refDrawableBounds.top +
                            if (drawableHeight > 0) drawableHeight else drawable.bounds.height()

                    if (drawableColor != 0) {
                        // SRC_ATOP paints the color over the drawable's own pixels only.
                        // BlendModeColorFilter needs API 29, so older versions use the PorterDuff
                        // overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) drawable.colorFilter =
                            BlendModeColorFilter(
                                drawableColor,
                                BlendMode.SRC_ATOP
                            ) else
                            drawable.setColorFilter(
                                drawableColor,
                                PorterDuff.Mode.SRC_ATOP
                            )
                    }

                    drawable.bounds = refDrawableBounds
                }
            }
            // compoundDrawablesRelative is ordered start, top, end, bottom, and this setter keeps
            // the bounds set above instead of resetting them to intrinsic size.
            setCompoundDrawablesRelative(
                refDrawableArray[0],
                refDrawableArray[1],
                refDrawableArray[2],
                refDrawableArray[3]
            )
        }
    }
}
