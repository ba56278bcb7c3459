/*
 * Hosts one RecyclerView and lets the user pull it away from its start edge (down in vertical
 * layouts, right in horizontal ones) to reveal an arc spinner drawn behind it. Pull distance comes
 * either from raw touches, tracked past the touch slop in onInterceptTouchEvent and onTouchEvent,
 * or from nested-scroll callbacks that collect unconsumed scroll in nestedScrollOffset. Both
 * routes call applyPullOffset while pulling and onPullReleased on release. A release past
 * distanceToTrigger sets refreshing, calls the listener, starts the spin and parks the list so the
 * spinner stays exposed; setRefreshing(false) later posts collapseRunnable to animate it back to
 * zero. onSizeChanged reads orientation from the list's layout manager and places spinnerRect,
 * which dispatchDraw paints before the children.
 */
package co.calvotro.clover.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

public class CloverPullRefreshLayout extends ViewGroup implements NestedScrollingParent, NestedScrollingChild {

    public interface CloverOnRefreshListener {

        void onRefresh();
    }

    /**
     * The single child that is measured, laid out and translated; filled in by findRecyclerView,
     * so most methods assume it is already set.
     */
    private RecyclerView recyclerView;
    /**
     * The list's own clip-to-padding value, captured when the list is found and put back whenever
     * the list returns to offset 0.
     */
    private boolean childClipToPadding;
    private Context context;
    private boolean dragEnabled;
    /**
     * Pointer whose movement drives the pull; set to -1 when a gesture ends so ACTION_MOVE in
     * onInterceptTouchEvent ignores stray moves.
     */
    private int activePointerId;
    private boolean isDragging;
    /**
     * True from a release past the threshold until a collapse animation to offset 0 ends or is
     * cancelled; while true, both touch handlers and onStartNestedScroll refuse new pulls.
     */
    private boolean refreshing;
    /**
     * dragStart values are the down point shifted by touchSlop along the pull axis, and pull
     * distance is measured from them, so the list does not jump by the slop when dragging begins.
     */
    private float dragStartX;
    private float initialTouchX;
    private float dragStartY;
    private float initialTouchY;
    /**
     * Compared with 1 for the vertical path; stays 0 (horizontal) until onSizeChanged reads a
     * layout manager that reports vertical.
     */
    private int orientation;//1 = VERTICAL, 0 = HORIZONTAL
    private float touchSlop;
    private TimeAnimator spinnerAnimator;
    private ObjectAnimator translateAnimator;
    /**
     * Sweep of the spinner arc in degrees, from 0 up to maxSpinnerDegrees.
     */
    private float spinnerProgress;
    /**
     * A full pull leaves a 30-degree gap in the circle, so the rotation stays visible while
     * spinning.
     */
    private final float maxSpinnerDegrees = 330f;
    /**
     * Grows by spinnerRotationSpeed on every TimeAnimator frame and is reset to 0 by
     * cancelSpinnerAnimation.
     */
    private int spinnerRotation;
    private float spinnerTopMargin = 10;
    private float spinnerBottomMargin = 10;
    private float spinnerLeftMargin = 10;
    private float spinnerRightMargin = 10;
    /**
     * Holds dp only until init passes it through setDistanceToTrigger; from then on it is in
     * pixels.
     */
    private float distanceToTrigger = 150;
    private boolean ignoreTouchWhileRefreshing = false;
    private boolean allowInfinitePull = false;
    private CloverOnRefreshListener refreshListener;
    /**
     * Degrees added per frame, not per second, so the spin rate follows the frame rate.
     */
    private int spinnerRotationSpeed = 10;
    private RectF spinnerRect = new RectF();
    private Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NestedScrollingParentHelper parentHelper;
    private NestedScrollingChildHelper childHelper;
    /**
     * Set between onNestedScrollAccepted and onStopNestedScroll; both touch handlers then return
     * early so touch and nested pulls never drive the list at once.
     */
    private boolean nestedScrollInProgress;
    /**
     * Scroll pixels collected toward the start edge during a nested scroll; it is fed to
     * applyPullOffset as if it were finger distance.
     */
    private float nestedScrollOffset;
    /**
     * Reused buffers so nested-scroll callbacks allocate no arrays per event.
     */
    private final int[] consumedOffset = new int[2];
    private final int[] offsetInWindow = new int[2];
    /**
     * Used directly as pixels for the spinner's width and height; it is not converted from dp.
     */
    private int spinnerSize = 100;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Posted by setRefreshing(false): stops the spin and animates back to 0, whose end handler
     * then clears refreshing and restores clipping.
     */
    private final Runnable collapseRunnable = new Runnable() {
        @Override
        public void run() {
            cancelSpinnerAnimation();
            animateToOffset(0);
        }
    };

    /**
     * Both constructors store the context before init, which needs it for ViewConfiguration, dp
     * conversion and styled attributes.
     */
    public CloverPullRefreshLayout(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public CloverPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        dragEnabled = true;
        // Lets the view group order its children's drawing.
        setChildrenDrawingOrderEnabled(true);
        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        // childHelper must already exist here, because setNestedScrollingEnabled is overridden to
        // delegate to it.
        setNestedScrollingEnabled(true);

        // Converts the 150 dp default to pixels; later calls to setDistanceToTrigger also take dp.
        setDistanceToTrigger((int) distanceToTrigger);

        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setColor(ContextCompat.getColor(context, R.color.cloverGrayLight));
        spinnerPaint.setStrokeCap(Paint.Cap.ROUND);
        spinnerPaint.setStrokeWidth(Utilities.dpToPixels(1));

        // styleable indices: 0 = bottom, 1 = left, 2 = right, 3 = top margin
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CloverPullRefreshLayout);
        // When an attribute is absent, the field default is treated as dp and converted; when
        // present, the attribute's pixel size replaces it.
        spinnerTopMargin = typedArray.getDimensionPixelSize(3, Utilities.dpToPx(context, (int) spinnerTopMargin));
        spinnerBottomMargin = typedArray.getDimensionPixelSize(0, Utilities.dpToPx(context, (int) spinnerBottomMargin));
        spinnerLeftMargin = typedArray.getDimensionPixelSize(1, Utilities.dpToPx(context, (int) spinnerLeftMargin));
        spinnerRightMargin = typedArray.getDimensionPixelSize(2, Utilities.dpToPx(context, (int) spinnerRightMargin));
        typedArray.recycle();
    }

    /**
     * Redraws only the spinner's bounds, since only the arc changes during spin and pull frames.
     */
    final void invalidateSpinner() {
        invalidate((int) spinnerRect.left, (int) spinnerRect.top, (int) spinnerRect.right, (int) spinnerRect.bottom);
    }

    /**
     * Animates the list's translation on the current pull axis from where it is now to offset over
     * 400 ms, redrawing the arc each frame from the animated value.
     */
    private void animateToOffset(final float offset) {
        if (orientation == 1)
            translateAnimator = ObjectAnimator.ofFloat(recyclerView, View.TRANSLATION_Y, recyclerView.getTranslationY(), offset);
        else
            translateAnimator = ObjectAnimator.ofFloat(recyclerView, View.TRANSLATION_X, recyclerView.getTranslationX(), offset);

        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimator.setDuration(400);
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Dividing by 0.4 undoes the pull damping in applyPullOffset, turning translation
                // back into finger distance; e.g. with distanceToTrigger 450 px, translation 90
                // gives 225, then 225 / 450 * 330 = 165 degrees, and any translation of 180 or
                // more caps at 330.
                spinnerProgress = Math.min(((float) animation.getAnimatedValue()) / 0.4f / distanceToTrigger * maxSpinnerDegrees, maxSpinnerDegrees);
                invalidateSpinner();
            }
        });
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a return to rest (offset 0 or less) ends refreshing and restores clipping;
                // a positive offset is the parked refreshing position and keeps refreshing on.
                if (offset <= 0) {
                    refreshing = false;
                    recyclerView.setClipToPadding(childClipToPadding);
                    cancelSpinnerAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // The cancel path repeats the end cleanup so an interrupted collapse still leaves
                // the layout at rest.
                if (offset <= 0) {
                    refreshing = false;
                    recyclerView.setClipToPadding(childClipToPadding);
                    cancelSpinnerAnimation();
                }
            }
        });
        translateAnimator.start();
    }

    ////////////////////////////////////////////////////////////////////////////////
    /// setters
    ////////////////////////////////////////////////////////////////////////////////
    public void setOnRefreshListener(CloverOnRefreshListener refreshListener) {
        // Called synchronously from onPullReleased on a successful release, before the spinner and
        // park animations start.
        this.refreshListener = refreshListener;
    }

    public void setIgnoreTouchWhileRefreshing(boolean ignoreTouchWhileRefreshing) {
        this.ignoreTouchWhileRefreshing = ignoreTouchWhileRefreshing;
    }

    public boolean isIgnoreTouchWhileRefreshing() {
        return ignoreTouchWhileRefreshing;
    }

    /**
     * Takes dp and stores pixels; the stored value is compared with raw finger distance, before
     * the 0.4 damping.
     */
    public void setDistanceToTrigger(int distanceToTrigger) {
        this.distanceToTrigger = Utilities.dpToPx(context, distanceToTrigger);
    }

    public void setAllowInfinitePull(boolean allowInfinitePull) {
        this.allowInfinitePull = allowInfinitePull;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Turning refreshing on when it is already on does nothing. A call with false schedules a
     * return to rest 500 ms later, and any later call cancels a return that has not yet run.
     */
    public void setRefreshing(final boolean refreshing) {
        // Any pending collapse is dropped first, so a true call made within the 500 ms keeps the
        // spinner up.
        refreshHandler.removeCallbacks(collapseRunnable);
        // Passing distanceToTrigger + 1 gets past the strict greater-than test in onPullReleased,
        // so a programmatic start takes the same path as a user release, listener call included.
        if (refreshing && this.refreshing != refreshing) {
            // Shows the arc fully drawn, as at the end of a pull.
            spinnerProgress = maxSpinnerDegrees;
            onPullReleased(distanceToTrigger + 1);
        } else if (!refreshing) {
            refreshHandler.postDelayed(collapseRunnable, 500);
        }
    }

    public void setSpinnerTopMargin(float spinnerTopMargin) {
        this.spinnerTopMargin = spinnerTopMargin;
    }

    public void setSpinnerBottomMargin(float spinnerBottomMargin) {
        this.spinnerBottomMargin = spinnerBottomMargin;
    }

    public void setSpinnerLeftMargin(float spinnerLeftMargin) {
        this.spinnerLeftMargin = spinnerLeftMargin;
    }

    public void setSpinnerRightMargin(float spinnerRightMargin) {
        this.spinnerRightMargin = spinnerRightMargin;
    }

    public void setSpinnerStrokeColor(int color) {
        spinnerPaint.setColor(color);
    }

    public void setSpinnerStrokeWidth(float width) {
        spinnerPaint.setStrokeWidth(width);
    }

    public void setSpinnerRotationSpeed(int speed) {
        spinnerRotationSpeed = speed;
    }

    /**
     * A running animation is cancelled first so its handlers still run their cleanup. Listeners
     * are then removed before end() and cancel(), so forcing the animator to finish does not
     * run the end handler's reset logic a second time. Only the Y translation is reset here, even
     * in horizontal mode.
     */
    private void cancelTranslateAnimation() {
        if (translateAnimator != null) {
            recyclerView.setTranslationY(0);
            translateAnimator.cancel();
            translateAnimator.removeAllListeners();
            translateAnimator.removeAllUpdateListeners();
            translateAnimator.end();
            translateAnimator.cancel();
        }
    }

    /**
     * Listeners go before end() and cancel(). The animator object is kept, and onPullReleased
     * installs a new time listener on it each time it starts.
     */
    private void cancelSpinnerAnimation() {
        if (spinnerAnimator != null) {
            spinnerRotation = 0;
            spinnerAnimator.removeAllUpdateListeners();
            spinnerAnimator.removeAllListeners();
            spinnerAnimator.end();
            spinnerAnimator.cancel();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    /// draw methods
    ////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The layout manager is checked each time the size changes, so swapping it changes the
        // pull axis only at the next size change.
        super.onSizeChanged(w, h, oldw, oldh);
        if(recyclerView.getLayoutManager() != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            else if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
                orientation = ((GridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)
                orientation = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
        }
        // Vertical: spinner centered across the width, below the list's top padding plus the top
        // margin. Horizontal: centered down the height, right of the left padding plus the left
        // margin. E.g. w = 1080, size 100, top margin 30, padding 0 gives left 490, top 30, right
        // 590, bottom 130.
        int cLeft, cTop, cRight, cBottom;
        final int spinnerSize = this.spinnerSize;
        if (orientation == 1) {
            cLeft = w / 2 - spinnerSize / 2;
            cTop = (int) spinnerTopMargin + recyclerView.getPaddingTop();
            cRight = w / 2 + spinnerSize / 2;
            cBottom = cTop + spinnerSize;
        } else {
            cLeft = (int) spinnerLeftMargin + recyclerView.getPaddingLeft();
            cTop = h / 2 - spinnerSize / 2;
            cRight = cLeft + spinnerSize;
            cBottom = cTop + spinnerSize;
        }

        spinnerRect.set(cLeft, cTop, cRight, cBottom);
    }

    /**
     * The arc is drawn first so the children cover it; it shows only in the gap the translated
     * list leaves behind.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(spinnerRotation, spinnerRect.centerX(), spinnerRect.centerY());
        // 270 degrees is the top of the oval, and the sweep runs clockwise by spinnerProgress; the
        // canvas rotation above spins the whole arc about its center.
        canvas.drawArc(spinnerRect, 270f, Math.round(spinnerProgress), false, spinnerPaint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    /**
     * Moves the list by 40% of the pull distance, capped at distanceToTrigger / 1.5 unless
     * infinite pull is allowed. E.g. distanceToTrigger 450: a 600 pull gives 240, and a 900 pull
     * gives 360, capped to 300.
     */
    private void applyPullOffset(float offset) {
        if (!dragEnabled)
            return;
        if (orientation == 1) {
            if (allowInfinitePull)
                recyclerView.setTranslationY((0.4f * offset));
            else
                recyclerView.setTranslationY(Math.min((0.4f * offset), distanceToTrigger / 1.5f));
        } else {
            if (allowInfinitePull)
                recyclerView.setTranslationX((0.4f * offset));
            else
                recyclerView.setTranslationX(Math.min((0.4f * offset), distanceToTrigger / 1.5f));
        }
        // Here the arc fills against the undamped distance: it reaches 330 degrees exactly when
        // the pull reaches distanceToTrigger, so a 225 pull shows 165 degrees.
        spinnerProgress = Math.min(offset / distanceToTrigger * maxSpinnerDegrees, maxSpinnerDegrees);
        invalidateSpinner();
    }

    ///////////////////////////////////////////////////////////////////////////////////
    /// touch methods
    ///////////////////////////////////////////////////////////////////////////////////
    private void findRecyclerView() {
        // Takes the first direct RecyclerView child and ignores any others.
        for (int indexOfChild = 0; indexOfChild < getChildCount(); indexOfChild++) {
            if (getChildAt(indexOfChild) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(indexOfChild);
                childClipToPadding = recyclerView.getClipToPadding();
                return;
            }
        }
    }

    public void setChildPadding(int left, int top, int right, int bottom) {
        // Does nothing before the list is found. Otherwise it moves the spinner only along the
        // pull axis, because its position there depends on the list's leading padding.
        if (recyclerView != null) {
            recyclerView.setPadding(left, top, right, bottom);

            if (orientation == 1) {
                int newY = (int) spinnerTopMargin + recyclerView.getPaddingTop();
                int newHeight = spinnerSize;
                spinnerRect.set(spinnerRect.left, newY, spinnerRect.right, (newY + newHeight));
            } else {
                int newX = (int) spinnerLeftMargin + recyclerView.getPaddingLeft();
                int newWidth = spinnerSize;
                spinnerRect.set(newX, spinnerRect.top, (newX + newWidth), spinnerRect.bottom);
            }

            invalidate();
        }
    }

    public void setChildClipToPadding(boolean childClipToPadding) {
        // Also updates the stored value, so later returns to rest restore this setting instead of
        // the one captured at discovery.
        if (recyclerView != null) {
            recyclerView.setClipToPadding(childClipToPadding);
            this.childClipToPadding = childClipToPadding;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findRecyclerView();
    }

    /**
     * Returns isDragging, so the gesture is taken from the list only after movement past the slop;
     * later events go to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        // While refreshing with this flag set, every touch is taken here and the list receives
        // none.
        if (refreshing && ignoreTouchWhileRefreshing) {
            return true;
        }
        // Pulling starts only when the list cannot scroll back on either axis, whatever the
        // orientation.
        if (!isEnabled() || canChildScrollUp() || canChildScrollLeft() || !dragEnabled || (refreshing || nestedScrollInProgress))
            return false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records the first pointer and its down position; each later distance is measured
                // from here.
                activePointerId = event.getPointerId(0);
                isDragging = false;

                final int initialDownY = event.findPointerIndex(activePointerId);
                if (initialDownY < 0) {
                    return false;
                }
                initialTouchY = event.getY(initialDownY);
                initialTouchX = event.getX(initialDownY);
                break;
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1) {
                    return false;
                }

                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }
                final float y = event.getY(pointerIndex);
                final float x = event.getX(pointerIndex);
                // Only sets isDragging and dragStart; the actual movement happens in onTouchEvent
                // once interception begins.
                if (orientation == 1)
                    startVerticalDrag(y);
                else
                    startHorizontalDrag(x);
            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the tracked finger lifts, tracking moves to another pointer.
                handlePointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends tracking so a later stray ACTION_MOVE is ignored.
                isDragging = false;
                activePointerId = -1;
                break;
        }

        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same guard as interception, so starting a nested scroll or a refresh stops a
        // touch pull partway through.
        final int action = event.getActionMasked();
        if (!isEnabled() || canChildScrollUp() || canChildScrollLeft() || !dragEnabled || (refreshing || nestedScrollInProgress))
            return false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Movement is measured from dragStart. E.g. initialTouchY 200 and touchSlop 24
                // give dragStartY 224; a finger at 524 calls applyPullOffset(300).
                final int pointerIndex = event.findPointerIndex(activePointerId);

                if (pointerIndex < 0) {
                    return false;
                }
                final float y = event.getY(pointerIndex);
                final float x = event.getX(pointerIndex);
                if (orientation == 1)
                    startVerticalDrag(y);
                else
                    startHorizontalDrag(x);

                if (isDragging) {
                    final float overScrollTop = y - dragStartY;
                    final float overScrollLeft = x - dragStartX;
                    if (overScrollTop > 0 && orientation == 1) {
                        applyPullOffset(overScrollTop);
                    } else if (overScrollLeft > 0 && orientation == 0) {
                        applyPullOffset(overScrollLeft);
                    } else {
                        // Moving back past the start point returns false without resetting the
                        // list's translation.
                        return false;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest finger takes over tracking, but initialTouch and dragStart keep the
                // first finger's origin.
                final int pointerIndex = event.getActionIndex();
                if (pointerIndex < 0) {
                    return false;
                }
                activePointerId = event.getPointerId(pointerIndex);
            }
            break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;

            case MotionEvent.ACTION_UP: {
                // On lift, the release distance is measured from dragStart as in ACTION_MOVE, then
                // tracking is cleared.
                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }

                if (isDragging) {
                    float y = event.getY(pointerIndex);
                    float x = event.getX(pointerIndex);
                    final float overScrollTop = y - dragStartY;
                    final float overScrollLeft = x - dragStartX;
                    isDragging = false;
                    if (orientation == 1)
                        onPullReleased(overScrollTop);
                    else
                        onPullReleased(overScrollLeft);
                }
                activePointerId = -1;
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                return false;
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Shared release path for touch, nested scroll and setRefreshing; the parameter is the pull
     * distance on the current axis, before damping.
     */
    private void onPullReleased(float overScrollTop) {
        if (!dragEnabled)
            return;

        // The test is strict, so a release exactly at distanceToTrigger springs back.
        if (overScrollTop > distanceToTrigger) {
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            // A single TimeAnimator is reused across refreshes; the time listener set below
            // replaces any earlier one.
            if (spinnerAnimator == null) {
                spinnerAnimator = new TimeAnimator();
            }
            spinnerAnimator.setTimeListener(new TimeAnimator.TimeListener() {
                @Override
                public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                    spinnerRotation += spinnerRotationSpeed;
                    invalidateSpinner();
                }
            });
            spinnerAnimator.start();

            if (orientation == 1) {
                // Parks the list so its edge sits spinnerBottomMargin past the spinner's bottom,
                // less its top padding; e.g. bottom 130, margin 30 and padding 0 give a 160 px
                // translation.
                animateToOffset(spinnerRect.bottom + spinnerBottomMargin - recyclerView.getPaddingTop());
                // With top padding, clipping is forced on so items scrolled into the padding do
                // not draw over the spinner.
                if (recyclerView.getPaddingTop() > 0)
                    recyclerView.setClipToPadding(true);
                else
                    recyclerView.setClipToPadding(childClipToPadding);
            } else {
                // The horizontal park uses the view's property animator, not translateAnimator, so
                // the update and end handlers in animateToOffset do not run for it.
                recyclerView.animate().translationX((spinnerRect.right + spinnerRightMargin - recyclerView.getPaddingLeft()))
                        .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                if (recyclerView.getPaddingLeft() > 0)
                    recyclerView.setClipToPadding(true);
                else
                    recyclerView.setClipToPadding(childClipToPadding);
            }
        } else {
            // A short pull animates back to rest, and the end handler there restores clipping and
            // stops any spin.
            animateToOffset(0);
        }
    }

    private void startVerticalDrag(float y) {
        // Only movement toward the pull direction counts, and the start is fixed once; isDragging
        // stays true until a lift, cancel or new down clears it.
        if ((y - initialTouchY) > touchSlop && !isDragging) {
            dragStartY = initialTouchY + touchSlop;
            isDragging = true;
        }
    }

    private void startHorizontalDrag(float x) {
        if ((x - initialTouchX) > touchSlop && !isDragging) {
            dragStartX = initialTouchX + touchSlop;
            isDragging = true;
        }
    }

    private void handlePointerUp(MotionEvent event) {
        // If the tracked finger lifts, tracking moves to index 1 when it was index 0, otherwise to
        // index 0.
        int pointerIndex = event.getActionIndex();
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            pointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(pointerIndex);
        }
    }

    private boolean canChildScrollUp() {
        // -1 asks whether the list can still scroll toward its top; canChildScrollLeft asks the
        // same toward its left edge.
        return recyclerView.canScrollVertically(-1);
    }

    private boolean canChildScrollLeft() {
        return recyclerView.canScrollHorizontally(-1);
    }

    public void setEnableDragging(boolean enableDragging) {
        this.dragEnabled = enableDragging;
    }

    public boolean isPullEnabled() {
        return dragEnabled;
    }

    public boolean isPulling() {
        return isDragging;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * The child fills the area inside this view's padding; the right edge works out to width -
     * paddingRight.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (recyclerView == null) {
            findRecyclerView();
        }
        if (recyclerView == null) {
            return;
        }
        final int paddingLeft, paddingTop, paddingRight, paddingBottom;

        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        try {
            // An IndexOutOfBoundsException from the child's layout is printed and the layout pass
            // goes on.
            recyclerView.layout(paddingLeft, paddingTop, (width - paddingLeft - paddingRight) + paddingLeft, (height - paddingTop - paddingBottom) + paddingTop);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * The child gets exact specs equal to this view's measured size minus its padding.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (recyclerView == null) {
            findRecyclerView();
        }

        if (recyclerView == null) {
            return;
        }

        recyclerView.measure(MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                        getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                        MeasureSpec.EXACTLY));
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /// Detach/visibility lifecycle methods
    ////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onDetachedFromWindow() {
        // Drops the listener and stops both animations so no callbacks or frames run after
        // detaching.
        super.onDetachedFromWindow();
        refreshListener = null;
        cancelTranslateAnimation();
        cancelSpinnerAnimation();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stops both animations whenever the window becomes hidden or gone.
        if (visibility != VISIBLE) {
            cancelTranslateAnimation();
            cancelSpinnerAnimation();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /// NestedScrollingParent methods
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only vertical nested scrolls are accepted, and none while refreshing.
        return (isEnabled()
                && !refreshing
                && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0);
    }

    /**
     * Resets the collected offset and forwards the start to this view's own nested parent.
     */
    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL);
        nestedScrollOffset = 0;
        nestedScrollInProgress = true;
    }

    /**
     * While pulled (offset > 0) and scrolling back (dy > 0), scroll shrinks the pull first. E.g.
     * offset 50 with dy 20 leaves 30 and consumes 20; with dy 80, consumed[1] becomes 30 and the
     * offset drops to 0.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && nestedScrollOffset > 0) {
            if (dy > nestedScrollOffset) {
                consumed[1] = dy - (int) (nestedScrollOffset);
                nestedScrollOffset = 0;
            } else {
                nestedScrollOffset -= dy;
                consumed[1] = dy;
            }
            applyPullOffset(nestedScrollOffset);
        }
        // Now let our nested parent consume the leftovers
        final int[] parentConsumed = consumedOffset;
        // What remains is offered to this view's own nested parent, and its share is added to
        // consumed.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    /**
     * Any collected offset is released through onPullReleased, the same path a finger lift takes,
     * then forwarding to this view's parent stops.
     */
    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
        nestedScrollInProgress = false;
        if (nestedScrollOffset > 0) {
            onPullReleased(nestedScrollOffset);
            nestedScrollOffset = 0;
        }
        stopNestedScroll();
    }

    /**
     * Scroll is first passed up to this view's parent. offsetInWindow then adds how far this view
     * moved during that dispatch before the leftover is checked.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
        final int dy = dyUnconsumed + offsetInWindow[1];
        final int dx = dxUnconsumed + offsetInWindow[1];
        if (orientation == 1) {
            // Negative unconsumed dy with the list at its top is overscroll toward the start; its
            // size adds to the pull.
            if (dy < 0 && !canChildScrollUp()) {
                nestedScrollOffset += Math.abs(dy);
                applyPullOffset(nestedScrollOffset);
            }
        } else {
            if (dx < 0 && !canChildScrollLeft()) {
                nestedScrollOffset += Math.abs(dx);
                applyPullOffset(nestedScrollOffset);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    /// NestedScrollingChild methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The child-side methods from here on delegate to childHelper, letting this view pass
        // scrolls and flings on to its own nested parent.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        super.requestDisallowInterceptTouchEvent(b);
    }
}
