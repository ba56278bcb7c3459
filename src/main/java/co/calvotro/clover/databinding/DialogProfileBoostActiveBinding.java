/*
 * Holds the widgets of a dialog layout that has no button field: a ConstraintLayout root, icon and
 * badge images, a CloverView named progressView, title, message, footer and action texts, and
 * seven plain View dividers. The private constructor stores all fifteen references once in final
 * fields. Nothing reassigns them later, so the binding stays fixed to the views it was created
 * with.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverView;

public final class DialogProfileBoostActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * progressView is typed as the project's CloverView, not as a standard Android progress widget.
   */
  @NonNull
  public final CloverView progressView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Four AppCompatTextView parameters and seven View parameters follow one another, so the
   * compiler checks none of their relative order. The assignments below are grouped by field name,
   * not by parameter position.
   */
  private DialogProfileBoostActiveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView badgeImage,
      @NonNull CloverView progressView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView actionText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7) {
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.badgeImage = badgeImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.progressView = progressView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
