/*
 * Draws a translucent gray mask over the whole view except for a rectangular window whose edges
 * come from the window display metrics. updateBounds recomputes the window, publishes its size in
 * width and height, and requests a redraw. onDraw then paints four bands around the window. Every
 * constructor runs init, which calls updateBounds(false), so each instance starts with the 10%-90%
 * window.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import co.calvotro.clover.Utilities.AssetsLoad;

public class DragRectView extends View {

    private int left = 0;
    private int top = 0;
    private int right = 0;
    private int bottom = 0;

    private Paint paint;

    private boolean showOverlay = true;

    public int width = 0;
    public int height = 0;

    public DragRectView(Context context) {
        super(context);
        init();
    }

    public DragRectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public DragRectView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        // An alpha of 200 out of 255 lets the content under the mask show through.
        paint.setColor(Color.argb(200, (0x33), (0x33), (0x33)));
        paint.setStyle(Paint.Style.FILL);
        updateBounds(false);
    }

    public final Rect getRect() {
        return new Rect(Math.min(left, right), Math.min(top, bottom), Math.max(right, left), Math.max(bottom, left));
    }

    /**
     * Edges come from the window's display metrics, not from this view's measured size, so they
     * line up with the screen only when the view fills the window.
     */
    public final void updateBounds(boolean yuvMode) {
        DisplayMetrics displayMetrics = AssetsLoad.getWindowDisplayMetrics();
        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;
        if (yuvMode) {

            // square
            left = displayMetrics.widthPixels * 0.1f;
            this.left = (int) left;

            // In yuvMode the side is 80% of the screen width, and top centers that square
            // vertically. On 1080x1920: left 108, right 972, side 864, top (1920 - 864) / 2 = 528,
            // bottom 1392.
            top = (displayMetrics.heightPixels - (displayMetrics.widthPixels - (left * 2))) / 2;
            this.top = (int) top;

            right = displayMetrics.widthPixels * 0.9f;
            this.right = (int) right;

            bottom = displayMetrics.heightPixels - top;
            this.bottom = (int) bottom;
        } else {
            // Otherwise the window spans 10% to 90% on both axes, which is 108, 192, 972, 1728 on
            // 1080x1920.
            left = displayMetrics.widthPixels * 0.1f;
            this.left = (int) left;

            top = displayMetrics.heightPixels * 0.1f;
            this.top = (int) top;

            right = displayMetrics.widthPixels * 0.9f;
            this.right = (int) right;

            bottom = displayMetrics.heightPixels * 0.9f;
            this.bottom = (int) bottom;
        }

        // These are taken from the float edges before truncation, so they can differ by one pixel
        // from the int fields.
        width = (int) (right - left);
        height = (int) (bottom - top);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The top and bottom bands cover the full width, and the side strips fill only the rows
        // between them, so no area is painted twice. min/max keep the layout correct even if an
        // edge pair is swapped.
        if (showOverlay) {
            canvas.drawRect(0, 0, canvas.getWidth(), Math.min(top, bottom), paint);
            canvas.drawRect(0, Math.min(top, bottom), Math.min(left, right), Math.max(top, bottom), paint);
            canvas.drawRect(Math.max(left, right), Math.min(top, bottom), canvas.getWidth(), Math.max(top, bottom),
                    paint);
            canvas.drawRect(0, Math.max(top, bottom), canvas.getWidth(), canvas.getHeight(), paint);
        }
    }
}
