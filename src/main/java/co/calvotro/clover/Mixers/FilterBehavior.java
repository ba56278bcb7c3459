/*
 * Keeps two specific child views of a CoordinatorLayout just below an AppBarLayout and updates
 * them whenever the bar changes. The filter container is moved by setting its Y directly. The
 * comment progress view instead gets a top margin equal to the bar's bottom.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import co.calvotro.clover.R;

public class FilterBehavior extends CoordinatorLayout.Behavior<View> {

    public FilterBehavior() {
        super();
    }

    public FilterBehavior(Context context,
                          AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child.getId() == R.id.container_mixer_filter) {
            // getBottom is measured in the parent's coordinates, so the filter sits flush under
            // the bar's lower edge.
            child.setY(dependency.getBottom());
        }
        if (child.getId() == R.id.view_progress_comment) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.setMargins(0, dependency.getBottom(), 0, 0);
            child.setLayoutParams(params);
        }
        return false;
    }

}
