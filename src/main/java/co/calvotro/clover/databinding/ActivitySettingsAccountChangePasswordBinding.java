/*
 * Keeps final references to a layout's RelativeLayout root and its child views: three text inputs,
 * two icons, a back button, a container, a submit layout and two texts. The private constructor
 * sets each one once, and getRoot returns the root through getRootLayout.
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

public final class ActivitySettingsAccountChangePasswordBinding implements ViewBinding {
    public final ImageButton backButton;
    public final LinearLayout container;
    public final BaseEditText currentPasswordInput;
    public final AppCompatImageView leadingIcon;
    public final TextView messageText;
    public final BaseEditText newPasswordInput;
    /**
     * Private, so the root is reached only through getRootLayout or getRoot.
     */
    private final RelativeLayout root;
    public final RelativeLayout submitLayout;
    public final TextView titleText;
    public final AppCompatImageView trailingIcon;
    public final BaseEditText confirmPasswordInput;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final RelativeLayout getRootLayout() {
        return this.root;
    }

    /**
     * Many parameters share a type, so position alone decides each field. The three BaseEditText
     * arguments become current, new and confirm input in that order. The two image views become
     * leading then trailing icon, and the two TextViews become title then message. Swapping any
     * same-typed pair compiles but binds the wrong view.
     */
    private ActivitySettingsAccountChangePasswordBinding(RelativeLayout relativeLayout, BaseEditText baseEditText, BaseEditText baseEditText2, BaseEditText baseEditText3, ImageButton imageButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.currentPasswordInput = baseEditText;
        this.newPasswordInput = baseEditText2;
        this.confirmPasswordInput = baseEditText3;
        this.backButton = imageButton;
        this.leadingIcon = appCompatImageView;
        this.trailingIcon = appCompatImageView2;
        this.container = linearLayout;
        this.submitLayout = relativeLayout2;
        this.titleText = textView;
        this.messageText = textView2;
    }
}
