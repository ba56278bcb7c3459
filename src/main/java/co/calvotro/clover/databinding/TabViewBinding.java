/*
 * Holds a ConstraintLayout root with an icon image and a label text view, and exposes the root
 * both as a View through getRoot and as a ConstraintLayout through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TabViewBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    private final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Private constructor with no null checks; because every field is final, the views stay fixed
     * once assigned.
     */
    private TabViewBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
            AppCompatTextView labelText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
