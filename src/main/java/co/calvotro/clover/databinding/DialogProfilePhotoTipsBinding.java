/*
 * Binds a dialog layout's root ConstraintLayout and three text views into final fields, and
 * getRoot hands back that root as a View for the ViewBinding contract.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogProfilePhotoTipsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView tipBody;
    public final AppCompatTextView tipFooter;
    public final TextView tipTitle;

    /**
     * The parameter order is body, title, footer, which differs from the field order, and body and
     * title are both TextView, so a caller that mixes them up silently binds one to the other.
     */
    private DialogProfilePhotoTipsBinding(
            ConstraintLayout rootView,
            TextView tipBody,
            TextView tipTitle,
            AppCompatTextView tipFooter) {
        this.rootLayout = rootView;
        this.tipBody = tipBody;
        this.tipFooter = tipFooter;
        this.tipTitle = tipTitle;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
