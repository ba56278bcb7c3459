/*
 * Holds direct references to one screen's views: a root ConstraintLayout, a name input, a back
 * button, a nested progress binding, a title and a subtitle. The private constructor sets each
 * final field once, and getRoot and getRootLayout both return that same root object.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivityAccountNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseEditText nameInput;

  @NonNull
  public final ImageButton backButton;

  /**
   * progress is a nested binding object, not a view, so its views are reached through its own
   * members.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  private ActivityAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseEditText nameInput, @NonNull ImageButton backButton,
      @NonNull LayoutProgressBinding progress, @NonNull TextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.backButton = backButton;
    this.progress = progress;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

}
