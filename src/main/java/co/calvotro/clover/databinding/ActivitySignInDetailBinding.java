/*
 * Keeps final references to a layout with a ConstraintLayout root and many children, including
 * custom views for a name input, a circular mask and a progress bar. The private constructor
 * assigns each field once, and getRoot returns the root through getRootLayout. The root and
 * contentLayout share the ConstraintLayout type, but only the root is exposed through the getters.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.Paywall.view.PersonalDetailCircleMaskView;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.SignInNameEditText;

public final class ActivitySignInDetailBinding implements ViewBinding {
    public final View spacerView;
    public final View overlayView;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView backgroundImage;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final View dividerBottom;
    public final TextView emailText;
    public final AppCompatImageView logoImage;
    public final TextView nameText;
    public final SignInNameEditText nameInput;
    public final PersonalDetailCircleMaskView maskView;
    public final CloverProgressBar progressBar;
    /**
     * Private and separate from contentLayout, although both are ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final Button signInButton;
    public final TextView subtitleText;
    public final TextView titleText;

    public final ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Eighteen parameters, many of one type, so only position decides each field. The four
     * AppCompatImageViews, at positions 3, 5, 6 and 8, become back icon, logo, background and
     * avatar. The four TextViews become title, subtitle, name and email, and the four plain Views
     * become spacer, divider, bottom divider and overlay. The first ConstraintLayout is the root
     * and the second is contentLayout, so swapping same-typed arguments still compiles.
     */
    private ActivitySignInDetailBinding(ConstraintLayout constraintLayout, Button button, AppCompatImageView appCompatImageView, SignInNameEditText signInNameEditText, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, PersonalDetailCircleMaskView personalDetailCircleMaskView, AppCompatImageView appCompatImageView4, CloverProgressBar cloverProgressBar, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, View view2, View view3, View view4) {
        this.root = constraintLayout;
        this.signInButton = button;
        this.backIcon = appCompatImageView;
        this.nameInput = signInNameEditText;
        this.logoImage = appCompatImageView2;
        this.backgroundImage = appCompatImageView3;
        this.maskView = personalDetailCircleMaskView;
        this.avatarImage = appCompatImageView4;
        this.progressBar = cloverProgressBar;
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.nameText = textView3;
        this.emailText = textView4;
        this.spacerView = view;
        this.divider = view2;
        this.dividerBottom = view3;
        this.overlayView = view4;
    }
}
