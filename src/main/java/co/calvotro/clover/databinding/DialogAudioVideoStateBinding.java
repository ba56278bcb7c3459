/*
 * Keeps a dialog's ConstraintLayout root with its two CloverButtons, an icon and a title view as
 * final references, so code showing the dialog reads them directly instead of searching by id.
 */
package co.calvotro.clover.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogAudioVideoStateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CloverButton firstButton;

    public final AppCompatImageView iconView;

    public final CloverButton secondButton;

    public final AppCompatTextView titleView;

    /**
     * Arguments arrive as first button, second button, icon, then title, unlike the field order,
     * so swapping two of the same type would go unnoticed by the compiler.
     */
    private DialogAudioVideoStateBinding(ConstraintLayout rootView,
                                         CloverButton firstButton,
                                         CloverButton secondButton,
                                         AppCompatImageView iconView,
                                         AppCompatTextView titleView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
