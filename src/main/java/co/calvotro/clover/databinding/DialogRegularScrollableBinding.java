/*
 * Gives typed access to a scrollable dialog layout: its ConstraintLayout root, two
 * AppCompatButtons, a NestedScrollView, and title and body text views, all stored once in final
 * fields. getRoot returns the stored root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DialogRegularScrollableBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final NestedScrollView scrollView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    /**
     * The two buttons are both AppCompatButton and the two text views are both AppCompatTextView,
     * so the argument order alone decides which view each field refers to.
     */
    private DialogRegularScrollableBinding(
            ConstraintLayout rootView,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            NestedScrollView scrollView,
            AppCompatTextView titleText,
            AppCompatTextView bodyText) {
        this.rootLayout = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.scrollView = scrollView;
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
