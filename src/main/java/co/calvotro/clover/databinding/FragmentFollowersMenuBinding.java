/*
 * Holds the views of the followers menu: a RelativeLayout root, the menu and cancel containers,
 * and the action texts and labels. Only the private constructor sets these final fields, and
 * getRoot and getRootLayout return the same root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentFollowersMenuBinding implements ViewBinding {
    /**
     * The root here is a RelativeLayout, unlike the constraint-layout roots of the screen
     * bindings, so getRootLayout's return type differs from theirs.
     */
    private final RelativeLayout rootLayout;

    public final LinearLayout menuLayout;

    public final BaseTextView unfollowText;

    public final RelativeLayout menuContainer;

    public final RelativeLayout cancelContainer;

    public final BaseTextView blockText;

    public final BaseTextView reportText;

    public final AppCompatTextView unfollowLabel;

    public final AppCompatTextView cancelLabel;

    private FragmentFollowersMenuBinding(RelativeLayout rootLayout, LinearLayout menuLayout,
            BaseTextView unfollowText, RelativeLayout menuContainer, RelativeLayout cancelContainer,
            BaseTextView blockText, BaseTextView reportText, AppCompatTextView unfollowLabel,
            AppCompatTextView cancelLabel) {
        this.rootLayout = rootLayout;
        this.menuLayout = menuLayout;
        this.unfollowText = unfollowText;
        this.menuContainer = menuContainer;
        this.cancelContainer = cancelContainer;
        this.blockText = blockText;
        this.reportText = reportText;
        this.unfollowLabel = unfollowLabel;
        this.cancelLabel = cancelLabel;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, widened to View as the ViewBinding interface
     * requires.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
