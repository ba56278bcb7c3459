/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, which Maven Central does not
 * serve). Written from its callers: the generated binding classes in co.calvotro.clover.databinding and the
 * bindings inside the CanHub cropper AAR.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; getRoot() returns the outermost view of the layout. */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
