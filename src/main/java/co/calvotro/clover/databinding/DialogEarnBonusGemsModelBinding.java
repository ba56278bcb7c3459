/*
 * Wraps a ConstraintLayout root and one AppCompatImageView; both references are final, so a
 * binding always points at the views it was built with, and getRoot returns the root with its
 * concrete type.
 */
package co.calvotro.clover.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogEarnBonusGemsModelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    private DialogEarnBonusGemsModelBinding(ConstraintLayout rootView,
                                            AppCompatImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
