/*
 * Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding, which Maven Central does not
 * serve). Written from its callers: the generated binding classes in co.calvotro.clover.databinding and the
 * bindings inside the CanHub cropper AAR.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds a view with the given id below rootView. rootView itself is not matched: its children are searched in
     * order, each depth-first (the child, then its own descendants), and the first match is returned, or null.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
