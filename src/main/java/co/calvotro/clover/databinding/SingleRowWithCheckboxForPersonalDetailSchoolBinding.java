/*
 * Wraps one LinearLayout row and its CheckedTextView; getRoot delegates to getRootLayout, so both
 * return the same stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleRowWithCheckboxForPersonalDetailSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkBox;

  private SingleRowWithCheckboxForPersonalDetailSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }
}
