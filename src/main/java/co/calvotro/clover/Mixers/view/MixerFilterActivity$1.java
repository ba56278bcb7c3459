/*
 * Close button handler that ends the filter screen, returning the chosen order and location only
 * when they changed.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MixerFilterActivity$1 implements View.OnClickListener {
    final MixerFilterActivity activity;

    MixerFilterActivity$1(final MixerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        // Opened with order 1, choosing comments makes this true. Choosing comments then trending
        // again makes it false, so no result is set.
        boolean changedSettings = (activity.selectedOrder != activity.initialOrder || activity.selectedLocation != activity.initialLocation);

        if (changedSettings) {
            final Intent intent = new Intent();
            intent.putExtra("order", activity.selectedOrder);
            intent.putExtra("location", activity.selectedLocation);
            activity.setResult(Activity.RESULT_OK, intent);
        }

        activity.finish();
    }
}
