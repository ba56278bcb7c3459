/*
 * Drives a profile screen that has a photo carousel above its content. When the user scrolls, the
 * carousel moves at half speed and the name and age header moves with the content. Once only
 * stickyHeight of the carousel is left showing, a snapshot strip pinned at the top takes its
 * place. Pulling down while already at the top enlarges the carousel and pushes the content down,
 * and releasing animates both back. Children are found in onFinishInflate and sized in onMeasure
 * according to a LayoutMode. The header and fade view must be set through their setters before
 * measuring and scrolling.
 */
package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.UtilMethods;

public class DiscoverScrollView extends NestedScrollView implements NestedScrollView.OnScrollChangeListener {

    /**
     * Given in dp, then overwritten with the pixel value in initialize; every later use treats it
     * as pixels.
     */
    private int                     stickyHeight        = 160;
    /**
     * Read once, while the field is initialized, from the display's height in pixels.
     */
    private int                     screenHeight        = getResources().getDisplayMetrics().heightPixels;
    private int                     animationDuration   = 500;
    /**
     * Amount in dp taken off the screen height to size the carousel; onMeasure overwrites it for
     * each mode.
     */
    private int                     bottomOffset        = 170;

    /**
     * The carousel is translated by this share of the scroll distance; at scrollY 400 it moves
     * down 200, so it appears to scroll at half speed.
     */
    private float                   parallaxRatio       = 0.5f;

    /**
     * Scale change per pixel of finger movement; a 100-pixel pull adds 0.02.
     */
    private float                   scaleFactor         = 0.0002f;
    private float                   maxScale            = 1.4f;
    private boolean                 isScaling           = false;
    /**
     * Zero means no earlier move sample in the current gesture; reset on every ACTION_DOWN.
     */
    private float                   lastTouchY          = 0f;


    /**
     * The carousel's touch listener returns this, so the carousel's own touches are consumed while
     * the strip is pinned.
     */
    public boolean                  stickyReached       = false; // true if the view is scrolled till its sticky height

    public Context                  context;
    /**
     * External listener kept separately, because the view registers itself as NestedScrollView's
     * listener.
     */
    private NestedScrollView.OnScrollChangeListener   scrollListener;

    private ImageView               stickyView;
    public RecyclerView             carouselRecyclerView;
    private Button                  blockReportButton;
    private LinearLayout            threeButtonsContainer;
    private LinearLayout            childCarouselScrollView;

    private CarouselCircleButton              chatButton;
    private CarouselCircleButton              editFeatureButton;
    private View fadeView;

    private Bitmap                  stickyBitmap;

    public ConstraintLayout         nameAgeContainer;

    /**
     * Header translation at scroll 0, recorded in onLayout; scrolling subtracts scrollY from it.
     */
    private float                   initialTranslationY = 0;
    /**
     * Height of the mode's circle button; the header is placed this far above the carousel's lower
     * edge.
     */
    private int                     buttonHeight        = 0;

    private LayoutMode              layoutMode;
    private CarouselPhotoAdapter    photoAdapter;

    /**
     * Created up front so onInterceptTouchEvent can query it before any release animation has been
     * built.
     */
    private AnimatorSet             animatorSet;

    public enum LayoutMode {
        CAROUSEL,
        OTHERS_PROFILE,
        MY_PROFILE
    }

    public DiscoverScrollView(@NonNull Context context) {
        super(context);

        initialize(context);
    }

    public DiscoverScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public DiscoverScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;

        // Must go through super, because the override below only stores an external listener and
        // would not register this view.
        super.setOnScrollChangeListener(this);
        stickyHeight = UtilMethods.dipToPixels(context, stickyHeight);

        animatorSet = new AnimatorSet();
    }

    public void setLayoutMode(LayoutMode layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setCircleButtonNameAgeContainer(ConstraintLayout nameAgeContainer) {
        this.nameAgeContainer = nameAgeContainer;
        chatButton = nameAgeContainer.findViewById(R.id.ib_profile_chat);
        editFeatureButton = nameAgeContainer.findViewById(R.id.ib_more_profile_edit_feature);
    }

    public void setFadeView(View fadeView) {
        this.fadeView = fadeView;
    }

    public void setStickyView(ImageView stickyView) {
        this.stickyView = stickyView;
    }

    // Smoothly scrolls by the given distances.
    public void smartScrollTo(int dx, int dy) {
        smoothScrollBy(dx, dy);
    }

    public void scrollToTop() {
        // Passes the negated offsets; at scrollY 600 it smooth-scrolls by -600.
        smartScrollTo(0 - getScrollX(), 0 - getScrollY());
    }

    // Scrolls to the given dp below the photo carousel, less the name and age header.
    public void scrollDown(int dp) {
        // Target offset is the carousel height minus the header height plus dp; with a 1200 px
        // carousel, a 200 px header and 0 dp, it lands at 1000.
        int y = carouselRecyclerView.getHeight() - nameAgeContainer.getHeight() + UtilMethods.dipToPixels(context, dp);
        smartScrollTo(0 - getScrollX(), y - getScrollY());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The mode is inferred from the host activity only when none was set; any other host falls
        // back to CAROUSEL.
        if (layoutMode == null) {
            if (context instanceof HomeActivity) {
                layoutMode = LayoutMode.CAROUSEL;
            } else if (context instanceof ProspectsDetailActivity) {
                layoutMode = LayoutMode.OTHERS_PROFILE;
            } else if (context instanceof ProfileActivity) {
                layoutMode = LayoutMode.MY_PROFILE;
            } else {
                layoutMode = LayoutMode.CAROUSEL;
            }
        }

        // MY_PROFILE reads editFeatureButton and the others read chatButton, so
        // setCircleButtonNameAgeContainer must run before the first measure; both profile modes
        // also set a 20 dp bottom margin on their bottom control.
        switch (layoutMode) {
            case MY_PROFILE:
                bottomOffset = 115;
                buttonHeight = editFeatureButton.getMeasuredHeight();

                LinearLayout.LayoutParams threeButtonLayoutParams = (LinearLayout.LayoutParams) threeButtonsContainer.getLayoutParams();
                threeButtonLayoutParams.setMargins(
                        threeButtonLayoutParams.leftMargin,
                        threeButtonLayoutParams.topMargin,
                        threeButtonLayoutParams.rightMargin,
                        UtilMethods.dipToPixels(context, 20.0f)
                );
                break;
            case OTHERS_PROFILE:
                bottomOffset = 115;
                buttonHeight = chatButton.getMeasuredHeight();

                LinearLayout.LayoutParams blockReportLayoutParams = (LinearLayout.LayoutParams) blockReportButton.getLayoutParams();
                blockReportLayoutParams.setMargins(
                        blockReportLayoutParams.leftMargin,
                        blockReportLayoutParams.topMargin,
                        blockReportLayoutParams.rightMargin,
                        UtilMethods.dipToPixels(context, 20.0f)
                );
                break;
            case CAROUSEL:
                bottomOffset = 170;
                buttonHeight = chatButton.getMeasuredHeight();
                break;
        }

        ViewGroup.LayoutParams carouselLayoutParams = carouselRecyclerView.getLayoutParams();
        // Carousel height is the screen height less the mode's offset; for example 170 dp in
        // CAROUSEL mode.
        carouselLayoutParams.height = screenHeight - UtilMethods.dipToPixels(context, bottomOffset);

        stickyView.getLayoutParams().height = stickyHeight;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        stickyView = findViewById(R.id.stickyView);
        carouselRecyclerView = findViewById(R.id.carousel_recycler_view);
        blockReportButton = findViewById(R.id.btn_block_report);
        childCarouselScrollView = findViewById(R.id.child_carousel_scroll_view);
        threeButtonsContainer = findViewById(R.id.three_buttons_container);
        // The adapter is read after a post, once it is attached; until then photoAdapter is null
        // and onScrollChange takes no snapshot.
        carouselRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if(photoAdapter == null) photoAdapter = (CarouselPhotoAdapter) carouselRecyclerView.getAdapter();
            }
        });

        stickyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the pinned strip is forwarded as a click on the carousel item currently
                // shown.
                RecyclerView.ViewHolder viewHolder = carouselRecyclerView.findViewHolderForAdapterPosition(photoAdapter.getCurrentPosition());
                if( viewHolder != null) viewHolder.itemView.performClick();
            }
        });

        carouselRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return stickyReached;
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Places the header only while its translation is zero or below, as on the first layout,
        // and records that position for scrolling; after that, scrolling and zooming own the
        // value.
        if (nameAgeContainer.getTranslationY() <= 0) {
            nameAgeContainer.setTranslationY(carouselRecyclerView.getHeight() - buttonHeight);
            initialTranslationY = nameAgeContainer.getTranslationY();
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // additional scroll listener
        if (scrollListener != null) {
            // The external listener is called first, even when the carousel or its adapter is
            // missing.
            scrollListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
        }

        if (carouselRecyclerView == null || carouselRecyclerView.getAdapter() == null) return;

        // Offsetting by scrollY keeps the strip fixed at the top of the visible area.
        stickyView.setTranslationY(scrollY);

        // Threshold example: a 1200 px carousel with a 320 px strip stays in normal mode below
        // scrollY 880.
        if (scrollY < (carouselRecyclerView.getHeight() - stickyHeight)) {
            stickyReached = false;

            stickyView.setVisibility(INVISIBLE);
            fadeView.setVisibility(View.INVISIBLE);
            nameAgeContainer.setTranslationY(initialTranslationY - scrollY);

            // Parallax: the carousel lags by half the scroll distance.
            carouselRecyclerView.setTranslationY(scrollY * parallaxRatio);

        } else {
            stickyReached = true;

            stickyView.setVisibility(VISIBLE);
            fadeView.setVisibility(View.VISIBLE);
            // Pinned header: the header is held just under the strip, overlapping it by
            // buttonHeight.
            nameAgeContainer.setTranslationY(stickyHeight - buttonHeight);
            // The fade view is placed directly below the header's current bottom edge.
            fadeView.setTranslationY(nameAgeContainer.getY() + nameAgeContainer.getHeight());

            if(photoAdapter != null && photoAdapter.isUpdatePending()) {
                // The flag is cleared first, so each adapter change produces one snapshot.
                photoAdapter.setUpdatePending(false);
                carouselRecyclerView.setDrawingCacheEnabled(true);

                carouselRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                carouselRecyclerView.buildDrawingCache();

                Bitmap drawingCache = carouselRecyclerView.getDrawingCache();

                if (drawingCache != null) {
                    // The crop starts where the carousel's visible part sits at the threshold:
                    // round((1 - 0.5) * 10) / 10 = 0.5 times (height - stickyHeight), so 1200 and
                    // 320 give 440.
                    int    from = (int) (((double) Math.round( (1 - parallaxRatio) * 10d) / 10d) * (carouselRecyclerView.getHeight() - stickyHeight));
                    from = from < 0 ? 0 : from;
                    // If the strip would run past the bitmap's bottom, the crop starts at the top
                    // instead.
                    if (from + stickyHeight > drawingCache.getHeight()) from = 0;

                    try {
                        // If the crop rectangle does not fit the cache, the exception is printed
                        // and stickyBitmap keeps its previous value.
                        stickyBitmap = Bitmap.createBitmap(drawingCache, 0, from, getWidth(), stickyHeight);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The cache is released after copying; the strip shows the copied bitmap.
                    carouselRecyclerView.setDrawingCacheEnabled(false);
                    carouselRecyclerView.destroyDrawingCache();
                    stickyView.setImageBitmap(stickyBitmap);
                }
            }
        }
    }

    // to catch the touch event
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ending the release animation jumps it to its end values, so a new touch starts
                // from scale 1.
                if (animatorSet.isRunning() ||
                        animatorSet.isStarted()) {
                    animatorSet.end();
                }
                // Pivot at the top centre, so zooming grows the carousel downward and to both
                // sides, not upward.
                carouselRecyclerView.setPivotX(getWidth() / 2);
                carouselRecyclerView.setPivotY(0);

                lastTouchY = 0;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    // touch event for zoom features
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean add;
        float diff;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // True while the view can still scroll up; zooming happens only at the very top.
                add = canScrollVertically(-1);

                // The first move sample uses the current Y, so its diff is 0.
                if (lastTouchY <= 0) {
                    lastTouchY = ev.getY();
                }

                diff = lastTouchY - ev.getY();
                lastTouchY = ev.getY();

                // A negative diff means the finger moved down; at the top this zooms in, and diff
                // -50 adds 0.01 to the scale.
                if (diff < 0 && !add) {

                    // Growth stops once the scale reaches maxScale on both axes; both axes are
                    // always set to the same value.
                    if (carouselRecyclerView.getScaleY() < maxScale // check if already crossed the max threshold
                            || carouselRecyclerView.getScaleX() < maxScale) {

                        isScaling = true;

                        float scale = carouselRecyclerView.getScaleY()
                                + Math.abs(diff * scaleFactor);

                        carouselRecyclerView.setScaleX(scale);
                        carouselRecyclerView.setScaleY(scale);

                        // The header follows the scaled lower edge, and the content below shifts
                        // by the extra height: with a 1200 px carousel at scale 1.1 it moves down
                        // 120.
                        nameAgeContainer
                                .setTranslationY((carouselRecyclerView.getHeight()
                                        * carouselRecyclerView.getScaleY())
                                        - buttonHeight);

                        childCarouselScrollView
                                .setTranslationY((carouselRecyclerView.getHeight()
                                        * carouselRecyclerView.getScaleY())
                                        - carouselRecyclerView.getHeight());
                    }
                } else if (isScaling) {

                    if (diff > 0) {

                        // Moving the finger back up while zooming shrinks the carousel, clamped at
                        // 1.
                        float scale = Math.max(1, carouselRecyclerView.getScaleY() - (diff * scaleFactor));

                        carouselRecyclerView.setScaleX(scale);
                        carouselRecyclerView.setScaleY(scale);

                        nameAgeContainer
                                .setTranslationY((carouselRecyclerView.getHeight()
                                        * carouselRecyclerView.getScaleY())
                                        - buttonHeight);

                        childCarouselScrollView
                                .setTranslationY((carouselRecyclerView.getHeight()
                                        * carouselRecyclerView.getScaleY())
                                        - carouselRecyclerView.getHeight());
                    }
                }

                // Returning false stops NestedScrollView from scrolling while a zoom gesture is
                // active.
                if (isScaling) return false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                isScaling = false;

                // Without any zoom there is nothing to animate back.
                if (carouselRecyclerView.getScaleY() <= 1) return super.onTouchEvent(ev);

                ObjectAnimator translationY = ObjectAnimator.ofFloat(childCarouselScrollView,
                        "translationY",
                        childCarouselScrollView.getTranslationY(), 0f);

                ObjectAnimator scaleX = ObjectAnimator.ofFloat(carouselRecyclerView,
                        "scaleX",
                        carouselRecyclerView.getScaleX(), 1f);

                ObjectAnimator scaleY = ObjectAnimator.ofFloat(carouselRecyclerView,
                        "scaleY",
                        carouselRecyclerView.getScaleY(), 1f);

                // The header tracks the content's animated translation, so it ends at the carousel
                // height minus buttonHeight.
                translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        nameAgeContainer.setTranslationY(carouselRecyclerView.getHeight() +
                                ((Float) animation.getAnimatedValue()) - buttonHeight);
                    }
                });

                // A new set is built on each release; the field is what onInterceptTouchEvent ends
                // on the next touch.
                animatorSet = new AnimatorSet();
                animatorSet.setDuration(animationDuration);
                animatorSet.playTogether(translationY, scaleX, scaleY);
                animatorSet.setInterpolator(new DecelerateInterpolator(1.5f));

                if (!(carouselRecyclerView.getScaleX() > 0) && !(carouselRecyclerView.getScaleY() > 0))
                    break;
                else {
                    animatorSet.start();
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        // Only stores the listener; onScrollChange calls it before its own handling.
        this.scrollListener = l;
    }
}
