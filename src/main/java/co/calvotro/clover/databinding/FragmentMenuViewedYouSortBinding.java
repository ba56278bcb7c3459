/*
 * Keeps typed handles to a RelativeLayout root, a LinearLayout, a header RelativeLayout and five
 * plain TextView fields, including newestText and oldestText. All fields are final and set once in
 * the private constructor; getRoot and getRootLayout return the same stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMenuViewedYouSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView newestText;

  @NonNull
  public final TextView oldestText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView titleText;

  /**
   * All five text parameters are TextView, so a mix-up in argument order compiles silently and
   * binds the wrong views.
   */
  private FragmentMenuViewedYouSortBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView footerText, @NonNull TextView newestText,
      @NonNull TextView oldestText, @NonNull TextView sortText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
    this.newestText = newestText;
    this.oldestText = oldestText;
    this.sortText = sortText;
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
