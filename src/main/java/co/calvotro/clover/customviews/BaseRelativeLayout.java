/*
 * This RelativeLayout can block touches to its children. When the flag is set, interception claims
 * every gesture; otherwise RelativeLayout handles touches as usual.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class BaseRelativeLayout extends RelativeLayout {
    //Logic
    private boolean shouldDisableTouch = false;


    //Constructors
    public BaseRelativeLayout(Context context) {
        super(context);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //------------------------------------------------------------------ Touch functions ------------------------------------------------------------------
    public void setShouldDisableTouch(boolean shouldDisableTouch) {
        this.shouldDisableTouch = shouldDisableTouch;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes this layout the target of the whole gesture, so no child sees the
        // touches.
        if (shouldDisableTouch) return true;
        else return super.onInterceptTouchEvent(ev);
    }
}
