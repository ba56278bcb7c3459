/*
 * Holds a RelativeLayout root and the child views of the passed-menu layout as final fields. Only
 * the private constructor sets them, and getRoot returns the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuPassedBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout container;

    public final BaseTextView titleView;

    public final RelativeLayout sectionLayout;

    public final BaseTextView subtitleView;

    public final RelativeLayout buttonLayout;

    public final BaseTextView actionView;

    public final BaseTextView detailView;

    public final AppCompatTextView captionView;

    public final AppCompatTextView footerText;

    /**
     * Gives back the same RelativeLayout as getRootLayout, typed as View as ViewBinding requires.
     */
    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Assigns each argument to its field with no null checks, so each field holds exactly the
     * reference passed in and never changes afterwards.
     */
    private FragmentMenuPassedBinding(RelativeLayout rootView, LinearLayout container, BaseTextView titleView, RelativeLayout sectionLayout, BaseTextView subtitleView, RelativeLayout buttonLayout, BaseTextView actionView, BaseTextView detailView, AppCompatTextView captionView, AppCompatTextView footerText) {
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.sectionLayout = sectionLayout;
        this.subtitleView = subtitleView;
        this.buttonLayout = buttonLayout;
        this.actionView = actionView;
        this.detailView = detailView;
        this.captionView = captionView;
        this.footerText = footerText;
    }

    /**
     * Returns the root stored at construction, the same object getRoot gives.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
