/*
 * Holds references to the three child views of this outgoing message row (status image, time text
 * and message text) plus the ConstraintLayout root. The references are fixed in the private
 * constructor, and the root is reachable through getRoot or getLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;

public final class ItemMessageOnlyIbOutgoingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final BubbleTextView messageText;

    /**
     * Each argument has a distinct type, so a misordered call fails to compile. The references are
     * stored without null checks.
     */
    private ItemMessageOnlyIbOutgoingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView statusImage,
            @NonNull AppCompatTextView timeText, @NonNull BubbleTextView messageText) {
        this.rootView = rootView;
        this.statusImage = statusImage;
        this.timeText = timeText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same instance as getRoot, with the ConstraintLayout type kept for callers.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
