/*
 * Keeps the views of a subscription screen: a content frame, a main ConstraintLayout, and a
 * progress layout reached through its own nested binding. Fields are set once by the private
 * constructor, and getRoot returns the root ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Progress views come from an included layout, so they are reached through this nested binding
   * instead of through direct fields.
   */
  @NonNull
  public final LayoutProgressBinding loadingProgress;

  @NonNull
  public final ConstraintLayout mainLayout;

  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LayoutProgressBinding loadingProgress,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.loadingProgress = loadingProgress;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
