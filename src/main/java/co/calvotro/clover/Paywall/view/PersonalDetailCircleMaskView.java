/*
 * Image view that can draw a tinted overlay clipped to a circle at its centre, and animate that
 * overlay out of view. startReveal builds the circle and the overlay rectangle from the current
 * size, turns the mask on and runs a one-second animator. The animator writes offsetY and requests
 * redraws. onDraw then draws the image, clips to the circle and paints the overlay shifted by
 * offsetY.
 */
package co.calvotro.clover.Paywall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.R;

public class PersonalDetailCircleMaskView extends AppCompatImageView {
    private Paint paint = new Paint();
    private int offsetY = 0;
    private Path circlePath = new Path();
    private RectF rect = new RectF();
    private boolean maskVisible = false;

    public PersonalDetailCircleMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.transparent_white_percent_80));
        // On API 19 and below the view draws in a software layer, so the path clip in onDraw is
        // rendered in software on those versions.
        if (Build.VERSION.SDK_INT <= 19)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public PersonalDetailCircleMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.transparent_white_percent_80));
        if (Build.VERSION.SDK_INT <= 19)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public PersonalDetailCircleMaskView(Context context) {
        super(context);
        paint.setColor(ContextCompat.getColor(context, R.color.transparent_white_percent_80));
        if (Build.VERSION.SDK_INT <= 19)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until startReveal runs, only the image is drawn.
        if (!maskVisible)
            return;
        canvas.save();
        canvas.clipPath(circlePath);
        // Translating after the clip moves only the rectangle, while the circle stays fixed; at
        // offsetY -getHeight() the rectangle sits wholly above the view and no overlay shows
        // inside the circle.
        canvas.translate(0, offsetY);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public void startReveal(int top, int bottom) {
        // The radius comes from the smaller argument, e.g. top 200 and bottom 300 give 100; the
        // circle is still centred on the view, not on those values.
        float radius = Math.min(top, bottom) / 2f;
        circlePath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Both shapes use getWidth and getHeight, so this must be called after layout; before it,
        // both are zero-sized.
        rect.set(0, 0, getWidth(), getHeight());
        maskVisible = true;
        // Slides the overlay upwards through the circular clip
        ValueAnimator animator = ValueAnimator.ofInt(-getHeight());
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                PersonalDetailCircleMaskView.this.offsetY = value;
                postInvalidateOnAnimation();
            }
        });
        animator.start();
    }
}
