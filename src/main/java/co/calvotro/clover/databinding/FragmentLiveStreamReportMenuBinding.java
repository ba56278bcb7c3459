/*
 * Holds the report menu views: a RelativeLayout root, a linear container, a nested relative
 * container and two text views. getRoot returns the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentLiveStreamReportMenuBinding implements ViewBinding {
    private final RelativeLayout rootLayout;
    public final LinearLayout linearContainer;
    public final RelativeLayout relativeContainer;
    public final TextView titleView;
    public final TextView descriptionView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the same RelativeLayout that getRootLayout returns.
        return getRootLayout();
    }

    /**
     * Private, so instances can only be created within this class; each view is stored exactly as
     * passed in.
     */
    private FragmentLiveStreamReportMenuBinding(RelativeLayout rootView, LinearLayout linearContainer, RelativeLayout relativeContainer, TextView titleView, TextView descriptionView) {
        this.rootLayout = rootView;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
