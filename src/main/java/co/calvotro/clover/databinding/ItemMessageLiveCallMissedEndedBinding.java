/*
 * Holds references to the views of a missed or ended live call row: a divider, a call icon, and
 * title, time and subtitle texts. Every field is final and set in the private constructor, and the
 * root is exposed both as View and as ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMessageLiveCallMissedEndedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView callIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The parameter order differs from the field order, with titleText coming before callIcon.
     * Those two have different types, so passing them in swapped order fails to compile instead of
     * binding the wrong view. No null checks run here.
     */
    private ItemMessageLiveCallMissedEndedBinding(
            @NonNull ConstraintLayout rootView, @NonNull View dividerView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView callIcon,
            @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.callIcon = callIcon;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView typed as ConstraintLayout, the same object getRoot returns as a plain View.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
