/*
 * Image tile that paints three layers over its image: a rounded vertical gradient, a white
 * multi-line label at the bottom left, and, when checked, a shaded overlay with a centered icon.
 * An OnBoard supplies the label and the gradient's bottom color, and setChecked copies the checked
 * flag back into that OnBoard's completed field. The gradient shader is built from gradientColors
 * and gradientStops in onLayout and on each animation frame. Setters that change only those arrays
 * do not rebuild it. In selection mode, checking puts the stops back at their rest values at once;
 * otherwise a short animator slides them.
 */
package co.calvotro.clover.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextPaint;
import android.util.AttributeSet;

import co.calvotro.clover.Paywall.OnBoard;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.UtilMethods;

public class OnBoardingImageView extends AppCompatImageView {

    private Context context;

    private float cornerRadius;
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textSize = 14;
    private int textMarginBottom;
    private int textMarginLeft;
    private Rect textBounds = new Rect();
    private Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At the rest values 0.5 and 1, the top half is a single color and the blend happens over the
     * bottom half.
     */
    private float[] gradientStops = {0.5f, 1};
    /**
     * The top color has zero alpha, and setGradientColor replaces the bottom color.
     */
    private int[] gradientColors = {0xffffff, 0};
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half-transparent black. borderPaint keeps the default fill style, so a checked tile gets its
     * whole rounded rect shaded.
     */
    private int borderColor = 0x80000000;
    public boolean checked = false;
    private boolean hasEverChecked = false;
    /**
     * Holds dp until init converts it to pixels; after that it is the icon's side length.
     */
    private int iconSize = 45;
    private boolean selectionMode = true;
    private OnBoard onBoard;
    private Drawable iconDrawable;

    private RectF bounds = new RectF();

    public OnBoardingImageView(Context context) {
        super(context);
        init(context, null);
    }

    public OnBoardingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnBoardingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        // Attributes are read by index: 0 text (only in the editor preview), 1 cornerRadius, 2
        // textMarginBottom, 3 textMarginLeft, and 4 textSize, which defaults to the raw pixel
        // value 14.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnBoardingImageView, 0, 0);
        cornerRadius = typedArray.getDimensionPixelSize(1, 0);
        textSize = typedArray.getDimensionPixelSize(4, textSize);
        textMarginBottom = typedArray.getDimensionPixelSize(2, 0);
        textMarginLeft = typedArray.getDimensionPixelSize(3, 0);
        if (isInEditMode()) {
            text = typedArray.getString(0);
            gradientPaint.setColor(0);
        }
        // recycle must come after the last read, because the TypedArray cannot be used once
        // recycled.
        typedArray.recycle();

        borderPaint.setColor(borderColor);

        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));

        iconDrawable = getResources().getDrawable(R.drawable.question_selected);
        iconSize = UtilMethods.dipToPixels(context, iconSize);
    }

    /**
     * Unlike the styled attribute, this value is in sp and is converted to pixels before use.
     */
    public void setTextSize(int size) {
        textSize = size;
        textPaint.setTextSize(UtilMethods.spToPixels(context, textSize));
        invalidate();
    }

    /**
     * The argument is in dp and is stored as pixels; setTextMarginLeft does the same.
     */
    public void setTextMarginBottom(int size) {
        textMarginBottom = UtilMethods.dipToPixels(context, size);
        invalidate();
    }

    public void setTextMarginLeft(int size) {
        textMarginLeft = UtilMethods.dipToPixels(context, size);
        invalidate();
    }

    /**
     * No redraw is requested, so the new label shows on the next draw.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Only the array changes; the shader picks up the new color at the next layout or animation
     * frame.
     */
    public void setGradientColor(@ColorInt int color) {
        this.gradientColors[1] = color;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (onBoard != null) {
            onBoard.completed = checked;
        }

        // hasEverChecked is set on every call, whether it checks or unchecks.
        hasEverChecked = true;
        // Outside selection mode, checking plays the stops from 1 down to 0, and unchecking plays
        // the same animator reversed, from 0 up to 1.
        if (!selectionMode) {
            if (checked) {
                animateGradient(false);
            } else {
                animateGradient(true);
            }
        } else {
            // In selection mode the stops go straight back to their rest values, and invalidate
            // redraws the overlay and icon for the new checked value.
            gradientStops[0] = 0.5f;
            gradientStops[1] = 1;
            invalidate();
        }
    }

    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
    }

    /**
     * onBoard must not be null, because its label and count are read immediately; count becomes
     * the gradient's bottom color.
     */
    public void setOnBoard(OnBoard onBoard) {
        this.onBoard = onBoard;

        setText(onBoard.label);
        setGradientColor(onBoard.count);
    }

    /**
     * Collapses the view to zero size and returns the stops, bottom color, mode, checked flags and
     * drawable to their starting values. It also detaches the OnBoard, so later setChecked calls
     * no longer write to it.
     */
    public final void reset() {
        layout(0, 0, 0, 0);
        gradientStops[0] = 0.5f;
        gradientStops[1] = 1;
        setGradientColor(0);
        selectionMode = true;
        hasEverChecked = false;
        checked = false;
        onBoard = null;
        setImageDrawable(null);
    }

    public void setHasEverChecked(boolean hasEverChecked) {
        this.hasEverChecked = hasEverChecked;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The shader copies the colors and stops at this moment, so later changes to the arrays
        // only show after another layout or an animation frame.
        gradientPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredHeight(), gradientColors, gradientStops, Shader.TileMode.CLAMP));
    }

    private void animateGradient(boolean reverse) {
        // The value runs from 1 to 0 over 50 ms; reverse plays it from 0 to 1.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The first stop trails the second by 0.5: at 0.6 the stops are 0.1 and 0.6, and
                // at 0 they are -0.5 and 0.
                gradientStops[0] = (Float)animation.getAnimatedValue() - 0.5f;
                gradientStops[1] = (Float)animation.getAnimatedValue();
                gradientPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredHeight(), gradientColors, gradientStops, Shader.TileMode.CLAMP));
                invalidate();
            }
        });
        animator.setDuration(50);
        if (reverse) {
            animator.reverse();
        } else {
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The float overload needs API 21. Because bounds is anchored at 0,0, its width and height
        // equal its right and bottom edges, so both branches draw the same rect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(bounds.left, bounds.top, bounds.width(), bounds.height(), cornerRadius, cornerRadius, gradientPaint);
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, gradientPaint);
        }
        if (checked) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(bounds.left, bounds.top, bounds.width(), bounds.height(), cornerRadius, cornerRadius, borderPaint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
            }
        }

        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // labelLines counts line breaks, which is one less than the number of lines. lineHeight
        // adds the descent to the height above the baseline, because textBounds.top is negative.
        int labelLines = text.split("\r\n|\r|\n").length - 1;
        int lineHeight = (int) (textPaint.descent()-textBounds.top);

        int textX = textMarginLeft;
        // The first baseline is raised one lineHeight per extra line, so the last line sits
        // textMarginBottom above the bottom. For "A\nB" with lineHeight 40, height 300 and margin
        // 20, the baselines are 240 and 280.
        int textY = canvas.getHeight() - textMarginBottom - (labelLines * lineHeight);

        for (String line : text.split("\n")) {
            canvas.drawText(line, textX, textY, textPaint);
            textY += lineHeight;
        }

        if (checked) {

            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            // iconSize / 2 is integer division, so an odd size gives a box one pixel smaller: 135
            // gives 134.
            iconDrawable.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
            iconDrawable.draw(canvas);
        }

        // In the editor preview the whole string is also drawn on a single baseline at the bottom
        // margin.
        if (isInEditMode()) {
            canvas.drawText(text, textMarginLeft, getHeight() - textMarginBottom, textPaint);
        }
    }
}
