/*
 * Keeps final references to a ConstraintLayout root, a back button, four radio buttons, one radio
 * group and a title text view, all assigned once in the private constructor and never changed.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyLocationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioButton radioButton4;

  /**
   * Checking one child RadioButton of a RadioGroup clears the others; the layout decides which of
   * the four buttons are its children.
   */
  public final RadioGroup radioGroup;

  public final AppCompatTextView titleText;

  /**
   * Stores each argument without checks, so a null passed here stays null in the matching public
   * field.
   */
  private ActivityPrivacyLocationBinding(ConstraintLayout rootView,
      ImageButton backButton, RadioButton radioButton1,
      RadioButton radioButton2, RadioButton radioButton3,
      RadioButton radioButton4, RadioGroup radioGroup,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    // Delegates to getRootLayout so both accessors return the same root object.
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
