/*
 * Exposes a favorites screen layout as a ViewBinding, keeping a typed reference to each child view
 * passed to its private constructor. getRoot returns the root ConstraintLayout through
 * getRootLayout, so callers that need the concrete type can skip the cast. The binding only stores
 * views, with no logic for showing or hiding them.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held separately from rootView although both are ConstraintLayouts; which one contains the list
   * is set by the layout, not here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final CloverPullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored alongside recyclerView; nothing in this class toggles between the empty text and the
   * list.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView headerText;

  private ActivityFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageButton backButton,
      @NonNull CloverProgressBar progressBar, @NonNull CloverPullRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull TextView titleText,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.titleText = titleText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }
}
