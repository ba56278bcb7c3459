/*
 * Pull-to-refresh indicator that draws a stroked arc inside a square box near the top of its
 * bounds. During the pull, ˎ(float) grows the arc up to 340 degrees and blends its color from the
 * first scheme color to the last. Reaching exactly 1 marks it running and reports true to
 * stateCallback; returning to exactly 0 reports false. While running, each draw spins the arc one
 * step, moves through the scheme colors and invalidates itself, so frames keep coming until stop
 * clears running. onBoundsChange must run before draw, because draw reads arcBounds.
 */
package co.calvotro.clover.customviews;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;

import co.calvotro.clover.Interfaces.BaseParamCallback;

import com.baoyz.widget.PullRefreshLayout;
import com.baoyz.widget.RefreshDrawable;

public class PullRefreshDrawable extends RefreshDrawable {

    private int refreshHeight;;
    private int refreshWidth;

    private float   sweepAngle;
    private RectF   arcBounds;
    private float   rotation;
    private Paint   paint;
    private boolean running;
    private int[]   colors;
    /**
     * Cycles 0..200 while running; rotation repeats every 50 frames.
     */
    private int     frameCount;
    private Path    arcPath;

    public BaseParamCallback<Boolean> stateCallback;
    /**
     * Held in dp; onBoundsChange converts it to pixels and adds it to the top of the arc box.
     */
    private int topOffset = 0;

    public PullRefreshDrawable(PullRefreshLayout layout) {

        super(layout);
        arcPath = new Path();

        // init paint ant others
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 1 dp truncated to whole pixels, using display metrics from ॱ's context.
        paint.setStrokeWidth(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, (ॱ != null ? ॱ.getContext() : null).getResources().getDisplayMetrics()));
        paint.setStrokeCap(Paint.Cap.ROUND);

        topOffset = 0;
    }

    public PullRefreshDrawable(PullRefreshLayout layout, int topOffset) {
        this(layout);

        this.topOffset = topOffset;
    }

    /**
     * Refresh range: 0 - 1
     * @param fraction Refresh progress
     */
    @Override
    public final void ˎ(float fraction) {

        // At fraction 0.5 the arc sweeps 170 degrees, and at 1 it stops 20 degrees short of a full
        // circle.
        sweepAngle = 340 * fraction;

        // A null scheme leaves the paint color unchanged, and a scheme with one color uses that
        // color directly.
        if (this.colors != null) {
            int pLength = this.colors.length - 1;
            if (pLength > 0) {
                this.paint.setColor(evaluateColor(fraction, this.colors[0], this.colors[pLength]));
            } else if (pLength == 0) {
                this.paint.setColor(this.colors[0]);
            }
        }

        // These are exact float comparisons, so only a fraction of exactly 1 or exactly 0 fires
        // the callback.
        if (fraction == 1.0f) {
            this.running = true;
            if (this.stateCallback != null) this.stateCallback.onResult(true);
        } else if (fraction == 0f && this.stateCallback != null) {
            this.stateCallback.onResult(false);
        }

    }

    @Override
    public final void ˎ(int[] colorSchemeColors) {
        this.colors = null;
        // The caller's array reference is kept, so later changes to that array show in the colors
        // drawn.
        this.colors = colorSchemeColors;
    }

    @Override
    public final void ˊ(int alpha) {
        invalidateSelf();
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        // frameCount is not reset, so the next run resumes its color cycle where this one stopped.
        running = false;
        rotation = 0;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The box is square, with its side read from ॱ.ˋ, and it is centered on the bounds' width.
        refreshWidth = ॱ.ˋ;
        refreshHeight = refreshWidth;

        int topOffset = 0;
        if (this.topOffset > 0) {
            topOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.topOffset, (ॱ != null ? ॱ.getContext() : null).getResources().getDisplayMetrics());
        }

        // With a bounds width of 1080, a side of 120 and no topOffset, the box spans 480..600
        // across and top..top+120 down. The 15 dp inset on each side then shrinks it, for example
        // to 525..555 across if 15 dp is 45 px.
        arcBounds = new RectF(bounds.width() / 2 - refreshWidth / 2,
                bounds.top + topOffset,
                bounds.width() / 2 + refreshWidth / 2,
                bounds.top + refreshHeight + topOffset);
        arcBounds.inset(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, (ॱ != null ? ॱ.getContext() : null).getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, (ॱ != null ? ॱ.getContext() : null).getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // rotation is updated after this drawing, so each frame shows the angle computed on the
        // previous frame.
        canvas.rotate(rotation, arcBounds.centerX(), arcBounds.centerY());
        arcPath.reset();
        // Angle 270 is the top of the oval, because Android angles run clockwise from 3 o'clock.
        arcPath.arcTo(arcBounds, 270, sweepAngle, true);
        canvas.drawPath(arcPath, paint);
        canvas.restore();
        if (running) {

            frameCount = frameCount >= 200 ? 0 : frameCount + 1;
            int frameCount = this.frameCount;

            // percent steps by 0.02 per frame, so rotation advances 7.2 degrees per frame and
            // makes a full turn every 50 frames.
            float percent = (float) (frameCount % 50) / 50f;

            rotation = 360 * percent;

            if (this.colors != null) {
                int pLength = this.colors.length - 1;
                if (pLength > 0) {
                    // Frame 200 is folded to 0 so the index stays in 0..3, and it wraps around the
                    // scheme length when the scheme has fewer than 4 colors.
                    int colorIndex = ((frameCount != 200 ? frameCount : 0) / 50) % this.colors.length;
                    int startColor = this.colors[colorIndex];
                    int endColor = this.colors[(colorIndex + 1) % this.colors.length];
                    // The same percent drives both the spin and the blend toward the next scheme
                    // color, so each color fades into the next over one turn.
                    this.paint.setColor(evaluateColor(percent, startColor, endColor));
                } else if (pLength == 0) {
                    this.paint.setColor(this.colors[0]);
                }
            }

            invalidateSelf();
        }
    }

    /**
     * Interpolates each ARGB channel separately and truncates toward zero: halfway from a channel
     * value of 0 to 255 gives 0 + (int) 127.5 = 127. The & 0xff masks remove the sign extension
     * the shift adds when alpha is above 127.
     */
    private static int evaluateColor(float fraction, int startColor, int endColor) {
        int startA = (startColor >> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;

        int endA = (endColor >> 24) & 0xff;
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >> 8) & 0xff;
        int endB = endColor & 0xff;

        return (startA + (int) (fraction * (endA - startA))) << 24 | (startR + (int) (fraction * (endR - startR))) << 16 | (startG + (int) (fraction * (endG - startG))) << 8 | startB + (int) (fraction * (endB - startB));
    }
}
