/*
 * Holds direct references to the views of a photo-likes screen: a header with an action button and
 * photo, a pull-to-refresh list, empty, footer and bottom areas with message and count text, a
 * progress bar, and a loading screen reached through a nested binding. Each field is final and is
 * set once by the private constructor. The class declares no inflate or bind method, and getRoot
 * returns the outer RelativeLayout.
 */
package co.calvotro.clover.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

public final class ActivityStreamPhotoLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final CloverPullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * A nested binding for an included layout, so the loading screen's own views are reached through
   * this object rather than as direct fields here.
   */
  @NonNull
  public final LoadingScreenBinding loadingScreen;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView countText;

  /**
   * Stores each reference exactly once; because every field is final, a binding keeps pointing at
   * the same views for its whole lifetime.
   */
  private ActivityStreamPhotoLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionButton, @NonNull AppCompatImageView photoImage,
      @NonNull CloverProgressBar progressBar, @NonNull CloverPullRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView messageText,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout footerLayout,
      @NonNull LoadingScreenBinding loadingScreen, @NonNull RelativeLayout emptyLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView countText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.photoImage = photoImage;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.loadingScreen = loadingScreen;
    this.emptyLayout = emptyLayout;
    this.bottomLayout = bottomLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is kept private and exposed only through this ViewBinding method, typed as
    // RelativeLayout so callers need no cast.
    return rootView;
  }
}
