/*
 * Gives text an outline by drawing it twice. The first pass strokes it in the outline color with
 * the shadow turned off. The second fills it in the stored text color with the stored shadow. The
 * outline and shadow values come from styled attributes at construction, and setTextColor keeps
 * textColor current for the fill pass.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.R;

public class TextViewOutline extends AppCompatTextView {

    private int outlineSize     = 0;
    private int outlineColor    = 0;
    /**
     * Runs after the superclass constructor returns, so it captures the color that constructor
     * applied.
     */
    private int textColor       = getCurrentTextColor();

    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public TextViewOutline(Context context)
    {
        this(context, null);
    }

    public TextViewOutline(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewOutline);
            // These indices are positions in the R.styleable.TextViewOutline array and must match
            // its order.
            if(a.hasValue(5)){
                outlineSize = (int) a.getDimension(5, 0);
            }
            if(a.hasValue(4)){
                outlineColor = a.getColor(4, 0);
            }
            // If any shadow attribute is present all four are read, with 0 for the missing ones.
            if(a.hasValue(3)
                || a.hasValue(1)
                || a.hasValue(2)
                || a.hasValue(0)){

                shadowRadius    = a.getFloat(3, 0f);
                shadowDx        = a.getFloat(1, 0f);
                shadowDy        = a.getFloat(2, 0f);
                shadowColor     = a.getColor(0, 0x0);
            }

            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

        // The stroke paint is applied before measuring too, so measuring sees the same paint as
        // the first draw pass.
        applyOutline();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyOutline(){
        final Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineSize);

        // Calls super so the override does not overwrite textColor with the outline color.
        super.setTextColor(outlineColor);
        super.setShadowLayer(0f, 0f, 0f, 0x0);
    }

    @Override
    public void setTextColor(int color)
    {
        super.setTextColor(color);
        textColor = color;
    }

    /**
     * Neither this nor setOutlineColor redraws the view; the value is used on the next measure or
     * draw.
     */
    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        applyOutline();

        super.onDraw(canvas);

        final Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);

        super.setTextColor(textColor);

        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        super.onDraw(canvas);
    }

}
