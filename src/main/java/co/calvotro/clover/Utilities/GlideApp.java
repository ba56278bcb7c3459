/*
 * Returns Glide's request manager for a Context or a FragmentActivity, cast to GlideRequests; the
 * cast throws ClassCastException if Glide returns another type.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideApp {
    private GlideApp() { }
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
