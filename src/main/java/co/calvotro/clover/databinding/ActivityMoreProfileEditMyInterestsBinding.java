/*
 * Holds fixed references to the views of an interests-editing screen: save, reset, back and add
 * buttons, a list of interests, an empty-state group with its icon and text, title and description
 * text, a text view named cancel, and a nested progress binding. Every field is final and assigned
 * once in the constructor. The root ConstraintLayout is private and exposed through getRoot and
 * getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityMoreProfileEditMyInterestsBinding implements ViewBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final View shadowView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, here
   * the empty-state views, so one call can show or hide them all.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final AppCompatImageView emptyIcon;

  /**
   * A nested binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final RecyclerView interestsRecyclerView;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView cancel;

  private ActivityMoreProfileEditMyInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button saveButton, @NonNull Button resetButton, @NonNull View shadowView,
      @NonNull Group emptyGroup, @NonNull ImageButton backButton, @NonNull ImageButton addButton,
      @NonNull AppCompatImageView emptyIcon, @NonNull LayoutProgressBinding progressLayout,
      @NonNull RecyclerView interestsRecyclerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView cancel) {
    // Each argument is stored unchanged and never reassigned; @NonNull does not check for null at
    // run time.
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.resetButton = resetButton;
    this.shadowView = shadowView;
    this.emptyGroup = emptyGroup;
    this.backButton = backButton;
    this.addButton = addButton;
    this.emptyIcon = emptyIcon;
    this.progressLayout = progressLayout;
    this.interestsRecyclerView = interestsRecyclerView;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.descriptionText = descriptionText;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View to satisfy the ViewBinding
    // interface.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
