/*
 * Holds references to a system message row: a BubbleTextView for the message, a TextView for the
 * time and the ConstraintLayout root. The private constructor sets each reference once.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;

public final class ItemMessageSystemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BubbleTextView messageText;

    @NonNull
    public final TextView timeText;

    /**
     * The two child views have distinct types, so a swapped call fails to compile. Nulls are not
     * rejected here.
     */
    private ItemMessageSystemBinding(
            @NonNull ConstraintLayout rootView, @NonNull BubbleTextView messageText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The same instance as getRoot, exposed with its ConstraintLayout type.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
