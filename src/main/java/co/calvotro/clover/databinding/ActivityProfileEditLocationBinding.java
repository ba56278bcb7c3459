/*
 * Gives activity code typed, final references to the widgets of one screen's layout, so each
 * widget is reached as a field rather than looked up by id. The private constructor fills every
 * field exactly once. getRoot and getRootLayout both return the top ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding is what requires getRoot. Because every field is final, a binding never
 * swaps one widget for another after construction.
 */
public final class ActivityProfileEditLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final AppCompatImageView locationIcon;

    @NonNull
    public final TextView descriptionText;

    /**
     * Four plain View references stand for the separators. They carry no widget-specific API, so
     * only View methods such as setVisibility apply to them.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameter order differs from the field order. Seven TextView arguments and then four
     * View arguments sit next to each other, so swapping two of them still compiles but binds a
     * field to the wrong widget. A TextView also fits any of the View slots.
     */
    private ActivityProfileEditLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull AppCompatImageView locationIcon, @NonNull TextView actionText,
            @NonNull TextView addressText, @NonNull TextView descriptionText,
            @NonNull TextView headerText, @NonNull TextView labelText,
            @NonNull TextView nameText, @NonNull TextView subtitleText,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull View divider4) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionText = actionText;
        this.addressText = addressText;
        this.locationIcon = locationIcon;
        this.descriptionText = descriptionText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.headerText = headerText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This delegates to getRootLayout, so both getters return the same final rootView. The
        // interface only promises a View, while the other getter keeps the ConstraintLayout type
        // for callers that need it.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
