/*
 * Stores the views of a dialog layout (a root ConstraintLayout, two CloverButtons, an icon and
 * three text views) in final fields filled once by the private constructor. getRoot and
 * getRootLayout return the same root object, one typed for the ViewBinding interface and one as
 * the concrete layout class.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

/**
 * Rate us dialog view binding
 */
public final class DialogRateUsBinding implements ViewBinding {


    private final ConstraintLayout rootLayout;
    public final AppCompatTextView bodyText;
    public final CloverButton laterButton;
    public final CloverButton rateButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView footerText;
    public final AppCompatTextView titleText;

    /**
     * The later button comes before the rate button, then title, body and footer follow in that
     * order. Each group shares one type, so a wrong argument order still compiles but binds the
     * wrong view to a field.
     */
    private DialogRateUsBinding(
            ConstraintLayout rootView,
            CloverButton laterButton,
            CloverButton rateButton,
            AppCompatImageView iconImage,
            AppCompatTextView titleText,
            AppCompatTextView bodyText,
            AppCompatTextView footerText) {
        rootLayout = rootView;
        this.laterButton = laterButton;
        this.rateButton = rateButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
