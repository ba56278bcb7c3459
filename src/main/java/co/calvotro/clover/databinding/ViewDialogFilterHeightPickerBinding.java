/*
 * Holds the two NumberPickers and the container of a height-picker dialog layout whose root is a
 * RelativeLayout. getRoot returns that root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewDialogFilterHeightPickerBinding implements ViewBinding {
  public final NumberPicker numberPickerFirst;
  
  public final NumberPicker numberPickerSecond;
  
  private final RelativeLayout rootLayout;
  
  /**
   * Kept separately from rootLayout, and set from the last constructor argument.
   */
  public final RelativeLayout container;
  
  @Override
  public final View getRoot() {
    return getRootLayout();
  }
  
  /**
   * The order is root, first picker, second picker, container. Both pickers share a type, so
   * swapping them would compile but bind the wrong picker.
   */
  private ViewDialogFilterHeightPickerBinding(RelativeLayout paramRelativeLayout1, NumberPicker paramNumberPicker1, NumberPicker paramNumberPicker2, RelativeLayout paramRelativeLayout2) {
    this.rootLayout = paramRelativeLayout1;
    this.numberPickerFirst = paramNumberPicker1;
    this.numberPickerSecond = paramNumberPicker2;
    this.container = paramRelativeLayout2;
  }
  
  public final RelativeLayout getRootLayout() {
    return this.rootLayout;
  }
}
