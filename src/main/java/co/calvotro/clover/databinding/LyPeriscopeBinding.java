/*
 * Holds a RelativeLayout root and one ImageView in final fields set by the private constructor;
 * getRoot returns the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LyPeriscopeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivPeriscope;

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    private LyPeriscopeBinding(@NonNull RelativeLayout rootLayout2, @NonNull ImageView ivPeriscope2) {
        this.rootLayout = rootLayout2;
        this.ivPeriscope = ivPeriscope2;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
