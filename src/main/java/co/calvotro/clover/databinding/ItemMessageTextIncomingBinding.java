/*
 * Holds references to an incoming text message row: the message BubbleTextView, the time TextView
 * and the ConstraintLayout root. All of them are set in the private constructor and are final.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;

public final class ItemMessageTextIncomingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BubbleTextView messageText;

    @NonNull
    public final TextView timeText;

    private ItemMessageTextIncomingBinding(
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
     * Returns rootView typed as ConstraintLayout, the same object as getRoot.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
