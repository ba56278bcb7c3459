/*
 * Animates a stream of heart bitmaps that rise from the bottom centre of the view, sway sideways,
 * and fade and shrink near the top. addHeart and addHearts append Heart objects and request a
 * redraw; each Heart holds its own position, speed, rotation, scale and alpha. Each onDraw pass
 * moves every live heart one step, drops hearts marked expired on the previous pass, and requests
 * another redraw, so the animation runs only while the list is non-empty. The shared heartCount,
 * set by the last add call, picks the colour of every heart drawn.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import co.calvotro.clover.R

import kotlin.math.sin
import kotlin.random.Random

class HeartView : View {

    private val whiteHeartBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_livestreaming_like)
    private val smallHeartBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_livestreaming_small_other)
    private val purpleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_livestreaming_like_purple)
    private val purpleSmallBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_livestreaming_like_purple_small)
    private val orangeBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_livestreaming_like_orange)
    private val orangeSmallBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_livestreaming_like_orange_small)


    /**
     * Hearts still animating; a heart marked expired is removed at the start of the following
     * onDraw pass.
     */
    var hearts = ArrayList<Heart>()
    /**
     * Colour selector for every heart on screen: 2 gives purple, 5 or 7 gives orange, and any
     * other value gives white.
     */
    var heartCount = 1

    inner class Heart(val alternate: Boolean) {

        /**
         * The start position is read from the view's size when the heart is created. Before
         * layout, width and height are 0, which gives a negative start y, and such a heart expires
         * on its first frame.
         */
        var yPosition = height.toFloat() - whiteHeartBitmap.height
        var xPosition = width / 2 - whiteHeartBitmap.width / 2f // Center the heart horizontally at the bottom

        // alpha and scale decrease once the heart reaches the top third of the view
        var rotation = randomInRange(-20f, 20f)
        var scale = 1f
        var paint = Paint()
        var alpha = 255
        var baseSpeed = randomInRange(6f, 7f)
        /**
         * Starts at GRAVITY (-3.5) and grows by ACCELERATION each frame. With baseSpeed 6.5, the
         * heart rises 3 px on the first frame, 3.025 px on the second, and so on.
         */
        var verticalSpeed = GRAVITY
        var matrix = Matrix()
        var expired = false
        /**
         * The horizontal drift per frame is sway times sin(y * 0.003), so its direction changes
         * with height.
         */
        var sway = randomInRange(-1f, 1f)

        fun randomInRange(min: Float, max: Float): Float {
            return Random.nextFloat() * (max - min) + min
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val it = hearts.iterator()
        while(it.hasNext()) {
            val heart = it.next()
            if (heart.expired) {
                it.remove()
            } else {
                heart.verticalSpeed += ACCELERATION
                heart.yPosition -= heart.baseSpeed + heart.verticalSpeed
                val swayAmt = heart.sway * sin(heart.yPosition * .003).toFloat()
                heart.xPosition += swayAmt

                // Fade the heart once it reaches the top third of the view
                if (heart.yPosition < height / 3) {
                    // In the top third, alpha drops by 5 per frame from 255 and reaches exactly 0
                    // after 51 frames. Over the same span, scale falls by 0.005 per frame to about
                    // 0.745.
                    if (heart.alpha <= 0) {
                        heart.alpha = 0
                    } else {
                        heart.alpha -= 5
                    }

                    if (heart.scale <= 0) {
                        heart.scale = 0f
                    } else {
                        heart.scale -= .005f
                    }
                }

                // Mark hearts above the view or fully transparent for deletion
                if (heart.yPosition < 0 || heart.alpha <= 0) {
                    // An expired heart is still drawn this frame and is removed on the next pass.
                    heart.expired = true
                }

                // Scale and rotation act about the bitmap's top-left corner; the translate then
                // places that corner at the heart's position.
                heart.matrix.setScale(heart.scale, heart.scale)
                heart.matrix.postRotate(heart.rotation)
                heart.matrix.postTranslate(heart.xPosition, heart.yPosition)
                heart.paint.alpha = heart.alpha

                // alternate selects the full-size bitmap set; otherwise the small set is used.
                val bmp = if (heart.alternate) {
                    when (heartCount) {
                        5, 7 -> orangeBitmap
                        2 -> purpleBitmap
                        else -> whiteHeartBitmap
                    }
                } else {
                    when (heartCount) {
                        5, 7 -> orangeSmallBitmap
                        2 -> purpleSmallBitmap
                        else -> smallHeartBitmap
                    }
                }

                canvas.drawBitmap(bmp, heart.matrix, heart.paint)
            }
            // Called once for each heart iterated, removed ones included. With an empty list no
            // redraw is requested, and the animation stops.
            invalidate()
        }
    }

    fun addHeart(alternate: Boolean) {
        // Resetting heartCount to 1 switches every heart on screen, earlier batches included, to
        // the white bitmaps.
        heartCount = 1
        hearts.add(Heart(alternate))
        invalidate()
    }

    fun addHearts(alternate: Boolean, num: Int) {

        heartCount = num

        for (i in 0 until num) {
            val currentHeart = Heart(alternate)
            val lim = 10f
            // Each heart in a batch is nudged up to 10 px up and to the right, so the batch does
            // not draw as one stacked bitmap.
            val offsetY = currentHeart.randomInRange(0f, lim)
            val offsetX = currentHeart.randomInRange(0f, lim)

            currentHeart.yPosition -= offsetY // shifts the start upwards
            currentHeart.xPosition += offsetX

            hearts.add(currentHeart)
        }

        // postInvalidate, unlike invalidate, may be called from a non-UI thread.
        postInvalidate()
    }

    companion object {
        /**
         * A negative starting vertical speed that slows the initial rise; ACCELERATION cancels it
         * a little each frame.
         */
        private val GRAVITY = -3.5f
        private val ACCELERATION = .025f
    }
}
