/*
 * Near me row: clears both location boxes, then checks near me and records location 1. Everywhere
 * ends unchecked, so the pair acts as a single choice.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFilterActivity$7 implements View.OnClickListener {
    final MixerFilterActivity activity;

    MixerFilterActivity$7(final MixerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.everywhereCheckBox.setChecked(false);
        activity.nearMeCheckBox.setChecked(false);
        activity.nearMeCheckBox.setChecked(true);
        activity.selectedLocation = 1;
    }
}
