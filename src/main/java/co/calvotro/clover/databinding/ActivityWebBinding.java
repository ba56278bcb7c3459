/*
 * Holds the views of a web page screen: back and toolbar buttons, a title, a CustomWebView, a
 * content layout, and a progress layout reached through its nested LayoutProgressBinding. The
 * private constructor fills every final field once, and getRoot returns the outer
 * ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CustomWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageButton toolbarButton;

  /**
   * A nested binding for an included progress layout; its views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final LayoutProgressBinding loadingProgress;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomWebView webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull AppCompatImageButton toolbarButton, @NonNull LayoutProgressBinding loadingProgress,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarButton = toolbarButton;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
