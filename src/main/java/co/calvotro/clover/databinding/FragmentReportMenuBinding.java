/*
 * Holds typed references to a report menu: a title and seven option labels, together with a
 * LinearLayout container and a RelativeLayout sheet under a RelativeLayout root. Each view is
 * stored once by the private constructor. The root is exposed as a View through getRoot and as a
 * RelativeLayout through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ConstantConditions")
public final class FragmentReportMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final RelativeLayout sheetLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * One text view per report option; all fields are final, so the set of options is fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final AppCompatTextView spamOption;

  @NonNull
  public final AppCompatTextView harassmentOption;

  @NonNull
  public final AppCompatTextView nudityOption;

  @NonNull
  public final AppCompatTextView violenceOption;

  @NonNull
  public final AppCompatTextView hateOption;

  @NonNull
  public final AppCompatTextView falseInfoOption;

  @NonNull
  public final AppCompatTextView otherOption;

  /**
   * The constructor is private, so only code in this class can create a binding; each argument
   * goes to the field of the same name.
   */
  private FragmentReportMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout menuContainer, @NonNull RelativeLayout sheetLayout,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView spamOption,
      @NonNull AppCompatTextView harassmentOption, @NonNull AppCompatTextView nudityOption,
      @NonNull AppCompatTextView violenceOption, @NonNull AppCompatTextView hateOption,
      @NonNull AppCompatTextView falseInfoOption, @NonNull AppCompatTextView otherOption) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.sheetLayout = sheetLayout;
    this.titleView = titleView;
    this.spamOption = spamOption;
    this.harassmentOption = harassmentOption;
    this.nudityOption = nudityOption;
    this.violenceOption = violenceOption;
    this.hateOption = hateOption;
    this.falseInfoOption = falseInfoOption;
    this.otherOption = otherOption;
  }

  /**
   * Returns the same RelativeLayout as getRootLayout, typed as View to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }
}
