/*
 * Button whose background is a StateListDrawable of two GradientDrawables, one for the normal
 * state and one for pressed or disabled. A single round color fills the normal drawable, and a
 * copy with a chosen alpha fills the pressed one; otherwise default and pressed colors are set
 * separately. Corners use either a fixed pixel radius or a ratio of the view height. They are
 * applied only when a size is known in onSizeChanged, or when a corner setter is called.
 */
package co.calvotro.clover.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.StateSet;

import co.calvotro.clover.R;

@SuppressWarnings("unused")
public class RoundButton extends AppCompatButton {

    public RoundButton(Context context) {
        super(context);
        applyAttributes(null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private int roundColor;
    private float colorAlpha;
    private int defaultColor;
    private int pressedColor;
    private float defaultAlpha;
    private float pressedAlpha;

    private float cornerRadius;
    private float cornerRatio;
    private int width;
    private int height;

    private GradientDrawable defaultDrawable;
    private GradientDrawable pressedDrawable;

    private void applyAttributes(AttributeSet attrs) {
        // Values are read by index 0 to 7 of R.styleable.RoundButton, so these indexes must follow
        // the order declared there.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundButton);

        roundColor = a.getColor(0, Color.TRANSPARENT);
        colorAlpha = a.getFloat(1, 1);
        defaultColor = a.getColor(2, Color.TRANSPARENT);
        defaultAlpha = a.getFloat(3, 1);
        pressedColor = a.getColor(4, Color.TRANSPARENT);
        pressedAlpha = a.getFloat(5, 1);

        float cornerRadius = a.getDimension(6, 0);
        float cornerRatio = a.getFloat(7, 0.0f);

        // Both drawables must exist before the color setters below run, since those setters write
        // into them.
        defaultDrawable = new GradientDrawable();
        pressedDrawable = new GradientDrawable();

        // A non-transparent round color wins over separate default and pressed colors; with no
        // color attributes at all, both drawables end up transparent.
        if (roundColor == Color.TRANSPARENT) {
            setRoundDefaultColor(defaultColor, defaultAlpha);
            setRoundPressedColor(pressedColor, pressedAlpha);
        } else {
            setRoundColor(roundColor, colorAlpha);
        }

        cornerRatio = cornerRatio < 0.0f ? 0.0f : cornerRatio > 1.0f ? 1.0f : cornerRatio;

        cornerRadius = cornerRadius < 0.0f ? 0.0f : cornerRadius;

        // Stored but not applied here; height is still 0, so applyCornerRadius waits for
        // onSizeChanged.
        this.cornerRadius = cornerRadius;
        this.cornerRatio = cornerRatio;

        // The first matching state wins, so pressed and disabled must come before the wildcard,
        // which matches every state.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{
                android.R.attr.state_pressed
        }, pressedDrawable);
        drawable.addState(new int[]{
                -android.R.attr.state_enabled
        }, pressedDrawable);
        drawable.addState(StateSet.WILD_CARD, defaultDrawable);
        setBackgroundDrawable(drawable);

        a.recycle();
    }

    @SuppressWarnings("deprecation")
    public void setRoundColor(int color, float alpha) {
        this.roundColor = color;
        this.colorAlpha = alpha;

        this.defaultColor = Color.TRANSPARENT;
        this.defaultAlpha = 1;
        this.pressedColor = Color.TRANSPARENT;
        this.pressedAlpha = 1;

        // Alpha 0..1 maps to 0..255: 0.5 gives (int)128.5 = 128, and 1 gives 256, which is clamped
        // to 255.
        int alphaInt = (int) (256 * alpha + 0.5);
        alphaInt = alphaInt < 0 ? 0 : alphaInt > 255 ? 255 : alphaInt;

        // The normal drawable keeps the color's own alpha while the pressed one has it replaced:
        // 0x80FF0000 with alpha 1 gives a pressed color of 0xFFFF0000.
        defaultDrawable.setColor(color);
        pressedDrawable.setColor(alphaInt << 24 | (0x00ffffff & color));
    }

    public void setRoundColor(int color) {
        setRoundColor(color, 1);
    }

    public void setRoundDefaultColor(int color, float alpha) {
        this.defaultColor = color;
        this.defaultAlpha = alpha;

        int alphaInt = (int) (256 * alpha + 0.5);
        alphaInt = alphaInt < 0 ? 0 : alphaInt > 255 ? 255 : alphaInt;

        // Only the low 24 RGB bits of color are kept; the alpha comes entirely from the alpha
        // argument.
        defaultDrawable.setColor(alphaInt << 24 | (0x00ffffff & color));
    }

    public void setRoundPressedColor(int color, float alpha) {
        this.pressedColor = color;
        this.pressedAlpha = alpha;

        int alphaInt = (int) (256 * alpha + 0.5);
        alphaInt = alphaInt < 0 ? 0 : alphaInt > 255 ? 255 : alphaInt;

        pressedDrawable.setColor(alphaInt << 24 | (0x00ffffff & color));
    }

    /**
     * An int is a pixel radius; it clears the ratio so the two modes never both apply.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = 0;
        this.cornerRatio = 0;
        cornerRadius = cornerRadius < 0 ? 0 : cornerRadius;
        this.cornerRadius = cornerRadius;
        applyCornerRadius();
    }

    /**
     * A float is a fraction of the height, clamped to 0..1; it clears the pixel radius.
     */
    public void setCornerRadius(float cornerRatio) {
        this.cornerRadius = 0;
        this.cornerRatio = 0;
        cornerRatio = cornerRatio < 0.0f ? 0.0f : cornerRatio > 1.0f ? 1.0f : cornerRatio;
        this.cornerRatio = cornerRatio;
        applyCornerRadius();
    }

    @SuppressWarnings("deprecation")
    private void applyCornerRadius() {
        // A pixel radius takes precedence over a ratio; when both are 0, the drawables' corners
        // are left as they were.
        if (cornerRadius > 0) {

            // The radius here is used as pixels; with radius 10 the corner value is 10.
            int cornerRadiusValue = (int) (cornerRadius + 0.5);
            defaultDrawable.setCornerRadius(cornerRadiusValue);
            pressedDrawable.setCornerRadius(cornerRadiusValue);

        } else if (cornerRatio > 0) {

            // With height 45 and ratio 0.5 this gives (int)(22.5 + 0.5) = 23; a ratio of 0.5 makes
            // the ends fully round.
            int cornerRadiusValue = (int) ((height * 1.0 * cornerRatio) + 0.5);
            defaultDrawable.setCornerRadius(cornerRadiusValue);
            pressedDrawable.setCornerRadius(cornerRadiusValue);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Ratio corners depend on height, so they are recomputed on every resize.
        applyCornerRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
