package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Close button handler. It applies the same return rule as onBackPressed, so a change to this rule
 * has to be made in both places.
 */
class MixerFilterActivity$1 implements View.OnClickListener {
    final MixerFilterActivity this$0;

    MixerFilterActivity$1(final MixerFilterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View p0) {
        // The result is set only when the order or location differs from the values given at
        // launch.
        boolean changedSettings = (this$0.selectedOrder != this$0.initialOrder || this$0.selectedLocation != this$0.initialLocation);

        if (changedSettings) {
            final Intent intent = new Intent();
            intent.putExtra("order", this$0.selectedOrder);
            intent.putExtra("location", this$0.selectedLocation);
            this$0.setResult(Activity.RESULT_OK, intent);
        }

        this$0.finish();
    }
}
