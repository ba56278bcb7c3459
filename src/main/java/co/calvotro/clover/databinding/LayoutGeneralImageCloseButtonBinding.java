/*
 * Holds a layout whose root is an ImageButton, plus a closeButton reference set by the private
 * constructor; getRoot returns the root as a View for ViewBinding, while getRootView keeps the
 * ImageButton type.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGeneralImageCloseButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton closeButton;

  private LayoutGeneralImageCloseButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ImageButton getRootView() {
    return rootView;
  }

}
