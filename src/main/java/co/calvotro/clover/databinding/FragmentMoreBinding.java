/*
 * Holds final references to the views of one fragment layout, so callers can reach each widget by
 * field instead of looking it up again. Every reference is set once in the private constructor, so
 * an instance can only be built from inside this class and its fields never change afterwards. The
 * root layout is private and is exposed through getRootLayout, which getRoot also calls to meet
 * the ViewBinding contract.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.RowTextView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private, so outside code reads it only through getRootLayout or getRoot, and both of
   * these return this same object.
   */
  @NonNull
  private final BaseConstraintLayout rootLayout;

  /**
   * Typed as plain View, so only View methods can be used on it without a cast; divider1 and
   * divider2 are the same.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final BaseConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  /**
   * Three progress bars of the same type; this class does not link them to any position, so the
   * field name chosen is the only thing that picks one.
   */
  @NonNull
  public final CloverProgressBar progressBar1;

  @NonNull
  public final CloverProgressBar progressBar2;

  @NonNull
  public final CloverProgressBar progressBar3;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Row fields are not declared in numeric order: rowText26 follows rowText1 and rowText27 follows
   * rowText8. Look a row up by its name rather than assuming a sequence.
   */
  @NonNull
  public final RowTextView rowText1;

  @NonNull
  public final RowTextView rowText26;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final RowTextView rowText2;

  /**
   * textView14 and textView15 sit between lower-numbered fields, so the text view numbers do not
   * follow declaration order either.
   */
  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final RowTextView rowText3;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final RowTextView rowText4;

  @NonNull
  public final RowTextView rowText5;

  @NonNull
  public final RowTextView rowText6;

  @NonNull
  public final RowTextView rowText7;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final RowTextView rowText8;

  @NonNull
  public final RowTextView rowText27;

  @NonNull
  public final RowTextView rowText9;

  @NonNull
  public final RowTextView rowText10;

  @NonNull
  public final RowTextView rowText11;

  @NonNull
  public final RowTextView rowText12;

  @NonNull
  public final RowTextView rowText13;

  @NonNull
  public final RowTextView rowText14;

  @NonNull
  public final RowTextView rowText15;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final RowTextView rowText16;

  @NonNull
  public final RowTextView rowText17;

  @NonNull
  public final RowTextView rowText18;

  @NonNull
  public final RowTextView rowText19;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final RowTextView rowText20;

  @NonNull
  public final RowTextView rowText21;

  @NonNull
  public final RowTextView rowText22;

  @NonNull
  public final RowTextView rowText23;

  /**
   * Unlike the other text fields this one is a plain TextView, so AppCompatTextView methods cannot
   * be called on it without a cast.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final RowTextView rowText24;

  @NonNull
  public final RowTextView rowText25;

  /**
   * Both dividers are plain View references, like headerView.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  private FragmentMoreBinding(@NonNull BaseConstraintLayout rootLayout, @NonNull View headerView,
      @NonNull BaseConstraintLayout bodyLayout, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull AppCompatImageView imageView7,
      @NonNull AppCompatImageView imageView8, @NonNull CloverProgressBar progressBar1,
      @NonNull CloverProgressBar progressBar2, @NonNull CloverProgressBar progressBar3,
      @NonNull ScrollView scrollView, @NonNull RowTextView rowText1, @NonNull RowTextView rowText26,
      @NonNull AppCompatTextView textView1, @NonNull RowTextView rowText2,
      @NonNull AppCompatTextView textView14, @NonNull RowTextView rowText3,
      @NonNull AppCompatTextView textView2, @NonNull RowTextView rowText4,
      @NonNull RowTextView rowText5, @NonNull RowTextView rowText6, @NonNull RowTextView rowText7,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView15,
      @NonNull RowTextView rowText8, @NonNull RowTextView rowText27, @NonNull RowTextView rowText9,
      @NonNull RowTextView rowText10, @NonNull RowTextView rowText11,
      @NonNull RowTextView rowText12, @NonNull RowTextView rowText13,
      @NonNull RowTextView rowText14, @NonNull RowTextView rowText15,
      @NonNull AppCompatTextView textView4, @NonNull RowTextView rowText16,
      @NonNull RowTextView rowText17, @NonNull RowTextView rowText18,
      @NonNull RowTextView rowText19, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull RowTextView rowText20,
      @NonNull RowTextView rowText21, @NonNull RowTextView rowText22,
      @NonNull RowTextView rowText23, @NonNull TextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull RowTextView rowText24, @NonNull RowTextView rowText25, @NonNull View divider1,
      @NonNull View divider2) {
    // Each field is independent of the others, so the order of these assignments has no effect on
    // the result.
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.bodyLayout = bodyLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.scrollView = scrollView;
    this.rowText1 = rowText1;
    this.rowText26 = rowText26;
    this.textView1 = textView1;
    this.rowText2 = rowText2;
    this.textView14 = textView14;
    this.rowText3 = rowText3;
    this.textView2 = textView2;
    this.rowText4 = rowText4;
    this.rowText5 = rowText5;
    this.rowText6 = rowText6;
    this.rowText7 = rowText7;
    this.textView3 = textView3;
    this.textView15 = textView15;
    this.rowText8 = rowText8;
    this.rowText27 = rowText27;
    this.rowText9 = rowText9;
    this.rowText10 = rowText10;
    this.rowText11 = rowText11;
    this.rowText12 = rowText12;
    this.rowText13 = rowText13;
    this.rowText14 = rowText14;
    this.rowText15 = rowText15;
    this.textView4 = textView4;
    this.rowText16 = rowText16;
    this.rowText17 = rowText17;
    this.rowText18 = rowText18;
    this.rowText19 = rowText19;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.rowText20 = rowText20;
    this.rowText21 = rowText21;
    this.rowText22 = rowText22;
    this.rowText23 = rowText23;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.rowText24 = rowText24;
    this.rowText25 = rowText25;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Returns the same object as getRootLayout, widened to View, so code that holds only the
   * ViewBinding interface still gets the root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the root with its BaseConstraintLayout type, so callers that need more than View
   * methods do not have to cast.
   */
  @NonNull
  public final BaseConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
