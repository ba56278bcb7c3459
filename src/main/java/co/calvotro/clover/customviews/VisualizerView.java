/*
 * View that draws a byte waveform buffer as blue line segments stretched across its full width and
 * height. Nothing is drawn while waveform is null.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("FieldCanBeLocal")
public class VisualizerView extends View {

    private byte[] waveform;
    private Rect bounds;
    private Paint paint;
    private float[] points;
    private boolean fastMode = false;

    public VisualizerView(Context context) {
        super(context);
        bounds = new Rect();
        waveform = null;
        paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(0, 128, 255));
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();
        waveform = null;
        paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(0, 128, 255));
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bounds = new Rect();
        waveform = null;
        paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(0, 128, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform != null) {
            int valueStep = 1;
            int pointStep = 32;

            // Fast mode draws a segment from every sample, with a four-times larger array, instead
            // of from every 32nd sample.
            if (fastMode) {
                valueStep = 4;
                pointStep = 1;
            }

            // Each segment takes four floats (x0, y0, x1, y1); the array is reused across frames
            // and only grows.
            if (points == null || points.length < waveform.length * valueStep) {
                points = new float[waveform.length * valueStep];
            }

            bounds.set(0, 0, getWidth(), getHeight());

            // Each segment joins sample i*pointStep to the sample after it; with 1024 samples and
            // pointStep 32 that is 31 segments.
            for (int i = 0; i < (waveform.length / pointStep - 1); i++) {
                // x is spread over the width by sample index using integer arithmetic, so sample 0
                // sits at x 0.
                points[i * 4] = bounds.width() * i * pointStep / (waveform.length - 1);
                // Adding 128 and casting back to byte wraps the value: with height 200, sample 0
                // becomes -128 and maps to y 0, while sample -128 becomes 0 and maps to the
                // middle, y 100.
                points[i * 4 + 1] = (bounds.height() / 2) + (((byte) (waveform[i * pointStep] + 128)) * (bounds.height() / 2) / 128);
                points[i * 4 + 2] = bounds.width() * (i * pointStep + 1) / (waveform.length - 1);
                points[i * 4 + 3] = (bounds.height() / 2) + (((byte) (waveform[i * pointStep + 1] + 128)) * (bounds.height() / 2) / 128);
            }

            canvas.drawLines(points, paint);
        }
    }
}
