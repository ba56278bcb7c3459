/*
 * Holds typed references to the views of one screen under a RelativeLayout root: a close
 * ImageButton, a CloverProgressBar, a CloverPullRefreshLayout, a RecyclerView, a container
 * RelativeLayout and an AppCompatTextView. The private constructor assigns every final field once,
 * and only rootLayout is private, reached through getRootLayout or getRoot.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

public final class ActivityInterestUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as LoadingScreenBinding rather than as a view class, so this field is used through that
   * type's own members.
   */
  @NonNull
  public final LoadingScreenBinding loadingScreen;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final CloverPullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView emptyText;

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object as getRootLayout; callers that need RelativeLayout methods use the
    // typed getter.
    return getRootLayout();
  }

  private ActivityInterestUserListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageButton closeButton, @NonNull LoadingScreenBinding loadingScreen,
      @NonNull CloverProgressBar progressBar, @NonNull CloverPullRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView emptyText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.loadingScreen = loadingScreen;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.emptyText = emptyText;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
