/*
 * Keeps final references to a ConstraintLayout root, two check boxes, a back button, a text view
 * and a divider view, all set once by the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyGenderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The two CheckBoxes are independent of each other, so both, one or neither may be checked at
   * the same time.
   */
  public final CheckBox checkBox1;

  public final CheckBox checkBox2;

  public final ImageButton backButton;

  public final TextView textView;

  public final View divider;

  private ActivityPrivacyGenderBinding(ConstraintLayout rootView,
      CheckBox checkBox1, CheckBox checkBox2, ImageButton backButton,
      TextView textView, View divider) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.backButton = backButton;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    // Returns the same root as getRootLayout, typed as View for the ViewBinding interface.
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
