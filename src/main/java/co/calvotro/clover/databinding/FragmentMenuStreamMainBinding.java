/*
 * Keeps final references to a RelativeLayout root and eight views of one layout. Four text fields
 * are BaseTextView while dateText and countText are plain TextView, so only those two lack
 * whatever BaseTextView adds. The private constructor sets all fields once; getRoot and
 * getRootLayout return the same root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuStreamMainBinding implements ViewBinding {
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
  public final BaseTextView footerText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Several parameters share a type, so argument order matters: passing two BaseTextView views in
   * swapped positions compiles yet binds them to the wrong fields.
   */
  private FragmentMenuStreamMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull BaseTextView actionText, @NonNull BaseTextView descriptionText,
      @NonNull BaseTextView footerText, @NonNull TextView dateText,
      @NonNull BaseTextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.countText = countText;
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
