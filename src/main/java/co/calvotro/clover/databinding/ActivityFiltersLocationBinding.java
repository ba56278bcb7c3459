/*
 * Keeps typed references for a RelativeLayout-rooted layout: a back button, two image views, a
 * label, four text views, three plain views and a nested progress binding. All are set once by the
 * private constructor and read through public final fields, with getRoot returning the root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ActivityFiltersLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView label1;

  /**
   * Held as a LayoutProgressBinding object rather than as a widget, so its contents are reached
   * through that object's own members.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The argument order differs from the field order: progress comes fifth and label1 sixth. icon1
   * and icon2 share a type, as do text1 to text4, so a swapped pair compiles without error.
   */
  private ActivityFiltersLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull LayoutProgressBinding progress,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.label1 = label1;
    this.progress = progress;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
