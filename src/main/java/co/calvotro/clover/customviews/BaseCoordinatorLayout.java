/*
 * This CoordinatorLayout can block touches to its children. When the flag set through
 * setShouldDisableTouch is on, interception claims every gesture; otherwise the standard
 * CoordinatorLayout behaviour runs unchanged.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BaseCoordinatorLayout extends CoordinatorLayout {
    //Logic
    private boolean shouldDisableTouch = false;


    //Constructors
    public BaseCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public BaseCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    //------------------------------------------------------------------ Touch functions ------------------------------------------------------------------
    public void setShouldDisableTouch(boolean shouldDisableTouch) {
        this.shouldDisableTouch = shouldDisableTouch;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes the gesture to this layout instead of its children, so nothing
        // inside responds while the flag is on.
        if (shouldDisableTouch) return true;
        else return super.onInterceptTouchEvent(ev);
    }
}
