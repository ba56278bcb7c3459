/*
 * Holds one checkmark row: a ConstraintLayout root with a checkmark image, title text and divider.
 * getRoot delegates to getRootLayout, so both return the same layout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCheckmarkBinding implements ViewBinding {
    public final AppCompatImageView checkmark;
    public final View divider;
    private final ConstraintLayout rootLayout;
    public final AppCompatTextView title;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Arguments go root, checkmark, title, divider; being private, this constructor can only be
     * called from inside this class.
     */
    private ItemCheckmarkBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, View view) {
        this.rootLayout = constraintLayout;
        this.checkmark = appCompatImageView;
        this.title = appCompatTextView;
        this.divider = view;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
