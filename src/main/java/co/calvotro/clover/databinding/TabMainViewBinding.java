/*
 * Holds a RelativeLayout root with an icon image and a badge image; getRoot hands the root to
 * ViewBinding callers as a View, while getRootLayout keeps its RelativeLayout type.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class TabMainViewBinding implements ViewBinding {
    public final AppCompatImageView badgeImage;
    public final AppCompatImageView iconImage;
    private final RelativeLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Arguments come icon first and badge second, unlike the field order above, so callers must
     * pass them in this order.
     */
    private TabMainViewBinding(RelativeLayout rootView, AppCompatImageView iconImage,
            AppCompatImageView badgeImage) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
