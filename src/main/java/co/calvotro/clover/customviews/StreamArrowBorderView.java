package co.calvotro.clover.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Rounded box with a small arrow in the middle of its bottom edge, pointing at the control the
 * panel above it belongs to. The box is filled white and outlined with a thin grey border.
 */
public class StreamArrowBorderView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private float cornerRadius, arrowHeight, arrowHalfWidth;
    // x of the arrow's point, in this view's pixels; below 0 the arrow stays at the centre.
    private float pointX = -1;
    // Whether the arrow points up from the top edge instead of down from the bottom one.
    private boolean pointTop;

    public StreamArrowBorderView(@NonNull Context context) {
        super(context);
        init();
    }

    public StreamArrowBorderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StreamArrowBorderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 12 * density;
        arrowHeight = 8 * density;
        arrowHalfWidth = 8 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        borderPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outline is built once per size: the box takes the height less the arrow, and the
        // arrow hangs below its bottom edge at the horizontal centre.
        float inset = borderPaint.getStrokeWidth() / 2;
        box.set(inset, inset, w - inset, h - arrowHeight - inset);
        float radius = Math.min(cornerRadius, Math.min(box.width(), box.height()) / 2);
        float centerX = pointX >= 0 ? pointX : w / 2f;
        path.reset();
        path.moveTo(box.left + radius, box.top);
        path.lineTo(box.right - radius, box.top);
        path.quadTo(box.right, box.top, box.right, box.top + radius);
        path.lineTo(box.right, box.bottom - radius);
        path.quadTo(box.right, box.bottom, box.right - radius, box.bottom);
        path.lineTo(centerX + arrowHalfWidth, box.bottom);
        path.lineTo(centerX, box.bottom + arrowHeight);
        path.lineTo(centerX - arrowHalfWidth, box.bottom);
        path.lineTo(box.left + radius, box.bottom);
        path.quadTo(box.left, box.bottom, box.left, box.bottom - radius);
        path.lineTo(box.left, box.top + radius);
        path.quadTo(box.left, box.top, box.left + radius, box.top);
        path.close();
        if (pointTop) {
            Matrix flip = new Matrix();
            flip.setScale(1, -1, w / 2f, h / 2f);
            path.transform(flip);
        }
    }

    public void setShouldDrawPointTop(boolean top) {
        pointTop = top;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    public void setPaintColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    // Moves the arrow under the control at x (for example half the width of the button that opened
    // the panel) and rebuilds the outline.
    public void setXPosOfPoint(float x) {
        pointX = x;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, borderPaint);
    }
}
