/*
 * Holds final references to the views of one fragment layout, including a tab layout, two
 * RecyclerViews, three progress bars and two nested binding objects. All fields are set once in
 * the private constructor and never change afterwards. The root is private and exposed through
 * getRootLayout, which getRoot calls to meet the ViewBinding contract.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseRelativeLayout;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public final class FragmentNotificationCenterBinding implements ViewBinding {
  /**
   * Has the same type as headerLayout but is a separate field; getRoot and getRootLayout both
   * return this one, not headerLayout.
   */
  @NonNull
  private final BaseRelativeLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final BaseRelativeLayout headerLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CloverProgressBar progressBar1;

  @NonNull
  public final CloverProgressBar progressBar2;

  @NonNull
  public final CloverProgressBar progressBar3;

  @NonNull
  public final CloverPullRefreshLayout pullRefreshLayout;

  /**
   * Both lists share a type, so the field name is the only thing that tells them apart.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * These two are stored as binding objects rather than views, so their widgets are reached
   * through these objects.
   */
  @NonNull
  public final ViewProgressBinding progressBinding;

  @NonNull
  public final ViewTapRetryBinding tapRetryBinding;

  /**
   * Stores each argument unchanged and checks none of them for null. recyclerView1 and
   * recyclerView2 share a type, as do the three progress bars and the two ConstraintLayouts, so
   * swapped arguments would compile and bind the wrong views.
   */
  private FragmentNotificationCenterBinding(@NonNull BaseRelativeLayout rootLayout,
      @NonNull CloverButton button, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull BaseRelativeLayout headerLayout,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView imageView,
      @NonNull CloverProgressBar progressBar1, @NonNull CloverProgressBar progressBar2,
      @NonNull CloverProgressBar progressBar3,
      @NonNull CloverPullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull TabLayout tabLayout, @NonNull View view,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatTextView textView,
      @NonNull ViewProgressBinding progressBinding, @NonNull ViewTapRetryBinding tapRetryBinding) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.imageView = imageView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tabLayout = tabLayout;
    this.view = view;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.progressBinding = progressBinding;
    this.tapRetryBinding = tapRetryBinding;
  }

  /**
   * Returns the same object as getRootLayout, widened to View as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final BaseRelativeLayout getRootLayout() {
    return rootLayout;
  }
}
