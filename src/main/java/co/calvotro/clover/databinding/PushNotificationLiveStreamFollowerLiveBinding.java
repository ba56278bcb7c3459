/*
 * Holds the views of the follower live push notification layout: a RelativeLayout root with an
 * avatar, an icon, a title and a subtitle. getRoot delegates to getRootView.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PushNotificationLiveStreamFollowerLiveBinding implements ViewBinding {

    public final ImageView avatar;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    private final RelativeLayout rootView;


    @Override
    public final View getRoot() {
        return getRootView();
    }

    /**
     * The first ImageView argument is the avatar and the second the icon; the two TextViews follow
     * as title and then subtitle. Only code within this class can call this private constructor.
     */
    private PushNotificationLiveStreamFollowerLiveBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.avatar = imageView;
        this.icon = imageView2;
        this.title = textView;
        this.subtitle = textView2;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }
}
