/*
 * Pairs the Instagram web view screen's ConstraintLayout root with its single CustomWebView, both
 * set once by the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CustomWebView;

public final class ActivityInstagramWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomWebView webView;

    private ActivityInstagramWebViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomWebView webView) {

        this.rootView = rootView;
        this.webView = webView;
    }

    /**
     * Returns the root typed as ConstraintLayout; getRoot returns the same object as a View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
