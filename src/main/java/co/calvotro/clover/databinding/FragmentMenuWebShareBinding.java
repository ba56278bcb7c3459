/*
 * Binds a RelativeLayout root and six views of one layout to final fields, matching
 * FragmentMenuShareBinding field for field, with the same four BaseTextView text fields. The
 * private constructor sets each once, and both accessors return the stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuWebShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final BaseTextView actionText;

  @NonNull
  public final BaseTextView descriptionText;

  @NonNull
  public final BaseTextView subtitleText;

  @NonNull
  public final BaseTextView titleText;

  /**
   * Every final field must be assigned here exactly once, and the four BaseTextView parameters are
   * interchangeable by type, so order matters.
   */
  private FragmentMenuWebShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull BaseTextView actionText, @NonNull BaseTextView descriptionText,
      @NonNull BaseTextView subtitleText, @NonNull BaseTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
