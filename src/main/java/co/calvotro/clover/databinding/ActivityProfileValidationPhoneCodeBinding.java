/*
 * Holds the widgets of a code-entry layout: a BaseEditText for the code, verify and resend
 * CloverButtons, a back button, title, description and timer texts, and a nested progress binding.
 * The private constructor stores each reference once, and getRoot and getRootLayout return the
 * same ConstraintLayout root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverButton;

public final class ActivityProfileValidationPhoneCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseEditText codeInput;

    @NonNull
    public final CloverButton verifyButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final CloverButton resendButton;

    /**
     * timerText is an ordinary TextView. Any countdown shown in it has to be driven by the code
     * that owns this binding.
     */
    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView titleText;

    /**
     * verifyButton and resendButton are both CloverButton and sit next to each other. titleText
     * and timerText are TextView, and descriptionText, an AppCompatTextView, is also a TextView. A
     * swapped pair compiles without error.
     */
    private ActivityProfileValidationPhoneCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CloverButton verifyButton, @NonNull CloverButton resendButton,
            @NonNull BaseEditText codeInput, @NonNull ImageButton backButton,
            @NonNull LayoutProgressBinding progressLayout, @NonNull TextView titleText,
            @NonNull AppCompatTextView descriptionText, @NonNull TextView timerText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.verifyButton = verifyButton;
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.progressLayout = progressLayout;
        this.resendButton = resendButton;
        this.timerText = timerText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both getters return the single final rootView.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
