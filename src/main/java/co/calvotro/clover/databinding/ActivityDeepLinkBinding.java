/*
 * Wraps the deep-link screen's root ConstraintLayout, the only view this binding holds, and
 * returns it from both getRoot and getLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeepLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityDeepLinkBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getLayout();
    }

    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }

}
