/*
 * Holds typed references to the views of a message layout: a root RelativeLayout, an inner
 * RelativeLayout, an action container, three TextViews and three BaseTextViews. Instances come
 * only from the private constructor, and getRoot returns the stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final RelativeLayout innerLayout;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView senderText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final BaseTextView titleText;

    @NonNull
    public final BaseTextView bodyText;

    @NonNull
    public final BaseTextView timeText;

    private FragmentMenuMessageBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout actionContainer,
                                       @NonNull RelativeLayout innerLayout, @NonNull BaseTextView titleText,
                                       @NonNull BaseTextView bodyText, @NonNull BaseTextView timeText,
                                       @NonNull TextView senderText, @NonNull TextView dateText,
                                       @NonNull TextView statusText) {
        // Parameter order differs from field declaration order, so callers must match the
        // constructor signature rather than the field list.
        this.rootLayout = rootLayout;
        this.actionContainer = actionContainer;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.senderText = senderText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout so both accessors return the same root instance.
        return getRootLayout();
    }

}
