/*
 * Holds final, typed references to a ConstraintLayout-rooted layout's back button, two image
 * views, a label and two text views, all supplied together by the private constructor. getRoot
 * returns the root as a ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityFiltersLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * icon2 is taken as the seventh and last argument, although its field is declared third. It
   * shares a type with icon1 at position three, so the two can be swapped by mistake without a
   * compile error.
   */
  private ActivityFiltersLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatImageView icon2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon1 = icon1;
    this.label1 = label1;
    this.text1 = text1;
    this.text2 = text2;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
