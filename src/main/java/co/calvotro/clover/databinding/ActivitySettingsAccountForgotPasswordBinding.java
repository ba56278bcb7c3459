/*
 * Keeps final references to a layout with a ConstraintLayout root and its children, including a
 * RelativeLayout container, an email input, a submit button, a logo and two texts. The private
 * constructor assigns each once, and getRoot returns the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverButton;

public final class ActivitySettingsAccountForgotPasswordBinding implements ViewBinding {
    public final ImageButton backButton;
    public final RelativeLayout container;
    public final BaseEditText emailInput;
    public final AppCompatImageView logoImage;
    private final ConstraintLayout root;
    public final TextView messageText;
    public final CloverButton submitButton;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Returns the root as ConstraintLayout, its concrete type, unlike the RelativeLayout container
     * field.
     */
    public final ConstraintLayout getRootLayout() {
        return this.root;
    }

    /**
     * The root comes first and the submit button second. The two TextView arguments are mapped by
     * position, title then message, so swapping them would still compile.
     */
    private ActivitySettingsAccountForgotPasswordBinding(ConstraintLayout constraintLayout, CloverButton cloverButton, BaseEditText baseEditText, ImageButton imageButton, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.submitButton = cloverButton;
        this.emailInput = baseEditText;
        this.backButton = imageButton;
        this.logoImage = appCompatImageView;
        this.container = relativeLayout;
        this.titleText = textView;
        this.messageText = textView2;
    }
}
