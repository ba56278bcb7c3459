/*
 * Holds the retry image, text and container of a tap-to-retry layout whose root is a
 * RelativeLayout. getRoot delegates to getContainer, which returns rootLayout rather than the
 * container field.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewTapRetryBinding implements ViewBinding {
  public final RelativeLayout container;
  
  public final AppCompatImageView imageRetry;
  
  private final RelativeLayout rootLayout;
  
  public final AppCompatTextView textRetry;
  
  @Override
  public final View getRoot() {
    return getContainer();
  }
  
  /**
   * rootLayout takes the first argument and container the last; both are RelativeLayout, so only
   * the order separates them.
   */
  private ViewTapRetryBinding(RelativeLayout paramRelativeLayout1, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView, RelativeLayout paramRelativeLayout2) {
    this.rootLayout = paramRelativeLayout1;
    this.imageRetry = paramAppCompatImageView;
    this.textRetry = paramAppCompatTextView;
    this.container = paramRelativeLayout2;
  }
  
  /**
   * Returns rootLayout, the first constructor argument, not the container field, despite the
   * method name.
   */
  public final RelativeLayout getContainer() {
    return this.rootLayout;
  }
}
