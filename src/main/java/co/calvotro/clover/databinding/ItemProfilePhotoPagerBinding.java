/*
 * Holds the views of the photo pager item layout: a ConstraintLayout root with a photo image and a
 * CloverProgressBar, all fixed at construction.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * item_profile_photo_pager.xml.
 */
public final class ItemProfilePhotoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final CloverProgressBar progressBar;

  /**
   * Private, so instances come from inside this class; every reference is final and marked
   * non-null, so callers can use them without checks.
   */
  private ItemProfilePhotoPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView photo, @NonNull CloverProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.photo = photo;
    this.progressBar = progressBar;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout as getRootLayout, typed
   * as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }
}
