/*
 * Binds a screen made of a back button, a nested progress binding, a NestedScrollView, a
 * description, two RowTextView rows, a footer and a divider, all under a root ConstraintLayout.
 * The private constructor fixes each reference in a final field. getRoot returns that root typed
 * as View, while getRootLayout keeps the ConstraintLayout type.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.RowTextView;

public final class ActivityAccountNotificationsEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final RowTextView emailRow;

  @NonNull
  public final RowTextView secondRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  private ActivityAccountNotificationsEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LayoutProgressBinding progress,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView descriptionText,
      @NonNull RowTextView emailRow, @NonNull RowTextView secondRow, @NonNull TextView footerText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progress = progress;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
    this.emailRow = emailRow;
    this.secondRow = secondRow;
    this.footerText = footerText;
    this.divider = divider;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

}
