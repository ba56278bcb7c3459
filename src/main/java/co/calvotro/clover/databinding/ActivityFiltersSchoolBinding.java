/*
 * Exposes typed references for a RelativeLayout-rooted layout holding a BaseEditText, a
 * RecyclerView list, a CloverProgressBar, three image buttons, two text views and two further
 * RelativeLayouts. All are passed in at once to the private constructor and kept in public final
 * fields. getRoot returns the root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverProgressBar;

public final class ActivityFiltersSchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BaseEditText editText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * Argument order does not follow field order: it runs rootView, backButton, button1,
   * contentLayout, text1, progressBar, list, button2, editText, layout1, text2. Arguments 1, 4 and
   * 10 are all RelativeLayout, and 2, 3 and 8 are all ImageButton, so a mix-up within either set
   * still compiles.
   */
  private ActivityFiltersSchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton button1,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatTextView text1,
      @NonNull CloverProgressBar progressBar, @NonNull RecyclerView list,
      @NonNull ImageButton button2, @NonNull BaseEditText editText,
      @NonNull RelativeLayout layout1, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.button1 = button1;
    this.contentLayout = contentLayout;
    this.button2 = button2;
    this.editText = editText;
    this.list = list;
    this.progressBar = progressBar;
    this.text1 = text1;
    this.layout1 = layout1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
