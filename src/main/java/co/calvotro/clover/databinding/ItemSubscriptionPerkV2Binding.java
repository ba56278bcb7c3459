/*
 * Holds typed references to a subscription perk item's root ConstraintLayout, its icon and its
 * title and description text views, all handed in through the private constructor. getRoot returns
 * the same root as getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSubscriptionPerkV2Binding implements ViewBinding {
    /**
     * The root of the item; getRoot and getRootLayout both read it, and the constructor sets it
     * once since it is final.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView perkIcon;
    public final AppCompatTextView perkTitle;
    public final AppCompatTextView perkDescription;

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout, so both methods return the
     * same ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return getRootLayout();
    }

    private ItemSubscriptionPerkV2Binding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.perkIcon = appCompatImageView;
        this.perkTitle = appCompatTextView;
        this.perkDescription = appCompatTextView2;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
