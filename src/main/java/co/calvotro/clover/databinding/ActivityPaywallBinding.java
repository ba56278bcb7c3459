/*
 * Holds the views of a layout in final fields, including a looping view pager and two nested
 * bindings for an error sub-layout and a progress sub-layout. A private constructor assigns every
 * field once, and getRoot and getRootLayout both return the same root ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.LoopingViewPager.LoopViewPager;

public final class ActivityPaywallBinding implements ViewBinding {
    public final View closeView;
    public final LinearLayout contentLayout;
    public final ConstraintLayout innerLayout;
    public final AppCompatImageView iconView;
    public final View indicatorView;

    /**
     * A nested binding rather than a view; the error sub-layout's views are reached through its
     * own fields.
     */
    public final LayoutErrorBinding layoutError;
    private final ConstraintLayout rootLayout;

    public final Button button;

    public final LayoutProgressBinding progressLayout;
    public final View overlayView;
    public final AppCompatTextView subtitleText;

    public final View dividerView;

    public final LoopViewPager viewPager;
    public final AppCompatTextView titleText;
    public final View footerView;

    /**
     * Parameters come in a different order from the field declarations. The five plain View
     * arguments go, in order, to dividerView, footerView, indicatorView, overlayView and
     * closeView.
     */
    private ActivityPaywallBinding(ConstraintLayout constraintLayout, Button button, LinearLayout linearLayout, AppCompatImageView appCompatImageView, LayoutErrorBinding layoutErrorBinding, LayoutProgressBinding layoutProgressBinding, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view, View view2, View view3, View view4, View view5, LoopViewPager loopViewPager) {
        this.rootLayout = constraintLayout;
        this.button = button;
        this.contentLayout = linearLayout;
        this.iconView = appCompatImageView;
        this.layoutError = layoutErrorBinding;
        this.progressLayout = layoutProgressBinding;
        this.innerLayout = constraintLayout2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.dividerView = view;
        this.footerView = view2;
        this.indicatorView = view3;
        this.overlayView = view4;
        this.closeView = view5;
        this.viewPager = loopViewPager;
    }

    /**
     * Returns the root typed as a View, as ViewBinding requires, by delegating to getRootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
