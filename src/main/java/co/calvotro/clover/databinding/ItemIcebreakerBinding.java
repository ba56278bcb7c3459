/*
 * Holds the views of one icebreaker item: a FrameLayout root, the binding of an included layout
 * and a BubbleTextView, with getRoot returning the FrameLayout through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;

public final class ItemIcebreakerBinding implements ViewBinding {
    private final FrameLayout rootLayout;
    public final IncludeIcebreakerItemBinding includeItem;
    public final BubbleTextView textView;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Fields are final, so they are set once here and never reassigned.
     */
    private ItemIcebreakerBinding(FrameLayout frameLayout, IncludeIcebreakerItemBinding includeIcebreakerItemBinding, BubbleTextView bubbleTextView) {
        this.rootLayout = frameLayout;
        this.includeItem = includeIcebreakerItemBinding;
        this.textView = bubbleTextView;
    }

    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }
}
