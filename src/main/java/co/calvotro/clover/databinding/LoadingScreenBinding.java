/*
 * Holds a loading screen's views in final fields: a RelativeLayout root, an icon, content,
 * progress and error RelativeLayouts, and a message TextView, all set once by the private
 * constructor. getRoot returns the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LoadingScreenBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView loadingIcon;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final TextView tvMessage;

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout, so both accessors return the same RelativeLayout.
        return getRootLayout();
    }

    private LoadingScreenBinding(@NonNull RelativeLayout rootLayout2, @NonNull AppCompatImageView loadingIcon2, @NonNull RelativeLayout contentLayout2, @NonNull RelativeLayout progressLayout2, @NonNull RelativeLayout errorLayout2, @NonNull TextView tvMessage2) {
        this.rootLayout = rootLayout2;
        this.loadingIcon = loadingIcon2;
        this.contentLayout = contentLayout2;
        this.progressLayout = progressLayout2;
        this.errorLayout = errorLayout2;
        this.tvMessage = tvMessage2;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
