/*
 * Holds the widgets of a validation layout: two CloverButton actions, a back button, three text
 * views, and a nested progress binding. The constructor assigns every field once. getRoot
 * delegates to getRootLayout, so both return the one ConstraintLayout root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class ActivityProfileValidationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final CloverButton nextButton;

    /**
     * This is a nested binding object, so its progress widgets are reached through it rather than
     * through fields of this class.
     */
    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final CloverButton skipButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * nextButton and skipButton share a type and sit side by side, so swapping them compiles
     * silently. Because AppCompatTextView extends TextView, titleText would also fit the
     * detailText or messageText slots.
     */
    private ActivityProfileValidationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CloverButton nextButton, @NonNull CloverButton skipButton,
            @NonNull ImageButton backButton, @NonNull LayoutProgressBinding progressLayout,
            @NonNull AppCompatTextView titleText, @NonNull TextView detailText,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.detailText = detailText;
        this.messageText = messageText;
        this.nextButton = nextButton;
        this.progressLayout = progressLayout;
        this.skipButton = skipButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same root instance comes back from both getters.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
