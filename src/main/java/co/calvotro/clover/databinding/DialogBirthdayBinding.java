/*
 * Pairs a dialog's RelativeLayout root with its DatePicker; getRoot returns the root with its
 * concrete type so callers get the RelativeLayout without casting.
 */
package co.calvotro.clover.databinding;

import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogBirthdayBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final DatePicker datePicker;

    private DialogBirthdayBinding(RelativeLayout rootView,
                                  DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    public final RelativeLayout getRoot() {
        return rootView;
    }
}
