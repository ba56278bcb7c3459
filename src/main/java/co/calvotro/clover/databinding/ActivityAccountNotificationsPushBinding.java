/*
 * Binds a screen with a back button, a nested progress binding, a NestedScrollView, thirteen
 * RowTextView rows, footer text and a divider, all under a root ConstraintLayout. The private
 * constructor copies each reference into a final field, so the binding cannot change after
 * creation. getRoot and getRootLayout both return the same root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.RowTextView;

public final class ActivityAccountNotificationsPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RowTextView row1;

  @NonNull
  public final RowTextView row2;

  @NonNull
  public final RowTextView row3;

  @NonNull
  public final RowTextView row4;

  @NonNull
  public final RowTextView row5;

  @NonNull
  public final RowTextView row6;

  @NonNull
  public final RowTextView row7;

  /**
   * middleRow sits between row7 and row8 in both field and constructor order, and the numbering of
   * the other rows skips it, so row8 is the ninth row reference.
   */
  @NonNull
  public final RowTextView middleRow;

  @NonNull
  public final RowTextView row8;

  @NonNull
  public final RowTextView row9;

  @NonNull
  public final RowTextView row10;

  @NonNull
  public final RowTextView row11;

  @NonNull
  public final RowTextView row12;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Thirteen RowTextView parameters in a row mean a misordered argument compiles silently and
   * binds a row field to the wrong view. Keep call-site order identical to this list, with
   * middleRow after row7.
   */
  private ActivityAccountNotificationsPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LayoutProgressBinding progress,
      @NonNull NestedScrollView scrollView, @NonNull RowTextView row1, @NonNull RowTextView row2,
      @NonNull RowTextView row3, @NonNull RowTextView row4, @NonNull RowTextView row5,
      @NonNull RowTextView row6, @NonNull RowTextView row7, @NonNull RowTextView middleRow,
      @NonNull RowTextView row8, @NonNull RowTextView row9, @NonNull RowTextView row10,
      @NonNull RowTextView row11, @NonNull RowTextView row12, @NonNull TextView footerText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progress = progress;
    this.scrollView = scrollView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.middleRow = middleRow;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.footerText = footerText;
    this.divider = divider;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

}
