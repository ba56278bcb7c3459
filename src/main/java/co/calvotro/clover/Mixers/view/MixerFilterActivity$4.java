/*
 * Comments row: clears all four order boxes, checks comments and records order 2, so one order box
 * stays checked.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFilterActivity$4 implements View.OnClickListener {
    final MixerFilterActivity activity;

    MixerFilterActivity$4(final MixerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.resetOrderChecks();
        activity.commentsCheckBox.setChecked(true);
        activity.selectedOrder = 2;
    }
}
