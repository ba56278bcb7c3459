/*
 * Holds a RelativeLayout root and two image views, with getRoot and getRootLayout returning the
 * same root under different static types.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class TabMainCircleViewBinding implements ViewBinding {
    private final RelativeLayout rootLayout;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The constructor is private and stores the views without checks, so instances can only be
     * made from inside this class.
     */
    private TabMainCircleViewBinding(RelativeLayout rootView, AppCompatImageView firstImage,
            AppCompatImageView secondImage) {
        this.rootLayout = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
