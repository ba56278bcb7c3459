/*
 * Keeps final references to the views of a list screen: a button, a progress bar, a custom refresh
 * layout, a RecyclerView, a content layout, two text views and nested bindings for a progress view
 * and a tap-retry view. Every field is set once by the private constructor and never changes.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

public final class ActivityPrivacyBlockedUsersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton imageButton;

  public final CloverProgressBar progressBar;

  public final CloverPullRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final TextView textView1;

  public final TextView textView2;

  /**
   * viewProgress and viewTapRetry are nested bindings of included layouts, so their inner views
   * are reached through their own fields.
   */
  public final ViewProgressBinding viewProgress;

  public final ViewTapRetryBinding viewTapRetry;

  /**
   * Private and only stores its arguments, so a field is null exactly when null was passed in.
   */
  private ActivityPrivacyBlockedUsersBinding(ConstraintLayout rootView,
      ImageButton imageButton, CloverProgressBar progressBar,
      CloverPullRefreshLayout refreshLayout, RecyclerView recyclerView,
      ConstraintLayout contentLayout, TextView textView1,
      TextView textView2, ViewProgressBinding viewProgress,
      ViewTapRetryBinding viewTapRetry) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.viewProgress = viewProgress;
    this.viewTapRetry = viewTapRetry;
  }

  @Override
  public View getRoot() {
    // Delegates to getRootLayout so the View and ConstraintLayout accessors return the same
    // object.
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
