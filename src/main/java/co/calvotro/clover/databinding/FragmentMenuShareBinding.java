/*
 * Holds final references to a RelativeLayout root and six views of one layout, four of them
 * BaseTextView text fields. The private constructor fills every field once, and both root
 * accessors return that same stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuShareBinding implements ViewBinding {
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
   * Assigns each argument to the field of the same name; because all fields are final, each must
   * be set here and cannot change afterwards.
   */
  private FragmentMenuShareBinding(@NonNull RelativeLayout rootView,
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
