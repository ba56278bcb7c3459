/*
 * Progress bar that always spins indefinitely using the app's progress_spinner drawable. Each
 * constructor sets this after the superclass has applied any XML attributes and style, so the
 * spinner replaces whatever indeterminate drawable those supplied.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.R;

public class CloverProgressBar extends ProgressBar {

    public CloverProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
        setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_spinner));
    }

    public CloverProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_spinner));
    }

    public CloverProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_spinner));
    }
}
