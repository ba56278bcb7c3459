/*
 * Holds the minimum and maximum age TextViews of an age-filter layout, set once by the private
 * constructor; getRoot returns the layout's RelativeLayout root.
 */
package co.calvotro.clover.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterFilterAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView minAgeText;

  @NonNull
  public final TextView maxAgeText;

  private AdapterFilterAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView minAgeText, @NonNull TextView maxAgeText) {
    this.rootView = rootView;
    this.minAgeText = minAgeText;
    this.maxAgeText = maxAgeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
