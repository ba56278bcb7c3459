/*
 * Everywhere row: clears both location boxes, then checks everywhere and records location 0. Near
 * me ends unchecked, so the pair acts as a single choice.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFilterActivity$6 implements View.OnClickListener {
    final MixerFilterActivity activity;

    MixerFilterActivity$6(final MixerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.everywhereCheckBox.setChecked(false);
        activity.nearMeCheckBox.setChecked(false);
        activity.everywhereCheckBox.setChecked(true);
        activity.selectedLocation = 0;
    }
}
