/*
 * Keeps final references to a layout with a RelativeLayout root and its children, one of which is
 * itself a nested binding. The private constructor assigns every field once, and getRoot returns
 * the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivitySettingsSupportReportBugBinding implements ViewBinding {
    public final AppCompatImageView backIcon;
    /**
     * A nested binding rather than a view, so the button's own views are reached through this
     * object.
     */
    public final LayoutGeneralImageCloseButtonBinding closeButton;
    public final LinearLayout container;
    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView cancelText;
    public final BaseEditText messageInput;
    public final AppCompatTextView submitText;
    public final TextView subtitleText;
    private final RelativeLayout root;
    public final TextView titleText;

    public final RelativeLayout getRootLayout() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Three RelativeLayout parameters are told apart only by position: the first is the root, the
     * seventh contentLayout and the ninth footerLayout. The TextViews map to title then subtitle,
     * the AppCompatTextViews to submit then cancel, and the image views to back icon then logo, so
     * reordering same-typed arguments compiles but binds the wrong view.
     */
    private ActivitySettingsSupportReportBugBinding(RelativeLayout relativeLayout, BaseEditText baseEditText, LayoutGeneralImageCloseButtonBinding layoutGeneralImageCloseButtonBinding, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView, RelativeLayout relativeLayout3, TextView textView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = relativeLayout;
        this.messageInput = baseEditText;
        this.closeButton = layoutGeneralImageCloseButtonBinding;
        this.backIcon = appCompatImageView;
        this.logoImage = appCompatImageView2;
        this.container = linearLayout;
        this.contentLayout = relativeLayout2;
        this.titleText = textView;
        this.footerLayout = relativeLayout3;
        this.subtitleText = textView2;
        this.submitText = appCompatTextView;
        this.cancelText = appCompatTextView2;
    }
}
