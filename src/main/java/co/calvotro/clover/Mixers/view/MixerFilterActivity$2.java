/*
 * Trending row: clears all four order boxes, checks trending and records order 1, so exactly one
 * order box stays checked.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFilterActivity$2 implements View.OnClickListener {
    final MixerFilterActivity activity;

    MixerFilterActivity$2(final MixerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.resetOrderChecks();
        activity.trendingCheckBox.setChecked(true);
        activity.selectedOrder = 1;
    }
}
