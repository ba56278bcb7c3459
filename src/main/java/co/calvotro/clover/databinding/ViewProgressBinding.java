/*
 * Binds a progress layout: rootLayout and progressView are set from the first and second
 * constructor arguments, and getRoot returns rootLayout through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewProgressBinding implements ViewBinding {
  private final RelativeLayout rootLayout;
  
  public final RelativeLayout progressView;
  
  @Override
  public final View getRoot() {
    return getRootLayout();
  }
  
  /**
   * Both parameters are RelativeLayout, so their order alone decides which one becomes the root.
   */
  private ViewProgressBinding(RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2) {
    this.rootLayout = paramRelativeLayout1;
    this.progressView = paramRelativeLayout2;
  }
  
  public final RelativeLayout getRootLayout() {
    return this.rootLayout;
  }
}
