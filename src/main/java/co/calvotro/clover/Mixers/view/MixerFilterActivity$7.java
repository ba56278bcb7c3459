package co.calvotro.clover.Mixers.view;

import android.view.View;

/**
 * Near-me row handler: selects location 1 and leaves only its box checked.
 */
class MixerFilterActivity$7 implements View.OnClickListener {
    final MixerFilterActivity this$0;

    MixerFilterActivity$7(final MixerFilterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View p0) {
        // Both location boxes are cleared first, so they act as one exclusive choice.
        this$0.everywhereCheckBox.setChecked(false);
        this$0.nearMeCheckBox.setChecked(false);
        this$0.nearMeCheckBox.setChecked(true);
        this$0.selectedLocation = 1;
    }
}
