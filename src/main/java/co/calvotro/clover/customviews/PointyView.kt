/*
 * Fills one shape in a single colour: a triangle with its apex at the top centre, sitting on a
 * body that runs from bodyTop to the bottom edge, with arcs at the bottom corners. Size, corner
 * and colour come from XML attributes at construction. The path is rebuilt whenever the view's
 * size changes, and onDraw only fills that cached path.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import co.calvotro.clover.R
import co.calvotro.clover.Utilities.dpToPx

class PointyView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val path = Path()
    /**
     * Defaults in pixels, used when the XML attribute is absent.
     */
    private var cornerRadius = dpToPx(50f)
    private var bodyTop = dpToPx(100f)
    private var colorRes = android.R.color.white

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointyView)

        // Attribute indices within R.styleable.PointyView
        bodyTop = typedArray.getDimension(1, bodyTop)
        cornerRadius = typedArray.getDimension(0, cornerRadius)
        // Stored as a resource id, not a colour value; setColor resolves it.
        colorRes = typedArray.getResourceId(2, colorRes)

        typedArray.recycle()

        paint.style = Paint.Style.FILL
        setColor(colorRes)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val rect = RectF(0f, bodyTop, width.toFloat(), height.toFloat())

        path.reset()

        // Runs from the left edge at bodyTop, up to the apex at the top centre, then down to the
        // right edge at bodyTop.
        path.moveTo(rect.left, bodyTop)
        path.lineTo(width / 2f, 0f)
        path.lineTo(width.toFloat(), bodyTop)

        // Each corner arc is drawn inside a square with sides of cornerRadius. arcTo joins the arc
        // to the current point with a straight line.
        path.arcTo(RectF(rect.right - cornerRadius, rect.bottom - cornerRadius, rect.right, rect.bottom), 0f, 90f)
        path.lineTo(rect.left, rect.bottom)
        path.arcTo(RectF(rect.left, rect.bottom - cornerRadius, rect.left + cornerRadius, rect.bottom), 90f, 90f)

        path.close()
    }

    fun setColor(colorResId: Int) {
        // No redraw is requested here, so the new colour appears at the next draw.
        paint.color = ContextCompat.getColor(context, colorResId)
    }

    fun setColor(color: String) {
        // An empty string keeps the current colour. Any other string must be in a format
        // Color.parseColor accepts, or it throws.
        if (TextUtils.isEmpty(color)) {
            return
        } else{
            paint.color = Color.parseColor(color)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        canvas.drawPath(path, paint)
        canvas.restore()
    }
}
