/*
 * Tab layout that gives way to a CloverPullRefreshLayout. While one is attached, enabled for
 * pulling and in the middle of a pull, every touch is intercepted here so the tabs do not react.
 * Otherwise interception follows TabLayout.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    private CloverPullRefreshLayout pullRefreshLayout;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPullRefreshLayout(CloverPullRefreshLayout pullRefreshLayout) {
        this.pullRefreshLayout = pullRefreshLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        CloverPullRefreshLayout pullRefreshLayout = this.pullRefreshLayout;
        if (pullRefreshLayout != null && pullRefreshLayout.isPullEnabled()) {
                if (pullRefreshLayout.isPulling()) {
                    // Intercepting takes the rest of the gesture away from the tab children, which
                    // Android then sends ACTION_CANCEL.
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
