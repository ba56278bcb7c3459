/*
 * Recent row: clears all four order boxes, checks recent and records order 0, so one order box
 * stays checked.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFilterActivity$5 implements View.OnClickListener {
    final MixerFilterActivity activity;

    MixerFilterActivity$5(final MixerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.resetOrderChecks();
        activity.recentCheckBox.setChecked(true);
        activity.selectedOrder = 0;
    }
}
