/*
 * Holds typed references to one screen's views: a close button, a title, a pull-to-refresh list
 * with a RecyclerView, a progress bar, and nested error and progress sub-layouts inside a
 * BaseRelativeLayout root. The constructor is private, so instances can only be created from
 * inside this class. Code that works against the ViewBinding interface receives the root through
 * getRoot.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseRelativeLayout;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

@SuppressWarnings("ConstantConditions")
public final class FragmentPassedBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reached only through getRootLayout or getRoot.
   */
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final BaseRelativeLayout containerLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LayoutErrorBinding errorLayout;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final CloverPullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private FragmentPassedBinding(@NonNull BaseRelativeLayout rootView,
      @NonNull BaseRelativeLayout containerLayout, @NonNull ImageButton closeButton,
      @NonNull LayoutErrorBinding errorLayout, @NonNull LayoutProgressBinding progressLayout,
      @NonNull CloverProgressBar progressBar, @NonNull CloverPullRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Satisfies ViewBinding by delegating to getRootLayout, so both accessors return the same
   * object; the wider View type is what the interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Typed accessor that returns the root as BaseRelativeLayout, so callers need no cast.
   */
  @NonNull
  public final BaseRelativeLayout getRootLayout() {
    return rootView;
  }
}
