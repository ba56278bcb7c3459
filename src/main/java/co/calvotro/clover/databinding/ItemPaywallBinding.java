/*
 * Holds the root ConstraintLayout of a paywall item and five of its child views, all assigned once
 * in the private constructor; getRoot returns the same object as getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaywallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final View content;
    @NonNull
    public final View divider;
    @NonNull
    public final View footer;
    @NonNull
    public final AppCompatImageView icon;

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * The parameters come in the order icon, badgeImage, content, divider, footer, which differs
     * from the field declaration order, so callers must match this order.
     */
    private ItemPaywallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootLayout = constraintLayout;
        this.icon = appCompatImageView;
        this.badgeImage = appCompatImageView2;
        this.content = view;
        this.divider = view2;
        this.footer = view3;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
