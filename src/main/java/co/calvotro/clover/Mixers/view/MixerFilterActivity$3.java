package co.calvotro.clover.Mixers.view;

import android.view.View;

/**
 * Attendees row handler: leaves only the attendees box checked and selects order 3.
 */
class MixerFilterActivity$3 implements View.OnClickListener {
    final MixerFilterActivity this$0;

    MixerFilterActivity$3(final MixerFilterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View p0) {
        this$0.resetOrderChecks();
        this$0.attendeesCheckBox.setChecked(true);
        this$0.selectedOrder = 3;
    }
}
