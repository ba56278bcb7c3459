/*
 * Holds the root ConstraintLayout of a main paywall item and its icon view, both set once in the
 * private constructor; getRoot returns the same object as getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaywallMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView icon;

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * The root and icon must both be non-null, as their annotations require.
     */
    private ItemPaywallMainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView) {
        this.rootLayout = constraintLayout;
        this.icon = appCompatImageView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
