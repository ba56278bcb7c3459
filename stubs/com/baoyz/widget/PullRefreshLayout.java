/*
 * Stand-in for com.baoyz.widget.PullRefreshLayout (the PullRefreshLayout library, a modified fork, which Maven
 * Central does not serve). Written from its callers: a layout that hosts one content view. Pulling the content
 * down while it is scrolled to its top moves it down and shows the RefreshDrawable above it; released far enough,
 * the layout starts refreshing and calls its OnRefreshListener. The callers end a refresh with setRefreshing(false).
 */
package com.baoyz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PullRefreshLayout extends ViewGroup {

    /** Told when a pull is released far enough to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** How far (in pixels) the content is pulled to refresh, and where it stays while refreshing. */
    public int ˋ;

    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private RefreshDrawable refreshDrawable;
    private OnRefreshListener listener;
    private int[] colorSchemeColors;
    private boolean refreshing;
    private boolean pullToRefreshOngoing;
    private boolean beingDragged;
    private float initialMotionY;
    private int currentOffset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ˋ = Math.round(64 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /** Draws with the one given color. */
    public void setColor(int color) {
        colorSchemeColors = new int[] {color};
        if (refreshDrawable != null) {
            refreshDrawable.ˎ(colorSchemeColors);
        }
    }

    public void setRefreshDrawable(RefreshDrawable drawable) {
        if (refreshDrawable != null) {
            refreshDrawable.stop();
            refreshDrawable.setCallback(null);
        }
        refreshDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            if (colorSchemeColors != null) {
                drawable.ˎ(colorSchemeColors);
            }
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows (true) or ends (false) a refresh; the listener is not called. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // The content jumps straight to the refresh spot; the PullRefreshLayout library
            // animates it there.
            moveContentTo(ˋ);
            if (refreshDrawable != null) {
                refreshDrawable.ˎ(1f);
                refreshDrawable.start();
            }
        } else {
            if (refreshDrawable != null) {
                refreshDrawable.stop();
            }
            // The content jumps back at once; the PullRefreshLayout library animates it back to
            // the top.
            moveContentTo(0);
            if (refreshDrawable != null) {
                refreshDrawable.ˎ(0f);
            }
        }
    }

    /** While a pull to refresh is ongoing, no new pull starts. */
    public void setPullToRefreshOngoing(boolean ongoing) {
        pullToRefreshOngoing = ongoing;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContentTo(int offset) {
        View content = content();
        if (content != null) {
            content.offsetTopAndBottom(offset - currentOffset);
        }
        currentOffset = offset;
        if (refreshDrawable != null) {
            refreshDrawable.ˊ(offset);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        if (content != null) {
            content.measure(
                    MeasureSpec.makeMeasureSpec(
                            Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                            Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            int top = getPaddingTop() + currentOffset;
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(),
                    top + content.getMeasuredHeight());
        }
        if (refreshDrawable != null) {
            refreshDrawable.setBounds(0, 0, r - l, b - t);
        }
    }

    /** The drawable sits behind the content and shows in the space the pulled content leaves. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (refreshDrawable != null && currentOffset > 0 && !refreshDrawable.getBounds().isEmpty()) {
            refreshDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == refreshDrawable || super.verifyDrawable(who);
    }

    private boolean canStartPull() {
        View content = content();
        return isEnabled() && !refreshing && !pullToRefreshOngoing && content != null
                && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canStartPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - initialMotionY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!canStartPull()) {
                    return false;
                }
                initialMotionY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!beingDragged) {
                    if (!canStartPull() || event.getY() - initialMotionY <= touchSlop) {
                        return true;
                    }
                    beingDragged = true;
                }
                float pulled = (event.getY() - initialMotionY) * DRAG_RATE;
                int offset = (int) Math.max(0, Math.min(pulled, 2 * ˋ));
                moveContentTo(offset);
                if (refreshDrawable != null) {
                    refreshDrawable.ˎ(ˋ > 0 ? Math.min(1f, (float) offset / ˋ) : 1f);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && currentOffset >= ˋ) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    moveContentTo(0);
                    if (refreshDrawable != null) {
                        refreshDrawable.ˎ(0f);
                    }
                }
                return true;
            }
            default:
                return beingDragged;
        }
    }
}
