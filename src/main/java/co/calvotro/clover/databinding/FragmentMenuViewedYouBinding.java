/*
 * Holds final references to a RelativeLayout root and nine views from one layout: a LinearLayout,
 * headerLayout and viewedLayout sections, four BaseTextView text fields and two AppCompatTextView
 * ones. The private constructor assigns them all once. getRoot returns the root as a View for
 * ViewBinding users, and getRootLayout returns that identical object as a RelativeLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuViewedYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseTextView dateText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final BaseTextView descriptionText;

  @NonNull
  public final RelativeLayout viewedLayout;

  @NonNull
  public final BaseTextView subtitleText;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Ten parameters in mixed order; each goes to the same-named field, so the constructor's caller
   * must match this order exactly, since same-typed views swapped would still compile.
   */
  private FragmentMenuViewedYouBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull BaseTextView dateText,
      @NonNull RelativeLayout headerLayout, @NonNull BaseTextView descriptionText,
      @NonNull RelativeLayout viewedLayout, @NonNull BaseTextView subtitleText,
      @NonNull BaseTextView titleText, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.headerLayout = headerLayout;
    this.descriptionText = descriptionText;
    this.viewedLayout = viewedLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionText = actionText;
    this.footerText = footerText;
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
