/*
 * Holds the views of the collapsed push notification layout: a RelativeLayout root with an icon, a
 * text, a badge and a subtitle. getRoot exposes the root through getRootView, and only code inside
 * this class can create instances through the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PushNotificationCollapsedBinding implements ViewBinding {

    public final ImageView badge;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView text;

    private final RelativeLayout rootView;


    @Override
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Arguments come in the order root, icon, text, badge, subtitle, which differs from the order
     * the fields are declared in.
     */
    private PushNotificationCollapsedBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2) {
        this.rootView = relativeLayout;
        this.icon = imageView;
        this.text = textView;
        this.badge = imageView2;
        this.subtitle = textView2;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }
}
