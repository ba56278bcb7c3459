/*
 * Holds direct references to the favorites screen's views, so callers use fields instead of
 * repeated lookups. The constructor is private, so only code inside this class can create an
 * instance. Every field is final and set once there.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

public final class FragmentFavoritesBinding implements ViewBinding {
    /**
     * Private field, reached only through getRoot and getRootLayout, which both return it.
     * contentLayout is a separate field of the same type.
     */
    private final BaseConstraintLayout rootLayout;

    public final BaseConstraintLayout contentLayout;

    public final ImageButton backButton;

    public final CloverProgressBar progressBar;

    public final CloverPullRefreshLayout pullRefreshLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final AppCompatTextView emptyText;

    public final AppCompatTextView subtitleText;

    private FragmentFavoritesBinding(BaseConstraintLayout rootLayout,
            BaseConstraintLayout contentLayout, ImageButton backButton,
            CloverProgressBar progressBar, CloverPullRefreshLayout pullRefreshLayout,
            RecyclerView recyclerView, TextView titleText, AppCompatTextView emptyText,
            AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.pullRefreshLayout = pullRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
    }

    /**
     * Keeps the BaseConstraintLayout type for callers that need it; getRoot returns the same
     * object.
     */
    public BaseConstraintLayout getRootLayout() {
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
