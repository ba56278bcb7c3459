/*
 * Holds the views of a dialog layout in final fields set once by the private constructor: a root
 * ConstraintLayout, cancel, confirm and resend CloverButtons, and title and message text views.
 * getRoot returns that root by way of getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogSetupPaymentPincodeBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final CloverButton cancelButton;
    public final CloverButton confirmButton;
    public final AppCompatTextView messageText;
    public final CloverButton resendButton;
    public final AppCompatTextView titleText;

    /**
     * Resend comes third, after cancel and confirm, and title comes before message, which does not
     * match the field declaration order. With three CloverButton and two AppCompatTextView
     * parameters, a misordered call still compiles.
     */
    private DialogSetupPaymentPincodeBinding(
            ConstraintLayout rootView,
            CloverButton cancelButton,
            CloverButton confirmButton,
            CloverButton resendButton,
            AppCompatTextView titleText,
            AppCompatTextView messageText) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
