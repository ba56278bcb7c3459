/*
 * Holds final references to the views of one screen with a ConstraintLayout root: a back button,
 * five image views, five radio buttons, two radio groups, eighteen text views, four separator
 * views, a content group and a nested progress binding. Every field is assigned once in the
 * private constructor and never changes, so an instance is a fixed snapshot of one view tree.
 * Callers reach the root through getRoot or the typed getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * Root of the view tree; it is private and reached only through getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so the
   * views it covers can be shown or hidden as one unit.
   */
  public final Group contentGroup;

  public final ImageButton backButton;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  /**
   * A nested binding of an included layout rather than a plain View, so its inner views are
   * reached through this object's own fields.
   */
  public final LayoutProgressBinding layoutProgress;

  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioButton radioButton4;

  public final RadioButton radioButton5;

  /**
   * Checking one RadioButton inside a RadioGroup clears the others in that group; which of the
   * five buttons belong to which group is set by the layout, not by this class.
   */
  public final RadioGroup radioGroup1;

  public final RadioGroup radioGroup2;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  public final AppCompatTextView textView10;

  public final AppCompatTextView textView11;

  public final AppCompatTextView textView12;

  public final AppCompatTextView textView13;

  public final AppCompatTextView textView14;

  public final AppCompatTextView textView15;

  public final AppCompatTextView textView16;

  public final AppCompatTextView textView17;

  public final AppCompatTextView textView18;

  /**
   * The separators are typed only as View and carry no behaviour of their own here.
   */
  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final View separator4;

  /**
   * Private, so only code inside this class can create an instance; each argument is stored
   * unchanged with no null checks, so a field is null exactly when null was passed in.
   */
  private ActivityPrivacyBinding(ConstraintLayout rootView, Group contentGroup,
      ImageButton backButton, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatImageView imageView3,
      AppCompatImageView imageView4, AppCompatImageView imageView5,
      LayoutProgressBinding layoutProgress, RadioButton radioButton1,
      RadioButton radioButton2, RadioButton radioButton3,
      RadioButton radioButton4, RadioButton radioButton5,
      RadioGroup radioGroup1, RadioGroup radioGroup2,
      AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView6,
      AppCompatTextView textView7, AppCompatTextView textView8,
      AppCompatTextView textView9, AppCompatTextView textView10,
      AppCompatTextView textView11, AppCompatTextView textView12,
      AppCompatTextView textView13, AppCompatTextView textView14,
      AppCompatTextView textView15, AppCompatTextView textView16,
      AppCompatTextView textView17, AppCompatTextView textView18,
      View separator1, View separator2, View separator3,
      View separator4) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.backButton = backButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.layoutProgress = layoutProgress;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
  }

  @Override
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View to meet the ViewBinding interface.
    return getRootLayout();
  }

  /**
   * Typed accessor that spares callers a cast to ConstraintLayout.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
