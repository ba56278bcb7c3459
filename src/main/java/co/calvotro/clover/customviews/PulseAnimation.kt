/*
 * Draws one expanding, fading ring around the view's centre. startPulseAnimation animates a radius
 * and an alpha together over 800 ms, writing them into a field and into paints that onDraw reads.
 * onDraw fills a circle, erases its middle with a CLEAR-mode circle, and strokes the outer edge.
 * Only the band between the fixed inner hole and the growing outer radius shows.
 */
package co.calvotro.clover.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import co.calvotro.clover.Utilities.dpToPx

class PulseAnimation : View {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var strokeWidth = dpToPx(1f)
    /**
     * The inner hole radius is baseRadius minus strokeWidth, which is 16 dp with these values.
     */
    private val baseRadius = dpToPx(17f)

    private var currentRadius = baseRadius

    constructor(context: Context) : super(context) {
        setupPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupPaints()
    }

    private fun setupPaints() {
        fillPaint.style = Paint.Style.FILL
        // Both visible paints start fully transparent, so nothing shows until an animation runs.
        fillPaint.alpha = 0

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.WHITE
        strokePaint.alpha = 0
        strokePaint.strokeWidth = strokeWidth

        clearPaint.style = Paint.Style.FILL
        clearPaint.color = Color.TRANSPARENT
        clearPaint.alpha = 0
        // CLEAR sets the covered pixels to transparent, whatever the paint's colour or alpha.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // A software layer gives the view its own bitmap, so the CLEAR circle erases only this
        // view's pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun startPulseAnimation(color: Int, onEnd: (() -> Unit)?) {
        // color is a colour resource id, resolved to a colour value here.
        fillPaint.color = ContextCompat.getColor(context, color)
        val animatorSet = AnimatorSet()

        // The outer radius grows from 17 dp to about 32.3 dp.
        val radOut = ValueAnimator.ofFloat(baseRadius, baseRadius * 1.9f)
        radOut.addUpdateListener { currentRadius = it.animatedValue as Float }

        val alphaOut = ValueAnimator.ofInt(255, 0)
        // Only this listener invalidates. Both animators share the set's duration, so radius
        // changes are drawn on these same frames.
        alphaOut.addUpdateListener {
            fillPaint.alpha = it.animatedValue as Int
            strokePaint.alpha = it.animatedValue as Int
            invalidate()
        }

        animatorSet.playTogether(radOut, alphaOut)

        animatorSet.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Runs after both animators finish; pass null to skip it.
                onEnd?.invoke()
            }
        })

        animatorSet.duration = 800
        animatorSet.start()
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.drawCircle(width / 2f , height / 2f , currentRadius, fillPaint)
        canvas?.drawCircle(width / 2f , height / 2f, baseRadius - strokeWidth, clearPaint)
        canvas?.drawCircle(width / 2f , height / 2f, currentRadius, strokePaint)
    }
}
