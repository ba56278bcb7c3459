/*
 * Keeps a dialog's root ConstraintLayout, its two AppCompatButtons and its message text view as
 * final fields fixed at construction; getRoot returns the ConstraintLayout itself rather than a
 * plain View.
 */
package co.calvotro.clover.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCancelCashoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton cancelButton;

    public final AppCompatButton confirmButton;

    public final AppCompatTextView messageView;

    /**
     * Both buttons share a type, so the order of cancelButton and confirmButton here is the only
     * thing keeping them apart.
     */
    private DialogCancelCashoutBinding(ConstraintLayout rootView,
                                       AppCompatButton cancelButton,
                                       AppCompatButton confirmButton,
                                       AppCompatTextView messageView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
