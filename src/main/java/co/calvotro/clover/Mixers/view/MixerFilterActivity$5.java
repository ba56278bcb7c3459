package co.calvotro.clover.Mixers.view;

import android.view.View;

/**
 * Recent row handler: leaves only the recent box checked and selects order 0.
 */
class MixerFilterActivity$5 implements View.OnClickListener {
    final MixerFilterActivity this$0;

    MixerFilterActivity$5(final MixerFilterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View p0) {
        this$0.resetOrderChecks();
        this$0.recentCheckBox.setChecked(true);
        this$0.selectedOrder = 0;
    }
}
