/*
 * Switches the crop screen to its second tab: marks it selected, swaps the text colors of the two
 * tabs, turns alternate crop mode on and redraws the crop view.
 */
package co.calvotro.clover.Profile.view;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final ProfilePhotoCropActivity activity;

    SecondTabClickListener(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!this.activity.secondTab.isSelected()) {
            this.activity.firstTab.setSelected(false);
            this.activity.secondTab.setSelected(true);
            this.activity.firstTab.setTextColor(this.activity.unselectedTabColor);
            this.activity.secondTab.setTextColor(this.activity.selectedTabColor);
            this.activity.cropSettings.setAlternateMode(true);
            // The setting is read after the mode change and stored on the activity before
            // updateCropView redraws.
            this.activity.currentCropSetting = this.activity.cropSettings.getCurrentSetting();
            ProfilePhotoCropActivity.updateCropView(this.activity);
        }
    }
}
