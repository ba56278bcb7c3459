/*
 * Holds direct references to the followers screen's views in final fields that only the private
 * constructor sets. getRoot and getRootLayout both return the one private root object.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

public final class FragmentFollowersBinding implements ViewBinding {
    private final BaseConstraintLayout rootLayout;

    public final BaseConstraintLayout contentLayout;

    public final ImageButton backButton;

    public final CloverProgressBar progressBar;

    public final CloverPullRefreshLayout pullRefreshLayout;

    /**
     * Named followersRecycler here, while the favorites binding calls its list recyclerView, so
     * code shared between the screens can't use one field name for both.
     */
    public final RecyclerView followersRecycler;

    public final AppCompatTextView emptyText;

    private FragmentFollowersBinding(BaseConstraintLayout rootLayout,
            BaseConstraintLayout contentLayout, ImageButton backButton,
            CloverProgressBar progressBar, CloverPullRefreshLayout pullRefreshLayout,
            RecyclerView followersRecycler, AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.pullRefreshLayout = pullRefreshLayout;
        this.followersRecycler = followersRecycler;
        this.emptyText = emptyText;
    }

    public BaseConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for the ViewBinding contract.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
