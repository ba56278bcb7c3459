/*
 * Holds typed references to the widgets of one layout, so callers reach each widget through a
 * named field. All references arrive together through the single private constructor and are
 * stored in final fields, so a binding object never changes once built. getRoot hands back the
 * top-level ConstraintLayout that was passed in. Besides the root, the class carries one back
 * button, 16 image views, 42 text views and 36 plain views.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Being final, the class keeps exactly the fields declared here. Implementing ViewBinding lets it
 * be handled wherever androidx code expects a binding, and that interface asks only for getRoot.
 */
public final class ActivityFiltersBinding implements ViewBinding {
  /**
   * The top-level container of the layout. It is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * icon1 to icon16 are typed as AppCompatImageView, a subclass of ImageView, so calls such as
   * setImageResource work on them without a cast.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  @NonNull
  public final AppCompatImageView icon8;

  @NonNull
  public final AppCompatImageView icon9;

  @NonNull
  public final AppCompatImageView icon10;

  @NonNull
  public final AppCompatImageView icon11;

  @NonNull
  public final AppCompatImageView icon12;

  @NonNull
  public final AppCompatImageView icon13;

  @NonNull
  public final AppCompatImageView icon14;

  @NonNull
  public final AppCompatImageView icon15;

  @NonNull
  public final AppCompatImageView icon16;

  /**
   * text1 to text42 are AppCompatTextView, a TextView subclass, so setText and text styling are
   * available directly. Within this class the numbers only keep the fields apart and carry no
   * ordering meaning.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text14;

  @NonNull
  public final AppCompatTextView text15;

  @NonNull
  public final AppCompatTextView text16;

  @NonNull
  public final AppCompatTextView text17;

  @NonNull
  public final AppCompatTextView text18;

  @NonNull
  public final AppCompatTextView text19;

  @NonNull
  public final AppCompatTextView text20;

  @NonNull
  public final AppCompatTextView text21;

  @NonNull
  public final AppCompatTextView text22;

  @NonNull
  public final AppCompatTextView text23;

  @NonNull
  public final AppCompatTextView text24;

  @NonNull
  public final AppCompatTextView text25;

  @NonNull
  public final AppCompatTextView text26;

  @NonNull
  public final AppCompatTextView text27;

  @NonNull
  public final AppCompatTextView text28;

  @NonNull
  public final AppCompatTextView text29;

  @NonNull
  public final AppCompatTextView text30;

  @NonNull
  public final AppCompatTextView text31;

  @NonNull
  public final AppCompatTextView text32;

  @NonNull
  public final AppCompatTextView text33;

  @NonNull
  public final AppCompatTextView text34;

  @NonNull
  public final AppCompatTextView text35;

  @NonNull
  public final AppCompatTextView text36;

  @NonNull
  public final AppCompatTextView text37;

  @NonNull
  public final AppCompatTextView text38;

  @NonNull
  public final AppCompatTextView text39;

  @NonNull
  public final AppCompatTextView text40;

  @NonNull
  public final AppCompatTextView text41;

  @NonNull
  public final AppCompatTextView text42;

  /**
   * view1 to view36 are exposed only as View, so callers get View-level calls such as
   * setVisibility or setOnClickListener and must cast for anything more specific.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  @NonNull
  public final View view35;

  @NonNull
  public final View view36;

  /**
   * Being private, this constructor can be called only from code inside this class. It takes 96
   * arguments in the same order the fields are declared: rootView at position 0, backButton at 1,
   * icon1..icon16 at 2..17, text1..text42 at 18..59 and view1..view36 at 60..95. Arguments within
   * each group share a type, so swapping two of them compiles and only shows up as the wrong
   * widget being changed. Counting the implicit this, the signature uses 97 of the 255 parameter
   * slots the JVM allows.
   */
  private ActivityFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
      @NonNull AppCompatImageView icon7, @NonNull AppCompatImageView icon8,
      @NonNull AppCompatImageView icon9, @NonNull AppCompatImageView icon10,
      @NonNull AppCompatImageView icon11, @NonNull AppCompatImageView icon12,
      @NonNull AppCompatImageView icon13, @NonNull AppCompatImageView icon14,
      @NonNull AppCompatImageView icon15, @NonNull AppCompatImageView icon16,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull AppCompatTextView text10,
      @NonNull AppCompatTextView text11, @NonNull AppCompatTextView text12,
      @NonNull AppCompatTextView text13, @NonNull AppCompatTextView text14,
      @NonNull AppCompatTextView text15, @NonNull AppCompatTextView text16,
      @NonNull AppCompatTextView text17, @NonNull AppCompatTextView text18,
      @NonNull AppCompatTextView text19, @NonNull AppCompatTextView text20,
      @NonNull AppCompatTextView text21, @NonNull AppCompatTextView text22,
      @NonNull AppCompatTextView text23, @NonNull AppCompatTextView text24,
      @NonNull AppCompatTextView text25, @NonNull AppCompatTextView text26,
      @NonNull AppCompatTextView text27, @NonNull AppCompatTextView text28,
      @NonNull AppCompatTextView text29, @NonNull AppCompatTextView text30,
      @NonNull AppCompatTextView text31, @NonNull AppCompatTextView text32,
      @NonNull AppCompatTextView text33, @NonNull AppCompatTextView text34,
      @NonNull AppCompatTextView text35, @NonNull AppCompatTextView text36,
      @NonNull AppCompatTextView text37, @NonNull AppCompatTextView text38,
      @NonNull AppCompatTextView text39, @NonNull AppCompatTextView text40,
      @NonNull AppCompatTextView text41, @NonNull AppCompatTextView text42,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View view9, @NonNull View view10, @NonNull View view11, @NonNull View view12,
      @NonNull View view13, @NonNull View view14, @NonNull View view15, @NonNull View view16,
      @NonNull View view17, @NonNull View view18, @NonNull View view19, @NonNull View view20,
      @NonNull View view21, @NonNull View view22, @NonNull View view23, @NonNull View view24,
      @NonNull View view25, @NonNull View view26, @NonNull View view27, @NonNull View view28,
      @NonNull View view29, @NonNull View view30, @NonNull View view31, @NonNull View view32,
      @NonNull View view33, @NonNull View view34, @NonNull View view35, @NonNull View view36) {
    // These are plain reference assignments with no copying or null checks. Every final field must
    // be assigned exactly once in this constructor or the class will not compile.
    this.rootView = rootView;
    this.backButton = backButton;
    // Icons are stored in numeric order, matching argument positions 2..17.
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    // Text views come from argument positions 18..59. A new text field needs a matching parameter
    // and assignment, kept in the same order so existing positions do not shift unexpectedly.
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text24 = text24;
    this.text25 = text25;
    this.text26 = text26;
    this.text27 = text27;
    this.text28 = text28;
    this.text29 = text29;
    this.text30 = text30;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
    this.text34 = text34;
    this.text35 = text35;
    this.text36 = text36;
    this.text37 = text37;
    this.text38 = text38;
    this.text39 = text39;
    this.text40 = text40;
    this.text41 = text41;
    this.text42 = text42;
    // View references fill the last 36 argument positions, 60..95.
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.view30 = view30;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
    this.view36 = view36;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, so callers can
   * use ConstraintLayout methods on the result without a cast. It returns the same stored object
   * on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
