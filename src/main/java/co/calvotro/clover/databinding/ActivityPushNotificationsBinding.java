/*
 * Holds one RelativeLayout as the binding's root, returned typed by getRootLayout and as a plain
 * View by getRoot for the ViewBinding contract.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityPushNotificationsBinding implements ViewBinding {
    private final RelativeLayout root;

    public final RelativeLayout getRootLayout() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances can only be created from inside this class.
     */
    private ActivityPushNotificationsBinding(RelativeLayout relativeLayout) {
        this.root = relativeLayout;
    }
}
