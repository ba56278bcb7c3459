/*
 * Wraps the views of one coin option box: a BaseConstraintLayout root, an inner container of the
 * same type, an icon, four text views and a divider. getRoot forwards to getRootLayout, so both
 * return the same root instance, and every field is final and set once by the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseConstraintLayout;

public final class ItemLiveStreamCoinOptionBoxBinding implements ViewBinding {
    private final BaseConstraintLayout rootLayout;
    public final AppCompatImageView icon;
    public final BaseConstraintLayout container;
    public final AppCompatTextView labelText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView badgeText;
    public final View divider;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Arguments map onto fields in order. The two BaseConstraintLayout and four AppCompatTextView
     * parameters share types, so swapping any of them still compiles but binds the wrong views.
     */
    private ItemLiveStreamCoinOptionBoxBinding(BaseConstraintLayout baseConstraintLayout, AppCompatImageView appCompatImageView, BaseConstraintLayout baseConstraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, View view) {
        this.rootLayout = baseConstraintLayout;
        this.icon = appCompatImageView;
        this.container = baseConstraintLayout2;
        this.labelText = appCompatTextView;
        this.priceText = appCompatTextView2;
        this.subtitleText = appCompatTextView3;
        this.badgeText = appCompatTextView4;
        this.divider = view;
    }

    public final BaseConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
