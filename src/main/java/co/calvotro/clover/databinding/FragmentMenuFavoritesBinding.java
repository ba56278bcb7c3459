/*
 * Holds typed references to the favorites menu views under a RelativeLayout root. The private
 * constructor stores each view in a final field, and getRoot hands back that root through
 * getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuFavoritesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Private; five of the seven child arguments are text views (four BaseTextView and one
     * AppCompatTextView), so a swapped argument order would still compile but bind the wrong
     * views.
     */
    private FragmentMenuFavoritesBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout listContainer,
            @NonNull BaseTextView titleText,
            @NonNull RelativeLayout emptyContainer,
            @NonNull BaseTextView emptyTitle,
            @NonNull BaseTextView subtitleText,
            @NonNull BaseTextView countText,
            @NonNull AppCompatTextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.emptyContainer = emptyContainer;
        this.emptyTitle = emptyTitle;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionText = actionText;
    }

    /**
     * Fulfills ViewBinding by returning the RelativeLayout root typed as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * listContainer is a LinearLayout while emptyContainer is a RelativeLayout; each field keeps
     * its own declared type, so callers need no cast.
     */
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final BaseTextView titleText;

    @NonNull
    public final RelativeLayout emptyContainer;

    /**
     * emptyTitle, subtitleText and countText share the BaseTextView type with titleText, and only
     * the constructor order tells them apart.
     */
    @NonNull
    public final BaseTextView emptyTitle;

    @NonNull
    public final BaseTextView subtitleText;

    @NonNull
    public final BaseTextView countText;

    @NonNull
    public final AppCompatTextView actionText;
}
