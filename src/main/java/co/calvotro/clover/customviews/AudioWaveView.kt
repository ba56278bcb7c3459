/*
 * Draws four stacked polylines across the view's vertical middle, bending them up and down by a
 * scaled amplitude so they look like a sound wave. onSizeChanged caches the width, height and
 * their halves. onDraw rebuilds every shape from those cached values on each frame. setAmplitude
 * is the only input that changes the shape between frames.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import co.calvotro.clover.R

class AudioWaveView : View {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewWidth = 0
    private var viewHeight = 0
    private var halfWidth = 0f
    private var halfHeight = 0f

    private var amplitude = 0

    constructor(context: Context) : super(context){
        // In the layout editor the paint keeps its defaults, so the stroke style and the resource
        // color are only set at run time.
        if (!isInEditMode){
            setupPaint(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        if (!isInEditMode){
            setupPaint(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        if (!isInEditMode){
            setupPaint(context)
        }
    }

    private fun setupPaint(context: Context) {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = ContextCompat.getColor(context, R.color.transparent_white_percent_50)
            // Rounds every joint with a 100 px radius, so the straight segments below read as
            // smooth curves.
            pathEffect = CornerPathEffect(100f)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        halfWidth = w / 2f
        halfHeight = h / 2f
    }

    override fun onDraw(canvas: Canvas) {

        path.apply {
            // The path is reset only here, so each later drawPath in this frame strokes every
            // polyline added so far, not just the newest one.
            reset()
            moveTo(0f, height / 2f)
            lineTo(100f, halfHeight)
            // With 10 passed to setAmplitude, amplitude is 30. This point then sits 30 px below
            // the centre at a quarter of the width, and the next one sits 30 px above it at the
            // middle.
            lineTo(halfWidth / 2f, halfHeight + amplitude)
            lineTo(halfWidth, halfHeight - amplitude)
            lineTo(viewWidth - viewWidth / 4f, halfHeight + amplitude)
            lineTo(viewWidth.toFloat(), halfHeight)
        }

        canvas.drawPath(path, paint)

        path.apply {
            moveTo(0f, height / 2f)
            lineTo(100f, halfHeight)
            lineTo(halfWidth / 2f, halfHeight)
            // amplitude / 2 is integer division, so an amplitude of 31 offsets this point by 15
            // px.
            lineTo(halfWidth + 100f, halfHeight + amplitude / 2)
            lineTo(viewWidth - viewWidth / 4f, halfHeight)
            lineTo(viewWidth.toFloat(), halfHeight)
        }

        canvas.drawPath(path, paint)

        path.apply {
            moveTo(0f, height / 2f)
            lineTo(190f, halfHeight)
            lineTo(halfWidth / 1.4f, halfHeight + amplitude / 2.5f)
            lineTo(halfWidth, halfHeight - amplitude / 2.5f)
            lineTo(viewWidth - viewWidth / 4f, halfHeight)
            lineTo(viewWidth.toFloat(), halfHeight)
        }

        canvas.drawPath(path, paint)

        path.apply {
            moveTo(0f, halfHeight)
            lineTo(300f, halfHeight)
            lineTo(halfWidth, halfHeight + amplitude / 4)
            lineTo(viewWidth - 200f, halfHeight)
            lineTo(viewWidth.toFloat(), halfHeight)
        }

        canvas.drawPath(path, paint)

    }

    fun setAmplitude(value: Int){
        amplitude = value * 3
        // postInvalidate schedules the redraw and, unlike invalidate, may be called from a thread
        // other than the UI thread.
        postInvalidate()
    }

}
