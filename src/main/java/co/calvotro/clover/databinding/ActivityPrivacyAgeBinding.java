/*
 * Holds a root ConstraintLayout together with an image button, a recycler view and a text view, in
 * final fields set once by a private constructor. getRoot returns that root as a View through
 * getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyAgeBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public final ImageButton imageButton;

    public final AppCompatTextView textView;

    private final ConstraintLayout rootLayout;

    /**
     * The recycler view is the third argument, even though it is declared first among the fields.
     */
    private ActivityPrivacyAgeBinding(ConstraintLayout constraintLayout, ImageButton imageButton, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.textView = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
