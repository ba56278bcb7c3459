/*
 * Keeps final references to the root ConstraintLayout of a dialog layout and to its button, icon
 * and two text views, all set once by the private constructor. getRoot returns the same root as
 * getRootLayout, typed as a plain View for the ViewBinding interface.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogProfileIncompleteBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final CloverButton actionButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    /**
     * Title is passed before body, and both are AppCompatTextView, so the compiler cannot catch
     * the two being swapped.
     */
    private DialogProfileIncompleteBinding(
            ConstraintLayout rootView,
            CloverButton actionButton,
            AppCompatImageView iconImage,
            AppCompatTextView titleText,
            AppCompatTextView bodyText) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
