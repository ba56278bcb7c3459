/*
 * This NestedScrollView's own scrolling can be switched off through a flag, while its children
 * keep receiving touches. When the flag is set, both interception and the view's own touch
 * handling decline every event.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class BaseNestedScrollView extends NestedScrollView {
    //Logic
    private boolean shouldDisableTouch = false;


    //Constructors
    public BaseNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public BaseNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    //------------------------------------------------------------------ Touch functions ------------------------------------------------------------------
    public void setShouldDisableTouch(boolean shouldDisableTouch) {
        this.shouldDisableTouch = shouldDisableTouch;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Unlike the other layouts, returning false here never takes the gesture from children, so
        // they still receive touches.
        if (shouldDisableTouch) return false;
        else return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining the event means that a drag reaching the scroll view itself does not scroll
        // it.
        if (shouldDisableTouch) return false;
        else return super.onTouchEvent(ev);
    }
}
