/*
 * Holds a featured-user row: a ConstraintLayout root with an image and a BubbleTextView for the
 * name. getRoot returns the layout through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;

public final class ItemFeaturedUserBinding implements ViewBinding {
    public final AppCompatImageView image;
    public final BubbleTextView nameText;
    private final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Takes the root first, then the image, then the name view; being private, it can only be
     * called from inside this class.
     */
    private ItemFeaturedUserBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, BubbleTextView bubbleTextView) {
        this.rootLayout = constraintLayout;
        this.image = appCompatImageView;
        this.nameText = bubbleTextView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
