/*
 * Gives screen code typed references to a layout made of three BaseEditText inputs, four icon and
 * label pairs, a back button, and two text items that sit where cancel and save actions would go.
 * The private constructor sets every field once. getRoot and getRootLayout expose the same
 * ConstraintLayout root, and all other widgets are reached through the public final fields.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivityProfileEditSocialMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    /**
     * cancel and saveLabel are AppCompatTextView, not Button subclasses. Any click handling has to
     * be attached to them as ordinary views.
     */
    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final BaseEditText emailInput;

    @NonNull
    public final AppCompatImageView facebookIcon;

    @NonNull
    public final AppCompatTextView facebookLabel;

    @NonNull
    public final AppCompatImageView instagramIcon;

    @NonNull
    public final AppCompatTextView instagramLabel;

    @NonNull
    public final AppCompatImageView linkedinIcon;

    @NonNull
    public final AppCompatTextView linkedinLabel;

    @NonNull
    public final BaseEditText nameInput;

    @NonNull
    public final AppCompatTextView saveLabel;

    @NonNull
    public final AppCompatImageView twitterIcon;

    @NonNull
    public final AppCompatTextView twitterLabel;

    @NonNull
    public final BaseEditText twitterInput;

    /**
     * The arguments are grouped by type: three BaseEditText, then four AppCompatImageView, then
     * six AppCompatTextView. Within each group, positional mistakes, such as passing twitterLabel
     * where facebookLabel belongs, compile without error. Field assignments below are by name, so
     * their order has no effect.
     */
    private ActivityProfileEditSocialMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseEditText nameInput, @NonNull BaseEditText emailInput,
            @NonNull BaseEditText twitterInput, @NonNull ImageButton backButton,
            @NonNull AppCompatImageView facebookIcon, @NonNull AppCompatImageView twitterIcon,
            @NonNull AppCompatImageView instagramIcon, @NonNull AppCompatImageView linkedinIcon,
            @NonNull AppCompatTextView facebookLabel, @NonNull AppCompatTextView twitterLabel,
            @NonNull AppCompatTextView instagramLabel, @NonNull AppCompatTextView linkedinLabel,
            @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView saveLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancel = cancel;
        this.emailInput = emailInput;
        this.facebookIcon = facebookIcon;
        this.facebookLabel = facebookLabel;
        this.instagramIcon = instagramIcon;
        this.instagramLabel = instagramLabel;
        this.linkedinIcon = linkedinIcon;
        this.linkedinLabel = linkedinLabel;
        this.nameInput = nameInput;
        this.saveLabel = saveLabel;
        this.twitterIcon = twitterIcon;
        this.twitterLabel = twitterLabel;
        this.twitterInput = twitterInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This returns exactly the object getRootLayout returns. Changing one getter without the
        // other would make the ViewBinding root differ from the typed root.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
