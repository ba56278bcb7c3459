/*
 * Holds the views of the country-code validation item layout: a ConstraintLayout root with a check
 * box and a code text view.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * item_profile_validation_country_code.xml.
 */
public final class ItemProfileValidationCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView codeText;

  /**
   * Private, so instances come from inside this class; all three references are final and marked
   * non-null.
   */
  private ItemProfileValidationCountryCodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox checkBox, @NonNull TextView codeText) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.codeText = codeText;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, typed as a plain View to satisfy
   * ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }
}
