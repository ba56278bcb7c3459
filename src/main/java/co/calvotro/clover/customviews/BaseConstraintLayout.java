/*
 * Draws this ConstraintLayout's background from two GradientDrawables, one for the normal look and
 * one shared by the pressed and disabled states. Each drawable has a fill, a stroke and a corner
 * radius, and the radius is either absolute or a fraction of the view's height. Styled attributes
 * are read once during construction, the public setters later change the same two drawables in
 * place, and each resize recomputes the radius. Touches can also be blocked from children, or each
 * intercepted event can be passed to a click tracker.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.R;

public class BaseConstraintLayout extends ConstraintLayout {
    //Rounded corners
    private GradientDrawable normalDrawable = new GradientDrawable(), pressedDrawable = new GradientDrawable();
    /**
     * cornerRadius is in pixels; cornerRadiusPercent is a fraction of the view height from 0 to 1.
     * When both are positive, the absolute radius wins in updateCornerRadius.
     */
    private float cornerRadius = 0, cornerRadiusPercent = 0;


    //Stroke
    private int strokeWidth = 0, normalStrokeColor = 0, pressedStrokeColor = 0;


    //Fill
    private int normalFillColor = 0, pressedFillColor = 0;


    //Logic
    private boolean shouldDisableTouch = false, shouldTrackClick = false;
    /**
     * Created on the first intercepted event while tracking is on, so layouts that never track
     * clicks never allocate it.
     */
    private ClickEventTracker clickTracker;


    //Constructors
    public BaseConstraintLayout(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    //Read attribute set
    private void readAttributes(Context context, @Nullable AttributeSet attributeSet) {
        // Attributes are read by their position in this styleable array, so indices 0 to 6 must
        // match the positions of the corresponding attributes in it.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.BaseConstraintLayout);
        cornerRadius = a.getDimension(0, cornerRadius);
        cornerRadiusPercent = a.getFloat(1, cornerRadiusPercent);
        strokeWidth = a.getDimensionPixelSize(4, strokeWidth);
        normalStrokeColor = a.getColor(2, normalStrokeColor);
        // Defaults to the normal stroke color just read, so an omitted pressed color matches the
        // normal one; this needs index 2 to be read first.
        pressedStrokeColor = a.getColor(3, normalStrokeColor);
        normalFillColor = a.getColor(5, normalFillColor);
        // Same fallback as the stroke: an omitted pressed fill reuses the normal fill.
        pressedFillColor = a.getColor(6, normalFillColor);
        a.recycle();

        //Set fill colors
        setViewColor(normalFillColor, 1.0f);
        // Both fills start fully opaque, because alpha 1.0 becomes 255.
        setViewColorPressed(pressedFillColor, 1.0f);

        //Set stroke
        setStroke(strokeWidth, normalStrokeColor, pressedStrokeColor);


        //Set background and prevent raising for SDK >= 21
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the pressed and disabled
        // entries must come before the wild card; a disabled view shows the pressed look.
        states.addState(new int[]{
                android.R.attr.state_pressed
        }, pressedDrawable);

        states.addState(new int[]{
                -android.R.attr.state_enabled}, pressedDrawable);

        // Catch-all for every other state, placed last so it never hides the two entries above.
        states.addState(StateSet.WILD_CARD, normalDrawable);

        setBackground(states);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Removes the default state list animator, which keeps the layout from rising when
            // pressed.
            setStateListAnimator(null);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A percentage radius depends on height, so it is recomputed on every resize; for example,
        // height 120 with 0.5 gives a radius of 60.
        updateCornerRadius();
    }


    //------------------------------------------------------------------ Public functions ------------------------------------------------------------------
    public void setViewColor(int color, float alpha){
        normalDrawable.setColor(color);
        // Alpha is clamped to 0..1 and scaled to 0..255 with rounding: 0.5 gives 127.5, which
        // rounds to 128, and 1.4 is clamped to 1 and gives 255.
        normalDrawable.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f));
    }


    public void setViewColorPressed(int color, float alpha){
        pressedDrawable.setColor(color);
        pressedDrawable.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f));
    }


    public void setCornerRadius(float absoluteRadius){
        //Nullify percentage
        cornerRadius = 0;
        // Clearing the percentage makes updateCornerRadius take the absolute branch.
        cornerRadiusPercent = 0;

        //Set absolute radius
        cornerRadius = absoluteRadius < 0 ? 0 : absoluteRadius;
        // A radius of 0 or below leaves both fields at zero, and updateCornerRadius then changes
        // nothing, so the drawables keep their previous radius.
        updateCornerRadius();
    }


    public void setCornerRadiusPercent(float percentageRadius){
        //Nullify absolute
        cornerRadius = 0;
        // The absolute radius must be cleared, because a positive cornerRadius would otherwise
        // take precedence over the percentage.
        cornerRadiusPercent = 0;

        //Set percentage radius
        cornerRadiusPercent = Math.max(0.0f, Math.min(1.0f,percentageRadius));
        updateCornerRadius();
    }


    public void setStroke(int strokeWidth, int stroke, int pressedStroke){
        this.normalStrokeColor = stroke;
        this.pressedStrokeColor = pressedStroke;
        // Stored so that setStrokeColor can reuse the width.
        this.strokeWidth = strokeWidth;

        normalDrawable.setStroke(strokeWidth, stroke);
        pressedDrawable.setStroke(strokeWidth, pressedStroke);
    }


    public void setStrokeColor(int color){
        this.normalStrokeColor = color;
        // Both states get the same color, and the width from the last setStroke call or attribute
        // read is kept.
        this.pressedStrokeColor = color;

        normalDrawable.setStroke(strokeWidth, color);
        pressedDrawable.setStroke(strokeWidth, color);
    }


    //------------------------------------------------------------------ Private functions ------------------------------------------------------------------
    private void updateCornerRadius() {
        if (cornerRadius > 0) {
            normalDrawable.setCornerRadius(cornerRadius);
            pressedDrawable.setCornerRadius(cornerRadius);
        } else if (cornerRadiusPercent > 0) {
            // Rounded to whole pixels; before the first layout getHeight() is 0, so the radius
            // stays 0 until onSizeChanged runs.
            float radius = Math.round(getHeight() * cornerRadiusPercent);
            normalDrawable.setCornerRadius(radius);
            pressedDrawable.setCornerRadius(radius);
        }
    }


    //------------------------------------------------------------------ Touch functions ------------------------------------------------------------------
    public void setShouldDisableTouch(boolean should){
        shouldDisableTouch = should;
    }


    public void setShouldTrackClick(boolean should){
        shouldTrackClick = should;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from every child, so children get no touches while
        // the flag is set, and the click tracker is skipped.
        if (shouldDisableTouch) return true;
        else {
            if (shouldTrackClick) {
                if (clickTracker == null) {
                    clickTracker = new ClickEventTracker();
                }

                // The tracker sees every event passed here before the normal interception logic
                // runs, whether or not the layout then intercepts.
                clickTracker.onTouch(ev);
            }

            return super.onInterceptTouchEvent(ev);
        }
    }
}
