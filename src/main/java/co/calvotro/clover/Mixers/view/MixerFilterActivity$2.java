package co.calvotro.clover.Mixers.view;

import android.view.View;

/**
 * Trending row handler: leaves only the trending box checked and selects order 1.
 */
class MixerFilterActivity$2 implements View.OnClickListener {
    final MixerFilterActivity this$0;

    MixerFilterActivity$2(final MixerFilterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View p0) {
        this$0.resetOrderChecks();
        this$0.trendingCheckBox.setChecked(true);
        this$0.selectedOrder = 1;
    }
}
