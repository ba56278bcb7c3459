/*
 * Holds typed, non-null references to the views of one screen: a BaseRelativeLayout root with a
 * header, a back button, two images, a progress bar, a pull-to-refresh container around a
 * RecyclerView, several text views, a CloverButton and two cancel views. Each field is assigned
 * once in the private constructor and exposed directly. The root stays private and is reached
 * through getRootLayout, or through getRoot as a View.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseRelativeLayout;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

public final class FragmentViewedYouBinding implements ViewBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final BaseRelativeLayout headerLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final CloverPullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CloverButton button;

  /**
   * A plain View, unlike cancel, which is a RelativeLayout; each is set from its own constructor
   * argument.
   */
  @NonNull
  public final View cancelAll;

  @NonNull
  private final BaseRelativeLayout rootLayout;

  /**
   * Meets the ViewBinding contract by returning the BaseRelativeLayout root typed as View. Callers
   * that need the concrete type use getRootLayout.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * The parameter order differs from the field declaration order: root first, then button,
   * contentLayout and backgroundView. Arguments must follow this signature, not the field list.
   * The constructor is private, so only code in this class can call it.
   */
  private FragmentViewedYouBinding(@NonNull BaseRelativeLayout rootLayout,
      @NonNull CloverButton button, @NonNull RelativeLayout contentLayout,
      @NonNull View backgroundView, @NonNull BaseRelativeLayout headerLayout,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView avatarView,
      @NonNull AppCompatImageView secondImage, @NonNull CloverProgressBar progressBar,
      @NonNull CloverPullRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout cancel, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView emptyText,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull View cancelAll) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.contentLayout = contentLayout;
    this.backgroundView = backgroundView;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.avatarView = avatarView;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.cancel = cancel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.countText = countText;
    this.timeText = timeText;
    this.cancelAll = cancelAll;
  }

  @NonNull
  public final BaseRelativeLayout getRootLayout() {
    return rootLayout;
  }
}
