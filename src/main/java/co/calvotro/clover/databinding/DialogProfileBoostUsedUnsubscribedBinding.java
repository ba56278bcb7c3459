/*
 * Holds direct references to the views of a dialog layout rooted at a ConstraintLayout: a
 * BoostSliderView, a CloverButton and five AppCompatTextView children. The private constructor
 * stores each view once in a final field. getRoot hands the root back through getRootLayout, so
 * callers attach that view to a dialog and then read or update the child fields directly.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BoostSliderView;
import co.calvotro.clover.customviews.CloverButton;

public final class DialogProfileBoostUsedUnsubscribedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BoostSliderView boostSlider;

    @NonNull
    public final CloverButton actionButton;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The five AppCompatTextView parameters share one type, so only their order (status, subtitle,
     * title, detail, footer) ties each view to its field, and swapping two still compiles.
     */
    private DialogProfileBoostUsedUnsubscribedBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull BoostSliderView boostSlider,
                                                      @NonNull CloverButton actionButton,
                                                      @NonNull AppCompatTextView statusText,
                                                      @NonNull AppCompatTextView subtitleText,
                                                      @NonNull AppCompatTextView titleText,
                                                      @NonNull AppCompatTextView detailText,
                                                      @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.boostSlider = boostSlider;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Returns the same stored object as getRootLayout, widened to View as ViewBinding requires,
     * with no lookup on each call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
