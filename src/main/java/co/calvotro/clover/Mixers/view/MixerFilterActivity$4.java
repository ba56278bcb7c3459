package co.calvotro.clover.Mixers.view;

import android.view.View;

/**
 * Comments row handler: leaves only the comments box checked and selects order 2.
 */
class MixerFilterActivity$4 implements View.OnClickListener {
    final MixerFilterActivity this$0;

    MixerFilterActivity$4(final MixerFilterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View p0) {
        this$0.resetOrderChecks();
        this$0.commentsCheckBox.setChecked(true);
        this$0.selectedOrder = 2;
    }
}
