/*
 * Holds the widgets of a dialog layout under a ConstraintLayout root: a button, an icon, title,
 * header, label and footer texts, a RecyclerView and eight plain View dividers. All sixteen
 * references are final and fixed by the private constructor, so the binding never swaps a view
 * after construction.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.CloverButton;

public final class DialogLiveStreamStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final BaseTextView labelText;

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
  public final BaseTextView headerText;

  /**
   * recyclerView is exposed as-is; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The seven divider parameters sit next to each other and all have type View, as does topDivider
   * earlier. The compiler accepts any order among them, so position alone decides which divider
   * lands in which field.
   */
  private DialogLiveStreamStartBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull View topDivider, @NonNull AppCompatImageView iconImage,
      @NonNull BaseTextView headerText, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull BaseTextView labelText,
      @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.labelText = labelText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object as getRootLayout, typed as View.
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
