/*
 * Keeps final references to a layout's RelativeLayout root and its child views, all assigned once
 * in the private constructor; getRoot returns the root through getRootLayout for the ViewBinding
 * contract.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivitySettingsAccountChangeEmailBinding implements ViewBinding {
    public final ImageButton backButton;
    public final LinearLayout container;
    public final RelativeLayout contentLayout;
    public final BaseEditText emailInput;
    public final AppCompatImageView icon;
    /**
     * Private, so callers reach the root only through getRootLayout or getRoot.
     */
    private final RelativeLayout root;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final RelativeLayout getRootLayout() {
        return this.root;
    }

    /**
     * Argument order differs from field order: root, email input, back button, icon, container,
     * inner RelativeLayout, then title. The two RelativeLayout parameters share a type, so only
     * their position tells root from contentLayout, and a swapped call would still compile.
     */
    private ActivitySettingsAccountChangeEmailBinding(RelativeLayout relativeLayout, BaseEditText baseEditText, ImageButton imageButton, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView) {
        this.root = relativeLayout;
        this.emailInput = baseEditText;
        this.backButton = imageButton;
        this.icon = appCompatImageView;
        this.container = linearLayout;
        this.contentLayout = relativeLayout2;
        this.titleText = textView;
    }
}
