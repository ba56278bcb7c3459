/*
 * Holds the root of a fullscreen loading layout, a LinearLayout, plus a loadingView reference set
 * by the private constructor; getRoot returns the root as a View for ViewBinding, while
 * getRootView keeps the LinearLayout type.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFullscreenLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  private LayoutFullscreenLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

}
