/*
 * Draws a solid white, downward-pointing triangle that fills the view's bounds, rebuilding the
 * path and paint on every draw pass.
 */
package co.calvotro.clover.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverApp;

public class ArrowDownTriangle extends View {

    Context context;
    public ArrowDownTriangle(Context context) {
        super(context);
        this.context = context;
    }

    public ArrowDownTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowDownTriangle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        Path path = new Path();

        // A new Path starts at the top-left origin, so this edge runs along the top; for a 100x50
        // view the points are (0,0), (100,0), (50,50), then back to (0,0).
        path.lineTo(this.getWidth(),   0);
        path.lineTo(this.getWidth() / 2, this.getHeight());
        path.lineTo(0, 0);
        path.close();

        Paint p = new Paint();
        // The colour is resolved through the application-wide context from CloverApp, not the
        // view's own context field.
        p.setColor(ContextCompat.getColor(CloverApp.getInstance().appContext, R.color.white));

        canvas.drawPath(path,p);
    }
}
