/*
 * Keeps references to a what's-new screen: a TouchViewPager for the pages, a description text, an
 * indicator view and a CloverButton for moving on. Each field is final and is set once in the
 * private constructor, and getRoot returns the root ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.TouchViewPager;

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloverButton nextButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final TouchViewPager pager;

  private ActivityWhatsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloverButton nextButton, @NonNull AppCompatTextView descriptionText,
      @NonNull View indicatorView, @NonNull TouchViewPager pager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.descriptionText = descriptionText;
    this.indicatorView = indicatorView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
