/*
 * Wraps a retry layout, a LinearLayout root and its retry icon, both stored once by the private
 * constructor and reached through the retryIcon field, getRootLayout and getRoot.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutTapToRetryBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final AppCompatImageView retryIcon;

    private LayoutTapToRetryBinding(LinearLayout rootView,
            AppCompatImageView retryIcon) {
        this.rootLayout = rootView;
        this.retryIcon = retryIcon;
    }

    /**
     * Returns the same LinearLayout as getRootLayout, typed as View to meet the ViewBinding
     * interface.
     */
    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final LinearLayout getRootLayout() {
        return rootLayout;
    }
}
