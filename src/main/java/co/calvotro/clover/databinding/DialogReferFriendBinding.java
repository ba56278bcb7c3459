/*
 * Collects the root ConstraintLayout of a dialog layout, its invite and close CloverButtons, an
 * icon and three text views into final fields set once at construction. getRoot delegates to
 * getRootLayout, so both return the single stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogReferFriendBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final CloverButton inviteButton;
    public final CloverButton closeButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView footerText;

    /**
     * Invite comes before close, and title, body and footer follow in that order. Because each
     * group shares one type, only the argument order keeps every field pointing at the view it is
     * named for.
     */
    private DialogReferFriendBinding(
            ConstraintLayout rootView,
            CloverButton inviteButton,
            CloverButton closeButton,
            AppCompatImageView iconImage,
            AppCompatTextView titleText,
            AppCompatTextView bodyText,
            AppCompatTextView footerText) {
        this.rootLayout = rootView;
        this.inviteButton = inviteButton;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
