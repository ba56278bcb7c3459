/*
 * Binds one screen layout to typed fields: a RelativeLayout root plus eight other views, all final
 * and assigned once in the private constructor. Callers using the ViewBinding interface get the
 * root as a View through getRoot, while getRootLayout gives the same object as a RelativeLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final BaseTextView descriptionText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  private FragmentMenuProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout avatarLayout,
      @NonNull AppCompatTextView titleText, @NonNull RelativeLayout footerLayout,
      @NonNull BaseTextView descriptionText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView dateText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarLayout = avatarLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.descriptionText = descriptionText;
    this.headerLayout = headerLayout;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
