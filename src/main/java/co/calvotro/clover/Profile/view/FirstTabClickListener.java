/*
 * Switches the crop screen to its first tab: marks it selected, swaps the text colors of the two
 * tabs, turns alternate crop mode off and redraws the crop view.
 */
package co.calvotro.clover.Profile.view;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final ProfilePhotoCropActivity activity;

    FirstTabClickListener(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Clicking a tab that is already selected does nothing, so the crop view is not redrawn.
        if (!this.activity.firstTab.isSelected()) {
            this.activity.firstTab.setSelected(true);
            this.activity.secondTab.setSelected(false);
            this.activity.firstTab.setTextColor(this.activity.selectedTabColor);
            this.activity.secondTab.setTextColor(this.activity.unselectedTabColor);
            this.activity.cropSettings.setAlternateMode(false);
            this.activity.currentCropSetting = this.activity.cropSettings.getCurrentSetting();
            ProfilePhotoCropActivity.updateCropView(this.activity);
        }
    }
}
