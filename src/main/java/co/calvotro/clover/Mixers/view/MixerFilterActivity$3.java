/*
 * Attendees row: clears all four order boxes, checks attendees and records order 3, so one order
 * box stays checked.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFilterActivity$3 implements View.OnClickListener {
    final MixerFilterActivity activity;

    MixerFilterActivity$3(final MixerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.resetOrderChecks();
        activity.attendeesCheckBox.setChecked(true);
        activity.selectedOrder = 3;
    }
}
