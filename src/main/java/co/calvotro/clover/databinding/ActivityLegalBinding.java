/*
 * Holds typed references to a screen made of a back ImageButton, a main RelativeLayout and title,
 * body and footer TextViews under a RelativeLayout root; the private constructor sets each final
 * field once.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root through getRootLayout, so both getters always give the same
    // RelativeLayout.
    return getRootLayout();
  }

  /**
   * Private; every argument is annotated NonNull and stored as given.
   */
  private ActivityLegalBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageButton backButton, @NonNull RelativeLayout mainLayout,
      @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
