/*
 * Binds one layout's views to typed final fields: a RelativeLayout root, a LinearLayout, two
 * RelativeLayout sections and four text views. actionText is an AppCompatTextView while the other
 * three text fields are BaseTextView. Fields are set once in the private constructor, and both
 * accessors return the stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuStreamPhotoLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseTextView captionText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final BaseTextView descriptionText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Parameters mix types in a non-grouped order; each is stored in the same-named field, and as
   * the fields are final none can be reassigned later.
   */
  private FragmentMenuStreamPhotoLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull BaseTextView captionText,
      @NonNull RelativeLayout footerLayout, @NonNull BaseTextView descriptionText,
      @NonNull RelativeLayout headerLayout, @NonNull BaseTextView titleText,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.descriptionText = descriptionText;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.actionText = actionText;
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
