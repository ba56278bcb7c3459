/*
 * Holds the widgets of a phone entry layout: two BaseEditText inputs, a RecyclerView of countries,
 * five AppCompatTextView labels, a continue button, a back button, and a nested progress binding.
 * The private constructor sets each field once. Both root getters return the same
 * ConstraintLayout, and the country list stays empty until its caller sets an adapter and a layout
 * manager.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverButton;

public final class ActivityProfileValidationPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseEditText countryInput;

    /**
     * Like any RecyclerView, this list needs an adapter and a layout manager before it shows
     * items. The binding supplies neither.
     */
    @NonNull
    public final RecyclerView countryList;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * errorText is just an AppCompatTextView reference. Its visibility and content are set by
     * whatever code uses the binding, not here.
     */
    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final BaseEditText phoneInput;

    @NonNull
    public final CloverButton continueButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final AppCompatTextView phoneLabel;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * phoneInput comes before countryInput here but after it in the field list. Both are
     * BaseEditText, and five AppCompatTextView arguments run together, so a swapped argument
     * compiles and attaches a field to the wrong view. Fields are assigned by name, so their order
     * below has no effect.
     */
    private ActivityProfileValidationPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull CloverButton continueButton, @NonNull BaseEditText phoneInput,
            @NonNull BaseEditText countryInput, @NonNull ImageButton backButton,
            @NonNull LayoutProgressBinding progressLayout, @NonNull RecyclerView countryList,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView phoneLabel, @NonNull AppCompatTextView errorText,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.countryInput = countryInput;
        this.countryList = countryList;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.phoneInput = phoneInput;
        this.continueButton = continueButton;
        this.backButton = backButton;
        this.footerText = footerText;
        this.progressLayout = progressLayout;
        this.phoneLabel = phoneLabel;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This defers to getRootLayout, so the ViewBinding root and the typed root are always the
        // same object.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
