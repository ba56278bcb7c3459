/*
 * Holds the views of a profile menu layout rooted at a RelativeLayout as final fields set once in
 * the private constructor. getRoot and getRootView both return the stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuOthersProfileBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rootLayout;

  public final LinearLayout profileContainer;

  public final BaseTextView firstOptionText;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final BaseTextView secondOptionText;

  /**
   * The constructor is private, so instances can only be created from inside this class.
   */
  private FragmentMenuOthersProfileBinding(RelativeLayout rootView,
      LinearLayout profileContainer, RelativeLayout rootLayout,
      BaseTextView firstOptionText, BaseTextView secondOptionText,
      TextView firstLabel, TextView secondLabel) {
    this.rootView = rootView;
    this.profileContainer = profileContainer;
    this.rootLayout = rootLayout;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public final View getRoot() {
    // Delegates so that both accessors return the same stored RelativeLayout.
    return getRootView();
  }

  public final RelativeLayout getRootView() {
    return rootView;
  }
}
