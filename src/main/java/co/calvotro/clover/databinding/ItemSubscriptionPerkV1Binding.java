/*
 * Holds the views of a subscription perk item: a ConstraintLayout root with an icon and badge,
 * description, price and title texts.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * item_subscription_perk_v1.xml.
 */
public final class ItemSubscriptionPerkV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView perkIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * The four text arguments are all TextView, so passing them out of the badge, description,
   * price, title order compiles and binds the wrong views.
   */
  private ItemSubscriptionPerkV1Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView perkIcon, @NonNull TextView badgeText,
      @NonNull TextView descriptionText, @NonNull TextView priceText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.badgeText = badgeText;
    this.descriptionText = descriptionText;
    this.perkIcon = perkIcon;
    this.priceText = priceText;
    this.titleText = titleText;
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
