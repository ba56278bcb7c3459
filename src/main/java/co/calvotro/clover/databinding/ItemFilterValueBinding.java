/*
 * Holds a filter row of a label text, a value text and a divider under a ConstraintLayout. getRoot
 * returns that layout through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterValueBinding implements ViewBinding {
    public final View divider;
    public final AppCompatTextView label;
    private final ConstraintLayout rootLayout;
    public final AppCompatTextView value;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Both text views share one type, so passing the label and value in swapped order would still
     * compile; the label must come second.
     */
    private ItemFilterValueBinding(ConstraintLayout constraintLayout, AppCompatTextView labelView, AppCompatTextView valueView, View view) {
        this.rootLayout = constraintLayout;
        this.label = labelView;
        this.value = valueView;
        this.divider = view;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
