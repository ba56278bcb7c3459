/*
 * View pager whose paging can be switched off. While touchEnabled is false, both intercept and
 * touch handling return false, so the pager neither takes touches from its children nor pages on
 * drags. It starts enabled.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TouchViewPager extends ViewPager {

    private boolean touchEnabled = true;

    public TouchViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.touchEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        return this.touchEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    public void setTouchEnabled(boolean touchEnabled){
        this.touchEnabled = touchEnabled;
    }
}
