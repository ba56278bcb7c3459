/*
 * Exposes the widgets of a dialog layout with a ConstraintLayout root: a button, an icon and eight
 * text views, five of them numbered lines. Each reference is final and assigned once in the
 * private constructor, after which the binding is read-only. getRoot forwards to getRootLayout, so
 * both return the same root object.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogLiveStreamModBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView line1Text;

  @NonNull
  public final AppCompatTextView line2Text;

  @NonNull
  public final AppCompatTextView line3Text;

  @NonNull
  public final AppCompatTextView line4Text;

  @NonNull
  public final AppCompatTextView line5Text;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Eight parameters share the AppCompatTextView type, so the compiler cannot catch a misordered
   * argument. Keep titleText third and bodyText fourth as listed, even though the body assigns
   * titleText last.
   */
  private DialogLiveStreamModBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView line1Text,
      @NonNull AppCompatTextView line2Text, @NonNull AppCompatTextView line3Text,
      @NonNull AppCompatTextView line4Text, @NonNull AppCompatTextView line5Text) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
    this.line4Text = line4Text;
    this.line5Text = line5Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Forwarding keeps a single source for the root, so the two getters cannot disagree.
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
