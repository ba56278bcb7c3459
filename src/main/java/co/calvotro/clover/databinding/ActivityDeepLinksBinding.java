/*
 * Wraps the RelativeLayout at the root of a layout as a ViewBinding; getRoot meets the interface
 * by delegating to getRootLayout, which returns the same stored view with its concrete type.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeepLinksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  private ActivityDeepLinksBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }
}
